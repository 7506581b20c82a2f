/*
 * Shows four lettered color entries (C, Y, M, K) in a two-column grid inside a FrameLayout. Setup
 * inflates the layout, attaches ColorCompactAdapter and a GridLayoutManager to its RecyclerView,
 * then reads the spacing and width attributes and adds a spacing decoration. setProgress rebuilds
 * the list of ColorCompactBean items, passes the width to the adapter and queues a main-thread
 * refresh.
 */
package widget

import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bean.ColorCompactBean
import com.example.model_common.R

class ColorCompactView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /***********************************************some attrs.****************************************************/
    private var mVerticalSpacing = 0 // 垂直方向的间距
    private var mHorizontalSpacing = 0 // 水平方向的间距
    /**
     * Read from the compactWidth attribute and handed to the adapter on every setProgress call; it
     * is 0 when the attribute is absent.
     */
    private var mCompactWidth = 0 //进度条的宽度
    /***********************************************some attrs.****************************************************/

    private lateinit var mRvColorCompact: RecyclerView
    /**
     * setProgress clears and refills this same list object, which the adapter received when it was
     * created.
     */
    private val mColorCompactAttr = ArrayList<ColorCompactBean>()
    private lateinit var mColorCompactAdapter: ColorCompactAdapter

    /**************************************two types of progress drawables.*************************************/
    private val cLetterColor = ContextCompat.getDrawable(context, R.drawable.svg_c_letter) // C 字符串图标
    private val yLetterColor = ContextCompat.getDrawable(context, R.drawable.svg_y_letter) // Y 字符串图标
    private val mLetterColor = ContextCompat.getDrawable(context, R.drawable.svg_m_letter) // M 字符串图标
    private val kLetterColor = ContextCompat.getDrawable(context, R.drawable.svg_k_letter) // K 字符串图标

    /**
     * Each channel pairs one letter drawable with one color, and setProgress joins each pair with
     * its value into a ColorCompactBean.
     */
    private val cPbColor = ContextCompat.getColor(context, R.color.blue_46f2f2)  // 青色
    private val yPbColor = ContextCompat.getColor(context, R.color.yellow_ffe601) // 黄色
    private val mPbColor = ContextCompat.getColor(context, R.color.pink_ed35ec)  // 粉色（M色）
    private val kPbColor = ContextCompat.getColor(context, R.color.color_4d4d4d) // 黑色（K色）
    /**************************************two types of progress drawables.**************************************/

    companion object {
        val TAG: String? = ColorCompactView::class.simpleName
    }

    /**
     * This block runs after the property initialisers above, so the list, drawables and colors
     * already exist. init must run before resolveAttrs because the decoration is added to
     * mRvColorCompact.
     */
    init {
        init(context)
        resolveAttrs(context, attrs)
    }

    private fun init(context: Context) {
        mRvColorCompact = inflate(
            context,
            R.layout.layout_color_compact_view,
            this
        ).findViewById(R.id.rv_color_compact)
        mColorCompactAdapter =
            ColorCompactAdapter(R.layout.item_color_compact_view, mColorCompactAttr)
        // Two columns, matching the span count of 2 given to the spacing decoration in
        // resolveAttrs.
        val gridLayoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
        // 定制好后，setLayoutManager即可生效
        mRvColorCompact.layoutManager = gridLayoutManager
        mColorCompactAdapter.bindToRecyclerView(mRvColorCompact)
    }

    private fun resolveAttrs(context: Context, attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ColorCompactView)
        mHorizontalSpacing =
            array.getDimensionPixelSize(R.styleable.ColorCompactView_horizontalSpacing, 0)
        mVerticalSpacing =
            array.getDimensionPixelSize(R.styleable.ColorCompactView_verticalSpacing, 0)
        // All three dimensions default to 0 pixels. A horizontal spacing of 0 makes the decoration
        // place items from their measured width instead.
        mCompactWidth = array.getDimensionPixelSize(R.styleable.ColorCompactView_compactWidth, 0)
        // 加入Item的间距
        mRvColorCompact.addItemDecoration(ColorCompactSpacesItemDecoration(2, mHorizontalSpacing, mVerticalSpacing))
        array.recycle()
    }

    /**
     * Entries are stored as C, Y, M, K whatever the parameter order, so in two columns C and Y
     * form the first row and M and K the second.
     */
    fun setProgress(cPb: Int, mPb: Int, yPb: Int, kPb: Int) {
        mColorCompactAttr.clear()
        val cColorCompactBean = ColorCompactBean(cLetterColor, cPbColor, cPb)
        val yColorCompactBean = ColorCompactBean(yLetterColor, yPbColor, yPb)
        val mColorCompactBean = ColorCompactBean(mLetterColor, mPbColor, mPb)
        val kColorCompactBean = ColorCompactBean(kLetterColor, kPbColor, kPb)
        mColorCompactAttr.add(cColorCompactBean)
        mColorCompactAttr.add(yColorCompactBean)
        mColorCompactAttr.add(mColorCompactBean)
        mColorCompactAttr.add(kColorCompactBean)
        // 设置进度条的控件的宽度
        mColorCompactAdapter.setCompactWidth(mCompactWidth)
        // 刷新数据源。
        Handler(Looper.getMainLooper()).post {
            // The refresh is queued on the main looper, so it runs in a later message even when
            // setProgress is called on the main thread.
            mColorCompactAdapter.notifyDataSetChanged()
        }
    }

    inner class ColorCompactSpacesItemDecoration : RecyclerView.ItemDecoration {

        /**
         * Column count used to derive each item's column from its adapter position, treating every
         * item as one span wide.
         */
        private var mSpanCount = 0
        private var mHorizontalSpacing = 0
        private var mVerticalSpacing = 0

        constructor()

        constructor(spanCount: Int, horizontalSpacing: Int, verticalSpacing: Int) : this() {
            mSpanCount = spanCount
            mHorizontalSpacing = horizontalSpacing
            mVerticalSpacing = verticalSpacing
        }

        /**
         * 设置item的decoration属性来填充间距
         */
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // 获取Item position
            val itemPosition = parent.getChildAdapterPosition(view)
            // 获取当前position对于的 span index
            val spanIndex = itemPosition % mSpanCount
            // Splits the gap between columns: with 2 spans and 20 px, column 0 gets left 0 and
            // right 10, and column 1 gets left 10 and right 0, so the outer edges stay flush.
            if (mHorizontalSpacing > 0) {
                // 平均分配水平间距
                outRect.left = mHorizontalSpacing * spanIndex / mSpanCount
                outRect.right =
                    mHorizontalSpacing - (spanIndex + 1) * mHorizontalSpacing / mSpanCount
            } else {
                // Without fixed spacing, the width left after two items is halved between them. A
                // 300 px parent with 100 px items gives each inner side 50 px and each outer side
                // 0.
                val itemWidth = view.width  // 获取item的宽度
                val totalWidth = parent.width - itemWidth * 2  // 一行除去两个item之后剩余的宽度
                if (spanIndex == 1) {
                    outRect.left = totalWidth / 2
                    outRect.right = 0
                } else {
                    outRect.right = totalWidth / 2
                    outRect.left = 0
                }
            }

            // Only items from the second row on get top spacing, so the first row touches the top
            // edge.
            if (itemPosition >= mSpanCount) {
                // 加上垂直间距
                outRect.top = mVerticalSpacing
            }
        }
    }
}
