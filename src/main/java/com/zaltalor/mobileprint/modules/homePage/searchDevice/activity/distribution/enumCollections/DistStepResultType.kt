/*
 * Lists the outcomes a setup step can report, each with a readable description in desc: overall
 * success, failure, failure that still allows continuing, user cancel, and specific outcomes for
 * steps 3 and 6.
 */
package com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.distribution.enumCollections

enum class DistStepResultType(val desc: String) {
    /**
     * 全部成功
     */
    STEP_ALL_SUCCESS("流程执行成功"),

    /**
     * 全部失败
     */
    STEP_ALL_FAILURE("流程执行失败"),

    /**
     * 部分步骤失败。但是可以继续执行下一步骤
     */
    STEP_ALL_FAILURE_BUT_CAN_CONTINUE("流程执行失败但能够继续执行后续步骤"),

    /**
     * 用户手动取消流程
     */
    STEP_CANCEL("用户手动取消流程"),

    /**
     * The STEP_3 and STEP_6 prefixes match state codes 3 (HTTP GET) and 6 (printer search) in
     * DistributionEnums.WiFiDistProcessState.
     */
    STEP_3_SUCCESS_BY_PRINTER_ALREADY_CONNECT_TARGET_WIFI("打印机已连接至配网目标WIFI"),

    STEP_3_SUCCESS_BY_GET_SUCCESS_BUT_BONJOUR_NAME_NULL("HTTP GET成功但是获取bonjour_name失败"),

    STEP_3_FAILURE_BY_PRINTER_ALREADY_CONNECT_ETHERNET("打印机已插入网线并且不支持配网"),

    STEP_6_FAILURE_BY_CLOSE_WIFI("搜索打印机过程中关闭WIFI功能"),
}
