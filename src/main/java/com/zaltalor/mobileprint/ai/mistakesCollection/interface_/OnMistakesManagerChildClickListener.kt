/*
 * Declares the callback invoked when a mistakes manager child item is clicked.
 */
package com.zaltalor.mobileprint.ai.mistakesCollection.interface_

interface OnMistakesManagerChildClickListener {
    fun onItemClick()
}
