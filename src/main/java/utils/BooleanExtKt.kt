/*
 * Gives Boolean an if/else expression form: yes or no wraps the block's result when it runs, and
 * otherWise returns that result or runs the fallback.
 */
@file:JvmName("BooleanExtKt")

package utils

/* 判断上一个条件 */
inline fun <T> Boolean.yes(block: () -> T): BooleanExt<T> =
    if (this) Success(block()) else OtherWise

/* 判断上一个条件 */
inline fun <T> Boolean.no(block: () -> T): BooleanExt<T> =
    if (this) OtherWise else Success(block())

/* 对上一个条件不成立时执行 */
inline infix fun <T> BooleanExt<T>.otherWise(block: () -> T): T =
    when (this) {
        is Success -> data
        OtherWise -> block()
    }
