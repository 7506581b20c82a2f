/*
 * Shows a horizontal row of text tabs and keeps the selected tab centred by shifting the whole tab
 * container. setTabs inflates one TextView per title into the binding's tabContainer, spaces them
 * with an end margin, and selects the remembered index without animation after the next layout
 * pass. selectTab adds up child widths and margins to find the selected tab's centre, moves the
 * container so that centre lands on this layout's midpoint, notifies the listener, then recolours
 * every tab. The colour, gap and duration setters only store values for later selectTab or setTabs
 * calls.
 */
package widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.example.model_common.R
import com.example.model_common.databinding.ViewCenterFixedIndicatorTabLayoutBinding
import com.example.model_common.ext.dp2Px
import ixteMex.common.CommonUtil

/**
 *  描  述  居中锚点的tabLayout
 */
class CenterFixedIndicatorTabLayout : RelativeLayout {

    private var mTabList: ArrayList<String> = ArrayList()

    private var mAnimateDuration: Long = 200

    /**
     * Gap between tabs in dp. setTabs converts it to pixels when it applies it as marginEnd.
     */
    private var mHorizontalGap = 12

    private var mBinding: ViewCenterFixedIndicatorTabLayoutBinding? = null

    /**
     * Holds a colour resource id, not a colour value. It is resolved in setSelectedTabColor.
     */
    private var mSelectedTabTextColor: Int = R.color.color_white

    private var mUnSelectedTabTextColor: Int = R.color.color_80FFFFFF

    /**
     * 选中的Tab位置
     */
    private var mSelectedTabIndex: Int = 0

    /**
     * tab的选中回调
     */
    private var mTabSelectedListener: ((selectedTabIndex: Int) -> Unit)? = null


    private val TAG = "CenterFixedIndicatorTabLayout"

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        mBinding = ViewCenterFixedIndicatorTabLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * 设置高度
     */
    fun setTabLayoutHeight(height: Int) {
        val tabContainer = mBinding?.tabContainer
        val layoutParams = if (mBinding != null && tabContainer != null) {
            tabContainer.layoutParams
        } else {
            null
        }

        // The height argument is in dp. Without a binding or container, layoutParams is null and
        // nothing changes.
        layoutParams?.height = CommonUtil.dip2px(context, height.toFloat())
        mBinding?.tabContainer?.layoutParams = layoutParams
    }

    /**
     * 设置tab列表
     */
    fun setTabs(titles: List<String>) {

        // Old tab views are removed first, so each call replaces the row instead of appending to
        // it.
        mBinding?.tabContainer?.removeAllViews()

        mTabList.clear()
        mTabList.addAll(titles)

        mTabList.forEachIndexed { index, title ->

            val tabView = (LayoutInflater.from(context).inflate(
                R.layout.view_center_fixed_indicator_tab_item,
                mBinding?.tabContainer,
                false
            ) as TextView).apply {
                text = title
                setOnClickListener {
                    selectTab(index)
                }
            }

            mBinding!!.tabContainer.addView(tabView)

            // Every tab except the last gets the gap as marginEnd, so there is no trailing space.
            // The cast requires tabContainer to use LinearLayout params.
            if (mTabList.size > 1 && index < mTabList.size - 1) {
                val layoutParams =
                    tabView.layoutParams as LinearLayout.LayoutParams
                layoutParams.marginEnd = mHorizontalGap.dp2Px()
                tabView.layoutParams = layoutParams
            }
        }

        // Posted so tab widths are measured before the centre is computed. mSelectedTabIndex is
        // kept from earlier calls, so a new list opens at the previous position and the listener
        // fires for it.
        post {
            selectTab(
               mSelectedTabIndex,
                false
            )
        }
    }

