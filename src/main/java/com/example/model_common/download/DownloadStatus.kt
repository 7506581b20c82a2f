/*
 * Result codes returned by the download manager, plus the unknown-length marker and the
 * full-progress value.
 */
package com.example.model_common.download

class DownloadStatus {
    companion object{
        const val TYPE_SUCCESS = 0
        const val TYPE_FAILED = 1
        const val TYPE_PAUSED = 2
        const val TYPE_CANCELED = 3
        const val TYPE_FAILED_WITH_NOT_LINK = 4

        const val EXCEPTION_FILE_LENGTH = -1L
        const val COMPLETE_PROGRESS = 100L
    }
}
