/*
 * Drives a study box screen by running model requests for box categories, work lists, saving,
 * deleting, moving and renaming on the io scheduler and handing results to the view on the Android
 * main thread. Most request methods show a loading dialog first and hide it in the subscriber's
 * onComplete. Box info is cached in shared preferences so a failed fetch can still fill the
 * screen. Uploading is a chain: ossUploadFile sends the local file to OSS, then calls saveWork
 * with the signed URL to register it. shareWork downloads a work file on a background thread, then
 * shares it from the UI thread.
 */
package com.zaltalor.mobileprint.modules.myHome.studybox

import android.app.Activity
import android.content.Context

import androidx.lifecycle.LifecycleOwner

import com.blankj.utilcode.util.StringUtils
import com.zaltalor.api.download.DownloadUtils
import com.zaltalor.api.entity.ResultBean
import com.zaltalor.baselib.runOnFixedThread
import com.zaltalor.baselib.toastShort
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.BaseFlowableSubscriber
import com.zaltalor.cloud.api.bean.BoxBean
import com.zaltalor.cloud.api.bean.WorkBean
import com.zaltalor.cloud.api.bean.WorkBeanItem
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.bean.RenameFileReq
import com.zaltalor.mobileprint.modules.myHome.studybox.model.StudyBoxModel
import com.zaltalor.mvp.base.MvpBasePresenter
import com.zaltalor.oss.OssManager

import fileUtils.FileUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.Date

import sharepresenter.ShareManager
import sharepresenter.SharedPreferencesUtils

import utils.LocalLog
import utils.ResString

/**
 * Generic over IStudyBoxView, so mView is that view. Every callback reads it with a safe call, so
 * results arriving after the view is gone are dropped.
 */
open class StudyBoxPresenter constructor(val mContext: Context?, lifecycleOwner: LifecycleOwner) :MvpBasePresenter<IStudyBoxView>(lifecycleOwner){

    /**
     * One model instance serves every request this presenter makes.
     */
    private val mStudyBoxModel:StudyBoxModel=StudyBoxModel()

    /**
     * Loads the box for pid. On success it refreshes the view and overwrites the cache. On failure
     * it falls back to whatever box was last cached.
     */
    open fun getBox(pid: Int) {
        mStudyBoxModel.getBox(pid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseFlowableSubscriber<BoxBean>() {
                    override fun onSuccess(t: ResultBean<BoxBean>) {
                        t.data?.apply {
                            mView?.refreshBoxInfo(this)
                            // Only non-null data is cached under this key, so a null response
                            // leaves the previous cached box in place.
                            SharedPreferencesUtils.putBean(mContext,"study_box_category_list",this)
                        } ?: PtLogUtils.e(TAG,"getBox boxBean is null")
                    }

                    override fun onFailed(code: Int, message: String?) {
                        super.onFailed(code, message)
                        PtLogUtils.e(TAG,"getBox onFailed message: $message")
                        // fall back to the cached box info
                        val boxBean=SharedPreferencesUtils.getBean(mContext,"study_box_category_list")
                        // The type check means only a BoxBean read back from the cache reaches the
                        // view. If the key holds nothing, or holds another type, the view is not
                        // refreshed.
                        if(boxBean is BoxBean){
                            mView?.refreshBoxInfo(boxBean)
                        }
                    }
                })
    }

    /**
     * Fetches the works in one category behind a loading dialog.
     */
    open fun getWork(categoryCode: String){
        mView?.showLoadingDialog(false,true,ResString.getString(R.string.PT_JumpToJD_Loading_Tips))
        mStudyBoxModel.getWork(categoryCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseFlowableSubscriber<WorkBean>(false) {
                    override fun onSuccess(t: ResultBean<WorkBean>) {
                        t.data?.apply {
                            mView?.refreshWorkInfo(this)
                        } ?: PtLogUtils.e(TAG,"getBox boxBean is null")
                    }
                    override fun onFailed(code: Int, message: String?) {
                        super.onFailed(code, message)
                        // On failure the view still gets a refresh, with null, so it can reflect
                        // that no list arrived.
                        mView?.refreshWorkInfo(null)
                    }
                    override fun onComplete() {
                        super.onComplete()
                        mView?.hideLoadingDialog(true)
                    }
                })
    }

    /**
     * Registers an already uploaded file under a category. It opens no dialog of its own; the
     * dialog it hides in onComplete is the one ossUploadFile opened.
     */
    open fun saveWork(
            categoryCode: String,
            fileName: String,
            fileUrl: String,
            fileType: String,
            fileSize: Long
    ){
        mStudyBoxModel.saveWork(categoryCode,fileName,fileUrl,fileType,fileSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseFlowableSubscriber<String>(){
                    override fun onSuccess(t: ResultBean<String>) {
                        PtLogUtils.i(TAG, "onSuccess")
                        // The local log needs a context, so the entry is skipped when mContext is
                        // null. The toast and view callback below still run.
                        if (mContext != null) {
                            LocalLog.log(mContext,
                                    Date().toString() + "上传成功：文件名称" + fileName + "\n文件URL:" + fileUrl + "\n文件类型：" + fileType)
                        }
                        getString(R.string.study_box_file_upload_success).toastShort()
                        mView?.saveWorkSuccess(categoryCode)
                    }

                    override fun onComplete() {
                        super.onComplete()
                        mView?.hideLoadingDialog(true)
                    }
                })
    }

