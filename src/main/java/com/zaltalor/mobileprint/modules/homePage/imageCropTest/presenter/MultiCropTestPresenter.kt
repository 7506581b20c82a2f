/*
 * Runs a batch image-processing test on a list of files, one file at a time, on a computation
 * thread. For each file it can run edge recognition and then crop-and-correct, and then it applies
 * each configured filter type. It stores timings, output paths and image sizes in the file's
 * entity, keyed by filter type. After every step it pushes progress to the view, and it appends
 * each log line to a buffer that is written at the end as a text report inside a folder created
 * for this run. initConfig must run before startMultiEdgeRecognition, and cancelTask stops the
 * batch at the next check between steps, after which the main thread receives a success flag and
 * the run folder.
 */
package com.zaltalor.mobileprint.modules.homePage.imageCropTest.presenter

import android.content.Context
import android.util.Log
import android.util.Pair
import android.util.Size
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import bitmapUtils.BitmapUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.TimeUtils
import com.zaltalor.baselib.utils.PtToastUtils
import com.zaltalor.mobileprint.bean.ClonePoint
import com.zaltalor.mobileprint.modules.homePage.imageCrop.viewModel.ImageAlgorithmViewModel
import com.zaltalor.mobileprint.modules.homePage.imageCrop.viewModel.ImageFilterViewModel
import com.zaltalor.mobileprint.modules.homePage.imageCropTest.builder.ImageCropTestConfig
import com.zaltalor.mobileprint.modules.homePage.imageCropTest.entity.CropTestEntity
import com.zaltalor.mobileprint.modules.homePage.imageCropTest.viewInterface.MultiCropTestInterface
import com.zaltalor.mobileprint.modules.homePage.imageEdit.entity.ImageFilterEntity
import com.zaltalor.mvp.base.MvpBasePresenter
import fileUtils.FileUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import utils.TimeCalculateUtils

/**
 * The lifecycleOwner is also cast to a Context in init, so it must be a Context, such as an
 * Activity, or construction throws ClassCastException.
 */
