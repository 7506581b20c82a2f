/*
 * An ImageView that uses the theme's borderless selectable background as its ripple and installs a
 * CustomSelectableBackground touch listener built from a percent value. The percent comes from the
 * RippleImageView styleable; if that attribute is missing, the constructor's defaultPercent is
 * used. The three shorter constructors chain to the full one, supplying no attributes, style 0 and
 * 1f.
 */
package widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.example.model_common.R

class RippleImageView : AppCompatImageView {

    constructor(context: Context): this(context, null)

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int): this(context, attrs, defStyle, 1f)

    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defaultPercent: Float = 1f): super(context, attrs, defStyle){

        //存储用户设置的自定义属性
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RippleImageView)

        //获取相应自定义属性的值
        val percent = typedArray.getFloat(R.styleable.RippleImageView_percent, defaultPercent)
        typedArray.recycle()

        //设置波纹效果, 此处是无边界的波纹效果
        val attr = context.obtainStyledAttributes(intArrayOf(android.R.attr.selectableItemBackgroundBorderless))
        // Gives 0 if the theme lacks the attribute, and setBackgroundResource(0) then removes the
        // background.
        val backgroundResource = attr.getResourceId(0, 0)
        attr.recycle()
        setBackgroundResource(backgroundResource)

        //设置OnTouchListener, 波纹的位置，大小
        setOnTouchListener(CustomSelectableBackground(percent))
    }

    /**
     * Replaces the current touch listener, including any listener set from outside, with one built
     * from the new percent.
     */
    fun setPercent(percent: Float){
        setOnTouchListener(CustomSelectableBackground(percent))
    }
}
