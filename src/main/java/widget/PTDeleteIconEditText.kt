/*
 * Shows a clear icon at the right end of an EditText only while it holds text, and clears the text
 * when a touch is released over that icon. A TextWatcher registered in init sends each new text to
 * the optional text listener, then adds or removes the icon. onTouch tests the release position
 * against the icon width plus right padding. Clearing the text runs the watcher again with empty
 * text, which removes the icon before the delete listener runs.
 */
package widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.blankj.utilcode.util.ConvertUtils
import com.example.model_common.R

class PTDeleteIconEditText(context: Context, attributeSet: AttributeSet) :
    AppCompatEditText(context, attributeSet), View.OnTouchListener {

    /**
     * VectorDrawableCompat.create can return null; addDeleteIcon then never shows an icon.
     */
    private val delIconDrawable = VectorDrawableCompat
        .create(context.resources, R.drawable.svg_search_delete_icon, null)
    private var mOnClickDeleteListener: (() -> Unit) ? = null
    private var mTextChangedListener: ((String) -> Unit) ? = null
    /**
     * 8dp in pixels, used both as horizontal padding and as the extra margin in the icon hit test.
     */
    private val paddingLR = ConvertUtils.dp2px(8F)

    init {
        // Sets vertical padding to zero, replacing any padding given in XML.
        setPadding(paddingLR, 0, paddingLR, 0)
        setOnTouchListener(this)
        addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                mTextChangedListener?.invoke(text)
                // The listener sees the new text before the icon changes.
                if (text.isNotEmpty()) addDeleteIcon() else removeDeleteIcon()
            }
        })

    }

    fun setOnTextChangedListener(textChangedListener: (String) -> Unit){
        mTextChangedListener = textChangedListener
    }

    fun setOnClickDeleteListener(clickDeleteListener: () -> Unit){
        mOnClickDeleteListener = clickDeleteListener
    }

    private fun addDeleteIcon(){
        // Index 2 is the right drawable; the null check avoids setting it again while it is
        // already shown.
        if (compoundDrawables[2] == null && delIconDrawable != null) setCompoundDrawablesWithIntrinsicBounds(null, null, delIconDrawable, null)
    }

    private fun removeDeleteIcon(){
        // Clears all four compound drawables, not only the right one.
        setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (compoundDrawables[2] != null) {
            if (event?.action == MotionEvent.ACTION_UP) {
                // 抬起位置落在右侧删除图标区域内
                val isClearDrawableTouch = event.x >= (width - compoundDrawables[2].bounds.width() - paddingLR)
                if (isClearDrawableTouch) {
                    // Clearing fires afterTextChanged with empty text, so the text listener gets
                    // "" before the delete listener runs.
                    text?.clear()
                    mOnClickDeleteListener?.invoke()
                    return true
                }
            }
        }

        // Not consuming the event lets the EditText handle focus and cursor placement as usual.
        return false
    }
}
