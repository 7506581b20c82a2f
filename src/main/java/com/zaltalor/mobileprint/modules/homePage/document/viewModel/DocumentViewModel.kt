/*
 * Loads a list of files for one page type, drops entries whose files are no longer on disk, and
 * splits the result into tabs by file extension, with an optional search by name. setPageType must
 * be called first, because it decides which database query getDataList runs, how many labels
 * setTabTextIdList builds and how many lists the tab builders return. The tab builders group
 * whatever list setWholeDataList last stored, in the same order as tabTextIdList. The class also
 * converts or downsizes an imported image on an IO thread before opening fax, and checks whether a
 * path has an extension allowed for A3.
 */
package com.zaltalor.mobileprint.modules.homePage.document.viewModel

import android.app.Activity
import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import bitmapUtils.BitmapUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.StringUtils
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.modules.homePage.document.bean.FileBean
import com.zaltalor.mobileprint.modules.homePage.document.presenter.SearchFileModel
import db.FileDao
import db.FileHistory
import db.ScanDao
import db.ScanHistory
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Locale
import utils.ConstantCode
import utils.IntentUtils

class DocumentViewModel(application: Application) : AndroidViewModel(application) {
    companion object {
        private val TAG = "DocumentViewModel"
    }

    /**
     * Page type 3 reads scan history and shows All/PDF/JPG tabs. Types 0 and 1 read shared-file
     * history, 2 reads the local document list, and any other value loads an empty list with six
     * tabs.
     */
    private var mPageType = 0
    /**
     * This list is the result object of both getAllTabList and getEmptyDataList. It is cleared and
     * refilled on every call, so a list returned earlier changes in place when either method runs
     * again.
     */
    private val mAllTabDocumentList: MutableList<MutableList<FileBean>> = ArrayList()
    /**
     * Search results reuse this list in the same way; each getSearchAllTabList call clears and
     * rebuilds it.
     */
    private val mAllSearchTabDocumentList: MutableList<MutableList<FileBean>> = ArrayList()
    /**
     * The list is held by reference, not copied. getAllTabList puts this same list in as tab 0, so
     * tab 0 holds every file, including files whose extension matches no other tab.
     */
    private var mAllDataList: MutableList<FileBean> = ArrayList()

    // 当前页面创建view对应的文本
    private val mTabTextIdList = mutableListOf<Int>()
    val tabTextIdList: List<Int>
        get() = mTabTextIdList

    /**
     * Reads mPageType, so call it after setPageType. The labels are in the same order as the lists
     * from getAllTabList: three for scan pages, six otherwise.
     */
    fun setTabTextIdList() {
        mTabTextIdList.clear()
        mTabTextIdList.add(R.string.PT_PrinterOption_FileType_All)
        if (mPageType == 3) {
            mTabTextIdList.add(R.string.PT_PrinterOption_FileType_PDF)
            mTabTextIdList.add(R.string.PT_PrinterOption_FileType_JPG)
        } else {
            mTabTextIdList.add(R.string.PT_PrinterOption_FileType_Word)
            mTabTextIdList.add(R.string.PT_PrinterOption_FileType_EXCEL)
            mTabTextIdList.add(R.string.PT_PrinterOption_FileType_PDF)
            mTabTextIdList.add(R.string.PT_PrinterOption_FileType_PPT)
            mTabTextIdList.add(R.string.PT_PrinterOption_FileType_TXT)
        }
    }

    /**
     * 设置页面类型
     */
    fun setPageType(pageType: Int) {
        mPageType = pageType
    }

    fun setWholeDataList(allDataList: MutableList<FileBean>) {
        // The old list is emptied before the reference is swapped, so any caller still holding the
        // previous list sees it cleared.
        mAllDataList.clear()
        mAllDataList = allDataList
    }

    fun getCurrentAllTabDataList(searchText: String): MutableList<MutableList<FileBean>>{
        // An empty search text gives the unfiltered grouping; any other text filters by file name.
        return if (StringUtils.isEmpty(searchText)) getAllTabList() else getSearchAllTabList(searchText)
    }

    fun getWholeDataList(): MutableList<FileBean> {
        // Rebuilds every tab as a side effect just to return tab 0, which is mAllDataList itself.
        return getAllTabList()[0]
    }

