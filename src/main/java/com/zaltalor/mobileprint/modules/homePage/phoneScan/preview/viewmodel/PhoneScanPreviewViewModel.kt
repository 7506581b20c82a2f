/*
 * Runs phone-scanned pictures through edge recognition, background filtering and crop-correction,
 * then saves the kept pages as JPEG files or one PDF with scan-history records. Pictures in
 * photoList are processed one at a time and sorted into successPhotoList or failurePhotoList. The
 * view learns of progress, failure counts, the page limit, dialogs and toasts only through the
 * MutableLiveData fields it observes. The expected order is: fill photoList, call initData to seed
 * successPhotoList, call checkExecuteRecognizeEdge, then saveFile. saveFile checks free space and
 * duplicate names before setDataName writes anything, and reset clears the lists for the next
 * session.
 */
package com.zaltalor.mobileprint.modules.homePage.phoneScan.preview.viewmodel

import android.system.ErrnoException
import android.system.OsConstants
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import bean.PrintBonjour

import com.blankj.utilcode.util.FileUtils
import com.google.gson.Gson
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.bean.ImageCropBean
import com.zaltalor.mobileprint.modules.homePage.imageCrop.config.ImageCropStoragePathConfig
import com.zaltalor.mobileprint.modules.homePage.imageCrop.viewModel.ImageAlgorithmViewModel
import com.zaltalor.mobileprint.modules.homePage.imageCrop.viewModel.ImageFilterViewModel
import com.zaltalor.mobileprint.modules.homePage.printerScan.bean.ScanPreviewMode

import db.PtDatabase
import db.ScanDao
import db.ScanHistory
import db.SingleObserverBean

import fileUtils.FileUtil

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.Collections
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import lld.BonjourUtils

import ixteMex.common.CommonFunction
import ixteMex.common.StorageUtils
import ixteMex.params.CommonVariables

import sharepresenter.ShareCommon

import utils.CommonApp
import utils.ConstantCode
import utils.ResString

class PhoneScanPreviewViewModel : ViewModel() {

    private val TAG = "PhoneScanPreviewViewModel"

    /**
     * Taken once at construction from the online Bonjour device; stays null when none is online,
     * so saved records then get a null scanPrintName.
     */
    private var mBonjour: PrintBonjour? = null

    var mSaveFileFailedLiveData = MutableLiveData<String>()  // 保存失败的弹窗

    var mSaveFileSuccessLiveData = MutableLiveData<java.util.ArrayList<String>>()  //保存成功的弹窗

    val mRefreshViewAfterRecognizeEdgeLiveData = MutableLiveData<ArrayList<ImageCropBean>>() // 识别图片边缘后刷新VIewPager2

    private val mImageFilterViewModel: ImageFilterViewModel
    private val mImageAlgorithmViewModel: ImageAlgorithmViewModel

    // 全部需要操作的图片
    var photoList = ArrayList<ImageCropBean>()
        private set

    // 操作成功的图片
    var successPhotoList = ArrayList<ImageCropBean>()
        private set

    // 操作失败的图片
    var failurePhotoList = ArrayList<ImageCropBean>()
        private set

    val mToastLiveData = MutableLiveData<Any>()

    var mIsImageProcessingLiveData = MutableLiveData<Boolean>()

    // 用于通知切换页面
    var mSwitchFragmentLiveData = MutableLiveData<Int>()

    // 成功数量 失败数量
    var mFailureLiveData = MutableLiveData<Pair<Int, Int>>()

    /**
     * Page limit checked by handleMaxCount against successPhotoList.size, so reaching 50 kept
     * pages sets isReachedMaximum.
     */
    private val mMaxCount: Int = 50

    val mMaxCountLiveData = MutableLiveData<Boolean>()

    var isReachedMaximum = false

    init {
        mImageFilterViewModel = ImageFilterViewModel(CommonApp.app)
        mImageAlgorithmViewModel = ImageAlgorithmViewModel(CommonApp.app)

        if (BonjourUtils.getInstance().isHasDevice()) {
            mBonjour = BonjourUtils.getInstance().onLineDevice
        }
    }

    // 用于刷新界面位置的标记
    var mSharedIndex = 0

