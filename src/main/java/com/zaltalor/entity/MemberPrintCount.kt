/*
 * Per-member counts for test papers, workbooks and a quantity.
 */
package com.zaltalor.entity

data class MemberPrintCount(

    val testPaper: Int,

    val quantity: Int,

    val workbook: Int
)
