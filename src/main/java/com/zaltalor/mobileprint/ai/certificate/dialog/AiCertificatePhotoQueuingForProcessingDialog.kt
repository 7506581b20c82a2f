/*
 * Shows a non-cancelable dialog with a queuing progress bar, a percent label and a cancel button.
 * The bound layout is inflated lazily, wrapped in a padded frame and set as the content in
 * onCreate. Callers push values through setQueuingProgress, which closes the dialog at 100; the
 * cancel button tells onCancelClickListener and then dismisses.
 */
package com.zaltalor.mobileprint.ai.certificate.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.databinding.DialogAiCertificatePhotoQueuingForProcessingBinding

/**
 * Dialog showing the queuing progress before photo processing.
 *
 * @property activity [AppCompatActivity]
 * @constructor
 *
 * @param context [AppCompatActivity]
 */
class AiCertificatePhotoQueuingForProcessingDialog(context: AppCompatActivity) :
    AlertDialog(context) {
    /**
     * AppCompatActivity.
     *
     */
    val activity = context

    /**
     * Lazy, so setQueuingProgress and onCreate use the same binding, whichever runs first.
     */
    private val mBinding by lazy {
        DialogAiCertificatePhotoQueuingForProcessingBinding.inflate(layoutInflater)
    }

    /**
     * The bound layout spans the width between the dp_36 side padding and is centred vertically.
     */
    private val viewContainer: FrameLayout by lazy {
        FrameLayout(activity).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setPadding(
                resources.getDimensionPixelSize(R.dimen.dp_36),
                0,
                resources.getDimensionPixelSize(R.dimen.dp_36),
                0
            )
            addView(
                mBinding.root,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewContainer)
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // A transparent window background leaves only the bound layout visible.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(false)

        // The listener is called before dismiss, so it runs while the dialog is still showing.
        mBinding.acbCpQpCancel.setOnClickListener {
            onCancelClickListener?.onClick(it)
            dismiss()
        }
    }

    /**
     * Click listener on cancel.
     *
     */
    var onCancelClickListener: View.OnClickListener? = null

    /**
     * Shows the queuing progress; the dialog closes itself at 100.
     */
    fun setQueuingProgress(progress: Int) {
        // The bar and the label show the same value; 42 sets the bar to 42 and fills the percent
        // string with "42".
        mBinding.lpiCpQpProgress.progress = progress
        mBinding.atvCpQpProgress.text = activity.getString(R.string.percent_progress, progress.toString())

        // Only exactly 100 closes the dialog; 99 keeps it open, and so does any value above 100.
        if (progress == 100) {
            dismiss()
        }
    }
}
