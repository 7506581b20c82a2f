package utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition

/**
 * Image loading through Glide, bound to the given context.
 */
object GlideUtils {

    /**
     * onResourceReady runs once the image is loaded, before it is set on the view.
     */
    @JvmStatic
    @JvmOverloads
    fun loadImageView(context: Context?, url: String?, imageView: ImageView, onResourceReady: (() -> Unit)? = null) {
        context ?: return
        Glide.with(context).load(url).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean = false

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                onResourceReady?.invoke()
                return false
            }
        }).into(imageView)
    }

    @JvmStatic
    fun loadImageView(context: Context?, @DrawableRes resId: Int, imageView: ImageView) {
        context ?: return
        Glide.with(context).load(resId).into(imageView)
    }

    @JvmStatic
    fun loadImageViewWithError(context: Context?, url: String?, imageView: ImageView, @DrawableRes errorRes: Int) {
        context ?: return
        Glide.with(context).load(url).error(errorRes).into(imageView)
    }

    /**
     * Decodes the image no larger than 2K (2048 px on its longer side) before showing it.
     */
    @JvmStatic
    fun load2KImageView(context: Context?, url: String?, imageView: ImageView) {
        context ?: return
        Glide.with(context).load(url).override(2048).into(imageView)
    }

    @JvmStatic
    fun loadImageViewCrop(context: Context?, url: String?, imageView: ImageView) {
        context ?: return
        Glide.with(context).load(url).centerCrop().into(imageView)
    }

    /**
     * Corners of radius px; errorRes (0 for none) shows when the load fails.
     */
    @JvmStatic
    fun loadRoundImageView(context: Context?, imageView: ImageView, url: String?, radius: Int, @DrawableRes errorRes: Int) {
        context ?: return
        var request = Glide.with(context).load(url).transform(CenterCrop(), RoundedCorners(radius.coerceAtLeast(1)))
        if (errorRes != 0) {
            request = request.error(errorRes)
        }
        request.into(imageView)
    }

    @JvmStatic
    fun loadGifImageView(context: Context?, @DrawableRes resId: Int, imageView: ImageView) {
        context ?: return
        Glide.with(context).asGif().load(resId).into(imageView)
    }

    @JvmStatic
    fun loadGifImageView(context: Context?, url: String?, imageView: ImageView) {
        context ?: return
        Glide.with(context).asGif().load(url).into(imageView)
    }

    /**
     * The view is turned by rotation degrees; a width and height above 0 size the decoded image.
     */
    @JvmStatic
    @JvmOverloads
    fun loadImageViewWithRotate(
        context: Context?, path: String?, imageView: ImageView, rotation: Int,
        height: Int = 0, width: Int = 0
    ) {
        context ?: return
        imageView.rotation = rotation.toFloat()
        var request = Glide.with(context).load(path)
        if (width > 0 && height > 0) {
            request = request.override(width, height)
        }
        request.into(imageView)
    }

    /**
     * Loads path and hands the drawable to bitmap once it is ready. A file rewritten under the
     * same path needs the memory and disk caches skipped.
     */
    @JvmStatic
    fun loadImageByGlide(
        context: Context, path: String, skipMemoryCache: Boolean = false, skipDiskCache: Boolean = false,
        bitmap: (Drawable) -> Unit
    ) {
        Glide.with(context).load(path).skipMemoryCache(skipMemoryCache)
            .diskCacheStrategy(if (skipDiskCache) DiskCacheStrategy.NONE else DiskCacheStrategy.AUTOMATIC)
            .into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                bitmap(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }

    /**
     * Stops the view's pending load and frees what Glide holds for it.
     */
    @JvmStatic
    fun loadRecycled(context: Context, imageView: ImageView) {
        Glide.with(context).clear(imageView)
    }
}
