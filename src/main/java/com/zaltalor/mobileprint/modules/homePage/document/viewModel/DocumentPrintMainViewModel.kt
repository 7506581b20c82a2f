/*
 * Backs the document-printing home screen: it loads the print configuration from the cloud API,
 * checks and requests all-files storage access, and lets the user pick a document. It then copies
 * the picked file into app storage and opens the print, fax or A3 cutting page with the copied
 * path. Picking works in two ways. The system picker is launched with startStorageManager or one
 * of the Intent builders, and its result must be fed back through onActivityResult with the same
 * request code. The office SDK route runs wpsSelectFile, then getUriPath, then
 * saveFileAndJump2PrintActivity. Results of the config request reach the UI only through
 * mLinkPrintConfigDataBeanLiveData.
 */
package com.zaltalor.mobileprint.modules.homePage.document.viewModel

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.Settings
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.AndroidViewModel
import cn.norvavio.moffice.sdk.SelteMex
import cn.norvavio.moffice.sdk.api.common.FileManagerApi
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SPUtils
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.zaltalor.api.entity.ResultBean
import com.zaltalor.baselib.constant.AppPageInfo
import com.zaltalor.cloud.BaseFlowableSubscriber
import com.zaltalor.cloud.api.ZaltalorCloudApi
import com.zaltalor.cloud.api.bean.LinkPrintConfigDataBean
import com.zaltalor.cloud.api.bean.LinkPrintConfigDataBeanItem
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.StartJumpActivity
import com.zaltalor.mobileprint.modules.homePage.a3cutting.constant.A3SourceTypeEnum
import com.zaltalor.mobileprint.modules.homePage.a3cutting.preview.A3PaperCuttingPreviewActivity
import dialog.DialogData
import dialog.LoadingDialog
import fileUtils.FileUtil
import fileUtils.UriUtils
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileNotFoundException
import java.util.concurrent.TimeUnit
import network.HttpMap
import utils.IntentUtils

/**
 * Holds no file state between calls; each picker result is handled completely inside the callback
 * that receives it, so the activity must pass its own result arguments in unchanged.
 */
class DocumentPrintMainViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Companion members live for the whole process and are shared by every instance of this view
     * model, so anything stored here outlives the screen that set it.
     */
    companion object {

        /**
         * Log tag used by every Log call in this class.
         */
        private const val TAG = "DocumentPrintMainViewModel"

        //文档打印的配置信息数据
        val linkPrintEmailAppConfigs: MutableList<LinkPrintConfigDataBeanItem> = mutableListOf()
        /**
         * Single process-wide config holder; it is a different object from the one the cloud
         * request posts to the LiveData.
         */
        val mLinkPrintConfigDataBean = LinkPrintConfigDataBean()

    }

    //是否关闭底部说明文字的
    var isClosBottomTips = false

    //获取打印相关配置的UnPeekLiveData
    val mLinkPrintConfigDataBeanLiveData = UnPeekLiveData<LinkPrintConfigDataBean>()

    //通用的，选择文档跳转请求码
    val REQUEST_FILE = 3002
    /**
     * Used only for the directory-tree picker; unlike REQUEST_FILE it is private, so callers
     * cannot match it in their own result handling.
     */
    private val REQUEST_FILE_TREE = 3001

    /**
     * 获取文档的配置信息数据
     */
    fun obtainDocumentPrintConfig() {
        // The "type" value of "1" is sent as-is to select which config the server returns.
        val httpMap = HttpMap()
        httpMap.put("type", "1")
        // Network work runs on the IO scheduler and callbacks are delivered on the main thread,
        // which lets the LiveData be set with value rather than postValue.
        ZaltalorCloudApi.getApiService()
            .obtainDocumentPrintConfigTask(httpMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<LinkPrintConfigDataBean>() {
                override fun onSuccess(t: ResultBean<LinkPrintConfigDataBean>) {
                    // Publishes whatever data the result carries; observers get one update per
                    // call to obtainDocumentPrintConfig.
                    mLinkPrintConfigDataBeanLiveData.value = t.data
                }

                override fun onFailed(code: Int, message: String?) {
                    super.onFailed(code, message)
                    // On failure null is published, so observers must treat null as "no config"
                    // rather than assume a value.
                    mLinkPrintConfigDataBeanLiveData.value = null
                }
            })
    }

    /**
     * 是否点击过“未开启”按钮
     */
    fun checkIsClickNoOpenButton(): Boolean {
        // Reads a persisted flag that defaults to false when it was never written, so a fresh
        // install reports "not clicked".
        val isClick = SPUtils.getInstance().getBoolean("IS_CLICK_NO_OPEN", false)
        Log.i(TAG, "checkIsClickNoOpenButton: 是否已经点击过未开启? $isClick")
        return isClick
    }


    /**
     * Returns whether the app may read shared storage without asking again: on API 30 (R) and
     * above it asks the system; below that it always returns true.
     */
    fun checkHasManagerPermission(): Boolean {
        // Environment.isExternalStorageManager exists only from API 30, so this guard is required
        // before calling it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            //如果sdk版本大于等于30。判断是否拥有权限
            val hasManageExternalStorage = Environment.isExternalStorageManager()
            Log.i(
                TAG,
                "checkHasManagerPermission: 当前设备 为 SDK ${Build.VERSION.SDK_INT} | 是否拥有 MANAGE_EXTERNAL_STORAGE 权限 = $hasManageExternalStorage"
            )
            return hasManageExternalStorage
        } else {
            Log.i(
                TAG,
                "checkHasManagerPermission: 当前设备 为 SDK ${Build.VERSION.SDK_INT} | 无需申请 MANAGE_EXTERNAL_STORAGE 权限"
            )
        }
        //如果小于30直接乐观处理,true
        return true
    }

    /**
     * 显示获取权限dialog
     */
    fun showGetPermissionDialog(activity: Activity, click: DialogData.DialogClick) {
        // The false argument is passed through to DialogData; both button callbacks go to the
        // caller's click handler.
        DialogData.showDialogWithTwoButton(
            activity,
            activity.getString(R.string.PT_TargetVerison31_Requests_for_permissions),
            activity.getString(R.string.PT_TargetVerison31_Enable_this_permission),
            activity.getString(R.string.PT_TargetVerison31_Not_turned_on),
            activity.getString(R.string.PT_Print_ImageSelect_ToSetUp_Btn),
            false,
            click
        )
    }

    /**
     * 跳转到设置权限
     */
    fun toSetManagerPermission(activity: Activity) {
        // The intent starts empty so that, if building the per-app intent throws, the catch branch
        // can still set the general all-files action on it.
        var intent = Intent()
        try {
            //MANAGE_APP_ALL_FILES_ACCESS_PERMISSION：直接跳转到本APP对应的【所有文件管理】
            val uri = Uri.parse("package:com.aurora.mobileprint")
            // Opens the all-files access page for the package named in the URI rather than the
            // system-wide list.
            intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri)
        } catch (e: Exception) {
            //MANAGE_ALL_FILES_ACCESS_PERMISSION：直接跳转到系统【所有文件管理】
            intent.action = Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
        }
        // Calls startActivity rather than startActivityForResult, so the caller has to re-run
        // checkHasManagerPermission later, for example on resume, to see the outcome.
        activity.startActivity(intent)
    }

    /**
     * 启动系统文件管理器
     * isTree:选择目录系统文件管理器
     */
    @Deprecated("startActivityForResult已过时，建议迁移至ActivityResultLauncher进行activity之间传递数据")
    fun startStorageManager(
        activity: Activity,
        isTree: Boolean = false,
        mimeTypes: Array<String> = arrayOf(
            "application/pdf",
            "text/plain",
            "application/vnd.ms-powerpoint",
            "application/vnd.openxmlformats-officedocument.presentationml.presentation",
            "application/msword",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/vnd.ms-excel",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
        )

    ) {

        // Tree mode returns early and reports under REQUEST_FILE_TREE, which onActivityResult does
        // not copy or forward.
        if (isTree) {
            //选择目录用的SAF
            val uri = Uri.parse(
                "content://com.android.externalstorage.documents/document/primary%3ADocuments%2F..%2F"
            )
            Log.i(TAG, "startStorageManager: 指定 SAF文件树的 打开目录Uri = ${uri.path}")
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
            // EXTRA_INITIAL_URI is only a hint to the picker; the user can still browse elsewhere.
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri)
            activity.startActivityForResult(intent, REQUEST_FILE_TREE)
            return
        }

        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        // ACTION_OPEN_DOCUMENT needs a base type, so the wildcard is set here and the real filter
        // comes from EXTRA_MIME_TYPES.
        intent.type = "*/*"

        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        // CATEGORY_OPENABLE limits results to documents that can be opened as a stream, which the
        // later openInputStream copy relies on.
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        activity.startActivityForResult(intent, REQUEST_FILE)
    }

    /**
     * 获取文档-获取MS Ofiice类型（office、excel、ppt 和 pdf）PDF
     */
    fun getStorageManagerIntentFilterMSOfficeDocument(): Intent {

        // Builds the same kind of picker intent as startStorageManager but returns it, so the
        // caller can launch it with any result API; text/plain is not in this list.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.type = "*/*"

        intent.putExtra(
            Intent.EXTRA_MIME_TYPES, arrayOf(
                "application/pdf", "application/msword",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                "application/vnd.ms-excel",
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                "application/vnd.ms-powerpoint",
                "application/vnd.openxmlformats-officedocument.presentationml.presentation"
            )
        )
        intent.addCategory(Intent.CATEGORY_OPENABLE)

        return intent
    }

    /**
     * 处理启动其他Activity活动页面结果的回调情况处理
     * documentTo 选择文档后跳转的目标界面
     */
    fun onActivityResult(
        activity: Activity,
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        documentTo: AppPageInfo,
    ) {

        // Every result is logged, including cancelled ones, before any filtering.
        Log.i(TAG, "onActivityResult: 接收到 回调 requestCode = $requestCode | resultCode = $resultCode")

        // Cancelled or failed picks end here with no callback to the caller.
        if (resultCode == Activity.RESULT_OK) {
            //成功拿到数据
            if (requestCode == REQUEST_FILE) {
                if (data == null) {
                    Log.w(TAG, "SAF文件管理器 数据异常")
                    return
                }
                val uri = data.data
                if (uri != null) {

                    Log.w(TAG, "SAF文件管理器 所选择 文件的 Uri路径 = ${uri.path} | encodedPath = ${uri.encodedPath}")

                    // fromSingleUri wraps one document URI; its name comes from the provider's
                    // display name and may be null.
                    val documentFile = DocumentFile.fromSingleUri(activity, uri)
                    if (documentFile != null) {
                        Log.i(
                            TAG,
                            "解析出的 documentFile  name = ${documentFile.name} | type = ${documentFile.type} | uri = ${documentFile.uri}"
                        )

                        try {
                            //将文件缓存至沙盒目录下的safCache文件夹
                            val saveTargetPath =
                                FileUtil.getMainPath() + File.separator + "safCache" + File.separator
                            Log.i(
                                TAG,
                                "onActivityResult: 是否创建目录成功或存在 = ${FileUtils.createOrExistsDir(saveTargetPath)}"
                            )
                            val saveFile = File(
                                saveTargetPath,
                                documentFile.name?.substringAfterLast('/')?.substringAfterLast('\\') ?: return
                            )
                            // Rejects names that escape the cache folder after canonical
                            // resolution. For example, the name ".." resolves to the folder's
                            // parent, whose parent is not the cache folder, so the method returns.
                            if (saveFile.canonicalFile.parentFile != File(saveTargetPath).canonicalFile) {
                                Log.w(TAG, "onActivityResult: 文件名无效 = ${documentFile.name}")
                                return
                            }
                            // openInputStream may throw FileNotFoundException, which is caught
                            // below; other exceptions are not caught here.
                            val saveResult = FileIOUtils.writeFileFromIS(
                                saveFile,
                                activity.contentResolver.openInputStream(documentFile.uri)
                            )
                            Log.i(
                                TAG,
                                "onActivityResult: 缓存文档Uri 至沙盒目录(${saveFile.path}) 结果 = $saveResult"
                            )
                            // Navigation happens only when the copy succeeded; on a false result
                            // the user stays on the current page and nothing but the log shows it.
                            if (saveResult) {
                                // Every branch receives the sandbox copy's path, never the content
                                // URI, so target pages read a plain file.
                                when (documentTo) {
                                    AppPageInfo.PRINT_SETTING -> {
                                        IntentUtils.printActivityForward(
                                            activity,
                                            arrayListOf(saveFile.path)
                                        )
                                    }
                                    AppPageInfo.FAX_SETTING -> {
                                        IntentUtils.faxActivityForward(
                                            activity,
                                            arrayListOf(saveFile.path)
                                        )
                                    }
                                    AppPageInfo.A3_PAPER_CUTTING_PREVIEW -> {
                                        // The A3 page takes an array plus a source-type code
                                        // marking the file as a local document.
                                        A3PaperCuttingPreviewActivity.forwardActivity(
                                            activity,
                                            arrayOf(saveFile.path ?: ""),
                                            A3SourceTypeEnum.LOCAL_DOCUMENT.type
                                        )
                                    }
                                    else -> {
                                        IntentUtils.printActivityForward(
                                            activity,
                                            arrayListOf(saveFile.path)
                                        )
                                    }
                                }
                            }

                        } catch (e: FileNotFoundException) {
                            e.printStackTrace()
                            Log.i(TAG, "onActivityResult: 打开文件失败 = ${e.message}")
                        }
                    }
                }

            } else if (requestCode == REQUEST_FILE_TREE) {
                data!!.data
            }
        }
    }

    /**
     * is app installed
     * 判断手机是否安装了指定的应用app
     */
    private fun checkAppIsInstall(context: Context, pkgName: String): Single<Boolean> {
        // fromCallable defers the package lookup until subscription, so the answer reflects
        // install state at that moment.
        return Single.fromCallable {
            try {
                // Any lookup that does not throw counts as installed; only NameNotFoundException
                // maps to false.
                context.packageManager.getPackageInfo(pkgName, PackageManager.GET_ACTIVITIES)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
        }
    }

    /**
     * check app with delay
     */
    fun checkAppWithDelay(activity: AppCompatActivity, packName: String): Single<Boolean> {
        // Built per call; it is shown on subscribe and dismissed in doFinally, so it closes on
        // success, error or dispose.
        val mLoadingDialog = LoadingDialog(
            false,
            activity.getString(R.string.PT_Main_AddDevice_Wait_Tips)
        )
        // Runs two rounds of "wait 2 seconds, then check install", about 4 seconds in all, and
        // lastOrError keeps only the second round's answer. So an app that finishes installing
        // during the first wait still reports true.
        return Completable.timer(2, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .andThen(Single.defer {
                // defer builds a fresh check for each repeat round instead of reusing one Single.
                checkAppIsInstall(
                    activity,
                    packName
                )
            })
            .repeat(2)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Showing a DialogFragment needs the main thread, which subscribeOn below
                // provides.
                mLoadingDialog.show(activity.supportFragmentManager, "")
            }
            .doFinally {
                mLoadingDialog.dismiss()
            }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .lastOrError()
    }

    fun canHandleIntent(context: Context, intent: Intent): Boolean {
        // Flag 0 means no extra match filtering; an empty list means no activity can take the
        // intent.
        val resolveInfos = context.packageManager.queryIntentActivities(intent, 0)
        return resolveInfos.isNotEmpty()
    }

    /**
     * 使用开放平台的sdk\
     * 可如下参考选择打印和传真功能的统一处理
     */
    fun wpsSelectFile(activity: Activity) {
        try {
            // getApi may return null, in which case the safe call skips selection and nothing
            // happens.
            val mFileManagerApi = SelteMex.getInstance().getApi(FileManagerApi::class.java)
            mFileManagerApi?.selectFiles(activity) { response ->
                if (response.code == 0) {
                    // The response data is cast to a nullable Uri; a null result ends the flow
                    // quietly.
                    val fileUri = response.data as Uri?
                    Log.d(TAG, "SelteMex 1.通过 wpsSelectFile 得到 fileUri=$fileUri")
                    if (fileUri != null) {
                        // A null path from getUriPath stops the flow before any copy starts.
                        getUriPath(activity, uri = fileUri)?.let { saveTargetPath ->
                            saveFileAndJump2PrintActivity(
                                activity,
                                fileUri = fileUri,
                                saveTargetPath = saveTargetPath
                            )
                        }
                    }

                } else {
                    Log.d(TAG, "SelteMex 1. 出现异常===" + response.msg + "  code = " + response.code)
                }
            }
        } catch (e: Exception) {
            throw Exception(e)
        }
    }

    /**
     * True only when that exact activity class in that package resolves; this is checked before
     * the SDK route is offered.
     */
    fun isSelectFileExist(context: Context): Boolean {
        val app = Intent()
        app.setClassName(
            "cn.norvavio.moffice_eng",
            "cn.norvavio.moffice.main.fileselect.FileSelectActivity"
        )
        return context.packageManager.resolveActivity(app, 0) != null
    }

    /**
     * get uriPath
     * 获取路径
     */
    @SuppressLint("NewApi")
    fun getUriPath(activity: Activity, uri: Uri): String? {
        // The MIME type from the resolver is used only when the path's last segment has no dot.
        var cr = activity.contentResolver
        // UriUtils may return null; path!! below then throws, the catch logs it, and null is
        // returned.
        var path: String? = UriUtils.getPath(activity, uri)
        val type = cr.getType(uri)
        try {
            // Trailing empty pieces are dropped, so "a/b/" still yields "b" as the last segment.
            val splitPath = path!!.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // Example: path ".../report" with type application/pdf becomes ".../report.pdf"; a
            // name that already has a dot, or an unlisted type, is left as it is.
            if (!splitPath[splitPath.size - 1].contains(".")) {
                when (type) {
                    "application/pdf" -> {
                        path += ".pdf"
                    }
                    "application/msword" -> {
                        path += ".doc"
                    }
                    "application/vnd.ms-powerpoint" -> {
                        path += ".ppt"
                    }
                    "application/vnd.ms-excel" -> {
                        path += ".xls"
                    }
                    "application/vnd.openxmlformats-officedocument.wordprocessingml.document" -> {
                        path += ".docx"
                    }
                    "application/vnd.openxmlformats-officedocument.presentationml.presentation" -> {
                        path += ".pptx"
                    }
                    "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" -> {
                        path += ".xlsx"
                    }
                    "text/html" -> {
                        // HTML content is also given a .txt suffix.
                        path += ".txt"
                    }
                    "text/plain" -> {
                        path += ".txt"
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The returned value is used by saveFileAndJump2PrintActivity as the copy target.
        Log.d(TAG, "SelteMex 2.转化后得到的目标路径=$path")
        return path
    }

    /**
     * save file and jump2setting activity
     * 缓存文件并且跳转到设置功能界面
     */
    @SuppressLint("CheckResult")
    fun saveFileAndJump2PrintActivity(
        activity: Activity,
        fileUri: Uri,
        saveTargetPath: String,
    ) {

        // The empty string only starts the chain so that the copy in map runs on the IO scheduler.
        Observable.just("")
            .map {
                val fileList = ArrayList<String>()
                // 调用缓存方法后，返回缓存文件路径pair.first
                val pair = FileUtil.saveFileByUri(activity, saveTargetPath, fileUri)
                // The list always holds exactly one entry, the first value converted to a string.
                fileList.add(pair?.first.toString())
                fileList
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { fileList ->
                if (fileList.isNotEmpty()) {
                    // Logging and navigation run on the main thread after observeOn.
                    Log.d(TAG, "SelteMex 3.saveFileAndJump2PrintActivity 返回结果：${fileList[0]}")
                    // Hands the cached paths to the print page as an array.
                    StartJumpActivity.forwardPrintActivity(activity,fileList.toTypedArray())
                }
            }
    }

    /**
     * 获取系统文档管理器 [System Intent Action] = Intent.ACTION_OPEN_DOCUMENT 打开ms office类文档
     */
    fun getPDFAndDocStorageManagerIntent(): Intent {
        // Narrower picker that offers only PDF and Word files.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.type = "*/*"
        intent.putExtra(
            Intent.EXTRA_MIME_TYPES, arrayOf(
                "application/pdf",
                "application/msword",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
            )
        )
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        return intent
    }


    /**
     * 获取系统所有文件管理器支持的文件类型 [System Intent Action] = Intent.ACTION_OPEN_DOCUMENT
     */
    fun getStorageAllTypeIntent(): Intent {
        // Same MIME list as the default in startStorageManager, but returned for the caller to
        // launch.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.type = "*/*"
        intent.putExtra(
            Intent.EXTRA_MIME_TYPES, arrayOf(
                "application/pdf",
                "text/plain",
                "application/vnd.ms-powerpoint",
                "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                "application/msword",
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                "application/vnd.ms-excel",
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
            )
        )
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        return intent
    }

}
