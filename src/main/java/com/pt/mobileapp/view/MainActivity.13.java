package com.pt.mobileapp.view;

import android.app.AlertDialog;
import android.net.wifi.p2p.WifiP2pManager;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;
import com.jpeng.jptabbar.OnTabSelectListener;
import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.log.PrintLogCat;

public class MainActivity extends AppCompatActivity implements
        TabbarFragmentPrint.OnFragmentInteractionListener,
        TabbarFragmentScan.OnFragmentInteractionListener,
        TabbarFragmentFax.OnFragmentInteractionListener,
        TabbarFragmentMore.OnFragmentInteractionListener,
        TabbarFragmentPrintDocument.OnFragmentInteractionListener,
        TabbarFragmentPrintAlbum.OnFragmentInteractionListener,
        TabbarFragmentPrintNewAlbum.OnFragmentInteractionListener,
        TabbarFragmentPrintWebsite.OnFragmentInteractionListener,
        TabbarFragmentPrintCamera.OnFragmentInteractionListener,
        OnTabSelectListener,
        IMainActivity,
        WifiP2pManager.PeerListListener,
        WifiP2pManager.ConnectionInfoListener{

    private ImageView mPrinterStatusImageView;
    private TextView mPrinterViewTextView;
    private boolean mSearchingPrintDevicesBooleaan = false;

    /**
     * Refreshes the printer status bar from the current printer connection state, mode and network name.
     */
    public class UpdateUIHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any exception is caught and printed here, so a step that throws leaves the bar
            // partly updated and the flag reset at the end of case 0 unchanged.
            try {
                // Logs the connect mode, network name and printer fields before each update,
                // whatever msg.what is.
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                        + "gAPPCurrentUsePrinterConnectMode(0->WIFI_MODE/1->SOFT_AP_MODE):" + CommonVariables.gAPPCurrentUsePrinterConnectMode
                        + ", gAPPCurrentPrinterUseWiFiSSID:" + CommonVariables.gAPPCurrentPrinterUseWiFiSSID
                        + ", CommonVariables.gAPPCurrentUsePrinterName:" + CommonVariables.gAPPCurrentUsePrinterName
                        + ", CommonVariables.gAPPCurrentUsePrinterIPOrMAC:" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC,
                        "log_print_ui_printermanager");
                // what 0 recomputes the bar from the shared connection state, what 1 sets status
                // 1, and what 2 shows the USB printer name as connected; other values are ignored.
                switch (msg.what) {
                    case 0:
                        if (CommonVariables.gAPPCurrentUsePrinterConnectStatus == true) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                                    + "switch->case 0, if(true), APP当前使用的打印机连接状态(gAPPCurrentUsePrinterConnectStatus):" + CommonVariables.gAPPCurrentUsePrinterConnectStatus,
                                    "log_print_ui_printermanager");
                            // A live connection resets the disconnect count, so the threshold
                            // below always counts from the last time the printer was seen
                            // connected.
                            CommonVariables.gAPPCurrentUsePrinterDisconnectFrequency = 0;
                            //如果正在搜索打印机
                            if (CommonVariables.gSearchingPrintDevicesCount > 0) {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                                        + "switch->case 0, if(true)，if(>0), 正在搜索打印机, 打印机状态栏 显示搜索打印机图标",
                                        "log_print_ui_printermanager");
                                setPrinterStatus(1);
                                mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);
                                setPrinterName();
                            }
                            else//如果不正在搜索打印机
                            {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                                        + "switch->case 0, if(true)， else(<=0), 不在搜索打印机, 打印机状态栏 不显示搜索打印机图标，并设置 显示连接成功，setPrinterStatus(PRINTER_STATUS_CONNECTED)",
                                        "log_print_ui_printermanager");
                                setPrinterStatus(2);
                                mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);
                                setPrinterName();
                            }
                        }
                        else//如果APP当前使用的打印机连接状态为false，即没连接
                        {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                                            + "switch->case 0, else(false), APP当前使用的打印机连接状态(gAPPCurrentUsePrinterConnectStatus):" + CommonVariables.gAPPCurrentUsePrinterConnectStatus,
                                    "log_print_ui_printermanager");

                            if (CommonVariables.gAPPCurrentUsePrinterName != null)
                            {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                                        + "switch->case 0, else(false)，if(!=null), APP当前使用的打印机名称(gAPPCurrentUsePrinterName):" + CommonVariables.gAPPCurrentUsePrinterName,
                                        "log_print_ui_printermanager");
                                // Both SSIDs must be non-null and non-empty before they are
                                // compared; otherwise only mode 2 updates the bar and every other
                                // mode leaves it as it was.
                                if (CommonVariables.gSystemCurrentSSID != null
                                        && CommonVariables.gAPPCurrentSSID != null
                                        && !CommonVariables.gSystemCurrentSSID.isEmpty()
                                        && !CommonVariables.gAPPCurrentSSID.isEmpty())
                                {
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                                            + "switch->case 0, else(false)，if(!=null), if(!=null), 系统当前SSID(gSystemCurrentSSID)/APP当前SSID(gAPPCurrentSSID) !=null",
                                            "log_print_ui_printermanager");
                                    // Equal SSIDs with mode 1 or 2 are judged by the connect
                                    // status alone; mode 0, or SSIDs that differ, fall through to
                                    // the Wi-Fi containment test below. Equal SSIDs with any other
                                    // mode change nothing.
                                    if (CommonVariables.gSystemCurrentSSID.equals(CommonVariables.gAPPCurrentSSID)
                                            && CommonVariables.gAPPCurrentUsePrinterConnectMode != 0) {
                                        if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 1) {
                                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                                                    + "switch->case 0, else(false)，if(!=null), if(!=null), 打印机连接模式为:SOFT_AP_MODE",
                                                    "log_print_ui_printermanager");
                                            if (CommonVariables.gAPPCurrentUsePrinterConnectStatus == false) {
                                                setPrinterStatus(3);
                                                mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_not_connect);
                                                setPrinterName();
                                            } else {
                                                setPrinterStatus(2);
                                                mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);
                                                setPrinterName();
                                            }

                                        } else if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 2) {
                                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                                                    + "switch->case 0, else(false)，if(!=null), if(!=null), 打印机连接模式为:WIFI_DIRECT_MODE",
                                                    "log_print_ui_printermanager");
                                            if (CommonVariables.gAPPCurrentUsePrinterConnectStatus == false) {
                                                setPrinterStatus(3);
                                                mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_not_connect);
                                                setPrinterName();
                                            } else {
                                                setPrinterStatus(2);
                                                mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);
                                                setPrinterName();
                                            }

                                        }
                                    }
                                    else
                                    {
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                                                + "switch->case 0, else(false)，if(!=null), if(!=null), 打印机连接模式为:WIFI_MODE",
                                                "log_print_ui_printermanager");
                                        // Either SSID containing the other counts as the same
                                        // network, so "Office" and "Office_5G" both match; the
                                        // non-empty check above matters here because any string
                                        // contains the empty string.
                                        if(CommonVariables.gSystemCurrentSSID.contains(CommonVariables.gAPPCurrentSSID)
                                                || CommonVariables.gAPPCurrentSSID.contains(CommonVariables.gSystemCurrentSSID))
                                        {
                                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                                                    + "switch->case 0, else(false)，if(!=null), if(!=null), 打印机连接模式为:WIFI_MODE",
                                                    "log_print_ui_printermanager");
                                            // A running printer search is not counted as a
                                            // disconnect: the count goes back to 0 and the bar
                                            // shows status 1.
                                            if (CommonVariables.gSearchingPrintDevicesCount > 0) {
                                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                                                                + "switch->case 0, else(false)，if(!=null), if(!=null), 正在搜索打印机",
                                                        "log_print_ui_printermanager");
                                                setPrinterName();
                                                setPrinterStatus(1);
                                                CommonVariables.gAPPCurrentUsePrinterDisconnectFrequency = 0;
                                            } else//如果不正在搜索打印机
                                            {
                                                CommonVariables.gAPPCurrentUsePrinterDisconnectFrequency++;
                                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                                                                + "switch->case 0, else(false)，if(!=null), if(!=null), 不在搜索打印机，断连频率为(gAPPCurrentUsePrinterDisconnectFrequency):" + CommonVariables.gAPPCurrentUsePrinterDisconnectFrequency,
                                                        "log_print_ui_printermanager");
                                                // On the first pass after entering this screen the
                                                // disconnected state is shown at once instead of
                                                // waiting for the count to pass 10.
                                                if (CommonVariables.isFirstTimeEnterCurrentUI == true)//如果属于从欢迎界面进入主界面
                                                {
                                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                                                                    + "switch->case 0, else(false)，if(!=null), if(!=null), 属于从欢迎界面进入主界面, 打印机状态栏 显示 打印机已断开连接",
                                                            "log_print_ui_printermanager");
                                                    setPrinterName();
                                                    setPrinterStatus(3);
                                                    mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_not_connect);
                                                } else {
                                                    // While not searching, each message raises the
                                                    // disconnect count by one, and the bar switches to
                                                    // disconnected only once the count exceeds 10, so on
                                                    // the eleventh check in a row; up to then the
                                                    // previous status is left on screen.
                                                    if (CommonVariables.gAPPCurrentUsePrinterDisconnectFrequency > 10)//如果断连频率 > 10
                                                    {
                                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                                                                + "switch->case 0, else(false)，if(!=null), if(!=null), 不属于从欢迎界面进入主界面，断连频率为(gAPPCurrentUsePrinterDisconnectFrequency >10), 打印机状态栏 显示 打印机已断开连接",
                                                                "log_print_ui_printermanager");
                                                        setPrinterName();
                                                        setPrinterStatus(3);
                                                        mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_not_connect);
                                                    }
                                                }

                                            }
                                        }
                                        else
                                        {
                                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                                                            + "系统当前连接的SSID(gSystemCurrentSSID:" + CommonVariables.gSystemCurrentSSID
                                                            + ") != APP当前连接的SSID(gAPPCurrentSSID:" + CommonVariables.gAPPCurrentSSID + ")"
                                                            + ", 打印机状态栏 显示 打印机已断开连接"
                                                    ,
                                                    "log_print_ui_printermanager");
                                            // SSIDs that share no part are treated as disconnected
                                            // at once, without the threshold.
                                            setPrinterName();
                                            setPrinterStatus(3);
                                            mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_not_connect);
                                        }
                                    }
                                }//如果获取到的SSID为null或空
                                else
                                {
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                                            + "switch->case 0, else(false)，if(!=null), if(==null), 系统当前SSID(gSystemCurrentSSID)/APP当前SSID(gAPPCurrentSSID) ==null",
                                            "log_print_ui_printermanager");
                                    // Without usable SSIDs only mode 2 can be judged, using the
                                    // connect status alone.
                                    if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 2) {
                                        if (CommonVariables.gAPPCurrentUsePrinterConnectStatus == false) {
                                            setPrinterStatus(3);
                                            mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_not_connect);
                                            setPrinterName();
                                        } else {
                                            setPrinterStatus(2);
                                            mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);
                                            setPrinterName();
                                        }
                                    }
                                }
                            }
                            else//如果APP当前使用的打印机名称为null
                            {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                                                + "switch->case 0, else(false)，if(==null), APP当前使用的打印机名称(gAPPCurrentUsePrinterName):" + CommonVariables.gAPPCurrentUsePrinterName,
                                        "log_print_ui_printermanager");
                                // With no printer chosen the status is always 0, but the icon and
                                // the add-printer prompt are set only when neither this screen nor
                                // the shared counter reports a search in progress, so a search in
                                // progress keeps its current icon and text.
                                if(mSearchingPrintDevicesBooleaan)
                                {
                                    setPrinterStatus(0);
                                }
                                else
                                {
                                    if(CommonVariables.gSearchingPrintDevicesCount > 0)
                                    {
                                        setPrinterStatus(0);
                                    }
                                    else
                                    {
                                        setPrinterStatus(0);
                                        mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_not_connect);
                                        mPrinterViewTextView.setText(getString(R.string.actionbar_add_printer));
                                    }
                                }
                            }
                        }

                        // Cleared after every case 0 message, whichever branch ran, so only the
                        // first status refresh skips the disconnect threshold.
                        CommonVariables.isFirstTimeEnterCurrentUI = false;
                        break;
                    case 1: {
                        setPrinterStatus(1);
                    }
                    break;
                    case 2: {
                        setPrinterStatus(2);
                        mPrinterStatusImageView.setImageResource(R.mipmap.actionbar_connected);
                        // The USB case takes the name from gUSBPrinterName and does not read the
                        // Wi-Fi name or SSID fields.
                        mPrinterViewTextView.setText(CommonVariables.gUSBPrinterName);
                    }
                    break;
                    default:
                        break;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Holds only a dialog builder and dialog; it does not override handleMessage, so messages sent
     * to it are handled by the empty default.
     */
    public class HanderNew extends Handler {
        AlertDialog.Builder builder4;
        AlertDialog dialog4;
    }

}
