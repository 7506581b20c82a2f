/*
 * Decides, one candidate attribute key at a time, whether a print option should be disabled for
 * the connected printer, given the user's current PrintSettingUIBean. Paper size and two-sided
 * values are never restricted, and feeder values go to ParamsUtil. Paper type holds the real
 * logic. It joins the current size, duplex and feeder into one string, then reads the online
 * device from the BonjourUtils singleton. It applies either the A3 rules (7125 or 2621 series) or
 * a duplex-only rule. All tests use substring contains, so a key counts as listed whenever its
 * text contains a listed value's text.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.params.filter

import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.lldHttp.constant.PrinterSettings
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PrintSettingUIBean
import lanviRex.TAG
import lld.BonjourUtils
import lld.StatusHelper

class DefaultFilter : IDisabledFilter {

    /**
     * Always false, whatever the key or current setting, so this filter greys out no paper size.
     */
    override fun forbiddenCheckPaperSize(
        attributesKey: String,
        setting: PrintSettingUIBean
    ): Boolean {
        return false
    }


    /**
     * Always false, so every two-sided value stays selectable; duplex only affects the result
     * through the paper type check.
     */
    override fun forbiddenCheckDuplex(attributesKey: String, setting: PrintSettingUIBean): Boolean {
        return false
    }


    override fun forbiddenCheckPaperType(
        attributesKey: String,
        setting: PrintSettingUIBean
    ): Boolean {
        // Size, duplex and feeder are flattened into one comma-joined string, so each check below
        // is a single contains call, no matter which field holds the value.
        val settingContent = setting.paperSize + "," + setting.duplex + "," + setting.feeder
        if (settingContent.isEmpty()) return false

        PtLogUtils.d(TAG, " isSupportPaperType settingContent = $settingContent")
        // A3机型（7125/2621系列）：根据纸张尺寸和双面设置决定可用的纸张类型
        if (BonjourUtils.getInstance().onLineDevice.isA3Printer
            && (StatusHelper.ModelSeries_7125.contains(BonjourUtils.getInstance().onLineDevice.modelSeries)
                    || StatusHelper.ModelSeries_2621.contains(
                BonjourUtils.getInstance().onLineDevice.modelSeries
            ))
        ) {
            var findType = false
            // Size decides first, in this order: A4 or Letter, then any text containing Envelope,
            // then the post card size, then everything else. A setting that matches more than one
            // takes the earliest branch. Each branch yields true (forbidden) unless the key
            // contains one of that branch's allowed types.
            findType =
                if (settingContent.contains(PrinterSettings.MediaSize.A4_210_297.toString()) || settingContent.contains(
                        PrinterSettings.MediaSize.Letter_85_11.toString()
                    )
                ) {
                    !(attributesKey.contains(PrinterSettings.MediaType.PAPER_PLAIN_1.toString())
                            || attributesKey.contains(PrinterSettings.MediaType.PAPER_PLAIN_2.toString())
                            || attributesKey.contains(PrinterSettings.MediaType.PAPER_HEAVYWEIGHT_1.toString())
                            || attributesKey.contains(PrinterSettings.MediaType.PAPER_HEAVYWEIGHT_1_PLUS.toString())
                            || attributesKey.contains(PrinterSettings.MediaType.PAPER_HEAVYWEIGHT_2.toString())
                            || attributesKey.contains(PrinterSettings.MediaType.PAPER_HEAVYWEIGHT_3.toString())
                            || attributesKey.contains(PrinterSettings.MediaType.LABELS.toString())
                            || attributesKey.contains(PrinterSettings.MediaType.PAPER_LIGHTWEIGHT.toString())
                            || attributesKey.contains(PrinterSettings.MediaType.PAPER_RECYCLED.toString()))
                } else if (settingContent.contains("Envelope")) {
                    // Only the envelope type stays allowed; every other type is forbidden when an
                    // envelope size is set.
                    !attributesKey.contains(PrinterSettings.MediaType.ENVELOPE.toString())
                } else if (settingContent.contains(PrinterSettings.MediaSize.Post_Card_148_200.toString())) {
                    !attributesKey.contains(PrinterSettings.MediaType.CARD_STOCK.toString())
                } else {
                    // Same allowed list as the A4/Letter case minus LABELS, so labels are
                    // forbidden with any other size on these models.
                    !(attributesKey.contains(PrinterSettings.MediaType.PAPER_PLAIN_1.toString())
                            || attributesKey.contains(PrinterSettings.MediaType.PAPER_PLAIN_2.toString())
                            || attributesKey.contains(PrinterSettings.MediaType.PAPER_HEAVYWEIGHT_1.toString())
                            || attributesKey.contains(PrinterSettings.MediaType.PAPER_HEAVYWEIGHT_1_PLUS.toString())
                            || attributesKey.contains(PrinterSettings.MediaType.PAPER_HEAVYWEIGHT_2.toString())
                            || attributesKey.contains(PrinterSettings.MediaType.PAPER_HEAVYWEIGHT_3.toString())
                            || attributesKey.contains(PrinterSettings.MediaType.PAPER_LIGHTWEIGHT.toString())
                            || attributesKey.contains(PrinterSettings.MediaType.PAPER_RECYCLED.toString()))
                }
            if (settingContent.contains(PrinterSettings.PrintSides.TWO_SIDED_SHORT_EDGE.toString()) || settingContent.contains(
                    PrinterSettings.PrintSides.TWO_SIDED_LONG_EDGE.toString()
                )
            ) {
                // Duplex can only add restrictions. A type already forbidden by size stays
                // forbidden, and an allowed one is re-tested against plain 1, plain 2 and
                // recycled. Example: A4 with long-edge duplex and a LABELS key passes the size
                // step (false), then becomes true here.
                if (!findType) {
                    findType =
                        !(attributesKey.contains(PrinterSettings.MediaType.PAPER_PLAIN_1.toString())
                                || attributesKey.contains(PrinterSettings.MediaType.PAPER_PLAIN_2.toString())
                                || attributesKey.contains(PrinterSettings.MediaType.PAPER_RECYCLED.toString()))
                }
            }
            return findType
        }
        // On every other device, paper type is restricted only when two-sided printing is chosen,
        // and then only plain 1 and plain 2 remain; one-sided printing forbids nothing.
        return if (settingContent.contains(PrinterSettings.PrintSides.TWO_SIDED_SHORT_EDGE.toString()) || settingContent.contains(
                PrinterSettings.PrintSides.TWO_SIDED_LONG_EDGE.toString()
            )
        ) {
            !(attributesKey.contains(PrinterSettings.MediaType.PAPER_PLAIN_1.toString())
                    || attributesKey.contains(PrinterSettings.MediaType.PAPER_PLAIN_2.toString()))
        } else {
            false
        }
    }

    override fun forbiddenCheckFeederType(
        attributesKey: String,
        setting: PrintSettingUIBean,
        isAllDisable: Boolean,
        isSelect: Boolean
    ): Boolean {
        // The current setting is ignored; the result depends only on the key, the two flags and
        // the online device.
        return ParamsUtil.isFeederMultipurposeTray(attributesKey, isAllDisable, isSelect)
    }

}
