/*
 * Defines the codes, labels and step states for each printer network-setup flow: AP,
 * direct-connect printer, and domestic and overseas Bluetooth. Integer type codes map to a display
 * name and a thread label through two lookup functions. Each flow has a holder whose companion
 * object keeps shared DistState values that pair an integer step code with a text label. The AP
 * and direct-printer holders also turn a raw step code back into its label. StepState lists named
 * outcomes, with a description each, for the whole process.
 */
package com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.distributionNew.enumCollections

import com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.distribution.enumCollections.DistState
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * 配网相关的枚举相关定义
 */
object DistributionEnums {

    /**
     * Both lookup functions below match on these values, so a new type needs a branch in each.
     * Otherwise -1, and any other unlisted int such as 7, falls through to the fallback text.
     */
    const val DISTRIBUTION_TYPE_AP = 0 // 0. AP配网
    const val DISTRIBUTION_TYPE_DIRECT_PRINTER = 1 // 1. 添加直连打印机
    const val DISTRIBUTION_TYPE_CHINA_BLUETOOTH = 2 // 2. 国内配网
    const val DISTRIBUTION_TYPE_FOREIGN_BLUETOOTH = 3 // 3. 海外配网
    const val DISTRIBUTION_TYPE_UNKNOWN = -1 // -1. 未知类型



    /**
     * With SOURCE retention the compiler discards this marker, so it serves only as a source-level
     * hint and enforces nothing at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    annotation class DistributionType

    /**
     * Returns a readable label for logs or UI, for example 2 gives the domestic Bluetooth label
     * and 5 gives the unknown-mode label.
     */
    fun getDistributionTypeName(distributionType: Int): String {
        return when (distributionType) {
            DISTRIBUTION_TYPE_AP -> "AP配网"
            DISTRIBUTION_TYPE_DIRECT_PRINTER -> "直连打印机"
            DISTRIBUTION_TYPE_CHINA_BLUETOOTH -> "国内蓝牙配网"
            DISTRIBUTION_TYPE_FOREIGN_BLUETOOTH -> "海外蓝牙配网"
            else -> "未知模式配网"
        }
    }

    /**
     * Returns a short ASCII tag per type, for example 3 gives "dist-ble-foreign". Unlisted codes
     * get "dist_unknown".
     */
    fun getDistributionTypeThreadName(distributionType: Int): String {
        return when (distributionType) {
            DISTRIBUTION_TYPE_AP -> "dist-ap"
            DISTRIBUTION_TYPE_DIRECT_PRINTER -> "dist-direct"
            DISTRIBUTION_TYPE_CHINA_BLUETOOTH -> "dist-ble-china"
            DISTRIBUTION_TYPE_FOREIGN_BLUETOOTH -> "dist-ble-foreign"
            else -> "dist_unknown"
        }
    }


    /**
     * 预留：根据配网类型解析配网状态名称，当前为空实现
     */
    fun parseProcessStateName(@DistributionType distributionType: Int, processState: Int) {

    }

    /**
     * AP配网的6个步骤流程枚举
     */
    class WiFiDistProcessState {
        /**
         * These vals are created once per process and shared. Callers can compare a DistState's
         * state field against them. Step codes run from -1 to 6, and the terminal outcomes sit at
         * 100 and 101, apart from the step range.
         */
        companion object {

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
             * The branches compare against each DistState's state in order, and the first match
             * wins. For example, 4 returns the HTTP-POST step label, while 7 or 99 return the
             * unknown-step text.
             */
            fun parseProcessStateName(processState: Int): String {
                return when (processState) {
                    STATE_INIT.state -> STATE_INIT.name
                    STATE_STEP0_PREPARATORY_WORK.state -> STATE_STEP0_PREPARATORY_WORK.name

                    STATE_STEP1_CONNECT_PRINTER_AP.state -> STATE_STEP1_CONNECT_PRINTER_AP.name
                    STATE_STEP2_GET_PRINTER_STATIC_INFO.state -> STATE_STEP2_GET_PRINTER_STATIC_INFO.name
                    STATE_STEP3_HTTP_GET_INFO.state -> STATE_STEP3_HTTP_GET_INFO.name
                    STATE_STEP4_HTTP_POST_INFO.state -> STATE_STEP4_HTTP_POST_INFO.name
                    STATE_STEP5_CONNECT_TARGET_WIFI.state -> STATE_STEP5_CONNECT_TARGET_WIFI.name
                    STATE_STEP6_SEARCH_PRINTER.state -> STATE_STEP6_SEARCH_PRINTER.name

                    STATE_SUCCESS.state -> STATE_SUCCESS.name
                    STATE_FAILURE.state -> STATE_FAILURE.name
                    else -> "未知步骤"
                }
            }
        }
    }


