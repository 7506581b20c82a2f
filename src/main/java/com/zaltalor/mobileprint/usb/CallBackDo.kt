/*
 * A one-method callback contract: implementers supply perform, which takes no arguments and
 * returns nothing.
 */
package com.zaltalor.mobileprint.usb

interface CallBackDo {
    fun perform()
}
