/*
 * Shows a full-screen dialog with the transparent theme, holding one processing view centred in
 * the middle. The container is built lazily and set as the content in onCreate; the dialog cannot
 * be cancelled by the user.
 */
package com.zaltalor.mobileprint.ai.certificate.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.app.AlertDialog

import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.ai.certificate.widget.AiCertificatePhotoProcessingView

/**
 * Full-screen, non-cancelable dialog showing the photo processing view.
 *
 * @constructor
 *
 * @param context context
 */
class AiCertificatePhotoProcessingDialog(context: Context) :
    AlertDialog(context, R.style.TransparentDialog) {
    /**
     * The view is placed at its own size in a frame that fills the dialog, and Gravity.CENTER puts
     * it in the middle.
     */
    private val viewContainer: FrameLayout by lazy {
        FrameLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            val loadingView = AiCertificatePhotoProcessingView(context)
            addView(
                loadingView,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewContainer)
        // Back press and outside touches do not close it, so only a dismiss call from the code can
        // end it.
        setCancelable(false)
        // Applied after setContentView so the window fills the screen instead of using the default
        // dialog width.
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }
}
