/*
 * Shows a photo framed by four size and pixel labels and sizes it to a requested aspect ratio.
 * Callers fill the labels with setSize and setPixels, load the image with setImageDrawable, and
 * call setDimensionRatio; the string is parsed first, then a posted task measures the space
 * between the labels and either sets explicit photo dimensions or hands the string to
 * ConstraintLayout.
 */
package com.zaltalor.mobileprint.ai.certificate.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.databinding.ViewAiCertificatePhotoSizePixelBinding

import lanviRex.TAG

import kotlin.math.abs

class AiCertificatePhotoSizePixelView :FrameLayout{

    val mBinding = ViewAiCertificatePhotoSizePixelBinding.inflate(LayoutInflater.from(context),this,true)

    constructor(context: Context,attrs: AttributeSet? = null):super(context,attrs)


    /**
     * Height goes to the start label and width to the bottom label, each followed by the size
     * unit; (35, 45) shows 45 at the start side and 35 at the bottom.
     */
    fun setSize(widthSize:Long,heightSize:Long){
        mBinding.apply {
            atvCpSpStartLabel.text = heightSize.toString() + resources.getString(R.string.pt_size_label)
            atvCpSpBottomLabel.text = widthSize.toString() + resources.getString(R.string.pt_size_label)
        }
    }

    /**
     * Width goes to the top label and height to the end label, each with the pixel unit appended.
     */
    fun setPixels(width: Long, height: Long) {
        mBinding.apply {
            atvCpSpTopLabel.text = width.toString() + resources.getString(R.string.pt_pixel_label)
            atvCpSpEndLabel.text = height.toString() + resources.getString(R.string.pt_pixel_label)
        }
    }

    fun setImageDrawable(drawable: Drawable,degrees:Int,leftRatio:Float,topRatio:Float,centerXRatio:Float,centerYRatio:Float,scaleRatio:Float,cScaleType:Float){
        mBinding.vCpSpPhoto.apply {
            enableCallbackImageChange(true)
            setImageDrawable(drawable,degrees,leftRatio,topRatio,centerXRatio,centerYRatio,scaleRatio,cScaleType)
        }

    }

    fun setOnImageChangeListener(onImageChangeListener: widget.CustomImageView.OnImageChangeListener){
        mBinding.vCpSpPhoto.onImageChangeListener = onImageChangeListener
    }


    fun setUpperBodyMaskVisibility(visibility:Int){
        mBinding.aivCpSpUpperBodyMask.visibility = visibility
    }

    fun setUserInputEnabled(enabled:Boolean){
        mBinding.apply {
            vCpSpPhoto.setUserInputEnabled(enabled)
        }

    }


    /**
     * Returns (side, ratio): side is 0 for a "W," prefix, 1 for "H," and -1 otherwise; ratio stays
     * NaN when nothing parses. "16:9" gives (-1, 1.778), "H,3:4" gives (1, 1.333) because H
     * inverts the fraction, "1.5" gives (-1, 1.5). Another prefix still skips past the comma but
     * leaves side -1.
     */
    private fun parseDimensionRatioString(dimensionRatioString:String?) :Pair<Int,Float> {
        var hW = -1
        var ratio = Float.NaN
        if (dimensionRatioString != null) {
            val len = dimensionRatioString.length
            var commaIndex = 0
            val firstChar = dimensionRatioString.indexOf(',')
            if (firstChar > 0 && firstChar < len - 1) {
                val dimension = dimensionRatioString.substring(0, firstChar)
                if (dimension.equals("W", ignoreCase = true)) {
                    hW = 0
                } else if (dimension.equals("H", ignoreCase = true)) {
                    hW = 1
                }
                commaIndex = firstChar + 1
            }
            val colonIndex = dimensionRatioString.indexOf(':')
            // A colon in the last position fails this test, so the else branch parses text that
            // still holds the colon and ratio stays NaN.
            if (colonIndex >= 0 && colonIndex < len - 1) {
                val nominatorString = dimensionRatioString.substring(commaIndex, colonIndex)
                val denominatorString = dimensionRatioString.substring(colonIndex + 1)
                if (nominatorString.length > 0 && denominatorString.length > 0) {
                    try {
                        val nominator = nominatorString.toFloat()
                        val denominator = denominatorString.toFloat()
                        if (nominator > 0 && denominator > 0) {
                            if (hW == 1) {
                                ratio = abs((denominator / nominator).toDouble()).toFloat()
                            } else {
                                ratio = abs((nominator / denominator).toDouble()).toFloat()
                            }
                        }
                    } catch (e: NumberFormatException) {
                        // Ignore
                    }
                }
            } else {
                val r = dimensionRatioString.substring(commaIndex)
                if (r.length > 0) {
                    try {
                        ratio = r.toFloat()
                    } catch (e: NumberFormatException) {
                    }
                }
            }
        }
        return Pair(hW,ratio)
    }

