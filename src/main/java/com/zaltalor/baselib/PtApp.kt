/*
 * Stores the running Application in the lateinit companion field mPtApp during onCreate. Reading
 * it before then throws UninitializedPropertyAccessException.
 */
package com.zaltalor.baselib

import android.app.Application
import android.content.Context

open class PtApp : Application() {
    companion object {
        lateinit var mPtApp: Application
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)

    }

    override fun onCreate() {
        super.onCreate()
        mPtApp = this
    }
}
