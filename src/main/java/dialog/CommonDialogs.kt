/*
 * Shared dialog helpers; the one here shows a tip that the user can cancel.
 */
package dialog

import android.app.Activity
import com.example.model_common.R

object CommonDialogs {
    /**
     * 下载应用程序的弹框
     *
     * @param context 上下文
     */
    fun showDownloadApplicationDialog(context: Activity) {
        val message = context.getString(R.string.document_print_go_to_market_download)
        val builder = CustomDialog.Builder(context, DialogType.LINK_PRINT_TIP_STYLE, R.style.custom_dialog_style)
        // Link-print tip style with a title, the download message and only a positive button.
        builder
            .setTitle(context.getString(R.string.PT_Main_AddDevice_Tips))
            .setMessage(message)
            .setCancelable(true)
            .setShowOnlyPosButton(true)
            .show()
    }
}
