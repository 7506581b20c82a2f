/*
 * Shows a swipeable full-screen preview of image paths, where PDF pages are rendered to JPEG files
 * on demand. forward packs the paths, the start index and the PDF flag into a bundle, and initView
 * reads them back into mBeanList. The adapter receives this activity as its IPdfRender, so it can
 * call needRender. needRender renders one page off the main thread, stores the new image path in
 * that page's bean and refreshes only that item.
 */
package com.zaltalor.mobileprint.modules.myHome.history.activity.historyDetail

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.zaltalor.lib_video_player.imageviewer.AbstractImageDetailActivity
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse.PrintPreviewFilePath
import com.zaltalor.mobileprint.modules.myHome.history.activity.historyDetail.adapter.IPdfRender
import com.zaltalor.mobileprint.modules.myHome.history.activity.historyDetail.adapter.ImagePreviewDetailAdapter
import com.zaltalor.mobileprint.modules.myHome.history.activity.historyDetail.adapter.SimpleImageBean
import com.qualcomm.directoffice.render.FileRender
import com.qualcomm.directoffice.render.parser.PDFParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import utils.IntentUtils

/**
 * 类名：HistoryDetailImageActivity
 * 功能：图片预览
 */
class HistoryDetailImageActivity : AbstractImageDetailActivity<SimpleImageBean>(), IPdfRender {

    companion object {

        /**
         * JvmStatic lets Java callers invoke this statically; the given Activity both starts the
         * screen and receives the fade transition.
         */
        @JvmStatic
        fun forward(
            ctx: Activity,
            beans: java.util.ArrayList<String>,
            currentIndex: Int,
            isPdfFile: Boolean = false
        ) {
            val bundle = Bundle()
            bundle.putStringArrayList("beans", beans)
            bundle.putInt("index", currentIndex)
            bundle.putBoolean("is_pdf", isPdfFile)
            IntentUtils.launchTargetActivityWithBundle(
                ctx,
                HistoryDetailImageActivity::class.java,
                bundle
            )
            // This runs right after the launch, so the fade animations replace the default
            // transition.
            ctx.overridePendingTransition(R.anim.anim_alpha_in, R.anim.anim_alpha_silent)
        }

    }

    private var mImageList: java.util.ArrayList<String>? = null

    private var mIsPdfFile = false

    /**
     * PDFParser
     */
    @JvmField
    var mPDFParser: PDFParser? = null

    /**
     * 历史图片适配器
     */
    @JvmField
    var mAdapter: ImagePreviewDetailAdapter? = null

    override fun initView() {
        super.initView()
        mImageList = intent?.getStringArrayListExtra("beans")
        mCurrentIndex = intent.getIntExtra("index", 0)
        mIsPdfFile = intent?.getBooleanExtra("is_pdf", false)?:false
        mImageList?.let {
            for (path in it) {
                // The branch depends on whether the shared FileRender singleton holds a PDF
                // parser, not on the is_pdf extra. Without a parser, empty paths are skipped; with
                // one, every path is kept, because needRender uses the list position as the page
                // number.
                if (FileRender.getInstance().pdfParser == null) {
                    if (path.isNotEmpty()) {
                        mBeanList.add(SimpleImageBean(path))
                    }
                } else { //处理PDF文件
                    mPDFParser = FileRender.getInstance().pdfParser
                    mBeanList.add(SimpleImageBean(path))
                }
            }
        }
        // mBeanList is already filled when these base-class setup calls run.
        initRvPaper()
        indicatorListener()
        updateIndicator()
    }

    /**
     * 初始化适配器
     */
    override fun getRvAdapter(): RecyclerView.Adapter<*> {
        // The adapter is created once and reused, so every later call returns the same instance.
        if (mAdapter == null) {
            mAdapter = ImagePreviewDetailAdapter(this, mBeanList, this)
        }
        return mAdapter!!
    }

    /**
     * 需要渲染pdf
     * @param position Int
     */
    override fun needRender(position: Int) {
        // The flow emits nothing. flowOn moves its body to the IO dispatcher, the empty collect
        // starts it, and lifecycleScope cancels it along with the activity.
        lifecycleScope.launch {
            flow<Int> {
                // For position 3 the temp path is built from the name "3", so each page gets its
                // own JPEG.
                val printPreviewPdfImage: String =
                    PrintPreviewFilePath.createPreviewTempImagePathJPEG("$position")
                // Cancellation is checked before and after the render, so a closed screen neither
                // renders nor updates the adapter.
                ensureActive()
                mPDFParser?.renderToImageWithSize(position, false, printPreviewPdfImage, false)
                ensureActive()
                // Adapter data and notifyItemChanged must be used on the main thread, and only
                // this position is rebound to show the new file.
                withContext(Dispatchers.Main) {
                    mAdapter?.data?.get(position)?.let { bean ->
                        bean.imagePath = printPreviewPdfImage
                    }
                    mAdapter?.let {
                        it.notifyItemChanged(position)
                    }
                }
            }.flowOn(Dispatchers.IO)
                .catch {
                }
                .collect()
        }
    }

}
