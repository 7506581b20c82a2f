/*
 * Drives a test screen that exercises Storage Access Framework and storage-permission calls. test
 * maps a button id to one action, and onActivityResult, which the hosting activity must forward,
 * handles what the system pickers return. A single-document pick is copied into a safCache folder
 * under FileUtil.getMainPath(), and the copy's path is passed to
 * StartJumpActivity.forwardPrintActivity. A directory-tree pick takes persistable read/write
 * permission on a background thread, walks the tree recursively, and logs timings and file
 * extensions; it also saves the first file's Uri string in SPUtils under "test_cache_file".
 * testSAFTreePermissionCanUse reads that saved Uri back later, so a tree pick has to be made first
 * for it to find anything.
 */
package test.lldApi

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.Settings
import android.text.TextUtils
import android.util.Log

import androidx.core.net.toUri
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.LifecycleOwner

import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SPUtils
import com.zaltalor.baselib.utils.PtToastUtils
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.StartJumpActivity
import com.zaltalor.mobileprint.modules.homePage.document.presenter.SearchFileModel
import com.zaltalor.mvp.base.MvpBasePresenter
import com.zaltalor.mvp.viewinterface.EmptyInterface

import fileUtils.FileUtil

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

import utils.TimeCalculateUtils

/**
 * LLD的一些API接口能力的测试功能
 */
