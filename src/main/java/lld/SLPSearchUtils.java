/*
 * Runs a repeating SLP printer search through a local HTTP SDK and turns each device it reports
 * into a printer JSON string that is added to the BonjourUtils cache. startSLPSearch schedules a
 * task that asks LLDHttpCloudApi to search, and on success opens a stream to the loopback
 * /devices/net endpoint. Pushed chunks reach onEventChangeSLPListener, which runs each device
 * through parsSLPJson and then addServiceToCacheBySLP, which drops devices from unbound Wi-Fi
 * interfaces. stopSLPSearch clears the shared isStartSearch flag and shuts down the executor made
 * by the last start. netGetSLPInfo asks about a single device and returns the same JSON form.
 */
package lld;

import android.text.TextUtils;
import android.util.Log;

import bean.PrintBonjour;

import com.zaltalor.lldHttp.LLDHttpCloudApi;
import com.zaltalor.lldHttp.entity.base.LLDRequestResult;
import com.zaltalor.lldHttp.entity.common.ErrorResult;
import com.zaltalor.lldHttp.entity.common.JobSetting;
import com.zaltalor.lldHttp.entity.common.JobTarget;
import com.zaltalor.lldHttp.entity.device.DeviceStatusRequest;
import com.zaltalor.lldHttp.entity.devices.DeviceCapability;
import com.zaltalor.lldHttp.httpStream.HttpStreamClient;
import com.zaltalor.lldHttp.httpStream.HttpStreamEntity;
import com.zaltalor.lldHttp.httpStream.HttpStreamEventListener;
import com.zaltalor.lldHttp.utils.PrinterCapabilityQueryUtil;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import log.PrintLogCat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ixteMex.printUtils.PrintUtils;
import ixteMex.wifi.WifiPresenter;

import utils.HttpApiUtils;

/**
 * 提供SLP搜索功能的工具类
 */
public class SLPSearchUtils {

    /**
     * The holder class is loaded only on the first call, so JVM class initialisation creates the
     * single instance exactly once.
     */
    public static SLPSearchUtils getInstance() {
        return SingletonClassInstance.instance;
    }

    private static class SingletonClassInstance {
        private static final SLPSearchUtils instance = new SLPSearchUtils();
    }

    private static final String TAG = "SLPSearchUtils";
    /* 搜索时长 */
    private static final int SLP_SEARCH_DURATION_S = 10;
    /* 搜索间隔 */
    private static final int SLP_SEARCH_INTERVAL_S = 12;
    /* 发包间隔 */
    private static final int SLP_SEND_PACK_INTERVAL_S = 2;
    /**
     * Set by startSLPSearch and cleared by stopSLPSearch; volatile so the flag written on one
     * thread is seen by others.
     */
    private volatile Boolean isStartSearch = false;
    /**
     * Null until the first start; each start replaces it with a new single-thread scheduler, which
     * stopSLPSearch shuts down.
     */
    private ScheduledExecutorService executorService;

