/*
 * Builds and shows the app's custom dialogs from one fluent Builder. Setters store text, flags,
 * data and listeners. show() then dispatches on the DialogType given to the constructor to a
 * private builder method. That method inflates a view binding, creates an AlertDialog from the
 * shared AlertDialog.Builder, styles and sizes its window, and wires clicks to the stored
 * listeners. Each AlertDialog-based method leaves the dialog in alertDialog and the inflated root
 * in layoutView; show() then applies cancelability and any override gravity, and copies both into
 * a fresh CustomDialog that it returns. A few types show a fragment dialog instead and create no
 * AlertDialog. Clicks report back through OnDialogClickListener with the Builder and a payload
 * that depends on the type, such as a view id, a list position, text or a Boolean.
 */
package dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.example.model_common.R
import com.example.model_common.databinding.DialogAdminTransferListBinding
import com.example.model_common.databinding.DialogBindingPrinterBinding
import com.example.model_common.databinding.DialogCollatePrintingBinding
import com.example.model_common.databinding.DialogComputerTerminalLoginInvalidateQrCodeLayoutBinding
import com.example.model_common.databinding.DialogComputerTerminalLoginToPcLayoutBinding
import com.example.model_common.databinding.DialogHomeGuideFirstAddPrinterBinding
import com.example.model_common.databinding.DialogHomeGuideSecondContentTemplateBinding
import com.example.model_common.databinding.DialogHomeworkAiLoadingBinding
import com.example.model_common.databinding.DialogJumpingToWechatBinding
import com.example.model_common.databinding.DialogManualConnectWifiGuideBinding
import com.example.model_common.databinding.DialogModifyPrinterNameBinding
import com.example.model_common.databinding.DialogPersonalCenterGuideOriginalComsumablesAndZaltalorStoreBinding
import com.example.model_common.databinding.DialogRemotePrintAdminBinding
import com.example.model_common.databinding.DialogRemotePrintCommandShareBinding
import com.example.model_common.databinding.DialogRemotePrintGuideBinding
import com.example.model_common.databinding.DialogRemotePrintScanCodeShareBinding
import com.example.model_common.databinding.DialogRemotePrintSharePrinterBinding
import com.example.model_common.databinding.DialogSmartRecommendationLayoutBinding
import com.example.model_common.databinding.DialogVersionUpgradeBinding
import com.example.model_common.databinding.DialogWithOneButtonLayoutBinding
import com.example.model_common.databinding.DialogWithThreeButtonLayoutBinding
import com.example.model_common.databinding.DialogWithTwoButtonLayoutBinding
import com.example.model_common.databinding.DialogWpsGuideBinding
import com.example.model_common.databinding.NewDialogWithTwoButtonLayoutBinding
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.api.bean.ShareDeviceBean
import com.zaltalor.cloud.api.bean.UserBeanItem

import dialogbean.InvoiceUploadDialogBean
import dialogbean.SharePrinterDialogBean

import java.util.ArrayList

import ixteMex.utils.Util

import utils.GlideUtils
import utils.KeyboardUtils
import utils.PadDeviceUtils
import utils.SavePicUtils
import utils.SysLocaleUtils
import utils.UiUtils

import widget.CustomSpacesItemDecoration

/**
 * Returned by show() and dismiss() as a plain holder for the dialog that was shown and its root
 * view; it has no behaviour of its own.
 */
class CustomDialog {
    /**
     * Set by Builder.show() only when the Builder has created an AlertDialog. After an early
     * return, or on an instance that dismiss() returns, it stays unset, and reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mOutsideAlertDialog: AlertDialog
    /**
     * Follows the same rule as mOutsideAlertDialog and holds the root view that the type's builder
     * method inflated.
     */
    lateinit var mOutsideLayoutView: View

    /**
     * Fallback for setOnClickListener that ignores every click. The upgrade and one-button dialogs
     * test with an `is` check on this exact class, so any other listener passed to
     * setOnClickListener takes precedence, even one that also does nothing.
     */
    private class DefaultOnClickListener : OnDialogClickListener {
        override fun onClick(customDialog: Builder, data: Any) {
        }
    }

    /**
     * The default positive and negative actions close the dialog. The default generic listener
     * does nothing; Got it of the one-button tip and the upgrade dialog then runs the positive one.
     */
    private class DefaultOnPositiveButtonListener : OnDialogClickListener {
        /**
         * Closes through Builder.dismiss(). That call does nothing when no AlertDialog exists, so
         * this default cannot throw on the fragment-based types.
         */
        override fun onClick(customDialog: Builder, data: Any) {
            customDialog.dismiss()
        }
    }

    /**
     * Mirror of the positive default. The three-button dialog wires it to its left button, so that
     * button also just closes the dialog unless it is replaced.
     */
    private class DefaultOnNegativeButtonListener : OnDialogClickListener {
        override fun onClick(customDialog: Builder, data: Any) {
            customDialog.dismiss()
        }
    }

