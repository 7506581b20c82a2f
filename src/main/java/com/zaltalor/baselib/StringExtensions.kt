/*
 * Routes toast requests to PtToastUtils and rewrites share links for two hosts into
 * direct-download form. It also adds a newline-tolerant emptiness check and maps color labels to
 * color resources.
 */
package com.zaltalor.baselib

import android.os.Handler
import android.os.Looper
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.zaltalor.baselib.utils.PtToastUtils

fun String.showToastWithIconAndText(@StringRes id: Int) {
    PtToastUtils.showToastWithIconAndText(this, id)
}

fun String.toastShort() {
    PtToastUtils.showToastString(this)
}

fun Int.toastShort() {
    PtToastUtils.showToastRes(this)
}

/**
 * JvmName avoids a JVM clash with String.toastShort(), which also compiles to a static
 * toastShort(String). The Int and toastLong functions below need it for the same reason.
 */
@JvmName("toastShortText")
fun toastShort(text: String) {
    text.toastShort()
}

@JvmName("toastShortRes")
fun toastShort(@StringRes id: Int) {
    id.toastShort()
}

@JvmName("toastLongText")
fun toastLong(text: String) {
    text.toastLong()
}

fun String.toastDelayShort() {
    // Posted to the main looper, so it can be called off the main thread; the toast shows after
    // 500 ms.
    Handler(Looper.getMainLooper()).postDelayed({ PtToastUtils.showToastString(this)}, 500)
}

fun String.toastDelayLong() {
    Handler(Looper.getMainLooper()).postDelayed({ PtToastUtils.showToastString(this,false) }, 500)
}

fun String.toastLong() {
    PtToastUtils.showToastString(this,false)
}

fun String.isOneDriveLink(): Boolean {
    return this.contains("1drv.ms") || this.contains("onedrive.live.com")
}

fun String.convertOneDriveLink(): String {
    var sourceUrl = this
    val regex = Regex("^https?:\\/\\/1drv\\.ms\\/[a-z]+\\/([sS]![^?]+)")
    val matchResult = regex.find(sourceUrl)

    // 如果匹配到内容
    if (matchResult != null) {
        val idPart = matchResult.groupValues[1]
        // 构造新的链接
        sourceUrl = "https://api.onedrive.com/v1.0/shares/$idPart/root/content"
    } else if (sourceUrl.contains("onedrive.live.com")) {
        // Rewrites redir?resid=X&authkey=Y into download?resid=X; other URLs pass through
        // unchanged.
        sourceUrl =
            sourceUrl.replace(Regex("redir\\?resid=([^&]+)&authkey=[^&]+"), "download?resid=$1")
    }
    return sourceUrl
}

fun String.isDropboxLink(): Boolean {
    return this.contains("https://www.dropbox.com")
}

fun String.convertDropboxLink(): String {
    var newUrl = this
    // Only links containing dl=0 change. Scl links need &dl=<digit> and /s/ links need
    // ?dl=<digit>, so an scl link with ?dl=0 stays as it is.
    if (this.contains("https://www.dropbox.com") && this.contains("dl=0")) {
        if (this.contains("/scl/fo/")) {
            newUrl = newUrl.replace(Regex("(&dl=)[0-9]"), "&dl=1")
        } else if (this.contains("/scl/fi/")) {
            newUrl = newUrl.replace(Regex("(&dl=)[0-9]"), "&dl=1")
        } else if (this.contains("/s/")) {
            newUrl = newUrl.replace(Regex("(\\?dl=)[0-9]"), "?dl=1")
        }
    }
    return newUrl
}

fun String.isNotEmptyAfterReplace(): Boolean{
    // Removes only the first real newline, then the first literal backslash-n pair, so "\n" alone
    // counts as empty but "\n\n" does not.
    val source = this.replaceFirst("\n", "").replaceFirst("\\n","")

    val length = source.length

    return length>0
}
fun String.isEmptyAfterReplace(): Boolean{
    return !isNotEmptyAfterReplace()
}

@ColorRes
fun String.toColor(): Int{
    return when(this.trim()){
        "红"-> R.color.red
        "蓝"-> R.color.color_FF438EDB
        "灰"-> R.color.color_FF666666
        else -> R.color.color_FFFFFF
    }
}

fun List<String>.toColors(): List<Int> {
    return this.map { it.toColor() }
}
