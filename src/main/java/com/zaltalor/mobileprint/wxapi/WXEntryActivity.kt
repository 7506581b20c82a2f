package com.zaltalor.mobileprint.wxapi

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.entity.eventbus.BusEvent
import com.zaltalor.mobileprint.utils.WWXUtils
import com.zaltalor.mobileprint.wxapi.presenter.WXEntryPresenter
import com.zaltalor.mobileprint.wxapi.view.IWXEntryView
import org.greenrobot.eventbus.EventBus

/**
 * WeChat hands its answers (login, share, mini program launch) to this screen; WXEntryPresenter
 * deals with each and closes it.
 */
open class WXEntryActivity : AppCompatActivity(), IWXAPIEventHandler, IWXEntryView {

    private val TAG = "WXEntryActivity"

    private lateinit var mPresenter: WXEntryPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPresenter = WXEntryPresenter(this, this)
        mPresenter.attachView(this)
        handleWeiXinIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleWeiXinIntent(intent)
    }

    private fun handleWeiXinIntent(intent: Intent?) {
        try {
            WWXUtils.get().api.handleIntent(intent, this)
        } catch (e: Exception) {
            e.printStackTrace()
            finish()
        }
    }

    override fun onReq(baseReq: BaseReq?) {
        finish()
    }

    override fun onResp(baseResp: BaseResp?) {
        if (baseResp == null) {
            finish()
            return
        }
        mPresenter.dealWeiXinResp(baseResp)
    }

    override fun loginFinish() {
        EventBus.getDefault().post(BusEvent("event_login_finish", ""))
        finish()
    }

    override fun onWeiXinLoginResult(result: String?) {
        PtLogUtils.i(TAG, "onWeiXinLoginResult: $result")
    }

    override fun onDestroy() {
        mPresenter.detachView()
        super.onDestroy()
    }
}
