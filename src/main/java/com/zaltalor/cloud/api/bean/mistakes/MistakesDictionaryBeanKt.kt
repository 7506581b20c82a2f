/*
 * Integer type constants, exposed to Java as static fields of MistakesDictionaryBeanKt.
 */
@file:JvmName("MistakesDictionaryBeanKt")

package com.zaltalor.cloud.api.bean.mistakes

const val TYPE_HEAD=0
const val TYPE_ITEM_GRADE=1
const val TYPE_ITEM_SEMESTER=2
const val TYPE_ITEM_SUBJECT=3
