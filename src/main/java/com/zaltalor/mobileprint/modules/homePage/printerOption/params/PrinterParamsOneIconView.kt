/*
 * Shows one print option from an inflated layout that holds a leading image, a title and a check
 * icon. setData fills the image and title from the bean and then applies its status. updateStatus
 * changes only the title colour, the title weight and the check drawable; no status is stored in
 * this view.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.params

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.databinding.ViewPrinterParamsItemOneIconBinding
import utils.ResourceUtils

class PrinterParamsOneIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IParamsItemView {

    private var mBinding : ViewPrinterParamsItemOneIconBinding ?= null

    init {
        // Passing true attaches the inflated layout directly to this ConstraintLayout.
        mBinding = ViewPrinterParamsItemOneIconBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setData(bean: ParamsItemMainBean) {
        mBinding?.run {
            // The icon is set even when leaderIcon is 0, unlike the row view, which skips a 0
            // value.
            iv1.setImageResource(bean.leaderIcon)
            // Only mainText is shown, untrimmed; subText is not read here.
            tvTitle.text = bean.mainText
            updateStatus(bean.status, bean.disabled)
        }
    }

    override fun updateStatus(status: PrinterParamsItemStatusEnum, disabled: Boolean) {
        // The binding is set in init, so this return only matters if the binding is absent.
        if (mBinding == null) {
            return
        }
        when (status) {
            PrinterParamsItemStatusEnum.CHECK -> {
                if (disabled) {
                    mBinding!!.run {
                        tvTitle.setTextColor(ResourceUtils.getColor(id = R.color.forbidden_text_color))
                        tvTitle.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                        ivCheck.setImageResource(R.drawable.svg_checkbox_checked_disabled_16dp)
                    }
                } else {
                    mBinding!!.run {
                        tvTitle.setTextColor(ResourceUtils.getColor(id = R.color.main_text_color))
                        // Bold is used only when the row is checked and enabled; each call
                        // replaces the title typeface, so every branch sets it.
                        tvTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                        ivCheck.setImageResource(R.drawable.svg_checkbox_checked_16dp)
                    }
                }
            }
            PrinterParamsItemStatusEnum.UNCHECK -> {
                if (disabled) {
                    mBinding!!.run {
                        tvTitle.setTextColor(ResourceUtils.getColor(id = R.color.forbidden_text_color))
                        tvTitle.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                        ivCheck.setImageResource(R.drawable.svg_check_forbidden)
                    }
                } else {
                    mBinding!!.run {
                        tvTitle.setTextColor(ResourceUtils.getColor(id = R.color.main_text_color))
                        tvTitle.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                        ivCheck.setImageResource(R.drawable.svg_checkbox_normal_16dp)
                    }
                }
            }
        }
    }

}
