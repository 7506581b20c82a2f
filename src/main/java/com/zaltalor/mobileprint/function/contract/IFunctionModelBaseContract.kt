/*
 * Declares the operations every feature contract shares: lifecycle hooks plus version-upgrade,
 * toast and login prompts.
 */
package com.zaltalor.mobileprint.function.contract

import androidx.lifecycle.LifecycleOwner

interface IFunctionModelBaseContract {

    /**
     * FunctionModelContract calls this for ON_CREATE on each contract in its list. Implementations
     * set up host-bound state here and release it in onDestroy.
     */
    fun onCreate(source: LifecycleOwner)

    fun onDestroy(source: LifecycleOwner)

    /********************************************************************************************************
     * 检查App版本
     *******************************************************************************************************/
    /**
     * 检查App版本
     */
    fun showAppVersionUpgradeDialog()

    /**
     * 显示Toast提示
     */
    fun showToast(resId: Int)

    /**
     * 显示Toast提示
     */
    fun showToast(msg: String)


    /**********************************************************************************************************
     * 显示登录对话框
     *********************************************************************************************************/
    /**
     * 显示登录对话框
     */
    fun showLoginDialog()
}
