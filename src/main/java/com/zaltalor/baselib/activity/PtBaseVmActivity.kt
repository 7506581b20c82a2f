/*
 * Abstract activity that takes a view binding from the subclass and runs a fixed setup order in
 * onCreate: binding, content view, toolbar, views, listeners, then data.
 */
package com.zaltalor.baselib.activity

import android.os.Bundle
import androidx.viewbinding.ViewBinding

abstract class PtBaseVmActivity<T : ViewBinding> : PtBaseActivity() {
    lateinit var mBinding: T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = setBinding()
        setContentView(mBinding.root)
        toolbar()
        initView()
        clickEventAndObserver()
        initData()
    }

    /**
     * 统一标题
     */
    private fun toolbar() {
        // initToolbar runs first so an action bar can be installed; if supportActionBar is still
        // null, the arrow and title calls are skipped.
        initToolbar()
        supportActionBar?.setDisplayHomeAsUpEnabled(true) //设置此Activity有向上的箭头
        supportActionBar?.setDisplayShowTitleEnabled(false) //去掉默认的标题
        toolBarTitle()
    }

    protected abstract fun setBinding(): T

    open fun toolBarTitle() {
    }

    abstract fun initToolbar()

    //设置点击事件与监听
    abstract fun clickEventAndObserver()

    //初始化视图
    abstract fun initView()

    //数据的初始化
    abstract fun initData()
}
