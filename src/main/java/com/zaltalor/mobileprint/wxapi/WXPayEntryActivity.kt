/*
 * Activity that receives WeChat SDK callbacks: each launch or new intent goes to the shared API's
 * handleIntent with this activity as handler, and a payment response is forwarded to WXPay before
 * the activity closes itself.
 */
package com.zaltalor.mobileprint.wxapi

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zaltalor.mobileprint.utils.WWXUtils
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

open class WXPayEntryActivity : AppCompatActivity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleWeiXinIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleWeiXinIntent(intent)
    }

    open fun handleWeiXinIntent(intent: Intent?) {
        try {
            WWXUtils.get().api.handleIntent(intent, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onReq(baseReq: BaseReq?) {
    }

    override fun onResp(baseResp: BaseResp?) {
        if (baseResp == null) return
        WXPay.handleWeChatPayOnResp(baseResp)
        // Runs only for a non-null response; a null one leaves the activity open.
        finish()
    }
}
