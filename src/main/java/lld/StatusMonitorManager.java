/*
 * Runs one background worker thread that keeps polling the printer currently held by BonjourUtils.
 * Each round checks reachability according to the connect mode, fetches status through the HTTP
 * SDK, and derives ONLINE, LOST or ERROR plus consumable and warning flags on a clone of the
 * device. The worker then merges any change into the shared device, saves it and posts a
 * PostStatusEvent. onStart creates the worker or wakes it, onStop flags it to exit and drops its
 * reference, and fetchUpdatePrintBonjourFast shortens the wait between rounds for a few seconds.
 * Several re-checks against the shared device throw a round away if that device was replaced
 * meanwhile, and static helpers answer toner, drum and color questions about a device.
 */
package lld;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import bean.PostStatusEvent;
import bean.PrintBonjour;
import bean.PrinterStatus;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaltalor.baselib.utils.PtLogUtils;
import com.zaltalor.lldHttp.LLDHttpCloudApi;
import com.zaltalor.lldHttp.constant.ModelSeries;
import com.zaltalor.lldHttp.constant.PrinterCapabilityConstants;
import com.zaltalor.lldHttp.entity.base.LLDRequestResult;
import com.zaltalor.lldHttp.entity.device.UtilDeviceStatusResult;
import com.zaltalor.lldHttp.entity.device.net.DeviceDynamicStatus;
import com.zaltalor.lldHttp.entity.device.net.ErrorType;
import com.zaltalor.lldHttp.entity.devices.DeviceCapability;
import com.zaltalor.lldHttp.entity.devices.PrintCapability;
import com.zaltalor.lldHttp.utils.PrinterCapabilityQueryUtil;

import db.PtDatabase;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import lld.ping.PingPrinterUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import utils.HttpApiUtils;

/**
 * 打印机信息获取管理类
 */
public class StatusMonitorManager implements LifecycleObserver {

    /**
     * Also handed to PingPrinterUtils as its log tag, so ping logs share this tag.
     */
    private static final String TAG = "StatusMonitorManager";

    /**
     * The worker waits on lockCondition between rounds with a timeout, and onStart and
     * fetchUpdatePrintBonjourFast signal it to run a round early; await and signalAll are only
     * legal while this lock is held.
     */
    private final Lock lock = new ReentrantLock();
    private final Condition lockCondition = lock.newCondition();
    /**
     * The current worker, or null when none runs. It is volatile because the worker compares it
     * with itself (thread != this) to learn that onStop cleared it or that a newer worker replaced
     * it.
     */
    private volatile Thread thread;
    /**
     * Guards mDeviceDynamicStatusList while it is refilled and read.
     */
    private final Object dynamicStatusLock = new Object();
    /**
     * Seconds the worker waits between ordinary rounds unless it is signalled earlier.
     */
    private final int FETCH_UPDATE_DELAY = 5;
    /**
     * 特殊情况使用的 更新延迟，即手动控制连续的 打印机获取
     */
    private final int FAST_FETCH_UPDATE_DELAY = 1;
    /**
     * Seconds that isSkipAwait stays set after a fast fetch request; it is also the starting value
     * of skipDuring.
     */
    private final int SKIP_DURATION = 5;
    /**
     * Set by fetchUpdatePrintBonjourFast and cleared by a timer SKIP_DURATION seconds later. While
     * set, further fast requests return at once and the worker waits FAST_FETCH_UPDATE_DELAY
     * instead of FETCH_UPDATE_DELAY; a request at t=0 gives rounds about 1 s apart until t=5, then
     * 5 s apart again.
     */
    private final AtomicBoolean isSkipAwait = new AtomicBoolean(false);
    private AtomicInteger skipDuring = new AtomicInteger(SKIP_DURATION);

    public AtomicInteger getSkipDuring() {
        return skipDuring;
    }

    public void setSkipDuring(AtomicInteger skipDuring) {
        this.skipDuring = skipDuring;
    }

    /**
     * Set by onStop() and cleared when onStart creates a new worker; the worker checks it after
     * each wait and after each slow step and returns once it is true.
     */
    private boolean onStop;
    /**
     * The three consumable flags are set by the worker only when the first dynamic status is an
     * error. They are cleared when a worker starts, before each error is classified, and when a
     * committed status is not ERROR.
     */
    public boolean isColorTonerOut;
    public boolean isColorDrumOut;
    public boolean isKrColorTonerOut;
    /**
     * Reset before every HTTP fetch and set to true only when the first dynamic status is a
     * warning, so it describes the latest round that reached the fetch.
     */
    public boolean isWarning;
    /**
     * getHttpStatusFirstResume replaces this list with a new mapped list, and the PrintBonjour
     * event handler clears it. Both callers do this inside dynamicStatusLock, and the worker reads
     * a copy made under the same lock.
     */
    public List<DeviceDynamicStatus> mDeviceDynamicStatusList = new ArrayList<>();
    /**
     * Both series strings are copied from StatusMonitorManagerNew right after each successful
     * status mapping in getHttpStatusFirstResume, and they stay as they are when that method
     * returns early.
     */
    public String firstExceptionSeries;
    public String exceptionSeries;
    public List<DeviceDynamicStatus> mDeviceDebugDynamicStatusList = new ArrayList<>();
    public String tonerColorString;
    /**
     * True makes the next loop iteration skip the wait, so a new worker runs its first round at
     * once; it is set to false after that first round starts.
     */
    private boolean firstTime;
    public static final String IS_CONSUMABLES_INSUFFICIENT = "is_consumables_insufficient";
    /**
     * When true, onStart returns before creating or waking the worker. A worker that is already
     * running is not stopped by it.
     */
    private boolean isStopWork = false;

