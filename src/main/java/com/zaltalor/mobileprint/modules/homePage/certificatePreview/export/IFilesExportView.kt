/*
 * View callback, told when a share or save action finishes.
 */
package com.zaltalor.mobileprint.modules.homePage.certificatePreview.export

import com.zaltalor.mvp.base.MvpBaseInterface

interface IFilesExportView : MvpBaseInterface {

    fun onShareOrSaveComplete()

}
