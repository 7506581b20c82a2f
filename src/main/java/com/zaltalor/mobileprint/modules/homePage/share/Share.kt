/*
 * Handles an incoming share or view intent and ends by opening the main screen with a scene type
 * and a list of local file paths. dispatchShareIntent routes by action to a handler that pulls a
 * uri, several uris or text out of the intent. Content uris are copied into the share-history
 * directory on the IO dispatcher, images are re-checked by their bytes and converted to JPEG where
 * needed, and each stored file is recorded through FileDao. Text that starts with http or https is
 * downloaded into the same directory instead. Every path ends in a startMainActivity overload that
 * finishes the calling activity, and type 5 with an empty array is the fallback for unsupported or
 * failed input.
 */
package com.zaltalor.mobileprint.modules.homePage.share

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import bitmapUtils.BitmapUtils
import com.example.model_common.file.ExternalFilesDirUtil
import com.example.model_common.file.FileExtensions
import com.example.model_common.file.FileFormatDetector
import com.example.model_common.file.FileUtilCompat
import com.zaltalor.baselib.IntentCompat
import com.zaltalor.baselib.convertDropboxLink
import com.zaltalor.baselib.convertOneDriveLink
import com.zaltalor.baselib.isContentUri
import com.zaltalor.baselib.isDropboxLink
import com.zaltalor.baselib.isOneDriveLink
import com.zaltalor.baselib.toJson
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.mobileprint.base.StartJumpActivity
import com.zaltalor.mobileprint.main.MainActivity
import db.FileDao
import java.io.File
import java.util.Locale
import lanviRex.getTAG
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import torvaRen.TorvaRen
import utils.BuglyUtils

object Share {
    /**
     * 获取分享历史文件路径
     */
    fun getShareHistoryPath(): String {
        // copyToShareFileHistory appends the file name directly to this string, so the format of
        // the returned path decides where copies land.
        return ExternalFilesDirUtil.createExternalFilesSubDir("shareHistory")
    }

    /**
     * 复制分享文件到分享历史文件夹
     */
    suspend fun copyToShareFileHistory(context: FragmentActivity, fileUri: Uri, extension: String) = withContext(Dispatchers.IO) {
        // Returns the created File, or null after any exception; callers treat null as failure and
        // fall back to type 5.
        val shareHistoryPath = getShareHistoryPath()
        // Wrapping the resolved name in File(...).name keeps only its last path segment, so
        // directory parts in a provider-supplied name are dropped.
        val fileName = File(FileUtilCompat.getFileNameFromUri(context, fileUri, extension)).name
        val pathName = shareHistoryPath + fileName
        val file = File(pathName)
        try {
            // Canonical paths are compared so that a name resolving to the base directory itself,
            // or to anything outside it (for example via ".."), throws and ends in the null result
            // below.
            val basePath = File(shareHistoryPath).canonicalPath
            val targetPath = file.canonicalPath
            if (targetPath == basePath || !targetPath.startsWith(basePath)) {
                throw IllegalArgumentException("invalid file name $fileName")
            }
            // 删除已存在的
            if (file.exists()) {
                file.delete()
            }
            // The empty file is created first, then writeFile fills it with the content read from
            // the uri.
            file.createNewFile()
            FileUtilCompat.writeFile(context, fileUri, file)

            file
        } catch (e: Exception) {
            PtLogUtils.i(getTAG(), "复制文件到分享历史文件夹 失败 ${e.message ?: ""}")
            null
        }
    }

    /**
     * 插入数据库
     */
    suspend fun insertToDb(pathName: String, extension: String) {
        // Runs on IO; the stored file type comes from FileExtensions.toFileType, so the extension
        // passed in decides how the history entry is categorised.
        withContext(Dispatchers.IO) {
            FileDao.insertHistory(pathName, FileExtensions.toFileType(extension))
        }
    }

    /**
     * 转为jpeg文件
     */
    suspend fun coverImageFile(srcPath: String, outputPath: String) = withContext(Dispatchers.IO) {
        // The format comes from the file's bytes, not its name; only a detected format listed in
        // SUPPORT_IMAGE_EXTENSIONS is converted, and the result is the converter's boolean, or
        // false when detection fails or the format is not listed.
        val format = FileFormatDetector.detectImageFormat(File(srcPath))
        if (format != null && FileExtensions.SUPPORT_IMAGE_EXTENSIONS.contains(format.lowercase(Locale.getDefault()))) {
            BitmapUtils.conversionImageFileToJpegFile(srcPath, outputPath)
        } else {
            false
        }
    }

