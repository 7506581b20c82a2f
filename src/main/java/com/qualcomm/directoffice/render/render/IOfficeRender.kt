/*
 * Contract for a renderer that is started and stopped by the caller and reports to a delegate.
 */
package com.qualcomm.directoffice.render.render

import com.qualcomm.directoffice.render.IRenderDelegate
import java.util.concurrent.atomic.AtomicBoolean

interface IOfficeRender {
    val delegate: IRenderDelegate?
    val cancel: AtomicBoolean?
    //开始渲染
    fun startRender()
    //终止渲染
    fun stopRender()
}
