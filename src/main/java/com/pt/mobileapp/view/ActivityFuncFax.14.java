package com.pt.mobileapp.view;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.searchdevicepresenter.IxteMexDevicesPresenter;
import com.pt.mobileapp.presenter.utility.IPreviewDataUpdate;

public class ActivityFuncFax extends AppCompatActivity implements IMainActivity, IPreviewDataUpdate {
    /**
     * Only read in log output, to record whether a dialog was open.
     */
    private boolean isOpenOrCloseDialog = false;
    private boolean mConnectedWifiHasPassword = false;
    /**
     * Target SSID and password for the printer's network. Cases 5, 7 and 4 put mWifiSSIDName into
     * the text they show.
     */
    private String mWifiSSIDName = "", passStr = "";
    private EditText mWifiSSID, mWifiPass;
    private CheckBox mWifiCheck;
    AlertDialog mQRWifidirectDialog;
    private ImageView mPrinterStatusImageView;
    /**
     * Built with the no-argument Handler constructor while the activity is being created, so it
     * binds to the main Looper. Every case below touches dialogs and views, which is why worker
     * threads such as SleepThread post a message code here instead of updating the UI themselves.
     */
    public HanderNew wifiSettingHandler = new HanderNew();
    public UpdateUIHandler updateUIHandler = new UpdateUIHandler();
    TextView mGoOn;
    /**
     * Starts at -1. The handler only checks for 0 and 1, so with any other value the
     * request-code-specific steps are skipped.
     */
    private int mRequestCode = -1;
    /**
     * Starts as null. It must be set before messages 2, 4, 8 or 9 reach their wifiConnect calls.
     */
    private IxteMexDevicesPresenter mIxteMexDevicesPresenter = null;

