package com.pt.mobileapp.view;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;
import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.view.widget.MyProgressDialog;
import java.util.List;

/**
 * Scan screen. Printer status bar and scan progress updates arrive as messages to UpdateUIHandler.
 * The status logic reads and writes shared state in CommonVariables.
 */
public class ActivityFuncScan extends AppCompatActivity implements IMainActivity {
    private ImageView mPrinterStatusImageView;
    private TextView mPrinterViewTextView;
    private MyProgressDialog mScanProgressDialog;
    private List<String> scanImageFileListPath = null;
    private boolean mSearchingPrintDevicesBooleaan;

    public class HanderNew extends Handler {
        AlertDialog dialog4;
        AlertDialog.Builder builder4;
    }

    /**
     * This handler touches views, so it must run on a looper bound to the main thread. Messages
     * with a what value other than 0, 1 or 2 are ignored.
     */
    public class UpdateUIHandler extends Handler {
        @Override
        public void handleMessage(Message msg) { //更新UI
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:  //扫描时更新需要扫描的图片数量ProgressDialog
                    // scanImageFileListPath starts out null, so it must be assigned before a
                    // message with what == 1 is handled, or size() throws NullPointerException.
                    // The page count shown is the list size at the moment the message is handled.
                    mScanProgressDialog.setMessage(getString(R.string.scanning_Msg).toString() + "\n" + getString(R.string.scan_page_info1) + Integer.toString(scanImageFileListPath.size()) + getString(R.string.pic1_msg));
                    break;
                case 2://扫描时更新USB连接状态图标
                    // The USB path skips all SSID and counter logic and marks the printer
                    // connected directly under the USB printer name.
                    setPrinterStatus(2);
                    mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);
                    mPrinterViewTextView.setText(CommonVariables.gUSBPrinterName);
                    break;
                case 0: //逻辑判断，更新打印机状态栏
                    //记录当前WIFI连接SSID以及打印机连接模式和连接状态
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "System当前连接的SSID:" + CommonVariables.gSystemCurrentSSID + ", APP当前连接的SSID:" + CommonVariables.gAPPCurrentSSID + ", 打印机连接模式(WIFI_MODE =0、SOFT_AP_MODE =1、WIFI_DIRECT_MODE =3):" + CommonVariables.gAPPCurrentUsePrinterConnectMode + ", 打印机连接状态(true->连接成功, false->连接已断开):" + CommonVariables.gAPPCurrentUsePrinterConnectStatus);
                    if (CommonVariables.gAPPCurrentUsePrinterConnectStatus) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机连接状态:连接成功, 准备更新打印机状态栏");
                        // A successful connection clears the disconnect count, so the debounce
                        // starts again from zero on the next disconnect.
                        CommonVariables.gAPPCurrentUsePrinterDisconnectFrequency = 0;
                        // While a search is running, the status shows searching even though the
                        // printer is connected. The icon stays on the connected image.
                        if (CommonVariables.gSearchingPrintDevicesCount > 0) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "已处于搜索打印机状态下, 更新打印机状态栏:显示搜索打印机图标，setPrinterStatus(PRINTER_STATUS_SEARCHING)");
                            setPrinterStatus(1);
                            mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);
                            setPrinterName();
                        } else {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "未处于搜索打印机状态下, 更新打印机状态栏:显示连接成功，setPrinterStatus(PRINTER_STATUS_CONNECTED)");
                            //显示打印机名称以及mPrinterStatusImageView连接灯
                            setPrinterStatus(2);
                            mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);
                            setPrinterName();
                        }
                    } else {//打印机连接状态:连接已断开
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机连接状态:连接已断开, 准备更新打印机状态栏");
                        if (CommonVariables.gAPPCurrentUsePrinterName != null) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "APP当前使用的打印机名称为不空:" + CommonVariables.gAPPCurrentUsePrinterName);
                            // Both SSIDs must be non-null and non-empty to reach the per-mode
                            // checks. Otherwise only mode 2 updates the bar, and modes 0 and 1
                            // leave it unchanged.
                            if ((CommonVariables.gSystemCurrentSSID != null && CommonVariables.gAPPCurrentSSID != null) && (!CommonVariables.gSystemCurrentSSID.isEmpty() && !CommonVariables.gAPPCurrentSSID.isEmpty())) {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "System当前连接的SSID不为空:" + CommonVariables.gSystemCurrentSSID + ", APP当前连接的SSID不为空:" + CommonVariables.gAPPCurrentSSID);
                                // Only modes 0, 1 and 2 are handled here. Any other mode value
                                // leaves the status bar unchanged.
                                if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 0) {
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机连接模式为:WIFI_MODE, System当前连接的SSID:" + CommonVariables.gSystemCurrentSSID + ", APP当前连接的SSID:" + CommonVariables.gAPPCurrentSSID);
                                    // This is a substring test, not equality. A system SSID that
                                    // holds the APP SSID with extra characters around it still
                                    // counts as the same network.
                                    if (CommonVariables.gSystemCurrentSSID.contains(CommonVariables.gAPPCurrentSSID)) {
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "System与APP连接的SSID相同:" + CommonVariables.gSystemCurrentSSID);
                                        // A running search takes precedence over the disconnect
                                        // count. The counter is reset so that disconnects seen
                                        // during a search do not carry over and trip the limit
                                        // afterwards.
                                        if (CommonVariables.gSearchingPrintDevicesCount > 0) {
                                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "已处于搜索打印机状态下, 更新打印机状态栏:显示搜索打印机图标，setPrinterStatus(PRINTER_STATUS_SEARCHING)");
                                            //显示打印机名称以及mPrinterStatusImageView搜索打印机图标
                                            setPrinterName();
                                            setPrinterStatus(1);
                                            CommonVariables.gAPPCurrentUsePrinterDisconnectFrequency = 0;
                                        } else {
                                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "未处于搜索打印机状态下, 更新打印机状态栏:显示连接成功 或 连接已断开，setPrinterStatus(PRINTER_STATUS_CONNECTED 或 PRINTER_STATUS_NOT_CONNECTED2)");
                                            //显示打印机名称以及mPrinterStatusImageView未连接打印机图标
                                            CommonVariables.gAPPCurrentUsePrinterDisconnectFrequency++;
                                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "断连频率为(gAPPCurrentUsePrinterDisconnectFrequency):" + CommonVariables.gAPPCurrentUsePrinterDisconnectFrequency);
                                            // On the first status message after entering the
                                            // screen, disconnected is shown straight away, without
                                            // waiting for the counter to pass the limit.
                                            if (CommonVariables.isFirstTimeEnterCurrentUI) {//如果是第一次进入当前UI界面，那么直接显示连接已断开。如果非第一次进入当前UI，则根据连接断开频率判断
                                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "首次进入当前UI界面,针对通过onCreate()进入(不需要检测断连频率), 更新打印机状态栏:显示连接已断开");
                                                setPrinterName();
                                                setPrinterStatus(3);
                                                mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_not_connect);
                                            } else {
                                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "非首次进入当前UI，非针对通过onCreate()进入(需要检测断连频率)");
                                                if (CommonVariables.gAPPCurrentUsePrinterDisconnectFrequency > CommonVariables.gAPPCurrentUsePrinterDisconnectFrequencyLimit) {
                                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "断连频率为(gAPPCurrentUsePrinterDisconnectFrequency >10), 更新打印机状态栏:显示连接已断开");
                                                    setPrinterName();
                                                    setPrinterStatus(3);
                                                    mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_not_connect);
                                                }
                                            }
                                        }
                                    } else {
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "System与APP连接的SSID不相同(gSystemCurrentSSID:" + CommonVariables.gSystemCurrentSSID + ", gAPPCurrentSSID:" + CommonVariables.gAPPCurrentSSID + "), 更新打印机状态栏:显示连接已断开");
                                        // Setting the counter to the limit means that if the SSIDs
                                        // match again while still disconnected, the next increment
                                        // gives limit + 1. That passes the limit check at once, so
                                        // there is no fresh wait.
                                        CommonVariables.gAPPCurrentUsePrinterDisconnectFrequency = CommonVariables.gAPPCurrentUsePrinterDisconnectFrequencyLimit;
                                        setPrinterName();
                                        setPrinterStatus(3);
                                        mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_not_connect);
                                    }
                                } else if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 1) {
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机连接模式为:SOFT_AP_MODE, System当前连接的SSID:" + CommonVariables.gSystemCurrentSSID + ", APP当前连接的SSID:" + CommonVariables.gAPPCurrentSSID);
                                    if (!CommonVariables.gAPPCurrentUsePrinterConnectStatus) {
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机连接状态(true->连接成功, false->连接已断开):false, 更新打印机状态栏:显示连接已断开");
                                        setPrinterStatus(3);
                                        mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_not_connect);
                                        setPrinterName();
                                    } else {
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机连接状态(true->连接成功, false->连接已断开):false, 更新打印机状态栏:显示连接成功");
                                        setPrinterStatus(2);
                                        mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);
                                        setPrinterName();
                                    }
                                } else if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 2) {
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机连接模式为:WIFI_DIRECT_MODE, System当前连接的SSID:" + CommonVariables.gSystemCurrentSSID + ", APP当前连接的SSID:" + CommonVariables.gAPPCurrentSSID);
                                    if (!CommonVariables.gAPPCurrentUsePrinterConnectStatus) {
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机连接状态(true->连接成功, false->连接已断开):false, 更新打印机状态栏:显示连接已断开");
                                        setPrinterStatus(3);
                                        mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_not_connect);
                                        setPrinterName();
                                    } else {
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机连接状态(true->连接成功, false->连接已断开):false, 更新打印机状态栏:显示连接成功");
                                        setPrinterStatus(2);
                                        mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);
                                        setPrinterName();
                                    }
                                }
                            } else {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "System或APP当前连接的SSID为空");
                                if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 2) {
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机连接模式为:WIFI_DIRECT_MODE, System当前连接的SSID:" + CommonVariables.gSystemCurrentSSID + ", APP当前连接的SSID:" + CommonVariables.gAPPCurrentSSID);
                                    if (!CommonVariables.gAPPCurrentUsePrinterConnectStatus) {
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机连接状态(true->连接成功, false->连接已断开):false, 更新打印机状态栏:显示连接已断开");
                                        setPrinterStatus(3);
                                        mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_not_connect);
                                        setPrinterName();
                                    } else {
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机连接状态(true->连接成功, false->连接已断开):false, 更新打印机状态栏:显示连接成功");
                                        setPrinterStatus(2);
                                        mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);
                                        setPrinterName();
                                    }
                                }
                            }
                        } else {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "APP当前使用的打印机名称为空");
                            // The activity's own searching flag is checked before the global
                            // search count. Either one being set shows the searching status.
                            if (mSearchingPrintDevicesBooleaan) {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "已处于搜索打印机状态下, 更新打印机状态栏:显示搜索打印机图标，setPrinterStatus(PRINTER_STATUS_SEARCHING)");
                                setPrinterStatus(1);
                            } else {
                                if (CommonVariables.gSearchingPrintDevicesCount > 0) {
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "已处于搜索打印机状态下, 更新打印机状态栏:显示搜索打印机图标，setPrinterStatus(PRINTER_STATUS_SEARCHING)");
                                    setPrinterStatus(1);
                                } else {
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "未处于搜索打印机状态下, 更新打印机状态栏:显示未连接打印机，setPrinterStatus(PRINTER_STATUS_NOT_CONNECTED)");
                                    // Disconnected with no printer name at all: the label shows
                                    // the add-printer prompt instead of a name.
                                    setPrinterStatus(0);
                                    mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_not_connect);
                                    mPrinterViewTextView.setText(getString(R.string.actionbar_add_printer));
                                }
                            }
                        }
                    }
                    // This is cleared after every what == 0 message, whatever branch ran. The
                    // immediate disconnected display for a first entry therefore applies only to
                    // the first status message after the flag is set true.
                    CommonVariables.isFirstTimeEnterCurrentUI = false;
                    break;
            }
        }
    }
}
