/*
 * Fills a print-parameter holder from an Intent's extras and decides which source the print job
 * comes from. Plain extras are copied first. Then one of three paths runs: a JSON list of shared
 * HTTP documents, a JSON content resource with uploaded files, or the local file list. Each path
 * ends by resolving sourceFileType through getFileType, which reads whichever fields that path has
 * just set. The finished bean is then logged as JSON.
 */
package com.zaltalor.mobileprint.modules.homePage.printerOption.bean

import android.content.Intent
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.zaltalor.baselib.gson
import com.zaltalor.baselib.toJson
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.api.bean.ResourceBean
import com.zaltalor.weixin.api.entity.HttpDocumentDataBean
import com.qualcomm.directoffice.render.file.FileTypeEnum
import com.qualcomm.directoffice.render.file.HttpFileBean
import lanviRex.TAG

/**
 * Constructor defaults survive only in fields that setParams does not assign, because setParams
 * overwrites every copied extra with its value, or with null or its own fallback when the extra is
 * missing.
 */
class PrintIntentParamsBean(
    var sourceFileType: FileTypeEnum? = null,
    var sourceFileList: ArrayList<String>? = null,
    var fromType: String? = null,
    var originImageList: ArrayList<String>? = null,
    var shareFromThird: Boolean = false,
    var cropPrintMargins: Boolean = false,
    var isContentTemplate: Boolean = false,
    var recordHistory: Boolean = true,
    var printFunctionType: String = "1",
    var membershipResourceLevel: Int = 0,
    var pageIdEnc: String? = null,
    var resourceType: String? = null,
    var httpFileBean: HttpFileBean? = null,
    var httpUrlString: String? = "",
    var payload: String? = "",
) {
    /**
     * Writes into the bean argument, not this instance. A null intent leaves the bean unchanged
     * and only logs it.
     */
    fun setParams(intent: Intent?, bean: PrintIntentParamsBean) {
        intent?.also {
            bean.sourceFileList = it.getStringArrayListExtra("file_list")
            bean.originImageList = it.getStringArrayListExtra("origin_image_list")
            bean.recordHistory = it.getBooleanExtra("keyRecordHistory", true)
            bean.cropPrintMargins = it.getBooleanExtra("key_crop_print_margins", false)
            bean.fromType = it.getStringExtra("keyFrom")
            bean.pageIdEnc = it.getStringExtra("paperIdEnc")
            bean.resourceType  = it.getStringExtra("keyResourceType")
            bean.membershipResourceLevel  = it.getIntExtra("key_membership_resource_level",0)
            bean.shareFromThird  = it.getBooleanExtra("shareFromThird", false)
            bean.printFunctionType  = it.getStringExtra("key_print_function_type") ?: "1"
            // Reset here so that only the content-resource branch below marks the bean as a
            // template.
            bean.isContentTemplate = false

            val httpBeanString = it.getStringExtra("http_bean")
            bean.payload = it.getStringExtra("print_payload")
            if (!httpBeanString.isNullOrEmpty()) {
                // 微信转过来的http文件
                val listType = object : TypeToken<List<HttpDocumentDataBean>>() {}.type
                // A JSON null parses to null, and the method returns here without logging. An
                // empty list leaves the http fields and sourceFileType untouched.
                val decodeGet = gson.fromJson<List<HttpDocumentDataBean>?>(httpBeanString, listType) ?: return

                if (decodeGet.isNotEmpty()){
                   bean.httpUrlString = decodeGet.first().url 
                   bean. httpFileBean = HttpFileBean(decodeGet.first().name, decodeGet.first().type, decodeGet.first().url)
                    // Must run after httpFileBean is assigned, because getFileType checks that
                    // field before the local file list.
                    bean.sourceFileType = getFileType(bean)
                }
            } else {
                // 内容资源的http文件，只用这个来构建http文件的type和name
                val contentBeanString = it.getStringExtra("content_http_bean")
                if (!contentBeanString.isNullOrEmpty()) {
                    val resourceBean: ResourceBean? = GsonUtils.fromJson(contentBeanString, ResourceBean::class.java)
                    resourceBean?.takeIf {
                        // Continues only when the resource has at least one upload file. Otherwise
                        // the http fields, isContentTemplate and sourceFileType keep their earlier
                        // values.
                        it.uploadFiles?.isNotEmpty() ?: false
                    }?.also { securedBean ->
                        securedBean.uploadFiles?.also { uploadFiles ->
                            bean.httpUrlString =   uploadFiles.first()
                            bean.isContentTemplate = true
                            // The type is the lowercased text after the last dot of the first
                            // upload URL, for example "docs/Report.PDF " gives "pdf". A URL with
                            // no dot yields the whole trimmed string.
                            bean.httpFileBean = HttpFileBean(
                                name = securedBean.name,
                                type = uploadFiles.first().split(".").last().trim().lowercase(),
                                url =  uploadFiles.first(), securedBean.id )
                            bean.sourceFileType = getFileType(bean)
                        }
                    }
                } else {
                    // Neither JSON extra is present, so the type comes from the local file list.
                    bean.sourceFileType = getFileType(bean)
                }
            }
        }

        // Runs on every path except the early return on a null JSON list.
        PtLogUtils.i(TAG, "setParams: printActivity接收的参数为： ${bean.toJson()}")
    }

    /**
     * Resolves the type from the HTTP file's declared type first, and falls back to its URL path
     * when that type is UN_SUPPORT. Without an HTTP file it uses the first local path, and with
     * neither it returns UN_SUPPORT.
     */
    private fun getFileType(
        bean:PrintIntentParamsBean
    ):FileTypeEnum{
        return if (bean.httpFileBean != null) {
            val fileTypeWithFileType = FileTypeEnum.getFileTypeWithFileType(bean.httpFileBean?.type)
            if (fileTypeWithFileType == FileTypeEnum.UN_SUPPORT)
                FileTypeEnum.getFileTypeWithFilePath(bean.httpFileBean!!.url)
            else
                fileTypeWithFileType
        } else if ((bean.sourceFileList?.size ?: 0) >= 1) {
            // Only the first path is inspected, so a list with mixed file types is typed by its
            // first entry.
            FileTypeEnum.getFileTypeWithFilePath(bean.sourceFileList!!.first())
        } else {
            FileTypeEnum.UN_SUPPORT
        }
    }

}
