/*
 * A QR-code scanning screen that sets up the ScannerView, sorts each decoded text into a mode
 * string with checkQRScanResultType, and hands the text, the mode and the Wi-Fi SSID back to its
 * caller through setResult before finishing. It shares its state with other screens through
 * CommonVariables flags: the current activity, whether the scanner is showing, whether the scan
 * was cancelled, and that the scanner was just left. The add-printer paths check location services
 * and coarse-location permission on API 23 and above before asking CommonUIManage for the printer
 * list. showDialog1 sends the user to GPS or app settings when either check fails. On first entry
 * a highlight guide covers the screen and pauses the camera until clickKnown or clinkAddPrinter
 * removes it.
 */
package com.pt.mobileapp.view;

import dialogbean.GlobleDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.mylhyl.zxing.scanner.OnScannerCompletionListener;
import com.mylhyl.zxing.scanner.ScannerOptions;
import com.mylhyl.zxing.scanner.ScannerView;
import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import dialogbean.DialogBean;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.commonfunction.CommonUIManage;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.utility.OnCenterBottomPosCallback;
import com.pt.mobileapp.presenter.utility.SharedPreferencesUtils;
import com.pt.mobileapp.presenter.utility.Util;
import com.pt.mobileapp.presenter.wifi.PTWifiManager;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.interfaces.HighLightInterface;
import zhy.com.highlight.shape.RectLightShape;

public class ActivityScanner extends AppCompatActivity implements View.OnClickListener {
    /**
     * Dialog type codes passed to showDialog1; the code picks both the right-button text and what
     * that button does when pressed.
     */
    public static final int GPS_DIALOG = 0;
    public static final int PERMISSION_DIALOG = 2;

    /**
     * The one dialog this screen holds; showDialog1 cancels any earlier one before replacing it,
     * and the button listener acts on whatever this field holds at click time.
     */
    Dialog dialog;
    ScannerView mScannerView;
    ScannerOptions mScannerOptions;
    ScannerOptions.Builder mScannerOptionsBuilder;
    private ImageButton mBack;
    private TextView mTitle;

    private TextView mTip;
    private TextView mTip1;
    TextView mTipAddPrinter;