    /**
     * The holder class builds the instance on first access through class initialization, so the
     * constructor, with its EventBus registration, runs once per process.
     */
    public static StatusMonitorManager getInstance() {
        return SingletonClassInstance.instance;
    }

    private final PingPrinterUtils pingPrinterUtils;

    /**
     * Registers this instance with EventBus so onEventMainThread receives PrintBonjour posts, and
     * creates the ping helper used by the connectivity checks.
     */
    private StatusMonitorManager() {
        EventBus.getDefault().register(this);
        pingPrinterUtils = new PingPrinterUtils(TAG);

        // 为BonjourUtils中的onlineDevice 提供一个监听回调
        BonjourUtils.getInstance().addCallBack(new BonjourUtils.BonjourCallBack() {
            @Override
            public void onOverTime() {

            }

            @Override
            public boolean onStopFound() {
                return false;
            }

            @Override
            public void onServiceFound(int code, PrintBonjour bonjour) {

            }

            @Override
            public void onChange(Collection<PrintBonjour> bonjours, boolean isInitFound) {

            }
        });

        firstTime = true;
    }

    /**
     * Called on the main thread for each posted PrintBonjour. It rebuilds the first-status data
     * for that device under dynamicStatusLock, then starts or wakes the worker so a full round
     * follows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PrintBonjour event) {
        PtLogUtils.v(TAG, "收到消息了:" + GsonUtils.toJson(event));

        synchronized (dynamicStatusLock) {
            // The list is cleared first, so it stays empty when getHttpStatusFirstResume returns
            // early (for example when the device is LOST) and no stale tips from another device
            // remain.
            mDeviceDynamicStatusList.clear();
            getHttpStatusFirstResume(event);
        }
        onStart();
    }

    /**
     * Asks for an immediate round. With no worker it starts one through onStart; with a live
     * worker it wakes the current wait and switches to the 1 s delay for SKIP_DURATION seconds.
     */
    public void fetchUpdatePrintBonjourFast() {
        //在等待的时候不更新
        if (isSkipAwait.get()) {
            return;
        }
        /** 在等待的时候点击手动更新，则强制跳过等待（更新),{@link #FAST_FETCH_UPDATE_DELAY}决定唤醒时间 */
        lock.lock();
        // The lock is released before calling onStart, which takes the same lock itself when it
        // wakes an existing worker.
        if (thread == null) {
            lock.unlock();
            onStart();
            return;
        }
        // A worker that exists but is no longer alive gets neither the signal nor the timer here.
        if (thread.isAlive()) {
            isSkipAwait.set(true);
            lockCondition.signalAll();
            //防抖
            Single.timer(SKIP_DURATION, TimeUnit.SECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> isSkipAwait.set(false))
                    .isDisposed();
        }
        lock.unlock();
    }

