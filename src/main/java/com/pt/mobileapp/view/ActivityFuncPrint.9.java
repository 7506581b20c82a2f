package com.pt.mobileapp.view;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.EditText;
import android.widget.RadioGroup;
import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.bean.printbean.PrintVariables;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.searchdevicepresenter.IxteMexDevicesPresenter;
import com.pt.mobileapp.presenter.utility.IPreviewDataUpdate;
import com.pt.mobileapp.presenter.utility.Printer;
import java.util.ArrayList;

/**
 * <h1>主界面打印窗口</h1>
 *
 */

public class ActivityFuncPrint extends AppCompatActivity implements IMainActivity, IPreviewDataUpdate {
    public  MyGallery printPreviewGallery = null;
    /**
     * These are static, so the flags are shared by every instance of this activity and outlive any
     * single one.
     */
    public static boolean ServiceisRunning = false, StartSM = false;
    public static int isConnectNet = 0;
    private IntentFilter filter;
    private Intent mIntent;
    public HanderNew wifiSettingHandler = new HanderNew();

    public static String TAG = "ActivityFuncPrint";
    ImageAdapter ia;
    EditText mEndPrintPage,mStartPrintPage;
    int mStartPage,mEndPage;
    Boolean isDoc;
    RadioGroup mRg2;
    RadioGroup mRg2a;
    RadioGroup mRg3;
    RadioGroup mRg4;
    RadioGroup mRg5;
    RadioGroup mRg6;
    RadioGroup mRg7;
    /**
     * 0 means single-sided and 2 means double-sided. It becomes 1 when the button in the second
     * duplex group is checked.
     */
    private int mPrintDuplex = 0;
    private boolean mPrintCollate = true;
    private String mWifiSSIDName = "";
    private boolean mConnectedWifiHasPassword;
    private IxteMexDevicesPresenter mIxteMexDevicesPresenter = null;
    private StatusMonitorReceiver statusMonitorReceiver;

