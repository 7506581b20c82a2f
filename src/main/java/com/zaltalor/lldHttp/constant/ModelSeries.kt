/*
 * Maps printer model series to enum constants and answers feature questions about them. Each
 * constant stores a string from PrinterCapabilityConstants, checked with requireNonNull, so a null
 * constant fails when the enum class loads. fromModelName looks up a model's capability through
 * PrinterCapabilityQueryUtil and passes its model_series text to fromString. fromString falls back
 * to the unknown constant for null, empty or unmatched input. The is methods are fixed membership
 * tests on the constant, and isHasDrumRemain also asks PrinterCapabilityQueryUtil about Bluetooth
 * support for the 5103 series.
 */
package com.zaltalor.lldHttp.constant

import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.lldHttp.entity.devices.DeviceCapability
import com.zaltalor.lldHttp.utils.PrinterCapabilityQueryUtil
import java.util.Objects

enum class ModelSeries(private val modelSeries: String) {
    /**
     * 未知的model_series
     */
    e_model_series_unknown(
        Objects.requireNonNull<String>(
            PrinterCapabilityConstants.MODEL_SERIES_TYPE_UNKNOWN,
            "MODEL_SERIES_TYPE_UNKNOWN must not be null"
        )
    ),

    /**
     * 1820 系列
     */
    e_model_series_1820(
        Objects.requireNonNull<String>(
            PrinterCapabilityConstants.MODEL_SERIES_TYPE_1820,
            "MODEL_SERIES_TYPE_1820 must not be null"
        )
    ),

    /**
     * 2013 系列
     */
    e_model_series_2013(
        Objects.requireNonNull<String>(
            PrinterCapabilityConstants.MODEL_SERIES_TYPE_2013,
            "MODEL_SERIES_TYPE_2013 must not be null"
        )
    ),

    /**
     * 2013C 系列
     */
    e_model_series_2013c(
        Objects.requireNonNull<String>(
            PrinterCapabilityConstants.MODEL_SERIES_TYPE_2013C,
            "MODEL_SERIES_TYPE_2013C must not be null"
        )
    ),

    /**
     * 2023 系列
     */
    e_model_series_2023(
        Objects.requireNonNull<String>(
            PrinterCapabilityConstants.MODEL_SERIES_TYPE_2023,
            "MODEL_SERIES_TYPE_2023 must not be null"
        )
    ),

    /**
     * 2122 系列
     */
    e_model_series_2122(
        Objects.requireNonNull<String>(
            PrinterCapabilityConstants.MODEL_SERIES_TYPE_2122,
            "MODEL_SERIES_TYPE_2122 must not be null"
        )
    ),

    /**
     * 2122a 系列
     */
    e_model_series_2122a(
        Objects.requireNonNull<String>(
            PrinterCapabilityConstants.MODEL_SERIES_TYPE_2122A,
            "MODEL_SERIES_TYPE_2122A must not be null"
        )
    ),

    /**
     * 2133 系列
     */
    e_model_series_2133(
        Objects.requireNonNull<String>(
            PrinterCapabilityConstants.MODEL_SERIES_TYPE_2133,
            "MODEL_SERIES_TYPE_2133 must not be null"
        )
    ),

    /**
     * 2142 系列
     */
    e_model_series_2142(
        Objects.requireNonNull<String>(
            PrinterCapabilityConstants.MODEL_SERIES_TYPE_2142,
            "MODEL_SERIES_TYPE_2142 must not be null"
        )
    ),

    /**
     * 2142a 系列
     */
    e_model_series_2142a(
        Objects.requireNonNull<String>(
            PrinterCapabilityConstants.MODEL_SERIES_TYPE_2142a,
            "MODEL_SERIES_TYPE_2142a must not be null"
        )
    ),

    /**
     * 2621 系列
     */
    e_model_series_2621(
        Objects.requireNonNull<String>(
            PrinterCapabilityConstants.MODEL_SERIES_TYPE_2621,
            "MODEL_SERIES_TYPE_2621 must not be null"
        )
    ),

    /**
     * 3320 系列
     */
    e_model_series_3320(
        Objects.requireNonNull<String>(
            PrinterCapabilityConstants.MODEL_SERIES_TYPE_3320,
            "MODEL_SERIES_TYPE_3320 must not be null"
        )
    ),

    /**
     * 4020 系列
     */
    e_model_series_4020(
        Objects.requireNonNull<String>(
            PrinterCapabilityConstants.MODEL_SERIES_TYPE_4020,
            "MODEL_SERIES_TYPE_4020 must not be null"
        )
    ),

    /**
     * 5103 系列
     */
    e_model_series_5103(
        Objects.requireNonNull<String>(
            PrinterCapabilityConstants.MODEL_SERIES_TYPE_5103,
            "MODEL_SERIES_TYPE_5103 must not be null"
        )
    ),

