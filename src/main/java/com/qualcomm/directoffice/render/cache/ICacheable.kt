/*
 * Exposes one cache directory path for previews and another for print output.
 */
package com.qualcomm.directoffice.render.cache

interface ICacheable {
    fun getPreviewCacheDirectory(): String
    fun getPrintCacheDirectory(): String
}
