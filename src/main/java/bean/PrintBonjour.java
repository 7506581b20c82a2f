/*
 * Holds one discovered network printer: its model and series names, its IPv4 and IPv6 addresses
 * and which one is in use, its capability data, and cached status and supply readings. Instances
 * can be built from an Android NSD result, from a jmDNS service record, or from an SLP JSON string
 * through getPrintBonjour. The jmDNS and SLP paths pick the address in use with
 * parsePrintIpUseType, based on the connect mode held by BonjourUtils.
 * refreshPrintIpConfigByIpConnectMode repeats that choice later and clears pingStatus when the
 * address type changes. Status, supply and static device data are built from stored JSON strings
 * the first time their getters run, and are then cached.
 */
package bean;

import android.net.nsd.NsdServiceInfo;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.annotations.SerializedName;
import com.zaltalor.baselib.utils.PtLogUtils;
import com.zaltalor.lldHttp.constant.ModelSeries;
import com.zaltalor.lldHttp.constant.PrinterSettings;
import com.zaltalor.lldHttp.constant.ScanMediaSizeFilter;
import com.zaltalor.lldHttp.entity.device.UtilDeviceStatusResult;
import com.zaltalor.lldHttp.entity.devices.DeviceCapability;
import com.zaltalor.lldHttp.entity.devices.DeviceInfo;
import com.zaltalor.lldHttp.entity.devices.ScanCapability;
import com.zaltalor.lldHttp.entity.scan.ScanBaseArray;
import com.zaltalor.lldHttp.utils.ArrayUtils;

import java.io.Serializable;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Objects;

import javax.jmdns.ServiceInfo;

import lld.BonjourUtils;
import lld.NewSearchDevice;

import log.PrintLogCat;

import ixteMex.PrintSeriesUtils;
import ixteMex.bean.PrintSeriesBean;

/**
 * Implements Cloneable so clone can call Object.clone without it throwing.
 */
public class PrintBonjour implements Cloneable, Serializable {

    private final static String TAG = PrintBonjour.class.getSimpleName();

    /**
     * Connect-mode values passed to parsePrintIpUseType and refreshPrintIpConfigByIpConnectMode.
     * Only CONNECT_WLAN, CONNECT_WLAN_PRINTER_HOTSPOT and CONNECT_P2P get their own branch there,
     * so CONNECT_WLAN_PING_OK and CONNECT_USB fall to the IPv4 default.
     */
    public final static int CONNECT_WLAN = 0x00;
    public final static int CONNECT_WLAN_PRINTER_HOTSPOT = 0x01;
    public final static int CONNECT_P2P = 0x02;
    public final static int CONNECT_WLAN_PING_OK = 0x03;
    public final static int CONNECT_USB = 0x04;

    /**
     * Suffixes used by genPrinterUniqueName: ConModelP2P when connectModel is 2, and ConModelWiFi
     * for every other value.
     */
    private static final String ConModelWiFi = "Wi-Fi";
    private static final String ConModelP2P = "P2P";

    /**
     * ipv4 与 ipv6 连通性 统计结果 相关定义
     */
    //% ipv4 和 ipv6 地址均 无法ping通
    public final static int PING_RESULT_TYPE_ALL_FAILURE = 0x00;

    //% 仅 ipv4 ping通
    public final static int PING_RESULT_TYPE_IPV4_SUCCESS = 0x01;

    //% 仅 ipv6 ping通
    public final static int PING_RESULT_TYPE_IPV6_SUCCESS = 0x02;

    //% ipv4 和 ipv6 地址均 ping通
    public final static int PING_RESULT_TYPE_ALL_SUCCESS = 0x03;


    /**
     * 打印机的ip 是普通的 TCP 的IPV4 相关定义
     */
    public final static int PRINT_IP_TYPE_IPV4 = 0x00;

    /**
     * 打印机的ip 是 ipv6
     */
    public final static int PRINT_IP_TYPE_IPV6 = 0x01;
    public boolean is1820;
    public boolean is2023 = false;
    int id = 0;

    private byte[] halftone_curve;

    private byte bleWifiTicket;

    public boolean isForiegnBLE;

    /**
     * When deserializing, Gson takes the model name from printName or from any of mdl, usb_MDL and
     * MDL.
     */
    @SerializedName(value = "printName", alternate = {"mdl","usb_MDL","MDL"})
    private String printName = "";

    /**
     * Set from the second element of parsePrintIpUseType's result, so it holds the IPv4 slot or
     * the IPv6 slot. It also takes part in equals and hashCode.
     */
    @SerializedName(value = "printIp")
    private String printIp = "";//当前正在使用的ip地址，由 printIpType 字段控制

    @SerializedName(value = "printIpForIpV4", alternate = {"ipv4"})
    private String printIpForIpV4;//ipv4 ip地址

    /**
     * In the jmDNS path it carries a "%" plus interface-name zone suffix.
     */
    @SerializedName(value = "printIpForIpV6", alternate = {"ipv6"})
    private String printIpForIpV6;//ipv6 ip地址

    /**
     * Compared with the newly parsed type in refreshPrintIpConfigByIpConnectMode to decide whether
     * pingStatus is reset.
     */
    private int printIpType;//当前正在使用的ip地址的类型：0：ipv4(默认)  1：ipv6

    /**
     * Holds one of the PING_RESULT_TYPE_* values. It is 0 before any successful check and after a
     * reset caused by a change of address type.
     */
    private int pingStatus = 0;//联通性检测的结果

    @SerializedName("pidpt")
    private String pidpt;
    /**
     * Cache written by getPidptValue. It keeps its last value when pidpt is empty or is not valid
     * hex.
     */
    private int pidptValue = 0; //根据 pidpt 字符串解析出来的值

    /**
     * Raw capability string. Together with printName it is passed to
     * BonjourUtils.isSupportedNetPrint to derive isSupportNetPrint.
     */
    @SerializedName("deviceCap")
    private String deviceCap;

    @SerializedName(value = "macAddress", alternate = {"x_mac_addr"})
    private String macAddress = "";

    private long updateTime;

    private String printSsid = "";
    private boolean isCover = false;

    /**
     * Derived rather than parsed. It is set in the jmDNS constructor and in getPrintBonjour, and
     * set again when changeSpecialDeviceNameByPid renames the model.
     */
    private boolean isSupportNetPrint;

    private boolean didGetStatusStatic = false;

    /**
     * Read by genPrinterUniqueName, which treats only the value 2 as P2P.
     */
    @SerializedName("connectModel")
    private int connectModel = 0x00;//0x00:Wi-Fi 局域网,0x01:Wi-Fi打印热点,0x02:无线直连

