package com.pt.mobileapp.view;
import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.nfc.tech.NfcA;
import android.nfc.tech.NfcB;
import android.nfc.tech.NfcF;
import android.nfc.tech.NfcV;
import android.os.Build;
import android.provider.Settings;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.RadioGroup;
import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.bean.dialogbean.DialogBean;
import com.pt.mobileapp.bean.faxbean.FaxVariables;
import com.pt.mobileapp.bean.sharebean.ShareVariables;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.commonfunction.CommonUIManage;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.permissionManager.PermissionManager;
import com.pt.mobileapp.presenter.sharepresenter.FilePreviewManager;
import com.pt.mobileapp.presenter.sharepresenter.HandlerThreadManager;
import com.pt.mobileapp.presenter.utility.IPreviewDataUpdate;
import com.pt.mobileapp.presenter.wifi.PTWifiManager;
import java.util.ArrayList;

/**
 * This screen handles fax page selection, permission prompts, the QR and NFC entry points, and the
 * cleanup of preview images when it is left with Back.
 */
public class ActivityFuncFax extends AppCompatActivity implements IMainActivity, IPreviewDataUpdate {

    EditText mStartFaxPage, mEndFaxPage;
    RadioGroup mRg1, mRg2;

    private ConstraintLayout mDrawerLayout;
    private DrawerLayout dl_layout;

    int mStartPage, mEndPage;

    private Dialog dialog;

    private boolean mSaveFlag = false;

    private boolean mSearchingPrintDevicesBooleaan = false;

    private String mWifiSSIDName = "";

    private boolean mConnectedWifiHasPassword;
    private Dialog mQRscanTipDialog;

    /***********************解析QRcode消息变量*************************/
    private int mRequestCode = -1;
    private int mResultCode;
    private Intent mData;

    private NfcAdapter nfcAdapter;
    private PendingIntent pendingIntent;
    private IntentFilter[] filters;
    private String[][] techLists;
    private IntentFilter filter;

    FilePreviewManager filePreviewManager;
    HandlerThreadManager handlerThreadManager;
    //存放生成的临时图片的路径
    ArrayList<String> tempFaxJobPath = new ArrayList<>();



