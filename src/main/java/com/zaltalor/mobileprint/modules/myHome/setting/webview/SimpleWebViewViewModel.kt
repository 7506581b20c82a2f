/*
 * Holds a page title LiveData and the start URL and flags, which default to an empty URL, false,
 * true and true.
 */
package com.zaltalor.mobileprint.modules.myHome.setting.webview

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SimpleWebViewViewModel : ViewModel() {

    val mTitleData = MutableLiveData<String>()

    var mStartUrl : String = ""
    var isCanToBack : Boolean = false
    var isToSystemBrowser : Boolean = true
    var isLoadWithOverviewMode: Boolean = true
}