    /**
     * 选中tab
     */
    fun selectTab(selectedTabIndex: Int, animate: Boolean = true) {

        mSelectedTabIndex = selectedTabIndex

        val targetCenterX = calculateTargetTabCenterX(selectedTabIndex)

        // Moving by width / 2 minus the tab's centre puts that centre at this layout's midpoint.
        // With width 1080 and centre 308, the offset is 232.
        if (animate) {
            mBinding?.tabContainer?.animate()?.translationX((width/2 - targetCenterX).toFloat())
                ?.setDuration(mAnimateDuration)?.start()
        } else {
            mBinding?.tabContainer?.x = (width/2 - targetCenterX).toFloat()
        }

        // The listener runs on every selection before recolouring, including repeated clicks on
        // the same tab and the initial post from setTabs.
        mTabSelectedListener?.invoke(selectedTabIndex)
        setSelectedTabColor(selectedTabIndex)
    }

    /**
     * 设置选中的Tab的颜色颜色
     */
    private fun setSelectedTabColor(selectedTabIndex: Int) {
        val selectedColor = ContextCompat.getColor(context, mSelectedTabTextColor)

        val unselectedColor = ContextCompat.getColor(context, mUnSelectedTabTextColor)

        val childCount = mBinding?.tabContainer?.childCount ?: 0

        // An index outside 0 until childCount leaves every tab in the unselected colour.
        for (i in 0 until childCount) {
            if (i == selectedTabIndex) {
                (mBinding?.tabContainer?.getChildAt(i) as TextView).setTextColor(selectedColor)
            } else {
                (mBinding?.tabContainer?.getChildAt(i) as TextView).setTextColor(unselectedColor)
            }
        }
    }

    /**
     * 设置动画时长
     */
    fun setAnimateDuration(duration: Long) {
        // Duration in milliseconds for the animated translation. The immediate path ignores it.
        mAnimateDuration = duration
    }

    /**
     * 设置选中监听
     */
    fun setOnTabSelectedListener(listener: (Int) -> Unit) {
        mTabSelectedListener = listener
    }

    /**
     * 设置选中Tab的字体颜色
     */
    fun setSelectedTabTextColor(selectedTabTextColor: Int) {
        mSelectedTabTextColor = selectedTabTextColor
    }

    /**
     * 设置未选中Tab的字体颜色
     */
    fun setUnSelectedTabTextColor(unSelectedTabTextColor: Int) {
        mUnSelectedTabTextColor = unSelectedTabTextColor
    }

    /**
     * Returns the selected tab's centre measured from the container's start: the full widths plus
     * margins of earlier tabs, then half of the selected tab's. With widths 100, 120 and 80 px and
     * a 24 px gap, index 2 gives 124 + 144 + 40 = 308.
     */
    private fun calculateTargetTabCenterX(selectedTabIndex: Int): Int {

        var centerX = 0

        val childCount = mBinding?.tabContainer?.childCount ?: 0

        Log.d(TAG, "calculateTargetTabCenterX: childCount = $childCount")
        for (i in 0 until childCount) {

            // For an index past the last tab only this branch runs, so the result is the width of
            // the whole row.
            if (i < selectedTabIndex) {
                val tabView = mBinding?.tabContainer?.getChildAt(i)!!

                val layoutParams = tabView.layoutParams

                val marginStart =
                    if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams.marginStart else 0

                val marginEnd =
                    if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams.marginEnd else 0

                centerX += (tabView.width + marginStart + marginEnd)
            }

            if (i == selectedTabIndex) {
                val tabView = mBinding?.tabContainer?.getChildAt(i)!!
                val layoutParams = tabView.layoutParams
                val marginStart =
                    if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams.marginStart else 0

                val marginEnd =
                    if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams.marginEnd else 0
                // Integer division drops half a pixel when the width plus margins is odd.
                centerX += ((tabView.width + marginStart + marginEnd) / 2)
            }
        }

        return centerX
    }

    /**
     * 设置水平间距
     */
    fun setHorizontalGap(hGap: Int) {
        // Takes effect only for tabs built by a later setTabs call.
        mHorizontalGap = hGap
    }
}
