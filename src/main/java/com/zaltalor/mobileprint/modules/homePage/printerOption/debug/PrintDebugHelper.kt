/*
 * Copies the print options from a PrintSettingUIBean into a PrintSetting, stores it on a
 * DebugViewModel scoped to the activity, and shows a debug bottom sheet. The helper holds the
 * activity only weakly. The view model is fetched from that activity on first use, so it must
 * first be read while the activity is still alive. The first call creates and shows the dialog.
 * Later calls only refresh the setting, unless setUpHttpDebug is true: then the same dialog is
 * shown again if it is not visible and is switched into HTTP SDK debug mode.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.debug

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PrintSettingUIBean
import java.lang.ref.WeakReference
import lld.bean.PrintSetting

class PrintDebugHelper(activity: AppCompatActivity) {
    /**
     * A weak reference, so the helper does not keep the activity alive; the public method checks
     * it for null before doing anything.
     */
    private val mActivityRef = WeakReference(activity)
    /**
     * Fetched through the activity's ViewModelProvider on first access, so the helper and anything
     * else using this provider share one instance; the get()!! throws if that first access happens
     * after the activity is gone.
     */
    private val mDebugViewModel: DebugViewModel by lazy {
        ViewModelProvider(mActivityRef.get()!!)[DebugViewModel::class.java]
    }
    /**
     * Kept after the first show so that later calls reuse this dialog instead of creating another
     * one.
     */
    private var mPrintDebugBottomSheetDialog: PrintDebugBottomSheetDialog? = null


    fun showPrintDebugBottomSheetDialog(setUpHttpDebug: Boolean = false, printSettingUIBean: PrintSettingUIBean) {
        if (mActivityRef.get() != null) {
            // The setting is refreshed on every call, before any show, so the dialog reads the
            // options passed in most recently.
            mDebugViewModel.mPrintSetting = printSettingTransform(printSettingUIBean)
            if (mPrintDebugBottomSheetDialog == null) {
                mPrintDebugBottomSheetDialog = PrintDebugBottomSheetDialog()
                mPrintDebugBottomSheetDialog!!.show(mActivityRef.get()!!.supportFragmentManager, this::class.simpleName)
            } else {
                if (setUpHttpDebug) {
                    // Shown again only when not currently visible, which avoids showing the same
                    // fragment a second time.
                    if (mPrintDebugBottomSheetDialog?.isVisible != true) {
                        mPrintDebugBottomSheetDialog?.show(mActivityRef.get()!!.supportFragmentManager, this::class.simpleName)
                    }
                    mPrintDebugBottomSheetDialog?.setUpHttpSdkDebugMode()
                }
            }

        }
    }

    /**
     * A field-by-field copy; most names match, but colorMode goes to mode, paperSize to paper and
     * density to tonerDensityLevel.
     */
    private fun printSettingTransform(printSettingUIBean: PrintSettingUIBean): PrintSetting {
        val printSetting = PrintSetting()
        printSetting.apply {
            numOfCopies = printSettingUIBean.numOfCopies
            mode = printSettingUIBean.colorMode
            duplex = printSettingUIBean.duplex
            collate = printSettingUIBean.collate
            paper = printSettingUIBean.paperSize
            feeder = printSettingUIBean.feeder
            paperType = printSettingUIBean.paperType
            gammaIndex = printSettingUIBean.gammaIndex
            halftoneIndex = printSettingUIBean.halftoneIndex
            enableTextEnhancement = printSettingUIBean.enableTextEnhancement
            docName = printSettingUIBean.docName
            // Fixed at 1 whatever the UI bean holds.
            printingType = 1
            tonerDensityLevel = printSettingUIBean.density
            cropPrintMargins = printSettingUIBean.cropPrintMargins
        }

        return printSetting
    }

}
