/*
 * Describes one file for the document list: its path, display name, modification time and a
 * selection flag. The one-argument constructor fills the name and time from the file system. The
 * getters for dates, size, length and list form look at filePath again on each call, so they
 * follow the file's current state rather than the stored updateTime. getFileType and
 * getFileNameNoEx work on strings only.
 */
package com.zaltalor.mobileprint.modules.homePage.document.bean;

import android.util.Log;

import com.example.model_common.LogUtil;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileBean implements Serializable {

    private String fileName;
    private String filePath;
    private long updateTime;
    /**
     * Selection flag; it is package-private, so code in this package may also set it directly.
     */
    boolean isCheck;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * Does not touch the file system: updateTime stays 0 and the name is used as given.
     */
    public FileBean(String fileName, String filePath) {
        this.fileName = fileName;
        this.filePath = filePath;
    }


    public FileBean(String file) {
        this.filePath = file;
        File fille = new File(file);
        // For a missing file, the name is the text after the last '/', e.g. "/sdcard/x.doc" gives
        // "x.doc"; a string without '/' is used whole.
        if (fille.exists()) {
            updateTime = fille.lastModified();
            fileName = fille.getName();
        } else {
            updateTime = 0;
            String[] split = file.split("/");
            if (split.length > 1) {
                fileName = split[split.length - 1];
            } else {
                fileName = file;
            }

        }

    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    // 根据文件名来确定文件类型（导Word 或者 Excel 或者 PowerPoint 或者pdf 或者 其他）

    public int getFileType() {
        // Checks the extension of the lower-cased path, so "A.PDF" gives 3. The codes are Word 0,
        // PowerPoint 1, Excel 2, PDF 3, text 4, and 99 for anything else.
        String type = filePath.toLowerCase();
        if (type.endsWith(".doc") || type.endsWith(".docx")) {
            return 0;
        }
        if (type.endsWith(".xls") || type.endsWith(".xlsx")) {
            return 2;
        }
        if (type.endsWith(".ppt") || type.endsWith(".pptx")) {
            return 1;
        }
        if (type.endsWith(".pdf")) {
            return 3;
        }
        if (type.endsWith(".txt")) {
            return 4;
        } else {
            return 99;
        }
    }

    /**
     * 文件名中含有“.”时，返回最后一个“.”之前的部分，否则返回原文件名
     */

    public String getFileNameNoEx() {
        // A name whose only dot comes first, such as ".nomedia", gives an empty string.
        if (fileName.lastIndexOf(".") != -1) {
            // The name is cut at its last dot, e.g. "a.b.pdf" gives "a.b".
            return fileName.substring(0, fileName.lastIndexOf("."));
        }
        return fileName;
    }
    /**
     * 获取日期
     */
    public String getTime() {
        File fl = new File(filePath);
        if (!fl.exists()) {
            return "";
        } else {
            // Uses the default locale's date-time style and the file's current modification time;
            // a missing file gives an empty string.
            return SimpleDateFormat.getDateTimeInstance().format(new Date(fl.lastModified()));
        }
    }
    /**
     * 获取包含时分秒的日期
     *
     * @return String 格式是 2021/12/25 12:12:15
     */
    public String getTimeForHms() {
        File fl = new File(filePath);
        if (!fl.exists()) {
            return "";
        } else {
            return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date(fl.lastModified()));
        }
    }
    /**
     * 获得文件大小，小于1024B时以B表示，否则以KB表示
     */
    public String getSize() {
        File file = new File(filePath);
        LogUtil.v(filePath);
        if (!file.exists()) {
            Log.w("ceshi", "路径不存在：" + filePath);
            return "0B";
        }
        // Integer division truncates, so 1536 bytes gives "1 KB" and 1023 gives "1023 B".
        if (file.length() < 1024) {
            return file.length() + " B";
        } else {
            return (file.length() / 1024) + " KB";
        }
    }

    public long getLength() {
        File file = new File(filePath);
        if (!file.exists()) {
            Log.w("ceshi", "路径不存在：" + filePath);
            return 0L;
        }
        // A missing file yields 0, the same as an empty file.
        return file.length();
    }

    public String[] toList() {
        File file = new File(filePath);
        // Returns a one-element array only if the file exists; a missing path gives an empty
        // array.
        if (file.exists()) {
            return new String[]{filePath};
        }
        return new String[0];
    }

    @Override
    public String toString() {
        return "FileBean{" +
                "fileName='" + fileName + '\'' +
                ", filePath='" + filePath + '\'' +
                ", updateTime=" + updateTime +
                ", isCheck=" + isCheck +
                '}';
    }
}
