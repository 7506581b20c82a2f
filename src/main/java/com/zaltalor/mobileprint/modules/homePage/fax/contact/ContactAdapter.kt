/*
 * Binds fax history entries to contact list rows. Each row shows a checkbox icon chosen by whether
 * the entry's id is in the shared mCheckIds set, the fax phone number, and a name line built from
 * the name and address. The adapter only reads the set, so the icons change only when rows are
 * rebound.
 */
package com.zaltalor.mobileprint.modules.homePage.fax.contact

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.collection.ArraySet
import com.zaltalor.baselib.adapter.BaseViewBindingHolder
import com.zaltalor.baselib.adapter.PtBaseAdapterItemClick
import com.zaltalor.baselib.adapter.PtBaseViewBindingAdapter
import com.zaltalor.baselib.gone
import com.zaltalor.baselib.visible
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.databinding.ItemContactBinding
import db.FaxHistory

class ContactAdapter(
    private val mCheckIds: ArraySet<Int>,
    context: Context, val datas: ArrayList<FaxHistory>,
    itemClick: PtBaseAdapterItemClick
) :
    PtBaseViewBindingAdapter<FaxHistory, ItemContactBinding>(context, datas, itemClick) {


    override fun getBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        viewType: Int
    ): ItemContactBinding {
        return ItemContactBinding.inflate(inflater, container, false)
    }

    override fun convert(
        holder: BaseViewBindingHolder,
        data: FaxHistory,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        holder.viewBinding.run {
            if (this is ItemContactBinding) {
                // The checked state is read from the set at bind time.
                if (mCheckIds.contains(data.id)) {
                    ivCheck.setImageResource(R.drawable.svg_checkbox_checked_16dp)
                } else {
                    ivCheck.setImageResource(R.drawable.svg_checkbox_normal_16dp)
                }
                tvPhone.text = data.faxPhone
                // When both fields are empty, the name view is hidden and the early return skips
                // setting its text.
                if (data.faxName.isNullOrEmpty() && data.faxAddress.isNullOrEmpty()) {
                    tvName.gone()
                    return@run
                } else {
                    tvName.visible()
                }

                if (data.faxName.isNullOrEmpty()) {
                    // Reaching here with an empty name means the address is non-empty, so only the
                    // address is shown.
                    tvName.text = "${data.faxAddress}"
                } else {
                    // Name and address are joined with three spaces, for example "Ann" and "Main
                    // St" become "Ann   Main St".
                    tvName.text = "${data.faxName}" + "   ${data.faxAddress}"
                }
            }
        }
    }
}
