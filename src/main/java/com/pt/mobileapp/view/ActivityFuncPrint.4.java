package com.pt.mobileapp.view;
import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.bean.sharebean.ShareVariables;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.commonfunction.CommonUIManage;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.permissionManager.PermissionManager;
import com.pt.mobileapp.presenter.sharepresenter.FilePreviewManager;
import com.pt.mobileapp.presenter.sharepresenter.HandlerThreadManager;
import com.pt.mobileapp.presenter.utility.IPreviewDataUpdate;
import java.util.ArrayList;

/**
 * Print preview screen. It shows the job pages in a gallery, the current printer and its
 * connection state, and entry points to QR scanning and printer search. Much of its state lives in
 * CommonVariables, shared with other screens.
 */
public class ActivityFuncPrint extends AppCompatActivity implements IMainActivity, IPreviewDataUpdate {
    private DrawerLayout dl_layout;
    private ConstraintLayout mDrawerLayout;

    private View.OnClickListener mOnClickLisnter;
    private ConstraintLayout mPrinterViewLayout;
    private ConstraintLayout mPrinterStatusLayout;
    private ConstraintLayout mPrinterStatusNotConnectedLayout;
    private ConstraintLayout mPrinterStatusSearchingLayout;
    private ConstraintLayout mPrinterStatusConnectedLayout;
    private ConstraintLayout mPrinterStatusConnectedLayout2;
    private LinearLayout mQRScanLayout;
    private LinearLayout mIxteMexLayout;
    private LinearLayout mConnectingPirnterLayout;
    private TextView mConnectedTv;

    private TextView mSearchingTv;
    private ImageButton mQRButton;
    private TextView mQRTip;
    private ImageView mPrinterStatusImageView;
    private Dialog mQRscanTipDialog;
    private TextView mPrinterViewTextView;

    public MyGallery printPreviewGallery = null;
    ImageAdapter ia;

    private boolean mSearchingPrintDevicesBooleaan = false;
    public boolean StartPrintButtonClick = false;

    private boolean mCancelStandardDocLoading = false;
    private boolean mCancelHighQualityDocLoading = false;

    private Intent mData;
    private int mResultCode;
    private String mWifiSSIDName = "";
    private boolean mConnectedWifiHasPassword;
    private int mRequestCode = -1;

    private boolean m_connectWIFIResult = false;           //打印机连接结果
    private boolean m_connectWIFIClose = false;            // 手机连接WIFI

