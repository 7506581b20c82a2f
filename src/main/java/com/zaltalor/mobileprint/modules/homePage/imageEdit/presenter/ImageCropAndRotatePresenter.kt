/*
 * Turns the current single-image edit into a final image file and publishes the outcome.
 * doSingleImageCrop does the heavy work on a computation thread: it rotates the source file if
 * needed, picks a crop type from the crop view's rect checks, and passes the rotated path to the
 * inherited doImageCrop. Back on the main thread, the presenter copies the crop view's points and
 * sizes into bean and posts an ImageCropResult through singleImageEditViewModel. That field is
 * lateinit and set by createImageEditViewModel, so that method must run before a crop finishes.
 */
package com.zaltalor.mobileprint.modules.homePage.imageEdit.presenter

import android.graphics.Bitmap
import android.util.Log
import android.util.Size

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import bitmapUtils.BitmapUtils

import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.modules.homePage.imageCrop.config.ImageCropStoragePathConfig
import com.zaltalor.mobileprint.modules.homePage.imageCrop.presenter.base.BaseImageCropViewPresenter
import com.zaltalor.mobileprint.modules.homePage.imageEdit.entity.ImageCropResult
import com.zaltalor.mobileprint.modules.homePage.imageEdit.viewInterface.ImageCropAndRotateViewInterface
import com.zaltalor.mobileprint.modules.homePage.imageEdit.viewModel.BaseImageEditViewModel
import com.zaltalor.mobileprint.modules.homePage.imageEdit.viewModel.SingleImageEditViewModel

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ixteMex.subscriber.SimpleSubscriber

import utils.ResString

import java.io.File

/**
 * 单图片 执行裁剪或者旋转 Presenter
 */
