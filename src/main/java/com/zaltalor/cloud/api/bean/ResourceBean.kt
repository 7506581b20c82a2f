package com.zaltalor.cloud.api.bean

/**
 * A content resource in a list: its files to print and the page images that preview them.
 */
class ResourceBean(
    var id: String? = null,
    var name: String? = null,
    var displayStyle: String? = null,
    var previewImages: Array<String>? = null,
    var uploadFiles: Array<String>? = null,
    var icon: String? = null,
    var printCount: Int = 0
) {
    /**
     * All the files' addresses as one text, which keys the resource's cached download.
     */
    fun getUploadFilesNoSplit(): String = uploadFiles?.joinToString(",") ?: ""

    fun setUploadFilesNoSplit(files: String) {
        uploadFiles = files.split(",").toTypedArray()
    }

    fun setPreviewImagesNoSplit(images: String) {
        previewImages = images.split(",").toTypedArray()
    }
}
