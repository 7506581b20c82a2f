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

// The message handler and the sleep thread that drive the printer Wi-Fi setup dialogs
// and the connection checks.
public class ActivityFuncScan extends AppCompatActivity implements IMainActivity {
    private boolean mConnectedWifiHasPassword;
    TextView mGoOn;
    private ImageView mPrinterStatusImageView;
    AlertDialog mQRWifidirectDialog;
    private CheckBox mWifiCheck;
    private EditText mWifiPass;
    private EditText mWifiSSID;
    private String mWifiSSIDName;
    private String passStr;
    private int mRequestCode;
    private IxteMexDevicesPresenter mIxteMexDevicesPresenter;
    public HanderNew handler;
    public UpdateUIHandler updateUIHandler;

    //等待3秒后发送配网成功通知
    public class SleepThread extends Thread {
        @Override
        public void run() {
            super.run();
            try {
                // Runs off the UI thread and only posts message 4, so the success dialogs are
                // still built on the handler's looper. If the thread is interrupted during the
                // 3000 ms wait, message 4 is never sent.
                sleep(3000L);
                handler.sendEmptyMessage(4);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //定义一个UI信息更新的Hander类
    public class HanderNew extends Handler {
        /**
         * Holds the waiting dialog from message 5. Messages 4, 6, 8 and 13 dismiss it. A second
         * message 5 replaces the reference, so only the latest waiting dialog can be dismissed.
         */
        AlertDialog dialog4;

        @Override
        public void handleMessage(Message msg){
            super.handleMessage(msg);
            switch (msg.what)
            {


                // Expects message 3 to have created mQRWifidirectDialog first. Unlike messages 4
                // and 9, this case has no null check.
                case 1://正在连接提示框消除
                    //取消显示
                    mQRWifidirectDialog.dismiss();
                    // 标记是否打开'提示框正在连接'，是否打开'提示框'
                    CommonVariables.gIsShowQRWifidirectDialog = false;
                    // Only request code 0 ends the setup here. With code 1 the setup flag stays
                    // set until a later message or button clears it.
                    if( mRequestCode == 0 ){
                        //结束配网标记
                        CommonVariables.gIsSettingPrinterWifi = false;
                    }
                    //更新打印机连接Icon
                    if( CommonVariables.gAPPCurrentUsePrinterConnectStatus ){
                        //设置打印机连接状态
                        setPrinterStatus(2);
                        //更新打印机连接Icon
                        mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);
                        //设置打印机名字(已连接)
                        setPrinterName();

                    }else{
                        //通知界面更新
                        updateUIHandler.sendEmptyMessage(0);
                    }
                    break;
                case 2://连接WIFI失败提示框
                    //标记扫二维码结果为失败
                    CommonVariables.qRCodeWifiSSIDSuccess = 2;
                    //取消"正在连接提示框"
                    mQRWifidirectDialog.dismiss();
                    CommonVariables.gIsShowQRWifidirectDialog = false;
                    CommonVariables.gConnectedToast = false;
                    //显示连接WIFI失败提示框
                    View myView = LayoutInflater.from(ActivityFuncScan.this).inflate(R.layout.connect_ap_fail_dialog, null);
                    Button settings_cancel_btn = (Button)myView.findViewById(R.id.popup_window_cancel_btn);
                    TextView settings_content = (TextView)myView.findViewById(R.id.textView0);
                    TextView settings_content2 = (TextView)myView.findViewById(R.id.textView00);
                    Button settings_btn = (Button)myView.findViewById(R.id.popup_window_connect_btn);
                    // The SSID that failed is shown in parentheses on its own line below the
                    // message.
                    settings_content.setText(getString(R.string.setting_wifi_connect_ap_fail) + "\n("+CommonVariables.qRCodeWifiSSID+")");
                    CommonVariables.gConnectedToast = false;

                    // The dialog is not cancelable, so the user has to press cancel or retry. Only
                    // cancel clears gIsSettingPrinterWifi.
                    AlertDialog dialog11 = new AlertDialog.Builder(ActivityFuncScan.this).setView(myView).setCancelable(false).create();
                    dialog11.show();

                    settings_cancel_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog11.cancel();
                            CommonVariables.gIsSettingPrinterWifi = false;
                        }
                    });
                    // Opens the system Wi-Fi settings without closing this dialog, so it is still
                    // there when the user comes back.
                    settings_content2.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            Intent wifiSettingsIntent = new Intent("android.settings.WIFI_SETTINGS");
                            startActivity(wifiSettingsIntent);
                        }
                    });
                    // Retry order matters. The flags and result are reset first. Message 3 is
                    // queued, so the connecting dialog appears after this click returns.
                    // gCurrentSSID is set before wifiConnect and before the thread that waits for
                    // the connection starts.
                    settings_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog11.cancel();
                            setConnectWIFIClose(false);
                            setConnectWIFIResult(false);
                            CommonVariables.qRCodeWifiSSIDSuccess = 0;
                            handler.sendEmptyMessage(3);
                            CommonVariables.gCurrentSSID = CommonFunction.filterString(CommonVariables.qRCodeWifiSSID);
                            mIxteMexDevicesPresenter.wifiConnect(CommonVariables.qRCodeWifiSSID, CommonVariables.qRCodeWifiPassword);
                            new ActivityFuncScan.connectWIFIThread().start();

                        }
                    });

                    break;
                case 3://正在连接提示框
                    // The flag keeps connecting dialogs from stacking. Messages 1, 2, 4 and 9
                    // clear it when they close the dialog.
                    if(!CommonVariables.gIsShowQRWifidirectDialog){
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "未检测到'正在连接提示框'，需要弹出.");
                        CommonVariables.gIsShowQRWifidirectDialog = true;
                        View myView3 = LayoutInflater.from(ActivityFuncScan.this).inflate(R.layout.connect_ap_dialog, null);
                        TextView content = (TextView)myView3.findViewById(R.id.connect_ap_content);
                        content.setText(getString(R.string.activity_printer_list_popup_connecting)+"..."+"\n" + CommonVariables.qRCodeWifiSSID);
                        SimpleDraweeView connect_ap_waiting = (SimpleDraweeView)myView3.findViewById(R.id.connect_ap_waiting);
                        DraweeController controller = Fresco.newDraweeControllerBuilder()
                                .setAutoPlayAnimations(true)
                                .setUri(Uri.parse("res://"+getPackageName()+"/2131230896"))
                                .build();
                        connect_ap_waiting.setController(controller);

                        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityFuncScan.this);
                        builder.setView(myView3).setCancelable(false);
                        mQRWifidirectDialog = builder.create();
                        mQRWifidirectDialog.show();
                    }else{
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "检测到'正在连接提示框'，不需要弹出.");
                    }
                    break;
                case 4:
                    // dialog4 is still null if message 5 has not been handled yet.
                    if( dialog4 != null ){
                        dialog4.dismiss();
                    }
                    if(mQRWifidirectDialog!=null){
                        mQRWifidirectDialog.cancel();
                        CommonVariables.gIsShowQRWifidirectDialog = false;
                    }
                    // 结束配网标记
                    CommonVariables.gIsSettingPrinterWifi = false;
                    // Request code 1 moves the phone back to the network the printer was set up
                    // on, using mWifiSSIDName and passStr. Bonjour status can only be updated when
                    // gBonjourName is known. Without it, the dialog tells the user to reconnect
                    // and search for the printer by hand.
                    if(mRequestCode == 1){
                        CommonFunction.exchangeWifiBeforeStartApp();
                        mIxteMexDevicesPresenter.wifiConnect(mWifiSSIDName,passStr);
                        if(CommonVariables.gBonjourName!=null) {
                            new updateBonjourStatusThread().start();
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(ActivityFuncScan.this);
                            builder.setMessage("您的固件版本不支持自动连接station，请升级固件，点击确定后，需要确认手机连接到之前配网的路由器，然后手动进行搜索打印机操作").setCancelable(false).setPositiveButton(getString(R.string.scan_OK_Title_Btn), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create().show();

                        }
                    }
                    // The success dialog is shown for every request code, after any code 1
                    // handling above.
                    View myView8 = LayoutInflater.from(ActivityFuncScan.this).inflate(R.layout.seting_printer_to_wifi_success_dia, null);
                    TextView timer1 = (TextView) myView8.findViewById(R.id.printer_to_wifi_success_dia_timer);
                    TextView title = (TextView) myView8.findViewById(R.id.printer_to_wifi_success_dia_title);
                    TextView content2 = (TextView) myView8.findViewById(R.id.printer_to_wifi_success_dia_content);
                    Button printer_to_wifi_success_dia_sure = (Button) myView8.findViewById(R.id.printer_to_wifi_success_dia_sure);
                    content2.setText(getString(R.string.msg_setting_case4_content_1) +mWifiSSIDName+ getString(R.string.msg_setting_case4_content_2));

                    AlertDialog.Builder builder = new AlertDialog.Builder(ActivityFuncScan.this);
                    CommonFunction.showTimeCounterDia(builder,timer1,myView8);

                    break;

                // The waiting dialog cannot be cancelled by the user. It closes only through
                // messages 4, 6, 8 or 13.
                case 5:
                    //显示正在配网等待提示框
                    View myView4 = LayoutInflater.from(ActivityFuncScan.this).inflate(R.layout.connect_ap_dialog, null);
                    TextView content6 = (TextView)myView4.findViewById(R.id.connect_ap_content);
                    content6.setText(getString(R.string.msg_setting_case5_content_1) +"\n"
                            + getString(R.string.setting_wifi_tip_content1)+mWifiSSIDName + getString(R.string.setting_wifi_tip_content2));
                    AlertDialog.Builder builder4 = new AlertDialog.Builder(ActivityFuncScan.this);
                    builder4.setView(myView4);
                    builder4.setCancelable(false);
                    dialog4 = builder4.create();
                    dialog4.show();

                    break;
                case 6://弹出框
                    // gIsShowDialog is set here and not cleared by any case in this handler. A
                    // repeated message 6 or 13 only logs until the flag is reset elsewhere.
                    if(!CommonVariables.gIsShowDialog){
                        CommonVariables.gIsShowDialog = true;
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "弹出'正在给打印机配网，请输入对应Wi-Fi密码'提示框(扫一扫配网)(提示框未弹出--->gIsShowDialog:false)");
                        if( dialog4 != null )
                            dialog4.dismiss();
                        final View myView2 = LayoutInflater.from(ActivityFuncScan.this).inflate(R.layout.setting_wifi_dialog, null);
                        mWifiSSID = (EditText) myView2.findViewById(R.id.mwifi_name);
                        mWifiPass = (EditText) myView2.findViewById(R.id.editText_pwd);
                        mWifiCheck = (CheckBox) myView2.findViewById(R.id.wifi_checkbox);
                        mGoOn = (TextView) myView2.findViewById(R.id.go_on);
                        TextView cancle_tv = (TextView) myView2.findViewById(R.id.cancle_tv);

                        // The SSID and password fields share one text-change listener type, so an
                        // edit to either one triggers the same checks.
                        mWifiSSID.addTextChangedListener(new mPassTextTextChange());
                        mWifiPass.addTextChangedListener(new mPassTextTextChange());

                        mWifiPass.requestFocus();
                        mWifiCheck.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mWifiCheck.isChecked()) {
                                    mWifiPass.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                                    // Changing the input type can move the cursor, so it is put
                                    // back at the end of the typed password.
                                    mWifiPass.setSelection(mWifiPass.getText().toString().length());
                                } else {
                                    mWifiPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                                    mWifiPass.setSelection(mWifiPass.getText().toString().length());
                                }
                            }
                        });

                        mWifiSSID.setText(mWifiSSIDName);
                        AlertDialog.Builder builder5 = new AlertDialog.Builder(ActivityFuncScan.this);

                        final Dialog dialog5 = builder5.setView(myView2).setCancelable(false).create();
                        dialog5.show();
                        mGoOn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog5.dismiss();
                                // The SSID is read when the button is clicked, so any edit the
                                // user made is used. The post thread starts before message 5 is
                                // queued.
                                mWifiSSIDName = mWifiSSID.getText().toString();
                                new httpPostThread().start();
                                handler.sendEmptyMessage(5);

                            }
                        });
                        cancle_tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog5.dismiss();
                                CommonVariables.gIsSettingPrinterWifi = false;
                            }
                        });
                    }else{
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "不弹出'正在给打印机配网，请输入对应Wi-Fi密码'提示框(提示框已弹出--->gIsShowDialog:false)");
                    }

                    break;
                case 7:
                    //设置打印机连接至该WIFI
                    AlertDialog.Builder builder3 = new AlertDialog.Builder(ActivityFuncScan.this);
                    // The message names the printer's current network, gPrinterConnectedSSID,
                    // first and the target network, mWifiSSIDName, second.
                    builder3.setMessage(getString(R.string.msg_setting_case4_content_1)+CommonVariables.gPrinterConnectedSSID+getString(R.string.msg_setting_case4_content_2)+getString(R.string.msg_setting_case7_content_1)+ mWifiSSIDName+getString(R.string.msg_setting_case4_content_2)+getString(R.string.msg_setting_case7_content_2)).setNegativeButton(R.string.cancel_btn,new DialogInterface.OnClickListener(){
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //点击取消，结束配网
                            dialog.cancel();
                            CommonVariables.gIsSettingPrinterWifi = false;
                        }
                    }).setPositiveButton(getString(R.string.msg_sure),new DialogInterface.OnClickListener(){
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //点击确认，WIFI有密码则弹出密码框，否则直接配网
                            dialog.cancel();
                            // A network with a password goes through the password dialog (message
                            // 6). An open network is set up at once, with the waiting dialog
                            // shown.
                            if(mConnectedWifiHasPassword){
                                handler.sendEmptyMessage(6);
                            }else{
                                new ActivityFuncScan.httpPostThread().start();
                                handler.sendEmptyMessage(5);
                            }
                        }
                    }).setCancelable(false).create().show();
                    break;
                case 8:
                    if( dialog4 != null )
                        dialog4.dismiss();
                    View wifiERRORView = LayoutInflater.from(ActivityFuncScan.this).inflate(R.layout.seting_printer_to_wifi_fail_dia,null);
                    TextView seting_printer_to_wifi_fail_dia_tips1 = (TextView)wifiERRORView.findViewById(R.id.printer_to_wifi_fail_dia_tips1);
                    TextView seting_printer_to_wifi_fail_dia_tips2 = (TextView)wifiERRORView.findViewById(R.id.printer_to_wifi_fail_dia_tips2);
                    Button seting_printer_to_wifi_cancle_btn = (Button)wifiERRORView.findViewById(R.id.printer_to_wifi_fail_dia_cancle_btn);
                    Button seting_printer_to_wifi_redo_btn = (Button)wifiERRORView.findViewById(R.id.printer_to_wifi_fail_dia_redo_btn);
                    final Dialog dialog8 = new AlertDialog.Builder(ActivityFuncScan.this).setCancelable(false).setView(wifiERRORView).create();
                    dialog8.show();
                    // setFlags replaces the whole paint flag set, so underline becomes the only
                    // flag on these two text views.
                    seting_printer_to_wifi_fail_dia_tips1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    seting_printer_to_wifi_fail_dia_tips2.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    seting_printer_to_wifi_cancle_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog8.cancel();
                            CommonVariables.gIsSettingPrinterWifi = false;
                        }
                    });

                    // Unlike the retry in message 2, this retry also starts
                    // checkPrinterConnectedThread next to connectWIFIThread.
                    seting_printer_to_wifi_redo_btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog8.cancel();
                            setConnectWIFIClose(false);
                            setConnectWIFIResult(false);
                            CommonVariables.qRCodeWifiSSIDSuccess = 0;
                            handler.sendEmptyMessage(3);
                            CommonVariables.gCurrentSSID = CommonFunction.filterString(CommonVariables.qRCodeWifiSSID);
                            mIxteMexDevicesPresenter.wifiConnect(CommonVariables.qRCodeWifiSSID, CommonVariables.qRCodeWifiPassword);
                            new ActivityFuncScan.connectWIFIThread().start();
                            new ActivityFuncScan.checkPrinterConnectedThread().start();
                        }
                    });
                    break;
                case 9:
                    // The connecting dialog is cancelled only for request code 1. For other codes
                    // it stays as it is.
                    if(mRequestCode==1 && mQRWifidirectDialog!=null){
                        mQRWifidirectDialog.cancel();
                        CommonVariables.gIsShowQRWifidirectDialog = false;
                    }
                    AlertDialog.Builder builder2 = new AlertDialog.Builder(ActivityFuncScan.this);
                    View view0 = LayoutInflater.from(ActivityFuncScan.this).inflate(R.layout.setting_printer_to_wifi_same_fail_dia, null);

                    TextView go_to_setting = (TextView) view0.findViewById(R.id.go_to_setting);
                    ImageView tip_arrow = (ImageView) view0.findViewById(R.id.tip_arrow);
                    builder2.setView(view0).setNegativeButton(R.string.cancel_btn,new DialogInterface.OnClickListener(){
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            CommonVariables.gIsSettingPrinterWifi = false;
                        }
                    }).setCancelable(false).setPositiveButton(R.string.msg_redo,new DialogInterface.OnClickListener(){
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            // Redo acts only for request code 1. For other codes the dialog just
                            // closes and gIsSettingPrinterWifi stays set. mWifiSSIDName is taken
                            // from the phone's current network before the switch back to the
                            // printer network.
                            if(mRequestCode==1){
                                setConnectWIFIClose(false);
                                setConnectWIFIResult(false);
                                CommonVariables.qRCodeWifiSSIDSuccess = 0;
                                handler.sendEmptyMessage(3);
                                mWifiSSIDName = CommonFunction.filterString(CommonVariables.gSystemCurrentSSID);
                                CommonVariables.gCurrentSSID = CommonFunction.filterString(CommonVariables.qRCodeWifiSSID);
                                mIxteMexDevicesPresenter.wifiConnect(CommonVariables.qRCodeWifiSSID, CommonVariables.qRCodeWifiPassword);
                                new ActivityFuncScan.connectWIFIThread().start();
                                Log.i("HttpUtil","进入判断打印机是否连接成功 ");
                                new ActivityFuncScan.checkPrinterConnectedThread().start();
                            }
                        }
                    }).create().show();
                    go_to_setting.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    go_to_setting.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent wifiSettingsIntent = new Intent("android.settings.WIFI_SETTINGS");
                            startActivity(wifiSettingsIntent);
                        }
                    });
                    tip_arrow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent wifiSettingsIntent = new Intent("android.settings.WIFI_SETTINGS");
                            startActivity(wifiSettingsIntent);
                        }
                    });
                    break;
                // Same password dialog as message 6, but it uses builder buttons and can skip the
                // request to the printer.
                case 13:
                    //输入Wi-Fi密码提示框
                    if(!CommonVariables.gIsShowDialog){
                        CommonVariables.gIsShowDialog = true;
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "弹出'正在给打印机配网，请输入对应Wi-Fi密码'提示框(扫一扫配网)(提示框未弹出--->gIsShowDialog:false)");
                        if( dialog4 != null )
                            dialog4.dismiss();
                        View passwordView = LayoutInflater.from(ActivityFuncScan.this).inflate(R.layout.setting_wifi_dialog, null);
                        mWifiSSID = (EditText) passwordView.findViewById(R.id.mwifi_name);
                        mWifiPass = (EditText) passwordView.findViewById(R.id.editText_pwd);
                        mWifiCheck = (CheckBox) passwordView.findViewById(R.id.wifi_checkbox);
                        mWifiPass.requestFocus();
                        mWifiCheck.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mWifiCheck.isChecked()) {
                                    mWifiPass.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                                    mWifiPass.setSelection(mWifiPass.getText().toString().length());
                                } else {
                                    mWifiPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                                    mWifiPass.setSelection(mWifiPass.getText().toString().length());
                                }
                            }
                        });

                        mWifiSSID.setText(mWifiSSIDName);
                        AlertDialog.Builder builder41 = new AlertDialog.Builder(ActivityFuncScan.this);
                        Dialog dialog41 = builder41.setView(passwordView).setCancelable(false)
                                .setPositiveButton(getString(R.string.msg_go_on), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // mWifiSSIDName must not be null here. An unchanged SSID
                                        // only waits on SleepThread for message 4, while a changed
                                        // one sends a new request to the printer.
                                        if (mWifiSSIDName.equals(mWifiSSID.getText().toString())) {
                                            handler.sendEmptyMessage(5);
                                            SleepThread sleepThread = new SleepThread();
                                            sleepThread.start();
                                        } else {
                                            mWifiSSIDName = mWifiSSID.getText().toString();
                                            new ActivityFuncScan.httpPostThread().start();
                                            handler.sendEmptyMessage(5);
                                        }
                                    }
                                }).setNegativeButton(getString(R.string.cancelScan_Title_Btn), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        CommonVariables.gIsSettingPrinterWifi = false;
                                    }
                                }).create();

                        dialog41.show();
                    }else{
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "不弹出'正在给打印机配网，请输入对应Wi-Fi密码'提示框(提示框已弹出--->gIsShowDialog:false)");
                    }
                    break;
                // Codes 10 to 12 and any other value fall through with no effect.
                default:
                    break;
            }



        }
    }


}
