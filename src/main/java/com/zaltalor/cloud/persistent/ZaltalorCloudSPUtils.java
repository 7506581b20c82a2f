/*
 * Gives the app one static entry point for its saved cloud settings, all stored through the shared
 * PropertyPreference instance, so init must run with a Context before any other method. Structured
 * data is turned into JSON with GsonUtils on write and parsed back on read, and the JSON getters
 * return null when nothing usable is stored. Boolean flags map to fixed key strings, each read
 * with its own default when never set. The function module info and batch release info share one
 * key, so writing either replaces the other.
 */
package com.zaltalor.cloud.persistent;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.zaltalor.cloud.api.entity.documentParse.FunctionModuleListEntry;
import com.zaltalor.cloud.api.entity.documentParse.TransLibEntity;
import com.zaltalor.entity.BatchReleaseEntity;

import java.util.List;

/**
 * 专业版云盛 保存属性值的类
 *
 * @see PropertyPreference
 */
public class ZaltalorCloudSPUtils {
    /**
     * 功能模块信息
     */
    private static final String FUNCTION_MODULE_INFO = "function_module_info";
    /**
     * 是否开通云盛转换功能
     */
    private static final String IS_OPEN_CLOUD_TRANSFORM_FUNCTION = "is_open_cloud_transform_function";
    /**
     * 转换库信息
     */
    private static final String CLOUD_TRANSFORM_LIB_INFO = "cloud_transform_lib_info";
    /**
     * 打印机 是否支持参点能力
     */
    private static final String IS_PRINT_SUPPORT_CANPOINT = "is_print_support_canpoint";

    /**
     * 外来打印机 连接参点打印时的 这 是 不 是 您 要 打 印 的 内 容 是否已经不再提示
     */
    private static final String PICTURE_PRINT_USER_HELP_I_DO_NT_GOT = "picture_print_user_help_i_do_nt_got";

    /**
     * 微信连接失败时 是否已经不再提示
     */
    private static final String NO_JUMP_TO_WECHAT_MINI_PROGRAM = "no_jump_to_WeChat_mini_program";

    /**
     * 连接了参点打印机
     */
    private static final String CONNECTED_CAN_POINT = "firstConnectCanPoint";

    /**
     * 第一次打开专业版 是否已经编辑/获取模板了
     */
    private static final String FIRST_ENTER_CONTENT_TEMPLATE = "firstEnterContentTemplate";

    /**
     * Opens the backing file on the shared instance; until then every getter and setter here fails
     * on the store that PropertyPreference.get() leaves null.
     */
    public static void init(Context context) {
        PropertyPreference.get().initPropertyPreference(context);
    }

    /**
     * 缓存功能模块信息
     */
    public static void setFunctionModuleListInfo(FunctionModuleListEntry data) {
        String cacheInfo = GsonUtils.toJson(data);
        PropertyPreference.get().set(FUNCTION_MODULE_INFO, cacheInfo);
    }

    public static FunctionModuleListEntry getFunctionModuleListInfo() {
        // The empty default sends a missing key down the isEmpty branch, so the method returns
        // null instead of parsing.
        String functionModuleInfo = PropertyPreference.get().getString(FUNCTION_MODULE_INFO, "");
        if (!TextUtils.isEmpty(functionModuleInfo)) {
            // Parses whatever JSON is under the shared key, which may have been written by
            // setBatchReleaseInfo; Gson skips JSON fields it cannot match.
            FunctionModuleListEntry functionModuleListEntry = GsonUtils.fromJson(functionModuleInfo, FunctionModuleListEntry.class);
            if (functionModuleListEntry != null) {
                return functionModuleListEntry;
            }
        }

        return null;
    }


    /**
     * 设置云盛转换库信息
     *
     * @param transLibEntityList ： 云盛转换库信息
     */
    public static void setCloudTransformLibInfo(List<TransLibEntity> transLibEntityList) {
        String cacheInfo = GsonUtils.toJson(transLibEntityList);
        PropertyPreference.get().set(CLOUD_TRANSFORM_LIB_INFO, cacheInfo);
    }

    /**
     * @return List<TransLibEntity> ： 返回云盛转换库信息
     */
    public static List<TransLibEntity> getCloudTransformLibInfo() {
        String functionModuleInfo = PropertyPreference.get().getString(CLOUD_TRANSFORM_LIB_INFO, "");
        if (!TextUtils.isEmpty(functionModuleInfo)) {
            // The anonymous TypeToken keeps the element type that erasure would lose; with
            // List.class Gson would fill the list with generic maps instead of TransLibEntity
            // objects.
            List<TransLibEntity> transLibEntityList = GsonUtils.fromJson(functionModuleInfo, new TypeToken<List<TransLibEntity>>() {
            }.getType());
            if (transLibEntityList != null) {
                return transLibEntityList;
            }
        }
        return null;
    }


