/*
 * Receives picture-selector results for StudyBoxActivity and passes the chosen file to the
 * activity's presenter for upload, along with its name, extension and byte size. Nothing is
 * uploaded when the array is empty or the activity has no box loaded yet. A cancelled selection is
 * ignored.
 */
package com.zaltalor.mobileprint.modules.myHome.studybox

import com.blankj.utilcode.util.FileUtils
import com.zaltalor.cloud.api.bean.BoxBean
import com.zaltalor.mobileprint.modules.homePage.pictureSelector.listener.OnResultCallbackListener
import java.io.File

class PhotoAlbumCallback(val activity: StudyBoxActivity) :
    OnResultCallbackListener {

    override fun onResult(photoFilePathArray: Array<String>) {
        if (photoFilePathArray.isNotEmpty()) {
            // Only the first path is used, and any further selections are dropped.
            val filePath = photoFilePathArray[0]
            val fileName = FileUtils.getFileName(filePath)
            val fileType = FileUtils.getFileExtension(filePath)
            val fileSize = File(filePath).length()
            if (activity.mBoxBean != null) {
                activity.mPresenter.ossUploadFile(
                    activity.mBoxBean!!,
                    activity.mCategoryCode,
                    fileName!!,
                    filePath,
                    fileType!!,
                    fileSize
                )
            }
        }
    }

    override fun onCancel() {

    }
}