    fun getEmptyDataList(): MutableList<MutableList<FileBean>> {
        mAllTabDocumentList.clear()
        // Every slot points to this one empty list instance, so anything added to one tab's list
        // shows up in all of them.
        val emptyList: MutableList<FileBean> = ArrayList()
        // Three slots for scan pages and six otherwise, matching the number of tab labels.
        if (3 == mPageType) {
            mAllTabDocumentList.add(emptyList)
            mAllTabDocumentList.add(emptyList)
            mAllTabDocumentList.add(emptyList)
        } else {
            mAllTabDocumentList.add(emptyList)
            mAllTabDocumentList.add(emptyList)
            mAllTabDocumentList.add(emptyList)
            mAllTabDocumentList.add(emptyList)
            mAllTabDocumentList.add(emptyList)
            mAllTabDocumentList.add(emptyList)
        }
        return mAllTabDocumentList
    }

    private fun getAllTabList(): MutableList<MutableList<FileBean>> {
        mAllTabDocumentList.clear()
        val wordList: MutableList<FileBean> = ArrayList()
        val excelList: MutableList<FileBean> = ArrayList()
        val pdfList: MutableList<FileBean> = ArrayList()
        val pptList: MutableList<FileBean> = ArrayList()
        val txtList: MutableList<FileBean> = ArrayList()
        val jpgList: MutableList<FileBean> = ArrayList()
        for (item in mAllDataList) {
            // Matching ignores case by lowercasing the path first. For example, "/x/Report.DOCX"
            // becomes "/x/report.docx" and goes to the Word list, while "a.png" ends up only in
            // tab 0.
            val pathLowerCase = item.filePath.lowercase(Locale.getDefault())
            // The checks form an else-if chain, so each file goes into at most one type list.
            if (pathLowerCase.endsWith(".doc")
                || pathLowerCase.endsWith(".docx")
            ) {
                wordList.add(item)
            } else if (pathLowerCase.endsWith(".xls")
                || pathLowerCase.endsWith(".xlsx")
            ) {
                excelList.add(item)
            } else if (pathLowerCase.endsWith(".ppt")
                || pathLowerCase.endsWith(".pptx")
            ) {
                pptList.add(item)
            } else if (pathLowerCase.endsWith(".pdf")) {
                pdfList.add(item)
            } else if (pathLowerCase.endsWith(".txt")) {
                txtList.add(item)
            } else if (pathLowerCase.endsWith(".jpg") ||
                pathLowerCase.endsWith(".jpeg")) {
                jpgList.add(item)
            }
        }
        // This tab order must stay in step with the labels in setTabTextIdList, or tabs would show
        // the wrong files.
        if (3 == mPageType) {
            mAllTabDocumentList.add(mAllDataList)
            mAllTabDocumentList.add(pdfList)
            mAllTabDocumentList.add(jpgList)
        } else {
            mAllTabDocumentList.add(mAllDataList)
            mAllTabDocumentList.add(wordList)
            mAllTabDocumentList.add(excelList)
            mAllTabDocumentList.add(pdfList)
            mAllTabDocumentList.add(pptList)
            mAllTabDocumentList.add(txtList)
        }
        return mAllTabDocumentList
    }

    private fun getSearchAllTabList(searchContent: String): MutableList<MutableList<FileBean>> {
        mAllSearchTabDocumentList.clear()
        val allList: MutableList<FileBean> = ArrayList()
        val wordList: MutableList<FileBean> = ArrayList()
        val excelList: MutableList<FileBean> = ArrayList()
        val pdfList: MutableList<FileBean> = ArrayList()
        val pptList: MutableList<FileBean> = ArrayList()
        val txtList: MutableList<FileBean> = ArrayList()
        val jpgList: MutableList<FileBean> = ArrayList()
        for (item in mAllDataList) {
            val pathLowerCase = item.filePath.lowercase(Locale.getDefault())
            // The name test uses fileName, ignoring case, while the type still comes from
            // filePath. fileName!! throws if a bean has no name. For example, searching "rep" puts
            // "Report.pdf" into both the all list and the PDF list.
            if (item.fileName!!.contains(searchContent, true)) {
                allList.add(item)
            }
            // Each branch repeats the name test, so a type list holds only files that match the
            // search.
            if ((pathLowerCase.endsWith(".doc")
                    || pathLowerCase.endsWith(".docx"))
                && item.fileName!!.contains(searchContent, true)
            ) {
                wordList.add(item)
            } else if ((pathLowerCase.endsWith(".xls")
                    || pathLowerCase.endsWith(".xlsx"))
                && item.fileName!!.contains(searchContent, true)
            ) {
                excelList.add(item)
            } else if ((pathLowerCase.endsWith(".ppt")
                    || pathLowerCase.endsWith(".pptx"))
                && item.fileName!!.contains(searchContent, true)
            ) {
                pptList.add(item)
            } else if (pathLowerCase.endsWith(".pdf")
                && item.fileName!!.contains(searchContent, true)
            ) {
                pdfList.add(item)
            } else if (pathLowerCase.endsWith(".txt")
                && item.fileName!!.contains(searchContent, true)
            ) {
                txtList.add(item)
            } else if ((pathLowerCase.endsWith(".jpg")
                    || pathLowerCase.endsWith(".jpeg"))
                && item.fileName!!.contains(searchContent, true)) {
                jpgList.add(item)
            }
        }
        if (3 == mPageType) {
            mAllSearchTabDocumentList.add(allList)
            mAllSearchTabDocumentList.add(pdfList)
            mAllSearchTabDocumentList.add(jpgList)
        } else {
            mAllSearchTabDocumentList.add(allList)
            mAllSearchTabDocumentList.add(wordList)
            mAllSearchTabDocumentList.add(excelList)
            mAllSearchTabDocumentList.add(pdfList)
            mAllSearchTabDocumentList.add(pptList)
            mAllSearchTabDocumentList.add(txtList)
        }
        return mAllSearchTabDocumentList
    }

