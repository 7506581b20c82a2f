/*
 * A settings row that shows one or two icons with optional captions, a main and a sub text, and a
 * check mark. The binding is inflated in the constructor and attached to this view.
 * setDoubleIconData fills the row from a DuplexItemBean and setSingleIconData fills it from an
 * OrientationItemBean. Both then call updateStatus, which sets text colours, weight and the check
 * icon from the item's status and disabled flag.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.params

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.example.model_common.ext.dp2Px
import com.zaltalor.baselib.gone
import com.zaltalor.baselib.visible
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.databinding.ViewPrinterParamsItemTwoIconBinding
import utils.ResourceUtils
import utils.SysLocaleUtils

class PrinterParamsTwoIconView : ConstraintLayout, IParamsItemView {

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        // Inflating with attachToRoot true adds the layout as a child of this ConstraintLayout, so
        // the setters below can reach the views through mBinding.
        mBinding = ViewPrinterParamsItemTwoIconBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    /**
     * Every method here reads the binding through ?.also, so any of them does nothing while it is
     * null.
     */
    private var mBinding: ViewPrinterParamsItemTwoIconBinding? = null

    fun setDoubleIconData(bean: DuplexItemBean) {
        mBinding?.also {
            // The icon area is set to 98 dp, converted to pixels, so two icons fit.
            // setSingleIconData sets it to 48 dp, so whichever setter runs last decides the width.
            it.clIcon.layoutParams.width = 98.dp2Px()
            it.iv1.setImageResource(bean.firstIcon)
            // A caption is shown only when its text is non-empty and the locale is simplified
            // Chinese. In any other case it is hidden, so an empty string and a foreign locale
            // give the same result.
            if (bean.firstText.isNotEmpty() && SysLocaleUtils.isLocaleCNSimplifiedChinese(context)) {
                it.tv1.text = bean.firstText
                it.tv1.visible()
            } else {
                it.tv1.gone()
            }
            // A secondIcon of 0 counts as no second icon, and iv2 is hidden rather than given
            // resource 0.
            if (bean.secondIcon != 0) {
                it.iv2.setImageResource(bean.secondIcon)
                it.iv2.visible()
            } else {
                it.iv2.gone()
            }
            if (bean.secondText.isNotEmpty() && SysLocaleUtils.isLocaleCNSimplifiedChinese(context)) {
                it.tv2.text = bean.secondText
                it.tv2.visible()
            } else {
                it.tv2.gone()
            }
            it.tvMainText.text = bean.mainText
            it.tvSubText.text = bean.subText
        }
        // This call is outside the binding block, but updateStatus checks mBinding itself.
        updateStatus(bean.status, bean.disabled)
    }

    fun setSingleIconData(bean: OrientationItemBean) {
        mBinding?.also {
            it.clIcon.layoutParams.width = 48.dp2Px()
            // The second icon and caption are hidden here because a view that showed double-icon
            // data earlier would otherwise keep showing them.
            it.tv2.gone()
            it.iv2.gone()
            it.iv1.setImageResource(bean.firstIcon)
            if (bean.firstText.isNotEmpty() && SysLocaleUtils.isLocaleCNSimplifiedChinese(context)) {
                it.tv1.text = bean.firstText
                it.tv1.visible()
            } else {
                it.tv1.gone()
            }
            it.tvMainText.text = bean.mainText
            it.tvSubText.text = bean.subText
            updateStatus(bean.status, bean.disabled)
        }
    }

    /**
     * The status and the disabled flag give four styles. When disabled, both texts use the
     * forbidden colour at normal weight. When enabled, the main text is bold only if checked. The
     * check drawable differs in each of the four cases.
     */
    override fun updateStatus(status: PrinterParamsItemStatusEnum, disabled: Boolean) {
        mBinding?.also {
            when (status) {
                PrinterParamsItemStatusEnum.CHECK -> {
                    if (disabled) {
                        it.tvMainText.setTextColor(ResourceUtils.getColor(id = R.color.forbidden_text_color))
                        it.tvSubText.setTextColor(ResourceUtils.getColor(id = R.color.forbidden_text_color))
                        it.tvMainText.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                        it.ivCheck.setImageResource(R.drawable.svg_checkbox_checked_disabled_16dp)
                    } else {
                        it.tvMainText.setTextColor(ResourceUtils.getColor(id = R.color.main_text_color))
                        it.tvSubText.setTextColor(ResourceUtils.getColor(id = R.color.general_text_color))
                        it.tvMainText.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                        it.ivCheck.setImageResource(R.drawable.svg_checkbox_checked_16dp)
                    }
                }
                PrinterParamsItemStatusEnum.UNCHECK -> {
                    if (disabled) {
                        it.tvMainText.setTextColor(ResourceUtils.getColor(id = R.color.forbidden_text_color))
                        it.tvSubText.setTextColor(ResourceUtils.getColor(id = R.color.forbidden_text_color))
                        it.tvMainText.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                        it.ivCheck.setImageResource(R.drawable.svg_check_forbidden)
                    } else {
                        it.tvMainText.setTextColor(ResourceUtils.getColor(id = R.color.main_text_color))
                        it.tvSubText.setTextColor(ResourceUtils.getColor(id = R.color.general_text_color))
                        it.tvMainText.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                        it.ivCheck.setImageResource(R.drawable.svg_checkbox_normal_16dp)
                    }
                }
            }
        }
    }
}
