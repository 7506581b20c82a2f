package com.pt.mobileapp.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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

/**
 * Hosts the printer Wi-Fi setup dialogs. Each step is a message code sent to wifiSettingHandler,
 * so every dialog is built on the handler's thread, even when a background thread moves the flow
 * on.
 */
public class ActivityScanImageFileListView extends AppCompatActivity implements IMainActivity {

    private ImageView     mPrinterStatusImageView;
    AlertDialog mQRWifidirectDialog;

    /**
     * The network the printer is being set up to join. It pre-fills the name field in cases 6 and
     * 13 and appears in the texts of cases 4, 5 and 7, so it must be updated before those messages
     * are handled.
     */
    private String mWifiSSIDName = "";// WIFI SSID
    private String passStr = "";
    /**
     * Only 0 and 1 are tested. The default -1 matches neither, so the request-code branches in
     * cases 1, 4 and 9 are skipped until a real code is set.
     */
    private int mRequestCode = -1;
    private IxteMexDevicesPresenter mIxteMexDevicesPresenterQR = null;

    /**
     * WIFI 密码
     */
    private EditText mWifiPass;
    /**
     * WIFI名称
     */
    private EditText mWifiSSID;
    /**
     * check开关
     */
    private CheckBox mWifiCheck;
    /**
     * "go on" dialog 的go on按钮
     */
    TextView mGoOn;

    /**
     * WIFI是否有密码
     */
    private boolean mConnectedWifiHasPassword;

    /**
     * The no-argument Handler binds to the Looper of the thread that builds it. The activity is
     * built on the main thread, so all cases below run on the UI thread and may touch views.
     */
    public HanderNew wifiSettingHandler = new HanderNew();

    /**
     * Message codes: 1 connected to the printer network, 2 failed to join it, 3 show the
     * connecting dialog, 4 setup finished, 5 show the setup waiting dialog, 6 and 13 ask for the
     * Wi-Fi password, 7 confirm the target network, 8 setup failed, 9 retry-or-settings dialog.
     * Any other code is ignored.
     */
    public class HanderNew extends Handler {

        // 配网等待框
        AlertDialog dialog4;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case 1:
                    // Expects case 3 to have created mQRWifidirectDialog already, since it is
                    // dismissed here without a null check.
                    mQRWifidirectDialog.dismiss();
                    CommonVariables.gIsShowQRWifidirectDialog = false;

                    // Only request code 0 ends the setup flow here. For any other code the flag
                    // keeps its value, because setup goes on after the printer network is joined.
                    CommonVariables.gIsSettingPrinterWifi = mRequestCode == 0 ? false : CommonVariables.gIsSettingPrinterWifi;

                    if (CommonVariables.gAPPCurrentUsePrinterConnectStatus) {

                        setPrinterStatus(2);
                        mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);

                        setPrinterName();
                    } else {
                        // When not connected, the status refresh is left to updateUIHandler,
                        // message 0.
                        updateUIHandler.sendEmptyMessage(0);
                    }

                    break;

