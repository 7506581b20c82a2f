/*
 * Runs the crop of one image off the main thread and reports the outcome through a shared view
 * model. createImageEditViewModel stores the SingleImageEditViewModel in a field, and
 * doSingleImageCrop's subscriber posts to that field, so the former must run first. The crop reads
 * the source path and crop type from bean and the points from the view's crop view, then calls
 * doImageCrop. On the main thread it writes the new path and the crop view's geometry back into
 * bean. A loading dialog is shown at subscription start and hidden on error or completion.
 */
package com.zaltalor.mobileprint.modules.homePage.imageEdit.presenter

import android.util.Size

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.modules.homePage.imageCrop.config.ImageCropStoragePathConfig
import com.zaltalor.mobileprint.modules.homePage.imageCrop.presenter.base.BaseImageCropViewPresenter
import com.zaltalor.mobileprint.modules.homePage.imageCrop.viewInterface.base.BaseImageCropViewInterface
import com.zaltalor.mobileprint.modules.homePage.imageEdit.entity.ImageCropResult
import com.zaltalor.mobileprint.modules.homePage.imageEdit.viewModel.BaseImageEditViewModel
import com.zaltalor.mobileprint.modules.homePage.imageEdit.viewModel.SingleImageEditViewModel

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import ixteMex.subscriber.SimpleSubscriber

import utils.ResString

class PictureSplicingEditPresenter(lifecycleOwner: LifecycleOwner, viewModelStoreOwner: ViewModelStoreOwner) :
    BaseImageCropViewPresenter<BaseImageCropViewInterface>(lifecycleOwner, viewModelStoreOwner) {

    /**
     * lateinit: reading it before createImageEditViewModel has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mSingleImageEditViewModel: SingleImageEditViewModel

    override fun createImageEditViewModel(): BaseImageEditViewModel {
        // ViewModelProvider returns the same instance for the same store owner and class, so other
        // observers of that owner see the posted crop results.
        mSingleImageEditViewModel =
            ViewModelProvider(viewModelStoreOwner).get(SingleImageEditViewModel::class.java)
        return mSingleImageEditViewModel
    }

    /**
     * 执行适应比例的图片裁剪流程
     */
    fun doSingleImageCrop(type: Int) {
        // The emitter body runs on a computation thread and the subscriber callbacks run on the
        // main thread, where bean and the view are updated. At most one value is emitted, so the
        // ERROR backpressure strategy is not hit.
        Flowable.create(FlowableOnSubscribe<String> { emitter ->
            try {
                PtLogUtils.i(TAG, "confirm: 当前实体 信息为： ${bean}")

                // If path is null, the !! below throws and the catch turns it into onError.
                val currentBitmapPath = bean.path

                /////////////// 对 “裁剪适应锚点和边缘” 的完整性进行检查 ///////////////
                // 检查当前矩阵是否完整
                view.getImageCropView().checkCurrentRectIsMatchFullPoint()

                /////////////// 对 边缘识别和边缘锚点的数量比对 ///////////////
                view.getImageCropView().checkCurrentRectIsMatchEdgeRecognition()

                // 获取裁剪后图片的保存路径
                val imagePath =
                    ImageCropStoragePathConfig.getCropPath(0, currentBitmapPath!!)
                PtLogUtils.i(TAG, "doSingleImageCrop: 本次图片裁剪后Bitmap 的保存路径为 = $imagePath")

                val cropType = bean.cropType
                val points = view.getImageCropView().cropRectPointsByExifSize
                // If either check above or this crop throws, the catch passes the exception to the
                // subscriber; otherwise the returned path is emitted.
                val doImageCropResult = doImageCrop(
                    imagePath = currentBitmapPath,
                    dstCropPath = imagePath,
                    cropType = cropType,
                    cropRectByExifSizePointList = points,
                    type = type
                )

                // 发送裁剪后的图片路径
                emitter.onNext(doImageCropResult)
            } catch (e: Exception) {
                e.printStackTrace()
                PtLogUtils.e(TAG, "doSingleImageCrop: 执行裁剪流程 出现异常：${e.message}")
                emitter.onError(e)
            } finally {
                // After onError the emitter is already terminated and ignores this call. The
                // subscriber therefore gets either onNext then onComplete, or onError alone.
                emitter.onComplete()
            }
        }, BackpressureStrategy.ERROR).subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : SimpleSubscriber<String>() {
                override fun onStart() {
                    super.onStart()
                    view.showLoadingDialog(false, false, ResString.getString(R.string.PT_Image_Crop_Create_Image_Dialog_Tip))
                }

                override fun onNext(finalImagePath: String) {
                    PtLogUtils.i(TAG, "finalImagePath: $finalImagePath")
                    // 记录最终效果图的路径，只有在旋转角度或是裁剪适应修改后才进行刷新，反之则不更新
                    if (bean.rotateByDeal != 0 || bean.cropType != 0) {
                        // With rotateByDeal 0 and cropType 0, finalEffectPath keeps its previous
                        // value, while croppedPath below is still replaced.
                        bean.finalEffectPath = finalImagePath
                    }
                    // 记录裁剪生成图的路径
                    bean.croppedPath = finalImagePath

                    // Records the origin, bitmap size and view size the points were taken against,
                    // together with the points themselves.
                    bean.setPointListBasisOriginPointWithClone(view.getImageCropView().origin)
                    bean.pointListBasisBitmapSize =
                        Size(view.getImageCropView().bitmapWidth, view.getImageCropView().bitmapHeight)
                    bean.pointListBasisViewSize = Size(view.getImageCropView().viewWidth, view.getImageCropView().viewHeight)
                    bean.setPointListWithClone(view.getImageCropView().points)

                    // Success result carries the new path and the crop view's bitmap size.
                    mSingleImageEditViewModel.postSingleImageCropResult(
                        ImageCropResult(
                            true,
                            finalImagePath,
                            view.getImageCropView().bitmapWidth,
                            view.getImageCropView().bitmapHeight
                        )
                    )
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // The dialog must be hidden here too, because onComplete does not follow an
                    // error.
                    view.hideLoadingDialog(false)
                    // Failure is posted as an unsuccessful result with no path and zero size.
                    mSingleImageEditViewModel.postSingleImageCropResult(ImageCropResult(false, null, 0, 0))
                }

                override fun onComplete() {
                    super.onComplete()
                    view.hideLoadingDialog(false)
                }
            })
    }
}
