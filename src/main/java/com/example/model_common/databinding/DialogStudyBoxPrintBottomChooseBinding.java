/*
 * Binds the dialog_study_box_print_bottom_choose layout, a LinearLayout root with three TextViews,
 * to public final fields. inflate creates the view tree and passes it to bind. bind checks
 * tv_cancel, tv_importDocument and tv_localDocument in that order and throws NullPointerException
 * with the first missing one's resource name. Otherwise bind returns a binding whose fields are
 * all non-null.
 */
package com.example.model_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.R;

public final class DialogStudyBoxPrintBottomChooseBinding implements ViewBinding {
  /**
   * Handed out by getRoot() as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvImportDocument;

  @NonNull
  public final TextView tvLocalDocument;

  private DialogStudyBoxPrintBottomChooseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvImportDocument,
      @NonNull TextView tvLocalDocument) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvImportDocument = tvImportDocument;
    this.tvLocalDocument = tvLocalDocument;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStudyBoxPrintBottomChooseBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStudyBoxPrintBottomChooseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root; addView below attaches it when
    // asked and throws if parent is null.
    View root = inflater.inflate(R.layout.dialog_study_box_print_bottom_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStudyBoxPrintBottomChooseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The ID is looked up exactly as declared, mixed case included, and must match the layout's
      // declared ID.
      id = R.id.tv_importDocument;
      TextView tvImportDocument = ViewBindings.findChildViewById(rootView, id);
      if (tvImportDocument == null) {
        break missingId;
      }

      id = R.id.tv_localDocument;
      TextView tvLocalDocument = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalDocument == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise, after the
      // three lookups pass.
      return new DialogStudyBoxPrintBottomChooseBinding((LinearLayout) rootView, tvCancel,
          tvImportDocument, tvLocalDocument);
    }
    // Example: without tv_localDocument, id is still R.id.tv_localDocument, so the message names
    // package:id/tv_localDocument.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