    /**
     * Must run before processing. With several pictures it adds an empty placeholder bean that
     * results are inserted in front of; with one picture it adds that picture directly. A
     * non-empty successPhotoList is left untouched.
     */
    fun initData() {
        if (photoList.isNotEmpty()) {
            // 处理一张图的情况
            if (photoList.size == 1 && successPhotoList.isEmpty()) {
                successPhotoList.add(photoList[0])
            }
            // 处理多张图片的情况: 添加一个占位的空数据
            else if (successPhotoList.isEmpty()) {
                val imageCropBean = ImageCropBean()
                successPhotoList.add(imageCropBean)
            }
        }
    }

    private var mDealImageDisposable: Disposable? = null

    /**
     * True from the start of processing until the chain completes or errors; read by
     * checkIsImageProcessing and editImage.
     */
    private var mIsImageProcessing = false

    private fun executeDeBackgroundAndRecognizeEdgeAndCrop() {
        // 正在处理图
        mIsImageProcessing = true

        // 通知
        mIsImageProcessingLiveData.postValue(true)

        // concatMap subscribes to one picture's Observable only after the previous one ends, so
        // pictures run strictly in order. A per-picture failure is turned into an empty Observable
        // and the next picture still runs.
        mDealImageDisposable =
            Observable.fromIterable(photoList)
                .concatMap { imageCropBean ->
                    val index = photoList.indexOf(imageCropBean)
                    singleImageRecognizeEdgeAndCropAndDeBackground(index, imageCropBean)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {

                        it.let {

                            PtLogUtils.i(
                                "测试顺序执行且单个任务超时",
                                "单个任务执行完毕"
                            )

                            // A single picture has no placeholder, so its result replaces the list
                            // content instead of being inserted.
                            if (photoList.size == 1) {
                                successPhotoList.clear()

                                successPhotoList.add(it)

                            } else {
                                // Inserting at lastIndex keeps the placeholder last. With three
                                // pictures: [P] becomes [A,P] after the first result, then [A,C,P]
                                // after the third.
                                successPhotoList.add(successPhotoList.lastIndex, it)

                            }

                            PtLogUtils.i(
                                "测试图像处理",
                                "onNext() -------- 处理成功mSuccessPhotoList.size = ${successPhotoList.size}"
                            )

                            // The placeholder is still counted in successPhotoList, hence the -1.
                            // With three pictures, two kept and one failed: 3 + 1 - 1 = 3, so the
                            // placeholder is dropped, leaving only real pages.
                            if (photoList.size > 1 && (successPhotoList.size + failurePhotoList.size - 1) == photoList.size) {
                                //处理空数据
                                successPhotoList.removeAt(successPhotoList.lastIndex)
                            }

                            mRefreshViewAfterRecognizeEdgeLiveData.postValue(successPhotoList)
                        }

                    },
                    {
                        // 处理错误
                        PtLogUtils.i(
                            "测试顺序执行且单个任务超时",
                            "发生错误"
                        )

                        // 不再处理图
                        mIsImageProcessing = false
                    },
                    {

                        PtLogUtils.i(
                            "测试顺序执行且单个任务超时",
                            "全部任务执行完毕"
                        )

                        // 不再处理图
                        mIsImageProcessing = false
                        // Runs after the last picture, when the placeholder has already been
                        // removed, so the counts compared in handleFailure are real pages.
                        handleFailure()
                        mIsImageProcessingLiveData.postValue(mIsImageProcessing)
                        handleMaxCount()  // 检查最大放置数量
                    })
    }

    // 单张图片处理的超时时长(秒)
    private val mSingImageMaxDealDuration = 15L

