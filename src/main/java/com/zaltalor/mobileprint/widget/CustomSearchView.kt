/*
 * A search box view that inflates its layout into itself, reads a hint from XML attributes and
 * reports input to a single OnSearchListener. Typing goes through a TextWatcher that toggles the
 * clear button and forwards each change. Enter or back key-down and the clear button both end in
 * startSearch. The hint and all listeners are set up only inside resolveAttrs, which only the
 * constructor taking attrs calls, so the one-argument constructor gives a view with none of them
 * wired.
 */
package com.zaltalor.mobileprint.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import com.example.model_common.R
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.mobileprint.databinding.LayoutSearchBinding
import utils.KeyboardUtils
import utils.UiUtils

class CustomSearchView : FrameLayout {
    companion object {
        const val TAG = "CustomSearchView"
    }

    private lateinit var mBinding: LayoutSearchBinding
    private var isPressSearch = false

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
        resolveAttrs(context, attrs)
    }

    /**
     * 初始化
     */
    private fun init(context: Context) {
        mBinding = LayoutSearchBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun resolveAttrs(context: Context, attrs: AttributeSet?) {
        // A missing searchHint attribute yields null, which leaves the field with no hint; the
        // typed array is recycled right after the single read.
        val attributeArray = context.obtainStyledAttributes(attrs, R.styleable.MyCustomSearch)
        val searchHint = attributeArray.getString(R.styleable.MyCustomSearch_searchHint)
        setSearchHint(searchHint)
        attributeArray.recycle()
        initViewClickListener()
    }


    /**
     * The host gets the query through onStartSearch on Enter, back or clear, and gets every edit
     * through onTextChange, including text set by setSearchContent.
     */
    interface OnSearchListener {
        fun onStartSearch(search: String?)
        fun onTextChange(s: Editable)
    }

    private fun initViewClickListener() {
        //输入框文字变化时监听
        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                PtLogUtils.i(TAG, "afterTextChanged text:${s}")
                //更新删除按钮
                updateSearchDel(mBinding.etSearch, mBinding.ivSearchDel)
                mOnSearchListener?.onTextChange(s)
            }
        })
        //监听回车点击按钮
        mBinding.etSearch.setOnKeyListener { _, actionId, event ->
            PtLogUtils.i(TAG, "etSearch onKey actionId:${actionId} event.keyCode:${event?.keyCode}")
            // The listener parameter named actionId carries the key code, so this branch covers a
            // back key or an Enter key. Only the ACTION_DOWN half runs the search and returns true
            // to consume it; the matching key-up returns false.
            if (actionId == KeyEvent.KEYCODE_BACK || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
                if (event != null) {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        startSearch(mBinding.etSearch.text.toString())
                        mBinding.etSearch.clearFocus()
                        KeyboardUtils.hideInputMethod(mBinding.etSearch)
                        isPressSearch = true
                        true
                    } else false
                } else false
            } else false
        }
        //清空按钮监听
        mBinding.ivSearchDel.setOnClickListener {
            // Emptying the field fires afterTextChanged, which hides this button and reports the
            // empty text before the empty search below.
            mBinding.etSearch.setText("")
            KeyboardUtils.showInputMethod(mBinding.etSearch)
            startSearch("")
        }
    }

    /**
     * 设置搜索内容
     */
    fun setSearchContent(search: String?) {
        mBinding.etSearch.setText(search)
    }

    /**
     * 开始搜索
     */
    fun startSearch(search: String?) {
        // Does nothing until setOnSearchListener has been called.
        mOnSearchListener?.onStartSearch(search)
    }


    /**
     * 更新删除按钮
     */
    private fun updateSearchDel(etSearch: EditText, ivSearchDel: ImageView) {
        // The button is shown only for a non-empty, focusable field, and the touch area is widened
        // by 20 on each text change.
        if (etSearch.text.isNotEmpty() && etSearch.isFocusable) {
            ivSearchDel.visibility = View.VISIBLE
        } else {
            ivSearchDel.visibility = View.GONE
        }
        UiUtils.expandTouchArea(ivSearchDel, 20)
    }

    /**
     * 设置 hint
     */
    private fun setSearchHint(searchHint: String?) {
        mBinding.etSearch.hint = searchHint
    }


    private var mOnSearchListener: OnSearchListener? = null
    fun setOnSearchListener(listener: OnSearchListener) {
        this.mOnSearchListener = listener
    }
}
