/*
 * Binds the dialog_with_one_button_layout layout, a LinearLayout root holding one Button and two
 * TextViews, to public final fields. inflate creates the tree and passes it to bind. bind checks
 * the three IDs in order and throws NullPointerException for the first missing one. Otherwise bind
 * builds the binding, so a returned instance never holds null views.
 */
package com.example.model_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.R;

public final class DialogWithOneButtonLayoutBinding implements ViewBinding {
  /**
   * Exposed through getRoot() as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogGotIt;

  @NonNull
  public final TextView dialogTittleTextView;

  @NonNull
  public final TextView tvDialogContent;

  private DialogWithOneButtonLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogGotIt, @NonNull TextView dialogTittleTextView,
      @NonNull TextView tvDialogContent) {
    this.rootView = rootView;
    this.dialogGotIt = dialogGotIt;
    this.dialogTittleTextView = dialogTittleTextView;
    this.tvDialogContent = tvDialogContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithOneButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithOneButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns this layout's root; the addView below attaches it
    // on request and throws if parent is null.
    View root = inflater.inflate(R.layout.dialog_with_one_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithOneButtonLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // dialog_got_it is checked first, so it is the ID reported when all three views are missing.
      id = R.id.dialog_got_it;
      Button dialogGotIt = ViewBindings.findChildViewById(rootView, id);
      if (dialogGotIt == null) {
        break missingId;
      }

      id = R.id.dialog_tittle_textView;
      TextView dialogTittleTextView = ViewBindings.findChildViewById(rootView, id);
      if (dialogTittleTextView == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content;
      TextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another type throws ClassCastException after all three
      // lookups pass.
      return new DialogWithOneButtonLayoutBinding((LinearLayout) rootView, dialogGotIt,
          dialogTittleTextView, tvDialogContent);
    }
    // Example: with tv_dialog_content absent, id remains R.id.tv_dialog_content, so the message
    // names package:id/tv_dialog_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