    @SerializedName(value = "interfaceName")
    private String interfaceName = "";

    /**
     * volatile, so a status written on one thread is seen by reads on another without locking. It
     * starts as PRINTER_LOST.
     */
    private volatile PrinterStatus printerStatus = PrinterStatus.PRINTER_LOST;

    /**
     * The parsed event and its JSON source are kept side by side. getStatusEvent builds the object
     * from the JSON only while the object is null.
     */
    private StatusEvent statusEvent;
    private String statusEventJson;

    /**
     * Same pairing as statusEvent: getStatusStatic fills the object from the JSON once and keeps
     * it.
     */
    private DeviceStatusStatic statusStatic;
    private String statusStaticJson;

    private PrintBean printBean;

    /**
     * Defaults kept unless an appid_path TXT value or JSON supplies others. The jmDNS constructor
     * sets them again for an empty or def_appid_path value.
     */
    @SerializedName(value = "wxID")
    private String wxID = "gh_placeholder";
    @SerializedName(value = "wxVersion")
    private String wxVersion = "RELEASE";

    @SerializedName(value = "printSeriesName", alternate = {"ty"})
    private String printSeriesName;

    /**
     * In the jmDNS path this is the host name with ".local." removed. It forms the middle part of
     * printerUniqueName.
     */
    @SerializedName(value = "serverName", alternate = {"printer_name"})
    private String serverName;

    private String nickName;

    /**
     * Service instance name from jmDNS, possibly rewritten by changeSpecialDeviceNameByPid.
     */
    private String printOrginName;

    /**
     * 存在多个名称 适配
     */
    @SerializedName(value = "jBigFlag", alternate = {"jbigflag"})
    private String jBigFlag;

    /**
     * getPrinterSN maps null to "". getPrinterSNOrSerialNumber falls back to the static serial
     * number when it is empty.
     */
    @SerializedName(value = "printerSN", alternate = {"sn"})
    private String printerSN;

    /**
     * The SNMP flag has two sources. A JSON snmp_ver fills this boolean, while a TXT snmp_ver
     * fills the string below. getSupModifySnmpBool accepts either one.
     */
    @SerializedName("snmp_ver")
    private boolean bSupModifySnmp = false;
    private String supModifySnmp = "";

    private String customSaleName;
    private String printerUniqueName;//生成的打印机的标志

    private DeviceCapability printerDeviceCapability;

    /**
     * Set from device_info.model_series in setPrinterDeviceCapability, or directly by
     * setModelSeries. The getIs* checks read the capability rather than this field.
     */
    private ModelSeries modelSeries = ModelSeries.e_model_series_unknown;

    /**
     * currentSupply is built lazily by getCurrentSupply, which prefers supplyJson and then
     * statusEventJson.
     */
    private String supplyJson;
    private UtilDeviceStatusResult.Supply currentSupply;
    private boolean supportRemotePrint = false;
    private boolean remotePrintOpen = false;
    /**
     * Package-private. getStatus replaces a null list with an empty one and stores it.
     */
    List<UtilDeviceStatusResult.Status> status;
    private String remoteDeviceData;

    /**
     * Gson uses this no-arg constructor in getPrintBonjour, so initializers such as printName = ""
     * and the wx defaults apply before JSON values are copied in.
     */
    public PrintBonjour() {

    }


    /**
     * Builds from an Android NSD result. TXT values arrive as byte arrays and become Strings in
     * the platform default charset. Unlike the jmDNS constructor, it leaves the IPv4 and IPv6
     * slots and printIpType unset and copies the resolved host straight into printIp.
     */
    public PrintBonjour(NsdServiceInfo serviceInfo) {
        PtLogUtils.v(TAG, "==============" + serviceInfo.toString());
        if (serviceInfo.getAttributes().containsKey("ty")) {
            printSeriesName = new String(serviceInfo.getAttributes().get("ty"));
        }

        // Model name priority is usb_MDL, then mdl, then a series lookup on the service name, then
        // the raw service name.
        if (serviceInfo.getAttributes().containsKey("usb_MDL")) {
            //using first
            printName = new String(serviceInfo.getAttributes().get("usb_MDL"));
        } else if (serviceInfo.getAttributes().containsKey("mdl")) {
            printName = new String(serviceInfo.getAttributes().get("mdl"));
        } else {
            PrintSeriesBean series = PrintSeriesUtils.getSeries(serviceInfo.getServiceName());
            if (series != null) {
                printName = series.getName();
            } else {
                printName = serviceInfo.getServiceName();
            }
        }

        PrintLogCat.log(TAG, "生成型号：" + printName + ",serviceInfo:" + serviceInfo.getServiceName());


        // Reached when the chosen source gave an empty string, such as an empty mdl value.
        // getPrintSeries returns "" if the service name matches no series.
        if(TextUtils.isEmpty(printName)){
            //容错处理
            printName = getPrintSeries(serviceInfo.getServiceName());
            PrintLogCat.log(TAG, "容错处理结果："+printName);
        }

        if (serviceInfo.getAttributes().containsKey("jbigflag")) {
            jBigFlag = new String(serviceInfo.getAttributes().get("jbigflag"));
        }

        // If getHost returns null, printIp keeps its initial "".
        if (serviceInfo.getHost() != null) {
            printIp = serviceInfo.getHost().getHostAddress();
        }

        if (serviceInfo.getAttributes().containsKey("snmp_ver")) {
            supModifySnmp = new String(serviceInfo.getAttributes().get("snmp_ver"));
        }
    }

