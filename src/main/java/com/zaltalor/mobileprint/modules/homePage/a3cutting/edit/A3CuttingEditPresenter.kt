/*
 * Prepares an edited A3 capture for splitting into two images, with each step taking and returning
 * the same CutEditBean. handleImagesForRotate may swap originTransformPath for a rotated JPEG
 * copy. coordinateTransform maps the drawn edit points onto that image's pixels in
 * editDrawRectToOriginPoints. cutTowImagePoints passes those points to the shared crop view model
 * to write left and right JPEGs. Each step reads what the one before it wrote, so they must run in
 * this order.
 */
package com.zaltalor.mobileprint.modules.homePage.a3cutting.edit

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import bitmapUtils.BitmapUtils

import com.blankj.utilcode.util.StringUtils
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.bean.ClonePoint
import com.zaltalor.mobileprint.modules.homePage.a3cutting.bean.CutEditBean
import com.zaltalor.mobileprint.modules.homePage.a3cutting.constant.A3CuttingFilePath
import com.zaltalor.mobileprint.modules.homePage.a3cutting.cropview.A3ImageCropType
import com.zaltalor.mobileprint.modules.homePage.a3cutting.preview.CuttingPreviewAlgorithmViewModel
import com.zaltalor.mobileprint.modules.homePage.a3cutting.util.A3BitmapUtil
import com.zaltalor.mvp.base.MvpBasePresenter
import com.zaltalor.mvp.viewinterface.EmptyInterface

