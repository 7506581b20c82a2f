/*
 * Drives a log record as a template. main moves the work to a background thread and runs the
 * subclass's save, database insert and cloud upload in that order, with each of the last two gated
 * by its flag. Subclasses provide the entity, the folder name under the shared log directory and
 * the three steps.
 */
package logUpload.record

import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.example.model_common.file.FileUtilCompat
import db.logRecord.base.BaseDbLog
import java.io.File

abstract class BaseLogRecord<T : BaseDbLog>(
    protected var isNeedSaveToDb: Boolean = true,
    protected var isNeedUploadToCloud: Boolean = true
) {

    /**
     * A subclass must assign this before main runs, since doInBackground passes it straight to
     * insertLogToDb.
     */
    protected lateinit var logEntity: T

    /**
     * Returns at once, and the work runs on the cached thread pool. When the file write fails,
     * the insert and upload are skipped.
     */
    fun main() {
        //在子线程中执行 日志采集入数据库(子类实现)
        ThreadUtils.executeByCached(object : ThreadUtils.SimpleTask<Boolean>() {
            override fun doInBackground(): Boolean {
                if (!saveLogContentToLocal()) /*保存文件到本地*/
                    return false
                if (isNeedSaveToDb) {
                    insertLogToDb(logEntity)
                }
                if (isNeedUploadToCloud) {
                    uploadLogToCloud()
                }
                return true
            }

            // The Boolean from doInBackground is ignored, so a failed save is never reported to
            // the caller.
            override fun onSuccess(result: Boolean?) {
            }

        })
    }

    protected abstract fun saveLogContentToLocal(): Boolean

    protected abstract fun insertLogToDb(logEntity: T)

    protected abstract fun uploadLogToCloud()

    protected val logFileSaveDirPath: String
        get() = File(
            FileUtilCompat.logFileDirPath,
            logFileSaveSunDirFileName
        ).path



    protected abstract val logFileSaveSunDirFileName: String

    protected val nowTime: String
        get() {
            // The pattern gives a second-level stamp with hyphens and an underscore, with no
            // spaces or colons, so it can be used inside file names.
            return TimeUtils.getNowString(
                TimeUtils.getSafeDateFormat("yyyy-MM-dd_HH-mm-ss")
            )
        }
}
