/*
 * Builds a request body that checks one file by its hash. The file type, conversion type and
 * target sit at the top level, and the hash is wrapped in a single-element item list. The nested
 * FileInfo also has a url, which the constructor leaves null and a setter can fill.
 */
package com.zaltalor.cloud.api.entity.documentParse;

import java.util.ArrayList;
import java.util.List;

public class FileMd5VerifyEntity {

    private String fileType;
    private String transType;
    private String transTarget;
    private List<FileInfo> itemList;

    public FileMd5VerifyEntity(String fileType, String transType, String transTarget, String md5) {
        this.fileType = fileType;
        this.transType = transType;
        this.transTarget = transTarget;
        // Sized for the single item added on the next line.
        this.itemList = new ArrayList<>(1);
        this.itemList.add(new FileInfo(md5));
    }

    public static class FileInfo {
        private String hashStr;
        private String url;

        public FileInfo(String md5) {
            this.hashStr = md5;
        }

        public String getHashStr() {
            return hashStr;
        }

        public void setHashStr(String hashStr) {
            this.hashStr = hashStr;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public String toString() {
            return "FileInfo{hashStr='" + hashStr + "', url='" + url + "'}";
        }
    }
}
