/*
 * Turns locally stored print and scan history records into HistoryBean lists for the view,
 * skipping and deleting each record whose file no longer exists on disk. For print history, a
 * remote check runs when a context is given, the locale is Simplified Chinese and the user is
 * logged in. That check compares the beans whose result code is 2 with the remote print history.
 * Any status change, or an age over a day, is written back to the database and triggers a fresh
 * load with the same context. Deletion methods map beans to their ids and remove them in one call,
 * and a separate request fetches a list of printer ids for the caller.
 */
package com.zaltalor.mobileprint.fragment.myHome.history.presenter

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.example.model_common.GlobalSource
import com.example.model_common.LogUtil
import com.zaltalor.api.entity.ResultBean
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.BaseFlowableSubscriber
import com.zaltalor.entity.printJob.RemotePrintResponse
import com.zaltalor.entity.printJob.convertShowPrintResult
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.fragment.myHome.history.view.IHistoryView
import com.zaltalor.mobileprint.modules.content.model.ContentModel
import com.zaltalor.mobileprint.modules.myHome.history.bean.HistoryBean
import com.zaltalor.mvp.base.MvpBasePresenter
import db.PrintDao
import db.PrintHistory
import db.PtDatabase
import db.ScanDao
import db.ScanHistory
import db.SingleObserverBean
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import model.RemotePrintModel
import utils.ResString
import utils.SysLocaleUtils

/**
 * The view is reached through mView, which may be null, so each result is passed with a safe call
 * and dropped when no view is attached.
 */
class HistoryPresenter(lifecycleOwner: LifecycleOwner) : MvpBasePresenter<IHistoryView>(lifecycleOwner) {

    private val mRemotePrintModel = RemotePrintModel()

    /**
     * Database access used to write updated result codes by print job id during the remote check.
     */
    private val mPrintDao = PtDatabase.getInstance().printDao()

    /**
     * Holds the raw rows from the latest query, including rows whose files were missing and are
     * being deleted.
     */
    private var printHistoryBeanList: List<PrintHistory> = ArrayList()
    private var scanHistoryBeanList: List<ScanHistory> = ArrayList()

    /**
     * 获取打印历史本地数据
     */
    fun loadPrintHistoryData(context: Context? = null) {
        // Built inside the callback and passed to the view in query order; records with missing
        // files leave no gap.
        val list = mutableListOf<HistoryBean>()
        SingleObserverBean.getInstance().getPrintDaoList(SingleObserverBean.SingleObserverCall<PrintHistory> { listQueryUsers ->
            printHistoryBeanList = listQueryUsers
            listQueryUsers.forEachIndexed { index, history ->
                val file = File(history.printPath)
                LogUtil.v(file.path)
                // A missing file means the entry can't be reopened, so the row is removed from the
                // database instead of shown.
                if (file.exists()) {
                    val bean = HistoryBean()
                    bean.id = history.getId()
                    bean.type = history.printName
                    bean.time = history.updateTime
                    bean.fileName = history.printFileName
                    bean.path = history.printPath
                    bean.printJobResult = history.printResult
                    bean.printJobId = history.printJobId
                    bean.printFailMsg = history.printFailMsg
                    bean.printType = history.certificate
                    bean.membershipResourceLevel = history.membershipResourceLevel
                    bean.resourceId = history.resourceId
                    bean.resourceType = history.resourceType
                    LogUtil.v(history.printResult.toString())
                    list.add(bean)
                } else {
                    PrintDao.deleteHistory(history)
                }
            }
            // The view gets the local list before any remote check; if the check finds changes,
            // this method runs again and the view receives a second, refreshed list.
            mView?.showHistoryData(list)
            if (context != null && SysLocaleUtils.isLocaleCNSimplifiedChinese(context) && GlobalSource.isLogin()) {
                //同步云API数据
                checkPrintingLastStatus(context, list)
            }
        })
    }

    private fun checkPrintingLastStatus(context: Context, beanList: List<HistoryBean>) {
        val printingList = mutableListOf<HistoryBean>()
        beanList.forEach {
            // Only entries with result code 2 are compared with the server; all other codes are
            // left as stored.
            if (it.printJobResult == 2) {
                printingList.add(it)
            }
        }
        loadPrintHistoryDataByApi(context, printingList)
    }

    private fun loadPrintHistoryDataByApi(context: Context, printingList: MutableList<HistoryBean>) {
        mRemotePrintModel
            .getPrintHistory()
            .subscribeOn(Schedulers.newThread())
            .subscribe(object : BaseFlowableSubscriber<List<RemotePrintResponse>>(false) {
                override fun onSuccess(t: ResultBean<List<RemotePrintResponse>>) {
                    val netPrintHistoryList: MutableList<RemotePrintResponse> = t.data as MutableList<RemotePrintResponse>
                    // Reloads only when at least one row was updated; updated rows no longer carry
                    // code 2, so the next pass does not check them again.
                    if (checkUpdateLocalPrintHistoryData(printingList, netPrintHistoryList)) {
                        PtLogUtils.w(TAG, "getPrintHistoryByNet, 状态发生了变化，重新请求数据")
                        loadPrintHistoryData(context)
                    }
                }
            })
    }

