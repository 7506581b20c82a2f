/*
 * Screen contract; the presenter reports page rendering progress through renderProgress.
 */
package com.zaltalor.mobileprint.modules.content.filepreview

import com.zaltalor.mvp.base.MvpBaseInterface

interface IFilePreviewView: MvpBaseInterface {

    fun onGetPaperViewSuccess()

    fun renderProgress(current: Int, total: Int)
}
