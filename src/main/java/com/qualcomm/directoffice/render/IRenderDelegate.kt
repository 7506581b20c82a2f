/*
 * A parser uses these callbacks to report a render's progress. They cover the start, each page's
 * success or error, the end of a PDF or image run, an overall error or completion, and a finished
 * HTTP download.
 */
package com.qualcomm.directoffice.render

import com.qualcomm.directoffice.render.parser.PDFParser
import java.util.concurrent.atomic.AtomicBoolean

/**
 * @FileName: com.qualcomm.directoffice.render.IRenderDelegate
 */
interface IRenderDelegate {
  // 渲染生命流程
  fun renderDidStart()
  /**
   * shouldCancel gives the receiver a cancel flag to check while it handles the page.
   */
  fun renderDidFinishPage(pageIndex:Int, filePath:String?, shouldCancel: AtomicBoolean?, isPreview:Boolean)
  fun renderDidErrorPage(pageIndex:Int, error:ParseErrorEnum?, isPreview:Boolean)
  fun renderDidEndForPDF(pdfParser: PDFParser?, isFinish:Boolean = false, scanDone:Boolean = false, pageIndex: Int = 0)
  /** only  use for  [FileTypeEnum.IMAGE] */
  fun renderDidEndForImages(images:ArrayList<String>)
  fun renderDidError(error: ParseErrorEnum?)
  fun renderDidSuccessCompleted(isPreviewDone: Boolean? = null)

  //下载http文件
  fun downloadSuccess(downloadFilePath: String)
}
