/*
 * Keeps one non-cancelable AlertDialog for the A3 cutting preview and switches it between a
 * loading state and a prompt state. Both show methods call createDialog, which inflates
 * dialog_a3_preview_loading once and caches its child views. They then toggle those views with
 * gone()/visible(), set texts and click listeners, and show the dialog if it is hidden.
 * dismissDialog drops the reference, so the next show call builds a fresh dialog.
 */
package com.zaltalor.mobileprint.modules.homePage.a3cutting.preview

import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import com.zaltalor.baselib.gone
import com.zaltalor.baselib.visible
import com.zaltalor.mobileprint.R
import dialog.DialogData
import widget.NewOilTableLine

class A3CuttingLoadingDialog(val mCtx: AppCompatActivity) {

    /**
     * Null until createDialog runs and null again after dismissDialog; this null check alone
     * decides whether a new dialog is built.
     */
    private var mAlertDialog: AlertDialog? = null
    private var mContentLayoutView: View? = null

    /**
     * These view fields are bound from the inflated layout in createDialog and stay null before
     * the first show call.
     */
    private var mLoadingView: NewOilTableLine? = null
    private var mTitleView: AppCompatTextView? = null
    private var mCancelView: AppCompatTextView? = null

    private var mHintView: AppCompatTextView? = null
    private var mPrimaryView: AppCompatTextView? = null


    /**
     * 切边提示
     */
    fun showPromptDialog(
        title: String,
        hint:String,
        primaryText:String,
        primaryAction: () -> Unit
    ) {
        createDialog()
        mLoadingView?.gone()
        mTitleView?.visible()
        mCancelView?.gone()
        mHintView?.visible()
        mPrimaryView?.visible()
        mTitleView?.text = title
        mHintView?.text = hint
        mPrimaryView?.text = primaryText
        // The listener is replaced on every call, so only the latest primaryAction runs, and this
        // click does not dismiss the dialog by itself.
        mPrimaryView?.setOnClickListener { primaryAction() }

        if (mAlertDialog?.isShowing == false) {
            mAlertDialog?.show()
        }

    }

    fun showLoadingDialog(title: String, cancelText: String,  cancelAction: () -> Unit) {

        createDialog()
        mLoadingView?.visible()
        mTitleView?.visible()
        mCancelView?.visible()
        mHintView?.gone()
        mPrimaryView?.gone()
        mTitleView?.text = title
        mCancelView?.text = cancelText
        mCancelView?.setOnClickListener {
            cancelAction()
        }

        if (mAlertDialog?.isShowing == false) {
            mAlertDialog?.show()
        }

    }


    private fun createDialog() {
        // Reusing the existing dialog keeps the same views, so texts and listeners carry over when
        // switching between loading and prompt modes.
        if (mAlertDialog != null) return

        val builder = AlertDialog.Builder(mCtx)
        mContentLayoutView =
            LayoutInflater.from(mCtx).inflate(R.layout.dialog_a3_preview_loading, null)
        builder.setView(mContentLayoutView!!)
        mAlertDialog = builder.show()
        mAlertDialog?.setCancelable(false)
        mAlertDialog?.window?.run {
            DialogData.setWindowAttribute(this, 0.8f)
        }
        mAlertDialog?.window!!.setBackgroundDrawableResource(R.color.transparent)
        mContentLayoutView?.apply {
            mLoadingView = findViewById(R.id.otl_loading)
            mTitleView = findViewById(R.id.tv_title)
            mHintView = findViewById(R.id.tv_hint)
            mCancelView = findViewById(R.id.tv_cancel)
            mPrimaryView = findViewById(R.id.tv_primary)
        }
    }

    fun dismissDialog(){
        mAlertDialog?.dismiss()
        mAlertDialog = null
    }


}
