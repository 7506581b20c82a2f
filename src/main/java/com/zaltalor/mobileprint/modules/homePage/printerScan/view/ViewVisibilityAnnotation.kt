package com.zaltalor.mobileprint.modules.homePage.printerScan.view

/**
 * 用来定义与visible相关的注解
 */
@Retention(AnnotationRetention.BINARY)
annotation class ViewVisibilityAnnotation
