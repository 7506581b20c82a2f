package com.zaltalor.mobileprint.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.zaltalor.mobileprint.databinding.ViewCertificateScanningWidgetBinding

class CertificateScanningWidgetView : ConstraintLayout {
    private var binding: ViewCertificateScanningWidgetBinding? = null
        // Bound again to the inflated child once onDetachedFromWindow has cleared it.
        get() = field ?: getChildAt(0)?.let { ViewCertificateScanningWidgetBinding.bind(it) }.also { field = it }
    constructor(context: Context) : super(context) {
        // Inflated without a parent, so the root joins this layout with default layout params.
        binding = ViewCertificateScanningWidgetBinding.inflate(LayoutInflater.from(context))
        addView(binding?.root)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = ViewCertificateScanningWidgetBinding.inflate(LayoutInflater.from(context))
        addView(binding?.root)
    }

    fun setIcon(@DrawableRes iconRes: Int) {
        binding?.aivCswIcon?.setImageResource(iconRes)
    }

    fun setLabel(@StringRes labelRes: Int) {
        binding?.atvCswLabel?.setText(labelRes)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The getter binds the inflated child again on the next use, so setIcon and setLabel keep
        // working after reattach.
        binding = null
    }
}