    /**
     * 设置是否开通云盛转换功能
     */
    public static void setIsOpenCloudTransformFunction(boolean data) {
        PropertyPreference.get().set(IS_OPEN_CLOUD_TRANSFORM_FUNCTION, data);
    }

    /**
     * @return 返回true ： 开通，false ： 未开通
     */
    public static boolean getIsOpenCloudTransformFunction() {
        // Reads false until setIsOpenCloudTransformFunction has stored a value.
        return PropertyPreference.get().getBoolean(IS_OPEN_CLOUD_TRANSFORM_FUNCTION, false);
    }

    /**
     * 设置打印机是否支持参点能力
     */
    public static void setPrintSupportCanPoint(boolean isSupport) {
        PropertyPreference.get().set(IS_PRINT_SUPPORT_CANPOINT, isSupport);
    }

    public static void setPicturePrintUserHelpIDoNtGot(boolean isNoPrompt) {
        PropertyPreference.get().set(PICTURE_PRINT_USER_HELP_I_DO_NT_GOT, isNoPrompt);
    }

    public static boolean isPicturePrintUserHelpIDoNtGot() {
        // Defaults to true, unlike the printer flags, so an unset key reads as true.
        return PropertyPreference.get().getBoolean(PICTURE_PRINT_USER_HELP_I_DO_NT_GOT, true);
    }


    public static void setNoJumpToWechatMiniProgram(boolean ignore) {
        PropertyPreference.get().set(NO_JUMP_TO_WECHAT_MINI_PROGRAM, ignore);
    }

    public static boolean isNoJumpToWechatMiniProgram() {
        // Also defaults to true when the key has never been written.
        return PropertyPreference.get().getBoolean(NO_JUMP_TO_WECHAT_MINI_PROGRAM, true);
    }

    /**
     * @return 返回true ： 支持参点，false ： 不支持参点
     */
    public static boolean getPrintSupportCanPoint() {
        return PropertyPreference.get().getBoolean(IS_PRINT_SUPPORT_CANPOINT, false);
    }

    /**
     * 第一次进入编辑模板页面了
     */
    public static void setFirstEnterContentTemplates(boolean isFirstEnter) {
        PropertyPreference.get().set(FIRST_ENTER_CONTENT_TEMPLATE, isFirstEnter);
    }

    /**
     * 是否第一次进入编辑模板界面了
     */
    public static boolean isFirstEnterContentTemplates() {
        // An unset key reads as true; only an explicit false changes the result.
        return PropertyPreference.get().getBoolean(FIRST_ENTER_CONTENT_TEMPLATE, true);
    }

    /**
     * 连接了可参点打印机
     */
    public static void setConnectedCanPoint(boolean connectedCanPoint){
        // The stored key string is firstConnectCanPoint, not the constant's name; changing that
        // string would leave values saved under the old key unread.
        PropertyPreference.get().set(CONNECTED_CAN_POINT, connectedCanPoint);
    }

    /**
     * 是否连接了可参点打印机
     */
    public static boolean isConnectedCanPoint(){
        return PropertyPreference.get().getBoolean(CONNECTED_CAN_POINT, false);
    }


    /**
     * 缓存批量发布信息（与功能模块信息共用同一个键）
     */
    public static void setBatchReleaseInfo(BatchReleaseEntity data) {
        String cacheInfo = GsonUtils.toJson(data);
        // Writes under FUNCTION_MODULE_INFO, replacing any cached function module list, and a
        // later getFunctionModuleListInfo will parse this JSON as that type.
        PropertyPreference.get().set(FUNCTION_MODULE_INFO, cacheInfo);
    }

    public static BatchReleaseEntity getBatchReleaseInfo() {
        String functionModuleInfo = PropertyPreference.get().getString(FUNCTION_MODULE_INFO, "");
        if (!TextUtils.isEmpty(functionModuleInfo)) {
            // Returns null for a missing or empty value, else parses the shared key's JSON,
            // whichever setter wrote it.
            BatchReleaseEntity functionModuleListEntry = GsonUtils.fromJson(functionModuleInfo, BatchReleaseEntity.class);
            if (functionModuleListEntry != null) {
                return functionModuleListEntry;
            }
        }

        return null;
    }

}
