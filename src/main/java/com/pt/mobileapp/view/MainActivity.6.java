package com.pt.mobileapp.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.Uri;
import android.net.wifi.p2p.WifiP2pManager;
import android.nfc.NfcAdapter;
import android.nfc.tech.NfcA;
import android.nfc.tech.NfcB;
import android.nfc.tech.NfcF;
import android.nfc.tech.NfcV;
import android.provider.Settings;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jpeng.jptabbar.DensityUtils;
import com.jpeng.jptabbar.JPTabBar;
import com.jpeng.jptabbar.OnTabSelectListener;
import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.bean.dialogbean.DialogBean;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.commonfunction.CommonUIManage;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.utility.ActivityUtils;
import com.pt.mobileapp.presenter.utility.IUpdateWebUrlHistory;
import java.io.File;
import java.util.Arrays;

import org.apache.commons.io.FileUtils;

/**
 * Main tabbed screen. It hosts the print, scan, fax and more tab fragments, takes their
 * interaction callbacks, reacts to tab selection and receives Wi-Fi Direct peer and connection
 * results.
 */
public class MainActivity extends AppCompatActivity
        implements TabbarFragmentPrint.OnFragmentInteractionListener, TabbarFragmentScan.OnFragmentInteractionListener, TabbarFragmentFax.OnFragmentInteractionListener, TabbarFragmentMore.OnFragmentInteractionListener, TabbarFragmentPrintDocument.OnFragmentInteractionListener, TabbarFragmentPrintAlbum.OnFragmentInteractionListener, TabbarFragmentPrintNewAlbum.OnFragmentInteractionListener, TabbarFragmentPrintWebsite.OnFragmentInteractionListener, TabbarFragmentPrintCamera.OnFragmentInteractionListener, OnTabSelectListener, IMainActivity, WifiP2pManager.PeerListListener, WifiP2pManager.ConnectionInfoListener {
    /**
     * Status bar layouts, shown or hidden by setPrinterStatus.
     */
    private ConstraintLayout mPrinterStatusLayout;
    private ConstraintLayout mPrinterStatusNotConnectedLayout;
    private ConstraintLayout mPrinterStatusSearchingLayout;
    private ConstraintLayout mPrinterStatusConnectedLayout;
    private ConstraintLayout mPrinterStatusConnectedLayout2;
    private LinearLayout mConnectingPirnterLayout;
    private Dialog dialog;
    private View.OnClickListener mOnClickLisnter;
    FragmentManager fragmentManager;
    // 程序安装新版本后首次运行复制资源文件的路径
    public static String mResourcesDir = null;

    //定义底部导航栏
    private JPTabBar mMainMenuTabBar;

    //设置是否正在搜索打印机
    private boolean mSearchingPrintDevicesBooleaan = false;

    /**
     * NFC foreground dispatch parts built in nfcInit; they stay null when the device has no NFC
     * adapter.
     */
    private NfcAdapter nfcAdapter;
    private PendingIntent pendingIntent;
    private IntentFilter filter;
    private IntentFilter[] filters;
    private String[][] techLists;
    // 提示窗口
    private Dialog TipDialog;
    // 改密建议弹窗的忽略按钮
    private Button mIgnore;
    // 改密建议弹窗的取消按钮
    private Button mTipCancel;
    // 改密建议弹窗的引导文字---》立即修改密码
    private TextView mTipGuide;

    /**
     * 更新打印机状态
     *
     * @param printerStatus 打印机连接状态：0：未连接打印机(即 未添加打印机) 1:正在搜索打印机 2：打印机连接成功 3：打印机断开 */
    public void setPrinterStatus(int printerStatus) {
        // Any failure while switching layouts is only printed, so a bad view state never stops the
        // caller.
        try {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mPrinterStatusLayout.getLayoutParams();
            //将所有子项目设置为不显示，后面再根据受影响状态来设置
            //未连接打印机(即 未添加打印机)
            mPrinterStatusNotConnectedLayout.setVisibility(View.INVISIBLE);
            //正在搜索打印机
            mPrinterStatusSearchingLayout.setVisibility(View.GONE);
            //打印机连接成功
            mPrinterStatusConnectedLayout.setVisibility(View.INVISIBLE);
            //打印机断开
            mPrinterStatusConnectedLayout2.setVisibility(View.INVISIBLE);

            SimpleDraweeView draweeView = (SimpleDraweeView) findViewById(R.id.printer_status_searching_iv);
            // A new animated controller is built and attached on every call, whatever the status.
            DraweeController mDraweeController = Fresco.newDraweeControllerBuilder()
                    .setAutoPlayAnimations(true) //设置加载图片完成后播放动画
                    .setUri(Uri.parse("res://" + getPackageName() + "/2131230896"))
                    .build();
            draweeView.setController(mDraweeController);

            // Status 1 only logs, so the searching layout stays GONE after the reset above. Any
            // value outside 0 to 3 leaves every sub-layout hidden.
            switch (printerStatus) {
                case 0:
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机状态:case->PRINTER_STATUS_NOT_CONNECTED，打印机状态栏 显示 未连接打印机(即 未添加打印机)", "log_print_ui_printermanager");
                    //未连接打印机(即 未添加打印机) 显示时候设置状态栏高度
                    layoutParams.height = DensityUtils.dp2px(this, 144F);
                    mPrinterStatusLayout.setLayoutParams(layoutParams);
                    mPrinterStatusNotConnectedLayout.setVisibility(View.VISIBLE);
                    mConnectingPirnterLayout.setVisibility(View.VISIBLE);
                    // Only status 0 makes the outer status layout visible; the other statuses keep
                    // whatever visibility it already had.
                    mPrinterStatusLayout.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机状态:case->PRINTER_STATUS_SEARCHING，打印机状态栏 显示 正在搜索打印机", "log_print_ui_printermanager");
                    break;
                case 2:
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机状态:case->PRINTER_STATUS_CONNECTED，打印机状态栏 显示 打印机连接成功", "log_print_ui_printermanager");
                    mPrinterStatusConnectedLayout.setVisibility(View.VISIBLE);
                    mPrinterStatusConnectedLayout2.setVisibility(View.INVISIBLE);
                    // Once connected, the connecting prompt is removed from layout rather than
                    // just hidden.
                    mConnectingPirnterLayout.setVisibility(View.GONE);
                    layoutParams.height = DensityUtils.dp2px(this, 54F);
                    mPrinterStatusLayout.setLayoutParams(layoutParams);
                    break;
                case 3:
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机状态:case->PRINTER_STATUS_NOT_CONNECTED2, 打印机状态栏 显示 打印机已断开", "log_print_ui_printermanager");

                    //打印机断开
                    //显示时候设置状态栏高度
                    layoutParams.height = DensityUtils.dp2px(this, 144F);
                    mPrinterStatusLayout.setLayoutParams(layoutParams);
                    mPrinterStatusConnectedLayout.setVisibility(View.INVISIBLE);
                    mPrinterStatusConnectedLayout2.setVisibility(View.VISIBLE);
                    mConnectingPirnterLayout.setVisibility(View.VISIBLE);
                    break;
                default:
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机状态:case->default", "log_print_ui_printermanager");
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    private void installResourcesFiles()
    {
        try
        {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");

            File resourcesDir = CommonFunction.getResourceDir(this);

            // The static path is set before the existence check, so it holds the directory on both
            // branches.
            mResourcesDir = resourcesDir.getAbsolutePath();

            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "resourcesDir:" + mResourcesDir);

            if (!resourcesDir.exists())
            {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "!resourcesDir.exists(), BuildConfig.VERSION_CODE:27");

                // 删除旧版本留下的资源目录
                for (int i = 26; i > 0; --i)
                {
                    File dir = new File(getFilesDir(), "resources" + "_" + i);

                    if (dir.exists())
                    {
                        try
                        {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "resourcesDir:" + dir + ", resourcesDir.exists(), Call FileUtils.deleteDirectory()");

                            // Each deletion has its own catch, so one directory that fails to
                            // delete does not stop the others.
                            FileUtils.deleteDirectory(dir);
                        } catch (Exception ex) {
                            ex.printStackTrace();

                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                        }
                    }
                }

                try
                {
                    // Only the root of the assets is listed. If "Resources.zip" is not there,
                    // nothing is installed and the resource directory stays missing, so this
                    // branch runs again next time.
                    boolean isFileExists = Arrays.asList(getAssets().list("")).contains("Resources.zip");

                    if (isFileExists)
                    {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "启动安装DirectOffice任务线程");

                        // The copy runs in the background; this method returns before the resource
                        // directory is filled.
                        new InstallResourcesTask().execute(mResourcesDir);
                    }
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();

                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                }
            }
            else
            {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "resourcesDir.exists(), BuildConfig.VERSION_CODE:27");

                // 是否从外部第三方APP跳转过来的
                if (CommonVariables.gIsJumpFromOutsideApp)
                {
                    Intent intent = null;

                    // "print" forwards to ActivityFuncPrint and "fax" to ActivityFuncFax, carrying
                    // over all extras of the incoming intent.
                    String type = getIntent().getStringExtra("file_preview_mode");

                    switch (type)
                    {
                        case "print"://打印文件
                            intent = new Intent(MainActivity.this, ActivityFuncPrint.class);
                            break;

                        case "fax":
                            intent = new Intent(MainActivity.this, ActivityFuncFax.class);
                            break;
                    }

                    //case "print"-》如果是打印:跳转到打印功能
                    //case "fax"-》如果是传真:跳转到传真功能
                    //遍历Intent中所传递的值并发送到第三方跳转的Activity中
                    ActivityUtils.sendIntentData(intent,getIntent());

                    //启动第三方跳转的Activity
                    this.startActivity(intent);
                }
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();

            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
        }
    }

    // 获取屏幕的宽度和高度
    public void getScreenWidthAndHeight()
    {
        try
        {
            DisplayMetrics outMetrics = new DisplayMetrics();
            // The sizes are kept in static variables so other screens can read them without their
            // own display lookup.
            getWindowManager().getDefaultDisplay().getMetrics(outMetrics);

            CommonVariables.currentScreenSizeWidth = outMetrics.widthPixels;
            CommonVariables.currentScreenSizeHeight = outMetrics.heightPixels;


            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "设备屏幕尺寸, 宽:" + CommonVariables.currentScreenSizeWidth + ", 高:" + CommonVariables.currentScreenSizeHeight);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();

            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
        }
}

    @Override
    public void onTabSelect(int index) {
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");
        //获取选中的tab的索引值，保存至静态配置变量中方便其他界面UI使用
        CommonVariables.gCurrentMainMenu = mMainMenuTabBar.getSelectPosition();
        // Until gIsPrintFragmentInitFinished exceeds 2, selecting a tab only records the position;
        // the web history refresh below is skipped.
        if(CommonVariables.gIsPrintFragmentInitFinished>2){
            //如果是打印或者传真
            if (CommonVariables.gCurrentMainMenu == 0||CommonVariables.gCurrentMainMenu == 2){
                Fragment fragment = null;
                int fragmentListSize=fragmentManager.getFragments().size();
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "fragmentListSize.  " +fragmentListSize);
                //如果启动打印功能进入
                if (CommonVariables.gCurrentMainMenu == 0)
                {
                    //寻找打印界面
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.gPrintFragmentTAG.  " +CommonVariables.gPrintFragmentTAG);
                    for (int i=0;i<fragmentListSize;i++) {
                        String FragmentTAG = fragmentManager.getFragments().get(i).getTag();
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "FragmentTAG.  " +FragmentTAG);
                        // Only the text after the last ":" in the tag is compared. A tag like
                        // "android:switcher:1:print" yields "print", and a tag with no ":" is
                        // compared whole, because lastIndexOf gives -1 and the substring then
                        // starts at 0.
                        if (CommonVariables.gPrintFragmentTAG.equals(FragmentTAG.substring(FragmentTAG.lastIndexOf(":") + 1))){
                            //找到打印界面
                            fragment = (Fragment) fragmentManager.getFragments().get(i);
                            break;
                        }
                    }

                }
                //如果启动传真功能进入
                else if (CommonVariables.gCurrentMainMenu == 2)
                {
                    //寻找传真界面
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonVariables.gFaxFragmentTAG.  " +CommonVariables.gFaxFragmentTAG);
                    for (int i=0;i<fragmentListSize;i++) {
                        String FragmentTAG = fragmentManager.getFragments().get(i).getTag();
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"FragmentTAG.  " +FragmentTAG);
                        // The fax tab is matched the same way: only the part after the last ":"
                        // must equal gFaxFragmentTAG.
                        if (CommonVariables.gFaxFragmentTAG.equals(FragmentTAG.substring(FragmentTAG.lastIndexOf(":") + 1))){
                            //找到传真界面
                            fragment = (Fragment) fragmentManager.getFragments().get(i);
                            break;
                        }
                    }
                }
                //寻找Fragment内包含的网页界面
                int subFragmentListSize = fragment.getChildFragmentManager().getFragments().size();
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "subFragmentListSize.  " +subFragmentListSize);
                for (int i = 0; i < subFragmentListSize; i++)
                {
                    Fragment tmpFragment = fragment.getChildFragmentManager().getFragments().get(i);
                    //如果找到网页Fragment
                    if (tmpFragment instanceof TabbarFragmentPrintWebsite){
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +"找到网页fragment.  " );
                        IUpdateWebUrlHistory tmpPrintFragment = (TabbarFragmentPrintWebsite) tmpFragment;
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWebsiteFragment.  " +tmpPrintFragment);
                        //刷新网页历史记录列表
                        tmpPrintFragment.updateUrlData();
                        tmpPrintFragment.updateUI();
                        break;
                    }
                }
            }
        }
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "index:" + index + ", gCurrentMainMenu:" + CommonVariables.gCurrentMainMenu + ", gCurrentSubMenu:" + CommonVariables.gCurrentSubMenu);

        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...");
    }

    //打开GPS界面
    public void openGPS(){
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");

        //判断GPS当前是否是启动状态
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
        {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "GPS已启动");
        }
        else
        {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "GPS未启动, 请启动GPS");

            // Settings is opened only when the GPS provider is off; request code 0 identifies the
            // result.
            startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 0);
        }

        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...");
    }

    public void showDialog(final int recid,String text,final int type) {
        // Type 0 opens GPS settings on OK, type 1 starts a printer search on OK, and any other
        // type only closes.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle(recid);
        builder.setMessage(text);
        builder.setPositiveButton(R.string.scan_OK_Title_Btn, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (type){
                    case 0:
                        //打开GPS设置
                        openGPS();
                        break;
                    case 1:
                        setPrinterStatus(1);
                        // The flag is set and the count raised before the thread starts. A failure
                        // to start the thread is caught and logged, but the status, flag and count
                        // stay changed.
                        mSearchingPrintDevicesBooleaan = true;
                        //后台搜索打印机次数加1
                        CommonVariables.gSearchingPrintDevicesCount = CommonVariables.gSearchingPrintDevicesCount + 1;
                        //启动搜索打印机线程
                        try {
                            ixteMexDevicesThread printerThread = new ixteMexDevicesThread();
                            printerThread.start();
                        }catch (Exception ex){
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                            ex.printStackTrace();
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
        android.app.AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }



    public void showDialog1(final int recid, final String text, final int type) {
        DialogBean data = new DialogBean();
        data.setCancelable(true);
        data.setOutCancelable(false);
        data.setTitle(getString(recid));
        data.setContent(text);
        switch (type){
            case 0:
                data.setRightButtonText(getString(R.string.scan_OK_Title_Btn));
                break;
            case 1:
                data.setRightButtonText(getString(R.string.scan_Cancel_Title_Btn));
                break;
            case 2:
                data.setRightButtonText(getString(R.string.setting));
            default:
                break;
        }
        if (type != 1){
            data.setLeftButtonText(getString(R.string.scan_Cancel_Title_Btn));
        }else{
            data.setLeftButtonText(getString(R.string.scan_OK_Title_Btn));
        }
        data.setButtonType(DialogBean.DialogButtonType.TwoButton);
        data.setLayoutResID(R.layout.my_dialog);
        data.setListener(new DialogBean.DialogClickListener() {
                    @Override
                    public void onClick(int which) {
                        switch (which) {
                            case 0:

                                switch (type){
                                    case 0:
                                        // This is the field, not a parameter. At click time it
                                        // holds the dialog created at the end of this method.
                                        dialog.cancel();
                                        CommonVariables.mPrinterViewLayoutBoolean = false;
                                        break;
                                    case 1:
                                        //当前界面是打印机列表页面ActivityPrinterList
                                        if(CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity,"ActivityPrinterList",null)){
                                            //需要强制刷新
                                            CommonVariables.gIsRefresh = true;
                                            //更改打印机扫描状态
                                            mSearchingPrintDevicesBooleaan = false;
                                            //启动搜索打印机状态
                                            mSearchingPrintDevicesBooleaan = true;
                                            //后台搜索打印机次数加1
                                            CommonVariables.gSearchingPrintDevicesCount = CommonVariables.gSearchingPrintDevicesCount + 1;
                                            // The dialog is dismissed only when the current screen
                                            // is ActivityPrinterList; otherwise it stays open.
                                            dialog.dismiss();
                                        }
                                        break;
                                    default:
                                        dialog.cancel();
                                        break;
                                }

                                break;
                            case 2:
                                dialog.dismiss();

                                switch (type){
                                    case 0:
                                        //打开GPS设置
                                        openGPS();
                                        break;
                                    case 1:
                                        dialog.cancel();
                                        break;
                                    case 2:
                                        // The flags are set before leaving for the system app
                                        // details page.
                                        CommonVariables.gIsAPPCallSystemActivity=false;
                                        CommonVariables.gIsNeedDisconnectAP=true;
                                        Intent intent = new Intent();
                                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        // The app details settings page expects a "package:" URI
                                        // with this app's package name.
                                        Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
                                        intent.setData(uri);
                                        startActivity(intent);
                                        break;
                                    default:
                                        break;
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }

        );

        // Any earlier dialog is cancelled before the field is replaced, so the field only ever
        // holds one.
        if (dialog != null) {
            dialog.cancel();
            dialog = null;
        }
        dialog = new GlobleDialog(MainActivity.this, R.style.theme_dialog_alert, data);
        dialog.show();
    }

    private void nfcInit() {
        this.nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        // A null adapter means no NFC. The flag is cleared and the filter fields are left unset.
        if (nfcAdapter == null){
            CommonVariables.isDeviceSupportNFC = false;
            return;
        }else {
            CommonVariables.isDeviceSupportNFC = true;
        }
        //标签的扫描优先级,通过过滤器设置一些标签的扫描结果是在前端页面显示还是不显示
        pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);

        filter = new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED);
        filter.addCategory("*/*");
        filters = new IntentFilter[]{filter};
        // Each inner array is one alternative. A tag matches if it supports any one of NfcA, NfcF,
        // NfcB or NfcV.
        techLists = new String[][]{new String[]{NfcA.class.getName()},
                new String[]{NfcF.class.getName()},
                new String[]{NfcB.class.getName()},
                new String[]{NfcV.class.getName()}};

    }


    // 修改密码提示窗口
    private void showTipDialog(){
        DialogBean data = new DialogBean();
        //修改打印机密码的必须内容
        View view = LayoutInflater.from(this).inflate(R.layout.change_password_tip_window,null);
        // It cannot be dismissed by back or by touching outside; it closes only through the three
        // views that share mOnClickLisnter.
        data.setCancelable(false);
        data.setOutCancelable(false);
        data.setButtonType(DialogBean.DialogButtonType.NoButton);
        //修改打印机密码的必须内容
        mIgnore = (Button) view.findViewById(R.id.change_pass_guide_ignore);
        mTipCancel = (Button) view.findViewById(R.id.change_pass_guide_cancel);
        mTipGuide = (TextView) view.findViewById(R.id.change_pass_guide_in);
        mIgnore.setOnClickListener(mOnClickLisnter);
        mTipCancel.setOnClickListener(mOnClickLisnter);
        mTipGuide.setOnClickListener(mOnClickLisnter);

        // Any earlier tip dialog is cancelled first, so only one is held.
        if (TipDialog != null) {
            TipDialog.cancel();
            TipDialog = null;
        }
        TipDialog = new GlobleDialog(MainActivity.this,R.style.theme_dialog_alert, data);
        // The inflated layout replaces the content set up from the bean.
        TipDialog.setContentView(view);
        // The dialog is created every time but shown only while the running UI is recorded as
        // "MainActivity".
        if(CommonVariables.gAPPCurrentRunningUI=="MainActivity"){
            TipDialog.show();
        }

    }
}
