package com.pt.mobileapp.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jpeng.jptabbar.OnTabSelectListener;
import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.bean.dialogbean.DialogBean;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.commonfunction.CommonUIManage;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.searchdevicepresenter.IxteMexDevicesPresenter;

/**
 * Hosts the tab fragments and receives their callbacks. It also owns the handlers that drive the
 * printer Wi-Fi setup dialogs, Wi-Fi P2P peer and connection results, and the action bar printer
 * status.
 */
public class MainActivity extends AppCompatActivity implements
        TabbarFragmentPrint.OnFragmentInteractionListener,
        TabbarFragmentScan.OnFragmentInteractionListener,
        TabbarFragmentFax.OnFragmentInteractionListener,
        TabbarFragmentMore.OnFragmentInteractionListener,
        TabbarFragmentPrintDocument.OnFragmentInteractionListener,
        TabbarFragmentPrintAlbum.OnFragmentInteractionListener,
        TabbarFragmentPrintNewAlbum.OnFragmentInteractionListener,
        TabbarFragmentPrintWebsite.OnFragmentInteractionListener,
        TabbarFragmentPrintCamera.OnFragmentInteractionListener,
        OnTabSelectListener, IMainActivity,
        WifiP2pManager.PeerListListener,
        WifiP2pManager.ConnectionInfoListener  {

    AlertDialog mQRWifidirectDialog;

    private Dialog SearchBonPrintDialog;

    private Dialog dialog;

    private Dialog mSettingDialog;

    private IxteMexDevicesPresenter mIxteMexDevicesPresenter;

    private EditText mWifiSSID;
    private EditText mWifiPass;
    private CheckBox mWifiCheck;
    /**
     * The network the flow returns the phone or printer to. It is filled from the input dialogs or
     * the current system SSID, and it starts empty.
     */
    private String mWifiSSIDName = "";
    /**
     * Set from the SSID typed in case 10. Case 7 uses it to decide whether to ask for a password.
     */
    private boolean mConnectedWifiHasPassword;
    private String passStr = "";

    private EditText mWifiSSID1;
    private EditText mWifiPass1;
    private CheckBox mWifiCheck1;
    TextView mGoOn;

    TextView mGotoNext;
    private ImageButton mClose;
    /**
     * Stays -1 until a request code is chosen. The handler branches on 0, 1 and 2.
     */
    private int mRequestCode = -1;

    private ImageView mPrinterStatusImageView;

    /**
     * True while the case 16 failure dialog is on screen.
     */
    private boolean showBuilder16 = false;
    public HanderNew handler;
    public UpdateUIHandler updateUIHandler;

    //定时器 3S 的 Thread
    public class SleepThread extends Thread {
        @Override
        public void run() {
            super.run();
            try
            {
                sleep(3000);
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call handler.sendEmptyMessage(4)，开始");
                // sendEmptyMessage may be called from this worker thread. The message is handled
                // on the thread that owns handler.
                handler.sendEmptyMessage(4);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs every step of the printer Wi-Fi setup flow, keyed by msg.what. A Handler built with no
     * Looper argument binds to the Looper of the thread that creates it. It must be created on the
     * main thread, because every case here shows or dismisses dialogs. Worker threads and button
     * listeners only send message numbers here. Numbers not listed fall to default and are
     * dropped.
     */
    public class HanderNew extends android.os.Handler {
        /**
         * Holds only the most recent waiting dialog from case 5, because each case 5 overwrites
         * it. Cases 2, 4, 6, 8, 9, 13, 14 and 18 dismiss only this latest instance.
         */
        AlertDialog dialog4;
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // mRequestCode selects the path through most cases. The log text names code 2 as the
            // More-page setup and the other codes as the scan path. Code 1 additionally checks
            // whether the printer is reachable afterwards. With the default of -1, the retry
            // branches do nothing beyond their resets.
            switch (msg.what) {
                case 1:
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "switch->case 1, 连接成功." );
                    // Only the code 2 branch null-checks mQRWifidirectDialog. The other branch
                    // dismisses it directly, so on those paths case 3 must have run before this
                    // message arrives.
                    if (mRequestCode == 2) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "更多->配网, 连接成功." );
                        if (mQRWifidirectDialog != null) {
                            mQRWifidirectDialog.dismiss();
                            CommonVariables.gIsShowQRWifidirectDialog = false;
                        }

                    } else {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "扫一扫->直连, 连接成功." );
                        if (mRequestCode == 0)
                            CommonVariables.gIsSettingPrinterWifi = false;
                        mQRWifidirectDialog.dismiss();
                        CommonVariables.gIsShowQRWifidirectDialog = false;
                    }

                    // Already connected means the action bar is updated here. Otherwise
                    // updateUIHandler message 0 takes over the UI update.
                    if (CommonVariables.gAPPCurrentUsePrinterConnectStatus) {
                        setPrinterStatus(2);
                        mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);
                        setPrinterName();
                    } else {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call updateUIHandler.sendEmptyMessage(0)，开始" );
                        updateUIHandler.sendEmptyMessage(0);
                    }

                    break;

                case 2:
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "switch->case 2, " );
                    // Value 2 records the failed attempt to join the QR-code network. Every retry
                    // below puts it back to 0 before connecting again.
                    CommonVariables.qRCodeWifiSSIDSuccess = 2;
                    if (mRequestCode == 2) {
                        if(dialog4 != null)
                            dialog4.dismiss();
                        if (mQRWifidirectDialog != null) {
                            mQRWifidirectDialog.dismiss();
                            CommonVariables.gIsShowQRWifidirectDialog = false;
                        }
                    }
                    else {
                        mQRWifidirectDialog.dismiss();
                        CommonVariables.gIsShowQRWifidirectDialog = false;
                    }
                    CommonVariables.gConnectedToast = false;
                    LayoutInflater inflater00 = LayoutInflater.from(MainActivity.this);
                    View connectAP0Layout = inflater00.inflate(R.layout.connect_ap_fail_dialog, null);
                    Button mButtonCancle = (Button) connectAP0Layout.findViewById(R.id.popup_window_cancel_btn);
                    TextView mTextView0 = (TextView) connectAP0Layout.findViewById(R.id.textView0);
                    TextView mTextView00 = (TextView) connectAP0Layout.findViewById(R.id.textView00);
                    Button mButtonReConnect = (Button) connectAP0Layout.findViewById(R.id.popup_window_connect_btn);
                    // Underlined so the text reads as a link. Its click opens the system Wi-Fi
                    // settings.
                    mTextView00.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    mTextView0.setText(getString(R.string.setting_wifi_connect_ap_fail)+"\n"+"("+CommonVariables.qRCodeWifiSSID+")");

                    CommonVariables.gConnectedToast = false;
                    // Not cancelable, so the dialog closes only through its buttons. The cancel
                    // button must therefore clear gIsSettingPrinterWifi itself.
                    final AlertDialog  dialog18 = new AlertDialog.Builder(MainActivity.this)
                            .setView(connectAP0Layout).setCancelable(false)
                            .create();
                    dialog18.show();

                    mButtonCancle.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            dialog18.cancel();
                            CommonVariables.gIsSettingPrinterWifi = false;

                        }
                    });
                    mTextView00.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                            startActivity(intent);
                        }
                    });
                    // The retry clears the close and result flags and the QR success marker before
                    // reconnecting, so stale results from the failed attempt are not read again.
                    mButtonReConnect.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            dialog18.cancel();
                            setConnectWIFIClose(false);
                            setConnectWIFIResult(false);
                            CommonVariables.qRCodeWifiSSIDSuccess = 0;

                            // Codes 0 and 1 show the case 3 connecting dialog. Code 2 shows the
                            // case 5 waiting dialog instead. Only codes 1 and 2 start the
                            // printer-connected check.
                            if (mRequestCode == 1 || mRequestCode == 0) {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call handler.sendEmptyMessage(3)，开始");
                                // sendEmptyMessage only queues the message. The dialog appears
                                // after this click handler returns, so it follows the connect call
                                // and thread starts below.
                                handler.sendEmptyMessage(3);
                                // gCurrentSSID holds the filtered QR SSID and is set before
                                // wifiConnect and the threads start. The raw QR SSID and password
                                // are passed to wifiConnect.
                                CommonVariables.gCurrentSSID  = CommonFunction.filterString(CommonVariables.qRCodeWifiSSID);
                                mIxteMexDevicesPresenter.wifiConnect(CommonVariables.qRCodeWifiSSID, CommonVariables.qRCodeWifiPassword);
                                new connectWIFIThread().start();
                                if (mRequestCode == 1) {
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "进入判断打印机是否连接成功 ");
                                    new checkPrinterConnectedThread().start();
                                }
                            }
                            else if (mRequestCode == 2) {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call handler.sendEmptyMessage(5)，开始");
                                handler.sendEmptyMessage(5);
                                CommonVariables.gCurrentSSID  = CommonFunction.filterString(CommonVariables.qRCodeWifiSSID);
                                mIxteMexDevicesPresenter.wifiConnect(CommonVariables.qRCodeWifiSSID, CommonVariables.qRCodeWifiPassword);
                                new connectWIFIThread().start();
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "进入判断打印机是否连接成功 ");
                                new checkPrinterConnectedThread().start();
                            }
                        }
                    });
                    break;
                case 3:
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "switch->case 3, " );
                    // gIsShowQRWifidirectDialog stops repeated case 3 messages from stacking a
                    // second connecting dialog. Every path that closes mQRWifidirectDialog sets
                    // the flag back to false.
                    if (!CommonVariables.gIsShowQRWifidirectDialog) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "未检测到'正在连接提示框'，需要弹出.");
                        CommonVariables.gIsShowQRWifidirectDialog = true;
                        LayoutInflater inflater = LayoutInflater.from(MainActivity.this);
                        View connectAPLayout = inflater.inflate(R.layout.connect_ap_dialog, null);
                        TextView mTextView = (TextView) connectAPLayout.findViewById(R.id.connect_ap_content);

                        SimpleDraweeView view = (SimpleDraweeView) connectAPLayout.findViewById(R.id.connect_ap_waiting);
                        // Points Fresco at a resource by numeric id in this package. Cases 5 and
                        // 15 use the same URI, so a change here must be made in all three places.
                        Uri uri = Uri.parse("res://" + getPackageName() + "/2131230896");
                        // Auto-play makes the waiting image animate as soon as it loads.
                        DraweeController controller = Fresco.newDraweeControllerBuilder().
                                setAutoPlayAnimations(true).setUri(uri).build();
                        view.setController(controller);
                        mTextView.setText(getString(R.string.activity_printer_list_popup_connecting)+"..."+"\n"+CommonVariables.qRCodeWifiSSID);
                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                        builder.setView(connectAPLayout).setCancelable(false);
                        // Kept in the field so that cases 1, 2, 4, 9 and 14 can close it later.
                        mQRWifidirectDialog = builder.create();
                        mQRWifidirectDialog.show();
                    }else{
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "检测到'正在连接提示框'，不需要弹出.");
                    }
                    break;
                case 4:
                    // Reached from SleepThread three seconds after case 13 is confirmed with an
                    // unchanged SSID. It closes both progress dialogs and ends the setup state.
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "switch->case 4，打印机连接WiFi失败/配网失败.");

                    if(dialog4 != null)
                        dialog4.dismiss();

                    if (mQRWifidirectDialog != null) {
                        mQRWifidirectDialog.cancel();
                        CommonVariables.gIsShowQRWifidirectDialog = false;
                    }
                    CommonVariables.gIsSettingPrinterWifi = false;

                    // Code 1 reconnects the phone to mWifiSSIDName with passStr. With a bonjour
                    // name, updateBonjourStatusThread looks for the printer. Without one, the
                    // notice tells the user to search manually.
                    if (mRequestCode == 1) {
                        CommonFunction.exchangeWifiBeforeStartApp();
                        mIxteMexDevicesPresenter.wifiConnect(mWifiSSIDName, passStr);
                        if (CommonVariables.gBonjourName != null) {
                            new updateBonjourStatusThread().start();
                        } else {
                            //bonjour名为空时提示用户手动搜索打印机
                            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                            builder.setMessage("您的固件版本不支持自动连接station，请升级固件，点击确定后，需要确认手机连接到之前配网的路由器，然后手动进行搜索打印机操作");
                            builder.setCancelable(false).setPositiveButton(getString(R.string.scan_OK_Title_Btn), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            AlertDialog dialog = builder.create();
                            dialog.show();
                        }
                    }

                    // 弹出提示窗口
                    LayoutInflater inflater = LayoutInflater.from(MainActivity.this);
                    View successlayout = inflater.inflate(R.layout.seting_printer_to_wifi_success_dia, null);
                    TextView mTimer = (TextView) successlayout.findViewById(R.id.printer_to_wifi_success_dia_timer);
                    TextView mTitle = (TextView) successlayout.findViewById(R.id.printer_to_wifi_success_dia_title);
                    TextView mContent = (TextView) successlayout.findViewById(R.id.printer_to_wifi_success_dia_content);
                    Button mSureButton = (Button) successlayout.findViewById(R.id.printer_to_wifi_success_dia_sure);
                    mContent.setText(getString(R.string.msg_setting_case4_content_1) + mWifiSSIDName + getString(R.string.msg_setting_case4_content_2));

                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    // The builder is shown by showTimeCounterDia together with the timer view, so
                    // this case does not call show() itself.
                    CommonFunction.showTimeCounterDia(builder, mTimer, successlayout);
                    break;
                /**
                 * 配网线程中弹出等待dialog
                 */
                case 5:
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "switch->case 5，");
                    LayoutInflater inflater5 = LayoutInflater.from(MainActivity.this);
                    View connectAPLayout5 = inflater5.inflate(R.layout.connect_ap_dialog, null);
                    TextView mTextView5 = (TextView) connectAPLayout5.findViewById(R.id.connect_ap_content);
                    mTextView5.setText(getString(R.string.msg_setting_case5_content_1)+"\n"+getString(R.string.setting_wifi_tip_content1)+mWifiSSIDName+getString(R.string.setting_wifi_tip_content2));
                    SimpleDraweeView simpleDraweeView = (SimpleDraweeView) connectAPLayout5.findViewById(R.id.connect_ap_waiting);
                    Uri uri = Uri.parse("res://" + getPackageName() + "/2131230896");
                    DraweeController controller = Fresco.newDraweeControllerBuilder().
                            setAutoPlayAnimations(true).setUri(uri).build();
                    simpleDraweeView.setController(controller);
                    AlertDialog.Builder builder5 = new AlertDialog.Builder(MainActivity.this);
                    builder5.setView(connectAPLayout5).setCancelable(false);
                    // Replaces any previous reference in dialog4. An earlier waiting dialog still
                    // on screen is no longer reachable from here.
                    dialog4 = builder5.create();
                    dialog4.show();
                    break;
                /**
                 * 弹出dialog,输入wifi密码
                 */
                case 6:
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "switch->case 6，");
                    // gIsShowDialog is shared by the input and status dialogs of cases 6, 10, 13,
                    // 14, 15, 16 and 17. A single open dialog blocks all of them until a button
                    // resets the flag.
                    if (!CommonVariables.gIsShowDialog) {
                        CommonVariables.gIsShowDialog = true;
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "弹出'正在给打印机配网，请输入对应Wi-Fi密码'提示框(扫一扫配网)(提示框未弹出--->gIsShowDialog:false)");
                        // Removes the waiting dialog first, so the password prompt is not stacked
                        // under it.
                        if (dialog4 != null) {
                            dialog4.dismiss();
                        }

                        LayoutInflater mLayoutInfrater = LayoutInflater.from(MainActivity.this);
                        View mView = mLayoutInfrater.inflate(R.layout.setting_wifi_dialog, null);

                        mWifiSSID = (EditText) mView.findViewById(R.id.mwifi_name);
                        mWifiPass = (EditText) mView.findViewById(R.id.editText_pwd);
                        mWifiCheck = (CheckBox) mView.findViewById(R.id.wifi_checkbox);
                        mGoOn = (TextView) mView.findViewById(R.id.go_on);

                        final TextView mCancel = (TextView) mView.findViewById(R.id.cancle_tv);
                        // Both fields get the same watcher that cases 6 and 10 use.
                        mWifiSSID.addTextChangedListener(new mPassTextTextChange());
                        mWifiPass.addTextChangedListener(new mPassTextTextChange());

                        mWifiPass.requestFocus();
                        mWifiCheck.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Changing the input type moves the cursor, so setSelection puts
                                // it back at the end of the text.
                                if (mWifiCheck.isChecked()) {
                                    mWifiPass.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                                    mWifiPass.setSelection(mWifiPass.getText().toString().length());
                                } else {
                                    mWifiPass.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                                    mWifiPass.setSelection(mWifiPass.getText().toString().length());
                                }
                            }
                        });
                        // Pre-filled with the last known SSID. The user may edit it, and Continue
                        // reads the field back into mWifiSSIDName.
                        mWifiSSID.setText(mWifiSSIDName);

                        final Dialog mDialog = new AlertDialog.Builder(MainActivity.this).setView(mView).setCancelable(false).create();
                        mDialog.show();
                        mGoOn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Flag reset, dismiss and SSID capture happen before
                                // httpPostThread starts, so the thread and the case 5 dialog see
                                // the edited SSID.
                                CommonVariables.gIsShowDialog = false;
                                mDialog.dismiss();
                                mWifiSSIDName = mWifiSSID.getText().toString();

                                new httpPostThread().start();
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call handler.sendEmptyMessage(5)，开始");
                                handler.sendEmptyMessage(5);
                            }
                        });
                        mCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel ends the whole setup, not just this dialog, so
                                // gIsSettingPrinterWifi is cleared too.
                                CommonVariables.gIsShowDialog = false;
                                CommonVariables.gIsSettingPrinterWifi = false;
                                mDialog.dismiss();
                            }
                        });
                    } else {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "不弹出'正在给打印机配网，请输入对应Wi-Fi密码'提示框(扫一扫配网)(提示框已弹出--->gIsShowDialog:false)");
                    }
                    break;
                    /**
                     * 提示打印机当前连接的wifi与将要配置的wifi
                     */
                case 7:
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "switch->case 7，");

                    AlertDialog.Builder builder7 = new AlertDialog.Builder(MainActivity.this);
                    // Names both the network the printer is on now (gPrinterConnectedSSID) and the
                    // target network (mWifiSSIDName) before any change is sent.
                    builder7.setMessage(getString(R.string.msg_setting_case4_content_1) + " " + CommonVariables.gPrinterConnectedSSID + " " + getString(R.string.msg_setting_case4_content_2) +
                            getString(R.string.msg_setting_case7_content_1) + " " + mWifiSSIDName + " " + getString(R.string.msg_setting_case4_content_2) +
                            getString(R.string.msg_setting_case7_content_2)).setNegativeButton(R.string.cancel_btn, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                            CommonVariables.gIsSettingPrinterWifi = false;
                            // Only code 2 can have a case 5 waiting dialog open at this point, so
                            // only that path closes it.
                            if (mRequestCode == 2 && dialog4 != null) {
                                dialog4.dismiss();
                            }
                        }
                    }).setPositiveButton(getString(R.string.msg_sure), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            // Code 2 already has its password from case 10, so the post starts
                            // right away. Other codes ask for a password through case 6 only when
                            // mConnectedWifiHasPassword is true. Otherwise they post with no
                            // prompt and show the waiting dialog.
                            if (mRequestCode == 2) {
                                new httpPostThread().start();
                            }else{
                                if (mConnectedWifiHasPassword) {
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call handler.sendEmptyMessage(6)，开始");
                                    handler.sendEmptyMessage(6);
                                } else {
                                    new httpPostThread().start();
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "handler.sendEmptyMessage(5)，开始");
                                    handler.sendEmptyMessage(5);
                                }
                            }
                        }
                    }).setCancelable(false).create().show();
                    break;
                /**
                 * 配网失败弹出，可重新配网
                 */
                case 8:
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "switch->case 8，打印机连接WiFi失败/配网失败.");
                    if(dialog4 != null)
                        dialog4.dismiss();

                    LayoutInflater inflater8 = LayoutInflater.from(MainActivity.this);
                    View failLayout = inflater8.inflate(R.layout.seting_printer_to_wifi_fail_dia, null);
                    TextView msgTextTitle = (TextView) failLayout.findViewById(R.id.printer_to_wifi_fail_dia_title);
                    TextView mtips1 = (TextView) failLayout.findViewById(R.id.printer_to_wifi_fail_dia_tips1);
                    TextView mtips2 = (TextView) failLayout.findViewById(R.id.printer_to_wifi_fail_dia_tips2);
                    Button mCancle = (Button)failLayout.findViewById(R.id.printer_to_wifi_fail_dia_cancle_btn);
                    Button mRedo = (Button)failLayout.findViewById(R.id.printer_to_wifi_fail_dia_redo_btn);

                    // The title text depends on whether the flow came from code 2 or another code.
                    if (mRequestCode == 2) {
                        msgTextTitle.setText(R.string.msg_connect_fail);
                    }else{
                        msgTextTitle.setText(R.string.msg_connect_fail1);
                    }

                    final Dialog dialog8 = new AlertDialog.Builder(MainActivity.this).setCancelable(false).setView(failLayout).create();
                    dialog8.show();
                    mCancle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog8.cancel();
                            CommonVariables.gIsSettingPrinterWifi = false;
                        }
                    });

                    mRedo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog8.cancel();
                            setConnectWIFIClose(false);
                            setConnectWIFIResult(false);
                            CommonVariables.qRCodeWifiSSIDSuccess = 0;

                            // Retry on code 2 reopens the case 10 input dialog, where the user can
                            // change SSID and password. Other codes reconnect to the QR network at
                            // once and start both checker threads.
                            if (mRequestCode == 2) {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call handler.sendEmptyMessage(10)，开始");
                                handler.sendEmptyMessage(10);
                            } else {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call handler.sendEmptyMessage(3)，开始");
                                handler.sendEmptyMessage(3);
                                CommonVariables.gCurrentSSID = CommonFunction.filterString(CommonVariables.qRCodeWifiSSID);
                                mIxteMexDevicesPresenter.wifiConnect(CommonVariables.qRCodeWifiSSID, CommonVariables.qRCodeWifiPassword);
                                new connectWIFIThread().start();
                                new checkPrinterConnectedThread().start();
                            }
                        }
                    });
                    break;
                /**
                 * 打印机连接wifi失败,提示去设置页面或重试
                 */
                case 9:
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "switch->case 9");

                    // Each path closes only its own progress dialog: dialog4 for code 2 and the
                    // connecting dialog for code 1.
                    if (mRequestCode == 2)
                        if(dialog4 !=null)
                            dialog4.cancel();

                    if (mRequestCode == 1 && mQRWifidirectDialog != null) {
                        mQRWifidirectDialog.cancel();
                        CommonVariables.gIsShowQRWifidirectDialog = false;
                    }

                    LayoutInflater inflater9 = LayoutInflater.from(MainActivity.this);
                    View mLayout = inflater9.inflate(R.layout.setting_printer_to_wifi_same_fail_dia,null);
                    final TextView mGoToSetting = (TextView) mLayout.findViewById(R.id.go_to_setting);
                    ImageView mArrow = (ImageView) mLayout.findViewById(R.id.tip_arrow);

                    AlertDialog mAlertDialog = new AlertDialog.Builder(MainActivity.this).setView(mLayout)
                            .setNegativeButton(R.string.cancel_btn, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                    CommonVariables.gIsSettingPrinterWifi = false;
                                }
                            }).setCancelable(false).setPositiveButton(R.string.msg_redo, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                    // Retry on code 1 first stores the phone's current SSID in
                                    // mWifiSSIDName, so later steps can return to it. It then
                                    // switches to the QR network. Code 2 opens the printer
                                    // settings dialog instead. Other codes only close this dialog.
                                    if (mRequestCode == 1) {
                                        setConnectWIFIClose(false);
                                        setConnectWIFIResult(false);
                                        CommonVariables.qRCodeWifiSSIDSuccess = 0;
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call handler.sendEmptyMessage(3)，开始");
                                        handler.sendEmptyMessage(3);
                                        mWifiSSIDName = CommonFunction.filterString(CommonVariables.gSystemCurrentSSID);
                                        CommonVariables.gCurrentSSID = CommonFunction.filterString(CommonVariables.qRCodeWifiSSID);
                                        mIxteMexDevicesPresenter.wifiConnect(CommonVariables.qRCodeWifiSSID, CommonVariables.qRCodeWifiPassword);
                                        new connectWIFIThread().start();
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "进入判断打印机是否连接成功 ");
                                        new checkPrinterConnectedThread().start();
                                    }else if(mRequestCode == 2){
                                        mSettingDialog = CommonFunction.initAndshowPrinterSettingDialog(MainActivity.this,mSettingDialog);
                                    }
                                }
                            }).create();
                    mAlertDialog.show();
                    // Both the underlined text and the arrow image open the system Wi-Fi settings.
                    mGoToSetting.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    mGoToSetting.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                            startActivity(intent);
                        }
                    });
                    mArrow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                            startActivity(intent);
                        }
                    });
                    break;

                case 10:
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "switch->case 10");

                    if (!CommonVariables.gIsShowDialog) {
                        CommonVariables.gIsShowDialog = true;
                        // Marks the selected function before the dialog opens.
                        CommonVariables.gSelectAPPFunctionType = "CONFIGUREWIFIPRINT";
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "弹出'正在给打印机配网，请输入对应Wi-Fi密码'提示框(更多配网)(提示框未弹出--->gIsShowDialog:false)");
                        LayoutInflater mLayoutInfrater10 = LayoutInflater.from(MainActivity.this);
                        View mView10 = mLayoutInfrater10.inflate(R.layout.setting_wifi_dialog1, null);
                        mWifiSSID1 = (EditText) mView10.findViewById(R.id.mwifi_name);
                        mWifiPass1 = (EditText) mView10.findViewById(R.id.editText_pwd);
                        mWifiCheck1 = (CheckBox) mView10.findViewById(R.id.wifi_checkbox);
                        final CheckBox mWifiHasPass = (CheckBox) mView10.findViewById(R.id.wifi_haspass);
                        mClose = (ImageButton) mView10.findViewById(R.id.close);
                        final TextView mGoToSetting10 = (TextView) mView10.findViewById(R.id.go_to_setting);
                        mGotoNext = (TextView) mView10.findViewById(R.id.next);

                        mWifiPass1.addTextChangedListener(new mPassTextTextChange());
                        mWifiSSID1.addTextChangedListener(new mPassTextTextChange());

                        // Checking the box, which the name ties to a network without a password,
                        // clears and disables the password field and enables Next. Unchecking only
                        // re-enables the field.
                        mWifiHasPass.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mWifiHasPass.isChecked()) {
                                    mGotoNext.setTextColor(getResources().getColor(R.color.linkBlueColor));
                                    mGotoNext.setEnabled(true);
                                    mWifiPass1.setText("");
                                    mWifiPass1.setEnabled(false);
                                } else {
                                    mWifiPass1.setEnabled(true);
                                    mWifiPass1.requestFocus();
                                }
                            }
                        });
                        mWifiCheck1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mWifiCheck1.isChecked()) {
                                    mWifiPass1.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                                    mWifiPass1.setSelection(mWifiPass1.getText().toString().length());
                                } else {
                                    mWifiPass1.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                                    mWifiPass1.setSelection(mWifiPass1.getText().toString().length());
                                }
                            }
                        });

                        // The SSID is pre-filled only when mWifiSSIDName differs from the QR SSID
                        // and the system reports a usable current network. That means not
                        // "<unknown ssid>", not empty, not containing "0x", and in COMPLETED
                        // state. The check is case-insensitive. Otherwise the field is cleared and
                        // gets focus.
                        if (!mWifiSSIDName.equals(CommonVariables.qRCodeWifiSSID) && !CommonVariables.gSystemCurrentSSID.equals("<unknown ssid>")
                                && !CommonVariables.gSystemCurrentSSID.equals("")
                                && !CommonVariables.gSystemCurrentSSID.toLowerCase().contains("0x")
                                && CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals("COMPLETED".toLowerCase())) {
                            mWifiSSID1.setText(mWifiSSIDName);
                            mWifiPass1.requestFocus();
                        } else {
                            mWifiSSID1.setText("");
                            mWifiSSID1.requestFocus();
                        }
                        final Dialog mDialog10 = new AlertDialog.Builder(MainActivity.this).setView(mView10).setCancelable(false).create();
                        mDialog10.show();

                        // Both accepted paths run the same sequence. They close the dialog, show
                        // the case 5 waiting dialog, capture the SSID and its password state,
                        // reset the result flags, and then connect to the QR network and start
                        // both checker threads.
                        mGotoNext.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mWifiHasPass.isChecked()) {
                                    CommonVariables.gIsShowDialog = false;
                                    mDialog10.dismiss();
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call handler.sendEmptyMessage(5)，开始");
                                    handler.sendEmptyMessage(5);

                                    mWifiSSIDName = mWifiSSID1.getText().toString();
                                    mConnectedWifiHasPassword = CommonFunction.checkIsCurrentWifiHasPassword(mWifiSSIDName, MainActivity.this);
                                    setConnectWIFIClose(false);
                                    setConnectWIFIResult(false);
                                    CommonVariables.qRCodeWifiSSIDSuccess = 0;
                                    CommonVariables.gCurrentSSID = CommonFunction.filterString(CommonVariables.qRCodeWifiSSID);
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "gCurrentSSID :" + CommonVariables.gCurrentSSID);
                                    mIxteMexDevicesPresenter.wifiConnect(CommonVariables.qRCodeWifiSSID, CommonVariables.qRCodeWifiPassword);
                                    new connectWIFIThread().start();
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "进入判断打印机是否连接成功 ");
                                    new checkPrinterConnectedThread().start();
                                } else {
                                    // A non-empty password is required unless the no-password box
                                    // is checked. With an empty field, a separate prompt opens and
                                    // this dialog stays up.
                                    if (mWifiPass1.getText().toString().length() != 0) {
                                        CommonVariables.gIsShowDialog = false;
                                        mDialog10.dismiss();
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call handler.sendEmptyMessage(5)，开始");
                                        handler.sendEmptyMessage(5);

                                        mWifiSSIDName = mWifiSSID1.getText().toString();
                                        mConnectedWifiHasPassword = CommonFunction.checkIsCurrentWifiHasPassword(mWifiSSIDName, MainActivity.this);
                                        setConnectWIFIClose(false);
                                        setConnectWIFIResult(false);
                                        CommonVariables.qRCodeWifiSSIDSuccess = 0;
                                        CommonVariables.gCurrentSSID = CommonFunction.filterString(CommonVariables.qRCodeWifiSSID);
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "gCurrentSSID :" + CommonVariables.gCurrentSSID);
                                        mIxteMexDevicesPresenter.wifiConnect(CommonVariables.qRCodeWifiSSID, CommonVariables.qRCodeWifiPassword);
                                        new connectWIFIThread().start();
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "进入判断打印机是否连接成功 ");
                                        new checkPrinterConnectedThread().start();
                                    } else {
                                        // This popup model value is set before the password prompt
                                        // opens.
                                        CommonVariables.gAPP_AlertDialog_PopupModel = 2;
                                        View mEnterPassDialog = LayoutInflater.from(MainActivity.this).inflate(R.layout.sending_data_complete, null);
                                        ImageButton mClose = (ImageButton) mEnterPassDialog.findViewById(R.id.sending_data_close);
                                        TextView mEnterPassMsg = (TextView) mEnterPassDialog.findViewById(R.id.sending_data_message);
                                        mEnterPassMsg.setText(getString(R.string.enter_pass));
                                        final Dialog dialog = new AlertDialog.Builder(MainActivity.this).setView(mEnterPassDialog).create();
                                        dialog.show();
                                        mClose.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                            }
                                        });
                                    }
                                }
                            }
                        });
                        mGoToSetting10.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                                startActivity(intent);
                            }
                        });
                        // Closing ends the setup and clears gIsShowDialog. Without that reset,
                        // later cases 6, 10 and 13 would skip their dialogs.
                        mClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CommonVariables.gIsShowDialog = false;
                                mDialog10.dismiss();
                                CommonVariables.gIsSettingPrinterWifi = false;
                            }
                        });
                    } else {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "不弹出'正在给打印机配网，请输入对应Wi-Fi密码'提示框(更多配网)(提示框已弹出--->gIsShowDialog:false)");
                    }
                    break;

                case 11:
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "switch->case 11");
                    // Starts the post with the current mWifiSSIDName and shows no dialog. Case 18
                    // queues message 5 just before this one for the waiting dialog.
                    new httpPostThread().start();
                    break;

                // Same password prompt as case 6, built with builder buttons. Continue with an
                // unchanged SSID sends nothing. It shows the waiting dialog and lets SleepThread
                // deliver case 4 three seconds later. A changed SSID is stored and posted.
                case 13:
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "switch->case 13");
                    if (!CommonVariables.gIsShowDialog) {
                        CommonVariables.gIsShowDialog = true;
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "弹出'正在给打印机配网，请输入对应Wi-Fi密码'提示框(扫一扫配网)(提示框未弹出--->gIsShowDialog:false)");
                        if (dialog4 != null) {
                            dialog4.dismiss();
                        }

                        LayoutInflater mLayoutInfrater = LayoutInflater.from(MainActivity.this);
                        View mView = mLayoutInfrater.inflate(R.layout.setting_wifi_dialog, null);
                        mWifiSSID = (EditText) mView.findViewById(R.id.mwifi_name);
                        mWifiPass = (EditText) mView.findViewById(R.id.editText_pwd);
                        mWifiCheck = (CheckBox) mView.findViewById(R.id.wifi_checkbox);

                        mWifiPass.requestFocus();
                        mWifiCheck.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mWifiCheck.isChecked()) {
                                    mWifiPass.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                                    mWifiPass.setSelection(mWifiPass.getText().toString().length());
                                } else {
                                    mWifiPass.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                                    mWifiPass.setSelection(mWifiPass.getText().toString().length());
                                }
                            }
                        });

                        mWifiSSID.setText(mWifiSSIDName);
                        new AlertDialog.Builder(MainActivity.this).setView(mView).setCancelable(false)
                                .setPositiveButton(getString(R.string.msg_go_on),
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                CommonVariables.gIsShowDialog = false;
                                                dialog.dismiss();
                                                // Compares the stored name with the edited field
                                                // before overwriting it. The SSID is changed only in
                                                // the else branch.
                                                if (mWifiSSIDName.equals(mWifiSSID.getText().toString())) {
                                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call handler.sendEmptyMessage(5)，开始");
                                                    handler.sendEmptyMessage(5);
                                                    new SleepThread().start(); //3秒后弹窗
                                                } else {
                                                    mWifiSSIDName = mWifiSSID.getText().toString();
                                                    new httpPostThread().start();
                                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call handler.sendEmptyMessage(3)，开始");
                                                    handler.sendEmptyMessage(5);
                                                }
                                            }
                                        }).setNegativeButton(getString(R.string.cancelScan_Title_Btn),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        CommonVariables.gIsShowDialog = false;
                                        dialog.dismiss();
                                        CommonVariables.gIsSettingPrinterWifi = false;
                                    }
                                }).create().show();

                    } else {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "不弹出'正在给打印机配网，请输入对应Wi-Fi密码'提示框(扫一扫配网)(提示框已弹出--->gIsShowDialog:true)");
                    }
                    break;

                case 14:
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "switch->case 14");
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "弹出'更多配网成功跳转页面'提示框(更多配网)(提示框未弹出." );
                    // Every progress dialog from the earlier steps is closed before the success
                    // prompt.
                    if (dialog4 != null)
                        dialog4.dismiss();

                    if (mQRWifidirectDialog != null) {
                        mQRWifidirectDialog.cancel();
                        CommonVariables.gIsShowQRWifidirectDialog = false;
                    }
                    // Closing the connecting dialog from case 15 also clears gIsShowDialog. The
                    // success prompt below can open only because of that reset.
                    if (SearchBonPrintDialog != null) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "关闭(如何未关闭)'移动设备和打印机正在建立连接'提示框(更多配网)" );
                        SearchBonPrintDialog.cancel();
                        SearchBonPrintDialog.dismiss();
                        CommonVariables.gIsShowDialog = false;
                    }

                    // gIsCancelShow is true after the user cancelled the case 15 search or
                    // accepted case 17. In those states, no success prompt is shown.
                    if (!CommonVariables.gIsCancelShow) {
                        if (!CommonVariables.gIsShowDialog) {
                            CommonVariables.gIsShowDialog = true;
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "弹出'正在给打印机配网，请输入对应Wi-Fi密码'提示框(更多配网)(提示框未弹出--->gIsShowDialog:false)");
                            LayoutInflater inflater14 = LayoutInflater.from(MainActivity.this);
                            View mLayout14 = inflater14.inflate(R.layout.morepage_setting_wifi_success_dialog, null);
                            TextView mTips = (TextView) mLayout14.findViewById(R.id.bottom_tips);
                            TextView dialogTitle = (TextView) mLayout14.findViewById(R.id.setting_title);
                            mClose = (ImageButton) mLayout14.findViewById(R.id.close);
                            final TextView mSetting = (TextView) mLayout14.findViewById(R.id.go_to_setting);
                            final TextView mNext = (TextView) mLayout14.findViewById(R.id.next);
                            mTips.setText(getString(R.string.setting_wifi_success_tip1) + "\"" + mWifiSSIDName + "\"" + getString(R.string.setting_wifi_success_tip2));
                            dialogTitle.setVisibility(View.GONE);

                            final Dialog mDialog14 = new AlertDialog.Builder(MainActivity.this).setView(mLayout14).setCancelable(false).create();
                            mDialog14.show();
                            mNext.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mDialog14.dismiss();
                                    CommonVariables.gIsSettingPrinterWifi = false;
                                    CommonVariables.gIsShowDialog = false;
                                    CommonVariables.gIsAlreadyComplete = true;
                                }
                            });
                            // Opens the system Wi-Fi settings after clearing the saved info for
                            // the QR network. gIsAlreadyComplete is false here, unlike the other
                            // buttons, and gIsSettingPrinterWifi stays set.
                            mSetting.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mDialog14.dismiss();
                                    CommonVariables.gIsShowDialog = false;
                                    CommonVariables.gIsAlreadyComplete = false;
                                    CommonFunction.clearWifiInfo(CommonVariables.qRCodeWifiSSID);
                                    Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                                    startActivity(intent);
                                }
                            });
                            mClose.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    CommonVariables.gIsSettingPrinterWifi = false;
                                    CommonVariables.gIsShowDialog = false;
                                    mDialog14.dismiss();
                                    CommonVariables.gIsSettingPrinterWifi = false;
                                }
                            });
                        }
                    } else {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "不弹出'正在给打印机配网，请输入对应Wi-Fi密码'提示框(更多配网)(提示框已弹出--->gIsShowDialog:false)");
                    }
                    break;

                case 15:
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "switch->case 15");
                    // Set before the guard, so it holds even when no dialog is shown.
                    CommonVariables.gIsAlreadyInApp = true;
                    if (!CommonVariables.gIsShowDialog) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "弹出'移动设备和打印机正在建立连接'提示框(更多配网)(提示框未弹出--->gIsShowDialog:false)");
                        // The dialog and the Wi-Fi state thread start only if the user has not
                        // cancelled an earlier search. The case 16 retry sends this message again.
                        if (!CommonVariables.gIsCancelShow) {
                            CommonVariables.gIsShowDialog = true;
                            LayoutInflater inflater15 = LayoutInflater.from(MainActivity.this);
                            View connectAPLayout15 = inflater15.inflate(R.layout.search_bonjour_printer_dialog, null);
                            TextView mTextView15 = (TextView) connectAPLayout15.findViewById(R.id.search_bonjour_content);
                            TextView cancelSearch = (TextView) connectAPLayout15.findViewById(R.id.search_bonjour_cancel);
                            SimpleDraweeView view15 = (SimpleDraweeView) connectAPLayout15.findViewById(R.id.search_bonjour_waiting);
                            Uri uri15 = Uri.parse("res://" + getPackageName() + "/2131230896");
                            DraweeController controller15 = Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true).setUri(uri15).build();
                            view15.setController(controller15);
                            AlertDialog.Builder builder15 = new AlertDialog.Builder(MainActivity.this);
                            mTextView15.setText(getString(R.string.setting_wifi_succeed_create_connection) + "...");
                            SearchBonPrintDialog = builder15.setView(connectAPLayout15).setCancelable(false).create();
                            SearchBonPrintDialog.show();
                            // Cancel sets gIsCancelShow, which suppresses the prompts of cases 14,
                            // 16 and 17. It also leaves gIsShowDialog true, which blocks cases 6,
                            // 10, 13 and 15 until another path resets it.
                            cancelSearch.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "关闭(如何未关闭)'移动设备和打印机正在建立连接'提示框(更多配网)(提示框未弹出");
                                    SearchBonPrintDialog.dismiss();
                                    CommonVariables.gIsAlreadyComplete = true;
                                    CommonVariables.gIsSettingPrinterWifi = false;
                                    CommonVariables.gIsCancelShow = true;
                                    CommonVariables.gIsShowDialog = true;
                                }
                            });
                            // Started after show(), so the connecting dialog is already up when
                            // the thread begins.
                            new CheckWiFiStateThread().start();
                        }
                    } else {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "不弹出'移动设备和打印机正在建立连接'提示框(更多配网)(提示框未弹出--->gIsShowDialog:true)");
                    }
                    break;
                    /**
                     * 搜索打印机失败弹出,提示用户是否手动搜索
                     */
                case 16:
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "switch->case 16");
                    // The connecting dialog from case 15 is closed first, and gIsShowDialog is
                    // reset with it.
                    if (SearchBonPrintDialog != null) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "关闭(如何未关闭)'移动设备和打印机正在建立连接'提示框(更多配网)" );
                        SearchBonPrintDialog.cancel();
                        SearchBonPrintDialog.dismiss();
                        CommonVariables.gIsShowDialog = false;
                    }

                    if (!CommonVariables.gIsCancelShow) {
                        // showBuilder16 keeps repeated failure messages from stacking this dialog.
                        // Close, manual search and retry each set it back to false.
                        if (!showBuilder16) {
                            String language = CommonFunction.getLocaleLanguage();
                            CommonFunction.getLocaleLanguageCountry();
                            LayoutInflater inflater16 = LayoutInflater.from(MainActivity.this);
                            View mView16 = inflater16.inflate(R.layout.search_bonjour_printer_fail_dialog, null);
                            ImageButton mClose = (ImageButton) mView16.findViewById(R.id.close);
                            TextView byself, redo;
                            LinearLayout w_layout = (LinearLayout) mView16.findViewById(R.id.search_bonjour_btn_horizontal_layout);
                            LinearLayout l_layout = (LinearLayout) mView16.findViewById(R.id.search_bonjour_btn_vertical_layout);
                            // Italian and French use the vertical button layout and the other
                            // languages the horizontal one. The byself and redo views are taken
                            // from whichever layout is visible.
                            if (language.equals("it") || language.equals("fr")) {
                                byself = (TextView) mView16.findViewById(R.id.search_bonjour_by_self_vertical);
                                redo = (TextView) mView16.findViewById(R.id.search_bonjour_redo_vertical);
                                w_layout.setVisibility(View.GONE);
                                l_layout.setVisibility(View.VISIBLE);
                            } else {
                                byself = (TextView) mView16.findViewById(R.id.search_bonjour_by_self);
                                redo = (TextView) mView16.findViewById(R.id.search_bonjour_redo);
                                w_layout.setVisibility(View.VISIBLE);
                                l_layout.setVisibility(View.GONE);
                            }

                            final Dialog mDialog16 = new AlertDialog.Builder(MainActivity.this).setView(mView16).setCancelable(false).create();
                            mDialog16.show();
                            mClose.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mDialog16.dismiss();
                                    CommonVariables.gIsSettingPrinterWifi = false;
                                    CommonVariables.gIsShowDialog = false;
                                    CommonVariables.gIsAlreadyComplete = true;
                                    showBuilder16 = false;
                                }
                            });
                            byself.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The manual-search button resets the flags and closes the
                                    // dialog only when checkAllowAccessExpectUI returns true.
                                    if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityPrinterList", null)) {
                                        CommonVariables.gIsSettingPrinterWifi = false;
                                        CommonVariables.gIsShowDialog = false;
                                        CommonVariables.gIsAlreadyComplete = true;
                                        showBuilder16 = false;
                                        mDialog16.dismiss();
                                    }
                                }
                            });
                            redo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Retry shows the case 15 connecting dialog again and restarts
                                    // the bonjour status thread.
                                    mDialog16.dismiss();
                                    CommonVariables.gIsAlreadyComplete = true;
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call handler.sendEmptyMessage(15)，开始");
                                    handler.sendEmptyMessage(15);
                                    new updateBonjourStatusThread().start();
                                    showBuilder16 = false;
                                }
                            });
                            showBuilder16 = true;
                        }
                    }
                    break;
                /**
                 * 提示打印机连接成功
                 */
                case 17:
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "switch->case 17");
                    // Forced to true, so the success prompt below is reached only when
                    // SearchBonPrintDialog exists and its close resets the flag. With no case 15
                    // dialog, this case shows nothing.
                    CommonVariables.gIsShowDialog =true;
                    if (SearchBonPrintDialog != null) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "关闭(如何未关闭)'移动设备和打印机正在建立连接'提示框(更多配网)" );
                        SearchBonPrintDialog.cancel();
                        SearchBonPrintDialog.dismiss();
                        CommonVariables.gIsShowDialog = false;
                    }

                    if (!CommonVariables.gIsShowDialog){
                        if (!CommonVariables.gIsCancelShow) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "弹出'移动设备和打印机正在建立连接(通过Station搜索), 连接成功'提示框(更多配网)(提示框未弹出)." );
                            new AlertDialog.Builder(MainActivity.this).setMessage(R.string.setting_wifi_succeed_connect_succeed).setCancelable(false)
                                    .setNegativeButton(getString(R.string.scan_OK_Title_Btn), new DialogInterface.OnClickListener() {
                                        public void onClick(final DialogInterface view, int id) {
                                            view.dismiss();
                                            CommonVariables.gIsSettingPrinterWifi = false;
                                            CommonVariables.gIsShowDialog = false;
                                            CommonVariables.gIsAlreadyComplete = true;
                                            // Accepting sets gIsCancelShow, so later messages 14,
                                            // 16 or 17 of this run show nothing.
                                            CommonVariables.gIsCancelShow = true;
                                        }
                                    }).create().show();

                        } else {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + " 不弹出'移动设备和打印机正在建立连接(通过Station搜索), 连接成功'提示框(更多配网)(提示框已弹出)." );
                        }
                    }
                    break;
                case 18:
                    if (dialog4 != null)
                        dialog4.dismiss();
                    DialogBean bean = new DialogBean();
                    bean.setCancelable(true);
                    bean.setOutCancelable(false);
                    bean.setTitle(getString(R.string.tips_msg));
                    bean.setContent(getString(R.string.case18_err_msg));
                    bean.setRightButtonText(getString(R.string.msg_redo));
                    bean.setLeftButtonText(getString(R.string.scan_Cancel_Title_Btn));
                    bean.setButtonType(DialogBean.DialogButtonType.TwoButton);
                    bean.setLayoutResID(R.layout.my_dialog);
                    // Position 0 ends the setup. Position 2 shows the waiting dialog and then
                    // starts the post through case 11. Other positions do nothing. Here, dialog is
                    // the activity field, not dialog4.
                    bean.setListener(new DialogBean.DialogClickListener() {
                        @Override
                        public void onClick(int position) {
                            switch (position) {
                                case 0:
                                    dialog.dismiss();
                                    CommonVariables.gIsSettingPrinterWifi = false;
                                    break;
                                case 2:
                                    dialog.dismiss();
                                    handler.sendEmptyMessage(5);
                                    handler.sendEmptyMessage(11);
                                    break;
                            }
                        }
                    });
                    // Any earlier dialog held in the field is cancelled before it is replaced, so
                    // only one of these is open at a time.
                    if (dialog != null) {
                        dialog.cancel();
                        dialog = null;
                    }
                    dialog = new GlobleDialog(MainActivity.this, R.style.theme_dialog_alert, bean);
                    dialog.show();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Shows the status and notice dialogs for the printer. Cases 0 and 1 mark the printer as not
     * connected and show a tap-outside-cancellable notice. Case 2 refreshes the action bar icon
     * and name. Case 3 shows the tip dialog.
     */
    public class ShowAlertDialogHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0: {
                    setPrinterStatus(0);
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    builder.setTitle(getString(R.string.tips_msg));
                    builder.setMessage(getString(R.string.nonetwork_msg));
                    AlertDialog dialog = builder.create();
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.show();
                    break;
                }
                case 1: {
                    setPrinterStatus(0);
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    builder.setTitle(getString(R.string.tips_msg));
                    builder.setMessage(getString(R.string.permissions_notAccessCoarseLocation));
                    AlertDialog dialog = builder.create();
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.show();
                    break;
                }
                case 2:
                    if (CommonVariables.gAPPCurrentUsePrinterConnectStatus) {
                        setPrinterStatus(2);
                        mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);
                        setPrinterName();
                    } else {
                        // The name is still shown when a printer is known but not connected. Only
                        // the status and icon change to not connected.
                        if (CommonVariables.gAPPCurrentUsePrinterName != null) {
                            setPrinterName();
                        }
                        setPrinterStatus(0);
                        mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_not_connect);
                    }
                    break;
                case 3:
                    showTipDialog();
                    break;
                default:
                    break;
            }
        }
    }

}
