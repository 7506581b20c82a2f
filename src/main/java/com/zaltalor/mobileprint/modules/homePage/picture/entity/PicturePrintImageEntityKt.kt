/*
 * Constants for picture layout entities; UN_SET fills ratio fields that have not been assigned.
 */
@file:JvmName("PicturePrintImageEntityKt")

package com.zaltalor.mobileprint.modules.homePage.picture.entity

/**
 * 保存的时候，保持未设置的状态值
 */
const val UN_SET = -999999f

/**
 * 0
 */
const val ZERO = 0

const val ALLOW_SIZE_DIFF = 6
