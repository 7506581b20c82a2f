/*
 * Closes DocumentActivity on back press, first clearing a saved print flag when the activity is
 * headed to the A3 paper cutting preview.
 */
package com.zaltalor.mobileprint.modules.homePage.document

import androidx.activity.OnBackPressedCallback
import com.blankj.utilcode.util.SPUtils
import com.zaltalor.baselib.constant.AppPageInfo

/**
 * @description:  DocumentActivity 返回键监听
 */
class DocumentBackPressedCallback(val activity: DocumentActivity) :
    OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // Only this destination resets the stored flag.
        if (activity.mToDestPage == AppPageInfo.A3_PAPER_CUTTING_PREVIEW.value) {
            SPUtils.getInstance().put("print_a3_paper_cutting_document", false)
        }
        activity.finish()
    }

}
