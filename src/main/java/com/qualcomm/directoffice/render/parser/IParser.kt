/*
 * Shared contract for parsers: a render delegate, an optional cancel flag, and start and stop
 * calls.
 */
package com.qualcomm.directoffice.render.parser

import com.qualcomm.directoffice.render.IRenderDelegate
import java.util.concurrent.atomic.AtomicBoolean

interface IParser {
    val delegate: IRenderDelegate?
    val cancel: AtomicBoolean?

    fun startParse()

    fun stopParse()
}