    /**
     * Builds the JPEG target next to the source; if swapping the extension gives back srcPath
     * itself (a source already ending in .jpeg), "_converted" is added so conversion never writes
     * onto the file it is reading.
     */
    private fun jpegOutputPath(srcPath: String): String {
        val basePath = FileUtilCompat.getFilePathWithOutExtension(srcPath)
        val outPath = "$basePath.jpeg"
        return if (outPath == srcPath) basePath + "_converted.jpeg" else outPath
    }

    /**
     * 跳转到主页
     */
    fun startMainActivity(context: FragmentActivity, type: Int, filePathArray: Array<String>, isNoSupportLink: Boolean = false) {
        // The parameters are reported before the jump; after finish() the share activity closes,
        // so callers do nothing with context afterwards.
        postShareException(context, "startMainActivity type $type filePathArray ${filePathArray.toJson()} isNoSupportLink $isNoSupportLink")
        StartJumpActivity.MainActivity(context, type, filePathArray, isNoSupportLink)
        context.finish()
    }

    /**
     * 最普通的跳转到首页
     */
    private fun startMainActivity(context: FragmentActivity) {
        // Plain launch with no scene type or paths, used when the intent has no recognised action
        // or no uri at all.
        context.startActivity(Intent(context, MainActivity::class.java))
        context.finish()
    }

    /**
     * 获取场景 type
     */
    fun getShareType(filePathArray: Array<String>): Int {
        // Extensions are compared in lowercase against IMAGE_EXTENSIONS and
        // SUPPORT_DOCUMENT_EXTENSIONS. For one path: image gives 1, document 3, anything else 5.
        // For several paths: images only give 2, any document gives 4, neither gives 5. Example:
        // ["a.jpg", "b.pdf"] sets both flags and returns 4. An empty array takes the multi-path
        // branch with both flags false and returns 5.
        val isImage = filePathArray.any { it -> FileExtensions.IMAGE_EXTENSIONS.contains(File(it).extension.lowercase()) }
        val isDocument = filePathArray.any { it -> FileExtensions.SUPPORT_DOCUMENT_EXTENSIONS.contains(File(it).extension.lowercase()) }
        return if (filePathArray.size == 1) {
            if (isImage) {
                1
            } else if (isDocument) {
                3
            } else {
                5
            }
        } else {
            if (isImage && isDocument) {
                4
            } else if (isImage) {
                2
            } else if (isDocument) {
                4
            } else {
                5
            }
        }
    }

    /**
     * 处理http链接
     */
    private fun handleContentHttpLink(context: FragmentActivity, text: String) {
        // Launched on the activity's lifecycleScope, so the download job is cancelled if the
        // activity is destroyed first.
        context.lifecycleScope.launch(Dispatchers.Main) {
            val shareHistoryPath = getShareHistoryPath()
            // OneDrive and Dropbox share links are rewritten by their convert helpers before
            // downloading; any other link is fetched as given.
            val downloadUrl = when {
                text.isOneDriveLink() -> text.convertOneDriveLink()
                text.isDropboxLink() -> text.convertDropboxLink()
                else -> text
            }
            postShareException(context, "handleContentHttpLink downloadUrl $downloadUrl")
            // The success callback may be called with several progress values; only progress 100
            // classifies the downloaded file and opens the main screen. The error callback opens
            // it with type 5 and no paths. Both pass isNoSupportLink as true.
            TorvaRen.instance.downloadFile(downloadUrl, shareHistoryPath, { progress, file ->
                PtLogUtils.i(getTAG(), "handleContentHttpLink 请求成功：progress $progress file ${file.name} ${file.path} ")
                postShareException(context, "handleContentHttpLink 请求成功：progress $progress file ${file.name} ${file.path} ")
                if (progress == 100) {
                    val path = file.path
                    val type = getShareType(arrayOf(path))
                    startMainActivity(context, type, arrayOf(path), true)
                }
            }, {
                PtLogUtils.i(getTAG(), "handleContentHttpLink 下载失败：不支持的链接")
                postShareException(context, "handleContentHttpLink 下载失败：不支持的链接")
                startMainActivity(context, 5, arrayOf(), true)
            })
        }
    }