class LLDApiTestPresenter(lifecycleOwner: LifecycleOwner, activity: Activity) :
    MvpBasePresenter<EmptyInterface?>(lifecycleOwner) {
    /**
     * Kept from the constructor and used as the Context for the pickers, content resolution,
     * DocumentFile lookups and the forward to the print screen.
     */
    var activity: Activity

    init {
        this.activity = activity
    }

    /**
     * Maps a clicked button's view id to one test action, showing a toast before starting it; an
     * id that matches none of the five branches does nothing.
     */
    fun test(type: Int) {
        if (type == R.id.test_file_manager_not_tree_button) {// 文件管理器
            PtToastUtils.showShort("打开 文件管理器(非树)")
            startStorageManager(activity, false)
        } else if (type == R.id.test_file_manager_tree_button) {
            PtToastUtils.showShort("打开 文件管理器(树)")
            startStorageManager(activity, true)
        } else if (type == R.id.permission_check_button) {// 权限检查
            PtToastUtils.showShort("权限检查")
            checkHasExternalStorageManagerPermission()
        } else if (type == R.id.search_document_file_button) {// 搜索文件
            PtToastUtils.showShort("开始搜索文件")
            searchDocumentFile(activity)
        } else if (type == R.id.saf_tree_permission_check_button) { // SAF文件树的权限验证(较长的耗时)
            PtToastUtils.showShort("文件树权限测试")
            testSAFTreePermissionCanUse()
        }
    }

    /**
     * SAF文件树的权限验证(较长的耗时)
     */
    private fun testSAFTreePermissionCanUse() {
        // 进行SAF文档文件操作
        try {
            // Reads the Uri string that dealFileTreeResult saved for the first file of the last
            // walked tree; until a tree pick has run, nothing is stored under this key.
            val cacheFileUri = SPUtils.getInstance().getString("test_cache_file")
            Log.i(TAG, "testSAFTreePermissionCanUse: SP中缓存的 = $cacheFileUri")
            val decodeFileUri = cacheFileUri.toUri()
            Log.i(TAG, "testSAFTreePermissionCanUse: 解析出的Uri = " + decodeFileUri.getPath())

            // The stored Uri points at a single document inside the granted tree, so it is opened
            // with fromSingleUri; a null result or an empty name ends the test with a failure
            // toast.
            val fileDocumentTree: DocumentFile? =
                DocumentFile.fromSingleUri(activity, decodeFileUri)
            if (fileDocumentTree == null || TextUtils.isEmpty(fileDocumentTree.getName())) {
                PtToastUtils.showShort("读取文件失败")
                return
            }
            Log.i(
                TAG,
                "解析出的 documentFile  name = " + fileDocumentTree.getName() + " | type = " + fileDocumentTree.type + " | uri = " + fileDocumentTree.uri
            )

            // 拷贝到沙盒目录
            val mainPath = FileUtil.getMainPath() + File.separator + "safCache" + File.separator
            val isMkdirSuccess = FileUtils.createOrExistsDir(mainPath)
            Log.i(TAG, "onActivityResult: 是否创建目录成功或存在 = $isMkdirSuccess")
            // The document's display name goes through resolveCacheFile, which yields null for an
            // empty name or one that would not land directly in safCache.
            val safCacheFile = fileDocumentTree.getName()
                ?.let { resolveCacheFile(mainPath, it) }
            // Opening the stream can throw FileNotFoundException when the Uri no longer resolves,
            // for example once the persisted grant is gone; that case is caught below and only
            // logged.
            val isWriteFileSuccess = FileIOUtils.writeFileFromIS(
                safCacheFile,
                activity.getContentResolver().openInputStream(decodeFileUri)
            )
            Log.i(
                TAG,
                "onActivityResult: 缓存文档Uri 至沙盒目录(" + (if (safCacheFile != null) safCacheFile.path else null) + ") 结果 = " + isWriteFileSuccess
            )
            // Only a successful copy leads to the print screen, which receives the copy's local
            // path rather than the content Uri.
            if (isWriteFileSuccess) {
                // 转跳至预览页面
                StartJumpActivity.forwardPrintActivity(
                    activity, arrayOf(if (safCacheFile != null) safCacheFile.path else null)
                )
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            Log.e(TAG, "testSAFTreePermissionCanUse: 测试 SAF 文件树权限功能 执行异常： " + e.message)
        }
    }

    /**
     * 权限检查
     */
    private fun checkHasExternalStorageManagerPermission() {
        // MANAGE_EXTERNAL_STORAGE exists from Android 11 (VERSION_CODES.R); on older versions only
        // a log line is written.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val isPermissionEnable = Environment.isExternalStorageManager()
            Log.i(
                TAG,
                "checkHasExternalStorageManagerPermission: 当前设备 为 SDK " + Build.VERSION.SDK_INT + " | 是否拥有 MANAGE_EXTERNAL_STORAGE 权限 = " + isPermissionEnable
            )
            // When the permission is not granted, the system settings screen for all-files access
            // is opened; its result is not awaited, so the check has to be run again to see the
            // new state.
            if (!isPermissionEnable) {
                // 请求MANAGE_EXTERNAL_STORAGE权限
                val intent = Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
                activity.startActivity(intent)
            }
        } else {
            Log.i(
                TAG,
                "checkHasExternalStorageManagerPermission: 当前设备 为 SDK " + Build.VERSION.SDK_INT + " | 无需申请 MANAGE_EXTERNAL_STORAGE 权限"
            )
        }
    }

    /**
     * 搜索文件
     */
    private fun searchDocumentFile(activity: Activity) {
        // Hands the search to the SearchFileModel singleton, passing this activity.
        SearchFileModel.getInstance().startSearchFile(activity)
    }

    /**
     * These request codes are passed to startActivityForResult and compared in onActivityResult,
     * so they must stay distinct and match on both sides.
     */
    private val REQUEST_FILE_TREE = 3001
    private val REQUEST_FILE = 3002

    /**
     * 启动文件管理器
     *
     * @param activity
     * @param isTree   是否打开树类型的文件管理
     */
    private fun startStorageManager(
        activity: Activity,
        isTree: Boolean
    ) {
        // With isTree, ACTION_OPEN_DOCUMENT_TREE asks for a directory, and EXTRA_INITIAL_URI
        // serves as a hint for where the picker starts; the answer comes back under
        // REQUEST_FILE_TREE.
        if (isTree) { // 树类型的文件请求
            val rootUri =
                "content://com.android.externalstorage.documents/document/primary%3ADocuments%2F..%2F".toUri()
            Log.i(TAG, "startStorageManager: 指定 SAF文件树的 打开目录Uri = " + rootUri.getPath())
            val intent: Intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE) // 请求的是目录树类型
                .putExtra(DocumentsContract.EXTRA_INITIAL_URI, rootUri)
            activity.startActivityForResult(intent, REQUEST_FILE_TREE)
        } else {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)

            // The picker type is set to any type and then narrowed by EXTRA_MIME_TYPES to PDF,
            // plain text, and the Word, Excel and PowerPoint formats, both the older ones and Open
            // XML.
            val MIME_TYPES = arrayOf<String>(
                "application/pdf",  // .pdf
                "text/plain",  // .txt
                "application/vnd.ms-powerpoint",  // .ppt
                "application/vnd.openxmlformats-officedocument.presentationml" +  // .pptx
                        ".presentation",
                "application/msword",  //.doc
                "application/vnd.openxmlformats-officedocument.wordprocessingml" +  // .docx
                        ".document",
                "application/vnd.ms-excel",  // .xls
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" // .xlsx
            )

            intent.setType("*/*")
            intent.putExtra(Intent.EXTRA_MIME_TYPES, MIME_TYPES)


            // Filter to only show results that can be "opened", such as a
            // file (as opposed to a list of contacts or timezones)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            // The chosen document returns to onActivityResult under REQUEST_FILE.
            activity.startActivityForResult(intent, REQUEST_FILE)
        }
    }

    /**
     * 接收 回调
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.i(TAG, "onActivityResult: 接收到 回调 requestCode = $requestCode | resultCode = $resultCode")
        // A cancelled picker, meaning any result other than RESULT_OK, is ignored, and so is an
        // unknown request code.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_FILE) {  // 浏览文件结果回调
                if (data != null) {
                    val uri = data.getData()
                    if (uri != null) {
                        Log.w(
                            TAG,
                            "SAF文件管理器 所选择 文件的 Uri路径 = " + uri.path + " | encodedPath = " + uri.encodedPath
                        )

                        // 解析uri
                        val documentFile = DocumentFile.fromSingleUri(activity, uri)
                        if (documentFile != null) {
                            Log.i(
                                TAG,
                                "解析出的 documentFile  name = " + documentFile.name + " | type = " + documentFile.type + " | uri = " + documentFile.uri
                            )

                            // 拷贝到沙盒目录
                            try {
                                val mainPath =
                                    FileUtil.getMainPath() + File.separator + "safCache" + File.separator
                                val isMkdirSuccess = FileUtils.createOrExistsDir(mainPath)
                                Log.i(TAG, "onActivityResult: 是否创建目录成功或存在 = $isMkdirSuccess")
                                // A null file here means the name was empty or would resolve
                                // outside safCache; a toast is shown and nothing is copied.
                                val safCacheFile = resolveCacheFile(mainPath, documentFile.name)
                                if (safCacheFile == null) {
                                    PtToastUtils.showShort("读取文件失败")
                                    return
                                }
                                val isWriteFileSuccess = FileIOUtils.writeFileFromIS(
                                    safCacheFile,
                                    activity.getContentResolver().openInputStream(
                                        documentFile
                                            .uri
                                    )
                                )
                                Log.i(
                                    TAG,
                                    "onActivityResult: 缓存文档Uri 至沙盒目录(" + safCacheFile.path + ") 结果 = " + isWriteFileSuccess
                                )
                                if (isWriteFileSuccess) {
                                    // 转跳至预览页面
                                    StartJumpActivity.forwardPrintActivity(
                                        activity, arrayOf(
                                            safCacheFile.path
                                        )
                                    )
                                }
                            } catch (e: FileNotFoundException) {
                                // A Uri that cannot be opened is only logged; the user sees no
                                // toast.
                                e.printStackTrace()
                                Log.i(TAG, "onActivityResult: 打开文件失败 = " + e.message)
                            }
                        }
                    }
                }
            } else if (requestCode == REQUEST_FILE_TREE) {  // 选择目录结果回调
                val treeUri = data!!.getData()
                // The whole tree result is handed off, and the walk runs off the main thread
                // inside dealFileTreeResult.
                dealFileTreeResult(data)
            }
        }
    }

    /**
     * Holds the total and per-step start times that dealFileTreeResult logs; one instance serves
     * every tree walk.
     */
    private val calculateUtils = TimeCalculateUtils()

    /**
     * 在缓存目录下生成文件，文件必须直接位于该目录中
     */
    private fun resolveCacheFile(dir: String, name: String?): File? {
        // A null or empty name has no file to map to.
        if (name.isNullOrEmpty()) {
            return null
        }
        return try {
            // The file is returned only if its canonical parent is exactly the canonical cache
            // directory. With dir ".../safCache/", the name "a.pdf" gives ".../safCache/a.pdf".
            // The name "../a.pdf" resolves to the folder above and "sub/a.pdf" to a subfolder, so
            // both give null.
            val base = File(dir).canonicalFile
            val target = File(base, name).canonicalFile
            if (target.parentFile == base) target else null
        } catch (e: IOException) {
            // A failure to canonicalize either path also yields null, so callers treat it the same
            // as a bad name.
            null
        }
    }

    private fun dealFileTreeResult(data: Intent) {
        // 耗时操作 放 线程中执行
        Thread {
            if (data != null) {
                val treeUri = data.getData()
                if (treeUri != null) {
                    // 匹配到文档树的位置, 先进行权限持久化
                    val rWFlag = (Intent.FLAG_GRANT_READ_URI_PERMISSION
                            or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    // The grant is persisted before any access, so the tree Uri and the document
                    // Uris under it, such as the one saved below, can still be opened in later
                    // sessions. The requested flags must be ones the picker granted as
                    // persistable, or this call throws a SecurityException.
                    activity.contentResolver.takePersistableUriPermission(treeUri, rWFlag)

                    // Marks the start of the whole run; totalUseTime is logged once, after every
                    // file has been processed.
                    calculateUtils.recordTotalStartTime()

                    Log.w(
                        TAG,
                        "SAF文件管理器 所选择 文件树目录 的 Uri路径 = " + treeUri.path + " | encodedPath = " + treeUri.encodedPath
                    )

                    // 解析uri 获取DocumentTree文件树信息
                    val fileDocumentTree =
                        DocumentFile.fromTreeUri(activity, treeUri)
                    if (fileDocumentTree != null) {
                        Log.i(
                            TAG,
                            "解析出的 文件树目录 documentFile  name = " + fileDocumentTree.name + " | type = " + fileDocumentTree.type + " | uri = " + fileDocumentTree.uri
                        )

                        // 文档树遍历，解析出其中所有的文件
                        calculateUtils.recordLinkStartTime()
                        // Each isDirectory and listFiles call in the walk queries the document
                        // provider through the ContentResolver. Each step in the loop below is
                        // bracketed by recordLinkStartTime and a read of linkUseTime for its log
                        // line.
                        val docList: MutableList<DocumentFile> = parseDocumentDirFile(fileDocumentTree)
                        Log.i(
                            TAG,
                            "run: 解析 文档打印 DocumentTree 的数量 = " + docList.size + " | 解析树耗时 = " + calculateUtils.linkUseTime
                        )
                        Log.i(TAG, "onActivityResult: 解析SAF 文件树目录 结果数量 = " + docList.size)
                        // An empty tree skips both the loop and the total-time log.
                        if (docList.size > 0) {
                            for (index in docList.indices) {
                                val startTime = System.currentTimeMillis()

                                val documentFile = docList[index]

                                calculateUtils.recordLinkStartTime()
                                val fileUri = documentFile.uri
                                Log.i(
                                    TAG,
                                    "index = " + index + " | 文件树目录下的 documentFile  uri = " + fileUri + " | 耗时 = " + calculateUtils.linkUseTime
                                )

                                // 检查 文件的后缀格式
                                calculateUtils.recordLinkStartTime()
                                // The extension is taken from the Uri's encoded path, not from the
                                // document's name or MIME type.
                                val fileExtension = getUriFileExtension(fileUri)
                                Log.i(
                                    TAG,
                                    "index = " + index + " | 文件树目录下的 后缀格式 = " + fileExtension + " | 耗时 = " + calculateUtils.linkUseTime
                                )

                                Log.i(
                                    TAG,
                                    "run: 单个文件的解析耗时 = " + (System.currentTimeMillis() - startTime) + " ms"
                                )

                                // 将uri存起来(测试用)
                                if (index == 0) {
                                    // Only the first file in walk order is saved, replacing any
                                    // earlier value; testSAFTreePermissionCanUse reads it back.
                                    SPUtils.getInstance().put("test_cache_file", documentFile.uri.toString())
                                }
                            }
                            Log.e(TAG, "run: 文档Uri解析总耗时 = " + calculateUtils.totalUseTime)
                        }
                    }
                }
            }
        }.start()
    }


    /**
     * 获取 Uri指向的文件的 拓展文件后缀格式
     *
     * @param fileUri 文件Uri
     * @return 文件后缀，若获取不合理，则为空字符串
     */
    private fun getUriFileExtension(fileUri: Uri?): String {
        var result = ""

        if (fileUri != null) {
            val encodedPath = fileUri.getEncodedPath()
            val fileName = encodedPath
            // The last dot counts only if it lies after the last separator. "/dir/name.pdf" has
            // its dot at 9 and its separator at 4, giving "pdf". "/dir.v2/file" has its dot at 4,
            // before the separator at 7, so it gives an empty string, as does a path with no dot.
            val indexLastPoint = fileName!!.lastIndexOf('.')
            val indexLastSeparator = fileName.lastIndexOf(File.separator)

            // 存在"."符号,且 比最后一个分隔符 还后面，才是后缀位置
            if (indexLastPoint != -1 && indexLastSeparator < indexLastPoint) {
                result = fileName.substring(indexLastPoint + 1)
            }
        }

        // A null Uri also returns an empty string.
        return result
    }


    /**
     * 递归 文档树 寻找到 所有文件文档结尾的节点
     */
    private fun parseDocumentDirFile(documentDirFile: DocumentFile): MutableList<DocumentFile> {
        val resultList = ArrayList<DocumentFile>()

        val startTime = System.currentTimeMillis()
        // The walk is depth-first. A directory contributes the files of its children in listFiles
        // order, a non-directory contributes itself, and an empty directory contributes nothing,
        // so folders never appear in the list.
        val result = documentDirFile.isDirectory
        Log.i(
            TAG,
            "parseDocumentDirFile: 检查传入DocumentFile(" + documentDirFile.uri + " 是否为 文件夹结果 = " + result + " | 耗时 = " + (System.currentTimeMillis() - startTime)
        )

        if (result) {  // 是文件夹 递归解析
            val childFiles = documentDirFile.listFiles()
            val childCount = childFiles.size
            if (childCount != 0) {
                for (index in childFiles.indices) {
                    val child = childFiles[index]

                    // Each child's list is built by a recursive call and appended, so the nesting
                    // depth of the tree sets the recursion depth.
                    val tempList = parseDocumentDirFile(child)

                    resultList.addAll(tempList)
                }
            }
        } else { // 是文档文件
            resultList.add(documentDirFile)
        }

        return resultList
    }
}
