/*
 * Collects static helpers that an Android printing app calls from many screens. They cover file
 * paths and sizes, a size-capped log file, decode scale factors and bitmap loading for print and
 * fax jobs, Wi-Fi state queries and connecting to a printer hotspot, QR-code parsing,
 * permission-gated entry to the scanner screen, and several dialogs. Most methods read or write
 * static fields of CommonVariables, which is the state they share: the screen size stored by
 * getScreenWidthAndHeight or initPrinterVaribles feeds the sample-size methods, and decodeQRcode
 * fills the QR fields. The flags RunConnectAPThread and qRCodeWifiSSIDSuccess tie the connecting
 * dialog to the polling thread started in exchangeToPrinter. Many methods catch and print errors
 * and return null, 0, 1 or -1 instead of throwing, and several cast their Context to Activity, so
 * they need an Activity.
 */
package com.pt.mobileapp.presenter.commonfunction;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.location.LocationManager;
import android.net.Uri;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.provider.Settings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.text.style.ImageSpan;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.itextpdf.text.Document;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfWriter;
import com.pt.mobileapp.R;
import com.pt.mobileapp.bean.commonbean.CommonVariables;
import com.pt.mobileapp.model.configmodel.ConfigFileReadWrite;
import com.pt.mobileapp.presenter.log.PrintLogCat;
import com.pt.mobileapp.presenter.permissionManager.PermissionManager;
import com.pt.mobileapp.presenter.searchdevicepresenter.IxteMexDevicesPresenter;
import com.pt.mobileapp.presenter.utility.DirectOfficeTask;
import com.pt.mobileapp.presenter.utility.SharedPreferencesUtils;
import com.pt.mobileapp.presenter.utility.Util;
import com.pt.mobileapp.presenter.wifi.PTWifiManager;
import com.pt.mobileapp.presenter.wifi.WifiAutoConnectManager;
import com.pt.mobileapp.view.ActivityScanner;
import com.pt.mobileapp.view.IMainActivity;
import com.pt.mobileapp.view.MainActivity;
import com.qualcomm.OfficeRenderer.sdkapi.IPSSettings;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLDecoder;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

import org.apache.http.util.EncodingUtils;

/**
 * Holds no fields of its own; every method except getAvailableMemory is static, and state passes
 * between methods only through CommonVariables and the Android system services they query.
 */
public class CommonFunction {

