/*
 * Maps a WeChat payment response's errCode to success, cancel (-2) or failure on the registered
 * PayResultCallBack; with none registered, nothing is reported.
 */
package com.zaltalor.mobileprint.wxapi

import com.zaltalor.api.inter.PayResultCallBack
import com.tencent.mm.opensdk.modelbase.BaseResp

object WXPay {

    var payResultCallBack: PayResultCallBack? = null
    fun handleWeChatPayOnResp(resp: BaseResp) {
        when (resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                payResultCallBack?.paymentSuccess()
            }
            -2 -> {
                payResultCallBack?.paymentCancel()
            }
            else -> {
                payResultCallBack?.paymentFail()
            }
        }
    }
}
