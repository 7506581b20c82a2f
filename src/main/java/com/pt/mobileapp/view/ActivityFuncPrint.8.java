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
import android.nfc.NfcAdapter;
import android.nfc.tech.NfcA;
import android.nfc.tech.NfcB;
import android.nfc.tech.NfcF;
import android.nfc.tech.NfcV;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.RadioGroup;
import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.bean.dialogbean.DialogBean;
import com.pt.mobileapp.bean.printbean.PrintVariables;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.commonfunction.CommonUIManage;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.utility.IPreviewDataUpdate;
import com.pt.mobileapp.presenter.wifi.PTWifiManager;

import java.io.File;
import java.util.ArrayList;

/**
 * Print screen activity. It shows notice and confirmation dialogs, checks the location providers,
 * resets the temporary print folders and print settings, and prepares NFC dispatch data.
 */
public class ActivityFuncPrint extends AppCompatActivity implements IMainActivity, IPreviewDataUpdate {
    //打印开始页码
    EditText mStartPrintPage;
    //打印结束页码
    EditText mEndPrintPage;

    /******************************************************************************************************************
     *
     * 此方法用于显示提示框
     *
     * @param showType (0:显示未设置的提示框；2:显示打印机已经连接的提示框；其他值不显示)
     *
     *****************************************************************************************************************/
    private void ShowProgressDialog(int showType) {
        // Only showType 0 and 2 build and show a dialog. A value of 1, or any other value, just
        // logs entry and exit.
        AlertDialog.Builder al_mydialog = null;
        try {
            /***************************************** LogCat日志记录开始 ******************************************/
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");
            /**********************************************************************************************************/

            switch (showType) {
                case 0:
                    al_mydialog = new AlertDialog.Builder(this);
                    al_mydialog.setTitle(getString(R.string.tips_msg).toString());
                    al_mydialog.setMessage(getString(R.string.notset_msg).toString());
                    al_mydialog.create().show();
                    break;
                case 1:
                    break;
                case 2:
                    al_mydialog = new AlertDialog.Builder(this);
                    al_mydialog.setTitle(getString(R.string.tips_msg).toString());
                    al_mydialog.setMessage(getString(R.string.tip_printer_connected2).toString());
                    al_mydialog.create().show();
                    break;
            }

            /***************************************** LogCat日志记录开始 ******************************************/
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...");
            /**********************************************************************************************************/
        } catch (Exception e) {
            /***************************************** LogCat日志记录开始 ******************************************/
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)Exit...");
            /**********************************************************************************************************/
            e.printStackTrace();
        }
    }

    /******************************************************************************************************************
     *
     * 此方法用于模拟鼠标点击
     *
     * @param x (点击界面的X坐标)
     * @param y (点击界面的Y坐标)
     *
     *****************************************************************************************************************/
    //模拟鼠标操作 沿水平方向滑动
    public void setMouseClick(int x,int y) {
        // A press at (x, y) is followed by a release 150 pixels to the left, so the dispatched
        // gesture is a leftward horizontal swipe rather than a tap. Times are offsets from the
        // wall clock: the down event carries downTime now+500 and eventTime now+600.
        dispatchTouchEvent(MotionEvent.obtain(System.currentTimeMillis()+500 , System.currentTimeMillis() + 600, MotionEvent.ACTION_DOWN, x, y, 0));
        // Both events are dispatched at once, one after the other. The spacing in their timestamps
        // is not a real wait.
        dispatchTouchEvent(MotionEvent.obtain(System.currentTimeMillis()+1000, System.currentTimeMillis() + 1100, MotionEvent.ACTION_UP, x-150, y, 0));
    }

    /*****************************************************************************************************************
     *
     * 此方法用于判断系统的GPS当前是否已经开启
     *
     * @return 返回系统的GPS当前是否已经开启
     *
     ****************************************************************************************************************/
    public boolean isOPen(Context context) {
        /***************************************** LogCat日志记录开始 ******************************************/
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");
        /**********************************************************************************************************/

        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // 通过GPS卫星定位
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        /***************************************** LogCat日志记录开始 ****************************************************/
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "gps:" + gps);
        /**********************************************************************************************************/

        // 通过网络确定的位置
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        /***************************************** LogCat日志记录开始 ****************************************************/
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "network:" + network);
        /**********************************************************************************************************/

        if (!gps && !network) {
            /***************************************** LogCat日志记录开始 ******************************************/
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常 return false)Exit...");
            /**********************************************************************************************************/

            return false;
        }
        /***************************************** LogCat日志记录开始 ******************************************/
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常 return true)Exit...");
        /**********************************************************************************************************/

        return true;
    }

    /******************************************************************************************************************
     *
     * 跳转到系统GPS设置界面
     *
     *****************************************************************************************************************/
    public void openGPS() {
        /***************************************** LogCat日志记录开始 ******************************************/
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");
        /**********************************************************************************************************/

        LocationManager alm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked here. Network location alone still sends the user to
        // location settings, unlike isOPen, which accepts either provider.
        if (alm.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
            /***************************************** LogCat日志记录开始 ******************************************/
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "GPS已启动");
            /**********************************************************************************************************/
        } else {
            /***************************************** LogCat日志记录开始 ******************************************/
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "GPS未启动, 请启动GPS");
            /**********************************************************************************************************/

            Intent mIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            // Request code 0 is what onActivityResult receives when the settings screen returns.
            startActivityForResult(mIntent, 0);
        }

        /***************************************** LogCat日志记录开始 ******************************************/
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...");
        /**********************************************************************************************************/
    }

    /*****************************************************************************************************************
     *
     * 显示一个对话框
     *
     * @param title (标题的资源ID)
     *
     * @param message (提示信息)
     *
     * @param type (0:系统GPS设置界面;1:查找打印机)
     *
     ****************************************************************************************************************/
    public void showDialog(int title, String message, final int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        // Type 0 opens GPS settings and type 1 starts a printer search. For any other type, OK
        // only closes the dialog.
        builder.setPositiveButton(R.string.scan_OK_Title_Btn, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (type) {
                    case 0:
                        openGPS();
                        break;
                    case 1:
                        setPrinterStatus(1);
                        //在其他线程查找打印设备
                        mSearchingPrintDevicesBooleaan = true;
                        // Printer status 1 is set before the search starts. The search flag and
                        // this global counter are not reset here, and each OK press starts a new
                        // search thread.
                        CommonVariables.gSearchingPrintDevicesCount++;
                        try {
                            ixteMexDevicesThread ixteMexDevicesThread = new ixteMexDevicesThread();
                            ixteMexDevicesThread.start();
                        } catch (Exception e) {
                            /************************************** LogCat记录开始 ************************************/
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                            /******************************************************************************************/
                            e.printStackTrace();
                        }
                }
            }
        });
        builder.setNegativeButton(R.string.scan_Cancel_Title_Btn, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // This uses cancel() rather than dismiss(), so a cancel listener on the dialog
                // would run; none is set here.
                dialog.cancel();
            }
        });
        builder.create().show();
    }

    /**
     * Holds the one GlobleDialog opened by showDialog1; each call replaces it.
     */
    private Dialog dialog;

    /**
     * Button labels by type, left then right: 0 gives Cancel and OK, 1 gives OK and Cancel, 2
     * gives Cancel and the settings label. Any other type leaves the right label unset and the
     * left one Cancel.
     */
    public void showDialog1(int title, String message, final int type) {
        DialogBean bean;
        bean = new DialogBean();
        bean.setCancelable(true);
        bean.setOutCancelable(false);
        bean.setTitle(getString(title));
        bean.setContent(message);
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
        }
        if (type==1){
            bean.setLeftButtonText(getString(R.string.scan_OK_Title_Btn));
        } else{
            bean.setLeftButtonText(getString(R.string.scan_Cancel_Title_Btn));
        }
        bean.setButtonType(DialogBean.DialogButtonType.TwoButton);
        bean.setLayoutResID(R.layout.my_dialog);
        bean.setListener(new DialogBean.DialogClickListener() {
            @Override
            public void onClick(int dialogType) {
            // Only dialogType codes 0 and 2 are handled. Any other code leaves the dialog open and
            // does nothing.
            switch(dialogType){
                case 0:
                    switch (type) {
                        case 0:
                            // Type 0 closes the dialog and clears the printer view layout flag.
                            // Types other than 0 and 1 only cancel.
                            dialog.cancel();
                            CommonVariables.mPrinterViewLayoutBoolean = false;
                            break;
                        case 1:
                            // When the access check fails, the dialog stays open and no search is
                            // started.
                            if (CommonUIManage.checkAllowAccessExpectUI(CommonVariables.gAPPCurrentActivity, "ActivityPrinterList", null)) {
                                dialog.dismiss();
                                // The searching flag is true only while SMControlManage(2) runs.
                                // The global search counter is raised before that call and stays
                                // raised.
                                mSearchingPrintDevicesBooleaan = true;
                                CommonVariables.gSearchingPrintDevicesCount++;
                                SMControlManage(2);
                                CommonVariables.gIsRefresh = true;
                                mSearchingPrintDevicesBooleaan = false;
                            }
                            break;
                        default:
                            dialog.cancel();
                            break;
                    }
                    break;
                case 2:
                    // The dialog is closed before any type-specific action runs, including opening
                    // the GPS or app settings.
                    dialog.dismiss();
                    switch (type) {
                        case 0:
                            openGPS();
                            break;
                        case 1:
                            dialog.cancel();
                            break;
                        case 2:
                            // Opens the system details page of this app, addressed by a package
                            // URI built from the package name.
                            Intent mIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                            mIntent.setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null));
                            startActivity(mIntent);
                            break;
                    }
                    break;
            }
            }
        });

        // The click listener reads the dialog field when a button is pressed, not the instance
        // built below. The previous dialog is cancelled first so that the field and the visible
        // dialog stay the same object.
        if(dialog!=null){
            dialog.cancel();
            dialog = null;
        }
        dialog = new GlobleDialog(this, R.style.theme_dialog_alert, bean);
        dialog.show();
    }

    /*****************************************************************************************************************
     *
     * 打印功能下临时数据文件更新功能 重置
     *
     * 待打印文件，待打印文件URL，待打印文件Bitmap对象，待发送传真和扫描到本地，待发送传真文件URL，待发送传真文件Bitmap对象等临时文件的存储，每次存储之前都实现清空功能，保证每次存储进去的文件都是本轮要操作的文件。否则就会在界面的排序上出现困扰
     *
     ****************************************************************************************************************/
    private void resetTempFolder() {
        // The preview bitmap list is cleared first, so it ends up empty even if a later folder
        // step throws. Any exception stops the remaining folder resets and is logged and
        // swallowed.
        try {
            /************************************** LogCat记录开始 ************************************/
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
            /******************************************************************************************/

            //清空缓存，保证每次操作都是全新的文件操作，这样就可以方便后续的操作
            CommonVariables.gPrintFaxPreviewJobBitmap.clear();

            // Only folders that already exist are reset; a missing one is not created here.
            File Office = new File(CommonVariables.gSystemPath + "/AURORA/Office/");
            File Office600 = new File(CommonVariables.gSystemPath + "/AURORA/Office600/");
            File PrintFaxJobFile = new File(CommonVariables.gSystemPath + "/AURORA/PrintFaxJobFile/");
            File WebSite = new File(CommonVariables.gSystemPath + "/AURORA/WebSite/");
            File OfficeOutSide = new File(CommonVariables.gSystemPath + "/AURORA/OfficeOutSide/");

            // Office and Office600 are deleted with no mkdirs afterwards, so after a full delete
            // the exists() check that follows reads false.
            if (Office.exists()) {

                /**************************** LogCat记录开始 ****************************/
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "删除AURORA/Office文件夹");
                /******************************************************************************/

                deleteFile(Office);

                /**************************** LogCat记录开始 ****************************/
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建AURORA/Office文件夹");
                /******************************************************************************/

                if (Office.exists()) {

                    /**************************** LogCat记录开始 ****************************/
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建AURORA/Office文件夹成功");
                    /******************************************************************************/

                } else {

                    /**************************** LogCat记录开始 ****************************/
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建AURORA/Office文件夹失败");
                    /******************************************************************************/

                }
            }
            if (Office600.exists()) {

                /**************************** LogCat记录开始 ****************************/
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "删除AURORA/Office600文件夹");
                /******************************************************************************/

                deleteFile(Office600);

                /**************************** LogCat记录开始 ****************************/
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建AURORA/Office600文件夹");
                /******************************************************************************/

                if (Office600.exists()) {

                    /**************************** LogCat记录开始 ****************************/
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建AURORA/Office600文件夹成功");
                    /******************************************************************************/

                } else {

                    /**************************** LogCat记录开始 ****************************/
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建AURORA/Office600文件夹失败");
                    /******************************************************************************/

                }
            }

            // 重置打印工作文件夹
            if (PrintFaxJobFile.exists()) {

                /**************************** LogCat记录开始 ****************************/
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "删除AURORA/PrintFaxJobFile文件夹");
                /******************************************************************************/

                deleteFile(PrintFaxJobFile);

                /**************************** LogCat记录开始 ****************************/
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建AURORA/PrintFaxJobFile文件夹");
                /******************************************************************************/

                PrintFaxJobFile.mkdirs();

                // This check uses exists(), so a folder that deleteFile left in place also counts
                // as created.
                if (PrintFaxJobFile.exists()) {

                    /**************************** LogCat记录开始 ****************************/
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建AURORA/PrintFaxJobFile文件夹成功");
                    /******************************************************************************/

                } else {

                    /**************************** LogCat记录开始 ****************************/
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建AURORA/PrintFaxJobFile文件夹失败");
                    /******************************************************************************/

                }
            }

            if (WebSite.exists()) {

                /**************************** LogCat记录开始 ****************************/
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "删除AURORA/WebSite文件夹");
                /******************************************************************************/

                deleteFile(WebSite);

                /**************************** LogCat记录开始 ****************************/
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建AURORA/WebSite文件夹");
                /******************************************************************************/

                WebSite.mkdirs();

                if (WebSite.exists()) {

                    /**************************** LogCat记录开始 ****************************/
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建AURORA/WebSite文件夹成功");
                    /******************************************************************************/

                } else {

                    /**************************** LogCat记录开始 ****************************/
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "创建AURORA/WebSite文件夹失败");
                    /******************************************************************************/

                }
            }

            /************************************** LogCat记录开始 ************************************/
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)End...");
            /******************************************************************************************/

        } catch (Exception e) {
            /************************************** LogCat记录开始 ************************************/
            e.printStackTrace();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
            /******************************************************************************************/
        }
    }

    /***********************************************************************************************************************************************************************/
    /**
     * 该方法删除该文件夹下的所有文件；空文件夹本身也被删除。
     * @param file
     *
     */
    public void deleteFile(File file) {
        // The results of delete() are not checked, so a file or folder that cannot be removed
        // stays in place with no log entry. Only thrown exceptions are logged.
        try {
            if (file.exists()) {//判断文件是否存在
                try {
                    if (file.isFile()) {//判断是否是文件
                        file.delete();//删除文件
                    } else if (file.isDirectory()) {//否则如果它是一个目录
                        // A directory that still has entries is emptied but not removed in the
                        // same call; only a directory found empty when visited is deleted.
                        // Example: folder A holding file f and empty folder E ends with f and E
                        // gone and A still present and empty.
                        File[] files = file.listFiles();//声明目录下所有的文件 files[];
                        // A null listing, which File.listFiles returns when the directory cannot
                        // be read, is treated like an empty one, and the directory itself is
                        // deleted.
                        if (files == null || files.length == 0) {
                            file.delete();
                            return;
                        }
                        for (int i = 0; i < files.length; i++) {//遍历目录下所有的文件
                            deleteFile(files[i]);//把每个文件用这个方法进行迭代
                        }
                    }
                } catch (Exception e) {
                    /************************************** LogCat记录开始 ************************************/
                    e.printStackTrace();
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)]End...");
                    /******************************************************************************************/
                }
            }
        } catch (Exception e) {
            /************************************** LogCat记录开始 ************************************/
            e.printStackTrace();
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)]End...");
            /******************************************************************************************/
        }
    }
    /***********************************************************************************************************************************************************************/

    /******************************************************************************************************************
     *
     * 查询WiFi状态
     *
     ******************************************************************************************************************/
    public void queryWifiStateThread() {
        // Sleeps the calling thread for one second, then queries the WiFi state exactly once; the
        // query count stays at 1.
        try {
            /**************************** LogCat日志记录开始 ****************************/
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)进入...");
            /**********************************************************************************************************/

            /**************************** LogCat日志记录开始 ****************************/
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "功能说明：查询WiFi状态(打开/关闭)...#");
            /**********************************************************************************************************/
            PTWifiManager mWifiManager = new PTWifiManager(getApplicationContext());
            /**
             * 0: WLAN正在关闭
             * 1: WLAN已经关闭
             * 2: WLAN正在打开
             * 3: WLAN已经打开
             */
            try {
                //查询Wifi状态的次数
                int mQueryWifiStateCount = 1;
                /**************************** LogCat日志记录开始 ****************************/
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "查询Wifi状态次数:" + mQueryWifiStateCount + ", 休眠1秒后开始查询");
                /**********************************************************************************************************/
                Thread.sleep(1000);

                // Closing (0) counts as off and opening (2) counts as on. Any value outside 0 to 3
                // leaves gCurrentSystemWiFiState unchanged.
                int mWifiStateLocal = mWifiManager.getWifiState();
                switch (mWifiStateLocal) {
                    case 0:
                        /**************************** LogCat日志记录开始 ****************************/
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==0，Wifi正在关闭");
                        /**********************************************************************************************************/
                        CommonVariables.gCurrentSystemWiFiState = false;
                        break;
                    case 1:
                        /**************************** LogCat日志记录开始 ****************************/
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==1，Wifi已经关闭");
                        /**********************************************************************************************************/
                        CommonVariables.gCurrentSystemWiFiState = false;
                        // Returns without writing the normal exit log line.
                        return;
                    case 2:
                        /**************************** LogCat日志记录开始 ****************************/
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==2，Wifi正在开启");
                        /**********************************************************************************************************/
                        CommonVariables.gCurrentSystemWiFiState = true;
                        break;
                    case 3:
                        /**************************** LogCat日志记录开始 ****************************/
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==3，Wifi已经开启");
                        /**********************************************************************************************************/
                        CommonVariables.gCurrentSystemWiFiState = true;
                        break;
                }
            } catch (Exception e) {
                // An interrupt during the one-second sleep lands here and skips the query.
                e.printStackTrace();
                /**************************** LogCat日志记录开始 ****************************/
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(异常)退出...");
                /**********************************************************************************************************/
                return;
            }

            /**************************** LogCat日志记录开始 ****************************/
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)退出...");
            /**********************************************************************************************************/
        } catch (Exception e) {
            e.printStackTrace();
            /**************************** LogCat日志记录开始 ****************************/
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(异常)退出...");
            /**********************************************************************************************************/
        }
    }

    /*****************************************************************************************************************
     *
     * NFC初始化相关的内容
     *
     ****************************************************************************************************************/
    private NfcAdapter nfcAdapter;
    private PendingIntent pendingIntent;
    private IntentFilter filter;
    private IntentFilter[] filters;
    private String[][] techLists;
    private void nfcInit() {
        //获取一个NFC适配器，可以以此来对NFC进行基本操作。
        //返回值：一个NfcAdapter对象，失败则返回null
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);

        // Without an adapter only the support flag is set; pendingIntent, filters and techLists
        // stay null.
        if (nfcAdapter == null) {
            CommonVariables.isDeviceSupportNFC = false;
        } else {
            CommonVariables.isDeviceSupportNFC = true;
            // SINGLE_TOP lets a tag intent reach an instance already on top through onNewIntent
            // instead of stacking a new copy of this activity.
            Intent intent = new Intent(this, this.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);

            filter = new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED);
            filter.addCategory("*/*");
            filters = new IntentFilter[] { filter };

            // Each inner array is one tech list, and a tag matches a list only when it has every
            // tech in it. Four one-entry lists therefore accept a tag with any one of NfcA, NfcF,
            // NfcB or NfcV.
            techLists = new String[][] { new String[] { NfcA.class.getName() }, new String[] { NfcF.class.getName() },
                    new String[] { NfcB.class.getName() }, new String[] { NfcV.class.getName() } };
        }
    }

    /*****************************************************************************************************************
     *
     * 重置打印变量
     *
     ****************************************************************************************************************/
    //打印纸张大小
    RadioGroup mRg1;
    //单面/双面打印
    RadioGroup mRg2;
    //打印方向
    RadioGroup mRg3;
    //是否逐份打印
    RadioGroup mRg4;
    //打印质量
    RadioGroup mRg5;
    //打印范围
    RadioGroup mRg6;
    /**
     * True while a printer search is being started from the dialogs.
     */
    private boolean mSearchingPrintDevicesBooleaan = false;

    /**
     * The value 0 goes with the single-sided choice set in resetPrintVariables.
     */
    private int mPrintDuplex = 0;
    private boolean mPrintCollate = true;
    private boolean mSaveFlag = false;

    /**
     * All six radio groups and both page fields must be bound before this call, or it throws
     * NullPointerException. Each radio check is set together with its backing value so the screen
     * and the stored settings match.
     */
    private void resetPrintVariables() {
        //打印相关的变量重置
        mSaveFlag = false;
        mRg1.check(R.id.setting_paper_size_A4);
        mRg2.check(R.id.setting_print_duplex_single);
        PrintVariables.PrintParamValue.printDuplexValue = "单面打印";
        mPrintDuplex = 0;
        mRg3.check(R.id.setting_print_orientation_horizontal);
        mRg4.check(R.id.setting_paper_piece_yes);
        mPrintCollate = true;
        mRg5.check(R.id.setting_print_quality_low);
        // 300 is the resolution paired with the low quality choice.
        CommonVariables.gResolution = 300;
        mRg6.check(R.id.setting_print_region_all);
        // The old job path list is emptied in place before the field is pointed at a shallow copy
        // of the preview paths. The copy is a separate list that shares the same path elements.
        CommonVariables.gPrintFaxJobPath.clear();
        CommonVariables.gPrintFaxJobPath = (ArrayList) CommonVariables.gPrintFaxPreviewJobPath.clone();
        // Empty page fields mean no page range has been entered.
        mStartPrintPage.setText("");
        mEndPrintPage.setText("");
    }

}