    /**
     * 获取显示文件列表
     *
     */
    fun getDataList(searchText: String = ""): Single<MutableList<FileBean>> {
        // Single.create runs nothing until something subscribes. The database read and the file
        // checks then run on whatever scheduler the subscriber chooses.
        return if (mPageType == 3) {
            Single.create { emitter: SingleEmitter<MutableList<FileBean>> ->
                getScanHistoryList(searchText, emitter)
            }
        } else {
            Single.create { emitter: SingleEmitter<MutableList<FileBean>> -> getDocumentList(searchText, emitter) }
        }
    }

    /**
     * 获取扫描历史列表
     *
     * @param emitter  发射器
     * @param searchKey 搜索内容
     */
    private fun getScanHistoryList(searchKey: String, emitter: SingleEmitter<MutableList<FileBean>>) {
        PtLogUtils.i(TAG, "getScanHistoryList")
        // 从数据库获取数据源
        val scanDocumentList: List<ScanHistory> = SearchFileModel.getInstance()
                .getScanDocumentList("all", searchKey)
        val fileBeanList: MutableList<FileBean> = ArrayList()
        for (scanHistory in scanDocumentList) {
            // 进一步检测文件来源是否存在
            if (File(scanHistory.scanPath).exists()) {
                fileBeanList.add(FileBean(scanHistory.scanPath))
            } else {
                // 从数据库删除文件信息
                ScanDao.remove(scanHistory.scanPath)
            }
        }
        // 检测文件源数量
        if (fileBeanList.size == 0 && scanDocumentList.isNotEmpty()) {
            emitter.onError(Exception("file_absent_error"))
        } else {
            emitter.onSuccess(fileBeanList)
        }
    }

    /**
     * 根据页面类型获取文件历史列表
     */
    private fun getDocumentList(searchKey: String, emitter: SingleEmitter<MutableList<FileBean>>) {
        PtLogUtils.i(TAG, "getDocumentList pageType =$mPageType")
        // Types 0 and 1 share one query. Type 3 never reaches this point, because getDataList
        // sends it to getScanHistoryList.
        val fileHistoryList: List<FileHistory> = when (mPageType) {
            0, 1 -> SearchFileModel.getInstance()
                .getShareFileHistoryList("all", searchKey)

            2 -> SearchFileModel.getInstance()
                .getLocalDocumentList("all", searchKey, 0, 0)

            else -> ArrayList()
        }

        // 进一步检测文件来源是否存在
        val fileBeanList: MutableList<FileBean> = ArrayList()
        for (fileHistory in fileHistoryList) {
            // The same pruning as for scan history, applied to the file-history table through
            // FileDao.
            if (File(fileHistory.filePath).exists()) {
                fileBeanList.add(FileBean(fileHistory.filePath))
            } else {
                // 从数据库删除文件信息
                FileDao.remove(fileHistory.filePath)
            }
        }
        // 检测文件源数量
        if (fileBeanList.size == 0 && fileHistoryList.isNotEmpty()) {
            // With three stored rows all missing, all three are removed and this error is emitted
            // instead of an empty success.
            emitter.onError(Exception("file_absent_error"))
        } else {
            emitter.onSuccess(fileBeanList)
        }
    }

