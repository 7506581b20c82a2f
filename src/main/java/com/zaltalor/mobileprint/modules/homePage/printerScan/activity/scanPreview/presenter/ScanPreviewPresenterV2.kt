/*
 * Saves the scanned pages held by PrinterScanModel into scan history, either as one JPEG per page
 * or as one PDF, and reports the outcome to the view. saveFile checks storage space, then looks up
 * existing history records for the target name on an Rx io thread. A match makes the view show the
 * duplicate-name dialog; no match runs setDataName in an IO coroutine. setDataName inserts
 * records, writes files and fills the global CommonVariables.gPrintFaxJobPath. Results and
 * failures from every thread reach the view through a main-looper Handler, which doOnDestroy
 * empties.
 */
package com.zaltalor.mobileprint.modules.homePage.printerScan.activity.scanPreview.presenter

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.system.ErrnoException
import android.system.OsConstants

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import bean.PrintBonjour

import com.blankj.utilcode.util.GsonUtils
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.modules.homePage.printerScan.activity.scanPreview.view.IScanPreviewViewV2
import com.zaltalor.mobileprint.modules.homePage.printerScan.model.PrinterScanModel
import com.zaltalor.mvp.base.MvpBasePresenter

import db.PtDatabase
import db.ScanDao
import db.ScanHistory
import db.SingleObserverBean

import fileUtils.FileUtil

import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import lld.BonjourUtils

import log.PrintLogCat

import ixteMex.common.CommonFunction
import ixteMex.common.StorageUtils
import ixteMex.params.CommonVariables

import sharepresenter.ShareCommon

import utils.ConstantCode
import utils.ResString

class ScanPreviewPresenterV2(val lifecycleOwner: LifecycleOwner, val activity: Activity) : MvpBasePresenter<IScanPreviewViewV2>(lifecycleOwner) {
    /**
     * Read once at construction; only its printName is used, as the scanPrintName of each saved
     * record.
     */
    private var mBonjour : PrintBonjour? = null

    /**
     * Bound to the main looper so view callbacks run on the UI thread, although setDataName and
     * handleException post from background threads.
     */
    private val mHandler : Handler

    companion object{
        const val MESSAGE_TYPE_SAVE_FILE_SUCCESS : Int = 20
        const val MESSAGE_TYPE_SAVE_FILE_FAILED : Int = 21
        const val MESSAGE_TYPE_SAVE_FILE_FAILED_BECAUSE_OF_NO_SPACE : Int = 22
    }

