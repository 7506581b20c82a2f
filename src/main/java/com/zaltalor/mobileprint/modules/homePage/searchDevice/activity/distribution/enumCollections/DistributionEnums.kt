/*
 * Defines the states of the access-point WiFi setup flow as DistState constants and maps an
 * integer code back to its label. Code -1 is initialization, 0 is preparation, and 1 through 6 are
 * the numbered steps. The two final outcomes use 100 for success and 101 for failure.
 */
package com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.distribution.enumCollections

class DistributionEnums {
    /**
     * wifi配网流程state
     */
    object WiFiDistProcessState {
        /**
         * The codes must stay distinct, because parseProcessStateName returns the name from the
         * first when branch whose code matches.
         */
        val STATE_INIT = DistState(-1, "AP配网-初始化阶段")
        val STATE_STEP0_PREPARATORY_WORK = DistState(0, "AP配网-准备阶段")
        val STATE_STEP1_CONNECT_PRINTER_AP = DistState(1, "步骤1-连接打印机热点AP")
        val STATE_STEP2_GET_PRINTER_STATIC_INFO = DistState(2, "步骤2-获取打印机静态参数信息")
        val STATE_STEP3_HTTP_GET_INFO = DistState(3, "步骤3-HTTP-GET 打印机信息")
        val STATE_STEP4_HTTP_POST_INFO = DistState(4, "步骤4-HTTP-POST 发送配网信息")
        val STATE_STEP5_CONNECT_TARGET_WIFI = DistState(5, "步骤5-连接配网目标WIFI")
        val STATE_STEP6_SEARCH_PRINTER = DistState(6, "步骤6-搜索打印机")
        val STATE_SUCCESS = DistState(100, "AP配网-成功")
        val STATE_FAILURE = DistState(101, "AP配网-失败")
        /**
         * Compares the code with each constant's state and returns that constant's name. For
         * example, 4 gives the step-4 HTTP POST label, while an unlisted code such as 7 reaches
         * the else label.
         */
        fun parseProcessStateName(processState: Int) = when (processState) {
             STATE_INIT.state ->
                 STATE_INIT.name

             STATE_STEP0_PREPARATORY_WORK.state ->
                STATE_STEP0_PREPARATORY_WORK.name

            STATE_STEP1_CONNECT_PRINTER_AP.state ->
                STATE_STEP1_CONNECT_PRINTER_AP.name

            STATE_STEP2_GET_PRINTER_STATIC_INFO.state ->
                STATE_STEP2_GET_PRINTER_STATIC_INFO.name

            STATE_STEP3_HTTP_GET_INFO.state ->
                STATE_STEP3_HTTP_GET_INFO.name

            STATE_STEP4_HTTP_POST_INFO.state ->
                STATE_STEP4_HTTP_POST_INFO.name

            STATE_STEP5_CONNECT_TARGET_WIFI.state ->
                STATE_STEP5_CONNECT_TARGET_WIFI.name

            STATE_STEP6_SEARCH_PRINTER.state ->
                STATE_STEP6_SEARCH_PRINTER.name

            STATE_SUCCESS.state ->
                STATE_SUCCESS.name

            STATE_FAILURE.state ->
                STATE_FAILURE.name

            // 没有状态码
            else -> "未知步骤"
        }
    }
}
