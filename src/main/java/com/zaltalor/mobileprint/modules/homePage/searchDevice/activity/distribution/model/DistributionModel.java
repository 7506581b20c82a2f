/*
 * Runs a printer's Wi-Fi provisioning as a state machine on one background thread.
 * startDistribution resets the per-run state and loops over the current DistState. In AP mode it
 * calls step1 through step6 in order; in direct mode it calls step1, step2 and step6. After each
 * step it sets the next state or records a failure. Each step times itself with stepTimeCal, fills
 * its own StepLog from logBuilder, and appends timestamped text to logSb through printLogAndSave.
 * Progress and user prompts reach the caller only as string or int codes on requestCallBack. Other
 * threads steer the worker through isCancel, the background flag driven by RxBus lifecycle events,
 * and bonjourTimeoutLock, which the Bonjour callback notifies. The printer AP SSID and password
 * must be set through setQrcode or getResult before a run starts.
 */
package com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.distribution.model;

import android.app.Activity;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.lifecycle.Lifecycle;

import bean.PrintBonjour;
import bean.WifiDeviceBean;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.zaltalor.api.entity.RequestResult;
import com.zaltalor.baselib.utils.PtToastUtils;
import com.zaltalor.lldHttp.LLDHttpCloudApi;
import com.zaltalor.lldHttp.constant.ModelSeries;
import com.zaltalor.lldHttp.entity.base.LLDRequestResult;
import com.zaltalor.lldHttp.entity.common.JobTarget;
import com.zaltalor.lldHttp.entity.device.DeviceStatusResult;
import com.zaltalor.lldHttp.entity.device.Extension;
import com.zaltalor.lldHttp.entity.device.LogResult;
import com.zaltalor.lldHttp.entity.device.UtilDeviceJobSetting;
import com.zaltalor.lldHttp.entity.device.UtilDeviceLogJobSetting;
import com.zaltalor.lldHttp.entity.device.UtilDeviceLogRequest;
import com.zaltalor.lldHttp.entity.device.UtilDeviceSetWifiJobSetting;
import com.zaltalor.lldHttp.entity.device.UtilDeviceSetWifiRequest;
import com.zaltalor.lldHttp.entity.device.UtilDeviceSetting;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.base.RequestCallBack;
import com.zaltalor.mobileprint.bean.PrinterSLPInfo;
import com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.distribution.ApDistributionLogBuilder;
import com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.distribution.bean.DistStepResult;
import com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.distribution.bean.MatchNetTime;
import com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.distribution.enumCollections.DistState;
import com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.distribution.enumCollections.DistStepResultType;
import com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.distribution.enumCollections.DistributionEnums;
import com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.distribution.viewModel.ApDistributionHttpViewModel;
import com.zaltalor.picture.model_log.entity.base.StepLog;
import com.zaltalor.picture.model_log.entity.base.StepValue;
import com.zaltalor.picture.model_log.entity.distribution.APDist_Step1_Log;
import com.zaltalor.picture.model_log.entity.distribution.APDist_Step2_Log;
import com.zaltalor.picture.model_log.entity.distribution.APDist_Step3_Log;
import com.zaltalor.picture.model_log.entity.distribution.APDist_Step4_Log;
import com.zaltalor.picture.model_log.entity.distribution.APDist_Step5_Log;
import com.zaltalor.picture.model_log.entity.distribution.APDist_Step6_Log;
import com.zaltalor.picture.model_log.entity.distribution.DistSearchInfo;
import com.zaltalor.picture.model_log.entity.environment.EnvironmentInfo;
import com.zaltalor.picture.model_log.entity.wifi.WifiDhcpInfo;
import com.zaltalor.picture.model_log.entity.wifi.WifiInfoEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lld.BonjourUtils;
import lld.SLPSearchUtils;
import lld.SearchDeviceUtils;
import lld.StatusMonitorManager;

import log.PrintLogCat;

import logUpload.record.ApDistributionLogRecord;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import ixteMex.bean.SoftAPBean;
import ixteMex.common.CommonFunction;
import ixteMex.params.GlobalParams;
import ixteMex.subscriber.SimpleSubscriber;
import ixteMex.wifi.WifiPresenter;

import sharepresenter.ShareCommon;

import utils.HttpApiUtils;
import utils.ResString;
import utils.RxBus;
import utils.TimeCalculateUtils;

/**
 * AP配网流程的 数据模型
 *
 */
public class DistributionModel implements IDistributionModel, WifiPresenter.WifiChangeCallBack {

    private static final String TAG = DistributionModel.class.getSimpleName();

    /**
     * 请求回调
     */
    public RequestCallBack requestCallBack;

    /** 锁 */
    private final Object lock = new Object();

    /** 控制 配网任务线程 状态的 标志位   true 为【运行中】,false为 【未运行】 */
    private volatile boolean isRunning = false;

    /**
     * Read only in disconnect(), where true makes a Wi-Fi drop report success code "2" to the
     * caller.
     */
    private volatile boolean isPost = false;

    /** 是否已搜索到目标打印机设备 */
    private volatile boolean bonjourFound = false;

    /** 搜索设备时的 锁 */
    private final Object bonjourTimeoutLock = new Object();

    /** 【取消/退出 配网 流程】的标志位 */
    private volatile boolean isCancel = false;

    /** 拔掉打印机网线提示弹窗 的 用户处理回调状态码,0：初始状态,1：点击【重试】 ,2: 点击【去设置】*/
    private int unplugPrinterEthernetDialogDealResult = UNPLUG_PRINTER_ETH_DIALOG_DEAL_TYPE_INIT;
    /**
     * Dialog results written by the UI through setUnplugPrinterEthernetDialogDealResult. The Step3
     * wired-connection wait loop polls until the value leaves INIT. Any value other than RETRY
     * then ends the run.
     */
    public static final int UNPLUG_PRINTER_ETH_DIALOG_DEAL_TYPE_RETRY = 1;
    public static final int UNPLUG_PRINTER_ETH_DIALOG_DEAL_TYPE_GO_CONFIG = 2;
    private static final int UNPLUG_PRINTER_ETH_DIALOG_DEAL_TYPE_INIT = 0;

    /** APP是否以【前台/后台】 运行的标志位 */
    private boolean isDeviceRunInBackground = false;
    /** 本次连接 打印机热点 是否为 P2P连接模式，默认为 false：非 P2P连接模式*/
    private boolean isConnectP2P;

    //==直连逻辑
    /**本次配网流程是否为 直连 模式*/
    private boolean isConnectPrinter = false;

    /**
     * Re-entry guard for connectWifiProcess. startDistribution clears it on every run so a value
     * left from an earlier run cannot block the firmware-log reconnect.
     */
    private boolean isInWifiConnectProcess = false;

    /** WIFI切换是否成功 */
    private boolean isConnect = false;

    /**
     * Used only to reach the system WifiManager and to check or request the location permission.
     */
    Activity activity;

    /**
     * 本次配网打印机的 bonjour 名称
     */
    private String currentDistBonjourName;

    /** 本次配网的 目标WIFI */
    private String targetWifiSsid;
    /**
     * An empty password makes the HTTPS fallback body in step4 use security "0" instead of "3",
     * and keeps the logged request copy unmasked.
     */
    private String targetWifiPwd;

    /** 本次配网的 二维码中携带的 WIFI */
    private String qrcodeSsid;
    /**
     * startDistribution refuses to run when this is null or the SSID is empty, but an empty
     * password is accepted.
     */
    private String qrcodePwd;
    /** 配网目标WIFI的详细信息 */
    private WifiInfoEntity targetWifiInfo = null;
    /** 本次配网是否支持读取固件配网日志 */
    private boolean currentDistCanGetFwLogFile = false;
    /** AP配网过程中获取的 固件配网日志 */
    private ArrayList<String> fwApLogFilePathList = new ArrayList<>();

    /**
     * Optional timing sink; every setter below checks for null, so leaving it unset only skips the
     * timing output.
     */
    public void setMatchNetTime(MatchNetTime matchNetTime) {
        this.matchNetTime = matchNetTime;
    }

    /** 配网各环节的耗时记录 */
    private MatchNetTime matchNetTime;

    public void setConnectPrinter(boolean connectPrinter) {
        isConnectPrinter = connectPrinter;
    }

    /**本次配网流程的 步骤（状态） */
    private DistState currentApDistributionProcessState = DistributionEnums.WiFiDistProcessState.INSTANCE.getSTATE_INIT();
    /**
     * Fallback HTTP path, used in step3 when the SDK wifi-get call fails or carries no Wi-Fi info,
     * and in step4 when the SDK set-wifi call fails.
     */
    private final ApDistributionHttpViewModel apDistributionHttpViewModel;

    /** 本次配网流程的 失败类型,0为成功，非0表示执行过程中存在异常 */
    private int processFailureType = 0;
    /**
     * A non-zero type makes the finally block mark the log as failed, fetch firmware logs when
     * supported, upload the log and send onFailure(type). Cancellation is recorded with type 0, so
     * it takes the success branch of that logging and sends no onFailure. isSuccess still comes
     * from the state.
     */
    private String processFailureReason = "";

    /** 本次配网流程的 打印机搜索结果（Bonjour设备名）和 搜索信息 */
    private Map<String, DistSearchInfo> mDnsSearchResultMap = Collections.synchronizedMap(new HashMap<>());
    /**
     * Both maps are keyed by print name and wrapped in synchronized maps. The Bonjour callback
     * writes them on its own thread while step6 reads them on the worker.
     */
    private Map<String, DistSearchInfo> slpSearchResultMap = Collections.synchronizedMap(new HashMap<>());
    /** 记录找到目标 Bonjour设备时 使用的搜索方式*/
    private int matchPrinterSearchType;
    /**
     * Set under bonjourTimeoutLock just before notifyAll, so step6 reads the matching search type
     * and summary after it sees bonjourFound.
     */
    private String matchPrinterBonjourInfo;

    //==日志相关
    /**手机设备信息*/
    private EnvironmentInfo environmentInfo;
    /**
     * Created anew inside the worker on every run. The step methods dereference it directly, so
     * they may only run inside startDistribution's task.
     */
    private ApDistributionLogBuilder logBuilder;
    /** 存储日志文本的 容器 */
    private StringBuffer logSb = new StringBuffer();
    /** 总耗时计算器 */
    private TimeCalculateUtils totalTimeCal = new TimeCalculateUtils();
    /** 步骤计算器（每一 Step 的耗时）*/
    private TimeCalculateUtils stepTimeCal = new TimeCalculateUtils();

    /**
     * Registers this object as WifiPresenter's callback and builds the HTTP fallback view model.
     * It also listens on RxBus for lifecycle names: ON_STOP sets isDeviceRunInBackground and
     * ON_START clears it. checkNeedStopOrPauseDistribution reads that flag before each state is
     * run.
     */
    public DistributionModel(Activity activity) {
        this.activity = activity;
        WifiPresenter.getInstance().setCallBack(this);
        apDistributionHttpViewModel = new ApDistributionHttpViewModel();
        RxBus.getInstance().register(String.class).subscribe(new SimpleSubscriber<String>() {
            @Override
            public void onNext(String s) {
                Log.i(TAG, "onNext: 接收到 RxBus消息 = " + s);
                if (Lifecycle.Event.ON_STOP.name().equals(s)) {
                    printLogAndSave("检测到APP执行 onStop() 生命周期，判定APP进入【后台】运行");
                    isDeviceRunInBackground = true;
                }
                if (Lifecycle.Event.ON_START.name().equals(s)) {
                    printLogAndSave("检测到APP执行 onStart() 生命周期，判定APP进入【前台】运行");
                    isDeviceRunInBackground = false;
                }
            }
        });
    }

    /**
     * 检测当前连接的Wi-Fi是否为所给的 SSID
     * @param ssid 目标SSID
     * @return true :当前设备所连接的WiFi与传入的WiFi相同，false：不同,或获取WiFi信息失败
     */
    private boolean checkWifi(String ssid) {
        // Android reports the SSID wrapped in double quotes, so the raw value goes through
        // subStartAndEnd with the quote character before an exact, case-sensitive comparison. For
        // example, "\"Home\"" is compared as Home.
        WifiInfo wifiInfo = WifiPresenter.getInstance().getWifiManager().getConnectionInfo();
        if (wifiInfo != null) {
            String currentSsid = wifiInfo.getSSID();
            if (!TextUtils.isEmpty(currentSsid)) {
                String subSsid = CommonFunction.subStartAndEnd(currentSsid, "\"");
                boolean isMatch = subSsid.equals(ssid);
                printLogAndSave("checkWifi: 当前手机所连接WIFI的原始SSID = " + currentSsid + " | 经过【\"】处理后的SSID = " + subSsid + " | 目标匹配SSID = " + ssid + " | isConnectOver = " + WifiPresenter.getInstance().isConnectOver + " | 是否匹配 = " + isMatch);
                return isMatch;
            } else {
                printLogAndSave("checkWifi: 获取连接WIFI info 不为null，但是SSID名称为 null");
            }
        } else {
            printLogAndSave("checkWifi: 获取连接WIFI info 为null");
        }
        // A null WifiInfo and an empty SSID both count as not connected, which sends callers into
        // their connect or wait paths.
        return false;
    }

