/*
 * FileRender is a lazily created single instance that takes one render request and hands it to one
 * parser. The request is a local file path, a list of images or an HTTP file description. The
 * parser reports progress through the given delegate. Every parser gets the same mIpsCancel flag.
 * startRendering raises that flag to stop the previous parser, then lowers it before building the
 * new one. destroyRender stops the current parser and clears the file cache on the I/O thread.
 */
package com.qualcomm.directoffice.render

import com.blankj.utilcode.util.ActivityUtils
import com.zaltalor.baselib.runOnIoThread
import com.qualcomm.directoffice.render.file.DORenderManager
import com.qualcomm.directoffice.render.file.FileTypeEnum
import com.qualcomm.directoffice.render.file.HttpFileBean
import com.qualcomm.directoffice.render.parser.HttpFileParser
import com.qualcomm.directoffice.render.parser.IParser
import com.qualcomm.directoffice.render.parser.ImageParser
import com.qualcomm.directoffice.render.parser.OfficeParser
import com.qualcomm.directoffice.render.parser.PDFParser
import com.qualcomm.directoffice.render.parser.TxtParser
import utils.ConstantCode
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

/**
 * @FileName: com.qualcomm.directoffice.render.FileRender
 * @Description: 文件渲染器 用于接收和转发数据
 */
class FileRender private constructor() {
    private var mSourceFilePath = ""
    private var mInputType = FileTypeEnum.UN_SUPPORT
    private var mSourceImageFiles: ArrayList<String>? = null
    private var mHttpFileBean: HttpFileBean? = null
    private var mRenderDelegate: IRenderDelegate? = null
    private var mPdfPwd: String = ""
    private var mIParse: IParser? = null
    private val mIpsCancel: AtomicBoolean by lazy { AtomicBoolean(false) }


    /**
     * @description 开始根据提供的文件路径渲染一个新页面
     * 参数依次对应：渲染代理、本地文件、本地图片、网络文件、PDF密码
     */
    fun startRendering(
        delegate: IRenderDelegate?,
        filePath: String? = "",
        images: ArrayList<String>? = null,
        httpsFiles: HttpFileBean? = null,
        pwd: String? = ""
    ) {
        // Stops any parser left from the previous call; this must come before the cancel flag is
        // lowered two lines below.
        stopRendering()

        mIpsCancel.set(false)
        mPdfPwd = pwd ?: ""

        this.mRenderDelegate = delegate
        this.mSourceFilePath = filePath ?: ""
        this.mSourceImageFiles = images
        this.mHttpFileBean = httpsFiles

        // The fields must be set before this call, because checkFileType reads mSourceImageFiles
        // and startParseAndRender reads all of them.
        checkFileType(filePath, images, httpsFiles)
        startParseAndRender()
    }

    /**
     * Picks the input kind by priority: a non-empty path beats an images list, and an images list
     * beats an HTTP file.
     */
    private fun checkFileType(
        filePath: String? = "",
        images: ArrayList<String>? = null,
        httpsFiles: HttpFileBean? = null,
    ) {

        if (filePath?.isNotEmpty() == true) {
            mSourceFilePath = filePath
            mInputType = FileTypeEnum.getFileTypeWithFilePath(filePath)
            // An image path with no images list becomes a one-item list holding that path. If a
            // non-empty images list was also given, that list is kept and ImageParser gets it
            // instead of the path.
            if (mInputType == FileTypeEnum.IMAGE && mSourceImageFiles.isNullOrEmpty()) {
                mSourceImageFiles = arrayListOf(filePath)
                return
            } else {
                return
            }
        }

        if (!images.isNullOrEmpty()) {
            mInputType = FileTypeEnum.IMAGE
            mSourceImageFiles = images
            return
        }

        if (httpsFiles != null) {
            mInputType = FileTypeEnum.HTTP
        }

    }

    /**
     * Builds at most one parser, all sharing mIpsCancel. With UN_SUPPORT, mIParse is null, so
     * nothing starts and no delegate callback comes from here.
     */
    private fun startParseAndRender() {
        when (mInputType) {
            FileTypeEnum.OFFICE -> {
                mIParse =
                    OfficeParser(mRenderDelegate, mIpsCancel, mSourceFilePath)
            }

            FileTypeEnum.PDF -> {
                mIParse =
                    PDFParser(mRenderDelegate, mIpsCancel, mSourceFilePath, mPdfPwd)
            }

            FileTypeEnum.IMAGE -> {
                mIParse = ImageParser(mRenderDelegate, mIpsCancel, mSourceImageFiles)
            }

            FileTypeEnum.TXT -> {
                mIParse = TxtParser(mRenderDelegate, mIpsCancel, mSourceFilePath)
            }

            // The activity on top at this moment is passed to the HTTP parser.
            FileTypeEnum.HTTP -> {
                mIParse =
                    HttpFileParser(
                        mRenderDelegate,
                        mIpsCancel,
                        mHttpFileBean,
                        ActivityUtils.getTopActivity()
                    )
            }

            FileTypeEnum.UN_SUPPORT -> {
                mIParse = null
            }
        }
        mIParse?.startParse()
    }


    /**
     * @description  判断是否支持文件渲染
     */
    fun isSupport(path: String): Boolean {
        // Checks only the text after the last dot, lowercased with the default locale, so
        // "Report.PDF" is checked as "pdf". A path with no dot gives lastIndexOf -1, so the whole
        // path is checked.
        return ConstantCode.FileExtensionString.supportAllExtensions.contains(
            path.substring(path.lastIndexOf(".") + 1).lowercase(Locale.getDefault())
        )
    }

    /**
     * @description  取消解析操作，并不立即结束，若后台执行到某一步骤会回调
     */
    fun stopRendering() {
        // The flag is set first so that parser work which checks it sees the cancel even if
        // stopParse returns before that work ends.
        mIpsCancel.set(true)
        mIParse?.stopParse()
    }

    /**
     * @description 结束渲染器
     */
    fun destroyRender() {
        // This runs in the background and leaves mIParse assigned, so getPDFParser can still
        // return it afterwards.
        runOnIoThread {
            mIParse?.stopParse()
            DORenderManager.clearFileCache()
        }
    }

    val pdfParser: PDFParser? get() = getPDFParser()

    /**
     * Returns the current parser only when it is a PDFParser, otherwise null; the pdfParser
     * property returns the same result.
     */
    fun getPDFParser(): PDFParser? {
        if (mIParse is PDFParser) {
            return mIParse as PDFParser
        }
        return null
    }

    val sourceFilePath: String get() {
        return mSourceFilePath
    }

    val pdfPwd: String get() {
        return mPdfPwd
    }

    companion object {
        /**
         * Renames the Java getter to renderInstance so it does not clash with the getInstance()
         * function below.
         */
        @get:JvmName("renderInstance")
        val instance: FileRender by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            FileRender()
        }

        fun getInstance(): FileRender = instance
    }
}
