/*
 * Shows one picture tile of a splicing print preview. The user can pan, pinch-scale and
 * two-finger-rotate the picture through an image matrix, tap to select the tile, and long-press to
 * drag it onto another tile so the two entries in a shared ImageCropBean list swap. Touches reach
 * MyCustomOnTouchListener, which feeds the GestureDetector for tap and long press and edits
 * mCurrentMatrix, snapping rotation to multiples of 90 degrees with a vibration. Tiles coordinate
 * through statics: the activity's sTouchViewPosition lets one tile own a gesture, sLastSelectView
 * remembers the last selected tile, and sIsHasBorders sets padding. Drag-to-swap is only wired
 * after setImageCropBeanList receives more than one entry.
 */
package com.zaltalor.mobileprint.widget

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.DragEvent
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import bitmapUtils.BitmapUtils

import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.bean.ImageCropBean
import com.zaltalor.mobileprint.databinding.LayoutPicturePrintPreviewBinding
import com.zaltalor.mobileprint.modules.homePage.picture.PictureSplicingPreviewActivity
import com.zaltalor.mobileprint.modules.homePage.picture.view.PicturePrintPreviewChangeListener
import com.zaltalor.mobileprint.utils.VibratorUtils

import java.util.Collections

import kotlin.math.atan2
import kotlin.math.pow
import kotlin.math.sqrt

import ixteMex.common.CommonUtil

import utils.SavePicUtils

/**
 * Each instance is bound to a fixed index (mCurrentPosition) into the shared crop list, read from
 * the position XML attribute.
 */
