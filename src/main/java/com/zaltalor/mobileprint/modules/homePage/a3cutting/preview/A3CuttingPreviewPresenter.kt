/*
 * Runs an A3 image through a staged split pipeline, handing the image work to a
 * CuttingPreviewAlgorithmViewModel and recording each result on a CutPreviewBean. Edge recognition
 * creates the bean from a source path. The rotate step may turn the image by 270 degrees, crops it
 * to an effect image and stores the rotated image's corner and centre points. The AI steps find
 * middle points on the effect image and map them back to the rotated image, and the cutting step
 * crops a left and a right image into cuttingPair. Each step reads fields set by earlier ones, so
 * the steps must run in that order on one bean, and failures are thrown as exceptions with a
 * localized message.
 */
package com.zaltalor.mobileprint.modules.homePage.a3cutting.preview

import android.graphics.BitmapFactory
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import bitmapUtils.BitmapUtils
import com.blankj.utilcode.util.StringUtils
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.bean.ClonePoint
import com.zaltalor.mobileprint.modules.homePage.a3cutting.bean.CutPreviewBean
import com.zaltalor.mobileprint.modules.homePage.a3cutting.constant.A3CuttingFilePath
import com.zaltalor.mobileprint.modules.homePage.a3cutting.util.A3BitmapUtil
import com.zaltalor.mvp.base.MvpBasePresenter
import com.zaltalor.mvp.viewinterface.EmptyInterface

