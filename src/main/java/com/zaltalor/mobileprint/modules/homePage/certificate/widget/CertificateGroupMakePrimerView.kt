/*
 * Shows three preset pairs of certificates as tappable layouts and reports the chosen pair to a
 * listener. Construction inflates the view binding and builds three CertificateInfo objects
 * through CertificateFactory. It then writes each pair's label from those objects, and only after
 * that attaches this view as the click listener of the three layouts. A click empties the shared
 * mCertificateInfoList and adds the pair's items in a fixed order. It then hands that same list
 * instance to the listener.
 */
package com.zaltalor.mobileprint.modules.homePage.certificate.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.bean.CertificateInfo
import com.zaltalor.mobileprint.databinding.ViewCertificateGroupMakePrimerBinding
import com.zaltalor.mobileprint.modules.homePage.certificate.CertificateFactory

class CertificateGroupMakePrimerView : ConstraintLayout, View.OnClickListener {

    /**
     * Kotlin runs the property initializers, including binding = null and the empty list, before
     * this body, so the binding assigned here is not overwritten. The infos are created before the
     * click listeners are attached, so every click sees them already set.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = ViewCertificateGroupMakePrimerBinding.inflate(LayoutInflater.from(context), this, true)
        initCertificateLabel()
        binding?.clCGmpIdAndHouseholdLayout?.setOnClickListener(this)
        binding?.clCGmpIdAndSocialSecurityLayout?.setOnClickListener(this)
        binding?.clCGmpSocialSecurityAndHouseHoldLayout?.setOnClickListener(this)
    }

    /**
     * Receives the view's internal list, which the next click clears and refills.
     */
    interface CertificateGroupMakePrimerClickListener {
        fun onClick(certificateInfoList: MutableList<CertificateInfo>)
    }

    private var binding: ViewCertificateGroupMakePrimerBinding? = null
    private var mIdCardCertificateInfo: CertificateInfo? = null
    private var mHouseholdRegisterCertificateInfo: CertificateInfo? = null
    private var mSocialSecurityCertificateInfo: CertificateInfo? = null

    private val mCertificateInfoList = mutableListOf<CertificateInfo>()

    /**
     * While this is null, clicks still rebuild the list but no one is notified.
     */
    var mCertificateGroupMakePrimerClickListener: CertificateGroupMakePrimerClickListener? = null

    /**
     * Each label applies the group formatter to two certificate labels. onClick adds the same
     * pairs in the same order, so the order in each label matches the order of the list the
     * listener receives.
     */
    private fun initCertificateLabel() {
        val factory = CertificateFactory()
        mIdCardCertificateInfo = factory.createIdCardCertificateInfo(context)
        mHouseholdRegisterCertificateInfo = factory.createHouseholdRegisterCertificateInfo(context)
        mSocialSecurityCertificateInfo = factory.createSocialSecurityCardCertificateInfo(context)
        binding?.aivCGmpIdAndHouseholdLabel?.text =
            context.getString(
                R.string.certificate_scanning_group_formatter,
                mIdCardCertificateInfo?.label,
                mHouseholdRegisterCertificateInfo?.label
            )
        binding?.aivCGmpIdAndSocialSecurityLabel?.text =
            context.getString(
                R.string.certificate_scanning_group_formatter,
                mIdCardCertificateInfo?.label,
                mSocialSecurityCertificateInfo?.label
            )
        binding?.aivCGmpSocialSecurityAndHouseHoldLabel?.text =
            context.getString(
                R.string.certificate_scanning_group_formatter,
                mSocialSecurityCertificateInfo?.label,
                mHouseholdRegisterCertificateInfo?.label
            )
    }

    override fun onClick(v: View?) {
        if (mCertificateInfoList.isNotEmpty()) {
            mCertificateInfoList.clear()
        }
        // Each branch adds only non-null infos, so the listener can receive fewer than two items.
        // A click from any other view id leaves the list empty and notifies no one.
        when (v?.id) {
            R.id.cl_c_gmp_id_and_household_layout -> {
                //身份证 + 户口本
                mIdCardCertificateInfo?.let {
                    mCertificateInfoList.add(it)
                }
                mHouseholdRegisterCertificateInfo?.let {
                    mCertificateInfoList.add(it)
                }
                mCertificateGroupMakePrimerClickListener?.onClick(mCertificateInfoList)
                return
            }

            R.id.cl_c_gmp_id_and_social_security_layout -> {
                //身份证 + 社保卡
                mIdCardCertificateInfo?.let {
                    mCertificateInfoList.add(it)
                }
                mSocialSecurityCertificateInfo?.let {
                    mCertificateInfoList.add(it)
                }
                mCertificateGroupMakePrimerClickListener?.onClick(mCertificateInfoList)
                return
            }

            R.id.cl_c_gmp_social_security_and_house_hold_layout -> {
                //社保卡 + 户口本
                mSocialSecurityCertificateInfo?.let {
                    mCertificateInfoList.add(it)
                }
                mHouseholdRegisterCertificateInfo?.let {
                    mCertificateInfoList.add(it)
                }
                mCertificateGroupMakePrimerClickListener?.onClick(mCertificateInfoList)
                return
            }

            else -> {}
        }
    }
}
