/*
 * Converts Kotlin Pairs to the android.util and androidx.core.util Pair types, and converts a
 * nested android pair back, keeping element order.
 */
package com.zaltalor.baselib

fun <T, F> Pair<T, F>.toAPair() = android.util.Pair<T, F>(first, second)
fun <T, F> Pair<T, F>.toAXCPair() = androidx.core.util.Pair<T, F>(first, second)
fun <T, F, V> android.util.Pair<T, android.util.Pair<F, V>>.toKPair() = Pair(first, Pair(second.first, second.second))
