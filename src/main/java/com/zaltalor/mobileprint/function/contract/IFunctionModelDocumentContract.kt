/*
 * Declares document printing operations: upload-type and document picker dialogs, loading link
 * print configuration, and an invoice dialog that can ask the caller to launch the picture
 * selector.
 */
package com.zaltalor.mobileprint.function.contract

import com.zaltalor.cloud.api.bean.LinkPrintConfigDataBean

interface IFunctionModelDocumentContract : IFunctionModelBaseContract {


    /**
     * 显示使用A3对折裁切上传文档类型对话框
     */
    fun showA3CuttingUploadTypeDialog()

    /**
     * 文件选择器
     */
    fun showDocumentPickerDialog(documentPickerDialogCallback: (Int)->Unit)

    /**
     * 加载文档打印配置
     */
    fun loadDocumentPrintConfig(documentPrintConfigCallback: (printConfigData: LinkPrintConfigDataBean)->Unit)

    /**
     * 显示发票打印对话框
     */
    fun showInvoicePrintDialog(printConfigData: LinkPrintConfigDataBean, onLaunchPictureSelectedCallback:()->Unit)
}
