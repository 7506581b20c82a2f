/*
 * Starts Alipay payments and reports how each one ends to a caller-supplied PayResultCallBack. It
 * also checks whether an app can open the Alipay scheme. Either pay overload stores the callback
 * in shared state, then runs the blocking PayTask.payV2 on a new thread. The result map travels as
 * a Message to a handler on the main looper, which sorts the status and invokes one callback
 * method. The second overload first builds the order string from individual fields.
 */
package com.zaltalor.lib_alipay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import com.alipay.sdk.app.PayTask
import com.zaltalor.api.inter.PayResultCallBack
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.lib_alipay.entity.AuthResult
import com.zaltalor.lib_alipay.entity.PayResult
import com.zaltalor.lib_alipay.util.OrderInfoUtil

object ALiPay {
    private const val SDK_PAY_FLAG = 1
    private const val SDK_AUTH_FLAG = 2
    /**
     * Shared by both pay overloads and read by the handler. Each pay call replaces it, so a result
     * still pending from an earlier call is reported to the latest caller's callback. It is null
     * until pay is first called, and the safe calls in the handler then do nothing.
     */
    private var callBack: PayResultCallBack? = null
    fun pay(
        context: Activity,
        orderInfo: String,
        callBack: PayResultCallBack
    ) {
        // Set before the thread starts so the handler finds it when the result message arrives.
        ALiPay.callBack = callBack
        val payRunnable = Runnable {
            // 构造PayTask 对象
            val alipay = PayTask(context)
            // 调用支付接口，获取支付结果
            val result = alipay.payV2(orderInfo, true)
            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            // The map returned by payV2 travels as msg.obj; the worker thread never touches
            // callBack itself.
            aLiPayHandler.sendMessage(msg)
        }
        // 必须异步调用
        val payThread = Thread(payRunnable)
        payThread.start()
    }

    /**
     * @param appId 支付宝分配给开发者的应用ID
     * @param signType 签名类型
     * @param sign 对订单信息进行签名的结果
     * @param subject 商品的标题/交易标题/订单标题/订单关键字等。
     * @param outTradeNumber 商户网站唯一订单号
     * @param timeoutExpress 该笔订单允许的最晚付款时间，默认"90m"
     * @param totalAmount 订单总金额
     * @param timestamp 商户请求参数的发送时间
     */
    fun pay(
        context: Activity,
        appId: String,
        signType: String,
        sign: String,
        body: String,
        subject: String,
        outTradeNumber: String,
        timeoutExpress: String = "90m",
        totalAmount: String,
        timestamp: String ,
        callBack: PayResultCallBack
    ) {
        // Builds a map from the given fields, then flattens it into a parameter string; sign is
        // not part of that map.
        val buildOrderParamMap = OrderInfoUtil.buildOrderParamMap(
            appId, signType, body, subject, outTradeNumber, timeoutExpress, totalAmount, timestamp
        )
        val buildOrderParam = OrderInfoUtil.buildOrderParam(buildOrderParamMap)
        // The sign value is appended verbatim after an ampersand, with no encoding done here.
        val orderInfo = "$buildOrderParam&$sign"
        ALiPay.callBack = callBack
        val payRunnable = Runnable {
            // 构造PayTask 对象
            val alipay = PayTask(context)
            // 调用支付接口，获取支付结果
            val result = alipay.payV2(orderInfo, true)
            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            aLiPayHandler.sendMessage(msg)
        }
        // 必须异步调用
        val payThread = Thread(payRunnable)
        payThread.start()
    }



    /**
     * Bound to the main looper, so every callback runs on the UI thread, whichever worker thread
     * posted the result.
     */
    private val aLiPayHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    // If obj is not a Map, no callback method is invoked at all.
                    if (msg.obj is Map<*, *>) {
                        @Suppress("UNCHECKED_CAST")
                        val payResult = PayResult(msg.obj as Map<String?, String?>)
                        val resultInfo: String = payResult.result
                        val resultStatus: String = payResult.resultStatus
                        PtLogUtils.i(ALiPay::class.simpleName, "ALiPay $resultInfo $payResult")
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            callBack?.paymentSuccess()
                        } else if(TextUtils.equals(resultStatus, "6001")){
                            callBack?.paymentCancel()
                        }
                        else{
                            callBack?.paymentFail()
                        }
                    }
                }

                SDK_AUTH_FLAG -> {
                    @Suppress("UNCHECKED_CAST")
                    val authResult = AuthResult(msg.obj as Map<String?, String?>, true)
                    val resultStatus: String = authResult.resultStatus

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (resultStatus == "9000" && authResult.resultCode == "200") {
                        PtLogUtils.i(ALiPay::class.simpleName, "ALiPay 授权成功")
                    }
                }
            }
        }
    }

    /**
     * 检查手机上是否安装了支付宝
     */
    fun checkAliPayInstalled(context: Context): Boolean {
        val uri = Uri.parse("alipays://platformapi/startApp")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // resolveActivity returns null when no installed activity handles the alipays URI, which
        // makes this method return false.
        val componentName = intent.resolveActivity(context.packageManager)
        return componentName != null
    }
}
