/*
 * Holds a home-page view reference for the lifetime of its host, capturing it at create and
 * dropping it at destroy.
 */
package com.zaltalor.mobileprint.function.contract

import android.content.Context

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner

import com.zaltalor.mobileprint.fragment.homePage.HomePageFragment
import com.zaltalor.mobileprint.fragment.homePage.view.IHomePageView

class FunctionModelHomeContract(
    context: Context?,
    viewModelStoreOwner: ViewModelStoreOwner
) : FunctionModelBaseContract(context, viewModelStoreOwner), IFunctionModelHomeContract {

    private var homePageView: IHomePageView? = null


    override fun onCreate(source: LifecycleOwner){
        super.onCreate(source)
        // Only a HomePageFragment host is kept; for any other owner homePageView stays null.
        if (source is HomePageFragment){
            homePageView = source
        }
    }

    override fun onDestroy(source: LifecycleOwner) {
        // Cleared before the base teardown so the fragment is not referenced after destroy.
        homePageView = null
        super.onDestroy(source)
    }

}
