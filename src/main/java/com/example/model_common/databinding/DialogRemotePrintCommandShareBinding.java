/*
 * Binds the dialog_remote_print_command_share layout to six typed child fields under a
 * ConstraintLayout root: a TextView, an EditText, an image, a LinearLayout, a RelativeLayout and
 * an AppCompatTextView. inflate builds the tree and passes the root to bind, which resolves each
 * child by ID in field order. The first child not found stops binding with a NullPointerException
 * carrying that ID's resource name, so no partial holder is ever returned.
 */
package com.example.model_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.R;

public final class DialogRemotePrintCommandShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TextView, so the view with ID btn_ok must be a TextView or a subclass; otherwise
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView btnOk;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llWechatPasteToFriends;

  @NonNull
  public final RelativeLayout rlInputBox;

  @NonNull
  public final AppCompatTextView tvSharePrinter;

  private DialogRemotePrintCommandShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnOk, @NonNull EditText etSearch, @NonNull ImageView ivDelete,
      @NonNull LinearLayout llWechatPasteToFriends, @NonNull RelativeLayout rlInputBox,
      @NonNull AppCompatTextView tvSharePrinter) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.etSearch = etSearch;
    this.ivDelete = ivDelete;
    this.llWechatPasteToFriends = llWechatPasteToFriends;
    this.rlInputBox = rlInputBox;
    this.tvSharePrinter = tvSharePrinter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemotePrintCommandShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemotePrintCommandShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach off keeps the inflater returning the layout root and
    // still gives it the parent's layout params; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.dialog_remote_print_command_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemotePrintCommandShareBinding bind(@NonNull View rootView) {
    int id;
    // id always names the lookup in progress, so after a break it identifies the missing view; for
    // example, if et_search is absent, btn_ok has already passed and the message names et_search.
    missingId: {
      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_wechat_paste_to_friends;
      LinearLayout llWechatPasteToFriends = ViewBindings.findChildViewById(rootView, id);
      if (llWechatPasteToFriends == null) {
        break missingId;
      }

      id = R.id.rl_input_box;
      RelativeLayout rlInputBox = ViewBindings.findChildViewById(rootView, id);
      if (rlInputBox == null) {
        break missingId;
      }

      id = R.id.tv_share_printer;
      AppCompatTextView tvSharePrinter = ViewBindings.findChildViewById(rootView, id);
      if (tvSharePrinter == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null.
      return new DialogRemotePrintCommandShareBinding((ConstraintLayout) rootView, btnOk, etSearch,
          ivDelete, llWechatPasteToFriends, rlInputBox, tvSharePrinter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
