/*
 * Binds ColorCompactBean items to rows that show a letter image, a percent label and a progress
 * bar. Each convert call wraps the row holder and its item in an InnerHolder and runs its four
 * setters. These apply the bar width, the label text and color, and a progress drawable. The bar
 * width is adapter-wide state, set through setCompactWidth and applied again on every bind.
 */
package widget

import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import bean.ColorCompactBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.model_common.R

class ColorCompactAdapter(resLayoutId: Int, colorCompactBeanList: List<ColorCompactBean>) :
    BaseQuickAdapter<ColorCompactBean, BaseViewHolder>(resLayoutId, colorCompactBeanList) {
    /**
     * Pixel width given to every row's progress bar when it is bound. It stays 0 until
     * setCompactWidth is called.
     */
    private var mCompactWidth = 0 //进度条的宽度
    override fun convert(helper: BaseViewHolder?, item: ColorCompactBean?) {
        // A null holder or item leaves the row unchanged.
        if (helper != null && item != null) {
            InnerHolder(helper, item).apply {
                setBgLetter()
                setPbWidth()
                setTvColorCompactNum()
                setPbColorCompactNum()
            }
        }
    }

    inner class InnerHolder(val helper: BaseViewHolder, val item: ColorCompactBean) {
        private val ivLetter: ImageView = helper.getView(R.id.iv_letter)
        private val tvColorCompactNum: TextView = helper.getView(R.id.tv_color_compact_num)
        private val pbColorCompactNum: ProgressBar = helper.getView(R.id.pb_color_compact_num)

        /**
         * 设置字母前的背景色
         */
        fun setBgLetter() {
            ivLetter.setImageDrawable(item.bgLetter)
        }

        /**
         * 设置进度条的宽度。
         */
        fun setPbWidth() {
            // Rows bound before setCompactWidth is called keep the earlier width until they are
            // bound again.
            pbColorCompactNum.layoutParams.width = mCompactWidth
        }

        /**
         * 设置进度百分比的值和颜色
         */
        fun setTvColorCompactNum() {
            val pbNum = item.pbNum
            tvColorCompactNum.text = "$pbNum%"
            // A value of zero percent is shown in red, and any other value in the general text
            // color.
            if (pbNum == 0) {
                tvColorCompactNum.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.red_fc3b3b
                    )
                )
            } else
                tvColorCompactNum.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.general_text_color
                    )
                )

        }

        /**
         * 设置进度条的值和相关的背景
         */
        fun setPbColorCompactNum() {
            val pbNum = item.pbNum
            pbColorCompactNum.progress = pbNum
            // An empty bar gets the empty drawable and returns early, skipping the position-based
            // choice below.
            if (pbNum == 0) {
                pbColorCompactNum.progressDrawable = ContextCompat.getDrawable(
                    mContext,
                    R.drawable.toner_empty_progress_bar
                )
                return
            }
            // The drawable depends on the row position, not on the item. Positions 0, 1, 2 and 3
            // get the c, y, m and toner_progress_bar2 drawables, and any other position keeps
            // whatever drawable the bar already has.
            when (helper.adapterPosition) {
                0 -> {
                    pbColorCompactNum.progressDrawable = ContextCompat.getDrawable(
                        mContext,
                        R.drawable.toner_c_progress_bar
                    )
                }
                1 -> {
                    pbColorCompactNum.progressDrawable = ContextCompat.getDrawable(
                        mContext,
                        R.drawable.toner_y_progress_bar
                    )
                }
                2 -> {
                    pbColorCompactNum.progressDrawable = ContextCompat.getDrawable(
                        mContext,
                        R.drawable.toner_m_progress_bar
                    )
                }
                3 -> {
                    pbColorCompactNum.progressDrawable = ContextCompat.getDrawable(
                        mContext,
                        R.drawable.toner_progress_bar2
                    )
                }
            }
        }
    }

    /**
     * 设置进度条的宽度。
     *
     * @param compactWidth 进度条的宽度。
     */
    fun setCompactWidth(compactWidth: Int) {
        mCompactWidth = compactWidth
    }
}
