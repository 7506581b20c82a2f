package com.pt.mobileapp.view;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.PowerManager;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.TextView;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.bean.printbean.PrintVariables;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.printpresenter.PrintPresenter;
import com.pt.mobileapp.presenter.searchdevicepresenter.IxteMexDevicesPresenter;
import com.pt.mobileapp.presenter.utility.IPreviewDataUpdate;
import com.pt.mobileapp.presenter.utility.PrinterSeries;
import com.pt.mobileapp.view.widget.MyProgressDialog;

/**
 * Printing is driven by separate threads that share mPrintResult, mCancelPrint and the print flags
 * below, and they report to the UI through handler messages.
 */
public class ActivityFuncPrint extends AppCompatActivity implements IMainActivity, IPreviewDataUpdate {
    private TextView page_indicator_tv;
    // 当前预览页
    private int mCurrentPreviewPage = 1;

    private MyProgressDialog mPrintProgressDialog = null;
    private ProgressDialog mCancelPrintProgressDialog = null;

    private EditText mPrintCopiesEt;

    /**
     * 0 means running, a positive value means success, a negative value means failure, and -2
     * means cancelled.
     */
    private int mPrintResult = 0;
    private boolean mCancelPrint = false;

    PrintPresenter mPrintPresenter = new PrintPresenter();
    public boolean isRunningPrintErrorStateDialog = false; // 正在显示打印机错误提示时,打印成功后不发送完成消息,默认为false
    public boolean StartPrintButtonClick = false; // 打印结束或取消打印后重置为false
    public boolean printBoolean = true; //打印状态,打印作业进行中为false;否则为true

    private int mPrintDuplex = 0;
    private boolean mPrintCollate = true;

    private IxteMexDevicesPresenter mIxteMexDevicesPresenter = null;

    @SuppressWarnings("HandlerLeak")
    private handler handler = new handler();

