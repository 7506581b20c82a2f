/*
 * Opens a JD shopping page after the user confirms a tip dialog. It launches either through a
 * WeChat mini program or through the Kepler SDK's openJDUrlPage. jumpToJDShop fetches the skip URL
 * and type through JdMallViewModel on first use, caches them in mJDSkipData and passes them to
 * jumpJDUrl; later calls reuse the cache. mOpenAppAction receives the SDK's status codes and posts
 * them to the main looper, where it shows or hides the shared LoadingProgressDialog, clears
 * mKeplerTask and logs or toasts per code.
 */
package com.zaltalor.mobileprint.modules.homePage.smartRecommendation.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.Utils
import com.kepler.jd.Listener.OpenAppAction
import com.kepler.jd.login.KeplerApiManager
import com.kepler.jd.sdk.bean.KelperTask
import com.kepler.jd.sdk.bean.KeplerAttachParameter
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.baselib.utils.PtToastUtils
import com.zaltalor.cloud.api.bean.JDSkipData
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.fragment.homePage.model.JdMallViewModel
import com.zaltalor.mobileprint.modules.homePage.certificate.widget.LoadingProgressDialog
import com.zaltalor.weixin.api.WxApiManager
import dialog.CustomDialog
import dialog.DialogType
import dialog.OnDialogClickListener
import lanviRex.getTAG
import sharepresenter.SharedPreferencesUtils
import utils.CommonApp
import utils.ResString

/**
 * <pre>
 *     desc   : 京东跳转封装工具类
 * </pre>
 */
class JDJumpUtils(val mContext: FragmentActivity) {
    /**
     * Filled only by a successful fetch while the activity is not finishing, so a failed fetch
     * leaves it null and the next jumpToJDShop call fetches again.
     */
    private var mJDSkipData: JDSkipData? = null
    /**
     * Main-looper handler, so the SDK callback's dialog and toast work runs on the UI thread
     * whatever thread the code arrives on.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Holds the task returned by openJDUrlPage. It is reset to null when any callback code other
     * than 1 arrives.
     */
    private var mKeplerTask: KelperTask? = null

    companion object {
        const val JD_PACKAGE_NAME = "com.jingdong.app.mall"
        const val APP_KEY = "YOUR_JD_APP_KEY"
        const val APP_SECRET = "YOUR_JD_APP_SECRET"
    }

    /**
     * 跳转京东商城网页
     */
    fun jumpToJDShop() {
        // The network fetch and loading dialog happen only while nothing is cached. Otherwise the
        // cached values are used directly.
        if (mJDSkipData == null) {
            LoadingProgressDialog.showDialog(
                mContext,
                false,
                JDJumpUtils::class.simpleName,
                mContext.resources.getString(R.string.PT_Loading_Tips)
            )
            JdMallViewModel().getJDMallSkipUrl({
                // The finishing check keeps a closing activity from caching the data, touching the
                // dialog or showing the jump dialog. A null skipUrl or skipType becomes an empty
                // string.
                if (!mContext.isFinishing) {
                    LoadingProgressDialog.hideDialog()
                    mJDSkipData = it
                    jumpJDUrl(mJDSkipData?.skipUrl ?: "", mJDSkipData?.skipType ?: "")
                }
            }, {
                // On failure the loading dialog is only hidden. No message is shown and the cache
                // stays null.
                if (!mContext.isFinishing) {
                    LoadingProgressDialog.hideDialog()
                }
            })
        } else {
            jumpJDUrl(mJDSkipData?.skipUrl ?: "", mJDSkipData?.skipType ?: "")
        }
    }

