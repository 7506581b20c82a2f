/*
 * Binds the dialog_computer_terminal_login_invalidate_qr_code_layout layout, a LinearLayout root
 * holding a Button and three AppCompatTextViews. Callers get an instance either from inflate,
 * which builds the view tree and then calls bind, or from bind on an existing tree. bind checks
 * the four children in the order btnDialogGotIt, tvInvalidateQrCode, tvInvalidateQrCodeTip,
 * tvWebCloudPrintDomainName and throws at the first one absent, so every field of a returned
 * instance is non-null.
 */
package com.example.model_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.model_common.R;

public final class DialogComputerTerminalLoginInvalidateQrCodeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDialogGotIt;

  @NonNull
  public final AppCompatTextView tvInvalidateQrCode;

  @NonNull
  public final AppCompatTextView tvInvalidateQrCodeTip;

  @NonNull
  public final AppCompatTextView tvWebCloudPrintDomainName;

  private DialogComputerTerminalLoginInvalidateQrCodeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDialogGotIt, @NonNull AppCompatTextView tvInvalidateQrCode,
      @NonNull AppCompatTextView tvInvalidateQrCodeTip,
      @NonNull AppCompatTextView tvWebCloudPrintDomainName) {
    this.rootView = rootView;
    this.btnDialogGotIt = btnDialogGotIt;
    this.tvInvalidateQrCode = tvInvalidateQrCode;
    this.tvInvalidateQrCodeTip = tvInvalidateQrCodeTip;
    this.tvWebCloudPrintDomainName = tvWebCloudPrintDomainName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogComputerTerminalLoginInvalidateQrCodeLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogComputerTerminalLoginInvalidateQrCodeLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes layout params during inflation; attachToParent true then
    // adds the root and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_computer_terminal_login_invalidate_qr_code_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogComputerTerminalLoginInvalidateQrCodeLayoutBinding bind(
      @NonNull View rootView) {
    // Looks up each required child view; on a miss, reports the missing ID.
    int id;
    missingId: {
      // Resource IDs in this layout are camelCase, so each R.id constant matches its field name
      // exactly.
      id = R.id.btnDialogGotIt;
      Button btnDialogGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogGotIt == null) {
        break missingId;
      }

      id = R.id.tvInvalidateQrCode;
      AppCompatTextView tvInvalidateQrCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInvalidateQrCode == null) {
        break missingId;
      }

      id = R.id.tvInvalidateQrCodeTip;
      AppCompatTextView tvInvalidateQrCodeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvInvalidateQrCodeTip == null) {
        break missingId;
      }

      id = R.id.tvWebCloudPrintDomainName;
      AppCompatTextView tvWebCloudPrintDomainName = ViewBindings.findChildViewById(rootView, id);
      if (tvWebCloudPrintDomainName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new DialogComputerTerminalLoginInvalidateQrCodeLayoutBinding((LinearLayout) rootView,
          btnDialogGotIt, tvInvalidateQrCode, tvInvalidateQrCodeTip, tvWebCloudPrintDomainName);
    }
    // id still names the lookup that failed. For example, a missing tvInvalidateQrCodeTip reports
    // tvInvalidateQrCodeTip, because the two earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