    /**
     * 处理 BonJour服务搜索回调结果
     * @param searchType 本次结果是由 哪种搜索方式 获得
     * @param bean 打印服务发现信息
     */
    private void dealBonjourSearchResult(int searchType, PrintBonjour bean) {
        if(isConnectPrinter){
            if(bean.getPrintIp().equals("192.168.223.1") && bean.getConnectModel()==1){
                ShareCommon.deviceName = bean.getPrintName();
                bean.setPrintSsid(qrcodeSsid);
                BonjourUtils.getInstance().setOnLineDevice(bean);
                EventBus.getDefault().post(bean);
                bonjourFound = true;

                // bonjourFound is set before notifyAll so that step6, woken early from its 10 s
                // wait, sees it at once. If a notify comes while step6 is not waiting, the flag is
                // still caught at the next round check.
                synchronized(bonjourTimeoutLock) {
                    printLogAndSave(getStepNameTittle(6) + "在打印机AP热点内搜索打印机设备【成功】,其信息 = " + bean.toPrintSimpleString());
                    bonjourTimeoutLock.notifyAll();
                }
            }

        }
        else {
            // In AP mode, either identifier is enough. One is the original Bonjour name matching
            // bonjour_name from step3; the other is the server name matching the host name from
            // step2. For example, an empty Bonjour name with a server name equal to the SLP host
            // name still matches.
            boolean nameMatch = false;
            if (!TextUtils.isEmpty(bean.getPrintOrginName()) &&
                    bean.getPrintOrginName().equals(GlobalParams.bonjourName)) {
                nameMatch = true;
            }
            boolean serverMatch = false;
            if (bean.getServerName().equals(GlobalParams.printerHostName)) {
                serverMatch = true;
            }
            //使用 Map 记录所有搜索到的结果
            DistSearchInfo result = new DistSearchInfo(searchType, bean.getPrintOrginName(), bean.getServerName(),
                    bean.getPrintIpForIpV4(), bean.getPrintIpForIpV6(), nameMatch, serverMatch, TimeUtils.getNowString());

            // Results are stored separately for mDNS (type 1) and SLP (type 2). The first sighting
            // of a name is added; later sightings only update its IPv4/IPv6 and time. Other types,
            // such as the 0 used by onChange, are logged and matched but never stored.
            if (searchType == 1) {
                DistSearchInfo oldResult = mDnsSearchResultMap.get(bean.getPrintName());
                if (oldResult == null) {
                    mDnsSearchResultMap.put(bean.getPrintName(), result);
                    Log.i(TAG, "dealBonjourSearchResult: 由 mDNS发现，走【新增】流程 = " + result);
                } else {
                    oldResult.updateInfo(bean.getPrintIpForIpV4(), bean.getPrintIpForIpV6(), TimeUtils.getNowString());
                    Log.i(TAG, "dealBonjourSearchResult: 由 mDNS发现，走【更新】流程 = " + oldResult);
                }
            } else if (searchType == 2) {
                DistSearchInfo oldResult = slpSearchResultMap.get(bean.getPrintName());
                if (oldResult == null) {
                    slpSearchResultMap.put(bean.getPrintName(), result);
                    Log.i(TAG, "dealBonjourSearchResult: 由 SLP 发现，走【新增】流程 = " + result);
                } else {
                    oldResult.updateInfo(bean.getPrintIpForIpV4(), bean.getPrintIpForIpV6(), TimeUtils.getNowString());
                    Log.i(TAG, "dealBonjourSearchResult: 由 SLP 发现，走【更新】流程 = " + oldResult);
                }
            }

            printLogAndSave(getStepNameTittle(6) + "本轮搜索中由 " + BonjourUtils.getSearchTypeName(searchType) + " 方式搜索到的 打印机信息 = " + result.toString());
            if (!bean.getPrintIp().equals("192.168.223.1") && (nameMatch || serverMatch)) {
                ShareCommon.deviceName = bean.getPrintName();
                BonjourUtils.getInstance().setOnLineDevice(bean);
                EventBus.getDefault().post(bean);
                bonjourFound = true;

                synchronized (bonjourTimeoutLock) {
                    this.matchPrinterSearchType = searchType;
                    this.matchPrinterBonjourInfo = bean.toPrintSimpleStringForUpload();
                    // Stores the model series derived from the print name in the environment info
                    // that goes into the uploaded log.
                    ModelSeries modelType = ModelSeries.fromModelName(bean.getPrintName());
                    environmentInfo.setModel_series(modelType.name());
                    printLogAndSave(getStepNameTittle(6) + "在目标WIFI内搜索打印机设备【成功】,其信息 = " + matchPrinterBonjourInfo);
                    bonjourTimeoutLock.notifyAll();
                }
            }
        }
    }

    /**
     * 检查当前配网的打印机是否为 P2P连接模式
     * <p>在Bonjour列表中查找 与当前配网打印机WIFI的BSSID 相同的打印机，且其连接模式为 P2P连接模式
     * @return true ：连接的是 P2P热点，false：连接的不是P2P热点
     */
    private boolean checkPrinterIsP2PConnectMode() {
        // Looks up the printer chosen for provisioning by the BSSID of its scan result; with no
        // bean or scan result, an empty MAC is passed to the lookup. Connect model 2 on the found
        // Bonjour entry is what makes this return true.
        WifiDeviceBean wifiDeviceBean = (WifiDeviceBean) SearchDeviceUtils.getInstance().getNetDeviceBean();
        printLogAndSave("checkPrinterIsP2PConnectMode: 当前进行配网的打印机 WIFI信息 = " + wifiDeviceBean);

        String macAddress = wifiDeviceBean != null && wifiDeviceBean.getScanResult() != null ? wifiDeviceBean.getScanResult().BSSID : "";
        PrintBonjour targetPrinter = BonjourUtils.getInstance().getDeviceByMacAddress(macAddress);
        printLogAndSave("checkPrinterIsP2PConnectMode: 当前APP搜索列表内是否存在 Mac地址相同的打印机 = " + (targetPrinter != null ? "存在 = " + targetPrinter.toPrintSimpleString() : "不存在"));
        if (targetPrinter != null && targetPrinter.getConnectModel() == 2) {
            return true;
        }
        return false;
    }

