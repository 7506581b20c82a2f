/*
 * Holds the selected printer's address, name, type, copy count and paper size in one process-wide
 * instance, saved to and read from a JSON file with Gson. load copies the parsed fields over the
 * current ones and store writes the current fields. Both do nothing unless external storage is
 * mounted, and both print I/O errors without rethrowing.
 */
package com.pt.mobileapp.presenter.utility;

import android.os.Environment;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.pt.mobileapp.bean.commonbean.CommonVariables;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Locale;

import org.apache.http.util.EncodingUtils;

public class Printer {

    /**
     * Computed once at class initialization from gSystemPath as it is at that moment; Gson skips
     * static and transient fields, so neither this nor instance ends up in the JSON.
     */
    private static final transient String mPath = CommonVariables.gSystemPath + "/AURORA/Config/printer.info";
    /**
     * Created eagerly when the class loads, so the constructor's locale check uses the default
     * locale at that moment.
     */
    private static final transient Printer instance = new Printer();

    private String deviceAddress = "";// 打印机设备地址
    private String deviceName = "";// 打印机设备名称
    private String deviceType = "";
    private String copies = "1"; // 打印份数
    private String paperSize = "A4(210x297mm)"; // 纸张大小
    private Printer() {
        deviceAddress = "";
        deviceName = "";
        deviceType = "";
        copies = "1";
        paperSize = "A4(210x297mm)";

        // Locale.toString gives forms such as en_US, so only US and Canadian English switch the
        // default to Letter; every other locale keeps A4.
        String language = Locale.getDefault().toString();
        if(language.equalsIgnoreCase("en_US") || language.equalsIgnoreCase("en_CA")) {
            // 北美区域 Letter(8.5x11')
            paperSize = "Letter(8.5x11'')";
        }
    }

    public static Printer getInstance() {
        return instance;
    }

    public void setDeviceAddress(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * available() is taken as the whole file length and one read fills the buffer; an empty file
     * leaves all fields as they were.
     */
    public void load() {
        Log.i("printer", "load printer info.");
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            BufferedInputStream in = null;
            try {
                in = new BufferedInputStream(
                        new FileInputStream(mPath));
                if (in.available() > 0) {
                    byte[] buffer = new byte[in.available()];
                    in.read(buffer);
                    String content = EncodingUtils.getString(buffer, "UTF-8");
                    // Gson builds a separate Printer through its no-argument constructor, so
                    // fields absent from the JSON keep the constructor's defaults; copying the
                    // parsed fields over this instance keeps getInstance returning the same
                    // object.
                    Printer print = new Gson().fromJson(content, Printer.class);
                    deviceAddress = print.deviceAddress;
                    deviceName = print.deviceName;
                    deviceType = print.deviceType;
                    copies = print.copies;
                    paperSize = print.paperSize;
                }
                in.close();
            } catch (IOException | JsonParseException e) {
                e.printStackTrace();
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Overwrites the whole file with the current five fields as JSON; a failure to open or write
     * the file is only printed.
     */
    public void store() {
        Log.i("printer", "store printer info.");
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                OutputStream out = new BufferedOutputStream(
                        new FileOutputStream(mPath));
                String content = new Gson().toJson(this);
                out.write(content.getBytes());
                out.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public String getCopies() {
        return this.copies;
    }

    public void setCopies(String copies) {
        this.copies = copies;
    }

    public String getPaperSize() {
        return this.paperSize;
    }

    public void setPaperSize(String paperSize) {
        this.paperSize = paperSize;
    }
}
