/*
 * An error-page widget that inflates its layout into itself and then shows or hides a message, an
 * icon and a retry button. Content comes from XML attributes read during construction, or later
 * through the public setters. Clicks on the retry button go to one listener kept in a field. Each
 * constructor installs the click handler once, and the handler reads that field only when a click
 * happens, so a listener set at any later time is still used.
 */
package widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.StringUtils
import com.example.model_common.R
import com.example.model_common.databinding.LayoutCustomErrorPageBinding

class CustomErrorPageView : FrameLayout {

    /**
     * Assigned in init, which each constructor runs before anything else touches the child views.
     */
    private lateinit var mBinding: LayoutCustomErrorPageBinding

    /**
     * Stays null until setOnRetryClickListener is called; retry clicks before then do nothing.
     */
    private var mOnRetryClick: OnRetryClickListener? = null

    constructor(context: Context) : super(context) {
        init(context)
        setRetryClickEvent()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
        resolveAttrs(context, attrs)
    }

    private fun init(context: Context) {
        mBinding =
            LayoutCustomErrorPageBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun resolveAttrs(context: Context, attrs: AttributeSet?) {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.MyCustomErrorPage)
        //解析每一个传过来的属性
        val errorContent = typedArray.getString(R.styleable.MyCustomErrorPage_errorContent)
        val errorIcon = typedArray.getDrawable(R.styleable.MyCustomErrorPage_errorIcon)

        // A missing errorContent attribute gives null, which hides the message and leaves the
        // retry button as the layout defines it; given text, the retry button is hidden because
        // isNeedRetry defaults to false.
        setErrorContent(errorContent)
        setErrorIcon(errorIcon)
        setRetryClickEvent()

        // Called only after both attributes are read, because the typed array must not be used
        // once recycled.
        typedArray.recycle()
    }

    /**
     * 设置错误提示文字
     *
     * @param text 错误提示文字
     * @param isNeedRetry  是否需要展示重试按钮
     */
    fun setErrorContent(text: String?, isNeedRetry: Boolean = false) {
        // The else branch alone changes the retry button, so setErrorContent("", true) hides the
        // message and leaves the button's visibility as it was.
        if (StringUtils.isEmpty(text)) {
            mBinding.tvErrorPageContent.visibility = GONE
        } else {
            mBinding.tvErrorPageContent.visibility = VISIBLE
            mBinding.tvErrorPageContent.text = text
            if (isNeedRetry){
                mBinding.tvRetry.visibility = VISIBLE
            }else{
                mBinding.tvRetry.visibility = GONE
            }

        }

    }

    /**
     *
     * 重试按钮的文字显示
     */
    fun setRetryText(text: String) {
        mBinding.tvRetry.text = text
        // Each call also restyles the button, with white text on the rounded background.
        mBinding.tvRetry.setTextColor(ContextCompat.getColor(context, R.color.white))
        mBinding.tvRetry.background = ContextCompat.getDrawable(context, R.drawable.bg_e34a3d_radius_20)
    }

    /**
     * 重试按钮的显示隐藏
     */
    fun setRetryVisible(visibility: Int) {
        // Expects one of View's visibility constants: VISIBLE, INVISIBLE or GONE.
        mBinding.tvRetry.visibility = visibility
    }

    /**
     * 设置Icon
     *
     * @param drawable 图片资源
     */
    fun setErrorIcon(drawable: Drawable?) {
        if (drawable != null) {
            mBinding.ivErrorPageIcon.visibility = VISIBLE
            mBinding.ivErrorPageIcon.setImageDrawable(drawable)
        } else {
            mBinding.ivErrorPageIcon.visibility = GONE
        }
    }

    /**
     * 设置点击事件
     */
    private fun setRetryClickEvent() {
        mBinding.tvRetry.setOnClickListener {
            mOnRetryClick?.let { it.onRetryClick() }
        }
    }


    interface OnRetryClickListener {
        fun onRetryClick()
    }

    fun setOnRetryClickListener(listener: OnRetryClickListener) {
        mOnRetryClick = listener
    }
}
