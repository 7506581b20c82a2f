/*
 * Finds nearby devices from Wi-Fi scan results and Bluetooth LE advertisements and keeps them in
 * one shared map, keyed by BSSID for Wi-Fi and by device address for BLE. startScan registers a
 * broadcast receiver for scan results, Wi-Fi state and Bluetooth state, and on one build flavour
 * also starts a filtered LE scan; stopScan undoes both. getData copies the map, sorts it by
 * signal, drops stale BLE entries and Wi-Fi entries that match a BLE device, then filters Wi-Fi by
 * SSID and level. After scanBLEForForeign, LE results are parsed as status advertisements and
 * checked against the online device, the ticket and the SN set beforehand, ending in a success or
 * failure callback.
 */
package lld;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.ParcelUuid;
import android.util.Log;
import android.util.SparseArray;

import bean.BleDeviceBean;
import bean.NetDeviceBean;
import bean.PrintBonjour;
import bean.WifiDeviceBean;

import com.blankj.utilcode.util.Utils;
import com.example.model_common.BuildConfigUtil;
import com.zaltalor.baselib.utils.PtLogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import log.PrintLogCat;

import ixteMex.printUtils.PrintUtils;
import ixteMex.wifi.WifiPresenter;

import sharepresenter.ShareCommon;

public class SearchDeviceUtils {
    private static String TAG = "SearchDeviceUtils";
    private static String foreignBleTAG = "foreignBLE";
    /**
     * Filled only by startBleScan and null until the first LE scan, so stopScan checks it before
     * use.
     */
    private BluetoothAdapter bluetoothAdapter = null;
    private SearchDeviceCallBack callBack;
    private ForiegnBLEDeviceSatusCallBack statusCallBack;
    /**
     * Replaced on every startBleScan; stopScan stops the LE scan tied to the most recent callback.
     */
    private ScanCallback scanCallback;
    /**
     * Non-null exactly while registered: startWifiScan registers only when null, and stopScan
     * unregisters and clears it.
     */
    private BroadcastReceiver wifiConnectionReceiver;
    /**
     * Shared by the receiver thread, the LE callback and getData; compound updates also lock on
     * the map itself.
     */
    private final ConcurrentHashMap<String, NetDeviceBean> netMap = new ConcurrentHashMap<>();
    /**
     * Volatile because the broadcast receiver and LE callback read it on other threads; results
     * arriving while false are ignored.
     */
    public volatile boolean isScan = false;
    private boolean onlySearchForiegnBLE = false;
    /**
     * Chooses which branch of onScanResult runs: device listing when false, status advertisement
     * parsing when true.
     */
    private boolean useForSearchForeign = false;
    /**
     * Compared with byte 9 of a status advertisement; only an equal byte counts as a match.
     */
    private byte bleWifiTicket;
    /**
     * Alternative match: the advertisement's SN is accepted if the online device's SN equals this
     * value.
     */
    private String bleSn;

    private long scanTime = 0;
    private NetDeviceBean netDeviceBean;


    /**
     * Expands a short UUID into the Bluetooth base UUID; %S upper-cases the argument, so "fff0"
     * gives "0000FFF0-0000-1000-8000-00805F9B34FB".
     */
    public ParcelUuid getServiceUuid(String uuid) {
        return ParcelUuid.fromString(String.format("0000%S-0000-1000-8000-00805F9B34FB", uuid));
    }


    /**
     * The holder class is initialised on the first call, and JVM class initialisation makes that
     * creation happen once across threads.
     */
    public static SearchDeviceUtils getInstance() {
        return SingletonClassInstance.instance;
    }

    private static class SingletonClassInstance {
        private static final SearchDeviceUtils instance = new SearchDeviceUtils();
    }

    /**
     * Leaves netMap as it is, so getData still returns old entries until clean is called;
     * useForSearchForeign is not reset here either.
     */
    public void stopScan() {

        PrintLogCat.w(TAG, "stopScan");

        // 关闭蓝牙搜索
        if (bluetoothAdapter != null && bluetoothAdapter.getBluetoothLeScanner() != null) {
            bluetoothAdapter.getBluetoothLeScanner().stopScan(scanCallback);
        }

        // 关闭wifi搜索
        if (wifiConnectionReceiver != null) {
            // Uses the application context, the same one startWifiScan registers with; clearing
            // the field lets the next startWifiScan register again.
            Utils.getApp().getApplicationContext().unregisterReceiver(wifiConnectionReceiver);
            wifiConnectionReceiver = null;
        }

        isScan = false;
    }

