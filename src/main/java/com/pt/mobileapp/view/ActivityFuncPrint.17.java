package com.pt.mobileapp.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.bean.dialogbean.DialogBean;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.utility.IPreviewDataUpdate;

public class ActivityFuncPrint extends AppCompatActivity implements IMainActivity, IPreviewDataUpdate {

    private TextView page_indicator_tv;
    /**
     * Starts at 1 because the indicator shows it directly as a 1-based page number.
     */
    private int mCurrentPreviewPage = 1;
    private int mPrintResult = 0;
    private Button mStartPrintButton;
    private Dialog dialog;
    /**
     * One-shot flag: when set, it suppresses the next sending-complete or failure dialog and is
     * cleared by whichever message consumes it.
     */
    private boolean mCancelPrint = false;
    private boolean isShow10 =false;

    /**
     * Dispatches UI updates by msg.what code 0 to 10; codes outside that range are ignored.
     * Handlers touch views, so messages must be handled on the thread that owns them.
     */
    private class handler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // Shows the 1-based current page over the total preview pages, for example page 2
                // of 5 displays "2/5".
                page_indicator_tv.setText(mCurrentPreviewPage + "/" + CommonVariables.gPrintFaxPreviewJobPath.size());
            } else if (msg.what == 1) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "switch->case 1, '开始打印'按钮 设置显灰, 不可用.");
                mStartPrintButton.setEnabled(false);
            } else if (msg.what == 2) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "switch->case 2, '开始打印'按钮 设置显亮, 可用.");
                mStartPrintButton.setEnabled(true);
            } else if (msg.what == 3) {
                // The completion dialog appears only if no cancel was requested; otherwise the
                // flag is reset here so later jobs show their dialogs again.
                if (!mCancelPrint) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印作业发送完成前, 取消打印未被触发, 需要弹出'发送完成'提示框#");

                    // Set just before the sending-complete dialog is created and shown.
                    CommonVariables.gAPP_AlertDialog_PopupModel = 1;

                    LayoutInflater layoutInflater = LayoutInflater.from(ActivityFuncPrint.this);
                    View layoutView = layoutInflater.inflate(R.layout.sending_data_complete, null);
                    ImageButton sending_data_close = (ImageButton) layoutView.findViewById(R.id.sending_data_close);
                    TextView sending_data_message = (TextView) layoutView.findViewById(R.id.sending_data_message);
                    sending_data_message.setText(getString(R.string.fax_conteng_sending_complete));
                    // The close button's listener is attached after show() and dismisses only this
                    // dialog instance.
                    final Dialog mSendingCompleteDialog = new AlertDialog.Builder(ActivityFuncPrint.this).setView(layoutView).create();
                    mSendingCompleteDialog.show();
                    sending_data_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mSendingCompleteDialog.dismiss();
                        }
                    });
                } else {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印作业发送完成前, 取消打印已被触发, 不需要弹出'发送完成'提示框#");
                    mCancelPrint = false;
                }
            }else if (msg.what == 4) {
                // mPrintResult must be set before message 4 is sent, since only its value picks
                // the dialog. Codes -2, -21, -22 and -101 neither check nor clear mCancelPrint.
                if (mPrintResult == -1) {
                    if (!mCancelPrint) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印失败前, 取消打印未被触发, 需要弹出'打印失败'提示框#");
                        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityFuncPrint.this);
                        builder.setTitle(getString(R.string.tips_msg).toString()).setMessage(getString(R.string.failed_msg).toString());
                        builder.create().show();
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mPrintResult == -1 " + "打印失败提示弹出");
                    } else {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印失败前, 取消打印已被触发, 不需要弹出'打印失败'提示框#");
                        mCancelPrint = false;
                    }
                } else if (mPrintResult == -2) {
                    DialogBean oDialogBean = new DialogBean();
                    oDialogBean.setCancelable(true);
                    oDialogBean.setOutCancelable(true);
                    oDialogBean.setTitle(getString(R.string.tips_msg).toString());
                    oDialogBean.setContent(getString(R.string.printCancelSuccess_msg).toString());
                    oDialogBean.setButtonType(DialogBean.DialogButtonType.NoButton);
                    oDialogBean.setLayoutResID(R.layout.my_dialog);
                    // The old dialog is cancelled and dropped first so the field only ever refers
                    // to the newest cancel-success dialog.
                    if (dialog != null) {
                        dialog.cancel();
                        dialog = null;
                    }
                    dialog = new GlobleDialog(ActivityFuncPrint.this, R.style.theme_dialog_alert, oDialogBean);
                    dialog.show();
                    // Set only after the cancel-success dialog is shown, and never reset in this
                    // class.
                    CommonVariables.gCancelPrintJob = true;
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "取消打印作业(true->已取消打印作业, false->未取消打印作业): " + CommonVariables.gCancelPrintJob);
                } else if (mPrintResult == -11) {
                    if (!mCancelPrint) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印失败前, 取消打印未被触发, 需要弹出'打印失败'提示框#");
                        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityFuncPrint.this);
                        builder.setTitle(getString(R.string.tips_msg).toString()).setMessage(getString(R.string.failed_msg).toString());
                        builder.create().show();
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mPrintResult == -11 " + "打印失败提示弹出");
                    } else {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印失败前, 取消打印已被触发, 不需要弹出'打印失败'提示框#");
                        mCancelPrint = false;
                    }
                } else if (mPrintResult == -21) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ActivityFuncPrint.this);
                    builder.setTitle(getString(R.string.tips_msg).toString()).setMessage(getString(R.string.print_PictureTooBig_Error_Msg).toString());
                    builder.create().show();
                } else if (mPrintResult == -22) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ActivityFuncPrint.this);
                    builder.setTitle(getString(R.string.tips_msg).toString()).setMessage(getString(R.string.failed_msg).toString());
                    builder.create().show();
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mPrintResult == -22 " + "打印失败提示弹出");
                }else if(mPrintResult == -101){
                    AlertDialog.Builder builder = new AlertDialog.Builder(ActivityFuncPrint.this);
                    builder.setTitle(getString(R.string.tips_msg).toString()).setMessage(getString(R.string.convertBitmap_failed_msg).toString());
                    final AlertDialog loadingIntegrateFaxBitmap_failedDiaolog = builder.create();
                    loadingIntegrateFaxBitmap_failedDiaolog.setCanceledOnTouchOutside(true);
                    loadingIntegrateFaxBitmap_failedDiaolog.show();
                }
                else {
                    // Any unlisted code ends up here, including the initial value 0 if message 4
                    // arrives before a result is stored.
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "未知问题 错误码: " + mPrintResult + " 打印失败提示弹出 取消标记: " + mCancelPrint);
                    if (!mCancelPrint) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityFuncPrint.this);
                        builder.setTitle(getString(R.string.tips_msg).toString()).setMessage(getString(R.string.failed_msg).toString());
                        builder.create().show();
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "未知问题 " + "打印失败提示弹出");
                    } else {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印失败前, 取消打印已被触发, 不需要弹出'打印失败'提示框#");
                        mCancelPrint = false;
                    }
                }
            }  else if (msg.what == 5) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "switch->case 5, 将打印预览界面 设置'开始打印'.");
                mStartPrintButton.setText(R.string.activity_func_print_start);
                mStartPrintButton.setTextColor(getResources().getColor(R.color.commonWhiteColor));
                mStartPrintButton.setBackground(getResources().getDrawable(R.drawable.common_dark_radius6dp_background));
            } else if (msg.what == 6) {
                // The quality dialog may never have been created, so dismissal is skipped when the
                // field is null.
                if (changeDocQualityDialog != null) {
                    changeDocQualityDialog.dismiss();
                }
            } else if (msg.what == 7) {
                // Only relevant while a document preview is still loading; once
                // gIsDocumentLoadingDone is true this message changes nothing.
                if (isDoc && !CommonVariables.gIsDocumentLoadingDone) {
                    // The "please wait" prefix is added only for the zh language with country cn.
                    // Other locales get the bare loading string.
                    if (CommonFunction.getLocaleLanguage().equals("zh")) {
                        if (CommonFunction.getLocaleLanguageCountry().equals("cn")) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "switch->case 7, 将打印预览界面 设置'请稍后,加载中...'.");
                            mStartPrintButton.setText("请稍后," + getString(R.string.loading_msg));
                        } else {
                            mStartPrintButton.setText(R.string.loading_msg);
                        }
                    } else {
                        mStartPrintButton.setText(R.string.loading_msg);
                    }
                    mStartPrintButton.setTextColor(getResources().getColor(R.color.black));
                    mStartPrintButton.setBackground(getResources().getDrawable(R.drawable.common_white_radius6dp_stroke_background));
                    // disable the start-print button while the document is loading
                    handler.sendEmptyMessage(1);
                }
            } else if (msg.what == 8) {
                //启动高质量渲染任务
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "启动高质量渲染任务 提示框.");
                showTipDialogForImageQuality();
            }else if (msg.what == 9) {
                loadingHighQuality();
            } else if (msg.what == 10) {
                // Records that the unsupported-print dialog has been shown at least once. Nothing
                // here ever clears it.
                isShow10 = true;
                new AlertDialog.Builder(ActivityFuncPrint.this).setTitle(R.string.tips_msg).setMessage(R.string.no_support_print).create().show();;
            }
        }
    }

    Boolean isDoc;
    AlertDialog changeDocQualityDialog = null;

    /**
     * Created in a field initializer with no Looper argument, so it binds to the Looper of the
     * thread constructing the activity.
     */
    private handler handler = new handler();
}