    FilePreviewManager filePreviewManager;
    HandlerThreadManager handlerThreadManager;
    ArrayList<String> tempPrintJobPath = new ArrayList<String>();
    public boolean isUpdatePrinterStatusThreadOpen = false;
    public ShowAlertDialogHandler showAlertDialogHandler = new ShowAlertDialogHandler();
    public UpdateUIHandler updateUIHandler = new UpdateUIHandler();

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer and does nothing else. Only a second back press leaves
        // the screen and runs the cleanup below.
        if (dl_layout.isDrawerOpen(mDrawerLayout)) {
            dl_layout.closeDrawer(Gravity.RIGHT);
        } else {
            super.onBackPressed();
            // When the screen was opened from inside the app, these flags tell the document, PDF
            // and rendering threads to stop, and reset the print preview state.
            if (!CommonVariables.gIsJumpFromOutsideApp) {
                CommonVariables.gEditImageBitmap.clear();
                StartPrintButtonClick = false;
                CommonVariables.gIsBack = true;
                DocumentTabbarFragmentOthers.cancelGenBitmap = true;        // 取消word、excel、ppt的生成图片线程
                DocumentTabbarFragmentPdf.cancelSearchFile = true;            // 取消pdf查找文件线程
                DocumentTabbarFragmentWord.cancelJobRendering = true;
                mCancelStandardDocLoading = true;
                mCancelHighQualityDocLoading = true;
                CommonVariables.isCloseActivitySetPrint = true;
                CommonVariables.ActivitySetPrintRunning = false;
                CommonVariables.cancelPrintPreview = true;
                CommonVariables.currentPosition = 0;
            }
            try {
                // The flag is cleared before use, so this branch runs once per outside launch. The
                // handler thread is quit, and for a single-screen outside launch the activity also
                // finishes.
                if (CommonVariables.gIsJumpFromOutsideApp) {
                    CommonVariables.gIsJumpFromOutsideApp = false;
                    if (handlerThreadManager.getHandlerThread() != null) {
                        handlerThreadManager.getHandlerThread().quit();
                        if (filePreviewManager != null) {
                            if (filePreviewManager.getStartAppSituation() == ShareVariables.ShareFromAppsExtraLaunchSituation.OUTSIED_SINGLE_UI) {
                                ActivityFuncPrint.this.finish();
                            }
                        }
                    }
                    if (tempPrintJobPath.size() != 0) {
                        // Each global list gets its own copy, so later changes to tempPrintJobPath
                        // do not reach them. An empty preview list instead clears both lists and
                        // the temp folder.
                        CommonVariables.gPrintFaxJobPath = (ArrayList<String>) tempPrintJobPath.clone();
                        CommonVariables.gPrintFaxPreviewJobPath = (ArrayList<String>) tempPrintJobPath.clone();
                    } else {
                        CommonVariables.gPrintFaxJobPath.clear();
                        CommonVariables.gPrintFaxPreviewJobPath.clear();
                        resetTempFolder();
                    }
                } else {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call resetTempFolder() 删除所生成的临时图片");
                    resetTempFolder();
                }
            } catch (Exception e) {
                e.printStackTrace();
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
            }

            // 拍照进入打印预览页面，退出时清空数据
            if (CommonVariables.isStartUpCameraPrint) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "拍照后进入打印预览界面，退出时清空图片预览数据");
                CommonVariables.gPrintFaxJobPath.clear();
                CommonVariables.gPrintFaxPreviewJobPath.clear();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The new intent is not stored with setIntent, so getIntent() keeps returning the
        // launching intent.
        super.onNewIntent(intent);
    }

    // things about QRcode
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 111:
                    handleEditorImage(data);
                    break;
                default:
                    Log.i("QRCodeResult", "requestCode: " + requestCode);
                    // Every successful result other than 111 must carry extras, or this line
                    // throws.
                    mWifiSSIDName = CommonFunction.filterString(data.getExtras().getString("SystemCurrentSSID"));
                    mRequestCode = requestCode;
                    mConnectedWifiHasPassword = CommonFunction.checkIsCurrentWifiHasPassword(mWifiSSIDName, ActivityFuncPrint.this);
                    Log.i("HttpUtil", "mConnectedWifiHasPassword: " + mConnectedWifiHasPassword);

                    // Request 3 keeps the intent and result code, because a later location grant
                    // replays them. The scan is then handled with code 0, not 3.
                    if (requestCode == 3) {
                        {
                            Log.i("HttpUtil", "mConnectedWifiHasPassword: " + mConnectedWifiHasPassword);
                            mData = data;
                            mResultCode = resultCode;

                            CommonVariables.gSettingWifiDialogShowing = false;
                            CommonVariables.gQRScanRequestCode = 0;
                            mRequestCode = CommonVariables.gQRScanRequestCode;
                            receiveQRInfoAndHandle(mResultCode, mData, mRequestCode);
                            Log.i("HttpUtil", "启动解析二维码线程");
                        }

                    }
            }
        }
    }

    // update the ConnectWIFI results
    @Override
    public void updateConnectWIFIResult(boolean m_connectWIFIClose, boolean m_connectWIFIResult) {
        this.m_connectWIFIClose = m_connectWIFIClose;
        this.m_connectWIFIResult = m_connectWIFIResult;
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "ConnectWIFIOpenOrClose:" + m_connectWIFIClose + ", ConnectWIFIResult:" + m_connectWIFIResult);
    }

    // things about PermissionManager
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
            // Only the first permission of the request decides the location and camera handling
            // below. An empty result array throws here and is absorbed by the outer catch, so
            // nothing else runs.
            if (permissions[0].toString().equals(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "SD卡挂载成功，能读写SD卡");
                // Permission Granted
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // A pending Wi-Fi setting dialog takes priority over the request code. It
                    // replays the result and intent stored by onActivityResult for request 3, this
                    // time with scan code 1.
                    if (CommonVariables.gSettingWifiDialogShowing) {
                        CommonVariables.gSettingWifiDialogShowing = false;
                        mQRscanTipDialog.dismiss();
                        CommonVariables.gQRScanRequestCode = 1;
                        mRequestCode = CommonVariables.gQRScanRequestCode;
                        receiveQRInfoAndHandle(mResultCode, mData, mRequestCode);
                    } else if (requestCode == 201) {
                        try {
                            if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityScanner", "3")) {
                                SMControlManage(2);
                                CommonVariables.mQRButtonBoolean = false;
                            }
                        } catch (Exception e) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                            e.printStackTrace();
                        }
                    } else {
                        // Any other location grant reopens the printer list and asks it to
                        // refresh.
                        if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityPrinterList", null)) {
                            SMControlManage(2);
                            CommonVariables.gIsRefresh = true;
                            mSearchingPrintDevicesBooleaan = false;
                        }
                    }
                } else {    //  Permission Denied
                    try {
                        mSearchingPrintDevicesBooleaan = false;
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "无权限");
                        // Denying location ends any search in progress and shows the no-permission
                        // alert on the UI handler.
                        showAlertDialogHandler.sendEmptyMessage(11);
                    } catch (Exception e) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)Exit...");
                        e.printStackTrace();
                    }
                }
            }

            if (permissions[0].toString().equals(Manifest.permission.CAMERA)) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "SD卡挂载成功，能读写SD卡");
                // Permission Granted
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // From Android O on, a camera grant opens the scanner only if coarse location
                    // is also granted. Otherwise the grant is accepted but nothing further
                    // happens.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        if (new PermissionManager(this).checkPermissionIsOpen(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                            try {
                                if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityScanner", "3")) {
                                    SMControlManage(2);
                                    CommonVariables.mQRButtonBoolean = false;
                                }
                            } catch (Exception e) {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                                e.printStackTrace();
                            }
                        }
                    } else {
                        try {
                            if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityScanner", "3")) {
                                SMControlManage(2);
                                CommonVariables.mQRButtonBoolean = false;
                            }
                        } catch (Exception e) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                            e.printStackTrace();
                        }
                    }
                }

            }

            // Only the first denied permission is handled
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                        int position = 0;
                        switch (permissions[i].toString()) {
                            case Manifest.permission.ACCESS_COARSE_LOCATION:    // 定位权限
                                position = 0;
                                break;
                            case Manifest.permission.WRITE_EXTERNAL_STORAGE:    // Storage权限
                                position = 1;
                                break;
                            case Manifest.permission.READ_EXTERNAL_STORAGE:
                                position = 2;
                                break;
                            case Manifest.permission.CAMERA:    // 相机权限
                                position = 3;
                                break;
                            default:
                                // Unlisted permissions map to -1, which matches no case below, so
                                // they get no dialog but still end the loop.
                                position = -1;
                                break;
                        }
                        switch (position) {
                            case 0:
                                showDialog1(R.string.permission_title, getString(R.string.permission_normal) + getString(R.string.permission_gps), 2);
                                break;
                            case 1:
                            case 2:
                                showDialog1(R.string.permission_title, getString(R.string.permission_normal) + getString(R.string.permission_storage), 2);
                                break;
                            case 3:
                                showDialog1(R.string.permission_title, getString(R.string.permission_camera_to_scan), 2);
                                break;
                        }
                    }
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
        }
    }

    @Override
    public void updateUSBModeUI() {
        // In USB print mode the QR entry points are hidden and the printer view cannot be tapped.
        // Leaving USB mode restores them and starts the status thread unless one is already
        // running.
        if (CommonVariables.gUSBPrintUsingStates) {
            mQRButton.setVisibility(View.INVISIBLE);
            mQRTip.setVisibility(View.INVISIBLE);
            updateUIHandler.sendEmptyMessage(2);
            mPrinterViewLayout.setEnabled(false);
        } else {
            mQRButton.setVisibility(View.VISIBLE);
            mQRTip.setVisibility(View.VISIBLE);
            mPrinterViewLayout.setEnabled(true);
            setPrinterName();
            if (!isUpdatePrinterStatusThreadOpen) {
                new updateAPPCurrentUsePrinterConnectStatus().start();
            }
        }
    }

    @Override
    public void updatePrinterStatus() {
        try {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");
            // The handler is created with the activity on the main thread, so this can be called
            // from worker threads.
            updateUIHandler.sendEmptyMessage(0);
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...");
        } catch (Exception e) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)Exit...");
            e.printStackTrace();
        }
    }

    @Override
    public void updatePreviewData() {
        try {
            // The list copy and the adapter refresh are posted to the main handler, because the
            // gallery may only be touched on the UI thread. The copy keeps the gallery's list
            // apart from the global one.
            handlerThreadManager.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    tempPrintJobPath = (ArrayList<String>) CommonVariables.gPrintFaxPreviewJobPath.clone();
                    ia.notifyDataSetChanged();
                    // The loading dialog stays up until document loading is marked done. Earlier
                    // updates only refresh the gallery.
                    if (CommonVariables.gIsDocumentLoadingDone) {
                        // 取消加载提示界面
                        handlerThreadManager.getLoadingDialog().dismiss();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void _onCreateInitViewPage() {
        try {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "画廊预览");
            printPreviewGallery = (MyGallery) findViewById(R.id.preview_page);
            ImageAdapter adapter = new ImageAdapter(this);
            printPreviewGallery.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
        }
    }

    public void setPrinterName() {
        if (CommonVariables.gAPPCurrentUsePrinterName != null) {
            // Connect modes 0 and 2 always show the printer name and address, whatever the SSID
            // length. Other modes show the SSID, with the prefix trimmed only when it is longer
            // than 16 characters.
            if (CommonVariables.gAPPCurrentPrinterUseWiFiSSID.length() <= 16) { // Set to limit the number of characters
                if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 0) {
                    mPrinterViewTextView.setText(CommonVariables.gAPPCurrentUsePrinterName + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
                } else if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 2) {
                    mPrinterViewTextView.setText(CommonVariables.gAPPCurrentUsePrinterName + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
                } else {
                    mPrinterViewTextView.setText(CommonVariables.gAPPCurrentPrinterUseWiFiSSID + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
                }
            } else {
                if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 0) {
                    mPrinterViewTextView.setText(CommonVariables.gAPPCurrentUsePrinterName + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
                } else if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 2) {
                    mPrinterViewTextView.setText(CommonVariables.gAPPCurrentUsePrinterName + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
                } else if (CommonVariables.gAPPCurrentPrinterUseWiFiSSID.toLowerCase().startsWith("DIRECT-".toLowerCase())) {
                    // Only SSIDs longer than 16 characters reach this branch, so substring(10)
                    // cannot run past the end. It drops the first ten characters:
                    // "DIRECT-xy-ABCDEFGHIJ" (20 characters) is shown as "ABCDEFGHIJ".
                    mPrinterViewTextView.setText(CommonVariables.gAPPCurrentPrinterUseWiFiSSID.substring(10) + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);  // 去掉是直连打印机模式，如“DIRECT-XP-213AW”
                } else {
                    mPrinterViewTextView.setText(CommonVariables.gAPPCurrentPrinterUseWiFiSSID + "\n" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
                }
            }
        }
    }

    private void _onCreateInitActionBar() {
        mPrinterViewLayout = findViewById(R.id.printer_view_layout);
        mPrinterViewTextView = findViewById(R.id.printer_view_tv);
        mQRButton = findViewById(R.id.actionbar_help_btn);
        mQRTip = findViewById(R.id.actionbar_qr_tip);
        mPrinterStatusImageView = findViewById(R.id.printer_view_iv);
        // setOnClickListener takes the listener's current value. mOnClickLisnter must be assigned
        // before this runs, or these views stay unclickable.
        mPrinterViewLayout.setOnClickListener(mOnClickLisnter);
        mQRButton.setOnClickListener(mOnClickLisnter);
        mQRTip.setOnClickListener(mOnClickLisnter);
    }

    private void _onCreateInitPrinterStatus() {
        mPrinterStatusLayout = findViewById(R.id.printer_status_layout);
        mPrinterStatusNotConnectedLayout = findViewById(R.id.printer_status_not_connected_layout);
        mPrinterStatusSearchingLayout = findViewById(R.id.printer_status_searching_layout);
        mPrinterStatusConnectedLayout = findViewById(R.id.printer_status_connected_layout);
        mConnectedTv = findViewById(R.id.printer_status_connected_tv);
        mPrinterStatusConnectedLayout2 = findViewById(R.id.printer_status_connected_layout2);
        mQRScanLayout = findViewById(R.id.scan_qrcode_layout);
        mIxteMexLayout = findViewById(R.id.add_printer_layout);
        mConnectingPirnterLayout = findViewById(R.id.app_function_layout);
        mSearchingTv = findViewById(R.id.printer_status_searching_tv);
        // Same rule as the action bar: the listener must exist before this method runs.
        mPrinterStatusNotConnectedLayout.setOnClickListener(mOnClickLisnter);
        mPrinterStatusSearchingLayout.setOnClickListener(mOnClickLisnter);
        mPrinterStatusConnectedLayout.setOnClickListener(mOnClickLisnter);
        mConnectedTv.setOnClickListener(mOnClickLisnter);
        mPrinterStatusConnectedLayout2.setOnClickListener(mOnClickLisnter);
        mIxteMexLayout.setOnClickListener(mOnClickLisnter);
        mQRScanLayout.setOnClickListener(mOnClickLisnter);
    }

}
