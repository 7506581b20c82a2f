/*
 * Wraps the view tree of the dialog_fragment_file_fix_tip layout, rooted in a LinearLayout, and
 * exposes a button, an image, three text views and the root again under its own field. bind looks
 * up the five children by ID and reuses the root for linearlayout1. It throws a
 * NullPointerException naming the first ID not found; otherwise every field is set.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

public final class DialogFragmentFileFixTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnComplete;

  @NonNull
  public final AppCompatImageView ivExampleTip;

  /**
   * Points to the same object as getRoot(), so changes made through either reference affect one
   * view.
   */
  @NonNull
  public final LinearLayout linearlayout1;

  @NonNull
  public final AppCompatTextView tvContentMethod1;

  @NonNull
  public final AppCompatTextView tvContentMethod2;

  @NonNull
  public final AppCompatTextView tvExampleTip;

  private DialogFragmentFileFixTipBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnComplete, @NonNull AppCompatImageView ivExampleTip,
      @NonNull LinearLayout linearlayout1, @NonNull AppCompatTextView tvContentMethod1,
      @NonNull AppCompatTextView tvContentMethod2, @NonNull AppCompatTextView tvExampleTip) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.ivExampleTip = ivExampleTip;
    this.linearlayout1 = linearlayout1;
    this.tvContentMethod1 = tvContentMethod1;
    this.tvContentMethod2 = tvContentMethod2;
    this.tvExampleTip = tvExampleTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentFileFixTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentFileFixTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching, then calling addView only when asked, gives
    // the root layout params derived from a non-null parent whether or not it is attached.
    View root = inflater.inflate(R.layout.dialog_fragment_file_fix_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentFileFixTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btn_complete;
      AppCompatButton btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      // Lookups run in field order, so if iv_example_tip and tv_content_method_2 are both absent,
      // the exception names iv_example_tip, the earlier of the two.
      id = R.id.iv_example_tip;
      AppCompatImageView ivExampleTip = ViewBindings.findChildViewById(rootView, id);
      if (ivExampleTip == null) {
        break missingId;
      }

      // This view is the root itself. findChildViewById searches only below the view it is given,
      // so the root is cast directly and needs no null check.
      LinearLayout linearlayout1 = (LinearLayout) rootView;

      id = R.id.tv_content_method_1;
      AppCompatTextView tvContentMethod1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContentMethod1 == null) {
        break missingId;
      }

      id = R.id.tv_content_method_2;
      AppCompatTextView tvContentMethod2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContentMethod2 == null) {
        break missingId;
      }

      id = R.id.tv_example_tip;
      AppCompatTextView tvExampleTip = ViewBindings.findChildViewById(rootView, id);
      if (tvExampleTip == null) {
        break missingId;
      }

      // The cast at linearlayout1 already fails with ClassCastException for a root that is not a
      // LinearLayout, so by this point this cast succeeds.
      return new DialogFragmentFileFixTipBinding((LinearLayout) rootView, btnComplete, ivExampleTip,
          linearlayout1, tvContentMethod1, tvContentMethod2, tvExampleTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
