/*
 * Builds and shows the app's modal dialogs from one singleton: a loading dialog, a prompt to bind
 * a shared printer, and two agreement prompts with clickable links. The loading and binding
 * dialogs share the single alertDialog field. While either is showing, a new request for either is
 * ignored, and dismissLoadingDialog closes whatever that field holds. The two agreement dialogs
 * are not stored; each builds its own dialog from a two-button layout and reports the choice
 * through DialogData.DialogClick. Window size, gravity and background are set only after show()
 * has created the dialog's window.
 */
package dialog

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.example.model_common.R
import com.example.model_common.databinding.DialogBindingPrinterBinding
import com.example.model_common.databinding.DialogLoadingBinding
import com.zaltalor.cloud.api.bean.ShareDeviceBean
import lanviRex.getStringLengthByAsciiType
import utils.GlideUtils
import utils.IntentUtils
import utils.ResString

object ExtendCustomDialog {
    const val TAG = "ExtendCustomDialog"
    /**
     * Holds the last dialog created by showLoadingDialog or showBindingPrinterDialog. Only
     * dismissLoadingDialog resets it to null, so after the binding dialog's own buttons dismiss
     * it, the field still points to a dialog that is no longer showing.
     */
    private var alertDialog: AlertDialog? = null

    /** 显示加载对话框 */
    fun showLoadingDialog(activity: Activity?, loadingMessage: String) {
        if (null == activity) return
        val mBinding = DialogLoadingBinding.inflate(activity.layoutInflater)
        with(mBinding) {
            tvTitle.text = loadingMessage
        }
        val builder = AlertDialog.Builder(activity)
        builder.setView(mBinding.root)
        // If a dialog created here is still on screen, this returns before the field is replaced,
        // so repeated calls while loading do not stack dialogs; the binding inflated above is then
        // discarded.
        alertDialog?.run {
            if (isShowing) return
        }
        alertDialog = builder.create()
        // Back presses and outside taps do not close it; dismissLoadingDialog does.
        alertDialog?.setCancelable(false)
        alertDialog?.show()
        // Both the window background and the decor view are cleared, so only the background set on
        // the root layout in autoFixDialogWidth is visible.
        alertDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog?.window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        alertDialog?.window?.setGravity(Gravity.CENTER)
        autoFixDialogWidth(
            alertDialog?.window,
            mBinding.dialogLoadingRootLayout,
            mBinding.tvTitle,
            loadingMessage
        )
    }

