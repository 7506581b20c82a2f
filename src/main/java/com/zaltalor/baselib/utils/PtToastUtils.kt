/*
 * Shows toasts inflated from custom layouts, centred on screen and built on the application
 * context PtApp.mPtApp. The int and string overloads all end in showToastString.
 * showToastWithIconAndText is the other path. Each of these two methods cancels the toast held in
 * mAppToast before showing a new one, then stores the new one there. A new toast therefore
 * replaces the previous one instead of queuing behind it. isShort chooses between LENGTH_SHORT and
 * LENGTH_LONG.
 */
package com.zaltalor.baselib.utils

import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.zaltalor.baselib.PtApp
import com.zaltalor.baselib.R
import kotlin.jvm.JvmStatic

object PtToastUtils {

    @JvmStatic
    fun showShort(resId: Int) {
        showToastRes(resId)
    }

    @JvmStatic
    fun showShort(resId: String?) {

        showToastString(resId, true)

    }

    @JvmStatic
    fun showLong(resId: Int) {
        showToastRes(resId, false)
    }

    @JvmStatic
    fun showLong(resId: String?) {
        showToastString(resId, false)
    }

    /**
     * Most recently shown toast. Both show methods share it, so either one can cancel a toast the
     * other showed.
     */
    private var mAppToast: Toast? = null

    @JvmStatic
    fun showToastRes(resId: Int, isShort: Boolean = true) {

        // getString throws for an unknown resource id, before any existing toast is cancelled.
        showToastString(PtApp.mPtApp.getString(resId), isShort)

    }

    @JvmStatic
    fun showToastString(resId: String?, isShort: Boolean = true) {

        if (mAppToast != null) {
            mAppToast?.cancel()
            mAppToast = null
        }
        val inflate = LayoutInflater.from(PtApp.mPtApp)
            .inflate(R.layout.toast_custom_layout, null)
        val textView = inflate.findViewById<TextView>(R.id.toast_custom_tv)
        // The string parameter becomes the toast text; null leaves the TextView empty.
        textView.text = resId

        val toast = Toast(PtApp.mPtApp)
        toast.setGravity(Gravity.CENTER, 0, 0)

        if (isShort) {
            toast.duration = Toast.LENGTH_SHORT
        } else {
            toast.duration = Toast.LENGTH_LONG
        }
        toast.view = inflate
        toast.show()
        mAppToast = toast

    }

    //带有图标和文字
    fun showToastWithIconAndText(toastStr: String?, resId: Int) {

        if (mAppToast != null) {
            mAppToast!!.cancel()
            mAppToast = null
        }
        val inflate = LayoutInflater.from(PtApp.mPtApp)
            .inflate(R.layout.toast_layout_with_icon_text, null)
        val textView = inflate.findViewById<AppCompatTextView>(R.id.tv_toast_message)
        val icon = inflate.findViewById<AppCompatImageView>(R.id.iv_icon)
        textView.text = toastStr
        icon.setImageResource(resId)
        mAppToast = Toast(PtApp.mPtApp).apply {
            setGravity(Gravity.CENTER, 0, 0)
        }
        // Always short; this method takes no duration choice, unlike showToastString.
        mAppToast?.duration = Toast.LENGTH_SHORT
        mAppToast?.view = inflate
        mAppToast?.show()
    }


}
