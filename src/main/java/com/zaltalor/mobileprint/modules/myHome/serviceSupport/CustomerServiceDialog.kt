/*
 * Bottom-anchored dialog that lists one or two customer-service phone numbers and starts a call
 * when one is tapped. Callers build it with newInstance, which stores the numbers in the arguments
 * under ARG_NUMBERS. onCreate copies them into mPhoneNumbers, and onViewCreated binds the first
 * two to the two rows.
 */
package com.zaltalor.mobileprint.modules.myHome.serviceSupport

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zaltalor.baselib.gone
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.databinding.DialogCustomerSupportBinding
import dialog.base.AllowStateLossDialogFragment
import utils.IntentUtils

const val ARG_NUMBERS = "arg_numbers"

class CustomerServiceDialog : AllowStateLossDialogFragment() {

    private val mPhoneNumbers: MutableList<String> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing arguments bundle or array leaves the list empty.
        arguments?.apply {
            val numbers = getStringArray(ARG_NUMBERS) ?: emptyArray()
            mPhoneNumbers.addAll(numbers)
        }
    }

    private lateinit var binding: DialogCustomerSupportBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The window is anchored to the bottom with a transparent background, so only the layout's
        // own shapes show.
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
        binding = DialogCustomerSupportBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // At least one number is required; with an empty list, this index throws
        // IndexOutOfBoundsException.
        binding.atvDialogCsPhoneNumberOne.text = mPhoneNumbers[0]
        binding.atvDialogCsPhoneNumberOne.setOnClickListener {
            IntentUtils.launchCallActivity(context, mPhoneNumbers[0])
        }
        // Numbers after the second are ignored; with exactly one number, the second row is hidden.
        if (mPhoneNumbers.size < 2) {
            binding.atvDialogCsPhoneNumberTwo.gone()
        } else {
            binding.atvDialogCsPhoneNumberTwo.text = mPhoneNumbers[1]
            binding.atvDialogCsPhoneNumberTwo.setOnClickListener {
                IntentUtils.launchCallActivity(context, mPhoneNumbers[1])
            }
        }
        binding.rlCsCancelButtonLayout.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(phoneNumbers: Array<String>): CustomerServiceDialog {
            // The numbers travel in the arguments bundle, so the fragment framework keeps them
            // when it recreates the dialog.
            return CustomerServiceDialog().apply {
                arguments = Bundle().apply {
                    putStringArray(ARG_NUMBERS, phoneNumbers)
                }
            }
        }
    }
}