class ImageCropAndRotatePresenter(lifecycleOwner: LifecycleOwner,
                                  viewModelStoreOwner: ViewModelStoreOwner) : BaseImageCropViewPresenter<ImageCropAndRotateViewInterface>(lifecycleOwner,viewModelStoreOwner){

    /**
     * This is the same instance that createImageEditViewModel returns, so results posted here
     * reach observers of the base view model.
     */
    lateinit var singleImageEditViewModel: SingleImageEditViewModel

    /**
     * 确认裁剪 图片 执行生成最终图片
     */
    fun doSingleImageCrop(type: Int,isMistakesEdit:Boolean = false) {
        // The emitter sends at most one path, so BackpressureStrategy.ERROR never has a buffer to
        // overflow.
        Flowable.create<String>({
            try {
                Log.i(TAG, "confirm: 当前实体 信息为： ${bean}")
                // 获取当前照片的 旋转角度
                val rotateByDeal = bean.getRotateByDeal()

                // 获取本次裁剪的 原始路径   origin
                val originImgPath = bean.getPath()

                //此处设置裁剪页面之后 可能的Bitmap 和 EXIF 角度 矛盾的问题
                val ro = rotateImageFileToBitmapAndSave(rotateByDeal,originImgPath)

                // 获取是否匹配 是否 走边缘识别区 相关逻辑
                val checkCurrentRectIsMatchFullPoint = view.getImageCropView().checkCurrentRectIsMatchFullPoint()
                // Both checks read the crop view's current rect. The selected points are whatever
                // the user left on screen when the call starts.
                val checkCurrentRectIsMatchEdgeRecognition = view.getImageCropView().checkCurrentRectIsMatchEdgeRecognition()

                val currentCropTypeByRectPointList =
                    getCurrentCropTypeByRectPointList(checkCurrentRectIsMatchFullPoint, checkCurrentRectIsMatchEdgeRecognition)

                // The crop type must be stored here, before it is read back on the getCropType
                // line, because doImageCrop and onNext both use it.
                bean.setCropType(currentCropTypeByRectPointList)


                // 通过 顺区应用层存储路径获取 一个新的 本次裁剪结果存储路径
                val newCropPath = ImageCropStoragePathConfig.getCropPath(0, bean.getPath())
                Log.w(TAG, "doImageCrop: 本次图片裁剪后Bitmap 的保存路径为 = $newCropPath")

                val cropType = bean.getCropType()
                // These points are in the coordinate space of the image's EXIF size, not the
                // on-screen view.
                val cropRectPointsByExifSize = view.getImageCropView().getCropRectPointsByExifSize()
                // 执行裁剪，并返回结果 String 地址
                val finalImagePath = doImageCrop(ro, newCropPath, cropType, cropRectPointsByExifSize,type)
                // The crop uses the rotated path (ro) as its source, not the original, so the
                // rotation is applied to the saved crop.
                it.onNext(finalImagePath)
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e(TAG, "doImageCrop: 执行裁剪流程 出现异常：${e.message}")
                // Under RxJava's emitter rules, the onComplete in finally is dropped after
                // onError. For that reason the failure path hides the dialog in onError itself.
                it.onError(e)
            } finally {
                it.onComplete()
            }
        }, BackpressureStrategy.ERROR)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SimpleSubscriber<String>() {

                // When isMistakesEdit is true, no loading dialog is shown or hidden at any point
                // in this flow.
                override fun onStart() {
                    super.onStart()
                    if (!isMistakesEdit){
                        view.showLoadingDialog(false,false,ResString.getString(R.string.PT_Image_Crop_Create_Image_Dialog_Tip))
                    }

                }

                // The path is stored as the final effect only if the image was rotated or cropped.
                // If rotation is 0 and the crop type is 0, bean keeps its earlier final path, but
                // the new path is still posted in the result.
                override fun onNext(finalImagePath: String) {
                    //  先判断当前实体 是否 走了裁剪或者 旋转
                    if (bean.getRotateByDeal() != 0  || bean.getCropType()!=0){
                        //  当前为 旋转状态，需要重新生成真正的裁剪结果
                        bean.setFinalEffectPath(finalImagePath)
                    }


                    // 边缘点坐标 进行一次深拷贝
                    bean.setPointListBasisOriginPointWithClone(view.getImageCropView().getOrigin())
                    // The bitmap size and the view size are read from the crop view at the same
                    // time as the points. This keeps the saved points paired with the sizes they
                    // were measured against.
                    bean.setPointListBasisBitmapSize(
                        Size(
                            view.getImageCropView().getBitmapWidth(),
                            view.getImageCropView().getBitmapHeight()
                        )
                    )
                    bean.setPointListBasisViewSize(
                        Size(
                            view.getImageCropView().getViewWidth(),
                            view.getImageCropView().getViewHeight()
                        )
                    )
                    bean.setPointListWithClone(view.getImageCropView().getPoints())

                    // The view is told about success before the result is posted to the view
                    // model.
                    view.onDoImageCropSuccess()

                    singleImageEditViewModel.postSingleImageCropResult(
                        ImageCropResult(
                            true, finalImagePath,
                            view.getImageCropView().getBitmapWidth(), view.getImageCropView().getBitmapHeight()
                        )
                    )
                }

                // Failure is posted as success=false, a null path and a 0x0 size, so observers
                // have to check the flag before using the path.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    if (!isMistakesEdit){
                        view.hideLoadingDialog(false)
                    }

                    singleImageEditViewModel.postSingleImageCropResult(
                        ImageCropResult(false, null, 0, 0)
                    )
                }

                // On success, this runs after onNext, so the dialog closes only after bean is
                // updated and the result is posted.
                override fun onComplete() {
                    super.onComplete()
                    if (!isMistakesEdit){
                        view.hideLoadingDialog(false)
                    }

                }

            })

    }


    /**
     * 对图片文件执行旋转逻辑 并返回路径
     * @param     rotate      本次需要旋转的角度
     * @return    String      返回执行Bitmap 旋转后保存的路径 在外部统一发给 裁剪库 进行加载识别
     */
    private fun rotateImageFileToBitmapAndSave(rotate: Int, originImgPath: String): String {
        try {
            // A rotation of 0 needs no file work, and the original path is used directly as the
            // crop source.
            if (rotate == 0) {
                Log.i(TAG, "rotateImageBitmapToFile: 当前旋转角度为 0度，不需要进行旋转,直接返回原始路径")
                return originImgPath
            }
            //  通过传入的原始图片路径加上旋转角度 获取到本次旋转对应的唯一图片
            val savedPath = ImageCropStoragePathConfig.getRotatePath(originImgPath, rotate)

            val startTimeMillis = System.currentTimeMillis()
            // The file is keyed by original path and angle. If it already exists it is returned as
            // is, so each angle of an image is decoded and written only once.
            Log.i(TAG, "rotateImageBitmapToFile:  当前的 旋转角度不为0，即将生成的旋转图片路径为 = $savedPath")
            //如果目标图片还没有生成过，那么就进行 图片旋转操作否则直接返回 就的地址

            // 该路径对应的 文件不存在
            if (!File(savedPath).exists()) {
                //因为原始的Bitmap与EXIF里面的 Size 角度有区别，我们这里需要进行对比

                val finalRotateByExif = BitmapUtils.getFinalRotateByExif(rotate, originImgPath)
                // The angle actually applied to the bitmap is finalRotateByExif, not rotate.
                // rotate is used only to name the cached file.
                Log.i(TAG, "rotateImageBitmapToFile: 最终进行Bitmap 旋转 时 传入的 finalRotate = $finalRotateByExif ｜ rotate = $rotate")

                //传入的数据是原始的旋转角度 进行公式换算
                val originImgBitmap: Bitmap = BitmapUtils.rotationBitmap(BitmapUtils.getBitmapFromPath(originImgPath), finalRotateByExif)

                Log.i(TAG, "rotateImageBitmapToFile: 旋转角度后 ，Bitmap 的宽度 = ${originImgBitmap.width} | 高度 = ${originImgBitmap.height}")
                // Saved as JPEG at quality 100, so the rotated copy loses as little as possible
                // before cropping.
                val flag = BitmapUtils.saveBitmapToJpegFile(
                    originImgBitmap, savedPath,
                    100
                )
                // The bitmap is recycled once it is written. Only the file path leaves this
                // method.
                originImgBitmap.recycle()
                Log.i(
                    TAG, "rotateImageBitmapToFile:  当前 旋转角度: $rotate 的图片的保存结果为= $flag"
                            + " | 耗时：${System.currentTimeMillis() - startTimeMillis} ms"
                )
                // If the save fails, the unrotated original is returned, and the crop then works
                // on the unrotated image.
                return if (!flag) {
                    Log.e(TAG, "rotateImageBitmapToFile:  当前 旋转角度:$rotate 的图片的保存失败，返回原始路径")
                    originImgPath
                } else {
                    savedPath
                }
            } else {
                // 直接返回 存在的目标文件路径
                return savedPath
            }
        } catch (e: Exception) {
            e.printStackTrace()

            Log.e(TAG, "rotateImageBitmapToFile: 旋转图片Bitmap 保存至 本地 出现异常，返回原始路径：${e.message}")

            // Any exception also falls back to the original path, so a rotation error never stops
            // the crop flow.
            return originImgPath
        }

    }

    /**
     * The view model is scoped to viewModelStoreOwner, so other components using the same owner
     * get this same instance.
     */
    override fun createImageEditViewModel(): BaseImageEditViewModel {
        singleImageEditViewModel = ViewModelProvider(viewModelStoreOwner).get(SingleImageEditViewModel::class.java)
        return singleImageEditViewModel
    }
}