    /**
     * 信息提示的dialog
     * type:
     *      0，定位未打开时的提示
     *      1, 未打开Wifi时i的提示
     */
    public void showDialog(int messageId, String content, final int type) {
        // Type 0 opens the location settings. Type 1 starts a printer search thread and bumps the
        // global search count. Any other type only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityFuncFax.this);
        builder.setTitle(messageId);
        builder.setMessage(content);
        builder.setPositiveButton(R.string.scan_OK_Title_Btn, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (type) {
                    case 0:
                        openGPS();
                        break;
                    case 1:

                        setPrinterStatus(1);
                        mSearchingPrintDevicesBooleaan = true;
                        CommonVariables.gSearchingPrintDevicesCount++;

                        try {
                            new ixteMexDevicesThread().start();
                        } catch (Exception e) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                            e.printStackTrace();
                        }

                        break;
                    default:
                        break;
                }
            }
        });
        builder.setNegativeButton(R.string.scan_Cancel_Title_Btn, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.create().show();
    }

    public ShowAlertDialogHandler showAlertDialogHandler = new ShowAlertDialogHandler();

    /**
     * 信息提示的dialog
     * type:
     *      0，定位未打开时的提示
     *      1, 未打开Wifi时i的提示
     *      2, 权限被拒绝时跳转到设置的提示
     */
    public void showDialog1(int messageId, String content, final int type) {
        DialogBean bean = new DialogBean();
        bean.setCancelable(true);
        bean.setOutCancelable(false);
        bean.setTitle(getString(messageId));
        bean.setContent(content);
        switch (type) {
            case 0:
                bean.setRightButtonText(getString(R.string.scan_OK_Title_Btn));
                break;
            case 1:
                bean.setRightButtonText(getString(R.string.scan_Cancel_Title_Btn));
                break;
            case 2:
                bean.setRightButtonText(getString(R.string.setting));
                break;
            default:
                break;
        }
        // For type 1 the labels are swapped: the right button reads Cancel and the left reads OK.
        // Every other type puts Cancel on the left.
        if (type != 1) {
            bean.setLeftButtonText(getString(R.string.scan_Cancel_Title_Btn));
        } else {
            bean.setLeftButtonText(getString(R.string.scan_OK_Title_Btn));
        }
        bean.setButtonType(DialogBean.DialogButtonType.TwoButton);
        bean.setLayoutResID(R.layout.my_dialog);
        // The listener reads the field dialog, not a parameter, so a click acts on whichever
        // dialog the field holds at that moment, which is the one created below.
        bean.setListener(new DialogBean.DialogClickListener() {
            @Override
            public void onClick(int which) {
                // Only which values 0 and 2 act. Value 1 does nothing, and type 2 under value 0
                // falls to the plain cancel.
                switch (which) {
                    case 0:
                        switch (type) {
                            case 0:
                                dialog.cancel();
                                CommonVariables.mPrinterViewLayoutBoolean = false;
                                break;
                            case 1:

                                //执行扫描功能
                                if(CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityPrinterList",null))
                                {
                                    dialog.dismiss();

                                    // The searching flag is set and cleared in the same step, so
                                    // it is never observed true here. Only the global count and
                                    // refresh flag outlast this block.
                                    mSearchingPrintDevicesBooleaan = true;
                                    CommonVariables.gSearchingPrintDevicesCount += 1;
                                    CommonVariables.gIsRefresh = true;
                                    mSearchingPrintDevicesBooleaan = false;

                                }
                                break;
                            default:
                                dialog.cancel();
                                break;
                        }
                        break;
                    case 1:
                        break;
                    case 2:
                        dialog.dismiss();
                        switch (type) {
                            case 0:
                                openGPS();
                                break;
                            case 1:
                                dialog.cancel();
                                break;
                            case 2:
                                /*
                                 * 跳转到权限设置界面
                                 */
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                // The package URI makes Settings open this app's own detail page,
                                // where the user can turn on a permission that was denied with
                                // "don't ask again".
                                intent.setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null));
                                startActivity(intent);
                                break;
                        }
                    default:
                }
            }
        });
        //实例化
        if (dialog != null) {
            dialog.cancel();
            dialog = null;
        }
        dialog = new GlobleDialog(ActivityFuncFax.this, R.style.theme_dialog_alert, bean);
        dialog.show();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        int type = -1;
        try {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");

            // Only the first entry of permissions and grantResults decides the grant branches. An
            // empty result array throws here and ends up in the outer catch.
            if(permissions[0].toString().equals(Manifest.permission.ACCESS_COARSE_LOCATION))
            {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "SD卡挂载成功，能读写SD卡");
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //获取权限
                    if(CommonVariables.gSettingWifiDialogShowing==true){
                        //打开权限后再次启动解析线程
                        CommonVariables.gSettingWifiDialogShowing = false;
                        mQRscanTipDialog.dismiss();

                        // This replays the QR parse with the result code and intent saved in
                        // onActivityResult, passing request code 1 instead of the 0 used on the
                        // direct path.
                        CommonVariables.gQRScanRequestCode = 1;
                        mRequestCode = CommonVariables.gQRScanRequestCode;
                        receiveQRInfoAndHandle(mResultCode, mData,mRequestCode);
                    } else if (requestCode == 201) {
                        try {
                            if(CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityScanner", "3")){
                                CommonVariables.mQRButtonBoolean = false;
                            }
                        } catch (Exception e) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                            e.printStackTrace();
                        }
                    } else {
                        //跳转到扫描打印机页面
                        if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityPrinterList", null)) {
                            CommonVariables.gIsRefresh = true;
                            mSearchingPrintDevicesBooleaan = false;
                        }
                    }
                } else {
                    try
                    {
                        mSearchingPrintDevicesBooleaan = false;
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "无权限");
                        showAlertDialogHandler.sendEmptyMessage(11);
                    }
                    catch (Exception e)
                    {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)Exit...");
                        e.printStackTrace();
                    }
                }
            }

            if (permissions[0].toString().equals(Manifest.permission.CAMERA)) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "SD卡挂载成功，能读写SD卡");
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //获取权限
                    if (Build.VERSION.SDK_INT >= 26){
                        if(new PermissionManager(this).checkPermissionIsOpen(Manifest.permission.ACCESS_COARSE_LOCATION)){
                            try {
                                if(CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityScanner", "3")){
                                    CommonVariables.mQRButtonBoolean = false;
                                }
                            } catch (Exception e) {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                                e.printStackTrace();
                            }
                        }
                    } else {
                        try {
                            if(CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityScanner", "3")){
                                CommonVariables.mQRButtonBoolean = false;
                            }
                        } catch (Exception e) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                            e.printStackTrace();
                        }
                    }
                }
            }

            // The loop stops at the first denied permission. The settings prompt appears only when
            // the system reports that no rationale may be shown, that is, the user chose not to be
            // asked again.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    boolean b = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
                    if (!b) {
                        //用户拒绝，而且不再提示
                        switch (permissions[i].toString()) {
                            case Manifest.permission.ACCESS_COARSE_LOCATION:
                                type = 0;
                                break;
                            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                            case Manifest.permission.READ_EXTERNAL_STORAGE:
                                type = 2;
                                break;
                            case Manifest.permission.CAMERA:
                                type = 3;
                                break;
                            default:
                        }
                        // Type 1 is never assigned above, and a denied permission outside the
                        // listed ones leaves type at -1, which returns without a prompt.
                        switch (type) {
                            case 0:
                                showDialog1(R.string.permission_title, getString(R.string.permission_normal) + getString(R.string.permission_gps), 2);
                                break;
                            case 1:
                            case 2 :
                                showDialog1(R.string.permission_title, getString(R.string.permission_normal) + getString(R.string.permission_storage), 2);
                                break;
                            case 3:
                                showDialog1(R.string.permission_title, getString(R.string.permission_camera_to_scan), 2);
                                break;
                            default:
                                return;
                        }
                    }
                    // Returns after the first denial whether or not a dialog was shown, so later
                    // entries are never examined.
                    return;  //只要有一个未授权，就不再循环

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
        }
    }

    /**
     * 拦截返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here in every case. An open drawer is only closed, and the activity
        // stays.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            //判断导航drawer是否打开，如果打开则先关闭
            if (dl_layout.isDrawerOpen(mDrawerLayout)) {
                dl_layout.closeDrawer(Gravity.RIGHT);
                return true;
            }
            //退出
            finish();
            FaxVariables.PhoneLastTimeList.clear();

            resetImagePathBeforeEdit();
            /********************* cancel rendering start ****************/
            if(!CommonVariables.gIsJumpFromOutsideApp) {
                CommonVariables.gIsBack = true;
                DocumentTabbarFragmentOthers.cancelGenBitmap = true;
                DocumentTabbarFragmentPdf.cancelSearchFile = true;
                DocumentTabbarFragmentWord.cancelJobRendering = true;
                CommonVariables.isCloseActivitySetPrint = true;
                CommonVariables.ActivitySetPrintRunning = false;
                CommonVariables.cancelPrintPreview = true;
                CommonVariables.currentPosition = 0;
            }
            
            /********************* cancel rendering end *****************/

            /*************** recycler temp preview images start **************/

            try {
                if(CommonVariables.gIsJumpFromOutsideApp) {
                    CommonVariables.gIsJumpFromOutsideApp =  false;
                    if(handlerThreadManager.getHandlerThread() != null) {
                        handlerThreadManager.getHandlerThread().quit();
                        if ( filePreviewManager != null && filePreviewManager.getStartAppSituation() == ShareVariables.ShareFromAppsExtraLaunchSituation.OUTSIED_SINGLE_UI) {
                            this.finish();
                        }
                    }

                    // Clones keep the two global lists separate from tempFaxJobPath and from each
                    // other, so clearing or editing one leaves the others untouched.
                    if(tempFaxJobPath.size() != 0) {
                        CommonVariables.gPrintFaxJobPath =  (ArrayList<String>)tempFaxJobPath.clone();
                        CommonVariables.gPrintFaxPreviewJobPath = (ArrayList<String>)tempFaxJobPath.clone();
                    }else {
                        CommonVariables.gPrintFaxJobPath.clear();
                        CommonVariables.gPrintFaxPreviewJobPath.clear();
                    }
                }else {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call resetTempFolder() 删除所生成的临时图片");
                    resetTempFolder();
                }
            } catch (Exception e) {
                e.printStackTrace();
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
            }

            /*************** recycler temp preview images end **************/

            //清空拍照保存的的图片数据集
            if(CommonVariables.isStartUpCameraPrint)
            {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "拍照后进入传真预览界面，退出时清空图片预览数据");
                CommonVariables.gPrintFaxJobPath.clear();
                CommonVariables.gPrintFaxPreviewJobPath.clear();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * This blocks the calling thread for one second before reading the state, so it must not run
     * on the UI thread.
     */
    public void queryWifiStateThread()
    {
        try
        {
            final PTWifiManager mWifiManager = new PTWifiManager(getApplicationContext());

            try
            {
                int count = 1;
                int sleepTime = 1000;

                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "查询Wifi状态次数:" +count+", 休眠"+sleepTime/1000+"秒后开始查询");
                Thread.sleep(sleepTime);

                // States 0 and 1 count as Wi-Fi off and states 2 and 3 as on, so a radio that is
                // still turning on already counts as on. Any other value leaves the global
                // unchanged.
                switch (mWifiManager.getWifiState())
                {
                    case 0:
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==0，Wifi正在关闭");
                        CommonVariables.gCurrentSystemWiFiState = false;
                        break;
                    case 1:
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==1，Wifi已经关闭");
                        CommonVariables.gCurrentSystemWiFiState = false;
                        break;
                    case 2:
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==2，Wifi正在开启");
                        CommonVariables.gCurrentSystemWiFiState = true;
                        break;
                    case 3:
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==3，Wifi已经开启");
                        CommonVariables.gCurrentSystemWiFiState = true;
                        break;
                    default:
                        break;
                }
            }
            catch (Exception e)
            {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                e.printStackTrace();
            }
        }
        catch (Exception e)
        {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
            e.printStackTrace();
        }
    }


    //NFC初始化
    private void nfcInit() {
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        // A null adapter means the device has no NFC. The flag is recorded, and the intent,
        // filters and tech lists stay null.
        if (nfcAdapter == null) {
            CommonVariables.isDeviceSupportNFC = false;
            return;
        } else {
            CommonVariables.isDeviceSupportNFC = true;
        }
        // FLAG_ACTIVITY_SINGLE_TOP makes a tag intent reach this existing instance instead of
        // stacking a new copy of the activity.
        pendingIntent = PendingIntent.getActivity(ActivityFuncFax.this, 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
        filter = new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED);
        filter.addCategory("*/*");
        filters = new IntentFilter[]{filter};
        //NFC tech lists
        techLists = new String[][]{new String[]{NfcA.class.getName()}, new String[]{NfcF.class.getName()}, new String[]{NfcB.class.getName()}, new String[]{NfcV.class.getName()}};
    }


    private void resetFaxVariables () {
        mSaveFlag = false;
		mRg1.check(R.id.setting_fax_region_all);
		CommonVariables.gPrintFaxJobPath.clear();
		// The job list is rebuilt as a clone of the preview list, so later trimming of the job
		// pages never alters the preview set.
		CommonVariables.gPrintFaxJobPath = (ArrayList<String>)CommonVariables.gPrintFaxPreviewJobPath.clone();
		mStartFaxPage.setText("");
		mEndFaxPage.setText("");
    }

    private void saveFaxVariables () {
        if(mRg1.getCheckedRadioButtonId()==R.id.setting_fax_region_this){
            PrintLogCat.printLogCat( CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"CommonVariables.gPrintFaxJobPath.size  :"+CommonVariables.gPrintFaxJobPath.size());
        }else if(mRg1.getCheckedRadioButtonId()==R.id.setting_fax_region_all){
            PrintLogCat.printLogCat( CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"CommonVariables.gPrintFaxJobPath.size  :"+CommonVariables.gPrintFaxJobPath.size());
        }else if(mRg2.getCheckedRadioButtonId()==R.id.setting_fax_region_userdefined){
            if(!mStartFaxPage.getText().toString().equals("")&&!mEndFaxPage.getText().toString().equals("")){
                // The fields hold 1-based page numbers and are stored 0-based. For example, 3 and
                // 5 become 2 and 4. Both must hold integers, because parseInt throws on anything
                // else.
                mStartPage = Integer.parseInt( mStartFaxPage.getText().toString())-1;
                mEndPage = Integer.parseInt(mEndFaxPage.getText().toString())-1;
                // A one-page range, where start equals end, is valid. An end before the start is
                // only shown in red, and nothing is saved or corrected.
                if(mEndPage-mStartPage>=0){
                    PrintLogCat.printLogCat( CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"CommonVariables.gPrintFaxJobPath.size  :"+CommonVariables.gPrintFaxJobPath.size());
                }else{
                    mEndFaxPage.setTextColor(getResources().getColor(R.color.red));
                }
            }
        }
    }


    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. Any other result code leaves all state as it was.
        switch (resultCode) {
            case RESULT_OK:

                Log.i("QRCodeResult", "requestCode: " + requestCode);
                // The extras are read before the request code is checked, so every successful
                // result that reaches here must carry a bundle.
                mWifiSSIDName = CommonFunction.filterString(data.getExtras().getString("SystemCurrentSSID"));

                this.mRequestCode = requestCode;
                mConnectedWifiHasPassword = CommonFunction.checkIsCurrentWifiHasPassword(mWifiSSIDName, this);
                Log.i("HttpUtil", "mConnectedWifiHasPassword: " + mConnectedWifiHasPassword);
                if (requestCode == 3) {
                    Log.i("HttpUtil", "mConnectedWifiHasPassword: " + mConnectedWifiHasPassword);
                    //解析二维码
                    mData = data;
                    mResultCode = resultCode;
                    CommonVariables.gSettingWifiDialogShowing=false;
                    CommonVariables.gQRScanRequestCode = 0;
                    mRequestCode= CommonVariables.gQRScanRequestCode;
                    receiveQRInfoAndHandle(mResultCode, mData,mRequestCode);

                    Log.i("HttpUtil", "启动解析二维码线程");
                }
        }


    }
}
