/*
 * Batch job that reads stored AP distribution log rows from the database, at most
 * MAX_UPLOAD_LIMIT_COUNT (50) per run, and posts each one through LogUploadClient. The base class
 * main() drives the gate checks, then loadDataInDb, then postLogRecordsToCloud.
 */
package logUpload.batch

import android.util.Log
import db.PtDatabase
import db.logRecord.ApDistributionDbLog
import lanviRex.TAG
import logUpload.LogUploadClient
import logUpload.batch.base.BaseLogUploadBatch

class ApDistributionLogUploadBatch : BaseLogUploadBatch<ApDistributionDbLog>() {

    /**
     * Both gates return true, so main() here is stopped only by the running flag.
     */
    override fun checkIsLogged(): Boolean = true

    override fun checkNeedDoUpload(): Boolean = true

    override fun loadDataInDb() {
        logRecordList =
            PtDatabase.getInstance().apDistributionDbLogDao()
                .getApDistributionLogList(MAX_UPLOAD_LIMIT_COUNT)
        Log.i(
            TAG,
            "loadDataInDb: 当前数据库中 存在 ${logRecordList?.size} 条数据未进行上传"
        )
    }

    override fun postLogRecordsToCloud() {
        if (logRecordList != null && logRecordList!!.size > 0) {
            for (value in logRecordList!!) {
                Log.i(TAG, "postLogRecordsToCloud: 正在执行 AP配网日志上传流程 = ")
                LogUploadClient.postApDistributionLogToCloud(value)
            }
        } else {
            Log.i(
                TAG, "main: 当前数据库中不存在未上传的日志数据，【无需】执行 $TAG 流程的 批处理上传流程"
            )
        }
    }

}
