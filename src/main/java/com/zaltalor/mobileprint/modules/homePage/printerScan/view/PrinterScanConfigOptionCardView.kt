/*
 * Option row showing a title, a value and a right arrow, with its initial text and enabled state
 * read from XML attributes. The constructor reads the attributes into the three fields, then
 * passes them through the public setters, so the widgets and fields agree; later setter calls keep
 * them in step the same way. Disabling greys both texts, swaps the arrow icon and disables the
 * whole card.
 */
package com.zaltalor.mobileprint.modules.homePage.printerScan.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.databinding.ViewPrinterScanConfigOptionCardBinding

class PrinterScanConfigOptionCardView(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs) {

    private var mOptionTitle: String = ""
    private var mOptionValue = ""
    private var mOptionEnable: Boolean = true

    /**
     * This is declared after the fields and before init, so the binding exists when init calls the
     * setters; putting init above it would use an unset binding.
     */
    private var mBinding = ViewPrinterScanConfigOptionCardBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        initAttrs(context, attrs)
        setOptionTitle(mOptionTitle)
        setOptionValue(mOptionValue)
        setOptionEnable(mOptionEnable)
    }

    /**
     * 设置可选项的Title和Value
     * @param optionTitle
     * @param optionValue
     */
    fun setOptionTitleAndValue(optionTitle: String, optionValue: String) {
        setOptionTitle(optionTitle)
        setOptionValue(optionValue)
    }

    /**
     * 设置可选项的Title
     * @param optionTitle
     */
    fun setOptionTitle(optionTitle: String) {
        mOptionTitle = optionTitle
        mBinding.tvOptionTitle.text = optionTitle
    }

    /**
     * 设置可选项的Value
     * @param optionValue
     */
    fun setOptionValue(optionValue: String?) {
        // A null value is stored as an empty string, while the text view gets the null itself,
        // which it shows as empty text.
        mOptionValue = optionValue ?: ""
        mBinding.tvOptionValue.text = optionValue
    }

    /**
     * 设置当前可选项显示状态
     * @param enable
     */
    fun setOptionEnable(enable: Boolean) {
        // Disabling the card itself also stops its click listener firing on touch, besides the
        // colour changes below.
        this.isEnabled = enable
        if (enable) {
            mBinding.tvOptionTitle.setTextColor(
                AppCompatResources.getColorStateList(
                    context,
                    R.color.color_272727
                )
            )
            mBinding.tvOptionValue.setTextColor(
                AppCompatResources.getColorStateList(
                    context,
                    R.color.color_666666
                )
            )
            mBinding.ivOptionRightArrow.setImageDrawable(
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.svg_right_arrow
                )
            )
        } else {
            mBinding.tvOptionTitle.setTextColor(
                AppCompatResources.getColorStateList(
                    context,
                    R.color.color_99a1ab
                )
            )
            mBinding.tvOptionValue.setTextColor(
                AppCompatResources.getColorStateList(
                    context,
                    R.color.color_99a1ab
                )
            )
            mBinding.ivOptionRightArrow.setImageDrawable(
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.svg_right_arrow_unenable
                )
            )
        }
    }

    /**
     * 设置点击监听事件
     * @param listener
     */
    fun setOnOptionClickListener(listener: () -> Any) {
        // The listener is set on the whole card, replacing any earlier one, and the lambda's
        // result is ignored.
        this.setOnClickListener {
            listener()
        }
    }

    private fun initAttrs(ctx: Context, attributeSet: AttributeSet) {
        ctx.obtainStyledAttributes(
            attributeSet,
            R.styleable.PrinterScanConfigOptionCardView
        ).let {
            mOptionTitle =
                it.getString(R.styleable.PrinterScanConfigOptionCardView_optionTitle) ?: ""
            mOptionValue =
                it.getString(R.styleable.PrinterScanConfigOptionCardView_optionValue) ?: ""
            // When the attribute is missing, the flag falls back to the field's current value,
            // which is true.
            mOptionEnable =
                it.getBoolean(R.styleable.PrinterScanConfigOptionCardView_optionEnable, mOptionEnable)
            // This releases the TypedArray after all three reads, so no read may come after it.
            it.recycle()
        }
    }

}