    /**
     * Collects the settings for one dialog. dialogType picks the layout when show() runs, and
     * dialogStyle is the theme handed to the wrapped AlertDialog.Builder. One Builder holds one
     * AlertDialog.Builder, so calling show() again creates a second dialog. alertDialog then
     * refers only to the newest dialog, and that is the only one dismiss() can reach.
     */
    class Builder(
        private val activity: Activity,
        private val dialogType: DialogType,
        dialogStyle: Int,
    ) {
        /**
         * Shared by every AlertDialog-based builder method. Each one calls setView on it before
         * create(), so the dialog gets the view set last.
         */
        private val dialogBuilder: AlertDialog.Builder = AlertDialog.Builder(activity, dialogStyle)

        /**
         * Empty by default. Most layouts show it as it is; the one-button dialog keeps its
         * layout's own title while it is empty.
         */
        private var mTitle: String = ""
        /**
         * Used as body text by most types, as the prefilled field text of both rename dialogs, and
         * as the text of the pure loading dialog.
         */
        private var mMessage: String = ""
        /**
         * Read only by the one-button tip. There START and LEFT map to START, END and RIGHT map to
         * END, and any other value, CENTER included, maps to CENTER.
         */
        private var mMessageGravity: Int = Gravity.CENTER
        /**
         * When empty, the two-button dialogs fall back to the confirm string and the one-button
         * dialog keeps its layout's button text.
         */
        private var mPositiveButtonText: String = ""
        /**
         * Read only by the common two-button dialog; the link tip dialog always shows the cancel
         * string on its negative button.
         */
        private var mNegativeButtonText: String = ""
        /**
         * Text for the left button of the three-button and smart-recommendation dialogs. Both
         * assign it even when it is empty, so the button can end up blank.
         */
        private var mLeftPositiveButtonText: String = ""
        private var mRightPositiveButtonText: String = ""
        /**
         * chooseAnimation() maps this to a window animation style. Types that never call
         * chooseAnimation ignore it.
         */
        private var mAnimation = DialogAnimation.DEFAULT
        /**
         * Distance in dp, measured from the bottom edge, at which showUpgradeDialog places its
         * window.
         */
        private val mUpgradeDialogBottom = 313f

        /** non-nullable member: alertDialog, dialogBuilder */
        private lateinit var alertDialog: AlertDialog
        /**
         * show() applies this after the dialog exists. It is false by default, so back presses and
         * outside taps do not close the dialog unless the caller enables them.
         */
        private var mIsCancelable = false
        /**
         * Records the last nonzero duration. The auto-dismiss itself runs from the callback that
         * setDuration posts, not from this field.
         */
        private var mDuration: Int = 0
        private var mIsDarkMode = false
        /**
         * Makes showLinkPrintTipDialog hide its positive button and strip the margins from both
         * buttons.
         */
        private var mShowOnlyNegButton = false
        /**
         * Makes showLinkPrintTipDialog hide its negative button and strip the margins from both
         * buttons. Setting both flags hides both buttons.
         */
        private var mShowOnlyPosButton = false
        private var mSubContentVisibility: Int = 0
        /**
         * Null keeps the layout's own alignment. Only the common two-button dialog applies this
         * value, to its content text.
         */
        private var mMessageTextAlignment: Int? = null
        /**
         * When set and non-empty, the common two-button dialog shows this instead of mMessage and
         * turns on link handling for it.
         */
        private var mMessageSpannableString: SpannableString? = null
        /**
         * Zero means no override. Any other value is applied by show() to the window after the
         * type's own gravity, so it replaces the gravity the builder method chose.
         */
        private var mGravity: Int = 0
        /**
         * Read by the command-share, scan-code-share and binding dialogs. All of those reads use
         * safe calls; the binding dialog shows how a null bean then looks on screen.
         */
        private var mShareDeviceBean: ShareDeviceBean? = null

        /** non-nullable member: onClickListener, mOnPositiveButton, mOnNegativeButton */
        private var onClickListener: OnDialogClickListener = DefaultOnClickListener()
        /**
         * Run by the positive buttons of the link tip, common two-button and remote guide dialogs,
         * and by the right button of the three-button dialog. It also runs for Got it in the
         * upgrade and one-button dialogs when no generic listener was set.
         */
        private var mOnPositiveButton: OnDialogClickListener = DefaultOnPositiveButtonListener()
        /**
         * Run by the negative buttons of the link tip and common two-button dialogs, and by the
         * left button of the three-button dialog.
         */
        private var mOnNegativeButton: OnDialogClickListener = DefaultOnNegativeButtonListener()

        /**
         * Set by each AlertDialog-based builder method and copied out by show(). The
         * fragment-based types and the guides that return early do not set it.
         */
        private lateinit var layoutView: View

        /**
         * Untyped payload from setData. The admin transfer list requires an
         * ArrayList<UserBeanItem> here.
         */
        private var mAny: Any? = null

        /**
         * dismiss() and show() check this before touching alertDialog, because fragment-based
         * types and early returns leave the lateinit field unset.
         */
        fun isAlertDialogInitialized(): Boolean {
            return ::alertDialog.isInitialized
        }

        fun setTitle(title: String): Builder {
            this.mTitle = title
            return this
        }

        fun setMessage(message: String): Builder {
            this.mMessage = message
            return this
        }

        fun setMessageGravity(gravity: Int): Builder {
            this.mMessageGravity = gravity
            return this
        }

        /**
         * Takes a View text-alignment constant; the two-button dialog assigns it directly to its
         * content TextView.
         */
        fun setMessageTextAlignment(textAlignment: Int): Builder {
            this.mMessageTextAlignment = textAlignment
            return this
        }

        fun setMessageSpannableString(message: SpannableString): Builder {
            this.mMessageSpannableString = message
            return this
        }

        fun setPositiveButtonText(positiveButtonText: String): Builder {
            mPositiveButtonText = positiveButtonText
            return this
        }

        fun setNegativeButtonText(negativeButtonText: String): Builder {
            mNegativeButtonText = negativeButtonText
            return this
        }

        fun setLeftPositiveButtonText(leftPositiveButtonText: String): Builder {
            mLeftPositiveButtonText = leftPositiveButtonText
            return this
        }

        fun setRightPositiveButtonText(rightPositiveButtonText: String): Builder {
            mRightPositiveButtonText = rightPositiveButtonText
            return this
        }

        fun setDarkMode(isDarkMode: Boolean): Builder {
            mIsDarkMode = isDarkMode
            return this
        }

        fun setShowOnlyNegButton(isShowOnlyNegButton: Boolean): Builder {
            mShowOnlyNegButton = isShowOnlyNegButton
            return this
        }

        fun setShowOnlyPosButton(isShowOnlyPosButton: Boolean): Builder {
            mShowOnlyPosButton = isShowOnlyPosButton
            return this
        }

        /**
         * Replaces the catch-all listener. Most types report their clicks through it, and once it
         * is set the upgrade and one-button dialogs stop falling back to the positive listener.
         */
        fun setOnClickListener(onDialogClickListener: OnDialogClickListener): Builder {
            onClickListener = onDialogClickListener
            return this
        }

        fun setOnPositiveButtonListener(onPositiveButton: OnDialogClickListener): Builder {
            mOnPositiveButton = onPositiveButton
            return this
        }

        fun setOnNegativeButtonListener(onNegativeButton: OnDialogClickListener): Builder {
            mOnNegativeButton = onNegativeButton
            return this
        }

        fun setCancelable(isCancelable: Boolean): Builder {
            mIsCancelable = isCancelable
            return this
        }

        /**
         * The timer starts when this setter runs, not when the dialog shows. For example,
         * setDuration(2000) followed by show() 500 ms later leaves the dialog up for about 1500
         * ms. If the timer fires before any dialog exists, dismiss() finds nothing and the later
         * dialog stays open. A duration of zero is skipped entirely.
         */
        fun setDuration(duration: Int): Builder {
            if (duration != 0) {
                mDuration = duration
                // Posted on the main looper, so the dismiss runs on the UI thread whichever thread
                // called the setter.
                Handler(Looper.getMainLooper()).postDelayed({
                    dismiss()
                }, duration.toLong())
            }
            return this
        }

        /**
         * Takes Gravity flags; mGravity describes when they take effect.
         */
        fun setGravity(gravity: Int): Builder {
            mGravity = gravity
            return this
        }

        fun setSubContentVisibility(visibility: Int): Builder {
            mSubContentVisibility = visibility
            return this
        }

        fun setAnimation(animation: DialogAnimation): Builder {
            mAnimation = animation
            return this
        }

        fun setShareDeviceBean(shareDeviceBean: ShareDeviceBean): Builder {
            mShareDeviceBean = shareDeviceBean
            return this
        }

        /**
         * Stored without a type check. Only ADMIN_TRANSFER_LIST reads it, and it casts the value.
         */
        fun setData(any: Any): Builder {
            mAny = any
            return this
        }

        /**
         * Closes only the most recent AlertDialog this Builder created, and only if it is showing;
         * fragment dialogs opened by the picker types are out of its reach. The CustomDialog it
         * returns is a new, empty holder whose lateinit fields are unset.
         */
        fun dismiss(): CustomDialog {
            if (isAlertDialogInitialized()) {
                if (alertDialog.isShowing) alertDialog.dismiss()
            }
            return CustomDialog()
        }

        /**
         * Must run after alertDialog has been assigned, because it reads the lateinit field. The
         * when is exhaustive over DialogAnimation, so a new enum value fails to compile until it
         * gets a style here.
         */
        private fun chooseAnimation() {
            alertDialog.window?.attributes?.windowAnimations = when (mAnimation){
                DialogAnimation.DEFAULT -> R.style.DialogAnimation
                DialogAnimation.BOTTOM -> R.style.DialogAnimationUpDown
                DialogAnimation.DIAGONAL -> R.style.DialogAnimationDiagonal
                DialogAnimation.SPLIT -> R.style.DialogAnimationSplit
            }
        }

        /**
         * A bare show() call resolves to this overload and passes no anchor coordinates. The
         * coordinate-driven guides then either throw or log and return, as their builder methods
         * describe.
         */
        fun show(): CustomDialog {
            return show(null, null)
        }

        /**
         * x and y are pixel positions read only by the guide types, which turn them into margins
         * for their highlighted views. Every other type ignores them.
         */
        fun show(x: Int? = null, y: Int? = null): CustomDialog {
            // Several types share one builder method. CLOUD_DEVICE_PROMPT_STYLE,
            // LINK_PRINT_TIP_STYLE and NO_SUPPORT_REMOTE_PRINT_STYLE all use
            // showLinkPrintTipDialog, and both first-step home guide types use the same
            // add-printer guide.
            when(dialogType) {
                DialogType.COMPUTER_TERMINAL_LOGIN_TO_PC_STYLE -> {
                    showComputerTerminalVisitDialog()
                }
                DialogType.COMPUTER_TERMINAL_LOGIN_INVALIDATE_QR_CODE -> {
                    showInvalidateQrCodeDialog()
                }
                DialogType.AI_LOADING_DIALOG -> {
                    showAILoadingDialog()
                }
                DialogType.UPGRADE_STYLE -> {
                    showUpgradeDialog()
                }
                DialogType.HOME_GUIDE_FOREIGN_FIRST_STEP_ADD_PRINTER_STYLE -> {
                    showHomeGuideFirstStepAddPrinterDialog(x, y)
                }
                DialogType.HOME_GUIDE_FIRST_STEP_ADD_PRINTER_STYLE -> {
                    showHomeGuideFirstStepAddPrinterDialog(x, y)
                }
                DialogType.HOME_GUIDE_SECOND_CONTENT_TEMPLATE_STYLE -> {
                    showNoviceGuideDialog()
                }
                DialogType.PERSONAL_CENTER_GUIDE -> {
                    showOriginalConsumablesAndZaltalorStoreGuide(x, y)
                }
                DialogType.CLOUD_DEVICE_PROMPT_STYLE -> {
                    showLinkPrintTipDialog()
                }
                DialogType.LINK_PRINT_TIP_STYLE -> {
                    showLinkPrintTipDialog()
                }
                DialogType.WPS_GUIDE_STYLE -> {
                    showWPSGuideDialog(x, y)
                }
                DialogType.MANUAL_WIFI_CONNECT_GUIDE_STYLE -> {
                    showManualConnectWifiGuideBottomDialog()
                }
                DialogType.NO_SUPPORT_REMOTE_PRINT_STYLE -> {
                    showLinkPrintTipDialog()
                }
                DialogType.DOCUMENT_PRINT_BOTTOM_CHOOSE_STYLE -> {
                    showDocumentPrintBottomChooseDialog()
                }
                DialogType.PICTURE_PRINT_UPLOAD_STYLE -> {
                    showPicturePrintUploadDialog()
                }
                DialogType.PRINTER_OPTIONS_COLLATE_PRINTING -> {
                    showPrinterOptionsCollate()
                }
                DialogType.JUMPING_TO_WECHAT_STYLE -> {
                    showJumpingToWechatDialog()
                }
                DialogType.SHARE_PRINTER_STYLE -> {
                    showSharePrinterDialog()
                }
                DialogType.MODIFY_PRINTER_NAME_STYLE -> {
                    showModifyPrinterNameDialog()
                }
                DialogType.COMMAND_SHARE_STYLE -> {
                    showCommandShareDialog()
                }
                DialogType.SCAN_CODE_SHARE_STYLE -> {
                    showScanCodeShareDialog()
                }
                DialogType.BINGING_PRINTER_STYLE -> {
                    showBindingPrinterDialog()
                }
                DialogType.COMMON_TIP_STYLE -> {
                    showCommonTwoButtonTipDialog()
                }
                DialogType.COMMON_ONE_BUTTON_TIP_STYLE -> {
                    showCommonOneButtonTipDialog()
                }
                DialogType.COMMON_THREE_BUTTON_TIP_STYLE -> {
                    showCommonThreeButtonTipDialog()
                }
                DialogType.ADMIN_AUTHORITY_STYLE -> {
                    showAdminAuthorityDialog(x, y)
                }
                DialogType.GUIDE_PAGE_STYLE -> {
                    showRemotePrintGuideDialog(x, y)
                }
                DialogType.JUMPING_TO_OPEN_MANAGE_STORAGE -> {
                    showJumpingToManageStorage()
                }
                DialogType.STUDY_BOX_BOTTOM_CHOOSE_STYLE -> {
                    showStudyBoxBottomChooseDialog()
                }
                DialogType.ADMIN_TRANSFER_LIST -> {
                    showAdminTransferListDialog()
                }
                DialogType.STUDY_BOX_FILE_RENAME_STYLE -> {
                    showStudyBoxFileReNameDialog()
                }
                DialogType.SMART_COLOR_SHARE_BOTTOM_CHOOSE_STYLE -> {
                    showSmartColorShareBottomChooseDialog()
                }
                DialogType.SMART_RECOMMENDATION_STYLE -> {
                    showSmartRecommendDialog()
                }
                DialogType.PURE_LOADING -> {
                    showPureLoadingDialog()
                }
            }
            // A new holder is built on every call. It is filled only if some builder method, in
            // this call or an earlier one on the same Builder, assigned alertDialog.
            val outsideDialog = CustomDialog()
            if (isAlertDialogInitialized()) {
                // Cancelability and gravity are applied here, after the builder method has already
                // shown the window, so they act on the live dialog.
                alertDialog.setCancelable(mIsCancelable)
                if (mGravity != 0) {
                    alertDialog.window?.setGravity(mGravity)
                }
                outsideDialog.mOutsideLayoutView = layoutView
                outsideDialog.mOutsideAlertDialog = alertDialog
            }
            return outsideDialog
        }

        /**
         * Full-screen transparent overlay with no dimming. The copy text and Got it each report
         * their own view id through onClickListener, and neither closes the dialog by itself.
         */
        private fun showComputerTerminalVisitDialog() {
            val dialogBinding = DialogComputerTerminalLoginToPcLayoutBinding.inflate(activity.layoutInflater)
            layoutView = dialogBinding.root
            val btnDialogGotIt = dialogBinding.btnDialogGotIt
            val tvCopy = dialogBinding.tvCopy

            dialogBuilder.apply {
                setView(layoutView)
            }

            val tempAlertDialog = dialogBuilder.create()
            // The window setup runs only if create() produced a window; alertDialog is assigned
            // either way.
            tempAlertDialog.window?.let{
                it.setBackgroundDrawableResource(R.color.transparent)
                it.setDimAmount(0f)//弹窗弹出时不显示蒙层
                tempAlertDialog.show()
                // After show(), the window is told to paint the status bar area itself and that
                // colour is made transparent. The window is then stretched to the full screen.
                it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                it.statusBarColor = Color.TRANSPARENT
                it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            alertDialog = tempAlertDialog
            tvCopy.setOnClickListener {
                onClickListener.onClick(this@Builder,tvCopy.id)
            }
            btnDialogGotIt.setOnClickListener {
                onClickListener.onClick(this@Builder, btnDialogGotIt.id)
            }
        }

        /**
         * The same full-screen, undimmed overlay as the login dialog, with a single Got it that
         * reports its own view id and leaves closing to the listener.
         */
        private fun showInvalidateQrCodeDialog() {
            val dialogBinding = DialogComputerTerminalLoginInvalidateQrCodeLayoutBinding.inflate(activity.layoutInflater)
            layoutView = dialogBinding.root
            val btnDialogGotIt = dialogBinding.btnDialogGotIt
            dialogBuilder.apply {
                setView(layoutView)
            }
            val tempAlertDialog = dialogBuilder.create()
            tempAlertDialog.window?.let{
                it.setBackgroundDrawableResource(R.color.transparent)
                it.setDimAmount(0f)//弹窗弹出时不显示蒙层
                tempAlertDialog.show()
                it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                it.statusBarColor = Color.TRANSPARENT
                it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            alertDialog = tempAlertDialog
            btnDialogGotIt.setOnClickListener {
                onClickListener.onClick(this@Builder, btnDialogGotIt.id)
            }
        }

        /**
         * Centred, content-sized window that shows an animated GIF through GlideUtils. It wires no
         * clicks, so with the default mIsCancelable it closes only through dismiss(), setDuration
         * or the returned dialog.
         */
        private fun showAILoadingDialog() {
            val dialogBinding = DialogHomeworkAiLoadingBinding.inflate(activity.layoutInflater)
            layoutView = dialogBinding.root
            val ivAILoading = dialogBinding.ivAILoading
            dialogBuilder.apply {
                setView(layoutView)
            }
            val tempAlertDialog = dialogBuilder.create()
            tempAlertDialog.window?.let {
                it.setBackgroundDrawableResource(R.color.transparent)
                it.setGravity(Gravity.CENTER)
                GlideUtils.loadGifImageView(activity, R.drawable.gif_homework_ai_loading, ivAILoading)
                tempAlertDialog.show()
                it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                it.statusBarColor = Color.TRANSPARENT
                it.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
            }
            alertDialog = tempAlertDialog
        }

        /**
         * Title and message come from mTitle and mMessage. The window is anchored to the bottom,
         * raised by mUpgradeDialogBottom, and given a fixed size from dialog_width and
         * dialog_height.
         */
        private fun showUpgradeDialog() {
            val dialogBinding = DialogVersionUpgradeBinding.inflate(activity.layoutInflater)
            layoutView = dialogBinding.root
            val btDialogGot = dialogBinding.btDialogGot
            val tvDialogTitle = dialogBinding.tvDialogTitle
            val tvDialogMessage = dialogBinding.tvDialogMessage

            tvDialogMessage.text = mMessage
            tvDialogTitle.text = mTitle

            dialogBuilder.apply {
                setView(layoutView)
            }

            val tempAlertDialog = dialogBuilder.create()
            tempAlertDialog.window?.let{
                it.setBackgroundDrawableResource(R.color.transparent)
                it.setGravity(Gravity.BOTTOM)
                val attributes: WindowManager.LayoutParams = it.attributes
                // With BOTTOM gravity, y is an offset measured up from the bottom edge;
                // Util.dip2px converts the 313 dp, roughly 939 px on a density-3 screen. The value
                // is written into the window attributes before show(), so the first layout already
                // uses it.
                attributes.y = Util.dip2px(it.context, mUpgradeDialogBottom)
                tempAlertDialog.show()
                it.setLayout(
                    activity.resources.getDimensionPixelSize(R.dimen.dialog_width),
                    activity.resources.getDimensionPixelSize(R.dimen.dialog_height)
                )
            }
            alertDialog = tempAlertDialog

            chooseAnimation()

            // Passes no data argument, so a listener here can only learn that Got it was pressed.
            btDialogGot.setOnClickListener {
                (if (onClickListener is DefaultOnClickListener) mOnPositiveButton else onClickListener).onClick(this@Builder)
            }
        }

        /**
         * Full-screen guide overlay. Only the next-step row reacts, and it forwards to
         * onClickListener without data. Nothing here dismisses the dialog, so the listener must
         * close it or move on.
         */
        private fun showNoviceGuideDialog() {
            val dialogBinding = DialogHomeGuideSecondContentTemplateBinding.inflate(activity.layoutInflater)
            layoutView = dialogBinding.root
            val llNextStep = dialogBinding.llNextStep

            dialogBuilder.apply {
                setView(layoutView)
            }

            val tempAlertDialog = dialogBuilder.create()
            tempAlertDialog.window?.let{
                it.setBackgroundDrawableResource(R.color.transparent)
                it.setGravity(Gravity.BOTTOM)
                tempAlertDialog.show()
                it.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT)
            }
            alertDialog = tempAlertDialog

            chooseAnimation()

            llNextStep.setOnClickListener {
                onClickListener.onClick(this@Builder)
            }
        }

        /**
         * Places the tip image at vertical pixel y from the top of the full-screen layout; x is
         * not used. y must be non-null, because y!! throws NullPointerException, whereas the WPS
         * and admin guides log and return on a missing coordinate.
         */
        private fun showOriginalConsumablesAndZaltalorStoreGuide(x: Int?, y: Int?) {
            val dialogBinding = DialogPersonalCenterGuideOriginalComsumablesAndZaltalorStoreBinding.inflate(activity.layoutInflater)

            layoutView = dialogBinding.root

            val ivPersonalCenterGuideTip = dialogBinding.ivPersonalCenterGuideTip
            val ivPersonalCenterIKnow = dialogBinding.ivPersonalCenterIKnow

            dialogBuilder.apply {
                setView(layoutView)
            }
            val tempAlertDialog = dialogBuilder.create()

            (ivPersonalCenterGuideTip.layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = y!!
                ivPersonalCenterGuideTip.layoutParams = this
            }
            tempAlertDialog.window?.let{
                it.setBackgroundDrawableResource(R.color.transparent)
                it.setGravity(Gravity.BOTTOM)
                tempAlertDialog.show()
                it.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT
                )
            }
            alertDialog = tempAlertDialog

            chooseAnimation()

            ivPersonalCenterIKnow.setOnClickListener {
                onClickListener.onClick(this@Builder)
            }
        }

        /**
         * Positions the highlighted add button at the caller's coordinates, shows the full-screen
         * guide, and then adapts the button's icon and label to the locale. The next-step row
         * forwards without data.
         */
        private fun showHomeGuideFirstStepAddPrinterDialog(x: Int?, y: Int?) {
            val dialogBinding = DialogHomeGuideFirstAddPrinterBinding.inflate(activity.layoutInflater)
            layoutView = dialogBinding.root
            val gabDhgFapGuideAddButton = dialogBinding.gabDhgFapGuideAddButton
            val llNextStep = dialogBinding.llNextStep
            val atvDhgFapButton = dialogBinding.atvDhgFapButton

            dialogBuilder.apply {
                setView(layoutView)
            }
            val tempAlertDialog = dialogBuilder.create()

            (gabDhgFapGuideAddButton.layoutParams as ConstraintLayout.LayoutParams).apply {
                // The dimens shift the highlight relative to the given point. With x = 100 and y =
                // 500, and dp_4 and dp_14 resolving to 12 and 42 px, the margins become 112 and
                // 458. Both coordinates are required, and a null throws here.
                leftMargin = x!! + activity.resources.getDimensionPixelSize(R.dimen.dp_4)
                topMargin = y!! - activity.resources.getDimensionPixelSize(R.dimen.dp_14)

                // Assigning the layout params back to the view is what makes it request a new
                // layout with the changed margins.
                gabDhgFapGuideAddButton.layoutParams = this
            }

            tempAlertDialog.window?.let{
                it.setBackgroundDrawableResource(R.color.transparent)
                it.setGravity(Gravity.BOTTOM)
                tempAlertDialog.show()
                it.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT
                )
            }
            alertDialog = tempAlertDialog

            chooseAnimation()

            // When SysLocaleUtils reports simplified Chinese, the button is shown without an icon
            // and the label reads next step. Other locales get the add icon beside the button and
            // the know label.
            if (SysLocaleUtils.isLocaleCNSimplifiedChinese(activity)) {
                gabDhgFapGuideAddButton.setCompoundDrawables(null, null, null, null)
                gabDhgFapGuideAddButton.compoundDrawablePadding = activity.resources.getDimensionPixelSize(R.dimen.dp_0)
                atvDhgFapButton.text = activity.getString(R.string.PT_NextStep_Btn)
            } else {
                val drawable: Drawable? = ResourcesCompat.getDrawable(
                    dialogBinding.root.context.resources,
                    R.drawable.ic_guide_add, dialogBinding.root.context.theme
                )
                // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set
                // to its minimum size first; a drawable without bounds would not appear.
                drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                //适配多语种
                if (activity.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                    // In right-to-left layouts the icon goes on the right, otherwise on the left,
                    // which keeps it at the start of the reading direction.
                    gabDhgFapGuideAddButton.setCompoundDrawables(null, null, drawable, null)
                } else {
                    gabDhgFapGuideAddButton.setCompoundDrawables(drawable, null, null, null)
                }

                atvDhgFapButton.text = activity.getString(R.string.PT_Know_Btn)
            }

            // Closing or advancing the guide is left to onClickListener; this row sends no data.
            llNextStep.setOnClickListener {
                onClickListener.onClick(this@Builder)
            }
        }

