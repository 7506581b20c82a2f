package com.zaltalor.baselib

import com.google.gson.Gson

/** The shared [gson], for callers that ask for it as a function. */
fun getGson(): Gson = gson

/** [any] as Json through the shared [gson]. */
fun toJson(any: Any?): String = gson.toJson(any)
