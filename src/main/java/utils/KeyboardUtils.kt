package utils

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * Shows and hides the soft keyboard.
 */
object KeyboardUtils {

    private fun imm(context: Context): InputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    /**
     * Focuses view and opens the keyboard for it, after delay ms.
     */
    @JvmStatic
    @JvmOverloads
    fun showInputMethod(view: View, delay: Long = 0L) {
        view.postDelayed({
            view.isFocusable = true
            view.isFocusableInTouchMode = true
            view.requestFocus()
            imm(view.context).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }, delay)
    }

    @JvmStatic
    fun showSoftInput(view: View) {
        showInputMethod(view)
    }

    @JvmStatic
    fun hideInputMethod(view: View) {
        imm(view.context).hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Closes the keyboard of the activity's focused view; does nothing for other contexts.
     */
    @JvmStatic
    fun hideInputMethod(context: Context) {
        val activity = context as? Activity ?: return
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        imm(context).hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * True when the touch lands outside the focused text field v.
     */
    @JvmStatic
    fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v !is EditText) {
            return false
        }
        val location = IntArray(2)
        v.getLocationOnScreen(location)
        val rect = Rect(location[0], location[1], location[0] + v.width, location[1] + v.height)
        return !rect.contains(event.rawX.toInt(), event.rawY.toInt())
    }

    /**
     * Opens or closes the keyboard for v; clearFocus drops v's focus when closing.
     */
    @JvmStatic
    fun forceSetSoftInputKeyBoard(v: View?, show: Boolean, clearFocus: Boolean) {
        v ?: return
        if (show) {
            showInputMethod(v)
        } else {
            hideInputMethod(v)
            if (clearFocus) {
                v.clearFocus()
            }
        }
    }

    interface SoftKeyboardListener {
        fun onSoftKeyboardShow(softKeyboardHeight: Int)
        fun onSoftKeyboardHide(softKeyboardHeight: Int)
    }

    /**
     * Watches the layouts of view's window: when the visible part shrinks by more than a quarter
     * of the root height the keyboard counts as shown, when it grows back as hidden. Each change
     * is reported once, with the covered height.
     */
    @JvmStatic
    fun setKeyboardListener(view: View, listener: SoftKeyboardListener) {
        var shown = false
        view.viewTreeObserver.addOnGlobalLayoutListener {
            val frame = Rect()
            view.getWindowVisibleDisplayFrame(frame)
            val rootHeight = view.rootView.height
            val keyboardHeight = rootHeight - frame.bottom
            if (keyboardHeight > rootHeight / 4) {
                if (!shown) {
                    shown = true
                    listener.onSoftKeyboardShow(keyboardHeight)
                }
            } else if (shown) {
                shown = false
                listener.onSoftKeyboardHide(keyboardHeight)
            }
        }
    }
}
