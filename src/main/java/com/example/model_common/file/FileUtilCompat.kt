/*
 * Gathers the app's file-system helpers in one singleton. Directory getters build paths under the
 * external-files main path and create the folder on each read when it is missing, so callers can
 * use the returned path directly. Other helpers rotate logs and print files, derive names and
 * extensions from files, URIs and MIME types, copy streams with percentage progress, prune folders
 * by size or age, report free space and save a file into the device album. The writeFile overloads
 * all funnel into one buffered loop whose progress is capped at WRITE_COMPLETE_PROGRESS, and
 * save2Album treats that value as its success signal.
 */
package com.example.model_common.file

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.icu.util.Calendar
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.TextUtils
import com.example.model_common.R
import com.example.model_common.permission.PermissionRequestWrap
import com.zaltalor.baselib.utils.PtLogUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.io.InputStream
import java.nio.file.Files
import java.nio.file.Paths
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import lanviRex.getTAG
import utils.DateUtils
import utils.ResString

/**
 * Holds no mutable state: each path property is a getter that is re-evaluated, and may touch the
 * file system, on every access.
 */
object FileUtilCompat {

    /**
     * Unlike the other directory getters, this one never creates the folder, so callers must
     * create it themselves before writing into it.
     */
    val mainPath: String
        /**
         * 应用主目录：sdk 29 及以下位于 SDCard 根目录下，sdk 30 起 SDCard 根目录不允许直接访问，改用应用外部文件目录
         */
        get() = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            //sdk 30 开始使用新的关于文件存储访问方式， 目前不建议直接访问 sdk 根目录下
            Environment.getExternalStorageDirectory().path + File.separator + "MAINAPP"
        } else {
            ExternalFilesDirUtil.getExternalFilesMainPath()
        }

    /**
     * The path ends with a separator. mkdir creates only the last level, so the folder is created
     * only when the external-files main path already exists; the mkdir result is ignored and the
     * path is returned either way.
     */
    val tempFileDirPath: String
        get() {
            val tempFilePath =
                "${ExternalFilesDirUtil.getExternalFilesMainPath()}${File.separator}temp${File.separator}"
            val tempFileDir = File(tempFilePath)
            // Only existence is checked, so a regular file with this name is returned as if it
            // were the folder.
            return if (tempFileDir.exists()) {
                tempFilePath
            } else {
                tempFileDir.mkdir()
                tempFilePath
            }
        }

    /**
     * Follows the same create-if-missing rule as tempFileDirPath, including the trailing separator
     * and the single-level mkdir.
     */
    val homeworkCorrectionDirPath: String
        get() {
            val homeworkCorrectionDirPath =
                "${ExternalFilesDirUtil.getExternalFilesMainPath()}${File.separator}homework_correction${File.separator}"
            val tempFileDir = File(homeworkCorrectionDirPath)
            return if (tempFileDir.exists()) {
                homeworkCorrectionDirPath
            } else {
                tempFileDir.mkdir()
                homeworkCorrectionDirPath
            }
        }

    /**
     * Reading homeworkCorrectionDirPath creates the folder if needed. createTempFile then creates
     * an empty file named JPEG_yyyyMMdd_HHmmss_<epoch millis><random digits>.jpg, so two calls in
     * the same second still get distinct files.
     */
    fun createHomeworkCorrectionImageFile(): File {
        val storageDir = File(homeworkCorrectionDirPath)
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        val imageFileName = "JPEG_${timeStamp}_${System.currentTimeMillis()}"
        return try {
            File.createTempFile(
                imageFileName,
                /* prefix */
                ".jpg",
                /* suffix */
                storageDir /* directory */
            )
        } catch (e: IOException) {
            // The checked IOException, for example from a folder that could not be created, is
            // rethrown unchecked so callers need not declare it.
            throw RuntimeException(e)
        }
    }


    /**
     * Unlike the temp and history getters, this path has no trailing separator, and mkdirs creates
     * every missing parent. The folder also holds the lld_http and distribution log subfolders.
     */
    val logFileDirPath: String
        get() {
            val logFilePath =
                "${ExternalFilesDirUtil.getExternalFilesMainPath()}${File.separator}log"
            val logFileDir = File(logFilePath)
            if (logFileDir.exists() && logFileDir.isDirectory) {
                return logFilePath
            } else {
                logFileDir.mkdirs()
                return logFilePath
            }
        }

    /**
     * Each call returns a new UUID-based path under lld_http/prn. Reading lldHttpServerWorkPath
     * creates lld_http, but neither the prn subfolder nor the file is created here.
     */
    fun localPrnPath(): String {
        return "$lldHttpServerWorkPath${File.separator}prn${File.separator}${UUID.randomUUID()}.prn"
    }

    /**
     * Removes only the direct regular-file children of the prn folder and leaves subfolders in
     * place. Every child is logged, folders included, before the isFile check runs.
     */
    fun deleteLocalPrnFiles() {
        val prnDirPath = "$lldHttpServerWorkPath${File.separator}prn"
        val prnDir = File(prnDirPath)
        if (prnDir.exists() && prnDir.isDirectory) {
            prnDir.listFiles()?.forEach {
                PtLogUtils.i(getTAG(), "deleteLocalPrnFiles: 删除的子文件为 ${it.path}")
                if (it.isFile) {
                    it.delete()
                }
            }
        }
    }


    /**
     * Reading lldHttpServerLogDirPath creates the log folders if they are missing. The
     * distribution folder is not created, so the second call only logs when that folder is absent.
     */
    fun deleteExpireLogFiles() {
        deleteOldestTxtFiles(File(lldHttpServerLogDirPath), 100, 60)
        //distribution 文件夹保留的文件数量较少
        deleteOldestTxtFiles(File(logFileDirPath, "distribution"), 20, 10)
    }

    /**
     * Counts every regular file directly in logDir, whatever its extension. Deletion starts only
     * above maxFileCount and then trims down to reserveFileCount. With 100 and 60 and 130 files
     * present, the 70 oldest are deleted; with exactly 100 files nothing is deleted.
     */
    private fun deleteOldestTxtFiles(logDir: File, maxFileCount: Int, reserveFileCount: Int) {
        if (logDir.exists() && logDir.isDirectory) {
            val logFiles = logDir.listFiles { file -> file.isFile }

            logFiles?.let { files ->
                if (files.size > maxFileCount) {
                    val sortedFiles = files.sortedBy { it.lastModified() }

                    // sortedBy is ascending on lastModified, so take removes the oldest files. The
                    // newest reserveFileCount files survive, and a failed delete is logged but not
                    // retried.
                    sortedFiles.take(files.size - reserveFileCount).forEach { file ->
                        if (file.delete()) {
                            PtLogUtils.i(getTAG(), "deleteOldestTxtFiles: 已删除: ${file.name}")
                        } else {
                            PtLogUtils.i(getTAG(), "deleteOldestTxtFiles: 删除失败: ${file.name}")
                        }
                    }
                } else {
                    PtLogUtils.i(
                        getTAG(), "deleteOldestTxtFiles: 文件数量为 = " +
                                "${files.size} ,不足 $maxFileCount 个，无需删除"
                    )
                }
            }
        } else {
            PtLogUtils.i(getTAG(), "deleteOldestTxtFiles: 目录无效 ${logDir.path}")
        }
    }

    //局域网HTTP服务以及打印相关的工作目录
    val lldHttpServerWorkPath: String
        get() {
            // No trailing separator. This folder is the base that localPrnPath and
            // deleteLocalPrnFiles build the prn path on.
            val logFilePath =
                "${ExternalFilesDirUtil.getExternalFilesMainPath()}${File.separator}lld_http"
            return File(logFilePath).run {
                if (exists() && isDirectory) {
                    logFilePath
                } else {
                    mkdirs()
                    logFilePath
                }
            }
        }

    val lldHttpServerLogDirPath: String
        get() {
            // Reading logFileDirPath first creates the parent log folder, so mkdirs below only has
            // to add the lld_http level.
            val logFilePath = "${logFileDirPath}${File.separator}lld_http"
            return File(logFilePath).run {
                if (exists() && isDirectory) {
                    logFilePath
                } else {
                    mkdirs()
                    logFilePath
                }
            }
        }

    /**
     * Uses local time. For example, modelLogName "http_log" produces yyyyMMdd_HHmmss_http_log.txt.
     */
    fun getLogFileName(modelLogName: String): String {
        val timeFormat = DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss")
        return "${LocalDateTime.now().format(timeFormat)}_${modelLogName}.txt"
    }

    /**
     * log 文件名有两种不同的格式，分别是：LLD HttpServer 使用的日志：
     *
     * EEE MMM dd HH:mm:ss zzzz yyyy_http_log.txt  其他模块使用的日志：yyyyMMdd_HHmmss_xxx_log.txt
     *
     * 前者转换为 yyyyMMdd_HHmmss_http_log.txt，符合 DateUtils.FORMATTER_ONE 的保持原名，其余格式全部设置随机名称
     */
    fun coverOldLLDHttpLogNameToLogFileName(oldLogName: String): String {
        try {
            // When "_http_log" is absent, indexOf returns -1 and substring throws. The catch below
            // turns that into a random name.
            val dateStr = oldLogName.substring(0, oldLogName.indexOf("_http_log"))
            // For a name like "EEE MMM dd HH:mm:ss zzzz yyyy_http_log.txt", the date part is
            // re-parsed with its zone and printed as yyyyMMdd_HHmmss_http_log.txt, keeping the
            // wall-clock time of that zone.
            DateUtils.isDateValid(dateStr, DateUtils.FORMATTER_TWO).let {
                if (it) {
                    val inFormatter =
                        DateTimeFormatter.ofPattern("EEE MMM dd HH:mm:ss zzzz yyyy", Locale.ENGLISH)
                    // If FORMATTER_TWO accepts a string this pattern rejects, the parse throws,
                    // and the catch produces a random name.
                    val zonedDateTime = ZonedDateTime.parse(dateStr, inFormatter)
                    val newFormatter = DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss")
                    return zonedDateTime.format(newFormatter) + "_http_log.txt"
                }
            }

            // Otherwise the original name is kept only if its date part passes FORMATTER_ONE; any
            // other name becomes "<uuid>-<millis>.txt".
            DateUtils.isDateValid(dateStr, DateUtils.FORMATTER_ONE).let {
                return if (it) {
                    oldLogName
                } else {
                    generateRandomFileName("txt")
                }
            }
        } catch (_: Exception) {
            return generateRandomFileName("txt")
        }
    }

    /**
     * Renames the file within its own folder. Files.move is called without replace options, so an
     * existing target makes it throw. In that case, or when there is no parent, the original File
     * is returned; callers can compare the result to their input to learn whether the rename
     * happened.
     */
    fun reNameLogFile(file: File, newName: String): File {
        try {
            val path = file.parent
            if (path != null) {
                val newPath = path + File.separator + newName
                println("文件已重命名: ${file.name} -> $newName")
                val newFile = File(newPath)
                Files.move(file.toPath(), Paths.get(newPath))
                return newFile
            }
        } catch (e: Exception) {
            println("重命名文件失败: ${file.name}, 错误: ${e.message}")
        }
        return file
    }

    /**
     * Same pattern as tempFileDirPath: trailing separator, single-level mkdir, and an
     * existence-only check.
     */
    val historyFileDirPath: String
        get() {
            val historyFilePath =
                "${ExternalFilesDirUtil.getExternalFilesMainPath()}${File.separator}History${File.separator}"
            val tempFileDir = File(historyFilePath)
            return if (tempFileDir.exists()) {
                historyFilePath
            } else {
                tempFileDir.mkdir()
                historyFilePath
            }
        }

    /**
     * Kotlin's readText decodes the whole file as UTF-8 into memory.
     */
    @Throws(FileNotFoundException::class)
    fun readText(file: File): String {
        return file.readText()
    }


    /**
     * Returns false when the folder already exists or its parent is missing, because mkdir does
     * not create parents.
     */
    fun makeDir(dirFile: File): Boolean {
        return dirFile.mkdir()
    }

    /**
     * Reads the stream to its end in 1 KB chunks but never closes it, so the caller keeps
     * ownership of the stream.
     */
    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun calculateMD5(inputStream: InputStream): String {
        val md = MessageDigest.getInstance("MD5")
        val buffer = ByteArray(1024)
        var bytesRead: Int
        while (inputStream.read(buffer).also { bytesRead = it } != -1) {
            md.update(buffer, 0, bytesRead)
        }
        val digest = md.digest()
        val sb = StringBuilder()
        for (b in digest) {
            // For a Byte argument, %02x prints the unsigned value, so every byte gives exactly two
            // lowercase hex digits and the digest gives 32 characters.
            sb.append(String.format("%02x", b))
        }
        return sb.toString()
    }

    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun urlToMd5(url: String): String {
        val md = MessageDigest.getInstance("MD5")
        // toByteArray encodes as UTF-8, so for equal bytes the result matches calculateMD5 on a
        // stream of the same string.
        val digest = md.digest(url.toByteArray())
        return digest.joinToString("") { "%02x".format(it) }
    }

    @Throws(IOException::class)
    fun getAssetsFileInputStream(context: Context, pathname: String): InputStream {
        // The returned stream must be closed by the caller.
        return context.assets.open(pathname)
    }

    fun getMimeTypeByFileExtension(extension: String): String {
        // mimeTypeMaps maps MIME type to extension, so this does a reverse lookup on values,
        // ignoring case.
        val mimeTypeMaps = FileConstant.mimeTypeMaps
        // 使用 filter { } 过滤 Map
        val filteredMap = mimeTypeMaps.filter { (_, value) -> value.equals(extension, ignoreCase = true) }
        // Returns "" when no entry matches. When several MIME types share an extension, the first
        // key in the map's iteration order wins.
        return if (filteredMap.isEmpty()) {
            ""
        } else {
            // 获取第一个键
            filteredMap.keys.first()
        }
    }

    /**
     * 通过 Mime Type 获取对应的文件后缀
     */
    fun getFileExtensionByMime(mimeType: String?): String {
        // A null MIME type falls back to the extension mapped for the text/plain string resource.
        // An unknown type, or a key mapped to null, yields "bin".
        val extension = if (mimeType == null) {
            FileConstant.textMimeTypes[ResString.getString(R.string.mime_type_text_plain)] ?: "bin"
        } else if (FileConstant.mimeTypeMaps.keys.contains(mimeType)) {
            FileConstant.mimeTypeMaps[mimeType] ?: "bin"
        } else {
            "bin"
        }
        return extension
    }

    /**
     * 通过文件名称获取文件后缀
     */
    fun getFileExtensionByName(name: String?): String {
        // Only a null name yields "bin". A name without a dot yields "", for example "Photo.JPG"
        // gives "jpg", "a.tar.gz" gives "gz" and "README" gives "".
        return if (name == null) {
            "bin"
        } else {
            name.substringAfterLast('.', "").lowercase()
        }
    }

    /**
     * Cuts at the last dot anywhere in the path, for example "/a/b.txt" gives "/a/b", but "/a.b/c"
     * gives "/a".
     */
    fun getFilePathWithOutExtension(pathname: String): String {
        //去掉后缀，没有后缀时返回空字符串
        return pathname.substringBeforeLast(".", "")
    }

    /**
     * Pass extension without a leading dot. Content URIs use the provider's DISPLAY_NAME and fall
     * back to the path segments. File URIs return their last segment without adding an extension.
     * Every other scheme returns "".
     */
    fun getFileNameFromUri(context: Context, uri: Uri, extension: String): String {
        if (uri.scheme == "content") {
            // The resolver can return null, for example for an unknown provider; that case falls
            // back to the path-segment overload.
            val cursor: Cursor? = context.contentResolver.query(uri, null, null, null, null)
            // 如果不能获取游标, 从 Uri 的路径段获取文件名
            return if (cursor == null) {
                getFileNameFromUri(uri, extension)
            } else {
                // 获取文件的显示名称（即文件名）
                val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                // nameIndex is -1 when the provider has no DISPLAY_NAME column, and moveToFirst is
                // false for an empty result. Both cases close the cursor and fall back.
                if (cursor.moveToFirst() && nameIndex > -1) {
                    val displayName = cursor.getString(nameIndex)
                    cursor.close()
                    if (displayName == null) {
                        PtLogUtils.i(getTAG(), "File name from cursor is null")
                        getFileNameFromUri(uri, extension)
                    } else {
                        //判断显示名称是否包含“.”并且非最后一位
                        if (displayName.contains(".") && !displayName.endsWith(".")) {
                            // Examples with extension "pdf": "report.pdf" is kept, "report."
                            // becomes "report.pdf" and "report" becomes "report.pdf". A
                            // leading-dot name such as ".cfg" counts as having an extension.
                            displayName
                        } else if (displayName.endsWith(".")) {
                            "${displayName}$extension"
                        } else {
                            "$displayName.$extension"
                        }
                    }
                } else {
                    cursor.close()
                    getFileNameFromUri(uri, extension)
                }
            }
        } else if (uri.scheme == "file") {
            //获取 Uri 的最后一个路径段
            return uri.lastPathSegment ?: ""
        } else {
            //不在本地
            return ""
        }
    }

    /**
     * Without path segments a random name is generated. Otherwise the last segment is cut after
     * its final separator, and any dot in it counts as an extension, so "v1.0" is kept unchanged.
     */
    private fun getFileNameFromUri(uri: Uri, extension: String): String {
        val pathSegments: List<String> = uri.pathSegments ?: listOf()
        PtLogUtils.i(getTAG(), "getFileNameFromUri uri $uri extension $extension pathSegments $pathSegments")
        return if (pathSegments.isEmpty()) {
            generateRandomFileName(extension)
        } else {
            //获取 Uri 的最后一个路径段
            val fileName = pathSegments.last().substringAfterLast(File.separator)
            //判断 fileName 是否带有后缀
            return if (fileName.contains(".")) {
                PtLogUtils.i(getTAG(), "getFileNameFromUri fileName $fileName")
                fileName
            } else {
                PtLogUtils.i(getTAG(), "getFileNameFromUri fileName $fileName")
                "$fileName.$extension"
            }
        }
    }

    //如果没有文件名，则随机生成名称
    fun generateRandomFileName(extension: String): String {
        // Produces "<uuid>-<epoch millis>.<extension>". The extension is appended after a dot, so
        // it must be passed without one.
        val uuidName = UUID.randomUUID()
        val newFileName = Calendar.getInstance().timeInMillis
        return "$uuidName-$newFileName.$extension"
    }

    @Throws(IOException::class)
    fun writeText(text: String, file: File) {
        // FileWriter truncates an existing file and writes with the platform default charset.
        val fileWriter = FileWriter(file)
        fileWriter.write(text)
        fileWriter.close()
    }

    /**
     * Progress values are capped at this number, and save2Album treats it as the moment a copy is
     * complete.
     */
    const val WRITE_COMPLETE_PROGRESS = 100

    @Throws(IOException::class)
    fun writeFile(
        inputStream: InputStream,
        fileLength: Long,
        outputFile: File,
        onProgressUpdate: (progress: Int) -> Unit
    ) {
        // Opening the FileOutputStream creates or truncates outputFile before any byte is read.
        // The stream is closed by the overload below.
        writeFile(inputStream, fileLength, FileOutputStream(outputFile), onProgressUpdate)
    }

    @Throws(IOException::class)
    fun writeFile(
        inputStream: InputStream,
        fileLength: Long,
        outputStream: FileOutputStream,
        onProgressUpdate: (progress: Int) -> Unit
    ) {
        // Closes outputStream through use but leaves inputStream open. fileLength must be greater
        // than zero because it is the divisor for progress.
        val buffer = ByteArray(1024) // 读取内容的缓冲区
        outputStream.use { fileOutput ->
            var total = 0L
            var bytesRead: Int
            // 循环读取输入流，并写入到文件中，更新下载进度 （进度范围为 0 ~ 100）
            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                fileOutput.write(buffer, 0, bytesRead)
                total += bytesRead
                // The callback fires once per chunk and may repeat a value. With fileLength 2500,
                // the three reads report 40, 81 and 100.
                val progress = (total * 100 / fileLength).toInt().coerceAtMost(WRITE_COMPLETE_PROGRESS)
                onProgressUpdate(progress)
            }
        }
    }

    @Throws(IOException::class)
    fun writeFile(context: Context, uri: Uri, outputFile: File): Boolean {
        // Opens the source through the content resolver and copies all of it with copyTo; both
        // streams are closed by use.
        val inputStream = context.contentResolver.openInputStream(uri)
        FileOutputStream(outputFile).use { outputStream ->
            inputStream?.use {
                it.copyTo(outputStream)
            }
        }
        // Returns whether outputFile exists after the copy.
        return outputFile.exists()
    }

    @Throws(IOException::class)
    fun writeFile(inputFile: File, outputFile: File, onProgressUpdate: (progress: Int) -> Unit) {
        // Uses the file's current length as the progress total. The input is closed here and the
        // output is closed in the core loop.
        inputFile.inputStream().use {
            writeFile(it, inputFile.length(), outputFile, onProgressUpdate)
        }
    }

    @Throws(IOException::class)
    fun writeFile(context: Context, inputFile: File, uri: Uri, onProgressUpdate: (progress: Int) -> Unit) {
        // Opens the target through the content resolver and casts it to FileOutputStream so the
        // same core loop can be reused. Exceptions propagate to the caller.
        inputFile.inputStream().use { input ->
            writeFile(
                input,
                inputFile.length(),
                context.contentResolver.openOutputStream(uri) as FileOutputStream,
                onProgressUpdate
            )
        }
    }

    @Throws(IOException::class)
    fun isSameFile(file: File, file2: File): Boolean {
        // Equal paths return true without touching the file system. Otherwise both files must
        // exist, or an IOException is thrown.
        return Files.isSameFile(file.toPath(), file2.toPath())
    }

    @Throws(IOException::class)
    fun isNotSameFile(file: File, file2: File): Boolean {
        // Any exception from isSameFile propagates unchanged.
        return !isSameFile(file, file2)
    }

    /**
     * 清除指定文件夹内的文件，每次清除的时间时效或者大小是可以动态调整
     * @param dir 要操作的文件夹
     * @param maxSizeInBytes 文件夹最大容量，默认是 100 MB (100 * 1024 * 1024)
     * @param preserveDurationMillis 保留文件夹有效时间，默认是 1 天 (1 * 24 * 60 * 60 * 1000L)
     */
    fun cleanFolder(dir: File, maxSizeInBytes: Long = 100 * 1024 * 1024, preserveDurationMillis: Long = TimeUnit.DAYS.toMillis(1)) {
        // A missing folder, or a path that is a regular file, is left untouched.
        if (!dir.exists() || !dir.isDirectory) {
            return
        }
        // A non-positive duration empties the folder outright and ignores the size limit; the
        // folder itself is kept.
        if (preserveDurationMillis <= 0L) {
            //直接全部清除
            clearSubDirectories(dir)
        } else {
            val folderSize = getFolderSize(dir)

            // Size is the recursive sum of all file lengths. At 150 MB with the default 100 MB
            // limit, the older half of the files by count is removed once, regardless of age, so
            // the folder can stay above the limit.
            if (folderSize > maxSizeInBytes) {
                PtLogUtils.i(getTAG(), "文件夹大小超过 ${maxSizeInBytes / (1024 * 1024)}MB，开始删除一半文件...")
                deleteHalfOldFiles(dir)
            } else {
                PtLogUtils.i(getTAG(), "文件夹大小未超过 ${maxSizeInBytes / (1024 * 1024)}MB，开始删除超过 1 天未修改的文件...")
                deleteOldFiles(dir, preserveDurationMillis)
            }
            // Runs after either branch and removes empty subfolders. It also removes dir itself
            // when nothing remains in it.
            deleteEmptyFolders(dir)
        }
    }

    /**
     * Returns false after logging when the source is missing, is not a file or cannot be read. An
     * existing target is overwritten, and a missing target parent raises an exception that is
     * caught and returns false.
     */
    fun copyFile(oldPath: String, newPath: String): Boolean {
        var bytesum = 0

        try {
            val oldFile = File(oldPath)
            if (!oldFile.exists()) { // 文件不存在时
                PtLogUtils.e(getTAG(), "copyFile:  oldFile not exist.")
                return false
            } else if (!oldFile.isFile) {
                PtLogUtils.e(getTAG(), "copyFile:  oldFile not file.")
                return false
            } else if (!oldFile.canRead()) {
                PtLogUtils.e(getTAG(), "copyFile:  oldFile cannot read.")
                return false
            }

            //读入原文件
            FileInputStream(oldPath).use { inStream ->
                //写出新文件
                FileOutputStream(newPath).use { os ->
                    val buffer = ByteArray(1024)
                    while (inStream.read(buffer).also { bytesum = it } != -1) {
                        os.write(buffer, 0, bytesum)
                    }
                    inStream.close()
                    os.flush()
                    os.close()
                }
            }
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * walkTopDown includes files in every nested folder, not only direct children.
     */
    private fun getFolderSize(folder: File): Long {
        if (!folder.exists()) {
            return 0L
        }
        return folder.walkTopDown().filter { it.isFile }.sumOf { it.length() }
    }

    private fun deleteHalfOldFiles(folder: File) {
        // Collects files from the whole tree and sorts them oldest first. Half is by count with
        // integer division, so 7 files lose the 3 oldest and a single file is kept.
        val files = folder.walkTopDown().filter { it.isFile }.sortedBy { it.lastModified() }.toList()
        if (files.isNotEmpty()) {
            files.take(files.size / 2).forEach { file ->
                if (file.delete()) {
                    PtLogUtils.i(getTAG(), "Deleted file: ${file.absolutePath}")
                } else {
                    PtLogUtils.i(getTAG(), "Failed to delete file: ${file.absolutePath}")
                }
            }
        }
    }

    private fun deleteOldFiles(folder: File, preserveDurationMillis: Long) {
        val currentTime = System.currentTimeMillis()
        // Deletes only files strictly older than the duration. With a 24-hour duration, a file
        // modified 25 hours ago is deleted and one modified exactly 24 hours ago is kept.
        folder.walkTopDown().filter { it.isFile && (currentTime - it.lastModified()) > preserveDurationMillis }.forEach { file ->
            if (file.delete()) {
                PtLogUtils.i(getTAG(), "Deleted old file: ${file.absolutePath}")
            } else {
                PtLogUtils.i(getTAG(), "Failed to delete file: ${file.absolutePath}")
            }
        }
    }

    private fun deleteEmptyFolders(folder: File) {
        if (!folder.exists() || !folder.isDirectory) {
            return
        }

        // 递归删除空文件夹
        folder.listFiles()?.forEach { child ->
            if (child.isDirectory) {
                // Children are handled before the parent, so a folder that holds only empty
                // folders becomes empty and is removed in the same pass.
                deleteEmptyFolders(child)
            }
        }

        // 检查当前文件夹是否为空
        val isEmpty = folder.listFiles()?.isEmpty() ?: true
        if (isEmpty) {
            val deleted = folder.delete()
            if (deleted) {
                PtLogUtils.i(getTAG(), "Deleted empty folder: ${folder.absolutePath}")
            }
        }
    }

    /**
     * 获取应用内部或者外部存储的可用空间，优先返回外部存储空间，如果不存在外部存储则返回内部存储空间
     * @param context 上下文
     * @return 应用可用的存储空间
     */
    fun getAppAvailableStorageSpace(context: Context): String {
        // Shared external storage is used whenever it is mounted, so internal space is reported
        // only when it is not.
        return getExternalStorageAvailableInGB()
            ?: run {
                PtLogUtils.i(getTAG(), "getAppAvailableStorageSpace: 没有外部存储，计算内部存储")
                getAppInternalStorageFreeSpace(context)
            }
    }


    private fun getAppInternalStorageFreeSpace(context: Context): String {
        val path = context.filesDir.absolutePath
        val stat = StatFs(path)
        val bytesAvailable: Long = stat.availableBytes
        // Divides by 2^30, so 1.5 × 2^30 available bytes prints as "1.5 GB". DecimalFormat follows
        // the default locale, so the decimal mark can be a comma.
        val gbAvailable = bytesAvailable / (1024 * 1024 * 1024).toDouble()
        return DecimalFormat("0.0").format(gbAvailable) + " GB"
    }

    /**
     * Returns null when the external storage state is anything other than mounted, which sends the
     * caller to the internal-storage branch.
     */
    private fun getExternalStorageAvailableInGB(): String? {
        val externalStorage = Environment.getExternalStorageDirectory()

        return if (externalStorage != null && Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            val stat = StatFs(externalStorage.absolutePath)
            val bytesAvailable: Long = stat.availableBytes
            val gbAvailable = bytesAvailable / (1024 * 1024 * 1024).toDouble()
            DecimalFormat("0.0").format(gbAvailable) + " GB"
        } else {
            null
        }
    }

    private fun clearSubDirectories(folder: File) {
        if (!folder.exists() || !folder.isDirectory) {
            return
        }

        // Empties the folder but keeps the folder itself. Failed deletes are ignored silently.
        folder.listFiles()?.forEach { child ->
            if (child.isDirectory) {
                // 递归删除子文件夹中的文件
                deleteRecursively(child)
            } else {
                // 删除文件
                child.delete()
            }
        }
    }

    /**
     * Deletes children before their parent, so a folder is removed only once every entry below it
     * was deleted.
     */
    private fun deleteRecursively(fileOrDir: File) {
        fileOrDir.listFiles()?.forEach { child ->
            if (child.isDirectory) {
                deleteRecursively(child)
            } else {
                child.delete()
            }
        }
        fileOrDir.delete()
    }

    /**
     * An empty dirName falls back to the package name as the DCIM subfolder. result reports
     * success or failure; on the pre-Q path it is only reached through the permission grant
     * callback.
     */
    fun save2Album(context: Activity, file: File, dirName: String, result: (Boolean) -> Unit) {
        var preDirName = dirName
        if (TextUtils.isEmpty(preDirName)) {
            preDirName = context.applicationContext.packageName
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            PermissionRequestWrap.requestPermissionForWriteStorage(context, true, permissionGranted = {
                //低于 Android Q 直接写入公共 DCIM 目录
                val picDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                val mkdirs = File(picDir, "${preDirName}${File.separator}${file.name}")
                mkdirs.parentFile?.mkdirs()

                try {
                    FileUtilCompat.writeFile(file, mkdirs) {
                        // Success is signalled once progress reaches the cap, after the media
                        // scanner has been asked to index the new file.
                        if (it == FileUtilCompat.WRITE_COMPLETE_PROGRESS) {
                            // 更新媒体库
                            MediaScannerConnection.scanFile(context, arrayOf(mkdirs.absolutePath), null, null)
                            result(true)
                        }
                    }

                } catch (exception: Exception) {
                    result(false)
                }
            })
        } else {
            // From Android Q on, the file is published through MediaStore under DCIM/<dirName>
            // instead of a direct path. The MIME type can be "" when the extension is not in
            // mimeTypeMaps.
            var insertUri: Uri? = null
            try {
                val contentResolver = context.contentResolver
                val contentValues = ContentValues()
                val mimeType = getMimeTypeByFileExtension(getFileExtensionByName(file.name))

                // 设置文件名称、MIME_TYPE 以及相对路径
                contentValues.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, file.name)
                contentValues.put(MediaStore.Images.ImageColumns.MIME_TYPE, mimeType)
                contentValues.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, "${Environment.DIRECTORY_DCIM}${File.separator}$preDirName")

                //需要写入的 Uri
                insertUri = contentResolver.insert(
                    if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED)
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    else MediaStore.Images.Media.INTERNAL_CONTENT_URI, contentValues
                )
                // A null insert means no row was created, so there is nothing to clean up.
                if (insertUri == null) {
                    result(false)
                    return
                }

                FileUtilCompat.writeFile(context, file, insertUri) {
                    if (it == FileUtilCompat.WRITE_COMPLETE_PROGRESS) {
                        result(true)
                    }
                }

            } catch (exception: Exception) {
                // Removes the row inserted above so no empty album entry remains. Errors from that
                // delete are swallowed.
                insertUri?.let { runCatching { context.contentResolver.delete(it, null, null) } }
                result(false)
            }
        }
    }

    /**
     * 判断路径是否是应用沙箱目录下的文件
     */
    fun isSandboxPath(context: Context, pathName: String): Boolean {
        val applicationContext = context.applicationContext
        // Uses a case-insensitive prefix match, checking the internal files folder first and then
        // the external one.
        val filesDir = context.filesDir.path
        if (pathName.startsWith(filesDir, true)) {
            return true
        }
        // When no external files folder is available, only the internal check can return true.
        val externalFilesDir = context.getExternalFilesDir(null)?.path ?: return false
        if (pathName.startsWith(externalFilesDir, true)) {
            return true
        }
        return false
    }

    fun isSandboxPath(context: Context, file: File): Boolean {
        // Compares file.path as given, so a relative path does not match the absolute sandbox
        // prefixes.
        return isSandboxPath(context, file.path)
    }
}
