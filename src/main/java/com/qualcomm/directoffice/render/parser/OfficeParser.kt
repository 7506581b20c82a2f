/*
 * Parses an Office document by handing it to a renderer chosen from GlobalParams.isUseOfficeToPic:
 * picture output when the flag is set, PDF output otherwise. startParse announces the start,
 * builds that renderer against the current top activity with the same delegate and cancel flag,
 * and starts it. stopParse stops it, and does nothing if startParse never ran.
 */
package com.qualcomm.directoffice.render.parser

import com.blankj.utilcode.util.ActivityUtils
import com.qualcomm.directoffice.render.IRenderDelegate
import com.qualcomm.directoffice.render.render.IOfficeRender
import com.qualcomm.directoffice.render.render.OfficeToPdfRender
import com.qualcomm.directoffice.render.render.OfficeToPictureRender
import java.util.concurrent.atomic.AtomicBoolean
import ixteMex.params.GlobalParams

class OfficeParser(
    override val delegate: IRenderDelegate?,
    override val cancel: AtomicBoolean?,
    val filePath: String
) : IParser {

    private var mIOfficeRender: IOfficeRender? = null

    override fun startParse() {
        delegate?.renderDidStart()
        mIOfficeRender = if (GlobalParams.isUseOfficeToPic) {
            OfficeToPictureRender(filePath, ActivityUtils.getTopActivity(), delegate, cancel)
        } else {
            OfficeToPdfRender(filePath, ActivityUtils.getTopActivity(), delegate, cancel)
        }
        mIOfficeRender?.startRender()
    }

    override fun stopParse() {
        mIOfficeRender?.let {
            it.stopRender()
        }
    }
}
