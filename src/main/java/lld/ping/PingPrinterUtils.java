/*
 * Decides whether printers are reachable and writes the outcome back onto each PrintBonjour. There
 * are two paths. The LLD path sends a printer's host name and IPv4/IPv6 addresses to the LLD
 * service, one device at a time in a blocking call or as a batch to a loopback endpoint that
 * answers through a callback. The ping path pings stored addresses through PrintUtils using
 * per-attempt timeout tables. LLD responses become UtilPingDevice objects that
 * updatePrinterBonjourOnlineState merges: IPv4 is chosen first, the reported host name is checked
 * against the server name, and a ping status is stored that the next mixed-mode check reads. The
 * single-type counter and the batch result map live on the instance and are shared by every
 * printer checked through it.
 */
package lld.ping;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import bean.PrintBonjour;

import com.zaltalor.lldHttp.LLDHttpCloudApi;
import com.zaltalor.lldHttp.entity.base.LLDRequestResult;
import com.zaltalor.lldHttp.entity.common.ErrorResult;
import com.zaltalor.lldHttp.entity.common.JobSetting;
import com.zaltalor.lldHttp.entity.online.OnlineDevice;
import com.zaltalor.lldHttp.entity.online.OnlineMultiDevicesRoot;
import com.zaltalor.lldHttp.entity.online.OnlineSingleDeviceRoot;
import com.zaltalor.lldHttp.utils.PingDeviceListUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import lld.BonjourUtils;
import lld.LLDHttpSdk;
import lld.bean.UtilPingDevice;

import ixteMex.printUtils.PrintUtils;

/**
 * Each instance keeps its own single-type check counter and batch result map, so separate
 * instances rotate strategies independently.
 */
public class PingPrinterUtils {

    /**
     * The constructor always replaces this value with TAG plus the caller name. Most logs use it,
     * while some lines log under the static TAG instead.
     */
    private String logTag = "PingPrinterUtils";

    /**
     * Counts consecutive preferred-type checks in mixed mode. It is one counter for the whole
     * instance, not one per printer, so a combined check for any printer resets the rotation for
     * all of them.
     */
    private long singleDeviceOnlyOneTypeIPCheckCount = 0;

    /**
     * These are the modes pingPrinterByLLD accepts. createUtilPingDeviceByCheckMode treats any
     * value other than ALL or ONLY_IPV4 as IPv6-only, while parseOlineResult returns false for any
     * unknown value.
     */
    public static final int PING_CHECK_MODE_ALL = 0;
    public static final int PING_CHECK_MODE_ONLY_IPV4 = 1;
    public static final int PING_CHECK_MODE_ONLY_IPV6 = 2;

    /**
     * Keyed by the host name each batch response reports. It is cleared at the start of every
     * batch check, and the callback fills it only while holding the latch lock. When two responses
     * share a host name, the later one overwrites the earlier.
     */
    private Map<String, UtilPingDevice> pingResultMap = new HashMap<>();
    boolean isSLPSearching = true;

    //单类型IP模式：  ping 检测全类型IP测试的最大上限次数，达到后，下次使用全类型IP进行检测并更新存储值
    private static final int RECHECK_SINGLE_DEVICE_ALL_TYPE_IP_MAX_COUNT = 4;

    //默认 只ping 1 次的从优超时设计
    private static final int[] PING_OVER_ONE_TIMES_CONFIG = new int[]{4};

    //默认 ping 3 次的从优超时设计
    private static final int[] PING_OVER_THREE_TIMES_CONFIG = new int[]{1, 5, 10};

    private static final String TAG = "PingPrinterUtils";

    /**
     * Example: callerName "Main" gives the log tag "PingPrinterUtils_Main".
     */
    public PingPrinterUtils(String callerName) {
        logTag = TAG + "_" + callerName;
    }


    /**
     * Direct-mode check that always uses IPv4-only mode. When getConnectModel() returns 1, the
     * request carries the fixed direct address in place of the stored IPv4 address. It never reads
     * or changes the single-type counter, and the host-name check still applies when the result is
     * merged.
     */
    public boolean checkWifiDirectModeSingleDeviceOnlineByLLD(PrintBonjour printBonjour) {

        UtilPingDevice pingResult = new UtilPingDevice();
        long checkStart = System.currentTimeMillis();
        //进行 LLD ip 连通性检测
        Pair<Boolean, UtilPingDevice> checkResult = pingPrinterByLLD(printBonjour, PING_CHECK_MODE_ONLY_IPV4);
        // pingPrinterByLLD always returns a Pair. When the request fails, the second element is
        // the request object, so the merge sees its untouched result fields.
        pingResult = checkResult.second;

        long checkTotalTimeValue = System.currentTimeMillis() - checkStart;
        Log.i(logTag, "checkWifiDirectModeSingleDeviceOnlineByLLD：对【直连模式】打印机(" +
                printBonjour.toPrintSimpleString() + ")" +
                "\n进行 连通性检测耗时 " + checkTotalTimeValue + " ms,结果 = " + getPingResultInfo(pingResult));

        //datas merge with bonjour
        return updatePrinterBonjourOnlineState(printBonjour, pingResult);
    }

