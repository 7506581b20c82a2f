/*
 * Exports image files from a certificate preview in three ways: sharing them as images, sharing
 * them as one PDF, or saving them to the device album. Each public method wraps its file work in a
 * Flowable that runs on a background scheduler and reports on the main thread through a
 * SimpleSubscriber. That subscriber shows a loading dialog in onStart, then hides it and calls
 * onShareOrSaveComplete on the view when the stream completes or fails. Sharing goes through the
 * ShareManager singleton, where a title is set before shareFiles and reset when the stream ends.
 * Errors that are ErrnoException with ENOSPC become a storage toast, and zip or PDF files made for
 * sharing are deleted on error.
 */
package com.zaltalor.mobileprint.modules.homePage.certificatePreview.export

import android.app.Activity
import android.os.Environment
import android.system.ErrnoException
import android.system.OsConstants
import android.util.Log

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import bitmapUtils.BitmapUtils

import com.example.model_common.AppToast
import com.zaltalor.baselib.toastShort
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.mobileprint.R
import com.zaltalor.mvp.base.MvpBasePresenter

import fileUtils.FileUtil

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.launch

import log.PrintLogCat

import ixteMex.common.CommonFunction
import ixteMex.common.StorageUtils
import ixteMex.subscriber.SimpleSubscriber

import sharepresenter.ShareManager

import utils.ResourceUtils
import utils.TimeUtils

/**
 * The activity is used for string lookups, as the share context and to find the external pictures
 * folder.
 */
class FilesExportPresenter(lifecycleOwner: LifecycleOwner, val activity: Activity) : MvpBasePresenter<IFilesExportView>(lifecycleOwner) {

    /**
     * Shares up to nine paths directly; ten or more are packed into one zip so the share target
     * gets a single file. For example, 12 paths give one zip and 9 paths give 9 entries.
     */
    fun shareWithImages(fileList: List<String>) {
        // Declared outside the emitter so onError can delete the zip; it stays empty when no zip
        // is made, and then deletion is skipped.
        var zipFilePath = ""
        Flowable.create({ emitter: FlowableEmitter<Array<String>> ->
            val list1 = arrayListOf<String>()
            if(fileList.size > 9){ //如果选择的图片过多，压缩成一个zip包
                // The zip is named from the current time formatted as yyyyMMddHHmmss, with
                // Locale.US so the digits do not depend on the device language.
                zipFilePath = FileUtil.createShareZipFile(fileList, SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(Date()))
                PrintLogCat.log("测试生成的zip", "zipFilePath = $zipFilePath")
                list1.add(zipFilePath)
            } else {
                list1.addAll(fileList)
            }

            // The share title fills the save_file_name_auto format with the type "JPG" and the
            // current time string, and is stored on the singleton before shareFiles reads it.
            val title = String.format(
                ResourceUtils.getString(R.string.save_file_name_auto),
                "JPG",
                TimeUtils.timeString
            )
            ShareManager.getInstance().setShareTitle(title)
            // This call runs inside the emitter, so it happens on the new background thread rather
            // than the main thread.
            ShareManager.getInstance().shareFiles(activity, list1.toTypedArray())
            // An empty array is emitted only to complete the flow; onNext ignores it.
            emitter.onNext(arrayOf())
            emitter.onComplete()
        }, BackpressureStrategy.ERROR)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SimpleSubscriber<Array<String>>() {
                override fun onStart() {
                    super.onStart()
                    PrintLogCat.log("分享导出", "分享图片开始")
                    getView().showLoadingDialog(false, false, activity.getString(R.string.PT_Print_Loading_Tips))
                }

                override fun onNext(t: Array<String>) {
                }

                override fun onError(ex: Throwable) {
                    super.onError(ex)
                    PrintLogCat.log("分享导出", "分享图片出错了${ex.message}")
                    ShareManager.getInstance().resetShareTitle()
                    getView().hideLoadingDialog(false)
                    mView?.onShareOrSaveComplete()
                    // Only ENOSPC gets a user toast; any other error is only logged.
                    if(ex is ErrnoException){
                        if(ex.errno == OsConstants.ENOSPC){
                            PrintLogCat.log(TAG, "存储空间不足异常信息：${ex.message}")
                            AppToast.showToast(ResourceUtils.getString(R.string.pt_no_storage_space_to_share))
                        }
                    }
                    // The zip is removed inside the owner's lifecycleScope, so this cleanup does
                    // not run if the owner is already destroyed.
                    lifecycleOwner.lifecycleScope.launch {
                        if(zipFilePath.isNotEmpty()){
                            val zipFile = File(zipFilePath)
                            if(zipFile.exists()){
                                zipFile.delete()
                            }
                        }
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                    PrintLogCat.log("分享导出", "分享图片完成")
                    ShareManager.getInstance().resetShareTitle()
                    getView().hideLoadingDialog(false)
                    mView?.onShareOrSaveComplete()
                }
            })
    }

