/*
 * forward() packs the page images and the cached PDF path into a bundle, and getIntentExtras reads
 * them back, falling back to an empty list or null. initView shows the pages in a vertical list
 * and keeps an "n/total" counter matched to the first visible page. The print button passes the
 * cached PDF path to the print screen and does nothing when there is no path.
 */
package com.zaltalor.link_print

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaltalor.baselib.clickThrottleFirst
import com.zaltalor.link_print.adapter.LinkPrintPdfAdapter
import com.zaltalor.link_print.bean.RenderPdfBean
import com.zaltalor.link_print.databinding.ActivityLinkPrintPreviewBinding
import com.zaltalor.mvp.presenter.EmptyPresenter
import com.zaltalor.mvp.viewinterface.EmptyInterface
import mvp.CommonAppBaseActivity
import utils.IntentUtils

/**
 * Shows the pages of a web page link rendered to a PDF, and prints that PDF.
 */
class LinkPrintPreviewActivity : CommonAppBaseActivity<EmptyInterface, EmptyPresenter, ActivityLinkPrintPreviewBinding>(), EmptyInterface {

    companion object {
        private const val PDF_IMAGES = "pdfImages"
        private const val PDF_CACHE = "pdfCache"

        fun forward(ctx: Context, pdfImages: ArrayList<RenderPdfBean>, pdfCache: String) {
            val bundle = Bundle()
            // Puts a new ArrayList copy of the caller's list into the bundle.
            bundle.putSerializable(PDF_IMAGES, ArrayList(pdfImages))
            bundle.putString(PDF_CACHE, pdfCache)
            IntentUtils.launchTargetActivityWithBundle(ctx, LinkPrintPreviewActivity::class.java, bundle)
        }
    }

    private var mPdfImages = ArrayList<RenderPdfBean>()
    private var mPdfCache: String? = null

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter(this)
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityLinkPrintPreviewBinding {
        return ActivityLinkPrintPreviewBinding.inflate(layoutInflater)
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun getIntentExtras(intent: android.content.Intent?) {
        // The safe cast turns a missing or wrongly typed extra into an empty list, so the adapter
        // and the counter still work.
        mPdfImages = intent?.getSerializableExtra(PDF_IMAGES) as? ArrayList<RenderPdfBean> ?: arrayListOf()
        mPdfCache = intent?.getStringExtra(PDF_CACHE)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.includeTitle.titleName.setText(R.string.link_print_web_print)
        binding.includeTitle.back.setOnClickListener { finish() }
        val layoutManager = LinearLayoutManager(this)
        binding.rvLinkPrintPreviewContent.layoutManager = layoutManager
        binding.rvLinkPrintPreviewContent.adapter = LinkPrintPdfAdapter(this, mPdfImages)
        // Position 0 shows "1/size" before any scroll; with no pages this reads "1/0".
        showProgress(0)
        binding.rvLinkPrintPreviewContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Fires on every scroll step and uses the first visible row, so a page counts as
                // current as soon as its top has scrolled past.
                showProgress(layoutManager.findFirstVisibleItemPosition())
            }
        })
    }

    override fun initViewClickListener() {
        binding.btnToPrint.clickThrottleFirst {
            // With no cached PDF path the click is ignored.
            val pdfCache = mPdfCache ?: return@clickThrottleFirst
            IntentUtils.printActivityForward(this, arrayListOf(pdfCache))
        }
    }

    private fun showProgress(position: Int) {
        // findFirstVisibleItemPosition gives -1 when no row is visible, and coerceAtLeast turns
        // that into 0. Position 2 of 5 pages shows "3/5".
        binding.tvProgress.text = "${position.coerceAtLeast(0) + 1}/${mPdfImages.size}"
    }
}
