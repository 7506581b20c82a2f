/*
 * Binds the save-file dialog layout, whose root is a ConstraintLayout, to seven typed child views:
 * a PTDeleteIconEditText, a RadioGroup with two RadioButtons, and three TextViews. inflate builds
 * the tree from the layout resource and passes it to bind. bind resolves each ID in a fixed order
 * and returns a binding only when all seven exist; otherwise it throws a NullPointerException
 * naming the first missing ID.
 */
package com.zaltalor.mobileprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaltalor.mobileprint.R;

import widget.PTDeleteIconEditText;

/**
 * Only bind constructs instances, so every public field is a non-null view found under the root.
 */
public final class DialogSaveFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PTDeleteIconEditText etFileName;

  /**
   * Both radio buttons get fields of their own next to the group, so callers can reach them
   * without going through rgSaveFileFormat.
   */
  @NonNull
  public final RadioButton rbJpgFormat;

  @NonNull
  public final RadioButton rbPdfFormat;

  @NonNull
  public final RadioGroup rgSaveFileFormat;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  private DialogSaveFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull PTDeleteIconEditText etFileName, @NonNull RadioButton rbJpgFormat,
      @NonNull RadioButton rbPdfFormat, @NonNull RadioGroup rgSaveFileFormat,
      @NonNull TextView tvCancel, @NonNull TextView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etFileName = etFileName;
    this.rbJpgFormat = rbJpgFormat;
    this.rbPdfFormat = rbPdfFormat;
    this.rgSaveFileFormat = rgSaveFileFormat;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root that bind received.
    return rootView;
  }

  @NonNull
  public static DialogSaveFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the returned root has no parent and no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false; the parent, if any, only shapes LayoutParams. The addView
    // below attaches the root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_save_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveFileBinding bind(@NonNull View rootView) {
    // Look up each required child; a missing one breaks out to report its ID.
    int id;
    // Each failed lookup breaks out with id still set to that ID. For example, if etFileName and
    // rbJpgFormat are found but rbPdfFormat is not, id is rbPdfFormat when the error is built.
    missingId: {
      id = R.id.etFileName;
      PTDeleteIconEditText etFileName = ViewBindings.findChildViewById(rootView, id);
      if (etFileName == null) {
        break missingId;
      }

      id = R.id.rbJpgFormat;
      RadioButton rbJpgFormat = ViewBindings.findChildViewById(rootView, id);
      if (rbJpgFormat == null) {
        break missingId;
      }

      id = R.id.rbPdfFormat;
      RadioButton rbPdfFormat = ViewBindings.findChildViewById(rootView, id);
      if (rbPdfFormat == null) {
        break missingId;
      }

      id = R.id.rgSaveFileFormat;
      RadioGroup rgSaveFileFormat = ViewBindings.findChildViewById(rootView, id);
      if (rgSaveFileFormat == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new DialogSaveFileBinding((ConstraintLayout) rootView, etFileName, rbJpgFormat,
          rbPdfFormat, rgSaveFileFormat, tvCancel, tvSave, tvTitle);
    }
    // Converts the failing int ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
