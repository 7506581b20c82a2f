/*
 * Draws the text of a checked text view with a linear gradient shader. Init reads start, center
 * and end color state lists, an angle, stop positions and an enable flag from XML attributes,
 * resolves the colors against the current drawable state and builds the stop array. onLayout turns
 * the angle into two endpoints across the text layout's size and caches one LinearGradient. onDraw
 * installs that gradient as the paint shader while the gradient is enabled, and otherwise clears
 * the shader and applies the default text color. The enable and disable methods only change the
 * flag that onDraw reads.
 */
package com.zaltalor.mobileprint.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckedTextView
import com.zaltalor.mobileprint.R

/**
 * 添加渐变颜色字体的TextView
 */
open class LinearGradientTextView(context: Context, attributeSet: AttributeSet? = null) :
    AppCompatCheckedTextView(context, attributeSet, android.R.attr.checkedTextViewStyle) {

    /**
     * Holds up to three lists in start, center, end order; a lone start color is paired with a
     * transparent one.
     */
    private val gradientColorStates = mutableListOf<ColorStateList>()
    /**
     * Colors resolved from gradientColorStates; stays empty when no color attribute is set.
     */
    private var gradientColors = intArrayOf()
    private var gradientEnable = true

    /**
     * 渐变点的位置
     */
    private lateinit var gradientPositions: FloatArray
    private val tileMode = Shader.TileMode.CLAMP

    /**
     * 渐变角度
     */
    private var angle: Float = 0F

    private var linearGradient: LinearGradient? = null

    /**
     * Set once in init: true only when the enable attribute is true and at least two color lists
     * exist. It decides whether onLayout builds a gradient.
     */
    private var gradientColor = false
    /**
     * Created in onLayout and reused by every onDraw; set back to null when gradientColor is
     * false.
     */
    private var originalGradient: LinearGradient? = null


    init {
        val a = context.obtainStyledAttributes(attributeSet, R.styleable.LinearGradientTextView)
        val startColorState: ColorStateList? =
            a.getColorStateList(R.styleable.LinearGradientTextView_gradient_startColor)
        val centerColorState: ColorStateList? =
            a.getColorStateList(R.styleable.LinearGradientTextView_gradient_centerColor)
        val endColorState: ColorStateList? =
            a.getColorStateList(R.styleable.LinearGradientTextView_gradient_endColor)
        val gradientPositions =
            a.getString(R.styleable.LinearGradientTextView_gradient_positions) ?: ""

        gradientEnable = a.getBoolean(R.styleable.LinearGradientTextView_gradient_enable, true)

        angle = a.getFloat(R.styleable.LinearGradientTextView_gradient_angle, 0f)
        a.recycle()
        startColorState?.let { gradientColorStates.add(it) }
        centerColorState?.let { gradientColorStates.add(it) }
        endColorState?.let { gradientColorStates.add(it) }

        //只有开始颜色时 设置透明颜色，形成渐变效果，而不是纯色效果
        if (gradientColorStates.size == 1) {
            val transparentColorState = ColorStateList.valueOf(Color.TRANSPARENT)
            gradientColorStates.add(transparentColorState)
        }
        // Colors must be resolved first, because a blank positions string sizes the stop array
        // from gradientColors.
        setUpGradientColors()
        setUpGradientStrokePositions(gradientPositions)
        gradientColor = gradientEnable && gradientColorStates.size > 1
    }


    private fun setUpGradientStrokePositions(positions: String) {
        if (positions.isBlank()) {
            val count = gradientColors.size
            // Spaces the stops evenly: three colors give 0, 0.5 and 1, and no colors give an empty
            // array.
            this.gradientPositions = FloatArray(count) { if (count > 1) it / (count - 1f) else 0f }
            return
        }
        // "0,0.3,1" yields [0, 0.3, 1]. The first entry that fails toFloat ends parsing, and the
        // slots after it stay 0.
        val splitArray = positions.split(",")
        this.gradientPositions = FloatArray(splitArray.size)
        try {
            splitArray.forEachIndexed { index, position ->
                this.gradientPositions[index] = position.toFloat()
            }

        } catch (e: Exception) {
            // 解析失败时保留已解析的位置
        }
    }

    private fun setUpGradientColors() {
        if (gradientColorStates.size > 0) {
            val needSize = gradientColorStates.size
            val tempColors = IntArray(needSize)
            repeat(gradientColorStates.size) {
                // Each color is resolved against the current drawableState, falling back to 0 when
                // the list has no match.
                val stateColor = gradientColorStates[it].getColorForState(drawableState, 0)
                tempColors[it] = stateColor
            }
            if (gradientColors.size != needSize) {
                gradientColors = tempColors
            }
        }
    }

    /**
     * LinearGradient rejects a position array whose length differs from the color count, so the
     * length should equal that count.
     */
    fun setGradientPositions(gradientPositions: FloatArray) {
        this.gradientPositions = gradientPositions
        invalidate()
    }

    /**
     * Only flips the flag that onDraw reads. The gradient shows only if onLayout has already built
     * originalGradient.
     */
    fun enableGradientText() {
        gradientEnable = true
        postInvalidate()
    }

    fun disableGradientText() {
        gradientEnable = false
        postInvalidate()
    }

    /**
     * 根据角度计算出渐变的方向点
     */
    private fun getAngleXY(currentAngle: Float): FloatArray {

        // Coordinates are in the text Layout's space, so this needs a laid-out text, which
        // onLayout has after its super call.
        val lineItem = layout
        val viewHeight = lineItem.height
        val viewWidth = lineItem.width
        var startX: Float
        var endX: Float
        var startY: Float
        var endY: Float
        // Normalizes into [0, 360): -30 becomes -30 and then 330.
        var adjustAngle = currentAngle % 360
        if (adjustAngle < 0F) {
            adjustAngle += 360
        }
        // 角度在 [0,90) 或 [180,270) 的情况
        if ((adjustAngle >= 0F && adjustAngle < 90F) || (adjustAngle >= 180F && adjustAngle < 270F)) {
            val quadrant = if (adjustAngle < 180) {
                // 第一象限 [0,90)
                0
            } else {
                // 第三象限 [180, 270)
                180
            }
            val horizontalCenter = viewWidth / 2
            // 重点：tan理论，计算线性渐变终点和起始点在文字层中的位置
            val maxRadius = kotlin.math.sign((90F - adjustAngle).toDouble()) * viewHeight
            val offsetX = maxRadius / 2 * kotlin.math.tan(Math.toRadians((adjustAngle - quadrant).toDouble()))
            // 计算出渐变线与view交集的线段中的两个点，并对view的高和宽边界处理
            startX = (horizontalCenter + offsetX).toFloat()
            // When the offset leaves the width, the endpoints move to the side edges and Y comes
            // from the complementary angle. At angle 80, startX ≈ 213.4, so the points become
            // (200, 2.37) and (0, 37.63).
            if (startX >= viewWidth || startX <= 0f) {
                if (adjustAngle < 90) {
                    startX = viewWidth.toFloat()
                    startY = ((viewHeight / 2)
                            - (kotlin.math.sign((90F - adjustAngle).toDouble()) * viewWidth / 2 * kotlin.math
                            .tan(Math.toRadians((90 - (adjustAngle - quadrant)).toDouble())))).toFloat()
                    endX = 0f
                } else {
                    startX = 0f
                    startY = ((viewHeight / 2)
                            - (kotlin.math.sign((90F - adjustAngle).toDouble()) * viewWidth / 2 * kotlin.math
                            .tan(Math.toRadians((90 - (adjustAngle - quadrant)).toDouble())))).toFloat()
                    endX = viewWidth.toFloat()
                }
            } else {
                if (adjustAngle < 90) {
                    startY = 0f
                    endX = (viewWidth - startX).toFloat()
                } else {
                    startY = viewHeight.toFloat()
                    endX = (viewWidth - startX).toFloat()
                }
            }
            // Each end point mirrors its start point through the view's center.
            endY = viewHeight - startY

        } else {// 角度在 [90,180) 或 [270,360) 的情况
            val quadrant = if (adjustAngle < 180) {
                // 第二象限 [90,180)
                90
            } else {
                // 第四象限 [270,360)
                270
            }
            // 重点：tan理论，计算线性渐变终点和起始点在文字层中的位置
            val verticalCenter = viewHeight / 2.0f
            // With width 200, height 40 and angle 100, offsetY = 100·tan10 ≈ 17.63 and startY ≈
            // 37.63, which is inside the view. This gives the points (200, 37.63) and (0, 2.37).
            val maxRadius = kotlin.math.sign((180F - adjustAngle).toDouble()) * viewWidth
            val offsetY = maxRadius / 2 * kotlin.math.tan(Math.toRadians((adjustAngle - quadrant).toDouble()))
            startY = (verticalCenter + offsetY).toFloat()
            // At angle 135, offsetY = 100 and startY = 120 falls outside, so startY = 40 and
            // startX = 100 + 20·tan45 = 120. This gives the points (120, 40) and (80, 0).
            if (startY >= viewHeight || startY <= 0f) {
                if (adjustAngle < 180) {
                    startY = viewHeight.toFloat()
                    startX = ((viewWidth / 2)
                            + (kotlin.math.sign((180F - adjustAngle).toDouble()) * viewHeight / 2 * kotlin.math
                            .tan(Math.toRadians((180 - adjustAngle).toDouble())))).toFloat()
                    endY = 0F
                } else {
                    startY = 0f
                    startX = ((viewWidth / 2)
                            + (kotlin.math.sign((180F - adjustAngle).toDouble()) * viewHeight / 2 * kotlin.math
                            .tan(Math.toRadians((360 - adjustAngle).toDouble())))).toFloat()
                    endY = viewHeight.toFloat()
                }
            } else {
                if (adjustAngle < 180) {
                    startX = viewWidth.toFloat()
                    endY = (viewHeight - startY)
                } else {
                    startX = 0F
                    endY = (viewHeight - startY)
                }
            }
            endX = (viewWidth - startX)
        }
        // Returned in the x0, y0, x1, y1 order that the LinearGradient constructor takes.
        return floatArrayOf(startX, startY, endX, endY)
    }


    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Only the first layout that meets this condition creates the gradient, and later layouts
        // keep that instance.
        if (gradientColor && gradientColors.size > 1) {
            val gradientPosXY = getAngleXY(angle)
            if (originalGradient == null) {
                originalGradient = LinearGradient(
                    gradientPosXY[0],
                    gradientPosXY[1],
                    gradientPosXY[2],
                    gradientPosXY[3],
                    gradientColors,
                    gradientPositions,
                    tileMode
                )
            }
        } else {
            originalGradient = null
        }

    }

    override fun onDraw(canvas: Canvas) {
        val paint = paint

        val style = paint.style
        // A width of 0 is a hairline stroke. The style is read and written back unchanged.
        paint.strokeWidth = 0f
        paint.style = style

        // A disabled gradient draws with no shader, even when originalGradient exists.
        linearGradient = if (gradientEnable) originalGradient else null
        paint.shader = linearGradient
        if (linearGradient == null)
            // Without a shader, the text falls back to the default color of its color list.
            setTextColor(textColors.defaultColor)

        super.onDraw(canvas)
    }


}
