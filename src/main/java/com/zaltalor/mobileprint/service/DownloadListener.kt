/*
 * Callbacks a download task reports through: success and failure receive the download event, pause
 * and cancel receive nothing.
 */
package com.zaltalor.mobileprint.service

import com.zaltalor.entity.eventbus.ContentTemplateDownloadEvent

interface DownloadListener {
    fun onProgress(progress: Int)
    fun onSuccess(downloadEvent: ContentTemplateDownloadEvent)
    fun onFailed(downloadEvent: ContentTemplateDownloadEvent)
    fun onPaused()
    fun onCanceled()
}
