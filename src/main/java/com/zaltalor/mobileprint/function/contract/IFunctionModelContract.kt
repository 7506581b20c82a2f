/*
 * Declares the aggregate that exposes one contract per feature area; FunctionModelContract
 * implements it.
 */
package com.zaltalor.mobileprint.function.contract

interface IFunctionModelContract {

    val commonContract: IFunctionModelCommonContract

    val homeContract: IFunctionModelHomeContract

    val aiContract: IFunctionModelAiContract

    val documentContract: IFunctionModelDocumentContract

    val pictureContract: IFunctionModelPictureContract


}
