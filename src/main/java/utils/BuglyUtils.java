/*
 * Sets up the Bugly crash reporter with a stored user ID and a crash callback, and reports
 * app-defined failures to it as caught exceptions. init must run first: it fills static version
 * fields that the crash log later reads, and it registers a callback. On a crash, that callback
 * writes a formatted report through PtLogUtils on an IO thread while the crashing thread waits for
 * the write to end. setUserId creates and stores an eight-digit ID in the "data" preferences file,
 * and getUserId reads it back for the device ID. postCustomException maps a known scene tag ID to
 * a failure label and posts it.
 */
package utils;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.zaltalor.baselib.utils.PtLogUtils;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import log.PrintLogCat;

import sharepresenter.SharedPreferencesUtils;

public class BuglyUtils {


    private static final String TAG = "BuglyUtils";
    public static final String APP_ID = "YOUR_BUGLY_APP_ID";
    public static final String prefUserIdKey = "BuglyUserId";
    /**
     * These three fields are filled only by init and read only by saveCrashInfo, so a crash logged
     * before init would print them as null or 0.
     */
    private static String softwareVersion; // 软件版本：版本名  ｜  版本号
    private static int androidVersion; // Android系统版本
    private static String systemVersion;

    public static void init(Context context, String VersionName) {
        softwareVersion  = AppUtils.getAppVersionName() + " ｜ " + AppUtils.getAppVersionCode();
        androidVersion = Build.VERSION.SDK_INT;
        systemVersion = Build.DISPLAY;

        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        strategy.setAppVersion(VersionName);
        strategy.setAppPackageName(context.getPackageName());
        // getUserId never creates an ID, so the device ID is the empty string unless setUserId has
        // stored one before init runs, in this launch or an earlier one.
        strategy.setDeviceID(BuglyUtils.getUserId(context));
        // 定义一个crash回调
        strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
            @Override
            public Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
                Log.e(TAG, "onCrashHandleStart  " + "错误类型：  " + crashType + "  错误的类型名： " + errorType + "\n错误信息：  " + errorMessage + "\n  错误的堆栈：  " + errorStack);
                // Writing the log is handed to an IO thread, and this callback waits for it to
                // finish.
                saveCrashInfo(crashType, errorType, errorMessage, errorStack);
                // The returned map goes back to the reporter with the crash, and it always holds
                // the same single entry.
                LinkedHashMap<String, String> map = new LinkedHashMap<>();
                map.put("Key", "Value");
                return map;
            }

