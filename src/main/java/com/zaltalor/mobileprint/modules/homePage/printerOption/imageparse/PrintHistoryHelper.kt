/*
 * Records print jobs in the print history database, one record per printed image or file.
 * savePrintHistory picks the image list or the file list by file type and calls
 * createPrintHistoryRecordToDb for each path inside a flow that runs on the IO dispatcher. Before
 * a record is built, paths judged temporary by isTempFilePath are copied into the folder from
 * getHistoryFileDirPath, so the record points at that copy. Any exception stops the rest of the
 * loop and is swallowed by the flow's catch, so callers never see a failure.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.imageparse

import bean.PrintBonjour
import com.example.model_common.file.ExternalFilesDirUtil
import com.example.model_common.file.FileUtilCompat
import com.zaltalor.baselib.utils.PtLogUtils
import com.qualcomm.directoffice.render.file.FileTypeEnum
import db.PrintDao
import db.PrintHistory
import java.io.File
import java.util.Date
import lanviRex.getTAG
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import log.PrintLogCat

object PrintHistoryHelper {

    suspend fun savePrintHistory(
        bonjour: PrintBonjour?,
        isSuccess: Int,
        fileType: FileTypeEnum?,
        printFunctionType: String?,
        mRecordHistory: Boolean,
        imageList: List<String>?,
        fileList: List<String>?,
        fileNameList: List<String>? = null,
        membershipResourceLevel: Int?,
        pageIdEnc: String?,
        resourceType: String?,
        jobId: Long? = null,
        printFailMsg : String? = null
    ) {
        PtLogUtils.i(getTAG(), "savePrintHistory: 开始保存 打印历史记录，本次 打印类型为： $printFunctionType")



        // When history is off, nothing is copied or written for any path.
        if (!mRecordHistory) {
            PtLogUtils.i(getTAG(), "savePrintHistory: 复印模式 不保存记录 ")
            return
        }
        PtLogUtils.i(getTAG(), "savePrintHistory: savePrintHistory: 选中的图片列表 = $imageList")
        PtLogUtils.i(getTAG(), "savePrintHistory: savePrintHistory: 文件列表信息 = $fileList")
        // The flow emits no values; collect() only runs the block, and flowOn moves the copying
        // and database inserts onto Dispatchers.IO.
        flow<Int> {
            // Only IMAGE uses imageList, and those records keep the default blank file name; every
            // other type, including a null fileType, uses fileList and fileNameList.
            if (fileType == FileTypeEnum.IMAGE) {
                imageList?.map { imagePath: String ->
                    createPrintHistoryRecordToDb(
                        bonjour = bonjour,
                        isSuccess = isSuccess,
                        filePath = imagePath,
                        printFunctionType = printFunctionType,
                        resourceLevel = membershipResourceLevel,
                        pageIdEnc = pageIdEnc,
                        resType = resourceType,
                        jobId  = jobId,
                        printFailMsg = printFailMsg
                    )
                }
            } else {
                fileList?.mapIndexed { index, path: String ->
                    val fileName = if (!fileNameList.isNullOrEmpty() && fileNameList.size > index) {
                        fileNameList[index]
                    } else ""
                    createPrintHistoryRecordToDb(
                        bonjour = bonjour,
                        isSuccess = isSuccess,
                        filePath = path,
                        fileName  = fileName,
                        printFunctionType = printFunctionType,
                        resourceLevel = membershipResourceLevel,
                        pageIdEnc = pageIdEnc,
                        resType = resourceType,
                        jobId  = jobId,
                        printFailMsg = printFailMsg
                    )
                }
            }
        }.flowOn(Dispatchers.IO).catch {
            // A failure on one path, such as a rethrown copy error, ends the loop there. Records
            // already inserted for earlier paths stay, and later paths get none.
            PtLogUtils.i(getTAG(), "savePrintHistory: 保存历史记录失败 catch")
        }.collect()
    }


    private fun createPrintHistoryRecordToDb(
        bonjour: PrintBonjour?,
        isSuccess: Int,
        filePath: String,
        fileName : String  = "",
        printFunctionType: String?,
        resourceLevel: Int?,
        pageIdEnc: String?,
        resType: String?,
        jobId: Long? = null,
        printFailMsg: String? = null
    ): PrintHistory {
        // Temp print files are copied into the history folder before being recorded
        var savedFile: String = filePath
        // Only temporary paths are copied; any other path is recorded where it is.
        if (isTempFilePath(filePath)) {
            val copyToHisDirPath = getHistoryFileDirPath()
            val src = File(filePath)
            val copyToHisFile = File(copyToHisDirPath, src.name)
            try {
                if (copyToHisFile.exists()) {
                    // If a file with the same name is already in History, the copy is skipped when
                    // it is judged the same file; otherwise it is overwritten.
                    if (FileUtilCompat.isNotSameFile(src, copyToHisFile)) {
                        FileUtilCompat.writeFile(src, copyToHisFile) { }
                    }
                } else {
                    FileUtilCompat.writeFile(src, copyToHisFile) { }
                }
                // Switched only after the copy completes. On any exception no record is saved.
                savedFile = copyToHisDirPath + File.separator + src.name
            } catch (e: Exception) {
                PrintLogCat.w(getTAG(), "savePrintHistory: 复制到 History 失败： $filePath, ${e.message}")
                // Rethrown so this path gets no record; the caller's flow catch then stops and
                // logs.
                throw e
            }
        }

        PrintLogCat.w(getTAG(), "savePrintHistory: 即将进行 打印记录 保存 的 文件路径为： $savedFile")

        val outHistory = PrintHistory()
        outHistory.printName =bonjour?.printName
        outHistory.printPath = savedFile
        outHistory.printFileName  = fileName
        outHistory.printOrginName = bonjour?.printOrginName
        outHistory.printIp = bonjour?.printIp
        outHistory.certificate = printFunctionType
        // Wall-clock time in epoch milliseconds.
        outHistory.updateTime = Date().time

        outHistory.printResult = isSuccess
        // Null inputs are stored as 0 or "" so these fields are never null.
        outHistory.membershipResourceLevel =  resourceLevel ?: 0
        outHistory.resourceType = resType ?: ""
        outHistory.resourceId = pageIdEnc ?: ""
        // Job id and failure message are set only when given, leaving the PrintHistory defaults
        // otherwise.
        if (jobId != null) {
            outHistory.printJobId = jobId
        }
        if (printFailMsg != null) {
            outHistory.printFailMsg = printFailMsg
        }
        // Receives the final path, which for a temporary file is the History copy, not the
        // original.
        PrintDao.insertHistory(savedFile, outHistory)

        return outHistory
    }

    private fun isTempFilePath(pathname: String): Boolean {
        // Case-insensitive substring checks anywhere in the path, so "/cache/TEMP/a.jpg" counts as
        // temporary.
        val fromTempPreviewDir = pathname.contains("temp", ignoreCase = true)
        val fromRemotePrintHttpDir = pathname.contains("print_http_download", true)
        return (fromTempPreviewDir || fromRemotePrintHttpDir)
    }

    private fun getHistoryFileDirPath(): String {
        // The returned path ends with a separator.
        val dirPath =
            ExternalFilesDirUtil.getExternalFilesMainPath() + File.separator + "History" + File.separator
        val file = File(dirPath)
        if (file.exists()) {
            return dirPath
        } else {
            // mkdir creates only the last folder and its result is ignored; the path is returned
            // whether or not the folder now exists.
            file.mkdir()
        }
        return dirPath
    }
}