    /**
     * Drives the printer Wi-Fi setup flow with one message code per step. 1 means the connection
     * succeeded and 2 means it failed. 3 shows the "connecting" dialog. 4 means setup succeeded
     * and 5 shows the "configuring" dialog. 6 and 13 ask for Wi-Fi details, and 7 means the
     * printer and phone are on different SSIDs. 8 means setup failed. 9 shows the hotspot tip. Any
     * other code is only logged.
     */
    public class HanderNew extends Handler {
        AlertDialog dialog4;
        @SuppressWarnings("deprecation")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:							//连接成功
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(switch->case->1), 连接成功");
                    // Expects message 3 to have created mQRWifidirectDialog first. Unlike cases 4
                    // and 9, this case does not check it for null.
                    mQRWifidirectDialog.dismiss();
                    CommonVariables.gIsShowQRWifidirectDialog = false;
                    // Only request code 0 ends the setup flag here. Under request code 1 the flag
                    // is cleared later, by message 4.
                    if (mRequestCode == 0) CommonVariables.gIsSettingPrinterWifi = false;
                    if (CommonVariables.gAPPCurrentUsePrinterConnectStatus) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(switch->case->1), 连接成功, APP当前使用打印机连接状态(CommonVariables.gAPPCurrentUsePrinterConnectStatus):true");
                        setPrinterStatus(2);
                        mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);
                        setPrinterName();
                    } else {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(switch->case->1), 连接成功, APP当前使用打印机连接状态(CommonVariables.gAPPCurrentUsePrinterConnectStatus):false");
                        updateUIHandler.sendEmptyMessage(0);
                    }
                    break;
                case 2:							//连接失败
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(switch->case->2), 连接失败");
                    // A value of 2 marks a failed QR connection. Both retry paths reset it to 0.
                    CommonVariables.qRCodeWifiSSIDSuccess = 2;
                    mQRWifidirectDialog.dismiss();
                    CommonVariables.gIsShowQRWifidirectDialog = false;
                    CommonVariables.gConnectedToast = false;
                    LayoutInflater inflater = LayoutInflater.from(ActivityFuncFax.this);
                    final View view = inflater.inflate(R.layout.connect_ap_fail_dialog, null);
                    Button btn = (Button) view.findViewById(R.id.popup_window_cancel_btn);
                    TextView tv = (TextView) view.findViewById(R.id.textView0);
                    TextView tv1 = (TextView) view.findViewById(R.id.textView00);
                    Button btn2 = (Button) view.findViewById(R.id.popup_window_connect_btn);
                    tv.setText(getString(R.string.setting_wifi_connect_ap_fail) + "\n" + "(" + CommonVariables.qRCodeWifiSSID + ")");
                    // Repeats the reset done a few lines above.
                    CommonVariables.gConnectedToast = false;
                    // Not cancelable, so the user has to choose cancel, retry or the Wi-Fi
                    // settings link.
                    final Dialog dialog2 = new AlertDialog.Builder(ActivityFuncFax.this).setView(view).setCancelable(false).create();
                    dialog2.show();
                    btn.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            dialog2.cancel();
                            // Cancel ends the setup attempt. Retry does not clear the flag, so the
                            // flow continues.
                            CommonVariables.gIsSettingPrinterWifi = false;
                        }
                    });
                    tv1.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            //启动系统Wi-Fi设置界面
                            Intent intent1 = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
                            // Opens the system Wi-Fi settings. The failure dialog stays open
                            // behind them.
                            ActivityFuncFax.this.startActivity(intent1);
                        }
                    });
                    btn2.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            dialog2.cancel();
                            setConnectWIFIClose(false);
                            setConnectWIFIResult(false);
                            CommonVariables.qRCodeWifiSSIDSuccess = 0;
                            // Message 3 is queued before the reconnect starts, so the "connecting"
                            // dialog appears once this click returns. It will show because
                            // gIsShowQRWifidirectDialog was cleared above.
                            wifiSettingHandler.sendEmptyMessage(3);
                            CommonVariables.gCurrentSSID = CommonFunction.filterString(CommonVariables.qRCodeWifiSSID);
                            mIxteMexDevicesPresenter.wifiConnect(CommonVariables.qRCodeWifiSSID, CommonVariables.qRCodeWifiPassword);
                            new connectWIFIThread().start();
                        }
                    });
                    break;
                case 3:
                    // gIsShowQRWifidirectDialog keeps more than one "connecting" dialog from
                    // stacking up. Cases 1, 2, 4 and 9 clear it when they close the dialog. Any
                    // new path that closes mQRWifidirectDialog must clear it too, or message 3
                    // will never show the dialog again.
                    if (!CommonVariables.gIsShowQRWifidirectDialog) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "未检测到'正在连接提示框'，需要弹出.");
                        CommonVariables.gIsShowQRWifidirectDialog = true;
                        LayoutInflater inflater1 = LayoutInflater.from(ActivityFuncFax.this);
                        final View view1 = inflater1.inflate(R.layout.connect_ap_dialog, null);
                        TextView tv3 = (TextView) view1.findViewById(R.id.connect_ap_content);
                        tv3.setText(getString(R.string.activity_printer_list_popup_connecting) + "..." + "\n" + CommonVariables.qRCodeWifiSSID);
                        SimpleDraweeView mPrinterStatus01DraweeView = (SimpleDraweeView) view1.findViewById(R.id.connect_ap_waiting);
                        DraweeController draweeController = Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true).setUri(Uri.parse("res://" + getPackageName() + "/2131230896")).build();
                        mPrinterStatus01DraweeView.setController(draweeController);
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(switch->case->3), 弹出提示框:正在连接, 提示框状态(true->已打开/false->已关闭，isOpenOrCloseDialog):" + isOpenOrCloseDialog);
                        AlertDialog.Builder builder1 = new AlertDialog.Builder(ActivityFuncFax.this);
                        builder1.setView(view1).setCancelable(false);
                        mQRWifidirectDialog = builder1.create();
                        mQRWifidirectDialog.show();
                    } else {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "检测到'正在连接提示框'，不需要弹出.");
                    }
                    break;
                case 4:
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(switch->case->4), 弹出提示框:配网成功, 提示框状态(true->已打开/false->已关闭，isOpenOrCloseDialog):" + isOpenOrCloseDialog);
                    // Closes both the "configuring" dialog and the "connecting" dialog, whichever
                    // of them is showing.
                    if (dialog4 != null) dialog4.dismiss();
                    if (mQRWifidirectDialog != null) {
                        mQRWifidirectDialog.cancel();
                        CommonVariables.gIsShowQRWifidirectDialog = false;
                    }
                    CommonVariables.gIsSettingPrinterWifi = false;
                    //扫描配网
                    if (mRequestCode == 1) {
                        CommonFunction.exchangeWifiBeforeStartApp();
                        mIxteMexDevicesPresenter.wifiConnect(mWifiSSIDName, passStr);
                        // With no Bonjour name the app cannot follow the printer automatically.
                        // The user is asked to join the router and search for the printer by hand.
                        if (CommonVariables.gBonjourName != null) {
                            new updateBonjourStatusThread().start();
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(ActivityFuncFax.this);
                            builder.setMessage("您的固件版本不支持自动连接station，请升级固件，点击确定后，需要确认手机连接到之前配网的路由器，然后手动进行搜索打印机操作, 提示框状态(true->已打开/false->已关闭，isOpenOrCloseDialog):" + isOpenOrCloseDialog)
                                    .setCancelable(false)
                                    .setPositiveButton(getString(R.string.scan_OK_Title_Btn), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .create()
                                    .show();
                        }
                    }

                    View successView = LayoutInflater.from(ActivityFuncFax.this).inflate(R.layout.seting_printer_to_wifi_success_dia, null);
                    TextView timeTV = (TextView) successView.findViewById(R.id.printer_to_wifi_success_dia_timer);
                    TextView titleTV = (TextView) successView.findViewById(R.id.printer_to_wifi_success_dia_title);
                    TextView contentTV = (TextView) successView.findViewById(R.id.printer_to_wifi_success_dia_content);
                    Button sureBtn = (Button) successView.findViewById(R.id.printer_to_wifi_success_dia_sure);
                    contentTV.setText(getString(R.string.msg_setting_case4_content_1) + mWifiSSIDName + getString(R.string.msg_setting_case4_content_2));
                    // The success dialog is shown with a countdown whatever the request code.
                    CommonFunction.showTimeCounterDia(new AlertDialog.Builder(ActivityFuncFax.this), timeTV, successView);
                    break;
                case 5:
                    LayoutInflater inflater2 = LayoutInflater.from(ActivityFuncFax.this);
                    View view2 = inflater2.inflate(R.layout.connect_ap_dialog, null);
                    TextView tv2 = (TextView) view2.findViewById(R.id.connect_ap_content);
                    tv2.setText(getString(R.string.msg_setting_case5_content_1) + "\n" + getString(R.string.setting_wifi_tip_content1) + mWifiSSIDName + getString(R.string.setting_wifi_tip_content2));
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(switch->case->5), 弹出提示框:配置中, 提示框状态(true->已打开/false->已关闭，isOpenOrCloseDialog):" + isOpenOrCloseDialog);
                    AlertDialog.Builder builder2 = new AlertDialog.Builder(ActivityFuncFax.this);
                    builder2.setView(view2);
                    builder2.setCancelable(false);
                    // Kept in dialog4 so that cases 4, 6, 8 and 13 can dismiss it. It is not
                    // cancelable, so only one of those messages closes it.
                    dialog4 = builder2.create();
                    dialog4.show();
                    break;
                case 6:
                    // gIsShowDialog is shared with case 13, so only one Wi-Fi entry dialog is
                    // shown at a time. It is set before the dialog is built, so a repeated 6 or 13
                    // is logged and ignored.
                    if (!CommonVariables.gIsShowDialog) {
                        CommonVariables.gIsShowDialog = true;
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "弹出'正在给打印机配网，请输入对应Wi-Fi密码'提示框(提示框未弹出--->gIsShowDialog:false)");
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(switch->case->6), 弹出提示框:WiFi信息填写, 提示框状态(true->已打开/false->已关闭，isOpenOrCloseDialog):" + isOpenOrCloseDialog);
                        // Closes the "configuring" dialog before the Wi-Fi entry dialog opens.
                        if (dialog4 != null) dialog4.dismiss();
                        View view3 = LayoutInflater.from(ActivityFuncFax.this).inflate(R.layout.setting_wifi_dialog, null);
                        mWifiSSID = (EditText) view3.findViewById(R.id.mwifi_name);
                        mWifiPass = (EditText) view3.findViewById(R.id.editText_pwd);
                        mWifiCheck = (CheckBox) view3.findViewById(R.id.wifi_checkbox);
                        mGoOn = (TextView) view3.findViewById(R.id.go_on);
                        TextView tv02 = (TextView) view3.findViewById(R.id.cancle_tv);

                        mWifiSSID.addTextChangedListener(new mPassTextTextChange());
                        mWifiPass.addTextChangedListener(new mPassTextTextChange());
                        mWifiPass.requestFocus();
                        mWifiCheck.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // Checked shows the password and unchecked hides it. Changing the
                                // input type can move the cursor, so it is put back at the end of
                                // the text.
                                if (mWifiCheck.isChecked()) {
                                    mWifiPass.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                                    mWifiPass.setSelection(mWifiPass.getText().toString().length());
                                } else {
                                    mWifiPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                                    mWifiPass.setSelection(mWifiPass.getText().toString().length());
                                }
                            }
                        });
                        mWifiSSID.setText(mWifiSSIDName);
                        final Dialog dialog6 = new AlertDialog.Builder(ActivityFuncFax.this).setView(view3).setCancelable(false).create();
                        dialog6.show();
                        mGoOn.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                dialog6.dismiss();
                                // Takes the SSID from the field, which the user may have edited.
                                // It is saved before the HTTP post thread starts, and the
                                // "configuring" dialog follows.
                                mWifiSSIDName = mWifiSSID.getText().toString();
                                new httpPostThread().start(); //http post 线程
                                wifiSettingHandler.sendEmptyMessage(5);
                            }
                        });
                        tv02.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                dialog6.dismiss();
                                // Cancelling ends the setup attempt. gIsShowDialog is not cleared
                                // on this path.
                                CommonVariables.gIsSettingPrinterWifi = false;
                            }
                        });
                    } else {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "不弹出'正在给打印机配网，请输入对应Wi-Fi密码'提示框(扫一扫配网)(提示框已弹出--->gIsShowDialog:false)");
                    }
                    break;
                case 7:
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(switch->case->7), 弹出提示框:打印机手机连接WiFi不一致, 提示框状态(true->已打开/false->已关闭，isOpenOrCloseDialog):" + isOpenOrCloseDialog);
                    // The message shows the SSID the printer is on (gPrinterConnectedSSID) and the
                    // target SSID (mWifiSSIDName).
                    new AlertDialog.Builder(ActivityFuncFax.this)
                            .setMessage(getString(R.string.msg_setting_case4_content_1) + CommonVariables.gPrinterConnectedSSID + getString(R.string.msg_setting_case4_content_2) + getString(R.string.msg_setting_case7_content_1) + mWifiSSIDName + getString(R.string.msg_setting_case4_content_2) + getString(R.string.msg_setting_case7_content_2))
                            .setNegativeButton(R.string.cancel_btn, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    CommonVariables.gIsSettingPrinterWifi = false;
                                }
                            })
                            .setPositiveButton(getString(R.string.msg_sure), new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    // A network with a password goes through the entry dialog
                                    // (message 6). An open network is posted straight away.
                                    if (mConnectedWifiHasPassword) {
                                        wifiSettingHandler.sendEmptyMessage(6);     //输入密码
                                    } else {
                                        new httpPostThread().start();               //http post 线程
                                        wifiSettingHandler.sendEmptyMessage(5);
                                    }
                                }
                            })
                            .setCancelable(false)
                            .create()
                            .show();
                    break;
                case 8:
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(switch->case->8), 弹出提示框:配网失败, 提示框状态(true->已打开/false->已关闭，isOpenOrCloseDialog):" + isOpenOrCloseDialog);
                    if (dialog4 != null) dialog4.dismiss();
                    LayoutInflater inflater3 = LayoutInflater.from(ActivityFuncFax.this);
                    View view4 = inflater3.inflate(R.layout.seting_printer_to_wifi_fail_dia, null);
                    TextView tips1TV = (TextView) view4.findViewById(R.id.printer_to_wifi_fail_dia_tips1);
                    TextView tips2TV = (TextView) view4.findViewById(R.id.printer_to_wifi_fail_dia_tips2);
                    Button cancleBtn = (Button) view4.findViewById(R.id.printer_to_wifi_fail_dia_cancle_btn);
                    Button redoBtn = (Button) view4.findViewById(R.id.printer_to_wifi_fail_dia_redo_btn);
                    final AlertDialog dia = new AlertDialog.Builder(ActivityFuncFax.this).setCancelable(false).setView(view4).create();
                    dia.show();
                    // Paint.setFlags replaces all of the paint's flags, so after this call only
                    // the underline flag is set.
                    tips1TV.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    tips2TV.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    cancleBtn.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            dia.cancel();
                            CommonVariables.gIsSettingPrinterWifi = false;
                        }
                    });
                    redoBtn.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            dia.cancel();
                            setConnectWIFIClose(false);
                            setConnectWIFIResult(false);
                            CommonVariables.qRCodeWifiSSIDSuccess = 0;
                            // Same reconnect sequence as the retry in case 2. This one also starts
                            // checkPrinterConnectedThread to watch for the printer.
                            wifiSettingHandler.sendEmptyMessage(3);
                            CommonVariables.gCurrentSSID = CommonFunction.filterString(CommonVariables.qRCodeWifiSSID);
                            mIxteMexDevicesPresenter.wifiConnect(CommonVariables.qRCodeWifiSSID, CommonVariables.qRCodeWifiPassword);
                            new connectWIFIThread().start();
                            new checkPrinterConnectedThread().start();
                        }
                    });
                    break;
                case 9:
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(switch->case->9), 弹出提示框:手机连接热点为配置打印机自身热点提示, 提示框状态(true->已打开/false->已关闭，isOpenOrCloseDialog):" + isOpenOrCloseDialog);
                    // Only the scan flow had a "connecting" dialog to close at this point.
                    if (mRequestCode == 1) {
                        if (mQRWifidirectDialog != null) {
                            mQRWifidirectDialog.cancel();
                            CommonVariables.gIsShowQRWifidirectDialog = false;
                        }
                    }
                    AlertDialog.Builder builder5 = new AlertDialog.Builder(ActivityFuncFax.this);
                    LayoutInflater inflater4 = LayoutInflater.from(ActivityFuncFax.this);
                    View view5 = inflater4.inflate(R.layout.setting_printer_to_wifi_same_fail_dia, null);
                    TextView tv5 = (TextView) view5.findViewById(R.id.go_to_setting);
                    ImageView iv = (ImageView) view5.findViewById(R.id.tip_arrow);
                    builder5.setView(view5)
                            .setNegativeButton(R.string.cancel_btn, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    CommonVariables.gIsSettingPrinterWifi = false;
                                }
                            })
                            .setCancelable(false)
                            .setPositiveButton(R.string.msg_redo, new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    //扫描配网
                                    if (mRequestCode == 1) {
                                        setConnectWIFIClose(false);
                                        setConnectWIFIResult(false);
                                        CommonVariables.qRCodeWifiSSIDSuccess = 0;
                                        wifiSettingHandler.sendEmptyMessage(3);
                                        // The current system SSID is captured before wifiConnect
                                        // switches the phone to the QR code's network.
                                        mWifiSSIDName = CommonFunction.filterString(CommonVariables.gSystemCurrentSSID);
                                        CommonVariables.gCurrentSSID = CommonFunction.filterString(CommonVariables.qRCodeWifiSSID);
                                        mIxteMexDevicesPresenter.wifiConnect(CommonVariables.qRCodeWifiSSID, CommonVariables.qRCodeWifiPassword);
                                        new connectWIFIThread().start();
                                        Log.i("HttpUtil", "进入判断打印机是否连接成功 ");
                                        new checkPrinterConnectedThread().start();
                                    }
                                }
                            })
                            .create()
                            .show();
                    // Setting the whole flag set to underline, as in case 8.
                    tv5.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);     //添加下划线
                    tv5.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            //启动系统Wi-Fi设置界面
                            Intent intent1 = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
                            startActivity(intent1);
                        }
                    });

                    iv.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            //启动系统Wi-Fi设置界面
                            Intent intent1 = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
                            startActivity(intent1);
                        }
                    });
                    break;
                case 13:
                    //扫一扫配网，填写WiFi信息
                    if (!CommonVariables.gIsShowDialog) {
                        CommonVariables.gIsShowDialog = true;
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "弹出'正在给打印机配网，请输入对应Wi-Fi密码'提示框(扫一扫配网)(提示框未弹出--->gIsShowDialog:false)");
                        // This log line reports case 9 even though it is written from case 13.
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(switch->case->9), 弹出提示框:WiFi信息填写, 提示框状态(true->已打开/false->已关闭，isOpenOrCloseDialog):" + isOpenOrCloseDialog);
                        // Closes the "configuring" dialog first, as case 6 does.
                        if (dialog4 != null) dialog4.dismiss();
                        View view13 = LayoutInflater.from(ActivityFuncFax.this).inflate(R.layout.setting_wifi_dialog, null);
                        mWifiSSID = (EditText) view13.findViewById(R.id.mwifi_name);
                        mWifiPass = (EditText) view13.findViewById(R.id.editText_pwd);
                        mWifiCheck = (CheckBox) view13.findViewById(R.id.wifi_checkbox);
                        mWifiPass.requestFocus();
                        mWifiCheck.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                if (mWifiCheck.isChecked()) {
                                    mWifiPass.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                                    mWifiPass.setSelection(mWifiPass.getText().toString().length());
                                } else {
                                    mWifiPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                                    mWifiPass.setSelection(mWifiPass.getText().toString().length());
                                }
                            }
                        });
                        mWifiSSID.setText(mWifiSSIDName);
                        new AlertDialog.Builder(ActivityFuncFax.this)
                                .setView(view13)
                                .setCancelable(false)
                                .setPositiveButton(getString(R.string.msg_go_on), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // If the SSID was left unchanged, no new HTTP post is
                                        // sent. The "configuring" dialog is shown, and SleepThread
                                        // reports success (message 4) about 3000 ms later. An
                                        // edited SSID is saved and posted the same way as in case
                                        // 6.
                                        if (mWifiSSIDName.equals(mWifiSSID.getText().toString())) {
                                            wifiSettingHandler.sendEmptyMessage(5);
                                            new SleepThread().start();
                                        } else {
                                            mWifiSSIDName = mWifiSSID.getText().toString();
                                            new httpPostThread().start(); //http post 线程
                                            wifiSettingHandler.sendEmptyMessage(5);
                                        }
                                    }
                                })
                                .setNegativeButton(getString(R.string.cancelScan_Title_Btn), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        CommonVariables.gIsSettingPrinterWifi = false;
                                    }
                                })
                                .create()
                                .show();
                    } else {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "不弹出'正在给打印机配网，请输入对应Wi-Fi密码'提示框(提示框已弹出--->gIsShowDialog:false)");
                    }
                    break;
                default:
                    // Codes not listed above are only logged.
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(switch->default)");
                    break;
            }
        }
    }

    /**
     * Waits off the UI thread, then reports success through the handler. If the sleep is
     * interrupted, the exception is printed and message 4 is never sent.
     */
    public class SleepThread extends Thread {
        @Override
        public void run() {
            super.run();
            try {
                sleep(3000);
                wifiSettingHandler.sendEmptyMessage(4);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
