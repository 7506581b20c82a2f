/*
 * Holds optional print options for an HTTP print job, where null fields are unset and only the
 * horizontal-direction flag is non-null, defaulting to false.
 */
package com.zaltalor.entity.printJob

data class HttpPrintSetting(
    var collate: String? = null,
    var duplex: String? = null,
    var feeder: String? = null,
    var mode: String? = null,
    var modelName: String? = null,
    var numOfCopies: Int? = null,
    var paperType: String? = null,
    var paper: String? = null,
    var isHorizontalDirection: Boolean = false,
    var gammaIndex: Int? = null,
    var halftoneIndex: Int? = null,
    var enableTextEnhancement: Boolean? = null,
)
