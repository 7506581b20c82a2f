/*
 * String identifiers naming the entry point a print job came from, grouped into home page,
 * location, other entries and source lists. Most values are upper-case and match the constant's
 * name minus any FROM_ prefix. SEND_FAX is an exception, with the value FAX.
 */
package evsazo

object PrintFilesFrom {
    const val UNKNOWN = "UNKNOWN"

    //首页
    const val FROM_PICTURE_PRINT = "PICTURE_PRINT"//照片打印
    const val FROM_DOCUMENT_PRINT = "DOCUMENT_PRINT"//文档打印[PDF/SP/other]
    const val FROM_WEBPAGE_PRINT = "WEBPAGE_PRINT"//网页打印
    const val FROM_PRINTER_SCAN = "PRINTER_SCAN"//打印机扫描
    const val HISTORY_RECORD = "HISTORY_RECORD" //历史记录
    const val WECHAT_DOCUMENT = "WECHAT_DOCUMENT" //微信卡包文档
    const val FROM_INVOICE_PRINT = "INVOICE_PRINT" //电子发票打印
    const val FROM_ORAL_EXERCISE = "ORAL_EXERCISE" //口算打印
    //定位
    const val FROM_PHONE_ALBUM = "PHONE_ALBUM"//手机相册
    const val FROM_WECHAT_PICTURE = "WECHAT_PICTURE"//微信图片
    const val FROM_WECHAT_CARDBAG = "WECHAT_CARDBAG"//微信卡包
    //其他入口
    const val STUDY_BOX = "STUDY_BOX"//学习盒子
    const val AI_TOOL_BOX = "AI_TOOL_BOX"//AI工具盒子
    const val ID_CARD_SCAN = "ID_CARD_SCAN" //身份证卡证扫描
    const val LOCAL_DOCUMENT = "LOCAL_DOCUMENT" //本地文档
    const val SEND_FAX = "FAX" //传真

    //sourceList
    const val FROM_SYNC_PRACTICE = "SYNC_PRACTICE" //同步练习
    const val FROM_SPELLING_EXERCISE = "SPELLING_EXERCISE" //拼写默写
    const val FROM_EXAMPAPER_REFURBISH = "EXAMPAPER_REFURBISH" //试卷翻新
    const val FROM_COPYBOOK_EXERCISE = "COPYBOOK_EXERCISE" //练字帖
    const val FROM_EXAM_PAPER = "EXAM_PAPER" //试卷资源
    const val FROM_OTHER_APP_SHARE = "OTHER_APP_SHARE"// 其他应用分享过来的数据
    const val FROM_CER_PREVIEW = "CER_PREVIEW"//拍摄卡证


    /**
     * These two use camel-case values, so INVOICE_PRINT's value differs from FROM_INVOICE_PRINT's.
     */
    const val A3_SLICE_PREVIEW = "a3SlicePreview"
    const val INVOICE_PRINT = "invoicePrint"
}
