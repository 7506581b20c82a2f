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
import android.view.View.OnClickListener;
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

/**
 * Print screen that also hosts the printer Wi-Fi setup flow through wifiSettingHandler.
 */
public class ActivityFuncPrint extends AppCompatActivity implements IMainActivity, IPreviewDataUpdate {
    private String mWifiSSIDName = "";
    private String passStr = "";
    /**
     * Only 0 and 1 are tested. Keeping -1 skips every request-code branch.
     */
    private int mRequestCode = -1;
    AlertDialog mQRWifidirectDialog;
    // 网络名称和网络密码
    private EditText mWifiSSID, mWifiPass;
    // 显示密码和小眼睛图标
    private CheckBox mWifiCheck;
    // 配网，输入Wi-Fi密码弹框继续配网提示添加Wi-Fi
    TextView mGoOn;
    private ImageView mPrinterStatusImageView;
    /**
     * Chooses between the password dialog (message 6) and posting directly in message 7.
     */
    private boolean mConnectedWifiHasPassword;
    /**
     * Must be set before any retry button or message 4 with request code 1 runs, since those call
     * wifiConnect on it.
     */
    private IxteMexDevicesPresenter mIxteMexDevicesPresenter = null;

    //处理Wi-Fi配网结果的UI弹窗等
    public HanderNew wifiSettingHandler = new HanderNew();
    public UpdateUIHandler updateUIHandler = new UpdateUIHandler();

