/*
 * Sends the user from a found printer to a WeChat mini program, optionally binding the printer to
 * the cloud account first. The entry method marks the printer's cloud switch and binds only when
 * the user is logged in under a Simplified Chinese locale. Every path then reaches
 * prepareJumpToWechatMiniProgram. That method shows a confirm dialog when the stored flag is true
 * and otherwise jumps at once. jumpToZaltaLorMiniProgram clears the flag, checks for WeChat,
 * validates the printer fields and sends the launch request on the main thread.
 */
package com.zaltalor.mobileprint.modules.homePage.wifiSearch

import bean.PrintBonjour

import evsazo.BuryingPointBusiness

import com.blankj.utilcode.util.StringUtils
import com.example.model_common.GlobalSource
import com.google.gson.JsonObject
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.persistent.ZaltalorCloudSPUtils
import com.zaltalor.mobileprint.R
import com.zaltalor.weixin.api.WxApiManager

import dialog.CommonDialogs
import dialog.CustomDialog
import dialog.DialogType
import dialog.OnDialogClickListener

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.net.URLEncoder

import lanviRex.TAG

import model.PrinterBindManager

import mvp.CommonAppBaseActivity

import ixteMex.subscriber.SimpleSubscriber

import utils.HttpApiUtils
import utils.SysLocaleUtils

object ToMiniProgramManager {

    /**
     *  bindResultCall: bind 的接口回调,  dismissCall: 弹出跳转小程序框dimiss 回调
     */
    fun toMiniProgramAndBindCloudDevice(
        printBonjour: PrintBonjour,
        ctx: CommonAppBaseActivity<*, *, *>,
        bindResultCall: ((Boolean) -> Unit)? = null,
        dismissCall: (() -> Unit)? = null
    ) {
        // This runs before the login and locale check, so it happens even when no bind follows.
        PrinterBindManager.setDeviceCloudSwitchProperties(
            printBonjour.printIpForIpV4,
            true,
            "绑定跳转小程序"
        )

        // Both conditions must hold; otherwise the bind is skipped and bindResultCall is never
        // invoked.
        if (GlobalSource.isLogin() && SysLocaleUtils.isLocaleCNSimplifiedChinese(ctx)) {
            PrinterBindManager.bindCloudDevice(printBonjour,
                printBonjour.printerSN,
                printBonjour.pidptValue,
                {
                    // 不管结果怎么样，都需要弹出小程序跳转页面
                    bindResultCall?.invoke(true)
                    // Success reports true and failure reports false, but either way the jump flow
                    // continues.
                    prepareJumpToWechatMiniProgram(printBonjour,ctx, dismissCall)
                },
                {
                    // 不管结果怎么样，都需要弹出小程序跳转页面
                    bindResultCall?.invoke(false)
                    prepareJumpToWechatMiniProgram(printBonjour,ctx, dismissCall)
                }
            )
        } else {
            prepareJumpToWechatMiniProgram(printBonjour,ctx, dismissCall)
        }
    }

    /**
     * 如果本地持久化"微信不再提示"为true，跳转微信前展示一个dialog弹窗
     */
    private fun  prepareJumpToWechatMiniProgram(
        printBonjour: PrintBonjour,
        ctx: CommonAppBaseActivity<*, *, *>,
        dismissCall: (() -> Unit)? = null
    ) {
        if (ZaltalorCloudSPUtils.isNoJumpToWechatMiniProgram()) {
            showJumpingToWechatDialog(printBonjour,ctx, dismissCall)
        } else {
            jumpToZaltaLorMiniProgram(printBonjour, ctx, dismissCall)
        }
    }

