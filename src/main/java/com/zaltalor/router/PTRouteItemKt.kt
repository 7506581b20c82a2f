/*
 * Reads routing flags and codes from a PTRouteItem's extras. It also converts between PTRouteItem
 * and the router's RouteItem by copying the four string fields into a new object and putting all
 * extras into its bundle.
 */
@file:JvmName("PTRouteItemKt")

package com.zaltalor.router

import com.therouter.router.RouteItem

fun PTRouteItem.needLogin(): Boolean {
    // Flags are stored as strings. A missing key means "false", and only a case-insensitive "true"
    // gives true; for example, "1" gives false.
    return this.extras.getString("needLogin", "false").toBoolean()
}

fun PTRouteItem.needDevice(): Boolean {
    return this.extras.getString("needDevice", "false").toBoolean()
}

fun PTRouteItem.needAgreement(): Boolean {
    return this.extras.getString("needAgreement", "false").toBoolean()
}

fun PTRouteItem.functionCode(): String? {
    return this.extras.getString("functionCode")
}

fun PTRouteItem.agreementCode(): String? {
    return this.extras.getString("agreementCode")
}

fun PTRouteItem.json(): String? {
    return this.extras.getString("json")
}

fun RouteItem.toPTRouteItem(): PTRouteItem {
    // The new item's bundle receives all top-level entries of the source's extras, so adding keys
    // to one bundle later does not change the other.
    return PTRouteItem(path, className, action, description).also {
        it.extras.putAll(this.getExtras())
    }
}

fun PTRouteItem.toRouteItem(): RouteItem {
    return RouteItem(path, className, action, description).also {
        it.getExtras().putAll(this.extras)
    }
}