        /**
         * Centred confirm dialog shared by three prompt types. The negative label is always the
         * cancel string. The positive label is mPositiveButtonText, or the confirm string when
         * that is empty.
         */
        private fun showLinkPrintTipDialog() {
            val newDialogLayoutBinding = NewDialogWithTwoButtonLayoutBinding.inflate(activity.layoutInflater)

            layoutView = newDialogLayoutBinding.root

            val dialogPositiveButton = newDialogLayoutBinding.dialogPositiveButton
            val dialogNegativeButton = newDialogLayoutBinding.dialogNegativeButton
            val dialogTitleTextView = newDialogLayoutBinding.dialogTittleTextView
            val dialogContentTextView = newDialogLayoutBinding.dialogContentTextView

            dialogContentTextView.text = mMessage

            dialogTitleTextView.text = mTitle

            if (TextUtils.isEmpty(mPositiveButtonText)) {
                dialogPositiveButton.setText(R.string.PT_Confirm_Btn)
            } else {
                dialogPositiveButton.text = mPositiveButtonText
            }

            dialogNegativeButton.setText(R.string.PT_Cancel_Btn)

            // Font
            dialogPositiveButton.setTypeface(Typeface.DEFAULT_BOLD)
            dialogNegativeButton.setTypeface(Typeface.DEFAULT_BOLD)

            // Zeroing both buttons' margins removes the gap kept for the neighbouring button, so
            // the one left visible sits without it. The cast in adaptSingleButton requires a
            // LinearLayout parent.
            if (mShowOnlyNegButton) {
                adaptSingleButton(dialogNegativeButton)
                adaptSingleButton(dialogPositiveButton)
                dialogPositiveButton.visibility = View.GONE
            }

            if (mShowOnlyPosButton) {
                adaptSingleButton(dialogNegativeButton)
                adaptSingleButton(dialogPositiveButton)
                dialogNegativeButton.visibility = View.GONE
            }

            dialogBuilder.apply {
                setView(layoutView)
            }

            val tempAlertDialog = dialogBuilder.create()
            tempAlertDialog.window?.let {
                it.setBackgroundDrawableResource(R.color.transparent)
                it.setGravity(Gravity.CENTER)
                if (!tempAlertDialog.isShowing) {
                    tempAlertDialog.show()
                }
                // Dims what is behind the dialog to half strength; the change is made on the live
                // attributes after show().
                val params = it.attributes
                params.dimAmount = 0.5f
                it.attributes = params

                //设置弹窗宽度
                it.setLayout(ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(74f), ViewGroup.LayoutParams.WRAP_CONTENT)
                // Clearing the decor padding lets the content use the whole window width set
                // above, which is the screen width minus 74 dp. For example, 1080 − 222 = 858 px
                // at density 3.
                it.decorView.setPadding(0, 0, 0 ,0)
            }
            alertDialog = tempAlertDialog

            chooseAnimation()

            // Each button calls only its own listener. With the default listeners, either button
            // just closes the dialog.
            dialogPositiveButton.setOnClickListener {
                mOnPositiveButton.onClick(this@Builder)
            }

            dialogNegativeButton.setOnClickListener {
                mOnNegativeButton.onClick(this@Builder)
            }
        }