    /**
     * 5103a 系列
     */
    e_model_series_5103a(
        Objects.requireNonNull<String>(
            PrinterCapabilityConstants.MODEL_SERIES_TYPE_5103a,
            "MODEL_SERIES_TYPE_5103a must not be null"
        )
    ),

    /**
     * kanas 系列
     */
    e_model_series_kanas(
        Objects.requireNonNull<String>(
            PrinterCapabilityConstants.MODEL_SERIES_TYPE_Kanas,
            "MODEL_SERIES_TYPE_Kanas must not be null"
        )
    ),

    /**
     * 6224 and 7125 carry no doc comment; 6224 appears only in isDealPaperType, while 7125 appears
     * in the drum, A3 and paper tests.
     */
    e_model_series_6224(
        Objects.requireNonNull<String>(
            PrinterCapabilityConstants.MODEL_SERIES_TYPE_6224,
            "MODEL_SERIES_TYPE_6224 must not be null"
        )
    ),

    e_model_series_7125(
        Objects.requireNonNull<String>(
            PrinterCapabilityConstants.MODEL_SERIES_TYPE_7125,
            "MODEL_SERIES_TYPE_7125 must not be null"
        )
    );

    /**
     * 判断当前model series是不是已知的
     *
     * @return True：已知的model series；false：未知的model series
     */
    fun isSupportModelSeries(): Boolean {
        // Every constant except e_model_series_unknown counts as supported.
        return e_model_series_unknown != this
    }

    /**
     * 是否使用 2013 方式添加打印（2621 系列除外）
     */
    fun isUse2013AddPrint(): Boolean {
        // True for every other constant, unknown included; only 2621 returns false.
        return e_model_series_2621 != this
    }

    /**
     * 根据不同的机型，显示不同的剩余查询
     * @param modelName
     * @return
     */
    fun isHasDrumRemain(modelName: String): Boolean {
        // 5103 系列中支持蓝牙的机型同样支持
        if (e_model_series_5103 == this && PrinterCapabilityQueryUtil.isSupportBle(modelName)) {
            // Example: e_model_series_5103 with a model for which isSupportBle returns true gives
            // true; without that support it falls through to the list below, which leaves out
            // 5103, and gives false.
            return true
        }
        // Six series always report drum remain: 2142, 2142a, 2133, 7125, kanas and 2621.
        return e_model_series_2142 == this || e_model_series_2133 == this
                || e_model_series_7125 == this || e_model_series_kanas == this || e_model_series_2621 == this
                || e_model_series_2142a == this
    }

    fun isA3Printer(): Boolean {
        // Three series count as A3: 7125, kanas and 2621.
        return e_model_series_7125 == this || e_model_series_kanas == this || e_model_series_2621 == this
    }

    fun isDealPaperType(): Boolean {
        // Six series need paper-type handling: 2023, 7125, kanas, 2621, 6224 and 2142a.
        return e_model_series_2023 == this || e_model_series_7125 == this || e_model_series_kanas == this || e_model_series_2621 == this
                || e_model_series_6224 == this || e_model_series_2142a == this
    }

    fun isKanasPrinter(): Boolean {
        return e_model_series_kanas == this
    }

    fun is2142APrinter(): Boolean {
        return e_model_series_2142a == this
    }

    fun is2023Printer(): Boolean {
        return e_model_series_2023 == this
    }

    // 是否使用 office 转图片打印
    fun isUseOfficeToPic(): Boolean {
        // Returns false for every constant, so office-to-picture printing is off for all series.
        return false
    }

    companion object {
        /**
         * 根据model_series字符串返回对应的枚举类型
         */
        @JvmStatic
        fun fromString(value: String?): ModelSeries {
            // valueOf matches the exact, case-sensitive constant name, such as
            // e_model_series_2013; an unmatched name throws IllegalArgumentException, which is
            // turned into the unknown constant.
            return try {
                if (value.isNullOrEmpty()) {
                    e_model_series_unknown
                } else {
                    valueOf(value)
                }
            } catch (e: IllegalArgumentException) {
                e_model_series_unknown
            }
        }

        @JvmStatic
        fun fromModelName(modelName: String?): ModelSeries {
            // capability is declared outside the try so the catch block can log whether the lookup
            // returned anything.
            var capability: DeviceCapability? = null
            try {
                return if (modelName.isNullOrEmpty()) {
                    e_model_series_unknown
                } else {
                    // A null capability, device_info or model_series reaches fromString as null
                    // and gives the unknown constant.
                    capability = PrinterCapabilityQueryUtil.getCapability(modelName)
                    fromString(capability?.device_info?.model_series)
                }
            } catch (e: IllegalArgumentException) {
                // Only IllegalArgumentException is caught here; any other exception from the
                // capability lookup reaches the caller.
                PtLogUtils.i(
                    "PrinterCapabilityQueryUtil",
                    "fromModelName: catch = ${e.message}   modelName = $modelName  capability是否为null  ${capability == null}    " +
                            "seriesName = ${capability?.device_info?.model_series}", true
                )
                return e_model_series_unknown
            }
        }
    }

}
