/*
 * Connects the device to a chosen Wi‑Fi network and reports current Wi‑Fi details, as one
 * process-wide instance. connectSSID blocks its caller while a worker thread ticks about once a
 * second, asks for scans, and polls shared flags that other code sets. A broadcast receiver passes
 * scan results to parseSsidResult. On a match it starts a connection on its own thread: older
 * platforms use saved or newly built configurations, newer ones (isNewWifiApi) use a
 * network-specifier request. The specifier callback, network-state and supplicant broadcasts and
 * the attempt counters all write fields that the worker reads, and the worker wakes the blocked
 * caller through connectTimeoutLock; the caller then checks the live SSID itself. Other methods
 * read SSID, BSSID, security, IP lists and saved configuration, bind or unbind the process to a
 * Wi‑Fi network, and keep a timestamped log of the latest connection run.
 */
package ixteMex.wifi;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.MacAddress;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.nsd.NsdManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.net.wifi.WifiNetworkSuggestion;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.zaltalor.baselib.utils.PtLogUtils;
import com.zaltalor.picture.model_log.entity.wifi.WifiInfoEntity;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import log.PrintLogCat;

import ixteMex.common.CommonFunction;
import ixteMex.utils.Util;

import utils.ExecutorsUtils;
import utils.RxBus;
import utils.TimeCalculateUtils;

import wifi.Wifi;

public class WifiPresenter {

    private static String TAG = "WifiPresenter";
    private ConnectivityManager connectivityManager;
    private Executor mExecutor;
    /**
     * Single listener; setCallBack replaces any previous one. It is invoked from the worker
     * thread, the main-thread broadcast receiver and network callbacks, so an implementation sees
     * several threads.
     */
    private WifiChangeCallBack wifiCallBack;
    /**
     * Target SSID and password of the current connectSSID run, read later from other threads by
     * parseSsidResult, startConnect and the request builders; ssid is expected without surrounding
     * quotes.
     */
    private String ssid = "";
    private String pwd = "";
    private String connectSSID = "";

    /**
     * Interface names that setCurrentBindNetWork compares with the interface owning the current
     * Wi‑Fi IP.
     */
    public static String sDefaultWifiInterfaceName = "wlan0";
    public static String sSecondWifiInterfaceName = "wlan1";


    //-------连接WIFI流程，协商超时时间相关变量 开始-------
    private Thread connectThread;   // 连接流程线程，封装多次WIFI搜索、重连流程
    /**
     * 当前连接流程执行循环时间，即将在连接流程中循环多少次
     */
    private int currentConnectProcessExecutionTimes;
    /**
     * Copied from the timeoutMs argument. It is also passed, cast to int, as the specifier request
     * timeout, and parseSsidResult uses it as the base when it lengthens the loop.
     */
    private long timeoutTime;   // 连接WIFI 超时时间
    /**
     * Extra wait the caller adds after its first wait on the new API. parseSsidResult sets it to
     * 1000 ms plus the search time, and the worker resets it to 0 on every early exit, so the
     * caller skips it once the outcome is known.
     */
    private long currentConnectSecondBlockingTime;   // 新WIFI API 二次阻塞时间

    /**
     * True only while the latest network-state broadcast reported CONNECTED; volatile because the
     * receiver writes it and the worker thread reads it.
     */
    public volatile boolean isConnectOver = false;
    private boolean isConnect = false;
    private boolean isAuthError = false;

    /**
     * Outcome flags of the network-specifier request. WifiSpecifierNetworkCallBack sets them, the
     * worker loop polls them, and connectSSID clears both before each run.
     */
    private boolean isConnectWifiSpecifierDoOnAvailable = false;
    private boolean isConnectWifiSpecifierDoOnUnavailable = false;

    /**
     * Failed attempts in startConnect's old-API retry loop; reaching 3 makes the worker report
     * failure.
     */
    private int wifiConnectFailureCount = 0;
    /**
     * Set when the worker starts; parseSsidResult subtracts it from the current time to measure
     * how long the search took.
     */
    private long wifiProcessStartTime = 0;

    private volatile boolean isFind = false;    // 是否找到 需要连接的 WIFI信号
    /**
     * Scans whose results held no usable target; parseSsidResult raises it on a miss and clears it
     * on a match, and a value of 2 ends the run as failed.
     */
    private int wifiSearchFailureCount = 0;
    //-------连接WIFI流程，协商超时时间相关变量 结束-------

    public boolean isCurrentBindNetworkWlan0 = true;
    /**
     * Together with isCurrentBindNetworkWlan0, tracks which interface carries the bound Wi‑Fi
     * network; written by setCurrentBindNetWork and by mode 2 of requestNetwork.
     */
    public boolean isCurrentBindNetworkWlan1 = false;

    /**
     * Gates the buffering in printLogAndSave; true only between the start of connectSSID and its
     * return.
     */
    private boolean isNeedRecordLogToSb = false;
    private StringBuffer logSb = new StringBuffer();    // 连接WIFI日志缓存

    protected TimeCalculateUtils timeCal = new TimeCalculateUtils();

    /**
     * Busy flag that keeps connectSSID runs from overlapping; it also tells the broadcast receiver
     * whether scan and auth events belong to a run. Both the caller and the worker clear it when
     * they finish.
     */
    public boolean isConnecting = false;
    /**
     * Private and only waited on with a one-second timeout, so it paces the worker loop rather
     * than carrying signals.
     */
    private final Object lock = new Object();
    /**
     * The caller of connectSSID waits on this monitor; the worker notifies it when the run ends
     * early with an outcome.
     */
    private final Object connectTimeoutLock = new Object();

    private WifiManager wifiManager;
    /**
     * One specifier callback instance is reused across requests, so it must be unregistered before
     * it can be passed to requestNetwork again.
     */
    private WifiSpecifierNetworkCallBack WifiSpecifierNetworkCallBack;
    /**
     * Callback registered by requestNetwork, kept so that the next call can unregister it first.
     */
    private ConnectivityManager.NetworkCallback requestNetworkCallBack;
    /**
     * Runs once, through the holder class, on the first getInstance call. The receiver is
     * registered on the application context and stays registered for the life of the process.
     */
    private WifiPresenter() {
        wifiManager = (WifiManager) Utils.getApp().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        connectivityManager = (ConnectivityManager) Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);