    /**
     * Used by message 13 when the SSID was left unchanged. No configuration is posted in that
     * case, so this thread only waits and then sends message 4 to show the completion dialog.
     */
    public class SleepThread extends Thread{
        @Override
        public void run() {
            super.run();
            try {
                // 等待3S后弹出配网完成提示框
                sleep(3000);
                // Posted through the handler instead of touching views here, because this runs off
                // the UI thread.
                wifiSettingHandler.sendEmptyMessage(4);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
    //继承自Handler的HanderNew，具体接收message进行动作实施
    public class HanderNew extends Handler {

        /**
         * Holds the dialog from message 5 across messages, so it lives on the handler rather than
         * as a local.
         */
        AlertDialog dialog4;
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            View view3;
            switch (msg.what) {
                case 1://配网成功后更新打印机状态
                    // Dismissed without a null check, so message 1 must only follow a message 3
                    // that created this dialog.
                    mQRWifidirectDialog.dismiss();
                    //标记正在连接提示框已关闭
                    CommonVariables.gIsShowQRWifidirectDialog = false;
                    // Only request code 0 releases the setting flag here. For other codes it stays
                    // set until a later dialog clears it.
                    if (mRequestCode == 0) {
                        // 状态恢复可查询
                        CommonVariables.gIsSettingPrinterWifi = false;
                    }
                    // When connected, the status icon and printer name are set directly. Otherwise
                    // updateUIHandler refreshes the UI with code 0.
                    if(CommonVariables.gAPPCurrentUsePrinterConnectStatus)
                    {
                        setPrinterStatus(2);
                        mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);
                        setPrinterName();
                    }
                    else
                    {
                        updateUIHandler.sendEmptyMessage(0);
                    }
                    break;
                case 2://连接AP失败提示框
                    // Marks the QR-code SSID connection as failed. Both retry buttons set it back
                    // to 0 before reconnecting.
                    CommonVariables.qRCodeWifiSSIDSuccess = 2;
                    mQRWifidirectDialog.dismiss();
                    //标记正在连接提示框已关闭
                    CommonVariables.gIsShowQRWifidirectDialog = false;
                    //将显示连接成功置为false
                    CommonVariables.gConnectedToast = false;
                    LayoutInflater inflater1 = LayoutInflater.from(ActivityFuncPrint.this);
                    // Inflated with a null parent because the view goes straight into an
                    // AlertDialog.
                    view3 = inflater1.inflate(R.layout.connect_ap_fail_dialog,null);
                    Button okBtn = (Button) view3.findViewById(R.id.popup_window_cancel_btn);
                    TextView tv1 = (TextView) view3.findViewById(R.id.textView0);
                    TextView tv2 = (TextView) view3.findViewById(R.id.textView00);
                    Button btn = (Button) view3.findViewById(R.id.popup_window_connect_btn);
                    tv1.setText(getString(R.string.setting_wifi_connect_ap_fail)+"\n("+ CommonVariables.qRCodeWifiSSID+")");
                    //将显示连接成功置为false
                    CommonVariables.gConnectedToast = false;
                    final Dialog connectFailDialog = new AlertDialog.Builder(ActivityFuncPrint.this).setView(view3).setCancelable(false).create();
                    connectFailDialog.show();
                    okBtn.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            connectFailDialog.cancel();
                            // 状态恢复可查询
                            CommonVariables.gIsSettingPrinterWifi = false;
                        }
                    });
                    // Opens the system Wi-Fi settings so the user can join the network by hand.
                    tv2.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
                        }
                    });
                    // Retry keeps gIsSettingPrinterWifi set because a new attempt starts. The
                    // close and result flags and the success code are reset before message 3 and
                    // the new connection thread.
                    btn.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            connectFailDialog.cancel();
                            setConnectWIFIClose(false);
                            setConnectWIFIResult(false);
                            CommonVariables.qRCodeWifiSSIDSuccess = 0;
                            wifiSettingHandler.sendEmptyMessage(3);
                            // Both this and the retry in message 9 pass the QR-code SSID through
                            // filterString; the comment in message 9 says it handles \" inside
                            // SSID names.
                            CommonVariables.gCurrentSSID = CommonFunction.filterString(CommonVariables.qRCodeWifiSSID);
                            mIxteMexDevicesPresenter.wifiConnect(CommonVariables.qRCodeWifiSSID,CommonVariables.qRCodeWifiPassword);
                            new connectWIFIThread().start();
                        }
                    });
                    break;
                case 3://弹出正在连接提示框
                    // Guard against stacking a second connecting dialog. The flag is cleared again
                    // by messages 1, 2 and 4, and by message 9 when the request code is 1.
                    if(CommonVariables.gIsShowQRWifidirectDialog!=true)
                    {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"未检测到'正在连接提示框'，需要弹出.");
                        //标记正在连接提示框弹出
                        CommonVariables.gIsShowQRWifidirectDialog = true;
                        LayoutInflater inflater = LayoutInflater.from(ActivityFuncPrint.this);
                        view3 = inflater.inflate(R.layout.connect_ap_dialog,null);
                        final TextView tv = (TextView) view3.findViewById(R.id.connect_ap_content);
                        final SimpleDraweeView waitingView = (SimpleDraweeView) view3.findViewById(R.id.connect_ap_waiting);
                        tv.setText(getString(R.string.activity_printer_list_popup_connecting)+"..."+"\n" + CommonVariables.qRCodeWifiSSID);
                        DraweeController controller = Fresco
                                .newDraweeControllerBuilder()
                                .setAutoPlayAnimations(true)
                                .setUri(Uri.parse("res://"+getPackageName()+"/2131230896"))//设置uri
                                .build();
                        waitingView.setController(controller);
                        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityFuncPrint.this);
                        builder.setView(view3).setCancelable(false);
                        // Only this case assigns the field, so each message 3 that passes the
                        // guard replaces the reference used by messages 1, 2, 4 and 9.
                        mQRWifidirectDialog = builder.create();
                        mQRWifidirectDialog.show();
                    }
                    else
                    {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"检测到'正在连接提示框'，不需要弹出.");
                    }
                    break;
                case 4://配网完成提示框
                    // dialog4 is the "configuring, please wait" dialog from message 5. It is null
                    // until message 5 has run once.
                    if (dialog4 != null)
                        dialog4.dismiss();
                    //隐藏正在连接提示框
                    if ( mQRWifidirectDialog != null) {
                        mQRWifidirectDialog.cancel();
                        CommonVariables.gIsShowQRWifidirectDialog = false;
                    }
                    // 状态恢复可查询
                    CommonVariables.gIsSettingPrinterWifi = false;
                    // With request code 1 the phone is moved back to the network just configured,
                    // using mWifiSSIDName and passStr.
                    if (mRequestCode == 1) {
                        CommonFunction.exchangeWifiBeforeStartApp();
                        mIxteMexDevicesPresenter.wifiConnect(mWifiSSIDName,passStr);
                        //判断是否获取到Bonjour名
                        if(CommonVariables.gBonjourName!=null)
                        {
                            new updateBonjourStatusThread().start();
                        }
                        else
                        {
                            //弹出升级固件的弹框
                            AlertDialog.Builder b2 = new AlertDialog.Builder(ActivityFuncPrint.this);
                            b2.setMessage("您的固件版本不支持自动连接station，请升级固件，点击确定后，需要确认手机连接到之前配网的路由器，然后手动进行搜索打印机操作");
                            b2.setCancelable(false)
                                    .setPositiveButton(getString(R.string.scan_OK_Title_Btn), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.dismiss();
                                        }
                                    }).create().show();
                        }
                    }
                    View view0 = LayoutInflater.from(ActivityFuncPrint.this).inflate(R.layout.seting_printer_to_wifi_success_dia, null);
                    TextView timerTv = (TextView) view0.findViewById(R.id.printer_to_wifi_success_dia_timer);
                    TextView titleTv = (TextView) view0.findViewById(R.id.printer_to_wifi_success_dia_title);
                    TextView tv3 = (TextView) view0.findViewById(R.id.printer_to_wifi_success_dia_content);
                    Button btn1 = (Button) view0.findViewById(R.id.printer_to_wifi_success_dia_sure);
                    // The success text names mWifiSSIDName, the SSID last confirmed in message 6
                    // or 13.
                    tv3.setText(getString(R.string.msg_setting_case4_content_1) + mWifiSSIDName + getString(R.string.msg_setting_case4_content_2));
                    AlertDialog.Builder b = new AlertDialog.Builder(ActivityFuncPrint.this);
                    CommonFunction.showTimeCounterDia(b, timerTv, view0);
                    break;
                // 弹框2：正在配网，请等待
                case 5:
                    LayoutInflater inflater4 = LayoutInflater.from(ActivityFuncPrint.this);
                    view3 = inflater4.inflate(R.layout.connect_ap_dialog,null);
                    TextView tv = (TextView) view3.findViewById(R.id.connect_ap_content);
                    tv.setText(getString(R.string.msg_setting_case5_content_1) +"\n"+getString(R.string.setting_wifi_tip_content1) +mWifiSSIDName +getString(R.string.setting_wifi_tip_content2));
                    AlertDialog.Builder builder = new AlertDialog.Builder(ActivityFuncPrint.this);
                    builder.setView(view3);
                    builder.setCancelable(false);
                    // Keeps the latest wait dialog so messages 4, 6, 8 and 13 can close it.
                    dialog4 = builder.create();
                    dialog4.show();
                    break;
                case 6:
                    // The same flag guards messages 6 and 13. It is set before the dialog is
                    // built, so a repeated message only logs.
                    if (!CommonVariables.gIsShowDialog)
                    {
                        //标记弹出输入Wi-Fi密码框
                        CommonVariables.gIsShowDialog = true;
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"弹出'正在给打印机配网，请输入对应Wi-Fi密码'提示框(扫一扫配网)(提示框未弹出--->gIsShowDialog:false)");
                        if (dialog4 != null)
                            dialog4.dismiss();
                        LayoutInflater inflater2 = LayoutInflater.from(ActivityFuncPrint.this);
                        View view = inflater2.inflate(R.layout.setting_wifi_dialog, null);
                        // These fields are rebound to the new dialog each time, so the checkbox
                        // listener always acts on the latest dialog.
                        mWifiSSID = (EditText) view.findViewById(R.id.mwifi_name);
                        mWifiPass = (EditText) view.findViewById(R.id.editText_pwd);
                        mWifiCheck = (CheckBox) view.findViewById(R.id.wifi_checkbox);
                        mGoOn = (TextView) view.findViewById(R.id.go_on);
                        TextView mCancle = (TextView) view.findViewById(R.id.cancle_tv);

                        mWifiSSID.addTextChangedListener(new mPassTextTextChange());
                        mWifiPass.addTextChangedListener(new mPassTextTextChange());
                        // 设置mWifiPass获取焦点
                        mWifiPass.requestFocus();
                        // 监听checkBox是否被点击
                        mWifiCheck.setOnClickListener(new OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                if (mWifiCheck.isChecked()) {
                                    // The visible variation is set alone. The hidden state
                                    // restores text class plus password variation.
                                    mWifiPass.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                                    // 切换后将EditText光标置于末尾
                                    mWifiPass.setSelection(mWifiPass.getText().toString().length());
                                } else {
                                    mWifiPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                                    // 切换后将EditText光标置于末尾
                                    mWifiPass.setSelection(mWifiPass.getText().toString().length());
                                }
                            }
                        });
                        // Prefilled with the current name, so the user can confirm it or edit it.
                        mWifiSSID.setText(mWifiSSIDName);
                        AlertDialog mWifiDialog = (AlertDialog) new AlertDialog.Builder(ActivityFuncPrint.this).setView(view).setCancelable(false).create();
                        mWifiDialog.show();
                        final AlertDialog quickDia = mWifiDialog;
                        mGoOn.setOnClickListener(new OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                quickDia.dismiss();
                                // The field is read back because the user may have changed the
                                // SSID. The post thread starts before message 5 shows the wait
                                // dialog.
                                mWifiSSIDName = mWifiSSID.getText().toString();
                                new httpPostThread().start();
                                wifiSettingHandler.sendEmptyMessage(5);
                            }
                        });
                        mCancle.setOnClickListener(new OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                quickDia.dismiss();
                                // 状态恢复可查询
                                CommonVariables.gIsSettingPrinterWifi = false;
                            }
                        });

                    }
                    else
                    {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"不弹出'正在给打印机配网，请输入对应Wi-Fi密码'提示框(提示框已弹出--->gIsShowDialog:false)");
                    }
                    break;
                // Confirms moving the printer from gPrinterConnectedSSID to mWifiSSIDName. Cancel
                // releases the setting flag.
                case 7:
                    // 弹框3：
                    new AlertDialog.Builder(ActivityFuncPrint.this)
                            .setMessage(getString(R.string.msg_setting_case4_content_1) + CommonVariables.gPrinterConnectedSSID
                                    + getString(R.string.msg_setting_case4_content_2)
                                    + getString(R.string.msg_setting_case7_content_1) + mWifiSSIDName
                                    + getString(R.string.msg_setting_case4_content_2) + getString(R.string.msg_setting_case7_content_2))
                            .setNegativeButton(R.string.cancel_btn, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    // 状态恢复可查询
                                    CommonVariables.gIsSettingPrinterWifi = false;
                                }
                            })
                            .setPositiveButton(getString(R.string.msg_sure), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    // 判断此手机连接的wifi是否有密码
                                    if (mConnectedWifiHasPassword) {
                                        wifiSettingHandler.sendEmptyMessage(6);
                                    } else {
                                        //没有密码，直接配网，并弹出正在配网提示框
                                        new httpPostThread().start();
                                        wifiSettingHandler.sendEmptyMessage(5);
                                    }
                                }
                            }).setCancelable(false).create().show();
                    break;
                // Configuration failed. The wait dialog is closed first so only the failure dialog
                // remains.
                case 8://连接失败提示框
                    if (dialog4 != null)
                        dialog4.dismiss();
                    // 配网失败弹框
                    View view5 = LayoutInflater.from(ActivityFuncPrint.this).inflate(R.layout.seting_printer_to_wifi_fail_dia, null);
                    TextView tv5 = (TextView) view5.findViewById(R.id.printer_to_wifi_fail_dia_tips1);
                    TextView tv6 = (TextView) view5.findViewById(R.id.printer_to_wifi_fail_dia_tips2);
                    Button btn2 = (Button) view5.findViewById(R.id.printer_to_wifi_fail_dia_cancle_btn);
                    Button btn3 = (Button) view5.findViewById(R.id.printer_to_wifi_fail_dia_redo_btn);
                    final Dialog wifiFailedDia = new AlertDialog.Builder(ActivityFuncPrint.this).setCancelable(false).setView(view5).create();
                    wifiFailedDia.show();

                    tv5.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    tv6.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    btn2.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            //状态恢复可查询
                            wifiFailedDia.cancel();
                            CommonVariables.gIsSettingPrinterWifi = false;
                        }
                    });
                    // Unlike the retry in message 2, this one also starts
                    // checkPrinterConnectedThread to watch whether the printer joins.
                    btn3.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            wifiFailedDia.cancel();
                            setConnectWIFIClose(false);
                            setConnectWIFIResult(false);
                            CommonVariables.qRCodeWifiSSIDSuccess = 0;
                            wifiSettingHandler.sendEmptyMessage(3);
                            CommonVariables.gCurrentSSID = CommonFunction.filterString(CommonVariables.qRCodeWifiSSID);
                            mIxteMexDevicesPresenter.wifiConnect(CommonVariables.qRCodeWifiSSID,CommonVariables.qRCodeWifiPassword);
                            new connectWIFIThread().start();
                            new checkPrinterConnectedThread().start();
                        }
                    });
                    break;
                // Only request code 1 closes the connecting dialog here.
                case 9:
                    if (mRequestCode == 1) {
                        if (mQRWifidirectDialog != null) {
                            mQRWifidirectDialog.cancel();
                            CommonVariables.gIsShowQRWifidirectDialog = false;
                        }
                    }
                    AlertDialog.Builder alert = new AlertDialog.Builder(ActivityFuncPrint.this);
                    View view1 = LayoutInflater.from(ActivityFuncPrint.this).inflate(R.layout.setting_printer_to_wifi_same_fail_dia, null);
                    TextView tvSetting = (TextView) view1.findViewById(R.id.go_to_setting);
                    ImageView tipArrow = (ImageView) view1.findViewById(R.id.tip_arrow);
                    alert.setView(view1)
                            .setNegativeButton(R.string.cancel_btn, new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    // 状态恢复可查询
                                    CommonVariables.gIsSettingPrinterWifi = false;
                                }
                            }).setCancelable(false)
                            .setPositiveButton(R.string.msg_redo,
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.cancel();
                                            // With any other request code this button only closes
                                            // the dialog and leaves gIsSettingPrinterWifi set.
                                            if (mRequestCode == 1) {
                                                setConnectWIFIClose(false);
                                                setConnectWIFIResult(false);
                                                CommonVariables.qRCodeWifiSSIDSuccess = 0;
                                                wifiSettingHandler.sendEmptyMessage(3);
                                                // The target name is reset to the phone's current
                                                // SSID, not the QR-code one.
                                                mWifiSSIDName = CommonFunction.filterString(CommonVariables.gSystemCurrentSSID);//处理SSID名称含有\"
                                                CommonVariables.gCurrentSSID = CommonFunction.filterString(CommonVariables.qRCodeWifiSSID);
                                                mIxteMexDevicesPresenter.wifiConnect(CommonVariables.qRCodeWifiSSID,CommonVariables.qRCodeWifiPassword);
                                                new connectWIFIThread().start();
                                                Log.i("HttpUtil", "进入判断打印机是否连接成功 ");
                                                new checkPrinterConnectedThread().start();
                                            }
                                        }
                                    })
                            .create().show();
                    tvSetting.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    tvSetting.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            Intent wifiSettingAct = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
                            startActivity(wifiSettingAct);
                        }
                    });
                    tipArrow.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            Intent wifiSettingAct = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
                            startActivity(wifiSettingAct);
                        }
                    });
                    break;
                // Same input dialog as message 6, but it uses built-in dialog buttons and
                // registers no text watchers.
                case 13://扫一扫配网，输入Wi-Fi密码提示框
                    if (!CommonVariables.gIsShowDialog)
                    {
                        //标记弹出输入Wi-Fi密码框
                        CommonVariables.gIsShowDialog = true;
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"弹出'正在给打印机配网，请输入对应Wi-Fi密码'提示框(扫一扫配网)(提示框未弹出--->gIsShowDialog:false)");
                        if (dialog4 != null)
                            dialog4.dismiss();
                        View view = LayoutInflater.from(ActivityFuncPrint.this).inflate(R.layout.setting_wifi_dialog, null);
                        mWifiSSID = (EditText) view.findViewById(R.id.mwifi_name);
                        mWifiPass = (EditText) view.findViewById(R.id.editText_pwd);
                        mWifiCheck = (CheckBox) view.findViewById(R.id.wifi_checkbox);
                        // 设置mWifiPass获取焦点
                        mWifiPass.requestFocus();
                        // 监听checkBox是否被点击
                        mWifiCheck.setOnClickListener(new OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                if (mWifiCheck.isChecked()) {
                                    mWifiPass.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                                    // 切换后将EditText光标置于末尾
                                    mWifiPass.setSelection(mWifiPass.getText().toString().length());
                                } else {
                                    mWifiPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                                    // 切换后将EditText光标置于末尾
                                    mWifiPass.setSelection(mWifiPass.getText().toString().length());
                                }
                            }
                        });
                        mWifiSSID.setText(mWifiSSIDName);
                        new AlertDialog.Builder(ActivityFuncPrint.this).setView(view).setCancelable(false)
                                .setPositiveButton(getString(R.string.msg_go_on), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // SSID未修改时等待后直接弹出配网完成提示框
                                        if (mWifiSSIDName.equals(mWifiSSID.getText().toString())) {
                                            wifiSettingHandler.sendEmptyMessage(5);
                                            new SleepThread().start();
                                        } else {
                                            // An edited SSID is stored first, so the post thread
                                            // and the later message 4 use the new name.
                                            mWifiSSIDName = mWifiSSID.getText().toString();
                                            new httpPostThread().start();
                                            wifiSettingHandler.sendEmptyMessage(5);
                                        }
                                    }
                                })
                                .setNegativeButton(getString(R.string.cancelScan_Title_Btn), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // 状态恢复可查询
                                        CommonVariables.gIsSettingPrinterWifi = false;
                                    }
                                }).create().show();
                    }
                    else
                    {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"不弹出'正在给打印机配网，请输入对应Wi-Fi密码'提示框(提示框已弹出--->gIsShowDialog:false)");
                    }
                    break;

                // Codes 10 to 12, and any others, are ignored.
                default:
                    break;
            }
        }
    }

}
