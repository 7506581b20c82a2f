/*
 * Callbacks the More popup calls on a host Activity that implements them.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.view

interface IMoreItemClick {

    fun popToDefault()

    fun popFileErrorHelper()

    fun popFeedback()

}
