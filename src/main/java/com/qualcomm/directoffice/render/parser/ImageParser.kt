/*
 * Handles a list of image paths that is already available: startParse reports OTHER when the list
 * is null or empty, otherwise it hands the list to the delegate and signals completion.
 */
package com.qualcomm.directoffice.render.parser

import com.qualcomm.directoffice.render.IRenderDelegate
import com.qualcomm.directoffice.render.ParseErrorEnum
import java.util.concurrent.atomic.AtomicBoolean

class ImageParser(
    override val delegate: IRenderDelegate?,
    override val cancel: AtomicBoolean?,
    val images: ArrayList<String>?
) : IParser {
    override fun startParse() {
        if (images.isNullOrEmpty()) {
            delegate?.renderDidError(ParseErrorEnum.OTHER)
        } else {
            delegate?.renderDidEndForImages(images)
            delegate?.renderDidSuccessCompleted(null)
        }
    }

    override fun stopParse() {
        //默认解析图片是秒解析，无需操作
    }
}