    fun shareWithPdf(from: String, fileList: List<String>) {
        val list = arrayListOf<String>()
        // The PDF path is computed before the stream starts so the same File object is available
        // to onError for cleanup.
        val targetPath = FileUtil.getSharePDFPath(TimeUtils.timeString)
        PrintLogCat.log(TAG, "分享弹窗-以PDF分享：targetPath = $targetPath")
        val tempFile = File(targetPath)

        Flowable.create({ emitter: FlowableEmitter<Array<String>> ->
            val dir = FileUtil.getShareDir()
            PrintLogCat.log(TAG, "分享弹窗-以PDF分享：dir = $dir")
            // Free space in the share folder is checked against the listed files before any PDF is
            // written. When it is short, an ENOSPC ErrnoException is raised and the lambda
            // returns, so no PDF is created.
            val storageSpaceAvailable = StorageUtils.isStorageSpaceAvailable(dir, fileList)
            PrintLogCat.log(TAG, "存储空间是否可用 storageSpaceAvailable = $storageSpaceAvailable")
            if (!storageSpaceAvailable) {
                emitter.onError(ErrnoException("", OsConstants.ENOSPC))
                return@create
            }
            for (file in fileList) {
                list.add("file://$file")
            }
            // All images are written into one PDF at targetPath, and only that single path is
            // emitted.
            CommonFunction.toPDF(list.toTypedArray(), targetPath)
            emitter.onNext(arrayOf(targetPath))
            emitter.onComplete()
        }, BackpressureStrategy.ERROR)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SimpleSubscriber<Array<String>>() {
                override fun onStart() {
                    super.onStart()
                    PrintLogCat.log("分享导出", "分享pdf开始")
                    getView().showLoadingDialog(false, false, activity.getString(R.string.PT_Print_Loading_Tips))
                }

                // The title comes from the PDF file name: "abc.pdf" becomes "abc" and then
                // "PDF_abc". A name without a .pdf ending leaves the title null, and that null is
                // still passed to setShareTitle.
                override fun onNext(t: Array<String>) {
                    t.apply {
                        if(size == 1){
                            val path = get(0)
                            val fileName = File(path).name
                            var title: String? = null
                            if(fileName.isNotEmpty()){
                                if(fileName.endsWith(".pdf")){
                                    title = fileName.substring(0, fileName.lastIndexOf("."))
                                    title = "PDF_${title}"
                                }
                            }
                            //分享PDF时设置分享标题
                            ShareManager.getInstance().setShareTitle(title)
                        }
                    }
                    // Unlike shareWithImages, sharing happens here on the main thread, after the
                    // PDF has been built.
                    ShareManager.getInstance().shareFiles(activity, t)
                }

                override fun onError(ex: Throwable) {
                    super.onError(ex)
                    ShareManager.getInstance().resetShareTitle()
                    getView().hideLoadingDialog(false)
                    mView?.onShareOrSaveComplete()
                    PrintLogCat.log(TAG, "分享pdf出错了${ex.message}")
                    if(ex is ErrnoException){
                        if(ex.errno == OsConstants.ENOSPC){
                            PrintLogCat.log(TAG, "存储空间不足异常信息：${ex.message}")
                            AppToast.showToast(ResourceUtils.getString(R.string.pt_no_storage_space_to_share))
                        }
                    }
                    // Removes the PDF, including one left partly written, when conversion or the
                    // space check fails.
                    if(tempFile.exists()){
                        tempFile.delete()
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                    PrintLogCat.log("分享导出", "分享pdf完成")
                    ShareManager.getInstance().resetShareTitle()
                    getView().hideLoadingDialog(false)
                    mViewRef.get()?.onShareOrSaveComplete()
                }
            })
    }

