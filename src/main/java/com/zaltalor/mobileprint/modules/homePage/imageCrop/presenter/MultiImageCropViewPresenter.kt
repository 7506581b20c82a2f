/*
 * Crops a batch of ImageCropBean pages for the multi-image editor and hands the results to
 * MultiImageEditViewModel. doImageCropMultiByAuto chooses between two RxJava paths. One is a
 * one-by-one chain on the io scheduler; the other is a parallel chain on the computation
 * scheduler. Both call cropSingleBean for each page and update LoadingProgressDialog on the main
 * thread. cropSingleBean first makes a filtered, rotated and mirrored copy, reuses the previous
 * crop when the source and points are unchanged, and otherwise crops the page and prunes older
 * cached crops. The parallel path keeps its progress counter and result list in presenter fields,
 * which are reset before and after each run.
 */
package com.zaltalor.mobileprint.modules.homePage.imageCrop.presenter

import android.graphics.Bitmap
import android.util.Log

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import bitmapUtils.BitmapUtils

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.StringUtils
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.bean.ClonePoint
import com.zaltalor.mobileprint.bean.ImageCropBean
import com.zaltalor.mobileprint.modules.homePage.certificate.widget.LoadingProgressDialog
import com.zaltalor.mobileprint.modules.homePage.imageCrop.config.ImageCropStoragePathConfig
import com.zaltalor.mobileprint.modules.homePage.imageCrop.presenter.base.BaseImageCropViewPresenter
import com.zaltalor.mobileprint.modules.homePage.imageCrop.viewInterface.MultiImageCropViewViewInterface
import com.zaltalor.mobileprint.modules.homePage.imageEdit.entity.ImageCropResult
import com.zaltalor.mobileprint.modules.homePage.imageEdit.viewModel.BaseImageEditViewModel
import com.zaltalor.mobileprint.modules.homePage.imageEdit.viewModel.MultiImageEditViewModel

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import java.io.File

import lanviRex.getTAG

