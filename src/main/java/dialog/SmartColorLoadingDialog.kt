/*
 * Shows a loading dialog 301 dp wide over a half-dimmed background, with an optional title, an
 * optional message and a cancel button whose clicks go to a callback the caller supplies. Title,
 * message and cancelability are kept in fields from the constructor or setters. They are pushed
 * into the views in onViewCreated, after the views are looked up. onSaveInstanceState stores both
 * texts and onCreateView reads them back, so a dialog rebuilt through the no-argument constructor
 * shows the same texts. The setters work before or after the view exists; before it exists they
 * only store the value.
 */
package dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.example.model_common.R
import dialog.base.AllowStateLossDialogFragment

class SmartColorLoadingDialog @JvmOverloads constructor(title: String?, message: String?,  isCancelable: Boolean = false) : AllowStateLossDialogFragment() {
    private var mMessage: String? = null
    private var mTitle: String? = null
    private var isCancelable = false

    private var mTvMessage: TextView? = null

    private var mBtnCancel: Button? = null
    private var mTvTitle: TextView? = null

    private var mRootLayout: View? = null
    init {
        mMessage = message
        mTitle = title
        this.isCancelable = isCancelable
    }

    /**
     * Lets the system rebuild the fragment; both texts start null until they are restored from
     * saved state.
     */
    constructor() : this(null, null)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A dialog made again by the system (no-argument constructor) gets its texts back here.
        savedInstanceState?.getStringArray("texts")?.let { mTitle = it[0]; mMessage = it[1] }
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE) //Hide the system default title BAR
        // Inflated without a parent, so the window width is set separately in onViewCreated.
        return inflater.inflate(R.layout.dialog_loading_smart_color, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Copies the current window attributes so only the width changes, and height and other
        // attributes keep their values; at density 2.0, for example, 301 dp becomes 602 px.
        val dialogWindow = getDialogWindow()
        val params = WindowManager.LayoutParams()
        params.copyFrom(dialogWindow?.attributes)
        params.width = ConvertUtils.dp2px(301F)
        dialogWindow?.attributes = params
        dialogWindow?.apply {
            // 设置窗口透明
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView.setBackgroundColor(Color.TRANSPARENT)
            setDimAmount(0.5f)
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        }
        mTvTitle = requireView().findViewById(com.example.model_common.R.id.tv_title)
        mTvMessage = requireView().findViewById(com.example.model_common.R.id.tv_message)
        mBtnCancel = requireView().findViewById(com.example.model_common.R.id.btn_cancel)
        mRootLayout = requireView().findViewById(com.example.model_common.R.id.dialog_loading_root_layout)
        // A click only calls the listener, if one is set; the button does not dismiss the dialog
        // by itself.
        mBtnCancel?.let {
            it.setOnClickListener { view ->
                onItemClickListener?.invoke(view)
            }
        }
        setTitle(mTitle)
        setMessage(mMessage)
        //设置点击空白处是否可以取消掉弹窗
        setCancelable(this.isCancelable)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Index 0 is the title and index 1 the message, the order onCreateView reads back; either
        // entry may be null.
        outState.putStringArray("texts", arrayOf(mTitle, mMessage))
    }

    fun setDialogCancelable(cancelable:Boolean){
        this.isCancelable = cancelable
        setCancelable(cancelable)
    }

    /**
     * Null or empty hides the view with INVISIBLE, which keeps its space in the layout, and clears
     * any old text; before the view exists only the field changes.
     */
    fun setTitle(title: String?) {
        this.mTitle = title
        mTvTitle?.let {
            if (!TextUtils.isEmpty(title)) {
                it.visibility = View.VISIBLE
                it.text = title
            } else {
                it.visibility = View.INVISIBLE
                it.text = ""
            }
        }
    }

    /**
     * Follows the same rule as setTitle, applied to the message view.
     */
    fun setMessage(message: String?) {
        this.mMessage = message
        mTvMessage?.let {
            if (!TextUtils.isEmpty(message)) {
                it.visibility = View.VISIBLE
                it.text = message
            } else {
                it.visibility = View.INVISIBLE
                it.text  = ""
            }
        }
    }

    private var onItemClickListener: ((View) -> Unit) ?= null

    fun setItemClickListener(onItemClickListener : ( (View) -> Unit)) {
        this.onItemClickListener = onItemClickListener
    }


    private fun getDialogWindow(): Window? {
        return dialog?.window
    }
}
