/*
 * Loads an animated GIF resource into an ImageView through Glide, using the view's own context.
 */
package utils

import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import com.bumptech.glide.Glide

fun ImageView.loadGif(@DrawableRes @RawRes resource: Int) {
    Glide.with(this.context).asGif().load(resource).into(this)
}
