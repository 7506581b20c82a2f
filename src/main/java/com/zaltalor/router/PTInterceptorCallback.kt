/*
 * Lets a PT interceptor resume routing. PTNavigator implements it and forwards the call to the
 * router's own callback.
 */
package com.zaltalor.router

interface PTInterceptorCallback {
    fun onContinue(routeItem: PTRouteItem)
}
