/*
 * Shows a dialog that, for one certificate type code, displays one standard sample image and three
 * example images of rejected shots, then closes when the confirm view is tapped. Callers build it
 * through newInstance, which stores the type code in the fragment arguments. onCreate reads that
 * code back into mCertificateType, and onViewCreated uses it to pick the four image resources. The
 * order matters: arguments are read in onCreate, the binding is inflated in onCreateView, and only
 * then does onViewCreated touch the binding. An unsupported code only logs an error, so the dialog
 * still opens, with the image views left as the layout defines them.
 */
package com.zaltalor.mobileprint.modules.homePage.certificatePreview

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.databinding.FragmentCertificatePromptDialogBinding
import lanviRex.TAG

class CertificatePromptDialogFragment: DialogFragment(){

    /**
     * Assigned in onCreateView and then read in onViewCreated and the click handler; reading it
     * before onCreateView has run throws, because the lateinit property is still uninitialized.
     */
    private lateinit var mBinding: FragmentCertificatePromptDialogBinding

    //证件类型
    private var mCertificateType = 0

    companion object {
        @JvmStatic
        fun newInstance(certificateType: Int): CertificatePromptDialogFragment {
            val fragment = CertificatePromptDialogFragment()
            val bundle = Bundle()
            bundle.putInt("certificateType", certificateType)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If there are no arguments, or the key is absent, the type stays 0, so a fragment created
        // without newInstance shows the first image set rather than failing.
        arguments?.let {
            //证件类型
            mCertificateType = it.getInt("certificateType", 0)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Replaces the dialog window's default background with this drawable resource before
        // inflation; the safe calls make this a no-op when the fragment has no dialog or window.
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_fff_radius_16dp)
        // attachToParent is false because the fragment adds the returned root view to its
        // container itself.
        mBinding = FragmentCertificatePromptDialogBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Codes 0 to 4 and 7 to 11 each select their own set of four mipmaps, always in the same
        // slots: the standard sample first, then the corner-missing, blurred and strong-flash
        // examples. Any other value, including negative codes, 5, 6 and anything above 11, reaches
        // the else branch.
        when (mCertificateType) {
            //单证
            0 -> {
                mBinding.apply {
                    ivStandardPicture.setImageResource(R.mipmap.certificate_single_standard)
                    ivInvalidityPicture1.setImageResource(R.mipmap.certificate_single_corner_missing)
                    ivInvalidityPicture2.setImageResource(R.mipmap.certificate_single_photo_blur)
                    ivInvalidityPicture3.setImageResource(R.mipmap.certificate_single_strong_flash)
                }
            }

            //身份证
            1 -> {
                mBinding.apply {
                    ivStandardPicture.setImageResource(R.mipmap.certificate_id_card_standard)
                    ivInvalidityPicture1.setImageResource(R.mipmap.certificate_id_card_corner_missing)
                    ivInvalidityPicture2.setImageResource(R.mipmap.certificate_id_card_photo_blur)
                    ivInvalidityPicture3.setImageResource(R.mipmap.certificate_id_card_strong_flash)
                }
            }

            //户口本
            2 -> {
                mBinding.apply {
                    ivStandardPicture.setImageResource(R.mipmap.certificate_household_register_standard)
                    ivInvalidityPicture1.setImageResource(R.mipmap.certificate_household_register_corner_missing)
                    ivInvalidityPicture2.setImageResource(R.mipmap.certificate_household_register_photo_blur)
                    ivInvalidityPicture3.setImageResource(R.mipmap.certificate_household_register_strong_flash)
                }
            }

            //银行卡
            3 -> {
                mBinding.apply {
                    ivStandardPicture.setImageResource(R.mipmap.certificate_bank_card_standard)
                    ivInvalidityPicture1.setImageResource(R.mipmap.certificate_bank_card_corner_missing)
                    ivInvalidityPicture2.setImageResource(R.mipmap.certificate_bank_card_photo_blur)
                    ivInvalidityPicture3.setImageResource(R.mipmap.certificate_bank_card_strong_flash)
                }
            }

            //社保
            4 -> {
                mBinding.apply {
                    ivStandardPicture.setImageResource(R.mipmap.certificate_social_security_card_standard)
                    ivInvalidityPicture1.setImageResource(R.mipmap.certificate_social_security_card_corner_missing)
                    ivInvalidityPicture2.setImageResource(R.mipmap.certificate_social_security_card_photo_blur)
                    ivInvalidityPicture3.setImageResource(R.mipmap.certificate_social_security_card_strong_flash)
                }
            }

            //护照
            7 -> {
                // The branch codes jump from 4 to 7 here; codes 5 and 6 have no branch, so they
                // only log the error and show no code-set images.
                mBinding.apply {
                    ivStandardPicture.setImageResource(R.mipmap.certificate_passport_standard)
                    ivInvalidityPicture1.setImageResource(R.mipmap.certificate_passport_corner_missing)
                    ivInvalidityPicture2.setImageResource(R.mipmap.certificate_passport_photo_blur)
                    ivInvalidityPicture3.setImageResource(R.mipmap.certificate_passport_strong_flash)
                }
            }

            //驾驶证
            8 -> {
                mBinding.apply {
                    ivStandardPicture.setImageResource(R.mipmap.certificate_driving_license_standard)
                    ivInvalidityPicture1.setImageResource(R.mipmap.certificate_driving_license_corner_missing)
                    ivInvalidityPicture2.setImageResource(R.mipmap.certificate_driving_license_photo_blur)
                    ivInvalidityPicture3.setImageResource(R.mipmap.certificate_driving_license_strong_flash)
                }
            }

            //行驶证
            9 -> {
                mBinding.apply {
                    ivStandardPicture.setImageResource(R.mipmap.certificate_vehicle_license_standard)
                    ivInvalidityPicture1.setImageResource(R.mipmap.certificate_vehicle_license_corner_missing)
                    ivInvalidityPicture2.setImageResource(R.mipmap.certificate_vehicle_license_photo_blur)
                    ivInvalidityPicture3.setImageResource(R.mipmap.certificate_vehicle_license_strong_flash)
                }
            }

            //横版营业执照
            10 -> {
                mBinding.apply {
                    ivStandardPicture.setImageResource(R.mipmap.certificate_business_license_horizontal_standard)
                    ivInvalidityPicture1.setImageResource(R.mipmap.certificate_business_license_horizontal_corner_missing)
                    ivInvalidityPicture2.setImageResource(R.mipmap.certificate_business_license_horizontal_photo_blur)
                    ivInvalidityPicture3.setImageResource(R.mipmap.certificate_business_license_horizontal_strong_flash)
                }
            }

            //竖版营业执照
            11 -> {
                mBinding.apply {
                    ivStandardPicture.setImageResource(R.mipmap.certificate_business_license_vertical_standard)
                    ivInvalidityPicture1.setImageResource(R.mipmap.certificate_business_license_vertical_corner_missing)
                    ivInvalidityPicture2.setImageResource(R.mipmap.certificate_business_license_vertical_photo_blur)
                    ivInvalidityPicture3.setImageResource(R.mipmap.certificate_business_license_vertical_strong_flash)
                }
            }

            else -> Log.e(TAG, "Not support certificate!($mCertificateType)")
        }

        // Tapping confirm only dismisses the dialog; no result or callback goes back to the
        // caller.
        mBinding.tvSure.setOnClickListener { dismiss() }
    }
}