class MultiImageCropViewPresenter(
    lifecycleOwner: LifecycleOwner,
    viewModelStoreOwner: ViewModelStoreOwner
) : BaseImageCropViewPresenter<MultiImageCropViewViewInterface>(lifecycleOwner, viewModelStoreOwner) {
    /**
     * Assigned only in createImageEditViewModel. Both batch crop paths post their finished list to
     * its imageCropResultLiveData, so that method must have run before any batch completes.
     */
    lateinit var multiImageEditViewModel: MultiImageEditViewModel
    /**
     * Ordinal of the page the parallel progress dialog shows, starting at 1. When it equals the
     * page total as a result arrives, the batch is complete; resetCropState puts it back to 1.
     */
    private var cropFinishCount = 1
    /**
     * Filled by the parallel path in arrival order, not list order, so each ImageCropResult
     * carries its own page index for matching.
     */
    private val cropResultList: ArrayList<ImageCropResult> = ArrayList()

    /**
     * 批量进行图片裁剪及图片处理
     *
     * 先检查需要进行Bitmap操作（旋转或镜像）的图片数量：
     * 数量大于1时执行遍历裁剪；反之进行并发处理
     */
    fun doImageCropMultiByAuto(context: Fragment, beanList: ArrayList<ImageCropBean>) {
        // Example: three pages of which two are rotated or mirrored give a count of 2, so the
        // sequential path runs; with one such page or none, the parallel path runs.
        val needOperateBitmapCount = checkNeedOperateBitmapCount(beanList)
        Log.i(TAG, "doImageCropMultiByAuto: 本次进行 图片处理 和 裁剪纠偏需要进行 Bitmap操作的 图片数量 = $needOperateBitmapCount")
        if (needOperateBitmapCount > 1) {
            doImageCropMulti(context, beanList)
        } else {
            doImageCropMultiParallel(context, beanList)
        }
    }

    /**
     * 进行并发处理(进行图片翻转处理和裁剪纠偏处理)
     */
    fun doImageCropMultiParallel(context: Fragment, beanList: ArrayList<ImageCropBean>) {
        val totalCount = beanList.size
        // Clears the counter and results of any earlier run before the first progress text is
        // built from cropFinishCount, so the dialog opens at 1/total.
        resetCropState()
        // 弹窗等待并显示当前裁剪进度
        val progressText = String.format(StringUtils.getString(R.string.PT_Loading_Dialog_Progress_Text), cropFinishCount, totalCount)
        LoadingProgressDialog.showDialog(context, false, "", progressText)
        timeCal.recordTotalStartTime()
        // Each bean runs on a computation rail, and sequential() merges the rails in completion
        // order. Results therefore reach the main thread in whatever order the crops finish.
        Flowable.fromIterable(beanList)
            .parallel()
            .runOn(Schedulers.computation())
            .map(object : Function<ImageCropBean, Pair<ImageCropBean, ImageCropResult>> {
                override fun apply(bean: ImageCropBean): Pair<ImageCropBean, ImageCropResult> {
                    // The position comes from indexOf, which matches by equals and yields the
                    // first equal element. indexInfo here is 1-based, unlike the 0-based one in
                    // doImageCropMulti.
                    val index = beanList.indexOf(bean)
                    val indexInfo = "[index = ${index + 1}]"
                    val cropResult = cropSingleBean(index, bean, indexInfo)
                    val isCropSuccess = cropResult.first
                    val cropImagePath = cropResult.second
                    if (isCropSuccess) {
                        // On failure finalEffectPath keeps its earlier value, while the result
                        // still carries the returned path with a false flag.
                        bean.finalEffectPath = cropImagePath
                    }
                    Log.i(
                        getTAG(),
                        "doImageCropMultiParallel: 【" + indexInfo + " 【并发】裁剪是否成功 " + isCropSuccess + " | 最终裁剪路径为 = " + cropImagePath
                    )
                    return Pair(bean, ImageCropResult(index, isCropSuccess, cropImagePath))
                }
            })
            .sequential()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<Pair<ImageCropBean, ImageCropResult>> {
                @Throws(Throwable::class)
                override fun accept(pair: Pair<ImageCropBean, ImageCropResult>) {
                    val imageCropBean = pair.first
                    val imageCropResult = pair.second
                    Log.w(
                        TAG,
                        "doImageCropMultiParallel: 【" + cropFinishCount + " / " + totalCount
                            .toString() + "】[index = " + (imageCropResult.index + 1) + "] 接收到了 上游的图片裁剪结果 | hash = " + imageCropBean.hashCode() + "，裁剪是否成功 " + imageCropResult.isSuccess + " | 路径为 = " + imageCropResult.cropImagePath
                    )
                    cropResultList.add(imageCropResult)
                    // Example with three pages: the first arrival sees 1, raises it to 2 and shows
                    // 2/3. The second arrival shows 3/3, and the third sees 3 == 3 and finishes
                    // the batch.
                    if (cropFinishCount == totalCount) {
                        Log.w(
                            TAG,
                            "doImageCropMultiParallel: ---- 批量并发裁剪 执行【成功】，总耗时 = " + timeCal.totalUseTime
                        )
                        // 重置前保留本次的裁剪结果
                        val finishedResultList = ArrayList(cropResultList)
                        LoadingProgressDialog.hideDialog()
                        // resetCropState clears cropResultList itself, so the copy made above is
                        // what keeps the posted list from being emptied. Resetting here leaves the
                        // presenter ready for another batch.
                        resetCropState()
                        // Nothing is posted when the chain errors, so observers receive a list
                        // only for a batch in which every page emitted a result.
                        multiImageEditViewModel.imageCropResultLiveData.postValue(finishedResultList)
                    } else {
                        cropFinishCount++
                        val progressText =
                            String.format(StringUtils.getString(R.string.PT_Loading_Dialog_Progress_Text), cropFinishCount, totalCount)
                        LoadingProgressDialog.showDialog(context, false, "", progressText)
                    }
                }
            }, Consumer { throwable: Throwable? ->
                Log.e(TAG, "doImageCropMultiParallel: 批量并发裁剪执行失败 ： " + throwable!!.message)
                // One failing page terminates the whole parallel chain. Results already gathered
                // are dropped by resetCropState and none are posted.
                LoadingProgressDialog.hideDialog()
                resetCropState()
            }, Action { Log.i(TAG, "doImageCropMultiParallel: 执行 onComplete() 方法") })
    }

    /**
     * 使用 RxJava2 的 map 函数进行顺序遍历裁剪处理
     */
    fun doImageCropMulti(context: Fragment, beanList: ArrayList<ImageCropBean>) {
        val totalCount = beanList.size
        // This path collects into the local resultList, but resetting still clears the shared
        // fields used by the parallel path.
        resetCropState()
        val resultList = ArrayList<ImageCropResult>()
        // 记录总开始时间
        timeCal.resetTotalStartTime()
        timeCal.recordTotalStartTime()
        // Pages run strictly one after another on a single io thread, because subscribeOn decides
        // where the map executes. Results arrive in list order, so the last index marks the end of
        // the batch.
        Flowable.fromIterable(beanList.withIndex())
            .map { originData: IndexedValue<ImageCropBean> ->
                val indexInfo = "[index = " + originData.index + "]"
                val cropResult = cropSingleBean(originData.index, originData.value, indexInfo)
                val isCropSuccess = cropResult.first
                val cropImagePath = cropResult.second
                if (isCropSuccess) {
                    originData.value.finalEffectPath = cropImagePath
                }
                Log.w(
                    TAG,
                    "doImageCropMulti: 【" + (originData.index + 1) + " / " + totalCount.toString() + "】" + indexInfo + " 【遍历】裁剪是否成功 " + isCropSuccess + " | 最终裁剪路径为 = " + cropImagePath
                )
                // The ImageCropResult built here has no index. Position is kept only by the
                // IndexedValue wrapper and by the order of resultList.
                return@map IndexedValue(originData.index, ImageCropResult(isCropSuccess, cropImagePath))
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ cropResultIndexedValue: IndexedValue<ImageCropResult> ->
                val progressText = String.format(StringUtils.getString(R.string.PT_Loading_Dialog_Progress_Text), cropResultIndexedValue.index + 1, totalCount)
                // The dialog first appears after page 1 has been cropped and then shows the number
                // of pages done, e.g. 2/3 after the second.
                LoadingProgressDialog.showDialog(context, false, "", progressText)
                // With an empty beanList, lastIndex is -1 and no item arrives, so no dialog is
                // shown and nothing is posted.
                if (cropResultIndexedValue.index == beanList.lastIndex) {
                    Log.w(TAG, "doImageCropMulti: 遍历裁剪 执行完毕，总耗时 = " + timeCal.totalUseTime)
                    resultList.add(cropResultIndexedValue.value)
                    LoadingProgressDialog.hideDialog()
                    multiImageEditViewModel.imageCropResultLiveData.postValue(resultList)
                } else {
                    resultList.add(cropResultIndexedValue.value)
                }
            }, { throwable: Throwable ->
                Log.e(TAG, "doImageCropMulti: 遍历裁剪执行失败 ： " + throwable.message)
                // An error stops the remaining pages. Pages cropped so far keep their updated bean
                // fields, but resultList is never posted.
                LoadingProgressDialog.hideDialog()
            })
    }

    private fun checkNeedOperateBitmapCount(beanList: ArrayList<ImageCropBean>): Int {
        var count = 0
        for (bean in beanList) {
            // A page counts when rotateByDeal is nonzero or either mirror flag is set.
            if (bean.rotateByDeal == 0 && !bean.isHorizontalMirror && !bean.isVerticalMirror) {
                // 仅修改裁剪框数据的情况，不需要进行Bitmap操作，略过不计
                continue
            }
            // 需要旋转或镜像处理的图片，计入Bitmap操作数量
            count++
        }
        return count
    }

    /**
     * 裁剪单张图片
     * （如果现在进入裁剪的图片文件存在，且 pointList 与 lastCropPointList 一致，不必进行裁剪，直接返回上一次的 lastCropOutputDstPath 即可）
     *
     * @return Pair<Boolean, String>
     * Boolean: 裁剪是否成功（无需裁剪时也为 true）
     * String: 最终的图片路径
     */
    fun cropSingleBean(index: Int, bean: ImageCropBean, indexInfo: String): Pair<Boolean, String> {
        // checkPointListEffective returns a Boolean here. False skips to the final return, which
        // gives the original bean.path with success true.
        val pointList = bean.checkPointListEffective()
        val isNeedCrop = pointList
        if (isNeedCrop) {
            // 滤镜处理后的图片路径
            val finalCropFilePath = ImageCropStoragePathConfig.getImageFilterPath(bean.path, bean.imageFilterType)
            // 根据 Exif 信息修正后的旋转角度（仅用于日志输出）
            val rotateByExif = BitmapUtils.getFinalRotateByExif(bean.rotateByDeal, bean.path)
            // Crop corner points in the image's own size. They serve both for the cache comparison
            // and for doImageCrop, and later code asserts them non-null.
            val cropPointList = bean.cropRectPointsByExifSize
            Log.i(
                TAG,
                "cropSingleBean: " + indexInfo +
                    " 本次执行裁剪图片使用的 滤镜模式 = " + bean.imageFilterType +
                    " | 旋转角度 = " + bean.rotateByDeal + " | 经Exif信息旋转修正角度 = " + rotateByExif +
                    " | 翻转模式 = " + bean.mirrorInfo + " | 最终使用的 图片路径 = " + finalCropFilePath +
                    "\n上一次执行裁剪时使用的 源图片文件路径 = " + bean.lastCropUseSrcPath + " | 上一次执行裁剪时 裁剪输出的图片文件路径 = " + bean.lastCropOutputDstPath +
                    "\n本次裁剪使用的 裁剪框坐标(ImageCropView尺寸大小) = " + bean.getPointsInfoString(bean.pointList) + "\n裁剪框坐标(图片原始尺寸大小) = " + cropPointList
            )
            // 进入裁剪前，先进行翻转和旋转处理（生成处理后的图片，再进行裁剪操作）
            var mirrorAndRotateImagePath: String =
                ImageCropStoragePathConfig.getDealFinishPath(
                    bean.path,
                    finalCropFilePath,
                    bean.imageFilterType,
                    bean.rotateByDeal,
                    bean.isHorizontalMirror,
                    bean.isVerticalMirror
                )
            // The path is derived from the source path, the filtered path, the filter type,
            // rotateByDeal and the mirror flags. When a file already exists there, it is reused
            // without decoding.
            if (FileUtils.isFileExists(mirrorAndRotateImagePath)) {
                Log.i(TAG, "cropSingleBean: " + indexInfo + " 本次执行裁剪图片 进行 镜像翻转和角度旋转 处理后保存至本地的图片文件 (" + mirrorAndRotateImagePath + ") 【存在】于本地，不重复执行")
            } else {
                Log.i(TAG, "cropSingleBean: " + indexInfo + " 本次执行裁剪图片 进行 镜像翻转和角度旋转 处理后保存至本地的图片文件 (" + mirrorAndRotateImagePath + ") 【不存在】于本地，需要执行处理与保存")
                // Decodes the filtered image rather than bean.path, and the next call asserts the
                // result non-null.
                val mirrorAndRotateBitmap = BitmapUtils.getBitmapFromPathByExif(finalCropFilePath)
                mirrorAndRotateImagePath =
                    mirrorAndRotateImageFileToBitmapAndSave(
                        mirrorAndRotateBitmap!!,
                        mirrorAndRotateImagePath,
                        bean.rotate,
                        bean.isHorizontalMirror,
                        bean.isVerticalMirror,
                        indexInfo
                    )
                // Only the decoded source bitmap is recycled here.
                mirrorAndRotateBitmap.recycle()
            }
            // 裁剪输出路径
            val cropDstPath: String =
                ImageCropStoragePathConfig.getCropPath(index, bean.path)

            // 检测 (进行翻转处理后) 当前裁剪文件路径 与 上一次裁剪处理过的文件路径是否一致，不一致则进行裁剪操作
            if (mirrorAndRotateImagePath == bean.lastCropUseSrcPath) {
                // Reached only when the source path equals lastCropUseSrcPath, which is written
                // together with lastCropPointList after a successful crop, so the list is expected
                // to be set.
                val lastPointList: ArrayList<ClonePoint> = bean.lastCropPointList!!
                val isPointMatch: Boolean = checkCurrentCropRectIsMatchLastCropRectPointList(cropPointList!!, lastPointList)
                if (isPointMatch) {
                    // If the points match but the earlier output file is gone, control falls
                    // through and the page is cropped again.
                    val isFileExists = FileUtils.isFileExists(bean.lastCropOutputDstPath)
                    if (isFileExists) {
                        Log.w(TAG, "cropSingleBean: " + indexInfo + " 本次执行裁剪图片的 源图片文件路径 与 上一次执行裁剪时使用的 源图片文件路径【一致】| " + "\n本次裁剪使用的 裁剪框坐标List 与 上一次使用的 裁剪框坐标List【一致】| 上一次裁剪生成的图片文件路径【存在】于本地 ｜ 判定： 不需要进行裁剪，直接返回上一次结果")
                        return Pair(true, bean.lastCropOutputDstPath)
                    }
                } else {
                    Log.i(TAG, "cropSingleBean: " + indexInfo + " 本次执行裁剪图片的 源图片文件路径 与 上一次执行裁剪时使用的 源图片文件路径【一致】| " + "\n本次裁剪使用的 裁剪框坐标List 与 上一次使用的 裁剪框坐标List【不一致】｜ 判定： 需要进行裁剪")
                }
            } else {
                Log.i(TAG, "cropSingleBean: " + indexInfo + " 本次执行裁剪图片的 源图片文件路径 与 上一次执行裁剪时使用的 源图片文件路径【不一致】| 判定： 需要进行裁剪")
            }
            // 根据裁剪类型执行裁剪操作
            val cropType = bean.cropType
            // doImageCrop comes from the base presenter. Success is judged only by whether a file
            // exists at the path it returns.
            val parseCropResultPath: String =
                doImageCrop(
                    mirrorAndRotateImagePath,
                    cropDstPath,
                    cropType,
                    cropPointList!!,
                    10
                )
            val cropImageFileExists = FileUtils.isFileExists(parseCropResultPath)
            Log.i(TAG, "cropSingleBean: " + indexInfo + " 本次图片裁剪后 生成Bitmap 的保存路径为 = " + cropDstPath + " ｜ 裁剪是否执行成功 = " + cropImageFileExists)
            if (cropImageFileExists) {
                // 如果本次裁剪成功，清理上一次裁剪的缓存图片
                deleteOldCropCacheImage(index, bean, parseCropResultPath)
                // 保存本次裁剪数据，下次数据一致时可直接复用结果
                bean.setLastCropPointListWithClone(cropPointList)
                bean.lastCropUseSrcPath = mirrorAndRotateImagePath
                bean.lastCropOutputDstPath = parseCropResultPath
            }
            // On failure the caller gets false with the attempted path. The last-crop fields stay
            // as before, so a later call still compares against the earlier successful crop.
            return Pair(cropImageFileExists, parseCropResultPath)
        } else {
            Log.i(TAG, "cropSingleBean: " + indexInfo + " 本次执行裁剪图片的 图片裁剪数据实体中不存在 裁剪框坐标pointList，代表该图片页面还未被初始化过 | 判定： 不需要进行裁剪,返回原图")
        }
        return Pair(true, bean.path)
    }

    /**
     * 每次执行图片裁剪操作后，对上一次的缓存裁剪图片进行删除操作
     */
    private fun deleteOldCropCacheImage(index: Int, bean: ImageCropBean, cropPath: String) {
        val isCropTypePath = File(cropPath)
        // Used as a prefix: the value of getTempImageFileMD5 for bean.path followed by the
        // index-specific start part. It selects the cache files of this page slot.
        val startSuffix: String =
            ImageCropStoragePathConfig.getTempImageFileMD5(bean.path) + ImageCropStoragePathConfig.getCropPathStartSuffix(index, bean.path!!)
        // Whether the new crop file itself carries the prefix decides below whether that file is
        // spared.
        val isPath = isCropTypePath.name.startsWith(startSuffix)
        Log.i(TAG, "deleteOldCropCacheImage: cropPath = $cropPath | index = $index | startSuffix = $startSuffix | 是否为isCropTypePath = $isPath")
        val tempDir = File(ImageCropStoragePathConfig.getTempImageDirPath()!!)
        if (FileUtils.isFileExists(tempDir)) {
            for (file in tempDir.listFiles()!!) {
                // Example with prefix P, new file P_b, and P_a, P_b and Q in the folder: P_a is
                // deleted, P_b is kept and Q is untouched. Had the new file lacked the prefix,
                // both P_a and P_b would be deleted.
                if (file.name.startsWith(startSuffix)) {
                    // 路径为index匹配路径
                    if (isPath) {
                        // 非index最新cache图片，清理
                        if (file.name != isCropTypePath.name) {
                            Log.i(TAG, "deleteOldCropCacheImage: 缓存图片 " + file.name + " 是否删除成功 = " + FileUtils.delete(file))
                        }
                    } else {
                        // 清理该index开头的所有缓存文件
                        Log.i(TAG, "deleteOldCropCacheImage: 缓存图片 " + file.name + " 是否删除成功 = " + FileUtils.delete(file))
                    }
                }
            }
        }
    }

    /**
     * 对ImageBitmap进行翻转和旋转处理并保存到本地文件(dstImagePath)
     *
     * 返回： dstImagePath
     */
    private fun mirrorAndRotateImageFileToBitmapAndSave(
        bitmap: Bitmap,
        dstImagePath: String,
        rotate: Int,
        isHorizontalMirror: Boolean,
        isVerticalMirror: Boolean,
        indexInfo: String
    ): String {
        // The source bitmap is left to the caller to recycle; quality 100 is passed to the JPEG
        // writer.
        val mirrorAndRotateBitmap =
            BitmapUtils.rotateAndMirrorImageBitmap(bitmap, rotate, isHorizontalMirror, isVerticalMirror)
        val isSaveSuccess =
            BitmapUtils.saveBitmapToJpegFile(mirrorAndRotateBitmap, dstImagePath, 100)
        Log.i(TAG, "mirrorAndRotateImageFileToBitmapAndSave: $indexInfo 图片($dstImagePath) 保存至本地是否成功 $isSaveSuccess")
        // A failed save is only logged; the destination path is returned either way.
        return dstImagePath
    }

    /**
     * 重置裁剪缓存数据
     */
    private fun resetCropState() {
        // Called by the parallel path at start, on completion and on error, so its counter and
        // list never carry over between batches.
        cropFinishCount = 1
        cropResultList.clear()
    }

    /**
     * 对多张图片进行遍历滤镜化处理
     */
    fun doImageFilterMulti(beanList: ArrayList<ImageCropBean>, filterType: Int) {
        // Runs doImageFilter for each page in order on the calling thread. It first stores
        // filterType on the bean, because cropSingleBean later resolves the filtered path from
        // imageFilterType.
        beanList.forEachIndexed { index, bean ->
            run {
                bean.imageFilterType = filterType
                doImageFilter(filterType, index, bean.path)
            }
        }
    }

    /**
     * 对多张图片进行滤镜化并行处理
     */
    fun doImageFilterMultiParallel(beanList: ArrayList<ImageCropBean>, filterType: Int) {
        // Delegates wholly to the base presenter; unlike doImageFilterMulti, nothing here writes
        // imageFilterType to the beans.
        doImageFilterParallel(beanList, filterType)
    }

    override fun createImageEditViewModel(): BaseImageEditViewModel {
        // Scoped to viewModelStoreOwner, so presenters using the same owner share one
        // MultiImageEditViewModel. Storing it also initialises the lateinit field that the crop
        // paths post to.
        multiImageEditViewModel = ViewModelProvider(viewModelStoreOwner).get(
            MultiImageEditViewModel::class.java
        )
        return multiImageEditViewModel
    }
}
