package com.pt.mobileapp.view;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Build;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.jpeng.jptabbar.JPTabBar;
import com.jpeng.jptabbar.OnTabSelectListener;
import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.commonfunction.CommonUIManage;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.permissionManager.PermissionManager;
import java.util.ArrayList;
import java.util.List;

/**
 * Main screen. It hosts the four tab fragments, acts as their interaction listener, and receives
 * Wi-Fi P2P peer and connection callbacks.
 */
public class MainActivity extends AppCompatActivity implements TabbarFragmentPrint.OnFragmentInteractionListener,
        TabbarFragmentScan.OnFragmentInteractionListener, TabbarFragmentFax.OnFragmentInteractionListener, TabbarFragmentMore.OnFragmentInteractionListener,
        TabbarFragmentPrintDocument.OnFragmentInteractionListener, TabbarFragmentPrintAlbum.OnFragmentInteractionListener, TabbarFragmentPrintNewAlbum.OnFragmentInteractionListener,
        TabbarFragmentPrintWebsite.OnFragmentInteractionListener, TabbarFragmentPrintCamera.OnFragmentInteractionListener, OnTabSelectListener
        , IMainActivity, WifiP2pManager.PeerListListener, WifiP2pManager.ConnectionInfoListener {
    /**
     * Stays -1 until a location grant in more-setting mode copies gQRScanRequestCode into it.
     */
    private int mRequestCode = -1;
    private JPTabBar mMainMenuTabBar;
    FragmentManager fragmentManager;
    private Intent nfcIntent;
    private ImageButton mQRButton;
    private TextView mQRTip;
    private ImageView mPrinterStatusImageView;
    public UpdateUIHandler updateUIHandler;
    private Dialog mSettingDialog;
    public ShowAlertDialogHandler showAlertDialogHandler;
    private boolean mSearchingPrintDevicesBooleaan = false;
    private ConstraintLayout mPrinterViewLayout;
    private TextView mPrinterViewTextView;

    private ConstraintLayout mPrinterStatusLayout;
    private ConstraintLayout mPrinterStatusNotConnectedLayout;
    private ConstraintLayout mPrinterStatusSearchingLayout;
    private ConstraintLayout mPrinterStatusConnectedLayout;
    private ConstraintLayout mPrinterStatusConnectedLayout2;
    private LinearLayout mConnectingPirnterLayout;
    private TextView mSearchingTv;

    private LinearLayout mQRScanLayout;
    private LinearLayout mIxteMexLayout;

    private View.OnClickListener mOnClickLisnter;
    /**
     * Handles the results of runtime permission requests. It continues the action that asked for
     * the permission and explains any denial that the user cannot be asked about again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        try {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
            // When a permission request is interrupted, Android delivers empty arrays. Indexing
            // [0] then throws, the outer catch swallows it, and none of the branches below run.
            // Only the first requested permission decides which branch is taken.
            if (permissions[0].toString().equals("android.permission.ACCESS_COARSE_LOCATION")) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "SD卡挂载成功，能读写SD卡");
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The more-setting flag takes precedence over requestCode. While it is set, a
                    // location grant always opens the printer setting dialog instead of the NFC,
                    // QR or search paths.
                    if (CommonVariables.gIsMoreSetting) {
                        CommonVariables.gQRScanRequestCode = 2;
                        mRequestCode = CommonVariables.gQRScanRequestCode;
                        // The returned dialog is kept so that a later CAMERA grant can dismiss it
                        // before the scanner opens.
                        mSettingDialog= CommonFunction.initAndshowPrinterSettingDialog(MainActivity.this, mSettingDialog);
                    } else if (requestCode == 101) {
                        // NFC connect
                        nfcConnect(nfcIntent);
                    } else if (requestCode == 201) {
                        try {
                            // Scan QR
                            if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityScanner", "3")) {
                                CommonVariables.mQRButtonBoolean = false;
                            }
                        } catch (Exception e) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                            e.printStackTrace();
                        }
                    } else {
                        // Search print device
                        try {
                            // 选择打印机
                            if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityPrinterList", null)) {
                                // The refresh flag and the search counter change only when
                                // ActivityPrinterList may be opened.
                                CommonVariables.gIsRefresh = true;
                                mSearchingPrintDevicesBooleaan = true;
                                mSearchingPrintDevicesBooleaan = false;
                                CommonVariables.gSearchingPrintDevicesCount++;
                            }
                        } catch (Exception e) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                            e.printStackTrace();
                        }
                    }
                } else {// 无权限
                    try {
                        mSearchingPrintDevicesBooleaan = false;
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "无权限");
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call updateUIHandler.sendEmptyMessage(1)，开始");
                        // A denied location permission is reported by posting message 1 to
                        // showAlertDialogHandler. If that handler is still null, the exception is
                        // caught and logged here.
                        showAlertDialogHandler.sendEmptyMessage(1);
                    } catch (Exception e) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)Exit...");
                        e.printStackTrace();
                    }
                }
            }
            // The three checks compare the same string, so at most one of them matches for a given
            // result.
            if (permissions[0].toString().equals("android.permission.CAMERA")) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "SD卡挂载成功，能读写SD卡");
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The flag is one-shot. It is cleared first, so the next CAMERA grant takes
                    // the normal path. This path passes "2" to the scanner check, while the other
                    // paths pass "3".
                    if (CommonVariables.gIsMoreSettingToRequestPermission) {
                        CommonVariables.gIsMoreSettingToRequestPermission = false;
                        if (mSettingDialog != null)
                            mSettingDialog.dismiss();
                        // Scan QR
                        if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityScanner", "2")) {
                            CommonVariables.mQRButtonBoolean = false;
                        }
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            if (new PermissionManager(this).checkPermissionIsOpen(Manifest.permission.ACCESS_COARSE_LOCATION)) {// check location permission
                                try {
                                    // Scan QR
                                    if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityScanner", "3")) {
                                        CommonVariables.mQRButtonBoolean = false;
                                    }
                                } catch (Exception e) {
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                                    e.printStackTrace();
                                }
                            }
                   } else {
                            try {
                                // Scan QR
                                if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityScanner", "3") ) {
                                CommonVariables.mQRButtonBoolean = false;
                               }
                            } catch (Exception e) {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                                e.printStackTrace();
                            }
                        }
                    }
                }
            if (permissions[0].toString().equals("android.permission.READ_EXTERNAL_STORAGE")) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "SD卡挂载成功，能读写SD卡");
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Resource files are installed only once storage read access is granted.
                    installResourcesFiles();
                }
            }

            // Only the first denied permission is reported, and only when no rationale is to be shown
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    // After a denial, a false rationale result means the system will not show the
                    // request dialog again. Only then is the explanatory dialog shown. Permissions
                    // not listed in the switch get no dialog.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        String strPermissionInfo = permissions[i].toString();
                        switch (strPermissionInfo) {
                            case "android.permission.ACCESS_COARSE_LOCATION":
                                showDialog1(R.string.permission_title, getString(R.string.permission_normal) + getString(R.string.permission_gps), 2);
                                break;
                            case "android.permission.WRITE_EXTERNAL_STORAGE":
                                showDialog1(R.string.permission_title, getString(R.string.permission_normal) + getString(R.string.permission_storage), 2);
                                break;
                            case "android.permission.READ_EXTERNAL_STORAGE":
                                showDialog1(R.string.permission_title, getString(R.string.permission_normal) + getString(R.string.permission_storage), 2);
                                break;
                            case "android.permission.CAMERA":
                                showDialog1(R.string.permission_title, getString(R.string.permission_camera_to_scan), 2);
                                break;
                        }
                    }
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
        }
    }

    @Override
    public void updatePrinterStatus() {
        try {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call updateUIHandler.sendEmptyMessage(0)，开始");
            // No views are touched here. The update is posted to updateUIHandler as message 0 and
            // runs on that handler's looper. If the handler is null, the exception is caught and
            // logged.
            updateUIHandler.sendEmptyMessage(0);
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...");
        } catch (Exception e) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)Exit...");
            e.printStackTrace();
        }
    }

    /**
     * Builds the tab bar and its pager. Any failure is caught and printed, which leaves the screen
     * without tabs rather than ending the activity.
     */
    private void _onCreateInitTabBar() {
        try {
            mMainMenuTabBar = (JPTabBar) findViewById(R.id.tabbar);
            // Titles and icons are listed in the same order as the fragments below. Tab index n
            // shows fragments.get(n), so the two orders must change together.
            mMainMenuTabBar.setTitles(R.string.tabbar_print, R.string.tabbar_scan, R.string.tabbar_fax, R.string.tabbar_more)
                    .setNormalIcons(R.mipmap.tabbar_print, R.mipmap.tabbar_scan, R.mipmap.tabbar_fax, R.mipmap.tabbar_more)
                    .setSelectedIcons(R.mipmap.tabbar_print_selected, R.mipmap.tabbar_scan_selected, R.mipmap.tabbar_fax_selected, R.mipmap.tabbar_more_selected)
                    .generate();
            List<Fragment> fragments = new ArrayList<>();
            TabbarFragmentPrint fragmentPrint = new TabbarFragmentPrint();
            TabbarFragmentScan fragmentScan = new TabbarFragmentScan();
            // The fax tab is backed by a print fragment
            TabbarFragmentPrint fragmentFax = new TabbarFragmentPrint();
            TabbarFragmentMore fragmentMore = new TabbarFragmentMore();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "fragments.add(fragmentPrint)...");
            fragments.add(fragmentPrint);
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "fragments.add(fragmentScan)...");
            fragments.add(fragmentScan);
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "fragments.add(fragmentFax)...");
            fragments.add(fragmentFax);
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "fragments.add(fragmentMore)...");
            fragments.add(fragmentMore);
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "fragments.add(fragmentPrint) End...");
            fragmentManager = getSupportFragmentManager();
            TabbarFragmentPagerAdaptor adapter = new TabbarFragmentPagerAdaptor(fragmentManager, fragments);
            try {
                TabbarViewPager viewPager = (TabbarViewPager) findViewById(R.id.tabbarViewPager);
                viewPager.setAdapter(adapter);
                viewPager.setNoScroll(true);
                // The listener is registered before the first selection. onTabSelect(0) is then
                // called directly so the first tab's setup runs at startup just as for a user
                // selection.
                mMainMenuTabBar.setTabListener(this);
                mMainMenuTabBar.setContainer(viewPager);
                mMainMenuTabBar.setSelectTab(0);
                onTabSelect(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void _onCreateInitActionBar() {
        mPrinterViewLayout = (ConstraintLayout) findViewById(R.id.printer_view_layout);
        mPrinterViewTextView = (TextView) findViewById(R.id.printer_view_tv);
        mQRButton = (ImageButton) findViewById(R.id.actionbar_help_btn);
        mQRTip = (TextView) findViewById(R.id.actionbar_qr_tip);
        mPrinterStatusImageView = (ImageView) findViewById(R.id.printer_view_iv);

        // mOnClickLisnter must already be assigned when this method runs. The same listener serves
        // every view, so it has to tell them apart.
        mPrinterViewLayout.setOnClickListener(mOnClickLisnter);
        mQRButton.setOnClickListener(mOnClickLisnter);
        mQRTip.setOnClickListener(mOnClickLisnter);
    }

    /**
     * Binds the printer status views, sets status 0, and attaches the shared click listener to
     * each clickable part.
     */
    private void _onCreateInitPrinterStatus() {

        mPrinterStatusLayout = (ConstraintLayout) findViewById(R.id.printer_status_layout);
        mPrinterStatusNotConnectedLayout = (ConstraintLayout) findViewById(R.id.printer_status_not_connected_layout);
        mPrinterStatusSearchingLayout = (ConstraintLayout) findViewById(R.id.printer_status_searching_layout);
        mPrinterStatusConnectedLayout = (ConstraintLayout) findViewById(R.id.printer_status_connected_layout);
        mPrinterStatusConnectedLayout2 = (ConstraintLayout) findViewById(R.id.printer_status_connected_layout2);

        mConnectingPirnterLayout = (LinearLayout) findViewById(R.id.app_function_layout);
        mSearchingTv = (TextView) findViewById(R.id.printer_status_searching_tv);

        mQRScanLayout = (LinearLayout) findViewById(R.id.scan_qrcode_layout);
        mIxteMexLayout = (LinearLayout) findViewById(R.id.add_printer_layout);


        // 初始化
        setPrinterStatus(0);
        mPrinterStatusNotConnectedLayout.setOnClickListener(mOnClickLisnter);
        mPrinterStatusSearchingLayout.setOnClickListener(mOnClickLisnter);
        mPrinterStatusConnectedLayout.setOnClickListener(mOnClickLisnter);
        mPrinterStatusConnectedLayout2.setOnClickListener(mOnClickLisnter);
        mIxteMexLayout.setOnClickListener(mOnClickLisnter);
        mQRScanLayout.setOnClickListener(mOnClickLisnter);
    }


}
