/*
 * A compound button of an image above a text label, configured by custom XML attributes. The
 * constructor only reads the attributes into fields, because the child views do not exist yet.
 * onFinishInflate then inflates the layout, centres it with a ConstraintSet and pushes the stored
 * values into the views. Since onFinishInflate runs after XML inflation, a button built only
 * through a constructor keeps a null binding, and every setter then does nothing.
 */
package com.zaltalor.mobileprint.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.databinding.LayoutImageviewButtonBinding
import lanviRex.getTAG

class ImageTextButton : ConstraintLayout {
    private var viewBinding: LayoutImageviewButtonBinding? = null
    private var textTopMargin = 8
    private var textSize = 12f
    private var buttonText: String? = ""
    private var textColorStateList: ColorStateList? = null
    private var imageColorStateList: ColorStateList? = null
    private var imageWidth = WRAP_CONTENT
    private var imageHeight = WRAP_CONTENT
    /**
     * A value of -1 marks that no image_background was given; initViews then sets neither the
     * image nor its tint.
     */
    private var imageBgResId = -1

    constructor(context: Context) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    ) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.ImageViewButton)
        imageWidth = typedArray.getDimensionPixelOffset(
            R.styleable.ImageViewButton_image_width,
            WRAP_CONTENT
        )
        imageHeight = typedArray.getDimensionPixelOffset(
            R.styleable.ImageViewButton_image_height,
            WRAP_CONTENT
        )
        imageBgResId =
            typedArray.getResourceId(R.styleable.ImageViewButton_image_background, -1)
        imageColorStateList =
            typedArray.getColorStateList(R.styleable.ImageViewButton_image_background_tint)

        buttonText = typedArray.getString(R.styleable.ImageViewButton_button_text)
        textColorStateList =
            typedArray.getColorStateList(R.styleable.ImageViewButton_button_text_color)
        // getDimension returns the default unchanged when the attribute is absent, and initViews
        // applies the size with COMPLEX_UNIT_PX, so the fallback is 12 pixels rather than 12 sp.
        // The 8 used for the top margin below is likewise raw pixels.
        textSize = typedArray.getDimension(R.styleable.ImageViewButton_button_text_size, 12f)
        textTopMargin =
            typedArray.getDimensionPixelOffset(R.styleable.ImageViewButton_button_text_marginTop, 8)

        Log.i(
            getTAG(),
            "init: 读取自定义属性 -》 imageWidth = $imageWidth" +
                    " | imageHeight = $imageHeight" +
                    " | imageBgResId = $imageBgResId" +
                    " | buttonText = $buttonText" +
                    " | textColorStateList = $textColorStateList" +
                    " | textSize = $textSize" +
                    " | textTopMargin = $textTopMargin"
        )
        // Recycled last, after every value has been copied out.
        typedArray.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // 1.加载视图
        viewBinding = LayoutImageviewButtonBinding.inflate(LayoutInflater.from(context), this, true)
        // 2.约束视图位置（水平和垂直居中）
        viewBinding?.let { binding ->
            val constraintSet = ConstraintSet()
            // The clone has to come after inflation so that the set includes buttonRoot;
            // connecting all four sides to the parent centres it both horizontally and vertically.
            constraintSet.clone(this)
            constraintSet.connect(binding.buttonRoot.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            constraintSet.connect(binding.buttonRoot.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            constraintSet.connect(binding.buttonRoot.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            constraintSet.connect(binding.buttonRoot.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            constraintSet.applyTo(this)
        }
        //3.init ui
        initViews()
    }

    fun setText(textResId: Int) {
        viewBinding?.buttonNameTextView?.setText(textResId)
    }

    fun setTextColor(textColorStateList: ColorStateList?) {
        viewBinding?.buttonNameTextView?.setTextColor(textColorStateList)
    }

    fun setImage(resource: Int) {
        viewBinding?.buttonImageView?.setImageResource(resource)
    }

    /**
     * Stores the tint but only applies a non-null one, so passing null leaves the current tint on
     * the image.
     */
    private fun setImageTint(tintColorStateList: ColorStateList?) {
        imageColorStateList = tintColorStateList
        if (tintColorStateList != null) {
            viewBinding?.buttonImageView?.imageTintList = imageColorStateList
        }
    }

    /**
     * currentColor is a color resource id, resolved once for the label color and once for the
     * image tint.
     */
    fun setViewColor(currentColor: Int) {
        setTextColor(ContextCompat.getColorStateList(context, currentColor))
        setImageTint(ContextCompat.getColorStateList(context, currentColor))
    }

    /**
     * 初始化ui
     */
    private fun initViews() {
        if (imageBgResId != -1) {
            viewBinding?.buttonImageView?.setImageResource(imageBgResId)
            // The tint only follows an image set from the attribute; a tint attribute without an
            // image is stored but not applied here.
            setImageTint(imageColorStateList)
        }
        viewBinding?.buttonNameTextView?.text = buttonText
        viewBinding?.buttonNameTextView?.setTextColor(textColorStateList)
        // A non-positive size keeps the text size from the layout.
        if (textSize > 0) {
            viewBinding?.buttonNameTextView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }
        viewBinding?.buttonNameTextView?.let { textView ->
            val layoutParams = textView.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = textTopMargin
            textView.layoutParams = layoutParams
        }
    }
}