    /**
     * 实时检查 检测打印机 是否仍处于在线状态
     *
     * @function fetch sdk： {@link LLDHttpCloudApi#utilDevicesStatus(String, String)}
     * @function refresh onlineDevice: {@link BonjourUtils#setOnLineDevice(PrintBonjour)}
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // 遵守该管理器 启动条件
        if (isStopWork()) {
            PtLogUtils.i(TAG, "onStart: 状态监视器被其他业务功能模块手动停止运行, 不执行onStart()后续流程，直到标志位 改变");
            return;
        }

        if (!BonjourUtils.getInstance().isHasDevice()) {
            PtLogUtils.i(TAG, "onStart: 没有当前打印机或者打印机ip为空");
            return;
        }

        // 开启线程
        if (thread == null) {
            // A fresh worker starts with the stop flag and consumable flags cleared and firstTime
            // set, so its first round runs without waiting.
            PtLogUtils.i(TAG, "onStart: StatusMonitorManager()线程 执行【启动】 流程");
            onStop = false;
            firstTime = true;
            isColorTonerOut = false;
            isColorDrumOut = false;
            isKrColorTonerOut = false;
            tonerColorString = "";
            thread = new Thread() {
                @Override
                public void run() {
                    super.run();
                    // Each iteration is one round: wait, stop check, clone, reachability, cloud
                    // server name, change checks, HTTP fetch, status derivation and commit. Any
                    // continue goes straight to the next wait.
                    while (true) {
                        if (!firstTime) {
                            lock.lock();
                            try {
                                // The wait ends on a signal or on timeout. onStop's interrupt
                                // raises InterruptedException here, which is only logged, and the
                                // stop check right after the wait ends the loop.
                                if (isSkipAwait.get()) {
                                    lockCondition.await(FAST_FETCH_UPDATE_DELAY, TimeUnit.SECONDS);
                                } else {
                                    lockCondition.await(FETCH_UPDATE_DELAY, TimeUnit.SECONDS);
                                }
                            } catch (InterruptedException e) {
                                Log.i(TAG, Arrays.toString(e.getStackTrace()));
                            } finally {
                                lock.unlock();
                            }
                        }
                        PtLogUtils.i(TAG, "onStart: ---- 开始执行状态监视器, 检测线程 ｜ firstTime = " + firstTime + " ｜ onStop = " + onStop);
                        firstTime = false;
                        // Checking thread != this, and not onStop alone, also stops an old worker
                        // after onStop and onStart run in quick order, because the new onStart
                        // clears onStop but assigns a new thread.
                        if (onStop || thread != this) {
                            return;
                        }
                        // The round works on a clone, so partial results stay invisible to other
                        // code until threadPostEventIfDeviceStatusChanged copies them into the
                        // shared device under its lock.
                        PrintBonjour onlineDevice = BonjourUtils.getInstance().getOnlineDeviceClone();
                        // No device, or the fixed unset IP literal: the round is skipped and the
                        // worker waits the usual delay.
                        if (null == onlineDevice || onlineDevice.getPrintIp().equals("0.0.0.0")) {
                            continue;
                        }

                        onlineDevice.getPrinterStatus();
                        // 上一轮 更新出来消息
                        onlineDevice.getStatusEvent().clone();
                        onlineDevice.getStatusStatic().clone();
                        onlineDevice.getCurrentSupply().clone();

                        /**默认当前处于没有打印机局域网情况(即未连接到打印机) */
                        boolean isAlive = false;
                        try {
                            //region 连接性检测
                            PtLogUtils.i(TAG, "onStart: StatusMonitorManager线程：当前 onlineDevice打印机的 详细信息 = " + GsonUtils.toJson(onlineDevice));

                            //1. 当前连接模式为 【直连打印机】模式，检测连接性
                            if (onlineDevice.getConnectModel() == 1) {
                                isAlive = checkDeviceOnlineByWifiDirectMode(onlineDevice);
                                PtLogUtils.i(TAG, "onStart: StatusMonitorManager线程：当前打印机连接模式为 【直连打印机】模式，当前onlineDevice在线状态 = " + (isAlive ? "【在线】" : "【离线】"));
                            }
                            //2. 当前连接模式为 【P2P】 模式，进行连接性检测
                            else if (onlineDevice.getConnectModel() == 2) {
                                BonjourUtils.getInstance().refreshConnectModelByInter();
                                if (BonjourUtils.getInstance().isP2pConnect()) {
                                    PtLogUtils.i(TAG, "onStart: StatusMonitorManager线程：当前打印机连接模式为 【P2P连接】模式，当前onlineDevice在线状态为 = 【在线】");
                                    isAlive = true;
                                } else {
                                    PtLogUtils.i(TAG, "onStart: StatusMonitorManager线程：当前打印机连接模式为 【P2P连接】模式，当前onlineDevice在线状态为 = 【离线】");
                                    isAlive = false;
                                }
                            }
                            //3. 当前连接模式为 【局域网】模式，进行连接性检测
                            else if (onlineDevice.getConnectModel() != 4) {
                                isAlive = checkDeviceOnlineByWlan(onlineDevice);
                                PtLogUtils.i(TAG, "onStart: StatusMonitorManager线程：当前打印机连接模式为 【局域网】模式，当前onlineDevice在线状态 = " + (isAlive ? "【在线】" : "【离线】"));
                            }
                            //4. 当前连接模式为 【云打印】模式，进行连接性检测
                            else {
                                // In cloud mode no probe is made: the device counts as alive
                                // unless its status is already LOST.
                                if (onlineDevice.getPrinterStatus() == PrinterStatus.PRINTER_LOST) {
                                    isAlive = false;
                                } else {
                                    isAlive = true;
                                }
                            }

                            // Outside cloud mode, reachability adjusts the clone. Alive turns mode
                            // 0 into 3 and LOST or CONNECTING into ONLINE. Offline turns mode 3
                            // into 0 and ONLINE or ERROR into LOST. Example: an ERROR clone whose
                            // ping fails becomes LOST, so the blacklist/LOST branch below commits
                            // it without an HTTP fetch.
                            if (onlineDevice.getConnectModel() != 4) {
                                if (isAlive) {
                                    if (onlineDevice.getConnectModel() == 0) {
                                        onlineDevice.setConnectModel(3);
                                    }
                                    if (onlineDevice.getPrinterStatus() == PrinterStatus.PRINTER_LOST || onlineDevice.getPrinterStatus() == PrinterStatus.PRINTER_CONNECTING) {
                                        onlineDevice.setPrinterStatus(PrinterStatus.PRINTER_ONLINE);
                                    }

                                } else {
                                    if (onlineDevice.getConnectModel() == 3) {
                                        onlineDevice.setConnectModel(0);
                                    }
                                    if (onlineDevice.getPrinterStatus() == PrinterStatus.PRINTER_ONLINE || onlineDevice.getPrinterStatus() == PrinterStatus.PRINTER_ERROR) {
                                        onlineDevice.setPrinterStatus(PrinterStatus.PRINTER_LOST);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            PtLogUtils.e(TAG, "onStart: StatusMonitorManager线程： 状态监视器线程执行异常： " + e.getMessage());
                            isAlive = false;
                        }

                        //检测结束后再次校验onStop状态
                        if (onStop || thread != this) {
                            return;
                        }

                        //如果是云打印需要做如下处理
                        if (onlineDevice.getConnectModel() == 4) {

                            if (onlineDevice.getPrinterStatus() != PrinterStatus.PRINTER_LOST) {
                                onlineDevice.setPrinterStatus(PrinterStatus.PRINTER_ONLINE);
                            }

                            //没有server_name时，通过ACL接口获取
                            if (TextUtils.isEmpty(onlineDevice.getServerName())) {
                                final String httpIo = HttpApiUtils.INSTANCE.getHttpJobTargetIoByPrintBonjour(onlineDevice, onlineDevice.getPrintIp());
                                final String utilDeviceACLResult = LLDHttpCloudApi.INSTANCE.utilDeviceACL(httpIo, onlineDevice.getPrintName());
                                // 更新内存中 onlineDevice 的 serverName
                                PrintBonjour printBonjour = BonjourUtils.getInstance().getOnLineDevice();
                                if (null != printBonjour) {
                                    printBonjour.setServerName(utilDeviceACLResult);
                                }
                                // The bound-printer row is looked up by the clone's pid value and
                                // serial number; no row means only the in-memory device is
                                // updated.
                                PrintBonjour printerBindInfo = PtDatabase.getInstance().bindPrinterDao().
                                        getBindPrinterByPidAndSN(onlineDevice.getPidptValue(),
                                                onlineDevice.getPrinterSN());
                                // 更新db中已绑定打印机的 serverName
                                if (null != printerBindInfo && TextUtils.isEmpty(printerBindInfo.getServerName())) {
                                    printerBindInfo.setServerName(utilDeviceACLResult);
                                    PtDatabase.getInstance().bindPrinterDao().update(printerBindInfo);
                                }
                            }
                        }

                        // Clearing the flag marks static features to be fetched again; it reaches
                        // the shared device through threadPostEventIfDeviceStatusChanged, which
                        // copies it whenever the devices still match.
                        if (!isAlive) {
                            PtLogUtils.i(TAG, "onStart: StatusMonitorManager线程：当前绑定打印机 为【离线】状态，需重新获取静态特征");
                            onlineDevice.setDidGetStatusStatic(false);
                        }
                        // 校验 onlineDevice 对象是否已改变
                        if (threadDeviceChanged(onlineDevice)) {
                            PtLogUtils.v(TAG, GsonUtils.toJson(onlineDevice));
                            continue;
                        }
                        if (onStop || thread != this) {
                            return;
                        }

                        //黑名单机型、离线设备不获取状态
                        if (StatusHelper.skipModelSeries.contains(onlineDevice.getModelSeries()) || onlineDevice.getPrinterStatus() == PrinterStatus.PRINTER_LOST) {
                            //发送状态更新事件
                            threadPostEventIfDeviceStatusChanged(onlineDevice);
                            continue;
                        }
                        // 再次校验 onlineDevice 对象是否已改变
                        if (threadDeviceChanged(onlineDevice)) {
                            continue;
                        }
                        if (onStop || thread != this) {
                            return;
                        }
                        //调http接口获取打印机状态
                        isWarning = false;
                        // This call blocks the worker thread on the SDK request and fills
                        // mStatusList, mStaticInfo and mSupply only from parts present in the
                        // response; parts that are missing leave the values from earlier rounds in
                        // place, and those are applied below.
                        httpGetPrinterStatus(onlineDevice);

                        //获取状态后再做一次校验，防止出现数据错乱情况
                        if (threadDeviceChanged(onlineDevice)) {
                            continue;
                        }
                        if (onStop || thread != this) {
                            return;
                        }

                        // 从http-sdk 获取静态参数
                        if (mStaticInfo != null) {
                            onlineDevice.setStatusStatic(BonjourUtils.getInstance().staticInfoToDeviceStatusStatic(mStaticInfo));
                        }
                        // 从http-sdk 获取supply参数
                        if (mSupply != null) {
                            onlineDevice.setCurrentSupply(mSupply);
                        }

                        // With no status list from any round, the clone keeps the status set by
                        // the reachability step.
                        if (mStatusList != null && !mStatusList.isEmpty()) {
                            //更新出 设备在线时的具体 动态状态 - "status"
                            onlineDevice.setStatus(mStatusList);
                            // getHttpStatusFirstResume also refills mDeviceDynamicStatusList,
                            // a copy of which the branches below read. It returns null when the clone is
                            // LOST, has no capability, is a blacklisted model, or has no status
                            // entries.
                            String[] statusAndResume;
                            List<DeviceDynamicStatus> dynamicStatusList;
                            synchronized (dynamicStatusLock) {
                                statusAndResume = getHttpStatusFirstResume(onlineDevice);
                                dynamicStatusList = new ArrayList<>(mDeviceDynamicStatusList);
                            }
                            // With no first status (LOST clone, no capability, blacklisted model,
                            // empty list) the status falls back to reachability alone: ONLINE if
                            // alive, else LOST.
                            if (statusAndResume == null) {
                                if (isAlive) {
                                    onlineDevice.setPrinterStatus(PrinterStatus.PRINTER_ONLINE);
                                } else {
                                    onlineDevice.setPrinterStatus(PrinterStatus.PRINTER_LOST);
                                }
                            } else {
                                // A non-null result means the mapped list had at least one entry
                                // when it was built; the copy is still checked so an empty list
                                // also falls back to reachability.
                                if (dynamicStatusList.isEmpty()) {
                                    if (isAlive) {
                                        onlineDevice.setPrinterStatus(PrinterStatus.PRINTER_ONLINE);
                                    } else {
                                        onlineDevice.setPrinterStatus(PrinterStatus.PRINTER_LOST);
                                    }
                                } else if (dynamicStatusList.size() > 0) {
                                    // Only the first dynamic status decides. A warning keeps the
                                    // printer ONLINE and sets isWarning. Any other type marks it
                                    // ERROR, clears the consumable flags and may raise one; black and color
                                    // drum end of life both set isColorDrumOut.
                                    ErrorType errorType = dynamicStatusList.get(0).getErrorType();
                                    PtLogUtils.i(TAG, "onStart: http-sdk  errorType:" + errorType);
                                    if (errorType == ErrorType.warning) {
                                        onlineDevice.setPrinterStatus(PrinterStatus.PRINTER_ONLINE);
                                        isWarning = true;
                                    } else {
                                        onlineDevice.setPrinterStatus(PrinterStatus.PRINTER_ERROR);
                                        isColorTonerOut = false;
                                        isColorDrumOut = false;
                                        isKrColorTonerOut = false;
                                        // Example: a first status of errorColorTonerLifeEnd gives
                                        // ERROR with only isColorTonerOut set; an error type
                                        // outside these four cases gives ERROR with all three
                                        // flags false.
                                        switch (errorType) {
                                            case errorBlackTonerLifeEnd:
                                                isKrColorTonerOut = true;
                                                break;
                                            case errorColorTonerLifeEnd:
                                                isColorTonerOut = true;
                                                break;
                                            case errorColorDrumLifeEnd:
                                            case errorBlackDrumLifeEnd:
                                                isColorDrumOut = true;
                                                break;
                                        }
                                    }

                                }

                            }
                        }

                        // Every round that reaches here ends with the commit step, which does
                        // nothing unless the clone still matches the shared device and differs
                        // from it.
                        threadPostEventIfDeviceStatusChanged(onlineDevice);
                        PtLogUtils.i(TAG, "onStart: run: ---- 【结束】执行 状态监视器 检测 线程 ----");
                    }
                }
            };
            thread.start();
            return;
        }
        // A worker already exists, so the state is only logged and the waiting worker is signalled
        // to start its next round at once.
        Thread.State state = thread.getState();
        boolean isAlive = thread.isAlive();
        PtLogUtils.i(TAG, "onStart: thread state = " + state + ", isAlive = " + isAlive);
        lock.lock();
        lockCondition.signalAll();
        lock.unlock();
    }

    /**
     * Builds the job target from the device and its IP and calls the SDK's device status request
     * synchronously. On success with data it runs the five parsers in a fixed order, each catching
     * its own exceptions so a malformed section does not stop the rest.
     */
    private void httpGetPrinterStatus(PrintBonjour onlineDevice) {
        Log.d(TAG, "httpGetPrinterStatus == >>> " + onlineDevice.getPrintIp());
        final String httpIo = HttpApiUtils.INSTANCE.getHttpJobTargetIoByPrintBonjour(onlineDevice, onlineDevice.getPrintIp());
        LLDRequestResult<? extends UtilDeviceStatusResult> utilDeviceStatusResult = LLDHttpCloudApi.INSTANCE.utilDevicesStatus(httpIo, onlineDevice.getPrintName());
        if (utilDeviceStatusResult.isSuccess()) {
            UtilDeviceStatusResult resultData = utilDeviceStatusResult.getData();
            if (null != resultData) {
                Log.d(TAG, "http-sdk  == >>> " + GsonUtils.toJson(resultData));
                parseStatusByResult(resultData);
                parseStaticInfoByResult(resultData);
                parsePageCountMediaSizeByResult(resultData);
                parseFeederByResult(resultData);
                parseSupplyByResult(resultData);

            }
        }
    }

    /** 清空 supply 与静态信息 */
    public void cleanDynamicStatusInfo() {
        mSupply = null;
        mStaticInfo = null;
        Log.w(TAG, "cleanDynamicStatusInfo");
    }

    /**
     * The latest static section received; it stays null until a response carries one and is not
     * replaced by responses without one.
     */
    UtilDeviceStatusResult.StaticInfo mStaticInfo;

    private void parseStaticInfoByResult(UtilDeviceStatusResult resultData) {
        try {
            if (resultData.getStatic() != null) {
                mStaticInfo = resultData.getStatic();
            }
        } catch (Exception e) {
            PtLogUtils.i(TAG, Arrays.toString(e.getStackTrace()));
        }
    }

    /**
     * The latest non-empty status list; a response with a null or empty list leaves the previous
     * list in place.
     */
    List<UtilDeviceStatusResult.Status> mStatusList;

    private void parseStatusByResult(UtilDeviceStatusResult resultData) {
        try {
            if (resultData.getDynamic() != null && resultData.getDynamic().getStatus() != null) {
                List<UtilDeviceStatusResult.Status> statusList = resultData.getDynamic().getStatus();
                if (statusList != null && !statusList.isEmpty()) {
                    Log.d(TAG, "http-sdk parseStatusByResult statusList.size() " + statusList.size());
                    mStatusList = statusList;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The latest supply section, kept whenever its JSON form is non-empty.
     */
    UtilDeviceStatusResult.Supply mSupply;

    private void parseSupplyByResult(UtilDeviceStatusResult resultData) {
        try {
            if (resultData.getDynamic() != null && resultData.getDynamic().getSupply() != null) {
                UtilDeviceStatusResult.Supply supply = resultData.getDynamic().getSupply();
                String supplyJson = GsonUtils.toJson(supply);
                if (!TextUtils.isEmpty(supplyJson)) {
                    Log.d(TAG, "http-sdk parseSupplyByResult == > " + supplyJson);
                    mSupply = supply;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void parsePageCountMediaSizeByResult(UtilDeviceStatusResult resultData) {
        try {
            if (resultData.getDynamic() != null && resultData.getDynamic().getPage_count_media_size() != null) {
                String sizeJson = GsonUtils.toJson(resultData.getDynamic().getPage_count_media_size());
                Log.d(TAG, "http-sdk parseMediaSizeByResult == > " + sizeJson);
                JSONObject jsonObject = new JSONObject(sizeJson);
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String next = iterator.next();
                    jsonObject.get(next);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Round-trips the feeder section through JSON into a map of tray key to boolean and stores it
     * in BonjourUtils. A section that does not parse as such a map throws, is caught and printed,
     * and leaves the stored map as it was.
     */
    private void parseFeederByResult(UtilDeviceStatusResult resultData) {
        try {
            if (resultData.getDynamic() != null && resultData.getDynamic().getFeeder() != null) {
                String sizeJson = GsonUtils.toJson(resultData.getDynamic().getFeeder());
                Log.d(TAG, "http-sdk parseFeederByResult == > " + sizeJson);
                Map<String, Boolean> trayMap = GsonUtils.fromJson(sizeJson, new TypeToken<Map<String, Boolean>>() {
                }.getType());
                BonjourUtils.getInstance().setTrayMap(trayMap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 【直连打印机】模式下 设备的连通性检测
     */
    private boolean checkDeviceOnlineByWifiDirectMode(PrintBonjour onlineDeviceBonjour) {
        return pingPrinterUtils.checkWifiDirectModeSingleDeviceOnlineByLLD(onlineDeviceBonjour);
    }

    /**
     * 【局域网】模式下 设备的连通性检测
     */
    private boolean checkDeviceOnlineByWlan(PrintBonjour onlineDeviceBonjour) {
        boolean isAlive = pingPrinterUtils.checkSingleDeviceOnlineByLLD(onlineDeviceBonjour);

        // 如果当前处于正常状态，更新出最新的 onlineDevice数据
        if (onStop) {
            Log.i(TAG, "checkDeviceOnlineByWlan: 为当前打印机(" + onlineDeviceBonjour.getPrintName() + ") 执行【局域网】模式 连通性检测完成，但此时状态监视器 处于【暂停】状态，不执行 更新流程");
            return isAlive;
        }
        if (!isAlive) {
            Log.i(TAG, "checkDeviceOnlineByWlan: 为当前打印机(" + onlineDeviceBonjour.getPrintName() + ") 执行【局域网】模式 连通性检测完成, 当前打印机离线");
            return isAlive;
        }
        // 若处于 连接状态
        PrintBonjour onLineDevice = BonjourUtils.getInstance().getOnLineDevice();
        // 更新出此轮检测结果
        if (onLineDevice == null) {
            Log.i(TAG, "checkDeviceOnlineByWlan: 为当前打印机(" + onlineDeviceBonjour.getPrintName() + ") 执行【局域网】模式 连通性检测完成｜结果【成功】，但此时BonjourUtils 中的onlineDevice已为null，不执行 更新流程");
        } else {
            boolean isPrintNameMatch = notNullEquals(onlineDeviceBonjour.getPrintName(), onLineDevice.getPrintName());
            boolean isServerNameMatch = notNullEquals(onlineDeviceBonjour.getServerName(), onLineDevice.getServerName());
            boolean isPrintIpMatch = notNullEquals(onlineDeviceBonjour.getPrintIp(), onLineDevice.getPrintIp());
            // 名称一致而IP不一致时，沿用 【BonjourUtils】中 onlineDevice 的详细信息，并更新 onlineDevice
            boolean isMatch = isPrintNameMatch && isServerNameMatch && !isPrintIpMatch;
            Log.i(TAG, "checkDeviceOnlineByWlan: 最终是否执行onLineDevice 的 连通性检测结果 更新流程【" + isMatch + "】 ｜ isPrintNameMatch = " + isPrintNameMatch + " | isServerNameMatch = " + isServerNameMatch + " | isPrintIpMatch = " + isPrintIpMatch);
            if (isMatch) {
                onlineDeviceBonjour.setSupportRemotePrint(onLineDevice.isSupportRemotePrint());
                onlineDeviceBonjour.setRemotePrintOpen(onLineDevice.isRemotePrintOpen());
                onlineDeviceBonjour.setNickName(onLineDevice.getNickName());
                onlineDeviceBonjour.setRemoteDeviceData(onLineDevice.getRemoteDeviceData());
                onlineDeviceBonjour.setUpdateTime(onLineDevice.getUpdateTime());
                BonjourUtils.getInstance().setOnLineDevice(onlineDeviceBonjour);
            } else {
                Log.i(TAG, "checkDeviceOnlineByWlan: 为当前打印机(" + onlineDeviceBonjour.getPrintName() + ") 执行【局域网】模式 连通性检测完成｜结果【成功】，但此时BonjourUtils 中的onlineDevice(" + onLineDevice.getPrintName() + ")已变更，不执行 更新流程");
            }
        }
        return isAlive;
    }

    /**
     * Only onStart reads this flag; a worker that is already running keeps polling until onStop.
     */
    public boolean isStopWork() {
        return isStopWork;
    }

    /**
     * 手动停止 【状态监视器】的业务执行
     */
    public void setStopWork(String tag, boolean stopWork) {
        isStopWork = stopWork;
        Log.i(TAG, "setStopWork: 由" + tag + " 改变了 isStopWork 工作状态，结果 = " + stopWork);
    }

    /**
     * The only node value for which parseSNMPQueryResult extracts a result.
     */
    private static final String SNMP_OID_NAME_PRINTER_HOST =
            "1.3.6.1.2.1.1.5.0";

    /**
     * 对SNMP 询问结果进行解析
     */
    private Pair<String, String> parseSNMPQueryResult(String queryNode, String nodeStr) {
        Log.i(TAG, "parseSNMPQueryResult: 本次解析的 SNMP节点 = " + queryNode + " | 原始结果:" + nodeStr);
        String result = "";
        if (!TextUtils.isEmpty(nodeStr) && queryNode.equals(SNMP_OID_NAME_PRINTER_HOST)) {
            String[] datas = nodeStr.split("=");
            if (datas.length == 2) { // 有内容 && 长度 == 2
                result = datas[1].trim();
                Log.i(TAG, "parseSNMPQueryResult: 打印机设备名称节点(" + queryNode + ") 解析结果 snmpValue = " + result);
                if (result.contains("Zaltalor")) {
                    String[] datas2 = result.split("Zaltalor");
                    if (datas2.length == 2) {
                        result = datas2[1].trim();
                        Log.i(TAG, "parseSNMPQueryResult: 打印机设备名称节点(" + queryNode + ") 解析结果 包含【zaltalor】,最终 snmpValue = " + result);
                    }
                }
            }
        }

        return new Pair<>(queryNode, result);
    }

    //简单对比两个对象
    private boolean notNullEquals(String obj1, String obj2) {

        if (TextUtils.isEmpty(obj1) || TextUtils.isEmpty(obj2)) {
            return false;
        }

        return obj1.equals(obj2);
    }

    /**
     * 对象 printBonjour 是否有改变
     *
     * @return true : 变了
     * false : 没变
     */
    private boolean threadDeviceChanged(PrintBonjour printBonjour) {
        BonjourUtils bonjourUtils = BonjourUtils.getInstance();
        bonjourUtils.onLineDeviceLock.lock();
        boolean change = !printBonjour.equals(bonjourUtils.getOnLineDevice());
        bonjourUtils.onLineDeviceLock.unlock();
        return change;
    }

    /**
     * 当前在线设备状态改变，则发送状态更新信息。同时持久化状态信息
     */
    private void threadPostEventIfDeviceStatusChanged(PrintBonjour printBonjour) {
        BonjourUtils bonjourUtils = BonjourUtils.getInstance();
        bonjourUtils.onLineDeviceLock.lock();
        PrintBonjour onLineDevice = bonjourUtils.getOnLineDevice();

        if (!printBonjour.equals(onLineDevice)) {
            bonjourUtils.onLineDeviceLock.unlock();
            return;
        }
        try {
            // didGetStatusStatic is copied whenever the devices match, even when no status field
            // changed.
            onLineDevice.setDidGetStatusStatic(printBonjour.isDidGetStatusStatic());
            Log.d(TAG, "http-sdk 状态变化，发送状态更新事件1111111 bonjour Status " + printBonjour.getPrinterStatus() + " onLineDevice status " + onLineDevice.getPrinterStatus());
            // Five fields are compared, three of them through toString. A change in any one, such
            // as the supply alone, triggers a full copy, save and post. A null field throws here,
            // and the catch logs it so nothing is committed that round.
            boolean isStatusChange = !printBonjour.getPrinterStatus().equals(onLineDevice.getPrinterStatus())
                    || !printBonjour.getCurrentSupply().toString().equals(onLineDevice.getCurrentSupply().toString())
                    || !printBonjour.getStatusStatic().equals(onLineDevice.getStatusStatic())
                    || !printBonjour.getStatusEvent().toString().equals(onLineDevice.getStatusEvent().toString())
                    || !printBonjour.getStatus().toString().equals(onLineDevice.getStatus().toString());
            if (isStatusChange) {
                Log.d(TAG, "http-sdk 状态变化，发送状态更新事件2222222");
                // On a change the three consumable flags are cleared unless the new status is
                // ERROR, whose flags the worker has just set, then all status fields are
                // copied onto the shared device. The device is saved to the database and under the
                // BonjourData preference key, and PostStatusEvent is posted, all while
                // onLineDeviceLock is held.
                if (printBonjour.getPrinterStatus() != PrinterStatus.PRINTER_ERROR) {
                    isColorTonerOut = false;
                    isColorDrumOut = false;
                    isKrColorTonerOut = false;
                }
                onLineDevice.setPrinterStatus(printBonjour.getPrinterStatus());
                onLineDevice.setCurrentSupply(printBonjour.getCurrentSupply());
                onLineDevice.setSupplyJson(GsonUtils.toJson(printBonjour.getCurrentSupply()));
                onLineDevice.setStatus(printBonjour.getStatus());
                onLineDevice.setStatusEvent(printBonjour.getStatusEvent());
                onLineDevice.setStatusStatic(printBonjour.getStatusStatic());
                PtLogUtils.w(TAG, "====> threadPostEventIfDeviceStatusChanged, onLineDevice hashCode:" + onLineDevice.hashCode() + ", onLineDevice:" + GsonUtils.toJson(onLineDevice));
                // Saved both to the bound-printer table and, as JSON, under the BonjourData
                // preference key.
                PtDatabase.getInstance().bindPrinterDao().update(onLineDevice);
                SPUtils.getInstance().put("BonjourData", new Gson().toJson(onLineDevice));
                PostStatusEvent postStatusEvent = new PostStatusEvent(printBonjour.getStatusEvent(), printBonjour.getCurrentSupply());
                EventBus.getDefault().post(postStatusEvent);
                Log.d(TAG, "http-sdk threadPostEventIfDeviceStatusChanged:bonjour.getCurrentSupply() " + printBonjour.getCurrentSupply().toString());
            }
        } catch (Exception e) {
            PtLogUtils.e(TAG, "threadPostEventIfDeviceStatusChanged: " + e.getMessage());
        } finally {
            bonjourUtils.onLineDeviceLock.unlock();
        }
    }

    /**
     * 获取当前打印机首个动态状态及其详情
     */
    public String[] getHttpStatusFirstResume(PrintBonjour printBonjour) {
        if (null == printBonjour) {
            printBonjour = BonjourUtils.getInstance().getOnlineDeviceClone();
        }
        if (null == printBonjour || printBonjour.getPrinterStatus() == PrinterStatus.PRINTER_LOST) {
            Log.i(TAG, "getHttpStatusResume: PrinterStatus.PRINTER_LOST ");
            return null;
        }
        DeviceCapability deviceCapability = PrinterCapabilityQueryUtil.INSTANCE.getCapability(printBonjour.getPrintName());
        if (null == deviceCapability || null == deviceCapability.getDevice_info()) {
            Log.i(TAG, "getHttpStatusResume: capability == null ");
            return null;
        }
        //获取当前打印机的型号，查看是否为黑名单中设备型号
        ModelSeries modelSeries = ModelSeries.fromModelName(printBonjour.getPrintName());
        Log.i(TAG, "getHttpStatusResume: 当前打印机的型号为 " + modelSeries.name());
        if (StatusHelper.skipModelSeries.contains(modelSeries)) {
            return null;
        }

        List<UtilDeviceStatusResult.Status> statusList = printBonjour.getStatus();
        Log.i(TAG, "getHttpStatusResume: 设备动态状态列表  = " + GsonUtils.toJson(statusList));
        if (null == statusList || statusList.size() == 0) {
            return null;
        }

        // The mapped list may be shorter than statusList; when it is empty the method returns
        // null, but the empty list and the series strings stay stored.
        mDeviceDynamicStatusList = StatusMonitorManagerNew.Companion.getStatusMonitorDialogTips(printBonjour, statusList);
        firstExceptionSeries = StatusMonitorManagerNew.Companion.getFirstExceptionSeries();
        exceptionSeries = StatusMonitorManagerNew.Companion.getExceptionSeries();
        if (!mDeviceDynamicStatusList.isEmpty()) {
            DeviceDynamicStatus deviceDynamicStatus = mDeviceDynamicStatusList.get(0);
            Log.i(TAG, "getHttpStatusResume: 设备动态状态列表 size = " + mDeviceDynamicStatusList.size() + " | 状态 = " + deviceDynamicStatus.getStatus() + " | 详情 = " + deviceDynamicStatus.getResume());
            return new String[]{deviceDynamicStatus.getStatus(), deviceDynamicStatus.getResume()};
        }
        return null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        if (thread != null) {
            Log.e(TAG, "----------- onStop(): StatusMonitorManager()线程 执行【停止】 流程 ----------");
            onStop = true;
            thread.interrupt();
            thread = null;
        }
    }

    private static class SingletonClassInstance {
        private static final StatusMonitorManager instance = new StatusMonitorManager();
    }

    /**
     * False when there is no shared device, no model series, or series e_model_series_2013 or
     * e_model_series_unknown; true for every other series.
     */
    public static boolean isHasTonerRemain() {
        PrintBonjour onlineDevice = BonjourUtils.getInstance().getOnLineDevice();
        if (onlineDevice == null) {
            return false;
        }
        if (null == onlineDevice.getModelSeries()) {
            return false;
        }
        ModelSeries modelSeries = onlineDevice.getModelSeries();
        if (modelSeries == null) {
            return false;
        }
        switch (modelSeries) {
            case e_model_series_2013:
            case e_model_series_unknown:
                return false;
            default:
                return true;
        }
    }

    /**
     * Same rule as the no-argument form, applied to the given device instead of the shared one.
     */
    public static boolean isHasTonerRemain(PrintBonjour printBonjour) {
        if (printBonjour == null) {
            return false;
        }
        if (null == printBonjour.getModelSeries()) {
            return false;
        }
        ModelSeries modelSeries = printBonjour.getModelSeries();
        if (modelSeries == null) {
            return false;
        }
        switch (modelSeries) {
            case e_model_series_2013:
            case e_model_series_unknown:
                return false;
            default:
                return true;
        }
    }

    /**
     * After excluding a missing device, a null series and e_model_series_unknown, the answer comes
     * from ModelSeries.isHasDrumRemain for the device's print name.
     */
    public static boolean isHasDrumRemain() {
        PrintBonjour onlineDevice = BonjourUtils.getInstance().getOnLineDevice();
        if (onlineDevice == null) {
            return false;
        }
        ModelSeries modelSeries = onlineDevice.getModelSeries();
        if (modelSeries == null) {
            return false;
        }
        if (modelSeries == ModelSeries.e_model_series_unknown) {
            return false;
        }

        boolean isSupport = modelSeries.isHasDrumRemain(onlineDevice.getPrintName());
        Log.d(TAG, "http-sdk printname:" + onlineDevice.getPrintName() + "  isHasDrumRemain: " + isSupport);
        return isSupport;
    }

    /**
     * Same rule as the no-argument form, applied to the given device.
     */
    public static boolean isHasDrumRemain(PrintBonjour printBonjour) {
        if (printBonjour == null) {
            return false;
        }
        ModelSeries modelSeries = printBonjour.getModelSeries();
        if (modelSeries == null) {
            return false;
        }
        if (modelSeries == ModelSeries.e_model_series_unknown) {
            return false;
        }

        boolean isSupport = modelSeries.isHasDrumRemain(printBonjour.getPrintName());
        Log.d(TAG, "http-sdk printname:" + printBonjour.getPrintName() + "  isHasDrumRemain: " + isSupport);
        return isSupport;
    }


    //根据打印能力中的颜色模式判断
    public static boolean isColorPrinter() {

        PrintBonjour onlineDevice = BonjourUtils.getInstance().getOnLineDevice();
        if (onlineDevice == null) {
            return false;
        }
        DeviceCapability deviceCapability = onlineDevice.getPrinterDeviceCapability();
        if (deviceCapability == null) {
            return false;
        }
        PrintCapability printCapability = deviceCapability.getPrint_capability();

        if (printCapability == null) {
            return false;
        }
        List<String> colorModeList = printCapability.getColor_mode();

        if (null == colorModeList || colorModeList.isEmpty()) {
            return false;
        }
        return colorModeList.contains(PrinterCapabilityConstants.PRINTER_COLOR_MODE_COLOR);
    }
}
