/*
 * Shows a centered dialog after a printer connection fails. It lists troubleshooting tips in a
 * RecyclerView and has a cancel button and a direct-connect button. onCreate hands the tip list to
 * the adapter, so tips should be added before the dialog is first shown. The direct-connect click
 * goes to onClickListener, and the dialog stays open unless that listener dismisses it.
 */
package com.zaltalor.mobileprint.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.model_common.R
import com.zaltalor.mobileprint.databinding.DialogPrinterConnectFailedBinding

class PrinterConnectFailedDialog(context: Context) : AlertDialog(context) {

    private val mBinding = DialogPrinterConnectFailedBinding.inflate(layoutInflater)
    private val mTroubleshootingTips = ArrayList<String>()
    var onClickListener: View.OnClickListener? = null

    /**
     * Appends rather than replaces, so calling it twice keeps both sets of tips.
     */
    fun setUpTroubleshootingTips(troubleshootingTips: List<String>) {
        mTroubleshootingTips.addAll(troubleshootingTips)
    }

    private fun setUpTroubleshootingTipsAdapter() {
        mBinding.rvDPcfTroubleshootingTips.layoutManager = LinearLayoutManager(context)
        TroubleshootingTipsAdapter(mTroubleshootingTips).bindToRecyclerView(mBinding.rvDPcfTroubleshootingTips)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        setUpTroubleshootingTipsAdapter()

        mBinding.abtDPcfCancelButton.setOnClickListener {
            dismiss()
        }

        mBinding.abtDPcfDirectConnectButton.setOnClickListener {
            onClickListener?.onClick(it)
        }
    }

    /**
     * After showing, makes the window background transparent and sets the width to the screen
     * width minus dp_28. For example, a 1080 px screen with dp_28 at 84 px gives 996 px, and the
     * height wraps the content.
     */
    override fun show() {
        super.show()
        window?.apply {
            setBackgroundDrawableResource(R.color.transparent)
            setGravity(Gravity.CENTER)
            val layoutParams = attributes
            layoutParams.width = context.resources.displayMetrics.widthPixels -
                context.resources.getDimensionPixelSize(com.zaltalor.mobileprint.R.dimen.dp_28)
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = layoutParams
        }
    }

    private inner class TroubleshootingTipsAdapter(
        troubleshootingTips: List<String>
    ) : BaseQuickAdapter<String, BaseViewHolder>(
        com.zaltalor.mobileprint.R.layout.item_troubleshooting_tip,
        troubleshootingTips
    ) {
        /**
         * If the holder or the text view is missing, the row is left unchanged.
         */
        override fun convert(holder: BaseViewHolder?, troubleshootingTip: String?) {
            holder?.itemView
                ?.findViewById<AppCompatTextView>(com.zaltalor.mobileprint.R.id.atv_tt_troubleshooting_tip)
                ?.text = troubleshootingTip
        }
    }
}