    /**
     * 通过导入来的图片文件进行格式转换 并进行发送传真
     *
     * @param activity 宿主Activity
     * @param path 源文件路径
     */
    fun formatImageAndJump2Fax(activity: Activity, path: String) {
        // The conversion runs on an IO thread and the result is handled on the main thread. An
        // empty result skips the fax screen, and errors are only logged.
        Single.fromCallable { doFormatConversionImageFax(path) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ path ->
                    if (path.isNotEmpty()) {
                        // The fax screen receives either the converted path or, when nothing was
                        // done or a step failed, the original path.
                        IntentUtils.faxActivityForward(activity, arrayListOf(path))
                    }
                }, { error ->
                    Log.e(TAG, "formatImageAndJump2FaxPrint 通过导入文件进行格式转换发生错误====${error.message}")
                })
    }

    /**
     * 对导入的图片进行格式转换
     *
     * @param path 源文件路径
     * @return 目标文件路径 失败返回源文件路径
     */
    @Throws(IOException::class)
    private fun doFormatConversionImageFax(path: String): String {
        // 校验文件是否存在
        val file = File(path)
        // If the source file is missing, the path is returned unchanged and nothing is converted.
        if (file.exists()) {
            val extension = FileUtils.getFileExtension(file)
            val fileName = FileUtils.getFileNameNoExtension(file)
            // True when the extension, ignoring case, is in the list of types that fax does not
            // accept but can convert.
            val checkExtension = ConstantCode.FileExtensionString
                    .notSupportFaxButCanConvertExtensions
                    .any { extension.equals(it, true) }
            // 获取图片exif中的图片解析尺寸
            val bitmapSizeByExif = BitmapUtils.getBitmapSizeByExif(path)
            // The limit check is computed once from the source image's EXIF size, so a converted
            // file is judged by the original image's dimensions.
            val checkPhotoIsInResolutionLimit = BitmapUtils.checkPhotoIsInResolutionLimit(bitmapSizeByExif)
            Log.i(TAG, "doFormatConversionImage: 当前图片($path) 是否需要进行格式转换 = " + checkExtension + " || 是否需要分辨率压缩 = " + !checkPhotoIsInResolutionLimit)
            // The target path is built from the base name alone. A file already there is never
            // returned as is; the target is only used after this call converts or compresses.
            val compressPath= BitmapUtils.getFormatConversionPath(fileName)
            // 格式转换后 -> 判断分辨率是否超出最大限制；压缩转换后的图片
            return if (
                    if (checkExtension) {
                        if (!BitmapUtils.conversionImageFileToJpegFile(path, compressPath)
                                || !checkPhotoIsInResolutionLimit && !BitmapUtils.compressBitmapFormPathAndSaveToJpegFile(compressPath, compressPath, 7000, 7000)) {
                            false
                        } else true
                    } else {
                        // 不用进行格式转换的话 判断该图片分辨率是否是在打印支持范围内 不在则进行压缩
                        !checkPhotoIsInResolutionLimit && BitmapUtils.compressBitmapFormPathAndSaveToJpegFile(
                            path, compressPath, 7000, 7000)
                    }) {
                // 这里不用管是否执行格式转换或是分辨率压缩 只要保证对当前文件完成其中一项操作后的目标路径文件是有的就行
                compressPath
                // 无需处理或处理失败 返回源路径
            } else path
            // 源文件不存在 直接返回
        } else {
            return path
        }
    }

    /**
     * 校验传入的A3的后续业务的文件类型
     *
     * @param path 文件路径
     * @return 是否是可以进行A3打印的文件类型
     */
    fun isCheckFileTypeForA3(path: String): Boolean {
        // Only the path is lowercased before endsWith, so "A.PDF" is compared as "a.pdf", while
        // the extension constants are compared as stored.
        val pathLowerCase = path.lowercase(Locale.getDefault())
        val checkExtentionArray = arrayOf(ConstantCode.FileExtensionString.pdfExtension,
                ConstantCode.FileExtensionString.docExtension,
                ConstantCode.FileExtensionString.docxExtension)
        // Returns true on the first extension that ends the path and false once all three have
        // been tried.
        for (extension in checkExtentionArray) {
            if (pathLowerCase.endsWith(extension)) {
                return true
            }
        }
        return false
    }
}