        /**
         * Bottom dialog stretched to the display width. Its single button forwards to
         * onClickListener without data and does not close the dialog itself.
         */
        private fun showManualConnectWifiGuideBottomDialog() {
            val dialogLayoutBinding = DialogManualConnectWifiGuideBinding.inflate(activity.layoutInflater)

            layoutView = dialogLayoutBinding.root

            val goToSettingWifiSettingButton = dialogLayoutBinding.goToSettingWifiSettingButton

            dialogBuilder.setView(layoutView)
            alertDialog = dialogBuilder.create()

            // A ColorDrawable of 0 is fully transparent, so only the layout's own background
            // shows.
            alertDialog.window?.setBackgroundDrawable(ColorDrawable(0))
            alertDialog.window?.setGravity(Gravity.BOTTOM)

            chooseAnimation()
            alertDialog.show()

            val window: Window? = alertDialog.window
            window?.let {
                // If the window manager or display is missing, outMetrics stays at 0,0 and the
                // window width is set to 0.
                val manager = it.windowManager
                val outMetrics = Point()
                manager?.defaultDisplay?.getSize(outMetrics) //获取屏幕宽度
                val params = it.attributes
                params?.width = outMetrics.x
                it.attributes = params
            }

            goToSettingWifiSettingButton.setOnClickListener {
                onClickListener.onClick(this@Builder)
            }
        }

        /**
         * Requires the button to sit in a LinearLayout. Any other parent makes the cast throw
         * ClassCastException.
         */
        private fun adaptSingleButton(button: Button) {
            (button.layoutParams as LinearLayout.LayoutParams).apply {
                setMargins(0, 0, 0, 0)
                button.layoutParams = this
            }
        }

        /**
         * Draws a full-screen guide with an entry image at the caller's x and y, and an icon
         * aligned to the same x. Got it forwards to onClickListener without data.
         */
        private fun showWPSGuideDialog(x: Int?, y: Int?) {
            // A missing coordinate only logs and returns, so no dialog is created. The
            // CustomDialog from show() then stays empty unless an earlier show() on this Builder
            // filled it.
            if (x == null || y == null) {
                PtLogUtils.e(TAG, "showWPSGuideDialog, x:$x, y:$y")
                return
            }

            val dialogBinding = DialogWpsGuideBinding.inflate(activity.layoutInflater)
            layoutView = dialogBinding.root
            val btDialogWpsGot = dialogBinding.btDialogWpsGot
            val ivDialogWpsIcon = dialogBinding.ivDialogWpsIcon
            val ivFunctionWpsEnter = dialogBinding.ivFunctionWpsEnter

            (ivFunctionWpsEnter.layoutParams as RelativeLayout.LayoutParams).apply {
                leftMargin = x
                topMargin = y
                PtLogUtils.d(TAG, "showWPSGuideDialog, leftMargin:${this.leftMargin}, topMargin:${this.topMargin}")
                ivFunctionWpsEnter.layoutParams = this
            }

            (ivDialogWpsIcon.layoutParams as RelativeLayout.LayoutParams).apply {
                // The icon takes x only; its vertical place comes from the layout.
                leftMargin = x
                ivDialogWpsIcon.layoutParams = this
            }

            dialogBuilder.apply {
                setView(layoutView)
            }

            val tempAlertDialog = dialogBuilder.create()
            tempAlertDialog.window?.let{
                it.setBackgroundDrawableResource(R.color.transparent)
                it.setGravity(Gravity.BOTTOM)
                tempAlertDialog.show()
                it.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT
                )
            }
            alertDialog = tempAlertDialog

            chooseAnimation()

