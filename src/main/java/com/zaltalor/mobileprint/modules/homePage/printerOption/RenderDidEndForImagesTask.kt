/*
 * Rebuilds the page list once image rendering ends. Each chosen path becomes one PrintImageBean in
 * FileToImageService.mFileToImageList and in both selection lists, so every page starts selected.
 * Parse success is then recorded and the list view refreshed.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption

import com.zaltalor.lldHttp.constant.PrinterSettings
import com.zaltalor.mobileprint.modules.homePage.printerOption.adapter.PrintImageBean
import com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse.FileToImageService

class RenderDidEndForImagesTask(
    private val images: ArrayList<String>,
    private val activity: PrintActivity
) {

    suspend operator fun invoke() {
        // Empty input returns before anything is cleared, so earlier pages stay, even when images
        // would not be the source below.
        if (images.size==0){
            return
        }
        FileToImageService.mFileToImageList.clear()
        activity.mParseUIBean.singleTempImageBean.clear()
        activity.mParseUIBean.multiTempImageBean.clear()
        // Type "2" takes the rendered images. Otherwise it uses sourceFileList, replaced by
        // originImageList only for the two Letter paper sizes when that list exists.
        val sourceFileList =
            if (activity.mPrintIntentParams.printFunctionType == "2") {
                images
            } else {
                activity.mPrintIntentParams.sourceFileList.let {
                    if (arrayListOf(
                            PrinterSettings.MediaSize.Letter_85_11.description,
                            PrinterSettings.MediaSize.Letter_85_11_LEF.description
                        ).contains(activity.mPrintSettingUIBean.paperSize)
                        && activity.mPrintIntentParams.originImageList != null
                    ) {
                        activity.mPrintIntentParams.originImageList!!
                    } else {
                        it
                    }
                }
            }
        // A null list adds no pages, but the success steps below still run.
        sourceFileList?.forEachIndexed { _, filePath ->
            val imageBean = PrintImageBean(
                membershipResourceLevel = activity.mPrintIntentParams.membershipResourceLevel,
                highPath = filePath,
                imagePath = filePath
            )
            FileToImageService.mFileToImageList.add(imageBean)
            activity.mParseUIBean.singleTempImageBean.add(imageBean) // 单页打印默认都勾选
            activity.mParseUIBean.multiTempImageBean.add(imageBean) // 多页打印默认都勾选
        }
        activity.mRenderParamsVM.mIsFileParseFailed = false
        activity.resultFilePreParse() // 解析结果预处理
        activity.filePrintAvailable(true)
        // Parsing is marked done before the list view is refreshed.
        FileToImageService.mParseDone = true
        activity.restartDataToRv()
    }
}
