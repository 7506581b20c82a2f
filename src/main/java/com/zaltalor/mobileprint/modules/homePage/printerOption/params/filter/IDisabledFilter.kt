/*
 * Contract for per-model filters that say whether one candidate attribute key should be disabled
 * in the paper size, two-sided, paper type or feeder option, given the current setting; the feeder
 * check also gets whether all feeders are disabled and whether this one is selected.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.params.filter

import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PrintSettingUIBean

interface IDisabledFilter {

    /**
     * 返回true，则在paper size参数中置灰
     */
    fun forbiddenCheckPaperSize(
        attributesKey: String,
        setting: PrintSettingUIBean
    ):Boolean

    /**
     * 返回true，则在2-sided参数中置灰
     */
    fun forbiddenCheckDuplex(
        attributesKey: String,
        setting: PrintSettingUIBean
    ):Boolean

    /**
     * 返回true，则在paper type参数补中显示，并删除值
     */
    fun forbiddenCheckPaperType(
        attributesKey: String,
        setting: PrintSettingUIBean
    ):Boolean

    /**
     * 返回true，则在feeder参数中置灰
     */
    fun forbiddenCheckFeederType(
        attributesKey: String,
        setting: PrintSettingUIBean,
        isAllDisable:Boolean,
        isSelect:Boolean
    ):Boolean


}
