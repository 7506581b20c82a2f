/*
 * Shows a help screen of paper-loading pictures laid out in a two-column grid. forward opens it
 * with a bottom-to-top open animation, and finish plays the matching close animation. The adapter
 * is created lazily the first time initView reads it, from a fixed list of six drawable ids. The
 * screen has no presenter logic beyond EmptyPresenter.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.params.paper

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.zaltalor.baselib.clickThrottleFirst
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.databinding.ActivityHowPutPaperBinding
import com.zaltalor.mvp.presenter.EmptyPresenter
import com.zaltalor.mvp.viewinterface.EmptyInterface

class HowPutPaperActivity : AppBaseActivity<EmptyInterface, EmptyPresenter, ActivityHowPutPaperBinding>() {


    companion object {
        fun forward(ctx: FragmentActivity) {
            ctx.startActivity(
                Intent(
                    ctx,
                    HowPutPaperActivity::class.java,
                ), ActivityOptions.makeCustomAnimation(ctx, R.anim.bottom_top_open_enter,R.anim.bottom_top_open_exit)
                    .toBundle()
            )
        }
    }

    /**
     * List order is grid order: with two columns, the six pictures fill three rows.
     */
    private val mAdapter by lazy {
        PutPaperAdapter(
            this, arrayListOf(
                R.drawable.svg_paper_put_1,
                R.drawable.svg_paper_put_2,
                R.drawable.svg_paper_put_3,
                R.drawable.svg_paper_put_4,
                R.drawable.svg_paper_put_5,
                R.drawable.svg_paper_put_6
            )
        )
    }

    override fun createPresenter(): EmptyPresenter =EmptyPresenter(this)

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityHowPutPaperBinding {
        return ActivityHowPutPaperBinding.inflate(layoutInflater)
    }

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        // The top padding comes from getTitleBarLayoutPaddingTop() and is applied after the base
        // setup, so it replaces any top padding set before.
        binding.toolbar.tittleLayout.setPadding(
            0, getTitleBarLayoutPaddingTop(), 0, 0
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The back icon is replaced by a close icon, and the tap is routed through
        // clickThrottleFirst to finish().
        binding.toolbar.ivBack.setImageResource(R.drawable.login_svg_ic_close)
        binding.toolbar.ivBack.clickThrottleFirst { finish() }
        binding.toolbar.tvTitle.setText(R.string.PT_Permission_Type_Instructions_For_Use_Tittle)
        binding.rvPaper.apply {
            this.adapter = this@HowPutPaperActivity.mAdapter
            this.layoutManager = GridLayoutManager(this@HowPutPaperActivity,2)
        }
    }

    override fun finish() {
        // overridePendingTransition is called right after finish so the bottom-to-top close
        // animation replaces the default exit transition.
        super.finish()
        overridePendingTransition(R.anim.bottom_top_close_enter,
            R.anim.bottom_top_close_exit)
    }
}
