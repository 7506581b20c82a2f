package com.zaltalor.cloud.listener;

/**
 * 专业版云盛事件监听
 */
public interface ZaltalorCloudEventListener {

    /**
     * 获取功能模块列表完成
     */
    void onGetFunctionModuleListByHttpSuccess();

    /**
     * 获取当前用户的Id
     *
     * @return 用户的ID
     */
    long getUserId();

}
