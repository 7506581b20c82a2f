/*
 * Holds a print job's options as mutable fields, each nullable and null by default when unset.
 */
package com.zaltalor.entity.printJob

/**
 * Being a data class, equals and copy cover all fourteen fields.
 */
data class RemotePrintSetting(
    var collate: String? = null,
    var dpiInfo: Int? = null,
    var duplex: String? = null,
    var feeder: String? = null,
    var mode: String? = null,
    var modelName: String? = null,
    var numOfCopies: Int? = null,
    var paperSize: String? = null,
    var paperType: String? = null,
    var printPageRangeEnd: Int? = null,
    var printPageRangeStart: Int? = null,
    var range: String? = null,
    var resolution: Int? = null,
    var trcInfo: String? = null
)
