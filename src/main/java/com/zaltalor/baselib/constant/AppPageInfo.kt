/*
 * Enum of page identifiers. Each entry pairs a string value with a Chinese description, plus a
 * tracking string that defaults to empty. None of the entries listed here sets tracking.
 */
package com.zaltalor.baselib.constant

/**
 * 页面信息
 */
enum class AppPageInfo(
    val value: String,
    val desc: String,
    val tracking: String = ""
) {
    PRINT_SETTING("print_setting", "打印设置页面"),
    FAX_SETTING("fax_setting", "传真设置页面"),
    A3_PAPER_CUTTING_PREVIEW("a3_paper_cutting_preview", "a3试卷切割预览页面"),
    A3_PAPER_CUTTING_EDIT("a3_paper_cutting_edit", "a3试卷切割编辑页面"),
    APP_THIRD_SHARE("app_third_share", "第三方分享"),
    HOME_FRAGMENT("home_fragment", "首页"),
    HOME_OVERSEA_FRAGMENT("home_oversea_fragment", "海外版本首页"),
    STUDY_BOX_ACTIVITY("study_box_activity", "学习盒子"),
    PICTURE_PRINT_PREVIEW_ACTIVITY("picture_print_preview_activity", "图片打印预览页面"),
    INVOICE_PRINT_BUTTON("invoice_print_button", "发票打印按钮事件"),
    WECHAT_MINI_PROGRAM("wechat_mini_program", "微信小程序跳转"),
    SAVE_FILE_RESULT_ACTIVITY("save_file_result_activity", "扫描文件保存结果页"),
    MESSAGE_WEB_VIEW("message_web_view", "消息webview页面"),
    DOCUMENT_PRINT_MAIN("document_print_main", "文档打印主页面"),
    MISTAKES_PRINT("mistakes_print", "错题本页面"),
    HYBRID_WEB_ACTIVITY("hybrid_web_activity", "web容器页面"),
    MISTAKES_HOMEWORK_CORRECTION("mistakes_homework_correction", "作业批改页面"),
    AI_CERTIFICATE_PHOTO_CUSTOM_SIZES_FRAGMENT("ai_certificate_photo_custom_sizes_fragment", "智能证件照自定义大小页面"),
    /**
     * Unlike the other entries, value here is the upper-case constant name. String comparison on
     * value is case-sensitive.
     */
    AI_CERTIFICATE_PHOTO_TYPOGRAPHY_PRINT_ACTIVITY("AI_CERTIFICATE_PHOTO_TYPOGRAPHY_PRINT_ACTIVITY", "智能证件排版打印页"),
}