                case 2: { // 连接打印机wifi失败
                    // Records the failed join. The reconnect button resets this to 0 before trying
                    // again.
                    CommonVariables.qRCodeWifiSSIDSuccess = 2;
                    mQRWifidirectDialog.dismiss();
                    CommonVariables.gIsShowQRWifidirectDialog = false;
                    CommonVariables.gConnectedToast = false;

                    LayoutInflater inflater = LayoutInflater.from(ActivityScanImageFileListView.this);
                    View dialogView = inflater.inflate(R.layout.connect_ap_fail_dialog, null);
                    // 返回按钮
                    Button returnAddPrinter = (Button) dialogView.findViewById(R.id.popup_window_cancel_btn);
                    // 主标题
                    TextView titleAddPrinter = (TextView) dialogView.findViewById(R.id.textView0);
                    // 副标题 (Wi-Fi settings)
                    TextView WifiSettings = (TextView) dialogView.findViewById(R.id.textView00);
                    // 重连按钮
                    Button reConnect = (Button) dialogView.findViewById(R.id.popup_window_connect_btn);

                    // 主标题 (连接AP失败) + 当前Wi-Fi名称
                    titleAddPrinter.setText(ActivityScanImageFileListView.this.getString(R.string.setting_wifi_connect_ap_fail) + "\n" + "(" + "" + CommonVariables.qRCodeWifiSSID + ")");
                    CommonVariables.gConnectedToast = false;

                    // Not cancelable, so only the buttons below can close it. Each button must
                    // leave the setup flags in a consistent state itself.
                    final Dialog connectFailDialog = new AlertDialog.Builder(ActivityScanImageFileListView.this).setView(dialogView).setCancelable(false).create();
                    connectFailDialog.show();

                    // 返回按钮 (取消)
                    returnAddPrinter.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            connectFailDialog.cancel();
                            // Giving up here ends the whole setup flow, not just this dialog.
                            CommonVariables.gIsSettingPrinterWifi = false;
                        }
                    });

                    // 副标题 (Wi-Fi settings)
                    WifiSettings.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                            startActivity(intent);
                        }
                    });

                    // 重连按钮 (连接)
                    reConnect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Order matters. The result flags are reset and the connecting dialog
                            // is queued first, then the join is started and connectWIFIThread
                            // polls for its outcome. Message 3 is handled only after this click
                            // returns.
                            connectFailDialog.cancel();
                            setConnectWIFIClose(false);
                            setConnectWIFIResult(false);
                            CommonVariables.qRCodeWifiSSIDSuccess = 0;
                            wifiSettingHandler.sendEmptyMessage(3);
                            // gCurrentSSID is set to the filtered name before connectWIFIThread
                            // starts.
                            CommonVariables.gCurrentSSID = CommonFunction.filterString(CommonVariables.qRCodeWifiSSID);
                            // wifi连接
                            mIxteMexDevicesPresenterQR.wifiConnect(CommonVariables.qRCodeWifiSSID, CommonVariables.qRCodeWifiPassword);
                            new connectWIFIThread().start();
                        }
                    });
                    break;
                }

                case 3:
                    // gIsShowQRWifidirectDialog keeps a single connecting dialog on screen. Cases
                    // 1, 2, 4 and 9 clear it when they close the dialog, so any new path that
                    // closes it must clear it too, or this dialog never shows again.
                    if (!CommonVariables.gIsShowQRWifidirectDialog) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "未检测到'正在连接提示框'，需要弹出.");
                        CommonVariables.gIsShowQRWifidirectDialog = true;
                        LayoutInflater inflater2 = LayoutInflater.from(ActivityScanImageFileListView.this);
                        View dialogView2 = inflater2.inflate(R.layout.connect_ap_dialog, null);
                        TextView titleText = (TextView) dialogView2.findViewById(R.id.connect_ap_content);

                        // 显示 "正在连接..." + Wi-Fi名称
                        titleText.setText(ActivityScanImageFileListView.this.getString(R.string.activity_printer_list_popup_connecting) + "..." + "\n" + CommonVariables.qRCodeWifiSSID);
                        SimpleDraweeView gif = (SimpleDraweeView) dialogView2.findViewById(R.id.connect_ap_waiting);

                        // 旋转动画
                        Uri uri = Uri.parse("res://" + getPackageName() + "/2131230896");
                        DraweeController controller = Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true).setUri
                                (
                                        uri
                                ).build();
                        gif.setController(controller);
                        // 设置参数
                        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityScanImageFileListView.this);
                        builder.setView(dialogView2).setCancelable(false);
                        mQRWifidirectDialog = builder.create();
                        mQRWifidirectDialog.show();
                    } else {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "检测到'正在连接提示框'，不需要弹出.");
                    }
                    break;

                // 配网完成: 关闭等待框, Station 配网时重新连接 WIFI, 并显示配网成功提示框
                case 4: {
                    // dialog4 exists only once case 5 has run, and case 4 can also arrive without
                    // it (through SleepThread or the background threads).
                    if (dialog4 != null){
                        dialog4.dismiss();
                    }

                    // Case 4 can arrive without case 3 having shown the connecting dialog, hence
                    // the null check.
                    if (mQRWifidirectDialog != null) {
                        mQRWifidirectDialog.cancel();
                        CommonVariables.gIsShowQRWifidirectDialog = false;
                    }

                    // The setup is over whatever the request code, so the flag is cleared before
                    // any follow-up dialog.
                    CommonVariables.gIsSettingPrinterWifi = false;

                    // Request code 1: the phone rejoins the network chosen for the printer.
                    // exchangeWifiBeforeStartApp runs before wifiConnect.
                    if (mRequestCode == 1) {
                        CommonFunction.exchangeWifiBeforeStartApp();

                        // wifi连接
                        mIxteMexDevicesPresenterQR.wifiConnect(mWifiSSIDName, passStr);
                        // If gBonjourName is set, updateBonjourStatusThread follows up. If it is
                        // null, a notice tells the user to check that the phone is back on the
                        // router and to search for the printer by hand.
                        if (CommonVariables.gBonjourName != null){
                            new updateBonjourStatusThread().start();
                        }

                        else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(ActivityScanImageFileListView.this);  //先得到构造器
                            builder.setMessage("您的固件版本不支持自动连接station，请升级固件，点击确定后，需要确认手机连接到之前配网的路由器，然后手动进行搜索打印机操作");
                            //设置不可以取消
                            //设置确定按钮
                            builder.setCancelable(false).setPositiveButton(getString(R.string.scan_OK_Title_Btn),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            //关闭dialog
                                            dialog.dismiss();
                                        }
                                    });

                            AlertDialog dialog = builder.create(); //创建提示框

                            dialog.show();
                        }
                    }


                    // The success dialog is built for every request code, after the station branch
                    // above.
                    LayoutInflater inflater = LayoutInflater.from(ActivityScanImageFileListView.this);
                    View dialogView = inflater.inflate(R.layout.seting_printer_to_wifi_success_dia, null);

                    TextView timer = (TextView) dialogView.findViewById(R.id.printer_to_wifi_success_dia_timer);
                    TextView title = (TextView) dialogView.findViewById(R.id.printer_to_wifi_success_dia_title);
                    TextView content = (TextView) dialogView.findViewById(R.id.printer_to_wifi_success_dia_content);
                    Button sure = (Button) dialogView.findViewById(R.id.printer_to_wifi_success_dia_sure);

                    content.setText(getString(R.string.msg_setting_case4_content_1) + mWifiSSIDName + getString(R.string.msg_setting_case4_content_2));
                    AlertDialog.Builder builder4 = new AlertDialog.Builder(ActivityScanImageFileListView.this);
                    CommonFunction.showTimeCounterDia(builder4, timer, dialogView);

                    break;
                }
                // 配网等待框 dialog4 弹出
                case 5: {
                    LayoutInflater inflater3 = LayoutInflater.from(ActivityScanImageFileListView.this);
                    View layout4 = inflater3.inflate(R.layout.connect_ap_dialog, null);
                    TextView tv = (TextView) layout4.findViewById(R.id.connect_ap_content);
                    tv.setText(getString(R.string.msg_setting_case5_content_1) + "\n" + getString(R.string.setting_wifi_tip_content1) + mWifiSSIDName + getString(R.string.setting_wifi_tip_content2));
                    /* 创建一个AlertDialog.Builder参数为Context */
                    AlertDialog.Builder builder3 = new AlertDialog.Builder(ActivityScanImageFileListView.this);
                    builder3.setView(layout4);
                    builder3.setCancelable(false);
                    /* 创建对话框 */
                    dialog4 = builder3.create();
                    dialog4.show();
                    break;
                }

                // 为避免多次弹出,在此处进行gIsShowDialog检查
                // 表示配网等待框还未弹出,则进行下一步操作(弹出提示框)
                case 6:
                    // gIsShowDialog is shared with case 13. Once it is set, a repeated 6 or 13
                    // only logs and shows nothing.
                    if (!CommonVariables.gIsShowDialog) {
                        CommonVariables.gIsShowDialog = true;
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "弹出'正在给打印机配网，请输入对应Wi-Fi密码'提示框(扫一扫配网)(提示框未弹出--->gIsShowDialog:false)");
                        // The password dialog replaces the waiting dialog, if one is open.
                        if (dialog4 != null) {
                            dialog4.dismiss();
                        }
                        LayoutInflater factory1 = LayoutInflater.from(ActivityScanImageFileListView.this);
                        final View textEntryView1 = factory1.inflate(R.layout.setting_wifi_dialog, null);

                        // wifi名称(editText)
                        mWifiSSID = (EditText) textEntryView1.findViewById(R.id.mwifi_name);
                        // wifi密码(editText)
                        mWifiPass = (EditText) textEntryView1.findViewById(R.id.editText_pwd);
                        // check开关
                        mWifiCheck = (CheckBox) textEntryView1.findViewById(R.id.wifi_checkbox);
                        // "go on"按钮
                        mGoOn = (TextView) textEntryView1.findViewById(R.id.go_on);
                        // 取消
                        TextView mCancle = (TextView) textEntryView1.findViewById(R.id.cancle_tv);
                        // wifi名称监听事件
                        mWifiSSID.addTextChangedListener(new mPassTextTextChange());
                        // wifi密码监听事件
                        mWifiPass.addTextChangedListener(new mPassTextTextChange());

                        // The network name is filled in at the setText below, so focus goes
                        // straight to the password.
                        mWifiPass.requestFocus();

                        mWifiCheck.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mWifiCheck.isChecked()) {
                                    // Switching between visible and hidden input. The cursor is
                                    // moved back to the end of the text after each input-type
                                    // change.
                                    mWifiPass.setInputType(EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                                    mWifiPass.setSelection(mWifiPass.getText().toString().length());
                                } else {
                                    mWifiPass.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);
                                    mWifiPass.setSelection(mWifiPass.getText().toString().length());
                                }
                            }
                        });

                        mWifiSSID.setText(mWifiSSIDName);
                        // 创建对话框
                        final Dialog wifiDialog = new AlertDialog.Builder(ActivityScanImageFileListView.this).setView(textEntryView1).setCancelable(false).create();
                        wifiDialog.show();

                        // go on
                        mGoOn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                wifiDialog.dismiss();
                                // mWifiSSIDName is updated before httpPostThread starts and before
                                // message 5 builds its waiting text from it.
                                mWifiSSIDName = mWifiSSID.getText().toString();
                                new httpPostThread().start();
                                wifiSettingHandler.sendEmptyMessage(5);
                            }
                        });

                        // 取消
                        mCancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancelling the password entry ends the setup flow.
                                wifiDialog.dismiss();
                                CommonVariables.gIsSettingPrinterWifi = false;
                            }
                        });
                    }
                    else {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "不弹出'正在给打印机配网，请输入对应Wi-Fi密码'提示框(提示框已弹出--->gIsShowDialog:false)");
                    }
                    break;

                // Confirms moving the printer from gPrinterConnectedSSID to mWifiSSIDName. On
                // confirm, a network with a password goes to password entry (6). A network without
                // one posts the settings at once and shows the waiting dialog (5).
                case 7: {
                    AlertDialog.Builder builder5 = new AlertDialog.Builder(ActivityScanImageFileListView.this);
                    builder5.setMessage( getString(R.string.msg_setting_case4_content_1)
                            + CommonVariables.gPrinterConnectedSSID
                            + getString(R.string.msg_setting_case4_content_2)
                            + getString(R.string.msg_setting_case7_content_1)
                            + mWifiSSIDName
                            + getString(R.string.msg_setting_case4_content_2)
                            + getString(R.string.msg_setting_case7_content_2))
                            .setNegativeButton(R.string.cancel_btn, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    // Declining ends the setup flow.
                                    CommonVariables.gIsSettingPrinterWifi = false;
                                }
                            }).setPositiveButton(getString(R.string.msg_sure),new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            dialog.cancel();
                            if (mConnectedWifiHasPassword) {
                                wifiSettingHandler.sendEmptyMessage(6);
                            } else {
                                new httpPostThread().start();
                                wifiSettingHandler.sendEmptyMessage(5);
                            }
                        }
                    }).setCancelable(false).create().show();// false -> 点击外部不弹出
                    break;
                }

                // 配网失败提示框
                case 8: {
                    // Closes the waiting dialog before the failure dialog is shown.
                    if (dialog4 != null) {
                        dialog4.dismiss();
                    }

                    LayoutInflater inflater2 = LayoutInflater.from(ActivityScanImageFileListView.this);
                    View dialogView2 = inflater2.inflate(R.layout.seting_printer_to_wifi_fail_dia, null);

                    TextView tips1 = (TextView) dialogView2.findViewById(R.id.printer_to_wifi_fail_dia_tips1);
                    TextView tips2 = (TextView) dialogView2.findViewById(R.id.printer_to_wifi_fail_dia_tips2);
                    Button cancel = (Button) dialogView2.findViewById(R.id.printer_to_wifi_fail_dia_cancle_btn);
                    Button redo = (Button) dialogView2.findViewById(R.id.printer_to_wifi_fail_dia_redo_btn);

                    /* 创建一个AlertDialog.Builder参数为Context */
                    Dialog dialog2 = new AlertDialog.Builder(ActivityScanImageFileListView.this)
                            .setCancelable(false)
                            .setView(dialogView2)
                            .create();
                    dialog2.show();

                    tips1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    tips2.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

                    final Dialog dialog22 = dialog2;
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog22.cancel();
                            CommonVariables.gIsSettingPrinterWifi = false;
                        }
                    });

                    // Same retry sequence as the reconnect button in case 2, plus
                    // checkPrinterConnectedThread to detect when the printer comes back.
                    redo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog22.cancel();
                            setConnectWIFIClose(false);
                            setConnectWIFIResult(false);
                            CommonVariables.qRCodeWifiSSIDSuccess = 0;
                            wifiSettingHandler.sendEmptyMessage(3);
                            CommonVariables.gCurrentSSID = CommonFunction.filterString(CommonVariables.qRCodeWifiSSID);
                            // wifi连接
                            mIxteMexDevicesPresenterQR.wifiConnect(CommonVariables.qRCodeWifiSSID, CommonVariables.qRCodeWifiPassword);

                            new connectWIFIThread().start();
                            // 进入判断打印机是否连接成功
                            new checkPrinterConnectedThread().start();
                        }
                    });
                    break;
                }
                case 9: {
                    // The connecting dialog is closed only for request code 1. For other codes it
                    // stays as it is.
                    if (mRequestCode == 1 && mQRWifidirectDialog != null){
                        mQRWifidirectDialog.cancel();
                        CommonVariables.gIsShowQRWifidirectDialog = false;
                    }
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(ActivityScanImageFileListView.this);  //先得到构造器
                    //加载对话框布局文件
                    View view = LayoutInflater.from(ActivityScanImageFileListView.this).inflate(R.layout.setting_printer_to_wifi_same_fail_dia, null);
                    // 去往wifi设置界面
                    TextView goSetting = (TextView) view.findViewById(R.id.go_to_setting);
                    // 箭头
                    ImageView tip_arrow = (ImageView) view.findViewById(R.id.tip_arrow);

                    // Cancel ends the setup flow. Redo restarts the join only for request code 1;
                    // for any other code it just closes the dialog and leaves
                    // gIsSettingPrinterWifi unchanged.
                    builder1.setView(view).setNegativeButton(R.string.cancel_btn, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();

                            CommonVariables.gIsSettingPrinterWifi = false;
                        }
                    }).setCancelable(false).setPositiveButton(R.string.msg_redo, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            if (mRequestCode == 1){
                                setConnectWIFIClose(false);
                                setConnectWIFIResult(false);
                                CommonVariables.qRCodeWifiSSIDSuccess = 0;
                                wifiSettingHandler.sendEmptyMessage(3);
                                // The setup target is reset to the phone's current network,
                                // filtered, before the phone rejoins the printer's network.
                                mWifiSSIDName = CommonFunction.filterString(CommonVariables.gSystemCurrentSSID);
                                CommonVariables.gCurrentSSID = CommonFunction.filterString(CommonVariables.qRCodeWifiSSID);
                                // wifi连接
                                mIxteMexDevicesPresenterQR.wifiConnect(CommonVariables.qRCodeWifiSSID, CommonVariables.qRCodeWifiPassword);
                                new connectWIFIThread().start();
                                // 进入判断打印机是否连接成功
                                Log.i("HttpUtil", "进入判断打印机是否连接成功 ");
                                new checkPrinterConnectedThread().start();
                            }
                        }
                    }).create().show();


                    // 副标题设置下划线
                    goSetting.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    // 显示wifi界面
                    goSetting.setOnClickListener(new View.OnClickListener(){
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                            startActivity(intent);
                        }
                    });

                    tip_arrow.setOnClickListener(new View.OnClickListener(){
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                            startActivity(intent);
                        }
                    });

                    break;
                }

                // 输入Wi-Fi密码提示框(扫一扫配网), 为避免多次弹出,在此处进行gIsShowDialog检查
                case 13:
                    // Same guard as case 6. Unlike case 6, the buttons are dialog buttons, and an
                    // unchanged network name skips the HTTP post.
                    if (!CommonVariables.gIsShowDialog) {
                        CommonVariables.gIsShowDialog = true;
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "弹出'正在给打印机配网，请输入对应Wi-Fi密码'提示框(扫一扫配网)(提示框未弹出--->gIsShowDialog:false)");
                        if (dialog4 != null) {
                            dialog4.dismiss();
                        }
                        LayoutInflater factory13 = LayoutInflater.from(ActivityScanImageFileListView.this);
                        final View textEntryView13 = factory13.inflate(R.layout.setting_wifi_dialog, null);

                        // wifi名称(editText)
                        mWifiSSID = (EditText) textEntryView13.findViewById(R.id.mwifi_name);
                        // wifi密码(editText)
                        mWifiPass = (EditText) textEntryView13.findViewById(R.id.editText_pwd);
                        // check开关
                        mWifiCheck = (CheckBox) textEntryView13.findViewById(R.id.wifi_checkbox);

                        mWifiPass.requestFocus();

                        mWifiCheck.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mWifiCheck.isChecked()) {
                                    mWifiPass.setInputType(EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                                    mWifiPass.setSelection(mWifiPass.getText().toString().length());
                                } else {
                                    mWifiPass.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);
                                    mWifiPass.setSelection(mWifiPass.getText().toString().length());
                                }
                            }
                        });

                        mWifiSSID.setText(mWifiSSIDName);
                        new AlertDialog.Builder(ActivityScanImageFileListView.this).setView(textEntryView13).setCancelable(false)
                                .setPositiveButton(getString(R.string.msg_go_on), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // Wi-Fi名称未修改: 直接显示等待框, 3秒后按配网完成处理
                                        if (mWifiSSIDName.equals(mWifiSSID.getText().toString())) {
                                            wifiSettingHandler.sendEmptyMessage(5);
                                            new SleepThread().start();
                                        } else {
                                            // A changed name is stored before httpPostThread
                                            // starts and before message 5 reads it.
                                            mWifiSSIDName = mWifiSSID.getText().toString();
                                            new httpPostThread().start();
                                            wifiSettingHandler.sendEmptyMessage(5);
                                        }
                                    }
                                }).setNegativeButton(getString(R.string.cancelScan_Title_Btn), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // Cancelling ends the setup flow.
                                        CommonVariables.gIsSettingPrinterWifi = false;
                                    }
                                }).create().show();
                    }
                    else {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "不弹出'正在给打印机配网，请输入对应Wi-Fi密码'提示框(提示框已弹出--->gIsShowDialog:false)");
                    }
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Sends message 4 after a 3000 ms pause, standing in for a setup reply when the network name
     * was not changed. If the sleep is interrupted, the exception is caught and message 4 is never
     * sent.
     */
    public class SleepThread extends Thread {
        @Override
        public void run() {
            super.run();
            try {
                // sleep is static and pauses the calling thread, which is this thread inside run.
                SleepThread.sleep(3000L);
                wifiSettingHandler.sendEmptyMessage(4);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A separate handler from HanderNew. It acts only on code 2, calling ShowProgressDlgError. Any
     * exception from that call is logged, not thrown, so it never reaches the looper.
     */
    public class HandlerNew extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 2:
                    try {
                        ActivityScanImageFileListView.this.ShowProgressDlgError();// 是否出现对话框
                    } catch (Exception e) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }

    }

}
