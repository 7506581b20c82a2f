/*
 * Callbacks on the home page view; every method has a default body, so implementers override only
 * what they need, and the questionnaire queries default to an empty id and false.
 */
package com.zaltalor.mobileprint.fragment.homePage.view

import com.zaltalor.cloud.api.bean.BannerLearningTools
import com.zaltalor.cloud.api.bean.BoxBean
import com.zaltalor.cloud.api.bean.ToolboxAgreement
import com.zaltalor.mvp.base.MvpBaseInterface

interface IHomePageView : MvpBaseInterface {

    /**
     * 获取轮播图结果
     */
    fun getBannerLearningToolsResult(bannerLearningTools: BannerLearningTools?) {}

    fun getToolboxAgreementSuccess(toolboxAgreement: ToolboxAgreement) {}

    fun updateVoiceSettingSupportStatus(boxBean: BoxBean?) {}

    fun getQuestionnaireId(): String {
        return ""
    }

    fun isQuestionnaireCommited(): Boolean {
        return false
    }

}
