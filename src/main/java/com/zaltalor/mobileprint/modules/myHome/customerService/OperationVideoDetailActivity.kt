/*
 * Shows the operation videos for one device. The device icon, sale name and series arrive as
 * intent extras and are drawn in the header, and the sale name is the query the presenter runs.
 * The presenter's LiveData delivers a success flag with a list, and the observer switches between
 * the recycler list and an error page; the retry button reruns the same query. Tapping a child row
 * builds a JSON description of the device and the chosen video, URL-encodes it into a page path
 * and hands it to WxApiManager.
 */
package com.zaltalor.mobileprint.modules.myHome.customerService

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.JsonObject
import com.zaltalor.cloud.api.bean.operationVideo.VideoDetailBeanItem
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.databinding.ActivityOperationVideoDetailBinding
import com.zaltalor.mobileprint.modules.myHome.customerService.adapter.OperationVideoDetailAdapter
import com.zaltalor.mobileprint.modules.myHome.customerService.presenter.OperationVideoDetailPresenter
import com.zaltalor.mobileprint.modules.myHome.customerService.view.OnChildClickListener
import com.zaltalor.mvp.viewinterface.EmptyInterface
import com.zaltalor.weixin.api.WxApiManager

import java.net.URLEncoder

import utils.GlideUtils
import utils.ResString

import widget.CustomErrorPageView

class OperationVideoDetailActivity : AppBaseActivity<EmptyInterface, OperationVideoDetailPresenter, ActivityOperationVideoDetailBinding>(),
    EmptyInterface {

    /**
     * These fields start as empty strings, so a missing extra shows as blank text and an empty
     * query rather than null.
     */
    private var mDetailIcon = ""
    private var mSaleName = ""
    private var mDetailSeries = ""
    private lateinit var mVideoDetailAdapter: OperationVideoDetailAdapter
    /**
     * The adapter is built over this same list instance, which is cleared and refilled on each
     * successful result.
     */
    private val mVideoDetailList = ArrayList<MultiItemEntity>()

    override fun createPresenter() = OperationVideoDetailPresenter(this)

    override fun onCreateViewBinding(layoutInflater: LayoutInflater) = ActivityOperationVideoDetailBinding.inflate(layoutInflater)

    override fun getStatusBarColorRes() = R.color.color_f5f5f5

    override fun initData() {
        queryData()
    }

    private fun queryData() {
        mPresenter.getVideoBySaleName(mSaleName)
    }

    /**
     * Each extra falls back to an empty string when either the intent or the key is absent.
     */
    override fun getIntentExtras(intent: Intent?) {
        mDetailIcon = intent?.getStringExtra("operationVideoDetailIcon") ?: ""
        mSaleName = intent?.getStringExtra("operationVideoDetailName") ?: ""
        mDetailSeries = intent?.getStringExtra("operationVideoDetailSeries") ?: ""
    }

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        binding.includeTitle.titleLayout.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.includeTitle.titleName.text = ResString.getString(R.string.customer_service_operation_video)
        binding.includeTitle.back.setOnClickListener { finish() }
        GlideUtils.loadImageView(this, mDetailIcon, binding.ivDeviceIcon)
        binding.tvDeviceName.text = mSaleName
        // The series suffix resource is always appended, so an empty series still shows the suffix
        // alone.
        binding.tvDeviceSeries.text = "$mDetailSeries${ResString.getString(R.string.series)}"
        initVideoDetail()
    }

    override fun initViewClickListener() {
        binding.errorPage.setOnRetryClickListener(object : CustomErrorPageView.OnRetryClickListener {
            override fun onRetryClick() {
                queryData()
            }
        })
    }

    override fun initViewModel() {
        // The pair's first value is the success flag and its second is the list. Success with a
        // null or empty list shows the no-data page, failure shows the query-failed page, and only
        // a non-empty success shows the list.
        mPresenter.mVideoDetailLiveData.observe(this) {
            hideLoadingDialog(false)
            val list = it.second
            if (it.first) {
                if (list.isNullOrEmpty()) {
                    binding.clErrorPage.visibility = View.VISIBLE
                    binding.errorPage.setErrorContent(getString(R.string.PT_NoData_Tips))
                    binding.errorPage.setErrorIcon(ContextCompat.getDrawable(this, R.drawable.svg_error_page_b))
                    binding.rvVideoDetail.visibility = View.GONE
                } else {
                    binding.rvVideoDetail.visibility = View.VISIBLE
                    binding.clErrorPage.visibility = View.GONE
                    // Clearing first keeps a retry or repeated emission from stacking duplicate
                    // rows.
                    mVideoDetailList.clear()
                    // Each kind gets at most one child row, the first of its client codes; a kind
                    // with three codes shows only the first.
                    list.forEach { item ->
                        // A kind with no client code yet opens to no video row.
                        item.subItems = item.clientCodes.take(1)
                        mVideoDetailList.add(item)
                    }
                    mVideoDetailAdapter.setNewData(mVideoDetailList)
                }
            } else {
                binding.clErrorPage.visibility = View.VISIBLE
                binding.errorPage.setErrorContent(ResString.getString(R.string.PT_Content_OralMath_QuesetFailed_Tips_Message), true)
                binding.errorPage.setErrorIcon(ContextCompat.getDrawable(this, R.drawable.svg_error_page_a))
                binding.rvVideoDetail.visibility = View.GONE
            }
        }
    }

    private fun initVideoDetail() {
        val layoutManager = LinearLayoutManager(this)
        val itemAnimator = binding.rvVideoDetail.itemAnimator
        // With change animations off, DefaultItemAnimator does not cross-fade rows when they are
        // updated in place.
        if (itemAnimator is DefaultItemAnimator) {
            itemAnimator.supportsChangeAnimations = false
        }
        mVideoDetailAdapter = OperationVideoDetailAdapter(this, mVideoDetailList)
        binding.rvVideoDetail.layoutManager = layoutManager
        binding.rvVideoDetail.adapter = mVideoDetailAdapter
        mVideoDetailAdapter.setOnChildClickListener(object : OnChildClickListener {
            override fun onJumpToVideoNumber(typeName: String, clientCode: String) {
                val deviceInfo = JsonObject().apply {
                    addProperty("imageUrl", mDetailIcon)
                    addProperty("saleSeries", mDetailSeries)
                    addProperty("saleName", mSaleName)
                    addProperty("typeName", typeName)
                    addProperty("clientCode", clientCode)
                    addProperty("from", "app")
                }
                // URLEncoder form-encodes the JSON, turning each space into "+". The replace turns
                // each "+" back into a space, so a name "A B" goes "A+B" and then "A B". A literal
                // "+" in the JSON is encoded as "%2B" and is left alone.
                val minAppId = "questionAndNotice/pages/videoDetail/index?deviceInfo=" + URLEncoder.encode(deviceInfo.toString(), "UTF-8").replace(
                    "\\+".toRegex(),
                    " ",
                )
                // The encoded path is passed as the first argument, with null and 0 as the other
                // two.
                WxApiManager.get(this@OperationVideoDetailActivity).sendReqRelease(minAppId, null, 0)
            }
        })
    }
}
