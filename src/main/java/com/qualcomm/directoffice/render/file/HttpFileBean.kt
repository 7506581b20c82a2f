/*
 * Holds a remote file's name, type, url and id, all nullable.
 */
package com.qualcomm.directoffice.render.file

data class HttpFileBean(
    val name: String? = "", val type: String? = "", val url: String? = "", val id: String? = ""
)
