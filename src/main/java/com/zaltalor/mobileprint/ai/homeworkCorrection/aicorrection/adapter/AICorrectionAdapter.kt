/*
 * Lays out each cropped image in the AI correction list at full screen width. For every row it
 * reads the pixel size of the item's final effect image and sets the image view's height to keep
 * that aspect ratio. It then hands loading of the same path to GlideUtils.
 */
package com.zaltalor.mobileprint.ai.homeworkCorrection.aicorrection.adapter

import android.content.Context
import android.util.Size

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import bitmapUtils.BitmapUtils

import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.bean.ImageCropBean

import utils.BaseQuickAdapter
import utils.BaseViewHolder
import utils.GlideUtils

import viewPager.utils.ScreenUtils

/**
 * AI 批改图片列表适配器
 */
class AICorrectionAdapter(
    val context: Context, imageList: ArrayList<ImageCropBean>
) : BaseQuickAdapter<ImageCropBean>(R.layout.adapter_homework_ai_correction, imageList) {

    override fun convert(holder: BaseViewHolder?, position: Int, item: ImageCropBean?) {
        // If either the holder or the item is null, the row is left unchanged and nothing is
        // loaded.
        holder?.let {
            item?.let { imageCropBean ->

                val ivCorrection = it.convertView.findViewById<AppCompatImageView>(R.id.ivCorrection)
                //  获取图片的宽高
                val effectPath = imageCropBean.finalEffectPath
                val bitmapSize: Size = BitmapUtils.getBitmapSize(effectPath)
                val rate: Float = (bitmapSize.width).toFloat()
                val height: Float = bitmapSize.height.toFloat()
                // fLw is the ratio of screen width to image width, so the view height becomes
                // image height times that ratio. For example, a 1000×2000 image on a
                // 1080-pixel-wide screen gives 1.08 and a height of 2160.
                val fLw = ScreenUtils.getScreenW(context) / rate
                val fLh = height * fLw

                // 按屏幕宽度等比设置图片的高度
                val params = ivCorrection.layoutParams as ConstraintLayout.LayoutParams
                // toInt truncates the fraction, so a computed 2160.9 becomes 2160 pixels.
                params.height = fLh.toInt()
                ivCorrection.layoutParams = params

                GlideUtils.loadImageView(
                    context, effectPath, ivCorrection
                )
            }

        }
    }
}
