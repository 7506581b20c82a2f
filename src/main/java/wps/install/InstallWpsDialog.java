/*
 * Dialog that offers to install or upgrade an office app package and sends the user to its
 * app-market page. onCreate sets the layout before initViews, which looks up the title, message
 * and button views and would get nulls without it. The install texts are used when WpsChecker
 * reports no installed package, and the upgrade texts otherwise. Cancel only dismisses. Confirm
 * opens a market details link for WpsState.wpsPackage, logs any launch error and then dismisses.
 */
package wps.install;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.norvavio.moffice.sdk.R;

import app.logging.SelteMexLogger;
import wps.check.WpsChecker;
import wps.sdk.WpsState;

public final class InstallWpsDialog extends Dialog {

   public InstallWpsDialog(Context context, int themeResId) {
      super(context, themeResId);
   }

   public final void initViews() {
      TextView titleTextView = findViewById(R.id.title);
      TextView messageTextView = findViewById(R.id.message);
      Button cancel = findViewById(R.id.cancel);
      Button confirm = findViewById(R.id.confirm);

      // No installed WPS package: offer installation, otherwise offer an upgrade
      if (TextUtils.isEmpty(WpsChecker.getInstalledPackage(getContext()))) {
         titleTextView.setText(R.string.install_wps_dialog_title);
         messageTextView.setText(R.string.install_wps_dialog_message);
         cancel.setText(R.string.install_wps_dialog_cancel_text);
         confirm.setText(R.string.install_wps_dialog_confirm_text);
      }
      else {
         titleTextView.setText(R.string.upgrade_wps_dialog_title);
         messageTextView.setText(R.string.upgrade_wps_dialog_message);
         cancel.setText(R.string.upgrade_wps_dialog_cancel_text);
         confirm.setText(R.string.upgrade_wps_dialog_confirm_text);
      }

      cancel.setOnClickListener(this::onCancelClick);
      confirm.setOnClickListener(this::onConfirmClick);
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.install_wps_dialog);
      initViews();
   }

   private void onCancelClick(View view) {
      // Dismisses only while the dialog is showing.
      if (isShowing()) {
         dismiss();
      }
   }

   private void onConfirmClick(@SuppressWarnings("unused") View view) {
      final Context context = getContext();
      final String wpsPackage = WpsState.wpsPackage;
      try {
         final Uri uri = Uri.parse("market://details?id=" + wpsPackage);
         final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
         // A new task is needed when the context is not an Activity, since starting an activity
         // from such a context requires this flag.
         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         context.startActivity(intent);
      }
      catch (Exception e) {
         SelteMexLogger.logError("Utils " + e.getMessage());
      }
      dismiss();
   }
}
