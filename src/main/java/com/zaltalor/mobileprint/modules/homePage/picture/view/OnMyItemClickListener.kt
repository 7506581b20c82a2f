/*
 * Callback contract that reports a clicked item by its position.
 */
package com.zaltalor.mobileprint.modules.homePage.picture.view

interface OnMyItemClickListener {
    fun onItemClick(position: Int)
}
