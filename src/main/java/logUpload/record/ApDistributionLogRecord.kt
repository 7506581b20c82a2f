/*
 * Records one AP network-setup run as two app-side files, a plain text log and the JSON form of an
 * APDistributionLog, plus optional printer firmware log files. saveLogContentToLocal writes the
 * two files into the "distribution" folder and zips them. If firmware paths were given, it zips
 * those separately, then fills the shared logEntity with the resulting paths and a creation time.
 * BaseLogRecord.main then calls insertLogToDb, which swaps logEntity for the stored row, and then
 * uploadLogToCloud, which sends that entity. The entity must be filled by the save step before the
 * insert, and the insert must replace it before the upload reads it.
 */
package logUpload.record

import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ZipUtils
import com.zaltalor.picture.model_log.entity.distribution.APDistributionLog
import db.PtDatabase
import db.logRecord.ApDistributionDbLog
import lanviRex.TAG
import logUpload.LogUploadClient
import java.io.File
import java.util.UUID

/**
 * AP配网流程日志
 * 包括：
 * 1、APP-端日志 txt文本文件
 * 2、APP-端日志 Json对象文件
 * 3、固件-端日志 文件
 */
class ApDistributionLogRecord : BaseLogRecord<ApDistributionDbLog> {

    //第1个日志文件，APP端采集的日志流程txt文本
    private var appLogContent: String

    //第2个日志文件，APP端采集的Json对象数据
    private var apDistributionLog: APDistributionLog

    //第3个日志文件，打印机固件端的日志文件路径列表
    private var fwLogFilePathList: ArrayList<String>? = null

    /**
     * Each constructor assigns a fresh ApDistributionDbLog because logEntity is lateinit in the
     * base class, and saveLogContentToLocal writes its fields before anything else could set it.
     */
    constructor(appLogContent: String, apDistributionLog: APDistributionLog) : super() {
        this.appLogContent = appLogContent
        this.apDistributionLog = apDistributionLog
        logEntity = ApDistributionDbLog()
    }

    /**
     * 可同时传入打印机固件端的 AP配网日志文件路径列表
     */
    constructor(
        appLogContent: String,
        apDistributionLog: APDistributionLog,
        fwLogFilePathList: ArrayList<String>?
    ) : super() {
        this.appLogContent = appLogContent
        this.apDistributionLog = apDistributionLog
        // A null or empty list here makes dealFwLogFileListToZipFile return null, so fwLogFilePath
        // ends up as an empty string.
        this.fwLogFilePathList = fwLogFilePathList
        logEntity = ApDistributionDbLog()
    }

    /**
     * logFileSaveDirPath joins this under FileUtilCompat.logFileDirPath, so every txt, json and
     * zip of this record lands in one distribution subfolder.
     */
    override val logFileSaveSunDirFileName: String
        get() = "distribution"

    /**
     * 1、将Json对象文件 和 txt文本 日志文件 打包压缩
     * 2、将打印机固件端的日志文件 打包压缩
     */
    override fun saveLogContentToLocal(): Boolean {
        val jsonLogContent: String = GsonUtils.toJson(apDistributionLog)

        // Read once so the txt, json and zip names share one suffix. A random part keeps records
        // saved in the same second from reusing the same file names.
        val nowTime: String = "${this.nowTime}_${UUID.randomUUID()}"
        //日志文件存储实体类file 和 內容
        val appLogFile = File(logFileSaveDirPath, "dist_log_${nowTime}.txt")
        // With suffix S, the names come out as dist_log_S.txt, dist_json_S.json,
        // dist_app_log_S.zip and dist_fw_log_S.zip.
        val appLogJsonFile = File(logFileSaveDirPath, "dist_json_${nowTime}.json")

        //保存文件，txt文本文件
        val isAppLogSaveExecuted: Boolean = FileIOUtils.writeFileFromString(appLogFile, appLogContent)

        //保存文件，json文件
        val isAppLogJsonSaveExecuted: Boolean = FileIOUtils.writeFileFromString(appLogJsonFile, jsonLogContent)

        //日志文件
        Log.i(TAG, "saveLogContentToLocal: APP端 配网日志流程文件(${appLogFile.path}) 保存是否执行成功 = $isAppLogSaveExecuted")
        Log.i(TAG, "saveLogContentToLocal: APP端 配网Json文件(${appLogJsonFile.path}) 保存是否执行成功 = $isAppLogJsonSaveExecuted")

        // The firmware zip result only decides fwLogFilePath. It does not affect the app files or
        // the return value.
        val fwLogFileZipPath: String? = dealFwLogFileListToZipFile(nowTime)

        //添加流程txt文档文件 和 流程Json对象文件
        val appLogFileList = ArrayList<String>()
        appLogFileList.add(appLogFile.path)
        appLogFileList.add(appLogJsonFile.path)

        //App端日志 文件存储路径
        logEntity.appLogFilePath = dealAppLogFileListToZipFile(nowTime, appLogFileList)
        //APP端 Json对象文件存储路径
        logEntity.appJsonFilePath = appLogJsonFile.path
        //固件端日志 压缩文件存储路径
        if (!TextUtils.isEmpty(fwLogFileZipPath)) {
            logEntity.fwLogFilePath = fwLogFileZipPath
        } else {
            logEntity.fwLogFilePath = ""
        }
        //固件端日志 Json文件存储路径
        logEntity.fwJsonFilePath = ""
        //创建时间
        logEntity.createTime = TimeUtils.getNowString()

        // Only the two text writes count toward the result. Zip outcomes are left out, and
        // BaseLogRecord.main skips the insert and upload when this is false.
        return isAppLogSaveExecuted && isAppLogJsonSaveExecuted
    }

