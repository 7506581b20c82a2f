/*
 * Hosts the storage test screen. It inflates its binding and sets the title, and it creates the
 * presenter with itself as both lifecycle owner and activity. Clicks and picker results are passed
 * on to the presenter.
 */
package test.targetVersion

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.databinding.ActivityTestTargetVersion31Binding
import com.zaltalor.mvp.viewinterface.EmptyInterface

/**
 * targetSDK 31验证
 */
class TargetVersion31TestActivity : AppBaseActivity<EmptyInterface, TargetVersion31Presenter, ActivityTestTargetVersion31Binding>(),
    EmptyInterface {

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityTestTargetVersion31Binding {
        return ActivityTestTargetVersion31Binding.inflate(layoutInflater)
    }

    override fun getIntentExtras(intent: Intent?) {

    }

    override fun initTitleBarLayout() {
        // The base setup runs first; the new padding then sets only the top and zeroes the left,
        // right and bottom.
        super.initTitleBarLayout()
        // 给 导航条 增加 padding-top
        binding.includeTitle.titleLayout.setPadding(
            0, getTitleBarLayoutPaddingTop(), 0, 0
        )
    }

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitle("targetVersion31-测试")
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The presenter starts its pickers through this activity, so their results reach it only
        // through this call.
        mPresenter.onActivityResult(requestCode, resultCode, data)
    }

    override fun createPresenter(): TargetVersion31Presenter {
        return TargetVersion31Presenter(this, this)
    }

    fun testClick(view: View) {
        mPresenter.test(view.id)
    }

}