    /**
     * <h>功能:设置打印默认参数 </h>
     */
    private void savePrintVariables() {
        PrintVariables.printHandler.sendEmptyMessage(0);

        // 保存双面打印参数
        switch (mRg2.getCheckedRadioButtonId()) {
            case R.id.setting_print_duplex_single:
                PrintVariables.PrintParamValue.printDuplexValue = "单面打印";
                mPrintDuplex = 0;
                break;
            case R.id.setting_print_duplex_double:
                PrintVariables.PrintParamValue.printDuplexValue = "双面打印";
                mPrintDuplex = 2;
        }
        // 保存双面长短边参数
        switch (mRg2a.getCheckedRadioButtonId()) {
            // This group is read after the single/double group, so a checked button here overrides
            // the 2 set above with 1. Swapping the two switches would change which value wins.
            case R.id.setting_print_duplex_double_s:
                PrintVariables.PrintParamValue.printDuplexValue = "双面打印";
                mPrintDuplex = 1;
        }
        switch (mRg3.getCheckedRadioButtonId()) {
        }
        // 保存逐份打印参数
        switch (mRg4.getCheckedRadioButtonId()) {
            case R.id.setting_paper_piece_no:
                mPrintCollate = false;
                break;
            case R.id.setting_paper_piece_yes:
                mPrintCollate = true;
                break;
        }
        switch (mRg5.getCheckedRadioButtonId()) {
            case R.id.setting_print_quality_low:
                // Low quality sets 300 and high quality sets 600. With neither button checked, the
                // previous value stays.
                CommonVariables.gResolution = 300;
                break;
            case R.id.setting_print_quality_high:
                CommonVariables.gResolution = 600;
                break;
        }
        if (isDoc) {
            // 检查当前的文档转换是否结束，如果已经结束，就需要更新打印路径集合
            if (CommonVariables.gIsDocumentLoadingDone == true) {
                // The preview page currently shown becomes the only job path.
                if (mRg6.getCheckedRadioButtonId() == R.id.setting_print_region_this) {
                    CommonVariables.gPrintFaxJobPath.clear();
                    CommonVariables.gPrintFaxJobPath.add(CommonVariables.gPrintFaxPreviewJobPath.get(CommonVariables.currentPrivewFilePosition));
                } else if (mRg6.getCheckedRadioButtonId() == R.id.setting_print_region_all) {
                    CommonVariables.gPrintFaxJobPath.clear();
                    // The old list object is emptied first, so anything still holding it sees no
                    // paths. The job list then becomes a shallow copy, so later changes to the
                    // preview list do not reach it.
                    CommonVariables.gPrintFaxJobPath = (ArrayList<String>) CommonVariables.gPrintFaxPreviewJobPath.clone();
                } else if (mRg7.getCheckedRadioButtonId() == R.id.setting_print_region_userdefined) {
                    CommonVariables.gPrintFaxJobPath.clear();
                    // If either field is empty, the job list is left cleared and holds no paths.
                    if (!mStartPrintPage.getText().toString().equals("") && !mEndPrintPage.getText().toString().equals("")) {
                        // The page fields are 1-based and the list is 0-based, so start "2" and
                        // end "4" give indexes 1 to 3, which is three paths. Nothing here bounds
                        // the numbers: a page beyond the preview list throws
                        // IndexOutOfBoundsException, and non-digit text throws
                        // NumberFormatException.
                        int mStartPage = Integer.parseInt(mStartPrintPage.getText().toString()) - 1;
                        int mEndPage = Integer.parseInt(mEndPrintPage.getText().toString()) - 1;
                        this.mStartPage = mStartPage;
                        this.mEndPage = mEndPage;
                        if (mEndPage - mStartPage >= 0) {
                            for (int i = mStartPage; i <= mEndPage; i++) {
                                CommonVariables.gPrintFaxJobPath.add(CommonVariables.gPrintFaxPreviewJobPath.get(i));
                            }
                        } else {
                            // When end is before start, the job list stays empty after the clear
                            // above, and only the end field is marked red.
                            mEndPrintPage.setTextColor(getResources().getColor(R.color.red));
                        }

                    }
                }
            } else {
                // While the document is still loading, only the chosen range is stored in
                // mStartPage and mEndPage. The job list is not touched in this branch.
                if (mRg6.getCheckedRadioButtonId() != R.id.setting_print_region_this
                        && mRg6.getCheckedRadioButtonId() != R.id.setting_print_region_all
                        && mRg7.getCheckedRadioButtonId() == R.id.setting_print_region_userdefined) {
                    if (mStartPrintPage.getText().toString().equals("")) {

                    } else if (mEndPrintPage.getText().toString().equals("")) {

                    } else {
                        int mStartPage = Integer.parseInt(mStartPrintPage.getText().toString()) - 1;
                        int mEndPage = Integer.parseInt(mEndPrintPage.getText().toString()) - 1;
                        this.mStartPage = mStartPage;
                        this.mEndPage = mEndPage;
                        if (mEndPage - mStartPage >= 0) {

                        } else {
                            mEndPrintPage.setTextColor(getResources().getColor(R.color.red));
                        }
                    }
                }
            }

        } else {
            if (mRg6.getCheckedRadioButtonId() == R.id.setting_print_region_this) {
                CommonVariables.gPrintFaxJobPath.clear();
                CommonVariables.gPrintFaxJobPath.add(CommonVariables.gPrintFaxPreviewJobPath.get(CommonVariables.currentPrivewFilePosition));
            } else if (mRg6.getCheckedRadioButtonId() == R.id.setting_print_region_all) {
                CommonVariables.gPrintFaxJobPath.clear();
                CommonVariables.gPrintFaxJobPath = (ArrayList<String>) CommonVariables.gPrintFaxPreviewJobPath.clone();
            } else if (mRg7.getCheckedRadioButtonId() == R.id.setting_print_region_userdefined) {
                CommonVariables.gPrintFaxJobPath.clear();
                if (!mStartPrintPage.getText().toString().equals("") && !mEndPrintPage.getText().toString().equals("")) {
                    int mStartPage = Integer.parseInt(mStartPrintPage.getText().toString()) - 1;
                    int mEndPage = Integer.parseInt(mEndPrintPage.getText().toString()) - 1;
                    this.mStartPage = mStartPage;
                    this.mEndPage = mEndPage;
                    if (mEndPage - mStartPage >= 0) {
                        for (int i = mStartPage; i <= mEndPage; i++) {
                            CommonVariables.gPrintFaxJobPath.add(CommonVariables.gPrintFaxPreviewJobPath.get(i));
                        }
                    } else {
                        mEndPrintPage.setTextColor(getResources().getColor(R.color.red));
                    }
                }
            }
        }

    }

