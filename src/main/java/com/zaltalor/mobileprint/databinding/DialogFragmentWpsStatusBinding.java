/*
 * Gives typed access to the eight child views of the dialog_fragment_wps_status layout: two
 * buttons, a progress indicator, a NewOilTableLine and four text views under a ConstraintLayout
 * root. inflate builds the tree and hands its root to bind. bind checks each ID in a fixed order
 * and throws on the first one missing, so a returned instance always has every field set.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.zaltalor.mobileprint.R;

import widget.NewOilTableLine;

/**
 * Several IDs here, including btn_positive, tv_message, tv_sub_title and tv_title, are also used
 * by DialogFragmentWpsParseErrorBinding. R.id values are shared across an app's layouts, so only
 * the search under rootView keeps the two trees apart.
 */
public final class DialogFragmentWpsStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnNegative;

  @NonNull
  public final AppCompatButton btnPositive;

  @NonNull
  public final LinearProgressIndicator lpiLoading;

  /**
   * Like every field, this must be a non-null instance of the declared class for bind to succeed.
   */
  @NonNull
  public final NewOilTableLine notlLoading;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvProgress;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogFragmentWpsStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnNegative, @NonNull AppCompatButton btnPositive,
      @NonNull LinearProgressIndicator lpiLoading, @NonNull NewOilTableLine notlLoading,
      @NonNull AppCompatTextView tvMessage, @NonNull AppCompatTextView tvProgress,
      @NonNull AppCompatTextView tvSubTitle, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.lpiLoading = lpiLoading;
    this.notlLoading = notlLoading;
    this.tvMessage = tvMessage;
    this.tvProgress = tvProgress;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentWpsStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root. The caller must attach it or give it to a dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentWpsStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the result the layout's own root, which bind then casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_fragment_wps_status, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentWpsStatusBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported.
    int id;
    // Lookups run from btn_negative to tv_title. A break leaves id at the first missing one; if
    // only tv_progress is absent, for example, the first five lookups succeed and the exception
    // names tv_progress.
    missingId: {
      id = R.id.btn_negative;
      AppCompatButton btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      AppCompatButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.lpi_loading;
      LinearProgressIndicator lpiLoading = ViewBindings.findChildViewById(rootView, id);
      if (lpiLoading == null) {
        break missingId;
      }

      id = R.id.notl_loading;
      // The generic lookup casts to NewOilTableLine here. If the layout uses another class, this
      // throws ClassCastException rather than reporting a missing view.
      NewOilTableLine notlLoading = ViewBindings.findChildViewById(rootView, id);
      if (notlLoading == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      AppCompatTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eight views were found. The root must be a ConstraintLayout for this
      // cast to succeed.
      return new DialogFragmentWpsStatusBinding((ConstraintLayout) rootView, btnNegative,
          btnPositive, lpiLoading, notlLoading, tvMessage, tvProgress, tvSubTitle, tvTitle);
    }
    // getResourceName turns the failing integer ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view throws here at bind time, so no instance with a null field is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
