/*
 * Supplies one page per WizardItem to a RecyclerView. onCreateViewHolder inflates item_wizard, and
 * onBindViewHolder fills the image and primary title. It then picks the title's text size by
 * locale and its top margin by two DeviceUtils checks. The secondary title is set later, in a
 * runnable posted to its view. The item count is the size of the list given at construction, so
 * the pages are fixed once the adapter exists.
 */
package com.zaltalor.mobileprint.login.activity.wizard.adapter

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zaltalor.baselib.utils.DeviceUtils
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.login.activity.wizard.model.WizardItem
import utils.SysLocaleUtils

class WizardAdapter(
    private val wizardItemList: List<WizardItem>
) : RecyclerView.Adapter<WizardAdapter.WizardItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WizardItemViewHolder {
        // attachToRoot is false because RecyclerView attaches the view itself; the parent is still
        // passed so the layout params from the XML are resolved.
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_wizard, parent, false)
        return WizardItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: WizardItemViewHolder, position: Int) {
        // RecyclerView only binds positions in 0 until getItemCount, so this index is in range.
        val wizardItem = wizardItemList[position]
        holder.itemView.findViewById<AppCompatImageView>(R.id.aivWizardItemImage).setImageResource(wizardItem.imageRes)

        val primaryTitleTextView = holder.itemView.findViewById<AppCompatTextView>(R.id.atvWizardItemPrimaryTitle)
        primaryTitleTextView.text = wizardItem.primaryTitle


        val context = holder.itemView.context
        val isCNSimplifiedChinese = SysLocaleUtils.isLocaleCNSimplifiedChinese(context)

        val newSizePX: Float = if (isCNSimplifiedChinese) {
            holder.itemView.context.resources.getDimension(R.dimen.sp_24)
        } else {
            holder.itemView.context.resources.getDimension(R.dimen.sp_20)
        }

        primaryTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, newSizePX)

        var layoutParams = primaryTitleTextView.layoutParams
        // The cast requires the title's parent in item_wizard to be a ConstraintLayout; any other
        // parent would throw ClassCastException here.
        layoutParams = layoutParams as ConstraintLayout.LayoutParams
        val isLandscape = (DeviceUtils.isSmallScreen(context) || DeviceUtils.isShortScreen())
        // Both branches set the margin explicitly, so a recycled holder never keeps the margin
        // from its previous bind.
        if (isLandscape) {
            val topMargin = holder.itemView.resources.getDimensionPixelSize(R.dimen.dp_8)
            layoutParams.topMargin = topMargin
        } else {
            // 在常规屏幕上使用较大的上边距
            val topMargin = holder.itemView.resources.getDimensionPixelSize(R.dimen.dp_24)
            layoutParams.topMargin = topMargin
        }
        // Assigning layoutParams back requests a new layout, so the changed margin takes effect.
        primaryTitleTextView.layoutParams = layoutParams

        // The text is set from a runnable posted to the view's queue, so it is applied after this
        // bind returns; the lambda captures the wizardItem of this bind.
        holder.itemView.findViewById<AppCompatTextView>(R.id.atvWizardItemSecondaryTitle)
            .post {
                holder.itemView.findViewById<AppCompatTextView>(R.id.atvWizardItemSecondaryTitle).text =
                    wizardItem.secondaryTitle
            }
    }

    override fun getItemCount(): Int {
        return wizardItemList.size
    }

    /**
     * The holder caches no child views, so every bind looks them up again with findViewById.
     */
    class WizardItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