class MultiCropTestPresenter(lifecycleOwner: LifecycleOwner, viewModelStoreOwner: ViewModelStoreOwner) :
    MvpBasePresenter<MultiCropTestInterface>(lifecycleOwner) {

    private val context: Context
    private val imageAlgorithmViewModel: ImageAlgorithmViewModel
    private val imageFilterViewModel: ImageFilterViewModel
    /**
     * Set only by initConfig; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var testConfig: ImageCropTestConfig
    /**
     * Entities are processed in list order; each one collects the results of its own run, and the
     * whole list is handed to the view when the batch ends.
     */
    private var fileList: ArrayList<CropTestEntity> = ArrayList()
    /**
     * Set by cancelTask, polled by doInterrupted between steps, and cleared when a run's result
     * reaches the main thread.
     */
    private var isNeedInterrupt = false

    /**
     * The step currently running, passed to the view with every progress update; after a finished
     * batch it stays STATE_OUTPUT_LOG.
     */
    var processState = ProcessState.STATE_INIT

    init {
        context = lifecycleOwner as Context
        // Both view models come from the same store owner, so components using that owner get the
        // same instances.
        imageAlgorithmViewModel =
            ViewModelProvider(viewModelStoreOwner).get(ImageAlgorithmViewModel::class.java)
        imageFilterViewModel =
            ViewModelProvider(viewModelStoreOwner).get(ImageFilterViewModel::class.java)
    }

    /**
     * The list is replaced only when the array is non-empty; an empty array keeps the entities
     * from the previous call, while the config is always replaced.
     */
    fun initConfig(fileArray: ArrayList<String>, testConfig: ImageCropTestConfig) {
        if (fileArray.isNotEmpty()) {
            // A new list is built so that results left in entities from an earlier run are not
            // reused.
            fileList = ArrayList()
            for (path in fileArray) {
                val entity = CropTestEntity(path)
                fileList.add(entity)
            }
        }
        this.testConfig = testConfig
    }

    fun startMultiEdgeRecognition() {
        // just("") only triggers the map block once on the computation scheduler; the emitted
        // value is ignored.
        Observable.just("")
            .map {
                Log.i(TAG, "startMultiEdgeRecognition: 本次 画像测试流程 执行的 测试配置 = ${this.testConfig}")
                // The timestamp names this run's folder, so each test run writes to its own
                // directory; the pattern uses dashes and an underscore instead of colons and
                // spaces.
                val dstTimeStampDir = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd_HH-mm-ss"))!!
                // With STATE_INIT this returns the run directory with a trailing separator but
                // does not create it. The view receives it whatever the outcome.
                val cropInterruptedExceptionPath =
                    getFilePathByType(dstTimeStampDir, ProcessState.STATE_INIT, "")
                try {
                    if (fileList.size > 0) {
                        val stringBuffer = StringBuffer()
                        val fileSize = fileList.size
                        for (i in 0 until fileSize) {
                            val entity = fileList.get(i)
                            Log.i(
                                TAG,
                                "startMultiEdgeRecognition: 当前下标 index = $i 的图片(${entity.filePath}) 开始执行测试流程"
                            )

                            val index = i + 1
                            // index is 1-based for display, so the third file (i = 2) shows as
                            // [3/n].
                            entity.index = index

                            val mTimeCalculateUtils = TimeCalculateUtils()
                            // The percentage is taken before file i is processed. With 4 files, i
                            // = 2 gives (2/4)*100 = 50, and the value never reaches 100 inside the
                            // loop.
                            val precent = ((i.toFloat() / fileList.size) * 100).toInt()
                            val indexTag = "[${index}/${fileList.size}] "
                            val path = entity.filePath + " 图片的"
                            showLog(
                                stringBuffer,
                                "--------------------------------------${indexTag} start --------------------------------------"
                            )
                            //获取 原图的 图片信息，并设置
                            var originMapEntity =
                                entity.getOrCreateImageFilterResultMapElement(0)
                            // Key 0 of the result map holds the untouched source file and its
                            // EXIF-based size.
                            originMapEntity.imageFilterFilePath = entity.filePath
                            originMapEntity.imageFilterFileImageSize =
                                BitmapUtils.getBitmapSizeByExif(entity.filePath)
                            entity.imageFilterResultMap[0] = originMapEntity

                            //(优先执行)-----------------------【裁剪与纠偏】流程-----------------------
                            if (this.testConfig.isNeedDoEdgeRecognitionAndCropping) {
                                //----------------------【边缘识别】流程-----------------------
                                showLog(
                                    stringBuffer,
                                    "${indexTag}${path} 【边缘识别】流程 ---》 开始"
                                )
                                mTimeCalculateUtils.recordLinkStartTime()
                                processState = ProcessState.STATE_EDGE_RECOGNITION
                                getView().refreshMultiEdgeRecognitionInfo(
                                    i,
                                    fileSize,
                                    precent,
                                    processState,
                                    entity
                                )
                                // A null result means failure, either from an exception or from a
                                // scene mode other than 0 or 1; success is judged only by
                                // non-null.
                                val isSuccess = doImageEdgeRecognition(
                                    entity.filePath,
                                    originMapEntity.imageFilterFileImageSize,
                                    testConfig.imageSceneMode
                                )
                                // The crop step reads its corner points from this list through
                                // originalEdgeRecognitionListToArrayListForCrop.
                                entity.originalEdgeRecognitionList = isSuccess

                                val isExistEdgeRecognitionFile =
                                    isSuccess != null //使用识别的 坐标集合，判定 识别流程 执行是否成功
                                // Elapsed time since recordLinkStartTime; if it is null, !! throws
                                // NullPointerException and the catch ends the whole batch as
                                // failed.
                                val edgeRecognitionTime = mTimeCalculateUtils.linkUseTimeToLong!!
                                entity.edgeTime = edgeRecognitionTime
                                getView().refreshMultiEdgeRecognitionInfo(
                                    i,
                                    fileSize,
                                    precent,
                                    processState,
                                    entity
                                )
                                showLog(
                                    stringBuffer,
                                    "${indexTag}${path} 【边缘识别】流程 ---》 结束执行,是否成功：${isExistEdgeRecognitionFile} | 耗时: ${edgeRecognitionTime} ms" +
                                            "图片分辨率：${entity.originFileImageSize}" +
                                            "裁剪坐标 = ${isSuccess}"
                                )

                                // A cancellation check follows every step, so cancelTask takes
                                // effect only after the current step has finished.
                                doInterrupted(stringBuffer, indexTag, path)

                                //----------------------【裁剪与纠偏原图】流程-----------------------
                                showLog(
                                    stringBuffer,
                                    "${indexTag}${path} 【裁剪与纠偏原图】流程 ---》 开始"
                                )
                                // Key -1 of the result map is reserved for the cropped image.
                                var cropMapEntity =
                                    entity.getOrCreateImageFilterResultMapElement(-1)//指定执行的 滤镜类型
                                mTimeCalculateUtils.recordLinkStartTime()
                                processState = ProcessState.STATE_CROP_IMAGE
                                getView().refreshMultiEdgeRecognitionInfo(
                                    i,
                                    fileSize,
                                    precent,
                                    processState,
                                    entity
                                )

                                val cropFilePath =
                                    getFilePathByType(
                                        dstTimeStampDir,
                                        ProcessState.STATE_CROP_IMAGE,
                                        entity.getFileNameNotSuffix()
                                    )
                                entity.cropFilePath = cropFilePath
                                cropMapEntity.imageFilterFilePath = cropFilePath
                                // The return value is ignored; whether the crop worked is judged
                                // only by whether the output file exists afterwards.
                                doImageCroppingAndCorrection(
                                    entity.filePath,
                                    cropFilePath,
                                    entity.originalEdgeRecognitionListToArrayListForCrop,
                                    testConfig.imageSceneMode
                                )
                                val isExistCropFile = File(cropFilePath).exists()
                                // Its size is read from the crop path even when no file was
                                // written.
                                val cropTime = mTimeCalculateUtils.linkUseTimeToLong!!
                                cropMapEntity.imageFilterTime = cropTime
                                cropMapEntity.imageFilterFileImageSize =
                                    BitmapUtils.getBitmapSizeByExif(cropFilePath)

                                entity.imageFilterResultMap[-1] = cropMapEntity
                                getView().refreshMultiEdgeRecognitionInfo(
                                    i,
                                    fileSize,
                                    precent,
                                    processState,
                                    entity
                                )

                                showLog(
                                    stringBuffer,
                                    "${indexTag}${path} 【裁剪与纠偏原图】流程 ---》 结束执行,是否成功：${isExistCropFile} | 耗时: ${cropTime} ms" +
                                            "图片分辨率：${cropMapEntity.imageFilterFileImageSize}" +
                                            "裁剪原图存储路径 = ${cropFilePath}"
                                )
                                doInterrupted(stringBuffer, indexTag, path)
                            }

                            //------------------------------------【图像滤镜】流程-----------------------------
                            if (this.testConfig.isNeedDoImageFilter) {
                                //按需进行执行 滤镜
                                for (type in this.testConfig.needDoImageFilterTypeList) {
                                    // type!! throws NullPointerException for a null entry in the
                                    // type list, which the catch turns into a failed batch.
                                    val typeName = ImageFilterEntity.getImageFilterTypeName(type)
                                    val imageFilterMapItem = entity.getOrCreateImageFilterResultMapElement(type!!)

                                    showLog(
                                        stringBuffer,
                                        "${indexTag}${path} 【${typeName}】流程 ---》 开始"
                                    )
                                    mTimeCalculateUtils.recordLinkStartTime()
                                    //更新 当前状态
                                    ProcessState.STATE_IMAGE_FILTER.infoName = typeName!!
                                    processState = ProcessState.STATE_IMAGE_FILTER
                                    getView().refreshMultiEdgeRecognitionInfo(
                                        i,
                                        fileSize,
                                        precent,
                                        processState,
                                        entity
                                    )

                                    //对 【裁剪与纠偏】原图 进行滤镜操作
                                    val dstFileName = entity.getFileNameNotSuffix()
                                    // The output name depends only on file name and filter type,
                                    // so two sources with the same base name in one run overwrite
                                    // each other's outputs.
                                    val dstFilePath =
                                        getImageFilterPath(dstTimeStampDir, type, dstFileName)
                                    imageFilterMapItem.imageFilterFilePath = dstFilePath
                                    // The filter's input is the cropped file when cropping is
                                    // enabled and the source file otherwise, so a missing crop
                                    // file is handed to the filter as is.
                                    imageFilterViewModel.doImageFilter(
                                        type, if (testConfig.isNeedDoEdgeRecognitionAndCropping) {
                                            entity.cropFilePath!!
                                        } else {
                                            entity.filePath!!
                                        }, dstFilePath
                                    )

                                    val isExistCropFile = File(dstFilePath).exists()
                                    // If the filter wrote nothing, its size is read from the input
                                    // instead, while the map entry still keeps dstFilePath as its
                                    // path.
                                    val resultFilePath = if (isExistCropFile) {
                                        dstFilePath
                                    } else {
                                        if (testConfig.isNeedDoEdgeRecognitionAndCropping) {
                                            entity.cropFilePath!!
                                        } else {
                                            entity.filePath!!
                                        }
                                    }
                                    val imageFilterTime = mTimeCalculateUtils.linkUseTimeToLong!!
                                    imageFilterMapItem.imageFilterTime = imageFilterTime
                                    imageFilterMapItem.imageFilterFileImageSize =
                                        BitmapUtils.getBitmapSizeByExif(resultFilePath)
                                    entity.imageFilterResultMap[type] = imageFilterMapItem
                                    getView().refreshMultiEdgeRecognitionInfo(
                                        i,
                                        fileSize,
                                        precent,
                                        processState,
                                        entity
                                    )

                                    showLog(
                                        stringBuffer,
                                        "${indexTag}${path} 【${typeName}】流程 ---》 结束执行,是否成功：${isExistCropFile} | 耗时: ${imageFilterTime} ms" +
                                                "图片分辨率：${imageFilterMapItem.imageFilterFileImageSize}" +
                                                " 图片存储路径 = ${resultFilePath}"
                                    )

                                    doInterrupted(stringBuffer, indexTag, path)
                                }
                            }

                            Log.e(
                                TAG,
                                "startMultiEdgeRecognition: 当前下标 index = $i 的图片(${entity.filePath}) 执行测试流程 完毕\n" +
                                        "结果信息 = $entity"
                            )

                            showLog(
                                stringBuffer,
                                "--------------------------------------${indexTag} end --------------------------------------\n"
                            )
                        } //end for 多文件 遍历流程

                        //本次批量测试 流程 全部执行完毕

                        processState = ProcessState.STATE_OUTPUT_LOG
                        // The report goes into the same run folder, as a .txt file named after the
                        // run timestamp.
                        val filePathByType = getFilePathByType(
                            dstTimeStampDir,
                            ProcessState.STATE_OUTPUT_LOG,
                            "Android-测试报告-$dstTimeStampDir"
                        )
                        // The file is overwritten (append = false); a failed write is only logged,
                        // and the batch still counts as successful.
                        val writeFileFromString =
                            FileIOUtils.writeFileFromString(
                                filePathByType,
                                stringBuffer.toString(),
                                false
                            )
                        Log.i(
                            TAG,
                            "输出 本次测试的日志报告 是否成功： $writeFileFromString | 存储路径 = $filePathByType"
                        )

                        //本次测试流程 执行成功
                        return@map Pair(true, cropInterruptedExceptionPath)
                    } else {
                        // With no files, nothing is processed or written, and the view gets false
                        // and a run directory that was never created.
                        return@map Pair(false, cropInterruptedExceptionPath)
                    }
                } catch (e: Exception) {
                    // Any exception, including the InterruptedException from cancellation, ends
                    // the whole batch; the remaining files are skipped and already filled entities
                    // keep partial results. The toast is shown only for failures other than
                    // cancellation.
                    e.printStackTrace()
                    Log.e(TAG, "apply: 画像测试 过程中 出现异常： ${e.message}")
                    if (e !is InterruptedException) {
                        PtToastUtils.showShort("画像批量裁剪测试 过程中 出现异常：${e.message}")
                    }
                    return@map Pair(false, cropInterruptedExceptionPath)
                }
            }.subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                Log.i(TAG, "accept: 是否执行任务成功 = $result")
                // Cleared here so the next batch does not start out cancelled.
                isNeedInterrupt = false
                // first is the success flag and second is the run directory from STATE_INIT.
                getView().onMultiEdgeRecognitionFinish(result.first, fileList, result.second)
            }
    }

    fun cancelTask() {
        // This does not stop a step in progress; doInterrupted sees the flag after the current
        // edge, crop or filter step ends.
        isNeedInterrupt = true
    }

    /**
     * Each message goes to logcat and to the report buffer, one line each, so the report mirrors
     * the log.
     */
    private fun showLog(stringBuffer: StringBuffer, logMsg: String) {
        Log.i(TAG, logMsg)
        stringBuffer.append(logMsg)
        stringBuffer.append("\n")
    }

    private fun doImageEdgeRecognition(
        sourceFilePath: String,
        sourceFileImageSize: Size,
        imageSceneMode: Int
    ): ArrayList<ClonePoint>? {
        // The scene mode is passed straight through as the algorithm's mode for 0 and 1; any other
        // mode leaves the result null. sourceFileImageSize is not passed on.
        try {
            var sceneModeResult: ArrayList<ClonePoint>? = null
            when (imageSceneMode) {
                //指定 算法场景类型
                0 -> {
                    sceneModeResult = imageAlgorithmViewModel.doImageEdgeRecognition(
                        0,
                        sourceFilePath
                    )

                }
                1 -> {
                    sceneModeResult = imageAlgorithmViewModel.doImageEdgeRecognition(
                        1,
                        sourceFilePath
                    )
                }
            } //end switch

            Log.i(
                TAG,
                "doImageEdgeRecognition: 执行 $imageSceneMode 场景 的 边缘识别 流程结果 = $sceneModeResult"
            )

            return sceneModeResult
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e(TAG, "doEdgeRecognition: 边缘识别 执行异常：${e.message}")
            // Exceptions are swallowed here so that a failed recognition only marks this file's
            // step as failed instead of ending the batch.
            return null
        }
    }

    //执行进行 裁剪与纠偏操作
    private fun doImageCroppingAndCorrection(
        sourceFilePath: String,
        dstCropFilePath: String,
        pointList: List<ClonePoint>,
        imageSceneMode: Int
    ): String {
        // Copies the points so the algorithm gets its own ArrayList. Scene mode 0 maps to
        // algorithm id 10 and mode 1 to 11; any other mode runs nothing, so no crop file appears,
        // and the destination path is returned in every case.
        val ptInfo = ArrayList<ClonePoint>(pointList)
        Log.i(
            TAG,
            "doImageCroppingAndCorrection: 传入的 裁剪坐标 = $ptInfo"
        )

        when (imageSceneMode) {
            //指定 算法场景类型
            0 -> {
                imageAlgorithmViewModel.doImageCroppingAndCorrection(
                    10,
                    sourceFilePath, dstCropFilePath, ptInfo
                )
            }

            1 -> {
                imageAlgorithmViewModel.doImageCroppingAndCorrection(
                    11,
                    sourceFilePath, dstCropFilePath, ptInfo
                )
            }
        } //end switch

        return dstCropFilePath
    }

    //timeStampDir 为 最外层的时间戳文件夹名
    private fun getFilePathByType(
        timeStampDir: String,
        processState: ProcessState,
        fileNameNotSuffix: String
    ): String {
        // Default name for states without their own suffix, such as STATE_EDGE_RECOGNITION.
        // Example: base name "a" with STATE_CROP_IMAGE gives <test path><run folder>/a_crop.jpeg,
        // and with STATE_OUTPUT_LOG gives a.txt.
        var fileName = "${fileNameNotSuffix}.jpeg"
        when (processState) {
            // STATE_INIT returns the bare run directory and skips directory creation; every other
            // state creates the directory before building the file path.
            ProcessState.STATE_INIT -> {
                //返回 最外层的 基础目录 - 需要 外部提供 基础目录，使得多次测试时，能够正常区别 每次测试的结果
                return FileUtil.getMultiCropTestPath() + timeStampDir + "${File.separator}"
            }

            ProcessState.STATE_EDGE_RECOGNITION -> {
                //创建 图片边缘识别 结果的 存储路径
            }

            ProcessState.STATE_CROP_IMAGE -> {
                //创建 某张图片 裁剪结果的 存储路径
                fileName = "${fileNameNotSuffix}_crop.jpeg"
            }

            ProcessState.STATE_TO_BG -> {
                //创建 某张图片 去背景结果的 存储路径
                fileName = "${fileNameNotSuffix}_gray.jpeg"
            }

            ProcessState.STATE_TO_BG_CROP_IMAGE -> {
                //创建 某张图片 裁剪+去背景结果的 存储路径
                fileName = "${fileNameNotSuffix}_gray_crop.jpeg"
            }

            ProcessState.STATE_SAVE_ORIGIN_FILE -> {
                //创建 某张图片 原图的 存储路径
                fileName = "${fileNameNotSuffix}_origin.jpeg"

            }

            ProcessState.STATE_OUTPUT_LOG -> {
                //输出 本次测试流 过程日志的 存储路径
                fileName = "${fileNameNotSuffix}.txt"
            }

            else -> {}
        } //end switch
        // Creates the run folder if needed, so callers can write to the returned path right away.
        FileUtils.createOrExistsDir(
            FileUtil.getMultiCropTestPath() + timeStampDir
        )
        return FileUtil.getMultiCropTestPath() + timeStampDir + "${File.separator}" + fileName
    }

    //指定 滤镜 类型，创建 存储路径
    private fun getImageFilterPath(
        timeStampDir: String,
        imageFilterType: Int,
        fileNameNotSuffix: String
    ): String {
        // Maps filter type to a file-name suffix: type 3 on base name "a" gives a_bw.jpeg. Unknown
        // types also map to origin, so they write to the same file as type 0.
        val filterSuffix = when (imageFilterType) {
            0 -> {
                "origin"
            }

            1 -> {
                "sharpen"
            }

            2 -> {
                "gray"
            }

            3 -> {
                "bw"
            }

            4 -> {
                "eco"
            }

            else -> {
                "origin"
            }
        }
        val fileName = "${fileNameNotSuffix}_${filterSuffix}.jpeg"
        // Creates the run folder the same way getFilePathByType does, so the order in which the
        // two helpers run does not matter.
        FileUtils.createOrExistsDir(
            FileUtil.getMultiCropTestPath() + timeStampDir
        )
        return FileUtil.getMultiCropTestPath() + timeStampDir + "${File.separator}" + fileName
    }

    @Throws(InterruptedException::class)
    private fun doInterrupted(
        stringBuffer: StringBuffer,
        indexTag: String,
        path: String
    ) {
        //用户 主动退出导致 流程中断，强制结束测试任务
        if (isNeedInterrupt) {
            // The cancellation line is added to the report buffer, but the report is never written
            // on this path because the exception skips the writing step.
            showLog(
                stringBuffer,
                "---------------------------- ${indexTag}${path}" +
                        "执行 画像测试 流程中 用户主动退出导致中断，强制结束本次流程任务 ----------------------------"
            )
            throw InterruptedException(
                "本次 画像测试 流程 由于用户主动退出导致中断，触发了 【抛异常法】 中断，强制结束本次流程任务"
            )
        }
    }

    //流程状态 类型
    enum class ProcessState(var infoName: String) {
        /**
         * infoName is a var, so labels can change at runtime; STATE_IMAGE_FILTER is relabeled with
         * each filter's name, and the other entries also name output files in getFilePathByType.
         */
        STATE_INIT("初始化"), //本次 多图 测试 的流程起始状态
        STATE_EDGE_RECOGNITION("边缘识别"),
        STATE_CROP_IMAGE("裁剪原图"),
        STATE_TO_BG("去背景"),
        /**
         * One state covers every filter type; the current filter is shown only through infoName,
         * not through a separate constant.
         */
        STATE_IMAGE_FILTER("图像滤镜"), //本状态 可能 包含多个 伪状态
        STATE_TO_BG_CROP_IMAGE("裁剪去背景图"),
        STATE_SAVE_ORIGIN_FILE("保存原图"),
        STATE_OUTPUT_LOG("输出日志报告"),
        ;
    }
}
