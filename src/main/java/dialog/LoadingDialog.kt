/*
 * Shows a full-screen, transparent, undimmed loading overlay with one line of text, and falls back
 * to a default loading string when no text is given. Text and cancelability are kept in fields
 * first. Values given through a constructor or setter before the view exists are applied in
 * onViewCreated once the binding is inflated, and setters called after that update the view at
 * once.
 */
package dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.example.model_common.R
import com.example.model_common.databinding.DialogLoadingBinding
import com.gyf.immersionbar.ImmersionBar
import dialog.base.AllowStateLossDialogFragment

/**
 * 加载等待框
 */
class LoadingDialog : AllowStateLossDialogFragment{

    /**
     * Null until onCreateView inflates it; setText uses a safe call, so before that it only stores
     * the text.
     */
    private var binding: DialogLoadingBinding?=null
    private  var text: String?=null
    /**
     * Kept so that a value set before the view is created is applied through setCancelable in
     * onViewCreated.
     */
    private var isCancelable = false

    constructor()
    constructor(text:String?) {
        this.text = text
    }
    constructor(isCancelable: Boolean, message: String?) {
        text = message
        this.isCancelable = isCancelable
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BaseDialog)
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            this.setStyle(STYLE_NORMAL, R.style.BaseDialog)
        }

    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogLoadingBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The window is made transparent, undimmed and stretched to match its parent both ways, so
        // the overlay covers the whole screen without a shadow.
        dialog?.apply {
            // 设置窗口透明
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
            //背景透明 ，不会模糊
            window?.setDimAmount(0f)
            // 去掉遮罩层
            window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window?.setGravity(Gravity.CENTER)
            window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
            window?.attributes?.height = ViewGroup.LayoutParams.MATCH_PARENT
            setImmersiveSystemUI()
        }
        // Applies the text kept by a constructor or an earlier setText call, now that the binding
        // exists.
        setText(text)

        setCancelable(isCancelable)
    }
    /**
     * Makes the status and navigation bars transparent and lets content lie under them, so the
     * overlay reaches the screen edges.
     */
    private fun setImmersiveSystemUI() {
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.transparent)
            .init()
    }

    /**
     * Stores the flag as well as applying it, so a later onViewCreated applies this value instead
     * of the constructor's.
     */
    fun setDialogCancelable(cancelable:Boolean){
        this.isCancelable = cancelable
        setCancelable(cancelable)
    }

    /**
     *@desc 设置文本内容，为空时显示默认加载提示
     *@param message 文本内容
     */
    fun setText(
        message: String?,
    ){
        this.text = message
        // Null or "" shows the default tip string, while any other text is shown as given; if the
        // fragment has no context, the view gets null.
        binding?.tvTitle?.text  = if (this.text.isNullOrEmpty())context?.getString(R.string.PT_Loading_Tips) else this.text
    }


}
