/*
 * An image view that shows a drawable through its own matrix and lets the user drag, pinch-zoom
 * and double-tap it, while part of the image stays inside the view bounds. The shown transform
 * lives in currentMatrix. Touch handling copies it to savedMatrix at each gesture start and
 * rebuilds from there. The fit methods rebuild it from scratch for center-inside, center-crop or a
 * stored placement whenever a drawable is set, layout changes or the size changes. Placement is
 * kept as view-size ratios plus a scale ratio relative to getInitialScaleFactor, and the same
 * values go to OnImageChangeListener when callbackImageChange is on.
 */
package widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

import com.zaltalor.baselib.utils.PtLogUtils

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

class CustomImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {


    private val tag = javaClass.simpleName
    var onImageChangeListener: OnImageChangeListener? = null

    /**
     * Fraction of the initially fitted image area whose square root sets the keep edge: the
     * minimum strip of image that must stay inside the view while dragging or shrinking.
     */
    private val keepEdgeRatio = 0.1f
    /**
     * Stored placement used by fitImageToMatrix: the image center as a fraction of view width and
     * height, plus the scale relative to getInitialScaleFactor. It is UN_SET until
     * setImageDrawable supplies it or a gesture ends in MATRIX mode.
     */
    private var centerXRatio = UN_SET
    private var centerYRatio = UN_SET
    private var scaleRatio = UN_SET
    /**
     * Current fit mode as one of the CScaleType codes or UN_SET; layout, size changes and
     * setImageDrawable dispatch on it, and drag or pinch switch it to MATRIX.
     */
    private var cScaleType = CScaleType.CENTER_INSIDE

    /**
     * Only getInitialScaleFactor reads this, swapping image width and height for values other than
     * 0 and 180.
     */
    private var degrees: Int = 0

    /**
     * Fit methods store the absolute matrix scale here, a pinch stores the ratio to the initial
     * scale, and onDoubleTap compares it against the center-inside scale.
     */
    private var scaleFactor = 1f
    private var userInputEnabled = true

    /**
     * Gate for every listener call; any double tap, pinch or drag turns it on, so user interaction
     * starts reporting even if it was disabled.
     */
    private var callbackImageChange = false

    /**
     * currentMatrix is the transform on screen; savedMatrix holds its value at the start of a
     * touch so drags rebuild from a fixed base instead of accumulating per event.
     */
    private var currentMatrix = Matrix()
    private var savedMatrix = Matrix()
    /**
     * Scratch array reused by interpolate for the current matrix values.
     */
    private val matrixValues = FloatArray(9)
    private var scaleGestureDetector: ScaleGestureDetector = ScaleGestureDetector(context, ScaleListener())
    private var gestureDetector: GestureDetector = GestureDetector(context, GestureListener())
    /**
     * Touch state: DRAG after the first finger goes down, ZOOM after a second finger, NONE after
     * any finger lifts.
     */
    private var mode: Int = NONE
    private var startPointF = PointF()

    init {
        // MATRIX scale type makes ImageView draw the drawable through imageMatrix, which every fit
        // and gesture method sets.
        scaleType = ImageView.ScaleType.MATRIX
    }

    /**
     * Float codes for the fit mode, kept as Float so they pass unchanged through the listener's
     * cScaleType argument and setImageDrawable.
     */
    object CScaleType {
        const val MATRIX = 0f
        const val CENTER_CROP = 6f
        const val CENTER_INSIDE = 7f
    }

    companion object {
        /**
         * Sentinel for a placement or mode that has not been set; the fit dispatch treats it like
         * CENTER_INSIDE.
         */
        const val UN_SET = -999999f
        const val NONE = 0
        const val DRAG = 1
        const val ZOOM = 2
        /**
         * Fallback intrinsic size when there is no drawable; the computed edges then collapse onto
         * the translation.
         */
        const val ZERO = 0
    }