    /*
     * 函数名   :  getApplicationName
     * 功能描述 :  根据ApplicationContext, 获取当前应用程序名(字符串)
     * 输入参数 :  context: Activity的context
     * 输出参数 :  void
     * 返回值   :  当前应用程序名(字符串), 获取失败返回null
     */
    //-----------------------------------------------
    public static String getApplicationName(Context context) {
        // Both lookup failures end in null. An unknown package name makes getApplicationInfo
        // throw, and a label that is a CharSequence but not a String makes the cast throw
        // ClassCastException, so callers must handle null rather than expect an empty name.
        try {
            PackageManager packageManager = context.getApplicationContext().getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 0);
            return (String) packageManager.getApplicationLabel(applicationInfo);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
    //-----------------------------------------------

    /*
     * 函数名   :  getCurrentActivityName
     * 功能描述 :  获取当前Activity的名字(即,包名)
     * 输入参数 :  context: Activity的上下文
     * 输出参数 :  xx.xx.xxx格式的包+Activity名字
     * 返回值   :  当前Activity的包(返回xx.xx.xxx格式)
     */
    //-----------------------------------------------
    public static String getCurrentActivityName(Context context) {
        // Asks for at most one task, the most recently active one, and returns the full class name
        // of its top Activity. Nothing here catches an empty list, so get(0) would throw
        // IndexOutOfBoundsException out to the caller.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(1);
        return runningTaskInfos.get(0).topActivity.getClassName();
    }
    //-----------------------------------------------

    /*
     * 函数名   :  getApplicationVersion
     * 功能描述 :  获取该应用程序的版本名称
     * 输入参数 :  context: Activity的上下文
     * 输出参数 :  应用程序的版本名称
     * 返回值   :  String对象
     */
    //-----------------------------------------------
    public static String getApplicationVersion(Context context) {
        // Returns the versionName declared for this package. The same null comes back when the
        // lookup throws and when the package declares no version name, so null alone does not tell
        // which happened.
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            String version = packageInfo.versionName;
            return version;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }
    //-----------------------------------------------

    /*
     * 函数名   :  getAndroidSDKVersion
     * 功能描述 :  获取Android的版本号
     * 输入参数 :  void
     * 输出参数 :  void
     * 返回值   :  Integer
     */
    //-----------------------------------------------
    public static int getAndroidSDKVersion() {
        // Boxes Build.VERSION.SDK_INT and unboxes it into the int result; 0 is returned only if
        // that read throws, so callers can treat 0 as no version known.
        int version = 0;
        try {
            version = Integer.valueOf(android.os.Build.VERSION.SDK_INT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }
    //-----------------------------------------------

    /*
     * 函数名   :  getFileSizeFromStringValue
     * 功能描述 :  根据传入的字符串形式大小, 显示成B 或KB
     * 输入参数 :  size字符串形式的大小
     * 输出参数 :  字符串已按B或KB转换
     * 返回值   :  已按B或KB转换的字符串
     */
    //-----------------------------------------------
    public static String getFileSizeFromStringValue(String value) {
        // Integer division truncates: "1023" gives "1023 B", while "1024" and "2047" both give "1
        // KB". The text must parse as a long; null or non-numeric input throws
        // NumberFormatException to the caller. The assignments to value only shape the returned
        // string and do not affect the caller's variable.
        if ((Long.valueOf(value)) < 1024) {
            return value += " B";
        } else {
            return value = (Long.valueOf(value)) / 1024 + " KB";
        }
    }
    //-----------------------------------------------

    /*
     * 函数名   :  getFileNameFromPath
     * 功能描述 :  从字符串形式文件路径,获取文件名
     * 输入参数 :  path字符串形式的文件路径
     * 输出参数 :  从文件路径截取的文件名
     * 返回值   :  String
     */
    //-----------------------------------------------
    public static String getFileNameFromPath(String path) {
        // Takes everything after the last '/': "/sdcard/a/b.jpg" gives "b.jpg" and "dir/" gives an
        // empty string. endIndex is a length and is never -1, so only a path without any '/'
        // returns null; a null path throws NullPointerException.
        String filename = "";
        int startIndex = path.lastIndexOf("/");
        int endIndex = path.length();
        if (startIndex != -1 && endIndex != -1) {
            filename = path.substring((startIndex + 1), endIndex);
        } else {
            return null;
        }
        return filename;
    }
    //-----------------------------------------------

    /*
     * 函数名   :  getFilePathFromPath
     * 功能描述 :  从字符串形式文件路径,获取文件路径(无文件名)
     * 输入参数 :  path字符串形式的文件路径
     * 输出参数 :  获取的文件路径(无文件名)-->等价于 文件路径 - 文件名
     * 返回值   :  String
     */
    //-----------------------------------------------
    public static String getFilePathFromPath(String path) {
        // Keeps the trailing '/' so the result can be joined directly with a file name:
        // "/sdcard/a/b.jpg" gives "/sdcard/a/", and "b.jpg" with no slash gives null. Joined with
        // the result of getFileNameFromPath, it rebuilds the original path.
        String filePath = "";
        int endIndex = path.lastIndexOf("/");
        if (endIndex != -1) {
            filePath = path.substring(0, (endIndex + 1));
        } else {
            return null;
        }
        return filePath;
    }
    //-----------------------------------------------

    /*
     * 函数名   :  getFileSizeFromStringPath
     * 功能描述 :  从字符串形式文件路径,获取文件大小, 单位为byte
     * 输入参数 :  全路径名
     * 输出参数 :  文件大小(byte)
     * 返回值   :  String
     */
    //-----------------------------------------------
    public static String getFileSizeFromStringPath(String path) {
        // File.length() yields 0 for a missing file as well as for an empty one, so "0" cannot
        // tell them apart; for a directory the value is not a content size.
        File file = new File(path);
        long fileSize = file.length();
        return String.valueOf(fileSize);
    }
    //-----------------------------------------------

    /*
     * 函数名   :  getFileCreatetimeFromStringPath
     * 功能描述 :  从字符串形式文件路径,获取文件修改日期
     * 输入参数 :  全路径名
     * 输出参数 :  格式化后的日期时间
     * 返回值   :  String
     */
    //-----------------------------------------------
    public static String getFileCreatetimeFromStringPath(String path) {
        // Formats the last-modified time of the file in the default locale's date-time style and
        // time zone. A missing file has lastModified 0, so the result is the epoch instant shown
        // in local time rather than an error.
        File file = new File(path);
        String fileCreatetime="";
        Calendar cal = Calendar.getInstance();
        Long time = file.lastModified();
        DateFormat formatter;
        formatter = DateFormat.getDateTimeInstance();
        cal.setTimeInMillis(time);
        fileCreatetime=formatter.format(cal.getTime());
        return fileCreatetime;
    }
    //-----------------------------------------------

    /*
     * 函数名   :  getFileSuffixFromStringFileName
     * 功能描述 :  从字符串形式的文件名(带扩展名), 获取文件后缀名
     * 输入参数 :  filename: 带后缀的文件名
     * 输出参数 :  扩展名
     * 返回值   :  String
     */
    //-----------------------------------------------
    public static String getFileSuffixFromStringFileName(String filename) {
        // Returns the text after the last dot, but only when a dot exists and is not the final
        // character. "a.tar.gz" gives "gz" and ".nomedia" gives "nomedia", while "a.", "noext", ""
        // and null all give null. The pre-increment moves the index past the dot before substring
        // runs.
        String fileSuffix = null;
        if ((filename != null) && (filename.length() > 0)) {
            int i = filename.lastIndexOf('.');
            if ((i > -1) && (i < (filename.length() - 1))) {
                fileSuffix = filename.substring(++i);
            }
        }
        return fileSuffix;
    }
    //-----------------------------------------------

    /*
     * 函数名   :  getDeviceModel
     * 功能描述 :  获取Android中,当前设备的型号
     * 输入参数 :  void
     * 输出参数 :  void
     * 返回值   :  字符串形式设备型号
     */
    //-----------------------------------------------
    public static String getDeviceModel() {
        // Build.MODEL is read straight from the platform build constants, so no Context is needed
        // and the value does not change while the app runs.
        String model = android.os.Build.MODEL;
        return model;
    }
    //-----------------------------------------------

    /*
     * 函数名   :  getCurrentClassInfo
     * 功能描述 :  获取当前类信息
     * 输入参数 :  void
     * 输出参数 :  void
     * 返回值   :  字符串形式的类, 方法及行数信息
     */
    public static String getCurrentClassInfo() {
        // Frame 0 of the new Throwable's trace is this method and frame 1 is its caller, so the
        // class, method and line reported belong to the caller, producing text like
        // log_pt_ui===>[com.x.Y][onCreate][42]--->.
        StackTraceElement[] stes = new Throwable().getStackTrace();
        StringBuffer stringBuffer = new StringBuffer(100);
        return (
                (stringBuffer.append("").append("log_pt_ui===>").append("[").append(stes[1].getClassName()).append("]")
                        .append("[").append(stes[1].getMethodName()).append("]")
                        .append("[").append(stes[1].getLineNumber()).append("]")
                        .append("--->").append("").toString()));
    }
    //-----------------------------------------------

    /*
* 函数名   :  getClassNameAndMethodNameAndLineNumberInfo
* 功能描述 :  获取当前类,方法,输出信息
* 输入参数 :  void
* 输出参数 :  void
* 返回值   :  字符串形式的类, 方法及行数信息
*/
    public static String getClassNameAndMethodNameAndLineNumberInfo() {
        // Same format as getCurrentClassInfo, and the prefix used by most log calls in this class.
        // Because it reads frame 1, it must be called directly from the method whose position
        // should be logged; moving the call into another helper would report that helper instead.
        // Each call builds a Throwable and fills its stack trace, which costs time on every log
        // line.
        StackTraceElement[] stes = new Throwable().getStackTrace();
        StringBuffer stringBuffer = new StringBuffer(100);
        return (
                (stringBuffer.append("").append("log_pt_ui===>").append("[").append(stes[1].getClassName()).append("]")
                        .append("[").append(stes[1].getMethodName()).append("]")
                        .append("[").append(stes[1].getLineNumber()).append("]")
                        .append("--->").append("").toString()));
    }
    //-----------------------------------------------

    /*
     * 函数名   :  deleteCustomAppPath
     * 功能描述 :  根据传入的路径参数,删除对应文件夹下所有文件及以下文件
     * 输入参数 :  fileDirectoryPath: 需删除文件所在的文件夹
     * 输出参数 :  void
     * 返回值   :  0->删除成功, -1->删除失败
     */
    public static int deleteCustomAppPath(File fileDirectoryPath) {
        // Empties the given directory depth first: subdirectories are emptied by recursion and
        // then deleted, plain files are deleted, and the directory passed in is kept. listFiles
        // returns null for a non-directory or an unreadable path, which ends that call with 0. The
        // recursive call on a plain file also returns 0 in this way before the file is deleted.
        File[] fileArray = fileDirectoryPath.listFiles();

        if (fileArray == null) {
            return 0;
        }

        // A -1 result comes only from an exception thrown by delete, and it stops the loop,
        // leaving later entries in place. File.delete reports an ordinary failure by returning
        // false, which is not checked here, and neither is the result of the recursive call. A
        // result of 0 therefore means no exception occurred, not that every entry is gone.
        for (File eachFile : fileArray) {
            if (eachFile.isDirectory()) {
                // 递归删除下一级目录
                deleteCustomAppPath(eachFile);
                try {
                    eachFile.delete();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return -1;
                }
            } else {
                if (eachFile.exists()) {
                    deleteCustomAppPath(eachFile);
                    try {
                        eachFile.delete();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        return -1;
                    }
                }
            }
        }
        return 0;
    }
    //-----------------------------------------------

    /*
    * 函数名   :  OutLogToFile
         * 功能描述 :  日志写入文件
         * 输入参数 :  fileFolderPath->文件夹路径, fileName->日志文件名, logMessage->写入的日志信息, isOutLogFileMode->是否写入
         * 输出参数 :  void->将日志写入文件
         * 返回值   :  void
    */
    public static void OutLogToFile(String fileFolderPath, String fileName, String logMessage, boolean isOutLogFileMode) {
        // When isOutLogFileMode is false nothing is touched. An empty folder or file name falls
        // back to a default log folder under CommonVariables.gSystemPath and a default file name.
        // deleteFile(String, String, boolean) uses the same defaults, so both reach the same file.
        // Folder and name are joined by plain concatenation, so a folder passed in must end with a
        // separator.
        if (isOutLogFileMode) {
            try {
                if (fileFolderPath.equals("")) {
                    fileFolderPath = CommonVariables.gSystemPath + "/Aurora/Log/";
                }
                String fileFullPath = "";
                if (fileName.equals("")) {
                    fileName = "auroraLog.log";
                }
                fileFullPath = (fileFolderPath + fileName);
                // mkdir creates only the last path element. If its parent is missing, mkdir
                // returns false without throwing, and the later FileWriter fails with an
                // IOException that the outer catch prints. Only IOException is caught there, so a
                // null folder or file name throws NullPointerException to the caller.
                File fileFolder = new File(fileFolderPath);
                if (!fileFolder.exists()) {
                    try {
                        //按照指定的路径创建文件夹
                        fileFolder.mkdir();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Rollover: an existing file of 20 * 1024 * 1024 = 20,971,520 bytes or more is
                // deleted and recreated empty before this message is written. Because the size is
                // checked before the write, the file can pass the limit by one message until the
                // next call resets it.
                File file = new File(fileFullPath);
                if (!file.exists()) {
                    //不存在，创建文件
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    //存在，判断文件大小，如果文件大于20M，删除后重新创建log文件
                    if (file.length() >= 20 * 1024 * 1024) {
                        try {
                            file.delete();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (!file.exists()) {
                            //不存在，创建文件
                            try {
                                file.createNewFile();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                //将日志内容写入文件
                FileWriter fileWriter = new FileWriter(fileFullPath, true);
                // The FileWriter is opened with append set to true, so the message goes after the
                // existing content; no newline is added, so callers must include their own line
                // breaks.
                fileWriter.write(logMessage);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    //-----------------------------------------------

    /*
     * 函数名   :  deleteFile
     * 功能描述 :  删除日志文件
     * 输入参数 :  fileFolderPath->文件夹路径, fileName->日志文件名, isOutLogFileMode->未使用
     * 输出参数 :  void
     * 返回值   :  void
     */
    public static void deleteFile(String fileFolderPath, String fileName, boolean isOutLogFileMode) {
        // Builds the same full path as OutLogToFile and deletes that one file; isOutLogFileMode is
        // not read, so the delete happens regardless of it. For a missing file, delete returns
        // false and the result is ignored. A null argument throws NullPointerException, which the
        // outer catch prints.
        try {
            if (fileFolderPath.equals("")) {
                fileFolderPath = CommonVariables.gSystemPath + "/Aurora/Log/";
            }
            String fileFullPath = "";
            if (fileName.equals("")) {
                fileName = "auroraLog.log";
            }
            fileFullPath = (fileFolderPath + fileName);
            File file = new File(fileFullPath);
            try {
                file.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
    //-----------------------------------------------


    /*
     * 函数名   :    GetFileSize
     * 功能描述 :    获取文件大小, 单位KB
     * 输入参数 :    urlPath->文件路径
     * 输出参数 :    intSize->文件大小
     * 返回值   :    int
     */
    public static int GetFileSize(String urlpath) {
        // Returns whole kilobytes by integer division of the byte count: 1,536 bytes gives 1 and
        // 1,000 bytes gives 0. A missing file, an empty file and any exception all return 0, so 0
        // does not tell these cases apart.
        int intSize = 0;
        try {
            PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "url:"
                    + urlpath);
            File file = new File(urlpath);
            PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "file length:"
                    + file.length());
            try {
                if (file.exists()) {
                    PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "file.exists()");
                    FileInputStream fis = null;
                    fis = new FileInputStream(file);
                    // For a FileInputStream just opened on a local file, available() reports the
                    // bytes left to read, which here is the whole file size as an int.
                    long availables = fis.available();
                    fis.close();
                    DecimalFormat d = new DecimalFormat("#0");
                    if (availables == 0){
                        return 0;
                    }
                    // The cast binds to availables before the division, so this is int division by
                    // 1024. Formatting with "#0" and parsing back gives the same integer.
                    String fileSize = d.format((int) availables / 1024);
                    //文件大小
                    intSize = Integer.parseInt(fileSize);
                    PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "file size:"
                            + intSize);
                } else {
                    PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "!file.exists()");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return intSize;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
    //-----------------------------------------------

    /*
     * 函数名   :  getInSampleSize_Old
     * 功能描述 :  根据传入的图片路径及处理类型(打印/传真), 计算解码图片时要缩放的倍数
     * 输入参数 :  imageJobPath-->文件路径, mPrintJobName-->未使用, processType-->"Print"或"Fax"
     * 输出参数 :  void
     * 返回值   :  inSampleSize-->要缩放的倍数
     */
    public static int getInSampleSize_Old(String imageJobPath, String mPrintJobName, String processType) {
        // Picks a decode scale factor from three inputs: the image's pixel size, the screen size
        // in CommonVariables, and which start-up flag is set (album, web page, camera, document or
        // scan). processType must be exactly "Print" or "Fax"; any other value gives 1. Many Fax
        // branches also write CommonVariables.isReSize, so a caller sees the value from the latest
        // call, and branches that skip it leave the old value. Any exception returns 1, including
        // division by a screen size that is still 0.
        int inSampleSize = 1;
        try {
            PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
            BitmapFactory.Options optionsPreDecode = new BitmapFactory.Options();
            optionsPreDecode.inJustDecodeBounds = true;
            //只解码获取图片的宽高
            BitmapFactory.decodeFile(imageJobPath, optionsPreDecode);
            int currentImageWidth = optionsPreDecode.outWidth;
            int currentImageHeight = optionsPreDecode.outHeight;
            int totalImagePixel = currentImageWidth * currentImageHeight;
            // A file that cannot be decoded leaves outWidth and outHeight at -1, making
            // totalImagePixel 1. calculatedMB counts pixels in units of 1,048,576 and truncates: a
            // 4000 x 3000 image has 12,000,000 pixels and gives 11, which falls below the
            // threshold of 12 used later.
            int calculatedMB = totalImagePixel / 1024 / 1024;

            // equals is called on processType, so a null processType throws NullPointerException,
            // which the catch turns into a result of 1.
            if (processType.equals("Print")) {
                // When the album flag is clear, the web page, camera, document and scan flags are
                // tested in that order and the first one set decides the factor; if none is set
                // the factor stays 1.
                if (!CommonVariables.isStartUpAlbumPrint) {
                    if (CommonVariables.isStartUpWebPagePrint) {
                        if (CommonVariables.currentScreenSizeWidth <= 800 &&
                                CommonVariables.currentScreenSizeWidth <= 800) {
                            inSampleSize = 2;
                        } else {
                            inSampleSize = 1;
                        }
                    } else if (CommonVariables.isStartUpCameraPrint) {
                        if (CommonVariables.currentScreenSizeWidth > 800 ||
                                CommonVariables.currentScreenSizeWidth <= 800) {
                            inSampleSize = 2;
                        } else {
                            inSampleSize = 1;
                        }
                    } else if (CommonVariables.isStartUpDocumentPrint) {
                        // Document printing uses a fixed table keyed on screen width above 800,
                        // calculatedMB of 12 or more, and whether CommonVariables.gSelectFileType
                        // equals 99. On wide screens, large images get 6 and others 3, or 2 and 1
                        // when the type is 99. On narrower screens the values are 9 and 6, or 3
                        // and 2 when the type is 99.
                        if (CommonVariables.currentScreenSizeWidth > 800) {
                            if (calculatedMB >= 12) {
                                if (CommonVariables.gSelectFileType != 99) {
                                    inSampleSize = 6;
                                } else {
                                    inSampleSize = 2;
                                }

                            } else {
                                if (CommonVariables.gSelectFileType != 99 ) {
                                    inSampleSize = 3;
                                } else {
                                    inSampleSize = 1;
                                }

                            }

                        } else {
                            if (calculatedMB >= 12) {
                                if (CommonVariables.gSelectFileType != 99) {
                                    inSampleSize = 9;
                                } else {
                                    inSampleSize = 3;
                                }
                            } else {
                                if (CommonVariables.gSelectFileType != 99 ) {
                                    inSampleSize = 6;
                                } else {
                                    inSampleSize = 2;
                                }
                            }
                        }
                    } else if (CommonVariables.isStartUpScanPrint) {
                        // On screens wider than 800 the factor is half the ratio of image pixels
                        // to screen pixels, truncated at each step. A 4000 x 3000 image on a 1080
                        // x 1920 screen gives 12,000,000 / 2,073,600 = 5, then 5 / 2 = 2. An image
                        // with fewer than twice the screen's pixels yields 0 here.
                        if (CommonVariables.currentScreenSizeWidth > 800) {
                            /* 通过屏幕宽高,以及总图片像素大小计算inSampleSize的值 */
                            int screenSizeRatio = totalImagePixel /
                                    (CommonVariables.currentScreenSizeWidth * CommonVariables.currentScreenSizeHeight);
                            inSampleSize = screenSizeRatio / 2;
                        } else if (CommonVariables.currentScreenSizeWidth <= 800) {
                            // On screens 800 wide or less only the image width matters. An image
                            // no wider than the screen height keeps a factor of 1. A wider image
                            // is divided by the screen width, for example 2480 / 720 = 3 on a 720
                            // x 1280 screen. The inner else runs only when the image width lies
                            // between the screen height and the screen width, which needs a screen
                            // whose height is less than its width.
                            if (currentImageWidth > CommonVariables.currentScreenSizeHeight) {
                                if (currentImageWidth > CommonVariables.currentScreenSizeWidth) {
                                    inSampleSize = currentImageWidth / CommonVariables.currentScreenSizeWidth;
                                } else {
                                    inSampleSize = currentImageWidth / CommonVariables.currentScreenSizeHeight;
                                }
                            } else {
                                inSampleSize = 1;
                            }
                        }
                    }
                } else {
                    // Album printing on screens wider than 800 uses the truncated ratio of image
                    // pixels to screen pixels in every size class. Images over 3000 pixels on both
                    // sides have any ratio above 15 replaced by 10; other images have it replaced
                    // by 5. Example: 6000 x 4000 on 1080 x 1920 gives 24,000,000 / 2,073,600 = 11,
                    // which is kept.
                    if (CommonVariables.currentScreenSizeWidth > 800) {
                        if (currentImageWidth > 3000 && currentImageHeight > 3000) {
                            if ((totalImagePixel * 3 * 1) / (CommonVariables.currentScreenSizeWidth * CommonVariables.currentScreenSizeHeight * 3 * 8) > 4) {
                                inSampleSize = totalImagePixel /
                                        (CommonVariables.currentScreenSizeWidth * CommonVariables.currentScreenSizeHeight);
                                if (inSampleSize > 15) {
                                    inSampleSize = 10;
                                }
                            } else {
                                inSampleSize = totalImagePixel /
                                        (CommonVariables.currentScreenSizeWidth * CommonVariables.currentScreenSizeHeight);
                                if (inSampleSize > 15) {
                                    inSampleSize = 10;
                                }
                            }
                        } else if (currentImageWidth > 1500 && currentImageHeight > 1500) {
                            inSampleSize = totalImagePixel /
                                    (CommonVariables.currentScreenSizeWidth * CommonVariables.currentScreenSizeHeight);
                            if (inSampleSize > 15) {
                                inSampleSize = 5;
                            }
                        } else {
                            inSampleSize = totalImagePixel /
                                    (CommonVariables.currentScreenSizeWidth * CommonVariables.currentScreenSizeHeight);
                            if (inSampleSize > 15) {
                                inSampleSize = 5;
                            }
                        }

                    } else if (CommonVariables.currentScreenSizeWidth <= 800) {
                        // Album printing on screens 800 wide or less: images over 3000 pixels on
                        // both sides get the pixel ratio reduced in steps. Example: 4000 x 4000 on
                        // 720 x 1280 gives a ratio of 16,000,000 / 921,600 = 17. The first test
                        // computes 48,000,000 / 22,118,400 = 2, which is not above 4, so the else
                        // path runs, and 17 passes every threshold unchanged.
                        if (currentImageWidth > 3000 && currentImageHeight > 3000) {
                            if ((totalImagePixel * 3 * 1) / (CommonVariables.currentScreenSizeWidth * CommonVariables.currentScreenSizeHeight * 3 * 8) > 4) {
                                inSampleSize = totalImagePixel /
                                        (CommonVariables.currentScreenSizeWidth * CommonVariables.currentScreenSizeHeight);
                                if (inSampleSize > 80) {
                                    inSampleSize = 40;
                                } else if (inSampleSize > 50 || inSampleSize > 30) {
                                    inSampleSize = 30;
                                } else if (inSampleSize > 20) {
                                    inSampleSize = 20;
                                }
                            } else {
                                inSampleSize = totalImagePixel /
                                        (CommonVariables.currentScreenSizeWidth * CommonVariables.currentScreenSizeHeight);
                                if (inSampleSize > 80) {
                                    inSampleSize = 40;
                                } else if (inSampleSize > 50) {
                                    inSampleSize = 30;
                                } else {
                                    if (inSampleSize > 30) {
                                        inSampleSize = 20;
                                    } else if (inSampleSize > 20) {
                                        inSampleSize = 15;
                                    }
                                }
                            }
                        } else if (currentImageWidth > 1500 && currentImageHeight > 1500) {
                            // Images over 1500 but not over 3000 pixels on both sides get a fixed
                            // 8. Anything else gets 3, including an image with only one long side
                            // such as 5000 x 1000.
                            inSampleSize = 8;
                        } else {
                            inSampleSize = 3;
                        }
                    } else {
                        inSampleSize = 1;
                    }
                }
            } else if (processType.equals("Fax")) {
                // In the Fax path, System.out receives the caller information directly rather than
                // through PrintLogCat. The album branch measures the image against the fixed
                // divisors 1728 for width and 2286 for height.
                System.out.println(getClassNameAndMethodNameAndLineNumberInfo());
                if (CommonVariables.isStartUpAlbumPrint) {
                    if (CommonVariables.currentScreenSizeWidth > 800) {
                        // If either quotient exceeds 2, the larger one is used, with height
                        // winning ties. When the image has at least four times the screen's
                        // pixels, 1 is added and isReSize is set to 1. Example on 1080 x 1920:
                        // 6000 x 4500 gives quotients 3 and 1, so 3; the pixel ratio 27,000,000 /
                        // 2,073,600 = 13 then adds 1, giving 4.
                        int widthSampleSize = currentImageWidth / 1728;
                        int heigthSampleSize = currentImageHeight / 2286;
                        int currentandScreenSizeRatio = totalImagePixel /
                                (CommonVariables.currentScreenSizeWidth * CommonVariables.currentScreenSizeHeight);
                        if ((widthSampleSize > 2) || (heigthSampleSize > 2)) {
                            if (widthSampleSize - heigthSampleSize > 0) {
                                inSampleSize = widthSampleSize;
                                if (currentandScreenSizeRatio >= 4) {
                                    inSampleSize += 1;
                                    CommonVariables.isReSize = 1;
                                }
                            } else {
                                inSampleSize = heigthSampleSize;
                                if (currentandScreenSizeRatio >= 4) {
                                    inSampleSize += 1;
                                    CommonVariables.isReSize = 1;
                                }
                            }
                        } else {
                            // When neither quotient is above 2 and the pixel ratio is 4 or more,
                            // the width quotient plus 1 is used. A 4000 x 3000 image on 1080 x
                            // 1920 gives 4000 / 1728 = 2 and a ratio of 5, so the factor is 3 and
                            // isReSize becomes 1. Otherwise the factor is 1 and isReSize keeps its
                            // earlier value.
                            if (currentandScreenSizeRatio >= 4) {
                                inSampleSize = widthSampleSize + 1;
                                CommonVariables.isReSize = 1;
                            } else {
                                inSampleSize = 1;
                            }
                        }
                    } else if (CommonVariables.currentScreenSizeWidth <= 800) {
                        // Same rules as the wider-screen branch. The smaller screen area raises
                        // the pixel ratio, so the plus-one step reaches smaller images: on 720 x
                        // 1280, a 2000 x 1900 image has a ratio of 3,800,000 / 921,600 = 4 and
                        // quotients 1 and 0, giving 1 + 1 = 2.
                        int widthSampleSize = currentImageWidth / 1728;
                        int heigthSampleSize = currentImageHeight / 2286;
                        int currentandScreenSizeRatio = totalImagePixel /
                                (CommonVariables.currentScreenSizeWidth * CommonVariables.currentScreenSizeHeight);

                        if ((widthSampleSize > 2) || (heigthSampleSize > 2)) {
                            if (widthSampleSize - heigthSampleSize > 0) {
                                inSampleSize = widthSampleSize;
                                if (currentandScreenSizeRatio >= 4) {
                                    inSampleSize += 1;
                                    CommonVariables.isReSize = 1;
                                }
                            } else {
                                inSampleSize = heigthSampleSize;
                                if (currentandScreenSizeRatio >= 4) {
                                    inSampleSize += 1;
                                    CommonVariables.isReSize = 1;
                                }
                            }
                        } else {
                            if (currentandScreenSizeRatio >= 4) {
                                inSampleSize = widthSampleSize + 1;
                                CommonVariables.isReSize = 1;
                            } else {
                                inSampleSize = 1;
                            }
                        }
                    } else {
                        inSampleSize = 1;
                    }
                } else if (CommonVariables.isStartUpWebPagePrint) {
                    if (CommonVariables.currentScreenSizeWidth <= 800) {
                        if (CommonVariables.currentScreenSizeWidth < 720
                                && CommonVariables.currentScreenSizeWidth > 800) {
                            CommonVariables.isReSize = 0;
                            inSampleSize = 2;
                        } else {
                            CommonVariables.isReSize = 1;
                            inSampleSize = 1;
                        }
                    } else {
                        inSampleSize = 1;
                    }
                } else if (CommonVariables.isStartUpCameraPrint) {
                    // Camera fax always ends with a factor of 2 and isReSize set to 1: widths
                    // above 800, widths from 720 to 800 and widths below 720 each take a branch
                    // that assigns those values.
                    if (CommonVariables.currentScreenSizeWidth > 800) {
                        CommonVariables.isReSize = 1;
                        inSampleSize = 2;
                    } else if (CommonVariables.currentScreenSizeWidth >= 720 ||
                            CommonVariables.currentScreenSizeWidth > 800) {
                        CommonVariables.isReSize = 1;
                        inSampleSize = 2;
                    } else {
                        if (CommonVariables.currentScreenSizeWidth < 720) {
                            CommonVariables.isReSize = 1;
                            inSampleSize = 2;
                        } else {
                            CommonVariables.isReSize = 0;
                            inSampleSize = 1;
                        }
                    }
                } else if (CommonVariables.isStartUpDocumentPrint) {
                    // Document fax on screens wider than 800 stores the same number in isReSize as
                    // in the factor: 6 for calculatedMB of 12 or more and 3 below it, or 2 and 1
                    // when gSelectFileType is 99.
                    if (CommonVariables.currentScreenSizeWidth > 800) {
                        if (calculatedMB >= 12) {
                            if (CommonVariables.gSelectFileType != 99) {
                                CommonVariables.isReSize = 6;
                                inSampleSize = 6;
                            } else {
                                CommonVariables.isReSize = 2;
                                inSampleSize = 2;
                                }

                        } else {
                            if (CommonVariables.gSelectFileType != 99 ) {
                                CommonVariables.isReSize = 3;
                                inSampleSize = 3;
                            } else {
                                CommonVariables.isReSize = 1;
                                inSampleSize = 1;
                            }

                        }
                    } else {
                        if (CommonVariables.currentScreenSizeWidth < 720
                                && CommonVariables.currentScreenSizeWidth > 800) {
                            if (CommonVariables.currentScreenSizeWidth >= 720 ||
                                    CommonVariables.currentScreenSizeWidth > 800) {
                                inSampleSize = 1;
                            } else {
                                if (calculatedMB >= 12) {
                                    if (CommonVariables.gSelectFileType != 99) {
                                        CommonVariables.isReSize = 6;
                                        inSampleSize = 9;
                                    } else {
                                        CommonVariables.isReSize = 2;
                                        inSampleSize = 3;
                                    }
                                } else {
                                    if (CommonVariables.gSelectFileType != 99) {
                                        CommonVariables.isReSize = 3;
                                        inSampleSize = 6;
                                    } else {
                                        CommonVariables.isReSize = 1;
                                        inSampleSize = 2;
                                    }
                                }
                            }
                        } else {
                            // Assigns the same factor and isReSize pairs as the wider-screen
                            // branch above: 6 or 2 for calculatedMB of 12 or more, 3 or 1 below
                            // it, with the smaller value in each pair used when gSelectFileType is
                            // 99.
                            if (calculatedMB >= 12) {
                                if (CommonVariables.gSelectFileType != 99 ) {
                                    CommonVariables.isReSize = 6;
                                    inSampleSize = 6;
                                } else {
                                    CommonVariables.isReSize = 2;
                                    inSampleSize = 2;
                                }
                            } else {
                                if (CommonVariables.gSelectFileType != 99 ) {
                                    CommonVariables.isReSize = 3;
                                    inSampleSize = 3;
                                } else {
                                    CommonVariables.isReSize = 1;
                                    inSampleSize = 1;
                                }
                            }
                        }
                    }
                } else if (CommonVariables.isStartUpScanPrint) {
                    // Scan fax uses the width rule from the scan print branch on screens 800 wide
                    // or less, and 1 on wider screens; isReSize is not assigned here.
                    if (CommonVariables.currentScreenSizeWidth <= 800) {
                        if (CommonVariables.currentScreenSizeWidth <= 800) {
                            if (currentImageWidth > CommonVariables.currentScreenSizeHeight) {
                                if (currentImageWidth > CommonVariables.currentScreenSizeWidth) {
                                    inSampleSize = currentImageWidth / CommonVariables.currentScreenSizeWidth;
                                } else {
                                    inSampleSize = currentImageWidth / CommonVariables.currentScreenSizeHeight;
                                }
                            } else {
                                inSampleSize = 1;
                            }
                        }
                    } else {
                        inSampleSize = 1;
                    }
                }
            } else {
                inSampleSize = 1;
            }

            PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo()
                    + "文件路径:" + imageJobPath + ", 缩放倍数为(inSampleSize:" + inSampleSize + ")");
            return inSampleSize;
        } catch (Exception e) {
            PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
            e.printStackTrace();
            return 1;
        }
    }
    //-----------------------------------------------

    /*
     * 函数名   :  getInSampleSizeFromPrint
     * 功能描述 :  打印用, 根据传入的图片路径及屏幕宽高, 计算解码图片时要缩放的倍数
     * 输入参数 :  imageJobPath-->文件路径
     * 输出参数 :  void
     * 返回值   :  inSampleSize-->要缩放的倍数, 路径为空时返回-1
     */
    public static int getInSampleSizeFromPrint(String imageJobPath) {
        // Scales against the current screen: each side is divided by the matching screen side,
        // truncated, and the strictly larger quotient is used when it is above 1. A 4000 x 3000
        // image on a 1080 x 1920 screen gives 3 and 1, so the factor is 3. A 2160 x 3840 image
        // gives 2 and 2; with equal quotients neither test passes, leaving 1. A null path returns
        // -1, and a screen size of 0 makes the division throw, so the catch returns 1.
        int inSampleSize = 1;
        try {
            PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter.....");
            if ((imageJobPath != null) && (imageJobPath != "")) {
                BitmapFactory.Options optionsPreDecode = new BitmapFactory.Options();
                optionsPreDecode.inJustDecodeBounds = true;
                //只解码获取图片的宽高
                BitmapFactory.decodeFile(imageJobPath, optionsPreDecode);
                int currentImageWidth = optionsPreDecode.outWidth;
                int currentImageHeight = optionsPreDecode.outHeight;
                /* 以原始图片的分辨率, 图片像素占用大小 */
                float currentImageRGBSize = (float) currentImageWidth * currentImageHeight * 1 / 1024 / 1024;

                // A file that cannot be decoded leaves outWidth and outHeight at -1, and -1
                // divided by a screen side truncates to 0, so the factor stays 1.
                int widthRatio = currentImageWidth / CommonVariables.currentScreenSizeWidth;
                int heightRatio = currentImageHeight / CommonVariables.currentScreenSizeHeight;
                if (widthRatio > heightRatio && widthRatio > 1) {
                    inSampleSize = widthRatio;
                }

                if (heightRatio > widthRatio && heightRatio > 1) {
                    inSampleSize = heightRatio;
                }
                // currentImageRGBSize appears only in this log line: the pixel count divided by
                // 1,048,576 as a float, for example 11.44 for a 4000 x 3000 image.
                PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo()
                        + "图片路径:" + imageJobPath + "，图片转Bitmap的数据大小:" + currentImageRGBSize + "M，" +
                        "图片宽:" + currentImageWidth + "，图片高:" + currentImageHeight + "，" +
                        "设备宽:" + CommonVariables.currentScreenSizeWidth + ", 设备高:" + CommonVariables.currentScreenSizeHeight + "，" +
                        "宽比例:" + widthRatio + "，高比例:" + heightRatio + "，最终缩放倍数:" + inSampleSize);
                PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo()
                        + "(正常)Exit.....");
                return inSampleSize;
            } else {
                PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo()
                        + "传入的图片路径 为空.");
                PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo()
                        + "(正常)Exit.....");
                return -1;
            }
        } catch (Exception e) {
            PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo()
                    + "(catch)Exit...");
            e.printStackTrace();
            return 1;
        }
    }

    //-----------------------------------------------
    public static int getInSampleSizeFromFax(String imageJobPath) {
        // Fax version of getInSampleSizeFromPrint, with the same strictly-larger rule but fixed
        // divisors 2592 and 4020 instead of the screen size. The result therefore does not depend
        // on the CommonVariables screen fields, which appear only in the log. Example: 6000 x 4500
        // gives 2 and 1, so the factor is 2; 5184 x 8040 gives 2 and 2 and stays 1. A null path
        // returns -1.
        int inSampleSize = 1;
        try {
            PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter.....");
            if ((imageJobPath != null) && (imageJobPath != "")) {
                BitmapFactory.Options optionsPreDecode = new BitmapFactory.Options();
                optionsPreDecode.inJustDecodeBounds = true;
                //只解码获取图片的宽高
                BitmapFactory.decodeFile(imageJobPath, optionsPreDecode);
                int currentImageWidth = optionsPreDecode.outWidth;
                int currentImageHeight = optionsPreDecode.outHeight;
                /* 以原始图片的分辨率, 图片像素占用大小 */
                float currentImageRGBSize = (float) currentImageWidth * currentImageHeight * 1 / 1024 / 1024;

                int widthRatio = currentImageWidth / 2592;
                int heightRatio = currentImageHeight / 4020;
                if (widthRatio > heightRatio && widthRatio > 1) {
                        inSampleSize = widthRatio;
                }

                if (heightRatio > widthRatio && heightRatio > 1) {
                    inSampleSize = heightRatio;
                }
                PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo()
                        + "图片路径:" + imageJobPath + "，图片转Bitmap的数据大小:" + currentImageRGBSize + "M，" +
                        "图片宽:" + currentImageWidth + "，图片高:" + currentImageHeight + "，" +
                        "设备宽:" + CommonVariables.currentScreenSizeWidth + ", 设备高:" + CommonVariables.currentScreenSizeHeight + "，" +
                        "宽比例:" + widthRatio + "，高比例:" + heightRatio + "，最终缩放倍数:" + inSampleSize);
                PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo()
                        + "(正常)Exit.....");
                return inSampleSize;
            } else {
                PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo()
                        + "传入的图片路径 为空.");
                PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo()
                        + "(正常)Exit.....");
                return -1;
            }
        } catch (Exception e) {
            PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo()
                    + "(catch)Exit...");
            e.printStackTrace();
            return 1;
        }
    }
    //-----------------------------------------------

    /*
     * 函数名   :    getImageBitmap
     * 功能描述 :    打印文件用, 根据Activity传入的打印图片路径, 获取bitmap对象
     * 输入参数 :    imageJobPath->打印图片路径
     * 输出参数 :    void
     * 返回值   :    bitmap图片对象
     */
    public static Bitmap getImageBitmap(String imageJobPath) {
        // Decodes the full image, scaled by the print factor. RGB_565 uses 2 bytes per pixel
        // instead of the 4 used by ARGB_8888, which halves memory for a given size.
        // getInSampleSizeFromPrint receives the same path after the same null check, so its -1
        // result cannot arise here. Returns null for a null path, an undecodable file or any
        // exception.
        Bitmap bmp = null;
        try {
            PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");
            if ((imageJobPath != null) && (imageJobPath != "")) {
                BitmapFactory.Options optionsDecodeBmp = new BitmapFactory.Options();
                optionsDecodeBmp.inJustDecodeBounds = false;
                optionsDecodeBmp.inPurgeable = true;
                optionsDecodeBmp.inInputShareable = true;
                optionsDecodeBmp.inPreferredConfig = Bitmap.Config.RGB_565;
                /* 获取图片转bitmap的倍数 */
                optionsDecodeBmp.inSampleSize = getInSampleSizeFromPrint(imageJobPath);
                //将图片流以inSampleSize的倍数进行缩放解码获取bitmap数据
                bmp = BitmapFactory.decodeFile(imageJobPath, optionsDecodeBmp);
                PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo()
                        + "图片路径:" + imageJobPath + ", 图片以:" + optionsDecodeBmp.inSampleSize + " 的倍数进行缩放解码获取Bitmap数据, " +
                        "获取的Bitmap数据为:" + bmp);
                PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit.....");
                return bmp;
            } else {
                PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo()
                        + "传入的图片路径 为空.");
                PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit.....");
                return bmp;
            }
        } catch (Exception e) {
            PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "(catch)Exit...");
            e.printStackTrace();
            return bmp;
        }
    }
    //-----------------------------------------------

    /*
     * 函数名   :    getImageBitmapFromFax
     * 功能描述 :    获取图片bitmap进行传真,根据Activity传入的图片路径, 获取bitmap对象
     * 输入参数 :    imageJobPath->图片路径
     * 输出参数 :    void
     * 返回值   :    bitmap图片对象
     */
    public static Bitmap getImageBitmapFromFax(String imageJobPath) {
        // Same decode as getImageBitmap but scaled by getInSampleSizeFromFax, so the factor
        // depends only on the image size and not on the screen; a 6000 x 4500 image is decoded
        // with a factor of 2.
        Bitmap bmp = null;
        try {
            PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");
            if ((imageJobPath != null) && (imageJobPath != "")) {
                BitmapFactory.Options optionsDecodeBmp = new BitmapFactory.Options();
                optionsDecodeBmp.inJustDecodeBounds = false;
                optionsDecodeBmp.inPurgeable = true;
                optionsDecodeBmp.inInputShareable = true;
                optionsDecodeBmp.inPreferredConfig = Bitmap.Config.RGB_565;
                /* 获取图片转bitmap的倍数 */
                optionsDecodeBmp.inSampleSize = getInSampleSizeFromFax(imageJobPath);

                //将图片流以inSampleSize的倍数进行缩放解码获取bitmap数据
                bmp = BitmapFactory.decodeFile(imageJobPath, optionsDecodeBmp);
                PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo()
                        + "图片路径:" + imageJobPath + ", 图片以:" + optionsDecodeBmp.inSampleSize + " 的倍数进行缩放解码获取Bitmap数据, " +
                        "获取的Bitmap数据为:" + bmp);
                PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit.....");
                return bmp;
            } else {
                PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo()
                        + "传入的图片路径 为空.");
                PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit.....");
                return bmp;
            }
        } catch (Exception e) {
            PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "(catch)Exit...");
            e.printStackTrace();
            return bmp;
        }
    }

    /**
     * 函数名   :      getLineNumber
     * 功能描述 :      返回当前代码行号
     * 输入参数 :      void
     * 输出参数 :      void
     * 返回值   :      当前代码所在行号
     */
    public static String getLineNumber() {
        // Frame 1 is the caller, so this returns the caller's line number in brackets, such as
        // "[128]". Like the other stack helpers, it must be called directly from the line to
        // report.
        return "[" + new Throwable().getStackTrace()[1].getLineNumber() + "]";
    }

    //-----------------------------------------------

    /*
     * 函数名   :  getWidthHeightForPrintScanFaxJob
     * 功能描述 :  打印/扫描/传真作业时, 获取对应作业路径指向的作业的原始宽高
     * 输入参数 :  printScanFaxJobPath-->打印/扫描/传真作业路径
     * 输出参数 :  void
     * 返回值   :  int[] widthHeightForPrintScanFaxJob
     */
    public static int[] getWidthHeightForPrintScanFaxJob(String printScanFaxJobPath) {
        // Returns {width, height} of the job image, or null on failure. BitmapFactory is tried
        // first in bounds-only mode. It reports -1 for a side it cannot read, and that sends
        // control to a manual read of the file header.
        try {
            PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");

            PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "打印/扫描/传真原始作业路径(printScanFaxJobPath):" + printScanFaxJobPath);
            BitmapFactory.Options optionsDecodeBmp = new BitmapFactory.Options();
            optionsDecodeBmp.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(printScanFaxJobPath, optionsDecodeBmp);
            PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "获取打印/扫描/传真原始作业宽高为(widthHeight):" +
                    optionsDecodeBmp.outWidth + ", " + optionsDecodeBmp.outHeight);
            if (optionsDecodeBmp.outWidth == -1 || optionsDecodeBmp.outHeight == -1) {
                PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() +
                        "opt.outWidth==-1 || opt.outHeight==-1，" +
                        "使用BitmapFactory读取宽高失败," +
                        "使用读取内容获取宽高流程");
                FileInputStream fs = new FileInputStream(printScanFaxJobPath);
                ByteArrayOutputStream os = new ByteArrayOutputStream();
                // Reads up to 54 bytes. Any bytes not filled by a short read stay 0, so a tiny
                // file yields a width or height of 0 and a null result rather than an index error.
                byte byteBuffer[] = new byte[50 + 4];
                fs.read(byteBuffer);
                fs.close();
                // ISO-8859-1 maps each byte to the char with the same value from 0 to 255, so
                // charAt returns the unsigned byte. Bytes 18 to 21 are read from highest to lowest
                // into eight hex digits: bytes 20 03 00 00 produce "00000320", which parses as
                // 800.
                String byteString = EncodingUtils.getString(byteBuffer, "ISO-8859-1");
                /* 按小端序读取文件头中偏移18(宽)和偏移22(高)处的4字节 */
                String widthHex = String.format("%02x", (int) byteString.charAt(21)) + String.format("%02x", (int) byteString.charAt(20));
                widthHex += String.format("%02x", (int) byteString.charAt(19)) + String.format("%02x", (int) byteString.charAt(18));
                String heightHex = String.format("%02x", (int) byteString.charAt(25)) + String.format("%02x", (int) byteString.charAt(24));
                heightHex += String.format("%02x", (int) byteString.charAt(23)) + String.format("%02x", (int) byteString.charAt(22));
                // Eight hex digits above 7fffffff exceed the int range, so parseInt throws and the
                // outer catch returns null. The same happens for a side stored as a negative
                // number.
                int width = Integer.parseInt(widthHex, 16);
                int height = Integer.parseInt(heightHex, 16);

                PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "获取打印/扫描/传真原始作业宽高为(widthHeight):" + width + ", " + height);
                // Only positive sizes are accepted; a zero in either side returns null.
                if (width > 0 && height > 0) {
                    return new int[]{width, height};
                } else {
                    PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() +
                            "获取打印/扫描/传真原始作业宽高失败");
                    return null;
                }
            } else {
                PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "获取打印/扫描/传真原始作业宽高为(widthHeight):" +
                        optionsDecodeBmp.outWidth + ", " + optionsDecodeBmp.outHeight);
                PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "(正常)End...");
                return new int[]{optionsDecodeBmp.outWidth, optionsDecodeBmp.outHeight};
            }
        } catch (Exception e) {
            PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
            e.printStackTrace();
            return null;
        }
    }
    //-----------------------------------------------


    /*
      * 函数名   :  getclassName
      * 功能描述 :  返回带格式的类名, 方法名信息
      * 输入参数 :  classNameAndMethodName->当前类名, 方法名
      * 输出参数 :  void
      * 返回值   :  String
      */
    public static String getclassName(String classNameAndMethodName) {
        // Wraps the given text as log_print: <text>--- for use as a log prefix, without any stack
        // inspection.
        return ("log_print: <" + classNameAndMethodName + ">---");
    }
    //-----------------------------------------------

    /*
  * 函数名   :  getLocalIP
  * 功能描述 :  获取当前WiFi连接的本机IP地址
  * 输入参数 :  void
  * 输出参数 :  void
  * 返回值   :  本机IP(字符串)
  */
    public static String getLocalIP() {
        // CommonVariables.gWifiManager must be set before this call; a null manager throws
        // NullPointerException to the caller. Util.intToIp turns the int address from
        // getConnectionInfo into text.
        String localIP = Util.intToIp(CommonVariables.gWifiManager.getConnectionInfo().getIpAddress());
        return localIP;
    }
    //-----------------------------------------------

    /*
     * 函数名   :  getLocaleLanguage
     * 功能描述 :  获取系统的语言
     * 输入参数 :  void
     * 输出参数 :  void
     * 返回值   :  语言代码
     */
    public static String getLocaleLanguage() {
        // Returns the default locale's language code, such as "de" or "ja", which
        // initAndshowPrinterSettingDialog compares against. The result is null only if an
        // exception occurs.
        String localeLanguage = null;
        try {
            PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
            Locale locale = Locale.getDefault();
            localeLanguage = String.format("%s", locale.getLanguage());
        } catch (Exception e) {
            e.printStackTrace();
            PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
        }
        return localeLanguage;
    }
    //-----------------------------------------------

    /*
     * 函数名   :  getLocaleLanguageCountry
     * 功能描述 :  获取系统的国家
     * 输入参数 :  void
     * 输出参数 :  void
     * 返回值   :  小写的国家代码
     */
    public static String getLocaleLanguageCountry() {
        // Returns the country code in lower case, so "CN" becomes "cn"; a locale without a country
        // gives an empty string, not null.
        String localeLanguageCountry = null;
        try {
            PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
            Locale locale = Locale.getDefault();
            localeLanguageCountry = String.format("%s", locale.getCountry().toLowerCase());
        } catch (Exception e) {
            e.printStackTrace();
            PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
        }
        return localeLanguageCountry;
    }
    //-----------------------------------------------

    /*
     * 函数名   :  getAvailableMemory
     * 功能描述 :  获取可用的内存大小
     * 输入参数 :  context
     * 输出参数 :  void
     * 返回值   :  规格化后的可用内存大小
     */
    private String getAvailableMemory(Context context) {
        // Relies on CommonVariables.am having been set; if it is null, the NullPointerException is
        // caught and null is returned. Formatter.formatFileSize turns the byte count into text
        // with a unit, formatted for the context's locale.
        String availableMemory = null;
        try {
            PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
            // 获取android当前可用内存大小
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            CommonVariables.am.getMemoryInfo(mi);
            //mi.availMem; 当前系统的可用内存
            return Formatter.formatFileSize(context, mi.availMem);// 将获取的内存大小规格化
        } catch (Exception e) {
            e.printStackTrace();
            PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
        }
        return availableMemory;
    }

    //-----------------------------------------------

    /*
     * 函数名   :  getScreenWidthAndHeight
     * 功能描述 :  获取屏幕的宽高
     * 输入参数 :
     * 输出参数 :
     * 返回值   :
     */
    public static void getScreenWidthAndHeight() {
        try {
            // Reads the system display metrics without needing an Activity and stores them in
            // CommonVariables, where the screen-based sample-size methods use them as divisors.
            // Calling this first keeps those divisors non-zero. initPrinterVaribles writes the
            // same two fields from the Activity's display, so whichever of the two runs last sets
            // the values.
            DisplayMetrics displayMeetrics = Resources.getSystem().getDisplayMetrics();
            CommonVariables.currentScreenSizeWidth = displayMeetrics.widthPixels;
            CommonVariables.currentScreenSizeHeight = displayMeetrics.heightPixels;
            PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "设备屏幕尺寸, 宽:" +
                    CommonVariables.currentScreenSizeWidth + ", 高:" + CommonVariables.currentScreenSizeHeight);
        } catch (Exception e) {
            e.printStackTrace();
            PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
        }
    }
    //-----------------------------------------------


    /*
     * 函数名   :    isBackground
     * 功能描述 :    判断APP是否在系统后台运行
     * 输入参数 :    context
     * 输出参数 :    void
     * 返回值   :    true->后台运行, false->前台运行或未找到APP进程
     */
    public static boolean isBackground(Context context) {
        // Looks through the running processes for one whose name equals the package name. Returns
        // true only when that process's importance equals IMPORTANCE_BACKGROUND; any other
        // importance returns false, and so does not finding the process. As a side effect it sets
        // isClickBackPressed to false or true in the two found cases and leaves it unchanged
        // otherwise.
        PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "(正常)进入......#");
        PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "功能说明：获取APP在系统中的运行状态（true->前台运行，false->后台运行）#");
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        // Nothing guards against getRunningAppProcesses returning null; the loop would then throw
        // NullPointerException to the caller.
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "(" + appProcess.processName + ")#");
            if (appProcess.processName.equals(context.getPackageName())) {
                PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "(" + appProcess.importance + ")#");
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND) {
                    CommonVariables.isClickBackPressed = false;
                    PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "（" + appProcess.processName + "）APP在系统后台运行(return true)#");
                    PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "(正常)退出......#");
                    return true;
                } else {
                    CommonVariables.isClickBackPressed = true;
                    PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "（" + appProcess.processName + "）APP在系统前台运行(return false)#");
                    PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "(正常)退出......#");
                    return false;
                }
            }
        }
        PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "遍历完正在运行中的APP进程，未找到APP(return false)#");
        PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "(正常)退出......#");
        return false;
    }
    //-----------------------------------------------

    /*
     * 函数名   :    initAndshowPrinterSettingDialog
     * 功能描述 :    打印机配网提示框
     * 输入参数 :    context, settingWifiDialog->已打开的配网提示框
     * 输出参数 :    void
     * 返回值   :    新建的提示框
     */
    public static Dialog initAndshowPrinterSettingDialog(final Context context, Dialog settingWifiDialog) {
        // context must be an Activity, since it is cast here and later used to request permissions
        // and start the scanner for a result; any other Context throws ClassCastException. The
        // qrscan_tip_window layout is reused: the second set of text views and the second button
        // are hidden, and the remaining button is relabelled for printer setup.
        final Activity mActivity = (Activity) context;
        //生成对话框的布局
        View view = LayoutInflater.from(context).inflate(R.layout.qrscan_tip_window, null);

        ImageButton closeButton = (ImageButton) view.findViewById(R.id.close);
        TextView titleTip1 = (TextView) view.findViewById(R.id.qrscan_tip1_title1);
        TextView goIxteMex = (TextView) view.findViewById(R.id.qrscan_tip1_goto_serach_printer);

        TextView title = (TextView) view.findViewById(R.id.qrscan_tip2_title2);
        TextView word1 = (TextView) view.findViewById(R.id.qrscan_tip2_word1);
        TextView word2 = (TextView) view.findViewById(R.id.qrscan_tip2_word2);
        Button buttonDirect = (Button) view.findViewById(R.id.qrscan_tip2_wifi_direct_btn);
        Button buttonUse_mobile = (Button) view.findViewById(R.id.qrscan_tip2_wifi_setting_btn);

        goIxteMex.setTextColor(context.getResources().getColor(R.color.linkBlueColor));
        goIxteMex.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        title.setText(R.string.printer_setting_sec_title);
        buttonDirect.setText(R.string.printer_setting_btn);
        word1.setVisibility(View.GONE);
        word2.setVisibility(View.GONE);
        buttonUse_mobile.setVisibility(View.GONE);

        // German and Japanese get a taller title area, 78 dp instead of 56 dp, converted to pixels
        // by Util.dip2px. The cast below needs titleTip1 to sit in a ConstraintLayout.
        // getLocaleLanguage returns null only after an exception, and equals on null would then
        // throw here.
        String localeLanguage = CommonFunction.getLocaleLanguage();

        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) titleTip1.getLayoutParams();
        if (localeLanguage.equals("de") || localeLanguage.equals("ja")) {
            lp.height = Util.dip2px(context, 78);
            titleTip1.setLayoutParams(lp);
        } else {
            //设置控件高度为56dp
            lp.height = Util.dip2px(context, 56);
            titleTip1.setLayoutParams(lp);
        }


        //关闭已打开的对话框
        if (settingWifiDialog != null) {
            // A dialog passed in is cancelled before the new one is built, and the showing flag is
            // cleared for it. If that dialog was created by this method, its dismiss listener also
            // clears gIsMoreSetting.
            CommonVariables.gSettingWifiDialogShowing = false;
            settingWifiDialog.cancel();
        }

        //生成Dialog样式
        final Dialog dialog = new Dialog(context, R.style.theme_dialog_alert);
        // Touches outside do not close the dialog, but the back key still cancels it because
        // setCancelable keeps its default. Either way, the dismiss listener resets gIsMoreSetting
        // and gSettingWifiDialogShowing, just as the close button does.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                //重置全局跳转标志
                CommonVariables.gIsMoreSetting = false;
                CommonVariables.gSettingWifiDialogShowing = false;
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //重置全局跳转标志
                CommonVariables.gIsMoreSetting = false;
                CommonVariables.gSettingWifiDialogShowing = false;
                dialog.dismiss();
            }
        });
        buttonDirect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // queryWifiStateThread runs synchronously in this click handler, so
                // gCurrentSystemWiFiState already holds the fresh value when it is tested below.
                CommonVariables.gIsSettingWifiClick = true;
                PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "click");
                CommonFunction.queryWifiStateThread(context);
                CommonVariables.gIsCancelShow = false;
                if (CommonVariables.gCurrentSystemWiFiState) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                            + "gCurrentSystemWiFiState  : " + CommonVariables.gCurrentSystemWiFiState);
                    PTWifiManager ptWifiManager = new PTWifiManager(context.getApplicationContext());
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                            + "ptWifiManager.getSSID()  ：" + ptWifiManager.getSSID());
                    // The SSID is stored without its surrounding quotes, the same form that
                    // networkHandle compares saved names against after filterString.
                    CommonVariables.gSystemCurrentSSID = filterString(ptWifiManager.getSSID());
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo()
                            + "CommonVariables.gSystemCurrentSSID ：" + CommonVariables.gSystemCurrentSSID);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // On Android 6.0 and later the camera permission is checked; the variable
                        // holds the camera result despite its name. Without the permission, the
                        // dialog closes, the flags are set and the permission is requested with
                        // request code 0, without starting the scanner. With it, the scanner
                        // Activity starts with request code 2, the same value stored in
                        // gQRScanRequestCode.
                        int permissionReadExternalStorage = ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
                        System.out.println(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "permissionReadExternalStorage：" + permissionReadExternalStorage);
                        if (permissionReadExternalStorage != PackageManager.PERMISSION_GRANTED) {
                            CommonVariables.gQRScanRequestCode = 2;
                            dialog.dismiss();
                            CommonVariables.gIsMoreSetting = false;
                            CommonVariables.gIsMoreSettingToRequestPermission = true;
                            ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CAMERA},
                                    0);
                            CommonVariables.gIsSettingWifiClick = false;
                        } else {
                            CommonVariables.gSettingWifiDialogShowing = false;
                            dialog.dismiss();
                            CommonVariables.gIsMoreSetting = false;
                            CommonVariables.gQRScanRequestCode = 2;
                            mActivity.startActivityForResult(new Intent(context, ActivityScanner.class), 2);
                            CommonVariables.gIsSettingWifiClick = false;
                        }
                    } else {
                        // Below Android 6.0 there is no runtime permission check, so the scanner
                        // starts directly with request code 2.
                        CommonVariables.gSettingWifiDialogShowing = false;
                        dialog.dismiss();
                        CommonVariables.gIsMoreSetting = false;
                        CommonVariables.gQRScanRequestCode = 2;
                        mActivity.startActivityForResult(new Intent(context, ActivityScanner.class), 2);
                        CommonVariables.gIsSettingWifiClick = false;
                    }
                } else {
                    // When Wi-Fi is off, the prompt from showSystemWifiSettingDia(Context) opens
                    // on top and this dialog stays open.
                    showSystemWifiSettingDia(context);
                }
            }
        });

        //设置提示框文本并在文本中插入图片
        addOneImgToTextView(titleTip1, R.mipmap.change_pass_wifi, context.getString(R.string.qrscan_tip1_title1_start), context.getString(R.string.qrscan_tip1_title1_end), context);
        //提示框文本中"搜索打印机"的监听
        goIxteMex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Forwards the tap to the Activity's printer_view_layout view, as if the user had
                // tapped it. The null check covers Activities whose layout has no such view.
                if (mActivity.findViewById(R.id.printer_view_layout) != null) {
                    mActivity.findViewById(R.id.printer_view_layout).performClick();
                }
            }
        });

        // The dialog is shown only when gAPPCurrentRunningUI is the "MainActivity" string.
        // Otherwise it is built, wired and returned without being shown, and
        // gSettingWifiDialogShowing is not set here.
        if (CommonVariables.gAPPCurrentRunningUI == "MainActivity") {
            //只有当前页面为主界面再显示该提示弹窗
            dialog.show();
            CommonVariables.gSettingWifiDialogShowing = true;
            //如果有虚拟按钮再调整窗口大小
            if (checkDeviceHasNavigationBar(context)) {
                // When a navigation bar is present, the content is measured with UNSPECIFIED specs
                // to get its natural height. The window height is then set to that height plus the
                // bar height, for example 900 + 126 = 1026 px; the measured width is only logged.
                Window window = dialog.getWindow();
                View decorView = dialog.getWindow().getDecorView();
                decorView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                int width = decorView.getMeasuredWidth();
                Log.i("PrinterSettingDialog", "height:" + decorView.getMeasuredHeight() + " width: " + width);
                WindowManager.LayoutParams lp1 = window.getAttributes();
                lp1.height = decorView.getMeasuredHeight() + getNavigationBarHeight(context);
                window.setAttributes(lp1);
                Log.i("PrinterSettingDialog", "height:" + lp1.height + " width: " + width);
            }
        }
        return dialog;
    }
    //-------------------------------------------

    /*
 * 函数名   :    addOneImgToTextView
 * 功能描述 :    在TextView的两段文本之间插入一个图片
 * 输入参数 :    textView->要添加图片的TextView, imgId->图片资源, string1/string2->图片前后的文本
 * 输出参数 :    void
 * 返回值   :    void
 */
    //-----------------------------------------------
    public static void addOneImgToTextView(TextView textView, int imgId, String string1, String string2, Context context) {
        // The four-character placeholder "icon" is covered by an ImageSpan over [0, 4), so the
        // TextView draws the bitmap in its place, giving string1, image, string2.
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span. The bitmap
        // is decoded from the resource without any sampling.
        Bitmap bitmap1 = BitmapFactory.decodeResource(context.getResources(), imgId);
        ImageSpan imageSpan1 = new ImageSpan(context, bitmap1);
        SpannableString spannableString1 = new SpannableString("icon");
        spannableString1.setSpan(imageSpan1, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(string1);
        textView.append(spannableString1);
        textView.append(string2);

    }
    //-----------------------------------------------

    /*
 * 函数名   :    addTwoImgToTextView
 * 功能描述 :    在TextView的三段文本之间插入两个图片
 * 输入参数 :    textView->要添加图片的TextView, imgId/imgId2->图片资源, string1/string2/string3->文本
 * 输出参数 :    void
 * 返回值   :    void
 */
    //-----------------------------------------------
    public static void addTwoImgToTextView(TextView textView, int imgId, int imgId2, String string1, String string2, String string3, Context context) {

        // Same technique as addOneImgToTextView with two spans, each on its own "icon"
        // placeholder, producing string1, first image, string2, second image, string3.
        Bitmap bitmap1 = BitmapFactory.decodeResource(context.getResources(), imgId);
        ImageSpan imageSpan1 = new ImageSpan(context, bitmap1);
        SpannableString spannableString1 = new SpannableString("icon");
        spannableString1.setSpan(imageSpan1, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        Bitmap bitmap2 = BitmapFactory.decodeResource(context.getResources(), imgId2);
        ImageSpan imageSpan2 = new ImageSpan(context, bitmap2);
        SpannableString spannableString2 = new SpannableString("icon");
        spannableString2.setSpan(imageSpan2, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        textView.setText(string1);
        textView.append(spannableString1);
        textView.append(string2);
        textView.append(spannableString2);
        textView.append(string3);

    }
    //-----------------------------------------------

    /*
     * 函数名   :    getVirtualBarHeigh
     * 功能描述 :    获取虚拟按键的高度
     * 输入参数 :    context
     * 输出参数 :    void
     * 返回值   :    虚拟按键高度(px)
     */
    //-----------------------------------------------
    public static int getVirtualBarHeigh(Context context) {
        // Works out the bar height as the full physical display height minus the height available
        // to the app. getRealMetrics, called through reflection, fills dm with the real size
        // including system bars, while getHeight excludes them, for example 2340 - 2214 = 126 px.
        // Any reflection failure leaves the result at 0.
        int vh = 0;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        Class c;
        try {
            c = Class.forName("android.view.Display");
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, dm);
            vh = dm.heightPixels - windowManager.getDefaultDisplay().getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return vh;
    }
    //-----------------------------------------------

    /*
     * 函数名   :    getNavigationBarHeight
     * 功能描述 :    获取导航栏的高度
     * 输入参数 :    context
     * 输出参数 :    void
     * 返回值   :    导航栏高度(px), 无导航栏时为0
     */
    //-----------------------------------------------
    public static int getNavigationBarHeight(Context context) {
        // Reads the platform dimension navigation_bar_height only when checkDeviceHasNavigationBar
        // reports a bar; a missing resource id (0) or no bar gives 0.
        int result = 0;
        if (checkDeviceHasNavigationBar(context)) {
            Resources resources = context.getResources();
            int resourceId = resources.getIdentifier("navigation_bar_height",
                    "dimen", "android");
            if (resourceId > 0) {
                result = resources.getDimensionPixelSize(resourceId);
            }
        }
        return result;
    }
    //-----------------------------------------------

    /*
     * 函数名   :    checkDeviceHasNavigationBar
     * 功能描述 :    判断设备是否有虚拟按键(导航栏)
     * 输入参数 :    activity->上下文
     * 输出参数 :    void
     * 返回值   :    true->有导航栏, false->无导航栏
     */
    //-----------------------------------------------
    public static boolean checkDeviceHasNavigationBar(Context activity) {
        // Starts from the platform boolean config_showNavigationBar, then lets the system property
        // qemu.hw.mainkeys override it. A value of "1" means no bar, "0" means a bar, and any
        // other value keeps the resource answer. SystemProperties is reached by reflection; if
        // that fails, the exception is dropped and the resource value stands.
        boolean hasNavigationBar = false;
        Resources rs = activity.getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {

        }
        return hasNavigationBar;
    }
    //-----------------------------------------------

    /*
 * 函数名   :    toPDF
 * 功能描述 :    根据网址，将多张图片合并为一个PDF文件存储在fileName地址
 * 输入参数 :    pdfName->图片地址数组, fileName->pdf文件存储地址
 * 输出参数 :    void
 * 返回值   :    void
 */
    //-----------------------------------------------
    public static void toPDF(String[] pdfName, String fileName) throws Exception {
        // Builds an A4 PDF with zero margins and one image per page, in array order. Each entry is
        // opened with new URL, so it must be a URL string such as a file: or http: address; a
        // plain path throws MalformedURLException. scaleToFit resizes each image to fit within
        // A4's 595 x 842 points while keeping its aspect ratio.
        Document document = new Document(PageSize.A4, 0, 0, 0, 0);
        try {
            PdfWriter.getInstance(document, new FileOutputStream(fileName));
            document.open();
            for (int i = 0; i < pdfName.length; i++) {
                Image image = Image.getInstance(new URL(pdfName[i]));
                image.scaleToFit(new Rectangle(PageSize.A4).getWidth(), new Rectangle(PageSize.A4).getHeight());
                document.add(image);
                document.newPage();
            }
        } catch (Exception e) {
            throw e;
        } finally {
            // close runs on both success and failure, and any exception is rethrown after it. The
            // output file created by FileOutputStream may remain with partial content.
            document.close();
        }
    }
    //-----------------------------------------------

    /*
    函数名   :   queryWifiStateThread
    功能描述 :   查询一次当前手机系统的Wifi状态, 并记录到CommonVariables.gCurrentSystemWiFiState
    输入参数 :   context
    输出参数 :   无
    返回值   :   无
  */
    public static void queryWifiStateThread(final Context context) {
        try {

            // No thread is started; the state is read once on the calling thread. Disabling and
            // disabled set gCurrentSystemWiFiState to false, enabling and enabled set it to true,
            // and any other state leaves the previous value. break and return end the method the
            // same way here, because nothing follows the switch.
            final PTWifiManager mPTWifiManager = new PTWifiManager(context.getApplicationContext());

            try {
                PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "查询Wifi状态次数:" +
                        1 + ", 休眠1秒后开始查询");
                /* 获取WIFI状态 */
                switch (mPTWifiManager.getWifiState()) {
                    case WifiManager.WIFI_STATE_DISABLING:
                        PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==" +
                                WifiManager.WIFI_STATE_DISABLING + "，Wifi正在关闭");
                        CommonVariables.gCurrentSystemWiFiState = false;
                        break;

                    case WifiManager.WIFI_STATE_DISABLED:
                        PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==" +
                                WifiManager.WIFI_STATE_DISABLED + "，Wifi已经关闭");
                        CommonVariables.gCurrentSystemWiFiState = false;
                        return;

                    case WifiManager.WIFI_STATE_ENABLING:
                        PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==" +
                                WifiManager.WIFI_STATE_ENABLING + "，Wifi正在开启");
                        CommonVariables.gCurrentSystemWiFiState = true;
                        break;

                    case WifiManager.WIFI_STATE_ENABLED:
                        PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "mWifiManager.getWifiState()==" +
                                WifiManager.WIFI_STATE_ENABLED + "，Wifi已经开启");
                        CommonVariables.gCurrentSystemWiFiState = true;
                        return;

                    default:
                }
            } catch (Exception e) {
                PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
                e.printStackTrace();
            }


        } catch (Exception e) {
            PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
            e.printStackTrace();
        }

    }

    //-----------------------------------------------

    /*
    函数名   :   showSystemWifiSettingDia
    功能描述 :   弹出提示框，提示跳转到系统WiFi设置
    输入参数 :   context, msg_Title->标题, msg_Content->内容, msg_IconID->未使用
    输出参数 :   void
    返回值   :   void
    */
    //-----------------------------------------------
    public static void showSystemWifiSettingDia(final Context context, String msg_Title, String msg_Content, int msg_IconID) {
        // msg_IconID is not read. The context must be an Activity, because the dialog needs its
        // window and startActivity is called on it without FLAG_ACTIVITY_NEW_TASK. The positive
        // button opens the system Wi-Fi settings and sets gIsAPPCallSystemActivity; the negative
        // button only closes the dialog.
        new AlertDialog.Builder(context)
                .setCancelable(true)
                .setTitle(msg_Title)
                .setMessage(msg_Content)
                .setNegativeButton(R.string.cancelScan_Title_Btn, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(R.string.msg_goto_wifi_setting, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent i = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
                        context.startActivity(i);
                        //标记APP主动调用系统界面标志位置位
                        CommonVariables.gIsAPPCallSystemActivity = true;
                    }
                })
                .create().show();
    }
    //-----------------------------------------------

    /*
    函数名   :   filterString
    功能描述 :   根据SSID开头的引号判断是否需要进行过滤, 是的话, 去掉首尾字符并返回
    输入参数 :   string->SSID
    输出参数 :
    返回值   :   过滤后的SSID
    */
    //-----------------------------------------------
    public static String filterString(String string) {
        // Only the first character is checked. When it is a double quote, both the first and the
        // last characters are removed, whatever the last one is, so a quoted "Home" becomes Home
        // and an unquoted Home stays as it is. A lone quote character makes substring(1, 0) throw,
        // and null throws NullPointerException.
        boolean isNetNameContainQuato = string.indexOf('"') == 0;
        if (isNetNameContainQuato) {
            return string.substring(1, string.length() - 1);
        }
        return string;
    }
    //-----------------------------------------------

    /*
函数名   :   checkIsCurrentWifiHasPassword
功能描述 :   判断当前连接的WiFi是否设置了密码
输入参数 :   currentSSID->当前SSID, context
输出参数 :
返回值   :   false->无密码, true->有密码或无法判断
 */
    //-----------------------------------------------
    public static boolean checkIsCurrentWifiHasPassword(String currentSSID, Context context) {
        // result starts as true, so every path that cannot find the network reports a password.
        // These paths include an SSID of 2 characters or fewer, which skips the search entirely, a
        // null or empty configuration list, and an exception.
        boolean result = true;
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            wifiManager.getConnectionInfo();
            List<WifiConfiguration> wifiConfigurationList = wifiManager.getConfiguredNetworks();
            if (currentSSID != null && currentSSID.length() >2) {
                if (currentSSID.startsWith("\"") && currentSSID.endsWith("\"")) {
                    currentSSID = currentSSID.substring(1, currentSSID.length() - 1);
                }

                if (wifiConfigurationList != null && wifiConfigurationList.size() > 0) {
                    for (WifiConfiguration wifiConfiguration : wifiConfigurationList) {
                        // Only a configuration whose status is CURRENT is considered, and its SSID
                        // must match case-insensitively once both sides have lost their
                        // surrounding quotes. A match returns false when the allowed key
                        // management includes NONE, and true otherwise.
                        if (wifiConfiguration != null && wifiConfiguration.status == WifiConfiguration.Status.CURRENT) {
                            String currentNetWorkSSID = null;
                            if (!TextUtils.isEmpty(wifiConfiguration.SSID)) {
                                currentNetWorkSSID = wifiConfiguration.SSID;
                                if (wifiConfiguration.SSID.startsWith("\"") && wifiConfiguration.SSID.endsWith("\"")) {
                                    currentNetWorkSSID = wifiConfiguration.SSID.substring(1, wifiConfiguration.SSID.length() - 1);
                                }
                            }

                            if (TextUtils.isEmpty(currentSSID) || currentSSID.equalsIgnoreCase(currentNetWorkSSID)) {
                                return !wifiConfiguration.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.NONE);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    //-----------------------------------------------

    /*
函数名   :   getPingYin
功能描述 :   返回传入字符串转换后的拼音
输入参数 :   inputString
输出参数 :
返回值   :   转换后的字符串
 */
    //-----------------------------------------------
    public static String getPingYin(String inputString) {
        // pinyin4j is set to lowercase syllables without tone marks, writing ü as v. Characters
        // from U+4E00 to U+9FA5 become the first reading pinyin4j lists for them; other characters
        // are appended. For example, "北京 Road" gives "beijing road". An exception, or a character
        // with no reading, stops the loop and returns what has been built so far.
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);

        char[] input = inputString.trim().toCharArray();
        String output = "";

        try {
            for (char curchar : input) {
                if (java.lang.Character.toString(curchar).matches("[\\u4E00-\\u9FA5]+")) {
                    String[] temp = PinyinHelper.toHanyuPinyinStringArray(curchar, format);
                    output += temp[0];
                } else if (curchar > 'A' && curchar < 'Z') {
                    output += java.lang.Character.toString(curchar);
                    output = output.toLowerCase();
                } else {
                    output += java.lang.Character.toString(curchar);
                }
            }
        } catch (Exception e) {
            Log.e("Exception", e.toString());
        }
        return output;
    }
    //-----------------------------------------------

    /*
    函数名   :   decodeQRcode
    功能描述 :   根据二维码type字段, 解析二维码内容或弹出错误提示框
    输入参数 :   context, content->二维码内容, qRCodeType->二维码类型
    输出参数 :
    返回值   :   void
    */
    //-----------------------------------------------
    public static void decodeQRcode(Context context, String content, String qRCodeType) {
        String QRCode = content;
        String queryString = null;
        String QRCodeResult1[] = null;
        String QRCodeResult2[] = null;
        String keyValue1[] = null;
        String keyValue2[] = null;
        // qRCodeType chooses the action: "-1", "1" and "2" show a non-cancelable error dialog with
        // a single cancel button, while "3" and "4" parse the content into CommonVariables fields.
        // Any other value does nothing, and a null type throws NullPointerException from the
        // string switch.
        switch (qRCodeType) {
            case "-1":
            case "1":
            case "2":
                View faultView = LayoutInflater.from(context).inflate(R.layout.qrscan_fault_tip_dialog, null);
                TextView faultTitle = (TextView) faultView.findViewById(R.id.qrcode_fault_title);
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setView(faultView).setCancelable(false);
                builder.setNegativeButton(R.string.cancel_btn, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                AlertDialog mAlertDialog = builder.create();
                mAlertDialog.show();
                break;
            case "3":
                // The query is the text after the first '?'; without one, indexOf gives -1 and the
                // whole content is parsed. When the split yields a single piece, the stored SSID
                // and password are cleared first. Otherwise, fields whose keys are absent keep
                // their earlier values.
                queryString = QRCode.substring(QRCode.indexOf("?") + 1);
                Log.i("QRCodeResult    ", queryString);
                QRCodeResult2 = queryString.split("&");
                if (QRCodeResult2.length == 1) {
                    CommonVariables.qRCodeWifiSSID = "";
                    CommonVariables.qRCodeWifiPassword = "";
                }
                for (int j = 0; j < QRCodeResult2.length; j++) {
                    Log.i("QRCodeResult    ", "keyValue1[" + j + "] :" + QRCodeResult2[j]);
                }
                for (int i = 0; i < QRCodeResult2.length; i++) {
                    // split with a limit of 2 keeps any later '=' in the value, so "PW=abc=" gives
                    // key PW and value "abc=". "PW=" gives an empty second element rather than a
                    // one-element array. Keys are matched exactly and case-sensitively, unknown
                    // keys are ignored, and a repeated key overwrites the earlier value.
                    keyValue1 = QRCodeResult2[i].split("=", 2);
                    for (int k = 0; k < keyValue1.length; k++) {
                        Log.i("QRCodeResult    ", "KV[" + k + "] :" + keyValue1[k]);
                    }
                    // PD, FW and SN values are stored raw. A PD, FW or SN pair with no '=' has no
                    // second element, so the index throws out of this method. For SSID the same
                    // throw lands in the local catch and the SSID keeps its value.
                    if (keyValue1[0].equals("PD")) {
                        CommonVariables.qRCodeModel = keyValue1[1];
                    } else if (keyValue1[0].equals("FW")) {
                        CommonVariables.qRCodeFW = keyValue1[1];
                    } else if (keyValue1[0].equals("SN")) {
                        CommonVariables.qRCodeSN = keyValue1[1];
                    } else if (keyValue1[0].equals("SSID")) {
                        try {
                            CommonVariables.qRCodeWifiSSID = URLDecoder.decode(keyValue1[1], "utf-8");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (keyValue1[0].equals("PW")) {
                        if (keyValue1.length == 1) {
                            CommonVariables.qRCodeWifiPassword = "";
                        } else {
                            // The SSID is URL-decoded as UTF-8. The password is Base64-decoded
                            // into a String using the platform default charset, and "PW" with no
                            // '=' sets an empty password. Base64.decode throws
                            // IllegalArgumentException on malformed input, and nothing here
                            // catches it.
                            CommonVariables.qRCodeWifiPassword = new String(Base64.decode(keyValue1[1], Base64.DEFAULT));
                        }
                    }
                }
                break;
            case "4":
                // Type "4" repeats the type "3" parsing step for step, using its own arrays.
                queryString = QRCode.substring(QRCode.indexOf("?") + 1);
                Log.i("QRCodeResult    ", queryString);
                QRCodeResult1 = queryString.split("&");
                if (QRCodeResult1.length == 1) {
                    CommonVariables.qRCodeWifiSSID = "";
                    CommonVariables.qRCodeWifiPassword = "";
                }
                for (int j = 0; j < QRCodeResult1.length; j++) {
                    Log.i("QRCodeResult    ", "keyValue2[" + j + "] :" + QRCodeResult1[j]);
                }
                for (int i = 0; i < QRCodeResult1.length; i++) {
                    keyValue2 = QRCodeResult1[i].split("=", 2);
                    for (int k = 0; k < keyValue2.length; k++) {
                        Log.i("QRCodeResult    ", "KV[" + k + "] :" + keyValue2[k]);
                    }
                    if (keyValue2[0].equals("PD")) {
                        CommonVariables.qRCodeModel = keyValue2[1];
                    } else if (keyValue2[0].equals("FW")) {
                        CommonVariables.qRCodeFW = keyValue2[1];
                    } else if (keyValue2[0].equals("SN")) {
                        CommonVariables.qRCodeSN = keyValue2[1];
                    } else if (keyValue2[0].equals("SSID")) {
                        try {
                            CommonVariables.qRCodeWifiSSID = URLDecoder.decode(keyValue2[1], "utf-8");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (keyValue2[0].equals("PW")) {
                        if (keyValue2.length == 1) {
                            CommonVariables.qRCodeWifiPassword = "";
                        } else {
                            CommonVariables.qRCodeWifiPassword = new String(Base64.decode(keyValue2[1], Base64.DEFAULT));
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    //-----------------------------------------------

    /*
      函数名   :   savePrinterConnectInfo
      功能描述 :    保存打印机连接信息
      输入参数 :    context, printerConnectSSID, printerConnectPass
      输出参数 :    void
      返回值   :    void
      */
    //-----------------------------------------------
    public static void savePrinterConnectInfo(Context context, String printerConnectSSID, String printerConnectPass) {
        // Writes to the private preferences file PrinterConnectInfo under the keys PrinterSSid and
        // PrinterPass, the same names networkHandle reads back with empty-string defaults. commit
        // writes synchronously on the calling thread, and its boolean result is not checked.
        SharedPreferences.Editor writeKeyPosShared =
                context.getSharedPreferences("PrinterConnectInfo", Context.MODE_PRIVATE).edit();
        writeKeyPosShared.putString("PrinterSSid", printerConnectSSID);
        writeKeyPosShared.putString("PrinterPass", printerConnectPass);
        writeKeyPosShared.commit();
    }
    //-----------------------------------------------

    /*
 * 函数名   :    exchangeWifiBeforeStartApp
 * 功能描述 :    需要时断开当前已连接的打印机热点
 * 输入参数 :    void
 * 输出参数 :    void
 * 返回值   :    void
 */
    //-----------------------------------------------
    public static void exchangeWifiBeforeStartApp() {
        PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "(正常)进入......#");
        PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "功能说明：断开系统当前已连接的打印机热点，尝试 连接到 之前的WiFi#");

        // Acts only when gIsNeedDisconnectAP is set: it removes the stored configuration of the
        // network now connected, then disconnects. When nothing is connected, the network id is -1
        // and removeNetwork finds nothing to remove.
        if (CommonVariables.gIsNeedDisconnectAP){
            PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "需要断开WiFi（打印机热点）#");
            CommonVariables.gWifiManager.removeNetwork(CommonVariables.gWifiManager.getConnectionInfo().getNetworkId());//删除连接过的打印机热点网络配置
            CommonVariables.gWifiManager.disconnect();
        }else{
            PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "不需要断开WiFi（打印机热点）#");
        }

        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(正常)退出......#");
    }

    //-----------------------------------------------

    /*
* 函数名   :    connectToPrinter
* 功能描述 :    连接指定WiFi
* 输入参数 :    context, printerKey->SSID, passWord->密码
* 输出参数 :    void
* 返回值   :    void
*/
    //-----------------------------------------------
    public static void connectToPrinter(Context context, String printerKey, String passWord) {
        // The cipher type is always WPA, whatever security the target uses; the network id comes
        // from PTWifiManager.getNetworkId for the given context.
        PTWifiManager mPTWifiManager = new PTWifiManager(context);
        new WifiAutoConnectManager(CommonVariables.gWifiManager)
                .connect(printerKey, passWord,
                WifiAutoConnectManager.WifiCipherType.WIFICIPHER_WPA,mPTWifiManager.getNetworkId());
    }
    //-----------------------------------------------

    /*
  * 函数名   :    exchangeToPrinter
  * 功能描述 :    切换到指定的Wifi,并保存好打印切换信息
  * 输入参数 :    mIMainView, context, ssid, pass
  * 输出参数 :    void
  * 返回值   :    void
  */
    //-----------------------------------------------
    public static void exchangeToPrinter(IMainActivity mIMainView, final Context context, final String ssid, final String pass) {
        PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "(正常)进入......#");
        PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "功能说明: 根据指定SSID和PassWord, 建立WiFi连接#");

        // qRCodeWifiSSIDSuccess is reset to 0 before connecting, so the polling thread below waits
        // for this attempt's 1 (success) or 2 (failure) rather than acting on a value left from an
        // earlier attempt.
        CommonVariables.qRCodeWifiSSIDSuccess = 0;
        CommonVariables.gCurrentSSID = ssid;
        final ConfigFileReadWrite mDeviceInfo = new ConfigFileReadWrite();
        final IxteMexDevicesPresenter mIxteMexDevicesPresenter = new IxteMexDevicesPresenter(context.getApplicationContext(),mIMainView);
        PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "根据指定SSID:" + ssid + ", 及PassWord, 建立WiFi连接#");
        // The presenter is built on the application context. It starts the connection here, and
        // the polling thread later uses it to report the printer status.
        mIxteMexDevicesPresenter.wifiConnect(ssid, pass);
        //显示连接打印机热点的 提示框
        PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "显示建立WiFi连接 提示框#");
        // The connecting dialog is kept in CommonVariables.connectingDialog so the thread can
        // dismiss it. showConnectAPDialog returns null on failure, which is why the thread checks
        // for null before dismissing.
        CommonVariables.connectingDialog = showConnectAPDialog(context,ssid);
        // The thread checks once a second until the result becomes 1 or 2, or RunConnectAPThread
        // turns false, which the dialog's cancel action does; there is no time limit. The thread
        // sets RunConnectAPThread to true when it starts.
        new Thread() {
            public void run() {
                super.run();
                CommonVariables.RunConnectAPThread = true;
                try {
                    while (CommonVariables.RunConnectAPThread) {
                        PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "WiFi正在连接," +
                                " SSID:" + ssid + ", 休眠1秒后检测WiFi连接状态(成功/失败)#");

                        sleep(1 * 1000);
                        if (CommonVariables.qRCodeWifiSSIDSuccess == 1) {

                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "WiFi连接成功#");
                            /*记录当前连接是否成功的状态信息 */
                            if(CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals(SupplicantState.COMPLETED.toString().toLowerCase())){
                                CommonVariables.gAPPCurrentUsePrinterConnectStatus = true;
                            }else {
                                CommonVariables.gAPPCurrentUsePrinterConnectStatus = false;
                            }
                            CommonVariables.gAPPCurrentUsePrinterConnectMode = 1;//wifi连接成功,连接模式置位

                            // The SSID, mode and printer IP are stored first, so
                            // getWifiPrinterConnectStatus receives the IP just recorded, and
                            // writeInfoConfigFile runs only after all of these fields are set.
                            CommonVariables.gAPPCurrentPrinterUseWiFiSSID = ssid;
                            /*保存当前使用的打印机IP*/
                            CommonVariables.gAPPCurrentUsePrinterIPOrMAC = CommonVariables.softAPPrinterDeviceIP;
                            /*记录当前连接的WiFi*/
                            CommonVariables.gAPPCurrentSSID = ssid;
                            //更新当前界面的打印机连接状态
                            mIxteMexDevicesPresenter.getWifiPrinterConnectStatus(CommonVariables.gAPPCurrentUsePrinterIPOrMAC);
                            //保存连接成功的打印机信息
                            mDeviceInfo.writeInfoConfigFile(context);
                            if (null != CommonVariables.connectingDialog) {
                                CommonVariables.connectingDialog.dismiss();
                            }
                            break;
                        } else if (CommonVariables.qRCodeWifiSSIDSuccess == 2) {
                            // On failure only the dialog is closed; none of the connection fields
                            // above are changed.
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "WiFi连接失败#");

                            if (null != CommonVariables.connectingDialog) {
                                CommonVariables.connectingDialog.dismiss();
                            }
                            break;
                        }
                        // Logs and leaves when cancel was pressed during this pass; the while
                        // condition would also end the loop at its next test.
                        if (!CommonVariables.RunConnectAPThread) {
                            PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "退出检测WiFi连接状态 线程#");
                            break;
                        }

                    }
                } catch (Exception ex) {
                    PrintLogCat.printLogCat(CommonFunction.getClassNameAndMethodNameAndLineNumberInfo() + "(异常)退出......#");

                    ex.printStackTrace();
                }

            }
        }.start();
    }

    //-----------------------------------------------

    /*
    * 函数名   :    showTimeCounterDia
    * 功能描述 :    显示带10秒倒计时的提示框, 倒计时结束自动关闭
    * 输入参数 :    builder, textView->显示剩余时间, view->提示框布局
    * 输出参数 :    void
    * 返回值   :    void
    */
    //-----------------------------------------------
    public static void showTimeCounterDia(AlertDialog.Builder builder, final TextView
            textView, final View view) {

        // Shows a non-cancelable dialog that closes itself after 10 seconds, or earlier when the
        // printer_to_wifi_success_dia_sure button inside view is pressed. The view must contain
        // that id, or findViewById returns null and setting the listener throws.
        final Dialog ndialog = builder.setCancelable(false).setView(view).create();

        final CountDownTimer cdt = new CountDownTimer(10000, 100) { //倒计时

            public void onTick(long millisUntilFinished) {

                // Shows whole seconds remaining, truncated, with a tick every 100 ms: 9,950 ms
                // shows 9s and 950 ms shows 0s.
                textView.setText(millisUntilFinished / 1000 + "s");//实现显示剩余时间

            }

            public void onFinish() {
                ndialog.dismiss();//当计时结束时，关闭dialog

            }

        };
        // Pressing the button cancels the timer, so onFinish does not dismiss the dialog a second
        // time later.
        view.findViewById(R.id.printer_to_wifi_success_dia_sure).setOnClickListener(new
                                                                                             View.OnClickListener() {
                                                                                                 @Override
                                                                                                 public void onClick(View v) {
                                                                                                     ndialog.dismiss();
                                                                                                     cdt.cancel();//用户自己点了确定之后也停止计时
                                                                                                 }
                                                                                             });
        ndialog.show();
        // The timer starts after show, so the first countdown text lands on a dialog that is
        // already visible.
        cdt.start();
    }
    //-----------------------------------------------

    /*
     * 函数名   :    showExchangeToAPDialog
     * 功能描述 :    连接打印机热点之前显示的弹窗
     * 输入参数 :    context, ssid, pass, selectCase->提示文本类型(1或2)
     * 输出参数 :    void
     * 返回值   :    void
     */
    //-----------------------------------------------
    public static void showExchangeToAPDialog(final Context context, final String ssid, final String pass, final int selectCase) {
        try {
            // context must be an Activity that implements IMainActivity; otherwise the cast
            // throws, the catch swallows it, and no dialog appears. gIsShowExchangeToAPDialog
            // stops a second copy from opening while one is up, and both buttons clear it.
            final IMainActivity mIMainView = (IMainActivity) (Activity) context;
            if (!CommonVariables.gIsShowExchangeToAPDialog) {
                final View view = LayoutInflater.from(context).inflate(R.layout.dialog_for_exchange_ap, null);
                TextView tipTextView = (TextView) view.findViewById(R.id.exchange_tip);
                Button cancelBtn = (Button) view.findViewById(R.id.cancel_con);
                Button sureBtn = (Button) view.findViewById(R.id.sure_con);
                // Case 1 names only the saved SSID. Case 2 names both the currently connected
                // network, from gSystemCurrentSSID, and the saved SSID. Any other value keeps the
                // layout's own text.
                switch (selectCase) {
                    case 1:
                        tipTextView.setText(context.getString
                                (R.string.exchange_ap_tip_case1_1) + ssid +
                                context.getString(R.string.exchange_ap_tip_case1_2));

                        break;
                    case 2:
                        tipTextView.setText(context.getString
                                (R.string.exchange_ap_tip_case2_1) + CommonVariables.gSystemCurrentSSID +
                                context.getString(R.string.exchange_ap_tip_case2_2) + ssid +
                                context.getString(R.string.exchange_ap_tip_case2_3));
                        break;
                    default:
                }

                // The dialog is non-cancelable, so only its two buttons close it.
                final Dialog mDialog = new AlertDialog.Builder(context).setCancelable(false).setView(view).create();
                cancelBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "用户选择'否', 不切换到上次连接的(" + ssid + ")网络#");
                        mDialog.dismiss();
                        CommonVariables.gIsShowExchangeToAPDialog = false;
                    }
                });
                // Agreeing closes this dialog, clears the flag and passes the saved SSID and
                // password to exchangeToPrinter, which starts the connection and shows its own
                // progress dialog.
                sureBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "用户选择'是', 切换到上次连接的(" + ssid + ")网络#");
                        mDialog.dismiss();
                        CommonVariables.gIsShowExchangeToAPDialog = false;
                        //执行切换到打印机热点方法
                        exchangeToPrinter(mIMainView, context, ssid, pass);
                    }
                });

                if ((null != mDialog) && (!mDialog.isShowing())) {
                    mDialog.show();
                }
                // The flag is set after show. If show throws, control jumps to the catch, so the
                // flag stays false when no dialog appeared.
                CommonVariables.gIsShowExchangeToAPDialog = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //-----------------------------------------------

    /*
 * 函数名   :    judgeDirCreateOrNot
 * 功能描述 :    判断目录是否存在, 不存在则创建
 * 输入参数 :    dirFile->目录
 * 输出参数 :    void
 * 返回值   :    void
 */
    //-----------------------------------------------
    public static void judgeDirCreateOrNot(File dirFile) {
        try {
            // Creates only the last path element with mkdir, so a missing parent makes mkdir
            // return false without any error. An existing plain file at the path counts as
            // existing and is left alone.
            if (!dirFile.exists() && !dirFile.isDirectory()) {
                PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "目录不存在");
                dirFile.mkdir();
            } else {
                PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "目录存在");
            }
        } catch (Exception e) {
            PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "catch(End)");
            e.printStackTrace();
        }
    }
    //-----------------------------------------------

    /*
    * 函数名   :    settingDocRandering
    * 功能描述 :    设置Office文档的渲染参数并启动渲染任务
    * 输入参数 :    void
    * 输出参数 :    void
    * 返回值   :    void
    */
    //-----------------------------------------------
    public static void settingDocRandering() {
        // Only names ending in .doc, .docx, .xls, .xlsx, .ppt or .pptx, compared in lower case,
        // start rendering; any other gDocumentName does nothing. gDocumentName must be non-null,
        // or the first toLowerCase throws out of the method.
        if (CommonVariables.gDocumentName.toLowerCase().endsWith(".doc")
                || (CommonVariables.gDocumentName.toLowerCase().endsWith(".docx"))
                || (CommonVariables.gDocumentName.toLowerCase().endsWith(".xls"))
                || (CommonVariables.gDocumentName.toLowerCase().endsWith(".xlsx"))
                || (CommonVariables.gDocumentName.toLowerCase().endsWith(".ppt"))
                || (CommonVariables.gDocumentName.toLowerCase().endsWith(".pptx"))) {
            // RunningCount_ActivityTxtDisplay goes up once for each accepted document.
            CommonVariables.RunningCount_ActivityTxtDisplay++;

            PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "选择'Office文档' Begin...");
            PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "RunningCount_ActivityTxtDisplay:" +
                    CommonVariables.RunningCount_ActivityTxtDisplay);

            // Input is gDocumentPath. Output goes to an Office600 folder under gSystemPath at
            // resolution 600, and resources come from the "do" folder under
            // MainActivity.mResourcesDir.
            final IPSSettings mDocSettings = new IPSSettings();
            mDocSettings.inputFilePath = CommonVariables.gDocumentPath;
            mDocSettings.colorMode = 0;
            mDocSettings.resolution = 600;
            mDocSettings.doScanMode = 1;
            mDocSettings.outputFileDirectory = CommonVariables.gSystemPath + "/AURORA/Office600/";
            mDocSettings.outputFileFormat = 0;
            mDocSettings.resourcesDirectory = MainActivity.mResourcesDir + File.separator + "do";
            mDocSettings.isFilePerPage = true;
            mDocSettings.useDraftMode = false;
            String format = null;


            PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "inputFilePath:" + mDocSettings.inputFilePath);
            PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "outputFileDirectory:" + mDocSettings.outputFileDirectory);
            PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "resourcesDirectory:" + mDocSettings.resourcesDirectory);

            // Spreadsheets also get selectAllSheets and the format tag "XLS". For word-processing
            // and presentation files, format stays null when passed to DirectOfficeTask.
            if ((CommonVariables.gDocumentName.toLowerCase().endsWith(".xls"))
                    || (CommonVariables.gDocumentName.toLowerCase().endsWith(".xlsx"))) {
                mDocSettings.selectAllSheets = true;
                format = "XLS";
            }

            try {
                CommonVariables.isCloseActivitySetPrint = false;
                CommonVariables.gDialogShowState = true;
                // The flags are set before the one-second sleep, and the sleep blocks the calling
                // thread before the task is created and executed. An interruption lands in the
                // catch, and the task is not started.
                Thread.sleep(1000);
                CommonVariables.ipsProgressTask = (DirectOfficeTask) new DirectOfficeTask(mDocSettings, format)
                        .execute();
            } catch (Exception ex) {
                ex.printStackTrace();
                PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
            }
            PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "选择'Office文档' End...");
        }
    }
    //-----------------------------------------------
    /*
      函数名   :    deleteFile
      功能描述 :    递归删除文件夹文件
      输入参数 :    fileObject->文件或文件夹
      输出参数 :    void-> void
      返回值   :    void
    */

    public static void deleteFile(File fileObject) {
        try {
            // Deletes a file, or a directory with everything under it including the directory
            // itself; deleteCustomAppPath, by contrast, keeps the top directory. A missing path
            // returns at once, and the boolean results of delete are not checked.
            if (!fileObject.exists())//判断文件是否存在
            {
                return;
            }

            try {
                if (fileObject.isFile())//判断是否是文件
                {
                    fileObject.delete();//删除文件
                } else if (fileObject.isDirectory())//否则如果它是一个目录
                {
                    File[] files = fileObject.listFiles();//声明目录下所有的文件 files[];
                    // listFiles returns null when the directory cannot be read; a null or empty
                    // list both lead to one attempt to delete the directory itself.
                    if (files == null || files.length == 0) {
                        //没有文件, 删除空目录后返回
                        fileObject.delete();
                        return;
                    }

                    for (File file : files)//遍历目录下所有的文件
                    {
                        deleteFile(file);//把每个文件用这个方法进行迭代
                    }
                    // The directory is deleted only after the recursion has emptied it, because
                    // File.delete does not remove a directory that still has entries.
                    fileObject.delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
                PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "(catch)]End...");
            }
        } catch (Exception e) {
            e.printStackTrace();
            PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "(catch)]End...");
        }
    }

    //-----------------------------------------------

    /*
      函数名   :    saveBitmapToLocal
      功能描述 :    缓存扫描Bitmap对象到本地存储
      输入参数 :    String fileName, Bitmap bitmap
      输出参数 :    void
      返回值   :    void
      */
    //-----------------------------------------------
    public static void saveBitmapToLocal(String fileName, Bitmap bitmap) {
        try {
            // Files go to a fixed cache folder under gSystemPath, the same one getBitmapFromLocal
            // reads from. mkdirs creates any missing parents, and a file with the same name is
            // overwritten. JPEG at quality 100 is still lossy, so reading the file back does not
            // give identical pixels. A null bitmap throws NullPointerException, which is caught
            // and printed.
            File f = new File(CommonVariables.gSystemPath + "/AURORA/Scan/cache", fileName);
            File dir = f.getParentFile();
            if (!dir.exists()) {
                dir.mkdirs();
            }

            FileOutputStream fos = new FileOutputStream(f);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //-----------------------------------------------

    /*
      函数名   :    getBitmapFromLocal
      功能描述 :    本地获取缓存Bitmap对象
      输入参数 :    String fileName
      输出参数 :    void
      返回值   :    Bitmap, 文件不存在时为null
      */
    //-----------------------------------------------
    public static Bitmap getBitmapFromLocal(String fileName) {
        Bitmap bitmap = null;
        try {
            // Decodes the whole cached file with no scaling or config options; a missing or
            // undecodable file gives null.
            File file1 = new File(CommonVariables.gSystemPath + "/AURORA/Scan/cache", fileName);
            if (file1.exists()) {
                FileInputStream fis = new FileInputStream(file1);
                bitmap = BitmapFactory.decodeStream(fis);
                fis.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    //-----------------------------------------------

    /*
      函数名   :    clearWifiInfo
      功能描述 :    删除指定WifiSSID网络配置信息
      输入参数 :    String deleteSSID
      输出参数 :    void
      返回值   :    void
      */
    //-----------------------------------------------
    public static void clearWifiInfo(String deleteSSID) {
        // Removes the first configuration whose SSID equals deleteSSID wrapped in double quotes,
        // the form in which configurations store text SSIDs, then persists the change with
        // saveConfiguration. gWifiConfigurationWifiList must be filled beforehand; a null list, or
        // a null SSID met before the match, throws NullPointerException. The loop stops after one
        // removal.
        for (WifiConfiguration wifiConfiguration : CommonVariables.gWifiConfigurationWifiList) {
            if (wifiConfiguration.SSID.equals("\"" + deleteSSID + "\"")) {
                PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "abc_(!=)需要删除指定SSID配置信息(当前Android System <6.0):" + wifiConfiguration.SSID + ", netWordId:" + wifiConfiguration.networkId);
                CommonVariables.gWifiManager.removeNetwork(wifiConfiguration.networkId);
                CommonVariables.gWifiManager.saveConfiguration();
                break;
            }
        }
    }
    //-----------------------------------------------

    /*
      函数名   :    isNumeric
      功能描述 :    判断一个字符串是否由纯数字组成
      输入参数 :    String str
      输出参数 :    void
      返回值   :    true->纯数字
      */
    //-----------------------------------------------
    public static boolean isNumeric(String str) {
        // Walks the string from the end and fails on the first non-digit. An empty string returns
        // true because the loop never runs. Character.isDigit also accepts digits from other
        // scripts, while signs, spaces and decimal points return false, and null throws
        // NullPointerException.
        int i = str.length();

        while (--i >= 0) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }
    //-----------------------------------------------

    /*
      函数名   :    showSystemWifiSettingDia
      功能描述 :    Wifi未开启提示框
      输入参数 :    context
      输出参数 :    void
      返回值   :    void
      */
    //-----------------------------------------------
    public static void showSystemWifiSettingDia(final Context context) {
        // Non-cancelable prompt for when Wi-Fi is off. The underlined text closes it, opens the
        // system Wi-Fi settings, sets gIsAPPCallSystemActivity, and sets gIsSettingWifiClick when
        // gIsMoreSetting is true. The button only closes the dialog and clears mQRButtonBoolean
        // and mPrinterViewLayoutBoolean.
        View view = LayoutInflater.from(context).inflate(R.layout.wifi_not_open_dialog, null);
        TextView inTo = (TextView) view.findViewById(R.id.textView00);
        Button button = (Button) view.findViewById(R.id.popup_window_connect_btn);
        inTo.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        final Dialog mDialog = new AlertDialog.Builder(context).setCancelable(false).setView(view).create();
        mDialog.show();

        inTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                Intent intent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
                context.startActivity(intent);
                //标记APP主动调用系统界面标志位置位
                CommonVariables.gIsAPPCallSystemActivity = true;
                if (CommonVariables.gIsMoreSetting) {
                    CommonVariables.gIsSettingWifiClick = true;
                }
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (CommonVariables.mQRButtonBoolean) {
                    CommonVariables.mQRButtonBoolean = false;
                }
                if (CommonVariables.mPrinterViewLayoutBoolean) {
                    CommonVariables.mPrinterViewLayoutBoolean = false;
                }
            }
        });
    }
    //-----------------------------------------------

    /*
     * 函数名   :  showConnectAPDialog
     * 功能描述 :  连接指定WiFi热点时，显示提示框
     * 输入参数 :  context, ssid
     * 输出参数 :  void
     * 返回值   :  显示的提示框, 异常时为null
     */
    //-----------------------------------------------
    public static Dialog showConnectAPDialog(Context context, String ssid) {
        try {
            PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "(正常)进入......#");
            PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "功能说明: 根据指定SSID和PassWord, 建立WiFi连接#");

            final View view = LayoutInflater.from(context).inflate(R.layout.connecting_ap_dialog, null);
            TextView cancel = (TextView) view.findViewById(R.id.connecting_cancel);
            TextView textView2 = (TextView) view.findViewById(R.id.connecting_title);
            TextView connecting_ap_content = (TextView) view.findViewById(R.id.connecting_ap_content);
            SimpleDraweeView connectingIv = (SimpleDraweeView) view.findViewById(R.id.connecting_ap_waiting);
            textView2.setText(context.getString(R.string.activity_printer_list_popup_connecting) + "...");
            connecting_ap_content.setText(ssid);
            //gIsJumpFromOutsideApp为false时显示加载动画
            if (!CommonVariables.gIsJumpFromOutsideApp) {
                DraweeController draweeController = Fresco.newDraweeControllerBuilder()
                        //加载动图
                        .setAutoPlayAnimations(true)
                        .setUri(Uri.parse("res://" + context.getPackageName() + "/" + R.mipmap.searching2)).build();
                connectingIv.setController(draweeController);
            }
            final Dialog connectedAPDialog = new AlertDialog.Builder(context)
                    .setView(view)
                    .setCancelable(false)
                    .create();
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonVariables.RunConnectAPThread = false;
                    connectedAPDialog.dismiss();
                }
            });
            connectedAPDialog.show();
            PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "(正常)退出......#");

            return connectedAPDialog;
        } catch (Exception e) {
            e.printStackTrace();
            PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "(异常)退出......#");

            return null;
        }
    }

    public static boolean printerNameFilterRule(String strPrinterName) {
        // Returns true only when the name contains "series" and none of the listed words, all
        // compared in lower case. One vendor word excludes a name only when it appears together
        // with one of three product-line words. Example: "XY-100 Series" gives true, and "XY-100"
        // gives false. A null name throws NullPointerException.
        boolean isZaltalorModel = true;
        if (strPrinterName.toLowerCase().contains("Lenovo".toLowerCase()) ||
                strPrinterName.toLowerCase().contains("Samsung".toLowerCase()) ||
                strPrinterName.toLowerCase().contains("Brother".toLowerCase()) ||
                (strPrinterName.toLowerCase().contains("HP".toLowerCase()) && strPrinterName.toLowerCase().contains("DeskJet".toLowerCase())) ||
                (strPrinterName.toLowerCase().contains("HP".toLowerCase()) && strPrinterName.toLowerCase().contains("LaserJet".toLowerCase())) ||
                (strPrinterName.toLowerCase().contains("HP".toLowerCase()) && strPrinterName.toLowerCase().contains("PageWide".toLowerCase())) ||
                strPrinterName.toLowerCase().contains("Canon".toLowerCase()) ||
                strPrinterName.toLowerCase().contains("EPSON".toLowerCase()) ||
                strPrinterName.toLowerCase().contains("Dell".toLowerCase()) ||
                strPrinterName.toLowerCase().contains("zaltalor".toLowerCase()) ||
                !(strPrinterName.toLowerCase().indexOf("Series".toLowerCase()) != -1)) {
            isZaltalorModel = false;
        }

        PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "打印机名称为:" + strPrinterName + ", 打印机名称过滤规则结果为(false:非Panntum打印机, tru:Panntum打印机):" + isZaltalorModel);
        return isZaltalorModel;
    }

    public static boolean isTablet(Context context) {
        // Reads the app's boolean resource isTablet, whose value the resource system picks for the
        // current device configuration.
        return context.getResources().getBoolean(R.bool.isTablet);
    }

    public static String getRealPathFromURI(Activity activity, Uri contentUri) {
        // Queries the DATA column for the URI through managedQuery, which hands the cursor's
        // lifecycle to the Activity, so the cursor is not closed here. A null cursor falls back to
        // the URI's own path. An empty cursor makes getString throw, because moveToFirst found no
        // row.
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = activity.managedQuery(contentUri, proj, null, null, null);
        if (cursor == null) return contentUri.getPath();
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    public static File getResourceDir(Context context) {
        // Returns a File for a fixed directory name inside the app's private files directory. The
        // directory is not created here, so callers must check for it or create it.
        File install_files_dir = null;
        String resourcesDirName = "resources_27";
        try {
            PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "resourcesDirName: " + resourcesDirName);
            install_files_dir = new File(context.getFilesDir(), resourcesDirName);
        } catch (Exception e) {
            e.printStackTrace();
            PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
        }

        return install_files_dir;
    }

    /*
  * 函数名   :  initPrinterVaribles
  * 功能描述 :  初始化打印机相关全局变量
  * 输入参数 :  context
  * 输出参数 :  void->
  * 返回值   :  void
  */
    public static void initPrinterVaribles(Context context) {
        // context must be an Activity, because its window manager supplies the display metrics.
        // The steps run in order: the job lists and the loading flag are reset, the screen size is
        // stored for the sample-size methods, and the current SSID and supplicant state are stored
        // for networkHandle and exchangeToPrinter.
        Activity activity = (Activity) context;
        try {
            // Log模式
            PrintLogCat.setPrintLogCatMode(0);

            //清空打印和传真的作业列表
            CommonVariables.gPrintFaxPreviewJobPath.clear();
            CommonVariables.gPrintFaxJobPath.clear();

            //初始化作业加载完成标志
            CommonVariables.gIsDocumentLoadingDone = false;

            /* 获取当前设备的屏幕尺寸 */
            DisplayMetrics displayMeetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMeetrics);
            CommonVariables.currentScreenSizeWidth = displayMeetrics.widthPixels;
            CommonVariables.currentScreenSizeHeight = displayMeetrics.heightPixels;

            PTWifiManager mPTWifiManager = new PTWifiManager(context);
            CommonVariables.gSystemCurrentSSID = mPTWifiManager.getSSID();
            CommonVariables.gSystemCurrentSSIDConnectState = mPTWifiManager.getWifiInfo().getSupplicantState().toString();

            // Quotes are stripped twice, so a name wrapped in two layers of quotes is also
            // unwrapped. A null SSID throws at indexOf, and the catch then leaves
            // gSystemCurrentSSIDisPrinterSoftAP unchanged.
            if (CommonVariables.gSystemCurrentSSID.indexOf('"') == 0) {
                CommonVariables.gSystemCurrentSSID = CommonVariables.gSystemCurrentSSID
                        .substring(1, CommonVariables.gSystemCurrentSSID.length() - 1);
            }

            if (CommonVariables.gSystemCurrentSSID.indexOf('"') == 0) {
                CommonVariables.gSystemCurrentSSID = CommonVariables.gSystemCurrentSSID
                        .substring(1, CommonVariables.gSystemCurrentSSID.length() - 1);
            }

            // An empty name, or one containing "unknown ssid" or "0x", sets the printer-hotspot
            // flag to true. Any other name counts as a printer hotspot only if it contains one of
            // two fixed prefixes, compared in upper case; in that case the calling thread then
            // sleeps for 2 seconds.
            if (CommonVariables.gSystemCurrentSSID != "" && !CommonVariables.gSystemCurrentSSID.equals("") && !CommonVariables.gSystemCurrentSSID.contains("unknown ssid") && !CommonVariables.gSystemCurrentSSID.toLowerCase().contains("0x")) {
                if (!CommonVariables.gSystemCurrentSSID.toUpperCase().contains("Aurora-AP-".toUpperCase()) && !CommonVariables.gSystemCurrentSSID.toUpperCase().contains("Direct-".toUpperCase())) {
                    CommonVariables.gSystemCurrentSSIDisPrinterSoftAP = false;
                } else {
                    CommonVariables.gSystemCurrentSSIDisPrinterSoftAP = true;
                    Thread.sleep(2000);
                }
            } else {
                CommonVariables.gSystemCurrentSSIDisPrinterSoftAP = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
        }

    }
    //-----------------------------------------------

    /*
   * 函数名   :   hideInputMethod
   * 功能描述 :   隐藏软键盘
   * 输入参数 :   context, view
   * 输出参数 :   void->隐藏软键盘
   * 返回值   :   true-隐藏软件盘成功，false-隐藏软键盘失败
   */
    public static boolean hideInputMethod(Context context, View view) {
        boolean result=false;
        // Returns the InputMethodManager result: false when no manager is available or nothing was
        // hidden. view must be non-null, since its window token is read.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            result=imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        return result;
    }

    /*
   * 函数名   :   isShouldHideInput
   * 功能描述 :   设备是否应该隐藏键盘,判断动作发生位置在EditText之外
   * 输入参数 :   v->系统当前焦点所在View; event->当前事件
   * 输出参数 :   void->
   * 返回值   :   boolean->true应该隐藏,false不隐藏
   */
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        boolean result=false;
        // Any view other than an EditText returns false. The field's box comes from
        // getLocationInWindow plus its size, and a touch must fall strictly inside it. For a field
        // at (100, 200) sized 300 x 80, a touch at (250, 240) returns false, while one at (250,
        // 300) or exactly on the edge x = 100 returns true. event must therefore carry coordinates
        // in the same window space.
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            result = !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return result;
    }

    /*
   * 函数名   :   networkHandle
   * 功能描述 :   根据上次保存的打印机连接信息及当前网络状态, 决定是否弹出切换网络提示框
   * 输入参数 :   context
   * 输出参数 :   void->
   * 返回值   :   void
   */
    public static void networkHandle(Context context) {
        if ((!CommonVariables.gSettingWifiDialogShowing) && (!CommonVariables.gIsSettingPrinterWifi) && (!CommonVariables.gIsAlreadyInApp)) {
            // Runs its checks only once per app session: gIsAlreadyInApp is set to true
            // immediately, so later calls do nothing even when no dialog was shown. The checks are
            // also skipped while the printer setting dialog is showing or gIsSettingPrinterWifi is
            // set.
            CommonVariables.gIsAlreadyInApp = true;
            // Reads the printer SSID and password stored by savePrinterConnectInfo, with empty
            // strings when nothing has been saved.
            String result_SSID = SharedPreferencesUtils.getString(context, "PrinterConnectInfo", "PrinterSSid", "");
            String result_Pass = SharedPreferencesUtils.getString(context, "PrinterConnectInfo", "PrinterPass", "");
            // Nothing happens without a saved SSID. Only an enabled radio leads to a dialog; the
            // transitional and unknown states do nothing.
            if (!result_SSID.equals("") && CommonVariables.gWifiManager.getWifiState() != WifiManager.WIFI_STATE_DISABLED) {
                if ((CommonVariables.gWifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED)) {
                    //弹出是否要切换网络的提示框
                    if (CommonVariables.gSystemCurrentSSID != null) {
                        // When the current name matches the saved SSID, case 1 appears only if the
                        // connection is not completed. When the names differ, case 1 appears if
                        // the connection is not completed and case 2 if it is. An empty or
                        // unreadable current name shows case 1 only if the connection is not
                        // completed. gSystemCurrentSSIDConnectState must be non-null on every path
                        // that reads it.
                        if (CommonVariables.gSystemCurrentSSID != "" && !CommonVariables.gSystemCurrentSSID.equals("") && !CommonVariables.gSystemCurrentSSID.contains("unknown ssid") && !CommonVariables.gSystemCurrentSSID.toLowerCase().contains("0x")) {
                            if (result_SSID.equals(filterString(CommonVariables.gSystemCurrentSSID))) { // 上次连接的网络和当前网络相同
                                if (!CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals(SupplicantState.COMPLETED.toString().toLowerCase())) {
                                    showExchangeToAPDialog(context, result_SSID, result_Pass, 1);
                                }
                            } else {  // 上次连接的网络和当前网络不同
                                if (!CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals(SupplicantState.COMPLETED.toString().toLowerCase())) {
                                    showExchangeToAPDialog(context, result_SSID, result_Pass, 1);
                                } else {
                                    showExchangeToAPDialog(context, result_SSID, result_Pass, 2);
                                }
                            }
                        } else { // 当前未获取到有效的网络名称
                            if (!CommonVariables.gSystemCurrentSSIDConnectState.toLowerCase().equals(SupplicantState.COMPLETED.toString().toLowerCase())) {
                                showExchangeToAPDialog(context, result_SSID, result_Pass, 1);
                            }
                        }
                    } else {
                        // A null current SSID always leads to case 1, without reading the
                        // supplicant state.
                        showExchangeToAPDialog(context, result_SSID, result_Pass, 1);
                    }
                }
            }
        }
    }

    //-----------------------------------------------

    /*
      函数名   :   scanFitPermission
      功能描述 :   根据系统版本检查权限后进入二维码扫描
      输入参数 :   Activity activity
      输出参数 :   void->
      返回值   :   void
      */
    //-----------------------------------------------
    public static void scanFitPermission(Activity activity) {
        PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "(正常)进入......#");

        //判断Android版本, 小于6.0直接进入二维码扫描
        int currentOSSdkVersion = Build.VERSION.SDK_INT;
        // API 23 to 25 checks only the camera permission. API 26 and later also need location
        // services on, as reported by Util.isOPen, and request both camera and coarse location.
        // Below API 23 the scanner path runs directly. The scanner is opened through
        // CommonUIManage.checkAllowAccessExpectUI, and mQRButtonBoolean is cleared only when that
        // returns true.
        if (currentOSSdkVersion >= 23) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (Util.isOPen(activity)) {
                    // GPS已属于开启状态
                    //调用权限管理控制类
                    PermissionManager mPermissionManager = new PermissionManager(activity);
                    //权限申请前,设置权限列表
                    List<String> permission = new ArrayList<String>();
                    permission.add(Manifest.permission.CAMERA);
                    permission.add(Manifest.permission.ACCESS_COARSE_LOCATION);
                    int requestCode = 201;
                    // Uses request code 201. The check right after the request decides whether the
                    // scanner opens now; if either permission is still missing, the method ends
                    // without opening it.
                    mPermissionManager.requestPermission(permission, requestCode);
                    if (mPermissionManager.checkPermissionIsOpen(Manifest.permission.CAMERA) &&
                            mPermissionManager.checkPermissionIsOpen(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        //跳转到二维码扫描界面
                        boolean allowAccess = CommonUIManage.checkAllowAccessExpectUI
                                (CommonVariables.gAPPCurrentActivity, "ActivityScanner", "3");
                        if (allowAccess) {
                            CommonVariables.mQRButtonBoolean = false;
                        }
                    }
                } else {
                    //需要GPS服务, 弹出提示框
                    showDialog(R.string.gps_tip_title, activity.getString(R.string.gps_tip), activity);
                }
            } else {
                //判断相机权限
                int permissionReadExternalStorage = ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
                System.out.println(getClassNameAndMethodNameAndLineNumberInfo() + "permissionReadExternalStorage：" + permissionReadExternalStorage);
                // The variable holds the camera permission result despite its name. A missing
                // permission is requested with request code 0, and the scanner is not opened in
                // this call.
                if (permissionReadExternalStorage != PackageManager.PERMISSION_GRANTED) {
                    //请求访问相机权限
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 0);
                } else {
                    //跳转到二维码扫描界面
                    boolean allowAccess = CommonUIManage.checkAllowAccessExpectUI
                            (CommonVariables.gAPPCurrentActivity, "ActivityScanner", "3");
                    if (allowAccess) {
                        CommonVariables.mQRButtonBoolean = false;
                    }
                }
            }
        } else {
            //跳转到二维码扫描界面
            boolean allowAccess = CommonUIManage.checkAllowAccessExpectUI
                    (CommonVariables.gAPPCurrentActivity, "ActivityScanner", "3");
            if (allowAccess) {
                CommonVariables.mQRButtonBoolean = false;
            }
        }
    }

    public static void showDialog(int title, String message, final Activity activity) {
        PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "(正常)进入......#");
        //生成对话框的布局
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // Builds a non-cancelable two-button dialog from my_dialog, with the go button hidden.
        // cancel_button carries the OK text and leads to openGPS. positive_button carries the
        // cancel text and clears mQRButtonBoolean and gIsMoreSetting.
        View view = LayoutInflater.from(activity).inflate(R.layout.my_dialog, null);
        TextView dialog_title = (TextView) view.findViewById(R.id.dialog_title);
        TextView dialog_message = (TextView) view.findViewById(R.id.dialog_message);
        Button go_button = (Button) view.findViewById(R.id.dialog_go_button);
        Button cancel_button = (Button) view.findViewById(R.id.dialog_cancel_button);
        Button positive_button = (Button) view.findViewById(R.id.dialog_positive_button);

        go_button.setVisibility(View.GONE);
        cancel_button.setVisibility(View.VISIBLE);
        positive_button.setVisibility(View.VISIBLE);
        dialog_title.setText(activity.getString(title));
        cancel_button.setVisibility(View.VISIBLE);
        positive_button.setVisibility(View.VISIBLE);
        cancel_button.setText(activity.getString(R.string.scan_OK_Title_Btn));
        positive_button.setText(activity.getString(R.string.scan_Cancel_Title_Btn));
        dialog_message.setText(message);


        //将布局设置给Dialog
        builder.setView(view).setCancelable(false);

        //生成Dialog样式
        final Dialog dialog = builder.create();
        dialog.show();

        cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                //当用户选择“打开”GPS时, 跳转到系统设置进行操作
                openGPS(activity);
            }
        });
        positive_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                if (CommonVariables.mQRButtonBoolean) {
                    PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "用户点击来源：右上角扫一扫");
                    CommonVariables.mQRButtonBoolean = false;
                }
                if (CommonVariables.gIsMoreSetting) {
                    PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "用户点击来源：更多页面-配网");
                    CommonVariables.gIsMoreSetting = false;
                }
            }
        });
    }

    public static void openGPS(Activity activity) {
        PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);

        // Only the GPS provider is checked; when it is on, nothing else happens. Otherwise the
        // system location settings open with request code 0, so the result comes back to this
        // Activity's onActivityResult with that code.
        if (locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
            PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "GPS已启动");
        } else {
            PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "GPS未启动, 请启动GPS");

            // 跳转到系统定位设置界面
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            activity.startActivityForResult(intent, 0);
        }
        PrintLogCat.printLogCat(getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit...");
    }
}
