/*
 * Holds one printer's SLP record as plain mutable properties: fifteen private fields, each read
 * and written through a matching getter and setter, plus a toString that prints them all. Nothing
 * is derived or checked, so any field stays null until a caller sets it. The object carries no
 * state beyond these values.
 */
package com.zaltalor.mobileprint.bean;

/**
 * 打印机 SLP 信息
 */
public class PrinterSLPInfo {

    private String blewifi_ticket;

    /**
     * Boxed Integer, so an unset value reads as null rather than 0, and a caller that unboxes it
     * throws NullPointerException.
     */
    private Integer connectModel;

    private String deviceCap;

    private String interfaceName;

    private String jBigFlag;

    /**
     * 打印机的MAC地址
     */
    private String macAddress;

    private String pidpt;

    /**
     * 打印机的IP
     */
    private String printIp;

    /**
     * 打印机的名称
     */
    private String printName;

    /**
     * 打印机的系列名称
     */
    private String printSeriesName;

    /**
     * 打印机的序列号
     */
    private String printerSN;

    /**
     * 服务名称
     */
    private String serverName;

    /**
     * Boxed Boolean, so null, true and false are three distinct states, and auto-unboxing a null
     * value throws NullPointerException.
     */
    private Boolean snmp_ver;

    private String wxID;

    private String wxVersion;

    public String getBlewifi_ticket() {
        return blewifi_ticket;
    }

    /**
     * Setters store the argument exactly as given, null included, with no trimming or format
     * check; the same holds for every setter below.
     */
    public void setBlewifi_ticket(String blewifi_ticket) {
        this.blewifi_ticket = blewifi_ticket;
    }

    public Integer getConnectModel() {
        return connectModel;
    }

    public void setConnectModel(Integer connectModel) {
        this.connectModel = connectModel;
    }

    public String getDeviceCap() {
        return deviceCap;
    }

    public void setDeviceCap(String deviceCap) {
        this.deviceCap = deviceCap;
    }

    public String getInterfaceName() {
        return interfaceName;
    }

    public void setInterfaceName(String interfaceName) {
        this.interfaceName = interfaceName;
    }

    public String getjBigFlag() {
        return jBigFlag;
    }

    public void setjBigFlag(String jBigFlag) {
        this.jBigFlag = jBigFlag;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getPidpt() {
        return pidpt;
    }

    public void setPidpt(String pidpt) {
        this.pidpt = pidpt;
    }

    public String getPrintIp() {
        return printIp;
    }

    public void setPrintIp(String printIp) {
        this.printIp = printIp;
    }

    public String getPrintName() {
        return printName;
    }

    public void setPrintName(String printName) {
        this.printName = printName;
    }

    public String getPrintSeriesName() {
        return printSeriesName;
    }

    public void setPrintSeriesName(String printSeriesName) {
        this.printSeriesName = printSeriesName;
    }

    public String getPrinterSN() {
        return printerSN;
    }

    public void setPrinterSN(String printerSN) {
        this.printerSN = printerSN;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    /**
     * Returns the boxed value as stored, so a flag that was never set comes back as null, not
     * false.
     */
    public Boolean getSnmp_ver() {
        return snmp_ver;
    }

    public void setSnmp_ver(Boolean snmp_ver) {
        this.snmp_ver = snmp_ver;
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

    @Override
    public String toString() {
        // Labels the output SLPInfo rather than with the class name. String fields are wrapped in
        // single quotes while connectModel and snmp_ver are not, and unset fields print as the
        // word null, for example connectModel=null.
        return "SLPInfo{" +
                "blewifi_ticket='" + blewifi_ticket + '\'' +
                ", connectModel=" + connectModel +
                ", deviceCap='" + deviceCap + '\'' +
                ", interfaceName='" + interfaceName + '\'' +
                ", jBigFlag='" + jBigFlag + '\'' +
                ", macAddress='" + macAddress + '\'' +
                ", pidpt='" + pidpt + '\'' +
                ", printIp='" + printIp + '\'' +
                ", printName='" + printName + '\'' +
                ", printSeriesName='" + printSeriesName + '\'' +
                ", printerSN='" + printerSN + '\'' +
                ", serverName='" + serverName + '\'' +
                ", snmp_ver=" + snmp_ver +
                ", wxID='" + wxID + '\'' +
                ", wxVersion='" + wxVersion + '\'' +
                '}';
    }
}
