/*
 * A LinearLayout that shows a scanner table panel, with an icon and tip text, then a progress bar,
 * then a ViewPager2 of scanned images with a page-number indicator. Callers drive it through
 * setPrinterScanTableType, setPrinterScanStatus, setScanProgress and showScannedFile, each of
 * which switches which child groups are visible. mPictureList is handed to the adapter once in
 * initVp and later only refilled in place. mCurrentIndex is shared state, written by the pager's
 * page-change callback, the indicator's arrow buttons and showScannedFile.
 */
package com.zaltalor.mobileprint.modules.homePage.printerScan.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.content.res.AppCompatResources
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.StringUtils
import com.zaltalor.baselib.widget.PageNumberIndicatorView
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.databinding.ViewPrinterScanTableAreaBinding
import com.zaltalor.mobileprint.modules.homePage.printerScan.adapter.PrinterScanTableAreaFileListAdapter
import com.zaltalor.mobileprint.modules.homePage.printerScan.bean.PrinterScanStatus
import com.zaltalor.mobileprint.modules.homePage.printerScan.bean.PrinterScanTableType
import com.zaltalor.mobileprint.widget.ViewPagerDecoration

import utils.ResourceUtils
import utils.SysLocaleUtils

class PrinterScanTableArea(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    /**
     * Declared first because property initializers run in order, and the init block below needs
     * the inflated, attached children.
     */
    private val mBinding: ViewPrinterScanTableAreaBinding = ViewPrinterScanTableAreaBinding.inflate(LayoutInflater.from(context), this, true)
    private var mAdapter: PrinterScanTableAreaFileListAdapter? = null
    /**
     * Becomes -1 when showScannedFile receives an empty list after a non-empty one.
     */
    private var mCurrentIndex = 0 // 当前选中的item index
    private var mPrinterScanTableType: PrinterScanTableType = PrinterScanTableType.TYPE_FB
    /**
     * Passed to the adapter in initVp and afterward only cleared and refilled, never reassigned.
     */
    private var mPictureList: ArrayList<String> = ArrayList()

    /**
     * These strings must be declared before mAdfTipUnbroken and mTip, which are built from them
     * during construction.
     */
    private val mFbTip: String = ResourceUtils.getString(R.string.PT_FB_Scanner_Tips)
    private val mAdfTipBroken1: String = ResourceUtils.getString(R.string.printer_scan_tab_adf_tip1)
    private val mAdfTipBroken2: String = ResourceUtils.getString(R.string.printer_scan_tab_adf_tip2)
    private val mAdfTipBroken3: String = ResourceUtils.getString(R.string.printer_scan_tab_adf_tip3)
    private val mAdfTipBroken4: String = ResourceUtils.getString(R.string.printer_scan_tab_adf_tip4)
    private val mAdfTipBroken5: String = ResourceUtils.getString(R.string.printer_scan_tab_adf_tip5)

    /**
     * Joins pieces 3, 1, 4, 2 and 5 in that order; generateAdfTipText later finds pieces 1 and 2
     * inside it to place the coloured spans.
     */
    private val mAdfTipUnbroken = "$mAdfTipBroken3$mAdfTipBroken1$mAdfTipBroken4$mAdfTipBroken2$mAdfTipBroken5"
    private var mTip: SpannableString = SpannableString(mFbTip) // ADF模式下，如果是中文os，则需要加触发事件
    private var mPrinterScanTableIcon: Int = R.mipmap.icon_printer_scan_table_fb
    private var mPrinterScanStatus = PrinterScanStatus.PRINTER_SCAN_NOT_YET_STARTED

    /**
     * Placed after every property initializer, so the strings, binding and list are ready when it
     * renders the default TYPE_FB look and builds the pager.
     */
    init {
        // 初始化的时候初始化icon和提示文字信息
        setPrinterScanTableType(mPrinterScanTableType)
        initVp()

        // set indicator listener
        mBinding.indicatorView.setPageClickListener(object : PageNumberIndicatorView.PageNumberIndicatorViewClickListener {
            override fun onPageNumberIndicatorButtonClickListener(v: View, leftOrRight: Boolean) {
                // True steps back and false steps forward, clamped to 0..lastIndex; with 3 items
                // at index 2, a forward press gives 3, which is clamped back to 2.
                if (leftOrRight) {
                    mCurrentIndex--
                    if (mCurrentIndex < 0) {
                        mCurrentIndex = 0
                    }
                } else {
                    mCurrentIndex++
                    if (mCurrentIndex > mPictureList.lastIndex) {
                        mCurrentIndex = mPictureList.lastIndex
                    }
                }
                // When the page actually changes, the callback registered in initVp also rewrites
                // the indicator text.
                mBinding.vpScanFile.setCurrentItem(mCurrentIndex)
            }

        })

        // Posted so it runs after layout, when the two corner images have real positions; a gap of
        // 400 px between them gives the tab icon a height of 220 px.
        mBinding.root.post {
            // 设置 fb和adf icon补足剩余的高度
            val ivPrinterScanTableLeftTopBottom = mBinding.ivPrinterScanTableLeftTop.bottom
            val ivPrinterScanTableLeftBottomTop = mBinding.ivPrinterScanTableLeftBottom.top
            val needHeight = (ivPrinterScanTableLeftBottomTop - ivPrinterScanTableLeftTopBottom) * 0.55
            val lp = mBinding.ivPrinterScanTab.layoutParams as LinearLayout.LayoutParams
            lp.height = needHeight.toInt()
            mBinding.ivPrinterScanTab.layoutParams = lp
        }
    }

    /**
     * The callback is registered before the adapter is attached; mCurrentIndex is still 0 here.
     */
    private fun initVp() {
        mAdapter = PrinterScanTableAreaFileListAdapter(mPictureList)
        mBinding.vpScanFile.apply {
            addItemDecoration(ViewPagerDecoration(ConvertUtils.dp2px(10f)))
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    mCurrentIndex = position
                    refreshIndicatorViewNumber(position, mPictureList.size)
                }
            })
            adapter = mAdapter
            setCurrentItem(mCurrentIndex)
        }
    }

    /**
     * Picks the icon and tip for the current type, then applies both to the views; only ADF under
     * a simplified Chinese locale gets the coloured spannable text.
     */
    private fun renderUIByTableType(context: Context) {
        when (mPrinterScanTableType) {
            PrinterScanTableType.TYPE_FB -> {
                mPrinterScanTableIcon = R.mipmap.icon_printer_scan_table_fb
                mTip = SpannableString(mFbTip)
            }

            PrinterScanTableType.TYPE_ADF -> {
                mPrinterScanTableIcon =
                    R.mipmap.icon_printer_scan_table_adf

                // 中文os 会有点击事件
                mTip = if (SysLocaleUtils.isLocaleCNSimplifiedChinese(context)) {
                    generateAdfTipText()
                } else {
                    SpannableString(ResourceUtils.getString(R.string.PT_ADF_Scanner_Tips))
                }
            }
        }
        mBinding.ivPrinterScanTab.setImageDrawable(
            AppCompatResources.getDrawable(
                context, mPrinterScanTableIcon
            )
        )
        mBinding.tvPrinterScanTab.text = mTip
    }

    /**
     * 生成带有点击事件的提示文字信息，仅用在中文os下的adf模式
     */
    private fun generateAdfTipText(): SpannableString {
        // indexOf returns the first match, so each span covers the first place its piece occurs in
        // the joined text.
        val spannableString = SpannableString(mAdfTipUnbroken)
        val ss1 = spannableString.indexOf(mAdfTipBroken1)
        val se1 = ss1 + mAdfTipBroken1.length + 0
        val ss2 = spannableString.indexOf(mAdfTipBroken2)
        val se2 = ss2 + mAdfTipBroken2.length + 0
        // Each range gets its own span object from generateSpan; EXCLUSIVE_EXCLUSIVE keeps text
        // inserted at either edge outside the span.
        spannableString.setSpan(generateSpan(), ss1, se1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(generateSpan(), ss2, se2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    private fun generateSpan(): ClickableSpan {
        return object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // The blue comes from the login module's resources, and the null theme argument
                // resolves it without a theme.
                ds.color = this@PrinterScanTableArea.resources.getColor(
                    com.zaltalor.login.R.color.app_main_color_blue, null
                )
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
            }
        }
    }

    /**
     * Stores the type and re-renders the icon and tip immediately.
     */
    fun setPrinterScanTableType(tableType: PrinterScanTableType) {
        mPrinterScanTableType = tableType
        renderUIByTableType(context)
    }

    /**
     * Not started shows the icon group and tip; scanning swaps the tip for the progress row;
     * finished hides both and shows only the pager.
     */
    fun setPrinterScanStatus(printerScanStatus: PrinterScanStatus) {
        mPrinterScanStatus = printerScanStatus
        when (printerScanStatus) {
            PrinterScanStatus.PRINTER_SCAN_NOT_YET_STARTED -> {
                mBinding.clsIvPrinterScanTableGroup.visibility = View.VISIBLE
                mBinding.llPrinterScanTab.visibility = View.VISIBLE
                mBinding.llPrinterScanTabProgress.visibility = View.GONE
                mBinding.vpScanFile.visibility = View.GONE
            }

            PrinterScanStatus.PRINTER_SCAN_SCANNING -> {
                mBinding.clsIvPrinterScanTableGroup.visibility = View.VISIBLE
                mBinding.llPrinterScanTab.visibility = View.GONE
                mBinding.llPrinterScanTabProgress.visibility = View.VISIBLE
                mBinding.vpScanFile.visibility = View.GONE
            }

            PrinterScanStatus.PRINTER_SCAN_FINISH -> {
                mBinding.clsIvPrinterScanTableGroup.visibility = View.GONE
                mBinding.llPrinterScanTab.visibility = View.GONE
                mBinding.llPrinterScanTabProgress.visibility = View.GONE
                mBinding.vpScanFile.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Clears indeterminate mode first; a negative or zero input shows 0 on both bar and text,
     * while values of 100 or more reach both unchanged.
     */
    fun setScanProgress(progress: Int) {
        mBinding.linearProgressBar.isIndeterminate = false
        var progressTemp = progress
        if (progress <= 0) {
            mBinding.linearProgressBar.progress = 0
            progressTemp = 0
        } else if (progress >= 100) {
            mBinding.linearProgressBar.progress = progress
        } else {
            mBinding.linearProgressBar.progress = progress
        }
        // The number is inserted into the percent_progress resource string.
        mBinding.tvCurrentProgress.text = com.blankj.utilcode.util.StringUtils.format(
            context.getString(R.string.percent_progress), progressTemp
        )
    }

    /**
     * 展示扫描的内容
     * [pictureList] 当前已扫描到的文件列表
     * [targetIndex] 需要展示的item index，为-1时优先展示最新扫描到的内容
     */
    fun showScannedFile(
        pictureList: ArrayList<String>, targetIndex: Int
    ) {
        // Forces the finished layout whatever status was last set.
        mBinding.clsIvPrinterScanTableGroup.visibility = View.GONE
        mBinding.llPrinterScanTab.visibility = View.GONE
        mBinding.llPrinterScanTabProgress.visibility = View.GONE
        mBinding.vpScanFile.visibility = View.VISIBLE

        // When the list grows it jumps to the newest page, unless targetIndex names an earlier
        // page: going from 2 to 4 items, -1 gives 3, 1 gives 1 and 5 gives 3.
        if (pictureList.size > mPictureList.size) { // 当前是扫描的状态(初始化的时候，size也为0)
            mCurrentIndex = pictureList.lastIndex
            if (targetIndex != -1 && targetIndex < mCurrentIndex) {
                mCurrentIndex = targetIndex
            }
        } else if (pictureList.size < mPictureList.size) { // vp可能正在展示比当前扫描更大序号的页面，这里需要改变当前序号防止越界
            if (mCurrentIndex > pictureList.lastIndex) {
                mCurrentIndex = pictureList.lastIndex
            }
        }
        // Refilled in place because the adapter was built with this same list object.
        mPictureList.clear()
        mPictureList.addAll(pictureList)
        mAdapter?.notifyDataSetChanged()
        // Jumps without animation.
        mBinding.vpScanFile.setCurrentItem(mCurrentIndex, false)

        // Called directly because setCurrentItem to the page already shown fires no
        // onPageSelected.
        refreshIndicatorViewNumber(mCurrentIndex, mPictureList.size)
    }

    private fun refreshIndicatorViewNumber(position: Int, totalItemSize: Int) {
        // Converts the 0-based position to a 1-based page number.
        mBinding.indicatorView.setPageText(position + 1, totalItemSize)
        if (totalItemSize > 0) {
            mBinding.indicatorView.visibility = VISIBLE
        } else {
            mBinding.indicatorView.visibility = GONE
        }

    }

    /**
     * A disabled indicator also disables both arrows and is dimmed to 40% opacity.
     */
    fun setIndicatorEnable(isEnable: Boolean) {
        mBinding.indicatorView.isEnabled = isEnable
        mBinding.indicatorView.setLeftOrRightButtonEnable(isEnable, isEnable)
        mBinding.indicatorView.alpha = if (isEnable) 1.0f else 0.4f
    }

    /**
     * Re-enables and hides the indicator but leaves mCurrentIndex and the list unchanged.
     */
    fun resetIndicator() {
        this.setIndicatorEnable(true)
        mBinding.indicatorView.setPageText(0, 0)
        // 设置不可见
        mBinding.indicatorView.visibility = GONE
    }

    fun getCurrentIndex(): Int {
        return mCurrentIndex
    }

}
