/*
 * Keeps at most one loading dialog at a time, shared by every caller because the holder is a
 * Kotlin object, and refers to it only through a weak reference. A show call does anything only
 * while the host is RESUMED: the first call builds and shows a dialog, and later calls just
 * replace its text. hideDialog dismisses the dialog and clears the reference, so it must run
 * before a new dialog can be shown. While the reference is set but its dialog has been collected,
 * show calls do nothing until hideDialog runs.
 */
package com.zaltalor.mobileprint.modules.homePage.certificate.widget

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle

import com.zaltalor.mobileprint.R

import dialog.LoadingDialog

import java.lang.ref.WeakReference

import utils.ResString

/**
 * 加载弹窗，通过弱引用持有
 */
object LoadingProgressDialog {
    /**
     * Null means no dialog is currently tracked. It is set by the first showDialog and reset only
     * by hideDialog.
     */
    private var loadingDialogWeakReference: WeakReference<LoadingDialog>? = null

    fun showDialog( context: FragmentActivity, cancelable: Boolean, tag: String?, message: String?) {
        try {
            // Calls made while the activity is not resumed are dropped silently, and so are any
            // exceptions thrown below.
            if (context.lifecycle.currentState == Lifecycle.State.RESUMED) {
                if ( loadingDialogWeakReference == null) {
                    // A null or empty message falls back to the string resource. The same fallback
                    // is used when the text is updated.
                    loadingDialogWeakReference = WeakReference( LoadingDialog(cancelable,
                            if (message.isNullOrEmpty()) ResString.getString(context, R.string.PT_Main_AddDevice_Loading_Tips)
                            else message)
                    )
                    val loadingDialog = loadingDialogWeakReference?.get()
                    loadingDialog?.show(context.supportFragmentManager, tag)
                } else if (loadingDialogWeakReference != null) {
                    // An existing dialog keeps its original cancelable flag and tag, and only its
                    // text changes.
                    loadingDialogWeakReference?.get()?.setText(
                            if (message.isNullOrEmpty()) ResString.getString(context, R.string.PT_Main_AddDevice_Loading_Tips)
                            else message)
                }
            }
        } catch (e: Exception) {
        }
    }

     /**
      * Works the same as the activity overload, but shows the dialog through the fragment's child
      * fragment manager and resolves the fallback text from its host activity.
      */
     fun showDialog(context: Fragment, cancelable: Boolean, tag: String?, message: String?) {
        try {
            if (context.lifecycle.currentState == Lifecycle.State.RESUMED) {
                if (loadingDialogWeakReference == null) {
                    loadingDialogWeakReference = WeakReference( LoadingDialog(cancelable,
                            if (message.isNullOrEmpty()) ResString.getString(context.activity, R.string.PT_Main_AddDevice_Loading_Tips)
                            else message)
                    )
                    loadingDialogWeakReference?.get()?.show(context.childFragmentManager, tag)
                } else if (loadingDialogWeakReference != null) {
                    loadingDialogWeakReference?.get()?.setText(
                            if (message.isNullOrEmpty()) ResString.getString(context.activity, R.string.PT_Main_AddDevice_Loading_Tips)
                            else message
                    )
                }
            }
        } catch (e: Exception) {
        }
    }

    fun hideDialog() {
        try {
            loadingDialogWeakReference?.get()?.dismiss()
        } catch (e: Exception) {
        } finally {
            // Cleared after dismissing, even if the dialog was already collected or dismiss threw,
            // so the next showDialog builds a new one.
            loadingDialogWeakReference = null
        }
    }
}
