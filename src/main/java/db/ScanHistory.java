/*
 * Holds one scan history record as mutable fields, with a getter and a setter for each; it has no
 * logic and checks no values.
 */
package db;

/**
 * One scan history record, a row of the scan_history table. isSuccess is stored in the
 * scan_result column.
 */
public class ScanHistory {

    /**
     * The record key; it stays 0 on a bean built by the no-argument constructor until setId is
     * called.
     */
    private int id;

    private String scanName;

    private int scanIndex;

    private String scanPath;

    private String scanPrintName;

    /**
     * Kept as a long and never converted or checked, so whatever unit the callers use is stored as
     * given.
     */
    private long updateTime;

    private String type;

    /**
     * An int rather than a boolean, so whatever values the scan_result column holds pass through
     * both accessors unchanged.
     */
    private int isSuccess;

    private int membershipResourceLevel;

    /**
     * Leaves every field at its Java default: 0 for the numbers and null for the strings.
     */
    public ScanHistory() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getScanName() {
        return scanName;
    }

    public void setScanName(String scanName) {
        this.scanName = scanName;
    }

    public int getScanIndex() {
        return scanIndex;
    }

    public void setScanIndex(int scanIndex) {
        this.scanIndex = scanIndex;
    }

    public String getScanPath() {
        return scanPath;
    }

    public void setScanPath(String scanPath) {
        this.scanPath = scanPath;
    }

    public String getScanPrintName() {
        return scanPrintName;
    }

    public void setScanPrintName(String scanPrintName) {
        this.scanPrintName = scanPrintName;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(int isSuccess) {
        this.isSuccess = isSuccess;
    }

    public int getMembershipResourceLevel() {
        return membershipResourceLevel;
    }

    public void setMembershipResourceLevel(int membershipResourceLevel) {
        this.membershipResourceLevel = membershipResourceLevel;
    }
}
