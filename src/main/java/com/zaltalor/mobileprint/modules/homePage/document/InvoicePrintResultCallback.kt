/*
 * Takes the file paths chosen in the picture selector and turns them into crop beans. It then
 * opens the picture print preview, marking the launch as coming from the invoice print button.
 */
package com.zaltalor.mobileprint.modules.homePage.document

import android.os.Bundle

import com.zaltalor.baselib.constant.AppPageInfo
import com.zaltalor.mobileprint.bean.ImageCropBean
import com.zaltalor.mobileprint.modules.homePage.picture.PicturePrintPreviewActivity
import com.zaltalor.mobileprint.modules.homePage.pictureSelector.listener.OnResultCallbackListener

import utils.IntentUtils

// 发票打印选图回调：选好图片后跳转到图片打印预览页
class InvoicePrintResultCallback(
    private val activity: DocumentPrintMainActivity
) : OnResultCallbackListener {

    override fun onResult(photoFilePathArray: Array<String>) {
        val files = ImageCropBean.Conversion.photoFilePathArrayToImageCropBeanList(photoFilePathArray)
        // The `!!` throws NullPointerException if the conversion returns null, and then no page
        // opens.
        val bundle: Bundle = PicturePrintPreviewActivity.setBundleValue(files!!)
        // The preview page can read this "keyFrom" value to tell an invoice launch apart from
        // other entry points.
        bundle.putString(
            "keyFrom",
            AppPageInfo.INVOICE_PRINT_BUTTON.value
        )
        IntentUtils.launchTargetActivityWithBundle(
            activity,
            PicturePrintPreviewActivity::class.java,
            bundle
        )
    }

    /**
     * Cancelling the selection takes no action.
     */
    override fun onCancel() {}
}
