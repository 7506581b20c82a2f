/*
 * Content provider constants: the authority, a data URI derived from it, and one column name.
 */
package com.zaltalor.mobileprint.provider

import android.net.Uri

object MyDataContract {
    const val AUTHORITY = "com.zaltalor.mobileprint.startAppTestProvider"
    val CONTENT_URI: Uri = Uri.parse("content://$AUTHORITY/data")
    const val COLUMN_VALUE = "value"
}
