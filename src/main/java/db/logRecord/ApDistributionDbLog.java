/*
 * Stores one distribution log record as a Room row in the ap_distribution_log table. Each row
 * holds four remote URLs and four local paths, one pair each for the app JSON, app log, firmware
 * JSON and firmware log files, plus two upload-success flags. The create_time column comes from
 * BaseDbLog. ApDistributionDbLogDao_Impl writes rows by reading these getters in a fixed column
 * order, and rebuilds objects through the setters when it reads rows back.
 */
package db.logRecord;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import db.logRecord.base.BaseDbLog;

/**
 * Ap distribution log record
 */
@Entity(tableName = "ap_distribution_log")
public class ApDistributionDbLog extends BaseDbLog {


    /**
     * A fresh object has id 0, and the insert statement turns 0 into NULL through nullif, so
     * SQLite assigns the next log_id; any other value is inserted as given.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "log_id")
    private int id;
    

    /**
     * The app_json_file_url appJsonFileUrl for ap distribution
     */
    @ColumnInfo(name = "app_json_file_url")
    private String appJsonFileUrl;
    /**
     * The app_log_file_url appLogFileUrl for ap distribution
     */
    @ColumnInfo(name = "app_log_file_url")
    private String appLogFileUrl;
    /**
     * The fw_json_file_url fwJsonFileUrl for ap distribution
     */
    @ColumnInfo(name = "fw_json_file_url")
    private String fwJsonFileUrl;
    /**
     * The fw_log_file_url fwLogFileUrl for ap distribution
     */
    @ColumnInfo(name = "fw_log_file_url")
    private String fwLogFileUrl;
    /**
     * The app_json_file_path appJsonFilePath for ap distribution
     */
    @ColumnInfo(name = "app_json_file_path")
    private String appJsonFilePath;
    /**
     * The app_log_file_path appLogFilePath for ap distribution
     */
    @ColumnInfo(name = "app_log_file_path")
    private String appLogFilePath;
    /**
     * The fw_json_file_path fwJsonFilePath for ap distribution
     */
    @ColumnInfo(name = "fw_json_file_path")
    private String fwJsonFilePath;
    /**
     * The fw_log_file_path fwLogFilePath for ap distribution
     */
    @ColumnInfo(name = "fw_log_file_path")
    private String fwLogFilePath;


    /**
     * Whether the file upload succeeded
     */
    @ColumnInfo(name = "is_upload_file_success")
    private boolean isUploadFileSuccess;

    /**
     * Whether the cloud upload succeeded
     */
    @ColumnInfo(name = "is_upload_cloud_success")
    private boolean isUploadCloudSuccess;

    /**
     * The delete and update statements match rows on this value alone. The shown insert never
     * calls setId, so reload a row through a query before updating or deleting it.
     */
    public int getId() {
        return id;
    }

    /**
     * Only change this to point at an existing row; update writes the same value back into log_id,
     * so it cannot move a row to a new key.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getAppJsonFileUrl() {
        return appJsonFileUrl;
    }

    public void setAppJsonFileUrl(String appJsonFileUrl) {
        this.appJsonFileUrl = appJsonFileUrl;
    }

    public String getAppLogFileUrl() {
        return appLogFileUrl;
    }

    public void setAppLogFileUrl(String appLogFileUrl) {
        this.appLogFileUrl = appLogFileUrl;
    }

    public String getFwJsonFileUrl() {
        return fwJsonFileUrl;
    }

    public void setFwJsonFileUrl(String fwJsonFileUrl) {
        this.fwJsonFileUrl = fwJsonFileUrl;
    }

    public String getFwLogFileUrl() {
        return fwLogFileUrl;
    }

    public void setFwLogFileUrl(String fwLogFileUrl) {
        this.fwLogFileUrl = fwLogFileUrl;
    }

    public String getAppJsonFilePath() {
        return appJsonFilePath;
    }

    public void setAppJsonFilePath(String appJsonFilePath) {
        this.appJsonFilePath = appJsonFilePath;
    }

    /**
     * This path is also the lookup key for queryByAppLogFilePath, which returns only the first
     * matching row.
     */
    public String getAppLogFilePath() {
        return appLogFilePath;
    }

    public void setAppLogFilePath(String appLogFilePath) {
        this.appLogFilePath = appLogFilePath;
    }

    public String getFwJsonFilePath() {
        return fwJsonFilePath;
    }

    public void setFwJsonFilePath(String fwJsonFilePath) {
        this.fwJsonFilePath = fwJsonFilePath;
    }

    public String getFwLogFilePath() {
        return fwLogFilePath;
    }

    public void setFwLogFilePath(String fwLogFilePath) {
        this.fwLogFilePath = fwLogFilePath;
    }

    /**
     * Stored as integer 1 for true and 0 for false; when read back, any nonzero value becomes
     * true.
     */
    public boolean isUploadFileSuccess() {
        return isUploadFileSuccess;
    }

    public void setUploadFileSuccess(boolean uploadFileSuccess) {
        isUploadFileSuccess = uploadFileSuccess;
    }

    /**
     * Kept separately from the file-upload flag, so each of the two combinations of outcomes can
     * be recorded.
     */
    public boolean isUploadCloudSuccess() {
        return isUploadCloudSuccess;
    }

    public void setUploadCloudSuccess(boolean uploadCloudSuccess) {
        isUploadCloudSuccess = uploadCloudSuccess;
    }

    /**
     * Lists every field declared here but not the inherited create time; a null string field
     * prints as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "ApDistributionDbLog{" +
                "id=" + id +
                ", appJsonFileUrl='" + appJsonFileUrl + '\'' +
                ", appLogFileUrl='" + appLogFileUrl + '\'' +
                ", fwJsonFileUrl='" + fwJsonFileUrl + '\'' +
                ", fwLogFileUrl='" + fwLogFileUrl + '\'' +
                ", appJsonFilePath='" + appJsonFilePath + '\'' +
                ", appLogFilePath='" + appLogFilePath + '\'' +
                ", fwJsonFilePath='" + fwJsonFilePath + '\'' +
                ", fwLogFilePath='" + fwLogFilePath + '\'' +
                ", isUploadFileSuccess=" + isUploadFileSuccess +
                ", isUploadCloudSuccess=" + isUploadCloudSuccess +
                '}';
    }
}