    SharedPreferences sf;
    SharedPreferences.Editor editor;
    /**
     * Read from the "AppStartInfo" preferences on every resume with a default of true, so the
     * guide keeps showing until onLayouted stores false.
     */
    boolean isFirstInScanner;
    /**
     * Assigned only in showKnownTipView; clickKnown and clinkAddPrinter call isShowing on it, so
     * they expect the guide to have been built first.
     */
    private HighLight mHighLight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_scanner);

        // The activity registers itself globally before initView; onResume repeats this so the
        // value points back here whenever the screen returns to the front.
        CommonVariables.gAPPCurrentActivity = this;
        CommonVariables.gAPPCurrentActivityName = CommonFunction.getCurrentActivityName(this);
        CommonVariables.gIsShowQRActivityBoolean = true;

        initView();
    }

    private void initView() {
        mBack = (ImageButton) ActivityScanner.this.findViewById(R.id.actionbar_back_btn);
        mTitle = (TextView) ActivityScanner.this.findViewById(R.id.actionbar_title_tv);

        mTip = (TextView) ActivityScanner.this.findViewById(R.id.tips0);
        mTip1 = (TextView) ActivityScanner.this.findViewById(R.id.tips1);
        mTipAddPrinter = (TextView) ActivityScanner.this.findViewById(R.id.add_printer);
        //默认提示不可见
        mTip.setVisibility(View.INVISIBLE);
        mTip1.setVisibility(View.INVISIBLE);
        mTipAddPrinter.setOnClickListener(this);
        mBack.setOnClickListener(this);

        //初始化条码扫描
        mScannerView = (ScannerView) ActivityScanner.this.findViewById(R.id.scanner_view);

        // The options are built once, with the tip string at size 13, and handed to the view;
        // later changes to the builder do not reach the view unless the options are rebuilt and
        // set again.
        mScannerOptionsBuilder = new ScannerOptions.Builder();

        mScannerOptionsBuilder.setTipText(ActivityScanner.this.getString(R.string.scanner_text))
                .setTipTextSize(13);

        mScannerOptions = mScannerOptionsBuilder.build();

        mScannerView.setScannerOptions(mScannerOptions);

        mTitle.setText(R.string.scanner_title);

        //获取系统当前WiFi SSID
        PTWifiManager mPTWifiManager = new PTWifiManager(ActivityScanner.this);
        // The SSID is read and filtered once, at creation, and captured as a final local for the
        // listener, so a result carries the network that was active when the screen opened, not
        // when the code was scanned.
        String sysCurSSID = mPTWifiManager.getSSID();
        sysCurSSID = CommonFunction.filterString(sysCurSSID);
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "sysCurSSID:" + sysCurSSID);

        final String finalSysCurSSID = sysCurSSID;
        mScannerView.setOnScannerCompletionListener(new OnScannerCompletionListener() {
            @Override
            public void onScannerCompletion(Result qrScanResult, ParsedResult parsedResult, Bitmap barcode) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "QRScanResult:   " + qrScanResult + "   ParsedResult:   " + parsedResult);
                //创建一个Intent
                Intent in;
                //TODO (待优化)扫描结果的类型判断,以下方法只是针对正常的二维码内容格式的判断,如果二维码内容有歧义，这个结果判断是不正确的
                String sysQRScanResultType = checkQRScanResultType(qrScanResult);

                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "ScannerResultType   :" + sysQRScanResultType);


                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "qrCodeMode:   " + sysQRScanResultType);
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "QRScanResult:   :" + qrScanResult);
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "barcode:   :" + barcode);


                // "-1" means the text matched none of the known patterns; such results are still
                // returned unless they are exactly eight digits.
                if (sysQRScanResultType.equals("-1")) {
                    //8位纯数字的结果不处理，重新开始扫描
                    if (CommonFunction.isNumeric(qrScanResult.toString()) && qrScanResult.toString().length() == 8) {
                        mScannerView.restartPreviewAfterDelay(500);
                    } else {
                        //否则跳转到主页面
                        in = new Intent(ActivityScanner.this, MainActivity.class);
                        //创建Bundle对象
                        Bundle bundle = new Bundle();
                        // The caller reads the keys QRCodeResult, QRCodeMode and
                        // SystemCurrentSSID, so the keys in both branches must stay identical.
                        bundle.putString("QRCodeResult", qrScanResult.toString());
                        bundle.putString("QRCodeMode", sysQRScanResultType);
                        bundle.putString("SystemCurrentSSID", finalSysCurSSID);
                        in.putExtras(bundle);
                        // setResult has to come before finish so that the RESULT_OK intent reaches
                        // the activity that started this one.
                        setResult(RESULT_OK, in);
                        CommonVariables.gIsActivityScanner = true;
                        finish();
                    }
                } else {
                    //将字串传递到MainActivity
                    in = new Intent(ActivityScanner.this, MainActivity.class);
                    //创建Bundle对象
                    Bundle bundle = new Bundle();
                    bundle.putString("QRCodeResult", qrScanResult.toString());
                    bundle.putString("QRCodeMode", sysQRScanResultType);
                    bundle.putString("SystemCurrentSSID", finalSysCurSSID);
                    in.putExtras(bundle);
                    setResult(RESULT_OK, in);
                    CommonVariables.gIsActivityScanner = true;
                    finish();
                }

                // This runs after both branches, so the flag is cleared even when the preview was
                // only restarted and the screen stays open.
                CommonVariables.gIsShowQRActivityBoolean = false;
            }

        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back button sets the same three flags as onBackPressed and finishes without
            // setResult, so no result extras are delivered.
            case R.id.actionbar_back_btn:
                CommonVariables.gIsCancelQRScan = true;
                CommonVariables.gIsShowQRActivityBoolean = false;
                CommonVariables.gIsActivityScanner = true;
                finish();
                break;
            case R.id.add_printer:
                CommonVariables.gAPPUI_ActivationStatus = false;
                // From API 23 (M) both the location service and coarse-location permission are
                // checked before the printer list opens; older versions go straight to
                // CommonUIManage.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    //判断GPS定位服务是否开启
                    if (!Util.isOPen(ActivityScanner.this)) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "GPS定位服务未开启");
                        // When the location service is off, only the GPS dialog is shown; the
                        // permission check and navigation wait for the user to come back and tap
                        // again.
                        showDialog1(R.string.gps_tip_title, getString(R.string.gps_tip), GPS_DIALOG);
                    } else {
                        //获取权限（如果没有开启权限，会弹出对话框，询问是否开启权限）
                        int permissionLocation = ActivityCompat.checkSelfPermission(ActivityScanner.this,
                                android.Manifest.permission.ACCESS_COARSE_LOCATION);
                        System.out.println(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "permissionLocation：" + permissionLocation);
                        // The request uses code 0; the answer arrives in
                        // onRequestPermissionsResult, which opens the printer list when the
                        // permission is granted.
                        if (permissionLocation != PackageManager.PERMISSION_GRANTED) {
                            // 如果没有授予该权限，就去提示用户请求
                            ActivityCompat.requestPermissions(ActivityScanner.this, new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
                        } else {

                            // gIsRefresh is set only when CommonUIManage reports that it allowed
                            // the move to ActivityPrinterList.
                            if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityPrinterList", null)) {
                                CommonVariables.gIsRefresh = true;
                            }
                        }
                    }
                } else {
                    if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityPrinterList", null)) {
                        CommonVariables.gIsRefresh = true;
                    }
                }
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        // The camera preview is paused before super.onPause and resumed before super.onResume, so
        // the scanner follows the activity's visible lifetime.
        mScannerView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mScannerView.onResume();
        super.onResume();

        CommonVariables.gAPPCurrentActivity = this;
        CommonVariables.gAPPCurrentActivityName = CommonFunction.getCurrentActivityName(this);

        // The stored flag decides each time the screen resumes between showing the guide and
        // showing the tips.
        isFirstInScanner = SharedPreferencesUtils.getBoolean(this, "AppStartInfo",
                "isFirstInScanner", true);

        if (isFirstInScanner) {
            showKnownTipView();
        } else {
            //显示提示
            mTip.setVisibility(View.VISIBLE);
            mTip1.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen clears the activation flag that the add-printer paths also clear
        // before they navigate.
        CommonVariables.gAPPUI_ActivationStatus = false;
    }

    //TODO 待优化，这个二维码扫描结果的类型判断方法只是针对正常的二维码内容格式
    public String checkQRScanResultType(Result qrScanResult) {
        // The ZXing Result text is tested in order. An exact match of either oa address gives "1",
        // text starting with "Model:" gives "2" (for example "Model:ABC"), text starting with the
        // https oa address gives "3", and anything else gives "-1". The https form can never reach
        // "1", because that branch needs an exact match of the bare or http address.
        if (qrScanResult.toString().equals("www.vendor.example/oa") || qrScanResult.toString().equals("http://www.vendor.example/oa")) {
            return "1";
        } else if (qrScanResult.toString().startsWith("Model:")) {
            return "2";
        } else if (qrScanResult.toString().startsWith("https://www.vendor.example/oa")) {
            return "3";
        } else if (qrScanResult.toString().startsWith("https://www.vendor.example/oa")) {
            return "4";
        } else {
            return "-1";
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key sets the same flags as the toolbar back button before the default
        // finish, so both exits look alike to other screens.
        CommonVariables.gIsCancelQRScan = true;
        CommonVariables.gIsShowQRActivityBoolean = false;
        CommonVariables.gIsActivityScanner = true;
        super.onBackPressed();
    }

    /**
     * Builds a two-button dialog whose right-button label and action come from type; the left
     * button always cancels.
     */
    public void showDialog1(int resTitle, String sContent, final int type) {
        DialogBean dialogBean = new DialogBean();
        dialogBean.setCancelable(true);
        dialogBean.setOutCancelable(false);
        dialogBean.setTitle(getString(resTitle));
        dialogBean.setContent(sContent);
        switch (type) {
            case GPS_DIALOG:
                dialogBean.setRightButtonText(getString(R.string.scan_OK_Title_Btn));
                break;
            case PERMISSION_DIALOG:
                dialogBean.setRightButtonText(getString(R.string.setting));
                break;
            default:
                break;
        }
        dialogBean.setLeftButtonText(getString(R.string.scan_Cancel_Title_Btn));
        dialogBean.setButtonType(DialogBean.DialogButtonType.TwoButton);
        dialogBean.setLayoutResID(R.layout.my_dialog);
        dialogBean.setListener(new DialogBean.DialogClickListener() {
            @Override
            public void onClick(int which) {
                switch (which) {
                    // 单击右边按钮执行操作
                    case 2:
                        dialog.dismiss();
                        switch (type) {
                            case GPS_DIALOG:
                                openGPS();
                                break;
                            case PERMISSION_DIALOG:
                                Intent intentPermission = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intentPermission.setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null));
                                startActivity(intentPermission);
                                break;
                            default:
                                break;
                        }
                        break;

                    // 单击左边按钮执行操作
                    case 0:
                        dialog.cancel();
                        break;
                }
            }
        });
        // Any earlier dialog is cancelled and dropped so that only one is open at a time, and so
        // the listener's dialog field refers to the new one.
        if (dialog != null) {
            dialog.cancel();
            dialog = null;
        }
        dialog = new GlobleDialog(this, R.style.theme_dialog_alert,
                dialogBean);
        dialog.show();
    }

    /**
     * The location settings screen opens only when the GPS provider itself is off, with request
     * code 0; if GPS is already on, the method only logs.
     */
    public void openGPS() {
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");
        final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "GPS已启动");
        } else {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "GPS未启动, 请启动GPS");
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, 0);
        }
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
        // The first entry is checked for coarse location: if it was granted, the printer list
        // opens in the same way as the add-printer paths; a denial is only logged here.
        if (permissions.length > 0 && grantResults.length > 0
                && permissions[0].toString().equals(android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "SD卡挂载成功，能读写SD卡");
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityPrinterList", null)) {
                    CommonVariables.gIsRefresh = true;
                }
            } else {
                try {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "无权限");
                } catch (Exception e) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)Exit...");
                    e.printStackTrace();
                }
            }
        }


        // The method stops at the first denied permission. If the system would no longer show a
        // rationale, which happens after the user has chosen not to be asked again, the permission
        // dialog offers the settings page instead.
        for (int i = 0; i < grantResults.length; i++) {
            // 判断是否被授予了某个权限
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                //判断是否勾选了不再询问
                boolean showAlertFlag = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
                if (!showAlertFlag) {
                    switch (permissions[i].toString()) {
                        case android.Manifest.permission.ACCESS_COARSE_LOCATION:
                            showDialog1(R.string.permission_title, getString(R.string.permission_normal) + getString(R.string.permission_gps), PERMISSION_DIALOG);
                            break;
                    }
                }
                return;
            }
        }

    }

    public void showKnownTipView() {
        // autoRemove(false) keeps the overlay up after a touch, so only clickKnown or
        // clinkAddPrinter take it down; the mask colour dims everything outside the highlight.
        mHighLight = new HighLight(ActivityScanner.this)
                .autoRemove(false)
                .maskColor(0xCC000000)//设置透明背景颜色
                .setOnLayoutCallback(new HighLightInterface.OnLayoutCallback() {
                    @Override
                    public void onLayouted() {
                        // The highlight is added only after the layout callback fires, once the
                        // view with id actionbar_layout has a position the
                        // OnCenterBottomPosCallback can use for the info_down layout.
                        mHighLight.addHighLight(R.id.actionbar_layout,  //添加高亮view
                                R.layout.info_down,
                                new OnCenterBottomPosCallback(45),
                                new RectLightShape())   //高亮的形状
                                .show();

                        // The camera is paused while the guide is up, and the first-entry flag is
                        // saved as false at this point, so the guide appears once even if the user
                        // leaves without dismissing it.
                        mScannerView.onPause();
                        SharedPreferencesUtils.putBoolean(ActivityScanner.this, "AppStartInfo",
                                "isFirstInScanner", false);
                    }
                });
    }

    /**
     * This acts only while the guide is showing: it removes the guide, resumes the camera that
     * onLayouted paused, and shows the tips. Any exception is printed and the screen stays as it
     * was.
     */
    public void clickKnown(View v) {

        if (mHighLight.isShowing()) {
            try {
                mHighLight.remove();
                mScannerView.onResume();
                //显示提示
                mTip.setVisibility(View.VISIBLE);
                mTip1.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * This runs the same add-printer flow as the add_printer case in onClick, but first removes
     * the guide. The camera is not resumed and the tips stay hidden here, and it does nothing if
     * the guide is not showing.
     */
    public void clinkAddPrinter(View v) {

        if (mHighLight.isShowing()) {
            try {
                CommonVariables.gAPPUI_ActivationStatus = false;
                mHighLight.remove();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    //判断GPS定位服务是否开启
                    if (!Util.isOPen(ActivityScanner.this)) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "GPS定位服务未开启");
                        showDialog1(R.string.gps_tip_title, getString(R.string.gps_tip), GPS_DIALOG);
                    } else {
                        //获取权限（如果没有开启权限，会弹出对话框，询问是否开启权限）
                        int permissionLocation = ActivityCompat.checkSelfPermission(ActivityScanner.this,
                                android.Manifest.permission.ACCESS_COARSE_LOCATION);
                        System.out.println(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "permissionLocation：" + permissionLocation);
                        if (permissionLocation != PackageManager.PERMISSION_GRANTED) {
                            // 如果没有授予该权限，就去提示用户请求
                            ActivityCompat.requestPermissions(ActivityScanner.this, new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
                        } else {

                            if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityPrinterList", null)) {
                                CommonVariables.gIsRefresh = true;
                            }
                        }
                    }
                } else {
                    if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityPrinterList", null)) {
                        CommonVariables.gIsRefresh = true;
                    }
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
