/*
 * A list-row widget: it inflates a layout that holds a title, an optional subtitle, an optional
 * right-hand icon and an optional checkable switch, all kept as children of this FrameLayout. The
 * constructor that receives XML attributes reads them once through resolveAttrs and pushes each
 * value into the same setters that callers use later. Only that constructor installs the click
 * forwarding, which sends title and switch taps to whatever OnChildListener is registered at the
 * time of the click.
 */
package com.zaltalor.mobileprint.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.StringUtils
import com.zaltalor.mobileprint.R
import ixteMex.utils.Util

class MyCustomItemView : FrameLayout {
    private var mTvTitle: TextView? = null
    private var mTvSubTitle: TextView? = null
    private var mRightIcon: ImageView? = null
    private var mCtvRemoteSwitch: AppCompatCheckedTextView? = null

    /**
     * Looked up on every click, so it may be set after construction; while null, taps on the title
     * and the switch are ignored.
     */
    private var mListener: OnChildListener? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
        resolveAttrs(context, attrs)
    }

    private fun init(context: Context) {
        // Passing this as the root attaches the inflated layout as a child, so the returned view
        // is this widget and the lookups below search its new children.
        val view = inflate(context, R.layout.item_custom_layout, this)
        mTvTitle = view.findViewById(R.id.tv_custom_item_title);
        mTvSubTitle = view.findViewById(R.id.tv_custom_item_subtitle);
        mRightIcon = view.findViewById(R.id.iv_custom_item_icon);
        mCtvRemoteSwitch = view.findViewById(R.id.ctv_custom_item_switch);
    }

    private fun resolveAttrs(context: Context, attrs: AttributeSet?) {
        // The typed array is recycled only after every attribute has been read and applied.
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.MyCustomItemView)
        // A default of 0 makes setTitlePadding leave the layout's own title padding untouched.
        val verticalPadding = typeArray.getDimensionPixelSize(R.styleable.MyCustomItemView_verticalPadding, 0);
        val title = typeArray.getString(R.styleable.MyCustomItemView_textContent)
        val subTitle = typeArray.getString(R.styleable.MyCustomItemView_subTextContent)
        val rightIcon = typeArray.getDrawable(R.styleable.MyCustomItemView_rightIcon)
        val rightIconColor = typeArray.getColor(R.styleable.MyCustomItemView_rightIconColor, ContextCompat.getColor(context, R.color.color_99A1AB))
        val remoteSwitch = typeArray.getDrawable(R.styleable.MyCustomItemView_rightSwitch);
        val iconStart = typeArray.getDrawable(R.styleable.MyCustomItemView_textDrawableStart);
        val iconEnd = typeArray.getDrawable(R.styleable.MyCustomItemView_textDrawableEnd);
        // The dimension arrives already in pixels, which is why setTitleTextSize applies it with
        // COMPLEX_UNIT_PX rather than scaling it a second time.
        val textSize = typeArray.getDimensionPixelSize(R.styleable.MyCustomItemView_textSize, context.resources.getDimensionPixelSize(R.dimen.sp_14));
        val textColor = typeArray.getColor(R.styleable.MyCustomItemView_textColor, ContextCompat.getColor(context, R.color.color_333333));
        val textStyle = typeArray.getInt(R.styleable.MyCustomItemView_titleTextStyle1, Typeface.NORMAL);


        setTitle(title)
        setTitleTextStyle(textStyle)
        setTitleTextSize(textSize)
        setTitleTextColor(textColor)
        setTitlePadding(verticalPadding)
        setSubContent(subTitle)
        setRightIcon(rightIcon)
        setRightIconColor(rightIconColor)
        setRightSwitch(remoteSwitch)
        // setCompoundDrawables replaces all four compound drawables, so when both a start and an
        // end drawable are given, the end call below removes the start one.
        setTextDrawableStart(iconStart)
        setTextDrawableEnd(iconEnd)
        // Installed after the views exist; setting a click listener also makes the title
        // clickable.
        initClickListener()
        typeArray.recycle()
    }

    private fun initClickListener() {
        mTvTitle?.setOnClickListener {
            mListener?.onContentClick(it)
        }
        mCtvRemoteSwitch?.setOnClickListener() {
            mListener?.onSwitchClick(it)
        }
    }

    private fun setTitle(text: String?) {
        mTvTitle?.text = text
    }

    private fun setTitleTextSize(textSizePx: Int) {
        mTvTitle?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx.toFloat())
    }

    fun setTitleTextColor(color: Int) {
        mTvTitle?.setTextColor(color)
    }

    private fun setTitleTextStyle(titleTextStyle: Int) {
        mTvTitle?.setTypeface(Typeface.defaultFromStyle(titleTextStyle))
    }

        /**
         * A non-zero value sets the top and bottom padding and resets the left and right padding
         * to 0.
         */
        private fun setTitlePadding(verticalPadding: Int) {
        if (verticalPadding != 0) {
            mTvTitle?.setPadding(0, verticalPadding, 0, verticalPadding)
        }
    }

    /**
     * Null or empty text hides the subtitle with GONE, and the old text stays in the view; any
     * other text shows it again.
     */
    fun setSubContent(subContent: String?) {
        if (StringUtils.isEmpty(subContent)) {
            mTvSubTitle?.visibility = GONE
        } else {
            mTvSubTitle?.visibility = VISIBLE
            mTvSubTitle?.text = subContent
        }
    }

    /**
     * Returns the title's current text; if the title view were absent, Kotlin's toString on null
     * would yield the string "null".
     */
    fun getContent(): String {
        return mTvTitle?.text.toString()
    }

    /**
     * A drawable both reveals the switch and becomes its background, while null hides it and
     * leaves its last background in place.
     */
    private fun setRightSwitch(icon: Drawable?) {
        if (icon != null) {
            mCtvRemoteSwitch?.visibility = VISIBLE
            mCtvRemoteSwitch?.background = icon
        } else {
            mCtvRemoteSwitch?.visibility = GONE;
        }
    }

    /**
     * Turning off clickability stops onSwitchClick from firing, and alpha 0.4 dims the switch; its
     * checked state is not changed.
     */
    fun disableSwitch() {
        mCtvRemoteSwitch?.isClickable = false
        mCtvRemoteSwitch?.alpha = 0.4f
    }

    fun enableSwitch() {
        mCtvRemoteSwitch?.isClickable = true
        mCtvRemoteSwitch?.alpha = 1f;
    }

    fun getRightSwitchStatus(): Boolean {
        // The !! throws if the layout has no view with the switch id.
        return mCtvRemoteSwitch!!.isChecked
    }

    /**
     * Changes the checked state without any click, so onSwitchClick is not called.
     */
    fun setRightSwitchStatus(status: Boolean) {
        mCtvRemoteSwitch?.isChecked = status
    }

    private fun setRightIcon(icon: Drawable?) {
        if (icon != null) {
            mRightIcon?.visibility = VISIBLE
            mRightIcon?.setImageDrawable(icon)
        } else {
            mRightIcon?.visibility = GONE
        }
    }

    fun setRightIconColor(iconColor: Int) {
        mRightIcon?.imageTintList = ColorStateList.valueOf(iconColor)
    }


    /**
     * setCompoundDrawables draws using the drawable's own bounds, so they are first set to its
     * minimum width and height.
     */
    private fun setTextDrawableStart(drawableStartIcon: Drawable?) {
        if (drawableStartIcon != null) {
            drawableStartIcon.setBounds(
                0, 0, drawableStartIcon.getMinimumWidth(), drawableStartIcon.getMinimumHeight()
            )
            mTvTitle?.setCompoundDrawables(drawableStartIcon, null, null, null)
            mTvTitle?.setCompoundDrawablePadding(Util.dip2px(context, 4f))
        }
    }

    /**
     * Only clickability is cleared, so a later call to setOnClickListener on the title would make
     * it clickable again.
     */
    fun removeTextClick() {
        mTvTitle?.isClickable = false
    }


    private fun setTextDrawableEnd(drawableEndIcon: Drawable?) {
        if (drawableEndIcon != null) {
            drawableEndIcon.setBounds(
                0, 0, drawableEndIcon.getMinimumWidth(), drawableEndIcon.getMinimumHeight()
            )
            mTvTitle?.setCompoundDrawables(null, null, drawableEndIcon, null)
            mTvTitle?.setCompoundDrawablePadding(Util.dip2px(context, 4f))
        }
    }

    interface OnChildListener {
        fun onSwitchClick(view: View?);

        fun onContentClick(view: View?);

    }

    /**
     * Replaces any earlier listener; there is only one slot.
     */
    fun setOnChildClickListener(listener: OnChildListener) {
        this.mListener = listener;
    }
}