    init {
        mHandler = object : Handler(Looper.getMainLooper()){
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when(msg.what){
                    MESSAGE_TYPE_SAVE_FILE_SUCCESS -> {
                        // obj is the paths list that setDataName puts in the success message; the
                        // cast is unchecked.
                        var list = msg.obj as ArrayList<String>
                        mView?.saveFileSuccess(list)
                    }
                    MESSAGE_TYPE_SAVE_FILE_FAILED -> {
                        mView?.saveFileFailed(ResString.getString(R.string.PT_Scan_SaveFailed_Title))
                    }
                    MESSAGE_TYPE_SAVE_FILE_FAILED_BECAUSE_OF_NO_SPACE -> {
                        mView?.saveFileFailed(ResString.getString(R.string.pt_no_storage_space_to_save))
                    }
                }
            }
        }
        // With no device online at construction, mBonjour stays null and saved records get a null
        // scanPrintName.
        if (BonjourUtils.getInstance().isHasDevice) {
            // 已经有打印机变量了
            mBonjour = BonjourUtils.getInstance().onLineDevice
        }
    }

    /**
     * Returns the model's list itself, so every method here reads whatever the model holds at that
     * moment.
     */
    fun getPictureList(): ArrayList<String> {
        return PrinterScanModel.mPictureList
    }

    fun saveFile(savePictureName : String) {
        val folderPath: String = FileUtil.getScanHistoryImageDir()
        // Judged against the pictures about to be saved; when it fails, no lookup or save runs and
        // only the no-space message is posted.
        val storageSpaceAvailable = StorageUtils.isStorageSpaceAvailable( folderPath, getPictureList())
        PrintLogCat.log(TAG, "存储空间是否可用 storageSpaceAvailable = $storageSpaceAvailable")
        if(storageSpaceAvailable){
            // Any type other than "JPEG" gets ".pdf" here. Example: name "scan" with JPEG gives
            // folderPath/scan.jpeg.
            val filePath = folderPath + File.separator + savePictureName + if(ShareCommon.fileTypeScan == "JPEG") ".jpeg" else ".pdf"
            val single = Single.create { emitter: SingleEmitter<ScanHistory> ->
                run {
                    PrintLogCat.log("保存文件", "保存名称:$savePictureName")
                    var scanHistory : ScanHistory? = SingleObserverBean.getInstance().getScanHistoryByPath(filePath)
                    PrintLogCat.log("保存文件", "json = " + GsonUtils.toJson(scanHistory))
                    PrintLogCat.log("保存文件", "ShareCommon.fileTypeScan = " + ShareCommon.fileTypeScan)

                    // 如果是多页jpeg，逐页检查是否有重名文件
                    if ((ShareCommon.fileTypeScan == "JPEG") && (getPictureList().size > 1)) {
                        PrintLogCat.log(
                            "保存文件",
                            "FileUtil.getScanImageDir(activity) = " + FileUtil.getScanHistoryImageDir()
                        )

                        // For multi-page JPEG this loop's result replaces the lookup on filePath.
                        // Example: 3 pages checks scan_0.jpeg, scan_1.jpeg, scan_2.jpeg and stops
                        // at the first existing record.
                        for (i in getPictureList().indices) {
                            scanHistory =
                                SingleObserverBean.getInstance().getScanHistoryByPath(FileUtil.getScanHistoryImageDir() + File.separator + savePictureName + "_" + i + ".jpeg")
                            if (scanHistory != null) {
                                break
                            }
                        }
                    }

                    // Success means the name is taken; onError doubles as "name is free", so any
                    // exception thrown during the lookup also leads to saving.
                    if (scanHistory != null) {
                        PrintLogCat.log("保存文件", "有重名文件")
                        emitter.onSuccess(scanHistory)
                    } else {
                        PrintLogCat.log("保存文件", "scanHistory=null")
                        emitter.onError(Exception(""))
                    }
                }
            }
            // The returned Disposable is not kept, so nothing cancels the lookup once started.
            single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object :SingleObserver<ScanHistory>{
                override fun onSubscribe(d: Disposable) {

                }

                override fun onError(e: Throwable) {
                    // Saving copies files and inserts records synchronously, so it is moved off
                    // the main thread the observer runs on.
                    CoroutineScope(Dispatchers.IO).launch {
                        setDataName(savePictureName)
                    }
                }

                override fun onSuccess(scanHistory: ScanHistory) {
                    mView?.showRepeatFileNameDialog()

                }
            })
        }else{
            mHandler.sendEmptyMessage(MESSAGE_TYPE_SAVE_FILE_FAILED_BECAUSE_OF_NO_SPACE)
        }
    }

    /**
     * For each page, a failure goes to handleException and the loop continues with the next page.
     * Success is posted whenever gPrintFaxJobPath ends non-empty, so with 3 pages where page 2
     * fails the view gets a failure message and a success with 2 paths. A type other than JPEG or
     * PDF saves nothing.
     */
    private fun setDataName(name: String) {
        var len: Int
        var fileLen: Int
        val paths: MutableList<String>?
        if (ShareCommon.fileTypeScan == "JPEG") {
            paths = ArrayList(getPictureList().size)
            // Cleared first because its size after the branches is the success test.
            CommonVariables.gPrintFaxJobPath.clear()
            run {
                var i = 0
                len = getPictureList().size
                while (i < len) {
                    val pt = ScanHistory()
                    try {
                        // Only the path: the copy below writes the file where the record puts it (name_1.jpeg, ...).
                        val imageFile = FileUtil.getScanHistoryImageDir() + File.separator + name + ConstantCode.FileExtensionString.jpegExtension

                        PrintLogCat.log("保存文件", "图片路径：imageFile = $imageFile")

                        pt.scanName = name + ConstantCode.FileExtensionString.jpegExtension
                        pt.scanPath = imageFile
                        pt.type = ShareCommon.scanType
                        pt.setScanPrintName(
                            if ((mBonjour != null)) mBonjour?.printName else null
                        )
                        // Multi-page saves pass the page index to the insert; a single page is
                        // inserted without one.
                        if (getPictureList().size > 1) {
                            ScanDao.insertHistorySyn(pt, i)
                        } else {
                            ScanDao.insertHistorySyn(pt)
                        }

                        // Runs after the insert, so if the copy throws the record already exists
                        // and handleException removes it.
                        FileUtil.copyFile(getPictureList()[i], pt.scanPath)
                        CommonVariables.gPrintFaxJobPath.add(pt.scanPath)
                        paths.add(pt.scanPath)
                    } catch (e: Exception) {
                        PrintLogCat.log(TAG, "保存图片异常：" + e.message)
                        handleException(e, pt)
                    }
                    i++
                }
            }
        } else if (ShareCommon.fileTypeScan == "PDF") {
            paths = ArrayList(1)
            CommonVariables.gPrintFaxJobPath.clear()
            val pt = ScanHistory()
            try {
                val targetPDF = FileUtil.createScanHistoryImageFile(name + ConstantCode.FileExtensionString.pdfExtension)
                PrintLogCat.log(TAG, "pdf路径：targetPDF = $targetPDF")
                pt.scanName = name + ConstantCode.FileExtensionString.pdfExtension
                pt.scanPath = targetPDF
                pt.type = ShareCommon.scanType
                pt.setScanPrintName(if ((mBonjour != null)) mBonjour?.printName else null)
                ScanDao.insertHistorySyn(pt)
                // Each source path gets a "file:" prefix for toPDF, e.g. /a/p.jpg becomes
                // file:/a/p.jpg.
                val docs = arrayOfNulls<String>(getPictureList().size)
                run {
                    var i = 0
                    fileLen = getPictureList().size
                    while (i < fileLen) {
                        docs[i] = "file:" + getPictureList()[i]
                        i++
                    }
                }
                PrintLogCat.log(TAG, "开始转pdf")
                CommonFunction.toPDF(docs, pt.scanPath)
                PrintLogCat.log(TAG, "转pdf结束")
                // Cleared again so the list ends with only the finished PDF.
                CommonVariables.gPrintFaxJobPath.clear()
                CommonVariables.gPrintFaxJobPath.add(pt.scanPath)
                paths.add(pt.scanPath)
            } catch (e: Exception) {
                e.printStackTrace()
                PrintLogCat.log(TAG, "保存pdf异常：" + e.message)
                handleException(e, pt)
            }
        } else {
            paths = null
        }
        if (CommonVariables.gPrintFaxJobPath.size > 0) {
            val message = mHandler.obtainMessage()
            message.what = MESSAGE_TYPE_SAVE_FILE_SUCCESS
            message.obj = paths
            mHandler.sendMessage(message)
        }
    }


    /**
     * Posts exactly one failure message: ErrnoException with errno ENOSPC selects the no-space
     * text, every other exception the generic save failure. Then, in the background, removes the
     * record for pt.
     */
    private fun handleException(ex: Exception, pt: ScanHistory) {
        if(ex is ErrnoException && ex.errno == OsConstants.ENOSPC){
            PrintLogCat.log(TAG, "存储空间不足异常信息：" + ex.message)
            mHandler.sendEmptyMessage(MESSAGE_TYPE_SAVE_FILE_FAILED_BECAUSE_OF_NO_SPACE)
        }else{
            mHandler.sendEmptyMessage(MESSAGE_TYPE_SAVE_FILE_FAILED)
        }
        // 删除保存失败的记录，删除记录失败时删除文件
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val path = pt.scanPath
            // An unset path means nothing was recorded, so there is nothing to
            // clean.
            if(!path.isNullOrEmpty()){
                val file = File(path)
                try {
                    // If the lookup or delete throws, the file on disk is deleted instead of the
                    // record.
                    val id = PtDatabase.getInstance().scanDao().getScanHistory(path).id
                    PtDatabase.getInstance().scanDao().deleteByid(id)
                }catch (e : Exception){
                    file.delete()
                }
            }
        }
    }

    /**
     * Drops pending messages so no saveFileSuccess or saveFileFailed reaches the view after
     * destroy.
     */
    fun doOnDestroy() {
        mHandler?.removeCallbacksAndMessages(null)
    }

}
