/*
 * Shows one certificate's name, description and example image, and passes that certificate to a
 * listener when its make button is tapped. setCertificateInfo fills the views and stores the info
 * that the button reports. Until it is called, the listener receives null and the views keep their
 * layout defaults.
 */
package com.zaltalor.mobileprint.modules.homePage.certificate.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.bean.CertificateInfo
import com.zaltalor.mobileprint.databinding.ViewCertificateMakePrimerBinding

class CertificateMakePrimerView : ConstraintLayout {

    /**
     * The button handler reads mCertificateInfo at click time, so it reports whatever
     * setCertificateInfo stored last.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = ViewCertificateMakePrimerBinding.inflate(LayoutInflater.from(context), this, true)
        binding?.atvCmpCertificateMakeButton?.setOnClickListener {
            mCertificateMakePrimerClickListener?.onClick(mCertificateInfo)
        }
    }

    interface CertificateMakePrimerClickListener {
        fun onClick(certificateInfo: CertificateInfo?)
    }

    private var binding: ViewCertificateMakePrimerBinding? = null

    private var mCertificateInfo: CertificateInfo? = null

    public var mCertificateMakePrimerClickListener: CertificateMakePrimerClickListener? = null

    fun setCertificateInfo(certificateInfo: CertificateInfo) {
        this.mCertificateInfo = certificateInfo
        binding?.atvCmpAFourCertificateName?.text =
            if (certificateInfo.label == context.getString(R.string.certificate_scanning_business_license)) {
                if (certificateInfo.orientation == 0) {
                    certificateInfo.label +
                        context.getString(
                            R.string.certificate_scanning_orientation_with_parentheses_formatter,
                            context.getString(R.string.certificate_scanning_horizontal)
                        )
                } else {
                    certificateInfo.label +
                        context.getString(
                            R.string.certificate_scanning_orientation_with_parentheses_formatter,
                            context.getString(R.string.certificate_scanning_vertical)
                        )
                }
            } else {
                certificateInfo.label
            }
        binding?.atvCmpAFourDescription?.text = certificateInfo.description
        displayAFourExampleImage(certificateInfo)
    }

    /**
     * The horizontal image view is used only when orientation is 0 and type is 10. Every other
     * combination, such as orientation 0 with type 3, shows the image in the vertical view. The
     * unused view is made INVISIBLE rather than GONE, so it keeps its space in the layout.
     */
    private fun displayAFourExampleImage(certificateInfo: CertificateInfo) {
        if (certificateInfo.orientation == 0 &&
            certificateInfo.type == 10
        ) {
            binding?.aivCmpAFourHorizontalExampleImage?.visibility = View.VISIBLE
            binding?.aivCmpAFourVerticalExampleImage?.visibility = View.INVISIBLE
            binding?.aivCmpAFourHorizontalExampleImage?.setImageResource(certificateInfo.aFourImageResId)
        } else {
            binding?.aivCmpAFourHorizontalExampleImage?.visibility = View.INVISIBLE
            binding?.aivCmpAFourVerticalExampleImage?.visibility = View.VISIBLE
            binding?.aivCmpAFourVerticalExampleImage?.setImageResource(certificateInfo.aFourImageResId)
        }
    }
}
