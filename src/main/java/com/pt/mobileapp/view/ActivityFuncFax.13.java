package com.pt.mobileapp.view;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.utility.IPreviewDataUpdate;

/**
 * Fax function screen. It shows preview page position, controls the start-fax button and reflects
 * the current printer connection in the status bar.
 */
public class ActivityFuncFax extends AppCompatActivity implements IMainActivity, IPreviewDataUpdate {
    private Button mStartFaxButton;
    /**
     * One-based index of the fax preview page shown in the page indicator.
     */
    private int mCurrentFaxPreviewPage = 1;
    private handler handler = new handler();
    private TextView page_indicator_tv;
    private ImageView mPrinterStatusImageView;
    private TextView mPrinterViewTextView;
    //true while print devices are being searched
    private boolean mSearchingPrintDevicesBooleaan = false;

    /**
     * Updates fax screen widgets by message code: 0 page indicator, 1 disable the start button, 2
     * enable it, 5 restore the start button's text and style. Other codes are ignored. The
     * no-argument Handler binds to the creating thread's Looper, so messages run where these views
     * may be touched.
     */
    private class handler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Shows "current/total", e.g. page 1 of 3 preview jobs gives "1/3". An empty
                    // job list gives "1/0".
                    page_indicator_tv.setText(mCurrentFaxPreviewPage + "/" + CommonVariables.gPrintFaxPreviewJobPath.size());
                    break;
                case 1:
                    mStartFaxButton.setEnabled(false);
                    break;
                case 2:
                    mStartFaxButton.setEnabled(true);
                    break;
                case 5:
                    mStartFaxButton.setText(R.string.activity_func_fax_start);
                    mStartFaxButton.setTextColor(getResources().getColor(R.color.commonWhiteColor));
                    mStartFaxButton.setBackground(getResources().getDrawable(R.drawable.common_dark_radius6dp_background));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Only holds dialog fields. It overrides no message handling, so messages sent to it get
     * Handler's default behaviour.
     */
    public class HanderNew extends Handler {
        AlertDialog.Builder builder4;
        AlertDialog dialog4;
    }

