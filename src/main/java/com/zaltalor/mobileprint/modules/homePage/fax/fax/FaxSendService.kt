/*
 * Sends fax pages to the online device through the print pipeline of AbstractPrintService, using
 * an HttpFaxTask as its HTTP view model. realFaxStart runs the shared pre-start step and posts the
 * file-send stage to the task UI flow. It then asks the task for a fax job id for the chosen
 * device and settings, and hands the pages to addSupportPDF under that id. The task is given
 * mOneSdkStatusFlow, so any status it posts reaches whoever collects that flow.
 */
package com.zaltalor.mobileprint.modules.homePage.fax.fax

import bean.PrintBonjour

import com.zaltalor.lldHttp.constant.MultiToOneType
import com.zaltalor.lldHttp.constant.PageSize
import com.zaltalor.mobileprint.modules.homePage.printerOption.adapter.PrintImageBean
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.HttpPrintTaskStatusEnum
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PrintTaskStatusEnum
import com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse.AbstractPrintService
import com.zaltalor.mobileprint.modules.homePage.printerOption.viewModel.IHttpSendViewModel

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.flow.MutableStateFlow

import lld.BonjourUtils
import lld.bean.FaxSetting

class FaxSendService(
    mCancelJob: AtomicBoolean,
    mIsPortraitOrientation: Boolean,
    mPageSizeString: String,
    mPageSize: PageSize,
    mMultiToOneType: MultiToOneType,
    mPrintCount: Int,
    val mOneSdkStatusFlow: MutableStateFlow<kotlin.Pair<HttpPrintTaskStatusEnum, Any?>?>,
    mTaskUIFlow: MutableStateFlow<kotlin.Pair<String, Any?>?>,
) : AbstractPrintService(
    mCancelJob,
    mIsPortraitOrientation,
    mPageSizeString,
    mPageSize,
    mMultiToOneType,
    mPrintCount,
    mTaskUIFlow
) {

    /**
     * Created on the first getHttpPrintVm call and reused by every later call.
     */
    private var mHttpFaxTask: HttpFaxTask? = null

    override fun getHttpPrintVm(): IHttpSendViewModel {
        if (mHttpFaxTask == null) mHttpFaxTask = HttpFaxTask(mOneSdkStatusFlow)
        return mHttpFaxTask!!
    }

    suspend fun realFaxStart(printImageBean: List<PrintImageBean>, faxSetting: FaxSetting) {

        startPrintPre()

        mTaskUIFlow.value = PrintTaskStatusEnum.FILE_SEND_TO_PRINTER.typeString to 0

        // This cast holds because getHttpPrintVm only ever creates an HttpFaxTask.
        val task = getHttpPrintVm() as HttpFaxTask

        val printBonjour: PrintBonjour = BonjourUtils.getInstance().onLineDevice

        // Creates the fax job id on the online device
        val fsJobId = task.createFaxJobId(printBonjour, faxSetting)
        // An empty job id ends the call with an exception, and addSupportPDF is never reached.
        if (fsJobId.isEmpty()) {
            throw Exception("创建fax id失败")
        } else {
            addSupportPDF(fsJobId, printImageBean)
        }
    }
}
