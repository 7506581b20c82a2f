/*
 * Modal loading dialog with a transparent window, a spinning image, a progress line and a cancel
 * button. The binding is built in onCreate, which runs on the first show, so setMessage must wait
 * until show has been called or the lateinit binding throws. show starts the endless rotation
 * after the window exists, then sizes the window through DialogData, and dismiss clears the
 * rotation. Cancel does not close the dialog itself; it only passes the dialog to
 * onDialogCancelListener.
 */
package com.zaltalor.mobileprint.modules.homePage.picture.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.databinding.DialogPictureLoadingBinding

import dialog.DialogData

/**
 * 界面跳转后点击load图片的时候弹出的对话框，本框框用于一个对话框中说某一张图片正在加载当中
 */
class PictureLoadingDialog(context: Context) : AlertDialog(context) {
    private lateinit var binding: DialogPictureLoadingBinding

     var onDialogCancelListener:OnDialogCancelListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogPictureLoadingBinding.inflate(layoutInflater)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(binding.root)
        binding.atvPlCancelButton.setOnClickListener {
            onDialogCancelListener?.onClick(this@PictureLoadingDialog)
        }
    }

    private fun startLoadingAnimator(){
        // Pivots on the view centre, one full turn every 800 ms, repeating until clearAnimation is
        // called.
        val anim = RotateAnimation(0f, 360f,
            Animation.RELATIVE_TO_SELF,0.5f,
            Animation.RELATIVE_TO_SELF,0.5f)
        anim.interpolator = LinearInterpolator()
        anim.duration = 800
        anim.repeatCount = Animation.INFINITE
        anim.fillAfter = true
        binding.aivPlLoading.animation = anim
        binding.aivPlLoading.startAnimation(anim)
    }

    private fun stopLoadingAnimator(){
        binding.aivPlLoading.clearAnimation()
    }

    override fun show() {
        super.show()
        startLoadingAnimator()
        DialogData.setWindowAttribute(window,0.9f)
    }

    override fun dismiss() {
        super.dismiss()
        stopLoadingAnimator()
    }


    /**
     * Shows the loading label followed by both counts filled into the slash formatter string.
     */
    fun setMessage(loadedCount:Int,totalCount:Int){
        binding.atvPlLoadingMessage.text = context.getString(R.string.PT_Image_Loading) +
                context.getString(R.string.two_string_with_slash_formatter,loadedCount.toString(),totalCount.toString())
    }


    interface OnDialogCancelListener{
        fun onClick(dialog:PictureLoadingDialog)
    }

}
