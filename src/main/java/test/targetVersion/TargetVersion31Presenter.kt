/*
 * Runs a storage-access test screen: test() maps each button id to one of these actions: open the
 * system document picker for a single file or a folder tree, check all-files access, start a file
 * search, or reopen a saved file URI. Both pickers are launched with startActivityForResult on the
 * held activity, so that activity must forward its results to onActivityResult, which tells them
 * apart by the two request codes. A picked file is copied into a safCache folder under
 * FileUtil.getMainPath() and then opened on the print screen by path. A picked tree gets a
 * persistable grant, is walked on a background thread, and its first file's URI is stored under
 * "test_cache_file". testSAFTreePermissionCanUse reads that stored URI back, so it has a file to
 * open only after a tree has been picked.
 */
package test.targetVersion

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.Settings
import android.text.TextUtils
import android.util.Log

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
 * The activity is used to launch the pickers, to read content URIs through its content resolver,
 * and as the context for DocumentFile; the lifecycle owner goes only to the base presenter.
 */
class TargetVersion31Presenter(
    lifecycleOwner: LifecycleOwner,
    var activity: Activity
) : MvpBasePresenter<EmptyInterface>(lifecycleOwner) {

    /**
     * onActivityResult uses these codes to tell the two picker launches apart; any other result
     * the host forwards with one of these codes would be handled as a picker result.
     */
    private val REQUEST_FILE_TREE = 3001
    private val REQUEST_FILE = 3002

    /**
     * Only dealFileTreeResult uses this, from its worker thread: it calls recordLinkStartTime
     * before each step and then logs linkUseTime for that step.
     */
    private val calculateUtils = TimeCalculateUtils()

    /**
     * Ids not listed here fall through the when and do nothing.
     */
    fun test(viewId: Int) {
        when (viewId) {
            R.id.test_file_manager_not_tree_button -> {
                PtToastUtils.showShort("打开 文件管理器(非树)")
                startStorageManager(activity, false)
            }

            R.id.test_file_manager_tree_button -> {
                PtToastUtils.showShort("打开 文件管理器(树)")
                startStorageManager(activity, true)
            }

            R.id.permission_check_button -> {
                PtToastUtils.showShort("权限检查")
                checkHasExternalStorageManagerPermission()
            }

            R.id.search_document_file_button -> {
                PtToastUtils.showShort("开始搜索文件")
                searchDocumentFile(activity)
            }

            R.id.saf_tree_permission_check_button -> {
                PtToastUtils.showShort("文件树权限测试")
                testSAFTreePermissionCanUse()
            }

        }
    }

    // 测试 SAF 文件树 权限
    private fun testSAFTreePermissionCanUse() {
        // Only FileNotFoundException is caught here; any other exception reaches the caller of
        // test().
        try {
            // 测试SP 中 缓存的 文件uri
            val cacheFileUri = SPUtils.getInstance().getString("test_cache_file")
            Log.i(TAG, "testSAFTreePermissionCanUse: SP中缓存的 = $cacheFileUri")

            val parseFileUri = Uri.parse(cacheFileUri)
            Log.i(TAG, "testSAFTreePermissionCanUse: 解析出的Uri = ${parseFileUri.path}")

            val documentFile = DocumentFile.fromSingleUri(activity!!, parseFileUri)
            // If the document cannot be resolved or has no display name, the test ends with a
            // toast before any directory or file is created.
            if (documentFile == null || TextUtils.isEmpty(documentFile.name)) {
                PtToastUtils.showShort("读取文件失败")
                return
            }
            Log.i(
                TAG,
                "解析出的 documentFile  name = ${documentFile.name} | type = ${documentFile.type}" +
                        " | uri = ${documentFile.uri}"
            )

            // This is the same cache folder the single-file flow uses. The result of
            // createOrExistsDir is only logged, not checked.
            val cacheDir = FileUtil.getMainPath() + File.separator + "safCache" + File.separator
            val dir = FileUtils.createOrExistsDir(cacheDir)
            Log.i(TAG, "onActivityResult: 是否创建目录成功或存在 = $dir")
            // resolveCacheFile returns null for a name that would land outside cacheDir.
            val cacheFile = if (documentFile.name != null) {
                // 先把文件缓存到 MainPath
                resolveCacheFile(cacheDir, documentFile.name!!)
            } else {
                null
            }
            // openInputStream throws FileNotFoundException when the URI can no longer be opened,
            // for example if its grant has been lost, and that lands in the catch below.
            val resultWriteCacheFile = FileIOUtils.writeFileFromIS(
                cacheFile, activity.contentResolver.openInputStream(parseFileUri)
            )

            Log.i(
                TAG,
                "onActivityResult: 缓存文档Uri 至沙盒目录(${cacheFile?.path}) 结果 = $resultWriteCacheFile"
            )
            // The print screen receives the path of the local copy, not the content URI, and is
            // opened only when the copy reported success.
            if (resultWriteCacheFile) {
                StartJumpActivity.forwardPrintActivity(activity, arrayOf(cacheFile?.path))
            }

        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            Log.e(TAG, "testSAFTreePermissionCanUse: 测试 SAF 文件树权限功能 执行异常： ${e.message}")
        }
    }

    /**
     * 检查是否拥有 MANAGE_EXTERNAL_STORAGE 权限
     */
    private fun checkHasExternalStorageManagerPermission() {
        // Environment.isExternalStorageManager exists only from API 30 (R), so older devices just
        // log and request nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val isExternalStorageManager = Environment.isExternalStorageManager()
            Log.i(
                TAG, "checkHasExternalStorageManagerPermission: " +
                        "当前设备 为 SDK ${Build.VERSION.SDK_INT} " +
                        "| 是否拥有 MANAGE_EXTERNAL_STORAGE 权限 = $isExternalStorageManager"
            )
            if (!isExternalStorageManager) {
                // The result of this settings screen is not awaited; pressing the button again
                // re-checks the grant.
                activity.startActivity(Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION))
            }
        } else {
            Log.i(
                TAG, "checkHasExternalStorageManagerPermission: " +
                        "当前设备 为 SDK ${Build.VERSION.SDK_INT} | " +
                        "无需申请 MANAGE_EXTERNAL_STORAGE 权限"
            )
        }
    }

    private fun searchDocumentFile(context: Context) {
        SearchFileModel.getInstance().startSearchFile(context)
    }


    /**
     * 开启 外部文件管理器
     * @param isTree 是否开启文件树功能
     */
    private fun startStorageManager(activity: Activity, isTree: Boolean) {

        // Tree mode lets the user pick a folder, and EXTRA_INITIAL_URI asks the picker to start at
        // the given document. The result arrives as REQUEST_FILE_TREE.
        if (isTree) {
            // 已编码的 "Documents/../" 目录
            val uri = "content://com.android.externalstorage.documents/document/primary%3ADocuments%2F..%2F"
            val uri2 = Uri.parse(uri)
            Log.i(TAG, "startStorageManager: 指定 SAF文件树的 打开目录Uri = ${uri2.path}")
            val intent =
                Intent(Intent.ACTION_OPEN_DOCUMENT_TREE).putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri2)
            activity.startActivityForResult(intent, REQUEST_FILE_TREE)
        } else {
            var intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            val supportTypes = arrayOf(
                "application/pdf", "text/plain", "application/vnd.ms-powerpoint",
                "application/vnd.openxmlformats-officedocument.presentationml.presentation", "application/msword",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/vnd.ms-excel",
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
            )
            intent.setType("*/*")
            intent.putExtra(Intent.EXTRA_MIME_TYPES, supportTypes)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            activity.startActivityForResult(intent, REQUEST_FILE)
        }
    }

    /**
     * Results other than RESULT_OK, such as a cancelled picker, are logged and otherwise ignored.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.i(
            TAG,
            "onActivityResult: 接收到 回调 requestCode = $requestCode | resultCode = $resultCode"
        )
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_FILE) {
                if (data != null) {
                    val fileUri = data!!.data
                    if (fileUri != null) {
                        Log.w(
                            TAG,
                            "SAF文件管理器 所选择 文件的 Uri路径 = " +
                                    "${fileUri.path} | encodedPath = ${fileUri.encodedPath}"
                        )

                        // A single-document URI from ACTION_OPEN_DOCUMENT is wrapped so its
                        // display name can be read for the cache file name.
                        val documentFile = DocumentFile.fromSingleUri(activity, fileUri)

                        if (documentFile != null) {
                            Log.i(
                                TAG,
                                "解析出的 documentFile  name = ${documentFile.name} | type = ${documentFile.type}" +
                                        " | uri = ${documentFile.uri}"
                            )
                            try {
                                val cacheDir = FileUtil.getMainPath() + File.separator + "safCache" + File.separator
                                val dir = FileUtils.createOrExistsDir(cacheDir)
                                Log.i(TAG, "onActivityResult: 是否创建目录成功或存在 = $dir")
                                // 先把文件缓存到 MainPath
                                val cacheFile = resolveCacheFile(cacheDir, documentFile.name ?: "")
                                if (cacheFile == null) {
                                    Log.i(TAG, "onActivityResult: 文件名无效 = ${documentFile.name}")
                                    return
                                }
                                val resultWriteCacheFile = FileIOUtils.writeFileFromIS(
                                    cacheFile, activity.contentResolver.openInputStream(documentFile.uri)
                                )

                                Log.i(
                                    TAG,
                                    "onActivityResult: 缓存文档Uri 至沙盒目录(${cacheFile.path}) 结果 = $resultWriteCacheFile"
                                )
                                // 拷贝完成后，才是跳转打印
                                if (resultWriteCacheFile) {
                                    StartJumpActivity.forwardPrintActivity(activity, arrayOf(cacheFile.path))
                                }
                            } catch (e: FileNotFoundException) {
                                e.printStackTrace()
                                Log.i(TAG, "onActivityResult: 打开文件失败 = ${e.message}")
                                return
                            }
                        }
                    }
                }
            } else if (requestCode == REQUEST_FILE_TREE) {
                // The tree result is handed on without null checks here; dealFileTreeResult does
                // its own.
                val fileTreeUri = data!!.data
                dealFileTreeResult(data)
            }
        }
    }

    private fun dealFileTreeResult(data: Intent?) {
        // The walk runs off the main thread because every isDirectory and listFiles call on a
        // DocumentFile queries the documents provider.
        Thread {
            if (data != null) {
                val fileTreeUri = data!!.data
                if (fileTreeUri != null) {
                    // 获取到文件树权限
                    activity.contentResolver.takePersistableUriPermission(
                        fileTreeUri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or
                                Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    )

                    calculateUtils.recordTotalStartTime()
                    Log.w(
                        TAG,
                        "SAF文件管理器 所选择 文件树目录 的 Uri路径 = " +
                                "${fileTreeUri.path} | encodedPath = ${fileTreeUri.encodedPath}"
                    )
                    // fromTreeUri gives the root folder of the picked tree, which is the starting
                    // point for parseDocumentDirFile.
                    var documentTreeDir = DocumentFile.fromTreeUri(activity, fileTreeUri)
                    if (documentTreeDir != null) {
                        Log.i(
                            TAG,
                            "解析出的 文件树目录 documentFile  name = ${documentTreeDir.name} | type = ${documentTreeDir.type}" +
                                    " | uri = ${documentTreeDir.uri}"
                        )
                        calculateUtils.recordLinkStartTime()
                        // The returned list holds only files, with folders flattened away, so its
                        // size is the file count of the whole tree.
                        var totalChooseFileList = parseDocumentDirFile(documentTreeDir)
                        Log.i(
                            TAG,
                            "run: 解析 文档打印 DocumentTree 的数量 = ${totalChooseFileList.size}" +
                                    " | 解析树耗时 = ${calculateUtils.linkUseTime}"
                        )

                        Log.i(TAG, "onActivityResult: 解析SAF 文件树目录 结果数量 = ${totalChooseFileList.size}")
                        // Each file's URI and extension are only logged with timings; nothing in
                        // the tree is copied or printed.
                        if (totalChooseFileList.size > 0) {
                            // 解析SAF 文件树 解析的 文件路径
                            for (index in totalChooseFileList.indices) {

                                val startFileParseTime = System.currentTimeMillis()

                                val documentFile = totalChooseFileList.get(index)

                                calculateUtils.recordLinkStartTime()
                                val fileUri = documentFile.uri
                                Log.i(
                                    TAG,
                                    "index = ${index} | 文件树目录下的 documentFile  uri = $fileUri" +
                                            " | 耗时 = ${calculateUtils.linkUseTime}"
                                )
                                calculateUtils.recordLinkStartTime()
                                val fileExtension = getUriFileExtension(fileUri)
                                Log.i(
                                    TAG,
                                    "index = ${index} | 文件树目录下的 后缀格式 = $fileExtension" +
                                            " | 耗时 = ${calculateUtils.linkUseTime}"
                                )

                                Log.i(
                                    TAG,
                                    "run: 单个文件的解析耗时 = ${System.currentTimeMillis() - startFileParseTime} ms"
                                )

                                // 测试SP 中 缓存的 文件uri
                                if (index == 0) {
                                    SPUtils.getInstance().put("test_cache_file", fileUri.toString())
                                }
                            }

                            Log.e(TAG, "run: 文档Uri解析总耗时 = ${calculateUtils.totalUseTime}")
                        }

                    }
                }
            }
        }.start()
    }

    /**
     * Both paths are canonicalized, so ".." segments and links are resolved before comparing. For
     * example, base /m/safCache with "a.pdf" gives /m/safCache/a.pdf, which is accepted, while
     * "../a.pdf" gives /m/a.pdf, which is rejected. An IOException also yields null.
     */
    private fun resolveCacheFile(cacheDir: String, name: String): File? {
        return try {
            val base = File(cacheDir).canonicalFile
            val file = File(base, name).canonicalFile
            // Adding the separator before startsWith requires the file to sit strictly inside
            // base. The base itself and a sibling such as /m/safCache2 are both rejected.
            if (file.path.startsWith(base.path + File.separator)) file else null
        } catch (e: IOException) {
            null
        }
    }

    /**
     * The extension is read from the encoded path, so slashes inside a document id, encoded as
     * %2F, do not count as separators. For example, ".../document/primary%3ADocs%2Freport.pdf"
     * yields "pdf".
     */
    private fun getUriFileExtension(fileUri: Uri?): String {
        var fileType = ""
        if (fileUri != null) {
            val fileTreePath = fileUri.encodedPath

            // 适配类型
            var pointIndex = fileTreePath!!.lastIndexOf('.')
            val slashIndex = fileTreePath.lastIndexOf(File.separator)

            // A dot is used only when it comes after the last slash. A null URI or a path with no
            // such dot returns an empty string.
            if ((pointIndex != -1 && slashIndex < pointIndex)
            ) {
                fileType = fileTreePath.substring(pointIndex + 1)
            }
        }

        return fileType
    }


    /**
     * Walks depth-first and recursively: a file contributes itself, a folder contributes every
     * file in its subtree, and an empty folder contributes nothing. The recursion is as deep as
     * the folder nesting.
     */
    private fun parseDocumentDirFile(documentDirFile: DocumentFile): List<DocumentFile> {

        val list = ArrayList<DocumentFile>()

        val startTime = System.currentTimeMillis()
        val isDirectory = documentDirFile.isDirectory
        Log.i(
            TAG,
            "parseDocumentDirFile: 检查传入DocumentFile(${documentDirFile.uri} 是否为 文件夹结果 = $isDirectory" +
                    " | 耗时 = ${System.currentTimeMillis() - startTime}"
        )

        if (isDirectory) {
            // 目录 继续下一步遍历解析
            val files = documentDirFile.listFiles()
            if (files.isNotEmpty()) {
                for (file in files) {
                    list.addAll(parseDocumentDirFile(file))
                }
            }

        } else {
            list.add(documentDirFile)
        }

        return list
    }


}
