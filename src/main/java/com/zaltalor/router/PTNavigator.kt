/*
 * Wraps the router's Navigator so interceptors written against PTRouteItem can take part in
 * routing. Each add or set method stores the PT interceptor in a field and registers an adapter
 * with the underlying Navigator. When the adapter runs, it converts RouteItem to PTRouteItem,
 * calls the PT interceptor and converts the result back. For the router interceptor, the router's
 * callback is kept in interceptorCallback and the PT interceptor receives this navigator. So
 * onContinue only has an effect after process has stored that callback.
 */
package com.zaltalor.router

import android.content.Intent
import com.therouter.router.Navigator
import com.therouter.router.RouteItem
import com.therouter.router.addPathReplaceInterceptor
import com.therouter.router.addRouterReplaceInterceptor
import com.therouter.router.setRouterInterceptor
import com.therouter.router.interceptor.InterceptorCallback
import com.therouter.router.interceptor.PathReplaceInterceptor
import com.therouter.router.interceptor.RouterInterceptor
import com.therouter.router.interceptor.RouterReplaceInterceptor

class PTNavigator(url: String?, intent: Intent? = null) : Navigator(url, intent), PTInterceptorCallback {
    /**
     * Set each time the registered router interceptor runs; until then, onContinue does nothing.
     */
    lateinit var interceptorCallback: InterceptorCallback
    lateinit var ptInterceptor: PTRouterInterceptor
    lateinit var ptPathReplaceInterceptor: PTPathReplaceInterceptor
    lateinit var ptReplaceInterceptor: PTRouterReplaceInterceptor
    /**
     * Stops the same interceptor from being registered twice; the contains check uses the
     * interceptor's equals.
     */
    private val routerReplaceInterceptors = ArrayList<PTRouterReplaceInterceptor>()

    private val isPtInterceptorInitialized: Boolean
        get() = ::ptInterceptor.isInitialized

    private val isInterceptorCallbackInitialized: Boolean
        get() = ::interceptorCallback.isInitialized
    private val isPTPathReplaceInterceptorInitialized: Boolean
        get() = ::ptPathReplaceInterceptor.isInitialized
    private val isPTRouterReplaceInterceptorInitialized: Boolean
        get() = ::ptReplaceInterceptor.isInitialized

    /**
     * The adapter reads ptInterceptor when it runs, not when it is created, so it calls whichever
     * interceptor was set last.
     */
    fun setPTRouterInterceptor(interceptor: PTRouterInterceptor): PTNavigator {
        ptInterceptor = interceptor
        setRouterInterceptor(object : RouterInterceptor {
            override fun process(routeItem: RouteItem, callback: InterceptorCallback) {
                // Stored before processing so that the PT interceptor can resume routing through
                // onContinue, either now or later.
                this@PTNavigator.interceptorCallback = callback
                if (isPtInterceptorInitialized) {
                    ptInterceptor.process(routeItem.toPTRouteItem(), this@PTNavigator)
                }
            }
        })

        return this
    }

    fun addPTPathReplaceInterceptor(interceptor: PTPathReplaceInterceptor): PTNavigator {
        ptPathReplaceInterceptor = interceptor
        addPathReplaceInterceptor(object: PathReplaceInterceptor() {
            override fun replace(path: String?): String? {
                return if (isPTPathReplaceInterceptorInitialized) ptPathReplaceInterceptor.replace(path) else path
            }
        })

        return this
    }

    fun addPTRouterReplaceInterceptor(interceptor: PTRouterReplaceInterceptor): PTNavigator {
        if (routerReplaceInterceptors.contains(interceptor)) {
            return this
        }
        routerReplaceInterceptors.add(interceptor)

        // Every registered adapter reads this one field when it runs, so all of them call the most
        // recently added interceptor.
        ptReplaceInterceptor = interceptor
        addRouterReplaceInterceptor(object: RouterReplaceInterceptor() {
            override fun replace(routeItem: RouteItem?): RouteItem? {
                return if (isPTRouterReplaceInterceptorInitialized) {
                    // The item is converted in both directions. A null item stays null.
                    routeItem?.let { ptReplaceInterceptor.replace(it.toPTRouteItem()).toRouteItem() }
                } else {
                    routeItem
                }
            }
        })

        return this
    }

    /**
     * Converts the item back to a RouteItem so the router resumes with any changes the PT
     * interceptor made.
     */
    override fun onContinue(routeItem: PTRouteItem) {
        if (isInterceptorCallbackInitialized) {
            interceptorCallback.onContinue(routeItem.toRouteItem())
        }
    }

    /**
     * Stored as the string extra "url", which ptNavigation reads for its two special paths.
     */
    fun withUrl(url: String?): PTNavigator {
        withString("url", url)
        return this
    }
}
