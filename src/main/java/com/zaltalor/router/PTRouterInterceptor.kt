/*
 * Fun interface, so a lambda taking PTRouteItem and PTInterceptorCallback implements it.
 */
package com.zaltalor.router

fun interface PTRouterInterceptor {
    fun process(routeItem: PTRouteItem, callback: PTInterceptorCallback)
}