    fun setDimensionRatio(dimensionRatioString:String){

        val pair = parseDimensionRatioString(dimensionRatioString)

        // The available size is measured on this view itself, not on mBinding.root
        mBinding.root.post {
            // Space left once both label columns are removed; width 1000, start label 60 wide with
            // marginEnd 10 gives 1000 - 120 - 20 = 860.
            val maxWidth = width - mBinding.atvCpSpStartLabel.width * 2 - ((mBinding.atvCpSpStartLabel.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0) * 2
            val maxHeight = height - mBinding.atvCpSpTopLabel.height * 2 - ((mBinding.atvCpSpTopLabel.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) * 2
            PtLogUtils.i(TAG, " maxWidth $maxWidth maxHeight $maxHeight ")

            // No prefix or "W," is fitted here: full width if the derived height fits, else full
            // height. With maxWidth 860, maxHeight 1000 and ratio 0.75 the height 1146.7 is too
            // tall, so the photo becomes 750 x 1000. A NaN ratio fails the comparison and gives
            // width 0.
            val result = if(pair.first == 0 || pair.first == -1){
                val vCpSpPhotoHeight = maxWidth / pair.second

                if(vCpSpPhotoHeight < maxHeight){
                    val layoutParams =
                        (mBinding.vCpSpPhoto.layoutParams as ConstraintLayout.LayoutParams)
                    layoutParams.width = maxWidth
                    layoutParams.height = vCpSpPhotoHeight.toInt()
                    mBinding.vCpSpPhoto.layoutParams = layoutParams
                }else{
                    val vCpSpPhotoWidth = maxHeight * pair.second
                    val layoutParams =
                        (mBinding.vCpSpPhoto.layoutParams as ConstraintLayout.LayoutParams)
                    layoutParams.width = vCpSpPhotoWidth.toInt()
                    layoutParams.height = maxHeight
                    mBinding.vCpSpPhoto.layoutParams = layoutParams
                }

                // Holds the width-fitted height even when the height-fitted branch ran.
                Pair(maxWidth,vCpSpPhotoHeight)
            }else{
                // For "H," the raw string goes to ConstraintLayout, and the early return skips the
                // log.
                mBinding.vCpSpPhoto.apply {
                    (layoutParams as ConstraintLayout.LayoutParams).let {
                        it.dimensionRatio = dimensionRatioString
                        layoutParams = it
                    }
                }

                return@post
            }
            PtLogUtils.i(TAG, " vCpSpPhotoHeight ${result.second}")

        }
    }

    fun setRotate(degrees:Float){
    }


    fun showCloseButton(){
        mBinding.apply {
            aivCpSpClose.visibility = View.VISIBLE
        }
    }

    fun hideCloseButton(){
        // INVISIBLE keeps the button's space in the layout, unlike GONE.
        mBinding.apply {
            aivCpSpClose.visibility = View.INVISIBLE
        }
    }


    fun setOnCloseClickListener(l: OnClickListener){
        mBinding.apply {
            aivCpSpClose.setOnClickListener(l)
        }
    }

}
