package com.pt.mobileapp.view;

import android.os.PowerManager;
import android.support.v7.app.AppCompatActivity;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.bean.scanbean.ScanVariables;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.view.widget.MyProgressDialog;

public class ActivityFuncScan extends AppCompatActivity
        implements IMainActivity {

    /*****************************************************************************/
    private int scanProgressCurrentValue; // 扫描进度值
    /**
     * Set true by the monitoring thread on every exit path except a scan result of 100.
     */
    private boolean cancelScan = false; // 取消扫描
    /**
     * Read by the monitoring thread only on the finished-scan path (result 0). There it ends the
     * connection poll early and suppresses messages 6 and 16.
     */
    private boolean mUserCancelScan = false; //用户是否主动取消扫描操作
    private MyProgressDialog mScanProgressDialog;// 进度框对象

    /*****************************************************************************/

    // 提示框消息处理
    public ShowAlertDialogHandler showAlertDialogHandler;
    /*****************************************************************************/

    // 唤醒锁
    PowerManager.WakeLock mWakeLock;


    /**
     * 功能：检测WIFI和打印机连接状态 线程
     * 1、系统WiFi打开或关闭状态:CommonVariables.gCurrentSystemWiFiState(true->WIFI已开启, false->WIFI已关闭)
     * 1.1、系统WiFi 已关闭
     * 1.2、系统WiFi 已开启时，APP打印机连接状态:CommonVariables.gAPPCurrentUsePrinterConnectStatus(true->连接成功, false->连接已断开)
     */
    private class CheckPrintingErrorStateThread extends Thread {

        /**
         * Runs the outer loop for exactly one pass, because every branch under both the WiFi-on
         * and WiFi-off cases ends in a break. The thread returns once it reaches one outcome: WiFi
         * off, confirmed disconnect, negative scan result, finished scan at 0, or 100.
         */
        @Override
        public void run() {
            super.run();

            try {

                // 检测点：打印机连接已断开
                int checkPrinterConnectStateCount = 1;

                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");

                // 检测WIFI和打印机连接状态
                while (true) {

                    // Refreshes CommonVariables.gCurrentSystemWiFiState before it is read on the
                    // next line. The value is read from a shared global, not from a local result.
                    queryWifiStateThread();

                    // WIFI'已打开'
                    if (CommonVariables.gCurrentSystemWiFiState) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
                                "系统WIFI已打开");

                        // 检测点：APP当前使用的打印机连接已断开
                        while (true) {

                            // 处理：打印机连接已断开
                            if (!CommonVariables.gAPPCurrentUsePrinterConnectStatus) {
                                // Below the frequency limit, the inner loop repeats at once. No
                                // sleep happens and checkPrinterConnectStateCount is not advanced
                                // on that path. The 1 second wait and the count only apply once
                                // gAPPCurrentUsePrinterDisconnectFrequency reaches
                                // gAPPCurrentUsePrinterDisconnectFrequencyLimit.
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
                                        "打印机连接状态(true->连接成功, false->连接已断开):" +
                                        "false，" + "断连频率为(gAPPCurrentUsePrinterDisconnectFrequency):" +
                                        CommonVariables.gAPPCurrentUsePrinterDisconnectFrequency);


                                // 判断断开连接的频率：没有超过限制值，即继续此流程(循环).
                                if (CommonVariables.gAPPCurrentUsePrinterDisconnectFrequency <
                                        CommonVariables.gAPPCurrentUsePrinterDisconnectFrequencyLimit) {

                                    // 后续操作：继续'检测点：APP当前使用的打印机连接已断开'
                                    continue;

                                } else {
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
                                            "打印机连接状态已断开，" +
                                            "断连频率 >" + CommonVariables.gAPPCurrentUsePrinterDisconnectFrequencyLimit + "次" + ", " +
                                            "判断为真正断开" + ", " +
                                            "已检测打印机连接状态次数(checkPrinterConnectStateCount):" + checkPrinterConnectStateCount
                                    );

                                    //sleep 1秒
                                    Thread.sleep(1000);

                                    // The counter starts at 1 and is checked right after each
                                    // increment. Reaching 15 therefore takes 14 passes of the 1
                                    // second sleep, about 14 s of confirmed disconnect before any
                                    // dialog. The counter is local to run() and is never reset, so
                                    // it always fires once per thread.
                                    checkPrinterConnectStateCount++;
                                    if (checkPrinterConnectStateCount == 15) {

                                        // 再次检测WIFI状态
                                        queryWifiStateThread();

                                        // WiFi is queried again so a drop caused by WiFi being
                                        // switched off shows message 4 rather than message 5. Both
                                        // sides then run the same wake lock, cancelScan and dialog
                                        // steps.
                                        if (CommonVariables.gCurrentSystemWiFiState) {
                                            // 激活'打印机连接已断开提示框'
                                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
                                                    "(系统WIFI已打开，打印机连接状态已断开) 激活'打印机连接已断开提示框'" +
                                                    "((错误提示框已打开--->isRunningPrintErrorStateDialog:true)" +
                                                    ", checkPrinterConnectStateCount:" + checkPrinterConnectStateCount);

                                            showAlertDialogHandler.sendEmptyMessage(5);

                                            // 释放唤醒锁
                                            if (mWakeLock != null) {
                                                // Nulling the field after release makes every later
                                                // release block in this thread skip. A PowerManager
                                                // wake lock counts references by default, and
                                                // releasing it more often than it was acquired
                                                // throws.
                                                mWakeLock.release();
                                                mWakeLock = null;
                                            }

                                            // 取消扫描
                                            cancelScan = true;

                                            // 判断当前扫描进度框对象是否处于显示状态或存在
                                            if (mScanProgressDialog.isShowing()) {
                                                // mScanProgressDialog is dereferenced without a null
                                                // check here and on the other exit paths. It must be
                                                // assigned before this thread starts.
                                                mScanProgressDialog.cancel();
                                            }
                                        } else {
                                            // 激活'系统WIFI已关闭提示框'
                                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
                                                    "、(系统WIFI已关闭，打印机连接状态已断开) 激活'系统WIFI已关闭提示框'" +
                                                    "(错误提示框已打开--->isRunningPrintErrorStateDialog:true)");

                                            showAlertDialogHandler.sendEmptyMessage(4);

                                            // 释放唤醒锁
                                            if (mWakeLock != null) {
                                                mWakeLock.release();
                                                mWakeLock = null;
                                            }

                                            // 取消扫描
                                            cancelScan = true;

                                            // 判断当前扫描进度框对象是否处于显示状态或存在
                                            if (mScanProgressDialog.isShowing()) {
                                                mScanProgressDialog.cancel();
                                            }
                                        }

                                        // 退出'检测点：APP当前使用的打印机连接已断开'
                                        break;
                                    } else {
                                        // 后续操作：继续'检测点：APP当前使用的打印机连接已断开'
                                        continue;
                                    }// end of 'checkPrinterConnectStateCount == 15'

                                }// end of 'CommonVariables.gAPPCurrentUsePrinterDisconnectFrequency < CommonVariables.gAPPCurrentUsePrinterDisconnectFrequencyLimit'

                            }
                            // 打印机连接中(打印机连接状态:true->连接成功)
                            else {
                                // 处理：扫描结果 < 0
                                if (scanProgressCurrentValue < 0) {
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
                                            "打印机连接状态:连接成功, " +
                                            "扫描结果<0" + "(scanProgressCurrentValue):" + scanProgressCurrentValue);

                                    // The values -7 to -2 each map to one scanHandler message.
                                    // They are separate ifs, not else-ifs, but the values differ,
                                    // so at most one fires. Any other negative value, such as -8,
                                    // sends no message and only runs the shared cleanup below.
                                    if (scanProgressCurrentValue == -7) {
                                        ScanVariables.scanHandler.obtainMessage(18).sendToTarget();
                                    }

                                    if (scanProgressCurrentValue == -6) {
                                        ScanVariables.scanHandler.obtainMessage(21).sendToTarget();
                                    }

                                    if (scanProgressCurrentValue == -5) {
                                        ScanVariables.scanHandler.obtainMessage(19).sendToTarget();
                                    }

                                    if (scanProgressCurrentValue == -4) {
                                        ScanVariables.scanHandler.obtainMessage(14).sendToTarget();
                                    }

                                    if (scanProgressCurrentValue == -3) {
                                        ScanVariables.scanHandler.obtainMessage(20).sendToTarget();
                                    }

                                    if (scanProgressCurrentValue == -2) {
                                        ScanVariables.scanHandler.obtainMessage(15).sendToTarget();
                                    }

                                    if (scanProgressCurrentValue == -1)
                                    {
                                        // 获取打印机连接状态的休眠轮循次数，最多10次
                                        int count = 0;

                                        // If the status already reads false, the poll is skipped
                                        // with count at 0, and the check below goes straight to
                                        // message 6.
                                        if (CommonVariables.gAPPCurrentUsePrinterConnectStatus) // APP当前使用的打印机连接状态(true->连接成功, false->连接已断开)
                                        {
                                            // For -1 the status is checked before each 500 ms
                                            // sleep. Ten passes give at most about 5 s of polling,
                                            // and a drop seen on the first check costs no wait.
                                            while (count < 10)
                                            {
                                                // 获取打印机连接状态
                                                if (CommonVariables.gAPPCurrentUsePrinterConnectStatus) // APP当前使用的打印机连接状态(true->连接成功, false->连接已断开)
                                                {
                                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
                                                            "打印机连接状态(true->连接成功, false->连接已断开):true, " +
                                                            "进入第 " + (count + 1) + " (超过10次退出轮循)休眠500ms 后重新'获取打印机连接状态'");

                                                    Thread.sleep(500);// 休眠n毫秒
                                                } else {
                                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
                                                            "打印机连接状态:连接已断开, " +
                                                            "退出'获取打印机连接状态的休眠轮循次数'");

                                                    // 退出当前的循环
                                                    break;
                                                }

                                                count++;
                                            }// 获取打印机连接状态 while循环
                                        }

                                        // 判断：
                                        // '获取打印机连接状态的休眠轮循次数' 或者 '打印机连接状态 未达到预期'
                                        if (count >= 10 || !CommonVariables.gAPPCurrentUsePrinterConnectStatus) {
                                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
                                                    "获取打印机连接状态的休眠轮循次数>=10 或 打印机连接状态:连接已断开");

                                            // 弹出提示框： '打印机连接已断开'
                                            showAlertDialogHandler.sendEmptyMessage(6);
                                        } else {
                                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
                                                    "获取打印机连接状态的休眠轮循次数<10 或 打印机连接状态:连接成功");

                                            // 处理：'获取打印机连接状态的休眠轮循次数 < 10
                                            // 并且
                                            // 打印机连接状态:[true]连接成功
                                            ScanVariables.scanHandler.obtainMessage(16).sendToTarget();
                                        }

                                    }// end of 'scanProgressCurrentValue == -1'


                                    // 与 -1 的处理相同，但先休眠后再检测打印机连接状态
                                    if (scanProgressCurrentValue == -11)
                                    {
                                        // 获取打印机连接状态的休眠轮循次数，最多10次
                                        int count = 0;

                                        // For -11 the order is reversed: sleep 500 ms, then check.
                                        // Even the first detection waits 500 ms, and ten passes
                                        // still total about 5 s.
                                        if (CommonVariables.gAPPCurrentUsePrinterConnectStatus) // APP当前使用的打印机连接状态(true->连接成功, false->连接已断开)
                                        {
                                            while (count < 10)
                                            {
                                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
                                                        "打印机连接状态(true->连接成功, false->连接已断开):true, " +
                                                        "进入第 " + (count + 1) + " (超过10次退出轮循)休眠500ms 后重新'获取打印机连接状态'");

                                                Thread.sleep(500);// 休眠n毫秒

                                                // 获取打印机连接状态
                                                if (!CommonVariables.gAPPCurrentUsePrinterConnectStatus) {
                                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
                                                            "打印机连接状态:连接已断开, " +
                                                            "退出'获取打印机连接状态的休眠轮循次数'");

                                                    // 退出当前的循环
                                                    break;
                                                }

                                                count++;
                                            }// 获取打印机连接状态 while循环
                                        }

                                        // 判断：
                                        // '获取打印机连接状态的休眠轮循次数' 或者 '打印机连接状态 未达到预期'
                                        if (count >= 10 || !CommonVariables.gAPPCurrentUsePrinterConnectStatus) {
                                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
                                                    "获取打印机连接状态的休眠轮循次数>=10 或 打印机连接状态:连接已断开");

                                            // 弹出提示框： '打印机连接已断开'
                                            showAlertDialogHandler.sendEmptyMessage(6);
                                        } else {
                                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
                                                    "获取打印机连接状态的休眠轮循次数<10 或 打印机连接状态:连接成功");

                                            // 处理：'获取打印机连接状态的休眠轮循次数 < 10
                                            // 并且
                                            // 打印机连接状态:[true]连接成功
                                            ScanVariables.scanHandler.obtainMessage(16).sendToTarget();
                                        }

                                    }// end of 'scanProgressCurrentValue == -11'


                                    // 释放唤醒锁
                                    if (mWakeLock != null) {
                                        // Every negative value, including -1 and -11, ends here.
                                        // The wake lock is released, cancelScan is set and the
                                        // progress dialog is cancelled, and this happens after any
                                        // message has been sent.
                                        mWakeLock.release();
                                        mWakeLock = null;
                                    }

                                    // 取消扫描
                                    cancelScan = true;

                                    // 判断当前扫描进度框对象是否处于显示状态或存在
                                    if (mScanProgressDialog.isShowing()) {
                                        mScanProgressDialog.cancel();
                                    }// end of 'if(mScanProgressDialog.isShowing())'

                                    // 退出当前循环（内层轮询）
                                    break;

                                }
                                // 扫描结果 == 0
                                else if (scanProgressCurrentValue == 0) {
                                    // While gScanProgressState is true, a result of 0 sends
                                    // control back to the top of the inner loop with no sleep. The
                                    // same holds for values from 1 to 99 and above 100 in the
                                    // final else.
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
                                            "打印机连接状态:连接成功, " +
                                            "扫描结果==0" + "(scanProgressCurrentValue):" + scanProgressCurrentValue + ", " +
                                            "扫描进度状态(CommonVariables.gScanProgressState(true->正在扫描, false->扫描结束))" + ":" + CommonVariables.gScanProgressState);

                                    // 扫描进度状态(二次判断)
                                    if (CommonVariables.gScanProgressState) // true->正在扫描
                                    {
                                        // 后续操作：继续'检测点：APP当前使用的打印机连接已断开'
                                        continue;
                                    } else {// 扫描完成
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
                                                "打印机连接状态:连接成功, " +
                                                "扫描结果==0" + "(scanProgressCurrentValue):" + scanProgressCurrentValue + ", " +
                                                "扫描进度状态(CommonVariables.gScanProgressState):" +
                                                "false" + "->" + "扫描结束" + "，" + "当前扫描结束, " +
                                                "退出当前的检测打印机连接状态 线程.");

                                        // 释放唤醒锁
                                        if (mWakeLock != null) {
                                            // On the finished-scan path, the wake lock is released
                                            // before the poll of up to 5 s below, so that poll
                                            // runs without it. The negative paths release it only
                                            // after their polls.
                                            mWakeLock.release();
                                            mWakeLock = null;
                                        }

                                        // 获取打印机连接状态的休眠轮循次数，最多10次
                                        int count = 0;

                                        // 检测打印机连接状态
                                        if (CommonVariables.gAPPCurrentUsePrinterConnectStatus) // APP当前使用的打印机连接状态(true->连接成功, false->连接已断开)
                                        {
                                            // This poll sleeps first and then checks. It also
                                            // stops early when mUserCancelScan becomes true, so a
                                            // user cancel can cut the wait below 5 s.
                                            while (count < 10)
                                            {
                                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
                                                        "打印机连接状态(true->连接成功, false->连接已断开):true, " +
                                                        "进入第 " + (count + 1) + " (超过10次退出轮循)休眠500ms 后重新'获取打印机连接状态'");

                                                Thread.sleep(500);// 休眠n毫秒

                                                // 获取打印机连接状态
                                                if (!CommonVariables.gAPPCurrentUsePrinterConnectStatus) {
                                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
                                                            "打印机连接状态:连接已断开, " +
                                                            "退出'获取打印机连接状态的休眠轮循次数'");

                                                    // 退出当前的循环
                                                    break;
                                                }


                                                // 获取用户发出取消扫描操作
                                                if (mUserCancelScan) // 取消扫描操作 -> true, 否则 -> false
                                                {
                                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
                                                            "触发取消扫描操作, " +
                                                            "退出'获取打印机连接状态的休眠轮循次数'");

                                                    // 退出当前的循环
                                                    break;
                                                }


                                                count++;
                                            }
                                        }


                                        // 判断：
                                        // '获取打印机连接状态的休眠轮循次数' 或者 '打印机连接状态 未达到预期'
                                        if (!mUserCancelScan) {
                                            // After a user cancel, neither message 6 nor message
                                            // 16 is sent. The dialog is still cancelled and
                                            // cancelScan is still set below.
                                            if (count >= 10 || !CommonVariables.gAPPCurrentUsePrinterConnectStatus) {
                                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
                                                        "获取打印机连接状态的休眠轮循次数>=10 或 打印机连接状态:连接已断开");

                                                // 弹出提示框： '打印机连接已断开'
                                                showAlertDialogHandler.sendEmptyMessage(6);
                                            } else {
                                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
                                                        "获取打印机连接状态的休眠轮循次数<10 或 打印机连接状态:连接成功");

                                                ScanVariables.scanHandler.obtainMessage(16).sendToTarget();
                                            }
                                        }

                                        // 判断当前扫描进度框对象是否处于显示状态或存在
                                        if (mScanProgressDialog.isShowing()) {
                                            mScanProgressDialog.cancel();
                                        }// end of 'if(mScanProgressDialog.isShowing())'

                                        // 取消扫描
                                        cancelScan = true;

                                        // 退出当前循环（内层轮询）
                                        break;
                                    }

                                }
                                // 扫描结果 == 100
                                else if (scanProgressCurrentValue == 100) {
                                    // A result of 100 only logs. It does not release the wake
                                    // lock, set cancelScan or cancel the dialog, unlike every
                                    // other exit path in this thread.
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
                                            "打印机连接状态:连接成功, " +
                                            "扫描结果==100" + "(scanProgressCurrentValue):" + scanProgressCurrentValue +
                                            "，" + "当前扫描结束, " +
                                            "退出当前的检测打印机连接状态 线程.");

                                } else {
                                    // 后续操作：继续'检测点：APP当前使用的打印机连接已断开'
                                    continue;
                                }

                                // Only the 100 branch reaches this break. The negative and
                                // finished-scan branches break on their own, and the other values
                                // continue.
                                break;
                            }

                        } // end of 检测点：APP当前使用的打印机连接已断开

                        // 跳出检测WIFI和打印机连接状态的循环
                        break;
                    }// end of 系统WIFI已打开

                    // 关闭WIFI
                    else {
                        // WiFi off at the first check shows message 4 at once. Unlike a printer
                        // disconnect, there is no frequency limit and no 14 s confirmation.
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() +
                                "(系统WIFI已关闭) 激活'系统WIFI已关闭提示框'");

                        // 激活'系统WIFI已关闭提示框'
                        showAlertDialogHandler.sendEmptyMessage(4);

                        // 释放唤醒锁
                        if (mWakeLock != null) {
                            mWakeLock.release();
                            mWakeLock = null;
                        }

                        // 取消扫描
                        cancelScan = true;

                        // 判断当前扫描进度框对象是否处于显示状态或存在
                        if (mScanProgressDialog.isShowing()) {
                            mScanProgressDialog.cancel();
                        }// end of 'if(mScanProgressDialog.isShowing())'

                        // 跳出检测WIFI和打印机连接状态的循环
                        break;
                    }

                } // end of 检测WIFI和打印机连接状态

            } catch (Exception e) {
                // An interrupt during any of the sleeps above lands here and ends the thread. None
                // of the wake lock, cancelScan or dialog steps for the current branch run in that
                // case.
                e.printStackTrace();
            }
        }
    }


}