    /**
     * <b>AP配网流程</b>
     * 第一步：<b>连接打印机热点AP</b>
     * @return 最终流程执行结果
     */
    private DistStepResult step1_ConnectPrinterAP() {
        // Three outcomes. With P2P, it requests network mode 2 and succeeds without switching
        // Wi-Fi. If the phone is already on the QR SSID, it succeeds at once. Otherwise it makes
        // one automatic connection attempt of up to 30 s, then falls back to an unbounded manual
        // wait.
        StepLog<APDist_Step1_Log> step1Log = logBuilder.getDistLog().getStep1();
        APDist_Step1_Log log1 = step1Log.getData();
        int currentOuterReCount = 0;
        DistStepResult result = new DistStepResult(false);
        printLogAndSave("-------- " + getStepNameTittle(1) + "连接打印机热点AP【开始】-------- ");
        stepTimeCal.recordTotalStartTime();

        // Captures the phone's current Wi-Fi before leaving it. If that is the target SSID with a
        // DHCP server address, the info is kept in targetWifiInfo for step4.
        setStep1_CurrentConnectWifiInfo(log1, false);

        if (isConnectP2P) {
            WifiPresenter.getInstance().requestNetwork(2);
            printLogAndSave(getStepNameTittle(1) + "用户已通过P2P连接到打印机,无需进行WIFI连接");
            log1.setIs_auto_connect_success(true);
            result.setDoSuccess(true);
        }else if (!checkWifi(qrcodeSsid)) {
            //是否需要用户手动连接WIFI
            boolean isNeedContent = WifiPresenter.isNeedUserConnectWifi();
            printLogAndSave(getStepNameTittle(1) + "连接至 打印机热点AP:(" + qrcodeSsid + ") 【开始】 ｜ isNeedUserConnect = " + isNeedContent);
            // The bound of 1 works because the counter rises only on auto success or on entering
            // the manual branch. A failed auto attempt sets isNeedContent and loops once more into
            // the manual wait, so there is at most one auto try followed by one manual wait.
            while (currentOuterReCount < 1) {
                if (!isNeedContent) {
                    stepTimeCal.recordLinkStartTime();
                    printLogAndSave(getStepNameTittle(1) + "【开始】尝试自动连接至 打印机热点AP:(" + qrcodeSsid + ") | 尝试总时长 = 30000 ms");
                    WifiPresenter.getInstance().connectSSID(qrcodeSsid, qrcodePwd, 30000);
                    float autoConnectCost = stepTimeCal.getLinkUseTimeToSecond();
                    log1.setAuto_connect_duration(autoConnectCost);
                    String connectWiFiReason = WifiPresenter.getInstance().getWiFiConnectLog();
                    printLogAndSave(getStepNameTittle(1) + "尝试自动连接至 打印机热点AP【结束】, 耗时 = " + autoConnectCost + "\n" + "详细日志如下：\n" + connectWiFiReason);
                    if (checkWifi(qrcodeSsid)) {
                        currentOuterReCount++;
                        printLogAndSave(getStepNameTittle(1) + "连接至 打印机AP(" + qrcodeSsid + ")【成功】");
                        log1.setIs_auto_connect_success(true);
                        result.setDoSuccess(true);
                        setStep1_CurrentConnectWifiInfo(log1, true);
                        break;
                    } else {
                        printLogAndSave(getStepNameTittle(1) + "连接至 打印机AP(" + qrcodeSsid + ") 【失败】 ｜ 当前尝试次数 = " + currentOuterReCount);
                        //自动连接失败后 引导用户手动连接打印机AP热点
                        log1.setIs_auto_connect_success(false);
                        isNeedContent = true;
                    }
                } else {
                    currentOuterReCount++;
                    printLogAndSave(getStepNameTittle(1) + "尝试自动连接至 打印机热点AP:(" + qrcodeSsid + ") 【失败】,弹出手动连接弹窗等待用户手动连接");
                    // Code "9" with the SSID asks the UI to prompt the user to connect by hand.
                    requestCallBack.onSuccess("9", qrcodeSsid);
                    int count = 0;
                    stepTimeCal.recordLinkStartTime();
                    // This wait has no timeout. It checks roughly every second, or sooner if the
                    // lock is notified, and ends only on a match or on isCancel. A cancel leaves
                    // the result false, so step1 fails.
                    while (!isCancel) {
                        synchronized (bonjourTimeoutLock) {
                            try {
                                bonjourTimeoutLock.wait(1000);
                                count++;
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                        if (checkWifi(qrcodeSsid)) {
                            float manualCost = stepTimeCal.getLinkUseTimeToSecond();
                            log1.setIs_manual_connect_success(true);
                            log1.setManual_connect_duration(manualCost);
                            printLogAndSave(getStepNameTittle(1) + "用户手动连接至 打印机热点AP:(" + qrcodeSsid + ") 【成功】");
                            result.setDoSuccess(true);
                            setStep1_CurrentConnectWifiInfo(log1, true);
                            // Code "11" tells the UI the manual connection succeeded.
                            requestCallBack.onSuccess("11", qrcodeSsid);
                            break;
                        }
                        if (count % 10 == 0) {
                            printLogAndSave(getStepNameTittle(1) + "用户手动连接至 打印机热点AP:(" + qrcodeSsid + ") 【失败】，此时已等待 " + count + "秒 | 用户是否取消配网 = " + isCancel);
                        }
                    }
                }
            }
        } else {
            printLogAndSave(getStepNameTittle(1) + "用户手机已提前连接至打印机热点AP:(" + qrcodeSsid + "),无需进行WIFI连接");
            log1.setIs_auto_connect_success(true);
            log1.setIs_advance_connect_ap(true);
            result.setDoSuccess(true);
            setStep1_CurrentConnectWifiInfo(log1, true);
        }
        // The try count ends as 0 on the P2P or already-connected paths and 1 otherwise.
        float totalCost = stepTimeCal.getTotalUseTimeToSecond();
        step1Log.setDuration(totalCost);
        step1Log.setSucceed(result.isDoSuccess());
        step1Log.setTry_count(currentOuterReCount);
        step1Log.setData(log1);
        printLogAndSave("-------- " + getStepNameTittle(1) + "连接打印机热点AP 流程【完成】｜ 是否执行成功 = " + result.isDoSuccess() + " | 流程耗时 = " + totalCost + "秒 --------");
        return result;
    }

    /** 记录当前所连接WIFI的信息；连接打印机AP前 还会记录与配网目标WIFI同名的WIFI详细信息 */
    private void setStep1_CurrentConnectWifiInfo(APDist_Step1_Log Log1, boolean isLinkSuccess) {
        // The pair's first element is the Wi-Fi details; its second element is a pair of
        // IP-address lists that is logged through WifiPresenter.
        Pair<WifiInfoEntity, Pair<List<String>, List<String>>> resultPair = WifiPresenter.getInstance().getCurrentConnectWifiInfo(2, 1000);
        WifiInfoEntity currentConnectWifiInfo = resultPair.first;
        Pair<List<String>, List<String>> currentConnectIpAddress = resultPair.second;
        printLogAndSave(getStepNameTittle(1) + " 获取" + (isLinkSuccess ? "打印机AP热点的WIFI" : "当前设备所连接的WIFI") + " 信息结果 wifiInfoEntity = " + currentConnectWifiInfo + "\nIP信息 = " + WifiPresenter.getInstance().parseCurrentConnectWifiIpAddressResultToString(currentConnectIpAddress));

        // After a successful link the info describes the printer AP. Before linking it describes
        // the phone's original network.
        if (isLinkSuccess) {
            Log1.setPrinter_ap_info(currentConnectWifiInfo);
            Log1.setPrinterApIpAddress(currentConnectIpAddress);
        } else {
            Log1.setMobile_router_info(currentConnectWifiInfo);
            Log1.setMobileRouteIpAddress(currentConnectIpAddress);

            // targetWifiInfo is kept only when the SSID equals the target and the DHCP server
            // address is non-empty, so step4 can read getServerAddress from it directly.
            if (currentConnectWifiInfo != null && currentConnectWifiInfo.getSSID().equals(targetWifiSsid)) {
                WifiDhcpInfo wifiDhcpInfo = currentConnectWifiInfo.getDhcpInfo();
                if (wifiDhcpInfo != null && !TextUtils.isEmpty(wifiDhcpInfo.getServerAddress())) {
                    printLogAndSave(getStepNameTittle(1) + " 获取当前设备所连接的WIFI(" + currentConnectWifiInfo.getSSID() + ") 与配网目标WIFI(" + targetWifiSsid + ") 为【同一SSID】,并且DHCP详细信息不为null，【记录】目标WIFI详细信息");
                    targetWifiInfo = currentConnectWifiInfo;
                } else {
                    printLogAndSave(getStepNameTittle(1) + " 获取当前设备所连接的WIFI(" + currentConnectWifiInfo.getSSID() + ")与配网目标WIFI(" + targetWifiSsid + ") 为【同一SSID】，但是获取其DHCP详细信息【失败】,无法【记录】目标WIFI详细信息");
                }
            } else {
                printLogAndSave(getStepNameTittle(1) + " 获取当前设备所连接的WIFI(" + (currentConnectWifiInfo != null ? currentConnectWifiInfo.getSSID() : "信息为null") + ")与配网目标WIFI(" + targetWifiSsid + ") 为【不同一SSID】,无法【记录】目标WIFI详细信息");
            }
        }
    }

    /**
     * <b>AP配网流程</b><br/>
     * 第二步：<b>获取打印机静态信息（Host Name等）</b>
     * @return 最终流程执行结果
     */
    private DistStepResult step2_GetPrinterStaticInfo() {
        // Makes one SLP query to the printer AP address for its host name, and succeeds only when
        // the server name is non-empty. Every failure uses the can-continue type, and the state
        // machine moves on whatever this returns. The host name is stored in
        // GlobalParams.printerHostName for matching in step6 and for checks after steps 3 and 5.
        stepTimeCal.recordTotalStartTime();
        StepLog<APDist_Step2_Log> step2Log = logBuilder.getDistLog().getStep2();
        APDist_Step2_Log log2 = step2Log.getData();
        DistStepResult result = new DistStepResult(false);
        printLogAndSave("-------- " + getStepNameTittle(2) + "获取打印机静态信息【开始】-------- ");

        stepTimeCal.recordLinkStartTime();
        String slpResultJson = SLPSearchUtils.getInstance().netGetSLPInfo(ApDistributionHttpViewModel.printerApIp);
        float hostCost = stepTimeCal.getLinkUseTimeToSecond();
        //通过SLP 获取设备的 Host Name
        String currentServiceName = "";
        if (!TextUtils.isEmpty(slpResultJson)) {
            PrinterSLPInfo slpInfo = GsonUtils.fromJson(slpResultJson, PrinterSLPInfo.class);
            if (slpInfo != null) {
                printLogAndSave(getStepNameTittle(2) + "通过SLP 获取打印机的信息 = " + slpInfo);
                currentServiceName = slpInfo.getServerName();
                if(!TextUtils.isEmpty(currentServiceName)){
                    GlobalParams.printerHostName = currentServiceName;
                    printLogAndSave(getStepNameTittle(2) + "通过SLP 获取打印机的主机名称： " + currentServiceName);
                    result.setDoSuccess(true);
                }
                else {
                    printLogAndSave(getStepNameTittle(2) + "通过SLP 获取打印机的主机名失败，serverName为null = " + currentServiceName);
                    result.setDoSuccessAndType(false, DistStepResultType.STEP_ALL_FAILURE_BUT_CAN_CONTINUE);
                }
                stepTimeCal.recordLinkStartTime();
                // The SLP query time is reported as link time in milliseconds; for example, 0.85 s
                // becomes 850.
                float slpServerNameCost = hostCost;
                float totalCost = slpServerNameCost;
                setPrintLinkRouterUseTime((long) (totalCost * 1000));
                log2.setSnmpForStatic(new StepValue("printMame 为null", totalCost, 1));
            }
            else {
                printLogAndSave(getStepNameTittle(2) + "通过SLP 获取打印机的主机名失败，结果json解析为实体数据失败 = " + slpResultJson);
                result.setDoSuccessAndType(false, DistStepResultType.STEP_ALL_FAILURE_BUT_CAN_CONTINUE);
            }
        }
        else {
            printLogAndSave(getStepNameTittle(2) + "通过SLP 获取打印机的主机名失败，获取结果为null = " + slpResultJson);
            result.setDoSuccessAndType(false, DistStepResultType.STEP_ALL_FAILURE_BUT_CAN_CONTINUE);
        }
        log2.setSlpForHostName(new StepValue(currentServiceName, hostCost, 1));
        // Code "1" is sent to the UI whether or not a host name was obtained.
        requestCallBack.onSuccess("1", "");

        printLogAndSave(getStepNameTittle(2) + "获取打印机静态信息【成功】");
        float totalCost = stepTimeCal.getTotalUseTimeToSecond();
        step2Log.setDuration(totalCost);
        step2Log.setSucceed(result.isDoSuccess());
        step2Log.setTry_count(1);
        step2Log.setData(log2);
        printLogAndSave("-------- " + getStepNameTittle(2) + "获取打印机静态信息 流程【完成】｜ 是否执行成功 = " + result.isDoSuccess() + " | 流程耗时 = " + totalCost + "秒 --------");
        return result;
    }

    /**
     * <b>AP配网流程</b><br/>
     * 第三步：<b>使用 HTTP-GET 获取 打印机的当前配网信息</b>
     * @return 最终流程执行结果
     */
    private DistStepResult step3_GetPrinterNetworkInfo() {
        // Makes up to 3 attempts. Each tries the SDK wifi-get call first and falls back to the
        // view-model GET when the SDK call fails or returns no Wi-Fi info. A parsed response ends
        // the loop, even one that ends as a failure such as wired connected.
        StepLog<APDist_Step3_Log> step3Log = logBuilder.getDistLog().getStep3();
        APDist_Step3_Log log3 = step3Log.getData();
        DistStepResult result = new DistStepResult(false);
        printLogAndSave("-------- " + getStepNameTittle(3) + "HTTP GET请求 获取当前打印机配网信息【开始】-------- ");
        stepTimeCal.recordTotalStartTime();
        int currentInnerReCount = 0;
        while (currentInnerReCount < 3) {
            printLogAndSave(getStepNameTittle(3) + "【开始】使用 HTTP-GET 获取 打印机的当前配网信息 ｜ 此时尝试次数reCount = " + currentInnerReCount);
            RequestResult<String> getHttpResult = new RequestResult<>("");
            LLDRequestResult<? extends DeviceStatusResult> result1 = LLDHttpCloudApi.INSTANCE.utilDeviceWifiGet(createUtilDeviceSettingEntity(ApDistributionHttpViewModel.printerApIp, 10));

            if (result1.isSuccess()) {
                if(result1.getData().getWifiInfo()!=null){
                    Log.d(TAG, "ziwa 使用utilDeviceWifiGet---------------");
                    getHttpResult.setData(GsonUtils.toJson(result1.getData().getWifiInfo()));
                    getHttpResult.setSuccess(true);
                }else {
                    Log.d(TAG, "ziwa 使用getPrinterWifiConnectionStatus---1----");
                    getHttpResult = apDistributionHttpViewModel.getPrinterWifiConnectionStatus();
                }
            } else {
                Log.d(TAG, "ziwa 使用getPrinterWifiConnectionStatus----2---");
                getHttpResult = apDistributionHttpViewModel.getPrinterWifiConnectionStatus();
            }

            printLogAndSave(getStepNameTittle(3) + "HTTP-GET 获取 打印机的当前配网信息 请求结果 = " + getHttpResult.toInfoString());
            log3.setHttp_status_code(getHttpResult.getHttpStatusCode());
            log3.setHttp_result(getHttpResult.isSuccess() ? getHttpResult.getHttpStatusMsg() : (getHttpResult.getHttpStatusMsg() + "|" + getHttpResult.getFailureReason()));

            // A failed request counts as an attempt and sleeps 5 s before retrying, so three
            // straight failures take about 15 s plus request time. An empty body also retries but
            // leaves the result type as it was.
            if (!getHttpResult.isSuccess()) {
                currentInnerReCount++;
                printLogAndSave(getStepNameTittle(3) + "HTTP-GET 获取 打印机的当前配网信息【失败】| 此时重试次数 = " + currentInnerReCount);
                result.setDoSuccessAndType(false, DistStepResultType.STEP_ALL_FAILURE);
                sleepTime(5000);
                continue;
            }

            String getHttpResultData = getHttpResult.getData();
            if (TextUtils.isEmpty(getHttpResultData)) {
                currentInnerReCount++;
                printLogAndSave(getStepNameTittle(3) + "HTTP-GET 获取 打印机的当前配网信息【失败】| 此时重试次数 = " + currentInnerReCount);
                sleepTime(5000);
                continue;
            }

            //获取网络详细数据成功
            try {
                String finalResult = getHttpResultData;
                // When the body spans several CRLF-separated lines, only the second line is parsed
                // as JSON. For example, "header\r\n{json}" yields "{json}".
                String[] resultList = finalResult.split("\r\n");
                if (resultList.length > 1) {
                    finalResult = resultList[1];
                }
                log3.setResponse(finalResult);
                printLogAndSave(getStepNameTittle(3) + "HTTP-GET 获取 打印机的当前配网信息【成功】，结果 = " + finalResult);
                Log.d(TAG, "HTTP-GET 获取 打印机的当前配网信息【成功】，结果 = " + finalResult);

                JSONObject jsonObjectStatus = new JSONObject(finalResult);

                // Later checks can override this outcome. A reason of "wired connected" turns it
                // into the Ethernet failure type, and a connected status on the target SSID turns
                // it into the already-connected type.
                if (jsonObjectStatus.has("bonjour_name")) {
                    currentDistBonjourName = jsonObjectStatus.getString("bonjour_name");
                    if (!TextUtils.isEmpty(currentDistBonjourName)) {
                        GlobalParams.bonjourName = currentDistBonjourName;
                        log3.setBonjourName(currentDistBonjourName);
                        printLogAndSave(getStepNameTittle(3) + "HTTP-GET 结果解析打印机名称成功 = " + currentDistBonjourName);
                        String printName = environmentInfo.parseBonjourNameToPrintName(currentDistBonjourName);
                        Log.d(TAG, "ziwa HTTP-GET printName，结果 = " + printName);
                        Log.d(TAG, "ziwa HTTP-GET modelType.name()，结果 = " + ModelSeries.fromModelName(printName).name());
                        result.setDoSuccessAndType(true, DistStepResultType.STEP_ALL_SUCCESS);
                    } else {
                        printLogAndSave(getStepNameTittle(3) + "HTTP-GET 结果解析打印机名称失败，返回的bonjour_name 字段的value值为null = " + currentDistBonjourName);
                        result.setDoSuccessAndType(true, DistStepResultType.STEP_3_SUCCESS_BY_GET_SUCCESS_BUT_BONJOUR_NAME_NULL);
                    }
                } else {
                    printLogAndSave(getStepNameTittle(3) + "HTTP-GET 结果解析打印机名称失败，json结果中不包含bonjour_name 字段");
                    result.setDoSuccessAndType(true, DistStepResultType.STEP_3_SUCCESS_BY_GET_SUCCESS_BUT_BONJOUR_NAME_NULL);
                }

                if (jsonObjectStatus.has("wifi_log")) {
                    currentDistCanGetFwLogFile = jsonObjectStatus.getBoolean("wifi_log");
                    printLogAndSave(getStepNameTittle(3) + "HTTP-GET 结果解析打印机是否支持AP配网-固件日志获取【成功】，返回的wifi_log 字段 是否支持 = " + currentDistCanGetFwLogFile);
                } else {
                    currentDistCanGetFwLogFile = false;
                    printLogAndSave(getStepNameTittle(3) + "HTTP-GET 结果解析打印机是否支持AP配网-固件日志获取【失败】，json结果中不包含wifi_log 字段");
                }

                // The comparison ignores case, so "Wired Connected" also takes this path.
                if (jsonObjectStatus.has("reason") && jsonObjectStatus.getString("reason").equalsIgnoreCase("wired connected")) {
                    printLogAndSave(getStepNameTittle(3) + "HTTP-GET 结果解析显示 该配网打印机不支持在插入网线状态下进行配网，判断流程执行失败");
                    result.setDoSuccessAndType(false, DistStepResultType.STEP_3_FAILURE_BY_PRINTER_ALREADY_CONNECT_ETHERNET);
                } else if (jsonObjectStatus.has("parameter") && jsonObjectStatus.getString("status").equals("connected")) {
                    JSONObject jsonObjectParameter = jsonObjectStatus.getJSONObject("parameter");
                    if (jsonObjectParameter.has("ssid") && jsonObjectParameter.getString("ssid").equals(targetWifiSsid)) {
                        printLogAndSave(getStepNameTittle(3) + "使用 HTTP-GET 获取 打印机的当前配网信息【成功】:当前打印机已连接至目标WIFI，不重复让打印机执行配网流程");
                        result.setDoSuccessAndType(true, DistStepResultType.STEP_3_SUCCESS_BY_PRINTER_ALREADY_CONNECT_TARGET_WIFI);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                currentInnerReCount++;
                printLogAndSave(getStepNameTittle(3) + "HTTP-GET 获取 打印机的当前配网信息【失败】:" + e.getMessage() + " | 此时重试次数 = " + currentInnerReCount);
                result.setDoSuccessAndType(false, DistStepResultType.STEP_ALL_FAILURE);
                continue;
            }

            //解析完成，不再重试
            break;
        }

        float totalCost = stepTimeCal.getTotalUseTimeToSecond();
        step3Log.setDuration(totalCost);
        step3Log.setSucceed(result.isDoSuccess());
        // The try count is the number of failed attempts, so a first-time success records 0.
        step3Log.setTry_count(currentInnerReCount);
        step3Log.setData(log3);
        // Reports the whole step3 duration to matchNetTime in milliseconds.
        setAppGetPrintInfoUseTime((long) (totalCost * 1000));
        printLogAndSave("-------- " + getStepNameTittle(3) + "HTTP GET请求 获取当前打印机配网信息 流程【完成】｜ 是否执行成功 = " + result.isDoSuccess() + " | 流程耗时 = " + totalCost + "秒 --------");
        return result;
    }

    /**
     * <b>AP配网流程</b><br/>
     * 第四步：<b>使用 HTTP-POST 向打印机发送 配网信息</b>
     * @return 最终流程执行结果
     */
    private DistStepResult step4_SendWifiConfigToPrinter() {
        // Sends the target SSID and password to the printer. It tries the SDK set-wifi call with
        // timeout 10 first, then the HTTPS fallback through the view model with the JSON body
        // built below. Either one succeeding makes the step succeed.
        StepLog<APDist_Step4_Log> step4Log = logBuilder.getDistLog().getStep4();
        APDist_Step4_Log log4 = step4Log.getData();
        stepTimeCal.recordTotalStartTime();
        DistStepResult result = new DistStepResult(false);
        printLogAndSave("-------- " + getStepNameTittle(4) + "HTTP-POST 向打印机发送配网信息【开始】-------- ");
        String serverIp = null;
        // A DHCP server address exists only when step1 found the phone on the target SSID before
        // leaving it. Otherwise null goes into the request extension.
        if (targetWifiInfo != null) {
            WifiDhcpInfo wifiDhcpInfo = targetWifiInfo.getDhcpInfo();
            serverIp = wifiDhcpInfo.getServerAddress();
            printLogAndSave(getStepNameTittle(4) + "已提前记录到配网目标WIFI的 DHCP信息，该WIFI的DHCP ServerIP = " + serverIp);
        }

        // The fallback body sends the password base64-encoded, with security "0" for an empty
        // password and "3" otherwise. The SDK request below carries the password as given.
        String request = apDistributionHttpViewModel.createPrinterWifiDistributionConfigRequestJson(
                "android",
                "link",
                targetWifiSsid,
                TextUtils.isEmpty(targetWifiPwd) ? "0" : "3",
                new String(EncodeUtils.base64Encode(targetWifiPwd)),
                serverIp,
                "yes",
                "120"
        );
        //创建请求体
        UtilDeviceSetWifiRequest request1 = createSetWifiRequest(ApDistributionHttpViewModel.printerApIp, targetWifiSsid, targetWifiPwd,
                10, serverIp);

        //日志中不记录WIFI密码明文
        String requestLog = GsonUtils.toJson(createSetWifiRequest(ApDistributionHttpViewModel.printerApIp, targetWifiSsid,
                TextUtils.isEmpty(targetWifiPwd) ? targetWifiPwd : "******", 10, serverIp));
        log4.setRequest(requestLog);
        stepTimeCal.recordLinkStartTime();

        Log.d(TAG,"http-sdk utilDeviceWifiSet 开始===>"+requestLog);
        LLDRequestResult result1 = LLDHttpCloudApi.INSTANCE.utilDeviceWifiSet(request1);
        float postHttpCost = stepTimeCal.getLinkUseTimeToSecond();

        //步骤1，使用 HTTP-POST 发送配网消息到打印机
        printLogAndSave(getStepNameTittle(4) + "通过 HTTP-POST请求 向打印机发送配网信息 耗时" + postHttpCost + "秒 ｜ 请求结果 = " + result1.toInfoString());
        log4.setHttp_duration(postHttpCost);
        log4.setHttp_status_code(result1.getHttpStatusCode());
        log4.setHttp_result(result1.getHttpStatusMsg());
        Log.d(TAG,"http-sdk httpRequestResult isSuccess==  "+result1.isSuccess()+" data=="+result1.getData());

        if (result1.isSuccess()) {
            result.setDoSuccess(true);
            printLogAndSave(getStepNameTittle(4) + "通过 HTTP-POST请求 向打印机发送配网信息【成功】");
        } else {
            printLogAndSave(getStepNameTittle(4) + "通过 HTTP-POST请求 执行【失败】 | HTTP状态码 = " + result1.getHttpStatusCode());
            //步骤2：使用 HTTPs-POST 发送配网消息到打印机
            stepTimeCal.recordLinkStartTime();
            RequestResult secondHttpsRequestResult = apDistributionHttpViewModel.setPrinterWifiDistributionConfig(true, request);
            float postHttpsCost = stepTimeCal.getLinkUseTimeToSecond();
            // Only the HTTPS fallback time is written to matchNetTime; a successful SDK call
            // records no send time there.
            setAppSendRouterInfoToPrintUserTime((long) (postHttpsCost * 1000));
            printLogAndSave(getStepNameTittle(4) + "通过 HTTPS-POST请求 向打印机发送配网信息 耗时" + postHttpsCost + "秒 ｜ 请求结果 = " + secondHttpsRequestResult.toInfoString());
            log4.setHttps_duration(postHttpsCost);
            log4.setHttps_status_code(secondHttpsRequestResult.getHttpStatusCode());
            log4.setHttps_result(secondHttpsRequestResult.getHttpStatusMsg());
            //判断同步HTTPs 请求结果
            if (secondHttpsRequestResult.isSuccess()) {
                result.setDoSuccess(true);
                printLogAndSave(getStepNameTittle(4) + "通过 HTTPS-POST请求 向打印机发送配网信息【成功】");
            } else {
                printLogAndSave(getStepNameTittle(4) + "通过 HTTPS-POST请求 执行【失败】 | HTTP状态码 = " + secondHttpsRequestResult.getHttpStatusCode());
            }
        }

        if (result.isDoSuccess()) {
            printLogAndSave(getStepNameTittle(4) + "HTTP-POST 向打印机发送配网信息【成功】");
        } else {
            printLogAndSave(getStepNameTittle(4) + "HTTP-POST 向打印机发送配网信息【失败】");
        }
        float totalCost = stepTimeCal.getTotalUseTimeToSecond();
        step4Log.setDuration(totalCost);
        step4Log.setSucceed(result.isDoSuccess());
        // The try count is recorded as 0 whether one or both requests ran.
        step4Log.setTry_count(0);
        step4Log.setData(log4);
        printLogAndSave("-------- " + getStepNameTittle(4) + "HTTP POST请求 向打印机发送配网信息 流程【完成】｜ 是否执行成功 = " + result.isDoSuccess() + " | 流程耗时 = " + totalCost + "秒 --------");
        return result;
    }

    /**
     * <p>第五步：<b>使用 用户手机 连接 配网目标WIFI</b> <p/>
     * 自动连接失败时，引导用户手动连接
     * @return 最终流程执行结果
     */
    private DistStepResult step5_ConnectTargetWiFi() {
        // Follows step1's pattern for the target Wi-Fi: already connected succeeds at once,
        // otherwise one 30 s auto attempt runs, then an unbounded manual wait that ends only on a
        // match or isCancel.
        StepLog<APDist_Step5_Log> step5Log = logBuilder.getDistLog().getStep5();
        APDist_Step5_Log log5 = step5Log.getData();
        int currentOuterReCount = 0;
        DistStepResult result = new DistStepResult(false);
        printLogAndSave("-------- " + getStepNameTittle(5) + "连接配网目标WIFI【开始】-------- ");
        stepTimeCal.recordTotalStartTime();

        if (!checkWifi(targetWifiSsid)) {
            //是否需要用户手动连接WIFI
            boolean isNeedContent = WifiPresenter.isNeedUserConnectWifi();
            printLogAndSave(getStepNameTittle(5) + "连接配网目标WIFI:(" + targetWifiSsid + ") 【开始】 ｜ isNeedUserConnect = " + isNeedContent);
            while (currentOuterReCount < 1) {
                if (!isNeedContent) {
                    stepTimeCal.recordLinkStartTime();
                    printLogAndSave(getStepNameTittle(5) + "【开始】尝试自动连接至 配网目标WIFI:(" + targetWifiSsid + ") | 尝试总时长 = 30000 ms");
                    WifiPresenter.getInstance().connectSSID(targetWifiSsid, targetWifiPwd, 30000);
                    float autoConnectCost = stepTimeCal.getLinkUseTimeToSecond();
                    log5.setAuto_connect_duration(autoConnectCost);
                    String connectWiFiReason = WifiPresenter.getInstance().getWiFiConnectLog();
                    printLogAndSave(getStepNameTittle(5) + "尝试自动连接至 配网目标WIFI【结束】, 耗时 = " + autoConnectCost + "\n" + "详细日志如下：\n" + connectWiFiReason);
                    if (checkWifi(targetWifiSsid)) {
                        currentOuterReCount++;
                        printLogAndSave(getStepNameTittle(5) + "连接至 配网目标WIFI(" + targetWifiSsid + ")【成功】");
                        log5.setIs_auto_connect_success(true);
                        result.setDoSuccess(true);
                        setStep5_CurrentConnectWifiInfo(log5);
                        break;
                    } else {
                        printLogAndSave(getStepNameTittle(5) + "连接至 配网目标WIFI(" + targetWifiSsid + ") 【失败】 ｜ 当前尝试次数 = " + currentOuterReCount);
                        //自动连接失败后 引导用户手动连接 配网目标WIFI
                        log5.setIs_auto_connect_success(false);
                        isNeedContent = true;
                    }
                } else {
                    currentOuterReCount++;
                    printLogAndSave(getStepNameTittle(5) + "尝试自动连接至 配网目标WIFI:(" + targetWifiSsid + ") 【失败】,弹出手动连接弹窗等待用户手动连接");
                    // Code "10" with the target SSID asks the UI to prompt a manual connection to
                    // the target network.
                    this.requestCallBack.onSuccess("10", targetWifiSsid);
                    int count = 0;
                    int checkCount = 0;
                    stepTimeCal.recordLinkStartTime();
                    while (!isCancel) {
                        synchronized (bonjourTimeoutLock) {
                            try {
                                bonjourTimeoutLock.wait(1000);
                                count++;
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                        if (checkWifi(targetWifiSsid)) {
                            float manualCost = stepTimeCal.getLinkUseTimeToSecond();
                            log5.setIs_manual_connect_success(true);
                            log5.setManual_connect_duration(manualCost);
                            printLogAndSave(getStepNameTittle(5) + "用户手动连接至 配网目标WIFI:(" + targetWifiSsid + ") 【成功】");
                            result.setDoSuccess(true);
                            setStep5_CurrentConnectWifiInfo(log5);
                            requestCallBack.onSuccess("11", targetWifiSsid);
                            break;
                        }
                        // checkCount rises on every failed poll, so the "< 2" test holds only
                        // after the first one. That sends onFailure(20, "") exactly once per
                        // manual wait.
                        checkCount++;
                        if (checkCount < 2) {
                            if (requestCallBack != null) {
                                requestCallBack.onFailure(20, "");
                            }
                        }
                        if (count % 10 == 0) {
                            printLogAndSave(getStepNameTittle(5) + "用户手动连接至 配网目标WIFI:(" + targetWifiSsid + ") 【失败】，此时已等待 " + count + "秒 | 用户是否取消配网 = " + isCancel);
                        }
                    }
                }
            }
        } else {
            printLogAndSave(getStepNameTittle(5) + "用户手机已提前连接至配网目标WIFI:(" + targetWifiSsid + "),无需进行WIFI连接");
            log5.setIs_auto_connect_success(true);
            log5.setIs_advance_connect_target_wifi(true);
            result.setDoSuccess(true);
            setStep5_CurrentConnectWifiInfo(log5);
        }

        float totalCost = stepTimeCal.getTotalUseTimeToSecond();
        step5Log.setDuration(totalCost);
        step5Log.setSucceed(result.isDoSuccess());
        step5Log.setTry_count(currentOuterReCount);
        step5Log.setData(log5);
        printLogAndSave("-------- " + getStepNameTittle(5) + "连接 配网目标WIFI 流程【完成】｜ 是否执行成功 = " + result.isDoSuccess() + " | 流程耗时 = " + totalCost + "秒 --------");
        return result;
    }

    /** 记录当前设备所连接WIFI的信息 */
    private void setStep5_CurrentConnectWifiInfo(APDist_Step5_Log Log5) {
        // Records the phone's network after it joins the target, for the step5 log.
        Pair<WifiInfoEntity, Pair<List<String>, List<String>>> resultPair = WifiPresenter.getInstance().getCurrentConnectWifiInfo(2, 1000);
        WifiInfoEntity currentConnectWifiInfo = resultPair.first;
        Pair<List<String>, List<String>> currentConnectIpAddress = resultPair.second;
        printLogAndSave(getStepNameTittle(5) + " 获取当前设备所连接的WIFI 信息结果 wifiInfoEntity = " + currentConnectWifiInfo + "\nIP信息 = " + WifiPresenter.getInstance().parseCurrentConnectWifiIpAddressResultToString(currentConnectIpAddress));
        Log5.setMobile_router_info(currentConnectWifiInfo);
        Log5.setMobileRouteIpAddress(currentConnectIpAddress);
    }

    /**
     * <b>AP配网流程</b><br/>
     * 第六步：<b>目标WIFI内搜索打印机设备</b>
     * @return 最终流程执行结果
     */
    private DistStepResult step6_IxteMex() {
        // Starts Bonjour search and runs up to 16 rounds of at most 10 s each, about 160 s in
        // total. It leaves early on a match, on cancel, or when Wi-Fi has been turned off.
        StepLog<APDist_Step6_Log> step6Log = logBuilder.getDistLog().getStep6();
        APDist_Step6_Log log6 = step6Log.getData();
        DistStepResult result = new DistStepResult(false);
        DistStepResultType resultType = DistStepResultType.STEP_ALL_FAILURE;
        String searchDeviceFlag = "(" + currentDistBonjourName + " | " + GlobalParams.printerHostName + ")";
        printLogAndSave("-------- " + getStepNameTittle(6) + "目标WIFI内搜索打印机设备【开始】-------- ");
        stepTimeCal.recordTotalStartTime();
        BonjourUtils.getInstance().start();
        printLogAndSave(getStepNameTittle(6) + "在目标WIFI内搜索打印机设备【开始】，本次搜索的打印机设备为" + searchDeviceFlag);
        int totalReCount = 16;
        log6.setSearch_total_count(totalReCount);
        int currentSearchCount = 0;
        int currentTargetWifiDisconnectCount = 0;
        while (currentSearchCount < totalReCount) {
            currentSearchCount++;
            log6.setCurrent_search_count(currentSearchCount);
            // The round number in the log is currentSearchCount - 1, so rounds appear as 0 to 15.
            printLogAndSave(getStepNameTittle(6) + "开始第 " + (currentSearchCount - 1) + " 轮打印机设备" + searchDeviceFlag + "搜索，本轮搜索等待 10000 ms | 此时用户是否退出 = " + isCancel);
            if (isCancel) {
                resultType = DistStepResultType.STEP_CANCEL;
                break;
            }
            // dealBonjourSearchResult's notifyAll cuts this wait short; bonjourFound is checked
            // right after.
            synchronized (bonjourTimeoutLock) {
                try {
                    bonjourTimeoutLock.wait(10000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            if (bonjourFound) {
                printLogAndSave(getStepNameTittle(6) + "在目标WIFI内搜索打印机设备【成功】,跳出搜索循环(当前为第" + (currentSearchCount - 1) + "轮)");
                break;
            } else {
                printLogAndSave(getStepNameTittle(6) + "第 " + (currentSearchCount - 1) + " 轮打印机设备" + searchDeviceFlag + "搜索【结束】，本轮搜索结果如下：\nmDNS渠道 = \n" + getMDnsSearchResultLog() + "\nSLP渠道 = \n" + getSLPSearchResultLog());
                //用户关闭了WIFI功能，判定搜索失败
                if (!WifiPresenter.getInstance().getWifiManager().isWifiEnabled()) {
                    printLogAndSave(getStepNameTittle(6) + "在目标WIFI内搜索打印机设备 【失败】,用户搜索过程中关闭了WIFI功能，判定配网流程执行失败");
                    log6.setIs_close_wifi(true);
                    resultType = DistStepResultType.STEP_6_FAILURE_BY_CLOSE_WIFI;
                    break;
                }

                //检测用户手机所连接的WIFI，连接正确时如搜索服务已停止则重新发起搜索，否则仅记录日志并继续搜索
                String tempSsid = isConnectPrinter ? qrcodeSsid : targetWifiSsid;
                if (checkWifi(tempSsid)) {
                    int count = BonjourUtils.getInstance().getServiceListener().size();
                    if (count == 0) {
                        printLogAndSave(getStepNameTittle(6) + "当前jmDNS服务数量为0，重新发起设备搜索");
                        BonjourUtils.getInstance().start();
                    }
                } else {
                    printLogAndSave(getStepNameTittle(6) + "在目标WIFI内搜索打印机设备 【失败】,用户搜索过程中手机所连接WIFI不为 配网目标WIFI(" + tempSsid + "),无法正常执行搜索流程");
                    currentTargetWifiDisconnectCount++;
                    log6.setTarget_wifi_disconnect_count(currentTargetWifiDisconnectCount);
                }
            }
        }

        printLogAndSave(getStepNameTittle(6) + "在目标WIFI内搜索打印机设备 循环结束 ｜ 最终是否搜索出打印机设备 = " + bonjourFound);
        // Undoes the ignore flag set in step0 before the result is handled.
        BonjourUtils.getInstance().isRxBusEventIgnored = false;
        if (bonjourFound) {
            printLogAndSave(getStepNameTittle(6) + "在目标WIFI内搜索打印机设备【成功】");
            result.setDoSuccess(true);
            log6.setMatch_printer_search_type(DistSearchInfo.getSearchTypeName(matchPrinterSearchType));
            log6.setMatch_printer_info(matchPrinterBonjourInfo);
        } else {
            printLogAndSave(getStepNameTittle(6) + "在目标WIFI内搜索打印机设备【失败】");
            result.setDoSuccessAndType(false, resultType);
        }
        // Both search maps go into the step log whether the printer was found or not.
        log6.setmDNS_search_result(log6.parseDistSearchInfoMapToList(mDnsSearchResultMap));
        log6.setSlp_search_result(log6.parseDistSearchInfoMapToList(slpSearchResultMap));
        float totalCost = stepTimeCal.getTotalUseTimeToSecond();
        step6Log.setDuration(totalCost);
        step6Log.setSucceed(result.isDoSuccess());
        step6Log.setTry_count(currentSearchCount);
        step6Log.setData(log6);
        printLogAndSave("-------- " + getStepNameTittle(6) + "目标WIFI内搜索打印机设备 流程【完成】｜ 是否执行成功 = " + result.isDoSuccess() + " | 流程耗时 = " + totalCost + "秒 --------");
        return result;
    }

    /** 【取消APP配网流程】 */
    private static final int AP_DISTRIBUTION_PROCESS_STATE_CANCEL = -1;
    /** 【正常执行】AP配网流程 */
    private static final int AP_DISTRIBUTION_PROCESS_STATE_NORMAL = 0;
    /** 【暂停】AP配网流程（APP切换到后台后） */
    private static final int AP_DISTRIBUTION_PROCESS_STATE_PAUSE = -2;
    /** AP配网流程的 总步数 */
    private static final int AP_DISTRIBUTION_TOTAL_STEP_COUNT = 6;
    /** 直连打印机流程的 总步数 */
    private static final int DIRECT_PRINTER_TOTAL_STEP_COUNT = 2;


    /**
     * 检查是否应当【停止】或者【暂停】执行本次 APP配网流程
     * <p>1、判定【用户】是否点击取消按钮,如果 本次APP配网取消 则 返回状态码 -1
     * <p>2、判定【APP】是否切换到后台,如果 本次APP配网暂停 则 返回状态码 -2
     * <p>否则 返回状态码 0
     * @param waitTimeForAppChangeFront 如果检查到APP已切换至后台运行，APP配网流程等待 APP切换到前台的时间
     * @return -1：取消，-2：暂停，0：正常执行
     */
    private int checkNeedStopOrPauseDistribution(int waitTimeForAppChangeFront) {
        // Cancel takes priority over the background check. In the background it blocks up to the
        // given time on bonjourTimeoutLock, then reports a pause, which the caller counts toward
        // its 60-pause limit.
        if (isCancel) {
            return AP_DISTRIBUTION_PROCESS_STATE_CANCEL;
        }
        if (isDeviceRunInBackground) {
            waitTime(waitTimeForAppChangeFront);
            return AP_DISTRIBUTION_PROCESS_STATE_PAUSE;
        }
        return AP_DISTRIBUTION_PROCESS_STATE_NORMAL;
    }

    /**
     * Entry point for a run: checks preconditions, sets the isRunning guard, resets per-run state,
     * then runs the state machine on ThreadUtils' single-thread executor. A second call while a
     * run is active returns without any callback.
     */
    public void startDistribution(String wifiSsid, String wifiPwd, RequestCallBack requestCallBack) {
        Log.i(TAG, "startDistribution: 开始执行 " + getDistributionTypeName());

        this.requestCallBack = requestCallBack;

        // Fails with onFailure(10) before isRunning is touched, so a later call with valid QR data
        // can still start.
        if (TextUtils.isEmpty(qrcodeSsid) || qrcodePwd == null) {
            Log.i(TAG, "startDistribution: 传入的 打印机SSID 和密码 为null，无法执行 " + getDistributionTypeName() + " 流程");
            requestCallBack.onFailure(10, "扫码失败");
            return;
        }

        if (!isRunning) {
            isRunning = true;
        } else {
            Log.e(TAG, "startDistribution: " + getDistributionTypeName() + " 流程已处于【运行】状态，不重复创建 线程执行");
            return;
        }

        // These fields are reset because dealBonjourSearchResult and the later checks compare
        // against the global Bonjour and host names, and a previous run's values would match the
        // wrong printer.
        isCancel = false;
        isInWifiConnectProcess = false;
        GlobalParams.bonjourName = "";
        GlobalParams.printerHostName = "";
        currentDistBonjourName = null;
        targetWifiInfo = null;
        currentDistCanGetFwLogFile = false;
        fwApLogFilePathList.clear();
        mDnsSearchResultMap.clear();
        slpSearchResultMap.clear();
        processFailureType = 0;
        processFailureReason = "";
        bonjourFound = false;

        setUnplugPrinterEthernetDialogDealResult(UNPLUG_PRINTER_ETH_DIALOG_DEAL_TYPE_INIT);
        setCurrentApDistributionProcessState(DistributionEnums.WiFiDistProcessState.INSTANCE.getSTATE_INIT());
        // The target network comes from the arguments, while the printer AP comes from the QR
        // fields set earlier.
        this.targetWifiSsid = wifiSsid;
        this.targetWifiPwd = wifiPwd;

        // Zeroes the three matchNetTime durations, so a run that fails early does not report the
        // previous run's times.
        initMatchNetTime();

        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<Boolean>() {

            // Left empty, so the Boolean result is discarded and the caller learns the outcome
            // only through requestCallBack.
            @Override
            public void onSuccess(Boolean isSuccess) {

            }

            @Override
            public Boolean doInBackground() throws Throwable {
                //清空日志buff
                logSb.setLength(0);
                //初始化日志
                logBuilder = new ApDistributionLogBuilder();
                // logSb is cleared and logBuilder rebuilt on the worker thread, so the step
                // methods always write to this run's log objects.
                logBuilder.init();
                logBuilder.getDistLog().setTime_stamp(TimeUtils.getNowString());
                // environmentInfo is taken from the new log here; step3 and
                // dealBonjourSearchResult write into it later.
                environmentInfo = logBuilder.getDistLog().getEnv();
                environmentInfo.setPrinter_ap(qrcodeSsid);

                //开始总计时
                totalTimeCal.recordTotalStartTime();
                setCurrentApDistributionProcessState(DistributionEnums.WiFiDistProcessState.INSTANCE.getSTATE_STEP0_PREPARATORY_WORK());
                // currentOuterReCount counts pause rounds only. At 60, roughly 60 s spent in the
                // background at 1 s per check, the loop stops. outerReCount feeds only a debug
                // log.
                int currentOuterReCount = 0;
                int outerReCount = 0;
                boolean isSuccess = false;
                try {
                    // Each pass reads the current state, runs one step, and sets the next state or
                    // breaks. A cancel is noticed here and in the pause check, but not inside a
                    // step that is still running.
                    while (!DistributionModel.this.isCancel && currentOuterReCount < 60) {
                        if (getCurrentApDistributionProcessState().getState() == DistributionEnums.WiFiDistProcessState.INSTANCE.getSTATE_SUCCESS().getState() && getCurrentApDistributionProcessState().getState() == DistributionEnums.WiFiDistProcessState.INSTANCE.getSTATE_FAILURE().getState()) {
                            break;
                        }
                        int currentDistState = getCurrentApDistributionProcessState().getState();
                        printLogAndSave("startDistribution-线程: 当前的流程状态 = " + getCurrentApDistributionProcessState().toString() + " | 用户是否取消 = " + isCancel);
                        Log.d("zzzlll", "doInBackground: " + outerReCount++);
                        // The pause check runs before every step, so the background state delays
                        // the next step rather than interrupting one in progress.
                        int currentState = checkNeedStopOrPauseDistribution(1000);
                        if (currentState == AP_DISTRIBUTION_PROCESS_STATE_CANCEL) {
                            break;
                        } else if (currentState == AP_DISTRIBUTION_PROCESS_STATE_PAUSE) {
                            currentOuterReCount++;
                            printLogAndSave("当前即将执行配网流程 step" + currentDistState + "，检测到手机已切换至【后台】,暂停配网流程 ｜ 当前等待 " + currentOuterReCount + "s");
                            continue;
                        }

                        // Step0 sends "0", detects P2P, and stops both Bonjour search (ignoring
                        // its RxBus events and clearing it) and the status monitor. The finally
                        // block restarts both.
                        if (currentDistState == DistributionEnums.WiFiDistProcessState.INSTANCE.getSTATE_STEP0_PREPARATORY_WORK().getState()) {
                            DistributionModel.this.requestCallBack.onSuccess("0", "");

                            isConnectP2P = checkPrinterIsP2PConnectMode();
                            printLogAndSave("开始执行配网 当前执行配网的打印机是否为 P2P连接模式 = " + isConnectP2P);
                            environmentInfo.setPrinter_is_connect_to_P2P(isConnectP2P);

                            BonjourUtils.getInstance().isRxBusEventIgnored = true;
                            BonjourUtils.getInstance().isClear = true;
                            BonjourUtils.getInstance().close();
                            StatusMonitorManager.getInstance().setStopWork("startDistribution(): AP配网-Step0", true);
                            StatusMonitorManager.getInstance().onStop();
                            setCurrentApDistributionProcessState(DistributionEnums.WiFiDistProcessState.INSTANCE.getSTATE_STEP1_CONNECT_PRINTER_AP());
                        } else if (currentDistState == DistributionEnums.WiFiDistProcessState.INSTANCE.getSTATE_STEP1_CONNECT_PRINTER_AP().getState()) {
                            // A step1 failure, including a cancelled manual wait, ends the run
                            // with type 7.
                            DistStepResult result = DistributionModel.this.step1_ConnectPrinterAP();
                            if (result.isDoSuccess()) {
                                setCurrentApDistributionProcessState(DistributionEnums.WiFiDistProcessState.INSTANCE.getSTATE_STEP2_GET_PRINTER_STATIC_INFO());
                            } else {
                                printLogAndSave("Step1 连接打印机热点AP 流程执行失败，跳出循环");
                                setDistributionProcessDoFailure(7, "连接打印机热点AP失败");
                                break;
                            }
                        } else if (currentDistState == DistributionEnums.WiFiDistProcessState.INSTANCE.getSTATE_STEP2_GET_PRINTER_STATIC_INFO().getState()) {
                            // step2's result is ignored. A missing host name matters only later,
                            // when combined with a missing Bonjour name.
                            DistributionModel.this.step2_GetPrinterStaticInfo();

                            // In direct mode the callback is registered, search is closed and "2"
                            // is sent, then the run jumps to step6, skipping steps 3 to 5.
                            if(!isConnectPrinter){
                                setCurrentApDistributionProcessState(DistributionEnums.WiFiDistProcessState.INSTANCE.getSTATE_STEP3_HTTP_GET_INFO());
                            }else {
                                BonjourUtils.getInstance().addCallBack(bonjourCallBack);
                                BonjourUtils.getInstance().close();
                                DistributionModel.this.requestCallBack.onSuccess("2", "");
                                setCurrentApDistributionProcessState(DistributionEnums.WiFiDistProcessState.INSTANCE.getSTATE_STEP6_SEARCH_PRINTER());
                            }

                        } else if (currentDistState == DistributionEnums.WiFiDistProcessState.INSTANCE.getSTATE_STEP3_HTTP_GET_INFO().getState()) {
                            // The dialog result is reset before every step3 run so that a RETRY
                            // from an earlier prompt cannot end the next wait at once.
                            setUnplugPrinterEthernetDialogDealResult(UNPLUG_PRINTER_ETH_DIALOG_DEAL_TYPE_INIT);
                            DistStepResult result = DistributionModel.this.step3_GetPrinterNetworkInfo();
                            if (result.isDoSuccess()) {
                                // Routing after a successful GET. If the printer is already on the
                                // target SSID, the POST is skipped and the run goes to step5. If
                                // there is no Bonjour name, the step2 host name is required or the
                                // run fails with 7. Otherwise the run goes to step4.
                                if (result.getResultType() == DistStepResultType.STEP_3_SUCCESS_BY_PRINTER_ALREADY_CONNECT_TARGET_WIFI) {
                                    setCurrentApDistributionProcessState(DistributionEnums.WiFiDistProcessState.INSTANCE.getSTATE_STEP5_CONNECT_TARGET_WIFI());
                                } else if (result.getResultType() == DistStepResultType.STEP_3_SUCCESS_BY_GET_SUCCESS_BUT_BONJOUR_NAME_NULL) {
                                    if (TextUtils.isEmpty(GlobalParams.printerHostName)) {
                                        printLogAndSave("Step3 HTTP GET请求成功，但是获取bonjour_name 失败,并且Step2 通过SLP获取主机名为null，判定流程执行失败，跳出循环");
                                        setDistributionProcessDoFailure(7, "搜索打印机必要参数缺失（bonjourName 和 hostName）");
                                        break;
                                    } else {
                                        setCurrentApDistributionProcessState(DistributionEnums.WiFiDistProcessState.INSTANCE.getSTATE_STEP4_HTTP_POST_INFO());
                                    }
                                } else {
                                    setCurrentApDistributionProcessState(DistributionEnums.WiFiDistProcessState.INSTANCE.getSTATE_STEP4_HTTP_POST_INFO());
                                }
                            } else if (result.getResultType() == DistStepResultType.STEP_3_FAILURE_BY_PRINTER_ALREADY_CONNECT_ETHERNET) {
                                //流程异常
                                printLogAndSave("Step3 HTTP GET请求成功，但是当前配网打印机不支持在插入网线时进行配网，开始执行【异常】处理流程");
                                // Code "12" tells the UI the printer is wired. The loop then polls
                                // about once a second until the dialog result leaves INIT or the
                                // run is cancelled.
                                DistributionModel.this.requestCallBack.onSuccess("12", "");
                                //通过While 挂起流程，直到 用户点击【重试】 或 【去设置】
                                int outCount = 0;
                                while (!isCancel && getUnplugPrinterEthernetDialogDealResult() == UNPLUG_PRINTER_ETH_DIALOG_DEAL_TYPE_INIT) {
                                    waitTime(1000);
                                    outCount++;
                                    if (outCount % 10 == 0) {
                                        printLogAndSave(getStepNameTittle(3) + "当前配网打印机不支持在插入网线时进行配网，此时已等待 " + outCount + "秒 | 用户提示弹窗的处理结果 = " + getUnplugPrinterEthernetDialogDealResult() + " | 是否取消配网流程 = " + isCancel);
                                    }
                                }
                                printLogAndSave("Step3 当前配网打印机不支持在插入网线时进行配网【异常】处理流程执行结果：退出循环");
                                if (isCancel) {
                                    setDistributionProcessDoFailure(0, "用户取消配网流程");
                                    break;
                                }
                                // GO_CONFIG, or any value other than RETRY, fails with type 0.
                                // RETRY waits 3 s and leaves the state at step3, so the next pass
                                // runs step3 again.
                                if (getUnplugPrinterEthernetDialogDealResult() != UNPLUG_PRINTER_ETH_DIALOG_DEAL_TYPE_RETRY) {
                                    printLogAndSave("Step3 当前配网打印机不支持在插入网线时进行配网【异常】处理流程执行结果：用户点击【去设置】取消了配网流程,判定流程执行失败，跳出循环");
                                    setDistributionProcessDoFailure(0, "当前配网打印机不支持在插入网线时进行配网,用户选择【去设置】-取消配网流程");
                                    break;
                                }
                                printLogAndSave("Step3 当前配网打印机不支持在插入网线时进行配网【异常】处理流程执行结果：用户点击【重试】按钮，重新执行一次Step3 步骤");

                                waitTime(3 * 1000);

                            } else {
                                printLogAndSave("Step3 HTTP-GET 打印机信息 流程执行失败，跳出循环");
                                // Any other step3 failure, such as three failed GETs, ends the run
                                // with type 18.
                                setDistributionProcessDoFailure(18, "HTTP-GET 打印机信息失败");
                                break;
                            }
                        } else if (currentDistState == DistributionEnums.WiFiDistProcessState.INSTANCE.getSTATE_STEP4_HTTP_POST_INFO().getState()) {
                            DistStepResult result = DistributionModel.this.step4_SendWifiConfigToPrinter();
                            if (result.isDoSuccess()) {
                                setCurrentApDistributionProcessState(DistributionEnums.WiFiDistProcessState.INSTANCE.getSTATE_STEP5_CONNECT_TARGET_WIFI());
                            } else {
                                printLogAndSave("Step4 HTTP POST请求 向打印机发送配网信息 流程执行失败，跳出循环");
                                setDistributionProcessDoFailure(18, "向打印机发送配网信息失败");
                                break;
                            }
                        } else if (currentDistState == DistributionEnums.WiFiDistProcessState.INSTANCE.getSTATE_STEP5_CONNECT_TARGET_WIFI().getState()) {
                            printLogAndSave("连接配网目标WIFI前，先检测Step1-Step4 的执行结果 : bonjourName = " + "" + " ｜ printerHostName = " + GlobalParams.printerHostName);
                            // step6 needs at least one identifier to match the printer. This check
                            // also covers the path that jumps from step3 straight to step5.
                            if (TextUtils.isEmpty(currentDistBonjourName) && TextUtils.isEmpty(GlobalParams.printerHostName)) {
                                printLogAndSave("Step1-4步执行【失败】，流程执行失败，跳出循环");
                                setDistributionProcessDoFailure(7, "搜索打印机必要参数缺失（bonjourName 和 hostName）");
                                break;
                            }

                            // Pairs with requestNetwork(2) in step1: after the HTTP exchange over
                            // P2P, network mode 0 is requested before joining the target Wi-Fi.
                            if(!isCancel && isConnectP2P){
                                WifiPresenter.getInstance().requestNetwork(0);
                                printLogAndSave(DistributionModel.this.getStepNameTittle(5) + "用户已通过P2P连接到打印机,并完成HTTP配网信息发送环节，通信完成重新绑定回网络，以免影响后续添加打印机");
                            }

                            // The callback is attached before step5 so that results arriving once
                            // the phone joins the target are handled. close() stops the current
                            // search, and step6 starts a new one.
                            BonjourUtils.getInstance().addCallBack(bonjourCallBack);
                            BonjourUtils.getInstance().close();
                            DistStepResult result = DistributionModel.this.step5_ConnectTargetWiFi();
                            if (result.isDoSuccess()) {
                                DistributionModel.this.requestCallBack.onSuccess("2", "");
                                setCurrentApDistributionProcessState(DistributionEnums.WiFiDistProcessState.INSTANCE.getSTATE_STEP6_SEARCH_PRINTER());
                            } else {
                                printLogAndSave("Step5 连接至配网目标WIFI 流程执行失败，跳出循环");
                                setDistributionProcessDoFailure(7, "连接至配网目标WIFI失败");
                                break;
                            }
                        } else if (currentDistState == DistributionEnums.WiFiDistProcessState.INSTANCE.getSTATE_STEP6_SEARCH_PRINTER().getState()) {
                            // On failure, onFailure(15) is sent here. The finally block later
                            // sends onFailure(type) too, since the type set below is non-zero (8,
                            // or 7 when Wi-Fi was switched off).
                            DistStepResult result = DistributionModel.this.step6_IxteMex();
                            if (result.isDoSuccess()) {
                                DistributionModel.this.requestCallBack.onSuccess("3", "");
                                setCurrentApDistributionProcessState(DistributionEnums.WiFiDistProcessState.INSTANCE.getSTATE_SUCCESS());
                                break;
                            } else {
                                if(DistributionModel.this.requestCallBack != null){
                                    DistributionModel.this.requestCallBack.onFailure(15,"");
                                }

                                String failureReason = "搜索打印机失败";
                                int failureType = 8;
                                if (result.getResultType() == DistStepResultType.STEP_6_FAILURE_BY_CLOSE_WIFI) {
                                    failureReason = "搜索打印机过程中用户关闭WIFI";
                                    failureType = 7;
                                }
                                printLogAndSave("Step6 搜索打印机 流程执行失败，跳出循环");
                                setDistributionProcessDoFailure(failureType, failureReason);
                                break;
                            }
                        } else {
                            // Any other state, such as INIT, SUCCESS or FAILURE, ends the loop.
                            printLogAndSave("while循环进入 " + getCurrentApDistributionProcessState().toString() + "流程，流程执行失败，跳出循环");
                            break;
                        }

                    }
                    // 记录循环执行结束的日志，并设置循环结束的终止原因（等同于配网流程最终结果）
                    printLogAndSave("while循环结束，配网流程执行状态 = " + getCurrentApDistributionProcessState().toString() + " | isCancel = " + isCancel + " | doCount = " + currentOuterReCount + " | processFailureType = " + processFailureType + " | processFailureReason = " + processFailureReason);
                    // When the loop ended in FAILURE because of a cancel or 60 pause rounds, the
                    // type is overwritten with 0 and the reason replaced. A cancel noticed at the
                    // loop's condition or pause check leaves the state at the current step
                    // instead.
                    if (getCurrentApDistributionProcessState().getState() == DistributionEnums.WiFiDistProcessState.INSTANCE.getSTATE_FAILURE().getState()) {
                        if (isCancel) {
                            setDistributionProcessDoFailure(0, "用户取消配网流程");
                        } else if (currentOuterReCount >= 60) {
                            setDistributionProcessDoFailure(0, "用户手机进入后台运行时间过长，超时取消配网流程");
                        }
                    }
                } catch (Exception e) {
                    // Any unexpected exception ends the run with type 8 and the exception message
                    // as the reason.
                    e.printStackTrace();
                    printLogAndSave("配网流程执行过程中出现异常： " + e.getMessage());
                    setDistributionProcessDoFailure(8, "配网流程执行过程中出现异常:" + e.getMessage());
                } finally {
                    // Firmware logs are fetched only in AP mode, when step3 reported wifi_log
                    // true, and when the failure type is non-zero. The fetch reconnects the phone
                    // to the printer AP without a manual prompt.
                    if (!isConnectPrinter) {
                        if (currentDistCanGetFwLogFile) {
                            if (processFailureType != 0) {
                                getPrinterFwLogFileProcess();
                            } else {
                                printLogAndSave("本次执行 AP配网流程 【成功】，无需进入固件日志获取流程");
                            }
                        } else {
                            printLogAndSave("本次执行 AP配网流程 的打印机【不支持】 固件日志文件获取，不进入固件日志获取流程");
                        }
                    }
                    // Detaches the Bonjour callback on every exit path, so later search results no
                    // longer reach this run.
                    BonjourUtils.getInstance().removeCallBack(bonjourCallBack);

                    // isSuccess depends only on reaching the SUCCESS state, while the log's
                    // success flag depends on processFailureType.
                    isSuccess = getCurrentApDistributionProcessState().getState() == DistributionEnums.WiFiDistProcessState.INSTANCE.getSTATE_SUCCESS().getState();
                    float totalCost = totalTimeCal.getTotalUseTimeToSecond();
                    logBuilder.getDistLog().setTotal_duration(totalCost);
                    DistributionModel.this.printLogAndSave("本次" + getDistributionTypeName() + "流程最终的 processFailureType = " + processFailureType + " | processFailureReason = " + processFailureReason + " | currentDistCanGetFwLogFile = " + currentDistCanGetFwLogFile);
                    DistributionModel.this.printLogAndSave("**************** 执行 " + getDistributionTypeName() + " 流程" + (isSuccess ? "【【成功】】" : "【【失败】】") + "，总耗时 = " + totalCost + "秒 ****************");
                    //日志实体赋值
                    boolean isFailure = false;
                    // The run is marked failed only for a non-zero type; type 0 also covers
                    // cancellation.
                    if (processFailureType != 0) {
                        isFailure = true;
                        logBuilder.getDistLog().setSuccess(false);
                        logBuilder.getDistLog().setResult_type(processFailureType);
                        logBuilder.getDistLog().setResult_info(processFailureReason);
                    } else {
                        logBuilder.getDistLog().setSuccess(true);
                        logBuilder.getDistLog().setResult_type(processFailureType);
                        logBuilder.getDistLog().setResult_info("配网流程执行成功");
                    }
                    printLogAndSave("本次" + getDistributionTypeName() + " 流程生成的流程日志实体转json = ");
                    printLogAndSave(GsonUtils.toJson(logBuilder.getDistLog()));
                    //失败时 保存并上传日志记录
                    if (processFailureType != 0) {
                        // Upload happens only for a non-zero type, and saveAndUploadDistLog does
                        // nothing in direct mode.
                        saveAndUploadDistLog();
                    } else {
                        printLogAndSave("本次AP配网流程执行【成功】，不执行 日志上传流程");
                    }
                    if (isFailure) {
                        DistributionModel.this.requestCallBack.onFailure(processFailureType, "");
                    }
                    // Restarts the status monitor and Bonjour search stopped in step0. isRunning
                    // is cleared last, so a new run can start only after this cleanup.
                    StatusMonitorManager.getInstance().setStopWork("startDistribution(): AP配网-流程结束", false);
                    StatusMonitorManager.getInstance().onStart();

                    BonjourUtils.getInstance().isRxBusEventIgnored = false;
                    BonjourUtils.getInstance().start();
                    isRunning = false;
                }
                return isSuccess;
            }
        });
    }

/**
 * AP配网流程完成后/中断后 如果打印机支持固件配网日志获取，执行本流程获取固件日志
 * @return 最终流程执行结果
 */
private DistStepResult getPrinterFwLogFileProcess() {
    // Reconnects the phone to the QR printer AP with manual help disabled. It then replaces
    // fwApLogFilePathList with the file list read from the printer, which saveAndUploadDistLog
    // sends with the log. The returned result is only logged by the caller.
    DistStepResult distStepResult = new DistStepResult(false);
    printLogAndSave("-------- 尝试获取 打印机AP配网固件日志 流程【开始】-------- ");
    stepTimeCal.recordTotalStartTime();
    DistStepResult connectWifiResult = connectWifiProcess(qrcodeSsid, qrcodePwd, false);
    if (connectWifiResult.isDoSuccess()) {
        printLogAndSave("尝试获取 打印机AP配网固件日志 流程: 连接至打印机AP热点【成功】");
        long httpCost = System.currentTimeMillis();
        //获取打印机固件配网日志
        fwApLogFilePathList = getHttpDeviceLog(ApDistributionHttpViewModel.printerApIp);
        httpCost = System.currentTimeMillis() - httpCost;
        printLogAndSave("尝试获取 打印机AP配网固件日志 流程: 获取打印机固件配网日志 【完成】,耗时 = " + httpCost + " ms，日志数量 = " + (fwApLogFilePathList != null ? fwApLogFilePathList.size() : "结果为null"));

        if (fwApLogFilePathList != null && fwApLogFilePathList.size() > 0) {
            printLogAndSave("尝试获取 打印机AP配网固件日志 流程: getPrinterFwLogFileProcess: 获取打印机固件配网日志 【成功】");
            distStepResult.setDoSuccess(true);
        } else {
            printLogAndSave("尝试获取 打印机AP配网固件日志 流程: getPrinterFwLogFileProcess: 获取打印机固件配网日志 【失败】");
            distStepResult.setDoSuccess(false);
        }
    } else {
        printLogAndSave("尝试获取 打印机AP配网固件日志 流程: 连接至打印机AP热点【失败】");
        distStepResult.setDoSuccess(false);
    }

    float totalCost = stepTimeCal.getTotalUseTimeToSecond();
    printLogAndSave("-------- 尝试获取 打印机AP配网固件日志 流程【完成】｜ 是否执行成功 = " + distStepResult.isDoSuccess() + " | 流程耗时 = " + totalCost + "秒 --------");
    return distStepResult;
}

/**
 * <b>连接 指定WI-FI流程</b>
 * <p>1、检查当前Wi-Fi 是否已为 所需WI-FI，是 则直接成功</p>
 * <p>2、不需要用户手动连接时，先尝试自动连接；自动连接失败后转为手动连接</p>
 * <p>3、手动连接：不允许时 判定失败；允许时 请求用户自行连接，并每秒检查一次，直到连接成功或流程被取消</p>
 * @param ssid 需要连接Wi-Fi的SSID
 * @param pwd 需要连接Wi-Fi的密码
 * @param allowUserConnect true : 在尝试自动连接 指定WI-FI 失败后，允许请求用户自行连接WI-FI ；false ：在尝试自动连接 指定WI-FI 失败后，不请求用户自行连接WI-FI
 * @return 连接WI-FI 流程真正结果，false ：流程执行失败（连接失败） ，true ：连接指定WI-FI成功
 */
public DistStepResult connectWifiProcess(String ssid, String pwd, boolean allowUserConnect) {
    // Same pattern as step1 and step5, but with no step logging. When allowUserConnect is false, a
    // failed auto attempt ends in failure instead of prompting. If isCancel is already set, the
    // manual wait loop is skipped and the result stays false.
    DistStepResult distStepResult = new DistStepResult(false);
    // A plain flag checked and set on the caller's thread. A nested or concurrent call returns a
    // failure at once without touching Wi-Fi.
    if (isInWifiConnectProcess == true) {
        printLogAndSave("连接至 WiFi:(" + ssid + ") 流程已进入执行状态，不重复执行流程");
        return distStepResult;
    } else {
        isInWifiConnectProcess = true;
    }
    printLogAndSave("-------- 连接WiFi(" + ssid + ")流程【开始】-------- ");
    stepTimeCal.recordTotalStartTime();
    if (!checkWifi(ssid)) {
        //是否需要用户手动连接WIFI
        boolean isNeedContent = WifiPresenter.isNeedUserConnectWifi();
        printLogAndSave("连接至 WiFi:(" + ssid + ") 【开始】 ｜ isNeedUserConnect = " + isNeedContent);
        int currentOuterReCount = 0;
        // The bound of 1 allows one 30 s auto attempt, then one manual wait when allowed, as in
        // step1.
        while (currentOuterReCount < 1) {
            if (!isNeedContent) {
                stepTimeCal.recordLinkStartTime();
                printLogAndSave("【开始】尝试自动连接至 WiFi:(" + ssid + ") | 尝试总时长 = 30000 ms");
                WifiPresenter.getInstance().connectSSID(ssid, pwd, 30000);
                float autoConnectCost = stepTimeCal.getLinkUseTimeToSecond();
                String connectWiFiReason = WifiPresenter.getInstance().getWiFiConnectLog();
                printLogAndSave("尝试自动连接至 WiFi:(" + ssid + ")【结束】, 耗时 = " + autoConnectCost + "\n" + "详细日志如下：\n" + connectWiFiReason);
                if (checkWifi(ssid)) {
                    printLogAndSave("连接至 WiFi:(" + ssid + ")【成功】");
                    distStepResult.setDoSuccess(true);
                    break;
                } else {
                    printLogAndSave("连接至 WiFi:(" + ssid + ") 【失败】 ｜ 当前尝试次数 = " + currentOuterReCount);
                    isNeedContent = true;
                }
            } else {
                //本次流程不允许用户手动连接WIFI，直接返回 失败状态
                if (!allowUserConnect) {
                    printLogAndSave("连接至 WiFi:(" + ssid + ")【失败】，本次WIFI 【不执行】 用户手动连接引导流程，判定WIFI连接【失败】");
                    distStepResult.setDoSuccess(false);
                    break;
                }
                //回调请求用户 自行连接指定WI-FI
                printLogAndSave("连接至 WiFi:(" + ssid + ")【失败】，本次WIFI连接需要执行 用户手动连接引导流程");
                currentOuterReCount++;
                printLogAndSave("尝试自动连接至 WiFi:(" + ssid + ") 【失败】,弹出手动连接弹窗等待用户手动连接");
                requestCallBack.onSuccess("9", ssid);

                //等待用户 操作
                int count = 0;
                stepTimeCal.recordLinkStartTime();
                while (!isCancel) {
                    synchronized (bonjourTimeoutLock) {
                        try {
                            bonjourTimeoutLock.wait(1000);
                            count++;
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    if (checkWifi(ssid)) {
                        float manualCost = stepTimeCal.getLinkUseTimeToSecond();
                        printLogAndSave(getStepNameTittle(1) + "用户手动连接至 WiFi:(" + ssid + ") 【成功】| 耗时 = " + manualCost + " 秒");
                        distStepResult.setDoSuccess(true);
                        requestCallBack.onSuccess("11", ssid);
                        break;
                    }
                    if (count % 10 == 0) {
                        printLogAndSave(getStepNameTittle(1) + "用户手动连接至 WiFi:(" + ssid + ") 【失败】，此时已等待 " + count + "秒 | 用户是否取消WIFI连接 = " + isCancel);
                    }
                }
            }
        }
    } else {
        printLogAndSave("手机已提前连接至WiFi:(" + ssid + "),无需进行WIFI连接");
        distStepResult.setDoSuccess(true);
    }
    // Cleared on every path past the guard, so the next call can run.
    isInWifiConnectProcess = false;
    float totalCost = stepTimeCal.getTotalUseTimeToSecond();
    printLogAndSave("-------- 连接WiFi(" + ssid + ") 流程【完成】｜ 是否执行成功 = " + distStepResult.isDoSuccess() + " | 流程耗时 = " + totalCost + "秒 --------");
    return distStepResult;
}

/**
 * Stores the failure type and reason and moves the state to FAILURE. Every caller breaks out of
 * the loop right after, and the final handling reads these fields in the finally block.
 */
private void setDistributionProcessDoFailure(int processFailureType, String processFailureReason) {
    Log.i(TAG, "setDistributionProcessDoFailure: 配网流程执行失败 failureType = " + processFailureType + " | failureReason = " + processFailureReason);
    this.processFailureType = processFailureType;
    this.processFailureReason = processFailureReason;
    setCurrentApDistributionProcessState(DistributionEnums.WiFiDistProcessState.INSTANCE.getSTATE_FAILURE());
}

/**
 * 检查二维码结果类型
 * @param rawResult 二维码解析内容
 * @return 1 打印机热点二维码 |-1 错误码
 */
public static String checkQRScanResultType(String rawResult) {
    // Only checks that both substrings appear somewhere. For example, "WIFI:SSID=abc&PW=xyz" gives
    // "1", while "SSID=abc" alone gives "-1".
    String SSIDPattern = "SSID=";
    String PasswordPattern = "PW=";
    String type;
    if (rawResult.contains(SSIDPattern) && rawResult.contains(PasswordPattern)) {
        type = "1";
    } else {
        type = "-1";
    }
    return type;
}

/**
 * Direct setter for the printer AP credentials, used in place of parsing a QR string.
 */
public void setQrcode(String ssid, String pw) {
    qrcodeSsid = ssid;
    qrcodePwd = pw;
}

/**
 * 解析二维码的值，获取打印机热点的 SSID 和密码
 * @param result 二维码解析内容
 */
public void getResult(String result) {
    // A "-1" result shows a toast only for an 8-digit numeric string and is ignored otherwise. A
    // "1" result requires Wi-Fi to be on; it takes SSID and PW from the parameters after "?",
    // URL-decoding the SSID and base64-decoding the password. Without both keys, nothing changes.
    String type = checkQRScanResultType(result);
    PrintLogCat.w(TAG, "rawResult:" + result);
    if (type.equals("-1")) {
        if (CommonFunction.isNumeric(result.toString()) && result.toString().length() == 8) {
            PtToastUtils.showShort("二维码解析失败");
            return;
        }
    } else {
        if (!WifiPresenter.getInstance().isWifiEnabled()) {
            PtToastUtils.showShort(ResString.getString(R.string.PT_System_WiFi_Close));
            return;
        }
        if ("2".equals(type)) {
            PrintLogCat.w(TAG, "类型错误");
            return;
        }
        PrintLogCat.w(TAG, "扫码配网");
        Map<String, String> m = urlToParm(result.toString());
        if (m.containsKey("SSID") && m.containsKey("PW")) {
            qrcodeSsid = EncodeUtils.urlDecode(m.get("SSID"));
            qrcodePwd = new String(EncodeUtils.base64Decode(m.get("PW")));
            ShareCommon.deviceName = qrcodeSsid;
        }
    }
}

/** 解析URL中 "?" 之后的参数 */
public Map<String, String> urlToParm(String url) {
    // Without a "?", indexOf returns -1, so the whole string is parsed. Each part is split at its
    // first "=" only, so values may contain "=". A part with no "=" maps to "", and a repeated key
    // keeps its last value. For example, "x?SSID=a&PW=ab==" gives SSID=a and PW=ab==.
    String str = url.substring(url.indexOf("?") + 1);
    String[] s = str.split("&");
    Map<String, String> map = new HashMap<String, String>();
    for (int i = 0; i < s.length; i++) {
        String param = s[i];
        String[] details = param.split("=", 2);
        if (details.length > 1) {
            map.put(details[0], details[1]);
        } else {
            map.put(details[0], "");
        }
    }
    return map;
}

private SoftAPBean resultToBean(ScanResult scanResult) {
    // Copies only the SSID, signal level and BSSID from the scan result.
    SoftAPBean softAPBean = new SoftAPBean();
    softAPBean.setSsid(scanResult.SSID);
    softAPBean.setLevel(scanResult.level);
    softAPBean.setBssid(scanResult.BSSID);
    return softAPBean;
}

/** 获取扫描到的WIFI列表（按 SSID 和加密方式去重） */
public List<ScanResult> getWifiList(RequestCallBack back) {
    // Deduplicates scan results by SSID plus capabilities, keeping the first occurrence and
    // skipping empty SSIDs. The map of beans goes to back.onSuccess only when the scan list is
    // non-empty; the filtered list is returned either way.
    List<ScanResult> scanResults = ((WifiManager) activity.getSystemService("wifi")).getScanResults();
    List<ScanResult> wifiList = new ArrayList<>();
    if (scanResults != null && scanResults.size() > 0) {
        HashMap<String, SoftAPBean> wifiMap = new HashMap<>();
        for (int i = 0; i < scanResults.size(); i++) {
            ScanResult scanResult = scanResults.get(i);
            Log.e("", "搜索的wifi-ssid:" + scanResult.SSID);
            if (!scanResult.SSID.isEmpty()) {
                String key = scanResult.SSID + " " + scanResult.capabilities;
                if (!wifiMap.containsKey(key)) {
                    wifiMap.put(key, resultToBean(scanResult));
                    wifiList.add(scanResult);
                }
            }
        }
        back.onSuccess("", wifiMap);
        return wifiList;
    }
    Log.e("", "没有搜索到wifi");
    return wifiList;
}

public void registerPermission(RequestCallBack back) {
    // 0 is the granted value. Without the permission, a request is made with code 100 and no list
    // is produced, so the caller must call again after the grant.
    if (activity.checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") != 0) {
        activity.requestPermissions(new String[]{"android.permission.ACCESS_COARSE_LOCATION"}, 100);
        return;
    }
    getWifiList(back);
}

//外部通知关闭 配网流程
public void close() {
    // Only sets isCancel. Loops notice it at their next check: within about 1 s in the manual
    // waits, up to 10 s in step6, or after an automatic connect or HTTP call that is already
    // running.
    printLogAndSave("*************** 外部组件通知 关闭取消 配网流程 *****************");
    PrintLogCat.w(TAG, "关闭配网");
    isCancel = true;
}

/**
 * wifi连接回调
 */
@Override
public void connected() {
    Log.v("foriegnBLE", "切换wifi成功");
    isConnect = true;
}

@Override
public void connectError() {
    Log.v("foriegnBLE", "切换wifi失败");
}

@Override
public void disconnect() {
    // Reports code "2" on a Wi-Fi drop only when isPost is set.
    if (isPost) {
        if (requestCallBack != null) {
            requestCallBack.onSuccess("2", "");
        }
    }
}

@Override
public void authError() {
    //密码错误
    // While a run is in progress the worker reports its own failure and clears the guard.
    if (isRunning) {
        return;
    }
    // Reached only outside a run. It clears the guard, wakes any thread waiting on lock, and
    // reports code 7 to the caller.
    isRunning = false;
    synchronized (lock) {
        lock.notifyAll();
    }
    if (requestCallBack != null) {
        requestCallBack.onFailure(7, "");
    }
}

/**
 * Lets outside code set the run guard directly; startDistribution checks it before starting and
 * clears it in its finally block.
 */
public void setRunning(boolean running) {
    isRunning = running;
}

public DistState getCurrentApDistributionProcessState() {
    return currentApDistributionProcessState;
}

public void setCurrentApDistributionProcessState(DistState currentApDistributionProcessState) {
    this.currentApDistributionProcessState = currentApDistributionProcessState;
}

public int getUnplugPrinterEthernetDialogDealResult() {
    return unplugPrinterEthernetDialogDealResult;
}

/**
 * Called from the UI while the Step3 wired-connection loop polls the getter. Only a value other
 * than INIT ends that wait.
 */
public void setUnplugPrinterEthernetDialogDealResult(int unplugPrinterEthernetDialogDealResult) {
    this.unplugPrinterEthernetDialogDealResult = unplugPrinterEthernetDialogDealResult;
    printLogAndSave(getStepNameTittle(3) + "拔掉打印机网线 提示弹窗 处理结果刷新 = " + unplugPrinterEthernetDialogDealResult);
}

/**
 * 使线程休眠 一段时间，单位ms
 * @param milliseconds 时间
 */
private static void sleepTime(int milliseconds) {
    // Interruption is swallowed, so the sleep can end early without any signal to the caller.
    try {
        Thread.sleep(milliseconds);
    } catch (InterruptedException e) {
        e.printStackTrace();
    }
}

/**
 * 在 {@link #bonjourTimeoutLock} 上等待，milliseconds单位ms
 * @param milliseconds 时间
 */
private void waitTime(int milliseconds) {
    // Unlike sleepTime, this returns early when the Bonjour callback calls notifyAll, so pauses
    // may be shorter than requested.
    synchronized (bonjourTimeoutLock) {
        try {
            bonjourTimeoutLock.wait(milliseconds);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}

/**
 * Iteration holds the map's own lock, as iterating a Collections.synchronizedMap view requires,
 * because the Bonjour thread may add entries meanwhile. Entries are numbered from 1.
 */
private String getMDnsSearchResultLog() {
    if (mDnsSearchResultMap != null && mDnsSearchResultMap.size() > 0) {
        StringBuffer sb = new StringBuffer();
        int index = 1;
        synchronized (mDnsSearchResultMap) {
            for (DistSearchInfo info : mDnsSearchResultMap.values()) {
                sb.append(index + ":").append(info.toString()).append("\n");
                index++;
            }
        }
        return sb.toString();
    } else {
        return "【暂无结果】";
    }
}

/**
 * Same as the mDNS version, but for the SLP results map.
 */
private String getSLPSearchResultLog() {
    if (slpSearchResultMap != null && slpSearchResultMap.size() > 0) {
        StringBuffer sb = new StringBuffer();
        int index = 1;
        synchronized (slpSearchResultMap) {
            for (DistSearchInfo info : slpSearchResultMap.values()) {
                sb.append(index + ":").append(info.toString()).append("\n");
                index++;
            }
        }
        return sb.toString();
    } else {
        return "【暂无结果】";
    }
}

/**
 * bonjour 搜索服务状态回调
 */
private BonjourUtils.BonjourCallBack bonjourCallBack = new BonjourUtils.BonjourCallBack() {
    @Override
    public void onServiceFound(int searchType, PrintBonjour bean) {
        // Every found service goes to dealBonjourSearchResult on the callback's thread, together
        // with its search type.
        Log.i(TAG, "onServiceFound: BonjourUtils 搜索到设备，执行 onServiceFound() 回调,本次搜索到的 打印机Bonjour 来源 = " + BonjourUtils.getSearchTypeName(searchType) + " | printBonjour = " + bean.getPrintName());
        dealBonjourSearchResult(searchType, bean);
    }

    @Override
    public void onOverTime() {

    }

    @Override
    public void onChange(Collection<PrintBonjour> printBonjourList, boolean isFirstCount) {
        Log.i(TAG, "onChange: BonjourUtils 搜索到设备，执行 onChange() 回调 ｜ isFirst = " + isFirstCount + " | 本次搜索到的打印机数量 = " + printBonjourList.size());
        // Only the first batch is handled, and with search type 0, so those entries can match the
        // target but are never stored in either search map.
        if (isFirstCount) {
            for (PrintBonjour printBonjour : printBonjourList) {
                dealBonjourSearchResult(0, printBonjour);
            }
        }
    }

    @Override
    public boolean onStopFound() {
        return false;
    }
};

private String getStepNameTittle(int step){
    // Example: step 6 prints "AP配网(6/6): " in AP mode and "直连打印机(6/2): " in direct mode, since
    // direct mode runs steps 1, 2 and 6 against a total of 2.
    if(!isConnectPrinter)
        return "AP配网(" + step + "/" + AP_DISTRIBUTION_TOTAL_STEP_COUNT + "): ";
    else
        return "直连打印机(" + step + "/" + DIRECT_PRINTER_TOTAL_STEP_COUNT + "): ";
}

private String getDistributionTypeName() {
    if(!isConnectPrinter){
        return "AP配网";
    }else {
        return "直连打印机";
    }
}

/**
 * logSb is a StringBuffer, so appends from the worker and the Bonjour callback thread are each
 * synchronized. It is cleared at the start of every run.
 */
private void printLogAndSave(String log) {
    Log.i("Distribution-Log", log);
    logSb.append(TimeUtils.getNowString() + " ").append(log).append("\n");
}

private void saveAndUploadDistLog(){
    // Direct-mode runs are never uploaded. In AP mode, the text log, the log entity and the
    // firmware file list are passed to ApDistributionLogRecord, and its main() is run.
    if(!isConnectPrinter){
        String distLog = logSb.toString();
        Log.i(TAG, "saveAndUploadDistLog: 即将上传 配网流程日志，此时 fwApLogFilePathList = " + (fwApLogFilePathList != null ? fwApLogFilePathList.size() : "为null"));
        ApDistributionLogRecord task = new ApDistributionLogRecord(distLog, logBuilder.getDistLog(), fwApLogFilePathList);
        task.main();
    }
}

void initMatchNetTime(){
    // Resets only the three durations this class reports, and only when a sink has been set.
    if(matchNetTime != null){
        matchNetTime.setAppGetPrintInfoUseTime(0);
        matchNetTime.setPrintLinkRouterUseTime(0);
        matchNetTime.setAppSendRouterInfoToPrintUseTime(0);
    }
}

/**
 * The three setters below take milliseconds, converted from the step timers' seconds.
 */
void setAppGetPrintInfoUseTime (long time) {
    if(matchNetTime != null){
        matchNetTime.setAppGetPrintInfoUseTime(time);
    }
}

void setPrintLinkRouterUseTime (long time) {
    if(matchNetTime != null){
        matchNetTime.setPrintLinkRouterUseTime(time);
    }
}

void setAppSendRouterInfoToPrintUserTime (long time) {
    if(matchNetTime != null){
        matchNetTime.setAppSendRouterInfoToPrintUseTime(time);
    }
}
public UtilDeviceSetWifiRequest createSetWifiRequest(String ip, String targetWifiSsid, String targetWifiPwd,
                                                                int timeout, String serverIp
                                                                ){
    UtilDeviceSetWifiRequest request = new UtilDeviceSetWifiRequest();
    // The password is set as given, unlike the base64 fallback body. Security is fixed at "Auto",
    // and a null serverIp yields an extension with no DHCP server.
    String ipTarget = HttpApiUtils.INSTANCE.getHttpJobTargetIoByIp(ip);

    JobTarget jobTarget = new JobTarget(ipTarget,"");
    UtilDeviceSetWifiJobSetting job_setting = new UtilDeviceSetWifiJobSetting();

    Extension extension  = new Extension();
    extension.setDhcp_server_ip(serverIp);
    job_setting.setSsid(targetWifiSsid);
    job_setting.setPassword(targetWifiPwd);
    job_setting.setSecurity("Auto");
    job_setting.setTimeout(timeout);
    job_setting.setExtension(extension);
    request.setJob_target(jobTarget);
    request.setJob_setting(job_setting);
    return request;
}

/**
 * Builds the target-plus-timeout request used by step3's SDK wifi-get call.
 */
public UtilDeviceSetting createUtilDeviceSettingEntity(String ip,int timeout) {
    UtilDeviceSetting utilDeviceObject = new UtilDeviceSetting();
    String ipTarget = HttpApiUtils.INSTANCE.getHttpJobTargetIoByIp(ip);

    JobTarget jobTarget = new JobTarget(ipTarget,"");
    UtilDeviceJobSetting jobSetting = new UtilDeviceJobSetting();
    jobSetting.setTimeout(timeout);
    utilDeviceObject.setJobTarget(jobTarget);
    utilDeviceObject.setJobSetting(jobSetting);
    return utilDeviceObject;
}

/**
 * Any exception is caught and logged, so callers always get a list, which is empty when the
 * request failed or threw.
 */
public ArrayList<String> getHttpDeviceLog(String ip) {
    Log.d(TAG,"getPrinterFwLogFileProcess getHttpDeviceLog 获取设备 ----开始-----");
    ArrayList<String> mHttpDeviceLogList = new ArrayList<>();
    //创建请求体
    UtilDeviceLogRequest request = new UtilDeviceLogRequest();
    String ipTarget = HttpApiUtils.INSTANCE.getHttpJobTargetIoByIp(ip);

    JobTarget jobTarget = new JobTarget(ipTarget,"");
    UtilDeviceLogJobSetting job_setting = new UtilDeviceLogJobSetting();
    job_setting.setTimeout(10);
    request.setJobSetting(job_setting);
    request.setJobTarget(jobTarget);
    try {
        LLDRequestResult<? extends LogResult> result = LLDHttpCloudApi.INSTANCE.utilDeviceLogGet(request);

        if (result.isSuccess()) {
            Log.d(TAG,"getPrinterFwLogFileProcess getHttpDeviceLog 获取设备 log 成功-->");
            mHttpDeviceLogList.addAll(result.getData().getFiles());
        }
    } catch (Exception e) {
        e.printStackTrace();
    }
    Log.d(TAG,"getPrinterFwLogFileProcess getHttpDeviceLog 获取设备 log  ----结束---- size = "+mHttpDeviceLogList.size());
    return mHttpDeviceLogList;
}

}
