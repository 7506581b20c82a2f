/*
 * Shows two app dialogs through DialogData: a single-button notice that a file cannot be printed,
 * and a login prompt whose confirm button runs the caller's callback. All text comes from string
 * resources.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse

import android.app.Activity
import android.content.Context

import com.zaltalor.mobileprint.R

import dialog.DialogData

import utils.ResString

object PrintDialogHelper {

    /**
     * The click listener is optional and defaults to null, so callers that only need the notice
     * can omit it.
     */
    fun showFileNotSupportDialog(ctx: Context?, click: DialogData.DialogClick?= null) {
        DialogData.showDialogWithSingleButton(ctx,
            ResString.getString(R.string.PT_Main_AddDevice_Tips),
            ResString.getString(R.string.print_FileError_Msg),
            ResString.getString(R.string.PT_Know_Btn),
            false,
            click)
    }

    fun toLoginDialog(ctx: Activity, call: () -> Unit) {
        DialogData.showDialogWithTwoButton(
            ctx,
            ctx.getString(R.string.warm_prompt),
            ResString.getString( R.string.more_login_experience),
            ResString.getString( R.string.login_cancle),
            ResString.getString( R.string.to_login),
            object : DialogData.DialogClick {
                override fun successful() {
                    call()
                }

                // Cancel does nothing here; call runs only from successful().
                override fun cancel() {

                }
            }
        )
    }

}
