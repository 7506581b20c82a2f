/*
 * Sends the user from an Activity to a WeChat mini program page, first showing a confirmation
 * dialog when a stored preference flag is set. prepareJumpToWechatMiniProgram checks that flag.
 * Both the direct path and the dialog's positive button end in jumpToZaltaLorMiniProgram, which
 * clears the flag, builds a JSON deviceInfo query value and sends the request. The object keeps at
 * most one dialog builder, shared by the click callback and dismissDialog.
 */
package com.zaltalor.mobileprint.wxapi.model

import android.app.Activity
import com.google.gson.JsonObject
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.persistent.ZaltalorCloudSPUtils
import com.zaltalor.mobileprint.R
import com.zaltalor.weixin.api.WxApiManager
import dialog.CommonDialogs
import dialog.CustomDialog
import dialog.DialogType
import dialog.OnDialogClickListener
import java.net.URLEncoder
import lld.BonjourUtils

object JumpWechatManager {

    private val TAG = JumpWechatManager::class.simpleName

    /**
     * Dialog currently on screen, kept so dismissDialog can close it from outside; null when none
     * is shown.
     */
    private var mWeChatAuthorizationDialogBuilder: CustomDialog.Builder? = null

    /**
     * 准备跳转到微信小程序
     *
     * @param reduxPath 跳转类型
     */

    fun prepareJumpToWechatMiniProgram(
        activity: Activity, miniProgramMaxPickCount: Int,
        reduxPath: Int
    ) {
        if (ZaltalorCloudSPUtils.isNoJumpToWechatMiniProgram()) {
            showJumpingToWechatDialog(activity, miniProgramMaxPickCount, reduxPath)
        } else {
            jumpToZaltaLorMiniProgram(activity, miniProgramMaxPickCount, reduxPath)
        }
    }

    /**
     * 显示正在跳转到微信小程序的弹窗
     */
    private fun showJumpingToWechatDialog(
        activity: Activity,
        miniProgramMaxPickCount: Int,
        reduxPath: Int
    ) {
        PtLogUtils.i(TAG, "showJumpingToWechatDialog")
        mWeChatAuthorizationDialogBuilder = CustomDialog.Builder(
            activity,
            DialogType.JUMPING_TO_WECHAT_STYLE,
            R.style.custom_dialog_style
        ).setCancelable(false).setOnClickListener(object : OnDialogClickListener {
            override fun onClick(dialog: CustomDialog.Builder, id: Any) {
                dialog.dismiss()
                // Identity check so a click on an older dialog does not clear a newer builder
                // stored after it.
                if (mWeChatAuthorizationDialogBuilder === dialog) {
                    mWeChatAuthorizationDialogBuilder = null
                }
                // Any other id just closes the dialog without jumping.
                if (id is Int && id == R.id.atv_dj_wcp_dialog_positive_button) {
                    jumpToZaltaLorMiniProgram(activity, miniProgramMaxPickCount, reduxPath)
                }
            }
        })
        mWeChatAuthorizationDialogBuilder?.show()
    }

    /**
     * 跳转到微信小程序
     */
    internal fun jumpToZaltaLorMiniProgram(
        activity: Activity,
        miniProgramMaxPickCount: Int,
        reduxPath: Int
    ) {
        // The flag is reset before the install check, so it is cleared even when WeChat is
        // missing.
        ZaltalorCloudSPUtils.setNoJumpToWechatMiniProgram(false)
        val installed = WxApiManager.get(activity).isWXAppInstalled
        if (installed) {
            val jsonObject = JsonObject()
            val printBonjour = BonjourUtils.getInstance().onLineDevice
            // With no online device only count and path are sent, e.g. {"count":9,"path":1}.
            printBonjour?.let {
                jsonObject.addProperty("sn", it.printerSN)
                jsonObject.addProperty("pidpt", it.pidpt)
                jsonObject.addProperty("usb_MDL", it.printName)
            }
            jsonObject.addProperty("count", miniProgramMaxPickCount)
            jsonObject.addProperty("path", reduxPath)
            val api = WxApiManager.get(activity)
            // URLEncoder turns spaces into '+', and a literal '+' becomes %2B, so replacing '+'
            // turns "a b" → "a+b" back into "a b".
            api.sendReqRelease(
                "pagesDocPrint/pages/appImgPages/index?deviceInfo=${
                    URLEncoder.encode(
                        jsonObject.toString(), "UTF-8"
                    ).replace("\\+".toRegex(), " ")
                }", null, reduxPath
            )
        } else {
            CommonDialogs.showDownloadApplicationDialog(activity)
        }
    }

    /**
     * 关闭对话框
     */
    fun dismissDialog() {
        // Safe to call when no dialog exists.
        mWeChatAuthorizationDialogBuilder?.let { builder ->
            builder.dismiss()
        }
        mWeChatAuthorizationDialogBuilder = null
    }

}
