/*
 * Wraps one OkHttpClient and Gson for three kinds of call: a blocking GET, a JSON POST exposed as
 * an RxJava Flowable, and a suspending file download. POST URLs are built from the baseUrl and
 * useHttps fields. baseUrl() and unsafe() change those fields in place and return this so they can
 * be chained, and on the shared instance each change applies to every later post. Downloads run on
 * Dispatchers.IO, take a file name from the headers or the URL, and report results through
 * callbacks rather than by throwing.
 */
package torvaRen

import com.example.model_common.file.FileUtilCompat
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.zaltalor.api.DevServerConfig
import com.zaltalor.api.entity.ResultBean
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.io.StringReader
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode

open class TorvaRen {
    private var baseUrl = DevServerConfig.BASE
    private var mediaType: MediaType? = "application/json;charset=utf-8".toMediaTypeOrNull()
    /**
     * Assigned only inside instance. A directly constructed TorvaRen must have client and gson set
     * before any request.
     */
    lateinit var client: OkHttpClient
    private lateinit var gson: Gson

    fun baseUrl(url: String): TorvaRen {
        if (isIPv4(url)) {
            baseUrl = url
        }else if (url.contains("%")) {//有时会拼接网络适配器名称：IPv6地址%12
            val ipv6 = url.substringBefore("%")
            baseUrl = if (isIPv6(ipv6)) {
                "[$ipv6]"
            } else {
                url
            }
        } else {//无法判断，按照ipv6添加中括号
            baseUrl = "[$url]"
        }
        return this
    }

    /**
     * Once cleared, this flag is never set back to true. On the singleton, one unsafe() call
     * therefore switches all later posts to http.
     */
    private var useHttps = true
    fun unsafe(): TorvaRen {
        useHttps = false

        return this
    }

    companion object {

        /**
         * Built once, on first access, under a lock, so every caller shares the same client and
         * gson.
         */
        val instance: TorvaRen by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            TorvaRen().apply {
                client = OkHttpClient.Builder()
                    .addInterceptor(DynamicConnectTimeoutSecondsInterceptor())
                    .connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .build()
                gson = GsonBuilder().create()
            }
        }

