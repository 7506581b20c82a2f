package com.pt.mobileapp.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.utility.IPreviewDataUpdate;

public class ActivityFuncFax extends AppCompatActivity implements IMainActivity, IPreviewDataUpdate {
    private EditText phone_num_edit;
    private int iSendFaxJobProgressValue = 0;
    private Dialog dialog;
    private boolean isOpenOrCloseDialog = false;
    boolean isClickable = true;


    /**
     * Shows the alert dialogs of the fax screen, chosen by message code.
     * A dialog is only shown when the previous popup mode is not 1.
     */
    public class ShowAlertDialogHandler extends Handler {

        /**
         * Each case decides from the shared global mode, not from any state of this activity. Only
         * codes 0, 1, 2, 3, 4, 6 and 11 have a case.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case " + msg.what + ")" + "弹出 '" + getString(R.string.nonetwork_msg).toString() + "' 提示框.");
                    // The printer status is reset to 0 before the mode check, so it changes even
                    // when the dialog below is suppressed.
                    setPrinterStatus(0);
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case " + msg.what + ")" + "上一个提示框弹出模式为(gAPP_AlertDialog_PopupModel(1->APP自动激活弹出, 2->用户手动激活弹出(如果上一个提示框弹出模式为1时，不再弹出该提示框))):" + CommonVariables.gAPP_AlertDialog_PopupModel);
                    // Marking the mode as 1 before the dialog appears means every later message,
                    // in any case of this switch, skips its dialog. Only code outside this handler
                    // can lower the value again.
                    if (CommonVariables.gAPP_AlertDialog_PopupModel != 1) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case " + msg.what + ")" + " 弹出提示框.");
                        CommonVariables.gAPP_AlertDialog_PopupModel = 1;
                        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityFuncFax.this);
                        builder.setTitle(getString(R.string.tips_msg).toString());
                        builder.setMessage(getString(R.string.nonetwork_msg).toString());
                        AlertDialog alert = builder.create();
                        alert.show();
                        // No cancel listener is set here, so dismissing this dialog leaves
                        // isClickable unchanged. Case 11 is the same.
                        alert.setCanceledOnTouchOutside(true);
                    }
                    break;

                case 11:
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case " + msg.what + ")" + "弹出 '" + getString(R.string.permissions_notAccessCoarseLocation).toString() + "' 提示框.");
                    setPrinterStatus(0);
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case " + msg.what + ")" + "上一个提示框弹出模式为(gAPP_AlertDialog_PopupModel(1->APP自动激活弹出, 2->用户手动激活弹出(如果上一个提示框弹出模式为1时，不再弹出该提示框))):" + CommonVariables.gAPP_AlertDialog_PopupModel);
                    if (CommonVariables.gAPP_AlertDialog_PopupModel != 1) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case " + msg.what + ")" + " 弹出提示框.");
                        CommonVariables.gAPP_AlertDialog_PopupModel = 1;
                        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityFuncFax.this);
                        builder.setTitle(getString(R.string.tips_msg).toString());
                        builder.setMessage(getString(R.string.permissions_notAccessCoarseLocation).toString());
                        AlertDialog alert = builder.create();
                        alert.setCanceledOnTouchOutside(true);
                        alert.show();
                    }
                    break;

                case 4:
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case " + msg.what + ")" + "弹出 '" + getString(R.string.notset_msg).toString() + "' 提示框.");
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case " + msg.what + ")" + "上一个提示框弹出模式为(gAPP_AlertDialog_PopupModel(1->APP自动激活弹出, 2->用户手动激活弹出(如果上一个提示框弹出模式为1时，不再弹出该提示框))):" + CommonVariables.gAPP_AlertDialog_PopupModel);
                    if (CommonVariables.gAPP_AlertDialog_PopupModel != 1) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case " + msg.what + ")" + " 弹出提示框.");
                        CommonVariables.gAPP_AlertDialog_PopupModel = 1;
                        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityFuncFax.this);
                        builder.setTitle(getString(R.string.tips_msg).toString())
                                .setMessage(getString(R.string.notset_msg).toString())
                                .setCancelable(true);

                        AlertDialog alert = builder.create();
                        alert.show();
                        // Only a cancel restores isClickable, through the back key or a touch
                        // outside. A dialog that goes away any other way leaves the flag as it
                        // was.
                        alert.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialogInterface)
                            {
                                isClickable = true;
                            }
                        });
                    }
                    break;

                case 6:
                    // Any exception while logging, building or showing this dialog is printed and
                    // dropped. The mode may already be 1 when that happens.
                    try {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case " + msg.what + ")" + "弹出 '" + getString(R.string.tip_printer_connected2).toString() + "' 提示框.");
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case " + msg.what + ")" + "上一个提示框弹出模式为(gAPP_AlertDialog_PopupModel(1->APP自动激活弹出, 2->用户手动激活弹出(如果上一个提示框弹出模式为1时，不再弹出该提示框))):" + CommonVariables.gAPP_AlertDialog_PopupModel);
                        if (CommonVariables.gAPP_AlertDialog_PopupModel != 1) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case " + msg.what + ")" + " 弹出提示框.");
                            CommonVariables.gAPP_AlertDialog_PopupModel = 1;
                            AlertDialog.Builder builder = new AlertDialog.Builder(ActivityFuncFax.this);
                            builder.setTitle(getString(R.string.tips_msg).toString());
                            builder.setMessage(getString(R.string.tip_printer_connected2).toString());
                            // This local shadows the activity field of the same name, so the field
                            // keeps whatever it held before.
                            AlertDialog dialog = builder.create();
                            // This dialog has no cancel listener, so closing it does not touch
                            // isClickable.
                            dialog.show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case 3:
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case " + msg.what + ")" + "弹出 '" + getString(R.string.system_wifi_close).toString() + "' 提示框.");
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case " + msg.what + ")" + "上一个提示框弹出模式为(gAPP_AlertDialog_PopupModel(1->APP自动激活弹出, 2->用户手动激活弹出(如果上一个提示框弹出模式为1时，不再弹出该提示框))):" + CommonVariables.gAPP_AlertDialog_PopupModel);
                    // These three resets run before the mode check, so the flags and the fax
                    // progress value go back to their idle values even when no dialog appears.
                    isOpenOrCloseDialog = true;
                    isClickable = true;
                    iSendFaxJobProgressValue = 0;
                    if (CommonVariables.gAPP_AlertDialog_PopupModel != 1) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case " + msg.what + ")" + " 弹出提示框.");
                        CommonVariables.gAPP_AlertDialog_PopupModel = 1;
                        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityFuncFax.this);
                        builder.setTitle(getString(R.string.tips_msg).toString())
                                .setMessage(getString(R.string.system_wifi_close).toString())
                                .setCancelable(true);
                        AlertDialog alert = builder.create();
                        alert.show();
                        alert.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialogInterface)
                            {
                                isClickable = true;
                            }
                        });
                    }
                    break;

                case 1:
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case " + msg.what + ")" + "弹出 '" + getString(R.string.phone_num_edit).toString() + "' 提示框.");
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case " + msg.what + ")" + "上一个提示框弹出模式为(gAPP_AlertDialog_PopupModel(1->APP自动激活弹出, 2->用户手动激活弹出(如果上一个提示框弹出模式为1时，不再弹出该提示框))):" + CommonVariables.gAPP_AlertDialog_PopupModel);
                    if (CommonVariables.gAPP_AlertDialog_PopupModel != 1) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case " + msg.what + ")" + " 弹出提示框.");
                        CommonVariables.gAPP_AlertDialog_PopupModel = 1;
                        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityFuncFax.this);
                        builder.setTitle(getString(R.string.tips_msg).toString());
                        // The resource id is passed directly here, while the log line above
                        // resolves the same id with getString. Both show the same text.
                        builder.setMessage(R.string.phone_num_edit);
                        AlertDialog alert = builder.create();
                        alert.show();
                        alert.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialogInterface)
                            {
                                isClickable = true;
                            }
                        });
                    }
                    break;

                case 2:
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case " + msg.what + ")" + "弹出 '" + getString(R.string.no_support_fax).toString() + "' 提示框.");
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case " + msg.what + ")" + "上一个提示框弹出模式为(gAPP_AlertDialog_PopupModel(1->APP自动激活弹出, 2->用户手动激活弹出(如果上一个提示框弹出模式为1时，不再弹出该提示框))):" + CommonVariables.gAPP_AlertDialog_PopupModel);
                    if (CommonVariables.gAPP_AlertDialog_PopupModel != 1) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(case " + msg.what + ")" + " 弹出提示框.");
                        CommonVariables.gAPP_AlertDialog_PopupModel = 1;
                        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityFuncFax.this);
                        builder.setTitle(getString(R.string.tips_msg).toString())
                                .setMessage(R.string.no_support_fax);
                        AlertDialog alert = builder.create();
                        alert.show();
                        alert.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialogInterface)
                            {
                                isClickable = true;
                            }
                        });
                    }
                    break;

                default:
                    // Unknown codes are only logged. No dialog appears and no flag or status
                    // changes.
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(default)");
                    break;
            }
        }
    }

}
