/*
 * Declares shared features: printer scanning capability, questionnaire id, URL and submission
 * state, navigation to WeChat mini programs and the mall, study box loading, and add-printer and
 * unavailable-feature dialogs.
 */
package com.zaltalor.mobileprint.function.contract

import com.zaltalor.cloud.api.bean.BoxBean

interface IFunctionModelCommonContract : IFunctionModelBaseContract {

    val isPrinterHaveScanningCapabilities: Boolean

    val questionnaireId: String
    val questionnaireUrl: String
    val isQuestionnaireCommited: Boolean

    /**
     * 跳转至微信小程序
     */
    fun navigateToWeChatMiniProgram()



    /**
     * 加载学习打印Box
     */
    fun loadStudyBox(pid: Int, studyBoxBeanCallback:(boxBean: BoxBean)->Unit)

    /**
     * 显示添加打印机对话框
     */
    fun showAddPrinterDialog()

    /**
     * 跳转至商城
     */
    fun navigateToZaltalorMall()


    /**
     * 显示该功能暂时不提供使用对话框
     */
    fun showStudyBoxCannotUseTipDialog()

}
