/*
 * Gives typed access to the views of the fragment_certificate_prompt_dialog layout, which is
 * rooted in a FrameLayout and holds seven ImageViews and six TextViews. inflate creates the view
 * tree and passes its root to bind, and bind can also be used on a view inflated elsewhere. bind
 * looks up the 13 children by id one after another. Only if every lookup succeeds does it build
 * the binding through the private constructor. When a child is absent, the lookup stops and bind
 * throws a NullPointerException naming that id.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class FragmentCertificatePromptDialogBinding implements ViewBinding {
  /**
   * The FrameLayout root. It is kept private and exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The numbered fields are separate views, not elements of an array. bind fills each numbered
   * group from 1 upward.
   */
  @NonNull
  public final ImageView ivInvalidityIcon1;

  @NonNull
  public final ImageView ivInvalidityIcon2;

  @NonNull
  public final ImageView ivInvalidityIcon3;

  @NonNull
  public final ImageView ivInvalidityPicture1;

  @NonNull
  public final ImageView ivInvalidityPicture2;

  @NonNull
  public final ImageView ivInvalidityPicture3;

  @NonNull
  public final ImageView ivStandardPicture;

  @NonNull
  public final TextView tvInvalidate1;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValidity1;

  @NonNull
  public final TextView tvValidity2;

  @NonNull
  public final TextView tvValidity3;

  /**
   * Only bind calls this constructor, so every stored view is known to be present.
   */
  private FragmentCertificatePromptDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivInvalidityIcon1, @NonNull ImageView ivInvalidityIcon2,
      @NonNull ImageView ivInvalidityIcon3, @NonNull ImageView ivInvalidityPicture1,
      @NonNull ImageView ivInvalidityPicture2, @NonNull ImageView ivInvalidityPicture3,
      @NonNull ImageView ivStandardPicture, @NonNull TextView tvInvalidate1,
      @NonNull TextView tvSure, @NonNull TextView tvTitle, @NonNull TextView tvValidity1,
      @NonNull TextView tvValidity2, @NonNull TextView tvValidity3) {
    this.rootView = rootView;
    this.ivInvalidityIcon1 = ivInvalidityIcon1;
    this.ivInvalidityIcon2 = ivInvalidityIcon2;
    this.ivInvalidityIcon3 = ivInvalidityIcon3;
    this.ivInvalidityPicture1 = ivInvalidityPicture1;
    this.ivInvalidityPicture2 = ivInvalidityPicture2;
    this.ivInvalidityPicture3 = ivInvalidityPicture3;
    this.ivStandardPicture = ivStandardPicture;
    this.tvInvalidate1 = tvInvalidate1;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.tvValidity1 = tvValidity1;
    this.tvValidity2 = tvValidity2;
    this.tvValidity3 = tvValidity3;
  }

  /**
   * Typed as FrameLayout, narrowing the View that ViewBinding.getRoot declares.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * parent.
   */
  @NonNull
  public static FragmentCertificatePromptDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCertificatePromptDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root rather than parent.
    // That root is what bind needs.
    View root = inflater.inflate(R.layout.fragment_certificate_prompt_dialog, parent, false);
    // A true flag combined with a null parent fails at parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The 13 lookups do not depend on one another. Their order matters only for which id the error
   * names when more than one is missing. For example, if both tv_sure and tv_title are absent,
   * tv_sure is checked first and is the one reported.
   */
  @NonNull
  public static FragmentCertificatePromptDialogBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_invalidity_icon1;
      ImageView ivInvalidityIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (ivInvalidityIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_invalidity_icon2;
      ImageView ivInvalidityIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (ivInvalidityIcon2 == null) {
        break missingId;
      }

      id = R.id.iv_invalidity_icon3;
      ImageView ivInvalidityIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (ivInvalidityIcon3 == null) {
        break missingId;
      }

      id = R.id.iv_invalidity_picture1;
      ImageView ivInvalidityPicture1 = ViewBindings.findChildViewById(rootView, id);
      if (ivInvalidityPicture1 == null) {
        break missingId;
      }

      id = R.id.iv_invalidity_picture2;
      ImageView ivInvalidityPicture2 = ViewBindings.findChildViewById(rootView, id);
      if (ivInvalidityPicture2 == null) {
        break missingId;
      }

      id = R.id.iv_invalidity_picture3;
      ImageView ivInvalidityPicture3 = ViewBindings.findChildViewById(rootView, id);
      if (ivInvalidityPicture3 == null) {
        break missingId;
      }

      id = R.id.iv_standard_picture;
      ImageView ivStandardPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivStandardPicture == null) {
        break missingId;
      }

      // The check is only a cast to TextView, so a subclass of TextView with this id also passes.
      id = R.id.tv_invalidate1;
      TextView tvInvalidate1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInvalidate1 == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_validity1;
      TextView tvValidity1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValidity1 == null) {
        break missingId;
      }

      id = R.id.tv_validity2;
      TextView tvValidity2 = ViewBindings.findChildViewById(rootView, id);
      if (tvValidity2 == null) {
        break missingId;
      }

      id = R.id.tv_validity3;
      TextView tvValidity3 = ViewBindings.findChildViewById(rootView, id);
      if (tvValidity3 == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, so a wrong root type shows up only after all 13
      // children were found.
      return new FragmentCertificatePromptDialogBinding((FrameLayout) rootView, ivInvalidityIcon1,
          ivInvalidityIcon2, ivInvalidityIcon3, ivInvalidityPicture1, ivInvalidityPicture2,
          ivInvalidityPicture3, ivStandardPicture, tvInvalidate1, tvSure, tvTitle, tvValidity1,
          tvValidity2, tvValidity3);
    }
    // Turns the id into its resource name, so the message reads like "Missing required view with
    // ID: com.zaltalor.mobileprint:id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
