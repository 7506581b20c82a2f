/*
 * Builds a request to convert one or more file URLs of a given type into another output, named by
 * the png, jpeg, prn and pdf constants. The three constructors fill more fields in turn. The
 * shortest sets only the URLs and the type; the second adds the output type and a page-by-page
 * flag; the longest also adds the converter, password, file name, pid and sn. Print settings are
 * attached separately through a setter.
 */
package com.zaltalor.cloud.api.entity.documentParse;

import java.util.List;

public class GetPreviewIdEntity {
    public final static String TRANSFORM_TYPE_PNG = "png";
    public final static String TRANSFORM_TYPE_JPEG = "jpeg";
    public final static String TRANSFORM_TYPE_PRN = "prn";
    public final static String TRANSFORM_TYPE_PDF = "pdf";

    /**
     * Leaves transType, transLib, password, fileName, pid, sn and printSetting null, and
     * pageByPage false.
     */
    public GetPreviewIdEntity(List<String> fileUrl, String fileType) {
        this.fileUrl = fileUrl;
        this.fileType = fileType;
    }

    public GetPreviewIdEntity(List<String> fileUrl, String fileType, String transType, boolean pageByPage) {
        this.fileUrl = fileUrl;
        this.fileType = fileType;
        this.transType = transType;
        this.pageByPage = pageByPage;
    }

    /**
     * Does not set printSetting; call setPrintSetting afterwards when print options are needed.
     */
    public GetPreviewIdEntity(List<String> fileUrl, String fileType, String transType, String transLib, boolean pageByPage, String password, String fileName, String pid, String sn) {
        this.fileUrl = fileUrl;
        this.fileType = fileType;
        this.transType = transType;
        this.transLib = transLib;
        this.pageByPage = pageByPage;
        this.password = password;
        this.fileName = fileName;
        this.pid = pid;
        this.sn = sn;
    }

    /**
     * transLib, password, fileName, pid and sn have no getters or setters, so only the full
     * constructor can set them.
     */
    private List<String> fileUrl;
    private String fileType;
    private String transType;
    private String transLib;
    private String password;
    private boolean pageByPage;
    private String fileName;
    private String pid;
    private String sn;
    /**
     * No constructor takes this value; only setPrintSetting fills it.
     */
    private PrintSetting printSetting;


    public List<String> getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(List<String> fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public PrintSetting getPrintSetting() {
        return printSetting;
    }

    public void setPrintSetting(PrintSetting printSetting) {
        this.printSetting = printSetting;
    }

    public String getTransType() {
        return transType;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }

    public boolean isPageByPage() {
        return pageByPage;
    }

    public void setPageByPage(boolean pageByPage) {
        this.pageByPage = pageByPage;
    }

    @Override
    public String toString() {
        return "GetPreviewIdEntity{" +
                "fileUrl=" + fileUrl +
                ", fileType='" + fileType + '\'' +
                ", transType='" + transType + '\'' +
                ", pageByPage=" + pageByPage +
                ", transLib='" + transLib + '\'' +
                ", password='" + password + '\'' +
                ", fileName='" + fileName + '\'' +
                ", pid='" + pid + '\'' +
                ", sn='" + sn + '\'' +
                ", printSetting=" + printSetting +
                '}';
    }

}