            @Override
            public byte[] onCrashHandleStart2GetExtraDatas(int crashType, String errorType, String errorMessage, String errorStack) {
                // This replaces any scene tag set earlier by postCustomException, so a real crash
                // is tagged with crashTagId. Returning null gives the reporter no extra bytes.
                CrashReport.setUserSceneTag(context, crashTagId); // 设置Crash自定义TAG标识;
                return null;
            }
        });

        CrashReport.initCrashReport(context.getApplicationContext(), APP_ID, false, strategy);
        BuglyLog.setCache(30 * 1024);// 设置日志缓存大小；

    }

    /**
     * This returns the stored ID only when the key exists, and the empty string otherwise.
     */
    public static String getUserId(Context context) {
        if (SharedPreferencesUtils.contains(context, prefUserIdKey)) {
            return context.getSharedPreferences("data", Context.MODE_PRIVATE).getString(prefUserIdKey, "");
        }
        return "";
    }

    /**
     * 产生8位随机数，做用户ID
     *
     * @param context
     */
    public static void setUserId(Context context) {
        String UID = "";
        if (SharedPreferencesUtils.contains(context, prefUserIdKey)) {
            UID = context.getSharedPreferences("data", Context.MODE_PRIVATE).getString(prefUserIdKey, "");
        } else {
            // 获得一个随机数产生器
            Random random = new Random(System.currentTimeMillis());
            // 产生一个8位随机数
            for (int i = 0; i < 8; i++) {
                UID += random.nextInt(10);// 随机产生0-9之间的随机数(包含0，不包含10)，字符串的拼接
            }
            // commit writes synchronously, so the ID is stored before it reaches the reporter.
            // From then on the key exists, so later calls reuse this ID instead of drawing a new
            // one.
            context.getSharedPreferences("data", Context.MODE_PRIVATE).edit().putString(prefUserIdKey, UID).commit();
        }
        // An empty stored value is skipped, so the reporter's user ID is left unchanged.
        if (!UID.isEmpty()) CrashReport.setUserId(UID); // 设置当前用户ID；
    }

    /**
     * This scene tag is applied to every real crash by the callback registered in init.
     */
    public static final int crashTagId = 501;

    /**
     * Each failure ID below is matched in postCustomException to the label string beside it. A tag
     * ID with no case there, such as crashTagId, is never posted.
     */
    public static final int scanFailTagID = 220458;
    public static final String scanFailType = "扫描失败";
    public static final int APConnectWifiFailTagID = 220459;
    public static final String APConnectWifiFailType = "AP配网失败";
    public static final int bleConnectWifiFailTagID = 219568;
    public static final String bleConnectWifiFailType = "蓝牙配网失败";

    public static final int docRenderFailTagID = 220460;
    public static final String docRenderFailFailType = "文档渲染失败";
    public static final int directConnectFailTagID = 219569;
    public static final String directConnectFailType = "直连失败";
    public static final int printFailTagID = 220461;
    public static final String printFailType = "打印失败";
    public static final int cloudParseFailTagID = 231591;
    public static final String cloudParseFailType = "云端文档转换失败";
    public static final int edgeRecognitionFailTagID = 238394;
    public static final String edgeRecognitionFailType = "边缘识别执行超时";
    public static final int thirdAppShareDownloadFileFailTagID = 238450;
    public static final String thirdAppShareDownloadFileFailType = "Downloads类型分享失败";

    public static final int thirdAppShareFailTagID = 262426;
    public static final String thirdAppShareFailType = "分享失败";

    public static final int uploadFailTagID = 262427;
    public static final String uploadFailType = "oss上传失败";

    public static final int printNotSupportFailTagID = 262409;


    public static final int getModelSeriesError = 262415;
    public static final String modelSeriesError = "获取ModelSeries异常";
    public static final String printNotSupport = "打印机不支持异常";

    /**
     * 上报自定义异常；
     * @param context
     * @param SceneTagID
     */
    public static void postCustomException(Context context, int SceneTagID){
        // The detail is null, so the posted message is the label alone.
        postCustomException(context, SceneTagID, null);
    }

        /**
         * 上报自定义异常；
         * @param context
         * @param SceneTagID
         * @param errorInfo
         */
        public static void postCustomException(Context context, int SceneTagID, String errorInfo){
        // Nothing is reported unless PrintLogCat.getLogLevelBugly() returns true. For example,
        // printFailTagID with errorInfo "timeout" posts the message "打印失败 | timeout", while null
        // or empty errorInfo posts just "打印失败".
        if (PrintLogCat.getLogLevelBugly()){
            String errorInfoNew = "";
            if(!(android.text.TextUtils.isEmpty(errorInfo))) {
                errorInfoNew = " | " + errorInfo;
            }
            // The tag is set before the label lookup, so an unknown ID still changes the process
            // tag even though nothing is posted.
            CrashReport.setUserSceneTag(context, SceneTagID); // 设置当前进程的TAG;
            String errorType = "";
            switch (SceneTagID){
                case BuglyUtils.scanFailTagID:
                    errorType = scanFailType;
                    break;
                case BuglyUtils.APConnectWifiFailTagID:
                    errorType = APConnectWifiFailType;
                    break;
                case BuglyUtils.bleConnectWifiFailTagID:
                    errorType = bleConnectWifiFailType;
                    break;
                case BuglyUtils.docRenderFailTagID:
                    errorType = docRenderFailFailType;
                    break;
                case BuglyUtils.directConnectFailTagID:
                    errorType = directConnectFailType;
                    break;
                case BuglyUtils.printFailTagID:
                    errorType = printFailType;
                    break;
                case BuglyUtils.cloudParseFailTagID:
                    errorType = cloudParseFailType;
                    break;
                case BuglyUtils.edgeRecognitionFailTagID:
                    errorType = edgeRecognitionFailType;
                    break;
                case BuglyUtils.thirdAppShareDownloadFileFailTagID:
                    errorType = thirdAppShareDownloadFileFailType;
                    break;
                case BuglyUtils.thirdAppShareFailTagID:
                    errorType = thirdAppShareFailType;
                    break;
                case BuglyUtils.uploadFailTagID:
                    errorType = uploadFailType;
                    break;
                case BuglyUtils.printNotSupportFailTagID:
                    errorType = printNotSupport;
                    break;
                case BuglyUtils.getModelSeriesError:
                    errorType = modelSeriesError;
                    break;
                default:
                    // An ID with no matching case ends the call here, and no exception is posted.
                    return;
            }
            // The Throwable is only built, never thrown, and it carries the label and detail. Its
            // stack trace is captured here, inside this method.
            CrashReport.postCatchedException(new Throwable(errorType + errorInfoNew));
        }
    }


    /**
     * 记录 Crash 信息到日志；
     */
    private static void saveCrashInfo(int type, String crashTypeName, String message, String crashStack) {
        // just("") only triggers the chain. The map step builds and logs the text on an IO thread.
        // The result is logged on the calling thread once the write has finished.
        Observable.just("").observeOn(Schedulers.io()).map(trigger -> {
            try {
                // All report text is gathered into this one buffer and logged as a single entry
                // after the end marker.
                StringBuffer sb = new StringBuffer();
                sb.append("-----------------------------------" + "Zaltalor-Android-程序-Crash信息-Start" + "---------------------------------------\n\n");
                String tempTime1 = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd_HH-mm-ss"));


                // 添加App信息
                sb.append("软件版本：  " + softwareVersion + "\n");
                sb.append("Android版本：  " + androidVersion + "\n");
                sb.append("系统版本：  " + systemVersion + "\n");

                sb.append("发生时间：  " + tempTime1 + "\n");
                // The reporter's numeric type is turned into a name, so for example 2 becomes
                // "Native crash".
                sb.append("错误类型：  " + getCrashTypeName(type) + "\n");
                sb.append("错误的类型名:  " + crashTypeName + "\n");
                sb.append("错误信息:  " + "\n" + message + "\n");
                sb.append("错误的堆栈:  " + "\n" + crashStack + "\n");
                sb.append("\n-----------------------------------" + "Zaltalor-Android-程序-Crash信息-End" + "---------------------------------------");

                // Every crash type is written under the same AppNativeCrash tag, not only native
                // crashes.
                PtLogUtils.i("AppNativeCrash", sb.toString(), true);

                return true;
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "saveCrashInfo: 记录崩溃异常过程发生异常： " + e.getMessage());
                // Failures while building or writing the report are caught here, so the chain
                // always emits true or false and never an error.
                return false;
            }
        }).blockingSubscribe(isSaveSuccess -> {
            // blockingSubscribe runs this on the thread that called saveCrashInfo, and only after
            // map has finished on the IO thread.
            Log.e(TAG, "Crash信息保存状态：  " + String.valueOf(isSaveSuccess));

        });

    }


    /**
     * Types outside 0-6 give "unknown error". Type 4 gives "ANR".
     */
    private static String getCrashTypeName(int type) {
        String typestr = "unknown error";
        switch (type) {
            case 0:
                typestr = "Java crash";
                break;
            case 1:
                typestr = "Java caught exception";
                break;
            case 2:
                typestr = "Native crash";
                break;
            case 3:
                typestr = "Unity error";
                break;
            case 4:
                typestr = "ANR";
                break;
            case 5:
                typestr = "Cocos JS error";
                break;
            case 6:
                typestr = "Cocos Lua error";
                break;
            default:
                typestr = "unknown error";
                break;
        }
        return typestr;
    }

}