    /**
     * 处理文本
     */
    private fun handleContentText(context: FragmentActivity, text: String) {
        // Only text beginning with TorvaRen's https or http prefix counts as a link; any other
        // text goes straight to type 5.
        val isHttpLink = text.startsWith(TorvaRen.instance.httpsPrefix) || text.startsWith(TorvaRen.instance.httpPrefix)
        if (!isHttpLink) {
            // 非http链接，直接跳转到首页
            startMainActivity(context, 5, arrayOf(), true)
        } else {
            handleContentHttpLink(context, text)
        }
    }

    /**
     * 处理单个 uri
     */
    private fun handleContentUri(context: FragmentActivity, uri: Uri, extension: String) {
        try {
            PtLogUtils.i(getTAG(), "handleContentUri uri $uri extension $extension")
            postShareException(context, "handleContentUri uri $uri extension $extension")

            // Only content-scheme uris are copied; any other scheme, such as file, goes to the
            // type 5 fallback.
            if (!uri.isContentUri()) {
                PtLogUtils.i(getTAG(), "uri is not content uri")
                postShareException(context, "uri is not content uri")
                startMainActivity(context, 5, arrayOf())
                return
            }

            // The copy, detection and conversion run in a coroutine on Main, and their blocking
            // parts switch to IO inside the suspend helpers.
            context.lifecycleScope.launch(Dispatchers.Main) {
                handleUriTask(context, uri, extension)
            }
        } catch (e: Exception) {
            PtLogUtils.i(getTAG(), "save file failed ${e.message} ${arrayOf(e.stackTrace)}")
            postShareException(context, "save file failed ${e.message} ${arrayOf(e.stackTrace).toJson()}")
            startMainActivity(context, 5, arrayOf())
        }
    }

    /**
     * Chooses by the given extension: documents are copied as they are, supported images are
     * copied and then re-checked, and anything else ends in type 5.
     */
    private suspend fun handleUriTask(context: FragmentActivity, uri: Uri, extension: String) {
        if (FileExtensions.SUPPORT_DOCUMENT_EXTENSIONS.contains(extension)) {
            val copyToShareFileHistory = copyToShareFileHistory(context, uri, extension)
            if (copyToShareFileHistory == null) {
                startMainActivity(context, 5, arrayOf())
                return
            }
            insertToDb(copyToShareFileHistory.path, copyToShareFileHistory.extension)
            val filePathArray = arrayOf(copyToShareFileHistory.path)
            val type = getShareType(filePathArray)
            startMainActivity(context, type, filePathArray)
        } else if (FileExtensions.SUPPORT_IMAGE_EXTENSIONS.contains(extension)) {
            // extension 来自 MimeType 或则文件名，可能不准确，重新根据文件流判断
            val documentImageFile = copyToShareFileHistory(context, uri, extension)
                ?: return startMainActivity(context, 5, arrayOf())
            // An undetected format becomes an empty string, so it simply fails the
            // CONVERTIBLE_IMAGE_EXTENSIONS check instead of throwing.
            val formatRealName = FileFormatDetector.detectImageFormat(documentImageFile)?.lowercase(Locale.getDefault()) ?: ""
            // Conversion runs when either the claimed extension or the detected format is
            // convertible, so a file whose name and content disagree still gets converted.
            if (FileExtensions.CONVERTIBLE_IMAGE_EXTENSIONS.contains(extension) || FileExtensions.CONVERTIBLE_IMAGE_EXTENSIONS.contains(formatRealName)) {
                val outJpegFilePath = jpegOutputPath(documentImageFile.path)
                val coverSucceed = coverImageFile(documentImageFile.path, outJpegFilePath)
                if (!coverSucceed) {
                    startMainActivity(context, 5, arrayOf())
                    return
                }
                // 删除原文件
                documentImageFile.delete()
                insertToDb(outJpegFilePath, "jpeg")
                val filePathArray = arrayOf(outJpegFilePath)
                val type = getShareType(filePathArray)
                startMainActivity(context, type, filePathArray)
            } else {
                // 直接插入数据库
                insertToDb(documentImageFile.path, documentImageFile.extension)
                val filePathArray = arrayOf(documentImageFile.path)
                val type = getShareType(filePathArray)
                startMainActivity(context, type, filePathArray)
            }
        } else {
            startMainActivity(context, 5, arrayOf())
        }
    }

