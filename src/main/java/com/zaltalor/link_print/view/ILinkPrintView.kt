/*
 * Callbacks that drive the link-print screen: show or hide supported apps, preview rendered PDFs
 * with their cache path, or show an error page. Empty default bodies let implementers override
 * only what they use.
 */
package com.zaltalor.link_print.view

import com.zaltalor.cloud.api.bean.LinkPrintConfigDataBean
import com.zaltalor.link_print.bean.RenderPdfBean
import com.zaltalor.mvp.base.MvpBaseInterface

interface ILinkPrintView : MvpBaseInterface {
    /**
     * 隐藏支持应用
     */
    fun hideLinkPrintSupportApp() {}
    /**
     * 获取到渲染的pdf url
     */
    fun obtainPdfSuccessAndToPreview(arrayList : ArrayList<RenderPdfBean>, pdfCache: String) {}
    /**
     * 展示错误页面
     */
    fun showLinkPrintErrorPage(errorCode: Int, message: String?) {}
    /**
     * 展示支持应用
     */
    fun showLinkPrintSupportApp(dataBean: LinkPrintConfigDataBean) {}
}
