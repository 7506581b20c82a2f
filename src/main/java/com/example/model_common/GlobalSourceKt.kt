/*
 * Runs the action only when a user is logged in; otherwise it stores the post-login flag and opens
 * login.
 */
@file:JvmName("GlobalSourceKt")

package com.example.model_common

fun doWhileLogin(loginSuccessToMain: Boolean = true, doIt: () -> Unit) {
    if (!GlobalSource.isLogin()) {
        GlobalSource.loginSuccessToMain = loginSuccessToMain
        GlobalSource.toLogin()
        return
    }
    doIt()
}
