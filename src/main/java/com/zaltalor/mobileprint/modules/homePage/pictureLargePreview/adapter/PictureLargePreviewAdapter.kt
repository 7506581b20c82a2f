/*
 * Shows a pager-style list of image sources, each bound into a zoomable PhotoView item. convert
 * picks the path per item: strings that UriUtils accepts as URLs are downloaded on an RxJava IO
 * thread behind the activity's loading dialog. The resulting Drawable is handed to Glide on the
 * main thread. Any other string goes straight to Glide. Each download is tied to the activity
 * lifecycle through an observer that disposes it on destroy.
 */
package com.zaltalor.mobileprint.modules.homePage.pictureLargePreview.adapter

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.github.chrisbanes.photoview.PhotoView
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.modules.homePage.pictureLargePreview.PictureLargePreviewActivity
import com.zaltalor.mobileprint.widget.largeimage.LargeImageView
import fileUtils.UriUtils
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.net.URL
import utils.ResString

class PictureLargePreviewAdapter(
    val activity: PictureLargePreviewActivity,
    data:MutableList<String>,
    private var onGestureEventListener: LargeImageView.OnGestureEventListener
) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_preview_photoview, data) {

    /**
     * The loading dialog is shown before the download starts and hidden only in the success
     * callback.
     */
    private fun loadImageFromNetwork(imageUrl: String, largeImageView: PhotoView) {
        activity.showLoadingDialog(ResString.getString(R.string.PT_Print_Loading_Tips))
        // The emitter always succeeds, so the subscriber never sees an error from a failed
        // download.
        val single = Single.create<Drawable> {
            var drawable: Drawable? = null
            try {
                drawable =
                    URL(imageUrl).openStream().use { stream ->
                        Drawable.createFromStream(
                            stream,
                            imageUrl.substring(imageUrl.lastIndexOf("/"))
                        )
                    }
            } catch (e: IOException) {
                e.message?.run {
                    Log.d("test", this)
                }
            }
            // RxJava 2 rejects null in onSuccess, so an empty ColorDrawable replaces a missing or
            // failed image.
            if (drawable == null) {
                drawable = ColorDrawable()
                Log.d(PictureLargePreviewAdapter::class.simpleName, "null drawable")
            } else {
                Log.d(PictureLargePreviewAdapter::class.simpleName, "not null drawable")
            }
            it.onSuccess(drawable)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                activity.hideLoadingDialog(true)
                // The ready Drawable still goes through Glide so both paths fill the view the same
                // way.
                Glide.with(activity).load(it).into(largeImageView)
            }

        single.isDisposed
        // A download still running when the screen is destroyed is dropped.
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) = single.dispose()
        })
    }

    override fun convert(helper: BaseViewHolder?, item: String?) {
        helper?.run {
            val view = getView<PhotoView>(R.id.picture_preview_content_imageView).apply {
                isEnabled = true
            }
            PtLogUtils.i(TAG, "convert: item = $item")
            // Only URL-shaped items take the network path; local paths or URIs are loaded by Glide
            // directly.
            if (UriUtils.isUrlValid(item)) {
                item?.let { loadImageFromNetwork(it, view) }
            } else {
                Glide.with(activity).load(item).into(view)
            }
        }
    }

}
