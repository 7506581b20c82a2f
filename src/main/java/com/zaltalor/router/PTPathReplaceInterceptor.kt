/*
 * Rewrites a route path. PTNavigator calls it through an adapter and routes to the path it
 * returns.
 */
package com.zaltalor.router

interface PTPathReplaceInterceptor {
    fun replace(path: String?): String
}
