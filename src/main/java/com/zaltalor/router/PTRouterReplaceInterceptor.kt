/*
 * Fun interface, so a lambda from PTRouteItem to PTRouteItem implements it.
 */
package com.zaltalor.router

fun interface PTRouterReplaceInterceptor {
    /**
     * 流程替换,可以返回新的PTRouteItem进行替换
     */
    fun replace(routeItem: PTRouteItem): PTRouteItem
}
