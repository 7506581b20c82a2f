/*
 * Declares the three display states a web screen switches between.
 */
package com.zaltalor.mobileprint.modules.myHome.accountcancellation

interface IWebAuxiliaryTools {
    fun showWebViewPage()
    fun showLoadingView()
    fun showNetErrorView()
}
