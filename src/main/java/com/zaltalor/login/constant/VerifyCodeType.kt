/*
 * Groups three string constants, each equal to its own name.
 */
package com.zaltalor.login.constant

object VerifyCodeType {
    const val LOGIN = "LOGIN"
    const val BIND = "BIND"
    const val UNREGISTER = "UNREGISTER"
}
