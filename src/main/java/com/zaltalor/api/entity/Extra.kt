/*
 * Optional detail for a tracking event; every field defaults to empty.
 */
package com.zaltalor.api.entity

data class Extra(
        val support:String="",
        val reasons:String="",
        val detail:String=""
)
