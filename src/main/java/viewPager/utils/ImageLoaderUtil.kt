package viewPager.utils

import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads a picture into an image view: a drawable resource id, a file path or a link.
 */
object ImageLoaderUtil {

    fun loadImg(imageView: ImageView, res: Int) {
        Glide.with(imageView.context).load(res).into(imageView)
    }

    fun loadImg(imageView: ImageView, url: String?) {
        Glide.with(imageView.context).load(url).into(imageView)
    }

    /**
     * A rendered page of the link print preview: shown whole, without a cached copy, since each
     * preview renders its pages again under the same names.
     */
    fun loadImgForLinkPrint(imageView: ImageView, path: String?) {
        Glide.with(imageView.context).load(path).fitCenter().skipMemoryCache(true)
            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).into(imageView)
    }
}
