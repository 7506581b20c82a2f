/*
 * View contract for the login environment check; reports when login finishes.
 */
package com.zaltalor.login.ui.checkloginenv

import com.zaltalor.mvp.base.MvpBaseInterface

interface ICheckLoginEnvView : MvpBaseInterface {
    fun loginFinish()
}
