/*
 * Shares or saves a list of image file paths on behalf of an activity, either as one PDF, as the
 * files themselves, or into the photo album. The PDF path re-encodes each image as a temporary
 * JPEG, combines them into a timestamp-named PDF and passes that single file to ShareManager. The
 * album path runs the saves on the IO dispatcher and then shows a result toast from the main
 * thread.
 */
package com.zaltalor.mobileprint.modules.homePage.a3cutting.preview

import androidx.appcompat.app.AppCompatActivity
import bitmapUtils.BitmapUtils
import com.zaltalor.baselib.toastShort
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.modules.homePage.a3cutting.constant.A3CuttingFilePath
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.count
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import ixteMex.common.CommonFunction
import sharepresenter.ShareManager

class ExportShareHelper(
    private val mCtx: AppCompatActivity
) {

    suspend fun shareWithPdf(fileList: List<String>): Unit = withContext(Dispatchers.IO) {
        val time = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        val pdfFileName = "PDF_${time}.pdf"
        val pdfFilePath = A3CuttingFilePath.createA3TempFilePath(pdfFileName, false)
        val pdfFile = File(pdfFilePath)
        // A PDF that already exists under this second-resolution name is shared as is, and no
        // images are converted.
        if (!pdfFile.exists()) {
            val images = fileList.mapIndexed { index, path ->
                val bitmap = BitmapUtils.getBitmapFromPath(path)
                // Temporary JPEGs are named by list position (0, 1, 2, ...), so every call writes
                // to the same names.
                val imageFilePath = A3CuttingFilePath.createA3TempImagePathJPEG(index.toString())
                BitmapUtils.saveBitmapToJpegFile(bitmap, imageFilePath, 80, true)
                "file://${imageFilePath}"
            }
            // Pages follow the order of fileList because mapIndexed keeps that order.
            CommonFunction.toPDF(images.toTypedArray(), pdfFilePath)
        }
        ShareManager.getInstance().shareFiles(mCtx, arrayOf(pdfFilePath))
    }

    /**
     * The paths are passed on unchanged, with no conversion.
     */
    suspend fun shareWithImages(fileList: List<String>): Unit = withContext(Dispatchers.IO) {
        ShareManager.getInstance().shareFiles(mCtx, fileList.toTypedArray())
    }

    /**
     * Runs on Main so the toasts are shown from the main thread, while flowOn below moves the
     * saves to IO.
     */
    suspend fun saveToAlbum(fileList: List<String>): Unit = withContext(Dispatchers.Main) {
        // Only files whose save returns true are counted. A file whose save throws is logged
        // and counted as failed, and the remaining files are still attempted.
        val size = fileList.asFlow().filter {
            runCatching { BitmapUtils.savePictureToAlbum(mCtx, it) }
                .onFailure { e -> PtLogUtils.i(e.message ?: "saveToAlbum is error!") }
                .getOrDefault(false)
        }.flowOn(Dispatchers.IO)
            .catch {
                PtLogUtils.i(it.message ?: "saveToAlbum is error!")
            }.count()
        // For example, with 3 files and 2 successful saves, size is 2, which is not 3, so the
        // failure toast shows.
        if (size != fileList.size) {
            PtLogUtils.i("saveToAlbum is not success all!")
            toastShort(R.string.save_failed)
        } else {
            // This toast shows only when every save succeeded; otherwise the failure toast shows.
            toastShort(R.string.save_successful)
        }
    }
}
