package com.zaltalor.cloud.api.bean

/**
 * 打印引导列表
 */
class LinkPrintConfigDataBean : ArrayList<LinkPrintConfigDataBeanItem>()
