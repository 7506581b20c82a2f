/*
 * Wraps a mutable java.net.URI to recognise pt links, read and add query parameters, and pull out
 * an embedded url parameter. isValid and parse replace the held uri, so a single instance can
 * change target. add never edits in place; it rebuilds the query from an ordered map into a new
 * PTUrl and always puts url last. getUrl depends on that order, since it returns everything after
 * "url=" in the decoded text. With a null spec the uri is null, so add returns the same instance
 * and toString gives "null".
 */
package com.zaltalor.router

import android.os.Build
import android.util.Patterns
import java.net.URI
import java.net.URISyntaxException
import java.net.URLDecoder

class PTUrl(spec: String?) {

    private var uri: URI? = spec?.replace(" ", "")?.let { URI(it) }

    @Throws(URISyntaxException::class)
    fun parse(spec: String): PTUrl {
        uri = URI(spec)
        return this
    }

    /**
     * 判断是否为合法的PT URL
     * [spec] 可以为空，默认使用当前对象的URL，如果不为空，则使用[spec]参数
     * 可以直接用进行判断其他url
     * @return true表示是合法的PT URL
     */
    fun isValid(spec: String = ""): Boolean {
        uri = if (spec.isEmpty()) uri else URI(spec)
        return uri?.scheme == PT_PROTOCOL && uri?.host == PT_HOST
    }

    /**
     * zaltalor path without param: pt://xxxx.xx/xx/xx
     */
    fun getPath(): String {
        return URI(uri?.scheme, uri?.host, uri?.path, "")
            .toString()
            .replace("#", "")
    }

    /**
     * 获取PT的链接(单独的链接没有参数)，对于内嵌的链接中含有中文字符默认进行编码，一定要在内嵌的URL前制定url参数
     * 链接中含有如："@" ，"#"等的编码，尽量进行提前编码，默认url要单独放在最后面
     */
    fun getUrl(): String {
        // The check is a plain substring test on the decoded query, so a key such as "needUrl"
        // also passes. When "url=" itself is absent, substringAfter returns the whole decoded
        // string.
        if (this.uri?.query?.contains(KEY_URL) == true) {
            return toDecodedString().orEmpty().substringAfter("$KEY_URL=")
        }
        return ""
    }

    override fun toString(): String {
        return this.uri.toString()
    }

    /**
     * 将解码后的字符串
     */
    fun toDecodedString(): String? {
        // The whole URI text is decoded, so escapes in every part become raw characters and '+'
        // becomes a space.
        return URLDecoder.decode(this.uri.toString(), Charsets.UTF_8.name())
    }

    /**
     * uri.query is already percent-decoded. A later duplicate key overwrites an earlier one, and a
     * pair without '=' maps the text to itself.
     */
    fun query(key: String): String? {
        val query = uri?.query
        val parmMap = mutableMapOf<String, String>()
        return if (!query.isNullOrEmpty()) {
            query.split("&").forEach {
                parmMap[it.substringBefore("=")] = it.substringAfter("=")
            }
            parmMap[key]
        } else {
            null
        }
    }

    fun toParamMap(query: String): Map<String, String> {
        val parmMap = mutableMapOf<String, String>()
        query.split("&").forEach {
            parmMap[it.substringBefore("=")] = it.substringAfter("=")
        }
        // The url value is replaced by getUrl, which runs to the end of the string, so "&" or "="
        // inside the embedded link survive the split.
        if (parmMap.containsKey(KEY_URL)) {
            parmMap[KEY_URL] = getUrl()
        }
        return parmMap
    }

    /**
     * The key comparison ignores case, so "URL" is also moved to the end by add.
     */
    fun queryUrlParam(params: Map<String, String>): Pair<String, String>? {
        for ((key,value) in params) {
            if (key.equals(KEY_URL, true)) {
                return key to value
            }
        }
        return null
    }

    /**
     * 添加参数
     * @return 一个PTUrl
     */
    fun <T> add(key: String, value: T?): PTUrl {
        // With no existing query the value is written through string templating, so a null value
        // is written as "null"; the other branch writes it as empty.
        val uri = this.uri ?: return this
        val query = uri.query
        return if (query == null) {
            val newParamUrl = buildString {
                append(this@PTUrl)
                append("?")
                append("$key=$value")
            }
            PTUrl(newParamUrl)

        } else {
            // mutableMapOf keeps insertion order, so existing parameters stay in place and a new
            // key goes last; an existing key is overwritten in its own position.
            val map = toParamMap(query).toMutableMap()
            val pairUrl = queryUrlParam(map)

            //如果存在url参数,需要先删除,才能拼接成功
            if (pairUrl != null) {
                map.remove(pairUrl.first)
            }

            map[key] = value?.toString().orEmpty()

            var paramList = ""

            map.entries.forEachIndexed {position,(pKey, pValue)->
                paramList += if (position == 0) {
                    "$pKey=$pValue"
                } else {
                    "&$pKey=$pValue"
                }
            }

            //最后拼接url参数
            if (pairUrl != null) {
                paramList += if (paramList.isEmpty()) "${pairUrl.first}=${pairUrl.second}" else "&${pairUrl.first}=${pairUrl.second}"
            }

            try {
                // This URI constructor quotes characters that are illegal in a query, and a port
                // of -1 means none; user info and fragment are dropped.
                val url =
                    URI(uri.scheme, null, uri.host, uri.port, uri.path, paramList, null).toString()
                return PTUrl(url)
            } catch (e: Exception) {
                return PTUrl("${uri.scheme}/${uri.host}/${uri.path}$paramList")
            }
        }
    }

    /**
     * Returns null when there is no json parameter, because decodeParam catches the exception that
     * decoding null raises. The value was already decoded once by uri.query.
     */
    fun decodeJsonParam(): String? {
        val paramEncoded = query(KEY_JSON)
        return decodeParam(paramEncoded)
    }

    companion object {

        const val WEB_PROTOCOL = "(?i:http|https)://"

        /**
         * pt协议
         */
        const val PT_PROTOCOL = "pt"

        /**
         * pt host
         */
        const val PT_HOST = "com.zaltalor.mobile"

        const val KEY_JSON = "json"

        const val KEY_FUNCTION_CODE = "functionCode"

        const val KEY_URL = "url"

        /**
         * 登录
         */
        const val KEY_NEED_LOGIN = "needLogin"

        /**
         * 需要设备(打印机)
         */
        const val KEY_NEED_DEVICE = "needDevice"

        /**
         * 是否需要跳转到协议页面
         */
        const val KEY_NEED_AGREEMENT = "needAgreement"

        /**
         * 需要哪个协议
         */
        const val KEY_AGREEMENT_CODE = "agreementCode"

        /**
         * 将[paramEncoded]解码
         */
        fun decodeParam(paramEncoded: String?): String? {
            // Any exception, including null input or a malformed % escape, gives null. Before API
            // 33 the single-argument decode uses the platform default charset.
            return try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    URLDecoder.decode(paramEncoded, Charsets.UTF_8)
                } else {
                    URLDecoder.decode(paramEncoded)
                }
            } catch (e: Exception) {
                null
            }
        }

        /**
         * matches() requires the whole string to fit Patterns.WEB_URL, and null or empty input is
         * rejected before the matcher runs.
         */
        fun isWebUrl(url: String?): Boolean {
            return if (!url.isNullOrEmpty()) {
                Patterns.WEB_URL.matcher(url).matches()
            } else {
                false
            }
        }
    }
}
