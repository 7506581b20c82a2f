package com.zaltalor.mobileprint.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zaltalor.mobileprint.databinding.ViewDocumentWidgetBinding

class DocumentWidgetView : ConstraintLayout {
    private var binding: ViewDocumentWidgetBinding? = null
        // Bound again to the inflated child once onDetachedFromWindow has cleared it.
        get() = field ?: getChildAt(0)?.let { ViewDocumentWidgetBinding.bind(it) }.also { field = it }

    constructor(context: Context) : super(context) {
        // Inflated without a parent and then added with addView. The root gets default layout
        // params, not the ones declared in the XML.
        binding = ViewDocumentWidgetBinding.inflate(LayoutInflater.from(this.context))
        addView(binding?.root)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = ViewDocumentWidgetBinding.inflate(LayoutInflater.from(this.context))
        addView(binding?.root)
    }

    /**
     * Applies the same background to this view and to the inner vDwBackground view.
     */
    override fun setBackgroundResource(resId: Int) {
        super.setBackgroundResource(resId)
        binding?.vDwBackground?.setBackgroundResource(resId)
    }

    fun setLabel(label: String?) {
        binding?.tvDwLabel?.text = label
    }

    fun setSecondaryLabel(secondaryLabel: String?) {
        binding?.tvDwSecondaryLabel?.text = secondaryLabel
    }

    // 当布局被移除时清除 ViewBinding 的引用
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // The getter binds the inflated child again on the next use, so setLabel and
        // setSecondaryLabel keep working while detached and after reattach.
        binding = null
    }
}
