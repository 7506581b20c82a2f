/*
 * Shows a paged full-screen preview of image paths passed in the intent. forward stores the list
 * under the "beans" key and starts the activity with a fade animation. initView reads the list
 * back, adds one SimpleImageBean per path to mBeanList, then sets up the pager and indicator.
 */
package com.zaltalor.mobileprint.ai.mistakesCollection

import android.app.Activity
import android.os.Bundle

import androidx.recyclerview.widget.RecyclerView

import com.zaltalor.baselib.adapter.PtBaseAdapterItemClick
import com.zaltalor.lib_video_player.imageviewer.AbstractImageDetailActivity
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.ai.mistakesCollection.adapter.MistakesPreviewDetailAdapter
import com.zaltalor.mobileprint.modules.myHome.history.activity.historyDetail.adapter.SimpleImageBean

import utils.IntentUtils

class MistakesPreviewDetailActivity : AbstractImageDetailActivity<SimpleImageBean>() {
    private var mImageList = arrayListOf<String>()
    private var mAdapter: MistakesPreviewDetailAdapter? = null

    override fun initView() {
        super.initView()
        // A null intent or a missing extra gives an empty list, so no beans are added.
        mImageList = (intent?.getStringArrayListExtra("beans") as? ArrayList<String>) ?: arrayListOf()
        mImageList.forEach {
            mBeanList.add(SimpleImageBean(it, 0))
        }
        // These calls run after mBeanList is filled, so the pager and indicator work on the full
        // set of images.
        initRvPaper()
        indicatorListener()
        updateIndicator()
    }

    override fun getRvAdapter(): RecyclerView.Adapter<*> {
        // The adapter is created on the first call and the same instance is returned afterwards.
        if (mAdapter == null) {
            mAdapter = MistakesPreviewDetailAdapter(this, mImageList, this)
        }
        return mAdapter!!
    }

    companion object {

        /**
         * 跳转到错题图片预览详情页
         */
        fun forward(ctx: Activity, beans: ArrayList<String>) {
            val bundle = Bundle()
            bundle.putStringArrayList("beans", beans)
            IntentUtils.launchTargetActivityWithBundle(ctx, MistakesPreviewDetailActivity::class.java, bundle)
            // Called right after the launch, so the new screen fades in.
            ctx.overridePendingTransition(R.anim.anim_alpha_in, R.anim.anim_alpha_silent)
        }
    }
}
