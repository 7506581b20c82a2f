/*
 * Declares the callbacks for previewing rendered PDF or image files and starting cloud parsing
 * after permission.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.wps

interface IWpsCallback {
    /**
     * 开始渲染文件
     * [pdfFiles] 需要进行预览的pdf文件或图片文件
     */
    fun startRenderWpsFile(pdfFiles: ArrayList<String>)

    /**
     * 需要获取权限之后去启动云解析服务
     */
    fun getStartWpsWithPermission()
}
