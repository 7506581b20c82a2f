/*
 * Declares what an HTTP print-sending view model must offer: a sent-page count, cancellable
 * sending, ending a job and cancelling it.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.viewModel

import com.zaltalor.lldHttp.entity.print.sendFile.PrintJobInput2
import java.util.concurrent.atomic.AtomicBoolean

interface IHttpSendViewModel {
    var mSendPagesNumber:Int

    suspend fun taskImageEnd(printJobId:String)

    suspend fun sendFileAsync(jobId: String, jobInput:PrintJobInput2,isCancel: AtomicBoolean)

    suspend fun cancelTaskJob()

}
