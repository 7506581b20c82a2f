/*
 * Pairs a sale series string with its list of sale names.
 */
package com.zaltalor.cloud.api.bean.operationVideo

data class SeriesSearchResultBeanItem(
    val saleNames: List<SaleName>,
    val saleSeries: String
)
