/*
 * Serializable record of box settings whose companion helpers classify the integer type code.
 */
package com.zaltalor.cloud.api.bean

import java.io.Serializable

data class BoxBean(
    val boxUrl: String,
    val videoUrl: String,
    val category: List<Category>,
    val fileTage: String,
    val isWorkBox: Boolean,
    val type: Int, //0: TM设备, 1: 语音打印机
    val maxFileSize: Int
) : Serializable {

    companion object {
        fun isTMBox(type: Int): Boolean = type == 0


        /**
         * Returns true only for 1, so any code other than 0 or 1 matches neither helper.
         */
        fun isVoicePrinter(type: Int): Boolean = type == 1

    }
}
