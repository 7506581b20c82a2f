/*
 * Holds a mutable url paired with a mutable tab title.
 */
package com.zaltalor.mobileprint.ai.mistakesCollection.bean

data class RefurbishBean(var url: String, var tabTitle: String) {
}
