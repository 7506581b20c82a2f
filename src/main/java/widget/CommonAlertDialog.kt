/*
 * Collects text, buttons, listeners, cancel flags and a width fraction in a chained builder, then
 * turns them into a standard AppCompat AlertDialog in build(). Each setter only stores a value and
 * returns the same Builder, so calls may come in any order, and nothing reaches a dialog until
 * build() runs. The width fraction is applied later, each time the built dialog is shown, by
 * resizing its window.
 */
package widget

import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.util.DisplayMetrics
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog

class CommonAlertDialog private constructor(context: Context) : AlertDialog(context) {
  /**
   * Each build() call creates a new dialog from the current field values, so one Builder can
   * produce several dialogs.
   */
  class Builder constructor(private val mContext: Context) {
    private var mTitle: String = ""
    private var mOnCancelListener: DialogInterface.OnCancelListener? = null
    private var mOnPositiveButtonClickListener: DialogInterface.OnClickListener? = null
    private var mOnNegativeButtonClickListener: DialogInterface.OnClickListener? = null
    private var mMessage: String = ""
    private var mPositiveButtonText: String = ""
    private var mNegativeButtonText: String = ""
    /**
     * Share of the window width the dialog takes; it stays 0.9 unless a value in (0, 1] is set.
     */
    private var mMaxWindowWidthPercent: Float = 0.9f
    private var mCancelable: Boolean = true
    private var mCanceledOnTouchOutside: Boolean = true

    /**
     * 设置 title
     */
    fun setTitle(title: String): Builder {
      mTitle = title
      return this
    }

    /**
     * 设置 message
     */
    fun setMessage(message: String): Builder {
      mMessage = message
      return this
    }

    /**
     * 设置 对window宽度的百分比
     */
    fun setMaxWindowWidthPercent(percent: Float): Builder {
      // Values outside (0, 1], including 0, negatives and NaN, are ignored and the previous
      // fraction is kept; for example, 1.5 leaves 0.9 in place.
      if (percent > 0f && percent <= 1f) {
        mMaxWindowWidthPercent = percent
      }
      return this
    }

    /**
     * 设置 是否可以取消
     */
    fun setCancelable(cancelable: Boolean): Builder {
      mCancelable = cancelable
      return this
    }

    /**
     * 设置 点击边框外部是否可以关闭弹窗
     */
    fun setOnCancelableOnTouchOutside(cancelable: Boolean): Builder {
      mCanceledOnTouchOutside = cancelable
      return this
    }

    /**
     * 设置 dialog 的 onCancelListener
     */
    fun setOnCancelListener(cancelListener: DialogInterface.OnCancelListener): Builder {
      mOnCancelListener = cancelListener
      return this
    }

    /**
     * 设置 dialog 的 positiveButtonListener
     */
    fun setPositiveButton(
      positiveButtonText: String,
      onPositiveButtonClickListener: DialogInterface.OnClickListener?
    ): Builder {
      mPositiveButtonText = positiveButtonText
      mOnPositiveButtonClickListener = onPositiveButtonClickListener
      return this
    }

    /**
     * 设置 dialog 的 negativeButtonListener
     */
    fun setNegativeButton(
      negativeButtonText: String,
      onNegativeButtonClickListener: DialogInterface.OnClickListener?
    ): Builder {
      mNegativeButtonText = negativeButtonText
      mOnNegativeButtonClickListener = onNegativeButtonClickListener
      return this
    }

    /**
     * 生成 dialog
     */
    fun build(): AlertDialog {
      // Title, message and both buttons are always passed, so any that were never set go in as
      // empty strings with a null listener.
      val builder = AlertDialog.Builder(mContext)
        .setTitle(mTitle)
        .setMessage(mMessage)
        .setCancelable(mCancelable)
        .setOnCancelListener(mOnCancelListener)
        .setPositiveButton(mPositiveButtonText, mOnPositiveButtonClickListener)
        .setNegativeButton(mNegativeButtonText, mOnNegativeButtonClickListener)
      val dialog = builder.create()
      // This runs after create() because the touch-outside flag belongs to the dialog, not to
      // AlertDialog.Builder.
      dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside)
      // Sizing happens in the show listener, so the width is recomputed from the window metrics at
      // the time of each show.
      dialog.setOnShowListener {
        val window = dialog.window
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
          // On API 30 and above the current window bounds give the width; for example, 1080 px at
          // 0.9 gives 972 px, with the height wrapping the content.
          val windowMetrics = window!!.windowManager.currentWindowMetrics
          val windowWidth = (windowMetrics.bounds.width() * mMaxWindowWidthPercent).toInt()
          window.setLayout(windowWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        } else {
          // Older versions read the default display's metrics; if the window is null the metrics
          // stay zero and no layout is set.
          val displayMetrics = DisplayMetrics()
          window?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
          val width = (displayMetrics.widthPixels * mMaxWindowWidthPercent).toInt()
          window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
      }
      return dialog
    }
  }
}
