package com.zaltalor.lldHttp.httpStream

import com.zaltalor.lldHttp.entity.common.ErrorResult

/**
 * Receives the events of a stream opened by HttpStreamClient, on the main thread.
 */
interface HttpStreamEventListener {

    fun onDataStreamReceive(jsonData: HttpStreamEntity)

    fun onFailure(result: ErrorResult)
}
