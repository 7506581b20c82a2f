/*
 * Holds video detail groups as a list, with TYPE_HEAD and TYPE_ITEM marking row kinds.
 */
package com.zaltalor.cloud.api.bean.operationVideo

class VideoDetailBean : ArrayList<VideoDetailBeanItem>()

const val TYPE_HEAD = 0
const val TYPE_ITEM = 1