    /**
     * 直连打印机配网的三个步骤流程枚举
     */
    class DirectPrinterProcessState {
        /**
         * Codes here overlap the AP holder's numbers, so the same int means different steps
         * depending on which holder it is read against. STATE_STEP6_SEARCH_PRINTER carries code 3.
         */
        companion object {
            val STATE_INIT = DistState(-1, "直连打印机-初始化阶段")
            val STATE_STEP0_PREPARATORY_WORK = DistState(0, "直连打印机-准备阶段")
            val STATE_STEP1_CONNECT_PRINTER_AP = DistState(1, "步骤1-连接打印机热点AP")
            val STATE_STEP2_GET_PRINTER_STATIC_INFO = DistState(2, "步骤2-获取打印机静态参数信息")
            val STATE_STEP6_SEARCH_PRINTER = DistState(3, "步骤3-搜索打印机")

            val STATE_SUCCESS = DistState(100, "直连打印机-成功")
            val STATE_FAILURE = DistState(101, "直连打印机-失败")

            /**
             * Example: 3 returns the search-printer label from this holder, and 4, 5 or 6 return
             * the unknown-step text because this flow defines no such codes.
             */
            fun parseProcessStateName(processState: Int): String {
                return when (processState) {
                    STATE_INIT.state -> STATE_INIT.name
                    STATE_STEP0_PREPARATORY_WORK.state -> STATE_STEP0_PREPARATORY_WORK.name

                    STATE_STEP1_CONNECT_PRINTER_AP.state -> STATE_STEP1_CONNECT_PRINTER_AP.name
                    STATE_STEP2_GET_PRINTER_STATIC_INFO.state -> STATE_STEP2_GET_PRINTER_STATIC_INFO.name
                    STATE_STEP6_SEARCH_PRINTER.state -> STATE_STEP6_SEARCH_PRINTER.name

                    STATE_SUCCESS.state -> STATE_SUCCESS.name
                    STATE_FAILURE.state -> STATE_FAILURE.name
                    else -> "未知步骤"
                }
            }
        }
    }





    /**
     * 国内蓝牙配网的流程枚举
     */
    class ChinaBleDistProcessState {
        /**
         * Only the init, preparation, success and failure states exist here, and this holder has
         * no parse function, so its codes cannot be turned back into labels from inside it.
         */
        companion object {
            val STATE_INIT = DistState(-1, "国内蓝牙配网-初始化阶段")
            val STATE_STEP0_PREPARATORY_WORK = DistState(0, "国内蓝牙配网-准备阶段")

            val STATE_SUCCESS = DistState(100, "国内蓝牙配网-成功")
            val STATE_FAILURE = DistState(101, "国内蓝牙配网-失败")
        }
    }

    /**
     * 海外蓝牙配网的流程枚举
     */
    class ForeignBleDistProcessState {
        /**
         * Mirrors the domestic holder with the same codes -1, 0, 100 and 101, so only the labels
         * tell the two flows apart.
         */
        companion object {
            val STATE_INIT = DistState(-1, "海外蓝牙配网-初始化阶段")
            val STATE_STEP0_PREPARATORY_WORK = DistState(0, "海外蓝牙配网-准备阶段")

            val STATE_SUCCESS = DistState(100, "海外蓝牙配网-成功")
            val STATE_FAILURE = DistState(101, "海外蓝牙配网-失败")
        }
    }



    /**
     * 整体的流程定义, 某个阶段成功，失败，到底是哪里的原因成功/失败等等
     */
    enum class StepState(val desc: String) {

        /**
         * These entries carry a desc string instead of a numeric code. Their ordinal follows
         * declaration order, so reordering entries changes any ordinal-based comparison or
         * storage.
         */
        STEP_START("流程开始"),

        // 整体流程状态定义
        STEP_ALL_SUCCESS("流程执行成功"),
        STEP_ALL_FAILURE("流程执行失败"),

        // 成功
        STEP_SUCCESS_CONNECT_WIFI("连接目标WIFI成功"),
        STEP_SUCCESS_CONNECT_PRINTER_AP("连接打印机热点AP成功"),

        // 配网失败相关
        STEP_ERROR_CANCEL("流程取消"),
        STEP_ERROR_UNKNOWN("未知类型错误"),

        // AP配网
        STEP_ERROR_CONNECT_WIFI_MANUALLY("连接目标WIFI失败-需手动连接"), // 需要手动连接目标WIFI才可以继续流程
        STEP_ERROR_CONNECT_PRINTER_AP_MANUALLY("连接打印机热点AP失败-需手动连接"), // 需要手动连接打印机热点，才可以继续流程
        STEP_ERROR_WIFI_PWD_ERROR("目标WIFI密码错误"), // 目标WIFI密码错误
        STEP_ERROR_PRINTER_SEARCH_SSID_FAILURE("打印机搜索不到WIFI"), // 打印机搜不到目标WIFI的SSID


        // 蓝牙
        STEP_ERROR_CONNECT_PRINTER_BLE_FAILURE("连接打印机蓝牙失败"),

    }

}
