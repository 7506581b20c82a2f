/*
 * Declares the host operations that the JavaScript bridge drives: activity control, page loading,
 * toolbar and action menu, key-value storage, toasts and dialogs, and calling JavaScript back. The
 * bridge never touches views or storage itself and goes through these members only. Several
 * members have empty default bodies and do nothing unless overridden. runOnUIThread is one of
 * them, so an implementer must override it for any UI work the bridge posts through it to run at
 * all.
 */
package com.zaltalor.mobileprint.hybrid.contract

import android.app.Activity
import android.os.Bundle
import android.webkit.ValueCallback

interface HybridWebBaseContract {

    fun hostActivity(): Activity

    fun startActivity(bundle: Bundle)

    fun finishActivity()

    fun loadUrl(url: String?)

    /**
     * The default body is empty, so this overload does nothing unless the implementer overrides
     * it.
     */
    fun loadUrl(init: Boolean = true) {

    }

    /**
     * Suspending hook with an empty default, meant to be awaited from a coroutine before loading.
     */
    suspend fun prepareBeforeLoadUrl(init: Boolean) {

    }

    fun onH5ViewCreated()

    fun hideToolBar()

    fun showToolBar()

    fun showActionMenu()

    fun hideActionMenu()

    fun setActionMenu(
        text: CharSequence,
        id: Int,
    )

    fun spPut(
        key: String,
        value: String,
    )

    /**
     * Returns a non-null String, so an implementation must supply some value even for a key that
     * was never stored.
     */
    fun spGet(key: String): String

    fun spRemove(key: String)

    fun showToast(text: String)

    fun goBack()

    fun goForward()

    /**
     * The default body never invokes block.
     */
    fun runOnUIThread(block: () -> Unit) {

    }

    /**
     * The bridge passes only the message, so delay stays at its default of true.
     */
    fun showLoadingDialog(
        message: String,
        delay: Boolean = true
    )

    fun dismissLoadingDialog()

    fun showTipsDialog(
        title: String?,
        message: String?,
        positiveButtonText: String?,
        doOnPositiveClickListener: () -> Unit
    )

    fun showConfirmDialog(
        title: String?,
        message: String?,
        positiveButtonText: String?,
        negativeButtonText: String?,
        doOnPositiveClickListener: () -> Unit,
        doOnNegativeClickListener: () -> Unit
    )

    fun showLongToast(text: String)

    fun setToolBarTitleIcon(url: String?)

    fun setToolBarTitleGravity(gravity: Int)

    fun setToolBarBackground(
        style: String,
        colorList: List<String>,
    )

    fun setTitle(title: String?)

    fun setNavigationBackEnabled(enabled: Boolean)

    /**
     * Empty by default, so valueCallback is never invoked unless this is overridden.
     */
    fun <T> jsMethod(
        methodName: String,
        args: T?,
        escapedJson: Boolean = true,
        valueCallback: ValueCallback<String?>,
    ) {

    }

    fun onWebPageOnLifecycleEvent(lifecycleEvent: String)

    fun getOnLineDeviceInfo(): String
}
