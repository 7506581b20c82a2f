/*
 * Uploads one stored AP provisioning log record. It sends the app log, app JSON and optional
 * firmware log files to OSS and stores each file's URL, with the base URL removed, on the record.
 * Once all needed files are in OSS, it sends the three URLs to the cloud API; on success it
 * deletes the files and the database row. The record's flags and URL fields act as progress
 * markers, so a record that fails partway is written back through the DAO and a later call skips
 * the steps already done. The OSS calls run on the caller's thread and return their results
 * directly, while the cloud call finishes later in RxJava callbacks on the io scheduler.
 */
package logUpload

import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.FileUtils
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.api.ZaltalorCloudApi
import com.zaltalor.cloud.api.entity.logUpload.ApDistributionLogUploadEntity
import com.zaltalor.oss.OssManager
import com.zaltalor.oss.entity.OssUploadResult
import db.PtDatabase
import db.logRecord.ApDistributionDbLog
import io.reactivex.schedulers.Schedulers
import io.reactivex.subscribers.ResourceSubscriber
import java.io.File
import lanviRex.getTAG

/**
 * Holds no state of its own; every piece of progress lives on the ApDistributionDbLog passed in,
 * which the DAO deletes or updates.
 */
object LogUploadClient {

    /**
     * 上报AP配网日志到云端
     * 将日志文件上传到OSS后，再上报至云端
     * 最后上传完成后，需要将 相关缓存日志文件全部删除
     */
    fun postApDistributionLogToCloud(logEntity: ApDistributionDbLog) {
        Log.i(
            getTAG(this),
            "postApDistributionLogToCloud: 即将进行 AP配网日志 上传流程，传入的 日志 = $logEntity"
        )

        // 如果存在 OSS 上传失败的情况，尝试重新上传日志文件
        if (!logEntity.isUploadFileSuccess) {
            // 是否存在 APP-日志文件
            val fileExit01 = FileUtils.isFileExists(logEntity.appLogFilePath)
            // 是否存在 APP-json文件
            val fileExit02 = FileUtils.isFileExists(logEntity.appJsonFilePath)

            // 如果 文件都不存在，无法继续上传，直接进行删除流程
            if (!fileExit01 && !fileExit02) {
                // Only the two app files are checked here. The row is removed before any URL or
                // cloud flag is looked at, and nothing further runs.
                PtLogUtils.i(
                    "LogUploadClient",
                    "postApDistributionLogToCloud: 上传 AP配网日志数据到后台失败 = " +
                            "该条本地数据 所对应的本地日志文件均不存在，走【删除】流程"
                )
                PtDatabase.getInstance().apDistributionDbLogDao().delete(logEntity)
                return
            }

            // 是否成功上传了 APP-日志文件 到 OSS
            var isUpApAppLogFileSuccess = false
            // 是否成功上传了 APP-json文件 到 OSS
            var isUpApAppJsonFileSuccess = false
            // 是否成功上传了 固件端-日志文件 到 OSS
            var isUpFirmwareFileSuccess = false

            // 如果 APP-日志文件 未进行过 OSS 上传，则尝试进行上传
            if (TextUtils.isEmpty(logEntity.appLogFileUrl)) {
                // An empty appLogFileUrl is the marker for "not in OSS yet". On failure the field
                // stays empty, so the next call retries just this file and keeps URLs already
                // obtained for the others.
                val uploadResult = uploadApDistributionLogFileToOss(File(logEntity.appLogFilePath))
                isUpApAppLogFileSuccess = uploadResult.isUploadSuccess
                if (isUpApAppLogFileSuccess) {
                    // matchFormatUrl is the OSS URL with the base address removed by
                    // uploadApDistributionLogFileToOss.
                    logEntity.appLogFileUrl = uploadResult.matchFormatUrl
                }
            } else {
                PtLogUtils.i(
                    getTAG(this),
                    "postApDistributionLogToCloud: 当前待上传的 APP-日志文件 已成功上传OSS(${logEntity.appLogFileUrl})，" +
                            "不重复执行上传流程"
                )
                isUpApAppLogFileSuccess = true
            }

            // 如果 APP-json文件 未进行过 OSS 上传，则尝试进行上传
            if (TextUtils.isEmpty(logEntity.appJsonFileUrl)) {
                val uploadResult = uploadApDistributionLogFileToOss(File(logEntity.appJsonFilePath))
                isUpApAppJsonFileSuccess = uploadResult.isUploadSuccess
                if (isUpApAppJsonFileSuccess) {
                    logEntity.appJsonFileUrl = uploadResult.matchFormatUrl
                }
            } else {
                PtLogUtils.i(
                    getTAG(this),
                    "postApDistributionLogToCloud: 当前待上传的 APP-Json文件 已成功上传OSS(${logEntity.appJsonFileUrl})，" +
                            "不重复执行上传流程"
                )
                isUpApAppJsonFileSuccess = true
            }

            // 如果 固件端-日志文件 未进行过 OSS 上传，则尝试进行上传
            if (TextUtils.isEmpty(logEntity.fwLogFileUrl)) {
                // 在 本地 存在 固件端-日志文件 的情况下，才进行上传
                if (!TextUtils.isEmpty(logEntity.fwLogFilePath)) {
                    // The path is only checked for emptiness here. If the file is missing, the
                    // helper returns a failed result without contacting OSS.
                    val uploadResult = uploadApDistributionLogFileToOss(File(logEntity.fwLogFilePath))
                    isUpFirmwareFileSuccess = uploadResult.isUploadSuccess
                    if (isUpFirmwareFileSuccess) {
                        logEntity.fwLogFileUrl = uploadResult.matchFormatUrl
                    }
                } else {
                    PtLogUtils.i(
                        getTAG(this),
                        "postApDistributionLogToCloud: 当前待上传的 固件端-Log文件 未成功上传OSS(${logEntity.fwLogFileUrl})，" +
                                "并且 本地也无 日志文件(${logEntity.fwLogFilePath})，不执行上传流程"
                    )
                    // This false has no effect when the firmware file is absent, because the final
                    // check below tests file existence rather than this flag.
                    isUpFirmwareFileSuccess = false
                }
            } else {
                PtLogUtils.i(
                    getTAG(this),
                    "postApDistributionLogToCloud: 当前待上传的 固件端-Log文件 已成功上传OSS(${logEntity.fwLogFileUrl})，" +
                            "不重复执行上传流程"
                )
                isUpFirmwareFileSuccess = true
            }

            // 如果 APP-日志文件 和 APP-json文件 上传OSS成功后
            // 进一步判断 固件端-日志文件 是否 存在于本地，存在才进行判断是否上传OSS
            // 最终流程，判断 APP-日志文件 | APP-json文件 | 固件端-日志文件 是否都上传OSS成功
            // 是，则设置为：本地日志文件全部上传成功
            if (isUpApAppLogFileSuccess
                && isUpApAppJsonFileSuccess) {
                // 判断 固件端-日志文件 是否存在于本地
                if (FileUtils.isFileExists(logEntity.fwLogFilePath)) {
                    // 只有在 固件端-日志文件 存在且上传OSS成功的情况下，才标识为全部上传成功
                    // 因为如果存在 固件端-日志文件 但未上传OSS成功，则需要重复进行上传
                    if (isUpFirmwareFileSuccess) {
                        // Example: the app log and JSON succeed and fwLogFilePath names an
                        // existing file whose upload failed, so the flag stays false and the
                        // record is saved with two URLs for a retry. If the path is empty or the
                        // file is gone, the flag is set true in the else branch and the firmware
                        // URL may stay empty.
                        logEntity.isUploadFileSuccess = true
                    }
                } else {
                    // 如果不存在 固件端-日志文件，则忽略其是否成功上传OSS
                    logEntity.isUploadFileSuccess = true
                }
            }
        }

        // 判断本地文件是否全部成功上传OSS，如果是，则尝试上传到云端，否则，词条下次尝试
        if (logEntity.isUploadFileSuccess) {
            // 如果尚未上传至云端，则尝试进行云端上传，否则，不执行上传流程，直接进行删除
            if (!logEntity.isUploadCloudSuccess) {
                // Runs only after every required file is in OSS. The subscription is not kept, so
                // the call returns before the cloud result arrives.
                ZaltalorCloudApi.uploadApDistributionLog(
                    ApDistributionLogUploadEntity(
                        logEntity.appJsonFileUrl,
                        logEntity.appLogFileUrl,
                        logEntity.fwLogFileUrl
                    )
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(object : ResourceSubscriber<String>() {
                        // Intentionally empty; all outcome handling happens in onNext and onError.
                        override fun onComplete() {

                        }

                        // Runs on an io thread because of observeOn, so the file and database work
                        // below stays off the main thread.
                        override fun onNext(t: String) {
                            // 发送成功，将相关文件删除
                            PtLogUtils.i(
                                "LogUploadClient",
                                "postApDistributionLogToCloud: 上传 AP配网日志数据到后台成功 = $t"
                            )

                            // The three FileUtils.delete calls are evaluated inside the string
                            // template, so the deletions happen while this message is built, in
                            // the order JSON, app log, firmware. Dropping the log call would also
                            // drop the deletions.
                            PtLogUtils.i(
                                "LogUploadClient",
                                "postApDistributionLogToCloud: isDeleteAppJsonFileSuccess = ${
                                    FileUtils.delete(logEntity.appJsonFilePath)
                                } " +
                                        "| isDeleteAppLogFileSuccess = ${FileUtils.delete(logEntity.appLogFilePath)}" +
                                        " | isDeleteFwLogFileSuccess = ${FileUtils.delete(logEntity.fwLogFilePath)}"
                            )

                            // 上传至云端成功，数据库中删除该条本地日志数据，走【删除】流程
                            PtDatabase.getInstance().apDistributionDbLogDao().delete(logEntity)
                        }

                        // Only the cloud step failed. isUploadFileSuccess and the URLs stay on the
                        // record, so the next call skips the OSS stage and retries only the cloud
                        // upload.
                        override fun onError(t: Throwable?) {
                            // 发送失败，将数据缓存到本地数据库中
                            PtLogUtils.i(
                                "LogUploadClient",
                                "postApDistributionLogToCloud: 上传 AP配网日志数据到后台失败 = ${t?.message}"
                            )

                            // 重置 上传云端成功标识 状态
                            logEntity.isUploadCloudSuccess = false
                            // 将该条日志数据更新到数据库中
                            PtDatabase.getInstance().apDistributionDbLogDao().update(logEntity)
                        }
                    })
            } else {
                PtLogUtils.i(
                    "LogUploadClient",
                    "postApDistributionLogToCloud: 上传 AP配网日志数据到后台失败 = 该条本地数据 " +
                            "已成功上传至云端，走【删除】流程"
                )
                // Only the database row is removed on this path; the local files are not deleted
                // here.
                PtDatabase.getInstance().apDistributionDbLogDao().delete(logEntity)
            }
        } else {
            // Reached when the OSS stage is incomplete. The update below keeps any URLs obtained
            // in this call, so the next call uploads only the files still missing.
            PtLogUtils.i(
                "LogUploadClient",
                "postApDistributionLogToCloud: 上传 AP配网日志数据到后台失败 = 由于网络原因，将数据暂存到数据库中"
            )
            // 重置 上传OSS成功标识 状态
            logEntity.isUploadFileSuccess = false
            // 将该条日志数据更新到数据库中
            PtDatabase.getInstance().apDistributionDbLogDao().update(logEntity)
        }
    }