class A3CuttingEditPresenter constructor(
    val lifecycleOwner: LifecycleOwner,
    viewModelStoreOwner: ViewModelStoreOwner
) : MvpBasePresenter<EmptyInterface>(lifecycleOwner) {

    /**
     * Resolved lazily from the given store owner, so the crop view model is only obtained on the
     * first cutTowImagePoints call, and an owner that already holds one returns that same
     * instance.
     */
    private val mCuttingVm by lazy {
        ViewModelProvider(viewModelStoreOwner)[CuttingPreviewAlgorithmViewModel::class.java]
    }

    //处理图片旋转
    suspend fun handleImagesForRotate(
        cutEditBean: CutEditBean, rotate: Int
    ): CutEditBean {
        // Only angles that are not whole turns rewrite the file: 0 or 360 return the bean
        // untouched, while 90 or -90 (the remainder keeps its sign, so -90 % 360 is -90) produce a
        // rotated copy.
        if (rotate % 360 != 0) {
            val bitmap = A3BitmapUtil.rotateToBitmap(cutEditBean.originTransformPath, rotate)
            val tmpImageName = A3CuttingFilePath.createA3TempImagePathJPEG("editRotate")
            // The copy is saved at quality 100, and originTransformPath is replaced only when the
            // write succeeds; a failed write throws with the file-handling message instead.
            val result = BitmapUtils.saveBitmapToJpegFile(bitmap, tmpImageName, 100, true)
            if (result) {
                cutEditBean.originTransformPath = tmpImageName
            } else {
                throw Exception(StringUtils.getString(R.string.toast_file_handle_exception))
            }
            return cutEditBean
        }
        return cutEditBean
    }

    //使用X和Y的比例乘以 检测到的未经处理的图片的宽和高 得到经过透视变换之后的点
    suspend fun coordinateTransform(
        cutEditBean: CutEditBean
    ): CutEditBean {
        val cloneArrayList = ArrayList<ClonePoint>()
        //这张是已经进行了透视变换的图片
        //获取这张图经过透视变换图片的宽高
        val options = A3BitmapUtil.getBitmapSizeByExif(cutEditBean.originTransformPath, 0)
        //计算透视变换的图片 缩放比例值，得到旋转之前的原始检测图片对应的点
        val xScale: Float = cutEditBean.getxP() * 1.0f / options.width
        // Each scale is drawn size over real pixel size: with getxP() 540 and an image 1080 wide,
        // xScale is 0.5, so dividing by it doubles a view distance.
        val yScale: Float = cutEditBean.getyP() * 1.0f / options.height
        cutEditBean.editDrawRectPoints.forEach { point ->
            val clonePoint =
                ClonePoint(point.x - cutEditBean.originPoint.x, point.y - cutEditBean.originPoint.y)
            // A point is made relative to originPoint, then divided by the scale: x 300 with
            // originPoint x 30 gives 270, and 270 / 0.5 gives 540 pixels.
            val point1 = ClonePoint((clonePoint.x / xScale).toInt(), (clonePoint.y / yScale).toInt())
            // Results are clamped into 1..width-1 and 1..height-1, so points dragged past the
            // image or onto its zero edge stay inside the bitmap; the upper bound is applied
            // first.
            if (point1.x >= options.width) {
                point1.x = options.width - 1
            }
            if (point1.y >= options.height) {
                point1.y = options.height - 1
            }
            if (point1.x <= 0) {
                point1.x = 1
            }
            if (point1.y <= 0) {
                point1.y = 1
            }
            cloneArrayList.add(point1)
        }
        // Rebuilt on every call in the order of editDrawRectPoints, which cutTowImagePoints relies
        // on when it picks points by index.
        cutEditBean.editDrawRectToOriginPoints = cloneArrayList
        return cutEditBean
    }

    //将点传递给算法裁剪图片
    suspend fun cutTowImagePoints(
        cutEditBean: CutEditBean
    ): CutEditBean {
        val leftPath = A3CuttingFilePath.createA3TempImagePathJPEG("left", "edit")
        val rightPath = A3CuttingFilePath.createA3TempImagePathJPEG("right", "edit")

        val leftPointList = ArrayList<ClonePoint>(4)
        val rightPointList = ArrayList<ClonePoint>(4)

        // Indices 0 to 7 are read, so coordinateTransform must have produced at least eight
        // points. With verticalLine the halves share points 1 and 6; otherwise they share 3 and 4.
        if (cutEditBean.verticalLine) {
            leftPointList.add(cutEditBean.editDrawRectToOriginPoints[0])
            leftPointList.add(cutEditBean.editDrawRectToOriginPoints[1])
            leftPointList.add(cutEditBean.editDrawRectToOriginPoints[5])
            leftPointList.add(cutEditBean.editDrawRectToOriginPoints[6])

            rightPointList.add(cutEditBean.editDrawRectToOriginPoints[1])
            rightPointList.add(cutEditBean.editDrawRectToOriginPoints[2])
            rightPointList.add(cutEditBean.editDrawRectToOriginPoints[6])
            rightPointList.add(cutEditBean.editDrawRectToOriginPoints[7])

        } else {
            leftPointList.add(cutEditBean.editDrawRectToOriginPoints[0])
            leftPointList.add(cutEditBean.editDrawRectToOriginPoints[2])
            leftPointList.add(cutEditBean.editDrawRectToOriginPoints[3])
            leftPointList.add(cutEditBean.editDrawRectToOriginPoints[4])

            rightPointList.add(cutEditBean.editDrawRectToOriginPoints[3])
            rightPointList.add(cutEditBean.editDrawRectToOriginPoints[4])
            rightPointList.add(cutEditBean.editDrawRectToOriginPoints[5])
            rightPointList.add(cutEditBean.editDrawRectToOriginPoints[7])
        }
        //当前有算法判断是需要手动选择的裁切点的集合
        mCuttingVm.doImageCrop(
            cutEditBean.originTransformPath,
            leftPath,
            A3ImageCropType.CROP_TYPE_EDG_RECOGNITION.type,
            leftPointList,
            10
        )
        // The right half uses the same source, crop type and last argument as the left; only its
        // output path and points differ.
        mCuttingVm.doImageCrop(
            cutEditBean.originTransformPath,
            rightPath,
            A3ImageCropType.CROP_TYPE_EDG_RECOGNITION.type,
            rightPointList,
            10
        )
        // Both paths are stored only after both crop calls have returned.
        cutEditBean.leftPath = leftPath
        cutEditBean.rightPath = rightPath
        return cutEditBean
    }
}