    private fun checkUpdateLocalPrintHistoryData(
        printingList: MutableList<HistoryBean>,
        netPrintHistoryList: MutableList<RemotePrintResponse>
    ): Boolean {
        var statusChanged = false
        printingList.forEach { localHisBean ->
            val localPrintJobId = localHisBean.printJobId
            val remoteBeanOne =
                netPrintHistoryList.find { showPrintBean -> showPrintBean.id == localPrintJobId }
            //1. 判断是否发生了变化
            if (remoteBeanOne != null) {
                val newPrintResult = remoteBeanOne.convertShowPrintResult()
                if (localHisBean.printJobResult != newPrintResult) {
                    PtLogUtils.w(
                        TAG,
                        "getPrintHistoryByNet, 任务${localPrintJobId}云端状态发生了变化，状态更新为 ->$newPrintResult"
                    )
                    mPrintDao.update(localPrintJobId, newPrintResult)
                    statusChanged = true
                }
            }
            //2. 如果本地任务超过24小时，状态更新为0
            val diffDataTime = System.currentTimeMillis() - localHisBean.time
            // The limit is 1000*60*60*24 = 86,400,000 ms; for example, a job updated 90,000,000 ms
            // ago is reset to 0. This runs after the remote check, so an old job whose remote
            // status also changed ends with 0.
            if (diffDataTime > 1000 * 60 * 60 * 24) {
                PtLogUtils.w(TAG, "getPrintHistoryByNet, 任务${localPrintJobId}打印记录超过了1天，状态更新为 ->0")
                mPrintDao.update(localPrintJobId, 0)
                statusChanged = true
            }
        }
        return statusChanged
    }

    /**
     * 删除打印历史记录
     *
     */
    fun deletePrintHistory(historyBeanList: List<HistoryBean>) {
        // Only the id field is used; an empty input list yields an empty id array.
        val ids = mutableListOf<Int>()
        historyBeanList.forEach { bean ->
            ids.add(bean.id)
        }
        // The result count and any error are ignored, and the view is not refreshed here, so
        // callers must reload to see the change.
        PrintDao.deleteHistoriesByIds(ids.toIntArray()).subscribe(object : SingleObserver<Int> {
            override fun onSubscribe(d: Disposable) {}
            override fun onSuccess(integer: Int) {
            }

            override fun onError(e: Throwable) {}
        })
    }


    /**
     * 获取扫描本地历史纪录
     */
    fun loadScanHistoryData() {
        val list = mutableListOf<HistoryBean>()
        SingleObserverBean.getInstance().getScanDaoList { listQueryUsers ->
            scanHistoryBeanList = listQueryUsers
            listQueryUsers.forEachIndexed { index, history ->
                val file = File(history.scanPath)
                if (file.exists()) {
                    val bean = HistoryBean()
                    bean.id = history.getId()
                    // Entries of type "2" show the localized take-photo title instead of their
                    // stored print name.
                    if ("2" == history.type) {
                        bean.type = ResString.getString(R.string.PT_Print_TakePhoto_Title)
                    } else {
                        bean.type = history.scanPrintName
                    }
                    // Scan entries always get print type "1", and their file name comes from the
                    // path on disk rather than a stored field.
                    bean.printType = "1"
                    bean.time = history.updateTime
                    bean.fileName = file.name
                    bean.path = history.scanPath
                    // The scan success flag fills the same result field that print entries use.
                    bean.printJobResult = history.isSuccess
                    bean.membershipResourceLevel = history.membershipResourceLevel
                    list.add(bean)
                } else {
                    ScanDao.deleteHistory(history)
                }
            }
            mView?.showHistoryData(list)
        }
    }

    /**
     * 删除扫描历史记录
     *
     */
    fun deleteScanHistory(historyBeanList: List<HistoryBean>) {
        val ids = mutableListOf<Int>()
        historyBeanList.forEach { bean ->
            ids.add(bean.id)
        }
        ScanDao.deleteHistoriesByIds(ids.toIntArray()).subscribe(object : SingleObserver<Int> {
            override fun onSubscribe(d: Disposable) {}
            override fun onSuccess(integer: Int) {
            }

            override fun onError(e: Throwable) {}
        })
    }

    /**
     * Fetches printer ids on the IO scheduler and calls back on the main thread; each response
     * handled below calls one of the two callbacks.
     */
    fun requestSupportCanPointDevices(doOnSuccess: (List<String>) -> Unit, doOnFailed: () -> Unit) {
        ContentModel()
            .printerList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<List<String>>() {
                override fun onSuccess(t: ResultBean<List<String>>) {
                    // If data is null, doOnFailed is called, so the caller always gets a result.
                    val printerIds = t.data as List<String>?
                    printerIds?.let { doOnSuccess(it) } ?: doOnFailed()
                }

                override fun onFailed(code: Int, message: String?) {
                    // The base handling runs first, then the caller is told of the failure.
                    super.onFailed(code, message)
                    doOnFailed()
                }
            })
    }
}
