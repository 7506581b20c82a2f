/*
 * One shared OkHttp client has no read timeout, so a stream can stay open without limit. Each
 * request replaces the Call in eventSource, so cancelEventSource stops only the latest one. The
 * reply is read line by line on OkHttp's thread: "data:" lines are collected and joined with
 * newlines, and an empty line sends them as one HttpStreamEntity. All other lines are dropped.
 * Every listener call is posted to the main thread, and failures after a cancel are not reported.
 */
package com.zaltalor.lldHttp.httpStream

import android.os.Handler
import android.os.Looper
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.lldHttp.entity.common.ErrorResult
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Opens a long-lived request to the local print service and hands each event it streams
 * (server-sent events: "data:" lines closed by an empty line) to the listener on the main thread.
 * A refused request or a broken connection ends in onFailure. cancelEventSource closes the stream.
 */
object HttpStreamClient {

    private const val TAG = "HttpStreamClient"

    enum class RequestType {
        GET, POST
    }

    /**
     * A read timeout of 0 turns the timeout off, so long gaps between events do not fail the call.
     */
    private val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(0, TimeUnit.SECONDS)
        .build()

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Volatile because a request and cancelEventSource may run on different threads.
     */
    @Volatile
    private var eventSource: Call? = null

    fun httpStreamRequest(
        url: String,
        requestBody: RequestBody?,
        requestType: RequestType,
        isLog: Boolean = false,
        listener: HttpStreamEventListener
    ) {
        val builder = Request.Builder().url(url).header("Accept", "text/event-stream")
        when (requestType) {
            RequestType.GET -> builder.get()
            // OkHttp's post() needs a body, so a missing one becomes an empty body.
            RequestType.POST -> builder.post(requestBody ?: ByteArray(0).toRequestBody(null))
        }
        val call = client.newCall(builder.build())
        eventSource = call
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // A cancelled call ends silently instead of reporting onFailure.
                if (call.isCanceled()) return
                post { listener.onFailure(ErrorResult(-1, e.message, e.toString())) }
            }

            override fun onResponse(call: Call, response: Response) {
                response.use {
                    if (!it.isSuccessful) {
                        // The body is read here, before posting, because use closes the response
                        // when this block ends.
                        val details = it.body?.string()
                        post { listener.onFailure(ErrorResult(it.code, it.message, details)) }
                        return
                    }
                    val source = it.body!!.source()
                    val data = StringBuilder()
                    try {
                        while (true) {
                            // Null marks the end of the stream and ends the loop without
                            // onFailure; "data:" lines not followed by an empty line are never
                            // sent.
                            val line = source.readUtf8Line() ?: break
                            if (line.isEmpty()) {
                                if (data.isNotEmpty()) {
                                    val event = HttpStreamEntity(data.toString())
                                    data.setLength(0)
                                    if (isLog) PtLogUtils.i(TAG, "event of $url = ${event.data}")
                                    post { listener.onDataStreamReceive(event) }
                                }
                            } else if (line.startsWith("data:")) {
                                // Lines "data: a" and "data:b" followed by an empty line produce
                                // one event with the text "a\nb".
                                if (data.isNotEmpty()) data.append('\n')
                                // Drops the five characters "data:" and then all leading
                                // whitespace.
                                data.append(line.substring(5).trimStart())
                            }
                        }
                    } catch (e: IOException) {
                        // Cancelling closes the stream, which makes the read throw; that case is
                        // kept from the listener.
                        if (!call.isCanceled()) {
                            post { listener.onFailure(ErrorResult(-1, e.message, e.toString())) }
                        }
                    }
                }
            }
        })
    }

    fun cancelEventSource() {
        eventSource?.cancel()
        // Only the latest call is cancelled; a previous request replaced in eventSource keeps
        // running.
        eventSource = null
    }

    private fun post(action: () -> Unit) {
        mainHandler.post(action)
    }
}
