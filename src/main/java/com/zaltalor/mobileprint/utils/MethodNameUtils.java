/*
 * Reads method names from the current thread's stack trace, and extracts printer model names from
 * device names found by Wi-Fi or Bluetooth scans. getCallMethodName and getMethodName turn a
 * relative level into a stack index by adding the fixed offset METHOD_STACK_CURRENT_LEVEL (3).
 * They return the intended name only when called at the stack depth that offset assumes. The Wi-Fi
 * and device-name helpers use replaceAll, so a name that does not match the pattern comes back
 * unchanged.
 */
package com.zaltalor.mobileprint.utils;

import android.util.Log;

/**
 * 方法名获取工具类
 * <p>
 * 谨记：使用前要
 *  检查 方法栈层级深度是否正确，修改参数：METHOD_STACK_CURRENT_LEVEL
 *  检查 传入参数是否对当前使用场景正确
 */
public class MethodNameUtils {

    private static final String TAG = MethodNameUtils.class.getSimpleName();

    //谨记：这个值 按需加减，当在当前这个方法中获取堆栈的方法名时，值是3
    private static final int METHOD_STACK_CURRENT_LEVEL = 3;

    /**
     * Builds one "[index]: methodName" line per frame, which shows which index a given caller sits
     * at when adjusting the offset.
     */
    public static String getMethodStackTrace() {
        StackTraceElement[] traces = Thread.currentThread().getStackTrace();
        if (traces != null) {
            // 打印方法栈信息
            StringBuilder stackBuilder = new StringBuilder();
            for (int i = 0; i < traces.length; i++) {
                stackBuilder.append("[" + i + "]: " + traces[i].getMethodName() + "\n");
            }

            return stackBuilder.toString();
        }
        return "未知";
    }

    /**
     * 获取 【当前调用方法】的方法名，建议【当前调用方法】中使用这个方法
     * 我们的方法栈的层级 是方法栈中 第 METHOD_STACK_CURRENT_LEVEL 个方法
     *
     * @return 形参level传1，去除getMethodName()这一项
     */
    public static String getCallMethodName() {
        // Level 1 skips getCallMethodName's own frame, so the name returned is that of the method
        // that called getCallMethodName.
        return getMethodName(1);
    }

    /**
     * 获取当前方法栈中 当前方法栈【被调用的方法】的方法名
     * 我们的方法栈的层级 是方法栈中 第 METHOD_STACK_CURRENT_LEVEL 个方法
     *
     * @param level 方法栈的相对层级 0表示当前方法（就是在当前方法中获取方法名），1表示上一层级，2表示上上层级，-1表示下一层级，-2表示下下一层级
     * @return 方法名，例如，在方法A中调用getMethodName(0)，返回就是A；层级换算后越界时返回"未知"
     */
    public static String getMethodName(int level) {
        // Worked example: level 0 becomes index 3, and level 1 becomes index 4. Level -4 becomes
        // -1 and falls through to the "未知" result, as does any index at or beyond the stack
        // length.
        level = level + MethodNameUtils.METHOD_STACK_CURRENT_LEVEL;
        if (level >= 0) {
            StackTraceElement[] traces = Thread.currentThread().getStackTrace();
            if (traces.length > level) {
                return traces[level].getMethodName();
            } else {
                Log.i(TAG, "getMethodName: 传入的层级经转换后大于方法栈大小，无法获取： " + level);
            }
        } else {
            Log.i(TAG, "getMethodName: 传入的层级经转换后小于0，无法获取： " + level);
        }

        return "未知";
    }

    public static String getModelNameByWiFiSearchName(String bjNamenamewifimodel) {
        if (StringUtils.isEmpty(bjNamenamewifimodel)) {
            return "";
        }
        // Example: "DIRECT-ab-xyz  Model X" yields "Model X"; the DIRECT prefix and the two
        // dash-separated words are dropped.
        String regex = "DIRECT-\\w+-\\w+\\s+(.*)";
        String modelName;
        try {
            modelName = bjNamenamewifimodel.replaceAll(regex, "$1");
        } catch (Exception e) {
            e.printStackTrace();
            modelName = bjNamenamewifimodel;
        }
        return modelName;
    }

    public static String getModelNameByBleSearchName(String btName) {
        if (StringUtils.isEmpty(btName)) {
            return "";
        }
        try {
            // Keeps only the text before the first "-", e.g. "M6500-1A2B" gives "M6500"; a name
            // with no "-" is returned whole.
            String[] btModelNames = btName.split("-");
            return btModelNames[0];
        } catch (Exception e) {
            // 例如名称只由 "-" 组成时拆分结果为空
            e.printStackTrace();
            return btName;
        }
    }

    public static String getDevModelName(String devName) {
        String modelName = "";
        try {
            // Removes the fixed leading word and one whitespace, keeping the rest. A null devName
            // throws inside the try, is caught, and the method returns an empty string.
            modelName = devName.replaceAll("^Pantum\\s(.*)$", "$1");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return modelName;
    }

}
