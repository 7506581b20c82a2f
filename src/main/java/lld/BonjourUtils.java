/*
 * Tracks printers found on the local network by mDNS through JmDNS and by a separate SLP search,
 * and keeps the one bound printer, onLineDevice. String events from RxBus set the connection and
 * lifecycle flags in init(), and these decide whether start() or close() runs. Those two hand the
 * work to threads: releaseStart() creates one JmDNS per usable local address and registers
 * listeners, and releaseClose() tears them down. Each result becomes a PrintBonjour that
 * addServieToCache uses to refresh onLineDevice, store the entry in bonjourMap under its unique
 * name and notify callbacks. A monitor thread checks reachability every few seconds, drops
 * unreachable entries and asks for a rebuild, while onLineDevice is saved as JSON in SP and
 * restored by the constructor.
 */
package lld;

import android.content.Context;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Lifecycle;

import bean.DeviceStatusStatic;
import bean.NetDeviceBean;
import bean.PrintBonjour;
import bean.PrinterStatus;

import evsazo.BuryingPointHelper;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.example.model_common.GlobalSource;
import com.google.gson.Gson;
import com.zaltalor.baselib.utils.PtLogUtils;
import com.zaltalor.cloud.api.bean.UserInfo;
import com.zaltalor.cloud.persistent.ZaltalorCloudSPUtils;
import com.zaltalor.entity.eventbus.BusEvent;
import com.zaltalor.lldHttp.LLDHttpCloudApi;
import com.zaltalor.lldHttp.constant.ModelSeries;
import com.zaltalor.lldHttp.constant.PrinterCapabilityConstants;
import com.zaltalor.lldHttp.entity.base.LLDRequestResult;
import com.zaltalor.lldHttp.entity.device.UtilDeviceStatusResult;
import com.zaltalor.lldHttp.entity.devices.DeviceCapability;
import com.zaltalor.lldHttp.utils.PrinterCapabilityQueryUtil;

import db.PtDatabase;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.jmdns.JmDNS;
import javax.jmdns.NetworkTopologyDiscovery;
import javax.jmdns.ServiceEvent;
import javax.jmdns.ServiceInfo;
import javax.jmdns.ServiceListener;
import javax.jmdns.impl.JmDNSImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import lld.ping.PingPrinterUtils;

import log.PrintLogCat;

import model.PrinterBindManager;

import org.greenrobot.eventbus.EventBus;

import ixteMex.common.CommonFunction;
import ixteMex.params.GlobalParams;
import ixteMex.printUtils.PrintUtils;
import ixteMex.subscriber.SimpleSubscriber;
import ixteMex.wifi.WifiPresenter;

import utils.BuglyUtils;
import utils.CommonApp;
import utils.RxBus;

/**
 * 局域网连接 & 直连 & P2P连接 ---> Bonjour 公用类
 */
public class BonjourUtils {
    private static final String TAG = "BonjourUtils";

    /**
     * SP key for the IP connect mode. The constructor reads it as an int, defaulting to
     * IP_CONNECT_MODE_MIX, and the value is handed to refreshPrintIpConfigByIpConnectMode whenever
     * IP slots change.
     */
    public static final String PRINTER_IP_CONNECT_MODE = "PRINTER_IP_CONNECT_MODE";
    public static final int IP_CONNECT_MODE_MIX = 0;
    public static final int IP_CONNECT_MODE_ONLY_IPV4 = 1;
    public static final int IP_CONNECT_MODE_ONLY_IPV6 = 2;

    /**
     * Search-source tags passed to addServieToCache and on to BonjourCallBack.onServiceFound.
     * getSearchTypeName labels only 1 and 2; any other value, 0 included, is shown as unknown.
     */
    public static final int SEARCH_TYPE_ON_CHANGE = 0;
    public static final int SEARCH_TYPE_MDNS = 1;
    public static final int SEARCH_TYPE_SLP = 2;

    /**
     * Runs once, when the holder class is first loaded. Field initializers run before this body,
     * so the printIpConnectMode default declared further down is overwritten here by the SP value.
     * If no saved device JSON exists, setOnLineDeviceValue(null) still runs, which resets the
     * saved SN, PID and service name and starts the capability fetch logic.
     */
    private BonjourUtils() {
        SPUtils spUtils = SPUtils.getInstance();
        printIpConnectMode = spUtils.getInt(PRINTER_IP_CONNECT_MODE, IP_CONNECT_MODE_MIX);
        Log.i(TAG, "BonjourUtils: 当前APP的 打印机IP连接模式 = " + getPrintIpConnectModeTypeName(printIpConnectMode));

        // pingPrinterUtils is final, so it must be assigned before the early return below;
        // otherwise it would be left unassigned on that path.
        pingPrinterUtils = new PingPrinterUtils(TAG);
        String info = spUtils.getString(BONJOUR_INFO);
        if (TextUtils.isEmpty(info)) {
            setOnLineDeviceValue(null);
            return;
        }
        try {
            Log.w(TAG, "初始化 BonjourUtils，从SP中读取到的 当前绑定设备信息 = :" + info);
            PrintBonjour bonjour = new Gson().fromJson(info, PrintBonjour.class);
            // Nothing has been found on the network yet, so the restored device starts as lost
            // with a failed ping state until a search result marks it online.
            bonjour.setPrinterStatus(PrinterStatus.PRINTER_LOST); //默认设置为打印机不在线
            bonjour.setPingStatus(PrintBonjour.PING_RESULT_TYPE_ALL_FAILURE); // 默认 ping 状态为 0
            // A stored record with neither IPv4 nor IPv6 set but a non-empty printIp gets that
            // address moved into the matching slot. checkIpIsIpV6 picks the slot, so the IP config
            // rebuilt next has an address to use.
            if (TextUtils.isEmpty(bonjour.getPrintIpForIpV4()) && TextUtils.isEmpty(bonjour.getPrintIpForIpV6())) {
                if (!TextUtils.isEmpty(bonjour.getPrintIp())) {
                    boolean bonjourIsIPV6 = PrintBonjour.checkIpIsIpV6(bonjour.getPrintIp());
                    Log.i(TAG,"BonjourUtils: 当前 SP 中 Bonjour的 printIp("+bonjour.getPrintIp()+") 是否为 IPV6 IP = " + bonjourIsIPV6);
                    if(bonjourIsIPV6) {
                        bonjour.setPrintIpForIpV6(bonjour.getPrintIp());
                    } else {
                        bonjour.setPrintIpForIpV4(bonjour.getPrintIp());
                    }
                } else {
                    Log.i(TAG,"BonjourUtils: 当前 SP 中 Bonjour的 printIp 为null，无法 满足 setOnlineDevice() 条件");
                }
            } else {
                Log.i(TAG,"BonjourUtils: 当前 SP 中 Bonjour的 IPV4 或者 IPV6 有一个不为null，满足 refreshPrintIpConfigByIpConnectMode() 条件");
            }
            //根据配置项重组 打印机IP，生成新的 ipConfig对象 赋值给 PrintBonjour 的 PrinterIpConfig 属性
            bonjour.refreshPrintIpConfigByIpConnectMode(printIpConnectMode);
            // Goes through the full setOnLineDevice path, so the record is saved back to SP and
            // the capability lookup runs. This happens even when no IP slot could be filled.
            setOnLineDevice(bonjour);
        } catch (Exception e) {
            setOnLineDeviceValue(null);
            e.printStackTrace();
        }
    }

    // 打印机IP连接模式，默认值为 0(ipv4优先，ipv6次选)
    private int printIpConnectMode = IP_CONNECT_MODE_MIX;

    /**
     * Event strings compared in init(). They are plain statics, not constants, and senders must
     * post exactly these values.
     */
    public static String STOP_PRINTER_DISCOVERY = "stopPrinterDiscovery";
    public static String START_PRINTER_DISCOVERY = "startPrinterDiscovery";
    /**
     * SP key holding the bound device as Gson JSON. clearDevice writes an empty string, which the
     * constructor treats as no device.
     */
    public static final String BONJOUR_INFO = "BonjourData";
    public static final String BONJOUR = "Bonjour";
    /**
     * Posted on EventBus as a bare string whenever the bound device's PID or SN is filled in from
     * a search result.
     */
    public static final String BONJOUR_UPDATE_PID = "bonjour_pid_updated";

    /**
     * Key is the service type joined with jmDNS.hashCode(). releaseClose rebuilds the same key to
     * find the listener to remove, so the two must be built the same way.
     */
    private Map<String, ServiceListener> serviceListener = new ConcurrentHashMap<>();
    /**
     * Maps each listener to the interface name read when it was registered. Listeners look
     * themselves up with get(this). A failed lookup stores "empty", which does not contain "p2p",
     * so getCurConnectModel then decides by IP alone.
     */
    private Map<ServiceListener, String> connectModelMap = new ConcurrentHashMap<>();
    /**
     * Callback mapped to its registration time in milliseconds. The timer in addCallBack uses it
     * to expire callbacks after 120 seconds.
     */
    private Map<BonjourCallBack, Long> callBackMap = new ConcurrentHashMap<>();

    /**
     * Acquired in releaseStart and released in releaseClose. It is not reference counted, so one
     * release frees it however many times it was acquired.
     */
    private WifiManager.MulticastLock multicastLock;

    /**
     * Current search results keyed by printer unique name. It is cleared on Wi-Fi or P2P
     * disconnect events, in releaseClose when isClear is set, and by single removals for
     * unreachable printers.
     */
    private Map<String, PrintBonjour> bonjourMap = new ConcurrentHashMap<>();

    /**
     * Each JmDNS instance registers a listener for all three types, and the monitor loop re-runs
     * the resolver for each of them.
     */
    private final String[] bonjourType = {
            "_ipps._tcp.local.",
            "_printer._tcp.local.",
            "_pdl-datastream._tcp.local."
    };

    /**
     * Guards the JmDNS list, needRestart and connectModelMap changes made by releaseStart,
     * releaseClose, the JmDNS error delegates and the monitor thread.
     */
    private final Object lock = new Object();

    /**
     * isOpen is the requested state, and isWorking is true while a worker thread runs start or
     * close work; start, close and restart spawn a thread only when isWorking is false. isStart
     * follows the app lifecycle, isConnect Wi-Fi, isP2pConnect and isHotspotConnect the interface
     * scan, and isAlreadySetCapability whether the bound device's capability has been loaded.
     */
    private volatile boolean isWorking = false;
    private volatile boolean isOpen = false;
    private volatile boolean isStart = true;
    private volatile boolean isConnect = false;
    private volatile boolean isP2pConnect = false;
    private volatile boolean isAlreadySetCapability = false;
    private volatile boolean isHotspotConnect = false;

    /**
     * Set by disconnect events. Listeners drop results while it is set, the monitor thread exits
     * when it sees it, and releaseClose empties bonjourMap and resets it.
     */
    public volatile boolean isClear = false;
    public volatile boolean isRxBusEventIgnored = false;//标记忽略rxbus接收结果，配网中将为true

    /**
     * Shared by all callbacks. It is created by the first addCallBack and cancelled once
     * callBackMap is empty.
     */
    private Timer timer;

    /**
     * Together with isStart, this keeps the search running while the app is stopped, as long as
     * the add-printer page is open.
     */
    private boolean isStartPrinterDiscovery = false;//区别，false为后台发现，true为添加打印机发发现

    /**
     * Lazy holder: the JVM initialises SingletonClassInstance, and so runs the constructor, only
     * on the first call here.
     */
    public static BonjourUtils getInstance() {
        return SingletonClassInstance.instance;
    }

