/*
 * Shows an AI privacy agreement dialog and reports when the user accepts it. loadUserAgreement
 * stores the caller's callback and asks AiCommonViewModel for the policy. The result comes back
 * through the mAiPrivacyPolicy LiveData, which is observed from onCreate to onDestroy. Each
 * emitted pair of code and agreement builds a styled clickable message and replaces any dialog
 * already open. Only the Agree button passes the code to the stored callback.
 */
package com.zaltalor.mobileprint.function.contract

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.api.bean.ToolboxAgreement
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.ai.common.viewmodel.AiCommonViewModel
import com.zaltalor.mobileprint.hybrid.HybridWebActivity

import dialog.CustomDialog
import dialog.DialogType
import dialog.OnDialogClickListener

import utils.ResString

/**
 * 功能模块请求处理-ai类
 */
class FunctionModelAiContract(context: Context?, viewModelStoreOwner: ViewModelStoreOwner) :
    FunctionModelBaseContract(context, viewModelStoreOwner), IFunctionModelAiContract {
    /**
     * Set by loadUserAgreement and called only from the Agree button; a later call replaces it, so
     * only the latest caller is notified.
     */
    private var mAgreementDialogCallback: ((String) -> Unit)? = null
    /**
     * Keeps the open dialog so the next policy emission can dismiss it before showing a new one.
     */
    private var mAgreementDialogBuilder: CustomDialog.Builder? = null
    /**
     * ViewModelProvider returns the same instance for the same store owner, so this object shares
     * its LiveData with other users of that owner.
     */
    private val mAiCommonViewModel: AiCommonViewModel by lazy {
        ViewModelProvider(viewModelStoreOwner)[AiCommonViewModel::class.java]
    }

    override fun onCreate(source: LifecycleOwner) {
        super.onCreate(source)

        // Observing with the source lifecycle means emissions reach the dialog only while that
        // owner is active.
        observerAiPrivacyPolicyLiveData(source)
    }

    override fun onDestroy(source: LifecycleOwner) {
        // The observer is detached before the base teardown, mirroring the order used in onCreate.
        removeAiPrivacyPolicyLiveData(source)

        super.onDestroy(source)
    }

    private fun observerAiPrivacyPolicyLiveData(lifecycleOwner: LifecycleOwner) {
        if (mActivity != null) {
            // The pair's first value is the request code and the second is the agreement that
            // fills the dialog.
            mAiCommonViewModel.mAiPrivacyPolicy.observe(lifecycleOwner) { pair ->
                showAgreementDialog(pair.first, pair.second)
            }
        } else {
            PtLogUtils.e("Activity context 不可用")
        }
    }

    private fun removeAiPrivacyPolicyLiveData(lifecycleOwner: LifecycleOwner) {
        if (mActivity != null) {
            removeObserverLiveData(mAiCommonViewModel.mAiPrivacyPolicy, lifecycleOwner)
        } else {
            PtLogUtils.e("Activity context 不可用")
        }
    }

    /**
     * 加载用户使用协议
     */
    override fun loadUserAgreement(code: String, agreementDialogCallback: (String) -> Unit) {
        // The callback is stored before the request, so it is already set when the response
        // arrives.
        mAgreementDialogCallback = agreementDialogCallback

        mAiCommonViewModel.requestAiPrivacyPolicy(code)
    }

    private fun buildAiPrivacyPolicySpannableString(
        context: Context?,
        agreement: ToolboxAgreement?
    ): SpannableString {
        // If contentForApp already contains a non-empty urlContent, it is used as is. For example,
        // "Read 《Terms》 now" with "《Terms》" stays unchanged. Otherwise urlContent is appended, so
        // "Read " becomes "Read 《Terms》".
        val contentForApp: String = if (agreement?.contentForApp?.contains(
                agreement.urlContent ?: "") == true &&
            agreement.urlContent?.isNotEmpty() == true
        ) {
            "${agreement.contentForApp}"
        } else {
            "${agreement?.contentForApp ?: ""}${agreement?.urlContent ?: ""}"
        }

        val linkedStr = agreement?.urlContent ?: ""
        // Only the first occurrence of the link text becomes clickable.
        val startClick = contentForApp.indexOf(linkedStr)
        val endClick = startClick + linkedStr.length

        return SpannableString(contentForApp).also { spannableString ->
            spannableString.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        context?.also {
                            // Opens urlForApp in the hybrid web screen, with the brackets removed
                            // from the title, so "《Terms》" becomes "Terms".
                            val intent = Intent(it, HybridWebActivity::class.java)
                            intent.putExtra("url", agreement?.urlForApp ?: "")
                            intent.putExtra(
                                "actionBarTitle",
                                linkedStr.removeSurrounding("《", "》")
                            )
                            it.startActivity(intent)
                        }
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        // The link is drawn bold in the app's blue colour without an underline,
                        // but only when a context is available.
                        super.updateDrawState(ds)
                        context?.also {
                            ds.color = ContextCompat.getColor(it, R.color.app_main_color_blue)
                            ds.isUnderlineText = false
                            ds.typeface = Typeface.DEFAULT_BOLD
                        }
                    }
                }, startClick, endClick, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    private fun showAgreementDialog(code: String, agreement: ToolboxAgreement?) {
        if (mActivity != null) {
            val spannableString = buildAiPrivacyPolicySpannableString(mActivity, agreement)
            // Closes any earlier agreement dialog so that two are never stacked.
            mAgreementDialogBuilder?.dismiss()
            // The dialog cannot be cancelled, so the user must press Agree or Deny.
            mAgreementDialogBuilder = CustomDialog.Builder(
                this.mActivity!!, DialogType.COMMON_TIP_STYLE,
                R.style.custom_dialog_style
            )
                .setTitle(agreement?.title ?: "")
                .setMessageSpannableString(spannableString)
                .setMessageTextAlignment(2)
                .setPositiveButtonText(ResString.getString(R.string.PT_Agree_Btn))
                .setNegativeButtonText(ResString.getString(R.string.PT_Deny_Btn))
                .setCancelable(false)
                .setOnPositiveButtonListener(object : OnDialogClickListener {
                    override fun onClick(dialog: CustomDialog.Builder, any: Any) {
                        // Passes the code from the LiveData pair to the stored callback.
                        mAgreementDialogCallback?.invoke(code)
                        dialog.dismiss()
                    }
                })
                .setOnNegativeButtonListener(object : OnDialogClickListener {
                    override fun onClick(dialog: CustomDialog.Builder, any: Any) {
                        // Deny only closes the dialog and never calls the callback.
                        dialog.dismiss()
                    }
                })
            mAgreementDialogBuilder?.show()
        } else {
            PtLogUtils.e("Activity context 不可用")
        }
    }
}
