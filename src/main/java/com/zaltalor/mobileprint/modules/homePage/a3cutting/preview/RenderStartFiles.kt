/*
 * Starts FileRender on the first non-empty original if given, otherwise the first source file,
 * passing mPwd.
 */
package com.zaltalor.mobileprint.modules.homePage.a3cutting.preview

import com.qualcomm.directoffice.render.FileRender

fun A3PaperCuttingPreviewActivity.renderStartFiles(firstOriginal: java.util.ArrayList<String>?) {
    FileRender.instance.startRendering(
        this, if (firstOriginal != null && firstOriginal.isNotEmpty()) firstOriginal.first() else mSourceFiles?.first(), null, null, mPwd
    )
}