    private inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            onScaleImage(detector)
            return true
        }
    }

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {

        /**
         * Toggles between the two fits. When scaleFactor exactly equals the center-inside scale,
         * it animates to center crop; any other value, including one left by a pinch or a crop,
         * animates back to center inside. Example: a 400x200 image in a 1000x1000 view has
         * center-inside scale 2.5, so a tap at 2.5 animates to crop scale 5.
         */
        override fun onDoubleTap(e: MotionEvent): Boolean {
            callbackImageChange = true
            if (scaleFactor == getCenterInsideScaleFactor()) {
                cScaleType = CScaleType.CENTER_CROP
                fitImageToCenterCropAnimate()

            } else {
                cScaleType = CScaleType.CENTER_INSIDE
                fitImageToCenterInsideAnimate()

            }

            return true
        }
    }

    /**
     * Ratios passed to onImageChange are divided by view width or height, and scaleRatio is the
     * matrix scale over getInitialScaleFactor. The animation hooks have empty defaults, so
     * implementers override only what they need.
     */
    interface OnImageChangeListener {
        fun onImageChange(
            leftRatio: Float,
            topRatio: Float,
            centerXRatio: Float,
            centerYRatio: Float,
            scaleRatio: Float,
            cScaleType: Float
        )

        fun onImageAnimateStart() {

        }

        fun onImageAnimateEnd() {

        }

        fun onImageAnimateCancel() {

        }
    }

    /**
     * Scale that makes the image cover the view: the larger of the two view-to-image ratios.
     * Example: a 400x200 image in 1000x1000 gives max(2.5, 5) = 5. Without a drawable it returns
     * 1.
     */
    private fun getCenterCropScale(): Float = drawable?.let {
        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()
        val imageWidth = it.intrinsicWidth.toFloat()
        val imageHeight = it.intrinsicHeight.toFloat()
        max(viewWidth / imageWidth, viewHeight / imageHeight)
    } ?: 1f

    /**
     * Scale that fits the whole image inside the view: the smaller ratio, 2.5 in the same example.
     * It ignores degrees.
     */
    private fun getCenterInsideScaleFactor(): Float = drawable?.let {
        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()
        val imageWidth = it.intrinsicWidth.toFloat()
        val imageHeight = it.intrinsicHeight.toFloat()
        minOf(viewWidth / imageWidth, viewHeight / imageHeight)
    } ?: 1f

    /**
     * Same as the center-inside scale, but image width and height are swapped when degrees is not
     * 0 or 180. For 400x200 in 1000x1000 at 90 degrees, min(1000/200, 1000/400) = 2.5. Every scale
     * ratio in this view is measured against this value.
     */
    private fun getInitialScaleFactor(): Float = drawable?.let {
        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()
        val imageWidth = it.intrinsicWidth.toFloat()
        val imageHeight = it.intrinsicHeight.toFloat()
        if (degrees == 0 || degrees == 180) {
            minOf(viewWidth / imageWidth, viewHeight / imageHeight)
        } else {
            minOf(viewWidth / imageHeight, viewHeight / imageWidth)
        }
    } ?: 1f

    /**
     * Minimum length of image that must remain within the view on each side. It takes the
     * intrinsic area times the initial scale, times keepEdgeRatio, then the square root, capped by
     * the current on-screen width and height. Example: a 400x200 image at initial scale 2.5 gives
     * 80000*2.5*0.1 = 20000, whose square root is about 141; shown at 1000x500, the edge is about
     * 141 px. A non-positive area falls back to 100.
     */
    private fun getKeepEdge(): Float = drawable?.let {
        val imageWidth = it.intrinsicWidth.toFloat()
        val imageHeight = it.intrinsicHeight.toFloat()
        val slotWidth = getImageRight() - getImageLeft()
        val slotHeight = getImageBottom() - getImageTop()
        val currentArea: Float = imageWidth * imageHeight * getInitialScaleFactor()
        val keepArea = currentArea * keepEdgeRatio
        if (keepArea > 0) min(min(slotWidth, slotHeight), sqrt(keepArea)) else 100f
    } ?: 100f

    fun setUserInputEnabled(enabled: Boolean) {
        userInputEnabled = enabled
    }

    fun enableCallbackImageChange(enabled: Boolean) {
        callbackImageChange = enabled
    }

    /**
     * Sets the drawable and the placement to restore, then fits at once by mode. If the view has
     * no size yet, the center fits use zero view dimensions, and onSizeChanged refits once the
     * real size arrives. MATRIX mode rebuilds placement from the center ratios and scale ratio.
     */
    fun setImageDrawable(
        drawable: Drawable,
        degrees: Int,
        leftRatio: Float,
        topRatio: Float,
        centerXRatio: Float,
        centerYRatio: Float,
        scaleRatio: Float,
        cScaleType: Float
    ) {
        // Goes first so the fits below read the new drawable through the drawable property.
        setImageDrawable(drawable)
        this.degrees = degrees
        this.centerXRatio = centerXRatio
        this.centerYRatio = centerYRatio
        this.scaleRatio = scaleRatio
        this.cScaleType = cScaleType
        Log.i(
            tag,
            "image setImageDrawable degrees $degrees centerXRatio $centerXRatio centerYRatio $centerYRatio scaleRatio $scaleRatio cScaleType $cScaleType"
        )
        // A mode value outside the four codes leaves the matrix as it was.
        when (cScaleType) {
            CScaleType.CENTER_INSIDE -> fitImageToCenterInside()
            CScaleType.CENTER_CROP -> fitImageToCenterCrop()
            CScaleType.MATRIX -> fitImageToMatrix()
            UN_SET -> fitImageToCenterInside()
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        Log.i(
            tag,
            "image onLayout changed $changed left $left top $top right $right bottom $bottom width $width height $height $drawable"
        )
        // Refits only when the bounds actually changed, so ordinary layout passes keep a user's
        // drag or zoom.
        if (changed) {
            when (cScaleType) {
                CScaleType.CENTER_INSIDE -> fitImageToCenterInside()
                CScaleType.CENTER_CROP -> fitImageToCenterCrop()
                CScaleType.MATRIX -> fitImageToMatrix()
                UN_SET -> fitImageToCenterInside()
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        Log.i(
            tag,
            "image onSizeChanged w $w h $h oldw $oldw oldh $oldh width $width height $height $drawable"
        )
        // Runs on every size change, including the first one from zero, so the image is refitted
        // to the new dimensions.
        when (cScaleType) {
            CScaleType.CENTER_INSIDE -> fitImageToCenterInside()
            CScaleType.CENTER_CROP -> fitImageToCenterCrop()
            CScaleType.MATRIX -> fitImageToMatrix()
            UN_SET -> fitImageToCenterInside()
        }
    }

    /**
     * Rebuilds a stored placement. After the reset, getImageCenterX and getImageCenterY return the
     * intrinsic image center, so the translation moves that center to the target point, and
     * scaling about that point leaves it there. Example: 1000x1000 view, 400x200 image, ratios
     * 0.5, scale ratio 1, initial 2.5: translate by (300, 400), then scale 2.5 about (500, 500),
     * giving left 0 and top 250, the same as center inside.
     */
    private fun fitImageToMatrix() {
        // With zero size the target point would sit at the origin, so this waits for a later
        // layout or size change.
        if (drawable == null || width == 0 || height == 0) return

        currentMatrix.reset()
        imageMatrix.reset()
        currentMatrix.postTranslate(
            width * centerXRatio - getImageCenterX(),
            height * centerYRatio - getImageCenterY()
        )
        Log.i(
            tag,
            "PicturePrint scaleRatio $scaleRatio " +
                "initialScaleFactor ${getInitialScaleFactor()} width $width centerXRatio $centerXRatio height $height centerYRatio $centerYRatio"
        )
        currentMatrix.postScale(
            scaleRatio * getInitialScaleFactor(),
            scaleRatio * getInitialScaleFactor(),
            width * centerXRatio,
            height * centerYRatio
        )
        // Keeps savedMatrix in step with the rebuilt transform.
        savedMatrix.set(currentMatrix)
        imageMatrix = currentMatrix
        if (callbackImageChange) {
            onImageChangeListener?.onImageChange(
                getImageLeftRatio(),
                getImageTopRatio(),
                getImageCenterXRatio(),
                getImageCenterYRatio(),
                getImageScale() / getInitialScaleFactor(),
                cScaleType
            )
        }
    }

    /**
     * Scales to cover the view and centers the overflow, so equal amounts are cut off on opposite
     * sides. Example: a 400x200 image at scale 5 becomes 2000x1000 in a 1000x1000 view, so dx =
     * -500 and dy = 0.
     */
    private fun fitImageToCenterCrop() {
        val drawable = drawable ?: return
        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()

        val imageWidth = drawable.intrinsicWidth.toFloat()
        val imageHeight = drawable.intrinsicHeight.toFloat()
        scaleFactor = getCenterCropScale()

        currentMatrix.setScale(scaleFactor, scaleFactor)
        val dx = (viewWidth - imageWidth * scaleFactor) / 2
        val dy = (viewHeight - imageHeight * scaleFactor) / 2
        currentMatrix.postTranslate(dx, dy)
        imageMatrix = currentMatrix
        if (callbackImageChange) {
            onImageChangeListener?.onImageChange(
                getImageLeftRatio(),
                getImageTopRatio(),
                getImageCenterXRatio(),
                getImageCenterYRatio(),
                getImageScale() / getInitialScaleFactor(),
                cScaleType
            )
        }
    }

    /**
     * Computes the same center-crop target as fitImageToCenterCrop but animates to it from the
     * current matrix. setScale replaces the copied values, so the target depends only on the
     * sizes. Listener reporting happens in the animation's end callback.
     */
    private fun fitImageToCenterCropAnimate() {
        val drawable = drawable ?: return

        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()
        val imageWidth = drawable.intrinsicWidth.toFloat()
        val imageHeight = drawable.intrinsicHeight.toFloat()
        scaleFactor = getCenterCropScale()

        val targetMatrix = Matrix()
        targetMatrix.set(currentMatrix)
        targetMatrix.setScale(scaleFactor, scaleFactor)
        val dx = (viewWidth - imageWidth * scaleFactor) / 2
        val dy = (viewHeight - imageHeight * scaleFactor) / 2
        targetMatrix.postTranslate(dx, dy)

        animateMatrixTo(targetMatrix)
    }

    /**
     * Fits the whole image and centers it. Example: 400x200 at scale 2.5 in 1000x1000 becomes
     * 1000x500, with dx 0 and dy 250.
     */
    private fun fitImageToCenterInside() {
        val drawable = drawable ?: return
        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()

        val imageWidth = drawable.intrinsicWidth.toFloat()
        val imageHeight = drawable.intrinsicHeight.toFloat()
        scaleFactor = getCenterInsideScaleFactor()

        currentMatrix.setScale(scaleFactor, scaleFactor)
        val dx = (viewWidth - imageWidth * scaleFactor) / 2
        val dy = (viewHeight - imageHeight * scaleFactor) / 2
        currentMatrix.postTranslate(dx, dy)
        imageMatrix = currentMatrix
        if (callbackImageChange) {
            onImageChangeListener?.onImageChange(
                getImageLeftRatio(),
                getImageTopRatio(),
                getImageCenterXRatio(),
                getImageCenterYRatio(),
                getImageScale() / getInitialScaleFactor(),
                cScaleType
            )
        }
    }

    /**
     * Animated counterpart of fitImageToCenterInside, targeting the same scale and offsets.
     */
    private fun fitImageToCenterInsideAnimate() {
        val drawable = drawable ?: return

        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()
        val imageWidth = drawable.intrinsicWidth.toFloat()
        val imageHeight = drawable.intrinsicHeight.toFloat()
        scaleFactor = getCenterInsideScaleFactor()

        val targetMatrix = Matrix()
        targetMatrix.set(currentMatrix)
        targetMatrix.setScale(scaleFactor, scaleFactor)
        val dx = (viewWidth - imageWidth * scaleFactor) / 2
        val dy = (viewHeight - imageHeight * scaleFactor) / 2
        targetMatrix.postTranslate(dx, dy)

        animateMatrixTo(targetMatrix)
    }

    /**
     * Animates currentMatrix from its value at call time to targetMatrix over duration
     * milliseconds. Each frame first resets currentMatrix to the start copy, because interpolate
     * blends from whatever values the matrix holds; without the reset the blend would compound and
     * reach the target early. Example: start scale 2.5, target 5, fraction 0.4 gives 2.5 + 2.5 *
     * 0.4 = 3.5.
     */
    private fun animateMatrixTo(targetMatrix: Matrix, duration: Long = 300) {
        val startMatrix = Matrix(currentMatrix)
        ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener { animator ->
                val fraction = animator.animatedValue as Float
                currentMatrix.set(startMatrix)
                interpolate(currentMatrix, targetMatrix, fraction)
                imageMatrix = currentMatrix
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    if (callbackImageChange) {
                        onImageChangeListener?.onImageAnimateStart()
                    }
                }

                // The final placement is reported only after the last frame, so listeners see the
                // settled matrix rather than intermediate steps.
                override fun onAnimationEnd(animation: Animator) {
                    if (callbackImageChange) {
                        onImageChangeListener?.onImageChange(
                            getImageLeftRatio(),
                            getImageTopRatio(),
                            getImageCenterXRatio(),
                            getImageCenterYRatio(),
                            getImageScale() / getInitialScaleFactor(),
                            cScaleType
                        )
                        onImageChangeListener?.onImageAnimateEnd()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                    if (callbackImageChange) {
                        onImageChangeListener?.onImageAnimateCancel()
                    }
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
            setDuration(duration)
            start()
        }
    }

    /**
     * Linearly blends each of the nine matrix values and writes them back into current. Since the
     * matrices here hold only scale and translation, both move at the same fraction. A new target
     * array is allocated per call, while matrixValues is reused.
     */
    private fun interpolate(current: Matrix, targetMatrix: Matrix, fraction: Float) {
        current.getValues(matrixValues)
        val targetValues = FloatArray(9)
        targetMatrix.getValues(targetValues)

        for (i in matrixValues.indices) {
            matrixValues[i] += (targetValues[i] - matrixValues[i]) * fraction
        }
        current.setValues(matrixValues)
    }

    /**
     * Moves the image by the total offset since ACTION_DOWN, applied to savedMatrix, then pulls it
     * back if the trailing edge would cross the keep edge. Only the edge on the side the image
     * moves away from is checked: a leftward drag limits the right edge, a rightward drag the left
     * edge.
     */
    private fun onDragImage(dx: Float, dy: Float) {
        drawable?.let { drawable ->
            val imageMatrix = Matrix()
            imageMatrix.set(savedMatrix)
            imageMatrix.postTranslate(dx, dy)

            val drawableWidth: Float = drawable.intrinsicWidth.toFloat()
            val drawableHeight: Float = drawable.intrinsicHeight.toFloat()
            val f = FloatArray(9)
            imageMatrix.getValues(f)

            // The matrix carries only scale and translation, so the translation entries are the
            // left and top of the mapped image.
            val imageLeft: Float = f[2]
            val imageTop: Float = f[5]
            val imageRight: Float = drawableWidth * f[Matrix.MSCALE_X] + f[Matrix.MTRANS_X]
            val imageBottom: Float = drawableHeight * f[Matrix.MSCALE_Y] + f[Matrix.MTRANS_Y]
            Log.i(
                tag,
                "onDragImage left $imageLeft top $imageTop right $imageRight bottom $imageBottom"
            )
            // 确定x轴是否还可以移动
            val diffX: Float
            // Example: with keep edge 141, a leftward drag that leaves imageRight at 100 gives
            // diffX 41, so the image shifts right until its right edge sits at 141.
            if (dx < 0) {
                diffX = getKeepEdge() - imageRight
                if (diffX > 0f) {
                    imageMatrix.postTranslate(diffX, 0f)
                }
            } else {
                // Mirror case: the left edge may not pass width minus the keep edge, so a negative
                // diffX shifts the image back left.
                diffX = width - getKeepEdge() - imageLeft
                if (diffX < 0f) {
                    imageMatrix.postTranslate(diffX, 0f)
                }
            }

            // 确定y轴是否还可以移动
            val diffY: Float
            if (dy < 0) {
                diffY = getKeepEdge() - imageBottom
                if (diffY > 0f) {
                    imageMatrix.postTranslate(0f, diffY)
                }
            } else {
                diffY = height - getKeepEdge() - imageTop
                if (diffY < 0f) {
                    imageMatrix.postTranslate(0f, diffY)
                }
            }

            Log.i(tag, "onDragImage diffX $diffX diffY $diffY")
            // The clamped result replaces currentMatrix; savedMatrix stays at the gesture start,
            // so the next move is measured from the same base.
            currentMatrix.set(imageMatrix)
            setImageMatrix(currentMatrix)

        }
    }

    /**
     * Applies one pinch step, scaling about the image center rather than the fingers' focus point.
     * A step is kept only while the resulting ratio stays between 0.2 and 3 times the initial
     * scale. Example: ratio 2.9 with a step of 1.1 gives 3.19, so nothing changes.
     */
    fun onScaleImage(detector: ScaleGestureDetector) {
        drawable?.let { drawable ->
            callbackImageChange = true
            val currentScaleRatio: Float = getImageScale() / getInitialScaleFactor()
            val targetScaleRatio = currentScaleRatio * detector.scaleFactor
            if (detector.scaleFactor <= 1f && targetScaleRatio > 0.2f ||
                detector.scaleFactor > 1f && targetScaleRatio < 3f
            ) {
                scaleFactor = targetScaleRatio
                cScaleType = CScaleType.MATRIX
                // Each accepted step builds on the matrix as it stands now, so successive detector
                // steps multiply.
                savedMatrix.set(currentMatrix)
                val imageMatrix = Matrix()
                imageMatrix.set(savedMatrix)
                imageMatrix.postScale(
                    detector.scaleFactor,
                    detector.scaleFactor,
                    getImageCenterX(),
                    getImageCenterY()
                )
                val drawableWidth: Float = drawable.intrinsicWidth.toFloat()
                val drawableHeight: Float = drawable.intrinsicHeight.toFloat()
                val f = FloatArray(9)
                imageMatrix.getValues(f)

                val imageLeft: Float = f[2]
                val imageTop: Float = f[5]
                val imageRight: Float = drawableWidth * f[Matrix.MSCALE_X] + f[Matrix.MTRANS_X]
                val imageBottom: Float = drawableHeight * f[Matrix.MSCALE_Y] + f[Matrix.MTRANS_Y]
                PtLogUtils.i(tag, "onScaleImage ${detector.scaleFactor}")

                // Only shrinking can push the image past an edge; if any edge would leave less
                // than the keep edge inside the view, the step is discarded and the previous
                // matrix kept.
                if (detector.scaleFactor < 1f) {
                    if (imageRight < getKeepEdge() ||
                        imageLeft > width - getKeepEdge() ||
                        imageBottom < getKeepEdge() ||
                        imageTop > height - getKeepEdge()
                    ) {
                        currentMatrix.set(savedMatrix)
                    } else {
                        currentMatrix.set(imageMatrix)
                    }
                } else {
                    currentMatrix.set(imageMatrix)
                }
                setImageMatrix(currentMatrix)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (userInputEnabled) {
            scaleGestureDetector.onTouchEvent(event)
            gestureDetector.onTouchEvent(event)

            val curr = PointF(event.x, event.y)
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> {
                    // Snapshots the base matrix and the touch point that drags are measured from.
                    savedMatrix.set(currentMatrix)
                    mode = DRAG
                    startPointF.set(curr)
                }

                MotionEvent.ACTION_POINTER_DOWN -> {
                    savedMatrix.set(currentMatrix)
                    mode = ZOOM
                }

                MotionEvent.ACTION_MOVE -> {
                    if (mode == DRAG) {
                        // A 10 px threshold on either axis keeps taps and double taps from nudging
                        // the image.
                        if (hasMoved(curr)) {
                            callbackImageChange = true
                            cScaleType = CScaleType.MATRIX
                            onDragImage(event.x - startPointF.x, event.y - startPointF.y)
                        }
                        Log.i(
                            tag,
                            "left ${getImageLeft()} top ${getImageTop()} centerX ${getImageCenterX()} centerY ${getImageCenterY()} scale ${getImageScale()}"
                        )
                    } else if (mode == ZOOM) {
                        scaleGestureDetector.onTouchEvent(event)
                    }
                }

                // Any finger lifting ends the gesture. In MATRIX mode the placement is stored as
                // ratios, so later layout or size changes rebuild it through fitImageToMatrix.
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_POINTER_UP -> {
                    mode = NONE
                    if (cScaleType == CScaleType.MATRIX) {
                        centerXRatio = getImageCenterXRatio()
                        centerYRatio = getImageCenterYRatio()
                        scaleRatio = getImageScale() / getInitialScaleFactor()
                    }
                    if (callbackImageChange) {
                        onImageChangeListener?.onImageChange(
                            getImageLeftRatio(),
                            getImageTopRatio(),
                            getImageCenterXRatio(),
                            getImageCenterYRatio(),
                            getImageScale() / getInitialScaleFactor(),
                            cScaleType
                        )
                    }
                }
            }
            return true
        } else {
            return false
        }
    }

    /**
     * Reads MSCALE_X only; every scale in this view is uniform, so it stands for both axes.
     */
    private fun getImageScale(): Float {
        val f = FloatArray(9)
        currentMatrix.getValues(f)
        return f[Matrix.MSCALE_X]
    }

    /**
     * Fraction of view width: 0 puts the image's left edge on the view's left edge, and negative
     * values mean it extends past it.
     */
    private fun getImageLeftRatio(): Float = getImageLeft() / width

    private fun getImageLeft(): Float {
        val f = FloatArray(9)
        currentMatrix.getValues(f)
        return f[Matrix.MTRANS_X]
    }

    private fun getImageTopRatio(): Float = getImageTop() / height
    private fun getImageTop(): Float {
        val f = FloatArray(9)
        currentMatrix.getValues(f)
        return f[Matrix.MTRANS_Y]
    }

    /**
     * Right edge in view pixels: intrinsic width times scale, plus the left translation.
     */
    private fun getImageRight(): Float {
        val f = FloatArray(9)
        currentMatrix.getValues(f)
        val imageRight: Float =
            (drawable?.intrinsicWidth ?: ZERO) * f[Matrix.MSCALE_X] + f[Matrix.MTRANS_X]
        return imageRight
    }

    private fun getImageBottom(): Float {
        val f = FloatArray(9)
        currentMatrix.getValues(f)
        val imageBottom: Float =
            (drawable?.intrinsicHeight ?: ZERO) * f[Matrix.MSCALE_Y] + f[Matrix.MTRANS_Y]
        return imageBottom
    }

    /**
     * Horizontal image center in view pixels; fitImageToMatrix and onScaleImage use it as their
     * anchor.
     */
    private fun getImageCenterXRatio(): Float = getImageCenterX() / width
    private fun getImageCenterX(): Float {
        val f = FloatArray(9)
        currentMatrix.getValues(f)
        val scaledWidth: Float = (drawable?.intrinsicWidth ?: ZERO) * f[Matrix.MSCALE_X]
        return f[Matrix.MTRANS_X] + scaledWidth / 2
    }

    fun getImageCenterYRatio(): Float = getImageCenterY() / height
    private fun getImageCenterY(): Float {
        val f = FloatArray(9)
        currentMatrix.getValues(f)
        val scaledHeight: Float = (drawable?.intrinsicHeight ?: ZERO) * f[Matrix.MSCALE_Y]
        return f[Matrix.MTRANS_Y] + scaledHeight / 2
    }

    /**
     * Reads View.getMatrix, the view's own transform, not currentMatrix, so these centers reflect
     * view-level scaling rather than the image placement.
     */
    private fun getMatrixCenterX(): Float {
        val f = FloatArray(9)
        matrix.getValues(f)
        val scaledWidth: Float = (drawable?.intrinsicWidth ?: ZERO) * f[Matrix.MSCALE_X]
        return f[Matrix.MTRANS_X] + scaledWidth / 2
    }

    private fun getMatrixCenterY(): Float {
        val f = FloatArray(9)
        matrix.getValues(f)
        val scaledHeight: Float = (drawable?.intrinsicHeight ?: ZERO) * f[Matrix.MSCALE_Y]
        return f[Matrix.MTRANS_Y] + scaledHeight / 2
    }

    /**
     * True once the finger is 10 px or more from the ACTION_DOWN point on either axis.
     */
    private fun hasMoved(curr: PointF): Boolean =
        abs(startPointF.x - curr.x) >= 10 ||
            abs(startPointF.y - curr.y) >= 10
}
