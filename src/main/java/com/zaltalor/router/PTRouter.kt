/*
 * Loads route definitions from a bundled JSON asset, appends five fixed routes from PTRouterConfig
 * and registers them with TheRouter, then builds PTNavigator objects from URLs or intents. init
 * only schedules the loading through setRouteMapInitTask, so routerList stays empty until
 * TheRouter runs that task. routerList exposes the same ArrayList that initRouteMap clears and
 * refills. All build overloads end in a PTNavigator.
 */
package com.zaltalor.router

import android.content.Context
import android.content.Intent
import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.therouter.TheRouter
import com.therouter.router.RouteItem
import com.therouter.router.addRouteMap
import com.therouter.router.foundPathFromIntent
import com.therouter.router.matchRouteMap
import com.therouter.router.setRouteMapInitTask
import java.io.InputStreamReader

/**
 * description：PT路由
 */
object PTRouter {

    /**
     * Typed as read-only, but it is the same object as mutableRouterList, so callers see later
     * refills.
     */
    val routerList: List<RouteItem>
        get() = mutableRouterList

    private val mutableRouterList = ArrayList<RouteItem>()

    private val gson: Gson by lazy { Gson() }

    //初始化路由map
    private fun initRouteMap(context: Context?) {
        // A null context, missing asset or bad JSON all end in the catch with only a debug log; a
        // null parse result fails at itemList!!.
        try {
            val inputStream = context?.assets?.open("therouter/routeMap.json")
            val sourceBuilder = inputStream?.use { InputStreamReader(it, Charsets.UTF_8).use { reader -> reader.readText() } }
            val itemList = gson.fromJson<List<RouteItem>>(
                sourceBuilder, object : TypeToken<List<RouteItem>>() {}.type
            )
            // Clearing first keeps a repeated run from duplicating routes.
            if (mutableRouterList.isNotEmpty()) mutableRouterList.clear()
            mutableRouterList.addAll(itemList!!)
            mutableRouterList.add(PTRouterConfig.zaltalorMallRouterItem)
            mutableRouterList.add(PTRouterConfig.invoicePrintRouterItem)
            mutableRouterList.add(PTRouterConfig.picturePrintRouterItem)
            mutableRouterList.add(PTRouterConfig.addDocumentRouterItem)
            mutableRouterList.add(PTRouterConfig.webRouterItem)

            // Registers the asset routes plus the fixed ones in one call.
            addRouteMap(mutableRouterList)

            Log.d(PTRouter::class.simpleName, "initRouteMap InputStreamReader success")

        } catch (e: Exception) {
            Log.d(PTRouter::class.simpleName, "initRouteMap InputStreamReader error")
        }
    }


    fun init(context: Context?) {
        setRouteMapInitTask {
            //初始化路由map
            initRouteMap(context)
        }
    }

    fun inject(any: Any) = TheRouter.inject(any)

    fun isRouterPath(url: String?): Boolean = TheRouter.isRouterPath(url)

    /**
     * Synchronized on PTRouter, so lookups run one at a time; returns null when nothing matches.
     */
    @Synchronized
    fun matchPTRouteMap(url: String?): PTRouteItem? = matchRouteMap(url)?.toPTRouteItem()

    @JvmStatic
    fun build(url: String?): PTNavigator {
        //是不是PT的url
        val ptUrl = PTUrl(url)
        if (ptUrl.isValid()) {
            Log.d(PTRouter::class.simpleName, "url is valid pt url")
            if (ptUrl.getUrl().isNotEmpty()) {
                // The embedded URL is cut out of the decoded string and the rest is parsed again,
                // so the navigator targets the remaining path while the embedded URL goes through
                // withUrl.
                val path = ptUrl.toDecodedString()?.replace(ptUrl.getUrl(), "")
                val destUrl = PTUrl(path)
                return PTNavigator(destUrl.toString()).withUrl(ptUrl.getUrl())
            }
            // A PT URL with no embedded URL, a web URL and any other string all get a navigator on
            // the raw url; the branches differ only in logging.
            return PTNavigator(url)

        } else if (PTUrl.isWebUrl(url)) {
            //是不是web url
            Log.d(PTRouter::class.simpleName, "url is web url")
            return PTNavigator(url)
        }
        return PTNavigator(url)
    }

    /**
     * 包装url
     */
    @JvmStatic
    fun build(
        url: String?,
        functionCode: String? = "",
        needLogin: Boolean = false,
        needDevice: Boolean = false,
        needAgreement: Boolean = false,
        agreementCode: String? = "",
    ): PTNavigator {
        val ptUrl = PTUrl(url)
            .add(PTUrl.KEY_FUNCTION_CODE, functionCode)
            .add(PTUrl.KEY_NEED_LOGIN, needLogin)
            .add(PTUrl.KEY_NEED_DEVICE, needDevice)
            .add(PTUrl.KEY_NEED_AGREEMENT, needAgreement)
            .add(PTUrl.KEY_AGREEMENT_CODE, agreementCode)
        // The flagged URL goes back through build(String), so it gets the same embedded-URL
        // handling.
        return build(ptUrl.toString())
    }

    @JvmStatic
    fun build(it: Intent): PTNavigator {
        return PTNavigator(foundPathFromIntent(it),it)
    }
}
