/*
 * Inflates the network error layout into itself and exposes its retry button's click listener, so
 * the host decides what a retry does; passing null removes the listener.
 */
package com.zaltalor.mobileprint.fragment.homePage.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.zaltalor.mobileprint.databinding.ViewHomePageNetExceptionBinding

class HomePageNetExceptionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mBinding = ViewHomePageNetExceptionBinding.inflate(LayoutInflater.from(context), this, true)

    fun setOnTryClickListener(onClickListener: View.OnClickListener?) {
        mBinding.acbNetExceptionTryButton.setOnClickListener(onClickListener)
    }
}