    /**
     * 通过 Oss临时令牌，对指定日志文件进行上传流程
     */
    private fun uploadApDistributionLogFileToOss(pendingUploadFile: File): OssUploadResult {
        // Default failure result, returned when the file is missing or no token is available. Only
        // failureReason is filled in on those paths.
        val ossUploadResult = OssUploadResult(false)

        // The upload goes ahead only when the file actually exists on disk.
        if (FileUtils.isFileExists(pendingUploadFile)) {
            // A token for this bucket is requested on every call, so each file in one record
            // triggers its own token request.
            val temporaryIdentityToken =
                OssManager.getInstance().getOssTemporaryIdentityTokenByBucketNameSync(
                "support-network-log")

            if (temporaryIdentityToken != null) {
                PtLogUtils.i(
                    getTAG(this),
                    "uploadApDistributionLogFileToOss: 开始执行上传AP配网日志文件(${pendingUploadFile.path}) 流程 ---"
                )
                val fileUploadResult = OssManager.getInstance().uploadLocalFileByOssTemIdentitySync(
                    pendingUploadFile.name,
                    pendingUploadFile.path,
                    temporaryIdentityToken
                )

                if (fileUploadResult.isUploadSuccess) {
                    val originalUrl = fileUploadResult.originalUrl
                    if (!TextUtils.isEmpty(originalUrl)) {
                        var formatUrl = ""
                        // 进行根域名截取
                        if (originalUrl!!.startsWith("http://")) {
                            formatUrl = originalUrl.substringAfter(temporaryIdentityToken.getOssBaseUrl())
                        } else if (originalUrl.startsWith("https://")) {
                            formatUrl =
                                originalUrl.substringAfter(temporaryIdentityToken.getOssBaseHttpsUrl())
                        }
                        PtLogUtils.i(
                            getTAG(this),
                            "uploadApDistributionLogFileToOss: 进行根域名截取后的 日志上传url = $formatUrl"
                        )
                        fileUploadResult.matchFormatUrl = formatUrl
                        // 返回成功上传结果
                        return fileUploadResult
                    } else {
                        // The upload itself succeeded, but without a URL the record could not be
                        // sent to the cloud, so the result is turned into a failure. The caller
                        // then leaves the URL field empty and retries the upload later.
                        fileUploadResult.isUploadSuccess = false
                        fileUploadResult.failureReasonType = 2
                        fileUploadResult.failureReason = "原始url为null"
                        PtLogUtils.i(
                            getTAG(this),
                            "uploadApDistributionLogFileToOss: 上传AP配网日志文件(${pendingUploadFile.path})" +
                                    "到OSS失败 = 原始url为null"
                        )
                        // 返回失败状态结果
                        return fileUploadResult
                    }
                } else {
                    // 上传OSS失败，返回上传结果
                    PtLogUtils.i(
                        getTAG(this),
                        "uploadApDistributionLogFileToOss: 上传AP配网日志文件(${pendingUploadFile.path})" +
                                "到OSS失败 = ${fileUploadResult.failureReasonType} | ${fileUploadResult.failureReason}"
                    )
                    // Returns the OssManager result unchanged, so isUploadSuccess is false and
                    // matchFormatUrl is not set.
                    return fileUploadResult
                }
            } else {
                PtLogUtils.i(
                    getTAG(this),
                    "uploadApDistributionLogFileToOss: 上传AP配网日志文件(${pendingUploadFile.path})" +
                            "到OSS失败 = 临时令牌为null"
                )
                // isUploadSuccess stays false from construction, which is the only field the
                // caller reads to decide whether to retry.
                ossUploadResult.failureReason = "获取临时令牌失败"
            }
        } else {
            PtLogUtils.i(
                getTAG(this),
                "uploadApDistributionLogFileToOss: 上传AP配网日志文件(${pendingUploadFile.path})" +
                        "到OSS失败 = 待上传文件不存在于本地"
            )
            ossUploadResult.failureReason = "待上传File不存在于本地"
        }
        return ossUploadResult
    }
}
