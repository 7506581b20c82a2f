/*
 * View contract for the main screen, adding one call that starts a search.
 */
package com.zaltalor.mobileprint.main.view

import com.zaltalor.mvp.base.MvpBaseInterface

interface IMainInterface : MvpBaseInterface {
    /**
     * 开始搜索
     */
    fun startSearch()
}
