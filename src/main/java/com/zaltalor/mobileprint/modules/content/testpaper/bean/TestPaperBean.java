/*
 * Holds one test-paper entry: a path string and a File given at construction, plus mutable
 * transfer and upload flags, a url, and a second url paired with a retrofit flag. Every field is
 * plain get/set state, and toString prints all of them.
 */
package com.zaltalor.mobileprint.modules.content.testpaper.bean;

import java.io.File;

public class TestPaperBean {
    private String path;
    private File file;
    /**
     * Both isTrans and isUpload start false and change only through their setters; the constructor
     * never touches them.
     */
    private boolean isTrans=false;
    private boolean isUpload=false;
    private String url;
    /*** 改用retrofit 方式提交 **/
    private boolean isRetrofit=false;
    private String retrofitUrl;

    /**
     * Stores path and file exactly as given, with no null check and no check that the two refer to
     * the same location.
     */
    public TestPaperBean(String path, File file) {
        this.path=path;
        this.file=file;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public boolean isTrans() {
        return isTrans;
    }

    public void setTrans(boolean trans) {
        isTrans = trans;
    }

    public boolean isUpload() {
        return isUpload;
    }

    public void setUpload(boolean upload) {
        isUpload = upload;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isRetrofit() {
        return isRetrofit;
    }

    public void setRetrofit(boolean retrofit) {
        isRetrofit = retrofit;
    }

    public String getRetrofitUrl() {
        return retrofitUrl;
    }

    public void setRetrofitUrl(String retrofitUrl) {
        this.retrofitUrl = retrofitUrl;
    }

    @Override
    public String toString() {
        return "TestPaperBean{" +
                "path='" + path + '\'' +
                ", file=" + file +
                ", isTrans=" + isTrans +
                ", isUpload=" + isUpload +
                ", url='" + url + '\'' +
                ", isRetrofit=" + isRetrofit +
                ", retrofitUrl='" + retrofitUrl + '\'' +
                '}';
    }
}
