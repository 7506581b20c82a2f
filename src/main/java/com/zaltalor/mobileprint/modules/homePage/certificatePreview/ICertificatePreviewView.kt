/*
 * View contract that receives the full list of picture strings after a successful load.
 */
package com.zaltalor.mobileprint.modules.homePage.certificatePreview

import com.zaltalor.mvp.base.MvpBaseInterface
import java.util.ArrayList

interface ICertificatePreviewView : MvpBaseInterface {

    fun getAllPicturesSuccess(pictureList: ArrayList<String>)

}
