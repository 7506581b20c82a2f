/*
 * Gives typed access to the views of the dialog_multi_crop_test layout, whose root is a
 * LinearLayout holding nine required children. The inflate overloads build the view tree and pass
 * it to bind. bind looks up every child in field order and only constructs the binding when all
 * nine are present; otherwise it throws a NullPointerException naming the first missing id. After
 * construction the fields never change, so a single instance can serve the whole life of the
 * dialog view.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.widget.TimeView;

public final class DialogMultiCropTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final TextView filePathTextView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final TextView percentageTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressTittleTextView;

  @NonNull
  public final TextView recordTextView;

  /**
   * Declared as the app's own TimeView rather than a plain View, so callers can use its methods
   * without casting; the lookup in bind fails with ClassCastException if the layout holds another
   * class under time_view.
   */
  @NonNull
  public final TimeView timeView;

  @NonNull
  public final TextView tittleTextView;

  private DialogMultiCropTestBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cancelButton, @NonNull TextView filePathTextView,
      @NonNull TextView messageTextView, @NonNull TextView percentageTextView,
      @NonNull ProgressBar progressBar, @NonNull TextView progressTittleTextView,
      @NonNull TextView recordTextView, @NonNull TimeView timeView,
      @NonNull TextView tittleTextView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.filePathTextView = filePathTextView;
    this.messageTextView = messageTextView;
    this.percentageTextView = percentageTextView;
    this.progressBar = progressBar;
    this.progressTittleTextView = progressTittleTextView;
    this.recordTextView = recordTextView;
    this.timeView = timeView;
    this.tittleTextView = tittleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMultiCropTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root has no layout params from a container
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMultiCropTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to compute layout params; attachToRoot stays false so inflate
    // returns the layout root itself, which bind expects.
    View root = inflater.inflate(R.layout.dialog_multi_crop_test, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMultiCropTestBinding bind(@NonNull View rootView) {
    int id;
    // Resource ids use the layout's snake_case names while the fields use camelCase, for example
    // progress_tittle_textView maps to progressTittleTextView. The id variable is updated before
    // each lookup so the exception below can name the failing one.
    missingId: {
      id = R.id.cancel_button;
      ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.file_path_textView;
      TextView filePathTextView = ViewBindings.findChildViewById(rootView, id);
      if (filePathTextView == null) {
        break missingId;
      }

      id = R.id.message_textView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.percentage_textView;
      TextView percentageTextView = ViewBindings.findChildViewById(rootView, id);
      if (percentageTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_tittle_textView;
      TextView progressTittleTextView = ViewBindings.findChildViewById(rootView, id);
      if (progressTittleTextView == null) {
        break missingId;
      }

      id = R.id.record_textView;
      TextView recordTextView = ViewBindings.findChildViewById(rootView, id);
      if (recordTextView == null) {
        break missingId;
      }

      id = R.id.time_view;
      TimeView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.tittle_textView;
      TextView tittleTextView = ViewBindings.findChildViewById(rootView, id);
      if (tittleTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type raises ClassCastException at this
      // cast, after all nine lookups have already succeeded.
      return new DialogMultiCropTestBinding((LinearLayout) rootView, cancelButton, filePathTextView,
          messageTextView, percentageTextView, progressBar, progressTittleTextView, recordTextView,
          timeView, tittleTextView);
    }
    // Resolves the failing id to its resource name so the exception message names the view, not a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
