/*
 * Plays an endless back-and-forth progress animation on a processing indicator while attached, and
 * flips a scanning image to match the direction of travel. The animator is built in the
 * constructor, started after attach and cancelled on detach, and its listener keeps the last value
 * to compare against.
 */
package com.zaltalor.mobileprint.ai.certificate.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout

import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.mobileprint.databinding.ViewAiCertificatePhotoProcessingBinding

import lanviRex.TAG

class AiCertificatePhotoProcessingView:FrameLayout{

    val mBinding = ViewAiCertificatePhotoProcessingBinding.inflate(LayoutInflater.from(context),this,true)


    constructor(context: Context,attrs: AttributeSet? = null):super(context,attrs){
        // The constructor body runs after every property initializer, so the null initializer of
        // animator below does not overwrite what this sets.
        initMLCppProcessingAnimator()
    }


    private fun initMLCppProcessingAnimator(){

        // Drives the child's progress property from 0 to 1 and back, 1200 ms each way.
        animator = ObjectAnimator.ofFloat(mBinding.mlCppProcessing,"progress",0f,1f).apply {
            duration = 1200
            repeatCount = ObjectAnimator.INFINITE;
            repeatMode = ObjectAnimator.REVERSE;
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener {
                PtLogUtils.i(
                    TAG, "UpdateListener ${it.animatedValue}"
                )
                // Flip the scanning indicator according to the direction the progress is moving
                if(it.animatedValue is Float){
                    val float = it.animatedValue as Float
                    if(float > previousAnimatedProcessValue){
                        mBinding.aivCppProcessingScanning.rotation = 180f
                    }else{
                        mBinding.aivCppProcessingScanning.rotation = 0f
                    }
                    previousAnimatedProcessValue = float
                }

            }
        }
    }

    private var animator: ObjectAnimator? = null

    /**
     * Starts at 0, so the first update above 0 counts as rising.
     */
    private var previousAnimatedProcessValue = 0f


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Posted so the start runs from the message queue after the attach call returns.
        post{
            animator?.start()
        }

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
    }
}