    /** 自适应对话框宽度 */
    private fun autoFixDialogWidth(
        dialogWindow: Window?,
        rootLayout: View,
        messageTv: TextView,
        message: String
    ) {
        dialogWindow?.run {
            val stringLengthByAsciiType = message.getStringLengthByAsciiType()
            Log.i(
                TAG,
                "autoFixDialogWidth: 当前Dialog传入的文本为 = [$message] | 实际长度 = $stringLengthByAsciiType"
            )
            // Short messages get a fixed 158dp width, and longer ones let the window wrap the
            // text. For example, a value of 10 gives 158dp with the compact background and no
            // padding, while 25 gives WRAP_CONTENT, the inset background and 24dp of horizontal
            // padding on the message.
            val dialogWidth = if ((stringLengthByAsciiType <= 18)) {
                ConvertUtils.dp2px(158f)
            } else {
                ViewGroup.LayoutParams.WRAP_CONTENT
            }
            if (stringLengthByAsciiType <= 18) {
                rootLayout.setBackgroundResource(R.drawable.shape_loading_dialog_background)
                messageTv.setPadding(0, 0, 0, 0)
            } else {
                rootLayout.setBackgroundResource(R.drawable.inset_shape_dialog_background)
                messageTv.setPadding(ConvertUtils.dp2px(24f), 0, ConvertUtils.dp2px(24f), 0)
            }
            // Height always wraps the content; only the width depends on the message length.
            setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /** 消失加载对话框 */
    fun dismissLoadingDialog() {
        // Closes whichever dialog the shared field holds, including a binding dialog, and clears
        // the field so the next show call builds a new dialog.
        alertDialog?.dismiss()
        alertDialog = null
    }

    /**
     * Shows a prompt with the shared device's name, the sharer's nickname and the product image.
     * The listener runs only when the bind button is pressed, right after the dialog is dismissed.
     */
    fun showBindingPrinterDialog(
        activity: Activity?,
        shareDeviceBean: ShareDeviceBean,
        onClickListener: OnExtendDialogClickListener
    ) {
        if (null == activity) return
        val mBinding = DialogBindingPrinterBinding.inflate(activity.layoutInflater)
        with(mBinding) {
            tvShareDeviceName.text = shareDeviceBean.productName
            tvBingingContent.text =
                "${shareDeviceBean.userNick}给您分享了一台打印机设备，是否绑定？"
            GlideUtils.loadImageViewCrop(
                activity,
                shareDeviceBean.productImageUrl,
                ivBindingPrintDevice
            )
        }
        val builder = AlertDialog.Builder(activity)
        builder.setView(mBinding.root)
        // This is the same guard as in the loading dialog: if a loading or binding dialog is
        // already showing, this call does nothing.
        alertDialog?.run {
            if (isShowing) return
        }
        alertDialog = builder.create()
        alertDialog?.setCancelable(false)
        alertDialog?.show()
        alertDialog?.window?.setGravity(Gravity.CENTER)
        alertDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Width is the screen width minus 74dp; for example, a 1080px screen at 3x density gives
        // 1080 - 222 = 858px.
        alertDialog?.window?.setLayout(
            ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(74f), ViewGroup.LayoutParams.WRAP_CONTENT
        )
        alertDialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
        mBinding.btnBindNow.setOnClickListener {
            alertDialog?.dismiss()
            onClickListener.onClick()
        }
        mBinding.btnBindCancel.setOnClickListener {
            alertDialog?.dismiss()
        }
    }

    /**
     * Shows a cancelable prompt whose body names two agreements as clickable links. Each link
     * starts an activity by intent action, and the buttons report cancel or successful to click
     * before dismissing.
     */
    fun showCheckProtocolDialog(context: Context, click: DialogData.DialogClick?) {
        val title: String = ResString.getString(R.string.common_confirm_protocols)
        val cancel: String = ResString.getString(R.string.PT_Deny_Btn)
        val agree: String = ResString.getString(R.string.PT_Agree_Btn)
        val protocolName1: String = ResString.getString(R.string.common_user_agreement)
        val protocolName2: String = ResString.getString(R.string.common_privacy_policy)
        val content = SpannableString(
            String.format(
                ResString.getString(R.string.common_check_two_protocols),
                protocolName1, protocolName2)
        )
        // Span bounds come from the first occurrence of each name in the formatted text, so the
        // format string must contain both names for the spans to land on them.
        val index1 = content.indexOf(protocolName1)
        val end1 = index1 + protocolName1.length
        val index2 = content.indexOf(protocolName2)
        val end2 = index2 + protocolName2.length
        content.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                IntentUtils.launchActivityByAction(
                    context,
                    "com.oem.mobileprint.UserLicenseAgreementActivity"
                )
            }

            // Colors the link text with the app's main blue and removes the default underline.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = context.resources.getColor(R.color.app_main_color_blue, null)
                ds.isUnderlineText = false
            }
        }, index1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        content.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                IntentUtils.launchActivityByAction(
                    context,
                    "com.oem.mobileprint.PrivacyAgreementActivity"
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = context.resources.getColor(R.color.app_main_color_blue, null)
                ds.isUnderlineText = false
            }
        }, index2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)


        val builder = AlertDialog.Builder(context)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_with_two_textbtn_layout, null)
        builder.setView(view)
        val tittle = view.findViewById<TextView>(R.id.dialog_tittle_textView)
        val content_ = view.findViewById<TextView>(R.id.dialog_content_textView)
        val negative = view.findViewById<TextView>(R.id.dialog_negative_button)
        val positive = view.findViewById<TextView>(R.id.dialog_positive_button)
        // builder.show() creates and shows the dialog at once, so its window exists for the
        // attribute calls below.
        val mDialog = builder.show()
        mDialog.setCancelable(true)
        mDialog.window?.let {
            DialogData.setWindowAttribute(it, 0.75f)
        }
        mDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)

        if (!TextUtils.isEmpty(title)) {
            tittle.text = title
        }
        // LinkMovementMethod lets taps on the ClickableSpans reach their onClick; without it the
        // links are drawn but do nothing.
        if (!TextUtils.isEmpty(content)) {
            content_.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START)
            content_.movementMethod = LinkMovementMethod.getInstance()
            content_.text = content
        }

        // An empty deny label hides the negative button entirely.
        if (!TextUtils.isEmpty(cancel)) {
            negative.text = cancel
            negative.visibility = View.VISIBLE
        } else negative.visibility = View.GONE

        if (!TextUtils.isEmpty(agree)) {
            positive.text = agree
        }
        // Both buttons call dismiss(), which does not fire the cancel listener below, so click
        // gets exactly one callback per button press.
        negative.setOnClickListener {
            click?.cancel()
            mDialog.dismiss()
        }
        positive.setOnClickListener {
            click?.successful()
            mDialog.dismiss()
        }
        // Covers back presses and outside taps, which cancel the dialog because it is cancelable.
        mDialog.setOnCancelListener {
            click?.cancel()
        }
    }

    /**
     * Builds the same dialog as showCheckProtocolDialog, but with a single linked agreement and
     * membership labels; the link starts the same action as the first link there.
     */
    fun showOpenMemberCheckProtocolDialog(context: Context, click: DialogData.DialogClick?) {
        val title: String = ResString.getString(R.string.common_sure_open)
        val cancel: String = ResString.getString(R.string.PT_Cancel_Btn)
        val agree: String = ResString.getString(R.string.common_continue_open)
        val protocolName1: String = ResString.getString(R.string.common_member_agreement)
        val content =
            SpannableString(String.format(ResString.getString(R.string.common_check_one_protocol), protocolName1))
        // The span covers the first place the agreement name appears in the formatted text.
        val index1 = content.indexOf(protocolName1)
        val end1 = index1 + protocolName1.length
        content.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                IntentUtils.launchActivityByAction(
                    context,
                    "com.oem.mobileprint.UserLicenseAgreementActivity"
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = context.resources.getColor(R.color.app_main_color_blue, null)
                ds.isUnderlineText = false
            }
        }, index1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val builder = AlertDialog.Builder(context)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_with_two_textbtn_layout, null)
        builder.setView(view)
        val tittle = view.findViewById<TextView>(R.id.dialog_tittle_textView)
        val content_ = view.findViewById<TextView>(R.id.dialog_content_textView)
        val negative = view.findViewById<TextView>(R.id.dialog_negative_button)
        val positive = view.findViewById<TextView>(R.id.dialog_positive_button)

        val mDialog = builder.show()
        mDialog.setCancelable(true)
        mDialog.window?.let {
            DialogData.setWindowAttribute(it, 0.75f)
        }
        mDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)

        if (!TextUtils.isEmpty(title)) {
            tittle.text = title
        }
        if (!TextUtils.isEmpty(content)) {
            content_.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START)
            content_.movementMethod = LinkMovementMethod.getInstance()
            content_.text = content
        }

        if (!TextUtils.isEmpty(cancel)) {
            negative.text = cancel
            negative.visibility = View.VISIBLE
        } else negative.visibility = View.GONE

        if (!TextUtils.isEmpty(agree)) {
            positive.text = agree
        }
        negative.setOnClickListener {
            click?.cancel()
            mDialog.dismiss()
        }
        positive.setOnClickListener {
            click?.successful()
            mDialog.dismiss()
        }
        // Cancelling by back press or outside tap reports cancel, the same as the negative button.
        mDialog.setOnCancelListener {
            click?.cancel()
        }
    }
}
