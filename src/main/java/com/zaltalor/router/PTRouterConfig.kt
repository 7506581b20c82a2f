package com.zaltalor.router

import android.content.Intent
import com.therouter.router.RouteItem

/**
 * Only the five RouteItem values below are added to the route map by PTRouter.initRouteMap. The
 * other constants are path strings only. Every path keeps scheme "pt" and host "com.zaltalor.mobile"
 * so PTUrl.isValid accepts it.
 */
object PTRouterConfig {

    const val WEB_CONTAINER = "pt://com.zaltalor.mobile/page"

    /**
     * webRouterItem is built from this outside/page path, not from WEB_CONTAINER.
     */
    const val WEB_PAGE = "pt://com.zaltalor.mobile/outside/page"

    /**
     * zaltalor mall
     */
    const val ZALTALOR_MALL = "pt://com.zaltalor.mobile/zaltalorMall"

    /**
     * The object builds this value once, and PTRouter adds the same instance on every reload of
     * the route map.
     */
    val zaltalorMallRouterItem: RouteItem = RouteItem(
        ZALTALOR_MALL,
        "",
        Intent.ACTION_VIEW,
        ""
    )

    /**
     * 首页工具集
     */
    const val MORE_FUNCTIONS = "pt://com.zaltalor.mobile/moreFunctions"

    //微打印
    /**
     * 微创作
     */
    const val AI_CREATE = "pt://com.zaltalor.mobile/aiCreate"
    const val LOCAL_DOCUMENT = "pt://com.zaltalor.mobile/localDocumentPrint"

    //智能打印
    /**
     * 发票打印
     */
    const val INVOICE_PRINT = "pt://com.zaltalor.mobile/invoicePrint"
    /**
     * Uses Intent.ACTION_VIEW as its third argument, like the mall and web entries.
     */
    val invoicePrintRouterItem: RouteItem = RouteItem(
        INVOICE_PRINT,
        "",
        Intent.ACTION_VIEW,
        ""
    )

    /**
     * 证件扫描
     */
    const val CERTIFICATE_SCANNING = "pt://com.zaltalor.mobile/certificateScanning"

    const val PRINT_HISTORY = "pt://com.zaltalor.mobile/printHistory"

    //同行复印
    /**
     * 作业批改
     */
    const val WORK_CORRECTION = "pt://com.zaltalor.mobile/workCorrection"

    /**
     * 题目速成
     */
    const val QUESTION_FINISH = "pt://com.zaltalor.mobile/questionFinish"

    /**
     * 错题
     */
    const val WRONG_QUESTION = "pt://com.zaltalor.mobile/wrongQuestion"

    //拼图功能
    /**
     * 证件拍照
     */
    const val AI_CERTIFICATE_PHOTO = "pt://com.zaltalor.mobile/aiCertificatePhoto"

    /**
     * 通过URL链接直接发送打印
     */
    const val LINK_PRINT = "pt://com.zaltalor.mobile/linkPrint"

    //效率办公
    const val COPY_BOOK = "pt://com.zaltalor.mobile/copyBook"

    /**
     * 多页裁剪(A3转A4)
     */
    const val A3_PAPER_CUTTING = "pt://com.zaltalor.mobile/a3PaperCutting"

    /**
     * 辅助班主任
     */
    const val STUDY_BOX = "pt://com.zaltalor.mobile/studyBox"

    /**
     * 机打纸重制
     */
    const val TEST_PAPER_RETROFIT = "pt://com.zaltalor.mobile/paperRefurbish"





    //发现
    /**
     * 图片打印
     */
    const val PICTURE_PRINT = "pt://com.zaltalor.mobile/picturePrint"
    /**
     * Unlike the mall, invoice and web entries, the third argument here is empty rather than
     * Intent.ACTION_VIEW.
     */
    val picturePrintRouterItem: RouteItem = RouteItem(
        PICTURE_PRINT,
        "",
        "",
        ""
    )
    /**
     * 文件打印
     */
    const val DOCUMENT_PRINT_THIRD_PARTY = "pt://com.zaltalor.mobile/documentPrintThirdParty"

    /**
     * 在线课堂->口算
     */
    const val ARITHMETIC_PRACTICE = "pt://com.zaltalor.mobile/oralMath"

    /**
     * 在线课堂->拼音描写
     */
    const val PINYIN_WRITE = "pt://com.zaltalor.mobile/dictation"

    const val VIDEO_TUTORIAL = "pt://com.zaltalor.mobile/videoTutorial"

    /**
     * 智能荐材
     */
    const val SMART_RECOMMEND = "pt://com.zaltalor.mobile/materialRecommend"

    //扫描打印
    const val PHONE_SCAN = "pt://com.zaltalor.mobile/phoneScan"

    /**
     * 打印机扫描
     */
    const val PRINTER_SCAN = "pt://com.zaltalor.mobile/printerScan"

    //发现
    /**
     * 添加文件给微创作
     */
    const val ADD_DOCUMENT = "pt://com.zaltalor.mobile/addDocument"
    /**
     * Also has an empty third argument; ADD_DOCUMENT and AI_ADD_DOCUMENT are separate paths, and
     * only this one gets a RouteItem.
     */
    val addDocumentRouterItem: RouteItem = RouteItem(
        ADD_DOCUMENT,
        "",
        "",
        ""
    )

    /**
     * 图片拼接
     */
    const val PICTURE_SPLICING_PREVIEW = "pt://com.zaltalor.mobile/pictureSplicingPreview"

    /**
     * 打印图片预览
     */
    const val PICTURE_PRINT_PREVIEW = "pt://com.zaltalor.mobile/picturePrintPreview"

    /**
     * 己方打印机详情
     */
    const val DEVICE_DETAILS = "pt://com.zaltalor.mobile/deviceDetails"

    /**
     * 新品发布
     */
    const val SMART_COLOR_INTRODUCE = "pt://com.zaltalor.mobile/smartColorIntroduce"

    /**
     * AI添加文件
     */
    const val AI_ADD_DOCUMENT = "pt://com.zaltalor.mobile/aiAddDocument"
    const val AI_MY_DOCUMENT = "pt://com.zaltalor.mobile/aiMyDocument"

    /**
     * Registers WEB_PAGE with Intent.ACTION_VIEW; this is the only web route added in code.
     */
    val webRouterItem: RouteItem = RouteItem(
        WEB_PAGE,
        "",
        Intent.ACTION_VIEW,
        ""
    )
}