    /**
     * 根据不同的类型判断单个设备是否在线
     *
     * @param printerBonjour
     * @return 是否在线
     */
    public boolean checkSingleDeviceOnlineByLLD(PrintBonjour printerBonjour) {
        UtilPingDevice pingResult = new UtilPingDevice();
        // The mixed mode adapts to the last ping status; the IPv4-only and IPv6-only modes check
        // just that family. Any other mode runs no check, and the default-constructed
        // UtilPingDevice is merged instead.
        int ipConnentMode = BonjourUtils.getInstance().getPrintIpConnectMode();
        String ipConnentModeName = BonjourUtils.getPrintIpConnectModeTypeName(ipConnentMode);
        // Collects a readable trace of the chosen strategy for the single log line below. It has
        // no effect on the result.
        StringBuffer executeProcessInfo = new StringBuffer();
        long checkStart = System.currentTimeMillis();
        Pair<Boolean, UtilPingDevice> checkResult = null;
        // A ping status of all failed or all succeeded forces a combined check. IPv4 success alone
        // prefers IPv4 and IPv6 success alone prefers IPv6. Any other status leaves checkResult
        // null. With a limit of 4, counts 0 to 3 give four preferred-type checks, and the fifth
        // call runs a combined check and resets the count.
        if (ipConnentMode == BonjourUtils.IP_CONNECT_MODE_MIX) {
            //判断设置， 若已经达到上限次数， 对 PrintDevice 的 连通性检测类型进行重置
            int pintDevicePingStatus = printerBonjour.getPingStatus();
            executeProcessInfo.append("上一次连通检测结果 = " + printerBonjour.getPingStatusTypeName()).append(" | ");
            executeProcessInfo.append("已执行单类型IP检测次数 = " + singleDeviceOnlyOneTypeIPCheckCount).append(" | ");
            // When the last check gave a clear answer either way, both families are probed
            // together to refresh the stored status.
            if (pintDevicePingStatus == PrintBonjour.PING_RESULT_TYPE_ALL_FAILURE
                    || pintDevicePingStatus == PrintBonjour.PING_RESULT_TYPE_ALL_SUCCESS) {
                executeProcessInfo.append("本次采用 -> IPV4+IPV6 同时检测策略 | ");
                checkResult = pingPrinterByLLD(printerBonjour, PING_CHECK_MODE_ALL);
                // Resetting here means the next IPv4-success or IPv6-success status starts a fresh
                // run of four single-type checks.
                singleDeviceOnlyOneTypeIPCheckCount = 0;
            } else if (pintDevicePingStatus == PrintBonjour.PING_RESULT_TYPE_IPV4_SUCCESS) {
                //优先ipv4 地址检测
                if (singleDeviceOnlyOneTypeIPCheckCount < RECHECK_SINGLE_DEVICE_ALL_TYPE_IP_MAX_COUNT) {
                    //开始检测ipv4 对应locahostName
                    executeProcessInfo.append("本次采用 -> 先IPV4后IPV6 检测策略 -> ");
                    checkResult = pingPrinterByLLD(printerBonjour, PingPrinterUtils.PING_CHECK_MODE_ONLY_IPV4);
                    String subInfo = "IPV4 连通性检测【成功】";
                    // The fallback replaces checkResult, so only the second response is merged.
                    // Example: IPv4 fails and IPv6 succeeds. The merged flags come from the
                    // IPv6-only response, the stored status becomes IPv6 success, and the next
                    // call prefers IPv6.
                    if (checkResult.first == false) {
                        //ipv4检测失败后， 开始对ipv6进行检测
                        checkResult = pingPrinterByLLD(printerBonjour, PingPrinterUtils.PING_CHECK_MODE_ONLY_IPV6);
                        subInfo = "IPV4 连通性检测【失败】,IPV6 连通性检测" + (checkResult.first ? "【成功】" : "【失败】");
                    }
                    executeProcessInfo.append(subInfo);
                    // Incremented once per call, even when the fallback made a second request.
                    singleDeviceOnlyOneTypeIPCheckCount += 1;
                } else {
                    //达到单类型IP检测次数， 这里使用 IPV4+ipv6 同时检测
                    executeProcessInfo.append("已到达强制检测全类型IP次数标准 -> 本次采用 -> IPV4+IPV6 同时检测策略 | ");
                    checkResult = pingPrinterByLLD(printerBonjour, PING_CHECK_MODE_ALL);
                    singleDeviceOnlyOneTypeIPCheckCount = 0;
                }

            } else if (pintDevicePingStatus == PrintBonjour.PING_RESULT_TYPE_IPV6_SUCCESS) {
                //优先ipv6 地址检测
                if (singleDeviceOnlyOneTypeIPCheckCount < RECHECK_SINGLE_DEVICE_ALL_TYPE_IP_MAX_COUNT) {
                    //开始检测ipv6 对应locahostName
                    executeProcessInfo.append("本次采用 -> 先IPV6后IPV4 检测策略 -> ");
                    // Mirror of the IPv4-first branch with the families swapped.
                    checkResult = pingPrinterByLLD(printerBonjour, PingPrinterUtils.PING_CHECK_MODE_ONLY_IPV6);
                    String subInfo = "IPV6 连通性检测【成功】";
                    if (checkResult.first == false) {
                        //ipv6检测失败后， 开始对ipv4进行检测
                        checkResult = pingPrinterByLLD(printerBonjour, PingPrinterUtils.PING_CHECK_MODE_ONLY_IPV4);
                        subInfo = "IPV6 连通性检测【失败】,IPV4 连通性检测" + (checkResult.first ? "【成功】" : "【失败】");
                    }
                    executeProcessInfo.append(subInfo);
                    singleDeviceOnlyOneTypeIPCheckCount += 1;
                } else {
                    //达到单类型IP检测次数， 这里使用 IPV4+ipv6 同时检测
                    executeProcessInfo.append("已到达强制检测全类型IP次数标准 -> 本次采用 -> IPV4+IPV6 同时检测策略 | ");
                    checkResult = pingPrinterByLLD(printerBonjour, PING_CHECK_MODE_ALL);
                    singleDeviceOnlyOneTypeIPCheckCount = 0;
                }

            }
        } else if (ipConnentMode == BonjourUtils.IP_CONNECT_MODE_ONLY_IPV4) {
            //检测ipv4 对应hostname
            checkResult = pingPrinterByLLD(printerBonjour, PingPrinterUtils.PING_CHECK_MODE_ONLY_IPV4);
            // In IPv4-only mode checkResult.first is just the response's IPv4 flag. The counter is
            // neither read nor changed here.
            executeProcessInfo.append("本次采用 -> 仅IPV4 检测策略 | IPV4 连通性检测" + (checkResult.first ? "【成功】" : "【失败】"));
        } else if (ipConnentMode == BonjourUtils.IP_CONNECT_MODE_ONLY_IPV6) {
            //检测ipv6 对应hostname
            checkResult = pingPrinterByLLD(printerBonjour, PingPrinterUtils.PING_CHECK_MODE_ONLY_IPV6);
            executeProcessInfo.append("本次采用 -> 仅IPV6 检测策略 | IPV6 连通性检测" + (checkResult.first ? "【成功】" : "【失败】"));
        }
        //未执行检测时，使用空的检测结果
        UtilPingDevice pingDevice = checkResult == null ? pingResult : checkResult.second;
        //获取检测结果
        boolean isIpv4PingSuccess = pingDevice.ipv4_result;
        boolean isIpv6PingSuccess = pingDevice.ipv6_result;
        String printHostName = pingDevice.hostname_result;

        long checkTotalTimeValue = System.currentTimeMillis() - checkStart;
        Log.i(logTag, "checkDeviceOnlineByLLD：" +
                "【" + ipConnentModeName + "】模式，对打印机(" + printerBonjour.toPrintSimpleString() + ")" +
                "\n进行 连通性检测耗时 " + checkTotalTimeValue +
                " ms,已执行单类型IP检测次数 = " + singleDeviceOnlyOneTypeIPCheckCount
                + " 执行流程 = " + executeProcessInfo.toString() + "\n结果 = " + getPingResultInfo(pingDevice));


        //datas merge with bonjour
        boolean isOnline = updatePrinterBonjourOnlineState(printerBonjour, isIpv4PingSuccess, isIpv6PingSuccess, printHostName);

        // After the merge, the print IP and type reflect whichever family was accepted.
        Log.i(TAG, "checkSingleDeviceOnlineByLLD: 对打印机刷新状态后信息 = " + printerBonjour.toPrintIpString());
        return isOnline;
    }