class A3CuttingPreviewPresenter(
    val lifecycleOwner: LifecycleOwner,
    viewModelStoreOwner: ViewModelStoreOwner
) :
        MvpBasePresenter<EmptyInterface>(lifecycleOwner) {

    /**
     * Lazy, so the ViewModel is fetched on first use and is the instance scoped to
     * viewModelStoreOwner, shared with anything else that asks that owner for the same class.
     */
    private val mCuttingVm by lazy {
        ViewModelProvider(viewModelStoreOwner)[CuttingPreviewAlgorithmViewModel::class.java]
    }

    suspend fun handleImagesForFormat(image: String) = mCuttingVm.doFormatConversionImage(image)

    suspend fun handleImagesForImageEdgeRecognition(
        image: String, cuttingResultBeans: MutableList<CutPreviewBean>
    ): CutPreviewBean {
        // An empty edge list means recognition failed; that ends the pipeline before any bean is
        // created.
        val result = mCuttingVm.doImageEdgeRecognition(0, image)
        if (result.isEmpty()) {
            throw Exception(StringUtils.getString(R.string.toast_file_handle_exception))
        } else {
            val cutBean = CutPreviewBean()
            // The new bean is appended to the caller's list before its fields are filled, so the
            // list holds the same object that is returned.
            cuttingResultBeans.add(cutBean)
            cutBean.apply {
                originalPath = image
                // The key joins the source path with the current time in milliseconds.
                pathKey = image + System.currentTimeMillis()
                // Until a rotation happens, the "rotated" path is simply the original image, so
                // later steps can always read mOriginRotatePath.
                mOriginRotatePath = image
                mOriginalEdgeRecognitionList = result
            }
            return cutBean
        }
    }

    suspend fun handleImagesForRotate(bean: CutPreviewBean): CutPreviewBean {
        // Only two outcomes exist: 270 when the bean reports it needs rotating, otherwise 0, which
        // skips the whole rotate-and-recognize block below.
        val needRotate = if (bean.needRotate()) 270 else 0
        bean.apply {
            rotate = needRotate
        }

        //先旋转图片，并且重新生成边缘矩形
        if (bean.rotate != 0) {
            val bitmap = A3BitmapUtil.rotateToBitmap(bean.originalPath, bean.rotate)
            val formatConversionPath = A3CuttingFilePath.createA3TempImagePathJPEG("formatConversionPath")
            if (!BitmapUtils.saveBitmapToJpegFile(bitmap, formatConversionPath, 100, true)) {
                throw Exception(StringUtils.getString(R.string.toast_file_handle_exception))
            }

            // Edges must be recognized again because the list found earlier describes the
            // unrotated image.
            bean.mOriginRotatePath = formatConversionPath
            val newEdgeRecognitionList =
                mCuttingVm.doImageEdgeRecognition(
                    0,
                    bean.mOriginRotatePath ?: ""
                )
            bean.mOriginalEdgeRecognitionList = newEdgeRecognitionList
        }

        //预处理
        val effectPath = A3CuttingFilePath.createA3TempImagePathJPEG("effect")
        // Crops whichever image mOriginRotatePath now points to, using the edge list that matches
        // it.
        mCuttingVm.doImageCrop(
            bean.mOriginRotatePath!!,
            effectPath,
            bean.cropType,
            bean.mOriginalEdgeRecognitionList,
            10
        )

        bean.finalEffectPath = effectPath

        //然后根据新的图片来建立边缘四个点和一个中心相对图片的相对坐标
        //原图
        val fullOriginal = A3BitmapUtil.getBitmapSizeByExif(bean.mOriginRotatePath, 0)
        val fullWidth = fullOriginal.width
        val fullHeight = fullOriginal.height

        bean.mOriginRotateFullList.apply {
            clear()
            add(ClonePoint(0, 0))
            add(ClonePoint(fullWidth, 0))
            add(ClonePoint(0, fullHeight))
            add(ClonePoint(fullWidth, fullHeight))
        }


        // The two points span a vertical centre line; for a 3001 by 2000 image, integer division
        // gives (1500, 0) and (1500, 2000).
        bean.mOriginRotateMiddleList.apply {
            clear()
            add(ClonePoint(fullWidth / 2, 0))
            add(ClonePoint(fullWidth / 2, fullHeight))
        }

        return bean
    }

    suspend fun handleImageForAiCut(bean: CutPreviewBean): CutPreviewBean {
        // Works on the cropped effect image, so the middle points it yields are in effect-image
        // coordinates, not original ones.
        val aicutResult = mCuttingVm.aiContentCut(bean.finalEffectPath ?: "")

        if (aicutResult.isNullOrEmpty()) {
            throw Exception(StringUtils.getString(R.string.toast_file_handle_exception))
        }

        bean.mEffectMiddleList = mCuttingVm.formatArrayToPoint(aicutResult)
        return bean

    }

    suspend fun handleImageForAiPositionTransform(bean: CutPreviewBean): CutPreviewBean {
        // The effect image's size is the source coordinate space for the transform into the
        // rotated image.
        val effectPathSize = A3BitmapUtil.getBitmapSizeByExif(bean.finalEffectPath, 0)
        val mEffectMiddleArray = mCuttingVm.formatPointToArray(bean.mEffectMiddleList)
        //一个空的返回值
        val resultArray = arrayOf(IntArray(2), IntArray(2))
        // Needs mOriginalEdgeRecognitionList from an earlier step and mEffectMiddleList from
        // handleImageForAiCut; an empty result is treated as failure.
        val newResult = mCuttingVm.aiContentPositionTransform(
            effectPathSize.width, effectPathSize.height,
            bean.mOriginalEdgeRecognitionList!!, mEffectMiddleArray, resultArray
        )
        if (newResult.isEmpty()) {
            throw Exception(StringUtils.getString(R.string.toast_file_handle_exception))
        }

        bean.mEffectMiddleListInOrigin = mCuttingVm.formatArrayToPoint(newResult)
        return bean
    }

    /**
     * Both crops read mOriginRotatePath, so this must run after handleImagesForRotate.
     */
    suspend fun handleImagesForCutting(bean: CutPreviewBean): CutPreviewBean {
        //先获取到左右需要合并的边缘
        bean.leftEdgeRecognitionList = mCuttingVm.getLeftPoints(bean)
        bean.rightEdgeRecognitionList = mCuttingVm.getRightPoints(bean)

        val leftPath = A3CuttingFilePath.createA3TempImagePathJPEG("left")
        mCuttingVm.doImageCrop(
            bean.mOriginRotatePath ?: "",
            leftPath,
            bean.cropType,
            bean.leftEdgeRecognitionList,
            10
        )

        bean.cuttingPair.left = leftPath

        val rightPath = A3CuttingFilePath.createA3TempImagePathJPEG("right")
        mCuttingVm.doImageCrop(
            bean.mOriginRotatePath ?: "",
            rightPath,
            bean.cropType,
            bean.rightEdgeRecognitionList,
            10
        )

        bean.cuttingPair.right = rightPath

        return bean
    }

    /**
     * Runs synchronously and decodes whole bitmaps, and the output keeps the input order with one
     * path per input.
     */
    fun handleImagesBeforePrint(imagePaths: MutableList<String>): MutableList<String> {
        val result = mutableListOf<String>()
        imagePaths.forEach {
            // Portrait images are passed through unchanged; only others are rotated by their EXIF
            // orientation and drawn on an A-four page.
            if (BitmapUtils.isVerticalImage(it)) {
                result.add(it)
            } else {
                val bgBitmap = BitmapUtils.renderBitmapOnAFourPaper(
                    BitmapUtils.rotateBitmap(
                        BitmapFactory.decodeFile(it),
                        BitmapUtils.getOrientationByExif(it)
                    )
                )
                val a3BackgroundPath =
                    A3CuttingFilePath.createA3TempWithAFourBgImagePathJPEG(it)
                // If the page cannot be saved, the image itself is printed instead.
                result.add(
                    if (BitmapUtils.saveBitmapToJpegFile(bgBitmap, a3BackgroundPath, 100)) a3BackgroundPath else it
                )
            }
        }
        return result
    }
}
