/*
 * Shows two images in the same space and lets the user compare them: only the "before" image, only
 * the "after" image, or a split view with a draggable vertical line. Glide loads each image into
 * one of two ImageViews. These are never attached to a window; this view measures and lays them
 * out by hand and calls their draw() from onDraw. In comparison mode onDraw draws the original
 * across the full width, then draws the colored image clipped to the right of mLineXLocation, then
 * adds a divider, two labels and a slider handle. Touch events move mLineXLocation, which only
 * changes through a drag that starts on the slider. Mode changes go through a debounce before
 * onDraw and the listener see them.
 */
package com.zaltalor.mobileprint.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.mobileprint.R
import utils.DebounceUtils

/**
 * All three constructors end up here; the one-argument form passes a null AttributeSet and a
 * default style of zero.
 */
class ComparisonImageView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) :
    View(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null, 0)

    private val TAG = "ComparisonImageView"
    /**
     * Kept so that onSizeChanged can reload the image from this path; resource-id loads are not
     * stored and so are not reloaded.
     */
    private var mOriginalImagePath: String? = null

    /**
     * This class extends View, not ViewGroup, so this ImageView has no parent; its own
     * invalidation reaches nothing, and the Glide listeners call postInvalidate on this view
     * instead.
     */
    private val mImageViewColor = ImageView(context).apply {
        scaleType = ImageView.ScaleType.FIT_CENTER
    }

    private val mImageViewOriginal = ImageView(context).apply {
        scaleType = ImageView.ScaleType.FIT_CENTER
    }

    private val mDrawableSlider by lazy { AppCompatResources.getDrawable(context, R.mipmap.icon_smart_color_slider) }
    private val mDrawableDivider by lazy { AppCompatResources.getDrawable(context, R.mipmap.icon_smart_color_divider) }
    /**
     * Half the divider's width, so the divider spans 6dp centered on mLineXLocation.
     */
    private val lineHalfWidth = ConvertUtils.dp2px(3f).toFloat()
    /**
     * The slider size sets where the handle is drawn, the touch hit area on ACTION_DOWN and the
     * clamp range for the line on ACTION_MOVE.
     */
    private val mSliderWidth = ConvertUtils.dp2px(44f).toFloat()
    private val mSliderHeight = ConvertUtils.dp2px(30f).toFloat()

    // 模式切换经过防抖后才生效
    private var mPendingMode = MODE_BEFORE_COLORING
    /**
     * Reads return the committed mode, which can lag behind the last value written while a change
     * is pending.
     */
    var drawMode = MODE_BEFORE_COLORING
        set(value) {
            // This compares against the latest requested mode, including one still waiting in the
            // debounce.
            if (mPendingMode == value) return
            // Recorded before the debounce so a repeated request for the same mode returns early
            // instead of scheduling again.
            mPendingMode = value
            DebounceUtils.getInstance().debounce(
                Runnable {
                    // Only here does the committed mode change; the redraw and the listener then
                    // both see the new value.
                    field = value
                    invalidate()
                    onModeChangeListener?.invoke(field)
                }, 200, Handler(Looper.getMainLooper())
            )
        }
    private var mColorImagePath: String? = null
    private val srcText by lazy { context.getString(R.string.smart_color_before_coloring) }
    private val tarText by lazy { context.getString(R.string.smart_color_after_coloring) }
    private val textTopMargin = ConvertUtils.dp2px(15f).toFloat()
    private val textBgPaddingTop = ConvertUtils.dp2px(6f)      // 文字背景上padding
    private val textBgPaddingBottom = ConvertUtils.dp2px(8f)   // 文字背景下padding
    private val textBgPaddingLeftRight = ConvertUtils.dp2px(10f) // 文字背景左右padding
    /**
     * Gap between the divider line and the nearer edge of each label's text.
     */
    private val mTextOffsetline = ConvertUtils.dp2px(18.5f).toFloat()
    /**
     * Reused on every onDraw so the comparison frame does not allocate a Rect and a RectF per
     * draw.
     */
    private val mTextBounds by lazy { Rect() }
    private val mTextBgRectF by lazy { RectF() }

    private val mTextPaint by lazy {
        TextPaint().apply {
            color = Color.parseColor("#FFFFFF")
            textSize = ConvertUtils.sp2px(10f).toFloat()
            style = Paint.Style.FILL_AND_STROKE
            isAntiAlias = true
        }
    }

    private val mBgTextPaint by lazy {
        Paint().apply {
            color = Color.parseColor("#000000")
            // Alpha 77 out of 255 gives a translucent black behind the white label text.
            alpha = 77
        }
    }

    private val mCornerRadius = ConvertUtils.dp2px(12f).toFloat()


    /**
     * Stores the path even when it is null, which stops onSizeChanged from reloading it; a null
     * path starts no load and leaves the current image in place.
     */
    fun setImageOriginalPath(path: String?) {
        mOriginalImagePath = path
        path?.let {
            Glide.with(context)
                .load(it)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        PtLogUtils.i(TAG, "Glide加载图片: 上色前图片加载失败")
                        // Returning false lets Glide go on with its default failure handling for
                        // the target.
                        return false
                    }

                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        // Returning false below lets Glide set the drawable on the helper
                        // ImageView, and this redraw makes this view show it.
                        postInvalidate()
                        PtLogUtils.i(TAG, "Glide加载图片: 上色前图片加载成功")
                        return false
                    }
                }).diskCacheStrategy(DiskCacheStrategy.NONE).into(mImageViewOriginal)
        }
    }

    /**
     * Loads a resource id, optionally with rounded corners; unlike the path setters, the image
     * data is cached on disk.
     */
    fun setImageOriginalRes(res: Int?, radius: Float? = null) {
        res?.let {
            Glide.with(context)
                .load(it)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        PtLogUtils.i(TAG, "Glide加载图片: 上色前图片加载失败")
                        return false
                    }

                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        postInvalidate()
                        PtLogUtils.i(TAG, "Glide加载图片: 上色前图片加载成功")
                        return false
                    }
                })
                .apply(RequestOptions().let {
                    // The radius is given in dp and turned into pixels for RoundedCorners; with no
                    // radius the request options stay unchanged.
                    if (radius != null) {
                        it.transform(RoundedCorners(ConvertUtils.dp2px(radius)))
                    } else {
                        it
                    }
                })
                .into(mImageViewOriginal)
        }
    }


    /**
     * Same as setImageOriginalPath but for the colored image; with the disk cache off, each load
     * reads the file again.
     */
    fun setImageColorPath(path: String?) {
        mColorImagePath = path
        path?.let {
            Glide.with(context)
                .load(it)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        PtLogUtils.i(TAG, "Glide加载图片: 上色后图片加载失败")
                        return false
                    }

                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        postInvalidate()
                        PtLogUtils.i(TAG, "Glide加载图片: 上色后图片加载成功")
                        return false
                    }
                }).diskCacheStrategy(DiskCacheStrategy.NONE).into(mImageViewColor)
        }
    }

    /**
     * Colored counterpart of setImageOriginalRes, targeting mImageViewColor.
     */
    fun setImageColorRes(res: Int?, radius: Float? = null) {
        res?.let {
            Glide.with(context)
                .load(it)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        PtLogUtils.i(TAG, "Glide加载图片: 上色后图片加载失败")
                        return false
                    }

                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        postInvalidate()
                        PtLogUtils.i(TAG, "Glide加载图片: 上色后图片加载成功")
                        return false
                    }
                })
                .apply(RequestOptions().let {
                    if (radius != null) {
                        it.transform(RoundedCorners(ConvertUtils.dp2px(radius)))
                    } else {
                        it
                    }
                })
                .into(mImageViewColor)
        }
    }

    /**
     * X position of the divider in this view's pixels; it splits the two images in comparison
     * mode.
     */
    private var mLineXLocation = 0f
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Any size change, including the first layout, puts the divider back in the middle and
        // drops a position the user dragged to.
        mLineXLocation = width / 2f
        // Loads from stored paths start again on every size change.
        mColorImagePath?.let {
            setImageColorPath(it)
        }
        mOriginalImagePath?.let {
            setImageOriginalPath(it)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Any mode value other than 1 or 2 falls through to the comparison drawing.
        when (drawMode) {
            MODE_BEFORE_COLORING -> mImageViewOriginal.draw(canvas)
            MODE_AFTER_COLORING -> mImageViewColor.draw(canvas)
            else -> {
                mImageViewOriginal.draw(canvas)
                // 裁剪从流动点开始，右侧区域
                canvas.save()
                // Clipping to the right of the line makes the colored image cover only that part,
                // so the original shows to the left of the line.
                canvas.clipRect(mLineXLocation.toInt(), 0, width, height)
                mImageViewColor.draw(canvas)
                canvas.restore()
                // 绘制分隔线
                mDrawableDivider?.setBounds((mLineXLocation - lineHalfWidth).toInt(), 0, (mLineXLocation + lineHalfWidth).toInt(), height)
                mDrawableDivider?.draw(canvas)
                // 绘制顶部文字
                //  绘制上色后的文字 start
                mTextPaint.getTextBounds(tarText, 0, tarText.length, mTextBounds)
                var textWidth = mTextBounds.width().toFloat()
                var textHeight = mTextBounds.height().toFloat()
                mTextBgRectF.set(
                    mLineXLocation + mTextOffsetline - textBgPaddingLeftRight,
                    textTopMargin - textBgPaddingTop,
                    mLineXLocation + textWidth + mTextOffsetline + textBgPaddingLeftRight,
                    textTopMargin + textHeight + textBgPaddingBottom
                )
                canvas.drawRoundRect(mTextBgRectF, mCornerRadius, mCornerRadius, mBgTextPaint)
                // The background is drawn even for blank text; only the text draw is skipped. The
                // baseline is the top margin plus the text bounds height.
                if (!tarText.isBlank()) {
                    canvas.drawText(
                        tarText,
                        mLineXLocation + mTextOffsetline,
                        textHeight + textTopMargin,
                        mTextPaint
                    )
                }
                //  绘制上色后的文字 end

                //  绘制上色前的文字 start
                mTextPaint.getTextBounds(srcText, 0, srcText.length, mTextBounds)
                textWidth = mTextBounds.width().toFloat()
                textHeight = mTextBounds.height().toFloat()
                // Mirror of the label above: the "before" text ends mTextOffsetline left of the
                // line and its background grows leftward.
                mTextBgRectF.set(
                    mLineXLocation - mTextOffsetline - textBgPaddingLeftRight - textWidth,
                    textTopMargin - textBgPaddingTop,
                    mLineXLocation - mTextOffsetline + textBgPaddingLeftRight,
                    textTopMargin + textHeight + textBgPaddingBottom
                )
                canvas.drawRoundRect(mTextBgRectF, mCornerRadius, mCornerRadius, mBgTextPaint)
                if (!srcText.isBlank()) {
                    canvas.drawText(
                        srcText,
                        mLineXLocation - textWidth - mTextOffsetline,
                        textHeight + textTopMargin,
                        mTextPaint
                    )
                }
                //  绘制上色前的文字 end

                canvas.save()
                // Moves the origin so the slider's bounds are centered on the line and on the
                // vertical middle; height / 2 is integer division, so odd heights round down.
                canvas.translate(
                    mLineXLocation - mSliderWidth / 2,
                    (height / 2 - mSliderHeight / 2)
                )
                mDrawableSlider?.setBounds(0, 0, mSliderWidth.toInt(), mSliderHeight.toInt())
                mDrawableSlider?.draw(canvas)
                canvas.restore()
            }
        }
    }

    // 主要判断滑动点
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // With no event, nothing is consumed.
        if (event == null) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                //是否点击slider的区域
                val x: Float = event.x
                // The hit area matches the drawn slider rectangle, centered on (mLineXLocation,
                // height/2).
                val y: Float = event.y
                // x y 还要考虑点击热区的外包矩形，热区外部的事件不消费
                val hit = x > mLineXLocation - mSliderWidth / 2 && x < mLineXLocation + mSliderWidth / 2 && y > (height - mSliderHeight) / 2 && y < (height + mSliderHeight) / 2
                //拦截事件，不要传递给父控件，如果有的话
                if (hit) {
                    // Stops a parent such as a scrolling container from taking over the drag once
                    // it has started on the slider.
                    parent.requestDisallowInterceptTouchEvent(true)
                    return true
                } else {
                    // Not consuming ACTION_DOWN means this view gets no more events from that
                    // gesture, so the line only moves when a drag starts on the slider.
                    return false
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val x: Float = event.x
                // Clamps the line to half a slider width from each edge so the handle stays on
                // screen: with an 88px slider in a 1080px view, x=20 gives 44 and x=1070 gives
                // 1036.
                when {
                    // 手指在移动过程中肯定位于整个屏幕区域
                    x > mSliderWidth / 2 && x < (width) - mSliderWidth / 2 -> {
                        PtLogUtils.i(TAG, "$x")
                        mLineXLocation = x
                    }
                    x <= mSliderWidth / 2 -> mLineXLocation = mSliderWidth / 2
                    x >= width - mSliderWidth / 2 -> mLineXLocation = width - mSliderWidth / 2
                }
                //更新位置
                invalidate()
                // Consumes every move so the drag keeps coming here.
                return true
            }
            else -> return super.onTouchEvent(event)

        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Both helper ImageViews are measured with this view's own specs so FIT_CENTER scales each
        // image into the same space.
        mImageViewColor.measure(widthMeasureSpec, heightMeasureSpec)
        mImageViewOriginal.measure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Both helpers get the same bounds, so the two images line up exactly where the clip
        // splits them.
        mImageViewColor.layout(left, top, right, bottom)
        mImageViewOriginal.layout(left, top, right, bottom)
    }

    // 监听模式变化回调
    private var onModeChangeListener: ((Int) -> Unit)? = null
    /**
     * The listener is called on the main looper handler after a debounced mode change is
     * committed, with the new mode.
     */
    fun setOnModeChangeListener(modeListener: ((Int) -> Unit)) {
        onModeChangeListener = modeListener
    }


    companion object {
        /**
         * Split view with the draggable divider; also the case onDraw uses for any value outside
         * the other two.
         */
        const val MODE_COMPARISON = 0
        const val MODE_BEFORE_COLORING = 1
        const val MODE_AFTER_COLORING = 2
    }
}