    /**
     * 处理多个  uri
     */
    private fun handleContentUris(context: FragmentActivity, contentUris: List<Uri>) {
        // An empty list opens the main screen without a scene type rather than with type 5.
        if (contentUris.isEmpty()) {
            return startMainActivity(context)
        }
        context.lifecycleScope.launch(Dispatchers.Main) {
            // Collects the paths that were stored; uris that fail to copy, have unsupported
            // extensions or fail conversion are skipped without stopping the loop.
            val mutableListOf: MutableList<String> = mutableListOf()
            for (uri in contentUris) {
                // The extension comes only from the resolver's MIME type here; unlike the
                // single-uri handlers, a "bin" result has no name-based fallback.
                val mimeType = context.contentResolver.getType(uri)
                val extension = FileUtilCompat.getFileExtensionByMime(mimeType)
                if (FileExtensions.SUPPORT_DOCUMENT_EXTENSIONS.contains(extension)) {
                    val documentFile = copyToShareFileHistory(context, uri, extension)
                    if (documentFile != null) {
                        mutableListOf.add(documentFile.path)
                        insertToDb(documentFile.path, documentFile.extension)
                    }
                } else if (FileExtensions.SUPPORT_IMAGE_EXTENSIONS.contains(extension)) {
                    val imageFile = copyToShareFileHistory(context, uri, extension)
                    if (imageFile != null) {
                        // 重新根据文件流判断图片格式
                        val formatRealName = FileFormatDetector.detectImageFormat(imageFile)?.lowercase(Locale.getDefault()) ?: ""
                        if (FileExtensions.CONVERTIBLE_IMAGE_EXTENSIONS.contains(extension) || FileExtensions.CONVERTIBLE_IMAGE_EXTENSIONS.contains(formatRealName)) {
                            val outJpegFilePath = jpegOutputPath(imageFile.path)
                            val coverSucceed = coverImageFile(imageFile.path, outJpegFilePath)
                            if (coverSucceed) {
                                // 删除原文件
                                imageFile.delete()
                                insertToDb(outJpegFilePath, "jpeg")
                                mutableListOf.add(outJpegFilePath)
                            } else {
                                PtLogUtils.i(getTAG(), "handleContentUris coverImageFile failed")
                            }
                        } else {
                            // 直接插入数据库
                            insertToDb(imageFile.path, imageFile.extension)
                            mutableListOf.add(imageFile.path)
                        }
                    }
                }
            }
            // The type comes only from the files that survived. Example: two images and one PDF
            // give 4, while a batch where every item was skipped gives type 5.
            if (mutableListOf.isEmpty()) {
                startMainActivity(context, 5, arrayOf())
            } else {
                val type = getShareType(mutableListOf.toTypedArray())
                startMainActivity(context, type, mutableListOf.toTypedArray())
            }
        }
    }

    /**
     * 处理  Intent.ACTION_VIEW
     */
    private fun onViewAction(context: FragmentActivity, type: String?, intent: Intent) {
        // 优先从 DATA 获取，其次从 EXTRA_STREAM 获取
        val extraStreams: Uri? = IntentCompat.getParcelableExtra(intent, Intent.EXTRA_STREAM, Uri::class.java)
        val data = intent.data
        // intent.data takes priority; EXTRA_STREAM is used only when data is null.
        val uri = data ?: extraStreams
        if (uri == null) return startMainActivity(context)
        var extension = FileUtilCompat.getFileExtensionByMime(type)
        // When the MIME type maps to "bin", the extension is taken from the name resolved for the
        // uri instead.
        if (extension == "bin") {
            val pathName = FileUtilCompat.getFileNameFromUri(context, uri, "bin")
            extension = FileUtilCompat.getFileExtensionByName(pathName)
        }
        handleContentUri(context, uri, extension)
    }