        const val CONNECT_TIMEOUT_SECONDS = 30L
        const val CONNECT_TIMEOUT_SECONDS_HALF = 15L
    }

    /**
     * These prefixes are open, so a subclass can swap the scheme strings that post puts in front
     * of baseUrl.
     */
    open val httpPrefix = "http://"
    open val httpsPrefix = "https://"

    private val iPv6 = "IPv6"
    private val iPv4 = "IPv4"
    private val unKnown = "Unknown"

    /**
     * Lookup failures return "Invalid IP", which matches neither constant, so isIPv4 and isIPv6
     * both report false.
     */
    private fun getIpType(ip: String): String {
        return try {
            val address = InetAddress.getByName(ip)
            when (address) {
                is Inet4Address -> iPv4
                is Inet6Address -> iPv6
                else -> unKnown
            }
        } catch (e: Exception) {
            "Invalid IP"
        }
    }

    //只保留文件名本身，去掉其中的目录部分
    private fun lastPathSegment(name: String): String {
        // Strips both kinds of separator, so "a\\b/../c.pdf" gives "c.pdf". An empty result, ".",
        // or ".." gets a random name instead.
        val segment = name.substringAfterLast('/').substringAfterLast('\\').trim()
        return if (segment.isEmpty() || segment == "." || segment == "..")
            FileUtilCompat.generateRandomFileName("bin")
        else segment
    }

    //是否是IPv4协议
    private fun isIPv4(ip: String): Boolean {
        return getIpType(ip) == iPv4
    }

    //是否是IPv6协议
    private fun isIPv6(ip: String): Boolean {
        return getIpType(ip) == iPv6
    }

    suspend fun downloadFile(
        url: String, pathName: String,
        onProgress: ((progress: Int, file: File) -> Unit),
        onFailed: (throwable: Throwable) -> Unit
    ) {
        // execute() blocks, so the whole download runs on the IO dispatcher. onProgress and
        // onFailed are called from that thread.
        withContext(Dispatchers.IO) {
            var response: Response? = null
            try {
                val request = Request.Builder().url(url).build()
                response = client.newCall(request).execute()
                // This takes everything after the first "filename=" and passes it through
                // lastPathSegment, so "../x.pdf" is saved as "x.pdf".
                val contentDisposition = response.headers["Content-Disposition"]
                if (response.isSuccessful) {
                    if (response.body == null) {
                        onFailed(Throwable("Response's body is null"))
                        return@withContext
                    }
                    // When the body has no content type, this holds the text "null", because a
                    // nullable value is turned into a string.
                    val mime = response.body?.contentType().toString()
                    // 提取文件名（从Content-Disposition或URL）
                    val fileName = if (contentDisposition != null && contentDisposition.contains("filename=")) {
                        // 例如: "attachment; filename=test.pdf" 或 "attachment; filename=\"test.pdf\""
                        lastPathSegment(
                            contentDisposition.substringAfter("filename=").trim()
                                .removeSurrounding("\"")
                        )
                    } else {
                        // 从URL中提取文件名
                        val extractedFileName = url.substringAfterLast("/").substringBefore(".")
                        if (extractedFileName.isEmpty())
                            FileUtilCompat.generateRandomFileName("bin")
                        else extractedFileName
                    }
                    val newFile: File
                    if (fileName.contains(".")) {//已经带有后缀了
                        newFile = File("${pathName.removeSuffix(File.separator)}${File.separator}${fileName}")
                    } else {
                        val fileExtension =
                            FileUtilCompat.getFileExtensionByMime(mime.lowercase())
                        newFile =
                            File("${pathName.removeSuffix(File.separator)}${File.separator}${fileName}.${fileExtension}")
                    }
                    // Any old file is deleted first so the write starts from an empty file.
                    if (newFile.exists()) newFile.delete()
                    // OkHttp looks up header names without regard to case. A non-numeric value
                    // throws here and reaches onFailed through the catch.
                    var contentLength = response.headers["content-length"]?.toLong() ?: 0L
                    if (contentLength == 0L) {
                        contentLength = response.body?.contentLength() ?: 0L
                    }
                    // A body of unknown length reports -1, so chunked responses without a length
                    // stop here.
                    if (contentLength <= 0) {
                        onFailed(Throwable("下载的文件长度错误"))
                        return@withContext
                    }
                    if (response.body?.byteStream() == null) {
                        onFailed(Throwable("Response's body's byteStream is null"))
                        return@withContext
                    }
                    val inputStream = response.body?.byteStream()
                    if (inputStream != null) {
                        // The progress value from writeFile is cut to Int before it is passed to
                        // onProgress, together with the target file.
                        FileUtilCompat.writeFile(
                            inputStream,
                            contentLength, newFile, onProgressUpdate = {
                                onProgress(it.toInt(), newFile)
                            })
                    }
                } else {
                    onFailed(Throwable("Request is failed"))
                }
            } catch (e: Exception) {
                onFailed(e)
            } finally {
                // Runs on every path, including the early returns, so the connection is always
                // released.
                response?.close()
            }
        }
    }

    /**
     * The caller owns the returned Response and must close it.
     */
    @Throws(IOException::class)
    fun get(
        url: String
    ): Response {
        val request = Request.Builder().get().url(url).build()
        return client.newCall(request).execute()
    }
    fun <T> post(
        api: String, paramsMap: Map<String, Any>, clazz: Class<T>
    ): Flowable<ResultBean<T>> {
        val fullUrl = if (useHttps) httpsPrefix + baseUrl + api else httpPrefix + baseUrl + api
        // The block runs once per subscription, on the io scheduler. Each subscriber therefore
        // sends its own request, and results arrive on the main thread.
        return Flowable.create<ResultBean<T>>({ emitter ->
            val formBody = gson.toJson(paramsMap).toString()
            val body = formBody.toRequestBody(mediaType)
            val request: Request = Request.Builder().url(fullUrl).post(body).build()

            try {
                val response = client.newCall(request).execute()
                if (response.isSuccessful) {
                    val jsonData = response.body?.string()
                    try {
                        // The body is read once and parsed twice: first as a tree to check code,
                        // then in full. A missing code or message field throws and goes to
                        // onError.
                        val json = JsonParser.parseString(jsonData).asJsonObject

                        val code = json["code"].asInt
                        val message = json["message"].asString
                        // {"code":500,"message":"busy"} ends in onError with the message "busy".
                        if (code == 200) {
                            // The type is built with ResultBean and clazz as its argument, so Gson
                            // fills the generic part as clazz.
                            val type = ParameterizedTypeImpl(ResultBean::class.java, arrayOf(clazz))
                            val result: ResultBean<T> = gson.fromJson(StringReader(jsonData), type)
                            emitter.onNext(result)
                            emitter.onComplete()
                        } else {
                            emitter.onError(Exception(message))
                        }
                    } catch (e: Exception) {
                        emitter.onError(e)
                        return@create
                    }
                } else {
                    // A 404 "Not Found" reply gives "404Not Found".
                    val msg = response.code.toString() + "" + response.message
                    response.close()
                    emitter.onError(Exception(msg, Throwable(response.message)))
                }
            } catch (e: IOException) {
                emitter.onError(e)
            }
        }, BackpressureStrategy.BUFFER)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
