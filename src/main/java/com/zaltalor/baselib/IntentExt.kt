package com.zaltalor.baselib

import android.content.Intent
import android.os.Parcelable

/**
 * Reads the Parcelable extra [name] as [clazz] through [IntentCompat]; null when absent.
 */
fun <T : Parcelable> Intent.getIntentExtrasExt(name: String?, clazz: Class<T>): T? {
    return IntentCompat.getParcelableExtra(this, name, clazz)
}

/**
 * Same as [Intent.getIntentExtrasExt], with the intent passed as the first argument.
 */
@JvmName("getIntentExtrasExtOf")
fun <T : Parcelable> getIntentExtrasExt(intent: Intent?, name: String?, clazz: Class<T>): T? {
    return intent?.getIntentExtrasExt(name, clazz)
}
