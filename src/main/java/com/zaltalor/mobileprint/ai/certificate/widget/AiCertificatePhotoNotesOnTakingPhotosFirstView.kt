/*
 * Inflates a fixed notes layout into this FrameLayout; the view only displays it and adds no
 * behaviour of its own.
 */
package com.zaltalor.mobileprint.ai.certificate.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.zaltalor.mobileprint.databinding.ViewAiCertificatePhotoNotesOnTakingPhotosFirstBinding

class AiCertificatePhotoNotesOnTakingPhotosFirstView :FrameLayout{

    /**
     * Runs after the super constructor, so context is set; attachToRoot true adds the layout as
     * this view's child.
     */
    private var binding = ViewAiCertificatePhotoNotesOnTakingPhotosFirstBinding.inflate(LayoutInflater.from(context),this,true)

    constructor(context: Context,attrs: AttributeSet? = null):super(context,attrs)

}
