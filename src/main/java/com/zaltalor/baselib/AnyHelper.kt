/*
 * Gson helpers and a global fast-click guard. toJson and fromJson share one lazily built instance
 * from GsonTools.newGSon, so its tolerant adapters apply. The V variants instead build a plain
 * Gson with a version on every call.
 */
package com.zaltalor.baselib

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

val gson: Gson by lazy { GsonTools.newGSon() }

/**把任意对象变成Json数据*/
fun Any.toJson(): String = gson.toJson(this)

/**把Json字符串解析成函数定义的类型*/
inline fun <reified T : Any> String.fromJson(): T {
    // The anonymous TypeToken keeps the full reified type, so generic targets such as List<User>
    // keep their element type.
    val type: Type = object : TypeToken<T>() {}.type
    return gson.fromJson(this, type)
}

/**按指定[version]把Json字符串解析成函数定义的类型*/
inline fun <reified T : Any> String.fromJsonV(version: Double): T {
    val gson = GsonBuilder().setVersion(version).create()
    val type: Type = object : TypeToken<T>() {}.type
    return gson.fromJson(this, type)
}

/**按指定[version]把任意对象变成Json数据*/
fun <T : Any> T.toJsonV(version: Double): String = GsonBuilder().setVersion(version).create().toJson(this)

/**
 * Shared by every isFastClick call, whichever view triggered it. It starts at 0, so the first call
 * is never fast.
 */
private var lastClickTime: Long = 0
private var FAST_CLICK_DELAY_TIME: Int = 1000

@JvmOverloads
fun isFastClick(delayTime: Int = FAST_CLICK_DELAY_TIME, resetLastTime: Boolean = true): Boolean {
    val time = System.currentTimeMillis()
    val timeD = time - lastClickTime
    //每次调用都是比较与上次调用时间间隔，因为间隔不加参数默认为全局的
    //下次点击最少需要等待delayTime这么长时间
    val isFast = timeD < delayTime
    if (resetLastTime) lastClickTime = time
    return isFast
}