    // 取消打印类
    private class cancelPrintThread extends Thread {
        public void run() {
            super.run();
            try {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)进入...");
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Call mPrintPresenter.cancelPrint() 调用LLD取消发送打印作业");
                mCancelPrint = true;
                StartPrintButtonClick = false;
                mPrintPresenter.cancelPrint();
                int sleepCount = 0;
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "progressDlg 弹出取消打印作业提示框");
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "启动无限循环检测取消标记(mCancelPrint)是否成功，true:成功，false:失败， mCancelPrint:" + mCancelPrint);
                // mCancelPrint was set to true just above, so this wait continues only if another
                // thread clears the flag after cancelPrint() returns. It is bounded at 400 sleeps
                // of 300 ms, which is 120 seconds, before giving up.
                while (true) {
                    if (mCancelPrint != true) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "sleepCount(休眠次数):" + sleepCount + "，休眠时间为：" + 300 + "毫秒");
                        sleepCount++;
                        Thread.sleep(300);
                        if (sleepCount == 400) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "休眠次数已达到400次,休眠结束.");
                            break;
                        }
                    } else {
                        break;
                    }
                }
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "无限循环检测取消标记结束后，目前mCancelPrint:" + mCancelPrint);
                // The dialog closes and message 4 is sent whether the wait ended by the flag or by
                // the 400-sleep limit.
                mCancelPrintProgressDialog.cancel();
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "cancelPrintJob == true");
                // -2 is the cancel code. setPrintProgressDialogThread leaves its loop on any
                // negative result and logs -2 as a triggered cancel.
                mPrintResult = -2;
                handler.obtainMessage(4).sendToTarget();
                CommonVariables.gCancelPrintJob = true;
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "取消打印作业(true->已取消打印作业, false->未取消打印作业): " + CommonVariables.gCancelPrintJob);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // 打印类
    private class printThread extends Thread {
        public void run() {
            super.run();
            try {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)进入...");
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "功能说明：(启动)打印作业处理(打印作业生成/打印作业发送) 线程...#");
                String printerIP = CommonVariables.gAPPCurrentUsePrinterIPOrMAC;// 打印文件的IP
                CommonVariables.printerIp = printerIP;
                String printPaperSize = PrintVariables.PrintParamValue.printPaperSizeValue;// 打印纸张大小
                int printCopies;
                // An empty copies field prints one copy.
                if (mPrintCopiesEt.getText().toString().equals("")) {
                    printCopies = 1;
                } else {
                    // A non-numeric entry makes parseInt throw. The outer catch then ends the
                    // thread before the wake lock, progress state or any handler message is
                    // touched.
                    printCopies = Integer.parseInt(mPrintCopiesEt.getText().toString());// 打印份数
                }

                // 无线打印
                if (CommonVariables.gUSBPrintUsingStates == false) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "gUSBPrintUsingStates:" + CommonVariables.gUSBPrintUsingStates);
                    // Connect modes 0 and 1 both send over "NET", and 2 uses "WIFIDIRECT". Any
                    // other mode leaves printModelType as it was.
                    if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 0) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "gAPPCurrentUsePrinterConnectMode:WIFI_MODE");
                        CommonVariables.printModelType = "NET";
                    } else if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 2) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "gAPPCurrentUsePrinterConnectMode:WIFI_DIRECT_MODE");
                        CommonVariables.printModelType = "WIFIDIRECT";
                    } else if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 1) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "gAPPCurrentUsePrinterConnectMode:SOFT_AP_MODE");
                        CommonVariables.printModelType = "NET";
                    }
                } else { // USB打印
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "gUSBPrintUsingStates:" + CommonVariables.gUSBPrintUsingStates);
                    CommonVariables.printModelType = "USB";
                    // USB jobs use the loopback address in place of a printer IP. Port 9100 is
                    // still passed below.
                    printerIP = "127.0.0.1";
                }
                // 根据IP或MAC获取打印机连接状态及打印机型号
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "已进入printThread线程执行打印作业，先根据IP或MAC获取打印机连接状态及打印机型号，执行SearchPrinterDevicesPresenter类的getWifiPrinterConnectStatus(), IP或MAC为:" + CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
                // The Wi-Fi status lookup runs only for network printers. The series comes from
                // the Wi-Fi printer name or the USB printer name to match.
                if (CommonVariables.gUSBPrintUsingStates == false) {
                    mIxteMexDevicesPresenter.getWifiPrinterConnectStatus(CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
                    CommonVariables.printerSeries = PrinterSeries.getPrinterSeries(CommonVariables.gAPPCurrentUsePrinterName);
                } else {
                    CommonVariables.printerSeries = PrinterSeries.getPrinterSeries(CommonVariables.gUSBPrinterName);
                }
                // These run after printerSeries is assigned for this job.
                PrinterSeries.getPrintLanguageType();
                PrinterSeries.getPrintPlatformType();

                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机型号:\" + gAPPCurrentUsePrinterName + \", 打印机能力(FB_M_GDI:1/ADF_M_GDI:2/FB_C_GDI:3/ADF_C_GDI:4/DIRECT:5/GDI:6/SFP_C_GDI:7/ADF_C_GDI_ULTIMATE:8/ISNOT_GDI:11/SFP_M_GDI:20):" + CommonVariables.printerSeries);
                // 判断打印机是否属于'M'平台类
                if (CommonVariables.printPlatformType.equals("MPlatformPrint")) {
                    if (CommonVariables.gUSBPrintUsingStates == false) {
                        SMControlManage(1);
                    }
                } else if (CommonVariables.printPlatformType.equals("CPlatformPrint")) {
                    if (!CommonVariables.gUSBPrintUsingStates) {
                        SMControlManage(0);
                    }
                }

                //region //禁用系统休眠功能
                PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
                // ON_AFTER_RELEASE keeps the screen lit briefly after release. The lock is held
                // only around the blocking startPrint() call.
                PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "MyWakeLock");
                wl.acquire();
                //endregion
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(传入mPrintPresenter.startPrint()前打印参数)" + "printerIP:" + printerIP + ", printerPort:" + "9100" + ", printPaperSize:" + printPaperSize + ", printCopies:" + printCopies + ", mPrintDuplex:" + mPrintDuplex);
                // These flags mark the job as running for the whole blocking startPrint() call.
                // They are reset once it returns.
                CommonVariables.gPrintProgressState = true;
                printBoolean = false;
                handler.sendEmptyMessage(1);
                // 根据分辨率选择不同图片进行打印
                if (CommonVariables.gResolution == 300) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "选择300dip分辨率的图片进行打印");
                    mPrintResult = mPrintPresenter.startPrint(printerIP, 9100, printPaperSize, printCopies, mPrintDuplex, mPrintCollate, CommonVariables.gPrintFaxJobPath, null);
                } else if (CommonVariables.gResolution == 600) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "选择600dip分辨率的图片进行打印");
                    mPrintResult = mPrintPresenter.startPrint(printerIP, 9100, printPaperSize, printCopies, mPrintDuplex, mPrintCollate, CommonVariables.gPrintFaxJobPath600, null);
                }
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "mPrintResult:" + mPrintResult);
                // Reset on normal return only. An exception from startPrint() goes to the catch
                // below without this reset.
                CommonVariables.gPrintProgressState = false;
                if (wl != null) {
                    wl.release();
                }
                StartPrintButtonClick = false;
                printBoolean = true;
                handler.sendEmptyMessage(2);
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "结束启动打印作业处理(打印作业生成/打印作业发送) 线程...#");
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)退出...");
            } catch (Exception e) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "结束启动打印作业处理(打印作业生成/打印作业发送) 线程...#");
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(异常)退出...");
                e.printStackTrace();
            }
        }
    }

    // 设置打印进度条对话框类
    private class setPrintProgressDialogThread extends Thread {
        public void run() {
            super.run();
            try {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)进入...");
                int progressVal = 0;
                int sleepTime = 0;
                // mPrintResult stays 0 while the job runs. A positive value is success and a
                // negative value is failure, so this loop runs until one of them appears.
                while (!(mPrintResult < 0)) {
                    if (!(mPrintResult > 0)) {
                        sleepTime = 1000;
                        Thread.sleep(sleepTime);
                        // Progress rises 5 per second up to 50, which takes 10 seconds, then 1 per
                        // second. The bar stops moving at 90 after 50 seconds, until success sets
                        // it to 100.
                        if (progressVal < 50) {
                            progressVal = progressVal + 5;
                        } else {
                            progressVal++;
                        }
                        if (progressVal <= 90) {
                            mPrintProgressDialog.setProgress(progressVal);
                        }
                    } else {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印成功");
                        mPrintProgressDialog.setProgress(100);
                        sleepTime = 1000;
                        Thread.sleep(sleepTime);
                        mPrintProgressDialog.cancel();
                        // With an error dialog showing, the bar still closes but message 3 is not
                        // sent.
                        if (!isRunningPrintErrorStateDialog) {
                            handler.obtainMessage(3).sendToTarget();
                        }
                        break;
                    }
                }
                // Reached only by a negative result, because the success path breaks out after
                // closing the dialog itself.
                if (mPrintResult < 0) {
                    if (mPrintResult == -2) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印失败原因：取消打印已被触发#");
                        mCancelPrint = true;
                    } else {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印失败原因：其他#");
                    }
                    mPrintProgressDialog.cancel();
                }
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)退出...");
            } catch (Exception e) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(异常)退出...");
                e.printStackTrace();
            }
        }
    }

    // 设置页码指示器文本
    private class SetPageIndicatorTextViewThread extends Thread {
        public void run() {
            super.run();
            try {
                // Shows the current page over the preview page count, for example "2/5" on page 2
                // of 5.
                page_indicator_tv.setText(mCurrentPreviewPage + "/" + CommonVariables.gPrintFaxPreviewJobPath.size());
            } catch (Exception e) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                e.printStackTrace();
            }
        }
    }
}
