/*
 * Adds a PrintActivity extension that waits for earlier conversion work to stop and then starts
 * FileRender. It runs in the activity's lifecycle scope in order: a reset on the main thread,
 * polling of four stop flags on IO, a finish callback on main, then rendering. The source-file
 * list is rendered unless an origin image list exists, the paper is Letter 8.5x11 and the two
 * lists differ; in that case a letter-paper check runs on main and the image list is rendered
 * instead.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption

import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.lldHttp.constant.PrinterSettings
import com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse.FileToImageService
import com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse.MultiToOneService
import com.qualcomm.directoffice.render.FileRender
import com.qualcomm.directoffice.render.file.HttpFileBean
import lanviRex.getTAG
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Each null argument falls back to the matching mPrintIntentParams value; only the first entry of
 * the chosen list becomes the render path.
 */
fun  PrintActivity.startDoParse(fileList: ArrayList<String>?,
                                sourceList: ArrayList<String>?,
                                httpFileBean: HttpFileBean?,
                                pwd:String?
) {
    lifecycleScope.launch(Dispatchers.Main) {
        withContext(Dispatchers.Main) {
            startDoParseReset()
        }

        PtLogUtils.i(TAG, "startDoParse: fileList = $fileList")

        withContext(Dispatchers.IO) {
            // Each poll waits 200 ms, so 100 polls cap the wait at roughly 20 seconds; rendering
            // then goes ahead even if the flags are still unset.
            var timeOut = 20*5

            // && binds tighter than ||, so waiting is skipped only when all four flags are set;
            // timeOut is still 100 here, so the timeout clause cannot be true yet.
            if (!(FileToImageService.mPdfToImageFunHadStop.get() &&  FileToImageService.mOfficeToImageFunHadStop.get()
                    && MultiToOneService.multiToOneDone  && FileToImageService.mDataToRvHadStop.get() || timeOut <= 0)) {
                delay(200)
                while (true) {
                    timeOut--
                    PtLogUtils.i(TAG, "startDoParse: 进入while循环，mPdfToImageFunHadStop = ${FileToImageService.mPdfToImageFunHadStop.get()}" +
                            "  mOfficeToImageFunHadStop = ${FileToImageService.mOfficeToImageFunHadStop.get()}" +
                            "    mMultiToOneFunRealStop =${MultiToOneService.multiToOneDone}" +
                            "     mDataToRvHadStop = ${FileToImageService.mDataToRvHadStop.get()}")
                    // Breaks once all four flags are set, or after the 100th decrement brings
                    // timeOut to zero.
                    if (FileToImageService.mPdfToImageFunHadStop.get() &&  FileToImageService.mOfficeToImageFunHadStop.get()
                        && MultiToOneService.multiToOneDone  && FileToImageService.mDataToRvHadStop.get() || timeOut <= 0) {
                        break
                    }

                    delay(200)
                }
            }

            withContext(Dispatchers.Main) {
                startDoParseFinish()
            }

            FileToImageService.mParseDone = false

            //纸张为8.5 x 11且有图片列表（与源文件列表不同）时按图片列表解析，否则按源文件列表解析
            if (mPrintIntentParams.originImageList.isNullOrEmpty()
                || mPrintSettingUIBean.paperSize != PrinterSettings.MediaSize.Letter_85_11.description || (mPrintIntentParams.sourceFileList.toString() == mPrintIntentParams.originImageList.toString())) {
                //开始解析，传入filepath和filelist信息，如果filelist为null则通过mPrintIntentParams获取sourceFileList
                FileRender.instance.startRendering(
                    this@startDoParse,
                    fileList?.first() ?: mPrintIntentParams.sourceFileList?.first(),
                    sourceList ?: mPrintIntentParams.sourceFileList,
                    httpFileBean ?: mPrintIntentParams.httpFileBean,
                    pwd
                )
                // Leaves only the IO block, which skips the image-list path below.
                return@withContext
            }

            withContext(Dispatchers.Main) {
                // The letter-paper check runs on the main thread and must finish before the image
                // list is rendered.
                mPrinterPrintHelper.checkImagePrintLetterPaper(this@startDoParse)
            }

            FileRender.instance.startRendering(
                this@startDoParse,
                fileList?.first() ?: mPrintIntentParams.originImageList?.first(),
                sourceList ?: mPrintIntentParams.originImageList,
                httpFileBean ?: mPrintIntentParams.httpFileBean,
                pwd
            )
        }
    }
}