class PicturePrintPreview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    //每个预览图上对应的图片裁剪信息
    private var mImageCropBeanList = arrayListOf<ImageCropBean>()

    //标识当前view所对应的图像的位置
    private var mCurrentPosition = 0

    /**
     * 当前设置的bitmap
     */
    private var mCurrentBitmap: Bitmap? = null
    /**
     * Inflated and attached in init; every child used below (ivPreviewPic, ivDelete, viewFrame,
     * rlRootPicturePreview) comes from it.
     */
    private var mBinding: LayoutPicturePrintPreviewBinding

    /**
     * 是否已切换相邻图片
     */
    private var isSwappedImage = false

    /**
     * 普通手势监听（单击、长按）
     */
    private lateinit var mNormalGestureDetector: GestureDetector
    /**
     * Every call through this is null-safe, so without a listener, taps, drops and delete clicks
     * only change local state.
     */
    private var mPicturePrintPreviewChangeListener: PicturePrintPreviewChangeListener? = null

    /**
     * Inflation comes first because the attribute and listener steps below use the binding's
     * views.
     */
    init {
        mBinding =
            LayoutPicturePrintPreviewBinding.inflate(LayoutInflater.from(context), this, true)
        resolveAttrs(context, attrs)
        addTouchEventListen()
        addGestureDetectorListen()
        addDeleteListener()
    }

    private fun resolveAttrs(context: Context, attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.PicturePrintPreview)
        // Defaults to 0, so tiles without the attribute all report position 0.
        mCurrentPosition = array.getInteger(R.styleable.PicturePrintPreview_position, 0)
        array.recycle()
    }

    fun getCurrentPosition(): Int {
        return mCurrentPosition
    }

    private fun addTouchEventListen() {
        mBinding.ivPreviewPic.setOnTouchListener(MyCustomOnTouchListener())
    }

    private fun addGestureDetectorListen() {
        // Receives events only from onTouch, so taps and long presses are detected only while this
        // tile owns the touch.
        mNormalGestureDetector = GestureDetector(context, MyCustomGestureDetector())
    }


    private fun addDeleteListener() {
        mBinding.ivDelete.setOnClickListener {
            // Only the index is reported; removing the entry and the tile is up to the listener.
            mPicturePrintPreviewChangeListener?.onDeleteData(mCurrentPosition)
        }
    }

    /**
     * 处理图片点击事件(圈上红框，清除其他图片选中状态)
     */
    private fun toDoClickEvent() {
        // The last argument marks the cause: 0 for a tap, 1 for a drop, 2 for a drag that ended
        // without a swap. The previous tile is passed so the listener can clear its frame.
        mPicturePrintPreviewChangeListener?.onSelectRedFrameChange(
            this,
            mCurrentPosition,
            sLastSelectView,
            0
        )
        // Updated after the callback so the listener still receives the previously selected tile.
        sLastSelectView = this
    }

    /**
     * 处理图片长按事件，显示当前红框并隐藏上次选中的红框，然后开始拖动图片
     */
    private fun toDoLongClickEvent() {
        setRedSelectFrame(View.VISIBLE)
        if (sLastSelectView != null && sLastSelectView != this) {
            sLastSelectView?.setRedSelectFrame(View.GONE)
        }
        val intent = Intent()
        // The source index travels inside the ClipData intent; the drop handler reads it back with
        // -1 as default.
        intent.putExtra("startDraggingPosition", mCurrentPosition)
        val data = ClipData.newIntent("", intent)
        // getMatrixAngle returns the negative of a postRotate angle. A picture rotated by +90
        // gives -90 here, so rotating by -(-90) = 90 makes the shadow match the screen.
        val matrixAngle = getMatrixAngle(mCurrentMatrix)
        val matrix = Matrix()
        matrix.setRotate(-matrixAngle.toFloat())
        // Built from mCurrentBitmap, so it shows the mirrored bitmap without the user's pan or
        // scale.
        var bitmap = SavePicUtils.getScaledShadowBitmap(context, getBitmap())!!
        val shadowBitmap: Bitmap
        shadowBitmap = Bitmap.createBitmap(
            bitmap,
            0,
            0,
            bitmap.width,
            bitmap.height,
            matrix,
            true
        )
        val shadowBuilder = ImageDragShadowBuilder(shadowBitmap)
        // The root layout is the local state; drag handlers cast it back and take child 0 as the
        // dragged ImageView, so the image must stay its first child.
        mBinding.ivPreviewPic.startDragAndDrop(
            data, shadowBuilder, mBinding.rlRootPicturePreview, 0
        )
    }

    /**
     * 设置预览框是否显示红框
     *
     * @param visibility
     */
    fun setRedSelectFrame(visibility: Int) {
        mBinding.viewFrame.visibility = visibility
    }


    /**
     * The list is stored by reference, so Collections.swap in any tile reorders the list every
     * tile holds, if they were given the same one.
     */
    fun setImageCropBeanList(imageCropBeanList: ArrayList<ImageCropBean>) {
        mImageCropBeanList = imageCropBeanList
        if (imageCropBeanList.size > 1) {
            //多于一张图片时支持拖动
            addDragListener()
        }
    }


    fun setDeleteIconVisible(visibility: Int) {
        mBinding.ivDelete.visibility = visibility
    }

    /**
     * MATRIX must be set for imageMatrix to govern drawing; ACTION_DOWN switches to it before
     * panning.
     */
    fun setScaleType(scaleType: ImageView.ScaleType) {
        mBinding.ivPreviewPic.scaleType =scaleType
    }




    /**
     * Read on every setImageBitmap, so a change to the shared flag reaches a tile the next time
     * its bitmap is set.
     */
    private fun setBorders() {
        if (sIsHasBorders) {
            val padding = CommonUtil.dip2px(context, 5f)
            setPadding(padding, padding, padding, padding)
        } else {
            setPadding(0, 0, 0, 0)
        }
    }

    /**
     * 设置图片
     * @param imageCropBean
     * @param isResetImage false:表示临时变更，不是重新裁剪或者是更换图片
     */
    fun setImageBitmap(imageCropBean: ImageCropBean, isResetImage: Boolean) {
        // true discards pan, zoom and rotation; false, as used by setMirror, keeps the current
        // matrix.
        if (isResetImage) {
            resetImageMatrix()
        }
        // Decoded from the crop's final path with 1080 and 1080 passed as the size bounds.
        var bitmap: Bitmap? = BitmapUtils.getSmallBitmap(
            imageCropBean.getFinPath(), 1080, 1080
        )
        val imageOrientationByExif =
            BitmapUtils.getImageOrientationByExif(imageCropBean.getFinPath())
        if (bitmap != null) {
            // EXIF rotation is applied only when the reported orientation is nonzero.
            if (imageOrientationByExif != 0) {
                bitmap = BitmapUtils.rotationBitmap(bitmap, imageOrientationByExif)
            }
        } else {
            // If decoding yields null, a 100x100 white bitmap is used so the tile and the drag
            // shadow still have a bitmap.
            bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.drawColor(Color.WHITE)
        }
        // Mirroring runs after the EXIF rotation, so the flags apply to the upright picture.
        bitmap = BitmapUtils.toMirror(
            bitmap,
            imageCropBean.isHorizontalMirror, imageCropBean.isVerticalMirror
        )
        setImageBitmap(bitmap!!)
    }

    /**
     * 设置传过来的bitmap
     * @param bitmap
     */
    fun setImageBitmap(bitmap: Bitmap) {
        mCurrentBitmap = bitmap
        setBorders()
        mBinding.ivPreviewPic.setImageBitmap(bitmap)
    }

    /**
     * Returns the tile to its CENTER_CROP fit and zeroes both rotation accumulators, so 90-degree
     * snapping starts again from 0.
     */
    private fun resetImageMatrix() {
        setScaleType(ImageView.ScaleType.CENTER_CROP)
        mBinding.ivPreviewPic.imageMatrix = (Matrix())
        mCurrentMatrix.reset()
        mLastRotationAngle = 0f
        mSingleRotationAngle = 0f
    }

    /**
     * Throws if no bitmap has been set yet or after onDetachedFromWindow cleared it.
     */
    private fun getBitmap(): Bitmap {
        return mCurrentBitmap!!
    }

    /**
     * 设置拖动交换图片相关事件
     */
    private fun addDragListener() {
        // Each tile registers its own listener, so while a drag runs every tile gets STARTED and
        // ENDED, and the hovered tile gets ENTERED, EXITED and DROP.
        mBinding.rlRootPicturePreview.setOnDragListener(OnDragListener { view: View?, dragEvent: DragEvent ->
            val localState = dragEvent.localState
            //得到ImageView的父容器View
            val parentView = localState as ViewGroup
            // The dragged tile's picture, hidden for the whole drag so only the shadow shows.
            val imageView = parentView.getChildAt(0) as ImageView
            when (dragEvent.action) {
                DragEvent.ACTION_DRAG_ENTERED -> setRedSelectFrame(View.VISIBLE)
                DragEvent.ACTION_DRAG_EXITED -> setRedSelectFrame(View.GONE)
                DragEvent.ACTION_DRAG_ENDED -> {
                    // ENDED reaches every listener, so the dragged picture is shown again even if
                    // the drop landed outside any tile.
                    if (imageView.visibility == INVISIBLE) {
                        imageView.visibility = VISIBLE
                    }
                    // Releases touch ownership so any tile can start a gesture again.
                    PictureSplicingPreviewActivity.sTouchViewPosition = -1
                    // Only the drop target sets the flag, so every other tile, including the
                    // source, reports code 2 here.
                    if (!isSwappedImage) {
                        mPicturePrintPreviewChangeListener?.onSelectRedFrameChange(
                            this, mCurrentPosition, sLastSelectView, 2
                        )
                    }
                }
                DragEvent.ACTION_DROP -> {
                    imageView.visibility = VISIBLE
                    // A drop onto the source tile only reselects it; nothing is swapped.
                    if (parentView != view) {
                        val clipData = dragEvent.clipData
                        val clipItem = clipData.getItemAt(0)
                        val intent = clipItem.intent
                        val startDraggingPosition = intent.getIntExtra(
                            "startDraggingPosition",
                            -1
                        )
                        // Example: dragging tile 0 onto tile 2 swaps entries 0 and 2. This tile
                        // then reloads entry 2 (formerly 0), and the source reloads entry 0
                        // (formerly 2), both with their matrices reset.
                        Collections.swap(
                            mImageCropBeanList,
                            startDraggingPosition,
                            mCurrentPosition
                        )
                        // Reassigns the same list and registers this drag listener again.
                        setImageCropBeanList(mImageCropBeanList)
                        setImageBitmap(mImageCropBeanList[mCurrentPosition], true)
                        // The source tile is the parent of the dragged root layout, so that layout
                        // must be a direct child of a PicturePrintPreview.
                        val targetView = parentView.parent as PicturePrintPreview
                        targetView.setImageBitmap(mImageCropBeanList[startDraggingPosition], true)
                        //标识图片进行了切换
                        isSwappedImage = true
                    }
                    // Reported with code 1 for every drop, including a drop back onto the source
                    // tile.
                    mPicturePrintPreviewChangeListener?.onSelectRedFrameChange(
                        this,
                        mCurrentPosition,
                        sLastSelectView,
                        1
                    )
                    sLastSelectView = this
                }
                DragEvent.ACTION_DRAG_STARTED -> {
                    imageView.visibility = INVISIBLE
                    //重置切换标识
                    isSwappedImage = false
                }
            }
            true
        })
    }

    /**
     * Working matrix applied to ivPreviewPic. mSavedMatrix is the snapshot that each zoom/rotate
     * move rebuilds from, so changes don't compound across move events.
     */
    private val mCurrentMatrix: Matrix = Matrix()
    private val mSavedMatrix: Matrix = Matrix()

    /**
     * true while the rotation is snapped to a 90-degree multiple, so the vibration fires once on
     * entering a snap band and not on every move.
     */
    private var mIsShock = true
    /**
     * Rotation applied so far in the current two-finger gesture; it is added to mLastRotationAngle
     * when a finger lifts.
     */
    private var mSingleRotationAngle = 0f
    private var mLastRotationAngle = 0f
    /**
     * Angle in degrees of the line from the first to the second finger when the second finger went
     * down.
     */
    private var mInitialAngle = 0.0
    var mOperationMode = MODE_NONE
    /**
     * Finger spacing at the second finger's down; each move's scale is newDist divided by this.
     */
    private var mOldDist = 1f
    var mOneStartPoint = PointF()
    var mTwoStartPoint = PointF()
    var mFingerCenterPoint = PointF()
    /**
     * Bounds for the matrix scale read by getMatrixScale during pinch.
     */
    private var mMaxScale = 5f
    private var mMinScale = 0.1f

    /**
     * Rotates about the centre of the picture's current on-screen bounds; mLastRotationAngle is
     * not updated here.
     */
    fun setRotateAngle(angle: Float) {
        mCurrentMatrix.set(mBinding.ivPreviewPic.imageMatrix)
        val rectF = getMatrixRectF(mBinding.ivPreviewPic)
        mCurrentMatrix.postRotate(angle, rectF.centerX(), rectF.centerY())
        mBinding.ivPreviewPic.imageMatrix = mCurrentMatrix
    }

    /**
     * Between 45 and 135 degrees, or -135 and -45, the bitmap's axes lie swapped on screen, so a
     * screen flip toggles the other flag. Example: at -90, a horizontal flip toggles
     * isVerticalMirror. The matrix is kept because isResetImage is false.
     */
    fun setMirror(imageCropBean: ImageCropBean, isHorizontalMirror: Boolean) {
        val currentAngle = getMatrixAngle(mCurrentMatrix)
        PtLogUtils.e(TAG, "currentAngle: $currentAngle")
        if (currentAngle >= -135 && currentAngle < -45 || currentAngle >= 45 && currentAngle < 135) {
            if (isHorizontalMirror) {
                imageCropBean.isVerticalMirror = !imageCropBean.isVerticalMirror
            } else {
                imageCropBean.isHorizontalMirror = !imageCropBean.isHorizontalMirror
            }
        } else {
            if (isHorizontalMirror) {
                imageCropBean.isHorizontalMirror = !imageCropBean.isHorizontalMirror
            } else {
                imageCropBean.isVerticalMirror = !imageCropBean.isVerticalMirror
            }
        }
        setImageBitmap(imageCropBean, false)
    }


    /**
     * Returns true for every event it handles, so the image consumes the whole gesture once this
     * tile owns it.
     */
    inner class MyCustomOnTouchListener : OnTouchListener {
        override fun onTouch(
            v: View,
            event: MotionEvent
        ): Boolean {
            //其他view正在处理触摸时，直接返回false
            if (PictureSplicingPreviewActivity.sTouchViewPosition != -1 && PictureSplicingPreviewActivity.sTouchViewPosition != getCurrentPosition()) {
                // Another tile's position is stored in the activity static, so it owns the gesture
                // and this tile ignores the event; otherwise this tile claims it below.
                return false
            } else {
                PictureSplicingPreviewActivity.sTouchViewPosition = getCurrentPosition()
            }
            // Fed before matrix handling, so tap and long press are detected alongside panning.
            mNormalGestureDetector.onTouchEvent(event)
            val iv = v as ImageView

            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> {
                    setScaleType(ImageView.ScaleType.MATRIX)
                    // Snapshot of the view's current matrix, taken right after switching to
                    // MATRIX, as the starting point for this gesture.
                    mCurrentMatrix.set(iv.imageMatrix)
                    mSavedMatrix.set(mCurrentMatrix)
                    mOneStartPoint.set(event.x, event.y)
                    mOperationMode = MODE_DRAG
                }
                // End of gesture: releases ownership for the other tiles.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> PictureSplicingPreviewActivity.sTouchViewPosition = -1
                MotionEvent.ACTION_POINTER_UP -> {
                    // Lifting either finger saves this gesture's rotation into the total and stops
                    // all movement; the remaining finger does not pan until a new ACTION_DOWN.
                    mLastRotationAngle += mSingleRotationAngle
                    mOperationMode = MODE_NONE
                    mSingleRotationAngle = 0f
                }
                MotionEvent.ACTION_POINTER_DOWN -> {
                    mOperationMode = MODE_DRAG
                    // initRotate pairs this with mOneStartPoint, which holds the first finger's
                    // position from ACTION_DOWN or the last move.
                    mTwoStartPoint[event.getX(1)] = event.getY(1)
                    initRotate()
                    mOldDist = spacing(event)
                    // With fingers 10 px apart or less the mode stays MODE_DRAG from above, so the
                    // gesture keeps panning.
                    if (mOldDist > 10f) {
                        mOneStartPoint[event.x] = event.y
                        // Snapshot that every following move rebuilds from.
                        mSavedMatrix.set(mCurrentMatrix)
                        midPoint(mFingerCenterPoint, event)
                        mOperationMode = MODE_ZOOM_ROTATE
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    if (mOperationMode == MODE_DRAG) {
                        // Panning uses the delta since the previous event, because the start point
                        // is advanced after each move.
                        checkImageEdge(iv, event.x - mOneStartPoint.x, event.y - mOneStartPoint.y)
                        iv.imageMatrix = mCurrentMatrix
                        mOneStartPoint[event.x] = event.y
                    } else if (mOperationMode == MODE_ZOOM_ROTATE && event.pointerCount == 2) {
                        mCurrentMatrix.set(mSavedMatrix)
                        val newDist = spacing(event)
                        val img_rect = getMatrixRectF(iv)
                        if (newDist > 10f) {
                            // Clamping example: matrix scale 4 and spacing growing from 100 to 150
                            // px give scale 1.5 and currentScale 6 ≥ 5, so scale becomes 5/4 =
                            // 1.25 and the result is exactly 5.
                            var scale: Float = newDist / mOldDist
                            val currentScale: Float =
                                getMatrixScale(mCurrentMatrix) * scale

                            if (currentScale >= mMaxScale && scale > 1) {
                                scale = mMaxScale / getMatrixScale(mCurrentMatrix)
                            } else if (currentScale <= mMinScale && scale < 1) {
                                scale = mMinScale / getMatrixScale(mCurrentMatrix)
                            }
                            mCurrentMatrix.postScale(
                                scale,
                                scale,
                                img_rect.centerX(),
                                img_rect.centerY()
                            )
                        }
                        // Runs even when the spacing is 10 px or less; it pivots on the centre
                        // measured before scaling, which scaling about that same centre leaves in
                        // place.
                        rotateView(event, img_rect)
                    }
                    iv.imageMatrix = mCurrentMatrix
                }
            }
            return true
        } //end onTouch


        /**
         * Limits panning so part of the picture stays in view: leftward moves stop once the right
         * edge is left of 20% of the width, rightward once the left edge passes 80%; vertical
         * works the same. Example: width 1000 and right edge at 150 blocks leftward motion. Checks
         * use the bounds before this move.
         */
        private fun checkImageEdge(
            iv: ImageView,
            moveX: Float,
            moveY: Float
        ) {
            val img_rect = getMatrixRectF(iv)
            val width = iv.width
            val height = iv.height
            if (moveX < 0) { //左移
                if (img_rect.right >= width * 0.2) { //剩余宽度未到总宽度的1/5，则停止
                    mCurrentMatrix.postTranslate(moveX, 0f)
                } else {
                    mCurrentMatrix.postTranslate(0f, 0f)
                }
            } else { //右移
                if (img_rect.left <= width * 0.8) {
                    mCurrentMatrix.postTranslate(moveX, 0f)
                } else {
                    mCurrentMatrix.postTranslate(0f, 0f)
                }
            }

            if (moveY < 0) {
                if (img_rect.bottom >= height * 0.2) {
                    mCurrentMatrix.postTranslate(0f, moveY)
                } else {
                    mCurrentMatrix.postTranslate(0f, 0f)
                }
            } else {
                if (img_rect.top >= height * 0.8) {
                    mCurrentMatrix.postTranslate(0f, 0f)
                } else {
                    mCurrentMatrix.postTranslate(0f, moveY)
                }
            }
        }


        /**
         * Euclidean distance between the first two pointers; offsets of 3 and 4 give 5.
         */
        private fun spacing(event: MotionEvent): Float {
            val x = event.getX(0) - event.getX(1)
            val y = event.getY(0) - event.getY(1)
            return sqrt((x * x + y * y).toDouble()).toFloat()
        }

        /**
         * Writes the midpoint of the first two pointers into the given point.
         */
        private fun midPoint(
            point: PointF,
            event: MotionEvent
        ) {
            val x = event.getX(0) + event.getX(1)
            val y = event.getY(0) + event.getY(1)
            point[x / 2] = y / 2
        }

        /**
         * Result is in degrees within -180 to 180, measured in screen coordinates where y grows
         * downward.
         */
        private fun initRotate() {
            val deltaX: Float = mTwoStartPoint.x - mOneStartPoint.x
            val deltaY: Float = mTwoStartPoint.y - mOneStartPoint.y
            val radians = atan2(deltaY, deltaX)
            mInitialAngle = Math.toDegrees(radians.toDouble())
        }


        /**
         * Turns the finger-line angle change into a rotation. Near a multiple of 90 degrees of the
         * running total it snaps there; elsewhere it follows the fingers. Example: total 0,
         * fingers turned 88, remainder 88 and times 0, so setRotate becomes 90 and the device
         * vibrates once. Turned 30 gives setRotate 30.
         */
        private fun rotateView(
            event: MotionEvent,
            rectF: RectF
        ) {
            PtLogUtils.i(TAG, "----------------------------rotate start")
            val fingerCurrentX0 = event.getX(0)
            val fingerCurrentY0 = event.getY(0)
            val fingerCurrentX1 = event.getX(1)
            val fingerCurrentY1 = event.getY(1)
            PtLogUtils.i(TAG, "----------------------------rotate start2")
            val startPoint: PointF = PointF(fingerCurrentX0, fingerCurrentY0)
            val endPoint: PointF = PointF(fingerCurrentX1, fingerCurrentY1)
            PtLogUtils.i(TAG, "----------------------------rotate start3")
            val x = startPoint.x
            val y = startPoint.y
            val radiansAB = atan2(endPoint.y - y, endPoint.x - x)
            PtLogUtils.i(TAG, "----------------------------rotate start4")
            var rotation: Double = Math.toDegrees(radiansAB.toDouble()) - mInitialAngle
            //规范化角度（确保在 -180 到 180 之间）
            rotation = normalizeAngle(rotation)
            PtLogUtils.i(TAG, "rotation:$rotation")
            PtLogUtils.i(TAG, "mLastRotationAngle:$mLastRotationAngle")
            val doubleRotation: Double =
                mLastRotationAngle + rotation
            // Totals beyond ±360 are shifted once by 360; toInt truncates toward zero.
            val intRotation: Int = if (doubleRotation > 360) {
                (doubleRotation - 360).toInt()
            } else {
                if (doubleRotation < -360) {
                    (doubleRotation + 360).toInt()
                } else {
                    doubleRotation.toInt()
                }
            }
            // Kotlin's % and / truncate toward zero, so the remainder keeps the total's sign: -95
            // gives remainder -5 and times -1.
            val remainder: Int = intRotation % 90
            val times: Int = intRotation / 90
            PtLogUtils.i(TAG, "remainder:$remainder")
            //接近90度的倍数时吸附到该角度并震动提示，其余角度跟随手指旋转
            var setRotate = 0f
            if (-85 <= remainder && remainder < -4) {
                if (mIsShock) {
                    mIsShock = false
                }
                setRotate = rotation.toFloat()
            } else if (-90 <= remainder && remainder < -85) {
                // Example: total -88 gives remainder -88 and times 0, so it snaps to -90 minus the
                // rotation already saved.
                setRotate = ((90 * times - 90 - mLastRotationAngle).toFloat())
                if (!mIsShock) {
                    mIsShock = true
                    VibratorUtils.beginVibrate(context)
                }
            } else if (-4 <= remainder && remainder < 1) {
                setRotate = ((90 * times - mLastRotationAngle).toFloat())
                if (!mIsShock) {
                    mIsShock = true
                    VibratorUtils.beginVibrate(context)
                }
            } else if (5 <= remainder && remainder < 86) {
                if (mIsShock) {
                    mIsShock = false
                }
                setRotate = rotation.toFloat()
            } else if (86 <= remainder && remainder < 91) {
                setRotate = ((90 * times + 90 - mLastRotationAngle).toFloat())
                if (!mIsShock) {
                    mIsShock = true
                    VibratorUtils.beginVibrate(context)
                }
            } else if (0 <= remainder && remainder < 5) {
                setRotate = ((90 * times - mLastRotationAngle).toFloat())
                if (!mIsShock) {
                    mIsShock = true
                    VibratorUtils.beginVibrate(context)
                }
            }
            PtLogUtils.i(TAG, "setRotate:$setRotate")
            // The matrix was reset to the snapshot this move, so setRotate is the whole rotation
            // of this gesture and is stored as such.
            if (mCurrentMatrix.postRotate(setRotate, rectF.centerX(), rectF.centerY())) {
                mSingleRotationAngle = setRotate
            }
            PtLogUtils.i(TAG, "----------------------------rotate end")
        }


        /**
         * Maps any angle into (-180, 180]: 270 becomes -90 and -180 becomes 180.
         */
        private fun normalizeAngle(angle: Double): Double {
            PtLogUtils.i(TAG, "----------------------------rotate start5")
            var angle = angle
            while (angle <= -180) {
                angle += 360.0
            }
            PtLogUtils.i(TAG, "----------------------------rotate start6")
            while (angle > 180) {
                angle -= 360.0
            }
            PtLogUtils.i(TAG, "----------------------------rotate start7")
            return angle
        }



    }


    /**
     * On-screen bounds of the drawable under mCurrentMatrix, not under the view's own matrix.
     */
    private fun getMatrixRectF(imageView: ImageView): RectF {
        val rectF = RectF(
            0f,
            0f,
            imageView.drawable.intrinsicWidth.toFloat(),
            imageView.drawable.intrinsicHeight.toFloat()
        )
        mCurrentMatrix.mapRect(rectF)
        return rectF
    }


    /**
     * MSKEW_X holds -sin·scale, so a postRotate of +90 gives atan2(-1, 0) = -90 degrees; uniform
     * scale cancels out.
     */
    private fun getMatrixAngle(matrix: Matrix): Double {
        return atan2(
            getCurrentValues(matrix, Matrix.MSKEW_X).toDouble(),
            getCurrentValues(matrix, Matrix.MSCALE_X).toDouble()
        ) * (180 / Math.PI)
    }

    /**
     * sqrt(MSCALE_X² + MSKEW_Y²) is the uniform scale whatever the rotation: scale 2 rotated 90
     * gives sqrt(0 + 4) = 2.
     */
    private fun getMatrixScale(matrix: Matrix): Float {
        return sqrt(
            (getCurrentValues(matrix, Matrix.MSCALE_X).toDouble().pow(2.0).toFloat()
                    + getCurrentValues(matrix, Matrix.MSKEW_Y).toDouble().pow(2.0).toFloat())
                .toDouble()
        ).toFloat()
    }

    private fun getCurrentValues(matrix: Matrix, index: Int): Float {
        val values = FloatArray(9)
        matrix.getValues(values)
        return values[index]
    }

    /**
     * Shadow is the bitmap's size with the touch point at its centre, so the finger holds the
     * middle of the shadow; a null bitmap leaves the metrics as given.
     */
    inner class ImageDragShadowBuilder(private val bitmap: Bitmap?) :
        DragShadowBuilder() {
        override fun onProvideShadowMetrics(
            outShadowSize: Point,
            outShadowTouchPoint: Point
        ) {
            bitmap?.let {
                outShadowSize.set(it.width, it.height)
                outShadowTouchPoint.set(it.width / 2, it.height / 2)
            }
        }

        override fun onDrawShadow(canvas: Canvas) {
            if (bitmap == null) return
            if (bitmap.isRecycled) return
            canvas.drawBitmap(bitmap, 0f, 0f, null)
        }
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After this, getBitmap throws until setImageBitmap runs again.
        if (mCurrentBitmap != null) {
            mCurrentBitmap!!.recycle()
        }
        mCurrentBitmap = null
    }

    /**
     * Only tap and long press act here; scroll and fling return false because panning is done in
     * the touch listener.
     */
    inner class MyCustomGestureDetector :
        GestureDetector.OnGestureListener {
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onShowPress(e: MotionEvent) {}
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            PtLogUtils.i(TAG, "--onSingleTapUp--")
            toDoClickEvent()
            return true
        }

        override fun onScroll(
            e1: MotionEvent?,
            e2: MotionEvent,
            distanceX: Float,
            distanceY: Float
        ): Boolean {
            return false
        }

        override fun onLongPress(event: MotionEvent) {
            PtLogUtils.i(TAG, "--onLongPress--")
            // Drag starts only with more than one picture, the same condition under which the drag
            // listener is attached.
            if (mImageCropBeanList.size > 1) {
                VibratorUtils.beginVibrate(context)
                toDoLongClickEvent()
            }
        }

        override fun onFling(
            event1: MotionEvent?,
            event2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            return false
        }
    }

    fun setPicturePrintPreviewChangeListener(picturePrintPreviewChangeListener: PicturePrintPreviewChangeListener) {
        this.mPicturePrintPreviewChangeListener = picturePrintPreviewChangeListener
    }

    /**
     * Mode constants for mOperationMode. The statics are shared by every tile: sIsHasBorders sets
     * all tiles' padding on their next bitmap set, and sLastSelectView holds the last tile tapped
     * or dropped on.
     */
    companion object {
        const val MODE_NONE = 0
        const val MODE_DRAG = 1
        const val MODE_ZOOM_ROTATE = 2

        val TAG = PicturePrintPreview::class.simpleName

        /**
         * 边框标识，默认显示有边框
         */
        var sIsHasBorders = true

        /**
         * 最后聚焦到哪个view上的标识
         */
        var sLastSelectView: PicturePrintPreview? = null
    }
}
