package com.zaltalor.cloud;

import android.util.Log;

import com.zaltalor.cloud.api.entity.documentParse.TransLibEntity;
import com.zaltalor.cloud.persistent.ZaltalorCloudSPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 云端单例实例
 */
public class CloudDocumentParseClient {

    static final String TAG = CloudDocumentParseClient.class.getSimpleName();

    public final static String TRANSFORM_LIB_TYPE_WPS   = "WPS";

    public final static String TRANSFORM_LIB_TYPE_LOCAL = "LOCAL";

    public final static String TRANSFORM_LIB_TYPE_WO    = "WO";

    public final static String TRANSFORM_LIB_TYPE_DO    = "DO";

    /**
     * true 表示 成功获取到 config
     * false 表示失败
     */
    boolean isHttpGetConfigSuccess = false;

    /**
     * 是否跳过上传前的 md5 校验步骤（直接上传，不做任何预先判断）
     * 默认 不跳过 ，上传前， 先检验 md5
     */
    private boolean isJumpFileMd5UploadCheck = false;

    /**
     * The holder defers construction until the first getInstance call, and JVM class
     * initialization runs it only once, even across threads.
     */
    private static class SingletonHolder {
        private final static CloudDocumentParseClient instance = new CloudDocumentParseClient();
    }


    public static CloudDocumentParseClient getInstance() {
        return SingletonHolder.instance;
    }

    private CloudDocumentParseClient() {
        /**
         * 默认的 优先级 列表
         */
        initTransLibPriorityList();
    }

    /**
     * 转换方案 优先级队列
     * <p>
     * 该 代码 中 ，最后会兜底写死的 "LOCAL"
     */
    private List<String> transLibPriorityList = new ArrayList<>();

    /**
     * Index order is priority order, with WPS tried first and LOCAL as the fallback. WO and DO are
     * never added.
     */
    private void initTransLibPriorityList() {
        transLibPriorityList.add(TRANSFORM_LIB_TYPE_WPS);
        transLibPriorityList.add(TRANSFORM_LIB_TYPE_LOCAL);
    }


    /**
     * 当前不支持 获取 最新的 转换服务信息，仅记录日志
     */
    public void getCloudTransformInfo() {
        Log.e(TAG, "getCloudTransformInfo, not support!");
    }

    public List<TransLibEntity> getTransLibEntityList() {
        return ZaltalorCloudSPUtils.getCloudTransformLibInfo();
    }

    /**
     * 通过优先级 的级数 获取 方案名称
     * <p>
     * 如果越界，返回 LOCAL 声明
     */
    public String getTransLibPriorityNameByLevel(int levelInt) {
        // Every level at or past the last index maps to LOCAL, so the last entry is never read
        // through get. With [WPS, LOCAL], level 0 gives WPS and levels 1, 2 and up give LOCAL.
        // After filtering to [LOCAL], every level gives LOCAL. Callers must pass a level of 0 or
        // more.
        if (transLibPriorityList == null || transLibPriorityList.size() <= 0 || levelInt >= transLibPriorityList.size() - 1) {
            return TRANSFORM_LIB_TYPE_LOCAL;
        }
        return transLibPriorityList.get(levelInt);
    }

    /**
     * 根据 List<TransLibEntity> transLibEntityList
     * 解析 出来 优先级 数组
     * <p>
     * 并且 做兜底处理 ， 如果 服务器 返回的就不准，那么就把那些忒八蛋优先级 给 干掉
     */
    final void parseCloudTransformLibInfo() {

        // This reads the cached copy rather than a list passed in, so the cache must be written
        // before this is called.
        List<TransLibEntity> transLibEntityList = getTransLibEntityList();

        // 判断 返回的 数据组 是否为 空 ，如果 是， 则 直接 提早结束
        if (transLibEntityList == null || transLibEntityList.size() <= 0) {
            dealNoTransformLibInfo("返回的json 数组为null");
            return;
        }

        parseTransLibPriority(transLibEntityList);
    }

    private void parseTransLibPriority(List<TransLibEntity> transLibEntityList) {
        //  -- 优先 级那些 不受 服务器 控制 的 删除掉
        //		1. 如果 服务器 所有的转换库 中 ， 都没有 某个 优先级 ， 那么 就直接 滤除掉 这个 优先级
        List<String> unSupportTransLibList = new ArrayList<>();

        if (transLibEntityList.size() > 0) {

            // Names are collected first and removed after the loop, because removing from
            // transLibPriorityList while iterating it throws ConcurrentModificationException.
            for (String cTransName : transLibPriorityList) {
                boolean isFind = false;

                for (TransLibEntity entry : transLibEntityList) {
                    //  -- LOCAL 优先级 始终 保留
                    if (cTransName.equals(TRANSFORM_LIB_TYPE_LOCAL)) {
                        isFind = true;
                        break;
                    }

                    // The match ignores case, so a server value of "wps" keeps WPS.
                    if (entry.getTransLib().equalsIgnoreCase(cTransName)) {
                        isFind = true;
                        break;
                    }
                }

                if (!isFind) {
                    unSupportTransLibList.add(cTransName);
                    Log.i(TAG, "parseCloudTransformLibInfo: " + "服务器返回的 转换服务类型List中 没有匹配到 APP端 所 定制的 优先级顺序，代表目前 服务器不支持 该 方案名称： " + cTransName);
                }
            }

            // -- 删掉 有些 ，服务器没有给 出的 优先级信息
            for (String entry : unSupportTransLibList) {
                // Removal lasts: nothing here adds a name back, so a later response that lists it
                // again does not restore it.
                transLibPriorityList.remove(entry);
            }


        } else {
            dealNoTransformLibInfo("");
        }

        Log.i(TAG, "parseCloudTransformLibInfo: " + "最终 优先级列表中 所支持 的 方案数量为： " + transLibPriorityList.size() + " | 顺序如下： " + transLibPriorityList);
    }


    /**
     * 处理 未能 获取到 最新的 服务器 转换库列表 的 场景
     */
    final void dealNoTransformLibInfo(String noTransformLibDesc) {
        Log.e(TAG, "parseCloudTransformLibInfo: " + "获取 转换服务 失败，" + noTransformLibDesc + " | 直接 使用 本地代码写死 的 优先级顺序");
        //  -- 无法获取最新的 转换库优先级信息 时 ，依然使用 代码定死的 优先级顺序

        Log.i(TAG, "parseCloudTransformLibInfo: " + "最终 优先级列表中 所支持 的 方案数量为： " + transLibPriorityList.size() + " | 顺序如下： " + transLibPriorityList);
    }

    /**
     * @desc 是否跳过上传前的 md5 校验步骤（直接上传，不做任何预先判断）
     * true,   需要跳过
     * false ，执行统一逻辑 ，上传前 先 判断 md5
     */
    public boolean isJumpFileMd5UploadCheck() {
        return isJumpFileMd5UploadCheck;
    }

    /**
     * @desc 是否跳过上传前的 md5 校验步骤（直接上传，不做任何预先判断）
     * true,   需要跳过
     * false ，执行统一逻辑 ，上传前 先 判断 md5
     */
    public void setJumpFileMd5UploadCheck(boolean jumpFileMd5UploadCheck) {
        isJumpFileMd5UploadCheck = jumpFileMd5UploadCheck;
    }
}