    private static class SingletonClassInstance {
        private static final BonjourUtils instance = new BonjourUtils();
    }

    public boolean isP2pConnect(){
        return isP2pConnect;
    }

    /**
     * Each string event updates flags and then decides the search state. Search runs when Wi-Fi or
     * P2P is connected and either the app is started or the add-printer page is open; otherwise
     * close() runs. Example: ON_STOP arrives while the add page is open, so isStart becomes false
     * but isStartPrinterDiscovery is true, and start() is called, which does nothing if the search
     * is already open.
     */
    public void init() {

        RxBus.getInstance().register(String.class).subscribe(new SimpleSubscriber<String>() {
            @Override
            public void onNext(String event) {
                PrintLogCat.w(TAG, "接收结果2222：" + event);
                // 当前为配网中，直接忽略其他多余操作
                if(isRxBusEventIgnored){
                    Log.w(TAG, "配网中");
                    return;
                }

                // 进入添加打印机页面
                if (START_PRINTER_DISCOVERY.equals(event)) {
                    isStartPrinterDiscovery = true;
                }
                // 添加打印机页面退出
                if (STOP_PRINTER_DISCOVERY.equals(event)) {
                    isStartPrinterDiscovery = false;
                }

                // A P2P disconnect and a Wi-Fi disconnect both clear the cached results and set
                // isClear, so results still arriving are ignored and the next releaseClose stops
                // the monitor thread.
                if ("android.net.wifi.p2p.CONNECTION_STATE_CHANGEfalse".equals(event)) {
                    bonjourMap.clear();
                    isClear = true;
                    isP2pConnect = false;
                }
                if ("android.net.wifi.p2p.CONNECTION_STATE_CHANGEtrue".equals(event)) {
                    isP2pConnect = true;
                }
                if (NetworkInfo.DetailedState.DISCONNECTED.name().equals(event)) {
                    bonjourMap.clear();
                    isClear = true;
                    isConnect = false;
                }
                // Lifecycle event names arrive as plain strings and only toggle isStart, which the
                // decision at the end of this handler reads.
                if (Lifecycle.Event.ON_STOP.name().equals(event)) {
                    isStart = false;
                }
                if (Lifecycle.Event.ON_START.name().equals(event)) {
                    isStart = true;
                }
                // On Wi-Fi connect the network request uses the bound device's connect model, or 0
                // when no device is bound.
                if (NetworkInfo.DetailedState.CONNECTED.name().equals(event)) {
                    isConnect = true;
                    int connectModel = onLineDevice == null ? 0 : onLineDevice.getConnectModel();
                    WifiPresenter.getInstance().requestNetwork(connectModel);
                }
                // This runs for every event, including unrelated strings. It is harmless to repeat
                // because start and close return at once when isOpen already matches.
                if ((isConnect || isP2pConnect) && (isStart || isStartPrinterDiscovery)) {
                    Log.w("BonjoutUtils_ceshi", "当前BSSID:" + WifiPresenter.getInstance().getWifiManager().getConnectionInfo().getBSSID());
                    BonjourUtils.this.start();
                } else {
                    BonjourUtils.this.close();
                }
            }
        });
    }

