/*
 * Polls a printer's status on a background timer while the service runs, and decides when to post
 * floating-window work to the main thread and when to broadcast a status change. onStartCommand
 * starts one Timer that runs RefreshTask every 100 ms, and onDestroy cancels it and resets shared
 * flags. Each tick branches on CommonVariables.printerSeries and on whether the printer address
 * changed. On the polling path it calls the native status query, parses the reply with
 * GetPrinterStatus into newCode, tonerRemain and tonerLow, and broadcasts when newCode differs
 * from CommonVariables.currentPrinterStatus. Bound clients read the latest newCode through
 * MyBinder, and state is shared between the timer thread and posted runnables through instance
 * fields and static fields of CommonVariables and ActivityFuncPrint.
 */
package com.pt.mobileapp.view;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;

import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.jnilib.LoadSMLLD;
import com.pt.mobileapp.presenter.commonfunction.CommonFunction;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.utility.MyWindowManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class FloatWindowService extends Service {
    /**
     * Last parsed status code. GetPrinterStatus writes it on the timer thread, and MyBinder and
     * posted runnables read it; it keeps its old value when a reply has no usable status code.
     */
    private int newCode =0;
    /**
     * Toner values come from the first two fields of the status reply and are sent in the
     * broadcast payload.
     */
    private int tonerLow = 0;
    private int tonerRemain;
    private int Status = 0;
    /**
     * Holds the newCode value as of the last window create or update; a later tick that sees a
     * different newCode posts a refresh.
     */
    private int codechange = 0;
    /**
     * Address passed to the native query. It is set from the bind intent or the fallback global,
     * so a service that is started but never bound can hold null here until a series 3 to 8 window
     * runnable fills it.
     */
    private String PrinterIP = null;
    private String[] stringdata = null;
    /**
     * Null means no polling is running; onStartCommand uses this to avoid starting a second timer.
     */
    private Timer timer = null;
    private LoadSMLLD loadjnism = new LoadSMLLD();
    /**
     * Created when the service object is constructed, so posted runnables run on that thread's
     * looper rather than on the Timer thread.
     */
    private Handler handler = new Handler();

    @Override
    public IBinder onBind(Intent intent) {
        // Takes the printer address from extra "data"; null or empty falls back to
        // CommonVariables.gAPPCurrentUsePrinterIPOrMAC. A new MyBinder is returned for each bind.
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(正常)Enter...");
        PrinterIP = intent.getStringExtra("data");

        if (PrinterIP == null || PrinterIP.equals("")) {
            PrinterIP = CommonVariables.gAPPCurrentUsePrinterIPOrMAC;
        }
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"PrinterIP:"+PrinterIP);
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(正常)Exit...");
        return new MyBinder();
    }

    /**
     * Gives in-process clients the status code from the most recent parse.
     */
    public class MyBinder extends Binder{
        public int getCode(){
            return newCode;
        }
    }
    /** 当别的界面调用了context.startService()  */
    @Override
    public int onStartCommand(Intent intent,int flags,int startId){
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(正常)Enter...");

        // Only the first start creates the Timer; later startService calls leave the running one
        // in place.
        if(timer == null){
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"timer==null, 开启定时器，每隔1秒刷新一次");
            ActivityFuncPrint.ServiceisRunning = true;
            timer = new Timer();
            // Delay 0 runs the first tick at once, and fixed-rate scheduling tries to keep 100 ms
            // spacing, so a tick delayed by a slow native call can be followed by catch-up runs.
            // Timer runs its tasks one after another on a single thread.
            timer.scheduleAtFixedRate(new RefreshTask(),0,100);
        }

        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(正常)Exit...");
        return super.onStartCommand(intent,flags,startId);
    }

    /** 注意！ 当APP关闭这个Service 也会终止执行Timer 但是退到后台他却会继续运行  */
    @Override
    public void onDestroy() {
        super.onDestroy();
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(正常)Enter...");

        // Cancelling stops future ticks, and clearing the field lets a later onStartCommand build
        // a new timer.
        timer.cancel();
        timer=null;
        ActivityFuncPrint.ServiceisRunning = false;
        // Resetting to 0 makes the next session compare against 0. For example, a first parsed
        // code of 5 differs from 0 and triggers a broadcast.
        CommonVariables.currentPrinterStatus = 0;
        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"Service被终止的同时也停止定时器继续运行.");

        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(正常)Exit...");
    }


    /**
     * Scans running processes for the hard-coded process name and returns true only if that
     * process is at IMPORTANCE_FOREGROUND. It also returns true when no process matches, because
     * the flag starts as true and the loop stops at the first match.
     */
    private boolean isApp(){

        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> tasks = am.getRunningAppProcesses();
        Iterator<ActivityManager.RunningAppProcessInfo> iterator = tasks.iterator();
        boolean isApp = true;
        while (iterator.hasNext()) {

            ActivityManager.RunningAppProcessInfo runningTaskInfo = iterator.next();
            if(runningTaskInfo.processName.equals("com.aurora.mobileprint")){
                if(runningTaskInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
                    isApp = true;
                else
                    isApp = false;

                break;
            }
        }


        return isApp;
    }

    /**
     * Collects the package names of activities that resolve the home intent; MATCH_DEFAULT_ONLY
     * keeps only activities that declare the DEFAULT category.
     */
    private List<String> getHomes() {
        List<String> names = new ArrayList<String>();
        PackageManager packageManager = this.getPackageManager();
        //属性
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        List<ResolveInfo> resolveInfo = packageManager.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo ri : resolveInfo) {
            names.add(ri.activityInfo.packageName);
        }
        return names;
    }

    /**
     * Runs on the Timer thread, so the native call and the parsing happen off the main thread and
     * only window work is posted to handler.
     */
    class RefreshTask extends TimerTask {

        @Override
        public void run() {
            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(正常)Enter...");

            // Series 1 and 2 never query status; a tick only posts when the floating window is
            // showing and the app is not foreground.
            if(CommonVariables.printerSeries == 1 || CommonVariables.printerSeries == 2) {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"CommonVariables.printerSeries:FB_M_GDI/ADF_M_GDI");
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"不支持SM");
                if (!isApp() && MyWindowManager.isWindowShowing()) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"当前界面非震旦app界面 或 SM状态监视器悬浮窗已启动");
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"SM状态监视器悬浮窗从屏幕上移除");
                        }
                    });
                }
            } else {
                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"支持SM");
                // 上一次的打印机地址与当前地址不同
                if (CommonVariables.printerLastTimeIp == null || !CommonVariables.printerLastTimeIp.equals(CommonVariables.printerIp)) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"CommonVariables.printerLastTimeIp != CommonVariables.printerIp，上一次打印IP地址与当前IP地址不相同");
                    if (MyWindowManager.isWindowShowing()) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"SM状态监视器悬浮窗已启动");
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"SM状态监视器悬浮窗从屏幕上移除");
                            }
                        });
                    }

                    // Service running, network state other than -1, and StartSM must all hold
                    // before any window decision is made.
                    if (ActivityFuncPrint.ServiceisRunning && ActivityFuncPrint.isConnectNet != -1 && ActivityFuncPrint.StartSM) {
                        // The app is foreground and no window is shown, so the posted runnable
                        // records codechange and the new address, which ends the address-change
                        // branch on later ticks.
                        if (isApp() && !MyWindowManager.isWindowShowing()) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"当前界面为震旦app界面 或 SM状态监视器悬浮窗未启动");

                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"创建SM状态监视器悬浮窗, newCode:"+newCode);
                                    codechange = newCode;
                                    CommonVariables.printerLastTimeIp = CommonVariables.printerIp;//更新当前打印机地址
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"newCode:"+newCode+", codechange:"+codechange+", CommonVariables.printerLastTimeIp"+CommonVariables.printerLastTimeIp);
                                }
                            });
                        } else if (!isApp() && MyWindowManager.isWindowShowing()) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"当前界面非震旦app界面 或 SM状态监视器悬浮窗已启动");

                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"SM状态监视器悬浮窗从屏幕上移除");
                                }
                            });
                        }
                    }
                } else {
                    // Series 3 to 8 get this window check on the same tick before polling below;
                    // other series values skip it and go straight to the polling block.
                    if (CommonVariables.printerSeries == 3 || CommonVariables.printerSeries == 4 || CommonVariables.printerSeries == 8 || CommonVariables.printerSeries == 7 || CommonVariables.printerSeries == 5 || CommonVariables.printerSeries == 6) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"CommonVariables.printerSeries:FB_C_GDI/ADF_C_GDI/SFP_C_GDI/DIRECT/GDI");
                        if (ActivityFuncPrint.ServiceisRunning && ActivityFuncPrint.isConnectNet != -1 && ActivityFuncPrint.StartSM) {
                            if (isApp() && !MyWindowManager.isWindowShowing()) {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"当前界面为震旦app界面 或 SM状态监视器悬浮窗未启动");
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"创建SM状态监视器悬浮窗, newCode:"+newCode);
                                        codechange = newCode;
                                        CommonVariables.printerLastTimeIp = CommonVariables.printerIp;//更新当前打印机地址
                                        // Fills PrinterIP from the global when bind never supplied
                                        // one, so the next native query has an address.
                                        if (PrinterIP == null || PrinterIP.equals("")) {
                                            PrinterIP = CommonVariables.gAPPCurrentUsePrinterIPOrMAC;
                                        }
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"newCode:"+newCode+", codechange:"+codechange+", CommonVariables.printerLastTimeIp:"+CommonVariables.printerLastTimeIp);
                                    }
                                });
                            } else if (!isApp() && MyWindowManager.isWindowShowing()) {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"当前界面非震旦app界面 或 SM状态监视器悬浮窗已启动");
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"SM状态监视器悬浮窗从屏幕上移除");
                                    }
                                });
                            }
                        }
                    }

                    // Polling runs whenever the three flags hold and the address is unchanged,
                    // regardless of series, once the earlier series 1 and 2 branch has been
                    // excluded.
                    if (ActivityFuncPrint.ServiceisRunning && ActivityFuncPrint.isConnectNet != -1 && ActivityFuncPrint.StartSM) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"ActivityFuncPrint.ServiceisRunning && ActivityFuncPrint.isConnectNet!=-1 && ActivityFuncPrint.StartSM");

                        // With the app in the background and the window up, this tick posts and
                        // skips the query.
                        if (!isApp() && MyWindowManager.isWindowShowing()) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"当前界面非震旦app界面 或 SM状态监视器悬浮窗已启动");

                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"SM状态监视器悬浮窗从屏幕上移除");
                                }
                            });
                        } else {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"当前界面为震旦app界面 或 SM状态监视器悬浮窗未启动");
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"Call loadjnism.GetPrinterDynamicStatus(), 获取当前打印机状态, PrinterIP:"+PrinterIP+" 开始...");
                            // Blocking native call on the timer thread; with the Timer's single
                            // thread, later ticks wait until it returns.
                            String SMjsondata = loadjnism.GetPrinterDynamicStatus(PrinterIP);
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"Call loadjnism.GetPrinterDynamicStatus(), 获取当前打印机状态, PrinterIP:"+PrinterIP+" 结束...");
                            newCode = GetPrinterStatus(SMjsondata);
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"SMjsondata:"+SMjsondata+", newCode:"+newCode+", CommonVariables.currentPrinterStatus:"+CommonVariables.currentPrinterStatus);
                            // A broadcast is considered only when the parsed code differs from the
                            // shared current status.
                            if (newCode != CommonVariables.currentPrinterStatus) {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"newCode != CommonVariables.currentPrinterStatus, newCode:"+newCode+", CommonVariables.currentPrinterStatus:"+CommonVariables.currentPrinterStatus);
                                // A true flag suppresses exactly one broadcast, because the flag
                                // is reset to false just below, so the next differing tick does
                                // broadcast.
                                if (CommonVariables.lastTimeSMDialogIsExist == false) {
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"!CommonVariables.lastTimeSMDialogIsExist, 发送广播到ActivityFuncPrint，传送code数据 开始...");
                                    final Intent intent = new Intent("android.intent.action.ActivityFuncPrint");
                                    // Receivers read the payload by index: 0 is the status code, 1
                                    // is toner remaining, 2 is the toner-low value.
                                    intent.putExtra("data2",new int[]{newCode,tonerRemain,tonerLow});
                                    sendBroadcast(intent);
                                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"!CommonVariables.lastTimeSMDialogIsExist, 发送广播到ActivityFuncPrint，传送code数据 结束...");
                                }
                                CommonVariables.lastTimeSMDialogIsExist = false; // Reset false
                            }

                            // Asks for a refresh when the window is showing and its recorded code
                            // is stale. codechange only changes once the runnable runs, so ticks
                            // in between can post again.
                            if (isApp() && MyWindowManager.isWindowShowing() && codechange != newCode) {
                                PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"当前界面为震旦app界面 或 SM状态监视器悬浮窗已启动, 且状态有更新，则更新悬浮窗.");
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"SM状态监视器悬浮窗从屏幕上移除");
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"创建SM状态监视器悬浮窗, newCode:"+newCode);
                                        codechange = newCode;
                                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"newCode:"+newCode+", codechange:"+codechange);
                                    }
                                });
                            }
                        }
                    }
                }
            }

            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()+"(正常)Exit...");
        }
    }

    /**
     * Strips braces and quotes, splits on commas, and expects the fields in the order tonerRemain,
     * tonerLow, statusCode. For example, {"tonerRemain":40,"tonerLow":0,"statusCode":3} gives
     * tokens tonerRemain:40, tonerLow:0 and statusCode:3, which set tonerRemain 40, tonerLow 0 and
     * newCode 3. Returns newCode, which keeps its previous value when the status field is absent
     * or not numeric.
     */
    public int GetPrinterStatus(String data)
    {
        stringdata = new String(data).replace("{", "").replace("}", "").replace("\"", "").split(",");
        //tonrRemain Data
        if (stringdata[0].toString().contains("tonerRemain") & stringdata[1].toString().contains("tonerLow"))
        {
            String Toner1 = stringdata[0].toString().split(":")[1];
            String Toner2 = stringdata[1].toString().split(":")[1];

            // A non-numeric value prints a stack trace; if the first parse fails, neither toner
            // field changes, and if only the second fails, tonerRemain is already updated.
            try {
                tonerRemain = Integer.parseInt(Toner1);
                tonerLow = Integer.parseInt(Toner2);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        //statusCode Data
        if (stringdata[2].toString().contains("statusCode") & stringdata[2] != "")
        {
            // Takes the text after the first colon; this local shadows the Status field.
            String Status = stringdata[2].toString().split(":")[1];
            try {
                int code= Integer.parseInt(Status);
                newCode = code;

            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        return newCode;
    }
}