    /**
     * 保存到相册
     */
    fun saveToAlbum(fileList: List<String>) {
        // Emits true only when every file was saved, and false when at least one failed.
        Flowable.create({ emitter: FlowableEmitter<Boolean> ->
            var mainPath = FileUtil.getMainPath()
            val appDir = File(mainPath)
            if (!appDir.exists()) {
                appDir.mkdirs()
            }

            val externalFilesDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            var dir = externalFilesDir?.absolutePath ?: appDir.absolutePath
            val storageSpaceAvailable = StorageUtils.isStorageSpaceAvailable(dir, fileList)
            PrintLogCat.log(TAG, "存储空间是否可用 storageSpaceAvailable = $storageSpaceAvailable")
            // On a space shortfall the stream ends with an ENOSPC error, and no file is saved.
            if (!storageSpaceAvailable) {
                emitter.onError(ErrnoException("", OsConstants.ENOSPC))
            } else {
                var successCount = 0
                // Each file is saved on its own, and a failure does not stop the rest. For
                // example, with 5 files and 4 saved, successCount is 4 and false is emitted.
                for(path: String in fileList){
                    val saveResult = BitmapUtils.savePictureToAlbum(activity, path)
                    if(saveResult) {
                        successCount += 1

                        PtLogUtils.e(TAG,"Picture $path save to album success!")
                    } else {
                        PtLogUtils.e(TAG,"Picture $path save to album fail!")
                    }
                }

                if(successCount == fileList.size) {
                    emitter.onNext(true)
                } else {
                    emitter.onNext(false)
                }
            }

            emitter.onComplete()
        }, BackpressureStrategy.ERROR)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SimpleSubscriber<Boolean>() {
                override fun onStart() {
                    super.onStart()
                    getView().showLoadingDialog(false, false, activity.getString(R.string.PT_Wait_Save))
                }

                // onNext only picks the toast; the dialog is hidden in onComplete.
                override fun onNext(successAll: Boolean) {
                    if(!successAll){
                        Log.e(TAG, "saveToAlbum is not success all!")
                        activity.getString(R.string.PT_Scan_SaveFailed_Title).toastShort()
                        return
                    }
                    // The success toast shows only when every file saved. Partial failure
                    // shows the failure toast.
                    activity.getString(R.string.PT_Scan_SaveSuccess_Title).toastShort()
                }

                override fun onError(ex: Throwable) {
                    super.onError(ex)
                    getView().hideLoadingDialog(false)
                    mViewRef.get()?.onShareOrSaveComplete()
                    // An ENOSPC failure shows the storage-space toast; any other error shows the
                    // generic save-failed toast.
                    if(ex is ErrnoException){
                        if(ex.errno == OsConstants.ENOSPC){
                            PrintLogCat.log(TAG, "存储空间不足异常信息：${ex.message}")
                            AppToast.showToast(ResourceUtils.getString(R.string.pt_no_storage_space_to_save))
                        }
                    }else {
                        activity.getString(R.string.PT_Scan_SaveFailed_Title).toastShort()
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                    getView().hideLoadingDialog(false)
                    mViewRef.get()?.onShareOrSaveComplete()
                }
            })
    }
}