        // Scan-result and network-state broadcasts drive the connect flow; supplicant events carry
        // authentication errors.
        IntentFilter filter = new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        filter.addAction(NsdManager.ACTION_NSD_STATE_CHANGED);
        filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);//wifi变化
        Utils.getApp().getApplicationContext().registerReceiver(wifiConnectionReceiver, filter);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mExecutor =  Utils.getApp().getMainExecutor();
        }


    }

    /**
     * Holder idiom: the JVM initializes this class, and with it the single instance, lazily and
     * thread-safely on first access.
     */
    private static class SingletonClassInstance {
        private static final WifiPresenter instance = new WifiPresenter();
    }

    public static WifiPresenter getInstance() {
        return SingletonClassInstance.instance;
    }

    public void init() {
    }

    public boolean isWifiConnected() {

        Log.w("wifi_ceshi","wifiManager.getConnectionInfo():"+getIPAddress());

        // An IP of 0 means the connection info holds no address, so Wi‑Fi counts as not connected.
        if(wifiManager.getConnectionInfo().getIpAddress() == 0){
            return false;
        }else{
            try {
                InetAddress address = InetAddress.getByName(getIPAddress());
                Log.w("wifi_ceshi","address.isSiteLocalAddress()"+address.isSiteLocalAddress());
                Log.w("wifi_ceshi","address.isLoopbackAddress()"+address.isLoopbackAddress());

                // Rejects link-local addresses such as 169.254.x.x and multicast link-local ones;
                // any other address counts as connected. getByName parses a numeric string without
                // a DNS lookup, and the two log lines above only record other properties.
                return !address.isLinkLocalAddress() && !address.isMCLinkLocal();
            } catch (UnknownHostException e) {
                e.printStackTrace();
                return false;
            }
        }
    }

    public ConnectivityManager getConnectivityManager(){
        return connectivityManager;
    }

    public boolean is5G() {
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo == null) return false;
        // Range check in MHz, exclusive at both ends: a channel at 5180 gives true, one at 2437
        // gives false.
        return wifiInfo.getFrequency() > 4900 && wifiInfo.getFrequency() < 5900;
    }

    public String getSSID() {

        // Without fine location permission the method returns an empty string, the same value as
        // when no info is available, so callers can't tell the two cases apart.
        if (ActivityCompat.checkSelfPermission(Utils.getApp(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            return "";
        }

        WifiInfo wifiInfo = wifiManager.getConnectionInfo();

        if (wifiInfo == null) {
            Log.i(TAG, "getSSID: 获取到的WifiInfo 为null");
        }
        // The helper is given the quote character because the platform reports SSIDs wrapped in
        // quotes; the result is what the connect loop compares with the unquoted target.
        return wifiInfo == null ? "" : CommonFunction.subStartAndEnd(wifiInfo.getSSID(), "\"");

    }

    public String getBSSID() {

        if (ActivityCompat.checkSelfPermission(Utils.getApp(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            return "";        }
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();

        if (wifiInfo == null) {
            Log.i(TAG, "getBSSID: 获取到的WifiInfo 为null");
        }
        return wifiInfo == null ? "" : wifiInfo.getBSSID();

    }

    /**
     * Returns 0 when permission is missing or no saved configuration has the current network id, 1
     * for an open or OWE network, and 2 for any other key management.
     */
    public int getCurWifiSecurity() {

        if (ActivityCompat.checkSelfPermission(Utils.getApp(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return 0;
        }
        int security=0;
        // Matching is by network id, not SSID; the first saved configuration with that id decides
        // the answer.
        int id = wifiManager.getConnectionInfo().getNetworkId();
        for (WifiConfiguration wifiConfiguration : wifiManager.getConfiguredNetworks()) {
            if (wifiConfiguration.networkId == id) {
                if (wifiConfiguration.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.OWE) || wifiConfiguration.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.NONE)) {
                    return  1;
                } else {
                    return 2;
                }
            }
        }
        return  security;
    }

    public String getIPAddress() {
        // Converts the packed integer address from the connection info to text; a missing address
        // arrives as 0 and is converted the same way.
        return Util.intToIp(wifiManager.getConnectionInfo().getIpAddress());
    }

    public void setCallBack(WifiChangeCallBack callBack) {
        this.wifiCallBack = callBack;
    }

    /**
     * 启动WIFI连接流程
     *
     * @return true，代表连接成功 | false 代表连接失败
     */
    public boolean connectSSID(String ssid, String pwd, int timeoutMs) {
        // Stores the run's inputs in fields, because parseSsidResult, startConnect and the
        // receiver read them later from other threads.
        this.ssid = ssid;
        this.pwd = pwd;
        timeoutTime = timeoutMs;
        // Buffering starts and the buffer is cleared here, so getWiFiConnectLog returns only the
        // latest run.
        isNeedRecordLogToSb = true;

        logSb.setLength(0);

        // One loop tick per second of timeout: 30000 ms gives 30, and the loop runs ticks 0
        // through 30, i.e. 31 ticks of about a second each. Integer division drops the remainder,
        // so 2500 ms gives 2.
        currentConnectProcessExecutionTimes = timeoutMs / 1000;

        printLogAndSave("-------------------- 启动WIFI连接(" + ssid + ")流程-开始 --------------------");
        printLogAndSave("WIFI连接(1/4)：connectSSID -> 开始连接WIFI, ssid = " + ssid + " | pwd = " + (TextUtils.isEmpty(pwd) ? "" : "******") + " | W超时配置 = " + timeoutMs +
                " ms | 当前currentConnectProcessExecutionTimes = " + currentConnectProcessExecutionTimes);

        // Scan results and SSID reads need this permission, so the run fails before any worker
        // starts.
        if (ActivityCompat.checkSelfPermission(Utils.getApp(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            recordConnectWifiResultLog(false, "未获取定位权限");
            return false;
        }

        // Only one run at a time: a second call returns false at once instead of waiting.
        if (isConnecting) {
            printLogAndSave("WIFI连接(1/4)：connectSSID -> 当前WIFI连接流程已处于执行状态，不重复执行");
            return false;
        }
        // Per-run state is reset before the worker starts, so flags left by a previous run cannot
        // end this one early.
        isConnectOver = false;
        isConnect = false;

        isFind = false;
        wifiSearchFailureCount = 0;
        wifiConnectFailureCount = 0;

        wifiProcessStartTime = 0;
        currentConnectSecondBlockingTime = 0;

        this.isConnectWifiSpecifierDoOnAvailable = false;
        this.isConnectWifiSpecifierDoOnUnavailable = false;

        // Set before the worker starts, so scan broadcasts that arrive right away are already
        // processed.
        isConnecting = true;
        // 连接流程线程，封装多次WIFI搜索、重连流程 阻塞期间，各自开辟子线程，防止 在处于阻塞态变量及时释放
        connectThread = new Thread() {
            @Override
            public void run() {
                super.run();
                // Start time for the search-duration measurement in parseSsidResult.
                wifiProcessStartTime = System.currentTimeMillis();
                int i = 0;
                // The condition is re-read on each tick, so on the new API parseSsidResult can
                // lengthen the loop mid-run by raising currentConnectProcessExecutionTimes.
                while (i <= currentConnectProcessExecutionTimes) {
                    synchronized (lock) {
                        try {
                            // Waits up to one second; nothing notifies lock, so this is the tick
                            // interval unless the thread is interrupted.
                            lock.wait(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    printLogAndSave("WIFI连接进程计时：connectSSID -> 当前流程执行计时 = 第" + i + " 次,总计最大执行次数 = " + currentConnectProcessExecutionTimes + "次，此时参数状态 " +
                            "isConnectOver = " + isConnectOver + " | isFind = " + isFind + " | wifiSearchFailureCount = " + wifiSearchFailureCount +
                            " | wifiConnectFailureCount = " + wifiConnectFailureCount + (isNewWifiApi() ?

                            "\n【新WIFI API】isConnectWifiSpecifierDoOnAvailable = " + isConnectWifiSpecifierDoOnAvailable +
                                    " | isConnectWifiSpecifierDoOnUnavailable = " + isConnectWifiSpecifierDoOnUnavailable

                            : ""));

                    // 连接WIFI 流程结束 协商结果判断
                    if (isConnectOver && ssid.equals(getSSID())) {
                        // Success needs a CONNECTED broadcast and also a current SSID equal to the
                        // target, since the broadcast alone doesn't say which network connected.
                        isConnect = true;

                        // Zeroing it tells the caller, once woken, that no second wait is needed.
                        currentConnectSecondBlockingTime = 0;
                        printLogAndSave("WIFI连接(4/4)：connectSSID -> 当前WIFI已处于 连接完成状态，连接目标WIFI(" + ssid + ")  【成功】，跳出循环");
                        if (wifiCallBack != null) {
                            wifiCallBack.connected();
                        }
                        // Wakes the caller's wait in connectSSID so it returns before timeoutTime
                        // runs out.
                        synchronized (connectTimeoutLock) {
                            connectTimeoutLock.notifyAll();
                        }
                        break;
                    } else if (isNewWifiApi()) {

                        // On the new API the specifier callback's outcome ends the loop.
                        // connected() was already called from onAvailable, so it is not repeated
                        // here.
                        if (isConnectWifiSpecifierDoOnAvailable) {
                            printLogAndSave("WIFI连接(4/4)：connectSSID -> 使用【新WIFI API】发起WIFI等对等连接连接目标WIFI(" + ssid + ")  【成功】，跳出循环");

                            currentConnectSecondBlockingTime = 0;
                            synchronized (connectTimeoutLock) {
                                connectTimeoutLock.notifyAll();
                            }
                            break;
                        } else if (isConnectWifiSpecifierDoOnUnavailable) {
                            // onUnavailable means the request was not satisfied, for example
                            // because its timeout elapsed. The run ends, and the caller's own SSID
                            // check decides the result.
                            printLogAndSave("WIFI连接(4/4)：connectSSID -> 使用【新WIFI API】发起WIFI等对等连接连接目标WIFI(" + ssid + ")  【失败】，跳出循环");
                            currentConnectSecondBlockingTime = 0;
                            synchronized (connectTimeoutLock) {
                                connectTimeoutLock.notifyAll();
                            }
                            break;
                        }
                    }
                    // 发赴WIFI扫描，解析SSID 搜索结果
                    if (i % 12 == 0) { // 即是在流程下发0 s发起WIFI搜索，12s,24s,36s...
                        // Scans at ticks 0, 12, 24 and so on until the target is found. Results
                        // arrive through SCAN_RESULTS_AVAILABLE_ACTION into parseSsidResult, not
                        // through this call.
                        if (!isFind) {
                            // startScan only requests a scan; a false result is logged and the
                            // loop waits for the next interval.
                            boolean startScanResult = wifiManager.startScan();
                            printLogAndSave("WIFI连接(1/4)：connectSSID -> 调用 系统API 发起一次WIFI 搜索, 结果 = " + startScanResult);
                        }
                    } else {
                        printLogAndSave("WIFI连接进程计时：connectSSID -> 当前流程执行计时 = 第" + i +
                                " 次，未到达WIFI搜索间隔要求，本次不发起发起WIFI 搜索");
                    }
                    // Incremented before the failure checks below; the early exits above break
                    // before it.
                    i++;

                    // 多次搜索均未匹配出目标WIFI，记录连接失败，直接走断开逻辑
                    if (wifiSearchFailureCount >= 2) {
                        // Two scan broadcasts without a usable match end the run as failed. Any
                        // scan-results broadcast counts, including scans this class did not start.
                        recordConnectWifiResultLog(false, "搜索WIFI结果没有匹配出连接目标WIFI，判定连接失败");
                        if (wifiCallBack != null) {
                            wifiCallBack.connectError();
                        }
                        synchronized (connectTimeoutLock) {
                            connectTimeoutLock.notifyAll();
                        }
                        break;
                    } else if (wifiConnectFailureCount >= 3) {  // 发起WIFI连接，多次连接目标WIFI失败
                        // Three failed attempts in startConnect's retry loop end the run.
                        recordConnectWifiResultLog(false, "连接WIFI失败超过限制次数，判定连接失败");
                        if (wifiCallBack != null) {
                            wifiCallBack.connectError();
                        }
                        synchronized (connectTimeoutLock) {
                            connectTimeoutLock.notifyAll();
                        }
                        break;
                    }

                }
                // The loop ran out of ticks, so the run is reported as timed out. The caller is
                // not notified here; its wait ends on its own timeout.
                if (i > currentConnectProcessExecutionTimes) { // 超过设定的 等待执行次数 认定为 连接流程超时，判定连接失败
                    recordConnectWifiResultLog(false, "连接WIFI超时");
                    if (wifiCallBack != null) {
                        wifiCallBack.connectError();
                    }
                }
                // Worker side of the busy flag; the caller may already have cleared it if its own
                // wait ended first.
                isConnecting = false;
            }
        };
        connectThread.start();

        printLogAndSave("WIFI连接流程开始，制造时长为" + timeoutMs + " ms 的初始【阻塞】，让外部调用组件等待 WIFI连接结果");
        // 让线程阻塞，等待外部调用进程等待WIFI连接结果
        synchronized (connectTimeoutLock) {
            try {
                // Blocks the calling thread for up to timeoutTime. The receiver that processes
                // scan results runs on the main thread, so a call from the main thread would hold
                // off the whole search until this wait expires.
                connectTimeoutLock.wait(timeoutTime);

            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // 添加了 新WIFI API 超时 二次阻塞  使用时间同WIFI等待连接时间模拟
        if (isNewWifiApi()) {

            // Non-zero only when parseSsidResult found the target on the new API and the worker
            // has not exited early. Example: a 30000 ms timeout and a match 5000 ms after start
            // give a 6000 ms second wait, while the loop limit becomes 35 ticks.
            if (currentConnectSecondBlockingTime > 0) {
                printLogAndSave("WIFI连接流程正在执行，本次连接使用【新WIFI API】进行，为与WIFI等对等连接超时时间同步，制造时长为" + currentConnectSecondBlockingTime + " ms 的二次【阻塞】，让外部调用组件" +
                        "等待 WIFI连接结果");

                // 让线程阻塞，等待外部调用进程等待WIFI连接结果
                synchronized (connectTimeoutLock) {
                    try {
                        connectTimeoutLock.wait(currentConnectSecondBlockingTime);

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                printLogAndSave("WIFI连接流程正在执行，本次连接使用【新WIFI API】进行，此时currentConnectSecondBlockingTime被重置为0，无需二次【阻塞】");
            }
        }
        // Cleared here even if the worker is still in its loop; the worker clears it again when it
        // finishes.
        isConnecting = false;
        // The final answer comes from the live SSID, not from the worker's flags, so every exit
        // path is judged the same way.
        boolean isWifiConnected = checkWifi(ssid);
        printLogAndSave("WIFI连接(4/4)：connectSSID -> 连接流程子线程执行完毕，检查手机当前是否已连接至目标WIFI = " + isWifiConnected);
        if (isWifiConnected) {
            recordConnectWifiResultLog(true, "连接成功");
        }
        // Stops buffering; later log lines go to logcat only.
        isNeedRecordLogToSb = false;
        return isWifiConnected;
    }

    /**
     * 检测手机 当前是否已连接至目标WIFI
     *
     * @param ssid 目标WIFI名称
     */
    public boolean checkWifi(String ssid) {
        // Null info gives false; otherwise the quote-stripped current SSID must equal ssid
        // exactly, including case.
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo != null) {
            String curConnectSsid = CommonFunction.subStartAndEnd(wifiInfo.getSSID(), "\"");
            return curConnectSsid.equals(ssid);
        }
        return false;
    }

    /**
     * Suggestion-based connect: the network is offered to the system as a suggestion, and the
     * receiver below reports its post-connection broadcast. Each call registers a new receiver on
     * the application context.
     */
    private void connectSuggestion(ScanResult scanResult) {
        WifiNetworkSuggestion.Builder builder = new WifiNetworkSuggestion.Builder();
        builder.setIsAppInteractionRequired(true);
        builder.setSsid(ssid);
        // With an empty password the suggestion carries no passphrase, which describes an open
        // network.
        if (!TextUtils.isEmpty(pwd)) {
            if (scanResult != null) {
                PrintLogCat.w(TAG, scanResult.capabilities);
            }

            // Only the exact capability substring RSN-SAE-CCMP selects WPA3; anything else,
            // including a null scan result, falls back to WPA2.
            if (scanResult != null && scanResult.capabilities.contains("RSN-SAE-CCMP")) {
                PrintLogCat.w(TAG, "WPA3密码");
                builder.setWpa3Passphrase(pwd);
            } else {
                PrintLogCat.w(TAG, "WPA2密码");
                builder.setWpa2Passphrase(pwd);
            }
        }

        List<WifiNetworkSuggestion> suggestionsList = new ArrayList<>();
        suggestionsList.add(builder.build());
        int i = wifiManager.addNetworkSuggestions(suggestionsList);
        // A non-success status reports connectError, but the method still goes on to register the
        // receiver.
        if (i != WifiManager.STATUS_NETWORK_SUGGESTIONS_SUCCESS) {
            wifiCallBack.connectError();
            PrintLogCat.w(TAG, "连接失败");
        }
        PrintLogCat.w(TAG, "开始连接----" + i);

        IntentFilter filter = new IntentFilter(WifiManager.ACTION_WIFI_NETWORK_SUGGESTION_POST_CONNECTION);
        BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (!intent.getAction().equals(WifiManager.ACTION_WIFI_NETWORK_SUGGESTION_POST_CONNECTION)) {
                    return;
                }
                PrintLogCat.w(TAG, "连接成功");
                wifiCallBack.connected();
            }
        };
        Utils.getApp().registerReceiver(broadcastReceiver, filter);
    }


    /**
     * Android Q 连接WIFI
     *
     * @param scanResult 扫描结果对象
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    private void startConnectWiFiNetworkSpecifier(ScanResult scanResult) {
        printLogAndSave("startConnectWiFiNetworkSpecifier: 即将发起WIFI等对等连接，本次需要连接的WIFI(" + ssid + ")的密码 = " + (TextUtils.isEmpty(pwd) ? "" : "******") + "| scanResult是否为null = " + (scanResult == null));
        // The specifier always pins the SSID. BSSID and passphrase are set only when a scan result
        // is given, so a null result yields a request with the SSID alone and no passphrase.
        WifiNetworkSpecifier.Builder builder = new WifiNetworkSpecifier.Builder().setSsid(ssid);

        if (scanResult != null) {
            builder.setBssid(MacAddress.fromString(scanResult.BSSID));
            if (!TextUtils.isEmpty(pwd)) {
                printLogAndSave("startConnectWiFiNetworkSpecifier: 本次传入的 scanResult 的 capabilities " + scanResult.capabilities);
                // Same rule as connectSuggestion: only RSN-SAE-CCMP in the capabilities string
                // selects WPA3.
                if (scanResult.capabilities.contains("RSN-SAE-CCMP")) {
                    printLogAndSave("startConnectWiFiNetworkSpecifier: 根据本次传入的 scanResult 的 capabilities(" + scanResult.capabilities + ") 最终决定设置为【WPA3】密码");
                    builder.setWpa3Passphrase(pwd);

                } else {
                    printLogAndSave("startConnectWiFiNetworkSpecifier: 根据本次传入的 scanResult 的 capabilities(" + scanResult.capabilities + ") 最终决定设置为【WPA2】密码");
                    builder.setWpa2Passphrase(pwd);
                }
            }
        }

        // The request asks for a Wi‑Fi transport that is unrestricted and trusted and carries the
        // specifier, so only the network the specifier describes can satisfy it.
        NetworkRequest networkRequest = new NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_TRUSTED)
                .setNetworkSpecifier(builder.build()).build();
        ConnectivityManager.NetworkCallback networkCallback = null;

        // Cleared for each request; the receiver sets it on an authentication error under the new
        // API.
        isAuthError = false;

        // The callback instance is kept across calls. Before reuse, its previous registration is
        // removed and the process unbound, because a callback that is still registered cannot be
        // requested again; IllegalArgumentException covers a callback that is not registered.
        if (WifiSpecifierNetworkCallBack == null) {

            WifiSpecifierNetworkCallBack = new WifiSpecifierNetworkCallBack();
        } else {
            try {
                connectivityManager.unregisterNetworkCallback(WifiSpecifierNetworkCallBack);
                connectivityManager.bindProcessToNetwork(null);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        networkCallback = WifiSpecifierNetworkCallBack;
        printLogAndSave("startConnectWiFiNetworkSpecifier: 【【【发起WIFI等对等连接】】】，本次需要连接的WIFI(" + ssid + ")，本次请求超时时间 = " + timeoutTime + " ms");
        // The timeout is in milliseconds, with the long value cast to int. If it elapses without a
        // match, onUnavailable runs and the worker loop ends.
        connectivityManager.requestNetwork(networkRequest, networkCallback, (int) timeoutTime);
    }

    /**
     * 连接WiFi
     *
     * @param scanResult 扫描结果对象
     */
    private void startConnect(ScanResult scanResult) {
        // Runs on the thread parseSsidResult creates, so the sleeps below block only that thread.
        // The failure counter restarts at 0 for this series of attempts.
        wifiConnectFailureCount = 0;


        // The old path works with the platform's saved configurations and a helper class; the new
        // path hands off to a network-specifier request.
        if (!isNewWifiApi()) { //旧的方式或者旧系统
            if (scanResult != null) {
                printLogAndSave("WIFI连接(3/4)：startConnect -> 使用【旧API】即将发起连接的 WIFI 的 SSID = " + ssid + " | 其 BSSID = " + scanResult.BSSID);

                // Saved configurations store names in quotes, which is why the comparison below
                // wraps ssid in quotes.
                List<WifiConfiguration> configuredNetworks = getWifiManager().getConfiguredNetworks();

                WifiConfiguration configuration = null;
                for (int i = 0; i < configuredNetworks.size(); i++) {
                    WifiConfiguration oneConfiguration = configuredNetworks.get(i);
                    String configurationSsid = oneConfiguration.SSID;

                    if (configurationSsid.equals("\"" + ssid + "\"")) {
                        printLogAndSave("WIFI连接(3/4)：startConnect -> 遍历[" + i + "/" + configuredNetworks.size() + "] 当前手机中已存储的 WIFI网络配置 匹配到了需要连接的WIFI("
                                + ssid + ")，其信息 SSID= " + oneConfiguration.SSID + " | BSSID = " + oneConfiguration.BSSID);

                        boolean isPwdNull = TextUtils.isEmpty(pwd);
                        boolean isWifiOpenNetWork = oneConfiguration.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.OWE) ||
                                oneConfiguration.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.NONE);

                        printLogAndSave("WIFI连接(3/4)：startConnect -> 遍历[" + i + "/" + configuredNetworks.size()
                                + "] 本次所连接WIFI(" + ssid + ") 密码是否为空 = " + isPwdNull + " | 网络配置中的WIFI是否为开放网络= " + isWifiOpenNetWork);

                        // When password emptiness matches the saved security, the saved entry is
                        // removed so a fresh one is built from the scan result and pwd; the entry
                        // is reused only if removal fails. Example: pwd "abc" with a saved WPA2
                        // entry gives false == false, so it is removed; an empty pwd with the same
                        // entry gives true != false, so the entry is neither removed nor reused.
                        if (isPwdNull == isWifiOpenNetWork) {
                            boolean isRemoveSuccess = getWifiManager().removeNetwork(oneConfiguration.networkId);
                            if (!isRemoveSuccess) {
                                configuration = oneConfiguration;
                            }
                        }
                    }
                }

                // Up to three attempts. Each failure raises wifiConnectFailureCount, so three
                // failures reach the worker loop's limit of 3 and end the run.
                for (int index = 0; index < 3; index++) {
                    boolean isConnectSuccess;
                    if (configuration == null) {    // 当前无历史连接配置，使用 [新WIFI] 方式进行连接
                        Log.i(TAG, "当前手机内【没有】存储当前需要连接的WIFI配置，使用【新WIFI】模式发起WIFI连接");
                        isConnectSuccess = Wifi.connectToNewNetwork(Utils.getApp(), getWifiManager(), scanResult, pwd, 0);
                        if (isConnectSuccess) { // 连接成功
                            wifiConnectFailureCount = 0;
                            printLogAndSave("WIFI连接(3/4)：index = " + index + " | startConnect -> " +
                                    "使用【新WIFI】模式发起WIFI(" + ssid + ")连接【成功】");
                            break;
                        } else {    // 连接失败
                            wifiConnectFailureCount++;
                            printLogAndSave("WIFI连接(3/4)：startConnect -> 使用【新WIFI】模式发起WIFI(" + ssid
                                    + ")连接【失败】,当前重试次数 = " + index + " | 间隔10秒后在发起连接尝试 ｜ 当前失败次数 = " + wifiConnectFailureCount);
                        }
                    } else {
                        printLogAndSave("WIFI连接(3/5)：index = " + index + " | startConnect -> 当前手机内【已存储】当前需要连接的WIFI配置，使用【历史配置】模式发起WIFI连接");
                        isConnectSuccess = Wifi.connectToConfiguredNetwork(Utils.getApp(), getWifiManager(), configuration, true);
                        if (isConnectSuccess) { // 连接成功
                            wifiConnectFailureCount = 0;
                            printLogAndSave("WIFI连接(3/4)：index = " + index + " | startConnect -> " +
                                    "使用【历史配置】模式发起WIFI(" + ssid + ")连接【成功】");
                            break;
                        } else {    // 连接失败
                            wifiConnectFailureCount++;
                            printLogAndSave("WIFI连接(3/4)：startConnect -> 使用【历史配置】模式发起WIFI(" + ssid
                                    + ")连接【失败】,当前重试次数 = " + index + " | 间隔10秒后在发起连接尝试 ｜ 当前失败次数 = " + wifiConnectFailureCount);
                        }
                    }
                    try {
                        // An 8000 ms pause follows each failed attempt, including the third, so
                        // three failures hold this thread for about 24 s; a success breaks out
                        // before the pause.
                        Thread.sleep(8000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Without a scan result nothing is attempted and no failure is counted.
                printLogAndSave("WIFI连接(3/4)：startConnect -> 使用【旧API】 发起WIFI连接 流程执行【失败】，WIFI搜索结果scanResult 为null");
            }

        } else{
            printLogAndSave("WIFI连接(3/4)：startConnect -> 使用【新API】即将发起连接的 WIFI 的 SSID = " + ssid + " | 其 BSSID = " + (scanResult != null
                    ? scanResult.BSSID : "scanResult 为null"));

            // isNewWifiApi already requires Android 11, so this check always passes here; it meets
            // the Q requirement of the method it calls.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q) {

                startConnectWiFiNetworkSpecifier(scanResult);
            }
        }
    }


    public boolean isWifiEnabled() {
        return wifiManager.isWifiEnabled();
    }

    public WifiManager getWifiManager() {
        return wifiManager;
    }

    /**
     * Unlike isWifiConnected, any non-zero IP with Wi‑Fi enabled counts, with no link-local
     * filtering.
     */
    public boolean isSetWifi() {
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        int ip = wifiInfo == null ? 0 : wifiInfo.getIpAddress();
        return wifiManager.isWifiEnabled() && ip != 0;
    }

    /**
     * 调用此方法之前需要保证 WIFI IP地址 已成功稳定获取到
     */
    private void setCurrentBindNetWork() {
        try {
            String currentIpAddress = getIPAddress();
            // Finds the interface that owns the current Wi‑Fi IP. If none owns it,
            // getByInetAddress returns null; the resulting exception is caught and logged, and the
            // flags stay as they were.
            String wifiNetworkName = NetworkInterface.getByInetAddress(InetAddress.getByName(currentIpAddress)).getName();
            Log.i(TAG, "setCurrentBindNetWork： 当前手机WIFI的 IP地址：" + (currentIpAddress.replace(".", "-")) + "，对应的网卡名称：" + wifiNetworkName);
            // Only the two configured names change the flags; any other interface name leaves both
            // as before.
            if (wifiNetworkName.equals(sDefaultWifiInterfaceName)) {
                isCurrentBindNetworkWlan0 = true;
                isCurrentBindNetworkWlan1 = false;
                Log.i(TAG, "setCurrentBindNetWork: 当前手机WIFI 使用 " + sDefaultWifiInterfaceName + " 作为网卡");

            } else if (wifiNetworkName.equals(sSecondWifiInterfaceName)) {
                isCurrentBindNetworkWlan0 = false;
                isCurrentBindNetworkWlan1 = true;
                Log.i(TAG, "setCurrentBindNetWork: 当前手机WIFI 使用 " + sSecondWifiInterfaceName + " 作为网卡");
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "setCurrentBindNetWork:  获取当前手机WIFI对应的网卡名称异常： " + e.getMessage());
        }
    }


    /**
     * Binds the whole process to a Wi‑Fi network, or unbinds it, on a pooled background thread.
     * Mode 2 unbinds, mode 1 first tears down the peer-to-peer link, and any other value goes
     * straight to the request.
     */
    public void requestNetwork(final int curPrinterConnectModel) {

        Single.create((SingleOnSubscribe<Object>) e -> {

            // Mode 2 clears the process binding so traffic follows the default network, and resets
            // the flags to the first interface without checking which interface is in use.
            if (curPrinterConnectModel == 2) {
                PtLogUtils.v(TAG, "设置P2P打印机，解绑网络");
                connectivityManager.bindProcessToNetwork(null);
                isCurrentBindNetworkWlan0 = true;
                isCurrentBindNetworkWlan1 = false;

                e.onSuccess(true);
                return;
            }
            if (curPrinterConnectModel == 1) {
                WifiDirectPresenter.getInstance().disconnectP2P();
            }

            NetworkRequest.Builder builder = new NetworkRequest.Builder();
            builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);//设置传输类型
            NetworkRequest request = builder.build();

            // The previous callback is unregistered first so that only one request stays active;
            // the exception means it was no longer registered.
            if (requestNetworkCallBack != null) {
                try {
                    connectivityManager.unregisterNetworkCallback(requestNetworkCallBack);
                } catch (IllegalArgumentException ex) {
                    ex.printStackTrace();
                }
            }


            // onAvailable binds all process sockets to the granted network and then records which
            // interface carries it; onLost removes the binding.
            ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onAvailable(@NonNull Network network) {
                    PtLogUtils.v(TAG, "绑定网络,network = " + network);

                    connectivityManager.bindProcessToNetwork(network);
                    setCurrentBindNetWork();

                }

                @Override
                public void onLost(@NonNull Network network) {
                    super.onLost(network);
                    PtLogUtils.v(TAG, "NetworkCallback.onLost():" + network + "-->解绑网络");

                    connectivityManager.bindProcessToNetwork(null);
                }
            };
            requestNetworkCallBack = callback;
            // With no timeout given, the request stays open until its callback is unregistered,
            // which the next call to this method does.
            connectivityManager.requestNetwork(request,callback);
        })
                .subscribeOn(Schedulers.from(ExecutorsUtils.getInstance().getExecutorService("DOWNLOAD_EXECUTORS")))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Object>() {
                    // The observer ignores every signal. Only mode 2 emits success; the other
                    // paths return without emitting.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Object aBoolean) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });

    }

    /**
     * Called from the scan-results broadcast while a run is active. It takes the first entry whose
     * unquoted SSID equals the target and whose security matches the password, then starts the
     * connection on a new thread.
     */
    private void parseSsidResult() {
        // 解析WIFI扫描结果，匹配到目标WIFI后发起连接
        printLogAndSave("WIFI连接(2/4)： 开始执行 SSID 搜索结果解析 流程--- ");
        List<ScanResult> scanResults = wifiManager.getScanResults();
        // An empty result list returns without counting a failure.
        if (scanResults == null || scanResults.size() == 0) {
            printLogAndSave("WIFI连接(2/4)： parseSsidResult: WIFI扫描结果 为null，本次搜索不执行后续流程");
            return;
        }
        for (ScanResult scanResult : scanResults) {
            if (scanResult.SSID.replace("\"", "").equals(ssid)) {
                printLogAndSave("WIFI连接(2/4)：parseSsidResult -> 搜索结果中匹配到了需要连接的WIFI(" + ssid + ")，其信息 SSID= " + scanResult.SSID + " | BSSID = " + scanResult.BSSID);
                boolean isPwdNull = TextUtils.isEmpty(pwd);
                // A scanned network counts as open when its capabilities mention neither PSK nor
                // SAE. Example: a password is given but the entry shows only [ESS], so isPwdNull
                // is false and open is true; the entry is skipped and, with no other match, the
                // scan counts as a miss.
                boolean isWifiOpenNetWork = !scanResult.capabilities.contains("PSK") && !scanResult.capabilities.contains("SAE");
                printLogAndSave("WIFI连接(2/4)：parseSsidResult -> 本次所连接WIFI(" + ssid + ") 密码是否为空 = " + isPwdNull + " | 搜索结果中的WIFI是否为开放网络 = " + isWifiOpenNetWork);

                if (isPwdNull == isWifiOpenNetWork) {
                    wifiSearchFailureCount = 0; // 本次搜索结果匹配出指定WIFI，清空历史搜索失败次数
                    // isFind lets the connection start only once per run; later matching scans
                    // only clear the failure counter, and the worker stops asking for scans once
                    // it is set.
                    if (!isFind) {
                        isFind = true;

                        // WIFI扫描搜索结果 解析完成，发起WIFI连接 开启另一进程执行，防止WIFI连接阻塞当前 WIFI搜索结果解析流程
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                printLogAndSave("WIFI连接(2/4)：parseSsidResult -> 检查通过，判定找到 需要连接的目标WI-FI(" + scanResult.SSID + ") ,发起WIFI连接 流程");

                                // On the new API the total wait is stretched by the time the
                                // search took, so the specifier request still gets the full
                                // timeoutTime. Example: a 30000 ms timeout and a match after 4200
                                // ms give a 5200 ms second wait, a 34200 ms total and a limit of
                                // 34 ticks.
                                if(isNewWifiApi()){// 新的wifi连接api 超时也需要达到 timeoutTime
                                    // 根据WIFI 首次搜索执行成功，判断连接流程的实际总执行时间，即超时时间
                                    long searchCostTime = System.currentTimeMillis() - wifiProcessStartTime;
                                    currentConnectSecondBlockingTime = 1000 + searchCostTime;
                                    // 计算出WIFI连接线程的总超时时间
                                    long newTimeoutTime = timeoutTime + searchCostTime;
                                    // The cast binds before the division, so (int) newTimeoutTime
                                    // is divided by 1000 in int arithmetic and truncated: 34200
                                    // gives 34.
                                    currentConnectProcessExecutionTimes = (int) newTimeoutTime / 1000;

                                    printLogAndSave("WIFI连接(2/4)：parseSsidResult -> 当前设备使用【新WIFI API】发起WIFI连接 流程，" +
                                            "本次流程搜索WIFI耗时 = " + searchCostTime + " ms" +
                                            "| 计算出WIFI连接线程的 总超时时间 newTimeoutTime = " + newTimeoutTime + " | currentConnectProcessExecutionTimes = " + currentConnectProcessExecutionTimes);
                                }
                                // On the old API startConnect may block this thread for about 24
                                // s.
                                startConnect(scanResult);

                            }
                        }.start();

                    } else {
                        Log.i(TAG, "searchSSid: 检查通过，判定找到 需要连接的目标WI-FI，但此时 已曾经找到过，不再重复发起连接");
                    }
                    // Returns after the first entry that matches both name and security, even when
                    // the target was already found.
                    return;
                }
            }
        }
        // 遍历循环结束，代表没有可用结果，记录搜索失败次数
        wifiSearchFailureCount++;
        // Reached when no entry matched both name and security; the worker fails the run once this
        // count reaches 2.
        printLogAndSave("WIFI连接(2/4)： SSID 搜索结果解析 流程执行完毕，本次没有搜索到需要连接的目标WI-FI(" + ssid + "),此时失败次数： " + wifiSearchFailureCount);
    }


    /**
     * Polls up to tryCount times until the active network is Wi‑Fi, sleeping IntervalTime ms on
     * the calling thread after each miss, the last one included. It returns the info entity with
     * the IP lists, or a pair of two nulls; a tryCount of 0 returns the null pair at once.
     */
    public Pair<WifiInfoEntity, Pair<List<String>, List<String>>> getCurrentConnectWifiInfo(int tryCount, int IntervalTime) {

        for (int i = 0; i < tryCount; i++) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

            if (activeNetworkInfo != null && activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                WifiInfoEntity wifiInfoEntity = getCurrentWifiInfoEntity();
                // The inner pair can itself be null when link data is missing, even though the
                // outer pair is returned.
                Pair<List<String>, List<String>> ipAddressResult = getCurrentConnectWifiIpAddress();
                return new Pair<>(wifiInfoEntity, ipAddressResult);
            } else {
                Log.i(TAG, "getCurrentConnectWifiInfo: 当前设备网络的连接模式不为WIFI 模式 ｜ " + (activeNetworkInfo != null
                        ? activeNetworkInfo.getType() : "activeNetworkInfo为null") + " | 延时 " + IntervalTime + " ms后再次进行获取");
            }

            try {
                Thread.sleep(IntervalTime);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return new Pair<>(null, null);
    }

    public WifiInfoEntity getCurrentWifiInfoEntity() {
        // Returns null unless the active network is Wi‑Fi.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        // 当前连接模式为 WIFI 时进行记录
        if (activeNetworkInfo != null && activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            WifiInfo currentConnectWifiInfo = wifiManager.getConnectionInfo();
            DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
            // From Android 12 the entity is built without a saved configuration; earlier versions
            // add the configuration matched by SSID, which may be null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

                return new WifiInfoEntity(currentConnectWifiInfo, dhcpInfo);
            } else {
                // Android 12 以下额外记录当前连接WIFI的配置
                WifiConfiguration currentConnectWifiConfiguration = getCurrentConnectWifiConfiguration();
                return new WifiInfoEntity(currentConnectWifiInfo, dhcpInfo, currentConnectWifiConfiguration);
            }
        }

        return null;
    }

    /**
     * Returns the saved configuration whose SSID equals the connection's SSID, or null when
     * permission, connection info, the saved list or a match is missing. Both values keep their
     * quotes, so they compare directly, and the first match wins.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public WifiConfiguration getCurrentConnectWifiConfiguration() {
        WifiConfiguration wifiConfig = null;
        if (ActivityCompat.checkSelfPermission(Utils.getApp(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
            WifiInfo connectionInfo = wifiManager.getConnectionInfo();
            if (connectionInfo != null) {
                if (configuredNetworks != null && configuredNetworks.size() > 0) {
                    for (WifiConfiguration config : configuredNetworks) {
                        if (config.SSID.equals(connectionInfo.getSSID())) {
                            wifiConfig = config;
                            break;
                        }
                    }
                } else {
                    Log.i(TAG, "getCurrentConnectWifiConfiguration: 当前设备 没有 WIFI配置 列表");
                }
            } else {
                Log.i(TAG, "getCurrentConnectWifiConfiguration: 当前设备未连接至 WIFI");
            }
        } else {
            Log.i(TAG, "getCurrentConnectWifiConfiguration: 未拥有 ACCESS_FINE_LOCATION 权限");
        }
        return wifiConfig;

    }

    /**
     * Reads the addresses of the active network only when it is Wi‑Fi and returns IPv4 strings
     * first and IPv6 strings second. Any missing step gives null, while a Wi‑Fi network without
     * addresses gives two empty lists.
     */
    public Pair<List<String>, List<String>> getCurrentConnectWifiIpAddress() {
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null) {
            if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                if (connectivityManager.getActiveNetwork() != null) {
                    LinkProperties linkProperties = connectivityManager.getLinkProperties(connectivityManager.getActiveNetwork());
                    if (linkProperties != null) {
                        List<String> ipv4List = new ArrayList<>();
                        List<String> ipv6List = new ArrayList<>();
                        for (LinkAddress linkAddress : linkProperties.getLinkAddresses()) {
                            InetAddress inetAddress = linkAddress.getAddress();
                            if (inetAddress instanceof Inet4Address) {
                                ipv4List.add(inetAddress.getHostAddress());
                            } else if (inetAddress instanceof Inet6Address) {
                                ipv6List.add(inetAddress.getHostAddress());
                            }
                        }
                        return new Pair<>(ipv4List, ipv6List);
                    } else {
                        Log.i(TAG, "getCurrentNetworkIpAddress: 获取 LinkProperties 为null");
                    }
                } else {
                    Log.i(TAG, "getCurrentNetworkIpAddress: 获取 ActiveNetwork 为null");
                }
            } else {
                Log.i(TAG, "getCurrentConnectWifiIpAddress: 当前设备网络的连接模式不为WIFI 模式 ｜ " + activeNetworkInfo.getType());
            }
        } else {
            Log.i(TAG, "getCurrentConnectWifiIpAddress: 获取 ActiveNetworkInfo 为 null");
        }
        return null;
    }

    /**
     * Turns the pair into one text line; null becomes a fixed marker, and empty lists print as [].
     */
    public String parseCurrentConnectWifiIpAddressResultToString(Pair<List<String>, List<String>> ipAddressResult) {
        String expandContent;
        if (ipAddressResult != null) {

            List<String> ipv4List = ipAddressResult.first;
            List<String> ipv6List = ipAddressResult.second;
            expandContent = "ipv4地址 = " + ipv4List + " | ipv6地址 = " + ipv6List;
        } else {
            expandContent = "ip信息为null";
        }
        return expandContent;
    }

    /**
     * 返回WIFI连接过程缓存日志信息
     */
    public String getWiFiConnectLog() {
        // Returns the timestamped lines buffered during the latest connectSSID run, since each run
        // clears the buffer at its start.
        return logSb != null ? logSb.toString() : "【暂无WiFi连接日志】";
    }


    /**
     * The failure reason is added only on failure; the closing banner pairs with the opening
     * banner written by connectSSID.
     */
    private void recordConnectWifiResultLog(boolean result, String resultContent) {
        printLogAndSave("WIFI连接(" + ssid + ")流程 执行 " + (result ? "【成功】" : "【失败】｜ 失败原因 = " + resultContent));
        printLogAndSave("-------------------- 启动WIFI连接(" + ssid + ")流程-结束 --------------------");
    }

    /**
     * Registered once, in the constructor, without a handler, so onReceive runs on the main thread
     * and scan parsing never overlaps other events handled here.
     */
    private BroadcastReceiver wifiConnectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                // Every detailed state name is posted to the bus, not only connect and disconnect.
                RxBus.getInstance().post(networkInfo.getDetailedState().name());
                // Any state other than CONNECTED clears the flag, so a later disconnect or
                // transitional state can undo a success before the worker's next tick.
                isConnectOver = networkInfo.getDetailedState() == NetworkInfo.DetailedState.CONNECTED;

                printLogAndSave("WIFI连接-状态广播：onReceive: 接收到 WIFI广播 -> NETWORK_STATE_CHANGED_ACTION 广播事件，netWorkInfo 当前状态 = "
                        + networkInfo.getDetailedState().name() + " ｜ 此时isConnectOver = " + isConnectOver);

                // disconnect() fires on every DISCONNECTED broadcast, whether or not a run is
                // active.
                if (networkInfo.getDetailedState() == NetworkInfo.DetailedState.DISCONNECTED) {
                    if (wifiCallBack != null) {
                        wifiCallBack.disconnect();
                    }
                }
            } else if (intent.getAction().equals(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)) {
                // 123 is the default returned when the extra is absent, so it marks a plain state
                // change rather than an error.
                int supl_error = intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, 123);
                if (supl_error != 123) { // 携带参数的 连接WIFI错误事件
                    printLogAndSave("WIFI连接-状态广播：onReceive: 接收到 WIFI广播 -> SUPPLICANT_STATE_CHANGED_ACTION 广播事件，连接WIFI错误事件携带参数 = " + supl_error);
                } else { // 不携带参数的连接WIFI 事件广播
                    Log.i(TAG, "WIFI连接-状态广播：onReceive: 接收到 WIFI广播 -> SUPPLICANT_STATE_CHANGED_ACTION 广播事件");
                }
                //密码输入错误
                if (supl_error == WifiManager.ERROR_AUTHENTICATING) {
                    printLogAndSave("WIFI连接-状态广播：onReceive: 接收到 WIFI广播 -> SUPPLICANT_STATE_CHANGED_ACTION 广播事件，所连接的WIFI 密码输入错误或认证失败");
                    // On the new API the error is only recorded in isAuthError; on older APIs
                    // authError() is reported only while a run with a target SSID is active.
                    if (isNewWifiApi()) {
                        isAuthError = true;
                    } else {
                        if (TextUtils.isEmpty(ssid) || !isConnecting) {
                            return;
                        }
                        if (wifiCallBack != null) {
                            wifiCallBack.authError();
                        }
                    }
                }
            } else if (intent.getAction().equals(NsdManager.ACTION_NSD_STATE_CHANGED)) {
                try {
                    int type = intent.getIntExtra(NsdManager.EXTRA_NSD_STATE, 0);
                    Log.d(TAG, "onReceive: 接收到 WIFI广播 -> ACTION_NSD_STATE_CHANGED 广播事件,结果 = " + type);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (intent.getAction().equals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)) {  // WIFI扫描已获取到扫描结果
                printLogAndSave("WIFI连接-状态广播：onReceive: 接收到 WIFI广播 -> SCAN_RESULTS_AVAILABLE_ACTION 广播事件，WIFI扫描结果可取 ｜ 当前即将连接 ssid = " + ssid + " | isConnecting = " + isConnecting);

                // Scan results are ignored outside a run, so scans started elsewhere never start a
                // connection.
                if (TextUtils.isEmpty(ssid) || !isConnecting) {
                    Log.i(TAG, "onReceive: 此时 不处于配网流程，不执行 SSID 搜索结果解析 流程--- ");
                    return;
                }

                parseSsidResult();
            }
        }
    };


    /**
     * WIFI 连接状态回调
     */
    public interface WifiChangeCallBack {
        /**
         * Called from the connect worker thread, the specifier callback or the suggestion
         * receiver, so it can run on any of these threads.
         */
        void connected();

        /**
         * Called for a search failure, the attempt limit, a timeout, or a rejected suggestion.
         */
        void connectError();

        /**
         * Sent only on the old API, from the main-thread receiver, while a run is active.
         */
        void authError();

        /**
         * Sent for each DISCONNECTED broadcast and from the specifier callback's onLost.
         */
        void disconnect();
    }

    /**
     * Always logs to logcat, and adds a timestamped line to the buffer only while connectSSID
     * runs. StringBuffer synchronizes the appends, which come from several threads.
     */
    private void printLogAndSave(String content) {
        Log.i(TAG, content);
        if (isNeedRecordLogToSb) {
            logSb.append(TimeUtils.getNowString() + " ").append(content).append("\n");
        }
    }

    /**
     * The new path applies only when the device runs Android 11 or later and the app targets
     * Android 9 or later; otherwise the saved-configuration path is used.
     */
    public static boolean isNewWifiApi() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                && Utils.getApp().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.P;
    }

    /**
     * Returns the same value as isNewWifiApi.
     */
    public static boolean isNeedUserConnectWifi() {
        boolean result = false;
        if (isNewWifiApi()) {
            result = true;
        }
        return result;
    }

    /**
     * Receives the outcome of the request made in startConnectWiFiNetworkSpecifier; its flags feed
     * the worker loop in connectSSID.
     */
    class WifiSpecifierNetworkCallBack extends ConnectivityManager.NetworkCallback {

        @Override
        public void onAvailable(@NonNull Network network) {
            super.onAvailable(network);
            printLogAndSave("WifiSpecifierNetworkCallBack -> onAvailable: 接收到 onAvailable() 回调事件，networkId = " + network);
            // Binding routes the process's sockets through the granted network. Only a successful
            // bind marks the run successful; otherwise nothing is flagged and the worker waits for
            // another outcome.
            boolean b = connectivityManager.bindProcessToNetwork(network);
            if (b) {
                printLogAndSave("WIFI等对等连接-事件回调：WifiSpecifierNetworkCallBack -> onAvailable: 绑定网络network(" + network + ") 【成功】");
                isConnectWifiSpecifierDoOnAvailable = true;

                if (wifiCallBack != null) {
                    wifiCallBack.connected();
                }
                // Runs after the bind, so the interface lookup sees the network that was just
                // granted.
                setCurrentBindNetWork();

            } else {
                printLogAndSave("WIFI等对等连接-事件回调：WifiSpecifierNetworkCallBack -> onAvailable: 绑定网络network(" + network + ") 【失败】");

            }
        }


        /**
         *  网络断开或不可用时回调
         */
        @Override
        public void onLost(Network network) {
            super.onLost(network);
            printLogAndSave("WIFI等对等连接-事件回调：WifiSpecifierNetworkCallBack -> onLost: 接收到 onLost() 回调事件，networkId = " + network);

            // Unbinds so traffic returns to the default network; disconnect() fires even when no
            // run is active.
            boolean b = connectivityManager.bindProcessToNetwork(null);
            printLogAndSave("WIFI等对等连接-事件回调：WifiSpecifierNetworkCallBack -> onLost: 解绑网络network(" + network + ") 结果 = " + b);

            if (wifiCallBack != null) {
                wifiCallBack.disconnect();
            }
        }

        @Override
        public void onUnavailable() {
            super.onUnavailable();
            printLogAndSave("WIFI等对等连接-事件回调：WifiSpecifierNetworkCallBack -> onUnavailable: 接收到 onUnavailable() 回调事件");

            // Set once the request is not satisfied, for example on timeout; the worker exits on
            // its next tick.
            isConnectWifiSpecifierDoOnUnavailable = true;
        }
    }

}
