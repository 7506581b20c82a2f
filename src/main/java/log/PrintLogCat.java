/*
 * Deprecated logging helper: log writes the message to a file through LogUtils, then w prints it
 * as a Logcat warning and, when the Bugly switch is on, also sends it to BuglyLog.
 */
package log;

import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.tencent.bugly.crashreport.BuglyLog;

/**
 * 日志输出
 */
@Deprecated
public class PrintLogCat {
    /**
     * 警告输出 w 默认开启
     */
    private static boolean isLogLevelW = true;
    /**
     * Off by default and changed only through setLogLevelBugly.
     */
    private static boolean isLogLevelBugly = false;

    /**
     * Bugly打印控制开关，默认关闭
     */
    public static void setLogLevelBugly(Boolean isOpen) {
        isLogLevelBugly = isOpen;
    }
    public static boolean getLogLevelBugly() {
        return isLogLevelBugly;
    }

    public static void w(String TAG, String message) {
        if(isLogLevelW){
            // The Logcat tag gets a _ceshi suffix, while the Bugly copy below uses the plain tag.
            Log.w(TAG+"_ceshi", message);
        }
        if (isLogLevelBugly) {
            BuglyLog.w(TAG,message);
        }
    }

    /**
     * 使用工具包写入文件并输出
     */
    public static void log(String TAG, String message) {
        // The file is written before w runs, so the file entry is made whatever the two switches
        // are set to.
        LogUtils.file(TAG, message);
        w(TAG, message);
    }

    public static void log(String TAG, Object message) {
        LogUtils.file(TAG, message);
        w(TAG, message.toString());
    }
}
