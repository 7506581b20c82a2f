/*
 * Extension helpers for Android views that report padding, render a view into a bitmap, and
 * install outline providers for rounded or top-trimmed clipping. Each setter assigns an anonymous
 * ViewOutlineProvider and turns on clipToOutline. createViewProvider only returns a provider, so
 * the caller must assign it and enable clipping.
 */
package lanviRex

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * paddingStart and paddingEnd follow the layout direction, so in right-to-left layouts start
 * reports the right-hand padding.
 */
fun View.getViewPaddingInfo(): String {
    return "paddingStart = ${this.paddingStart} | paddingEnd = ${this.paddingEnd} | paddingTop = ${this.paddingTop} | paddingBottom = ${this.paddingBottom}"
}

/**
 * 将View对象转为bitmap对象
 */
fun View.covertToBitmap(): Bitmap {
    // Width and height must both be positive. A view that has not been laid out reports 0, and
    // createBitmap then throws. At 4 bytes per pixel, a 100x50 view takes 20000 bytes.
    val bitmap: Bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    this.draw(canvas)
    return bitmap
}

/**
 * 为指定View设置圆角的可视区域
 */
fun View.setRoundOutline(radius: Float) {
    // The size is read from the view on each getOutline call, so the rounded shape follows later
    // resizes. The radius is used as given, in pixels.
    this.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            if (null == view || null == outline) {
                return
            }

            val left = 0
            val top = 0
            val right = view.width
            val bottom = view.height
            val cornerRadius = radius

            outline.setRoundRect(left, top, right, bottom, cornerRadius)
        }

    }
    // Without clipToOutline the outline only shapes the elevation shadow, and the content would
    // not be clipped.
    this.clipToOutline = true
}

/**
 * 为指定View设置圆角的可视区域
 *
 * @param id 圆角dimen资源
 */
fun View.setRoundOutline(id: Int) {
    this.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            if (null == view || null == outline) {
                return
            }

            val left = 0
            val top = 0
            val right = view.width
            val bottom = view.height
            // getDimension converts the dimen resource to pixels with the current density. It runs
            // on every outline request.
            val cornerRadius = view.context.resources.getDimension(id)

            outline.setRoundRect(left, top, right, bottom, cornerRadius)
        }

    }
    this.clipToOutline = true
}

/**
 * 为指定View设置上阴影
 *
 * @param shadowSize 阴影区域
 */
fun View.setTopShadowOutline(shadowSize: Int) {
    this.outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            if (null == view || null == outline) {
                return
            }

            val left = 0
            // The outline starts shadowSize pixels below the top edge. On a 100-pixel-high view
            // with shadowSize 10, rows 0 to 9 are clipped away and the shadow is cast from row 10
            // down.
            val top = shadowSize
            val right = view.width
            val bottom = view.height

            outline.setRect(left, top, right, bottom)
        }

    }
    this.clipToOutline = true
}

/**
 * An outline of this view's bounds with corners of radiusDp dp, for outlineProvider together
 * with clipToOutline.
 */
fun View.createViewProvider(radiusDp: Float): ViewOutlineProvider {
    // The dp value is converted once, when the provider is created. For example, 8 dp at density
    // 2.75 gives 22 px.
    val radius = radiusDp * resources.displayMetrics.density
    return object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
}

/**
 * The same outline for the given view.
 */
@JvmName("createViewProviderFor")
fun createViewProvider(view: View, radiusDp: Float): ViewOutlineProvider = view.createViewProvider(radiusDp)
