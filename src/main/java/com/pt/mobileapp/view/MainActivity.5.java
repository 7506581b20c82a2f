package com.pt.mobileapp.view;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Build;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.jpeng.jptabbar.OnTabSelectListener;
import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.commonfunction.CommonUIManage;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.utility.Util;

/**
 * Main screen: hosts the tab fragments, the printer status bar and the QR entry points, and also
 * receives Wi-Fi P2P peer lists and connection info.
 */
public class MainActivity extends AppCompatActivity
        implements TabbarFragmentPrint.OnFragmentInteractionListener,
        TabbarFragmentScan.OnFragmentInteractionListener, TabbarFragmentFax.OnFragmentInteractionListener,
        TabbarFragmentMore.OnFragmentInteractionListener, TabbarFragmentPrintDocument.OnFragmentInteractionListener,
        TabbarFragmentPrintAlbum.OnFragmentInteractionListener, TabbarFragmentPrintNewAlbum.OnFragmentInteractionListener,
        TabbarFragmentPrintWebsite.OnFragmentInteractionListener, TabbarFragmentPrintCamera.OnFragmentInteractionListener,
        OnTabSelectListener, IMainActivity, WifiP2pManager.PeerListListener, WifiP2pManager.ConnectionInfoListener {
    private Dialog TipDialog;
    SharedPreferences.Editor editor1;
    private Button mIgnore;
    private Button mTipCancel;
    private TextView mTipGuide;
    SharedPreferences sf1;

    private ConstraintLayout mPrinterStatusNotConnectedLayout;
    private ConstraintLayout mPrinterStatusSearchingLayout;
    private ConstraintLayout mPrinterStatusConnectedLayout;
    private ConstraintLayout mPrinterStatusConnectedLayout2;

    private LinearLayout mIxteMexLayout;
    private LinearLayout mQRScanLayout;

    private ImageButton mQRButton;
    private TextView mQRTip;

    private ConstraintLayout mPrinterViewLayout;
    private TextView mPrinterViewTextView;

    private boolean mIsWifi = false;
    private boolean mSearchingPrintDevicesBooleaan = false;
    private View.OnClickListener mOnClickLisnter;

    /**
     * Builds the one click listener shared by every view on this screen; it dispatches by the
     * identity of the clicked view. The field stays null until this runs, so call it before
     * handing mOnClickLisnter to any view.
     */
    private void _onCreateInitOnClickLisnter() {
        mOnClickLisnter = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "单击事件被触发#");
                if (mPrinterViewLayout == view) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "用户触发'打印机状态栏'按钮功能，mPrinterViewLayout click#");

                    // Set before any checks, so it stays true when the flow stops at the Wi-Fi
                    // dialog, the GPS dialog or the permission request. It is cleared only where a
                    // search actually proceeds.
                    CommonVariables.mPrinterViewLayoutBoolean = true;

                    // The branch below reads gCurrentSystemWiFiState, the global this call is
                    // meant to refresh.
                    CommonFunction.queryWifiStateThread(MainActivity.this);
                    if (CommonVariables.gCurrentSystemWiFiState) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mPrinterViewLayout click#");
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "GPS定位服务已开启#");

                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "是否正在搜索打印机功能(true:正在搜索, false:未搜索), mSearchingPrintDevicesBooleaan:" + mSearchingPrintDevicesBooleaan);
                        // Re-derived from the shared counter on every click, so a search counted
                        // from anywhere blocks a new one. Any count above zero means searching.
                        if (CommonVariables.gSearchingPrintDevicesCount > 0) {
                            mSearchingPrintDevicesBooleaan = true;
                        } else {
                            mSearchingPrintDevicesBooleaan = false;
                        }

                        if (!mSearchingPrintDevicesBooleaan) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "启动搜索打印机功能#");

                            // From Android M, Wi-Fi scan results need location services on and a
                            // location permission granted. Below M both checks are skipped.
                            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (!Util.isOPen(MainActivity.this)) {
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "GPS定位服务未开启#");
                                    showDialog1(R.string.gps_tip_title, getString(R.string.gps_tip), 0);
                                } else {
                                    int permissionReadExternalStorage = ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION);
                                    System.out.println(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "permissionReadExternalStorage：" + permissionReadExternalStorage);
                                    if (permissionReadExternalStorage != PackageManager.PERMISSION_GRANTED) {
                                        // Request code 0. No search starts on this click, and
                                        // mPrinterViewLayoutBoolean stays true.
                                        ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
                                    } else {
                                        CommonVariables.mPrinterViewLayoutBoolean = false;
                                        if (CommonVariables.gAPPCurrentUsePrinterConnectStatus) {
                                            //当点击打印机时，如果已经连接到打印机，需验证是否连上。
                                            if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 1) {
                                                // This path reads gSystemCurrentSSID, while the
                                                // pre-M path below reads gCurrentSSID. Keep that in
                                                // mind when changing either one.
                                                if (!CommonVariables.gSystemCurrentSSID.equals("<unknown ssid>") ||
                                                        !CommonVariables.gSystemCurrentSSID.equals("") ||
                                                        !CommonVariables.gSystemCurrentSSID.toLowerCase().contains("0x") ||
                                                        CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals("COMPLETED".toLowerCase())) {
                                                    showDialog1(R.string.tips_msg, getString(R.string.reconnect_1) + CommonVariables.gSystemCurrentSSID + getString(R.string.reconnect_2), 1);
                                                }
                                            } else {
                                                // A search is only counted when
                                                // checkAllowAccessExpectUI returns true. Each
                                                // started search adds one to
                                                // gSearchingPrintDevicesCount, the same as in the
                                                // three matching branches.
                                                if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityPrinterList", null)) {
                                                    CommonVariables.gIsRefresh = true;
                                                    mSearchingPrintDevicesBooleaan = false;

                                                    mSearchingPrintDevicesBooleaan = true;
                                                    CommonVariables.gSearchingPrintDevicesCount += 1;
                                                }
                                            }
                                        } else {
                                            if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityPrinterList", null)) {
                                                CommonVariables.gIsRefresh = true;
                                                mSearchingPrintDevicesBooleaan = false;

                                                mSearchingPrintDevicesBooleaan = true;
                                                CommonVariables.gSearchingPrintDevicesCount += 1;
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Below M no GPS or permission check is made. The search flow runs
                                // directly and mirrors the branch above.
                                CommonVariables.mPrinterViewLayoutBoolean = false;
                                if (CommonVariables.gAPPCurrentUsePrinterConnectStatus) {
                                    //当点击打印机时，如果已经连接到打印机，需验证是否连上。
                                    if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 1) {
                                        if (!CommonVariables.gCurrentSSID.equals("<unknown ssid>") ||
                                                !CommonVariables.gCurrentSSID.equals("") ||
                                                !CommonVariables.gCurrentSSID.toLowerCase().contains("0x") ||
                                                CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals("COMPLETED".toLowerCase())) {
                                            showDialog1(R.string.tips_msg, getString(R.string.reconnect_1) + CommonVariables.gCurrentSSID + getString(R.string.reconnect_2), 1);
                                        }
                                    } else {
                                        if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityPrinterList", null)) {
                                            CommonVariables.gIsRefresh = true;
                                            mSearchingPrintDevicesBooleaan = false;

                                            mSearchingPrintDevicesBooleaan = true;
                                            CommonVariables.gSearchingPrintDevicesCount += 1;
                                        }
                                    }
                                } else {
                                    if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityPrinterList", null)) {
                                        CommonVariables.gIsRefresh = true;
                                        mSearchingPrintDevicesBooleaan = false;

                                        mSearchingPrintDevicesBooleaan = true;
                                        CommonVariables.gSearchingPrintDevicesCount += 1;
                                    }
                                }
                            }
                        }
                    } else {
                        // With Wi-Fi off, no search is attempted and the user is offered the
                        // system Wi-Fi settings.
                        CommonFunction.showSystemWifiSettingDia(MainActivity.this);
                    }
                } else if (mQRButton == view) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "用户触发'扫一扫(图标)'按钮功能，mQRButton click#");

                    CommonVariables.mQRButtonBoolean = true;

                    CommonVariables.gIsAPPCallSystemActivity = false;

                    // Keeps a second tap from opening the scan screen while it is still marked as
                    // open.
                    if (!CommonVariables.gIsShowQRActivityBoolean) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "扫一扫界面未标记为打开#");
                        CommonFunction.queryWifiStateThread(MainActivity.this);
                        if (CommonVariables.gCurrentSystemWiFiState) {
                            CommonFunction.scanFitPermission(MainActivity.this);
                        } else {
                            CommonFunction.showSystemWifiSettingDia(MainActivity.this);
                        }

                        // Read after scanFitPermission, from whatever the global holds at that
                        // point. mIsWifi is false only while connected to the printer's soft AP.
                        if (CommonVariables.gSystemCurrentSSIDisPrinterSoftAP) {
                            mIsWifi = false;
                        } else {
                            mIsWifi = true;
                        }
                    } else {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "扫一扫界面已标记为打开#");
                    }
                } else if (mQRTip == view) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "用户触发'扫一扫(文字)'按钮功能，mQRTip click#");
                    // Reuses the icon's click path, so the logging, flags and checks all run
                    // exactly as for a tap on the icon.
                    mQRButton.performClick();
                } else if (mPrinterStatusNotConnectedLayout == view) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "用户触发'打印机连接状态栏(未连接打印机)'按钮功能，mPrinterStatusNotConnectedLayout click#");
                } else if (mPrinterStatusSearchingLayout == view) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "用户触发'正在搜索打印机'按钮功能，mPrinterStatusSearchingLayout click.");
                } else if (mPrinterStatusConnectedLayout == view) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "用户触发'打印机连接状态栏(连接成功)'按钮功能，mPrinterStatusConnectedLayout click.");
                } else if (mPrinterStatusConnectedLayout2 == view) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "用户触发'打印机连接状态栏(连接已断开，请重新搜索打印机)'按钮功能，mPrinterStatusConnectedLayout2 click.");
                } else if (mIgnore == view) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "用户触发'提示框中不再提醒'按钮功能，mIgnore click.");
                    // TipDialog must already exist before any of its buttons can be clicked, or
                    // this throws.
                    TipDialog.dismiss();
                        /* 获取SharedPreferences对象 */
                    sf1 = getSharedPreferences("ChangeDefaultPassword", Context.MODE_PRIVATE);
                    // Stores "isRemind" = false in the "ChangeDefaultPassword" preferences.
                    // commit() writes synchronously on the UI thread, and its result is not
                    // checked.
                    editor1 = sf1.edit();
                        /* 存入数据 */
                    editor1.putBoolean("isRemind", false);
                        /* 提交修改 */
                    editor1.commit();
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mIgnore click");
                } else if (mTipCancel == view) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "用户触发'提示框中取消'按钮功能，mPrinterStatusConnectedLayout2 click.");
                    TipDialog.dismiss();
                } else if (mTipGuide == view) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "用户触发'提示框中如何修改密码'按钮功能，mPrinterStatusConnectedLayout2 click.");
                    // Unlike the ignore and cancel buttons, this one leaves the tip dialog open
                    // behind the change-password screen.
                    Intent intent = new Intent(MainActivity.this, ActivityChangePassword.class);
                    startActivity(intent);
                } else if (mQRScanLayout == view) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "用户触发'扫码连接(图标/文字)'按钮功能，mPrinterStatusConnectedLayout2 click.");

                    // Same path as tapping the QR icon.
                    mQRButton.performClick();
                } else if (mIxteMexLayout == view) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "用户触发'手动连接(图标/文字)  按钮'按钮功能，mPrinterStatusConnectedLayout2 click.");

                    // Manual connect goes through the full printer-status-bar flow: Wi-Fi, GPS and
                    // permission checks, then the search.
                    mPrinterViewLayout.performClick();
                }
            }
        };
    }

    /**
     * Fills the printer status text as "label\naddress". Nothing changes while
     * gAPPCurrentUsePrinterName is null. When it is set, gAPPCurrentPrinterUseWiFiSSID must be
     * non-null, or length() throws.
     */
    public void setPrinterName() {
        //打印机网络SSID转换，对某些打印机ssid兼容处理
        if (CommonVariables.gAPPCurrentUsePrinterName != null) {
            // Modes 0 and 2 always show the printer name, whatever the SSID length. Other modes
            // show the SSID, and only SSIDs longer than 16 characters starting with "DIRECT-" get
            // shortened.
            if (CommonVariables.gAPPCurrentPrinterUseWiFiSSID.length() <= 16) {
                if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 0) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "gAPPCurrentUsePrinterName: " + CommonVariables.gAPPCurrentUsePrinterName + "gAPPCurrentUsePrinterIPOrMAC" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
                    mPrinterViewTextView.setText(CommonVariables.gAPPCurrentUsePrinterName + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
                } else if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 2) {
                    mPrinterViewTextView.setText(CommonVariables.gAPPCurrentUsePrinterName + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
                } else {
                    mPrinterViewTextView.setText(CommonVariables.gAPPCurrentPrinterUseWiFiSSID + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
                }
            } else {
                if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 0) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "gAPPCurrentUsePrinterName: " + CommonVariables.gAPPCurrentUsePrinterName + "gAPPCurrentUsePrinterIPOrMAC" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
                    mPrinterViewTextView.setText(CommonVariables.gAPPCurrentUsePrinterName + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
                } else if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 2) {
                    mPrinterViewTextView.setText(CommonVariables.gAPPCurrentUsePrinterName + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
                } else if (CommonVariables.gAPPCurrentPrinterUseWiFiSSID.toLowerCase().startsWith("DIRECT-".toLowerCase())) {
                    // Drops the first ten characters, which is the 7-character "DIRECT-" plus
                    // three more. For example, "DIRECT-AB-Printer01" (19 characters) shows as
                    // "Printer01". The length being above 16 means substring(10) cannot go out of
                    // range.
                    mPrinterViewTextView.setText(CommonVariables.gAPPCurrentPrinterUseWiFiSSID.substring(10) + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
                } else {
                    mPrinterViewTextView.setText(CommonVariables.gAPPCurrentPrinterUseWiFiSSID + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
                }
            }
        }
    }
}
