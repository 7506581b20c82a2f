/*
 * Template for log upload batches. main() skips when a run is flagged as in progress, then
 * requires checkIsLogged() and checkNeedDoUpload() to be true, then calls loadDataInDb() before
 * postLogRecordsToCloud(). Subclasses pass data between those two steps through logRecordList.
 */
package logUpload.batch.base

import android.util.Log
import lanviRex.TAG
import java.util.concurrent.atomic.AtomicBoolean

abstract class BaseLogUploadBatch<T> {

    protected val MAX_UPLOAD_LIMIT_COUNT: Int = 50 //每次从数据库加载待上传日志记录的最大条数

    protected var isBatchInRunning: AtomicBoolean = AtomicBoolean(false) //标记当前批处理任务是否正在运行
    /**
     * Filled by loadDataInDb() and read by postLogRecordsToCloud(); it keeps the last loaded batch
     * until the next load replaces it.
     */
    var logRecordList: List<T>? = null

    /**
     * 流程入口 main()
     */
    fun main() {
        Log.i(TAG, "main: 开始执行------------")
        //判断当前批处理方法是否正在执行中
        if (!isBatchInRunning.get()) {
            if (!checkIsLogged()) {
                Log.i(
                    TAG, "main: 设备未登录，不允许执行 $TAG 流程的" +
                            " 批处理上传流程"
                )
                return
            }
            if (!checkNeedDoUpload()) {
                Log.i(
                    TAG,
                    "main: 不允许执行 $TAG 流程的 批处理上传流程"
                )
                return
            }

            //标定当前任务为执行中
            isBatchInRunning.set(true)

            //执行一系列有关 日志的上传流程
            loadDataInDb() //加载数据库中的日志记录
            // Must follow loadDataInDb(), which sets the logRecordList that this upload step
            // reads.
            postLogRecordsToCloud() //执行上传流程

            //标定当前任务已经执行完毕
            isBatchInRunning.set(false)

        } else {
            Log.i(
                TAG,
                "main: 当前 $TAG 流程的 批处理上传流程 正在执行中，不重复发起执行"
            )
        }
    }

    protected abstract fun loadDataInDb()

    protected abstract fun postLogRecordsToCloud()

    protected abstract fun checkIsLogged(): Boolean

    protected abstract fun checkNeedDoUpload(): Boolean


}
