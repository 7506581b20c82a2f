/*
 * Shows a dialog with two page-orientation choices, portrait then landscape, and reports which one
 * the user picks. The `instance` factory stores the current orientation in the arguments.
 * `getItemsData` reads that flag to mark exactly one item as checked, and `initLoad` builds one
 * view per item from `mItemData`. A tap checks the tapped view and unchecks the other, logs a
 * click event and posts the chosen label to the shared view model. The dialog then closes.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.params

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import evsazo.BuryingPointBusiness
import com.example.model_common.ext.dp2Px
import com.zaltalor.mobileprint.R

class OrientationDialogFragment : AbstractParamsDialogFragment<OrientationItemBean>() {

    override fun getTitleText(): String {
        return getString(R.string.PT_PrinterOption_direction)
    }

    /**
     * If `arguments` is null, `null != false` is true, so portrait is checked. Otherwise the
     * stored flag decides, and the two conditions are mirror images, so exactly one item gets
     * CHECK.
     */
    override fun getItemsData(): List<OrientationItemBean> = mutableListOf(
            OrientationItemBean(
                firstIcon = R.mipmap.icon_orientation_portrait,
                firstText = getString(R.string.pt_orientation_example_hint),
                mainText = getString(R.string.PT_PrinterOption_direction_Portrait),
                subText = getString(R.string.pt_orientation_portrait_tip),
                disabled = false,
                status = if (arguments?.getBoolean("is_portrait") != false)PrinterParamsItemStatusEnum.CHECK else PrinterParamsItemStatusEnum.UNCHECK
            ),
            OrientationItemBean(
                firstIcon = R.mipmap.icon_orientation_land,
                firstText = getString(R.string.pt_orientation_example_hint),
                mainText = getString(R.string.PT_PrinterOption_direction_Crosswise),
                subText = getString(R.string.pt_orientation_lateral_tip),
                disabled = false,
                status = if (arguments?.getBoolean("is_portrait") != false)PrinterParamsItemStatusEnum.UNCHECK else PrinterParamsItemStatusEnum.CHECK
            )
    )

    override fun itemViewClickAction(view: View, checkValue: String) {
        // Receivers get the item's display text (`mainText`) paired with 11, not a boolean, so
        // they must compare against the same string resources.
        mPrintParamsVM.mCheckValue.value = Pair(11, checkValue)
        dismiss()
    }

    override fun initLoad() {
        // With two items, index 0 gets a separator line and index 1 (the last) does not.
        mItemData.forEachIndexed { index, item ->
            addItemView(item,index != mItemData.size - 1)
        }
    }

    private fun addItemView(item: OrientationItemBean, isLineItemView: Boolean = true) {
        val itemView = PrinterParamsTwoIconView(requireContext()).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                marginStart = 8.dp2Px()
                marginEnd = 8.dp2Px()
            }
        }
        mBinding.llContainer.addView(itemView)
        itemView.setSingleIconData(item)
        mItemViews.add(itemView)

        // Views are appended in `mItemData` order, so `mItemViews[index]` matches
        // `mItemData[index]`. Index 0 is portrait, which is why it logs `PORTRAIT` and any other
        // index logs `LATERAL`.
        itemView.setOnClickListener {
            mItemViews.forEachIndexed { index, promptItemView ->
                // 横纵向
                if (it == promptItemView && index == 0) {
                    BuryingPointBusiness.commonClickVisit(
                        "PRINT_SETOPTION",
                        "PORTRAIT"
                    )
                } else if (it == promptItemView) {
                    BuryingPointBusiness.commonClickVisit(
                        "PRINT_SETOPTION",
                        "LATERAL"
                    )
                }
                val internalItem = mItemData[index]
                if (it == promptItemView) {
                    promptItemView.updateStatus(PrinterParamsItemStatusEnum.CHECK, internalItem.disabled)
                    // `dismiss()` runs inside the loop, but the loop still finishes, so views
                    // after the tapped one are still set to UNCHECK.
                    itemViewClickAction(it, internalItem.mainText)
                } else {
                    promptItemView.updateStatus(PrinterParamsItemStatusEnum.UNCHECK, internalItem.disabled)
                }
            }
        }

        if (isLineItemView) {
            addItemLine()
        }
    }

    companion object {

        /**
         * Sets `is_portrait` so `getItemsData` can preselect the matching item.
         */
        fun instance(isPortrait: Boolean): OrientationDialogFragment {
            val bundle = Bundle()
            bundle.putBoolean("is_portrait",isPortrait)
            val dialogFragment = OrientationDialogFragment()
            dialogFragment.arguments = bundle
            return dialogFragment
        }
    }
}
