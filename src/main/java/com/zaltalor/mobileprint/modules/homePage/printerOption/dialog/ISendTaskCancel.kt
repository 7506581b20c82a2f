/*
 * Contract for cancelling a send task; implementers define cancelTask.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.dialog

interface ISendTaskCancel {

    fun cancelTask()
}
