/*
 * Runs a print job over the local network: it waits for merged pages when several pages share one
 * sheet, builds a LAN task through a lazily created HttpPrintTaskVewModel, then sends either the
 * original images or the merged ones. The view model and the service share mOneSdkStatusFlow, so
 * status the view model writes reaches whoever observes the flow passed to the constructor.
 * startPrintPre runs before anything else in realLanStartPrint.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse

import com.zaltalor.lldHttp.constant.MultiToOneType
import com.zaltalor.lldHttp.constant.PageSize
import com.zaltalor.mobileprint.modules.homePage.printerOption.adapter.PrintImageBean
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.HttpPrintTaskStatusEnum
import com.zaltalor.mobileprint.modules.homePage.printerOption.bean.PrintTaskStatusEnum
import com.zaltalor.mobileprint.modules.homePage.printerOption.viewModel.HttpPrintTaskVewModel
import com.zaltalor.mobileprint.modules.homePage.printerOption.viewModel.IHttpSendViewModel
import com.qualcomm.directoffice.render.FileRender

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.flow.MutableStateFlow

import lld.BonjourUtils
import lld.bean.PrintSetting

class LanPrintService : AbstractPrintService {

    private val mPrintSetting: PrintSetting

    private val mOneSdkStatusFlow: MutableStateFlow<Pair<HttpPrintTaskStatusEnum, Any?>?>

    private var httpPrintViewModel: HttpPrintTaskVewModel? =
        null

    /**
     * Creates the view model on the first call and returns that same instance afterwards, so the
     * copy count set in realLanStartPrint and the task it creates live on one object. The casts to
     * HttpPrintTaskVewModel in this class hold because that is the only type this field ever
     * stores.
     */
    override fun getHttpPrintVm(): IHttpSendViewModel {
        if (httpPrintViewModel == null) {
            httpPrintViewModel =
                HttpPrintTaskVewModel(mOneSdkStatusFlow)
        }
        return httpPrintViewModel!!
    }


    constructor(
        mCancelJob: AtomicBoolean,
        mIsPortraitOrientation: Boolean,
        mPageSizeString: String,
        mPageSize: PageSize,
        mMultiToOneType: MultiToOneType,
        mPrintCount: Int,
        mPrintSetting: PrintSetting,
        mOneSdkStatusFlow: MutableStateFlow<Pair<HttpPrintTaskStatusEnum, Any?>?>,
        mTaskUIFlow: MutableStateFlow<Pair<String, Any?>?>
    ) : super(
        mCancelJob,
        mIsPortraitOrientation,
        mPageSizeString,
        mPageSize,
        mMultiToOneType,
        mPrintCount,
        mTaskUIFlow
    ) {
        this.mPrintSetting = mPrintSetting
        this.mOneSdkStatusFlow = mOneSdkStatusFlow
    }

    suspend fun realLanStartPrint(printImageBean: MutableList<PrintImageBean>) {
        startPrintPre()
        // With ONE_TO_ONE no merging happens and the list stays empty. Otherwise the call suspends
        // until the merged pages are ready, and it is told whether FileRender currently holds a
        // PDF parser.
        val multiToOneImageBeans: MutableList<PrintImageBean> = if (mMultiToOneType == MultiToOneType.ONE_TO_ONE) {
            mutableListOf()
        }else{
            val inDoc = FileRender.getInstance().pdfParser != null
            waitMultiToOneImageBeans(inDoc)
        }
        val mPrinterImage = printImageBean
        val mPrintManager = getHttpPrintVm() as HttpPrintTaskVewModel
        mPrintManager.mSendCopyNumber = mPrintSetting.numOfCopies
        // Reports the send stage with progress 0 on the PrintTaskManager flow, not on the
        // mTaskUIFlow given to the constructor.
        PrintTaskManager.mTaskUIFlow.value =
            Pair(PrintTaskStatusEnum.FILE_SEND_TO_PRINTER.typeString,0)
        val mTaskJson = (getHttpPrintVm() as HttpPrintTaskVewModel).createLanPrint(
            BonjourUtils.getInstance().onLineDevice,
            mPrintSetting, mPrintCount
        )
        // This has to come after createLanPrint, because both branches send pages into the task
        // JSON it returned.
        if (mMultiToOneType == MultiToOneType.ONE_TO_ONE) {
            addSupportPDF(mTaskJson, mPrinterImage)
        } else {
            printImages(mTaskJson,multiToOneImageBeans)
        }

    }

}