    /**
     * 处理单个文件、单文本分享
     */
    private fun onSendAction(context: FragmentActivity, type: String?, intent: Intent) {
        val clipData = intent.clipData // 优先
        //Intent.EXTRA_TEXT  : 分享文本
        //Intent.EXTRA_STREAM：分享文件流（注意是Uri类型）
        var clipDataText: CharSequence? = null
        var extraText: String? = null
        var pathUri: Uri? = null
        var mimeType: String? = null
        // The text is read from the first clip item only; further items are ignored in single-send
        // handling.
        if (clipData != null && clipData.itemCount > 0) {
            clipDataText = clipData.getItemAt(0).text
        }
        extraText = intent.getStringExtra(Intent.EXTRA_TEXT)

        val extraStreams: Uri? = IntentCompat.getParcelableExtra(intent, Intent.EXTRA_STREAM, Uri::class.java)
        // A uri in EXTRA_STREAM takes priority over the first clip item's uri.
        if (extraStreams == null) {
            if (clipData != null && clipData.itemCount > 0) {
                pathUri = clipData.getItemAt(0).uri
            }
        } else {
            pathUri = extraStreams
        }

        mimeType = type
        // The first MIME type in the clip description overrides the intent's own type when one is
        // present.
        if (clipData != null && clipData.description.mimeTypeCount > 0) {
            mimeType = clipData.description.getMimeType(0)
        }

        // With no uri the share is handled as text: clip text is preferred over EXTRA_TEXT, and
        // when both are empty it falls back to type 5.
        if (pathUri == null) {
            if (clipDataText.isNullOrEmpty() && extraText.isNullOrEmpty()) return startMainActivity(context, 5, arrayOf())
            if (!clipDataText.isNullOrEmpty()) {
                handleContentText(context, clipDataText.toString())
            } else if (!extraText.isNullOrEmpty()) {
                handleContentText(context, extraText)
            }
            return
        }
        var extension = FileUtilCompat.getFileExtensionByMime(mimeType)
        if (extension == "bin") {
            val pathName = FileUtilCompat.getFileNameFromUri(context, pathUri, "bin")
            extension = FileUtilCompat.getFileExtensionByName(pathName)
        }
        handleContentUri(context, pathUri, extension)
    }

    /**
     * 处理多个文件分享
     */
    private fun onSendMultipleAction(context: FragmentActivity, intent: Intent) {
        val clipData = intent.clipData // 优先
        val extraStreams = IntentCompat.getParcelableArrayListExtra(intent, Intent.EXTRA_STREAM, Uri::class.java) ?: emptyList()
        // When clipData is present, every item's uri is used and EXTRA_STREAM is ignored, even if
        // it holds more entries.
        val uris = clipData?.let { clip -> (0 until clipData.itemCount).map { clip.getItemAt(it).uri } } ?: extraStreams
        handleContentUris(context, uris)
    }

    /**
     * Public entry point. The plain-fallback branches finish the activity before returning, while
     * copy and download branches finish it only once their coroutine completes.
     */
    fun dispatchShareIntent(context: FragmentActivity, intent: Intent) {
        val action = intent.action
        val type = intent.type
        PtLogUtils.i(getTAG(), "handleShareIntent action $action type $type")
        postShareException(context, "handleShareIntent action $action type $type")
        if (Intent.ACTION_VIEW == action) {
            // 只处理 Intent.EXTRA_STREAM 和 DATA 中的
            onViewAction(context, type, intent)
        } else if (Intent.ACTION_SEND == action) {
            // 单个文件分享、单文本分享
            onSendAction(context, type, intent)
        } else if (Intent.ACTION_SEND_MULTIPLE == action) {
            // 多个文件分享
            onSendMultipleAction(context, intent)
        } else {
            startMainActivity(context)
        }
    }

    fun postShareException(context: FragmentActivity, reason: String) {
        try {
            // Diagnostics go to BuglyUtils under a fixed id; any failure there is caught and only
            // logged, so reporting can never interrupt the share flow.
            BuglyUtils.postCustomException(context, 262426, reason)
        } catch (e: Exception) {
            PtLogUtils.i(getTAG(), "上报分享异常")
        }
    }
}