    /**
     * Builds from a jmDNS record. It reads all TXT properties in one pass, then derives names,
     * addresses and the address in use. The interfaceName argument only supplies the IPv6 zone
     * suffix and is not stored in the field of the same name.
     */
    public PrintBonjour(ServiceInfo jmdnsServerInfo, String interfaceName) {
        String appid_path = "";
        Enumeration<String> setprop = jmdnsServerInfo.getPropertyNames();
        // mdl and usb_MDL share one case, so when both are present the key enumerated last wins.
        // Keys without a case are ignored.
        while (setprop.hasMoreElements()) {
            String key = setprop.nextElement();
            switch (key) {
                case "ty":
                    printSeriesName = jmdnsServerInfo.getPropertyString(key);
                    // Turns a lowercase "series" into "Series", so for example "X series" becomes
                    // "X Series". This matches the change made in getPrintBonjour.
                    printSeriesName =  printSeriesName.replace("series", "Series");
                    break;
                case "mdl":
                case "usb_MDL":
                    printName = jmdnsServerInfo.getPropertyString(key);
                    printName = printName.replace("series", "Series");
                    break;
                case "jbigflag":
                    jBigFlag = jmdnsServerInfo.getPropertyString(key);
                    break;
                case "sn":
                    printerSN = jmdnsServerInfo.getPropertyString(key);
                    break;
                case "deviceCap":
                    // The local variable shadows the field. setDeviceCap stores the value in the
                    // field, which is read after the loop.
                    String deviceCap =jmdnsServerInfo.getPropertyString(key);
                    Log.i(TAG, "PrintBonjour: mDNS 搜索到的 打印机Bonjour的 deviceCap = " + deviceCap);
                    setDeviceCap(deviceCap);
                    break;
                case "pidpt":
                    setPidpt(jmdnsServerInfo.getPropertyString(key));
                    break;

                case "appid_path":
                    appid_path = jmdnsServerInfo.getPropertyString(key);
                    if (appid_path.equals("def_appid_path") || TextUtils.isEmpty(appid_path)) {
                        setWxID("gh_placeholder");
                        setWxVersion("RELEASE");
                    } else {
                        // Split on "/": "A/B" gives wxID A and wxVersion B, while "A" alone leaves
                        // wxVersion at its current value.
                        String[] appidParts = appid_path.split("/");
                        setWxID(appidParts[0]);
                        if (appidParts.length > 1) {
                            setWxVersion(appidParts[1]);
                        }
                    }
                    break;
                case "snmp_ver":
                    supModifySnmp = jmdnsServerInfo.getPropertyString(key);
                    break;
            }
        }

        // Computed after the loop, so printName from "mdl" or "usb_MDL" is known whatever the
        // key order.
        if (deviceCap != null) {
            setSupportNetPrint(BonjourUtils.isSupportedNetPrint(deviceCap, printName));
        }

        serverName = jmdnsServerInfo.getServer();
        // Strips the mDNS domain, so for example "host.local." becomes "host".
        serverName = serverName.replace(".local.", "");
        printOrginName = jmdnsServerInfo.getName();
        // Runs after the loop and after printOrginName is assigned, so pidpt and all three names
        // are in place before the rename.
        changeSpecialDeviceNameByPid(pidpt);

        // Only the first address of each family is kept.
        final Inet4Address[] inet4Addresses = jmdnsServerInfo.getInet4Addresses();
        if(inet4Addresses.length > 0){
            printIpForIpV4 = inet4Addresses[0].getHostAddress();
        }

        final Inet6Address[] inet6Addresses = jmdnsServerInfo.getInet6Addresses();
        if(inet6Addresses.length > 0){
            // The zone suffix makes a scoped address, which checkIpIsIpV6 also recognizes through
            // its "%".
            printIpForIpV6 = inet6Addresses[0].getHostAddress() + "%" + interfaceName;
        }

        // Uses the app-wide connect mode in BonjourUtils as it stands when the object is built.
        // refreshPrintIpConfigByIpConnectMode redoes this choice later.
        Pair<Integer, String> parsePrintIpResult = parsePrintIpUseType(BonjourUtils.getInstance().getPrintIpConnectMode() , printIpForIpV4, printIpForIpV6);
        printIpType = parsePrintIpResult.first;
        printIp = parsePrintIpResult.second;

        Log.i(TAG, "PrintBonjour: mDNS 搜索到的 打印机Bonjour的 ipv4地址 = " + printIpForIpV4
                + " | " + "ipv6地址 = " + printIpForIpV6 + "| 最终使用的 printIp = " + printIp +
                " | printIpType = " + printIpType);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public byte[] getHalftone_curve() {
        return halftone_curve;
    }

    public void setHalftone_curve(byte[] halftone_curve) {
        this.halftone_curve = halftone_curve;
    }

    public String getWxID() {
        return wxID;
    }

    public void setWxID(String wxID) {
        this.wxID = wxID;
    }

    public String getWxVersion() {
        return wxVersion;
    }

    public void setWxVersion(String wxVersion) {
        this.wxVersion = wxVersion;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }


    public String getRemoteDeviceData() {
        return remoteDeviceData;
    }

    public void setRemoteDeviceData(String remoteDeviceData) {
        this.remoteDeviceData = remoteDeviceData;
    }

    public boolean isSupportRemotePrint() {
        return supportRemotePrint;
    }

    public void setSupportRemotePrint(boolean supportRemotePrint) {
        this.supportRemotePrint = supportRemotePrint;
    }

    public boolean isRemotePrintOpen() {
        return remotePrintOpen;
    }

    public void setRemotePrintOpen(boolean remotePrintOpen) {
        this.remotePrintOpen = remotePrintOpen;
    }



    public String getNickName() {
        return nickName;
    }

    public DeviceCapability getPrinterDeviceCapability() {
        return printerDeviceCapability;
    }

    /**
     * Filters the scan media sizes in place on the passed object before storing it. modelSeries is
     * updated only if device_info has a model_series. A null argument is ignored and the earlier
     * capability stays.
     */
    public void setPrinterDeviceCapability(DeviceCapability printerDeviceCapability) {
        if (printerDeviceCapability != null) {
            /*过滤扫描服务器返回内容*/
            printerDeviceCapability.setScan_capability(checkScanCapability(printerDeviceCapability));
            this.printerDeviceCapability = printerDeviceCapability;

            DeviceInfo deviceInfo = printerDeviceCapability.getDevice_info();
            if (deviceInfo != null && deviceInfo.getModel_series() != null) {
                setModelSeries(ModelSeries.fromString(deviceInfo.getModel_series()));
            }
        }
    }

    public void setModelSeries(ModelSeries modelSeries) {
        this.modelSeries = modelSeries;
    }

    public ModelSeries getModelSeries() {
        return modelSeries;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }


    /**
     * Looks up a replacement name for the lowercased pid. When one is found, every "2100" in the
     * series, model and original names is replaced by it, and isSupportNetPrint is recomputed
     * because printName changed. An empty pid or an empty lookup result leaves all names
     * unchanged.
     */
    private void changeSpecialDeviceNameByPid(String pid) {
        PtLogUtils.i(TAG, "changeSpecialDeviceNameByPid: pid =" + pid);
        if (!StringUtils.isEmpty(pid)) {
            String name = NewSearchDevice.getDeviceNameByPid(pid.toLowerCase());
            if (!StringUtils.isEmpty(name)) {
                if(printSeriesName != null) {
                    printSeriesName = printSeriesName.replace("2100", name);
                }
                if(printName != null) {
                    printName = printName.replace("2100", name);
                    setSupportNetPrint(BonjourUtils.isSupportedNetPrint(deviceCap, printName));
                }
                if(printOrginName != null) {
                    printOrginName = printOrginName.replace("2100", name);
                }
            }
        }
    }


    /**
     * 解析 printIp 字段的值，及与之对应的 printIpType 的值
     * 连接方式为 CONNECT_WLAN 且 printIpForIpV4 为空、printIpForIpV6 不为空，或连接方式为 CONNECT_P2P 时，返回ipv6地址；其余返回都为 printIpForIpV4
     *
     */
    public static Pair<Integer , String> parsePrintIpUseType(int printIpConnectMode, String printIpForIpV4, String printIpForIpV6){
        // Returns (type, address). The address is the IPv4 argument unless a branch swaps in the
        // IPv6 one. For example, mode 0 with v4 empty and v6 "X" gives (1, "X"). Mode 0 with both
        // empty gives (0, the empty or null v4). Mode 2 gives (1, v6) even when v4 is set, and
        // modes 1, 3 and 4 give (0, v4).
        int printIpType;
        String printIp;
        if (printIpConnectMode == CONNECT_WLAN){
            if(!TextUtils.isEmpty(printIpForIpV4))
                printIpType = PRINT_IP_TYPE_IPV4;
            else if(!TextUtils.isEmpty(printIpForIpV6)) {
                printIpType = PRINT_IP_TYPE_IPV6;
                // Reuses the IPv4 parameter as the output slot. The caller's own fields are not
                // changed.
                printIpForIpV4 = printIpForIpV6;
            }else{
                printIpType = PRINT_IP_TYPE_IPV4;
            }
        }else if (printIpConnectMode == CONNECT_WLAN_PRINTER_HOTSPOT){
            printIpType = PRINT_IP_TYPE_IPV4;
        }else if (printIpConnectMode == CONNECT_P2P){
            // P2P always takes the IPv6 value, even when it is empty or null.
            printIpType = PRINT_IP_TYPE_IPV6;
            printIpForIpV4 = printIpForIpV6;
        }
        else {
            printIpType = PRINT_IP_TYPE_IPV4;
        }

        return new Pair<Integer , String>(printIpType, printIpForIpV4);
    }

    /**
     * 从SLP请求返回的字符串, 解析出打印机Bonjour
     */
    public static PrintBonjour getPrintBonjour(String slp_json_str) {
        // Gson fills fields through their alternate names as well, so a JSON key "ty" lands in
        // printSeriesName and "sn" in printerSN.
        PrintBonjour printBonjour = GsonUtils.fromJson(slp_json_str, PrintBonjour.class);

        // Computed from printName before the "series" to "Series" change below.
        if(!TextUtils.isEmpty(printBonjour.deviceCap)){
            printBonjour.setSupportNetPrint(BonjourUtils.isSupportedNetPrint(printBonjour.deviceCap, printBonjour.printName));
        }

        printBonjour.printName = printBonjour.printName.replace("series", "Series");
        if (printBonjour.printSeriesName != null) {
            printBonjour.printSeriesName = printBonjour.printSeriesName.replace("series", "Series");
        }
        // Runs after the name change, so the unique name uses "Series". serverName comes straight
        // from the JSON.
        printBonjour.genPrinterUniqueName();//SLP 方式查到的打印机 生成标识打印机信息的 唯一名称

        // SLP reports a single printIp. It is filed into the IPv6 or IPv4 slot by checkIpIsIpV6 and
        // the other slot is cleared. The address in use is then re-chosen for the current connect
        // mode.
        if (checkIpIsIpV6(printBonjour.printIp)){//ipv6
            printBonjour.setPrintIpForIpV6(printBonjour.printIp);
            printBonjour.setPrintIpForIpV4("");
        }else {//ipv4
            printBonjour.setPrintIpForIpV4(printBonjour.printIp);
            printBonjour.setPrintIpForIpV6("");
        }

        Pair<Integer, String> parsePrintIpResult = parsePrintIpUseType(BonjourUtils.getInstance().getPrintIpConnectMode(),
                printBonjour.getPrintIpForIpV4(), printBonjour.getPrintIpForIpV6());
        printBonjour.setPrintIpType(parsePrintIpResult.first);
        printBonjour.setPrintIp(parsePrintIpResult.second);

        Log.i(TAG, "PrintBonjour: SLP 搜索到的 打印机Bonjour的 ipv4地址 = " + printBonjour.getPrintIpForIpV4()
                + " | " + "ipv6地址 = " + printBonjour.getPrintIpForIpV6() + "| 最终使用的 printIp" + printBonjour.getPrintIp() +
                " | printIpType = " + printBonjour.getPrintIpType());

        return printBonjour;
    }


    /**
     * Null or empty input gives false, so getPrintBonjour files such an address as IPv4.
     */
    public static boolean checkIpIsIpV6(String ip){
        // A ":" separator or a "%" zone suffix counts as IPv6, so an SLP address without a zone
        // is filed as IPv6 as well as the "address%interface" form built in the mDNS constructor.
        return !TextUtils.isEmpty(ip) && (ip.contains(":") || ip.contains("%")) ;
    }


    /**
     * 根据当前的 手机连接打印机的方式 切换 打印机的ip使用方式
     * @param printIpConnectMode 当前的 手机连接打印机的方式 , 取值范围为[ CONNECT_WLAN | CONNECT_WLAN_PRINTER_HOTSPOT | CONNECT_P2P ]
     */
    public void refreshPrintIpConfigByIpConnectMode(int printIpConnectMode){

        // For example, a cached type 0 with mode CONNECT_P2P parses to type 1. pingStatus then
        // drops to 0 before the new type and address are stored.
        Pair<Integer, String> parseResult = parsePrintIpUseType(printIpConnectMode, printIpForIpV4, printIpForIpV6);

        Log.i(TAG, "refreshPrintIpConfigByIpConnectMode: 当前APP连接模式 = " + BonjourUtils.getPrintIpConnectModeTypeName(printIpConnectMode)
                + " | " + "当前缓存中的 printIpType = " + getPrintIpType() + " | parseResult = " + parseResult);

        // The comparison must come before setPrintIpType overwrites the old type.
        if(getPrintIpType() != parseResult.first){
            //如果现在使用的ip version 和 parse计算的不一致，则认为打印机Bonjour的 IP类型发生变化，重新重制 pingStatus，让其重新对ipv4 和 ipv6 IP均进行连通性检测
            Log.i(TAG, "refreshPrintIpConfigByIpConnectMode: 打印机Bonjour的 的 IP类型发生变化，重新重制 pingStatus，让其重新对ipv4 和 ipv6 IP均进行连通性检测");
            setPingStatus(PING_RESULT_TYPE_ALL_FAILURE);
        }

        setPrintIpType(parseResult.first);
        setPrintIp(parseResult.second);
    }

    public boolean isSupportNetPrint() {
        return isSupportNetPrint;
    }

    public String getPrinterSN() {
        if (printerSN != null) {
            return printerSN;
        }
        return "";
    }

    public String getPidpt() {
        return pidpt;
    }

    /**
     * Skips the first two characters and parses the rest as hex, so "0x1A2B" gives 6699. The
     * result is cached in pidptValue. On a parse failure, the previous cached value is returned.
     */
    public int getPidptValue() {
        if(!TextUtils.isEmpty(pidpt)){
            try {
                pidptValue = Integer.parseInt(pidpt.substring(2),16);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return pidptValue;
    }

    /**
     * A value set here is overwritten by the next getPidptValue call whenever pidpt is non-empty.
     */
    public void setPidptValue(int pidptValue) {
        this.pidptValue = pidptValue;
    }

    public void setPrinterSN(String printerSN) {
        this.printerSN = printerSN;
    }

    public String getDeviceCap() {
        return deviceCap;
    }

    public void setDeviceCap(String deviceCap) {
        this.deviceCap = deviceCap;
    }

    public void setSupportNetPrint(boolean supportNetPrint) {
        isSupportNetPrint = supportNetPrint;
    }

    /**
     * Calls getPidptValue so the cached number matches the new string.
     */
    public void setPidpt(String pidpt) {
        this.pidpt = pidpt;
        getPidptValue();
    }

    public String getPrinterUniqueName() {
        return printerUniqueName;
    }

    public void setPrinterUniqueName(String printerUniqueName) {
        this.printerUniqueName = printerUniqueName;
    }

    /**
     * For example, printName "M", serverName "S" and connectModel 0 give "M S Wi-Fi". A null
     * serverName appears as "null".
     */
    public void genPrinterUniqueName() {
        String connectModelStr = (connectModel == 2) ? ConModelP2P : ConModelWiFi;
        printerUniqueName = printName + " " + serverName + " " + connectModelStr;
    }

    public String getPrintSsid() {
        return printSsid;
    }

    public void setPrintSsid(String printSsid) {
        this.printSsid = printSsid;
    }

    public int getConnectModel() {
        return connectModel;
    }

    public void setConnectModel(int connectModel) {
        this.connectModel = connectModel;
    }

    public PrintBean getPrintBean() {
        return printBean;
    }

    /**
     * Starts the bean's check before keeping the reference.
     */
    public void setPrintBean(PrintBean printBean) {
        printBean.startCheck();
        this.printBean = printBean;
    }

    public boolean isDidGetStatusStatic() {
        return didGetStatusStatic;
    }

    public void setDidGetStatusStatic(boolean didGetStatusStatic) {
        this.didGetStatusStatic = didGetStatusStatic;
    }

    public String getjBigFlag() {
        return jBigFlag;
    }


    public PrinterStatus getPrinterStatus() {
        return printerStatus;
    }

    public void setPrinterStatus(PrinterStatus printerStatus) {
        this.printerStatus = printerStatus;
    }

    public void setCurrentSupply(UtilDeviceStatusResult.Supply currentSupply) {
        this.currentSupply = currentSupply;
    }

    public void setStatus(List<UtilDeviceStatusResult.Status> status) {
        this.status = status;
    }

    /**
     * Stores the new empty list, so callers that add to the returned list change this object's
     * list.
     */
    public List<UtilDeviceStatusResult.Status> getStatus() {
        if (status == null) {
            Log.d(TAG, "http-sdk status == null");
            status = new ArrayList<>();
        }
        return status;
    }

    /**
     * Builds the supply once and caches it. supplyJson is parsed if present. Otherwise values come
     * from statusEventJson, or are all zero when that is empty too. Once cached, later changes to
     * either JSON string are not seen until setCurrentSupply replaces the object.
     */
    public UtilDeviceStatusResult.Supply getCurrentSupply() {
        if (currentSupply == null) {
            Log.d(TAG, "http-sdk currentSupply == null");
            UtilDeviceStatusResult.Supply supply = new UtilDeviceStatusResult.Supply();
            UtilDeviceStatusResult.Cartridge cartridge = new UtilDeviceStatusResult.Cartridge();
            UtilDeviceStatusResult.Drum drum = new UtilDeviceStatusResult.Drum();
            UtilDeviceStatusResult.Ink ink = new UtilDeviceStatusResult.Ink();

            if (TextUtils.isEmpty(supplyJson)) {
                if (TextUtils.isEmpty(statusEventJson)) {

                    //默认0
                    cartridge.setC(0);
                    cartridge.setY(0);
                    cartridge.setM(0);
                    cartridge.setK(0);
                    drum.setC(0);
                    drum.setY(0);
                    drum.setM(0);
                    drum.setK(0);
                    ink.setC(0);
                    ink.setY(0);
                    ink.setM(0);
                    ink.setK(0);

                } else {
                    Log.d(TAG, "http-sdk currentSupply --> " + statusEventJson);
                    StatusEvent statusEvent = GsonUtils.fromJson(statusEventJson, StatusEvent.class);
                    // A positive mono tonerRemain fills only black. Otherwise the four per-color
                    // values are copied, so tonerRemain 0 with TonerRemain_C_1820 40 gives
                    // cartridge C 40. Ink is not set on this path.
                    if (statusEvent.tonerRemain > 0) {
                        cartridge.setK(statusEvent.tonerRemain);
                    } else {
                        cartridge.setM(statusEvent.TonerRemain_M_1820);
                        cartridge.setC(statusEvent.TonerRemain_C_1820);
                        cartridge.setY(statusEvent.TonerRemain_Y_1820);
                        cartridge.setK(statusEvent.TonerRemain_K_1820);
                    }
                    // Drums follow the same rule: a positive drumRemain fills only K, otherwise
                    // the four per-color drum values are copied.
                    if (statusEvent.drumRemain > 0) {
                        drum.setK(statusEvent.drumRemain);
                    } else {
                        drum.setM(statusEvent.DrumRemain_M);
                        drum.setC(statusEvent.DrumRemain_C);
                        drum.setY(statusEvent.DrumRemain_Y);
                        drum.setK(statusEvent.DrumRemain_K);
                    }

                }
                supply.setCartridge(cartridge);
                supply.setDrum(drum);
                supply.setInk(ink);
                currentSupply = supply;
            } else {
                // Parsed as a whole, so none of the zero defaults built above apply on this path.
                currentSupply = GsonUtils.fromJson(supplyJson, UtilDeviceStatusResult.Supply.class);
            }

        }
        return currentSupply;
    }


    /**
     * Creates the event once from statusEventJson, copying only the toner and drum remaining
     * values. statusCode, tonerLow and wastePowderBottleWarning are 0 on both paths, and the
     * result is kept for later calls.
     */
    public StatusEvent getStatusEvent() {
        if (statusEvent == null) {//兼容处理
            StatusEvent newStatusEvent = new StatusEvent();
            if (StringUtils.isEmpty(statusEventJson)) {
                newStatusEvent.statusCode = 0;
                newStatusEvent.tonerRemain = 0;
                newStatusEvent.tonerLow = 0;
                newStatusEvent.drumRemain = 0;
                newStatusEvent.TonerRemain_C_1820 = 0;
                newStatusEvent.TonerRemain_M_1820 = 0;
                newStatusEvent.TonerRemain_Y_1820 = 0;
                newStatusEvent.TonerRemain_K_1820 = 0;
                newStatusEvent.DrumRemain_C = 0;
                newStatusEvent.DrumRemain_M = 0;
                newStatusEvent.DrumRemain_Y = 0;
                newStatusEvent.DrumRemain_K = 0;
                newStatusEvent.wastePowderBottleWarning = 0;
            } else {
                StatusEvent statusEventOld = GsonUtils.fromJson(statusEventJson, StatusEvent.class);
                newStatusEvent.statusCode = 0;
                newStatusEvent.tonerRemain = statusEventOld.tonerRemain;
                newStatusEvent.tonerLow = 0;
                newStatusEvent.drumRemain = statusEventOld.drumRemain;
                newStatusEvent.TonerRemain_M_1820 = statusEventOld.TonerRemain_M_1820;
                newStatusEvent.TonerRemain_C_1820 = statusEventOld.TonerRemain_C_1820;
                newStatusEvent.TonerRemain_Y_1820 = statusEventOld.TonerRemain_Y_1820;
                newStatusEvent.TonerRemain_K_1820 = statusEventOld.TonerRemain_K_1820;
                newStatusEvent.DrumRemain_C = statusEventOld.DrumRemain_C;
                newStatusEvent.DrumRemain_M = statusEventOld.DrumRemain_M;
                newStatusEvent.DrumRemain_Y = statusEventOld.DrumRemain_Y;
                newStatusEvent.DrumRemain_K = statusEventOld.DrumRemain_K;
                newStatusEvent.wastePowderBottleWarning = 0;
            }
            statusEvent = newStatusEvent;
        }

        return statusEvent;
    }

    public void setStatusEvent(StatusEvent statusEvent) {
        this.statusEvent = statusEvent;
    }

    public String getStatusEventJson() {
        return statusEventJson;
    }


    public void setStatusEventJson(String statusEventJson) {
        this.statusEventJson = statusEventJson;
    }

    public String getSupplyJson() {
        return supplyJson;
    }

    public void setSupplyJson(String supplyJson) {
        this.supplyJson = supplyJson;
    }

    /**
     * Same lazy pattern as getStatusEvent. Firmware version, production date and serial number
     * come from statusStaticJson when it is present, and are empty strings otherwise. The tray
     * count is 0 in both cases.
     */
    public DeviceStatusStatic getStatusStatic() {
        if (statusStatic == null) {
            String statusStaticJson = getStatusStaticJson();
            DeviceStatusStatic tempStatusStatic = new DeviceStatusStatic();
            if (StringUtils.isEmpty(statusStaticJson)) {//兼容处理
                tempStatusStatic.setFirmewareVersion("");
                tempStatusStatic.setProductionDate("");
                tempStatusStatic.setSerialNumber("");
                tempStatusStatic.setOptionTrayNumber_4020(0);
            } else {
                DeviceStatusStatic statusStaticTmeOld = GsonUtils.fromJson(statusStaticJson, DeviceStatusStatic.class);
                tempStatusStatic.setFirmewareVersion(statusStaticTmeOld.FirmewareVersion);
                tempStatusStatic.setProductionDate(statusStaticTmeOld.getProductionDate());
                tempStatusStatic.setSerialNumber(statusStaticTmeOld.SerialNumber);
                tempStatusStatic.setOptionTrayNumber_4020(0);
            }
            statusStatic = tempStatusStatic;
        }

        return statusStatic;
    }

    public String getStatusStaticJson() {
        return statusStaticJson;
    }

    public void setStatusStaticJson(String statusStaticJson) {
        this.statusStaticJson = statusStaticJson;
    }

    public void setStatusStatic(DeviceStatusStatic statusStatic) {
        this.statusStatic = statusStatic;
    }


    /**
     * Returns the series name matched by PrintSeriesUtils, or "" when nothing matches.
     */
    public String getPrintSeries(String name) {
        PrintSeriesBean series = PrintSeriesUtils.getSeries(name);
        if (series != null) {
            return series.getName();
        }
        return "";
    }

    public String getPrintSeriesName() {
        return printSeriesName;
    }

    public void setPrintSeriesName(String printSeriesName) {
        this.printSeriesName = printSeriesName;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }


    public String getPrintName() {
        return printName;
    }

    public void setPrintName(String printName) {
        this.printName = printName;
    }

    public String getCustomSaleName() {
        return customSaleName;
    }

    public void setCustomSaleName(String customSaleName) {
        this.customSaleName = customSaleName;
    }

    public String getPrintOrginName() {
        return printOrginName;
    }

    public void setPrintOrginName(String printOrginName) {
        this.printOrginName = printOrginName;
    }

    /**
     * Maps null to "", so callers get a non-null string.
     */
    public String getPrintIp() {
        return printIp == null ? "" : printIp;
    }

    public void setPrintIp(String printIp) {
        this.printIp = printIp;
    }


    public String getPrintIpForIpV4() {
        return printIpForIpV4;
    }

    public void setPrintIpForIpV4(String printIpForIpV4) {
        this.printIpForIpV4 = printIpForIpV4;
    }

    public String getPrintIpForIpV6() {
        return printIpForIpV6;
    }

    public void setPrintIpForIpV6(String printIpForIpV6) {
        this.printIpForIpV6 = printIpForIpV6;
    }

    public int getPrintIpType() {
        return printIpType;
    }

    public void setPrintIpType(int printIpType) {
        this.printIpType = printIpType;
    }

    public int getPingStatus() {
        return pingStatus;
    }

    public void setPingStatus(int pingStatus) {
        this.pingStatus = pingStatus;
    }

    /**
     * Encodes IPv4 as bit 0 and IPv6 as bit 1. (true, false) gives 1, (false, true) gives 2, both
     * true gives 3, and neither gives 0.
     */
    public void setPingStatusByPingResult(boolean ipv4Result, boolean ipv6Result){
        if (ipv4Result && ipv6Result){
            pingStatus = PING_RESULT_TYPE_ALL_SUCCESS;
        }else if(ipv4Result){
            pingStatus = PING_RESULT_TYPE_IPV4_SUCCESS;
        }else if(ipv6Result){
            pingStatus = PING_RESULT_TYPE_IPV6_SUCCESS;
        }else {
            pingStatus = PING_RESULT_TYPE_ALL_FAILURE;
        }
    }

    public String getJBigFlag() {
        return jBigFlag;
    }

    /**
     * Only the exact string "1" counts. null, "0" or "true" give false.
     */
    public boolean getJBigFlagBool() {
        return jBigFlag != null && jBigFlag.equals("1");
    }

    public void setJBigFlag(String jBigFlag) {
        this.jBigFlag = jBigFlag;
    }

    public String getSupModifySnmp() {
        return supModifySnmp;
    }

    public void setSupModifySnmp(String supModifySnmp) {
        this.supModifySnmp = supModifySnmp;
    }

    /**
     * True when the TXT value was any non-empty string, or when JSON set snmp_ver to true.
     */
    public boolean getSupModifySnmpBool() {
        return !supModifySnmp.isEmpty() || bSupModifySnmp;
    }

    public boolean isCover() {
        return isCover;
    }

    public void setCover(boolean cover) {
        isCover = cover;
    }

    public byte getBleWifiTicket() {
        return bleWifiTicket;
    }

    public void setBleWifiTicket(byte bleWifiTicket) {
        this.bleWifiTicket = bleWifiTicket;
    }

    /**
     * Object.clone makes a shallow copy, so arrays, lists, the capability and the status objects
     * are shared with the original. Because the class implements Cloneable, the catch does not run
     * and null is not returned.
     */
    @Override
    public PrintBonjour clone() {
        PrintBonjour bonjour = null;
        try {
            bonjour = (PrintBonjour) super.clone();
        } catch (CloneNotSupportedException e) {
            PtLogUtils.e(TAG,"clone exception: " + e.getMessage());
        }
        return bonjour;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }


    public String getInterfaceName() {
        return interfaceName;
    }

    public void setInterfaceName(String interfaceName) {
        this.interfaceName = interfaceName;
    }

    /**
     * Log label for printIpType. Any value other than 0 or 1 gives the fallback text.
     */
    public String getPrintTypeName(){
        switch (getPrintIpType()){
            case PRINT_IP_TYPE_IPV4:
                return "IPV4";
            case PRINT_IP_TYPE_IPV6:
                return "IPV6";
        }
        return "未知";
    }

    /**
     * Log label for pingStatus. Values outside 0 to 3 give the fallback text.
     */
    public String getPingStatusTypeName(){
        switch (getPingStatus()){
            case PING_RESULT_TYPE_ALL_FAILURE:
                return "IPV4+IPV6-均连通失败";
            case PING_RESULT_TYPE_IPV4_SUCCESS:
                return "仅IPV4-连通成功";
            case PING_RESULT_TYPE_IPV6_SUCCESS:
                return "仅IPV6-连通成功";
            case PING_RESULT_TYPE_ALL_SUCCESS:
                return "IPV4+IPV6-均连通成功";
        }
        return "未知";
    }

    /**
     * True when the print capability's color_mode list contains the COLOR setting's string form.
     * Any missing link in that chain gives false.
     */
    public Boolean getIsColorPrinter() {
        if (printerDeviceCapability != null && printerDeviceCapability.getPrint_capability() != null && printerDeviceCapability.getPrint_capability().getColor_mode() != null) {
            return printerDeviceCapability.getPrint_capability().getColor_mode().contains(PrinterSettings.PrintColorMode.COLOR.toString());
        } else {
            return false;
        }
    }

    /**
     * Returns false when no capability or no device info is stored.
     */
    public Boolean getIsA3Printer() {
        if (printerDeviceCapability != null && printerDeviceCapability.getDevice_info() != null) {
            // Reads model_series from the stored capability on each call, not from the modelSeries
            // field, so a value set through setModelSeries does not change this result.
            ModelSeries modelSeries = ModelSeries.fromString(printerDeviceCapability.getDevice_info().getModel_series());
            return modelSeries.isA3Printer();
        }
        return false;
    }

    /**
     * Returns false when no capability or no device info is stored.
     */
    public Boolean getIsKanas() {
        if (printerDeviceCapability != null && printerDeviceCapability.getDevice_info() != null) {
            ModelSeries modelSeries = ModelSeries.fromString(printerDeviceCapability.getDevice_info().getModel_series());
            return modelSeries.isKanasPrinter();
        }
        return false;
    }

    /**
     * A missing print capability or media size list gives false, as does an empty list.
     */
    public boolean isSupportPrintMediaSize(String mediaSizeName) {
        if (printerDeviceCapability == null || printerDeviceCapability.getPrint_capability() == null) {
            return false;
        }
        List<String> mediaSizeList = printerDeviceCapability.getPrint_capability().getMedia_size();
        if(mediaSizeList == null || mediaSizeList.isEmpty()){
            return false;
        }
        return mediaSizeList.contains(mediaSizeName);
    }

    /**
     * Compares by the enum's description string through the String overload.
     */
    public boolean isSupportPrintMediaSize(PrinterSettings.MediaSize mediaSize) {
        if (printerDeviceCapability == null) {
            return false;
        }
        return isSupportPrintMediaSize(mediaSize.getDescription());
    }

    /**
     * Returns false when no capability or no device info is stored.
     */
    public Boolean getIsDealPaperType() {
        if (printerDeviceCapability != null && printerDeviceCapability.getDevice_info() != null) {
            ModelSeries modelSeries = ModelSeries.fromString(printerDeviceCapability.getDevice_info().getModel_series());
            return modelSeries.isDealPaperType();
        }
        return false;
    }

    /**
     * Reads the statusStatic field directly rather than calling getStatusStatic. It returns ""
     * until the static status has been built or set.
     */
    public String getPrinterSNOrSerialNumber() {
        if (getPrinterSN().isEmpty()) {
            if (statusStatic == null) {
                return "";
            }
            return statusStatic.SerialNumber;
        }
        return getPrinterSN();
    }

    /**
     * Identity is printName plus printIp. Because refreshPrintIpConfigByIpConnectMode can change
     * printIp, equality and hashCode can change after the object is placed in a hash-based
     * collection.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PrintBonjour that = (PrintBonjour) o;

        boolean sameName = printName != null ? printName.equals(that.printName) : that.printName == null;
        boolean sameIp = printIp != null ? printIp.equals(that.printIp) : that.printIp == null;
        return sameName && sameIp;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals. Objects.hash accepts nulls.
        return Objects.hash(printName, printIp);
    }


    public String toPrintIpString(){
        return "PrintBonjour{" +
                "printName='" + printName + '\'' +
                ", printIp='" + printIp + '\'' +
                ", printIpType=" + printIpType +
                ", IpV4='" + printIpForIpV4 + '\'' +
                ", IpV6='" + printIpForIpV6 + '\'' +
                ", pingStatus=" + pingStatus + '\'' +
                '}';
    }

    /**
     * Leaves out printOrginName, connectModel, macAddress and wxID, which toPrintSimpleString
     * includes, and writes values without quotes.
     */
    public String toPrintSimpleStringForUpload(){
        return "PrintBonjour{" +
                "printName= " + printName +
                ", serverName='" + serverName +
                ", printSeriesName= " + printSeriesName +
                ", customSaleName= " + customSaleName +
                ", printerUniqueName= " + printerUniqueName +
                ", printIp= " + printIp +
                ", printIpType= " + printIpType +
                ", IpV4= " + printIpForIpV4 +
                ", IpV6= " + printIpForIpV6 +
                ", pingStatus=" + pingStatus +
                ", isForiegnBLE= " + isForiegnBLE +
                ", pidpt= " + pidpt +
                ", printerSN=" + printerSN +
                ", deviceCap= " + deviceCap +
                ", isSupportNetPrint= " + isSupportNetPrint +
                ", isCover= " + isCover +
                '}';
    }

    public String toPrintSimpleString(){
        return "PrintBonjour{" +
                "printName='" + printName + '\'' +
                ", serverName='" + serverName + '\'' +
                ", printSeriesName='" + printSeriesName + '\'' +
                ", customSaleName= '" + customSaleName + '\'' +
                ", printerUniqueName='" + printerUniqueName + '\'' +
                ", printOrginName='" + printOrginName + '\'' +
                ", printIp='" + printIp + '\'' +
                ", printIpType=" + printIpType +
                ", IpV4='" + printIpForIpV4 + '\'' +
                ", IpV6='" + printIpForIpV6 + '\'' +
                ", pingStatus=" + pingStatus + '\'' +
                ", connectModel='" + connectModel + '\'' +
                ", macAddress='" + macAddress + '\'' +
                ", isForiegnBLE='" + isForiegnBLE + '\'' +
                ", pidpt='" + pidpt + '\'' +
                ", printerSN='" + printerSN + '\'' +
                ", deviceCap='" + deviceCap + '\'' +
                ", wxID='" + wxID + '\'' +
                ", isSupportNetPrint='" + isSupportNetPrint + '\'' +
                ", isCover='" + isCover + '\'' +
                '}';
    }

    public String toPrintNameAndIpString(){
        return getPrintName()+"("+getPrintIp()+")";
    }


    /**
     * Narrows each scan source's media sizes (flatbed, ADF and duplex ADF) to the intersection
     * with ScanMediaSizeFilter's list for that source. The objects are changed in place. The same
     * ScanCapability is returned, or null when the capability has none.
     */
    public ScanCapability checkScanCapability(DeviceCapability deviceCapability) {
        ScanCapability scan_capability = deviceCapability.getScan_capability();
        if (scan_capability != null) {
            ScanBaseArray fb = scan_capability.getFb();
            if (fb != null) {
                fb.setMedia_size(ArrayUtils.getIntersection(ScanMediaSizeFilter.INSTANCE.getFbFilter(), fb.getMedia_size()));
                scan_capability.setFb(fb);
            }
            ScanBaseArray adf = scan_capability.getAdf();
            if (adf != null) {
                adf.setMedia_size(ArrayUtils.getIntersection(ScanMediaSizeFilter.INSTANCE.getAdfFilter(), adf.getMedia_size()));
                scan_capability.setAdf(adf);
            }
            ScanBaseArray adf_duplex = scan_capability.getAdf_duplex();
            if (adf_duplex != null) {
                adf_duplex.setMedia_size(ArrayUtils.getIntersection(ScanMediaSizeFilter.INSTANCE.getAdfDuplexFilter(), adf_duplex.getMedia_size()));
                scan_capability.setAdf_duplex(adf_duplex);
            }
        }
        return scan_capability;
    }


    /**
     * Calls getIsColorPrinter but prints the statusEvent and statusStatic fields directly, so it
     * does not trigger their lazy construction.
     */
    @Override
    public String toString() {
        return "PrintBonjour{" +
                "\nprinterUniqueName='" + printerUniqueName + '\'' +
                ",\n printName='" + printName + '\'' +
                ",\n printOrginName='" + printOrginName + '\'' +
                ",\n printSeriesName='" + printSeriesName + '\'' +
                ",\n customSaleName= '" + customSaleName + '\'' +
                ",\n printIp='" + printIp + '\'' +
                ",\n serverName='" + serverName + '\'' +
                ",\n jBigFlag='" + jBigFlag + '\'' +
                ",\n printerSN='" + printerSN + '\'' +
                ",\n pidpt='" + pidpt + '\'' +
                ",\n deviceCap='" + deviceCap + '\'' +
                ",\n macAddress='" + macAddress + '\'' +
                ",\n printSsid='" + printSsid + '\'' +
                ",\n isSupportNetPrint=" + isSupportNetPrint +
                ",\n isCover=" + isCover +
                ",\n didGetStatusStatic=" + didGetStatusStatic +
                ",\n isColorPrinter=" + getIsColorPrinter() +
                ",\n connectModel=" + connectModel +
                ",\n interfaceName='" + interfaceName + '\'' +
                ",\n printerStatus=" + printerStatus +
                ",\n statusEvent=" + statusEvent +
                ",\n statusStatic=" + statusStatic +
                ",\n printBean=" + printBean +
                ",\n bleWifiTicket=" + bleWifiTicket +
                ",\n isForiegnBLE=" + isForiegnBLE +
                ",\n wxID='" + wxID + '\'' +
                ",\n wxVersion='" + wxVersion + '\'' +
                ",\n modelSeries='" + modelSeries + '\'' +
                "\n}";
    }


}