    /**
     * The box supplies the upload target, boxUrl and fileTage. The dialog opened here is closed by
     * whichever branch ends the chain: an empty signed URL, an upload failure, or saveWork's
     * onComplete.
     */
    open fun ossUploadFile(
            boxBean: BoxBean,
            categoryCode: String,
            fileName: String,
            filePath: String,
            fileType: String,
            fileSize: Long
    ){
        mView?.showLoadingDialog(false,true,"上传中，请稍等...")
        OssManager.getInstance().uploadLocalFile(fileName, filePath, boxBean.boxUrl, boxBean.fileTage,
                object : OssManager.OssUploadResultInterface {
                    override fun ossUploadSuccess(originalUrl: String, signUrl: String) {
                        // Without a signed URL there is nothing to register, so the chain stops
                        // here and only the dialog is closed.
                        if (StringUtils.isEmpty(signUrl)) {
                            PtLogUtils.i(TAG, "signUrl is empty")
                            mView?.hideLoadingDialog(true)
                            return
                        }
                        // Registers the signed URL, not originalUrl, as the file's address.
                        saveWork(categoryCode, fileName,signUrl,fileType,fileSize)
                    }
                    override fun ossUploadFailed(clientException: Throwable?, serviceException: Throwable?) {
                        PtLogUtils.i(TAG, "ossUploadFailed")
                        mView?.hideLoadingDialog(true)
                    }
                }
        )
    }

    /**
     * Sends only the ids of the selected works. For example, items with ids 3 and 7 become the
     * array [3, 7].
     */
    open fun deleteWork(
            selectList: List<WorkBeanItem>
    ){
        val ss=selectList.map { it.id }.toTypedArray()
        mView?.showLoadingDialog(false,true,ResString.getString(R.string.PT_JumpToJD_Loading_Tips))
        mStudyBoxModel.deleteWork(
                ss
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseFlowableSubscriber<Int>(){
                    override fun onSuccess(t: ResultBean<Int>) {
                        // Passes the response data together with the original selection, so the
                        // view knows which items the request covered.
                        mView?.deleteWorkSuccess(t.data,selectList)
                    }
                    override fun onComplete() {
                        super.onComplete()
                        mView?.hideLoadingDialog(true)
                    }
                })
    }

    /**
     * Moves the selected works, by id, into the category given by categoryCode and name.
     */
    open fun moveWorks(
            categoryCode: String,
            name: String,
            selectList: List<WorkBeanItem>
    ) {
        val ss=selectList.map { it.id }.toTypedArray()
        mView?.showLoadingDialog(false,true, ResString.getString(R.string.remote_print_Processing_wait))
        mStudyBoxModel.moveWorks(
                categoryCode,
                name,
                ss
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseFlowableSubscriber<Boolean>() {
                    override fun onSuccess(t: ResultBean<Boolean>) {
                        // Hands the view the whole ResultBean rather than its data, along with the
                        // target and selection, so the view can inspect the result itself.
                        mView?.moveWorksSuccess(categoryCode,name,selectList,t)
                    }

                    override fun onComplete() {
                        super.onComplete()
                        mView?.hideLoadingDialog(true)
                    }
                })

    }

    /**
     * Sends the prepared rename request and forwards the whole ResultBean to the view. The loading
     * dialog shows an empty message.
     */
    open fun renameFile(renameFileReq:RenameFileReq){
        mView?.showLoadingDialog(false,true,"")
        mStudyBoxModel.renameFileName(renameFileReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseFlowableSubscriber<Boolean>(){
                    override fun onSuccess(t: ResultBean<Boolean>) {
                        mView?.renameFileRes(t)
                    }
                    override fun onComplete() {
                        super.onComplete()
                        mView?.hideLoadingDialog(true)
                    }
                })
    }

    fun shareWork(activity:Activity,work: WorkBeanItem){
        // The name is rebuilt from fileName and fileType, and File.name keeps only the last path
        // segment. For example, fileName "a/notes" with type "pdf" gives "notes.pdf" inside the
        // study box share directory.
        val file=File(FileUtil.getStudyBoxShareFilePath(File("${work.fileName}.${work.fileType}").name))
        mView?.showLoadingDialog(false,true, ResString.getString(R.string.PT_JumpToJD_Loading_Tips))
        // download on a worker thread, then share from the UI thread
        runOnFixedThread{
            // Any exception from the download is caught and turned into false, so a failure never
            // escapes the worker thread.
            val downloaded = try {
                DownloadUtils.get().execute(work.fileUrl,file)
                true
            } catch (e: Exception) {
                PtLogUtils.e(TAG,"shareWork download failed: ${e.message}")
                false
            }
            // Removes whatever partial file the failed download may have left at the share path.
            if (!downloaded) file.delete()
            // Both the view and the share call run on the UI thread. The dialog is hidden whether
            // or not the download succeeded, and sharing happens only on success.
            activity.runOnUiThread {
                mView?.hideLoadingDialog(true)
                if (downloaded) {
                    ShareManager.getInstance().shareFiles(activity, arrayOf(file.path))
                }
            }
        }
    }

}
