/*
 * Dialog callback after a failed connection. Confirming retries through the activity's
 * connectPrinter. Cancelling shows the password field as plain text and sets the eye icon to its
 * open image.
 */
package com.zaltalor.mobileprint.modules.homePage.searchDevice.activity.distribution

import android.text.method.HideReturnsTransformationMethod
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.databinding.ActivityDistributionBinding
import dialog.DialogData

class RetryConnectDialogClick(private val activity: DistributionActivity) :
    DialogData.DialogClick {
    override fun successful() {
        activity.connectPrinter()
    }

    /**
     * binding is cast, so it must be an ActivityDistributionBinding, or a ClassCastException is
     * thrown.
     */
    override fun cancel() {
        (activity.binding as ActivityDistributionBinding).password.transformationMethod =
            HideReturnsTransformationMethod.getInstance()
        (activity.binding as ActivityDistributionBinding).show.setImageResource(R.mipmap.ic_login_preview_open)
    }
}