    /**
     * The dialog cannot be cancelled. Only the positive button goes on to the jump, so any other
     * click closes the dialog without invoking dismissCall.
     */
    private fun showJumpingToWechatDialog(
        printBonjour: PrintBonjour,
        ctx: CommonAppBaseActivity<*, *, *>,
        dismissCall: (() -> Unit)? = null
    ) {
        PtLogUtils.i(TAG, "showJumpingToWechatDialog")
        CustomDialog.Builder(
            ctx,
            DialogType.JUMPING_TO_WECHAT_STYLE,
            R.style.custom_dialog_style
        ).setCancelable(false).setOnClickListener(object : OnDialogClickListener {
            override fun onClick(builder: CustomDialog.Builder, o: Any) {
                builder.dismiss()
                // Only an Int payload that equals the positive button id continues.
                if (o is Int) {
                    when(o) {
                        R.id.atv_dj_wcp_dialog_positive_button -> {
                            jumpToZaltaLorMiniProgram(printBonjour, ctx, dismissCall)
                        }
                    }
                }
            }
        }).show()
    }

    /*** 跳转微信小程序 */
    fun jumpToZaltaLorMiniProgram(
        printBonjour: PrintBonjour,
        ctx: CommonAppBaseActivity<*, *, *>,
        dismissCall: (() -> Unit)? = null
    ) {
        // dismissCall fires before the WeChat and field checks, so it runs even if the jump stops
        // afterwards.
        dismissCall?.invoke()
        // With the flag cleared, later calls to prepareJumpToWechatMiniProgram skip the dialog
        // until the flag is set true again.
        ZaltalorCloudSPUtils.setNoJumpToWechatMiniProgram(false)
        ctx.apply {
            if (WxApiManager.get(ctx).isWXAppInstalled) {
                HttpApiUtils.netWorkIsReallyWorkBeforeGoToWechat(ctx) {
                    val sn = printBonjour.printerSN
                    val pidpt = printBonjour.pidpt
                    val usbMdl = printBonjour.printName
                    // This check comes before the loading dialog appears, so an early return
                    // leaves nothing to hide; the return exits only this callback.
                    if (StringUtils.isEmpty(sn) || StringUtils.isEmpty(pidpt) || StringUtils.isEmpty(usbMdl)) {
                        PtLogUtils.w(this@ToMiniProgramManager.TAG, "打印机部分参数为空, 不能跳转小程序")
                        return@netWorkIsReallyWorkBeforeGoToWechat
                    }

                    showLoadingDialog(getString(R.string.loading))
                    val jsonObject = JsonObject().apply {
                        addProperty("sn", sn)
                        addProperty("pidpt", pidpt)
                        addProperty("usb_MDL", usbMdl)
                    }
                    // Emits a single value on a new thread and delivers it on the main thread, so
                    // the request is sent after the current main-thread work has finished.
                    Flowable.create<Int>({
                        it.onNext(1)
                        it.onComplete()
                    }, BackpressureStrategy.ERROR).subscribeOn(Schedulers.newThread())
                        .observeOn(
                            AndroidSchedulers.mainThread()
                        ).subscribe(object : SimpleSubscriber<Int>() {
                            override fun onNext(integer: Int) {
                                hideLoadingDialog(true)
                                val userName = printBonjour.wxID
                                val env = printBonjour.wxVersion
                                // URLEncoder turns spaces into "+" and a literal "+" into "%2B",
                                // so swapping "+" for a space restores only the spaces. For
                                // example, "X 1" encodes to "X+1" and ends as "X 1".
                                val ext =
                                    "pages/main/index/index?deviceInfo=" + URLEncoder.encode(jsonObject.toString())
                                        .replace("\\+".toRegex(), " ")
                                WxApiManager.get(ctx).sendReqReleaseByPrinterEnv(userName, env, ext)
                            }

                            override fun onError(e: Throwable) {
                                super.onError(e)
                                // An error only hides the loading dialog, and no request is sent.
                                hideLoadingDialog(true)
                            }
                        })
                    /** 埋点: 跳转小程序 */
                    BuryingPointBusiness.equipmentManagementBp(
                        "PRINTER_DETAILS", "JUMP_TO_WX_PROGRAM"
                    )
                }
            } else {
                // When WeChat is not installed, this shows the download-application dialog and
                // logs a warning.
                CommonDialogs.showDownloadApplicationDialog(ctx)
                PtLogUtils.w(this@ToMiniProgramManager.TAG, "未安装微信, 不能跳转到小程序")
            }
        }
    }
}
