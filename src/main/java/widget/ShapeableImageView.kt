package widget

import android.content.Context
import android.util.AttributeSet

/**
 * The material ShapeableImageView under the name the layouts use.
 */
class ShapeableImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : com.google.android.material.imageview.ShapeableImageView(context, attrs, defStyleAttr)