    /**
     * <h>功能:SM状态监视器控制管理 </h>
     */
    private void SMControlManage(int control_type) {
        // 1 means no monitor support, 2 means close, and 0 means support. Every code releases an
        // existing receiver and service, but only 0 registers new ones and starts the service
        // thread. Any other value does nothing.
        switch (control_type) {
            case 1: // NONSUPPORT_SM
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机型号(CommonVariables.gAPPCurrentUsePrinterName):" + CommonVariables.gAPPCurrentUsePrinterName + ", 不支持SM状态监视器(NONSUPPORT_SM)");
                CommonVariables.isStartSM = false;
                if (statusMonitorReceiver != null) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "statusMonitorReceiver != null");
                    // Unbinding and stopping are only attempted when the static flag says the
                    // service thread was started.
                    if (ServiceisRunning) {
                        if (conn != null) {
                            getApplicationContext().unbindService(conn);
                        }
                        if (mIntent != null) {
                            getApplicationContext().stopService(mIntent);
                        }
                    }
                    if (statusMonitorReceiver != null) {
                        // The receiver is registered on the application context, so it has to be
                        // unregistered on that same context.
                        getApplicationContext().unregisterReceiver(statusMonitorReceiver);
                    }
                    StartSM = false;
                    ServiceisRunning = false;
                    statusMonitorReceiver = null;
                    CommonVariables.lastTimeSMDialogIsExist = true;
                }
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "上一次执行打印使用的IP地址(CommonGlobalData.printerLastTimeIp):" + CommonVariables.printerLastTimeIp +", 最后一次执行打印使用的IP地址(CommonGlobalData.printerIp):" + CommonVariables.printerIp);
                // For unsupported printers the current address is kept as the last-used one.
                // CLOSE_SM below clears it to an empty string instead.
                CommonVariables.printerLastTimeIp = CommonVariables.printerIp;
                break;
            case 2: // CLOSE_SM
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "关闭/释放SM状态监视器 相关对象/变量(CLOSE_SM)");
                CommonVariables.isStartSM = false;
                if (statusMonitorReceiver != null) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "statusMonitorReceiver != null");
                    if (ServiceisRunning) {
                        if (conn != null) {
                            getApplicationContext().unbindService(conn);
                        }
                        if (mIntent != null) {
                            getApplicationContext().stopService(mIntent);
                        }
                    }
                    if (statusMonitorReceiver != null) {
                        getApplicationContext().unregisterReceiver(statusMonitorReceiver);
                    }
                    StartSM = false;
                    ServiceisRunning = false;
                    statusMonitorReceiver = null;
                    CommonVariables.lastTimeSMDialogIsExist = true;
                }
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "上一次执行打印使用的IP地址(CommonGlobalData.printerLastTimeIp):" + CommonVariables.printerLastTimeIp +", 最后一次执行打印使用的IP地址(CommonGlobalData.printerIp):" + CommonVariables.printerIp);
                CommonVariables.printerLastTimeIp = "";
                break;
            case 0: // SUPPORT_SM
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机型号(CommonVariables.gAPPCurrentUsePrinterName):" + CommonVariables.gAPPCurrentUsePrinterName + ", 支持SM状态监视器(SUPPORT_SM)");
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "上一次执行打印使用的IP地址(CommonGlobalData.printerLastTimeIp):" + CommonVariables.printerLastTimeIp +", 最后一次执行打印使用的IP地址(CommonGlobalData.printerIp):" + CommonVariables.printerIp);
                // Any earlier receiver and service are torn down before new ones are made, so each
                // call leaves at most one registered receiver.
                if (statusMonitorReceiver != null) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "statusMonitorReceiver != null");
                    if (ServiceisRunning) {
                        if (conn != null) {
                            getApplicationContext().unbindService(conn);
                        }
                        if (mIntent != null) {
                            getApplicationContext().stopService(mIntent);
                        }
                    }
                    if (statusMonitorReceiver != null) {
                        getApplicationContext().unregisterReceiver(statusMonitorReceiver);
                    }
                    StartSM = false;
                    ServiceisRunning = false;
                    statusMonitorReceiver = null;
                    CommonVariables.lastTimeSMDialogIsExist = true;
                    // Only this case resets the printer status, before the new monitor is set up.
                    CommonVariables.currentPrinterStatus = 0;
                }
                mIntent = new Intent(ActivityFuncPrint.this, FloatWindowService.class);
                statusMonitorReceiver = new StatusMonitorReceiver();
                IntentFilter filter = new IntentFilter();
                CommonVariables.isStartSM = true;
                // The receiver only hears broadcasts that carry this action.
                filter.addAction("android.intent.action.ActivityFuncPrint");
                getApplicationContext().registerReceiver(statusMonitorReceiver, filter);
                // isStartSM was set to true just above, so this block always runs in this case.
                if (CommonVariables.isStartSM) {
                    System.out.println(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "SM状态监视器开启状态(CommonVariables.isStartSM, true->开启, false->不开启):" + CommonVariables.isStartSM + ", SM状态监视器服务运行状态(ServiceisRunning, true->已运行, false->未运行):" + ServiceisRunning);
                    if (!ServiceisRunning) {
                        try {
                            System.out.println(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "SM状态监视器服务运行状态:未运行");
                            // The flag is set before the thread starts, so a second call does not
                            // start another one. join() blocks the calling thread until
                            // StatusMonitorService finishes its run.
                            ServiceisRunning = true;
                            isConnectNet = 1; // state connect is start
                            System.out.println(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call StatusMonitorService()，启动SM服务线程");
                            Thread sm_service = new StatusMonitorService();
                            sm_service.start();
                            sm_service.join();
                        } catch (Exception err) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(异常)" + "End...");
                            err.printStackTrace();
                        }
                    }
                    if (StartSM == false) {
                        StartSM = true;
                    }
                }
                break;
        }
    }

    /**
     * <h>功能:更新打印机Value </h>
     */
    private void updatePrinterValue() {
        // An empty printer list goes to the else branch below.
        if (CommonVariables.printerList.size() != 0) {
            for (int i = 0; i < CommonVariables.printerList.size(); i++) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "CommonGlobalData.printerList.size():" + CommonVariables.printerList.size());
                if (CommonVariables.printerList.get(i).toString().equals("Print")) {
                    // When both the model number and the address are unset, the type falls back to
                    // the device name. Otherwise the model number is used.
                    if (CommonVariables.printerSeriesModelNumber == null && CommonVariables.printerIPAddressORMACAddress == null) {
                        String ipOrMacAddress = Printer.getInstance().getDeviceAddress();
                        String deviceName = Printer.getInstance().getDeviceName();
                        String wifiOrUsb = "";
                        if (ipOrMacAddress != null && !ipOrMacAddress.trim().equals("")) {
                            if (deviceName != null && !deviceName.trim().equals("")) {
                                wifiOrUsb += deviceName + "/";
                            }
                            wifiOrUsb += ipOrMacAddress;
                        } else {
                            wifiOrUsb += this.getString(R.string.notset_msg);
                        }
                        CommonVariables.printerSeriesType = deviceName;
                    } else {
                        CommonVariables.printerSeriesType = CommonVariables.printerSeriesModelNumber;
                    }
                    break;
                } else {
                    // By the last index no entry has matched "Print", so the device name is used.
                    if (i == CommonVariables.printerList.size() - 1) {
                        String ipOrMacAddress = Printer.getInstance().getDeviceAddress();
                        String deviceName = Printer.getInstance().getDeviceName();
                        String wifiOrUsb = "";
                        if (ipOrMacAddress != null && !ipOrMacAddress.trim().equals("")) {
                            if (deviceName != null && !deviceName.trim().equals("")) {
                                wifiOrUsb += deviceName + "/";
                            }
                            wifiOrUsb += ipOrMacAddress;
                        } else {
                            wifiOrUsb += this.getString(R.string.notset_msg);
                        }
                        CommonVariables.printerSeriesType = deviceName;
                        break;
                    }
                }
            }
        } else {
            String ipOrMacAddress = "";
            String deviceName = "";
            // QRCode and WPS connections use a fixed address and leave deviceName empty, so
            // printerSeriesType becomes "".
            if (CommonVariables.printerConnectType == "QRCode" || CommonVariables.printerConnectType == "WPS") {
                ipOrMacAddress = "192.168.223.1";
            } else {
                ipOrMacAddress = Printer.getInstance().getDeviceAddress();
                deviceName = Printer.getInstance().getDeviceName();
            }
            String wifiOrUsb = "";
            if (ipOrMacAddress != null && !ipOrMacAddress.trim().equals("")) {
                if (deviceName != null && !deviceName.trim().equals("")) {
                    wifiOrUsb += deviceName + "/";
                }
                wifiOrUsb += ipOrMacAddress;
            } else {
                this.getString(R.string.notset_msg).toString();
            }
            CommonVariables.printerSeriesType = deviceName;
        }
    }

    private void handleEditorImage(Intent intent) {
        // 处理图片编辑器返回的图片

        // 获取图片路径
        String imgPath = intent.getStringExtra("extra_output");
        boolean isEdit = intent.getBooleanExtra("image_is_edit", false);
        int imgPosition = intent.getIntExtra("image_postion", 0);
        // The gallery moves to the returned position even when the image was not edited. The
        // position defaults to 0 when the extra is absent.
        printPreviewGallery.setSelection(imgPosition);
        if (isEdit) {
            // The preview path is replaced in place, then the adapter is notified so the gallery
            // redraws.
            CommonVariables.gPrintFaxPreviewJobPath.set(imgPosition, imgPath);
            ia.notifyDataSetChanged();
        }
        Log.d("image is edit?", isEdit + "");

    }

    /**
     * <h>功能:获取QRCode信息，并根据参数配置WIFI </h>
     */
    public void receiveQRInfoAndHandle(int resultCode, final Intent intent, final int mode) {
        // Any other result code leaves all state unchanged.
        if (resultCode == RESULT_OK) {
            mWifiSSIDName = CommonFunction.filterString(CommonVariables.gSystemCurrentSSID);
            mConnectedWifiHasPassword = CommonFunction.checkIsCurrentWifiHasPassword(mWifiSSIDName, this);
            // 处理QR Code 返回参数
            Bundle bundle = intent.getExtras();
            String qrCodeResult = bundle.getString("QRCodeResult");
            String qrCodeMode = bundle.getString("QRCodeMode");
            Log.i("QRCodeResult    ", qrCodeResult);

            // 初始化
            CommonVariables.qRCodeModel = null;
            CommonVariables.qRCodeAut = null;
            CommonVariables.qRCodeWifiSSID = null;
            CommonVariables.qRCodeWifiPassword = null;

            Log.i(TAG, qrCodeResult);
            CommonFunction.decodeQRcode(ActivityFuncPrint.this, qrCodeResult, qrCodeMode);

            // Only modes above 2 configure the printer's WiFi. qrCodeMode must be numeric, or
            // parseInt throws NumberFormatException.
            if (Integer.parseInt(qrCodeMode) > 2) {
                CommonVariables.gIsSettingPrinterWifi = true;
                // The flags and success counter are reset before the connect thread starts, so
                // that thread reads fresh state.
                setConnectWIFIClose(false);
                setConnectWIFIResult(false);
                CommonVariables.qRCodeWifiSSIDSuccess = 0;
                wifiSettingHandler.sendEmptyMessage(3);
                CommonVariables.gCurrentSSID = CommonFunction.filterString(CommonVariables.qRCodeWifiSSID);
                Log.i("HttpUtil", "gCurrentSSID :" + CommonVariables.gCurrentSSID);

                mIxteMexDevicesPresenter.wifiConnect(CommonVariables.qRCodeWifiSSID, CommonVariables.qRCodeWifiPassword);
                new connectWIFIThread().start();
                Log.i("HttpUtil", "连接打印机线程结束？ ");
                // Mode 1 also starts a thread that checks whether the printer connected.
                if (mode == 1) {
                    Log.i("HttpUtil", "进入判断打印机是否连接成功 ");

                    new checkPrinterConnectedThread().start();
                }
            }
        }
    }

    private void setConnectWIFIClose(boolean m_connectWIFIClose) {
        this.m_connectWIFIClose = m_connectWIFIClose;
    }

    private boolean getConnectWIFIClose() {
        return m_connectWIFIClose;
    }

    private void setConnectWIFIResult(boolean m_connectWIFIResult) {
        this.m_connectWIFIResult = m_connectWIFIResult;
    }

    private boolean getConnectWIFIResult() {
        return m_connectWIFIResult;
    }

    /**
     * 连接打印WIFI结果
     */
    private boolean m_connectWIFIResult = false;
    /**
     * 连接打印WIFI关闭
     */
    private boolean m_connectWIFIClose = false;


    ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is kept for later use. onServiceDisconnected does nothing, so binder
            // still holds this value after a disconnect.
            binder = (FloatWindowService.MyBinder) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };


}
