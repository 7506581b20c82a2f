/*
 * Gives typed access to the dialog_remote_print_share_printer layout: an ImageView, a RecyclerView
 * and two AppCompatTextViews under a ConstraintLayout root. Each inflate overload funnels into
 * bind. bind resolves the four children by ID in a fixed order and throws a NullPointerException
 * naming the first one it cannot find. Only bind reaches the private constructor, so every
 * instance it returns holds non-null views.
 */
package com.example.model_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.R;

public final class DialogRemotePrintSharePrinterBinding implements ViewBinding {
  /**
   * Returned by getRoot() as a ConstraintLayout; set once and never reassigned.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RecyclerView rvShareMethod;

  @NonNull
  public final AppCompatTextView tvChooseAnywayShare;

  @NonNull
  public final AppCompatTextView tvSharePrinter;

  private DialogRemotePrintSharePrinterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDelete, @NonNull RecyclerView rvShareMethod,
      @NonNull AppCompatTextView tvChooseAnywayShare, @NonNull AppCompatTextView tvSharePrinter) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.rvShareMethod = rvShareMethod;
    this.tvChooseAnywayShare = tvChooseAnywayShare;
    this.tvSharePrinter = tvSharePrinter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemotePrintSharePrinterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false leaves the view detached, with no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemotePrintSharePrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater so bind receives the layout root; the manual addView
    // below does the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_remote_print_share_printer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemotePrintSharePrinterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Lookups run in declaration order, which decides the ID reported when several views are
      // absent. If both iv_delete and tv_share_printer are missing, only iv_delete is named.
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.rv_share_method;
      RecyclerView rvShareMethod = ViewBindings.findChildViewById(rootView, id);
      if (rvShareMethod == null) {
        break missingId;
      }

      id = R.id.tv_choose_anyway_share;
      AppCompatTextView tvChooseAnywayShare = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseAnywayShare == null) {
        break missingId;
      }

      id = R.id.tv_share_printer;
      AppCompatTextView tvSharePrinter = ViewBindings.findChildViewById(rootView, id);
      if (tvSharePrinter == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type fails here
      // with ClassCastException, after all four lookups have succeeded.
      return new DialogRemotePrintSharePrinterBinding((ConstraintLayout) rootView, ivDelete,
          rvShareMethod, tvChooseAnywayShare, tvSharePrinter);
    }
    // Example: if rv_share_method is absent, id still equals R.id.rv_share_method when the block
    // is left, and the message ends with its package:id/rv_share_method name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
