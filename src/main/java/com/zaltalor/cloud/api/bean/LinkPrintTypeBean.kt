/*
 * A link type code with optional file name, size and type.
 */
package com.zaltalor.cloud.api.bean

data class LinkPrintTypeBean(val linkType: Int, val fileName: String?, val fileSize: String?, val fileType: String?) {
}