    /**
     * 开始搜索Bonjour
     */
    public void start() {
        // Acts only when closed. isOpen is set first. If a close worker is still running, no new
        // thread starts, because releaseClose checks isOpen at its end and calls releaseStart
        // itself.
        if (!isOpen) {
            isOpen = true;
            if (!isWorking) {
                isWorking = true;
                // Clearing isClear lets the listeners accept results again for this session.
                isClear = false;
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        releaseStart();
                    }
                }.start();
            }
            // 刷新连接状态，既连接打印机热点又处于P2P连接时不启动SLP
            refreshConnectModelByInter();
            if (!isHotspotConnect || !isP2pConnect) {
                SLPSearchUtils.getInstance().startSLPSearch();
            }
        }
    }

    public void restart() {
        // Only works when open and idle. releaseClose tears down every JmDNS, and because isOpen
        // is still true it ends by calling releaseStart, so the result is a full rebuild. The
        // monitor thread calls this after dropping unreachable printers.
        Log.w(TAG, "restart: isWorking = " + isWorking + ", isOpen = " + isOpen);
        if (!isWorking && isOpen) {
            isWorking = true;
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    releaseClose();
                }
            }.start();
        }
    }

    /**
     * 停止搜索，并释放资源
     */
    public void close() {
        // Mirrors start(): isOpen is cleared first and the teardown thread runs only if no worker
        // is active. A running releaseStart sees !isOpen at its end and calls releaseClose itself.
        // SLP stops at once either way.
        if (!isOpen) return;
        isOpen = false;
        if (!isWorking) {
            isWorking = true;
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    releaseClose();
                }
            }.start();
        }
        SLPSearchUtils.getInstance().stopSLPSearch();
    }

    /**
     * 添加打印机信息到 BonjourMap中
     * @param printBonjour : mDNS 或者 SLP 搜索到的打印机对象
     */
    public synchronized void addServieToCache(int searchType, final PrintBonjour printBonjour) {
        // Synchronized, so mDNS listener threads and SLP results are merged one at a time. The
        // flow is: reject invalid or blocked models, refresh onLineDevice, possibly auto-bind on a
        // printer hotspot, merge into bonjourMap, then notify callbacks with the incoming object.
        Log.i(TAG, "addServieToCache: 开始执行 ，本次 searchType = " +
                getSearchTypeName(searchType) + " | 搜索到的打印机为 = " + printBonjour.getPrintName()
        );
        // The status is set before validation, so even objects rejected below come out marked
        // online.
        printBonjour.setPrinterStatus(PrinterStatus.PRINTER_ONLINE);//在线

        // Results with an empty IP or name are dropped without any callback.
        if (TextUtils.isEmpty(printBonjour.getPrintIp()) || TextUtils.isEmpty(printBonjour.getPrintName())) {
            return;
        }

        ModelSeries currentModelSeries = ModelSeries.fromModelName(printBonjour.getPrintName());
        // 不支持的机型不添加
        if(!currentModelSeries.isSupportModelSeries()) {
            PrintLogCat.log(BONJOUR, "不支持的机型：" + printBonjour.getPrintOrginName());
            return;
        }

        String printerName = printBonjour.getPrintName();
        // 主线屏蔽机型列表（当前为空）
        List<String> stringList = new ArrayList<String>() {};
        if (stringList.contains(printerName)) {
            PrintLogCat.w(BONJOUR, "主线屏蔽机型，不执行添加流程：" + printBonjour.getPrintName());
            return;
        }

        // 屏蔽机型： 不添加，不调用 bonjour map的 put()
        if (ShieldDevice.isShieldDevice(printerName)) {
            PrintLogCat.w(BONJOUR, "主线屏蔽型号，搜索类型：" + searchType + "， 不执行添加流程：" + printerName);
            return;
        }

        // Logs only the first time a key is seen. doUpdateOnlineDeviceInfo runs next, before the
        // map merge, so the bound device is refreshed even for printers already cached.
        if (!bonjourMap.containsKey(printBonjour.getPrinterUniqueName())) {
            PrintLogCat.log(BONJOUR, "添加数据：" + new Gson().toJson(printBonjour).replace(".", "-"));
        }

        //更新 onlineDevice信息
        doUpdateOnlineDeviceInfo(searchType, printBonjour);

        // 当前分支条件：(手机) 当前连接处于打印机AP热点中 的情况
        boolean currentNetWorkBindIsPrintAP = PrintUtils.isPrintSsid(WifiPresenter.getInstance().getSSID());
        // Auto-binding applies only while the phone's SSID passes isPrintSsid. With a device
        // bound, a change is needed when its saved SSID differs from the current one or its IP is
        // not the fixed direct address. Example: same SSID but a LAN address gives isChange true.
        // With no device bound, a change is always needed.
        Log.i(TAG, "addServieToCache: 当前手机所连接WIFI 是否为 Acme打印机的AP = "+currentNetWorkBindIsPrintAP + " | hasSetDirectPrinter = " + hasSetDirectPrinter);
        boolean isChange = false;
        boolean isAddSearchPrintBonjourToMap = false; // 本次是否将 搜索到的新 打印机 Bonjour 添加到 bonjourMap中
        if (currentNetWorkBindIsPrintAP) {
            if (isHasDevice()) {
                hasSetDirectPrinter = onLineDevice.getPrintSsid().equals(WifiPresenter.getInstance().getSSID());
                isChange = !hasSetDirectPrinter || !onLineDevice.getPrintIp().equals("192.168.223.1");
                Log.i(TAG, "addServieToCache: 当前APP【已有】打印机，hasSetDirectPrinter = "+hasSetDirectPrinter + " | isChangeOnLineDevice = " + isChange );

            } else {
                Log.i(TAG, "addServieToCache: 当前APP没有【添加】打印机，检测到当前手机已连接至 打印机AP热点，直接将该打印机添加 isChangeOnLineDevice = true");
                isChange = true;
            }

            if (isChange) {
                PrintBonjour localBonjour = printBonjour;
                // Only a result with the fixed direct address and connect model 1 is auto-bound.
                // Saved print and scan settings are cleared, the device is bound, and it is
                // recorded in PrinterBindManager using the stored clone, not localBonjour. Then
                // the result and a hotspot event are posted on EventBus.
                if(localBonjour.getPrintIp().equals("192.168.223.1") && localBonjour.getConnectModel() == 1) {
                    //直连
                    removeDeviceSetting();
                    setOnLineDevice(localBonjour);
                    PrinterBindManager.INSTANCE.insertLanAndRemoteBindPrinter(getInstance().onLineDevice);
                    EventBus.getDefault().post(localBonjour);
                    EventBus.getDefault().post(new BusEvent<>("event_printer_connect_model_is_wlan_hotspot", true));
                    hasSetDirectPrinter = true;
                    Log.i(TAG, "addServieToCache: 自动添加打印机成功，此时 打印机为 = " + localBonjour.getPrintName());

                } else {
                    Log.i(TAG, "addServieToCache: 自动添加打印机失败，此时 打印机IP不为直连IP("+localBonjour.getPrintIp()+") 或 当前连接模式不为 直连模式("+localBonjour.getConnectModel()+")");

                }
            }
        }

        // Looks up by the unique name the listener generated. A hit decides between keeping the
        // cached entry and replacing it.
        PrintBonjour local = bonjourMap.get(printBonjour.getPrinterUniqueName());

        // The code takes an empty original name to mean the result came from SLP. The precedence
        // is: a new key is always stored, SLP never replaces a cached entry, and mDNS replaces it.
        boolean isSLPSearch = TextUtils.isEmpty(printBonjour.getPrintOrginName()); // true: SLP || false: mDNS

        if (local == null) {
            if(isSLPSearch) {
                Log.i(TAG, "addServieToCache: 本次添加的打印机Bonjour 不存在于Map中,并且搜索结果来源于 SLP，执行【添加】操作");
            } else {
                Log.i(TAG, "addServieToCache: 本次添加的打印机Bonjour 不存在于Map中,并且搜索结果来源于 mDNS，执行【添加】操作");
            }
            bonjourMap.put(printBonjour.getPrinterUniqueName(), printBonjour);
            isAddSearchPrintBonjourToMap = true;
        } else if(isSLPSearch){
            Log.i(TAG, "addServieToCache: 本次添加的打印机Bonjour 已存在于Map中，不执行【添加】操作");
        } else {
            Log.i(TAG, "addServieToCache: 本次添加的打印机Bonjour 已存在于Map中,但搜索结果来源于 mDNS，抛弃Map中缓存数据，执行【覆盖添加】操作");

            // Before the mDNS object replaces the cached one, any IPv4 or IPv6 it lacks is copied
            // from the cached entry, so the replacement does not lose an address family.
            checkNeedUpdateBonjourIp(local, printBonjour);

            Log.i(TAG, "addServieToCache: 执行【覆盖添加】操作前，进行IP检测矫正后 的 mDNS 数据 = "+printBonjour.toPrintSimpleString());

            bonjourMap.put(printBonjour.getPrinterUniqueName(), printBonjour);
            isAddSearchPrintBonjourToMap = true;
        }

        Log.i(TAG, "addServieToCache: ---------------------- 遍历 Map --------------------------------");
        Iterator<Map.Entry<String, PrintBonjour>> it = bonjourMap.entrySet().iterator();
        while (it.hasNext()) {

            Map.Entry<String, PrintBonjour> entry = it.next();
            Log.i(TAG, "addServieToCache: 当前 bonjourMap 存在的打印机  key = " + entry.getKey() + " | value = " + entry.getValue().toPrintSimpleString()
            );
        }

        // 视为相同打印机: mDNS 和 SLP 搜索结果 应该为一致
        if (!isAddSearchPrintBonjourToMap) {
            // Reached only in the SLP-hit branch, so local is non-null. The SLP result fills a
            // missing MAC and any empty IP slot on the cached mDNS entry without replacing it.
            if (!TextUtils.isEmpty(printBonjour.getMacAddress()) && TextUtils.isEmpty(local.getMacAddress())) {
                local.setMacAddress(printBonjour.getMacAddress());
            }

            checkNeedUpdateBonjourIp(printBonjour, local);
        }

        //回调搜索结果
        for (BonjourCallBack callBack : callBackMap.keySet()) {
            // Callbacks receive the incoming object even when it was not stored, for example an
            // SLP result for a printer already cached.
            callBack.onServiceFound(searchType, printBonjour);
        }
    }

    /**
     * 更新 OnlineDevice 信息，判断依据为 OnLineDevice == FoundPrintBonjour || == LocalPrintBonjour
     * 对比 FoundPrintBonjour 与 OnlineDevice 信息，判断 onlineDevice 是否需要更新
     * @param printBonjour: 通过 mDNS 或者 SLP 搜索到的打印机对象
     */
    private void doUpdateOnlineDeviceInfo(int searchType, PrintBonjour printBonjour) {
        // Refreshes the bound device from a search result. It can replace it outright (covered or
        // BLE-provisioned devices) or fill in missing or changed fields when the result is judged
        // to be the same printer. With no bound device it only logs.
        if (onLineDevice != null) {
            Log.i(TAG, "------------------------ doUpdateOnlineDeviceInfo: 【开始】更新流程执行 ------------------------");
            // Only P2P versus non-P2P is compared: modes 0, 1 and 3 all count as equal to each
            // other, and only mode 2 differs.
            boolean connectModelP2P_onLineDevice = onLineDevice.getConnectModel() == 2;
            boolean connectModelP2P_Bonjour = printBonjour.getConnectModel() == 2;
            Log.i(TAG, "doUpdateOnlineDeviceInfo: 本次更新的数据源由 "+getSearchTypeName(searchType)+"方式搜索出，bonjour = " + printBonjour.toPrintSimpleString());
            Log.i(TAG, "doUpdateOnlineDeviceInfo: 【更新前】onLineDevice = " + onLineDevice.toPrintSimpleString() +
                    "\n当前onlineDevice是否为P2P连接模式 = "+connectModelP2P_onLineDevice +
                    " | 搜索结果bonjour是否为P2P连接模式 = "+connectModelP2P_Bonjour
            );

            // For a covered device, a result with the same server name replaces the bound device.
            // In mode 1 the result must also be mode 1 and is posted on EventBus. Otherwise the
            // results must match on P2P or non-P2P. Later checks then read the replacement,
            // because setOnLineDevice assigns a new clone.
            if (onLineDevice.isCover()) {
                if (onLineDevice.getConnectModel() == 1) {
                    if (onLineDevice.getServerName().equals(printBonjour.getServerName())
                    ) {
                        if (printBonjour.getConnectModel() == 1) {
                            setOnLineDevice(printBonjour);
                            EventBus.getDefault().post(printBonjour);
                        }
                    }
                } else {
                    if (onLineDevice.getServerName().equals(printBonjour.getServerName())
                            && connectModelP2P_onLineDevice == connectModelP2P_Bonjour){
                        setOnLineDevice(printBonjour);
                    }
                }
            }
            //BLE配网的设备，Bonjour 找到后更新sn
            if (onLineDevice.isForiegnBLE) {
                // For a BLE-provisioned device the match is: found SN contains the stored SN, same
                // PID, and the same P2P or non-P2P status. The stored SN is then widened to the
                // full found SN, and the found object is saved to SP whether or not it replaced
                // the bound device.
                if (printBonjour.getPrinterSN().contains(onLineDevice.getPrinterSN())
                        && printBonjour.getPidpt().equals(onLineDevice.getPidpt())
                        && connectModelP2P_onLineDevice == connectModelP2P_Bonjour) {
                    onLineDevice.setPrinterSN(printBonjour.getPrinterSN());
                    Log.v("foriegnBLE","Bonjour找到设备");
                    Log.v("foriegnBLE","打印机名称："+printBonjour.getPrinterSN());
                    Log.v("foriegnBLE","打印机pid："+printBonjour.getPidpt());
                    Log.v("foriegnBLE","打印机IP："+printBonjour.getPrintIp());
                    if (!printBonjour.equals(onLineDevice)) {
                        Log.v("foriegnBLE","Bonjour找到IP");
                        printBonjour.setPrinterStatus(PrinterStatus.PRINTER_ONLINE);
                        setOnLineDevice(printBonjour);
                        EventBus.getDefault().post(printBonjour);
                    }
                    // After a replacement, onLineDevice is the clone of printBonjour, so the flag
                    // is set again on whichever object is now current.
                    onLineDevice.isForiegnBLE = true;
                    SPUtils.getInstance().put(BONJOUR_INFO, new Gson().toJson(printBonjour));
                }
            } else {
                //搜索到打印机相关信息 对比 当前
                boolean isPrintNameEqual = notNullEquals(printBonjour.getPrintName(), onLineDevice.getPrintName());
                boolean isConnectModelEqual = connectModelP2P_onLineDevice == connectModelP2P_Bonjour;
                boolean isServerNameEqual = notNullEquals(printBonjour.getServerName(), onLineDevice.getServerName());
                // notNullEquals gives false when either side is empty. Two empty IPv6 slots
                // therefore count as a mismatch, which only matters below when the found side is
                // non-empty.
                boolean isPrintIPEqual = notNullEquals(printBonjour.getPrintIp(), onLineDevice.getPrintIp());

                boolean isIP4Equal = notNullEquals(printBonjour.getPrintIpForIpV4(), onLineDevice.getPrintIpForIpV4());
                boolean isIP6Equal = notNullEquals(printBonjour.getPrintIpForIpV6(), onLineDevice.getPrintIpForIpV6());

                boolean isWxIDEqual = notNullEquals(printBonjour.getWxID(), onLineDevice.getWxID());
                boolean isSupModifySnmpEqual = notNullEquals(printBonjour.getSupModifySnmp(), onLineDevice.getSupModifySnmp());
                boolean isJBigFlagEqual = true; // 两者都为空时视为一致

                boolean isDeviceCapEqual = true; // 两者都为空时视为一致

                // deviceCap counts as different only when the values differ and at least one side
                // is non-empty. Example: found "" and bound null still match; found "x" and bound
                // "" do not. JBigFlag below uses the same rule.
                if (!notNullEquals(printBonjour.getDeviceCap(), onLineDevice.getDeviceCap())) {
                    if (!(printBonjour.getDeviceCap() == null || printBonjour.getDeviceCap().equals("")) ||
                            !(onLineDevice.getDeviceCap() == null || onLineDevice.getDeviceCap().equals(""))
                    ) {
                        isDeviceCapEqual = false;
                    } else {
                        Log.i(TAG, "doUpdateOnlineDeviceInfo: 当前onlineDevice 的 deviceCap = " + onLineDevice.getDeviceCap() + " | printBonjour 的 deviceCap = " + printBonjour.getDeviceCap() + " | 判定为 Match");
                    }
                }

                if (!notNullEquals(printBonjour.getJBigFlag(), onLineDevice.getJBigFlag())) {
                    if (!(printBonjour.getJBigFlag() == null || printBonjour.getJBigFlag().equals("")) ||
                            !(onLineDevice.getJBigFlag() == null || onLineDevice.getJBigFlag().equals(""))
                    ) {
                        isJBigFlagEqual = false;
                    }
                }

                // Same printer means the same name, the same P2P status and any one of printIp,
                // IPv4 or IPv6 matching, or else the same server name alone. Example: a printer
                // whose IP changed still matches by server name, but the same name with new IPs
                // and a different server name does not.
                boolean doUpdateByChinaPrinter =
                        ((isPrintNameEqual && isConnectModelEqual && (isPrintIPEqual || isIP4Equal || isIP6Equal)) || isServerNameEqual);

                Log.i(TAG, "doUpdateOnlineDeviceInfo: 最终是否执行【国内打印机】onLineDevice 更新流程【" + doUpdateByChinaPrinter
                        + "】 ｜ isPrintNameMatch = " + isPrintNameEqual
                        + " | isConnectModeMatch = " + isConnectModelEqual
                        + " | isServerNameMatch = " + isServerNameEqual
                        + "\n | isPrintIpMatch = " + isPrintIPEqual
                        + " | isIpV4Match = " + isIP4Equal
                        + " | isIpV6Match = " + isIP6Equal
                        + " | isDeviceCapMatch = " + isDeviceCapEqual
                        + " | isWxIDMatch = " + isWxIDEqual
                        + " | isJBigFlagMatch = " + isJBigFlagEqual
                );

                if (doUpdateByChinaPrinter) {

                    // For a series containing the fixed model string and with no SN yet, the SN is
                    // taken from the cached static status, but only if a server name is present.
                    if(TextUtils.isEmpty(onLineDevice.getPrinterSN())
                            && onLineDevice.getPrintSeriesName().contains("P3370DN")
                    ) {
                        DeviceStatusStatic deviceStatusStatic = onLineDevice.getStatusStatic();
                        if (deviceStatusStatic != null) {
                            if (!TextUtils.isEmpty(onLineDevice.getServerName())) {
                                String sn = deviceStatusStatic.getSerialNumber();
                                onLineDevice.setPrinterSN(sn);
                                EventBus.getDefault().post(BONJOUR_UPDATE_PID);
                            }
                        }
                    }

                    //设备管理
                    boolean isChange = false;
                    // When either PID or SN is missing on the bound device and present in the
                    // result, both are copied together and a PID-update event is posted.
                    if ((TextUtils.isEmpty(onLineDevice.getPidpt()) && !TextUtils.isEmpty(printBonjour.getPidpt()))
                            || (TextUtils.isEmpty(onLineDevice.getPrinterSN()) && !TextUtils.isEmpty(printBonjour.getPrinterSN()))) {
                        onLineDevice.setPidpt(printBonjour.getPidpt());
                        onLineDevice.setPrinterSN(printBonjour.getPrinterSN());
                        EventBus.getDefault().post(BONJOUR_UPDATE_PID);
                        isChange = true;
                    }

                    // 区分 SLP搜索还是mDNS搜索：SLP搜索 printBonjour.getPrintOrginName，类型出来是null || mDNS搜索，printBonjour.getPrintOrginName 不为null
                    if (TextUtils.isEmpty(onLineDevice.getPrintOrginName()) || TextUtils.isEmpty(onLineDevice.getServerName())) {
                        // Identity fields are copied when the bound device lacks an original name
                        // or server name. The connect model is kept when it is 4, and the unique
                        // name is regenerated after the fields change.
                        onLineDevice.setPrintOrginName(printBonjour.getPrintOrginName());
                        onLineDevice.setServerName(printBonjour.getServerName());
                        onLineDevice.setPrintSeriesName(printBonjour.getPrintSeriesName());
                        onLineDevice.setJBigFlag(printBonjour.getJBigFlag());

                        if (onLineDevice.getConnectModel() != 4) {
                            onLineDevice.setConnectModel(printBonjour.getConnectModel());
                        }

                        onLineDevice.genPrinterUniqueName();
                        isChange = true;
                    }
                    // A mode-1 device takes the result's SSID only if its own SSID fails
                    // isPrintSsid and the result's passes.
                    if (onLineDevice.getConnectModel() == 1) {
                        if (!PrintUtils.isPrintSsid(onLineDevice.getPrintSsid()) && PrintUtils.isPrintSsid(printBonjour.getPrintSsid())) {
                            onLineDevice.setPrintSsid(printBonjour.getPrintSsid());
                            isChange = true;
                        }
                    }

                    // A found address replaces a stored one only when it is non-empty and
                    // different, so an empty found IP never clears a saved slot. Any replacement
                    // marks the IP config for rebuilding.
                    boolean needRefresh = false; //标记是否需要更新 IP配置对象 PrinterIpConfig
                    if (!isIP4Equal && !TextUtils.isEmpty(printBonjour.getPrintIpForIpV4())) {
                        onLineDevice.setPrintIpForIpV4(printBonjour.getPrintIpForIpV4());
                        needRefresh = true;
                    }
                    if (!isIP6Equal && !TextUtils.isEmpty(printBonjour.getPrintIpForIpV6())) {
                        onLineDevice.setPrintIpForIpV6(printBonjour.getPrintIpForIpV6());
                        needRefresh = true;
                    }

                    // A new deviceCap also recomputes the net-print support flag from that cap and
                    // the result's name.
                    if (!isDeviceCapEqual && !TextUtils.isEmpty(printBonjour.getDeviceCap())) {
                        onLineDevice.setDeviceCap(printBonjour.getDeviceCap());
                        // 扫描分享-同局域网下 到 打开同网下
                        {
                            String printName = printBonjour.getPrintName();
                            String deviceCap = printBonjour.getDeviceCap();
                            onLineDevice.setSupportNetPrint(isSupportedNetPrint(deviceCap, printName));
                        }

                        needRefresh = true;
                    }

                    if (!isWxIDEqual && !TextUtils.isEmpty(printBonjour.getWxID())) {
                        onLineDevice.setWxID(printBonjour.getWxID());
                        onLineDevice.setWxVersion(printBonjour.getWxVersion());
                        needRefresh = true;
                    }

                    if(!isSupModifySnmpEqual && !TextUtils.isEmpty(printBonjour.getSupModifySnmp())) {
                        onLineDevice.setSupModifySnmp(printBonjour.getSupModifySnmp());
                        needRefresh = true;
                    }

                    // JBigFlag is updated without setting needRefresh, so it does not trigger an
                    // IP config rebuild.
                    if(!isJBigFlagEqual && !TextUtils.isEmpty(printBonjour.getJBigFlag())) {
                        onLineDevice.setJBigFlag(printBonjour.getJBigFlag());
                    }

                    Log.i(TAG, "doUpdateOnlineDeviceInfo: onLineDevice 更新流程 执行完毕，本次是否需要更新LLD层信息 = " + needRefresh + " | 是否需要更新SP缓存 = " + isChange);
                    // The IP config is rebuilt once, after all field updates, using the current
                    // connect mode.
                    if (needRefresh) {
                        //根据配置项重组 打印机IP，生成新的 ipConfig对象 赋值给 PrintBonjour 的 PrinterIpConfig 属性
                        onLineDevice.refreshPrintIpConfigByIpConnectMode(printIpConnectMode);
                    }
                    if (needRefresh || isChange) {
                        Log.i(TAG, "doUpdateOnlineDeviceInfo: 【更新后】onLineDevice = " + onLineDevice.toPrintSimpleString());
                    }
                }
            }
            Log.i(TAG, "------------------------ doUpdateOnlineDeviceInfo: 【完成】更新流程执行 ------------------------");
        } else {
            Log.i(TAG, "doUpdateOnlineDeviceInfo: 当前APP未绑定设备(onlineDevice = null)，【不执行】更新流程");
        }
    }

    /**
     * 根据搜索源打印机Bonjour打印机信息，判断是否更新目标Bonjour打印机下打印机IP地址
     * @param fromBonjour : 数据源：一般为 本次通过 mDNS 或者 SLP 搜索到的打印机对象
     * @param toBonjour：本地打印机Bonjour 对象，为 {@param fromBonjour} 的更新目标
     */
    private void checkNeedUpdateBonjourIp(PrintBonjour fromBonjour, PrintBonjour toBonjour) {
        // Copies an address family only into an empty slot of the target and never overwrites. The
        // target's IP config is rebuilt even when nothing was copied.
        if (!TextUtils.isEmpty(fromBonjour.getPrintIpForIpV4()) && TextUtils.isEmpty(toBonjour.getPrintIpForIpV4())) {
            toBonjour.setPrintIpForIpV4(fromBonjour.getPrintIpForIpV4());
        }
        if (!TextUtils.isEmpty(fromBonjour.getPrintIpForIpV6()) && TextUtils.isEmpty(toBonjour.getPrintIpForIpV6())) {
            toBonjour.setPrintIpForIpV6(fromBonjour.getPrintIpForIpV6());
        }

        //根据配置项重组 打印机IP，生成新的 ipConfig对象 赋值给 PrintBonjour 的 PrinterIpConfig 属性
        toBonjour.refreshPrintIpConfigByIpConnectMode(printIpConnectMode);
    }

    ////////////////////////////////////////////////////////////////////////////////
    private final Object _oLock = new Object();
    /**
     * The monitor thread, non-null while it runs. It sets this back to null when it exits so that
     * a later releaseStart creates a new one.
     */
    private Thread _otimer;
    /**
     * Synchronized list: single calls lock internally, but iteration must hold its monitor, which
     * is why every loop over it sits in synchronized(jmDNSList).
     */
    private final List<JmDNS> jmDNSList = Collections.synchronizedList(new ArrayList<JmDNS>());

    /**
     * Only read in the monitor loop. While it stays 0, the 8000 ms test there passes on every
     * pass.
     */
    private long lastRenewTime = 0;
    /**
     * Addresses whose JmDNS reported an unrecoverable IO error. The monitor thread recreates an
     * instance for each one and then empties the list.
     */
    private List<InetAddress> needRestart = new ArrayList<>();

    /**
     * Runs on a worker thread while holding lock. After the locked block it either tears down, if
     * close was requested meanwhile, or registers listeners on every instance that was created.
     */
    private void releaseStart() {
        synchronized (lock) {
            try {
                WifiManager wifi = (WifiManager) Utils.getApp().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                // Wi-Fi drops multicast frames unless a multicast lock is held. Because counting
                // is off, one release in releaseClose undoes any number of acquires.
                multicastLock = wifi.createMulticastLock(this.getClass().getSimpleName());
                multicastLock.setReferenceCounted(false);
                multicastLock.acquire();

                //绑定所有网卡mDNS
                InetAddress[] inets;
                // Enumerates the addresses JmDNS considers usable. If that fails, it falls back to
                // the single Wi-Fi IP reported by WifiPresenter.
                try {
                    inets = NetworkTopologyDiscovery.Factory.getInstance().getInetAddresses();
                } catch (Exception e) {
                    e.printStackTrace();
                    inets = new InetAddress[]{InetAddress.getByName(WifiPresenter.getInstance().getIPAddress())};
                }
                for (InetAddress address : inets) {
                    NetworkInterface ni;
                    String name;
                    // On dual Wi-Fi phones, addresses on wlan0 or wlan1 are skipped unless that
                    // interface is the bound one. An address with no NetworkInterface is only
                    // logged and still used.
                    if ((ni = NetworkInterface.getByInetAddress(address)) != null) {
                        name = ni.getName();
                        if (!WifiPresenter.getInstance().isCurrentBindNetworkWlan0 &&
                                name.equals(WifiPresenter.sDefaultWifiInterfaceName)) {
                            PrintLogCat.log(BONJOUR, "当前未绑定网卡-wlan0(部分手机双Wi-Fi),不发送查询.");
                            continue;
                        } else if (!WifiPresenter.getInstance().isCurrentBindNetworkWlan1 &&
                                name.equals(WifiPresenter.sSecondWifiInterfaceName)) {
                            PrintLogCat.log(BONJOUR, "当前未绑定网卡-wlan1(部分手机双Wi-Fi),不发送查询.");
                            continue;
                        }
                    } else {
                        PrintLogCat.log(BONJOUR,
                                "当前遍历到的ip信息 = "+address +
                                " 获取其 NetworkInterface 实例对象为null，可能为手机关闭了APP的联网控制功能"

                        );
                    }

                    PrintLogCat.log(BONJOUR, "重启JMDNS-" + address.getHostAddress() + "___" + address.getAddress().length);
                    // Link-local and multicast link-local addresses are skipped, so an IPv6 fe80::
                    // address gets no JmDNS instance.
                    if (address.isLinkLocalAddress() || address.isMCLinkLocal()) continue;
                    JmDNS dns = JmDNS.create(address);
                    // On an unrecoverable error the address is queued in needRestart and the
                    // instance removed from the list. The monitor thread recreates it on its next
                    // pass.
                    dns.setDelegate(new JmDNS.Delegate() {
                        @Override
                        public void cannotRecoverFromIOError(JmDNS dns, Collection<ServiceInfo> serviceInfos) {
                            synchronized (lock) {
                                try {
                                    Log.w("Bonjour_ceshi", "cannotRecoverFromIOError" + dns.getInetAddress().getHostAddress());
                                    needRestart.add(dns.getInetAddress());
                                } catch (IOException e) {
                                    Log.w("Bonjour_ceshi", "cannotRecoverFromIOError");
                                }
                                jmDNSList.remove(dns);
                                Log.w("Bonjour_ceshi", "jmDNSList.size()" + jmDNSList.size());
                            }
                        }
                    });
                    jmDNSList.add(dns);
                }
                // Each pass, under _oLock, does these steps in order: check reachability, exit if
                // isClear, restart if entries were dropped, wait up to 5 s, recreate failed
                // instances, then re-resolve every service type on every instance.
                if (_otimer == null) {
                    _otimer = new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            while (true) {
                                synchronized (_oLock) {
                                    // 检测局域网内可用打印机列表是否发生变化
                                    boolean isChanged = checkLocalPrinterOnlineState();
                                    // Exiting clears _otimer so the next releaseStart starts a
                                    // fresh monitor thread.
                                    if (isClear) {
                                        _otimer = null;
                                        return;
                                    }
                                    if(isChanged) {
                                        Log.w(TAG, "局域网内可用打印机列表 数量发生变化，执行restart() 流程，此时 bonjourMap 数量 = " + bonjourMap.size());
                                        restart();
                                    }
                                    // The wait uses this anonymous Thread as monitor. The
                                    // interrupt sent by releaseClose ends it early through the
                                    // caught InterruptedException.
                                    synchronized (this) {
                                        try {
                                            this.wait(5000);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    synchronized (lock) {
                                        if (needRestart.size() != 0) {

                                            for (InetAddress temp : needRestart) {
                                                try {
                                                    JmDNS dns = JmDNS.create(temp);
                                                    // The replacement delegate acts only while its
                                                    // instance is still listed, so an instance already
                                                    // removed is not queued twice.
                                                    dns.setDelegate((jmdns, collection) -> {
                                                        synchronized (lock) {
                                                            if (jmDNSList.contains(jmdns)) {
                                                                try {
                                                                    Log.w("Bonjour_ceshi", "cannotRecoverFromIOError" + jmdns.getInetAddress().getHostAddress());
                                                                    needRestart.add(jmdns.getInetAddress());
                                                                } catch (IOException e) {
                                                                    Log.w("Bonjour_ceshi", "cannotRecoverFromIOError");
                                                                }
                                                                jmDNSList.remove(jmdns);
                                                                Log.w("Bonjour_ceshi", "jmDNSList.size()" + jmDNSList.size());
                                                            }
                                                        }
                                                    });
                                                    jmDNSList.add(dns);
                                                } catch (IOException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                            // Cleared after one attempt, so an address whose JmDNS
                                            // fails to create again is not retried.
                                            needRestart.clear();
                                        }
                                    }
                                    // Re-resolving needs the JmDNSImpl returned by JmDNS.create,
                                    // hence the cast. It pushes the three service types out again
                                    // so printers keep answering.
                                    if (jmDNSList.size() > 0 && System.currentTimeMillis() - lastRenewTime > 8000) {
                                        synchronized (jmDNSList) {
                                            for (JmDNS jmdns : jmDNSList) {
                                                for (String type : bonjourType) {
                                                    ((JmDNSImpl) jmdns).startServiceResolver(type);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    };
                    _otimer.start();
                }
                PrintLogCat.log(BONJOUR, "重启JMDNS完毕");
            } catch (IOException e) {
                // Startup failed: every instance created so far is closed and the list emptied
                // before a retry.
                e.printStackTrace();
                synchronized (jmDNSList) {
                    for (JmDNS mJmDNS : jmDNSList) {
                        try {
                            mJmDNS.close();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                }
                jmDNSList.clear();
                PrintLogCat.log(BONJOUR, "JMDNS启动失败----" + e.getMessage());
                try {
                    // lock.wait releases lock for up to 5 s, so delegates and releaseClose can
                    // proceed. The retry then recurses inside the same synchronized block, only if
                    // still open.
                    lock.wait(5000);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
                if (isOpen) {
                    releaseStart();
                }
            }
        }
        // If close was requested during startup, teardown runs at once on this thread instead of
        // registering listeners.
        if (!isOpen) {
            releaseClose();
        } else {
            isWorking = false;
            if (!isWorking) {
                synchronized (jmDNSList) {
                    for (final JmDNS jmDNS : jmDNSList) {
                        for (String type : bonjourType) {
                            // serviceAdded and serviceResolved do the same work and both feed
                            // addServieToCache as mDNS. Only serviceAdded checks that getInfo() is
                            // non-null.
                            ServiceListener listener = new ServiceListener() {
                                @Override
                                public void serviceAdded(ServiceEvent event) {
                                    if (event.getInfo() != null) {
                                        if (isClear) return;
                                        PrintBonjour printBonjour = new PrintBonjour(event.getInfo(), getJmDnsInterfaceName(jmDNS));
                                        //查询capability，缓存起来
                                        String processModelName = PrinterCapabilityQueryUtil.INSTANCE.processModelName(printBonjour.getPrintName());
                                        // Attaches a cached capability looked up by processed
                                        // model name. A miss leaves the result without one.
                                        DeviceCapability capability = PrinterCapabilityQueryUtil.INSTANCE.getCapabilityMap().get(processModelName);
                                        if(capability != null) {
                                            printBonjour.setPrinterDeviceCapability(capability);
                                        }

                                        // The listener finds its own interface name by identity,
                                        // and getCurConnectModel turns that name and the IP into a
                                        // connect model.
                                        String networkInterfaceName = connectModelMap.get(this);

                                        printBonjour.setConnectModel(getCurConnectModel(networkInterfaceName,printBonjour.getPrintIp()));
                                        printBonjour.genPrinterUniqueName();

                                        // Direct-mode results are tagged with the phone's current
                                        // SSID, which addServieToCache and
                                        // doUpdateOnlineDeviceInfo compare later.
                                        if(printBonjour.getConnectModel() == 1) {
                                            printBonjour.setPrintSsid(WifiPresenter.getInstance().getSSID());
                                        }

                                        PrintLogCat.w(TAG, "serviceAdded: 通过网卡("+networkInterfaceName+") mDNS 搜索出打印机：" + printBonjour.toPrintSimpleString());
                                        addServieToCache(SEARCH_TYPE_MDNS, printBonjour);
                                    }
                                }


                                @Override
                                public void serviceRemoved(ServiceEvent event) {
                                }

                                @Override
                                public void serviceResolved(ServiceEvent event) {
                                    if (isClear) return;
                                    PrintBonjour printBonjour = new PrintBonjour(event.getInfo(), getJmDnsInterfaceName(jmDNS));

                                    //查询capability，缓存起来
                                    String processModelName = PrinterCapabilityQueryUtil.INSTANCE.processModelName(printBonjour.getPrintName());
                                    DeviceCapability capability = PrinterCapabilityQueryUtil.INSTANCE.getCapabilityMap().get(processModelName);
                                    if(capability != null) {
                                        printBonjour.setPrinterDeviceCapability(capability);
                                    }

                                    String networkInterName = connectModelMap.get(this);

                                    printBonjour.setConnectModel(getCurConnectModel(networkInterName,printBonjour.getPrintIp()));
                                    printBonjour.genPrinterUniqueName();

                                    if(printBonjour.getConnectModel() == 1) {
                                        printBonjour.setPrintSsid(WifiPresenter.getInstance().getSSID());
                                    }

                                    PrintLogCat.w(TAG, "serviceResolved: 通过网卡("+networkInterName+") mDNS 搜索出打印机：" + printBonjour.toPrintSimpleString());
                                    addServieToCache(SEARCH_TYPE_MDNS, printBonjour);
                                }
                            };
                            // The key matches the one releaseClose uses to unregister this
                            // listener. The finally block makes sure the listener always has an
                            // interface name entry, "empty" when the lookup fails.
                            serviceListener.put(type + jmDNS.hashCode(), listener);
                            String interName = "empty";
                            try{
                                interName = NetworkInterface.getByInetAddress(jmDNS.getInetAddress()).getName();
                            }catch (Exception e){
                                e.printStackTrace();
                            } finally {
                                connectModelMap.put(listener,interName);
                            }
                            jmDNS.addServiceListener(type, listener);
                        }
                    }
                }
            }
        }
    }

    /**
     * Checks whether any cached printer other than the bound one has become unreachable. It
     * returns true when at least one entry was removed, which makes the monitor call restart().
     */
    private boolean checkLocalPrinterOnlineState(){
        boolean isChanged = false;
        List<PrintBonjour> localNetworkBonjourList = new ArrayList<>();
        int index = 0;
        for(PrintBonjour bJ : bonjourMap.values()) {
            String logPrefix = "checkLocalPrinterOnlineState: index = "+index +"| ";
            // 是否与 onlineDevice 为同一台打印机
            boolean isOnlineDeviceNotNull = onLineDevice != null;
            // Same device means the unique names match and at least one of printIp, IPv4 or IPv6
            // matches. Such an entry copies the bound device's ping status and is not probed.
            boolean isPrintIpMatch = isOnlineDeviceNotNull && notNullEquals(onLineDevice.getPrintIp(), bJ.getPrintIp());
            boolean isIpV4Match = isOnlineDeviceNotNull && notNullEquals(onLineDevice.getPrintIpForIpV4(), bJ.getPrintIpForIpV4());
            boolean isIpV6Match = isOnlineDeviceNotNull && notNullEquals(onLineDevice.getPrintIpForIpV6(), bJ.getPrintIpForIpV6());
            boolean isPrinterUniqueNameMatch = isOnlineDeviceNotNull && notNullEquals(onLineDevice.getPrinterUniqueName(), bJ.getPrinterUniqueName());
            boolean isSameDevice = isOnlineDeviceNotNull
                    && (isPrintIpMatch || isIpV4Match || isIpV6Match)
                    && isPrinterUniqueNameMatch;
            Log.i(TAG,logPrefix+"局域网内可用打印机列表 中的打印机Bonjour("+bJ.getPrintName()+"| 连接模式 = "+bJ.getConnectModel()+") 是否与 onLineDevice 为同一设备【"+isSameDevice+"】 ｜ isOnlineDeviceNotNull = "+isOnlineDeviceNotNull + " | isPrinterUniqueNameMatch = "+isPrinterUniqueNameMatch
                    +"\n | isPrintIpMatch = "+isPrintIpMatch
                    +" | isIpV4Match = "+isIpV4Match
                    +" | isIpV6Match = "+isIpV6Match

            );

            if(isSameDevice) {

                Log.i(TAG, logPrefix +"局域网内可用打印机列表 中存在onlineDevice，跳过当前onLineDevice 的连通性检测"+bJ.toPrintSimpleString());
                bJ.setPingStatus(onLineDevice.getPingStatus());
                // Reconciles direct and LAN modes: a mode 0 or 3 result switches a mode-1 bound
                // device to that mode. A mode-1 result switches a mode 0 or 3 bound device to 1
                // when the SSID is a printer SSID or the IP has the fixed direct prefix.
                if(bJ.getConnectModel() == 0 || bJ.getConnectModel() == 3) {
                    if(onLineDevice.getConnectModel() == 1) {
                        onLineDevice.setConnectModel(bJ.getConnectModel());
                        Log.i(TAG, "checkLocalPrinterOnlineState: 当前搜索出的打印机Bonjour与onlineDevice为同一台设备，其连接模式为 局域网模式，而 onlineDevice的连接模式为 直连模式，判定当前手机和打印机处于同一局域网，切换onlineDevice为 【局域网】连接模式");
                    }
                } else if(bJ.getConnectModel() == 1 && (PrintUtils.isPrintSsid(WifiPresenter.getInstance().getSSID()) || bJ.getPrintIp().startsWith("192.168.223."))){
                    if(onLineDevice.getConnectModel() == 0 || onLineDevice.getConnectModel() == 3) {
                        //直连
                        onLineDevice.setConnectModel(bJ.getConnectModel());
                        Log.i(TAG, "checkLocalPrinterOnlineState: 当前搜索出的打印机Bonjour与onlineDevice为同一台设备， 其连接模式为 直连模式；而 onlineDevice的连接模式为 局域网模式，并且当前手机所连接WIFI为打印机AP热点，判定当前手机和打印机为【直连】连接模式，切换onlineDevice为 【直连】连接模式");
                    }
                }
                continue;
            }

            // P2P entries are not probed; they trigger an interface rescan instead. index counts
            // only the entries queued for probing.
            if(bJ.getConnectModel() == 2) {
                // 重新判定当前连接模式
                refreshConnectModelByInter();
            } else {
                Log.i(TAG, logPrefix + "添加到 localNetworkBonjourList 列表中 = " + bJ.toPrintSimpleString());
                localNetworkBonjourList.add(bJ);
                index++;
            }
        }

        if(localNetworkBonjourList.size() > 0) {
            // Probed in one batch. Entries missing from the result, or a null or empty result,
            // leave the cache unchanged.
            Map<PrintBonjour, Boolean> result = pingPrinterUtils.checkMultiDeviceOnlineByLLD(localNetworkBonjourList);

            if(result != null && result.size()>0) {
                int tmpIndex = 0;
                for(Map.Entry<PrintBonjour,Boolean> entry : result.entrySet()) {
                    String logPrefix = "checkLocalPrinterOnlineState: index = "+tmpIndex++ +"| ";
                    PrintBonjour bonjour = entry.getKey();
                    if(entry.getValue()) {
                        Log.i(TAG, logPrefix +"对 "+bonjour.getPrintName()+" 打印机 连通性检测 结果【成功】，将其【添加】至局域网设备列表中");
                    } else {
                        Log.i(TAG, logPrefix +"对 "+bonjour.getPrintName()+" 打印机 连通性检测 结果【失败】，判断该打印机在局域网内【离线】，将其从局域网设备列表中【移除】");
                        // Each failed entry is removed and callbacks are refreshed right away, so
                        // several failures produce several onChange calls.
                        bonjourMap.remove(bonjour.getPrinterUniqueName());
                        isChanged = true;
                        // 及时更新设备列表
                        refreshData();
                    }
                }
            }
        } else {
            Log.i(TAG, "checkLocalPrinterOnlineState: 当前 局域网内打印机列表 数量为0，无需执行 连通性检测 流程");
        }
        return isChanged;
    }

    /**
     * 获取jmDNS 实例对象 所代表的 搜索服务接口名称，为局域网内可用网卡接口名称：例如常见:wlan0,wlan1
     */
    private String getJmDnsInterfaceName(JmDNS jmDNS) {
        // Falls back to "wlan0" when the lookup fails, including when no interface owns the
        // address.
        try {
            return NetworkInterface.getByInetAddress(jmDNS.getInetAddress()).getName();
        } catch (Exception e) {
            e.printStackTrace();
            Log.i(TAG, "getJmDnsInterfaceName: 获取jmDNS 的 网卡名称异常： "+e.getMessage());
        }
        return "wlan0";
    }

    /**
     * 对于 mdns：根据 网卡接口名称和本次搜索出的打印机Ip，获取本次打印机的搜索的连接模式
     */
    private int getCurConnectModel(String networkInterfaceName, String ip) {

        // Example: interface "p2p-wlan0-0" gives 2 whatever the IP; "wlan0" with an IP in the
        // fixed direct prefix gives 1; anything else gives 0.
        if(networkInterfaceName.toLowerCase().contains("p2p")) {
            return 2;
        } else{
            if(ip.startsWith("192.168.223.")) {
                return 1;
            }
        }
        return 0;
    }

    /**
     * 根据当前网卡情况，刷新 P2P 与 打印机热点 连接状态
     */
    public void refreshConnectModelByInter() {
        // Both flags are reset and then rebuilt from interfaces that are up, multicast-capable and
        // not loopback. Any non-link-local address on a p2p-named interface sets P2P; otherwise an
        // address with the direct prefix sets hotspot. If the scan throws, the flags keep whatever
        // was found so far.
        isP2pConnect = false;
        isHotspotConnect = false;
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface ni = en.nextElement();
                //遍历等下用到的网络接口
                if (ni.isUp() && ni.supportsMulticast() && !ni.isLoopback()) {
                    for (Enumeration<InetAddress> inets = ni.getInetAddresses(); inets.hasMoreElements(); ) {
                        InetAddress inet = inets.nextElement();
                        if (inet.isLinkLocalAddress() || inet.isMCLinkLocal()) continue;

                        if (ni.getName().toLowerCase().contains("p2p")) {
                            isP2pConnect = true;
                        } else if (inet.getHostAddress().startsWith("192.168.223.")) {
                            isHotspotConnect = true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isHotspotConnect && isP2pConnect) {
            Log.e(TAG, "refreshConnectModelByInter: 既连接打印机热点，又通过P2P连接打印机，停止搜索SLP,避免错乱");
            SLPSearchUtils.getInstance().stopSLPSearch();
        }
    }

    /**
     * Runs on a worker thread. It stops the monitor only on a clearing close, unregisters and
     * closes every JmDNS, then releases the multicast lock. It ends by rebuilding via releaseStart
     * if open was requested meanwhile, or by clearing isWorking.
     */
    private void releaseClose() {
        if (_otimer != null && isClear) {
            _otimer.interrupt();
            // Entering _oLock waits until the monitor thread finishes its current pass, because it
            // holds that lock for a whole pass.
            synchronized (_oLock) {
                Log.w(TAG, "唤醒锁");
            }
        }
        synchronized (lock) {
            if (jmDNSList.size() > 0) {
                synchronized (jmDNSList) {
                    for (JmDNS jmDNS : jmDNSList) {
                        for (String type : bonjourType) {
                            // Removes the listener from the map and from JmDNS using the same type
                            // and hashCode key used at registration.
                            jmDNS.removeServiceListener(type, serviceListener.remove(type + jmDNS.hashCode()));
                        }
                    }
                }
                synchronized (jmDNSList) {
                    for (JmDNS jmDNS : jmDNSList) {
                        try {
                            jmDNS.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                jmDNSList.clear();
            }
            connectModelMap.clear();
            needRestart.clear();
            PrintLogCat.log(BONJOUR, "关闭JMDNS");
        }
        if (multicastLock != null) {
            multicastLock.release();
            multicastLock = null;
        }
        // Only a disconnect-driven close empties bonjourMap. A restart keeps cached printers
        // across the rebuild.
        if (isClear) {
            isClear = false;
            bonjourMap.clear();
        }
        if (isOpen) {
            releaseStart();
        } else {
            isWorking = false;
        }
    }

    /**
     * Pushes the full current collection to every callback, with isFirst false.
     */
    private void refreshData() {
        for (BonjourCallBack callBack : callBackMap.keySet()) {
            callBack.onChange(bonjourMap.values(), false);
        }
    }

    /**
     * Registering an existing callback only resets its start time. Each registration gets an
     * immediate snapshot with isFirst true, and a single timer ticks every 1000 ms starting at
     * once.
     */
    public void addCallBack(BonjourCallBack callBack) {
        long time = System.currentTimeMillis();
        callBackMap.put(callBack, time);
        callBack.onChange(bonjourMap.values(), true);
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    long time = System.currentTimeMillis();
                    Iterator<BonjourCallBack> iterator = callBackMap.keySet().iterator();
                    while (iterator.hasNext()) {
                        BonjourCallBack callBack = iterator.next();
                        Long calTime = callBackMap.get(callBack);
                        if (callBack == null || calTime == null) {
                            iterator.remove();
                        } else {
                            // lastCallBackTime is shared and updated inside the loop, so at most
                            // one callback per tick gets this periodic onChange, about once every
                            // 10 seconds overall.
                            if (time - lastCallBackTime > 10 * 1000) {
                                lastCallBackTime = time;
                                callBack.onChange(bonjourMap.values(), false);
                            }
                            // After 120 s, a callback whose onStopFound returns true gets
                            // onOverTime and is removed. If it returns false, it is asked again on
                            // every later tick.
                            if (time - calTime > 120 * 1000 && callBack.onStopFound()) {
                                callBack.onOverTime();
                                iterator.remove();
                            }
                        }
                    }
                    // Once no callbacks remain the timer stops itself, and the next addCallBack
                    // creates a new one.
                    if (callBackMap.size() == 0) {
                        timer.cancel();
                        timer = null;
                    }
                }
            }, 0, 1000);
        }
    }

    public boolean containCallBack(BonjourCallBack callBack) {
        return callBackMap.containsKey(callBack);
    }

    public void removeCallBack(BonjourCallBack callBack) {
        callBackMap.remove(callBack);
    }

    public interface BonjourCallBack {
        void onServiceFound(int searchType, PrintBonjour printBonjour);

        void onChange(Collection<PrintBonjour> bonjours, boolean isFirst);

        boolean onStopFound();

        void onOverTime();
    }

    /**
     * Set only through setOnLineDeviceValue. setOnLineDevice always stores a clone, so later
     * changes to the search result object do not reach the bound device.
     */
    private PrintBonjour onLineDevice;
    /**
     * Starts at construction time, so the first periodic onChange from the timer comes at least 10
     * s later.
     */
    private long lastCallBackTime = System.currentTimeMillis();
    /**
     * Guards only the clone assignments in setOnLineDevice and the copy in getOnlineDeviceClone.
     * Direct field reads elsewhere do not take it.
     */
    public final Lock onLineDeviceLock = new ReentrantLock();
    private final PingPrinterUtils pingPrinterUtils;

    /**
     * Null is ignored. The first two early paths store a clone without saving to SP. The main path
     * reloads capability when needed, saves JSON to SP, requests a network change on a P2P switch
     * and then stores a clone.
     */
    public void setOnLineDevice(PrintBonjour printBonjour) {
        if (printBonjour == null) return;
        Log.i(TAG, "setOnLineDevice: 即将设置 onlineDevice 给LLD层，PrintBonjour 的ip信息= " + printBonjour.toPrintSimpleString());
        NetDeviceBean netDeviceBean = SearchDeviceUtils.getInstance().getNetDeviceBean();
        // A foreign device without an IP is stored as-is, with no capability lookup and nothing
        // saved.
        if (TextUtils.isEmpty(printBonjour.getPrintIp()) && netDeviceBean != null && netDeviceBean.isForiegnDevice) {
            onLineDeviceLock.lock();
            setOnLineDeviceValue(printBonjour.clone());
            onLineDeviceLock.unlock();
            return;
        }
        //检查机型是否为未知系列
        PtLogUtils.w("onesdk初始化问题","setOnLineDevice，getCapability",true);
        // The capability found by model name decides the unknown-series branch below, where the
        // device is stored without being saved to SP.
        DeviceCapability deviceCapability = PrinterCapabilityQueryUtil.INSTANCE.getCapability(printBonjour.getPrintName());
        if(deviceCapability != null && deviceCapability.getDevice_info().getModel_series().equals(PrinterCapabilityConstants.MODEL_SERIES_TYPE_UNKNOWN)
                && (printBonjour.getConnectModel() != 1 || printBonjour.getConnectModel() != 4)
        ){
            PrintLogCat.log(BONJOUR, "error: unsupported device");
            setOnLineDeviceValue(printBonjour.clone());
            return;
        }
        //当上打印机和切换打印机时清除机型设置缓存
        if(onLineDevice !=null ){
            String printerName = onLineDevice.getPrintName(); //curPrinterName
            // Switching to a model with a different capability clears saved print and scan
            // settings and forces the capability to load again.
            boolean isSame = PrinterCapabilityQueryUtil.INSTANCE.isSameCapability(printerName,printBonjour.getPrintName());
            Log.d(TAG,"BonjourUtils isSameCapability ==> " + isSame);
            if(isSame){
                //相同机型不处理
            }else{
                //不同机型需要清除原有数据
                removeDeviceSetting();
                isAlreadySetCapability = false;
            }
        }

        // A device with no capability attached forces a reload even when the flag says one was
        // already loaded.
        if (isAlreadySetCapability) {
            if (printBonjour.getPrinterDeviceCapability() == null) {
                // 新设备没有设备能力，需要重新获取
                PtLogUtils.w(TAG, "setOnLineDevice, 新设备没有设备能力，需要重新获取设备能力");
                isAlreadySetCapability = false;
            }
        }
        setIsUseOfficeToPic(deviceCapability);
        // When a capability is loaded here, the series flags are computed from it. The
        // static-status flag is reset either way, so static information is fetched again for the
        // new device.
        if (!isAlreadySetCapability) {
            if (deviceCapability != null) {
                printBonjour.setPrinterDeviceCapability(deviceCapability);
                printBonjour.is1820 = StatusHelper.ModelSeries_1820.contains(printBonjour.getModelSeries());
                printBonjour.is2023 = StatusHelper.ModelSeries_2023.contains(printBonjour.getModelSeries());
                isAlreadySetCapability = true;
            }
            PtLogUtils.v(TAG,"xiaoming printBonjour.getPrintName ==> "+printBonjour.getPrintName()+" printBonjour.getModelSeries ==>"+printBonjour.getModelSeries());
            printBonjour.setDidGetStatusStatic(false);
        }
        // Saved before the clone is stored, so the SP copy already has the capability attached
        // above.
        SPUtils.getInstance().put(BONJOUR_INFO, new Gson().toJson(printBonjour));
        PtLogUtils.v(BONJOUR, "设置底层：" + GsonUtils.toJson(printBonjour));
        boolean p2p = onLineDevice != null && onLineDevice.getConnectModel() == 2;
        boolean p2p2 = printBonjour.getConnectModel() == 2;
        // Example: bound device in mode 2 and new device in mode 0 gives true versus false, so the
        // network is requested for mode 0. Going from no device to mode 0 gives false and false,
        // so no request is made.
        if (p2p != p2p2) {
            WifiPresenter.getInstance().requestNetwork(printBonjour.getConnectModel());
        }
        onLineDeviceLock.lock();
        setOnLineDeviceValue(printBonjour.clone());
        onLineDeviceLock.unlock();
    }

    //清除当前设备
    public void clearDevice() {
        // Clearing the value also resets the saved SN, PID and service name via
        // setOnLineDeviceValue. The empty JSON string makes the constructor restore nothing.
        setOnLineDeviceValue(null);
        SPUtils.getInstance().put(BonjourUtils.BONJOUR_INFO, "");
    }

    public PrintBonjour getOnLineDevice() {
        // Returns the live object, not a copy. Use getOnlineDeviceClone for a snapshot taken under
        // the lock.
        return onLineDevice;
    }

    public PrintBonjour getOnlineDeviceClone() {
        onLineDeviceLock.lock();
        PrintBonjour clone = onLineDevice == null ? null : onLineDevice.clone();
        onLineDeviceLock.unlock();
        return clone;
    }

    // OnLineDevice 对象不为空且IP不为空
    public boolean isHasDevice() {
        // The two checks are not exact opposites: with an empty-string IP, isHasDevice is false
        // and isNotHasDevice is also false, since only null counts there.
        return onLineDevice == null ? false : !TextUtils.isEmpty(onLineDevice.getPrintIp());
    }

    // OnLineDevice 对象为空或IP为空
    public boolean isNotHasDevice() {
        return onLineDevice == null ? true : onLineDevice.getPrintIp() == null;
    }

    public Map<String, PrintBonjour> getBonjourMap() {
        // Returns the live concurrent map, which search threads keep changing.
        return bonjourMap;
    }

    /**
     * Set only by the hotspot auto-bind branch of addServieToCache.
     */
    private boolean hasSetDirectPrinter = false;
    private Map<String, Boolean> trayMap = new ConcurrentHashMap<>();

    /**
     * trayMap starts non-null, so entries are copied into the existing map. References already
     * handed out by getTrayMap see the new contents, and the caller's map is not kept.
     */
    public void setTrayMap(Map<String, Boolean> trayMap) {
        if (this.trayMap != null) {
            this.trayMap.clear();
            this.trayMap.putAll(trayMap);
        } else {
            this.trayMap = trayMap;
        }
    }

    public Map<String, Boolean> getTrayMap() {
        return trayMap;
    }

    public Map<String, ServiceListener> getServiceListener() {
        return serviceListener;
    }

    /**
     * A null staticInfo gives an empty object. The option tray number is always set to 0, and the
     * firmware version only when a version block exists.
     */
    public DeviceStatusStatic staticInfoToDeviceStatusStatic(UtilDeviceStatusResult.StaticInfo staticInfo) {
        DeviceStatusStatic deviceStatusStatic = new DeviceStatusStatic();
        if (staticInfo != null) {
            deviceStatusStatic.setProductionDate(staticInfo.getProduction_date());
            deviceStatusStatic.setSerialNumber(staticInfo.getSerial_number());
            deviceStatusStatic.setOptionTrayNumber_4020(0);
            if (null != staticInfo.getVersion()) {
                deviceStatusStatic.setFirmewareVersion(staticInfo.getVersion().getFirmware());
            }
        }
        return deviceStatusStatic;

    }

    /**
     * 根据Mac地址查找Bonjour
     */
    public PrintBonjour getDeviceByMacAddress(String macAddress) {
        // Both sides drop colons and are lowercased, so "AA:BB:CC:DD:EE:FF" matches
        // "aabbccddeeff". The first match in map order is returned.
        if (TextUtils.isEmpty(macAddress)) return null;
        macAddress = macAddress.replace(":", "").toLowerCase();
        Iterator<PrintBonjour> iterator = bonjourMap.values().iterator();
        while (iterator.hasNext()) {
            PrintBonjour printBonjour = iterator.next();
            if (macAddress.equals(printBonjour.getMacAddress().replace(":", "").toLowerCase())) {
                return printBonjour;
            }
        }
        return null;
    }

    public int getPrintIpConnectMode() {
        return printIpConnectMode;
    }

    /**
     * Example: ("", "") and (null, "x") both give false; only two equal non-empty strings give
     * true.
     */
    private boolean notNullEquals(String s1, String s2) {
        if (TextUtils.isEmpty(s1) || TextUtils.isEmpty(s2)) return false;
        else return s1.equals(s2);
    }

    public static String getSearchTypeName(int searchType) {

        // Example: 2 gives "2(SLP)", and 0 falls to default and gives "0(未知)".
        String searchTypeDesc = "未知";

        switch (searchType) {
            case SEARCH_TYPE_MDNS: // 1:通过 mDNS 层次进行搜索
                searchTypeDesc = "mDNS";
                break;
            case SEARCH_TYPE_SLP: // 2:通过 SLP 层次进行搜索
                searchTypeDesc = "SLP";
                break;
            default:
        }

        return searchType + "(" + searchTypeDesc + ")";
    }

    /**
     * Assigns the field without taking onLineDeviceLock. It then saves the SN, PID and service
     * name, reports them to BuryingPointHelper, and starts the capability fetches that are needed.
     */
    private void setOnLineDeviceValue(PrintBonjour bj) {
        PtLogUtils.i(TAG,"onLineDevice:"+bj);
        onLineDevice = bj;
        String sn = "";
        String pid = "";
        String ps = "";
        String logServiceName = "";
        if (bj != null) {
            // String concatenation turns a null SN into "null", so the static-status fallback runs
            // only for an empty SN. The SP write below uses the raw SN, not this fallback.
            sn +=  bj.getPrinterSN();
            if(sn.isEmpty()) {
                sn = bj.getStatusStatic().getSerialNumber();
            }
            pid += bj.getPidptValue();
            ps += bj.getPrintName();
            logServiceName = bj.getPrintName() + "_" + bj.getServerName();
            savaCurrentDeviceSnAndPid(bj.getPrinterSN(), bj.getPidptValue(), bj.getServerName());
        } else {
            savaCurrentDeviceSnAndPid("", 0,  "");
        }
        BuryingPointHelper.updatePrintInfo(sn, pid, ps, logServiceName);

        //向http层主动调用接口获取打印机数据
        if(!isAlreadySetCapability) {
            // Fetches this device's capability over HTTP whenever none has been loaded yet.
            getDeviceCapability();
        }
        // An empty capability cache is filled on its own thread. A failure is reported through
        // BuglyUtils with the reason and the user id, which is empty when logged out.
        if(PrinterCapabilityQueryUtil.INSTANCE.getCapabilityMap().isEmpty()) {
            // 在子线程中获取打印机能力列表
            new Thread(new Runnable() {
                @Override public void run() {
                    PrinterCapabilityQueryUtil.INSTANCE.getCapabilityList("", reason -> {
                        UserInfo userInfo = GlobalSource.getUserInfo();
                        String userId = userInfo != null ? userInfo.getId() : "";
                        BuglyUtils.postCustomException(CommonApp.app, 262415, "BonjourUtils设置map异常，" +
                                " 回调原因为 " +
                                reason + " userId = " + userId);

                        return null;
                    });
                }
            }).start();
        }
    }

    /**
     * Written for both a set and a clear; a clear stores "", 0 and "".
     */
    private void savaCurrentDeviceSnAndPid(String sn, int pid, String serviceName) {
        SPUtils.getInstance().put("current_printer_sn", sn);
        SPUtils.getInstance().put("current_printer_pid", pid);
        SPUtils.getInstance().put("current_printer_service_name", serviceName);
    }

    public static String getPrintIpConnectModeTypeName(int modeType) {

        // Example: 1 gives "1(只使用ipv4)", and 5 gives "5(未知模式)".
        String modeDesc = "未知模式";

        switch (modeType) {
            case IP_CONNECT_MODE_MIX: // 0:ipv4优先，ipv6次选
                modeDesc = "ipv4优先，ipv6次选";
                break;
            case IP_CONNECT_MODE_ONLY_IPV4: // 1:只使用ipv4
                modeDesc = "只使用ipv4";
                break;
            case IP_CONNECT_MODE_ONLY_IPV6: // 2:只使用ipv6
                modeDesc = "只使用ipv6";
                break;
            default:
        }

        return modeType + "(" + modeDesc + ")";
    }


    /**
     * 切换打印机时清除打印、扫描设置缓存
     */
    public static void removeDeviceSetting() {
        // Called on a model change and on hotspot auto-bind. The print keys are removed as written
        // and the scan keys in upper case.
        SPUtils.getInstance().remove("PAPER_SIZE_STRING");
        SPUtils.getInstance().remove("PRINT_DUPLEX");
        SPUtils.getInstance().remove("PRINT_COLOR");
        SPUtils.getInstance().remove("PRINT_COLLATE");
        SPUtils.getInstance().remove("PRINT_FEEDER");
        SPUtils.getInstance().remove("PRINT_DENSITY");
        SPUtils.getInstance().remove(("scan_setting_paper").toUpperCase());
        SPUtils.getInstance().remove(("scan_setting_source").toUpperCase());
        SPUtils.getInstance().remove("scan_setting_fileType".toUpperCase());
        SPUtils.getInstance().remove("scan_setting_mode".toUpperCase());
        SPUtils.getInstance().remove("scan_setting_resolution".toUpperCase());

    }


    /**
     * 根据 deviceCap 和 打印机型号 判断是否支持 【扫描分享-同局域网下 到 打开同网下】 的功能；true：显示该功能，false：隐藏该功能
     */
    public static boolean isSupportedNetPrint(String deviceCap, String printerName) {
        // With an empty deviceCap, only one series and one name prefix qualify. Otherwise
        // deviceCapCapability(deviceCap, 4, 4) must pass and the name must clear
        // isNoSupportAppletPrinter.
        if (deviceCap.isEmpty()) {
            if (ModelSeries.fromModelName(printerName) == ModelSeries.e_model_series_5103) {

                return printerName.startsWith("M6700DW Plus");
            }

            return false;
        } else {
            return CommonFunction.deviceCapCapability(deviceCap, 4, 4) ?
                    isNoSupportAppletPrinter(printerName) : false;
        }
    }

    /**
     * True when the name starts with any of eleven fixed prefixes. A match is by prefix, so longer
     * names of those models also match.
     */
    public static Boolean isThereCloudSwitchIn2122Model(String onLineDeviceName) {
        return onLineDeviceName.startsWith("BM2300W") || onLineDeviceName.startsWith("BM2300AW") ||
                onLineDeviceName.startsWith("BM2300NW") || onLineDeviceName.startsWith("BM2301W") ||
                onLineDeviceName.startsWith("BM2303W") || onLineDeviceName.startsWith("BM1800W") ||
                onLineDeviceName.startsWith("BP2300W") || onLineDeviceName.startsWith("BP2300NW") ||
                onLineDeviceName.startsWith("BP2301W")|| onLineDeviceName.startsWith("BP2303W")
                || onLineDeviceName.startsWith("BP1800W");
    }

    /**
     * 判断吃点模块是否展示（1.vip 2.打印机支持 )
     */
    public static boolean isShowCanPointModule() {
        // VIP users always see the module. Everyone else, logged out included, needs a bound
        // device and the saved cloud flag; the two branches differ only in log level.
        UserInfo userInfo = GlobalSource.getUserInfo();
        if(userInfo == null) {
            if(getInstance().onLineDevice == null) {
                PtLogUtils.e(TAG, "isShowCanPointModule, not bind print!");
                return false;
            }
            boolean printSupportCanPoint =  ZaltalorCloudSPUtils.getPrintSupportCanPoint();
            if(!printSupportCanPoint) {
                PtLogUtils.e(TAG, "isShowCanPointModule, print not support!");
            }
            return printSupportCanPoint;
        }
        if(userInfo.isVip()) {
            return true;
        } else {
            if(getInstance().onLineDevice == null) {
                PtLogUtils.e(TAG, "isShowCanPointModule, not bind print!");
                return false;
            }
            boolean printSupportCanPoint =  ZaltalorCloudSPUtils.getPrintSupportCanPoint();
            if(!printSupportCanPoint) {
                PtLogUtils.w(TAG, "isShowCanPointModule, print not support!");
            }
            return printSupportCanPoint;
        }

    }

    /**
     * True only for a non-empty name that starts with none of the listed prefixes. Each prefix is
     * compared exactly as written.
     */
    private static boolean isNoSupportAppletPrinter(String printerName) {
        return !TextUtils.isEmpty(printerName) && !printerName.startsWith("P3300DN")
                && !printerName.startsWith("P3301DN")
                && !printerName.startsWith("P3365DN")
                && !printerName.startsWith("P3370DN") && !printerName.startsWith("M6700DN")
                && !printerName.startsWith("M7100DN") && !printerName.startsWith("M7106DN")
                && !printerName.startsWith("M7165DN") && !printerName.startsWith("M7200FDN")
                && !printerName.startsWith("M7300FDN") && !printerName.startsWith("M6708DN")
                && !printerName.startsWith("M7310DN") && !printerName.startsWith("M7312DN")
                && !printerName.startsWith("M7318DN") && !printerName.startsWith("CP2100DN")
                && !printerName.startsWith("CM2100DN") && !printerName.startsWith("CM2100ADN")
                && !printerName.startsWith("M7108DN") && !printerName.startsWith("P3308DN")
                && !printerName.startsWith("BM5200ADN") && !printerName.startsWith("BM5200ADW-")
                && !printerName.startsWith("BP5200DN") && !printerName.startsWith("BM5208ADN")
                && !printerName.startsWith("BP5208DN") && !printerName.startsWith("BM5300ADW")
                && !printerName.startsWith("BM5300ADN") && !printerName.startsWith("BM5225ADW")
                && !printerName.startsWith("BM5225ADN") && !printerName.startsWith("BM5220ADW")
                && !printerName.startsWith("BM5220ADN") && !printerName.startsWith("BM5218ADW")
                && !printerName.startsWith("BM5218ADN") && !printerName.startsWith("CP2800DN")
                && !printerName.startsWith("CM2800ADN") && !printerName.startsWith("CP2828DN")
                && !printerName.startsWith("CM2828ADN") && !printerName.startsWith("CP2865DN")
                && !printerName.startsWith("CM2865ADN") && !printerName.startsWith("BM5210ADN")
                && !printerName.startsWith("M6535N") && !printerName.startsWith("CP2116DW")
                && !printerName.startsWith("CM2116DW")
                && !printerName.startsWith("CM2116ADW")
                && !printerName.startsWith("CP2165DN")
                && !printerName.startsWith("CM2165DN")
                && !printerName.startsWith("CM2165ADN")
                && !printerName.startsWith("CP2105DN") && !printerName.startsWith("CP2105DW")
                && !printerName.startsWith("CM2105DN") && !printerName.startsWith("CM2105DW ")
                && !printerName.startsWith("CM2105ADN") && !printerName.startsWith("CM2105ADW")
                && !printerName.startsWith("CP2102DN") && !printerName.startsWith("CP2102DW")
                && !printerName.startsWith("CM2102DN") && !printerName.startsWith("CM2102DW")
                && !printerName.startsWith("CM2102ADN") && !printerName.startsWith("CM2102ADW")
                && !printerName.startsWith("CP2128DN") && !printerName.startsWith("CP2128DW")
                && !printerName.startsWith("CM2128DN") && !printerName.startsWith("CM2128DW")
                && !printerName.startsWith("CM2128ADN") && !printerName.startsWith("CM2128ADW")
               ;
    }

    //获取绑定打印机状态
    public void getBindPrinterList(final List<PrintBonjour> bindPrinterList,Function1<List<PrintBonjour>,Unit> accept) {
        // Fills missing IPs in the given list on an IO thread and delivers the same list, changed
        // in place, on the main thread. A printer matches a cached result when the PID value and
        // SN are equal, and each match is also written to the bind table.
        Single.create((SingleOnSubscribe<List<PrintBonjour>>) emitter -> {
            Map<String, PrintBonjour> bonjourMap = BonjourUtils.getInstance().getBonjourMap();
            Iterator<PrintBonjour> iterator = bindPrinterList.iterator();
            while (iterator.hasNext()) {
                PrintBonjour next = iterator.next();
                if(StringUtils.isEmpty(next.getPrintIp())) {
                    Iterator<Map.Entry<String, PrintBonjour>> bonjourIterator = bonjourMap.entrySet().iterator();
                    while (bonjourIterator.hasNext()){
                        Map.Entry<String, PrintBonjour> bonjourEntry = bonjourIterator.next();
                        if(next.getPidptValue() == bonjourEntry.getValue().getPidptValue() && next.getPrinterSN().equals(bonjourEntry.getValue().getPrinterSN())){
                            next.setPrintIp(bonjourEntry.getValue().getPrintIp());
                            PtDatabase.getInstance().bindPrinterDao().updatePrintIp(next.getPidptValue(),next.getPrinterSN(),next.getPrintIp());
                        }
                    }
                }
            }
            emitter.onSuccess(bindPrinterList);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(accept::invoke).isDisposed();
    }

    //获取绑定打印机状态
    public List<PrintBonjour> getBindPrinterList(final List<PrintBonjour> bindPrinterList) {
            // Same matching as the async version, but run on the caller's thread, database writes
            // included. Entries still without an IP are then removed. Example: with three bound
            // printers and only one found, one remains.
            Map<String, PrintBonjour> bonjourMap = BonjourUtils.getInstance().getBonjourMap();
            Iterator<PrintBonjour> iterator = bindPrinterList.iterator();
            while (iterator.hasNext()) {
                PrintBonjour next = iterator.next();
                if(StringUtils.isEmpty(next.getPrintIp())) {
                    Iterator<Map.Entry<String, PrintBonjour>> bonjourIterator = bonjourMap.entrySet().iterator();
                    while (bonjourIterator.hasNext()){
                        Map.Entry<String, PrintBonjour> bonjourEntry = bonjourIterator.next();
                        if(next.getPidptValue() == bonjourEntry.getValue().getPidptValue() && next.getPrinterSN().equals(bonjourEntry.getValue().getPrinterSN())){
                            next.setPrintIp(bonjourEntry.getValue().getPrintIp());
                            PtDatabase.getInstance().bindPrinterDao().updatePrintIp(next.getPidptValue(),next.getPrinterSN(),next.getPrintIp());
                        }
                    }
                }
                if(StringUtils.isEmpty(next.getPrintIp())) {
                    iterator.remove();
                }
            }

        return bindPrinterList;
    }

    /**
     * Fetches the bound model's capability on its own thread and uses only the first returned
     * entry. Any exception, such as an empty data list, is only logged.
     */
    private void getDeviceCapability() {
        PtLogUtils.v(TAG,"http-sdk Capability map 没有对应的值，重新获取一次打印机能力");

        // 在子线程中获取当前设备的打印机能力
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if(BonjourUtils.getInstance().onLineDevice != null && !TextUtils.isEmpty(BonjourUtils.getInstance().onLineDevice.getPrintName())) {
                        LLDRequestResult<? extends List<DeviceCapability>> result = LLDHttpCloudApi.INSTANCE.getDevicesSupportSync(BonjourUtils.getInstance().onLineDevice.getPrintName(),"");
                        if(result.isSuccess()){
                            DeviceCapability deviceCapability = result.getData().get(0);
                            if(deviceCapability != null) {
                                // 检查获取的设备能力是否对应当前 onlineDevice，避免设备能力错乱
                                String deviceName = deviceCapability.getDevice_info().getModel_name();
                                // The bound device may have changed during the request, so the
                                // result is applied only if its model name still equals the
                                // current bound name. It is then cached under that name.
                                if (BonjourUtils.getInstance().onLineDevice.getPrintName().equals(deviceName)) {
                                    BonjourUtils.getInstance().onLineDevice.setPrinterDeviceCapability(deviceCapability);
                                    isAlreadySetCapability = true;
                                    setIsUseOfficeToPic(deviceCapability);
                                    BonjourUtils.getInstance().onLineDevice.is1820 = StatusHelper.ModelSeries_1820.contains(BonjourUtils.getInstance().onLineDevice.getModelSeries());
                                    BonjourUtils.getInstance().onLineDevice.is2023 = StatusHelper.ModelSeries_2023.contains(BonjourUtils.getInstance().onLineDevice.getModelSeries());
                                    PrinterCapabilityQueryUtil.INSTANCE.getCapabilityMap().put(deviceName, deviceCapability);
                                }
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    PtLogUtils.v(TAG,"xiaoming getDeviceCapability Exception" + e.getMessage());
                }
            }
        }).start();
    }

    private void setIsUseOfficeToPic(DeviceCapability capaility) {
        // Null is ignored. Otherwise the global office-to-picture flag follows the capability's
        // model series.
        if (null != capaility) {
            String model_series = capaility.getDevice_info().getModel_series();
            GlobalParams.isUseOfficeToPic = ModelSeries.fromString(model_series).isUseOfficeToPic();
        }
    }
}
