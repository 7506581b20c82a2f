/*
 * Holds string keys in a companion object, so they are compile-time constants usable as
 * MainConstant.X, including in when branches. SKIP_TYPE values say how a target is opened, and
 * TYPE values say which inner page to open. A key must match exactly to be recognized.
 */
package com.zaltalor.mobileprint.fragment.constant

class MainConstant {
    companion object{
        /**
         * SKIP_TYPE_INNER-内部页面 SKIP_TYPE_WEB-网页跳转 SKIP_TYPE_MALL-商城商品跳转 SKIP_TYPE_MATERIAL-材料平台商品跳转
         */
        const val SKIP_TYPE_INNER = "inner"
        const val SKIP_TYPE_WEB = "web"
        const val SKIP_TYPE_MALL = "zaltalorMall"
        const val SKIP_TYPE_MATERIAL = "zaltalorMaterial"
        const val SKIP_TYPE_WEB_INTERACTIVE = "zaltalorH5"
        const val SKIP_TYPE_QUESTIONNAIRE = "questionnaire"
        /**
         * 获取内部页面的key
         * add_new_document-新增文件 ai_tool_box-工具 ai_essay-智能批改 ai_creation-AI创作 ai_mistake_book-作业帮 mistakes_collection-错题本 certificate_scanning-证件扫描
         */
        const val TYPE_ADD_NEW_DOCUMENT = "add_new_document"
        const val TYPE_AI_CREATION = "ai_creation"
        const val TYPE_AI_ESSAY = "ai_essay"
        const val TYPE_AI_MISTAKE_BOOK = "ai_mistake_book"
        const val TYPE_AI_TOOL_BOX = "ai_tool_box"
        const val TYPE_CERTIFICATE_SCANNING = "certificate_scanning"
        const val TYPE_MISTAKES_COLLECTION = "mistakes_collection"
    }
}