    /**
     * Returns an Observable that emits the processed bean once, or emits nothing if it fails or
     * times out. In that case the bean's bookkeeping is done in onErrorResumeNext instead of the
     * caller's onNext.
     */
    private fun singleImageRecognizeEdgeAndCropAndDeBackground(
        index: Int,
        imageCropBean: ImageCropBean
    )
            : Observable<ImageCropBean> {

        return Observable.just(imageCropBean)
            .subscribeOn(Schedulers.io())
            .map {
                // 若最终效果图存在，则不需要再去进行边缘识别和裁切操作
                if (FileUtils.isFileExists(imageCropBean.finalEffectPath)) {
                    return@map imageCropBean
                }

                val path = imageCropBean.path!!

                // 进行边缘识别和裁切操作
                val result = mImageAlgorithmViewModel.doPureImageEdgeRecognition(0, path)
                PtLogUtils.i("测试图像处理", "识别成功：${Gson().toJson(result)}")

                // Only a four-point result is used; anything else resets the bean and emits it as
                // is, so the caller treats it as processed.
                if (result.isEmpty() || result.size != 4) {
                    imageCropBean.resetState()
                    return@map imageCropBean
                }

                // The unswapped points are kept as the last crop points and are also the ones
                // passed to the cropping call below.
                imageCropBean.lastCropPointList = result

                // The swap exchanges the last two points: [p0,p1,p2,p3] becomes [p0,p1,p3,p2].
                // This order is stored as the original edge list.
                val swappedResult = ArrayList(result).apply {
                    Collections.swap(this, lastIndex - 1, lastIndex)
                }
                PtLogUtils.i("测试图像处理", "转换后坐标：${Gson().toJson(swappedResult)}")
                imageCropBean.setOriginalEdgeRecognitionListWithClone(swappedResult)

                imageCropBean.imageFilterType = 5

                // The filter output path depends on the source path and filter type, so cropping
                // reads the filtered image and not the raw one.
                val imageFilterVisionDstPath = ImageCropStoragePathConfig.getImageFilterPath(
                    path,
                    imageCropBean.imageFilterType
                )

                val isDoRemoveBackground = mImageFilterViewModel.doImageFilter(
                    5,
                    path,
                    imageFilterVisionDstPath
                )

                PtLogUtils.i("测试图像处理", "去背景：${isDoRemoveBackground}")

                PtLogUtils.i("测试图像处理", "去背景：${imageFilterVisionDstPath}")

                if (!isDoRemoveBackground) {
                    imageCropBean.resetState()
                    return@map imageCropBean
                }

                // The crop path is derived from the picture's position and the filtered image
                // path.
                val croppedPath = ImageCropStoragePathConfig.getCropPath(
                    index,
                    imageFilterVisionDstPath
                )

                val result2 = mImageAlgorithmViewModel.doImageCroppingAndCorrection(
                    10,
                    imageFilterVisionDstPath,
                    croppedPath,
                    result
                )

                if (!result2) {
                    imageCropBean.resetState()
                    return@map imageCropBean
                }

                imageCropBean.cropType = 1

                PtLogUtils.i("测试图像处理", "裁剪：${result2}")

                // Records which source and output the last crop used. finalEffectPath is set only
                // here, after every step has succeeded.
                imageCropBean.lastCropUseSrcPath =
                    imageFilterVisionDstPath
                imageCropBean.lastCropOutputDstPath =
                    croppedPath
                imageCropBean.finalEffectPath = croppedPath

                PtLogUtils.i("测试图像处理", "处理完成")


                var s = Gson().toJson(imageCropBean)

                PtLogUtils.i("测试图像处理", s)

                return@map imageCropBean
            }
            .timeout(mSingImageMaxDealDuration, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext { throwable: Throwable ->
                if (throwable is TimeoutException || imageCropBean.finalEffectPath.isNullOrEmpty()) {
                    PtLogUtils.i(
                        "测试顺序执行且单个任务超时",
                        "任务超时 imageCropBean.finalEffectPath = ${imageCropBean.finalEffectPath}"
                    )

                    //添加失败的
                    failurePhotoList.add(imageCropBean)
                    // With one picture, initData put it in successPhotoList, so it has to be taken
                    // out again when it fails.
                    if (photoList.size == 1) {
                        successPhotoList.remove(imageCropBean)
                    }


                }

                // Same placeholder check as in onNext, because a failing last picture never
                // reaches onNext. With two pictures where the second fails: [A,P] and [B] give 2 +
                // 1 - 1 = 2, so P is removed.
                if (photoList.size > 1 && (successPhotoList.size + failurePhotoList.size - 1) == photoList.size) {
                    //处理空数据
                    successPhotoList.removeAt(successPhotoList.lastIndex)
                }
                mRefreshViewAfterRecognizeEdgeLiveData.postValue(successPhotoList)

                // 返回一个空Observable来忽略错误
                Observable.empty<ImageCropBean>()
            }
    }

    /**
     * Disposing stops pictures not yet started and suppresses the completion callback. Calling it
     * twice, or before processing began, does nothing.
     */
    fun cancelImageDeal() {
        if (mDealImageDisposable?.isDisposed == true) {
            return
        }

        mDealImageDisposable?.dispose()
    }

    /**
     * 处理失败的数量
     */
    private fun handleFailure() {
        if (failurePhotoList.isNotEmpty()) {
            if ((failurePhotoList.size + successPhotoList.size) == photoList.size) {
                val successSize = successPhotoList.size
                val failureSize = failurePhotoList.size
                val pair = Pair(successSize, failureSize)
                mFailureLiveData.postValue(pair)
            }
        }
    }

    fun checkExecuteRecognizeEdge() {
        executeDeBackgroundAndRecognizeEdgeAndCrop()
    }


    fun switchFragment(position: Int) {
        mSwitchFragmentLiveData.postValue(position)
    }

    /**
     * 更新刷新界面的位置
     */
    fun updateSharedIndex(delPicturePosition: Int) {
        // Deleting the last page moves the index back one. With three pages left (lastIndex 2),
        // deleting position 3 gives 2, while deleting position 1 keeps 1.
        if (delPicturePosition > successPhotoList.lastIndex) {
            mSharedIndex = delPicturePosition - 1
        } else {
            mSharedIndex = delPicturePosition
        }
    }

    /**
     * 获取成功图片的路径集合(无最终效果图时使用原始图片的路径)
     */
    private fun getPhotoPathList(): ArrayList<String> {
        val photoPathList = arrayListOf<String>()
        successPhotoList.forEach { imageCropBean ->
            var photoPath = imageCropBean.finalEffectPath
            if (photoPath == null) {
                photoPath = imageCropBean.path
            }
            photoPathList.add(photoPath)
        }
        return photoPathList
    }

    /**
     * 通知显示文件名重复的弹窗
     */

    var mShowRepeatFileNameDialogLiveData = MutableLiveData<Any>()

    /**
     * Checks free space for the images first, then checks for an existing record on a background
     * thread. An existing name raises the repeat-name dialog; otherwise the save runs on an IO
     * coroutine.
     */
    fun saveFile(savePictureName: String) {
        //判断空间是否足够
        val scanHistoryImageDir = FileUtil.getScanHistoryImageDir()!!
        val photoPathList = getPhotoPathList()
        val isStorageSpaceAvailable =
            StorageUtils.isStorageSpaceAvailable(scanHistoryImageDir, photoPathList)
        PtLogUtils.i(TAG, "存储空间是否可用 storageSpaceAvailable = $isStorageSpaceAvailable")
        if (!isStorageSpaceAvailable) {
            mSaveFileFailedLiveData.postValue(ResString.getString(R.string.pt_no_storage_space_to_save))
            return
        }
        val extension: String = if (ShareCommon.fileTypeScan == "JPEG") {
            ".jpeg"
        } else {
            ".pdf"
        }

        // The path has the form directory/name.jpeg or directory/name.pdf, depending on the chosen
        // scan file type.
        val filePath = FileUtil.getScanHistoryImageDir() + File.separator + savePictureName + extension

        Single.create<ScanHistory> { emitter ->
            Log.w(
                "ceshi",
                "保存名称:$savePictureName"
            )
            var sco = SingleObserverBean.getInstance().getScanHistoryByPath(filePath)

            // Multi-page JPEG saves are also checked under name_0.jpeg through name_(n-1).jpeg,
            // and the first existing record found counts as a duplicate.
            if(ShareCommon.fileTypeScan == "JPEG" && successPhotoList.size >1){
                for (i in 0 until successPhotoList.size) {
                    sco = SingleObserverBean.getInstance().getScanHistoryByPath(FileUtil.getScanHistoryImageDir() + File.separator + savePictureName + "_" + i + ".jpeg")

                    if (null != sco) {
                        break
                    }
                }
            }

            if (null != sco) {
                emitter.onSuccess(sco)
            } else {
                Log.w("ceshi", "scanHistory=null")
                // Not finding a record is signalled as an error so that onError below starts the
                // save. An exception thrown inside create also reaches onError, so it likewise
                // leads to saving.
                emitter.onError(Exception(""))
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ScanHistory> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onSuccess(scanHistory: ScanHistory) {
                    mShowRepeatFileNameDialogLiveData.postValue(Any())
                }

                override fun onError(e: Throwable) {
                    CoroutineScope(Dispatchers.IO).launch {
                        setDataName(savePictureName)
                    }

                }
            })
    }


    // 保存扫描文件(JPEG或PDF)并记录扫描历史
    fun setDataName(saveFileName: String) {
        val fileTypeScan = ShareCommon.fileTypeScan
        var imagePathList: ArrayList<String>? = null
        if (fileTypeScan == "JPEG") {
            //保存图片
            imagePathList = ArrayList(successPhotoList.size)
            CommonVariables.gPrintFaxJobPath.clear()
            // Each page has its own try block, so one failed copy reports an error and the
            // remaining pages are still saved.
            for (i in successPhotoList.indices) {
                //创建ScanHistory
                val scanHistory = ScanHistory()
                try {
                    //获取文件路径
                    // Only the path: the copy below writes the file where the record puts it (name_1.jpeg, ...).
                    val filePath = FileUtil.getScanHistoryImageDir() + File.separator + saveFileName + ConstantCode.FileExtensionString.jpegExtension


                    //赋值bean
                    scanHistory.scanName = saveFileName + ConstantCode.FileExtensionString.jpegExtension
                    scanHistory.scanPath = filePath
                    scanHistory.type = ShareCommon.scanType
                    scanHistory.scanPrintName = mBonjour?.printName
                    //保存数据
                    if(successPhotoList.size > 1){
                        // The page index is passed only when there are several pages; a single
                        // page uses the two-argument call.
                        ScanDao.insertHistorySyn(scanHistory,i)
                    }
                    else{
                        ScanDao.insertHistorySyn(scanHistory)
                    }

                    //保存图片
                    val photoPath = successPhotoList[i].finalEffectPath
                    // scanHistory.scanPath is read after the insert call, so the copy and the job
                    // list use whatever path the record holds at that point.
                    FileUtil.copyFile(photoPath, scanHistory.scanPath)
                    CommonVariables.gPrintFaxJobPath.add(scanHistory.scanPath)

                    imagePathList.add(scanHistory.scanPath)

                } catch (e: Exception) {
                    PtLogUtils.i(TAG, "保存图片异常：${e.message}")
                    handleException(e, scanHistory)
                }
            }
        } else if (fileTypeScan == "PDF") {
            // 保存PDF
            imagePathList = ArrayList(1)
            CommonVariables.gPrintFaxJobPath.clear()
            val scanHistory = ScanHistory()
            try {
                val filePath = FileUtil.createScanHistoryImageFile(
                    saveFileName + ConstantCode.FileExtensionString.pdfExtension
                )

                //赋值bean
                scanHistory.scanName = saveFileName + ConstantCode.FileExtensionString.pdfExtension
                scanHistory.scanPath = filePath
                scanHistory.type = ShareCommon.scanType
                scanHistory.scanPrintName = mBonjour?.printName
                //保存数据
                ScanDao.insertHistorySyn(scanHistory)

                Log.w("ceshi", "生成文档路径：" + scanHistory.scanPath)

                //保存文档
                val filePaths = arrayOfNulls<String>(successPhotoList.size)
                for (index in successPhotoList.indices) {
                    filePaths[index] = "file:${successPhotoList[index].finalEffectPath}"
                }
                PtLogUtils.i(TAG, "开始转pdf")
                CommonFunction.toPDF(filePaths, scanHistory.scanPath)
                PtLogUtils.i(TAG, "转pdf结束")
                CommonVariables.gPrintFaxJobPath.clear()
                CommonVariables.gPrintFaxJobPath.add(scanHistory.scanPath)
                imagePathList.add(scanHistory.scanPath)

            } catch (e: Exception) {
                e.printStackTrace()
                PtLogUtils.i(TAG, "保存pdf异常：${e.message}")
                handleException(e, scanHistory)
            }
        }
        // Success is posted only if at least one path reached the job list. A run where every page
        // failed leaves it empty after the clear above, so only the failure dialog shows.
        if (CommonVariables.gPrintFaxJobPath.size > 0) {
            mSaveFileSuccessLiveData.postValue(imagePathList!!)
        }
    }

    /**
     * 进行异常处理: 将扫描历史有关的数据从数据库中删除，删除失败时删除磁盘文件
     */
    private fun handleException(ex: Exception, scanHistory: ScanHistory) {
        if (ex is ErrnoException) {
            if (ex.errno == OsConstants.ENOSPC) {
                PtLogUtils.i(TAG, "存储空间不足异常信息：${ex.message}")
                //设备空间不足
                mSaveFileFailedLiveData.postValue(ResString.getString(R.string.pt_no_storage_space_to_save))
            } else {
                //保存失败
                mSaveFileFailedLiveData.postValue(ResString.getString(R.string.PT_Scan_SaveFailed_Title))
            }
        } else {
            //保存失败
            mSaveFileFailedLiveData.postValue(ResString.getString(R.string.PT_Scan_SaveFailed_Title))
        }
        viewModelScope.launch(Dispatchers.IO) {
            val string: String? = scanHistory.scanPath
            // A record that never got a path has nothing to clean up.
            if (!string.isNullOrEmpty()) {
                val file = File(string)
                try {
                    val sid: Int = PtDatabase.getInstance().scanDao()
                        .getScanHistory(string).id
                    PtDatabase.getInstance().scanDao().deleteByid(sid)
                } catch (e: java.lang.Exception) {
                    file.delete()
                }
            }
        }
    }

    /**
     * 重置预览数据和处理状态
     */
    fun reset() {
        // 更新刷新界面的标记
        mSharedIndex = 0

        // 全部需要操作的图片
        photoList.clear()

        successPhotoList.clear()

        failurePhotoList.clear()

        mIsImageProcessing = false

    }

    fun checkIsImageProcessing(): Boolean {
        return mIsImageProcessing
    }


    fun showToast() {

        mToastLiveData.postValue(Any())
    }

    /**
     * Posts the flag every time it is called, so observers get the state both when the limit is
     * reached and when it is no longer reached.
     */
    fun handleMaxCount() {
        if (successPhotoList.size >= mMaxCount) {
            isReachedMaximum = true
        } else {
            isReachedMaximum = false
        }
        mMaxCountLiveData.postValue(isReachedMaximum)
    }

    var mCurrentPreViewMode:ScanPreviewMode = ScanPreviewMode.PREVIEW_MODE_BIG_PICTURE

    // 布尔值和点击后跳转的position
    var mEditImageLiveData = MutableLiveData<Pair<Boolean, Int>>()

    /**
     * Posts the processing flag with the tapped position, leaving it to the observer to decide
     * whether editing may open.
     */
    fun editImage(position: Int) {
        val boolean: Boolean = checkIsImageProcessing()

        // 布尔值和点击后跳转的position
        val pair = Pair(boolean, position)

        val (isImageProcessing, index) = pair

        PtLogUtils.i(
            "测试编辑按钮",
            "$isImageProcessing\t$index"
        )
        mEditImageLiveData.postValue(pair)
    }


    var mRefreshViewAfterSort = MutableLiveData<Any>()

    /**
     * Copies each listed property from one bean onto another by assignment, leaving the target
     * object in place in whatever lists hold it.
     */
    fun updateImageCropBean(
        fromImageCropBean: ImageCropBean,
        toImageCropBean: ImageCropBean
    ) {
        toImageCropBean.apply {
            cropType = fromImageCropBean.cropType

            croppedPath = fromImageCropBean.croppedPath

            edgePointListRotate = fromImageCropBean.edgePointListRotate

            edgeRecognitionList = fromImageCropBean.edgeRecognitionList

            fileNameNotSuffix = fromImageCropBean.fileNameNotSuffix

            finalEffectPath = fromImageCropBean.finalEffectPath

            imageFilterType = fromImageCropBean.imageFilterType

            index = fromImageCropBean.index

            isHorizontalMirror = fromImageCropBean.isHorizontalMirror

            isVerticalMirror = fromImageCropBean.isVerticalMirror

            lastCropOutputDstPath = fromImageCropBean.lastCropOutputDstPath

            lastCropPointList = fromImageCropBean.lastCropPointList

            lastCropUseSrcPath = fromImageCropBean.lastCropUseSrcPath

            lastIsHorizontalMirrorType = fromImageCropBean.lastIsHorizontalMirrorType

            lastIsVerticalMirrorType = fromImageCropBean.lastIsVerticalMirrorType

            originalEdgeRecognitionList = fromImageCropBean.originalEdgeRecognitionList

            path = fromImageCropBean.path

            pointList = fromImageCropBean.pointList

            pointListBasisBitmapSize = fromImageCropBean.pointListBasisBitmapSize

            pointListBasisOriginPoint = fromImageCropBean.pointListBasisOriginPoint

            pointListBasisViewSize = fromImageCropBean.pointListBasisViewSize

            pointListRotate = fromImageCropBean.pointListRotate

            rotate = fromImageCropBean.rotate

            rotate0BitmapSize = fromImageCropBean.rotate0BitmapSize

            rotate0ImageSizeByExif = fromImageCropBean.rotate0ImageSizeByExif

            rotate0OriginPoint = fromImageCropBean.rotate0OriginPoint

            suffixName = fromImageCropBean.suffixName
        }
    }

    /**
     * Each list is numbered from 0 on its own. A bean in both lists keeps its successPhotoList
     * position, because that loop runs second.
     */
    fun updateImageCropBeanIndex() {
        photoList.forEachIndexed { index, imageCropBean ->
            imageCropBean.index = index
        }

        successPhotoList.forEachIndexed { index, imageCropBean ->
            imageCropBean.index = index
        }
    }
}
