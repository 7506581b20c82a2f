/*
 * Holds one print record as plain fields with getters and setters: printer names and address, file
 * path and name, network and certificate strings, a timestamp, a result code, a job id, a failure
 * message and three resource fields. The two constructors fill different subsets, and every other
 * field keeps its Java default until a setter runs. getPrintSeries does not read the record at
 * all; it maps a model string to a series name through PrintSeriesUtils. toString prints every
 * field, for logging.
 */
package db;

import ixteMex.PrintSeriesUtils;
import ixteMex.bean.PrintSeriesBean;

public class PrintHistory {

    /**
     * Neither constructor sets id, so it stays 0 until setId is called.
     */
    private int id;

    private String printFailMsg;

    private String printFileName;

    private int printIndex;


    /**
     * Set only through setPrintJobId; both constructors leave it at 0.
     */
    private long printJobId;

    private String printName;
    private String printPath;
    private String printOrginName;
    private String printIp;

    private String ssid;
    private String certificate;
    private long updateTime;

    private int printResult;

    private int membershipResourceLevel;

    private String resourceId;

    private String resourceType;

    /**
     * Leaves every String null and every number 0, for callers that fill the record field by
     * field.
     */
    public PrintHistory() {

    }


    /**
     * Leaves ssid, printFileName, printIndex, printJobId, printFailMsg and the three resource
     * fields unset, so membershipResourceLevel reads 0 and resourceId and resourceType read null.
     */
    public PrintHistory(String printName, String printPath, String printOrginName, String printIp, String certificate, long updateTime, int printResult) {
        this.printName = printName;
        this.printPath = printPath;
        this.printOrginName = printOrginName;
        this.printIp = printIp;
        this.certificate = certificate;
        this.updateTime = updateTime;
        this.printResult = printResult;
    }

    /**
     * Makes the same seven assignments as the shorter constructor plus the three resource fields;
     * ssid, file name, index, job id and failure message still keep their defaults.
     */
    public PrintHistory(String printName, String printPath, String printOrginName, String printIp, String certificate, long updateTime, int printResult,int membershipResourceLevel,String resourceId
    ,String resourceType) {
        this.printName = printName;
        this.printPath = printPath;
        this.printOrginName = printOrginName;
        this.printIp = printIp;
        this.certificate = certificate;
        this.updateTime = updateTime;
        this.printResult = printResult;
        this.membershipResourceLevel = membershipResourceLevel;
        this.resourceId = resourceId;
        this.resourceType = resourceType;
    }

    public String getPrintFileName() {
        return printFileName;
    }

    public void setPrintFileName(String printFileName) {
        this.printFileName = printFileName;
    }

    public int getPrintIndex() {
        return printIndex;
    }

    public void setPrintIndex(int printIndex) {
        this.printIndex = printIndex;
    }

    public int getPrintResult() {
        return printResult;
    }

    public void setPrintResult(int printResult) {
        this.printResult = printResult;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getPrintPath() {
        return printPath;
    }

    public void setPrintPath(String printPath) {
        this.printPath = printPath;
    }

    /**
     * Uses only the model argument, never this record's fields. A model with no matching series
     * yields the empty string; otherwise the result is whatever name the bean carries.
     */
    public String getPrintSeries(String model) {

        PrintSeriesBean printSeriesBean = PrintSeriesUtils.getSeries(model);
        if (printSeriesBean != null) {
            return printSeriesBean.getName();
        }
        return "";
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPrintName() {
        return printName;
    }

    public void setPrintName(String printName) {
        this.printName = printName;
    }

    public String getPrintOrginName() {
        return printOrginName;
    }

    public void setPrintOrginName(String printOrginName) {
        this.printOrginName = printOrginName;
    }

    public String getPrintIp() {
        return printIp;
    }

    public void setPrintIp(String printIp) {
        this.printIp = printIp;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getCertificate() {
        return certificate;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }


    @Override
    public String toString() {
        // Null strings print as the text null inside the quotes; resourceId and resourceType are
        // printed without quotes, unlike the other String fields.
        return "PrintHistory{" +
                "id=" + id +
                ", printName='" + printName + '\'' +
                ", printFileName='" + printFileName + '\'' +
                ", printIndex=" + printIndex +
                ", printPath='" + printPath + '\'' +
                ", printOrginName='" + printOrginName + '\'' +
                ", printIp='" + printIp + '\'' +
                ", ssid='" + ssid + '\'' +
                ", certificate='" + certificate + '\'' +
                ", updateTime=" + updateTime +
                ", printResult=" + printResult +
                ", printJobId=" + printJobId +
                ", printFailMsg='" + printFailMsg + '\'' +
                ", membershipResourceLevel=" + membershipResourceLevel +
                ", resourceId=" + resourceId +
                ", resourceType=" + resourceType +
                '}';
    }

    public long getPrintJobId() {
        return printJobId;
    }

    public void setPrintJobId(long printJobId) {
        this.printJobId = printJobId;
    }

    public String getPrintFailMsg() {
        return printFailMsg;
    }

    public void setPrintFailMsg(String printFailMsg) {
        this.printFailMsg = printFailMsg;
    }

    public int getMembershipResourceLevel() {
        return membershipResourceLevel;
    }

    public void setMembershipResourceLevel(int membershipResourceLevel) {
        this.membershipResourceLevel = membershipResourceLevel;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }
}
