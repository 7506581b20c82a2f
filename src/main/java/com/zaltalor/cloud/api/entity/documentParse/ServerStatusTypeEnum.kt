/*
 * Maps integer server status codes to queue and availability states.
 */
package com.zaltalor.cloud.api.entity.documentParse

enum class ServerStatusTypeEnum(val type: Int) {
    NO_NEED_TO_QUEUE_UP(0),//不需要排队
    NEED_TO_QUEUE_UP(1),  //需要排队
    SERVICE_UNAVAILABLE(2)//服务不可用
}
