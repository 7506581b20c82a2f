/*
 * Shows a non-cancelable tips dialog with a title, a message, a positive button, an optional
 * negative button and an optional close icon. The companion Builder records values in shared
 * fields. create() builds a new dialog and pushes those values in through the dialog's public
 * setters, which write to a lazily inflated binding. onCreate later wraps that binding's root in a
 * padded FrameLayout and sets it as the content view. Because cancelling is disabled, the dialog
 * closes only through dismiss(), called by a button listener or by the close icon.
 */
package com.zaltalor.mobileprint.ai.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatDialog
import androidx.constraintlayout.widget.ConstraintLayout

import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.databinding.DialogAiTipsAlertBinding

class AiTipsAlertDialog(val ctx: Context) : AppCompatDialog(ctx) {

    /**
     * Lazy, so the setters that create() calls inflate the views before onCreate has run, and
     * their values are kept until the content view is set.
     */
    private val mBinding by lazy { DialogAiTipsAlertBinding.inflate(layoutInflater) }
    private val mViewContainer by lazy {
        FrameLayout(context).also {
            it.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Padding of dp_36 on the left and right keeps the content away from the screen edges,
            // since the window itself is set to full width.
            it.setPadding(
                it.context.resources.getDimensionPixelSize(R.dimen.dp_36),
                0,
                it.context.resources.getDimensionPixelSize(R.dimen.dp_36),
                0
            )
            it.addView(
                mBinding.root,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
                )
            )
        }
    }

    /**
     * Builder state lives in the companion and is shared by every caller. Each chain must start
     * with Builder(title), which resets all fields, or values from the previous dialog carry over.
     * Listeners are released here once create() has wired them.
     */
    companion object Builder {
        private var mTitle = ""
        private var mMessage: CharSequence = ""
        private var mPositiveButtonText: CharSequence = ""
        private var mNegativeButtonText: CharSequence = ""
        private var mPositiveButtonListener: DialogInterface.OnClickListener? = null
        private var mNegativeButtonListener: DialogInterface.OnClickListener? = null
        private var mShowCloseButton = false

        fun Builder(title: String): Builder {
            mTitle = title
            mMessage = ""
            mPositiveButtonText = ""
            mNegativeButtonText = ""
            mPositiveButtonListener = null
            mNegativeButtonListener = null
            mShowCloseButton = false
            return this
        }

        fun setMessage(message: CharSequence): Builder {
            mMessage = message
            return this
        }

        fun setPositiveButton(
            text: CharSequence,
            listener: DialogInterface.OnClickListener
        ): Builder {
            mPositiveButtonText = text
            mPositiveButtonListener = listener
            return this
        }

        fun setNegativeButton(
            text: CharSequence,
            listener: DialogInterface.OnClickListener
        ): Builder {
            mNegativeButtonText = text
            mNegativeButtonListener = listener
            return this
        }

        fun showCloseButton(): Builder {
            mShowCloseButton = true
            return this
        }

        fun create(context: Context): AiTipsAlertDialog {
            return AiTipsAlertDialog(context).also {
                it.setTitle(mTitle)
                it.setMessage(mMessage)
                // The positive button is wired on every dialog, even with empty text and no
                // listener; in that case a click does nothing.
                it.setPositiveButton(mPositiveButtonText, mPositiveButtonListener)
                // The negative button becomes visible only through setNegativeButton, so a chain
                // without one leaves it as the layout defines it.
                if (mNegativeButtonListener != null) {
                    it.setNegativeButton(mNegativeButtonText, mNegativeButtonListener!!)
                }
                if (mShowCloseButton) {
                    it.showCloseButton()
                } else {
                    it.hideCloseButton()
                }
                mPositiveButtonListener = null
                mNegativeButtonListener = null
            }
        }

        /**
         * Returns the dialog that is already showing, so the caller can keep a reference and
         * dismiss it later.
         */
        fun show(context: Context): AiTipsAlertDialog {
            return create(context).also { it.show() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(mViewContainer)

        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // A transparent window background leaves only what the padded container and the inflated
        // layout draw.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // With cancelling disabled, the back press and taps outside do nothing. The buttons do not
        // dismiss on their own, so a listener must call dismiss(), or the close icon must be
        // shown.
        setCancelable(false)
    }

    fun setTitle(title: String) {
        mBinding.atvAiTipsTitle.text = title
    }

    fun setMessage(message: CharSequence) {
        mBinding.atvAiTipsMessage.text = message
    }

    /**
     * A click passes this dialog and the button view's id as the which argument, not a
     * DialogInterface button constant. Dismissing is left to the listener.
     */
    fun setPositiveButton(text: CharSequence, listener: DialogInterface.OnClickListener?) {
        mBinding.abtAiTipPositive.text = text
        mBinding.abtAiTipPositive.setOnClickListener {
            listener?.onClick(this, it.id)
        }
    }

    /**
     * Calling this also makes the button visible; no method in this class hides it again.
     */
    fun setNegativeButton(text: CharSequence, listener: DialogInterface.OnClickListener?) {
        mBinding.abtAiTipNegative.visibility = View.VISIBLE
        mBinding.abtAiTipNegative.text = text
        mBinding.abtAiTipNegative.setOnClickListener {
            listener?.onClick(this, it.id)
        }
    }

    /**
     * 隐藏关闭按钮
     */
    fun hideCloseButton() {
        mBinding.aivAiTipsClose.visibility = View.GONE
        // 关闭按钮隐藏时给标题留出顶部间距
        mBinding.atvAiTipsTitle.also {
            // The cast requires the title's parent in the layout to be a ConstraintLayout.
            // Reassigning layoutParams makes the new top margin take effect.
            val startLayoutParams = (it.layoutParams as ConstraintLayout.LayoutParams)
            val translateOffset = context.resources.getDimensionPixelSize(R.dimen.dp_8)
            startLayoutParams.topMargin = translateOffset
            it.layoutParams = startLayoutParams
        }
    }

    /**
     * 显示关闭按钮
     */
    fun showCloseButton() {
        mBinding.aivAiTipsClose.visibility = View.VISIBLE
        // The icon only dismisses; it does not call either button listener.
        mBinding.aivAiTipsClose.setOnClickListener { dismiss() }
        // 恢复标题的 topMargin
        mBinding.atvAiTipsTitle.also {
            // dp_0 returns the margin to zero, undoing the dp_8 set by hideCloseButton, so the two
            // calls can be switched either way on the same dialog.
            val startLayoutParams = (it.layoutParams as ConstraintLayout.LayoutParams)
            val translateOffset = context.resources.getDimensionPixelSize(R.dimen.dp_0)
            startLayoutParams.topMargin = translateOffset
            it.layoutParams = startLayoutParams
        }
    }


}
