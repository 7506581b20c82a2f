/*
 * Screen that starts SDK initialisation through its presenter and closes itself when a
 * login-finish event arrives on the EventBus. The guideUserToLogin flag from the launching intent
 * is handed to the presenter, and the screen itself sets up no views.
 */
package com.zaltalor.login.ui.checkloginenv

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.zaltalor.entity.eventbus.BusEvent
import com.zaltalor.login.databinding.ActivityCheckLoginEnvBinding
import mvp.CommonAppBaseActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CheckLoginEnvActivity : CommonAppBaseActivity<ICheckLoginEnvView, CheckLoginEnvPresenter, ActivityCheckLoginEnvBinding>(),
        ICheckLoginEnvView {


    override fun createPresenter(): CheckLoginEnvPresenter {
        // The activity is passed twice, once as each of the presenter's two constructor arguments.
        return CheckLoginEnvPresenter(this,this)
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityCheckLoginEnvBinding =
            ActivityCheckLoginEnvBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {

    }


    override fun initData() {
        mPresenter.sdkInit()
    }

    override fun getIntentExtras(intent: Intent?) {
        // A missing intent and a missing extra both give false.
        val isGuideUserToLogin = intent?.getBooleanExtra("guideUserToLogin", false) ?: false
        mPresenter.setGuideUserToLogin(isGuideUserToLogin)
    }

    override fun loginFinish() {
        // Finishing goes through the bus, so onReceiveBusEvent closes this activity along with any
        // other subscriber that handles event_login_finish.
        EventBus.getDefault().post(BusEvent("event_login_finish", ""))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onReceiveBusEvent(event: BusEvent<Any>) {
        // Every other event type is ignored.
        when (event.eventType) {
            "event_login_finish" -> finish()
        }
    }
}
