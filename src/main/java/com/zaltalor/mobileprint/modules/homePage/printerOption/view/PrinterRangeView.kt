/*
 * Shows a print-range row whose title, range text and arrow switch between a disabled and an
 * active color set, and whose click goes through a throttled gate. updateRangeByCheck turns the
 * page list's selection flags into a compact label such as 1-3,5 and reports whether any page is
 * unselected.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.zaltalor.baselib.clickThrottleFirst
import com.zaltalor.baselib.gone
import com.zaltalor.baselib.visible
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.databinding.ViewPrintRangeBinding
import com.zaltalor.mobileprint.modules.homePage.printerOption.adapter.PrintImageBean
import utils.ResString
import utils.ResourceUtils

class PrinterRangeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Set true only by activeStatus; while it is false, a click reaches action only if errorCheck
     * returns true.
     */
    private var mIsActive = false
    var mBinding: ViewPrintRangeBinding? = null

    init {
        mBinding = ViewPrintRangeBinding.inflate(LayoutInflater.from(context), this, true)
        // The row starts in the disabled colors until activeStatus is called.
        forbiddenStatus()
    }

    fun forbiddenStatus() {
        mBinding?.tvTitle?.setTextColor(ResourceUtils.getColor(id = R.color.forbidden_text_color))
        mBinding?.tvRange?.setTextColor(ResourceUtils.getColor(id = R.color.forbidden_text_color))
        mBinding?.ivArrow?.imageTintList = ResourceUtils.getColorStateList(id = R.color.forbidden_text_color)
    }

    fun activeStatus() {
        mIsActive = true
        mBinding?.tvTitle?.setTextColor(ResourceUtils.getColor(id = R.color.main_text_color))
        mBinding?.tvRange?.setTextColor(ResourceUtils.getColor(id = R.color.general_text_color))
        mBinding?.ivArrow?.imageTintList = ResourceUtils.getColorStateList(id = R.color.secondary_text_color)
    }

    /**
     * A preInvoke that returns true swallows the click; otherwise action runs when the row is
     * active or when errorCheck returns true.
     */
    fun setOnClickWithStatus(preInvoke:(()->Boolean)? = null,errorCheck:() -> Boolean,action:() -> Unit) {
        clickThrottleFirst {
            if (preInvoke?.invoke() == true) return@clickThrottleFirst
            if (!mIsActive && !errorCheck()) return@clickThrottleFirst
            action()
        }
    }

    /**
     * 根据页数隐藏或显示page右侧箭头
     */
    fun setRightArrowVisible(totalCount: Int) {
        // Exactly one page hides the arrow; zero or more than one shows it.
        if (totalCount == 0 || totalCount > 1) {
            mBinding?.ivArrow?.visible()
        } else {
            mBinding?.ivArrow?.gone()
        }
    }

    /**
     * unselected receives true when at least one page is not selected, and false when all are
     * selected or the list is null or empty.
     */
    fun updateRangeByCheck(beanList: List<PrintImageBean>?, unselected: ((Boolean) -> Unit)? = null) {
        if (beanList.isNullOrEmpty()) {
            mBinding?.tvRange?.text = ResString.getString(R.string.pt_range_all_page)
            unselected?.invoke(false)
            return
        }
        var isUnAllSelect = false
        // 1.获取选中项，并且找到连续段
        val selectList = ArrayList<Int>()
        for (i in beanList.indices) {
            if (beanList[i].isSelected) {
                selectList.add(i + 1)
            } else {
                // 得到一个未选中项，说明未全选
                isUnAllSelect = true
            }
        }

        // 2.根据选中项生成的连续段
        var strResult = ""
        if (selectList.isNotEmpty()) {
            strResult += "," + selectList[0]
            for (j in selectList.indices) {
                if (j == 0) continue
                // 出现断开，结束上一个连续区间
                if (selectList[j] - selectList[j - 1] > 1) {
                    // On a gap, close the previous run and open a new one, so for selected pages
                    // 1,2,3,5 the text ,1 becomes ,1-3,5.
                    strResult += "-" + selectList[j - 1] + "," + selectList[j]

                    // 去除-x,y,只保留x,y
                    if (strResult.contains("," + selectList[j - 1] + "-" + selectList[j - 1] + ",")) {
                        // A one-page run leaves a pattern like ,2-2, which is rewritten to ,2, so
                        // pages 2 and 4 show 2,4.
                        strResult =
                            strResult.replace("," + selectList[j - 1] + "-", ",")
                    }
                }
            }

            // 拼接最后的连续区间
            if (!strResult.contains("," + selectList[selectList.size - 1])) {
                strResult += "-" + selectList[selectList.size - 1]
            }

            strResult = strResult.substring(1, strResult.length)
        }

        // 3.根据是否全选，显示不同文字
        if (strResult.isEmpty()) {
            // Reached only when no page is selected; isUnAllSelect is then true, so this text is
            // what gets shown.
            strResult = ResString.getString(R.string.PT_PrinterOption_Scope_None)
        }

        if (isUnAllSelect) {
            mBinding?.tvRange?.text = strResult
        } else {
            mBinding?.tvRange?.text = ResString.getString(R.string.pt_range_all_page)
        }

        unselected?.invoke(isUnAllSelect)
    }
}