    public void setCallBack(SearchDeviceCallBack callBack) {
        PtLogUtils.v(TAG, "setCallBack");
        this.callBack = callBack;
    }

    public void setStatusCallBack(ForiegnBLEDeviceSatusCallBack statusCallBack) {
        this.statusCallBack = statusCallBack;
    }

    /**
     * Clears without taking the map lock, unlike the receiver's refresh and getWifiData.
     */
    public void clean() {
        netMap.clear();
    }

    // 执行WIFI搜索
    public void wifiScan() {
        // startScan only asks for a scan and returns whether the request was accepted; the results
        // arrive later through the receiver, so nothing is stored unless startWifiScan has
        // registered it.
        PtLogUtils.v(TAG, "开始搜索AP:" + WifiPresenter.getInstance().getWifiManager().startScan());
    }

    // 搜索设备
    public void startScan() {
        // A second call while scanning does nothing. isScan is set first, so startWifiScan sees it
        // already true.
        if (!isScan) {
            isScan = true;
            startWifiScan();
            // The LE scan runs only on the flavour this flag selects; other builds search Wi-Fi
            // only here.
            if (BuildConfigUtil.INSTANCE.isAuroraOem()) {
                startBleScan();
            }
        }
    }

    /**
     * Returns this so the ticket, the SN and scanBLEForForeign can be chained before the status
     * advertisement arrives.
     */
    public SearchDeviceUtils setBleWifiTicket(byte bleWifiTicket) {
        this.bleWifiTicket = bleWifiTicket;
        return this;
    }

    public SearchDeviceUtils setBleSn(String bleSn) {
        this.bleSn = bleSn;
        return this;
    }

    /**
     * The flag is set even when a scan is already running, so a live LE scan switches to status
     * parsing at once. When idle it starts only the LE scan, no Wi-Fi receiver; on other flavours
     * isScan becomes true while nothing is scanning.
     */
    public SearchDeviceUtils scanBLEForForeign() {
        useForSearchForeign = true;
        if (!isScan) {
            isScan = true;
            if (BuildConfigUtil.INSTANCE.isAuroraOem()) {
                startBleScan();
            }
        }
        return this;
    }

    /**
     * Only clears the mode flag; the LE scan keeps running and later results go back to the
     * device-listing branch.
     */
    public void cancelScanBLEForForeign() {
        useForSearchForeign = false;
    }

    // wifi 搜索
    public void startWifiScan() {
        if (!isScan) {
            isScan = true;
        }

        // Registers once per scan session. Bluetooth state changes are received here too, so
        // turning Bluetooth back on can restart the LE scan.
        if (wifiConnectionReceiver == null) {
            PrintLogCat.w(TAG, "startWifiScan");
            wifiConnectionReceiver = getWifiConnectionReceiver();
            IntentFilter intentFilter = new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
            intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            Utils.getApp().getApplicationContext().registerReceiver(wifiConnectionReceiver, intentFilter);
        }

        // With Wi-Fi off no scan is requested, but the receiver stays registered and handles the
        // state broadcasts.
        if (WifiPresenter.getInstance().getWifiManager().isWifiEnabled()) {
            PrintLogCat.w(TAG, "开始搜索AP:" + WifiPresenter.getInstance().getWifiManager().startScan());
        }

    }

