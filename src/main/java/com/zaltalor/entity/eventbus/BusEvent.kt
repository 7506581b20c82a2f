package com.zaltalor.entity.eventbus

/**
 * EventBus 事件：[eventType] 为事件键（见 [BusEventType]），[data] 为附带数据。
 */
class BusEvent<T>(val eventType: String, val data: T?)
