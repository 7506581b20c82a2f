/*
 * Declares picture operations: a picker dialog that reports an Int choice and a selector that
 * returns the chosen images. clearTemp defaults to true, so temp images are cleared unless a
 * caller passes false.
 */
package com.zaltalor.mobileprint.function.contract

import com.zaltalor.mobileprint.bean.ImageCropBean

interface IFunctionModelPictureContract: IFunctionModelBaseContract {
    /**
     * 显示图片选择对话框
     */
    fun showPicturePickerDialog(picturePickerDialogCallback: (Int) -> Unit)

    /**
     * 打开图片选择器
     */
    fun launchPictureSelector(clearTemp: Boolean = true, maxSelectCount: Int, onPictureSelectedCallback: (List<out ImageCropBean>) -> Unit)

}