    /**
     * Derives the printer status bar from the shared CommonVariables state. what 0 recomputes it,
     * what 2 shows the USB printer as connected, and any other code is ignored. Status values
     * used: 0 no printer, 1 searching, 2 connected, 3 disconnected.
     */
    public class UpdateUIHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0: {
                    if (CommonVariables.gAPPCurrentUsePrinterConnectStatus) { //current APP default print device is connected
                        // Being connected restarts the disconnect debounce count below.
                        CommonVariables.gAPPCurrentUsePrinterDisconnectFrequency = 0;

                        // While a search is running, status 1 (searching) is shown but the icon
                        // stays "connected".
                        if (CommonVariables.gSearchingPrintDevicesCount > 0) {
                            //is searching printers
                            setPrinterStatus(1);
                            mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);
                            setPrinterName();
                        } else {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "switch->case 0, if(true)，"
                                    + " else(<=0), 不在搜索打印机, 打印机状态栏 不显示搜索打印机图标，并设置 显示连接成功，setPrinterStatus(PRINTER_STATUS_CONNECTED)");
                            setPrinterStatus(2);
                            mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);
                            setPrinterName();
                        }
                    } else {
                        if (CommonVariables.gAPPCurrentUsePrinterName != null) {
                            //compare the system's current SSID with the SSID the APP is using
                            if (CommonVariables.gSystemCurrentSSID != null && CommonVariables.gAPPCurrentSSID != null
                                    && !CommonVariables.gSystemCurrentSSID.isEmpty() && !CommonVariables.gAPPCurrentSSID.isEmpty()) {
                                // Equal SSIDs with connect mode 1 or 2 are handled the same way.
                                // Any other nonzero mode leaves the status bar as it was.
                                if (CommonVariables.gSystemCurrentSSID.equals(CommonVariables.gAPPCurrentSSID) &&
                                        CommonVariables.gAPPCurrentUsePrinterConnectMode != 0) {
                                    if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 1) {
                                        if (!CommonVariables.gAPPCurrentUsePrinterConnectStatus) {
                                            setPrinterStatus(3);
                                            mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_not_connect);
                                            setPrinterName();
                                        }
                                        else {
                                            setPrinterStatus(2);
                                            mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);
                                            setPrinterName();
                                        }
                                    } else if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 2) {
                                        if (!CommonVariables.gAPPCurrentUsePrinterConnectStatus) {
                                            setPrinterStatus(3);
                                            mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_not_connect);
                                            setPrinterName();
                                        }
                                        else {
                                            setPrinterStatus(2);
                                            mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);
                                            setPrinterName();
                                        }
                                    }
                                } else {
                                    // SSIDs that differ but where one contains the other are still
                                    // treated as the same network. For example, "Lab" and "Lab_5G"
                                    // fall through to the searching and debounce logic instead of
                                    // showing disconnected.
                                    if (!CommonVariables.gSystemCurrentSSID.contains(CommonVariables.gAPPCurrentSSID)
                                            && !CommonVariables.gAPPCurrentSSID.contains(CommonVariables.gSystemCurrentSSID)) {
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "系统当前连接的SSID(gSystemCurrentSSID:" + CommonVariables.gSystemCurrentSSID + ")"
                                                + " != APP当前连接的SSID(gAPPCurrentSSID:" + CommonVariables.gAPPCurrentSSID + "), 打印机状态栏 显示 打印机已断开连接");
                                        setPrinterName();
                                        setPrinterStatus(3);
                                        mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_not_connect);
                                    } else {
                                        if (CommonVariables.gSearchingPrintDevicesCount > 0) {
                                            setPrinterName();
                                            setPrinterStatus(1);
                                            CommonVariables.gAPPCurrentUsePrinterDisconnectFrequency = 0;
                                        } else {
                                            CommonVariables.gAPPCurrentUsePrinterDisconnectFrequency++;
                                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "switch->case 0, else(false)，" + "if(!=null), if(!=null), 不在搜索打印机，断连频率为(gAPPCurrentUsePrinterDisconnectFrequency):" + CommonVariables.gAPPCurrentUsePrinterDisconnectFrequency);
                                            // The first update after entering this screen shows
                                            // "disconnected" at once, without waiting for the
                                            // counter.
                                            if (CommonVariables.isFirstTimeEnterCurrentUI) {
                                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "switch->case 0, else(false)，" + "if(!=null), if(!=null), 属于从欢迎界面进入主界面, 打印机状态栏 显示 打印机已断开连接");
                                                setPrinterName();
                                                setPrinterStatus(3);
                                                mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_not_connect);
                                            } else {
                                                if (CommonVariables.gAPPCurrentUsePrinterDisconnectFrequency > 10) {
                                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "switch->case 0, else(false)，" + "if(!=null), if(!=null), 不属于从欢迎界面进入主界面，断连频率为(gAPPCurrentUsePrinterDisconnectFrequency >10), 打印机状态栏 显示 打印机已断开连接");
                                                    setPrinterName();
                                                    setPrinterStatus(3);
                                                    mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_not_connect);
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                // When either SSID is null or empty, only connect mode 2 updates
                                // the status bar. Other modes keep the previous display.
                                if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 2) {
                                    if (!CommonVariables.gAPPCurrentUsePrinterConnectStatus) {
                                        setPrinterStatus(3);
                                        mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_not_connect);
                                        setPrinterName();
                                    }
                                    else {
                                        setPrinterStatus(2);
                                        mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);
                                        setPrinterName();
                                    }
                                }
                            }
                        } else {//CommonVariables.gAPPCurrentUsePrinterName == null
                            // No printer is chosen. A search running (the local flag or the shared
                            // count) shows status 1. Otherwise status 0 shows the "add printer"
                            // prompt.
                            if (mSearchingPrintDevicesBooleaan) {
                                setPrinterStatus(1);
                            }
                            else {
                                if (CommonVariables.gSearchingPrintDevicesCount > 0) {
                                    setPrinterStatus(1);
                                }
                                else {
                                    setPrinterStatus(0);
                                    mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_not_connect);
                                    mPrinterViewTextView.setText(getString(R.string.actionbar_add_printer));
                                }
                            }
                        }
                    }
                    // Cleared after every what-0 update, so only the first update takes the
                    // immediate-disconnect path.
                    CommonVariables.isFirstTimeEnterCurrentUI = false;
                    break;
                }
                case 2: {
                    setPrinterStatus(2);
                    mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);
                    mPrinterViewTextView.setText(CommonVariables.gUSBPrinterName);
                    break;
                }
                default:
                    break;
            }
        }
    }
}