    /**
     * @param printerBonjourList 外部传入的待测连通性设备列表 ，同时会作为 连通性状态更新设置列表
     * @return 返回一个连通性检测map ，所有设备都在此MAP中
     */
    public Map<PrintBonjour, Boolean> checkMultiDeviceOnlineByLLD(List<PrintBonjour> printerBonjourList) {
        // The map is cleared before the early return, so a null or empty list also discards
        // earlier batch results. Callers get null rather than an empty map in that case.
        pingResultMap.clear();
        if (printerBonjourList == null || printerBonjourList.size() <= 0) {
            return null;
        }
        Log.i(logTag, "checkMultiDeviceOnlineByLLD: 传入的打印机数量 = " + printerBonjourList.size());
        // This working copy later shrinks to the printers that received no matching response.
        ArrayList<PrintBonjour> needCheckPrintDevicesList = new ArrayList<>(printerBonjourList);
        ArrayList<PrintBonjour> pingResultMapCoverPrintDevicesList = new ArrayList<>();

        // Every printer starts as offline, so the returned map holds an entry for each distinct
        // input even if the callback never arrives. PrintBonjour objects that are equal as keys
        // collapse into one entry.
        Map<PrintBonjour, Boolean> result = new HashMap<>(printerBonjourList.size());
        for (PrintBonjour printBonjour : printerBonjourList) {
            result.put(printBonjour, false);
        }

        OnlineMultiDevicesRoot multiDevicesRoot = printerBonjourList2multiDevicesRoot(printerBonjourList);
        //最多等待 5 秒的多设备连通性检测回调
        final CountDownLatch latch = new CountDownLatch(1);
        try {
            // The batch request goes to the loopback URL built from the SDK port. The listener may
            // run on another thread, which is why it shares the latch lock with the finally block.
            PingDeviceListUtil.INSTANCE.getOnlineLanDevicesStatus(getPintMultiDevicesUrl(), multiDevicesRoot, new PingDeviceListUtil.DevicesStatusEventListener() {
                @Override
                public void pingResult(final OnlineMultiDevicesRoot result) {
                    List<OnlineDevice> devices = result.getDevices();
                    ArrayList<UtilPingDevice> utilPingDevices = multiDevicesRoot2UtilPingDevices(devices);
                    // Checking the count and writing the map happen together under the lock. A
                    // response arriving after the timeout and finally block sees count 0 and is
                    // discarded, so pingResultMap does not change while the loop below reads it.
                    synchronized (latch) {
                        if (latch.getCount() == 0) {
                            return;
                        }
                        for (UtilPingDevice utilPingDevice : utilPingDevices) {
                            //以主机名进行更新
                            pingResultMap.put(utilPingDevice.hostname, utilPingDevice);
                        }
                        latch.countDown();
                    }
                }

                @Override
                public void onFailure(ErrorResult error) {
                    // On failure pingResultMap stays empty, so every printer goes through the
                    // no-response path and is marked offline.
                    latch.countDown();
                }
            });
            // Waits at most 5000 ms and ignores whether the latch opened, so a timeout is handled
            // the same way as a missing response.
            latch.await(5000, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Counting down under the lock closes the latch for any late callback; after a normal
            // callback it has no effect.
            synchronized (latch) {
                latch.countDown();
            }
        }
        Log.i(TAG, "-------- checkMultiDeviceOnlineByLLD: 【完成】多设备连通性检测 --------");

        // Each response updates only the first printer with an equal server name, because of the
        // break. A second printer sharing that name gets no match here and falls into the
        // no-response list.
        for (Map.Entry<String, UtilPingDevice> entry : pingResultMap.entrySet()) {
            String key = entry.getKey();
            UtilPingDevice info = entry.getValue();
            Log.i(logTag, "checkMultiDeviceOnlineByLLD: 连通性结果 key = " + key + " | value = " + getPingResultInfo(info));
            for (PrintBonjour printBonjour : printerBonjourList) {
                if (TextUtils.equals(printBonjour.getServerName(), key)) {
                    //主机名相等，才进行更新
                    boolean isOnline = updatePrinterBonjourOnlineState(printBonjour, info.ipv4_result, info.ipv6_result, info.hostname_result);
                    Log.i(logTag, "checkMultiDeviceOnlineByLLD：对打印机(" + printBonjour.toPrintSimpleString() + ")" +
                            "\n进行 连通性检测结果是否在线 =  " + isOnline + " 详细结果 = " + getPingResultInfo(info));
                    result.put(printBonjour, isOnline);
                    pingResultMapCoverPrintDevicesList.add(printBonjour);
                    break;
                }
            }
        }

        //求出需检测打印机中未被pingResultMap覆盖结果的 打印机列表
        needCheckPrintDevicesList.removeAll(pingResultMapCoverPrintDevicesList);
        // With both flags false, updatePrinterBonjourOnlineState always returns false, but it
        // still records a ping status on the printer. That status steers the next mixed-mode
        // single check.
        for (PrintBonjour pingFailCallbackPrintDevice : needCheckPrintDevicesList) {
            boolean isOnline = updatePrinterBonjourOnlineState(pingFailCallbackPrintDevice,false, false,"");
            result.put(pingFailCallbackPrintDevice, isOnline);
        }

        // The raw Map.Entry needs a cast to reach the PrintBonjour key.
        for (Map.Entry entry : result.entrySet()) {
            Log.i(logTag, "checkMultiDeviceOnlineByLLD: 最终检测结果Map key =  " + ((PrintBonjour) entry.getKey()).toPrintSimpleString() + "\n是否在线 = " + entry.getValue());
        }

        return result;
    }


    /**
     * 根据 连通性结果 更新 内存打印机存储器信息
     *
     * @param printBonjour
     * @param pingResult
     * @return 是否在线
     */
    private boolean updatePrinterBonjourOnlineState(PrintBonjour printBonjour, UtilPingDevice pingResult) {
        // Unpacks the flags and reported host name. pingResult must not be null.
        return updatePrinterBonjourOnlineState(printBonjour, pingResult.ipv4_result, pingResult.ipv6_result,
                pingResult.hostname_result);
    }

    /**
     * 根据 连通性结果 更新 内存打印机存储器信息
     *
     * @param printBonjour
     * @param isIpv4PingSuccess ,是否ipv4 ping 成功
     * @param isIpv6PingSuccess， 是否ipv6 ping 成功
     * @param printHostName     ,连通性结果来源的主机名
     * @return 是否在线
     */
    private boolean updatePrinterBonjourOnlineState(PrintBonjour printBonjour, boolean isIpv4PingSuccess, boolean isIpv6PingSuccess, String printHostName) {
        // IPv4 wins. If IPv4 succeeded but the host name differs, IPv6 is not consulted and the
        // device is offline.
        boolean isOnline = false;
        if (isIpv4PingSuccess) {
            // A null or empty name on either side counts as the same device, so only two
            // non-empty, different names can reject a success.
            if (checkPingResultWithBonjourIsSameDevice(printBonjour, printHostName)) {
                printBonjour.setPrintIpType(PrintBonjour.PRINT_IP_TYPE_IPV4);
                // The print IP is taken from the stored IPv4 address, not the one that was pinged.
                // In direct mode the fixed address may have been checked while the stored one is
                // set here.
                printBonjour.setPrintIp(printBonjour.getPrintIpForIpV4());
                isOnline = true;
            }
        } else if (isIpv6PingSuccess) {
            if (checkPingResultWithBonjourIsSameDevice(printBonjour, printHostName)) {
                printBonjour.setPrintIpType(PrintBonjour.PRINT_IP_TYPE_IPV6);
                printBonjour.setPrintIp(printBonjour.getPrintIpForIpV6());
                isOnline = true;
            }
        }
        // The status is recorded from the raw flags even when a host-name mismatch left the device
        // offline, so the next mixed check still prefers the family that answered.
        printBonjour.setPingStatusByPingResult(isIpv4PingSuccess, isIpv6PingSuccess);
        return isOnline;
    }

    /**
     * 传入的 printBonjour 和 pingResult 做设备校验
     *
     * @param printBonjour
     * @param checkResultHostName
     * @return true表示：同一台设备  ,false 表示：不同的设备
     */
    private boolean checkPingResultWithBonjourIsSameDevice(PrintBonjour printBonjour, String checkResultHostName) {
        boolean isServerNameEmpty = TextUtils.isEmpty(printBonjour.getServerName());
        boolean isHostNameResultEmpty = TextUtils.isEmpty(checkResultHostName);
        if (isServerNameEmpty || isHostNameResultEmpty) {
            //只有printBonjour与 pingDevice 都携带有 servername 标志时，才进行比较, 否则， 默认为 同一台设备的检测结果
            Log.i(TAG, "checkPingResultWithBonjourIsSameDevice: 本次传入的 printBonjour isServerNameEmpty = " +
                    isServerNameEmpty + " | isHostNameResultEmpty = " + isHostNameResultEmpty + " | 无法进行主机名判断，先判定为 同一台设备");
            return true;
        }
        // Exact, case-sensitive match.
        if (printBonjour.getServerName().equals(checkResultHostName)) {
            return true;
        }
        return false;
    }

    /**
     * 进行 LLD 连通性检测的核心方法
     *
     * @param printBonjour
     * @param checkMode   连通性检测 策略
     * @return 返回boolean 值为 是否连通， 默认Boolean 值为false
     */
    public Pair<Boolean, UtilPingDevice> pingPrinterByLLD(PrintBonjour printBonjour, int checkMode) {

        // The request addresses depend on the mode. Families outside the mode are sent as empty
        // strings.
        UtilPingDevice pingDevice = createUtilPingDeviceByCheckMode(printBonjour, checkMode);
        Log.i(logTag, "pingPrinterByLLD: 开始使用 LLD接口对打印机(" + getPingRequestInfo(pingDevice) + ") 进行 " + getCheckModeName(checkMode) +
                " 模式的连通性检测");

        OnlineSingleDeviceRoot onlineSingleDeviceRoot = pingResult2OnlineResult(pingDevice, printBonjour.getPrintName());
        //使用 sdk接口进行 连通性检测
        LLDRequestResult<? extends OnlineSingleDeviceRoot> onlineRootLLDRequestResult = LLDHttpCloudApi.INSTANCE.checkSingleDeviceOnlineSync(onlineSingleDeviceRoot);
        if (onlineRootLLDRequestResult.getData() != null) {
            Log.d(TAG, "http onlineRootLLDRequestResult device== " + onlineRootLLDRequestResult.getData().toString());
        }
        boolean ip_online_result = false;

        // On success the response device replaces the request object, so the Pair's second element
        // carries the response's addresses, flags and host name. On failure it keeps the request
        // object and the first element stays false.
        if (onlineRootLLDRequestResult.isSuccess()) {
            OnlineDevice onlineDevice = onlineRootLLDRequestResult.getData().getDevice();
            //是否联通结果
            ip_online_result = parseOlineResult(checkMode, onlineDevice);
            pingDevice = onLineResult2pingResult(onlineDevice);
        }


        return new Pair<>(ip_online_result, pingDevice);

    }

    /***
     * 根据检测策略进行创建PingDevice 对象, 便于上层接口完成自己的定制逻辑
     * @param printBonjour
     * @param checkMode
     * @return
     */
    private static UtilPingDevice createUtilPingDeviceByCheckMode(PrintBonjour printBonjour, int checkMode) {
        UtilPingDevice pingDevice = new UtilPingDevice();

        // A null server name becomes "", so the request never carries a null host name.
        pingDevice.hostname = TextUtils.isEmpty(printBonjour.getServerName()) ? "" : printBonjour.getServerName();
        // Examples: ALL fills both addresses; ONLY_IPV4 fills IPv4 and blanks IPv6; any other mode
        // fills IPv6 and blanks IPv4. A missing stored address is sent as "".
        if (checkMode == PING_CHECK_MODE_ALL) {
            pingDevice.ipv4 = TextUtils.isEmpty(printBonjour.getPrintIpForIpV4()) ? "" : printBonjour.getPrintIpForIpV4();
            pingDevice.ipv6 = TextUtils.isEmpty(printBonjour.getPrintIpForIpV6()) ? "" : printBonjour.getPrintIpForIpV6();
        } else if (checkMode == PING_CHECK_MODE_ONLY_IPV4) {
            // The fixed direct address applies only in IPv4-only mode. ALL mode, which the batch
            // check always uses, still sends the stored IPv4 address.
            if (printBonjour.getConnectModel() == 1) {
                //当时直连模式时,并且使用仅ipv4模式，直接检测直连ipv4 地址
                pingDevice.ipv4 = "192.168.223.1";
            } else {
                pingDevice.ipv4 = TextUtils.isEmpty(printBonjour.getPrintIpForIpV4()) ? "" : printBonjour.getPrintIpForIpV4();
            }
            pingDevice.ipv6 = "";
        } else {
            pingDevice.ipv6 = TextUtils.isEmpty(printBonjour.getPrintIpForIpV6()) ? "" : printBonjour.getPrintIpForIpV6();
            pingDevice.ipv4 = "";
        }

        return pingDevice;
    }

    /**
     * Turns the response flags into one online answer for the mode. Example: ONLY_IPV6 with IPv4
     * online and IPv6 offline gives false.
     */
    private boolean parseOlineResult(int checkMode, OnlineDevice onlineDevice) {
        switch (checkMode) {
            case PING_CHECK_MODE_ALL:
                //是否联通结果
                return onlineDevice.getIpv4_online() || onlineDevice.getIpv6_online();
            case PING_CHECK_MODE_ONLY_IPV4:
                return onlineDevice.getIpv4_online();

            case PING_CHECK_MODE_ONLY_IPV6:
                return onlineDevice.getIpv6_online();

            default:
                return false;
        }
    }

    /**
     * Applies the same mode rules as parseOlineResult to the result flags of a UtilPingDevice.
     */
    private boolean parsePingResult(int checkMode, UtilPingDevice pingResult) {
        switch (checkMode) {
            case PING_CHECK_MODE_ALL:
                //是否联通结果
                return pingResult.ipv4_result || pingResult.ipv6_result;
            case PING_CHECK_MODE_ONLY_IPV4:
                return pingResult.ipv4_result;

            case PING_CHECK_MODE_ONLY_IPV6:
                return pingResult.ipv6_result;

            default:
                return false;
        }
    }


    /**
     * Log label only. Unknown modes fall through to the default label.
     */
    private String getCheckModeName(int checkMode) {
        switch (checkMode) {
            case PING_CHECK_MODE_ALL:

                return "IPV4+IPV6";
            case PING_CHECK_MODE_ONLY_IPV4:
                return "仅IPV4";

            case PING_CHECK_MODE_ONLY_IPV6:
                return "仅IPV6";

            default:
                break;
        }
        return "未知";
    }

    /**
     * Formats the result fields for logs and tolerates null.
     */
    private String getPingResultInfo(UtilPingDevice pingResult) {
        if (pingResult != null) {
            return "ipV4是否连通 = " + pingResult.ipv4_result + " | ipV6是否连通 = " + pingResult.ipv6_result +
                    " | 设备主机名 = " + pingResult.hostname_result;
        }
        return "pingResult 为null";
    }

    /**
     * Formats the request fields: the addresses and the host name that was sent.
     */
    private String getPingRequestInfo(UtilPingDevice pingResult) {
        if (pingResult != null) {
            return "ipV4 = " + pingResult.ipv4 + " | ipV6 = " + pingResult.ipv6 + " | 设备主机名 = " + pingResult.hostname;
        }
        return "pingResult 为null";
    }

    /**
     * 处理 【打印接口】 连通性检测
     *
     * @param printerBonjour
     * @return 是否在线
     */
    public boolean checkDeviceOnlineByPing(PrintBonjour printerBonjour) {

        // Unlike the LLD path, this check does no host-name comparison and records no ping status.
        // It changes the print IP and type only on success.
        boolean isIpv4PingSuccess = false;
        boolean isIpv6PingSuccess = false;

        int ipConnentMode = BonjourUtils.getInstance().getPrintIpConnectMode();
        String ipConnentModeName = BonjourUtils.getPrintIpConnectModeTypeName(ipConnentMode);
        // In adaptive mode the preferred family is the one used last time; any IP type other than
        // IPv4 counts as IPv6. The preferred family gets three attempts and the fallback gets one.
        if (ipConnentMode == BonjourUtils.IP_CONNECT_MODE_MIX) {
            //上次检测时，打印机使用的不是 ipv4 地址
            if (printerBonjour.getPrintIpType() != PrintBonjour.PRINT_IP_TYPE_IPV4) {
                //设置 从优3次超时的 ping 打印机逻辑
                isIpv6PingSuccess = pingPrinter(printerBonjour, PrintBonjour.PRINT_IP_TYPE_IPV6, PING_OVER_THREE_TIMES_CONFIG.length, PING_OVER_THREE_TIMES_CONFIG);
                if (!isIpv6PingSuccess) {
                    //ipv6 ping 失败后 从优一次超时逻辑
                    isIpv4PingSuccess = pingPrinter(printerBonjour, PrintBonjour.PRINT_IP_TYPE_IPV4, PING_OVER_ONE_TIMES_CONFIG.length, PING_OVER_ONE_TIMES_CONFIG);
                }
                //上次检测时，打印机使用的是 ipv4 地址
            } else if (printerBonjour.getPrintIpType() == PrintBonjour.PRINT_IP_TYPE_IPV4) {
                //设置 从优3次超时的 ping 打印机逻辑
                isIpv4PingSuccess = pingPrinter(printerBonjour, PrintBonjour.PRINT_IP_TYPE_IPV4, PING_OVER_THREE_TIMES_CONFIG.length, PING_OVER_THREE_TIMES_CONFIG);
                if (!isIpv4PingSuccess) {
                    //ipv4 ping 失败后 从优一次超时逻辑
                    isIpv6PingSuccess = pingPrinter(printerBonjour, PrintBonjour.PRINT_IP_TYPE_IPV6, PING_OVER_ONE_TIMES_CONFIG.length, PING_OVER_ONE_TIMES_CONFIG);
                }

            }
        } else if (ipConnentMode == BonjourUtils.IP_CONNECT_MODE_ONLY_IPV4) {
            //仅 使用 ipv4 检测策略
            isIpv4PingSuccess = pingPrinter(printerBonjour, PrintBonjour.PRINT_IP_TYPE_IPV4, PING_OVER_THREE_TIMES_CONFIG.length, PING_OVER_THREE_TIMES_CONFIG);
            // With any connect mode other than the three handled here, both flags stay false and
            // the printer is reported offline.
            isIpv6PingSuccess = false;
        } else if (ipConnentMode == BonjourUtils.IP_CONNECT_MODE_ONLY_IPV6) {
            //仅 使用 ipv6检测策略
            isIpv6PingSuccess = pingPrinter(printerBonjour, PrintBonjour.PRINT_IP_TYPE_IPV6, PING_OVER_THREE_TIMES_CONFIG.length, PING_OVER_THREE_TIMES_CONFIG);
            isIpv4PingSuccess = false;
        }

        Log.i(logTag, "checkDeviceOnlineByPing：" +
                "【" + ipConnentModeName + "】模式，对打印机(" + printerBonjour.toPrintSimpleString() +
                ")进行 连通性检测结果 isIpv4PingSuccess = " + isIpv4PingSuccess + " | isIpv6PingSuccess = " + isIpv6PingSuccess);

        boolean isOnline = false;
        // By construction at most one flag is true, because the fallback only runs after the
        // preferred family fails. Success switches the printer's print IP to that family's stored
        // address.
        if (isIpv4PingSuccess) {
            printerBonjour.setPrintIpType(PrintBonjour.PRINT_IP_TYPE_IPV4);
            printerBonjour.setPrintIp(printerBonjour.getPrintIpForIpV4());
            isOnline = true;
        } else if (isIpv6PingSuccess) {
            printerBonjour.setPrintIpType(PrintBonjour.PRINT_IP_TYPE_IPV6);
            printerBonjour.setPrintIp(printerBonjour.getPrintIpForIpV6());
            isOnline = true;
        }

        return isOnline;
    }

    /**
     * 调用底层的 ping 打印机策略 完成 连通性检测工作
     *
     * @param printerBonjour
     * @param printIpType    ,ip地址类型
     * @param tryCount       执行连通性检测次数
     * @param pingOverConfig 从优超时时间配置
     * @return 返回boolean 值为 是否连通， 默认Boolean 值为false
     */
    private boolean pingPrinter(PrintBonjour printerBonjour, int printIpType, int tryCount, int[] pingOverConfig) {
        // Returns false without pinging when the selected address is empty.
        boolean isConnected = false;
        // PRINT_IP_TYPE_IPV4 selects IPv4 and any other value selects IPv6. An empty address
        // returns false without pinging.
        String printIp = printIpType == PrintBonjour.PRINT_IP_TYPE_IPV4 ? printerBonjour.getPrintIpForIpV4() : printerBonjour.getPrintIpForIpV6();
        if (!TextUtils.isEmpty(printIp)) {
            // Callers pass the timeout table's length as tryCount, so THREE gives three attempts
            // and ONE gives one.
            isConnected = PrintUtils.pingPrinter(logTag, printerBonjour.toPrintIpString(), printIp, printIpType, tryCount,
                    pingOverConfig);
        }
        return isConnected;
    }

    /**
     * Maps one response device into result fields. When both families are online, the IPv6 host
     * name overwrites the IPv4 one, so the later host-name check compares against the IPv6 name
     * even though IPv4 is the family selected. When neither is online, hostname_result keeps its
     * initial value.
     */
    private UtilPingDevice onLineResult2pingResult(OnlineDevice onlineRoot) {
        UtilPingDevice utilPingDevice = new UtilPingDevice();
        //ipv4_host_name: 当前设备在ipv4 地址下的主机名
        //ipv6_host_name: 当前设备在ipv6 地址下的主机名

        utilPingDevice.ipv4_result = onlineRoot.getIpv4_online();
        //是否联通结果
        utilPingDevice.ipv6_result = onlineRoot.getIpv6_online();
        //Ping 请求设备的主机名
        utilPingDevice.hostname = onlineRoot.getHost_name();
        utilPingDevice.ipv4 = onlineRoot.getIpv4();
        utilPingDevice.ipv6 = onlineRoot.getIpv6();
        //Ping 结果设备的主机名
        if (utilPingDevice.ipv4_result) {
            utilPingDevice.hostname_result = onlineRoot.getIpv4_host_name();
        }
        if (utilPingDevice.ipv6_result) {
            utilPingDevice.hostname_result = onlineRoot.getIpv6_host_name();
        }
        return utilPingDevice;
    }

    /**
     * Builds the single-device request. The job setting takes the API's duration and interval
     * values, and the model name is the printer's print name.
     */
    private OnlineSingleDeviceRoot pingResult2OnlineResult(UtilPingDevice utilPingDevice, String printName) {
        OnlineSingleDeviceRoot onlineRoot = new OnlineSingleDeviceRoot();
        //job_setting 配置
        JobSetting jobSetting = new JobSetting(LLDHttpCloudApi.INSTANCE.getDURATION_TIME(), LLDHttpCloudApi.INSTANCE.getINTERVVAL_TIME());

        OnlineDevice onlineDevice = new OnlineDevice();
        //请求在线的设备主机名
        onlineDevice.setHost_name(utilPingDevice.hostname);
        //请求在线的设备model 名称
        onlineDevice.setModel_name(printName);
                /*往设备IP 请求结果中设置了三个字段:

            ipv4: 当前设备的ipv4 地址
            ipv6: 当前设备的ipv6 地址
            host_name: Ping请求设备的主机名
            */
        onlineDevice.setIpv4(utilPingDevice.ipv4);
        onlineDevice.setIpv6(utilPingDevice.ipv6);

        // The single request leaves both per-family host names blank, whereas the batch request
        // fills them with the server name.
        onlineDevice.setIpv4_host_name("");
        onlineDevice.setIpv6_host_name("");

        //填入配置项
        onlineRoot.setJob_setting(jobSetting);
        //填入设备
        onlineRoot.setDevice(onlineDevice);

        return onlineRoot;
    }

    /**
     * Every printer is added in ALL mode, so the batch never uses the direct-mode fixed address.
     * The list keeps the input order.
     */
    private OnlineMultiDevicesRoot printerBonjourList2multiDevicesRoot(List<PrintBonjour> printerBonjourList) {
        OnlineMultiDevicesRoot onlineRoot = new OnlineMultiDevicesRoot();
        List<OnlineDevice> onlineDeviceList = new ArrayList<>();
        //job_setting 配置
        JobSetting jobSetting = new JobSetting(LLDHttpCloudApi.INSTANCE.getDURATION_TIME(), LLDHttpCloudApi.INSTANCE.getINTERVVAL_TIME());

        //创建 多设备模型 OnlineDevice
        for (PrintBonjour printerBonjour : printerBonjourList) {
            //单设备检测设置
            UtilPingDevice utilPingDevice = createUtilPingDeviceByCheckMode(printerBonjour, PING_CHECK_MODE_ALL);

            OnlineDevice onlineDevice = new OnlineDevice();
            //请求在线的设备主机名
            onlineDevice.setHost_name(utilPingDevice.hostname);
            //请求在线的设备model 名称
            onlineDevice.setModel_name(printerBonjour.getPrintName());
                /*往设备IP 请求结果中设置了三个字段:

            ipv4: 当前设备的ipv4 地址
            ipv6: 当前设备的ipv6 地址
            host_name: Ping请求设备的主机名
            */

            onlineDevice.setIpv4(utilPingDevice.ipv4);
            //ipv4_host_name : 由打印机返回，用于证明当前是否还是之前的设备主机
            onlineDevice.setIpv4_host_name(utilPingDevice.hostname);

            // The IPv6 address may be "" when none is stored. The service still receives the
            // entry.
            onlineDevice.setIpv6(utilPingDevice.ipv6);
            //ipv6_host_name : 由打印机返回，用于证明当前是否还是之前的设备主机
            onlineDevice.setIpv6_host_name(utilPingDevice.hostname);

            //加入待检测设备列表
            onlineDeviceList.add(onlineDevice);
        }

        //填入配置项
        onlineRoot.setJob_setting(jobSetting);
        //填入设备列表
        onlineRoot.setDevices(onlineDeviceList);

        return onlineRoot;
    }

    /**
     * Converts each response entry in order, using the same rules as the single check.
     */
    private ArrayList<UtilPingDevice> multiDevicesRoot2UtilPingDevices(List<OnlineDevice> onlineDeviceList) {
        ArrayList<UtilPingDevice> utilPingDeviceList = new ArrayList<>();
        for (OnlineDevice onlineDevice : onlineDeviceList) {
            UtilPingDevice utilPingDevice = onLineResult2pingResult(onlineDevice);
            utilPingDeviceList.add(utilPingDevice);
        }
        return utilPingDeviceList;

    }

    /**
     * 获取 本地服务的多设备连通性检测URL
     *
     * @return
     */
    private String getPintMultiDevicesUrl() {
        // Built on each call from the SDK's current port and pointing at the loopback interface.
        return "http://127.0.0.1:" + LLDHttpSdk.INSTANCE.getPort() + "/device/lan_online/multiple/get";
    }

    /**
     * SOURCE retention means the annotation is dropped at compile time. It declares no members.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PingCheckType {
    }


}
