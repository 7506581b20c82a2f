package com.zaltalor.mobileprint.bean

/**
 * All fields have defaults. A model built without flags needs no agreement, login or device.
 */
data class FunctionModel(
    // label，字符串。功能的名称
    val label: String = "",

    // 图片
    val image: String = "",

    val routerPath: String = "",

    val functionCode: String = "",

    val agreementCode: String = "",// 触发之前需要同意某个协议

    val needAgreement: Boolean = false, // false 不需要同意协议, true 需要同意协议

    val needLogin: Boolean = false, // false 不需要登录, true 需要登录

    val needDevice: Boolean = false, // false 不需要连接设备, true 需要连接设备

    val showNewIcon:Boolean = false, //是否显示新icon

    val newIcon:String = ""//新的icon 地址
) {

    companion object {
        // 问卷调查
        const val QUESTIONNAIRE = "QUESTIONNAIRE"

        // 满意度调查
        const val SATISFACTION_SURVEY = "SATISFACTION_SURVEY"

        // AI工具箱
        const val AI_TOOLBOX = "AI_TOOLBOX"

        // AI学习箱
       const val STUDY_BOX = "STUDY_BOX"

        // 设备详情
        const val DEVICE_DETAILS = "DEVICE_DETAILS"

        /**
         * These checks ignore case, so "questionnaire" also matches. DEVICE_DETAILS has no check
         * here.
         */
        fun isQuestionnaire(code: String) = code.equals(QUESTIONNAIRE, true)
        fun isSatisfactionSurvey(code: String) = code.equals(SATISFACTION_SURVEY, true)
        fun isAiToolBox(code: String) = code.equals(AI_TOOLBOX, true)
        fun isStudyBox(code: String) = code.equals(STUDY_BOX, true)
    }
}