    /**
     * 使用京东sdk、微信、h5 三种方式进行跳转
     * @param url 京东商城地址
     * @param skipType 跳转类型型
     */
    fun jumpJDUrl(url: String, skipType: String) {
        // Both install checks run before the dialog is shown, so the click handler uses the state
        // from the moment jumpJDUrl was called.
        val hasJDApp: Boolean = isJdAppInstalled(mContext)
        val hasWXApp: Boolean = WxApiManager.get(mContext).isWXAppInstalled()
        // 未安装京东且已安装微信时，按开关跳转小程序，否则使用京东SDK打开
        CustomDialog.Builder(mContext, DialogType.COMMON_TIP_STYLE, R.style.custom_dialog_style)
            .setTitle(ResString.getString(R.string.PT_Main_AddDevice_Tips))
            .setMessage(ResString.getString(R.string.PT_Smart_Recommend_Open_JD))
            .setPositiveButtonText(ResString.getString(R.string.PT_Allow_Btn))
            .setCancelable(false)
            .setOnPositiveButtonListener(object : OnDialogClickListener {
                override fun onClick(dialog: CustomDialog.Builder, any: Any) {
                    // 处理通过微信 跳转小程序逻辑
                    var isWeixinLunched = false
                    // The WeChat route is tried only when JD is missing, WeChat is present and the
                    // stored flag is true. The flag defaults to false when it was never saved.
                    if (!hasJDApp && hasWXApp) {
                        val isOpen = SharedPreferencesUtils.getParam(
                            Utils.getApp().applicationContext,
                            "key_enable_jump_jd_mini_program", false
                        ) as Boolean
                        if (isOpen) {
                            // The returned Boolean decides the fallback: false here still sends
                            // the user through the Kepler SDK below.
                            isWeixinLunched =
                                WxApiManager.get(mContext).jumpToJDSmallProgram(skipType, url)
                        }
                    }
                    if (!isWeixinLunched) {
                        // Reached whenever WeChat was not used. Progress is reported to
                        // mOpenAppAction.
                        mKeplerTask = KeplerApiManager.getWebViewService().openJDUrlPage(
                            url, KeplerAttachParameter(), CommonApp.app, mOpenAppAction, 0
                        )
                    }
                    // Dismissed after either route has been started, whether the launch succeeds
                    // or not.
                    dialog.dismiss()
                }
            })
            .show()
    }

    /**
     * 检测是否安装京东
     *
     * @param context [Context]
     * @return true：存在；false：不存在
     */
    private fun isJdAppInstalled(context: Context): Boolean {
        // A non-null launch intent is taken to mean the JD package is installed and launchable.
        return context.packageManager.getLaunchIntentForPackage(JD_PACKAGE_NAME) != null
    }

    /**
     * Initialised during construction like other properties; it is first used only when the dialog
     * button is clicked.
     */
    private val mOpenAppAction = OpenAppAction { code ->
        mHandler.post {
            // Code 1 shows the loading dialog. Every other code hides it and drops the task, so a
            // 1 followed by any later code pairs show with hide.
            if (code == 1) {
                LoadingProgressDialog.showDialog(
                    mContext,
                    false,
                    JDJumpUtils::class.simpleName,
                    mContext.resources.getString(R.string.PT_Loading_Tips)
                )
            } else {
                mKeplerTask = null
                LoadingProgressDialog.hideDialog()
            }
            // Only 3, 4, 5 and 1000 are logged. 5 and 1000 also show the link-no-longer-valid
            // toast, and any other code only hides the dialog.
            when (code) {
                3 -> {
                    PtLogUtils.i(getTAG(this@JDJumpUtils), "呼起京东成功，code = $code")
                }
                4 -> {
                    PtLogUtils.i(getTAG(this@JDJumpUtils), "跳转京东H5界面，code = $code")
                }
                5 -> {
                    PtToastUtils.showShort(ResString.getString(R.string.smart_recommendation_link_no_longer_valid))
                    PtLogUtils.i(getTAG(this@JDJumpUtils), "url不在白名单，code = $code")
                }
                1000 -> {
                    PtToastUtils.showShort(ResString.getString(R.string.smart_recommendation_link_no_longer_valid))
                    PtLogUtils.i(getTAG(this@JDJumpUtils), "跳转链接报错，code = $code")
                }
            }
        }
    }
}
