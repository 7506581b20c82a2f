/*
 * Declares the message screen's view callbacks; every method has an empty default body, so
 * implementers override only those they use.
 */
package com.zaltalor.mobileprint.modules.myHome.message.view

import com.zaltalor.cloud.api.bean.Message
import com.zaltalor.cloud.api.bean.RemoteDevice
import com.zaltalor.mvp.base.MvpBaseInterface

interface IMessageView : MvpBaseInterface {
    fun setUpTitle(title: String) {}
    fun setUpActionTitle(title: String, enable: Boolean) {}
    /**
     * pageCount is 1 when omitted.
     */
    fun setUpMessages(messages: List<Message>, pageCount: Int = 1) {}
    fun getRemotePrintDeviceDetails(remoteDevice: RemoteDevice) {}
}