            btDialogWpsGot.setOnClickListener {
                onClickListener.onClick(this@Builder)
            }
        }

        /**
         * Shows a DocumentPickerDialog fragment instead of an AlertDialog, so alertDialog and
         * layoutView are not set here and dismiss() cannot close it. The activity must be an
         * AppCompatActivity or the cast throws. Each click in the picker passes the clicked view's
         * id to onClickListener.
         */
        private fun showDocumentPrintBottomChooseDialog() {
            val dialog = DocumentPickerDialog()
            dialog.apply {
                onClickListener = View.OnClickListener {
                    this@Builder.onClickListener.onClick(this@Builder, it.id)
                }
            }.show((activity as AppCompatActivity).supportFragmentManager, DocumentPickerDialog::class.simpleName)
        }

        /**
         * The study-box chooser reports positions that index this list: 0 local document, 1
         * chat-app document, 2 mobile album, 3 chat picture. Reordering the entries changes what
         * callers receive for each position.
         */
        private fun getStudyBoxUploadWayData(context: Context): ArrayList<InvoiceUploadDialogBean> {
            val invoiceUploadWayList = ArrayList<InvoiceUploadDialogBean>().apply {
                add(
                    InvoiceUploadDialogBean(
                        drawableId = R.mipmap.icon_study_box_doc,
                        name = context.getString(R.string.PT_LocalDocument_Title)
                    )
                )
                add(
                    InvoiceUploadDialogBean(
                        drawableId = R.drawable.svg_icon_wechat_document,
                        name = context.getString(R.string.document_print_wechat_document)
                    )
                )
                add(
                    InvoiceUploadDialogBean(
                        drawableId = R.drawable.svg_icon_mobile_album,
                        name = context.getString(R.string.document_print_mobile_album)
                    )
                )
                add(
                    InvoiceUploadDialogBean(
                        drawableId = R.drawable.svg_icon_wechat_document,
                        name = context.getString(R.string.document_print_wechat_chat_pic)
                    )
                )
            }
            return invoiceUploadWayList
        }

        /**
         * Fragment chooser with the two-item picture list: position 0 is the album and 1 is the
         * chat picture. No AlertDialog is created here, and the activity must be an
         * AppCompatActivity.
         */
        private fun showPicturePrintUploadDialog() {
            val printUploadDialog = PrintUploadDialog.newInstance(getPictureUploadWayData(activity))
            if (!printUploadDialog.isVisible) {
                printUploadDialog.onItemClickListener = object : PrintUploadDialog.OnItemClickListener {
                    override fun onItemClick(view: View?, position: Int) {
                        onClickListener.onClick(this@Builder, position)
                    }

                }
                printUploadDialog.show((activity as AppCompatActivity).supportFragmentManager, PrintUploadDialog::class.simpleName)
            }
        }

        /**
         * Reuses icons and strings from the study-box list, in a different order, so its positions
         * do not match that list's.
         */
        private fun getPictureUploadWayData(context: Context): ArrayList<InvoiceUploadDialogBean> {
            val invoiceUploadWayList = ArrayList<InvoiceUploadDialogBean>().apply {
                add(
                    InvoiceUploadDialogBean(
                        drawableId = R.drawable.svg_icon_mobile_album,
                        name = context.getString(R.string.document_print_mobile_album)
                    )
                )
                add(
                    InvoiceUploadDialogBean(
                        drawableId = R.drawable.svg_icon_wechat_document,
                        name = context.getString(R.string.document_print_wechat_chat_pic)
                    )
                )
            }
            return invoiceUploadWayList
        }

        /**
         * Centred full-width dialog whose single button forwards to onClickListener without data
         * and leaves closing to the listener.
         */
        private fun showPrinterOptionsCollate() {
            val collateDialogLayoutBinding = DialogCollatePrintingBinding.inflate(activity.layoutInflater)

            layoutView = collateDialogLayoutBinding.root

            val dialogPositiveButton: Button = collateDialogLayoutBinding.dialogPositiveButton

            dialogBuilder.apply {
                setView(layoutView)
            }

            val tempAlertDialog = dialogBuilder.create()
            tempAlertDialog.window?.let{
                it.setBackgroundDrawableResource(R.color.transparent)
                it.setGravity(Gravity.CENTER)
                tempAlertDialog.show()
                it.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
            }
            alertDialog = tempAlertDialog
            alertDialog.let {
                chooseAnimation()

                dialogPositiveButton.setOnClickListener {
                    onClickListener.onClick(this@Builder)
                }
            }
        }

        /**
         * Gravity is set to CENTER before show() and changed to BOTTOM after sizing, so the dialog
         * ends up at the bottom. Both buttons report their own view ids and neither closes the
         * dialog.
         */
        private fun showJumpingToWechatDialog() {
            val jumpingToWeChatBinding = DialogJumpingToWechatBinding.inflate(activity.layoutInflater)
            layoutView = jumpingToWeChatBinding.root
            val atvDjWcpDialogNegativeButton = jumpingToWeChatBinding.atvDjWcpDialogNegativeButton
            val atvDjWcpDialogPositiveButton = jumpingToWeChatBinding.atvDjWcpDialogPositiveButton

            dialogBuilder.setView(layoutView)
            alertDialog = dialogBuilder.create()

            alertDialog.window?.setBackgroundDrawableResource(R.color.transparent)
            alertDialog.window?.setGravity(Gravity.CENTER)

            alertDialog.show()
            alertDialog.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            // This later call replaces the CENTER set before show().
            alertDialog.window?.setGravity(Gravity.BOTTOM)

            atvDjWcpDialogNegativeButton.setOnClickListener {
                onClickListener.onClick(this@Builder, atvDjWcpDialogNegativeButton.id)
            }
            atvDjWcpDialogPositiveButton.setOnClickListener {
                onClickListener.onClick(this@Builder, atvDjWcpDialogPositiveButton.id)
            }

        }

        /**
         * Inflates the layout without a binding and wires no clicks, so any buttons in it do
         * nothing from here. With mIsCancelable false, the dialog closes only through dismiss(),
         * setDuration or the returned dialog.
         */
        private fun showJumpingToManageStorage() {
            layoutView = this@Builder.activity.layoutInflater.inflate(R.layout.dialog_jumping_to_manage_storage, null)

            dialogBuilder.setView(layoutView)
            alertDialog = dialogBuilder.create()

            alertDialog.window?.setBackgroundDrawableResource(R.color.transparent)
            alertDialog.window?.setGravity(Gravity.CENTER)

            alertDialog.show()
            alertDialog.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }

        /**
         * Uses 85.3 % of the screen width. On a 1080 px screen, 1080 × 0.853 = 921.24, which is
         * truncated to 921 px. The left and right buttons take mLeftPositiveButtonText and
         * mRightPositiveButtonText and report their own view ids.
         */
        private fun showSmartRecommendDialog() {
            val newDialogLayoutBinding = DialogSmartRecommendationLayoutBinding.inflate(activity.layoutInflater)

            layoutView = newDialogLayoutBinding.root

            newDialogLayoutBinding.tvTitle.text = mTitle
            newDialogLayoutBinding.tvContent.text = mMessage
            dialogBuilder.apply {
                setView(layoutView)
            }

            newDialogLayoutBinding.buttonNegative.text = mLeftPositiveButtonText
            newDialogLayoutBinding.buttonPositive.text = mRightPositiveButtonText

            // Texts and setView must already be in place, because this call creates and shows the
            // dialog.
            setCommonMethod(0.853)

            // Comes after setCommonMethod because it needs the alertDialog that setCommonMethod
            // assigns.
            chooseAnimation()

            newDialogLayoutBinding.buttonNegative.setOnClickListener {
                onClickListener.onClick(this@Builder, newDialogLayoutBinding.buttonNegative.id)
            }

            newDialogLayoutBinding.buttonPositive.setOnClickListener {
                onClickListener.onClick(this@Builder, newDialogLayoutBinding.buttonPositive.id)
            }
        }

        /**
         * Bottom dialog with a three-column grid of share methods. A tap reports the item position
         * (0 mini-program, 1 password, 2 scan code, following getSharePrinterWayData), while the
         * close icon only dismisses.
         */
        private fun showSharePrinterDialog() {
            val sharePrinterDialogLayoutBinding = DialogRemotePrintSharePrinterBinding.inflate(activity.layoutInflater)

            layoutView = sharePrinterDialogLayoutBinding.root

            val ivDelete = sharePrinterDialogLayoutBinding.ivDelete
            val rvShareMethod = sharePrinterDialogLayoutBinding.rvShareMethod

            val context = sharePrinterDialogLayoutBinding.root.context
            val gridLayoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
            val venuesData: ArrayList<SharePrinterDialogBean> = getSharePrinterWayData(context)
            val sharePrinterDialogAdapter = SharePrinterDialogAdapter(context, venuesData)

            val spacingInPixels = Util.dip2px(sharePrinterDialogLayoutBinding.root.context, 8f)
            // The decoration's span count of 3 matches the grid's column count, with 8 dp spacing.
            rvShareMethod.addItemDecoration(CustomSpacesItemDecoration(3, spacingInPixels, false))
            rvShareMethod.layoutManager = gridLayoutManager
            rvShareMethod.adapter = sharePrinterDialogAdapter

            dialogBuilder.setView(layoutView)
            alertDialog = dialogBuilder.create()
            alertDialog.window?.setBackgroundDrawable(ColorDrawable(0))
            alertDialog.window?.setGravity(Gravity.BOTTOM)
            chooseAnimation()

            alertDialog.show()
            alertDialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            ivDelete.setOnClickListener {
                dismiss()
            }

            sharePrinterDialogAdapter.setOnItemClickListener(object : SharePrinterDialogAdapter.OnItemClickListener {
                override fun onItemClick(view: View?, position: Int) {
                    onClickListener.onClick(this@Builder, position)
                }
            })
        }

        private fun getSharePrinterWayData(context: Context): ArrayList<SharePrinterDialogBean> {
            val sharePrinterMethodList = ArrayList<SharePrinterDialogBean>().apply {
                add(
                    SharePrinterDialogBean(
                        drawableId = R.drawable.svg_icon_wechat_document,
                        name = context.getString(R.string.remote_print_mini_program_sharing)
                    )
                )
                add(
                    SharePrinterDialogBean(
                        drawableId = R.drawable.svg_password_sharing,
                        name = context.getString(R.string.remote_print_password_sharing)
                    )
                )
                add(
                    SharePrinterDialogBean(
                        drawableId = R.drawable.svg_scan_code_sharing,
                        name = context.getString(R.string.remote_print_scan_code_sharing)
                    )
                )

            }
            return sharePrinterMethodList
        }

        /**
         * Prefills mMessage, focuses the field, and keeps the confirm button active only while the
         * text has non-blank content. The confirmed text goes to onClickListener as a String.
         * Cancel only dismisses.
         */
        private fun showModifyPrinterNameDialog() {
            val modifyMachineNameBinding = DialogModifyPrinterNameBinding.inflate(activity.layoutInflater)
            layoutView = modifyMachineNameBinding.root
            val btnPositive = modifyMachineNameBinding.dialogPositiveButton
            val dialogNegativeButton = modifyMachineNameBinding.dialogNegativeButton
            modifyMachineNameBinding.tvModifyPrinter.text = modifyMachineNameBinding.tvModifyPrinter.context.getString(R.string.remote_print_modify_printer_name)

            val ivSearchDel = modifyMachineNameBinding.ivSearchDel
            val etSearch = modifyMachineNameBinding.etSearch

            etSearch.setText(mMessage)

            etSearch.requestFocus()

            //刷新控件
            updateSearchDel(etSearch, ivSearchDel, btnPositive)

            //设置布局
            dialogBuilder.apply { setView(layoutView) }
            val tempAlertDialog = dialogBuilder.create()
            tempAlertDialog.window?.let{
                it.setBackgroundDrawableResource(R.color.transparent)
                it.setGravity(Gravity.CENTER)
                tempAlertDialog.show()
                it.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
            }
            alertDialog = tempAlertDialog
            //动画
            chooseAnimation()

            // This listener reads the field when pressed and replaces the one updateSearchDel
            // installed just before. The first text change swaps it back: either for one from
            // setBtnPositiveForbidden, which sends the text captured at that change, or for none
            // while the text is blank.
            btnPositive.setOnClickListener {
                if (!StringUtils.isTrimEmpty(etSearch.text.toString())) {
                    onClickListener.onClick(this@Builder, etSearch.text.toString())
                }
            }

            // Cancel closes the dialog directly and never calls onClickListener.
            dialogNegativeButton.setOnClickListener {
                dismiss()
            }

            // Clearing fires the watcher, which hides this icon and disables the confirm button.
            ivSearchDel.setOnClickListener {
                etSearch.setText("")
            }

            // Every edit runs updateSearchDel, which also registers the positive listener again.
            etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable) {
                    updateSearchDel(etSearch, ivSearchDel, btnPositive)
                }
            })

            //弹出拉起键盘
            tempAlertDialog.let {
                // The keyboard request is posted 500 ms later, so it runs only after this method
                // has shown the dialog window and focused the field.
                etSearch.postDelayed({
                    KeyboardUtils.showInputMethod(etSearch)
                }, 500)
            }
        }

        /**
         * Shows the clear icon only when the field is non-empty and focusable. Blank text such as
         * three spaces still shows the icon but disables confirm. Non-blank text enables confirm
         * and binds it to that exact, untrimmed text. UiUtils.expandTouchArea is called with 20 on
         * every refresh.
         */
        private fun updateSearchDel(
            etSearch: EditText,
            ivSearchDel: ImageView,
            btnPositive: Button
        ) {
            if (etSearch.length() > 0 && etSearch.isFocusable) {
                ivSearchDel.visibility = View.VISIBLE

                val inputName = etSearch.text.toString()
                if (StringUtils.isTrimEmpty(inputName)) {
                    setBtnPositiveForbidden(btnPositive, true, "")
                } else {
                    setBtnPositiveForbidden(btnPositive, false, inputName)
                }
            } else {
                ivSearchDel.visibility = View.GONE
                setBtnPositiveForbidden(btnPositive, true, "")
            }
            UiUtils.expandTouchArea(ivSearchDel, 20)
        }

        /**
         * Styles the button as disabled or active and replaces its click listener. It sets null
         * when forbidden, so presses do nothing, and otherwise a listener that sends modifyName.
         * Only the style and the listener change between the two states.
         */
        private fun setBtnPositiveForbidden(btnPositive: Button, isForbidden: Boolean, modifyName: String) {
            if (isForbidden) {
                btnPositive.setTextColor(ContextCompat.getColor(activity, R.color.forbidden_text_color))
                btnPositive.background = ContextCompat.getDrawable(activity, R.drawable.bg_f8f9fb_radius_8dp)
                btnPositive.setOnClickListener(null)
            } else {
                btnPositive.setTextColor(ContextCompat.getColor(activity, R.color.white))
                btnPositive.background = ContextCompat.getDrawable(activity, R.drawable.shape_dialog_positive_button)
                btnPositive.setOnClickListener {
                    onClickListener.onClick(this@Builder, modifyName)
                }
            }
        }

        /**
         * Fills the field with the bean's share ticket when it is non-empty. The paste row
         * forwards to onClickListener without data and the delete icon dismisses. The window here
         * is styled after show().
         */
        private fun showCommandShareDialog() {
            val dialogLayoutBinding = DialogRemotePrintCommandShareBinding.inflate(activity.layoutInflater)
            layoutView = dialogLayoutBinding.root
            val llWechatPasteToFriends = dialogLayoutBinding.llWechatPasteToFriends
            val etSearch = dialogLayoutBinding.etSearch
            val ivDelete = dialogLayoutBinding.ivDelete

            val text = mShareDeviceBean?.shareTicket
            if (!StringUtils.isEmpty(text)) {
                etSearch.setText(text)
            }

            dialogBuilder.setView(layoutView)
            alertDialog = dialogBuilder.create()

            chooseAnimation()

            alertDialog.show()

            alertDialog.window?.setBackgroundDrawable(ColorDrawable(0))
            alertDialog.window?.setGravity(Gravity.BOTTOM)
            DialogData.setWindowAttribute(alertDialog.window, 1f)

            llWechatPasteToFriends.setOnClickListener {
                onClickListener.onClick(this@Builder)
            }

            ivDelete.setOnClickListener {
                dismiss()
            }
        }

        /**
         * Shows the device name, expiry date, product image and QR bitmap from mShareDeviceBean in
         * a bottom dialog. Save, delete and print report to onClickListener; close only dismisses.
         */
        private fun showScanCodeShareDialog() {
            val dialogLayoutBinding = DialogRemotePrintScanCodeShareBinding.inflate(activity.layoutInflater)
            layoutView = dialogLayoutBinding.root

            val rlClose = dialogLayoutBinding.rlClose
            val llNeedSavaPic = dialogLayoutBinding.llNeedSavaPic
            val btnSaveMobilePhotoAlbum = dialogLayoutBinding.btnSaveMobilePhotoAlbum
            val ivDelete = dialogLayoutBinding.ivDelete
            val btnPrintQrCode = dialogLayoutBinding.btnPrintQrCode
            val tvDeviceName = dialogLayoutBinding.tvDeviceName
            val tvExpireTime = dialogLayoutBinding.tvExpireTime
            val ivSharePrintDevice = dialogLayoutBinding.ivSharePrintDevice
            val ivQr = dialogLayoutBinding.ivQr

            tvDeviceName.text = mShareDeviceBean?.productName
            var time = mShareDeviceBean?.expireTime
            // Keeps the part before the first T, so a timestamp written as date, T, time becomes
            // just the date. A non-null value with no T makes indexOf return -1, and substring
            // then throws StringIndexOutOfBoundsException.
            time = time?.substring(0, time.indexOf("T"))
            // A null expiry leaves the text null, so the view shows nothing instead of the label
            // prefix.
            tvExpireTime.text = time?.let { "有效期至 $it" }
            mShareDeviceBean?.let {
                GlideUtils.loadImageViewCrop(
                    dialogLayoutBinding.root.context,
                    it.productImageUrl,
                    ivSharePrintDevice)
            }

            ivQr.setImageBitmap(mShareDeviceBean?.bitmap)

            dialogBuilder.setView(layoutView)
            alertDialog = dialogBuilder.create()
            alertDialog.window?.setBackgroundDrawable(ColorDrawable(0))
            alertDialog.window?.setGravity(Gravity.BOTTOM)

            chooseAnimation()

            alertDialog.show()
            alertDialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            // The listener runs first. llNeedSavaPic is then rendered to a bitmap and saved to the
            // album, so the saved image is whatever the view shows at that moment.
            btnSaveMobilePhotoAlbum.setOnClickListener {
                onClickListener.onClick(this@Builder)
                val bitmap = SavePicUtils.viewToBitmap(llNeedSavaPic)
                SavePicUtils.saveImageToAlbum(dialogLayoutBinding.root.context, bitmap)
            }

            ivDelete.setOnClickListener {
                onClickListener.onClick(this@Builder)
            }

            rlClose.setOnClickListener {
                dismiss()
            }

            // Reports the literal 2, which listeners must compare against. Save and delete both
            // send no data, so their payloads cannot tell them apart.
            btnPrintQrCode.setOnClickListener {
                onClickListener.onClick(this@Builder, 2)
            }
        }

        /**
         * Centred dialog asking whether to bind a shared printer. Bind now sends BTN_BIND_NOW and
         * cancel sends no data; neither closes the dialog by itself.
         */
        private fun showBindingPrinterDialog() {
            val dialogLayoutBinding = DialogBindingPrinterBinding.inflate(activity.layoutInflater)
            layoutView = dialogLayoutBinding.root
            val ivBindingPrintDevice = dialogLayoutBinding.ivBindingPrintDevice
            val tvBingingContent = dialogLayoutBinding.tvBingingContent
            val btnBindNow = dialogLayoutBinding.btnBindNow
            val btnBindCancel = dialogLayoutBinding.btnBindCancel

            // Concatenating onto a null bean or nick produces the text null followed by the fixed
            // sentence.
            tvBingingContent.text = mShareDeviceBean?.userNick + "给您分享了一台打印机设备，是否绑定？"
            mShareDeviceBean?.let {
                GlideUtils.loadImageViewCrop(
                    dialogLayoutBinding.root.context,
                    it.productImageUrl,
                    ivBindingPrintDevice)
            }

            dialogBuilder.setView(layoutView)
            alertDialog = dialogBuilder.create()
            alertDialog.window?.setBackgroundDrawable(ColorDrawable(0))
            alertDialog.window?.setGravity(Gravity.CENTER)

            chooseAnimation()

            alertDialog.show()

            // The width is the screen width minus 74 dp, the same sizing as the link tip dialog,
            // with the height wrapping the content.
            alertDialog.window?.setLayout(
                ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(74f),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            btnBindNow.setOnClickListener {
                onClickListener.onClick(this@Builder, BTN_BIND_NOW)
            }
            btnBindCancel.setOnClickListener {
                onClickListener.onClick(this@Builder)
            }
        }

        /**
         * Body text comes from mMessageSpannableString when it is non-empty, otherwise from
         * mMessage. Button labels fall back to the confirm and cancel strings when empty.
         */
        private fun showCommonTwoButtonTipDialog() {
            val dialogBinding = DialogWithTwoButtonLayoutBinding.inflate(activity.layoutInflater)

            layoutView = dialogBinding.root

            val dialogPositiveButton = dialogBinding.dialogPositiveButton
            val dialogNegativeButton = dialogBinding.dialogNegativeButton
            val dialogTitleTextView = dialogBinding.dialogTittleTextView
            val dialogContentTextView = dialogBinding.dialogContentTextView

            val spannableString = mMessageSpannableString
            val messageStr = if (spannableString != null && !spannableString.isEmpty()) {
                // LinkMovementMethod lets ClickableSpans in the text respond to taps, and the
                // transparent highlight hides the tint that would mark a tapped span.
                dialogContentTextView.highlightColor = ContextCompat.getColor(dialogBinding.root.context, android.R.color.transparent)
                dialogContentTextView.movementMethod = LinkMovementMethod.getInstance()
                spannableString
            } else {
                mMessage
            }
            dialogContentTextView.text = messageStr

            dialogTitleTextView.text = mTitle

            if (mPositiveButtonText.isEmpty()) {
                dialogPositiveButton.text = activity.getText(R.string.PT_Confirm_Btn)
            } else {
                dialogPositiveButton.text = mPositiveButtonText
            }

            if (mNegativeButtonText.isEmpty()) {
                dialogNegativeButton.text = activity.getText(R.string.PT_Cancel_Btn)
            } else {
                dialogNegativeButton.text = mNegativeButtonText
            }

            // Font
            dialogPositiveButton.setTypeface(Typeface.DEFAULT_BOLD)
            dialogNegativeButton.setTypeface(Typeface.DEFAULT_BOLD)

            mMessageTextAlignment?.let {
                dialogContentTextView.textAlignment = it
            }

            dialogBuilder.apply {
                setView(layoutView)
            }

            // Creates and shows the dialog at 80 % of the screen width, for example 864 px on a
            // 1080 px screen.
            setCommonMethod()

            dialogPositiveButton.setOnClickListener {
                mOnPositiveButton.onClick(this@Builder)
            }

            dialogNegativeButton.setOnClickListener {
                mOnNegativeButton.onClick(this@Builder)
            }
        }

        /**
         * The title and button text replace the layout defaults only when non-empty, and the
         * message gravity follows mMessageGravity.
         */
        private fun showCommonOneButtonTipDialog() {
            val dialogBinding = DialogWithOneButtonLayoutBinding.inflate(activity.layoutInflater)

            layoutView = dialogBinding.root

            val dialogGotIt = dialogBinding.dialogGotIt
            val dialogContentTextView = dialogBinding.tvDialogContent
            val dialogTitleTextView = dialogBinding.dialogTittleTextView

            dialogContentTextView.text = mMessage

            if (mTitle.isNotEmpty()) {
                dialogTitleTextView.text = mTitle
            }
            if (mPositiveButtonText.isNotEmpty()) {
                dialogGotIt.text = mPositiveButtonText
            }
            // Gravity.START and Gravity.LEFT are different constants, so both are matched. An
            // unmatched value such as TOP falls back to CENTER.
            when (mMessageGravity) {
                Gravity.START -> dialogContentTextView.gravity = Gravity.START
                Gravity.LEFT -> dialogContentTextView.gravity = Gravity.START
                Gravity.CENTER -> dialogContentTextView.gravity = Gravity.CENTER
                Gravity.END -> dialogContentTextView.gravity = Gravity.END
                Gravity.RIGHT -> dialogContentTextView.gravity = Gravity.END
                else -> dialogContentTextView.gravity = Gravity.CENTER
            }

            dialogBuilder.apply {
                setView(layoutView)
            }

            setCommonMethod()

            dialogGotIt.setOnClickListener {
                (if (onClickListener is DefaultOnClickListener) mOnPositiveButton else onClickListener).onClick(this@Builder)
            }
        }

        /**
         * Tip dialog with a title, a message, two buttons and a do-not-prompt-again checkbox,
         * sized by setCommonMethod at 80 % width.
         */
        private fun showCommonThreeButtonTipDialog() {
            val dialogBinding = DialogWithThreeButtonLayoutBinding
                .inflate(activity.layoutInflater)

            layoutView = dialogBinding.root

            dialogBinding.dialogThreeTitleTextView.text = mTitle
            dialogBinding.dialogThreeContentTextView.text = mMessage

            dialogBuilder.apply { setView(layoutView) }

            dialogBinding.dialogThreePositiveButton.text = mLeftPositiveButtonText
            dialogBinding.dialogThreeNegativeButton.text = mRightPositiveButtonText

            setCommonMethod()

            // The left button shows mLeftPositiveButtonText but runs mOnNegativeButton; the right
            // button shows mRightPositiveButtonText and runs mOnPositiveButton. Both pass the
            // checkbox state as a Boolean.
            dialogBinding.dialogThreePositiveButton.setOnClickListener {
                mOnNegativeButton.onClick(this@Builder, dialogBinding.cbNoPromptAgain.isChecked)
            }
            dialogBinding.dialogThreeNegativeButton.setOnClickListener {
                mOnPositiveButton.onClick(this@Builder, dialogBinding.cbNoPromptAgain.isChecked)
            }
        }

        /**
         * Creates alertDialog from dialogBuilder, so setView must already have been called. It
         * makes the background transparent, centres and shows the dialog, then sets the width to
         * screen width × widthRatio truncated to an Int, with the height wrapping the content.
         */
        private fun setCommonMethod(widthRatio: Double = 0.8) {
            alertDialog = dialogBuilder.create()
            if (alertDialog.window != null){
                alertDialog.window?.setBackgroundDrawable(ColorDrawable(0))

                alertDialog.window?.setGravity(Gravity.CENTER)
            }
            alertDialog.show()
            if (alertDialog.window != null) {
                alertDialog.window?.setLayout((ScreenUtils.getScreenWidth().times(widthRatio)).toInt(),
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }

        /**
         * Top-anchored guide that is skipped with a log when the activity is finishing or a
         * coordinate is missing, leaving no new dialog. x and y place the user-manager icon, and x
         * also aligns the admin image.
         */
        private fun showAdminAuthorityDialog(x: Int?, y: Int?) {
            if (activity.isFinishing) {
                PtLogUtils.e(TAG, "showAdminAuthorityDialog activity is finish return")
                return
            }

            if (x == null || y == null) {
                PtLogUtils.e(TAG, "showAdminAuthorityDialog activity is finish return")
                return
            }

            val adminDialogViewBinding = DialogRemotePrintAdminBinding
                .inflate(activity.layoutInflater)

            layoutView = adminDialogViewBinding.root

            val btnGotIt = adminDialogViewBinding.btnGotIt
            val ivAdminIcon = adminDialogViewBinding.ivAdminIcon
            val ivUserManagerIcon = adminDialogViewBinding.ivUserManagerIcon

            (ivUserManagerIcon.layoutParams as RelativeLayout.LayoutParams).apply {
                leftMargin = x
                topMargin = y
                ivUserManagerIcon.layoutParams = this
            }

            (ivAdminIcon.layoutParams as ConstraintLayout.LayoutParams).apply {
                leftMargin = x
                // On tablets the admin image gets a fixed 220 dp height and FIT_XY scaling, and
                // Got it gets a fixed size and offsets.
                if (PadDeviceUtils.isPad(activity)) {
                    height = ConvertUtils.dp2px(220f)
                }
                ivAdminIcon.layoutParams = this
            }
            if (PadDeviceUtils.isPad(activity)) {
                ivAdminIcon.scaleType = ImageView.ScaleType.FIT_XY
            }

            (btnGotIt.layoutParams as RelativeLayout.LayoutParams).apply {
                if (PadDeviceUtils.isPad(activity)) {
                    width = ConvertUtils.dp2px(180f)
                    height = ConvertUtils.dp2px(51f)
                    rightMargin = ConvertUtils.dp2px(100f)
                    bottomMargin = ConvertUtils.dp2px(90f)
                }
                btnGotIt.layoutParams = this
            }

            dialogBuilder.apply {
                setView(layoutView)
            }

            alertDialog = dialogBuilder.create()
            alertDialog.window?.setBackgroundDrawable(ColorDrawable(0))

            alertDialog.window?.setGravity(Gravity.TOP)

            alertDialog.show()

            DialogData.setWindowAttribute(alertDialog.window, 1f)

            // Got it forwards to onClickListener without data and does not close the dialog
            // itself.
            btnGotIt.setOnClickListener {
                onClickListener.onClick(this@Builder)
            }
        }

        /**
         * Uses the same guards as the admin guide. x and y place the remote print icon, and Got it
         * runs mOnPositiveButton, which closes the dialog by default.
         */
        private fun showRemotePrintGuideDialog(x: Int?, y: Int?) {
            if (activity.isFinishing) {
                PtLogUtils.e(TAG, "showRemotePrintGuideDialog activity is finish return")
                return
            }

            if (x == null || y == null) {
                PtLogUtils.e(TAG, "showRemotePrintGuideDialog activity is finish return")
                return
            }

            val remotePrintGuideDialogViewBinding = DialogRemotePrintGuideBinding
                .inflate(activity.layoutInflater)

            layoutView = remotePrintGuideDialogViewBinding.root

            val btnGotIt: View = remotePrintGuideDialogViewBinding.btnGotIt
            val ivUserManagerIcon = remotePrintGuideDialogViewBinding.ivUserManagerIcon
            val ivRemotePrintIcon =
                remotePrintGuideDialogViewBinding.ivRemotePrintIcon

            (ivRemotePrintIcon.layoutParams as RelativeLayout.LayoutParams).apply {
                leftMargin = x
                topMargin = y
                ivRemotePrintIcon.layoutParams = this
            }

            (ivUserManagerIcon.layoutParams as RelativeLayout.LayoutParams).apply {
                // On tablets the user-manager image is fixed at 300 dp high, and Got it gets a
                // fixed size and offsets.
                if (PadDeviceUtils.isPad(activity)) {
                    height = ConvertUtils.dp2px(300f)
                }
                ivUserManagerIcon.layoutParams = this
            }

            (btnGotIt.layoutParams as RelativeLayout.LayoutParams).apply {
                if (PadDeviceUtils.isPad(activity)) {
                    width = ConvertUtils.dp2px(180f)
                    height = ConvertUtils.dp2px(51f)
                    rightMargin = ConvertUtils.dp2px(27f)
                    topMargin = ConvertUtils.dp2px(220f)
                }
                btnGotIt.layoutParams = this
            }

            dialogBuilder.apply {
                setView(layoutView)
            }

            alertDialog = dialogBuilder.create()

            alertDialog.window?.setBackgroundDrawable(ColorDrawable(0))

            alertDialog.window?.setGravity(Gravity.TOP)

            // In this guide the window attribute call comes before show(), whereas the admin guide
            // makes it after show().
            DialogData.setWindowAttribute(alertDialog.window, 1f)

            alertDialog.show()

            btnGotIt.setOnClickListener {
                mOnPositiveButton.onClick(this@Builder)
            }
        }

        /**
         * Fragment-based chooser with the four items from getStudyBoxUploadWayData. Positions 0 to
         * 3 go to onClickListener, no AlertDialog is created, and the activity must be an
         * AppCompatActivity.
         */
        private fun showStudyBoxBottomChooseDialog() {
            val printUploadDialog = PrintUploadDialog.newInstance(getStudyBoxUploadWayData(activity))
            if (!printUploadDialog.isVisible) {
                printUploadDialog.onItemClickListener = object : PrintUploadDialog.OnItemClickListener {
                    override fun onItemClick(view: View?, position: Int) {
                        onClickListener.onClick(this@Builder, position)
                    }

                }
                printUploadDialog.show((activity as AppCompatActivity).supportFragmentManager,
                    PrintUploadDialog::class.simpleName)
            }
        }

        /**
         * Bottom list of printer users taken from setData. Specify new admin sends the adapter's
         * selectedPosition, and close only dismisses.
         */
        private fun showAdminTransferListDialog() {
            val adminTransferListBinding = DialogAdminTransferListBinding.inflate(activity.layoutInflater)

            layoutView = adminTransferListBinding.root

            val ivAdminDelete = adminTransferListBinding.ivAdminDelete
            val rvPrinterUser = adminTransferListBinding.rvPrinterUser
            val btnSpecifyNewAdmin = adminTransferListBinding.btnSpecifyNewAdmin

            // The cast fails if setData was never called, because the value is null, or if it
            // received another type. Element types are not checked at runtime, so a list of other
            // items fails later, when the adapter reads them.
            val printerUserList = (mAny as ArrayList<UserBeanItem>)
            val specifyNewAdminDialogAdapter = SpecifyNewAdminDialogAdapter(R.layout.item_specify_new_admin_dialog, printerUserList)

            rvPrinterUser.layoutManager = LinearLayoutManager(adminTransferListBinding.root.context, RecyclerView.VERTICAL, false)
            specifyNewAdminDialogAdapter.bindToRecyclerView(rvPrinterUser)

            dialogBuilder.apply {
                setView(layoutView)
            }

            alertDialog = dialogBuilder.create()

            alertDialog.window?.setBackgroundDrawable(ColorDrawable(0))

            alertDialog.show()

            alertDialog.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )

            // Gravity is set after show() and sizing, on the live window.
            alertDialog.window?.setGravity(Gravity.BOTTOM)

            ivAdminDelete.setOnClickListener {
                dismiss()
            }

            btnSpecifyNewAdmin.setOnClickListener {
                onClickListener.onClick(this@Builder, specifyNewAdminDialogAdapter.selectedPosition)
            }
        }

        /**
         * Reuses the printer-name layout and logic with the rename title, an empty hint and a
         * 100-character limit.
         */
        private fun showStudyBoxFileReNameDialog() {
            val modifyFileNameBinding = DialogModifyPrinterNameBinding.inflate(activity.layoutInflater)
            layoutView = modifyFileNameBinding.root
            val btnPositive = modifyFileNameBinding.dialogPositiveButton
            val dialogNegativeButton = modifyFileNameBinding.dialogNegativeButton
            modifyFileNameBinding.tvModifyPrinter.text = modifyFileNameBinding.tvModifyPrinter.context.getString(R.string.study_box_rename_title)

            val ivSearchDel = modifyFileNameBinding.ivSearchDel
            val etSearch = modifyFileNameBinding.etSearch

            etSearch.hint = ""
            // The filter is set before setText, so a longer mMessage is cut to its first 100
            // characters.
            etSearch.filters = arrayOf(InputFilter.LengthFilter(100))

            etSearch.setText(mMessage)

            etSearch.requestFocus()

            //刷新控件
            updateSearchDel(etSearch, ivSearchDel, btnPositive)

            //设置布局
            dialogBuilder.apply { setView(layoutView) }
            val tempAlertDialog = dialogBuilder.create()
            tempAlertDialog.window?.let{
                it.setBackgroundDrawableResource(R.color.transparent)
                it.setGravity(Gravity.CENTER)
                tempAlertDialog.show()
                it.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
            }
            alertDialog = tempAlertDialog
            //动画
            chooseAnimation()

            btnPositive.setOnClickListener {
                if (!StringUtils.isTrimEmpty(etSearch.text.toString())) {
                    onClickListener.onClick(this@Builder, etSearch.text.toString())
                }
            }

            dialogNegativeButton.setOnClickListener {
                dismiss()
            }

            ivSearchDel.setOnClickListener {
                etSearch.setText("")
            }

            etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable) {
                    updateSearchDel(etSearch, ivSearchDel, btnPositive)
                }
            })

            //弹出拉起键盘
            tempAlertDialog.let {
                etSearch.postDelayed({
                    KeyboardUtils.showInputMethod(etSearch)
                }, 500)
            }
        }

        /**
         * Bottom chooser with share, save and cancel. Share and save send their resource ids, and
         * cancel sends no data. layoutView is set only at the end, which is enough because show()
         * reads it after this method returns.
         */
        private fun showSmartColorShareBottomChooseDialog() {
            val itemView: View = activity.layoutInflater
                .inflate(R.layout.dialog_smart_color_share_bottom_choose, null)

            val tvShareFriends = itemView.findViewById<TextView>(R.id.tv_share_friends)
            val tvSaveAlbum = itemView.findViewById<TextView>(R.id.tv_save_album)
            val tvCancel = itemView.findViewById<TextView>(R.id.tv_cancel)
            dialogBuilder.setView(itemView)
            alertDialog = dialogBuilder.create()
            alertDialog.window?.setBackgroundDrawable(ColorDrawable(0))

            alertDialog.window?.setGravity(Gravity.BOTTOM)
            chooseAnimation()

            alertDialog.show()
            alertDialog.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )

            tvShareFriends.setOnClickListener {
                onClickListener.onClick(this@Builder, R.id.tv_share_friends)
            }
            tvSaveAlbum.setOnClickListener {
                onClickListener.onClick(this@Builder, R.id.tv_save_album)
            }
            tvCancel.setOnClickListener {
                onClickListener.onClick(this@Builder)
            }

            layoutView = itemView
        }
        
        /**
         * Centred loading dialog that shows mMessage. Unless setCancelable(true) was called, it
         * closes only through dismiss(), setDuration or the returned dialog.
         */
        private fun showPureLoadingDialog() {
            //加载纯loading的弹窗，直接加入布局，不需要添加点击事件
            val itemView: View = activity.layoutInflater
                .inflate(R.layout.dialog_pure_loading, null)

            val tvContent = itemView.findViewById<TextView>(R.id.tvContent)
            tvContent.text = mMessage

            dialogBuilder.setView(itemView)

            setCommonMethod()

            layoutView = itemView
        }
    }

    companion object {
        /**
         * Log tag for the warning and debug messages of the guide builders.
         */
        private val TAG = CustomDialog::class.simpleName

        /**
         * Payload sent by the binding dialog's bind-now button; listeners compare the data they
         * receive against it.
         */
        const val BTN_BIND_NOW = 1
    }
}
