/*
 * Mutable pair of an id and a file name, with data-class equality.
 */
package com.zaltalor.mobileprint.bean

data class WorkData(var id: String, var fileName: String)