    /* 开启SLP搜索 */
    public void startSLPSearch() {
        // A repeated start while the flag is set only logs, so the running schedule is kept and no
        // second executor is made.
        if (isStartSearch) {
            PrintLogCat.w(TAG, "SLP search is already starting.");
            return;
        }
        isStartSearch = true;
        executorService = Executors.newSingleThreadScheduledExecutor();
        Runnable task = () -> {
            try {
                // Requests a 10 s search with a packet every 2 s; the device stream is opened only
                // when the SDK reports true.
                boolean result = LLDHttpCloudApi.INSTANCE.startSLPSearch(SLP_SEARCH_DURATION_S, SLP_SEND_PACK_INTERVAL_S);
                if (result) {
                    startSlPSearchByHttpStream();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        };
        // The first run starts at once. The 12 s delay counts from the end of one run, so runs
        // never overlap on this single thread. A run that fails is only printed, so later runs
        // still go ahead.
        executorService.scheduleWithFixedDelay(task, 0, SLP_SEARCH_INTERVAL_S, TimeUnit.SECONDS);
    }

    private void startSlPSearchByHttpStream() {
        // GET with no body; every chunk the local server pushes is delivered to
        // onEventChangeSLPListener.
        HttpStreamClient.INSTANCE.httpStreamRequest(getSlpUrl(), null, HttpStreamClient.RequestType.GET, false, onEventChangeSLPListener);
    }

    private String getSlpUrl() {
        return "http://127.0.0.1:"+LLDHttpSdk.INSTANCE.getPort()+"/devices/net";
    }

    /**
     * 关闭SLP搜索
     */
    public void stopSLPSearch() {
        // Clearing the flag lets a later startSLPSearch pass its guard and build a fresh executor.
        isStartSearch = false;

        // shutdown lets a run already in progress finish, but cancels further runs of the
        // fixed-delay task.
        if (executorService != null && !executorService.isShutdown()) {
            executorService.shutdown();
        }

        // The SDK stop call runs on its own thread so the caller is not blocked; its exceptions
        // are only printed.
        new Thread(() -> {
            try {
                LLDHttpCloudApi.INSTANCE.stopSLPSearch();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Each chunk must be a JSON object with a "devices" array; entries are converted and cached in
     * array order.
     */
    HttpStreamEventListener onEventChangeSLPListener = new HttpStreamEventListener() {
        @Override
        public void onDataStreamReceive(HttpStreamEntity jsonData) {
            String s = jsonData.getData();
            PrintLogCat.w(TAG, "lumo SLP数据："+s);
            try {
                JSONObject jo = new JSONObject(s);
                JSONArray ja = jo.getJSONArray("devices");
                int len = ja.length();
                if (len > 0) {
                    for (int i = 0; i < len; i++) {
                        JSONObject jsonDevice = ja.getJSONObject(i);
                        if (jsonDevice != null) {
                            String slpServerStr = parsSLPJson(jsonDevice);
                            addServiceToCacheBySLP(slpServerStr);
                        }
                    }
                }
            } catch (Exception e) {
                // A parse error is rethrown unchecked from the callback, so entries after the
                // failing one in that chunk are not handled.
                throw new RuntimeException(e);
            }

        }

        // Stream errors are ignored; the next scheduled run opens a new stream if the search start
        // succeeds again.
        @Override
        public void onFailure(ErrorResult errorResult) {

        }
    };

    /**
     * 解析SLP返回的设备JSON数据，转换为本地打印机JSON字符串并返回
     */
    public String parsSLPJson(JSONObject jO) {
        JSONObject jsonObject;
        try {
            // "compression" is absent on some devices, so it defaults to 0 and is stored as
            // jBigFlag.
            int jBigFlag = jO.optInt("compression", 0);
            String hostName = jO.optString("host_name", "");
            String ipV4 = jO.optString("ipv4", "");
            String ipV6 = jO.optString("ipv6", "");
            jsonObject = new JSONObject();
            JSONObject jsonObject_slp_attribute_list;
            String ieee_1284_device_id = "";
            jsonObject.put("host_name", hostName);
            // getJSONObject and getString throw when slp_attribute_list or ieee_1284_device_id is
            // missing, which ends in the catch and an empty result.
            jsonObject_slp_attribute_list = jO.getJSONObject("slp_attribute_list");
            ieee_1284_device_id = jsonObject_slp_attribute_list.getString("ieee_1284_device_id");
            // x_ip_addr is used only when both top-level addresses are empty; otherwise one of
            // ipv4/ipv6 is chosen by the current connect mode.
            if (TextUtils.isEmpty(ipV4) && TextUtils.isEmpty(ipV6)) {
                String printIp = jsonObject_slp_attribute_list.getString("x_ip_addr");
                jsonObject.put("printIp", printIp);
            } else {
                jsonObject.put("printIp", PrintBonjour.parsePrintIpUseType(BonjourUtils.getInstance().getPrintIpConnectMode(), ipV4, ipV6).second);
            }
            jsonObject.put("jBigFlag", jBigFlag);
            String macAddress = jO.optString("mac_address", "");
            // The top-level mac_address wins; otherwise x_mac_addr is colon-formatted, e.g.
            // "A1B2C3D4E5F6" becomes "A1:B2:C3:D4:E5:F6".
            if (TextUtils.isEmpty(macAddress)) {
                String macAddr = jsonObject_slp_attribute_list.getString("x_mac_addr");
                macAddress = formatMacAddress(macAddr);
            }
            jsonObject.put("macAddress", macAddress);
            String modelName = jO.optString("model_name", "");
            if (TextUtils.isEmpty(modelName)) {
                // Falls back to the MDL field of the device ID, e.g. "MFG:X;MDL:M1;" gives "M1".
                modelName = extractValueFromIeee1284(ieee_1284_device_id, "MDL");
            }
            jsonObject.put("printName", modelName);

                // 通过 p2p 网卡发现的设备
                String interfaceName = jO.optString("sdk_interface_name", "");
                // connectModel is written only for p2p interfaces; for other devices the key is
                // left out.
                if (interfaceName.contains("p2p")) {
                    jsonObject.put("connectModel", 2);
                }

            String serialNumber = jO.optString("serial_number", "");
            if (TextUtils.isEmpty(serialNumber)) {
                serialNumber = jsonObject_slp_attribute_list.optString("sn", "");
            }
            jsonObject.put("printerSN", serialNumber);
            // printer_name is required; if it is missing the whole record is dropped with an empty
            // result.
            String serverName = jsonObject_slp_attribute_list.getString("printer_name");
            jsonObject.put("serverName", serverName);

            String CID = extractValueFromIeee1284(ieee_1284_device_id, "CID");
            String DES = extractValueFromIeee1284(ieee_1284_device_id, "DES");

            // The longer of CID and DES becomes the series name; equal lengths, including both
            // empty, take DES.
            if (CID.length() > DES.length()) {
                jsonObject.put("printSeriesName", CID);
            } else {
                jsonObject.put("printSeriesName", DES);
            }

            if (jsonObject_slp_attribute_list.has("deviceCap")) {
                String deviceCap = jsonObject_slp_attribute_list.getString("deviceCap");
                jsonObject.put("deviceCap", deviceCap);
            }

            // Exactly two non-blank parts are copied, e.g. "abc/1.0" gives wxID "abc" and
            // wxVersion "1.0"; "abc", "a/b/c" or "abc/" write the fixed default pair instead.
            if (jsonObject_slp_attribute_list.has("appid_path")) {
                String appidPath = jsonObject_slp_attribute_list.getString("appid_path");
                String[] split = appidPath.split("/");
                if (split.length == 2) {
                    String wxID = split[0];
                    String wxVersion = split[1];
                    if (wxID == null || wxID.trim().isEmpty() || wxVersion == null || wxVersion.trim().isEmpty()) {
                        jsonObject.put("wxID", "WX_APP_ID_PLACEHOLDER");
                        jsonObject.put("wxVersion", "RELEASE");
                    } else {
                        jsonObject.put("wxID", wxID);
                        jsonObject.put("wxVersion", wxVersion);
                    }
                } else {
                    jsonObject.put("wxID", "WX_APP_ID_PLACEHOLDER");
                    jsonObject.put("wxVersion", "RELEASE");
                }
            }

            String pidpt = "";
            if (jsonObject_slp_attribute_list.has("pidpt")) {
                pidpt = jsonObject_slp_attribute_list.getString("pidpt");
            }
            String pid = "";
            if (jsonObject_slp_attribute_list.has("pid")) {
                pid = jsonObject_slp_attribute_list.getString("pid");
            }

            // pidpt is preferred over pid, and the key is always written, possibly as an empty
            // string.
            if (!TextUtils.isEmpty(pidpt)) {
                jsonObject.put("pidpt", pidpt);
            } else {
                jsonObject.put("pidpt", pid);
            }
            if (jsonObject_slp_attribute_list.has("snmp_ver")) {
                jsonObject.put("snmp_ver", jsonObject_slp_attribute_list.getString("snmp_ver"));
            }


            String localPrinterJSON = jsonObject.toString();
            return localPrinterJSON;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 从一个名为 ieee1284String 的字符串中提取键值对，并根据给定的键值对的键 key 返回相应的值。
     *
     */
    private static String extractValueFromIeee1284(String ieee1284String, String key) {
        // Pairs split on ";" match by the case-sensitive prefix "KEY:"; the first match wins, and
        // no match gives an empty string.
        String[] pairs = ieee1284String.split(";");
        for (String pair : pairs) {
            if (pair.startsWith(key + ":")) {
                return pair.substring(key.length() + 1);
            }
        }
        return "";
    }

    /**
     * Puts a colon before each even index after 0 and accepts any length, e.g. "ABCDE" gives
     * "AB:CD:E"; null or empty gives "".
     */
    public static String formatMacAddress(String address) {
        if (TextUtils.isEmpty(address)) return "";
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < address.length(); i++) {
            if (i > 0 && i % 2 == 0) {
                builder.append(":");
            }
            builder.append(address.charAt(i));
        }
        return builder.toString();
    }

    /**
     * 通过SLP获得的json数据，解析成PrinteBonjour , 保存到服务名列表中
     */
    public void addServiceToCacheBySLP(String json_str) {
        PrintBonjour bean = PrintBonjour.getPrintBonjour(json_str);
        // The capability is looked up by the processed model name and left unset when the map has
        // no entry.
        String modelName = PrinterCapabilityQueryUtil.INSTANCE.processModelName(bean.getPrintName());
        DeviceCapability deviceCapability = PrinterCapabilityQueryUtil.INSTANCE.getCapabilityMap().get(modelName);
        if (deviceCapability != null)
            bean.setPrinterDeviceCapability(deviceCapability);

        // 未绑定对应网卡时，忽略从该网卡发现的设备
        if ((!WifiPresenter.getInstance().isCurrentBindNetworkWlan0) && (bean.getInterfaceName().equals(WifiPresenter.sDefaultWifiInterfaceName))) {
            return;
        }
        if ((!WifiPresenter.getInstance().isCurrentBindNetworkWlan1) && (bean.getInterfaceName().equals(WifiPresenter.sSecondWifiInterfaceName))) {
            return;
        }

        //热点连接的特殊处理
        if (bean.getConnectModel() == 0 &&
                PrintUtils.isPrintSsid(WifiPresenter.getInstance().getSSID())
                && bean.getPrintIp().startsWith("192.168.223.")) {
            bean.setConnectModel(1);
            bean.setPrintSsid(WifiPresenter.getInstance().getSSID());
        }

        if (bean != null) {
            Log.i(TAG, "onEventChangeSLP: 通过 SLP搜索到打印机设备， printBonjour = " + bean.toPrintSimpleString());
            // Added to the shared cache with source type 2.
            BonjourUtils.getInstance().addServieToCache(2, bean);
        }
    }

    /**
     * 通过IP调用 网络获取SLP信息接口 ，获取设备信息
     *
     */
    public String netGetSLPInfo(String IP) {
        // Wraps the bare IP in a bean with an empty name so both overloads share one request path.
        PrintBonjour bean = new PrintBonjour();
        bean.setPrintIp(IP);
        bean.setPrintName("");
        return netGetSLPInfo(bean);
    }

    /**
     * 通过PrintBonjour为参数   调用 网络获取SLP信息接口 ，获取设备信息
     */
    public String netGetSLPInfo(PrintBonjour bean) {
        DeviceStatusRequest readySLPRequest = new DeviceStatusRequest();

        // The job uses the API's default duration and interval, not the periodic search's 10 s and
        // 2 s values.
        JobSetting js = new JobSetting(LLDHttpCloudApi.INSTANCE.getDURATION_TIME(), LLDHttpCloudApi.INSTANCE.getINTERVVAL_TIME());
        String txtRecord = HttpApiUtils.INSTANCE.getHttpJobTargetIoByPrintBonjour(bean, bean.getPrintIp());

        JobTarget jt = new JobTarget(txtRecord, bean.getPrintName());
        readySLPRequest.setJob_setting(js);
        readySLPRequest.setJob_target(jt);
        LLDRequestResult<? extends String> requestResult = LLDHttpCloudApi.INSTANCE.netGetSLPInfo(readySLPRequest);
        String ret = "";
        // A failed request or unparsable data returns "", the same as a failed parsSLPJson.
        if (requestResult.isSuccess()) {
            try {
                JSONObject jO = new JSONObject(requestResult.getData());
                ret = parsSLPJson(jO);
                return ret;
            } catch (JSONException e) {
                // 解析失败时返回空字符串
            }
        }
        return ret;
    }


}
