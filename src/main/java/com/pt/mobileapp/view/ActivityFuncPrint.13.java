package com.pt.mobileapp.view;
import android.support.v7.app.AppCompatActivity;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.utility.IPreviewDataUpdate;
import com.pt.mobileapp.view.widget.MyProgressDialog;

public class ActivityFuncPrint extends AppCompatActivity implements IMainActivity, IPreviewDataUpdate {

    private MyProgressDialog mPrintProgressDialog = null;
    /**
     * When printing has ended, a value of 0 or below is handled as a failed print.
     */
    private int mPrintResult = 0;
    /**
     * Becomes true once the monitor thread has cancelled the job after a failed result, so the
     * failure is not handled twice.
     */
    private boolean mCancelPrint = false;
    public boolean isRunningPrintErrorStateDialog = false; //是否正在显示打印错误状态提示框
    public ShowAlertDialogHandler showAlertDialogHandler = new ShowAlertDialogHandler();
    private handler handler = new handler();

    /**
     * Background check that runs while a print job is generated and sent. It watches the system
     * WiFi state, the printer connection and the print progress through shared CommonVariables
     * flags. It ends after the print finishes, after one error alert, or on any exception.
     */
    private class CheckPrintingErrorStateThread extends Thread {
        @Override
        public void run() {
            super.run();
            try{
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)进入...");
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "功能说明："+ "(启动)检测打印作业处理(打印作业生成/打印作业发送)过程中错误状态 线程...#");
                boolean checkMonitorConditionFlags = true;
                boolean checkPrinterConnectStateFlags = true;
                do{
                    queryWifiStateThread();
                    if (CommonVariables.gCurrentSystemWiFiState) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "系统WIFI已打开");
                        do {
                            if (!CommonVariables.gAPPCurrentUsePrinterConnectStatus) {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机连接状态已断开(true->连接成功, false->连接已断开):false" + "，" + "断连频率为(gAPPCurrentUsePrinterDisconnectFrequency):" + CommonVariables.gAPPCurrentUsePrinterDisconnectFrequency);
                                // A disconnect counts as real only once the disconnect frequency
                                // reaches the limit. Below the limit this branch changes no flag,
                                // so the inner loop re-reads the shared state at once without
                                // sleeping. It leaves only when the connection returns or the
                                // limit is reached.
                                if (CommonVariables.gAPPCurrentUsePrinterDisconnectFrequency >= CommonVariables.gAPPCurrentUsePrinterDisconnectFrequencyLimit) {
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机连接状态已断开，断连频率 >" + CommonVariables.gAPPCurrentUsePrinterDisconnectFrequencyLimit + "次, " + "判断为真正断开, " + "已检测打印机连接状态次数(checkPrinterConnectStateCount):" + 1);
                                    // At most one error alert is raised. If one is already
                                    // showing, the thread ends without sending a message.
                                    if(isRunningPrintErrorStateDialog){
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(结束)检测打印作业处理(打印作业生成/打印作业发送)过程中错误状态 线程...#");
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)退出...");
                                        return;
                                    }
                                    else {
                                        // WiFi is queried again so that a closed WiFi gets its own
                                        // alert (code 2) instead of the disconnect alert.
                                        queryWifiStateThread();
                                        if (CommonVariables.gCurrentSystemWiFiState) {
                                            if(isRunningPrintErrorStateDialog){
                                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(系统WIFI已打开，打印机连接状态已断开) 激活'打印机连接已断开提示框'" + "((错误提示框已打开--->isRunningPrintErrorStateDialog:true)");
                                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(结束)检测打印作业处理(打印作业生成/打印作业发送)过程中错误状态 线程...#");
                                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)退出...");
                                                return;
                                            }
                                            else{
                                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(系统WIFI已打开，打印机连接状态已断开) 激活'打印机连接已断开提示框'" + "(错误提示框未打开--->isRunningPrintErrorStateDialog:false)");
                                                // When the status has already turned back to
                                                // connected, it is polled up to 10 times at 500 ms,
                                                // about 5 s in all. The loop leaves early only when
                                                // the status drops again. Both ways of leaving lead
                                                // to code 6 below, so code 3 is sent only if the
                                                // status changes between the break and the check.
                                                int checkPrinterConnectStateCount = 0;
                                                int loopCount = 0;
                                                if (CommonVariables.gAPPCurrentUsePrinterConnectStatus) {
                                                    while (loopCount < 10) {
                                                        if(!CommonVariables.gAPPCurrentUsePrinterConnectStatus){
                                                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机连接状态:连接已断开, " + "退出'获取打印机连接状态的休眠轮循次数'");
                                                            break;
                                                        }
                                                        ++checkPrinterConnectStateCount;
                                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机连接状态(true->连接成功, false->连接已断开):true" + ", " + "进入第 " + checkPrinterConnectStateCount + " (超过10次退出轮循)休眠500ms 后重新'获取打印机连接状态'");
                                                        Thread.sleep(500);
                                                        ++loopCount;
                                                    }
                                                }
                                                else{
                                                    // checkPrinterConnectStateCount is still 0 here, so
                                                    // loopCount stays 0 and the choice of alert rests
                                                    // only on the connect status read next.
                                                    loopCount = checkPrinterConnectStateCount;
                                                }
                                                if(loopCount >= 10 || !CommonVariables.gAPPCurrentUsePrinterConnectStatus) {
                                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "获取打印机连接状态的休眠轮循次数>=10 或 打印机连接状态:连接已断开");
                                                    showAlertDialogHandler.sendEmptyMessage(6);
                                                }
                                                else {
                                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "获取打印机连接状态的休眠轮循次数<10 或 打印机连接状态:连接成功");
                                                    showAlertDialogHandler.sendEmptyMessage(3);
                                                }
                                                // The progress dialog is cancelled and the flag is
                                                // set so that later checks see an alert is already
                                                // up and return without sending another.
                                                mPrintProgressDialog.cancel();
                                                isRunningPrintErrorStateDialog = true;
                                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(结束)检测打印作业处理(打印作业生成/打印作业发送)过程中错误状态 线程...#");
                                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)退出...");
                                                return;
                                            }
                                        }
                                        else {
                                            if(isRunningPrintErrorStateDialog){
                                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(系统WIFI已关闭，打印机连接状态已断开) 激活'系统WIFI已关闭提示框'(错误提示框已打开--->isRunningPrintErrorStateDialog:true)");
                                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(结束)检测打印作业处理(打印作业生成/打印作业发送)过程中错误状态 线程...#");
                                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)退出...");
                                                return;
                                            }
                                            else {
                                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(系统WIFI已关闭，打印机连接状态已断开) 激活'系统WIFI已关闭提示框'" + "(错误提示框未打开--->isRunningPrintErrorStateDialog:false)");
                                                mPrintProgressDialog.cancel();
                                                isRunningPrintErrorStateDialog = true;
                                                showAlertDialogHandler.sendEmptyMessage(2);
                                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(结束)检测打印作业处理(打印作业生成/打印作业发送)过程中错误状态 线程...#");
                                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)退出...");
                                                return;
                                            }
                                        }
                                    }
                                }
                                // 断连频率未达上限时继续检测连接状态
                            }
                            else {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机连接状态(true->连接成功, false->连接已断开):true");
                                // In mode 2 the thread waits up to 10 × 500 ms, about 5 s, for
                                // printing to start. It stops waiting as soon as the progress
                                // state is true.
                                if (CommonVariables.gAPPCurrentUsePrinterConnectMode == 2) { //WIFI直连，轮循获取当前打印进度状态
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "当前使用打印机连接模式:WIFI_DIRECT_MODE, " + "进入循环获取当前打印进度状态(true->正在打印, false->打印结束):" + CommonVariables.gPrintProgressState + "#");
                                    int printingProgressStateCount = 0;
                                    printingProgressStateLoop:
                                    {
                                        do {
                                            if (CommonVariables.gPrintProgressState) {
                                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "当前打印进度状态(true->正在打印, false->打印结束):true" + "#");
                                                break printingProgressStateLoop;
                                            }
                                            ++printingProgressStateCount;
                                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "当前使用打印机连接模式:WIFI_DIRECT_MODE, " + "当前打印进度状态为:false" + ", 需休眠500毫秒再次获取" + "#");
                                            Thread.sleep(500);
                                        } while (printingProgressStateCount < 10);
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "进入循环获取当前打印进度状态次数(>=10):" + printingProgressStateCount + ", " + "退出休眠循环" + "#");
                                    }
                                }

                                // A false progress state here means printing ended or never
                                // started within the wait. In either case mPrintResult decides
                                // whether the job failed.
                                if (!CommonVariables.gPrintProgressState) {
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机连接状态:连接成功, 打印结束, 打印结果(mPrintResult):" + mPrintResult);
                                    if (mPrintResult <= 0) {
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机连接状态:连接成功, 打印结果<=0...");
                                        // mCancelPrint is set so that a failed result is handled
                                        // only once. The global job-cancel flag is raised as well.
                                        // Message 4 is sent only when no error alert is already
                                        // showing.
                                        if (mCancelPrint == false) {
                                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机连接状态:连接成功, 打印结果, 非取消打印作业操作，mCancelPrint == false");
                                            mPrintProgressDialog.cancel();
                                            mCancelPrint = true;
                                            CommonVariables.gCancelPrintJob = true;
                                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "取消打印作业(true->已取消打印作业, false->未取消打印作业): " + CommonVariables.gCancelPrintJob);
                                            if(!isRunningPrintErrorStateDialog) {
                                                handler.obtainMessage(4).sendToTarget();
                                            }
                                        } else {
                                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机连接状态:连接成功, 打印结果, 取消打印作业操作，mCancelPrint == false");
                                            mPrintProgressDialog.cancel();
                                        }
                                    } else {
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机连接状态:连接成功, 打印结果>0...");
                                    }
                                    // Ends the outer loop. The thread stops after a finished
                                    // print, whatever the result.
                                    checkMonitorConditionFlags = false;
                                }
                                else{
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "打印机连接状态:连接成功，正在打印...退出检测打印机连接状态");
                                }

                                // The inner loop is a do-while, so each later pass of the outer
                                // loop still runs its body once. While printing goes on, the outer
                                // flag stays true, and WiFi and the connection are checked again
                                // on every outer pass.
                                checkPrinterConnectStateFlags = false;
                            }
                        } while (checkPrinterConnectStateFlags);
                    }
                    else {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(系统WIFI已关闭)" + " 激活'系统WIFI已关闭提示框'");
                        // The WiFi-off alert is sent only once. The outer loop ends either way.
                        if(!isRunningPrintErrorStateDialog) {
                            mPrintProgressDialog.cancel();
                            isRunningPrintErrorStateDialog = true;
                            showAlertDialogHandler.sendEmptyMessage(2);
                        }
                        else{
                            checkPrinterConnectStateFlags = false;
                        }
                        checkMonitorConditionFlags = false;
                    }
                }while(checkMonitorConditionFlags);
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(结束)检测打印作业处理(打印作业生成/打印作业发送)过程中错误状态 线程...#");
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)退出...");
            }
            catch (Exception e){
                e.printStackTrace();
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(结束)检测打印作业处理(打印作业生成/打印作业发送)过程中错误状态 线程...#");
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(异常)退出...");
            }
        }

    }
}
