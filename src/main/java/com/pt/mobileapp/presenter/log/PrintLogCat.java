/*
 * Routes log text to standard output, to a file under CommonVariables.gSystemPath, to both or to
 * neither, depending on printLogCatMode. The two printLogCat overloads first store the message and
 * the target file name in shared static fields. They then call selectPrintLogCatMode, which reads
 * those fields, so both overloads are synchronized to keep concurrent callers from mixing one
 * caller's text with another's file name. The file writer rotates a log by deleting it once it
 * reaches 50 MB and prefixes each entry with a timestamp.
 */
package com.pt.mobileapp.presenter.log;

import android.os.Environment;

import com.pt.mobileapp.bean.commonbean.CommonVariables;

import java.io.File;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Print the android application log into IDE or SDCard.
 */
public class PrintLogCat {    
    private static String logFilePath = CommonVariables.gSystemPath;
    private static String logFileName = null;
    private static String logCat = null;
    /**
     * The default of 99 falls to the switch's default branch, so nothing is logged until the mode
     * is set to 0, 1 or 2.
     */
    public static int printLogCatMode = 99;
    
    /**
     * 设置打印的方式，ADT只打印logcat，SDCARD只文件方式记录日志。
     */
    public static void setPrintLogCatMode(int mode) {
        printLogCatMode = mode;
    }
    
    public static int getPrintLogCatMode() {
        return printLogCatMode;
    }
    
    /**
     * Print log.
     */
    public static synchronized int printLogCat(String printlog) {
        try {
            // The one-argument form always writes to the DEFAULTNAME file.
            logFileName = LogFileNameEnum.DEFAULTNAME;
            logCat = printlog;
            selectPrintLogCatMode();
        } catch (Exception e) {
            e.printStackTrace();
            return -2;
        }
        return 0;
    }
    
    /**
     * Print log.
     */
    public static synchronized int printLogCat(String printlog, String fileName) {
        try {
            logFileName = fileName;
            logCat = printlog;
            selectPrintLogCatMode();
        } catch (Exception e) {
            e.printStackTrace();
            return -2;
        }
        return 0;
    }
    private static int selectPrintLogCatMode() {
        try {
            // Mode 0 writes to both outputs, 1 only to standard output and 2 only to the file.
            switch (printLogCatMode) {
            case 0:
                printLogCatToIDE(logCat);
                printLogCatToSDCard(logCat);
                break;
            case 1:
                printLogCatToIDE(logCat);
                break;
            case 2:
                printLogCatToSDCard(logCat);
                break;
            default:
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return -2;
        }
        return 0;
    }
    private static int printLogCatToIDE(String mPrintLog) {
        try {
            System.out.println(mPrintLog);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        
        return 0;
    }
    private static int printLogCatToSDCard(String mPrintLog) {
        // When external storage is not mounted, the entry is dropped and -1 is returned, with no
        // exception.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) { 
            return -1;
        }
        try {
            File folderPath = new File(logFilePath);
            File PrintLogCat = new File(logFilePath + "/" + logFileName);
            long fileMBSize = 0;            
            if (!folderPath.exists()) {
                // mkdir creates only the last directory level, so the parent of logFilePath must
                // already exist.
                folderPath.mkdir();
            }
            if (!PrintLogCat.exists()) {
                PrintLogCat.createNewFile();
            } else {
                // Integer division truncates toward zero. For example, 60,000,000 bytes gives 57,
                // which deletes the file, while 52,428,799 bytes gives 49 and keeps it.
                fileMBSize = PrintLogCat.length() / 1024 / 1024;
                if (fileMBSize >= 50) {
                    PrintLogCat.delete();
                    if (!PrintLogCat.exists()) {
                        PrintLogCat.createNewFile();
                    }
                }
            }
            
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date curDate =  new Date(System.currentTimeMillis());
            String timenow = formatter.format(curDate);
            String pr = "[" + timenow + "]" + mPrintLog;
            
            RandomAccessFile mRandomFile = new RandomAccessFile(PrintLogCat, "rw");
            try {
                // Seeking to the current length appends. Each entry starts with a newline, so the
                // first line of a new file is empty.
                mRandomFile.seek(PrintLogCat.length());
                mRandomFile.write(("\n").getBytes());
                mRandomFile.write(pr.getBytes());
            } finally {
                mRandomFile.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return -2;
        }
        return 0;
    }
    
    /**
     * Holds the file names that callers can pass to the two-argument printLogCat.
     */
    public class LogFileNameEnum {
        public static final String DEFAULTNAME = "log_print_ui";
        public static final String PRINTERMANAGER = "log_print_ui_printermanager";
        public static final String DOCUMENTMANAGER = "log_print_ui_documentmanager";
    }
}
