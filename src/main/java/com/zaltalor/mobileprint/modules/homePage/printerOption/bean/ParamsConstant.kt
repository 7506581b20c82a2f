/*
 * Holds shared print-option constants in one companion object: integer codes tagging each
 * attribute type, a collate label list and a media type list built from PrinterSettings, a
 * re-download limit, a cloud transform wait limit, and two switches both set to false.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.bean

import com.zaltalor.lldHttp.constant.PrinterSettings

class ParamsConstant {

    companion object {

        /**
         * attribute types
         */
        const val ATTRIBUTES_TYPE_PAPER_SIZE = 0
        const val ATTRIBUTES_TYPE_PAGE_RANGE = 1
        const val ATTRIBUTES_TYPE_PAPER_DUPLEX_TYPE = 2
        const val ATTRIBUTES_TYPE_PAPER_COLOR = 3
        const val ATTRIBUTES_TYPE_COLLATE_TYPE = 4
        const val ATTRIBUTES_TYPE_PAGE_FEEDER_TYPE = 5
        const val ATTRIBUTES_TYPE_FAX_ACCURACY = 6
        const val ATTRIBUTES_TYPE_PAPER_TYPE = 7
        const val ATTRIBUTES_TYPE_PRINT_DENSITY = 9
        const val ATTRIBUTES_TYPE_ORIENTATION = 11

        /**
         * Stores the description strings rather than the enum values, with collate first and
         * non-collate second.
         */
        val COLLATE_LIST = arrayListOf(
            PrinterSettings.PrinterCollate.COLLATE.description,
            PrinterSettings.PrinterCollate.NON_COLLATE.description
        )

        // max re download count
        @kotlin.jvm.JvmField
        val RE_DOWNLOAD_MAX_COUNT = 1


        // max count for waiting for the cloud transform result
        @kotlin.jvm.JvmField
        val WAIT_CLOUD_TRANSFORM_MAX_COUNT = 60

        /**
         * Built from each MediaType's toString() result; as an ArrayList it stays mutable and is
         * shared by every reader.
         */
        val mediaCheck2023 = ArrayList<String>(
            listOf(
                PrinterSettings.MediaType.PAPER_HEAVYWEIGHT_1.toString(),
                PrinterSettings.MediaType.PAPER_HEAVYWEIGHT_2.toString(),
                PrinterSettings.MediaType.PAPER_HEAVYWEIGHT_3.toString(),
                PrinterSettings.MediaType.ENVELOPE.toString(),
                PrinterSettings.MediaType.CARD_STOCK.toString(),
                PrinterSettings.MediaType.LABELS.toString(),
                PrinterSettings.MediaType.LABELS_MATTE.toString(),
                PrinterSettings.MediaType.TRANSPARENCY.toString()
            )
        )

        /**
         * JvmField exposes this flag and the one below as plain static fields for Java callers,
         * with no getter.
         */
        @kotlin.jvm.JvmField
        val IS_OPEN_TIME_STATISTICAL = false

        @kotlin.jvm.JvmField
        val IS_USE_PAGE_BY_PAGE = false
    }
}
