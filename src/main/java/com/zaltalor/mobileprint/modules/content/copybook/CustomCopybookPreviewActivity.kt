/*
 * Full-screen preview with a single page. The launching intent supplies one int under "draw",
 * which is wrapped in a one-item list for CustomBookPreviewAdapter and shown in the view pager.
 * The close button finishes the activity. The status and navigation bars are black.
 */
package com.zaltalor.mobileprint.modules.content.copybook

import android.os.Bundle
import android.view.LayoutInflater

import com.zaltalor.baselib.clickThrottleFirst
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.databinding.ActivityCustomCopybookPreviewBinding
import com.zaltalor.mobileprint.modules.myHome.history.activity.historyDetail.adapter.CustomBookPreviewAdapter
import com.zaltalor.mvp.presenter.EmptyPresenter
import com.zaltalor.mvp.viewinterface.EmptyInterface

@Deprecated("未发现使用之处，后续删除")
class CustomCopybookPreviewActivity :
    AppBaseActivity<EmptyInterface, EmptyPresenter, ActivityCustomCopybookPreviewBinding>() {
    /**
     * Only set in initView, so reading it before initView runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: CustomBookPreviewAdapter

    override fun initData() {
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityCustomCopybookPreviewBinding {
        return ActivityCustomCopybookPreviewBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter(this)
    }

    override fun initTitleBarLayout() {
        // The base title bar setup runs first, then the close wrapper gets the title bar's top
        // padding so it sits at the same offset.
        super.initTitleBarLayout()
        binding.llCloseWrapper.setPadding(
            0,
            getTitleBarLayoutPaddingTop(),
            0,
            0
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        val close = binding.close
        close.clickThrottleFirst { finish() }
        // If the extra is missing this is 0, and 0 is still sent to the adapter as the page value.
        val intExtra = intent.getIntExtra("draw", 0)

        // The list always has one element, so the pager shows one page.
        mAdapter = CustomBookPreviewAdapter(this, arrayListOf<Int>(intExtra))
        binding.viewPager.setAdapter(mAdapter)
    }

    override fun getStatusBarColorRes(): Int {
        return R.color.black
    }

    /**
     * False keeps the status bar icons light against the black bar set above.
     */
    override fun isStatusBarDarkText(): Boolean {
        return false
    }

    override fun getNavigationBarColorRes(): Int {
        return R.color.black
    }
}
