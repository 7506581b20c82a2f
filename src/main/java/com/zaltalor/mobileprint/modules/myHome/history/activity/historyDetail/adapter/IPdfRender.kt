/*
 * Host callback asking to render the page at an adapter position.
 */
package com.zaltalor.mobileprint.modules.myHome.history.activity.historyDetail.adapter

interface IPdfRender {

    fun needRender(position:Int)
}
