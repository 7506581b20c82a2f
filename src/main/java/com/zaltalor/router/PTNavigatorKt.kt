@file:JvmName("PTNavigatorKt")

package com.zaltalor.router

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.therouter.router.Navigator

fun Navigator.ptNavigation(context: Context?) {
    val ptUrl = PTUrl(this.url)
    when (ptUrl.getPath()) {
        "pt://com.zaltalor.mobile/page" -> {
            if (context != null) {
                // If no route with this path is registered, nothing is started.
                val routerItem = PTRouter.routerList.find { it.path == "pt://com.zaltalor.mobile/page" }
                routerItem?.apply {
                    val intent = Intent()
                    intent.component = ComponentName(context, className)
                    // The page receives the full url, not just the path: PTRouter.build hands it on
                    // as the "url" extra.
                    intent.putExtra("url", extras.getString("url", ptUrl.getUrl()))

                    context.startActivity(intent)
                }
            }
        }
        "pt://com.zaltalor.mobile/outside/page" -> {
            val routerItem = PTRouter.routerList.find { it.path == "pt://com.zaltalor.mobile/outside/page" }
            routerItem?.apply {
                context?.apply {
                    // action and extras belong to the route item, not the context. The Uri uses
                    // the route's "url" extra if it has one, otherwise the full navigator url. A
                    // null context starts nothing.
                    val intent = Intent(action, Uri.parse(extras.getString("url", ptUrl.getUrl())))
                    startActivity(intent)
                }
            }
        }
        else -> {
            // Falls back to the router's own navigation for every path not matched above.
            navigation(context)
        }
    }
}

fun Navigator.withStringArrayExtra(key: String, value: Array<String>): Navigator {
    this.extras.putStringArray(key, value)
    return this
}

fun Navigator.withExtras(bundle: Bundle): Navigator {
    // putAll overwrites any keys that already exist with the bundle's values.
    this.extras.putAll(bundle)
    return this
}
