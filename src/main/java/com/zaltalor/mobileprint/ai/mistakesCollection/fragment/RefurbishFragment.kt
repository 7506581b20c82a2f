/*
 * Displays a single mistakes image whose URL is passed in the fragment arguments. instance()
 * stores the bean's url under KEY_URL, and initView reads it back and loads it with Glide,
 * skipping both memory and disk caches and showing a placeholder until the image arrives. The
 * nested transformation cuts the bottom pixel row from each decoded bitmap before it reaches the
 * image view.
 */
package com.zaltalor.mobileprint.ai.mistakesCollection.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.ai.mistakesCollection.bean.RefurbishBean
import com.zaltalor.mobileprint.base.AppBaseFragment
import com.zaltalor.mobileprint.databinding.FragmentRefurbishBinding
import com.zaltalor.mvp.presenter.EmptyPresenter
import com.zaltalor.mvp.viewinterface.EmptyInterface
import java.security.MessageDigest

class RefurbishFragment : AppBaseFragment<EmptyInterface, EmptyPresenter, FragmentRefurbishBinding>() {
    override fun createPresenter() = EmptyPresenter(this)

    override fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRefurbishBinding {
        return FragmentRefurbishBinding.inflate(layoutInflater)
    }

    override fun getBundleValues(bundle: Bundle) {}

    override fun initView(root: View, savedInstanceState: Bundle?) {
        val url: String? = arguments?.getString(KEY_URL)

        // When the fragment has no context, no load is started.
        context?.let {
            Glide.with(it)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.drawable.svg_mistakes_placeholder)
                .transform(CropBottomPixelTransformation())
                .skipMemoryCache(true)
                .into(binding.ivMistakes)
        }
    }

    override fun initViewClickListener() {}

    companion object {
        private const val KEY_URL = "url"

        /**
         * Creates the fragment with the bean's url as its only argument, the value initView later
         * loads.
         */
        fun instance(refurbishBean: RefurbishBean): RefurbishFragment {
            val fragment = RefurbishFragment()
            val args: Bundle = Bundle().apply {
                putString(KEY_URL, refurbishBean.url)
            }
            fragment.arguments = args
            return fragment
        }
    }

    class CropBottomPixelTransformation : BitmapTransformation() {
        override fun transform(
            pool: BitmapPool,
            toTransform: Bitmap,
            outWidth: Int,
            outHeight: Int
        ): Bitmap {
            // 裁剪底部 1 像素
            return Bitmap.createBitmap(
                toTransform,
                0,
                0,
                toTransform.width,
                toTransform.height - 1 // 底部裁剪 1 像素
            )
        }

        /**
         * Glide mixes this fixed text into its cache keys so that results of this transformation
         * are keyed apart from untransformed ones. The text must change if the cropping changes.
         */
        override fun updateDiskCacheKey(messageDigest: MessageDigest) {
            messageDigest.update("crop-bottom-pixel".toByteArray())
        }
    }
}
