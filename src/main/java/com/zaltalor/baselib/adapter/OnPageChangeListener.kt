/*
 * Callback interface that receives the position of the selected page.
 */
package com.zaltalor.baselib.adapter

/**
 * @description 适配器页面选择监听事件
 */
interface OnPageChangeListener {
    fun onPageSelected(position: Int)
}