    /**
     * 处理 APP端 2个日志文件，txt文本和Json对象自身 的 压缩工作，打包一个文件
     */
    private fun dealAppLogFileListToZipFile(
        timeTag: String,
        appLogFileList: ArrayList<String>?
    ): String? {
        val isOrZipped: Boolean
        // The caller always passes two paths, so the else branch only runs for a null or empty
        // list.
        if (appLogFileList != null && appLogFileList.size > 0) {
            val appLogFileZipFile = File(logFileSaveDirPath, "dist_app_log_${timeTag}.zip")

            val startTime = System.currentTimeMillis()

            //压缩包的注释
            val innerZipFileDirPath = "AP配网-打印机固件-日志文件"

            // ZipUtils.zipFiles packs the listed files into one archive at the given path and
            // returns whether it succeeded. The third argument is the archive comment.
            isOrZipped = ZipUtils.zipFiles(
                appLogFileList.toMutableList(),
                appLogFileZipFile.path,
                innerZipFileDirPath
            )
            val endTime = System.currentTimeMillis()

            Log.i(
                TAG,
                "dealFwLogFileListToZipFile: 打印机固件端 AP配网日志文件(${appLogFileZipFile.path}) 保存是否执行成功 = $isOrZipped ｜ 耗时 = ${endTime - startTime} ms"
            )

            // On failure the method returns null, not a partial path, so no record points to an
            // incomplete zip.
            return if (isOrZipped) {
                appLogFileZipFile.path
            } else {
                null
            }
        } else {
            //APP端的日志文件列表可能 为null
            Log.i(
                TAG,
                "dealFwLogFileListToZipFile: 本次需要进行压缩处理的 打印机固件端 AP配网日志文件路径List为null，不执行处理流程"
            )
            return null
        }
    }

    /**
     * 处理打印机固件端 N个日志文件 的 压缩工作，统一打包为一个文件
     */
    private fun dealFwLogFileListToZipFile(timeTag: String): String? {
        val isOrZipped: Boolean
        // The !! is needed because fwLogFilePathList is a mutable property, which Kotlin will not
        // smart-cast after the null check.
        if (fwLogFilePathList != null && fwLogFilePathList!!.size > 0) {
            val fwLogFileZipFile = File(logFileSaveDirPath, "dist_fw_log_${timeTag}.zip")

            val startTime = System.currentTimeMillis()

            //压缩包的注释
            val innerZipFileDirPath = "AP配网-打印机固件-日志文件"

            isOrZipped = ZipUtils.zipFiles(
                fwLogFilePathList!!.toMutableList(),
                fwLogFileZipFile.path,
                innerZipFileDirPath
            )
            val endTime = System.currentTimeMillis()

            Log.i(
                TAG,
                "dealFwLogFileListToZipFile: 打印机固件端 AP配网日志文件(${fwLogFileZipFile.path}) 保存是否执行成功 = $isOrZipped ｜ 耗时 = ${endTime - startTime} ms"
            )

            return if (isOrZipped) {
                fwLogFileZipFile.path
            } else {
                null
            }
        } else {
            //打印机固件端的日志文件可能 为null
            Log.i(
                TAG,
                "dealFwLogFileListToZipFile: 本次需要进行压缩处理的 打印机固件端 AP配网日志文件路径List为null，不执行处理流程"
            )
            return null
        }
    }

    /**
     * The row is inserted and then read back by appLogFilePath, so logEntity picks up the stored
     * row and its id. If nothing matches, the entity from saveLogContentToLocal stays in place.
     */
    override fun insertLogToDb(logEntity: ApDistributionDbLog) {
        PtDatabase.getInstance().apDistributionDbLogDao()
            .insert(logEntity)
        val queryBackApDistributionDbLog =
            PtDatabase.getInstance().apDistributionDbLogDao().queryByAppLogFilePath(
                logEntity.appLogFilePath
            )
        if (queryBackApDistributionDbLog != null) {
            Log.i(
                TAG,
                "insertLogToDb: 从数据库查询 日志数据成功，更新其id到内存中 = ${queryBackApDistributionDbLog.id}"
            )
            this.logEntity = queryBackApDistributionDbLog
        }
    }

    /**
     * It sends whatever entity insertLogToDb left behind. When isNeedSaveToDb is false, that is
     * the unsaved entity filled by saveLogContentToLocal.
     */
    override fun uploadLogToCloud() {
        Log.i(TAG, "uploadLogToCloud: 执行上传云端流程---")
        LogUploadClient.postApDistributionLogToCloud(logEntity)
    }

}
