/*
 * Declares the AI screen contract, which loads agreement content and returns its URL.
 */
package com.zaltalor.mobileprint.function.contract

interface IFunctionModelAiContract: IFunctionModelBaseContract {

    /**
     * 加载用户隐私条款内容
     */
    fun loadUserAgreement(code: String, agreementDialogCallback:(contentUrl: String)->Unit)

}