    private void startBleScan() {
        // Fetched on every call; a missing adapter or scanner, as when Bluetooth is off, makes the
        // method return without scanning.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null || bluetoothAdapter.getBluetoothLeScanner() == null) {
            return;
        }
        List<ScanFilter> scanFilters = new ArrayList<>();
        // Three service UUID filters; Android reports a result that matches any one of them, and
        // both branches of onScanResult then narrow it down by UUID.
        scanFilters.add(new ScanFilter.Builder().setServiceUuid(getServiceUuid(ShareCommon.ForiegnServiceUuid)).build());
        scanFilters.add(new ScanFilter.Builder().setServiceUuid(getServiceUuid(ShareCommon.ForiegnStatusUuid)).build());
        scanFilters.add(new ScanFilter.Builder().setServiceUuid(getServiceUuid(ShareCommon.ServiceUuid)).build());
        if (scanFilters.size() > 0) {
            PrintLogCat.w(TAG, "启动蓝牙搜索");
            // A new callback object each time, stored so stopScan can pass the same instance.
            scanCallback = getScanCallback();
            // 使用Scan API
            bluetoothAdapter.getBluetoothLeScanner().startScan(scanFilters, new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(), scanCallback);
        }
    }

    private BroadcastReceiver getWifiConnectionReceiver() {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The string cases equal the values of SCAN_RESULTS_AVAILABLE_ACTION,
                // WIFI_STATE_CHANGED_ACTION and ACTION_STATE_CHANGED registered in startWifiScan.
                switch (intent.getAction()) {
                    case "android.net.wifi.SCAN_RESULTS":
                        if (isScan) {

                            boolean isNewDevice = false;
                            int count = 0;
                            // The lock makes the remove-and-refill one step for getWifiData, which
                            // takes the same lock.
                            synchronized (netMap) {
                                // 清空原有的wifi设备列表
                                List<String> bssids = new ArrayList<>();
                                // Every Wi-Fi entry is dropped before the new results go in, so
                                // APs missing from the latest scan disappear; keys are collected
                                // first, then removed. BLE entries stay.
                                for (NetDeviceBean netDeviceBean : netMap.values()) {
                                    if (netDeviceBean.getModel().equals("WIFI")) {
                                        bssids.add(((WifiDeviceBean) netDeviceBean).getScanResult().BSSID);
                                    }
                                }
                                for (String bssid : bssids) {
                                    netMap.remove(bssid);
                                }

                                // 更新wifi搜索结果
                                List<ScanResult> resultList = WifiPresenter.getInstance().getWifiManager().getScanResults();
                                for (ScanResult scanResult : resultList) {
                                    PtLogUtils.v(TAG, "搜索到的设备——SSID：" + scanResult.SSID + ",BSSID:" + scanResult.BSSID.replace(":", "-"));
                                    PtLogUtils.v(TAG, "搜索到的设备——capabilites：" + scanResult.capabilities);

                                    // 屏蔽型号不执行添加操作
                                    if (ShieldDevice.isShieldDevice(scanResult.SSID)) {
                                        PrintLogCat.w("Bonjour", "主线屏蔽型号，搜索到打印机热点，不执行添加流程：" + scanResult.SSID);
                                        continue;
                                    }

                                    // All Wi-Fi keys were just removed, so this is true for any
                                    // non-blocked result whose BSSID is not also a BLE key; in
                                    // practice a scan with such a result triggers the refresh.
                                    if (!netMap.containsKey(scanResult.BSSID)) {
                                        isNewDevice = true;
                                    }
                                    // Counts printer SSIDs for the log only; every non-blocked AP
                                    // is still stored, and getData filters later.
                                    if (PrintUtils.isPrintSsid(scanResult.SSID)) {
                                        count++;
                                    }
                                    netMap.put(scanResult.BSSID, new WifiDeviceBean(scanResult).setFindTime(System.currentTimeMillis()));
                                }
                                PtLogUtils.v(TAG, "新增设备：" + count);
                            }
                            // Called outside the lock, and only when a new key was seen.
                            if (null != callBack && isNewDevice) {
                                callBack.onRefreshDevice();
                            }
                        }
                        break;
                    case "android.net.wifi.WIFI_STATE_CHANGED":
                        // The default 0 equals WIFI_STATE_DISABLING, so a missing extra falls into
                        // a case that does nothing.
                        int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
                        switch (wifiState) {
                            case WifiManager.WIFI_STATE_ENABLED:
                                break;
                            case WifiManager.WIFI_STATE_DISABLED:
                                // Reports an error but keeps isScan and the receiver as they are.
                                if (null != callBack) {
                                    callBack.onError();
                                }
                                break;
                            case WifiManager.WIFI_STATE_ENABLING:
                            case WifiManager.WIFI_STATE_DISABLING:
                                break;
                        }
                        break;
                    case "android.bluetooth.adapter.action.STATE_CHANGED":
                        // The default 0 matches none of the adapter state constants, so a missing
                        // extra is ignored.
                        switch (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)) {
                            case BluetoothAdapter.STATE_OFF:// 蓝牙从开到关
                                if (callBack != null) {
                                    callBack.onError();
                                }
                                break;
                            case BluetoothAdapter.STATE_TURNING_ON:
                                break;
                            case BluetoothAdapter.STATE_ON:
                                if (isScan) {
                                    // Restarts the LE scan when Bluetooth comes back on during a
                                    // scan; this path does not check the build flavour flag.
                                    startBleScan();
                                }
                                break;
                            case BluetoothAdapter.STATE_TURNING_OFF:
                                break;
                        }
                        break;
                }
            }
        };
    }

    private ScanCallback getScanCallback() {
        return new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, android.bluetooth.le.ScanResult result) {
                super.onScanResult(callbackType, result);


                // Results with no service UUID list are dropped before either branch.
                if (!isScan || result.getScanRecord().getServiceUuids() == null) return;

                // 不用于搜索国外打印机
                if (!useForSearchForeign) {
                    synchronized (netMap) {
                        // A known address returns early, so findTime keeps its first-sighting
                        // value; getData drops the entry after 10 seconds, and the next
                        // advertisement adds it again.
                        if (callBack == null || netMap.containsKey(result.getDevice().getAddress())) {
                            return;
                        }
                        // 过滤BLE
                        if (result.getScanRecord().getServiceUuids().toString().equals("[" + String.format("0000%S-0000-1000-8000-00805F9B34FB", ShareCommon.ForiegnServiceUuid).toLowerCase() + "]") || result.getScanRecord().getServiceUuids().toString().equals("[" + String.format("0000%S-0000-1000-8000-00805F9B34FB", ShareCommon.ServiceUuid).toLowerCase() + "]")) {
                            NetDeviceBean bleDeviceBean = new BleDeviceBean(result).setFindTime(System.currentTimeMillis());

                            // 屏蔽型号不执行添加操作
                            if (ShieldDevice.isShieldDevice(bleDeviceBean.getName())) {
                                PrintLogCat.w("Bonjour", "主线屏蔽型号，搜索到打印机蓝牙，不执行添加流程：" + bleDeviceBean.getName());
                                return;
                            }

                            netMap.put(result.getDevice().getAddress(), bleDeviceBean);

                            // 回调刷新设备到设备列表中
                            callBack.onRefreshDevice();
                        }
                    }
                    // 用于单独搜索国外打印机
                } else {
                    // 需要打开监听状态的回调
                    if (statusCallBack != null) {
                        // 接收国外BLE
                        if (result.getScanRecord().getServiceUuids().toString().equals("[" + String.format("0000%S-0000-1000-8000-00805F9B34FB", ShareCommon.ForiegnStatusUuid).toLowerCase() + "]")) {

                            // 接收到的数据
                            String receivedData = "";
                            // 接收到的序列号
                            String receivedSN = "";
                            // 接收到的PID
                            String receivedPID = "0x";
                            // 接收到的随机数
                            byte receivedTicket;
                            // 接收到的状态
                            boolean isSuccess;
                            // 接收到的错误码
                            String receivedErrorCode;


                            // Only the first manufacturer entry, valueAt(0), is read.
                            SparseArray<byte[]> manufacturerData = result.getScanRecord().getManufacturerSpecificData();
                            if (manufacturerData == null || manufacturerData.size() == 0) {
                                return;
                            }
                            // Arrays.toString gives text like "[12, -3, 7]"; the regex strips
                            // brackets, spaces and curly quotes, leaving signed decimal bytes such
                            // as "12,-3,7". Indexes up to 12 are read below, hence the 13-value
                            // minimum.
                            String originalData = Pattern.compile("[\\[\\]”“ ]").matcher(Arrays.toString(manufacturerData.valueAt(0))).replaceAll("").trim();

                            Log.v(foreignBleTAG, "接收到数据1: " + originalData);
                            String[] originalDataArray = originalData.split(",");
                            if (originalDataArray.length < 13) {
                                return;
                            }
                            // Layout as read here: 0 to 6 are SN characters, 7 and 8 PID bytes, 9
                            // the ticket, 10 and 11 expected and received packet counts, 12 the
                            // status. Index 7 is read together with index 8.
                            for (int i = 0; i < originalDataArray.length; i++) {
                                receivedData += originalDataArray[i];
                                Log.v(foreignBleTAG, "接收数据转换: 第 " + i + " 个 " + originalDataArray[i]);

                                if (i < 7) {
                                    receivedSN += decToAscii(originalDataArray[i]);
                                } else if (i == 8) {
                                    // Byte 8 goes first, then byte 7, each as two hex digits. With
                                    // byte 8 = -86 and byte 7 = 1: -86 & 0xFF = 170 gives "aa", 1
                                    // gives "01", so the PID is "0xaa01".
                                    String otherPID = Integer.toHexString((byte) (Integer.parseInt(originalDataArray[i])) & 0xFF);
                                    receivedPID += otherPID.length() < 2 ? "0" + otherPID : otherPID;

                                    // A negative byte masked with 0xFF gives 0x80 to 0xff, always
                                    // two hex digits, so only the non-negative branch needs
                                    // padding.
                                    if (Integer.parseInt(originalDataArray[i - 1]) < 0) {
                                        receivedPID += Integer.toHexString((byte) Integer.parseInt(originalDataArray[i - 1]) & 0xFF);
                                    } else {
                                        String wiFiPID = Integer.toHexString((byte) Integer.parseInt(originalDataArray[i - 1]));
                                        receivedPID += wiFiPID.length() < 2 ? "0" + wiFiPID : wiFiPID;
                                    }

                                }
                            }

                            // Cast to byte so it compares like for like with bleWifiTicket.
                            receivedTicket = (byte) Integer.parseInt(originalData.split(",")[9]);
                            // 状态
                            receivedErrorCode = originalData.split(",")[12];
                            // Status "1" means success; any other value is reported in the log as
                            // an error code.
                            isSuccess = receivedErrorCode.equals("1") ? true : false;

                            // 取出需要比对的参数
                            PrintBonjour bonjour = BonjourUtils.getInstance().getOnLineDevice();
                            Log.v(foreignBleTAG, "接收到数据: " + originalData);
                            Log.v(foreignBleTAG, "接收到SN: " + receivedSN + " PID: " + receivedPID + " 随机数: " + receivedTicket + " 的打印机收包广播");
                            Log.w(foreignBleTAG, "打印机SN: " + bonjour.getPrinterSN() + " PID: " + bonjour.getPidpt() + " 随机数: " + bleWifiTicket);
                            Log.v(foreignBleTAG, "打印机应该收到的总包数：" + originalData.split(",")[10]);
                            Log.v(foreignBleTAG, "打印机实际收到的总包数：" + originalData.split(",")[11]);


                            Log.v(foreignBleTAG, "打印机广播包数据：" + receivedData);
                            // All three must hold: an SN match, an equal PID (lower-case hex with
                            // a "0x" prefix, as built above) and an equal ticket. Otherwise
                            // nothing happens and the scan keeps waiting for the next
                            // advertisement.
                            if ((bonjour.getPrinterSN().contains(receivedSN) || bonjour.getPrinterSN().equals(bleSn)) && receivedPID.equals(bonjour.getPidpt()) && bleWifiTicket == receivedTicket) {
                                if (isSuccess) {
                                    Log.v(foreignBleTAG, "打印机收包成功");
                                    statusCallBack.StatusSucess();
                                } else {
                                    Log.w(foreignBleTAG, "打印机广播包收包失败，错误码：" + Integer.parseInt(receivedErrorCode));
                                    statusCallBack.StatusFail();
                                }
                                // Clearing the mode makes this callback fire once per match; the
                                // LE scan itself keeps running.
                                cancelScanBLEForForeign();
                            }
                        }
                    }
                }
            }
        };
    }

    /**
     * Treats a decimal string as a character code: "65" gives "A".
     */
    private String decToAscii(String dec) {
        String str = String.valueOf((char) Integer.parseInt(dec, 10));
        return str;
    }

    /**
     * Pads a one-character string to two, e.g. "a" becomes "0a"; longer strings are returned
     * unchanged.
     */
    private String alignData(String data) {
        if (data.length() < 2) {
            return "0" + data;
        }
        return data;
    }

    /**
     * BLE uses raw RSSI and Wi-Fi uses level times 100, so a Wi-Fi AP at -40 scores -4000 and
     * sorts below a BLE device at -90; unknown models score 0.
     */
    private int getLevel(NetDeviceBean netDeviceBean) {
        switch (netDeviceBean.getModel()) {
            case "BLE":
                return ((BleDeviceBean) netDeviceBean).getScanResult().getRssi();
            case "WIFI":
                return ((WifiDeviceBean) netDeviceBean).getScanResult().level * 100;
        }
        return 0;
    }

    // 获取设备列表数据
    public List<NetDeviceBean> getData() {
        List<NetDeviceBean> result = new ArrayList<>();

        // 将Map.Entry放入List中
        List<Map.Entry<String, NetDeviceBean>> list = new ArrayList<>(netMap.entrySet());
        // 根据信号强度进行降序排序
        Collections.sort(list, (o1, o2) -> {
            int difRSSI = getLevel(o1.getValue()) - getLevel(o2.getValue());
            if (difRSSI > 0) {
                return -1;
            } else if (difRSSI == 0) {
                return 0;
            } else {
                return 1;
            }
        });

        List<Integer> removeList = new ArrayList<>();

        for (Map.Entry<String, NetDeviceBean> mapping : list) {
            switch (mapping.getValue().getModel()) {
                case "BLE":
                    // BLE entries older than 10 seconds are removed both from this result and from
                    // netMap.
                    if (System.currentTimeMillis() - mapping.getValue().getFindTime() > 10 * 1000) {
                        removeList.add(list.indexOf(mapping));
                        netMap.remove(((BleDeviceBean) mapping.getValue()).getScanResult().getDevice().getAddress());
                    } else {
                        // The second '-' segment of the BLE name is matched against Wi-Fi names.
                        // For a BLE name "X-1234", any Wi-Fi entry whose name contains "1234", or
                        // whose own second segment equals the bean's randomNumber, is dropped, so
                        // only the BLE entry is listed.
                        String[] bleNameArr = mapping.getValue().getName().split("-");
                        if (bleNameArr.length > 1) {
                            String bleName = bleNameArr[1];
                            for (Map.Entry<String, NetDeviceBean> mapping2 : list) {
                                if (mapping2.getValue().getModel().equals("WIFI")) {
                                    String name = mapping2.getValue().getName();

                                    String[] nameArray = name.split("-");
                                    boolean equals = false;

                                    if (nameArray != null && nameArray.length >= 2) {
                                        // 获取随机数字段并比较
                                        equals = nameArray[1].equals(((BleDeviceBean) mapping.getValue()).randomNumber);
                                    }
                                    Log.i(TAG, "getData: 获取到的 NetDeviceBean 的 name = " + name + " | 根据[-] 符号分割后的数组为: " + Arrays.toString(nameArray) + " | 是否与 randomNumber匹配 = " + equals);
                                    if (name.contains(bleName) || (name.contains("-") && equals)) {
                                        PrintLogCat.w(TAG, "过滤AP：" + mapping2.getValue().getName());
                                        // One Wi-Fi entry can match several BLE entries; the check
                                        // keeps its index from being queued twice.
                                        if (!removeList.contains(list.indexOf(mapping2))) {
                                            removeList.add(list.indexOf(mapping2));
                                        }
                                    }
                                }
                            }
                        }
                    }
                    break;
            }
        }

        // 降序排序
        for (int i = 0; i < removeList.size() - 1; i++) {
            for (int j = 0; j < removeList.size() - 1 - i; j++) {
                if (removeList.get(j) < removeList.get(j + 1)) {
                    removeList.add(j + 1, removeList.remove(j));
                }
            }
        }

        for (Integer deleteIndex : removeList) {
            // The int cast picks List.remove(int index) rather than remove(Object).
            list.remove((int) deleteIndex);
        }


        // BLE and unknown models are always kept; Wi-Fi entries must have a printer SSID and a
        // level above -80.
        for (Map.Entry<String, NetDeviceBean> mapping : list) {
            switch (mapping.getValue().getModel()) {
                case "BLE":
                default:
                    result.add(mapping.getValue());
                    break;
                case "WIFI":
                    ScanResult scanResult = ((WifiDeviceBean) mapping.getValue()).getScanResult();

                    if (PrintUtils.isPrintSsid(scanResult.SSID) && scanResult.level > -80) {
                        result.add(mapping.getValue());
                    }
                    break;
            }
        }
        return result;
    }

    //获取wifi相关信息
    public List<ScanResult> getWifiData() {
        List<ScanResult> result = new ArrayList<>();
        synchronized (netMap) {
            for (NetDeviceBean netDeviceBean : netMap.values()) {
                if (netDeviceBean.getModel().equals("WIFI")) {
                    result.add(((WifiDeviceBean) netDeviceBean).getScanResult());
                }
            }
            return result;
        }
    }

    /**
     * onRefreshDevice follows new entries in netMap; onError follows Wi-Fi being disabled or
     * Bluetooth turning off.
     */
    public interface SearchDeviceCallBack {
        void onRefreshDevice();

        // 蓝牙wifi关闭
        void onError();
    }

    /**
     * Receives the status-advertisement outcome; at most one call per match, since the mode is
     * cleared right after.
     */
    public interface ForiegnBLEDeviceSatusCallBack {
        void StatusFail();

        void StatusSucess();
    }

    public void setNetDeviceBean(NetDeviceBean netDeviceBean) {
        this.netDeviceBean = netDeviceBean;
        Log.i(TAG, "setNetDeviceBean: netDeviceBean 被传入更新 = " + netDeviceBean);
    }

    public NetDeviceBean getNetDeviceBean() {
        return netDeviceBean;
    }
}
