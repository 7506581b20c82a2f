/*
 * Gates and rewrites app route navigation before the target page opens. The router calls `process`
 * for each route item. It logs a click event, then checks the device, login and agreement
 * requirements in that order. `onProcessContinue` then picks a path-specific step by path, such as
 * a dialog, a picker, a capability check or another page. Most of these steps end in
 * `onContinueCallback`, which applies the extras handler registered for the path, records the file
 * source and lets the route continue. `replace` works separately: it swaps or enriches an item
 * through the replace-handler map. Both maps are filled once in `init` and keyed by exact path
 * string.
 */
package com.zaltalor.mobileprint.function.intercepter

import android.os.Bundle
import evsazo.BuryingPointBusiness
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.example.model_common.GlobalSource
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.zaltalor.baselib.GsonTools
import com.zaltalor.baselib.constant.AppPageInfo
import com.zaltalor.baselib.gson
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.api.bean.BoxBean
import com.zaltalor.cloud.api.bean.RemoteDevice
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.bean.FunctionModel
import com.zaltalor.mobileprint.bean.ImageCropBean
import com.zaltalor.mobileprint.function.contract.IFunctionModelContract
import com.zaltalor.mobileprint.function.mapping.FunctionMapping
import com.zaltalor.mobileprint.modules.homePage.picture.PicturePrintPreviewActivity
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.SmartRecommendationDeviceInfoSingleton
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.SmartRecommendationListActivity
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.bean.SkipSourceEnum
import com.zaltalor.router.PTInterceptorCallback
import com.zaltalor.router.PTRouteItem
import com.zaltalor.router.PTRouter
import com.zaltalor.router.PTRouterInterceptor
import com.zaltalor.router.PTRouterReplaceInterceptor
import com.zaltalor.router.PTUrl
import com.zaltalor.router.agreementCode
import com.zaltalor.router.functionCode
import com.zaltalor.router.json
import com.zaltalor.router.needAgreement
import com.zaltalor.router.needDevice
import com.zaltalor.router.needLogin
import com.zaltalor.router.withExtras
import lanviRex.TAG
import lld.BonjourUtils
import org.json.JSONObject
import persistent.AppPersistent

class FunctionModelInterceptor(private val contract: IFunctionModelContract) : PTRouterInterceptor, PTRouterReplaceInterceptor {

    /**
     * Extras handlers keyed by route path. They run only inside `onContinueCallback`, just before
     * the route continues, so the target page sees the extras they write.
     */
    private val mRouterItemHandlerMap: MutableMap<String, (PTRouteItem) -> Unit> = LinkedHashMap()
    /**
     * Replace handlers keyed by route path, used only by `replace`. A handler may return a
     * different item or null, and null means the original item is kept.
     */
    private val mRouterItemReplaceHandlerMap: MutableMap<String, (PTRouteItem) -> PTRouteItem?> = LinkedHashMap()

    init {
        putCertificateScanning()
        putWebContainer()
        putAIMyDocument()
        putSmartRecommend()
        // The video tutorial page always receives `isActionBarLayoutExpanded` set to false.
        mRouterItemHandlerMap["pt://com.zaltalor.mobile/videoTutorial"] = {
            it.extras.putBoolean("isActionBarLayoutExpanded", false)
        }
    }

    private fun putCertificateScanning(){
        mRouterItemHandlerMap["pt://com.zaltalor.mobile/certificateScanning"] = {
            try {
                // Reads the route's json parameter after URL-decoding it. For example,
                // `{"type":2}` stores `certificateType` 2. A missing key, a non-object or a
                // non-numeric value throws, and the route then continues without the extra.
                val type = JsonParser.parseString(PTUrl.decodeParam(it.json())).asJsonObject
                    .getAsJsonPrimitive("type").asInt
                it.extras.putInt("certificateType", type)
            } catch (exception: Exception) {
                PtLogUtils.i(TAG, "获取证件类型 type 失败")
            }
        }
    }

    private fun putWebContainer(){
        mRouterItemReplaceHandlerMap["pt://com.zaltalor.mobile/page"] = {
            val functionCode = it.functionCode()
            if (FunctionModel.isQuestionnaire(functionCode ?: "")) {
                // Once the questionnaire is committed, the route is swapped for the finish page;
                // otherwise the same item is reused. If the finish page does not resolve, the
                // route goes on unchanged.
                val replacedRouteMap =
                    if (contract.commonContract.isQuestionnaireCommited)
                        PTRouter.matchPTRouteMap("pt://com.zaltalor.mobile/questionFinish")
                    else
                        it
                // The original extras are copied first, so `question_id` and `url` overwrite any
                // keys of the same name that the caller passed.
                replacedRouteMap?.extras?.putAll(it.extras)
                replacedRouteMap?.extras?.putString("question_id", contract.commonContract.questionnaireId)
                replacedRouteMap?.extras?.putString("url", contract.commonContract.questionnaireUrl)
                replacedRouteMap
            } else {
                // Page routes that are not questionnaires pass through replace untouched.
                it
            }
        }
    }

    private fun putAIMyDocument(){
        // `addDocument` is replaced by the `aiMyDocument` item, which carries the original extras.
        // If `aiMyDocument` does not resolve, null is returned and `replace` keeps the original
        // item.
        mRouterItemReplaceHandlerMap["pt://com.zaltalor.mobile/addDocument"] = {
            val replacedRouteMap =
                PTRouter.matchPTRouteMap("pt://com.zaltalor.mobile/aiMyDocument")
            replacedRouteMap?.extras?.putAll(it.extras)
            replacedRouteMap
        }
    }

    private fun putSmartRecommend(){
        // This handler runs only after `onProcessContinue` has confirmed that a device is online.
        mRouterItemHandlerMap["pt://com.zaltalor.mobile/materialRecommend"] = {
            val functionType = it.extras.getInt("key_function_type", 0)
            val needUploadLowConsumable =
                it.extras.getBoolean("withOldLowConsumablesRemain")
            val entranceSource =
                it.extras.getString("key_smart_recommendation_entrance_method") ?: ""
            var entranceMethod: String = entranceSource
            if (entranceMethod.isEmpty()) {
                // The entrance method falls back only when the extra is missing or empty. In that
                // case function type 3 gives `BANNER`, and any other type, including the default
                // 0, gives `HOMEPAGE`.
                entranceMethod = if(functionType == 3)
                    SkipSourceEnum.BANNER.value
                else
                    SkipSourceEnum.HOMEPAGE.value
            }
            val replacedRougeMap =
                if (entranceSource == SkipSourceEnum.MESSAGE_CENTER.value) {
                    Bundle()
                } else if (needUploadLowConsumable) {
                    // When old low-consumable data is requested, pid, sn and the remaining list
                    // come from the shared singleton instead of the live device. Missing pid or sn
                    // becomes an empty string.
                    val singleton = SmartRecommendationDeviceInfoSingleton.instance()
                    val oldLowConsumablesRemain =
                        singleton.mOldLowConsumablesRemain.toCollection(
                            arrayListOf()
                        )
                    val pid = singleton.mPid ?: ""
                    val sn = singleton.mSn ?: ""
                    SmartRecommendationListActivity.setBundleValue(
                        oldLowConsumablesRemain,
                        pid,
                        sn,
                        null,
                        entranceMethod
                    )
                } else {
                    // In the default case the online device supplies pid and sn, and the whole
                    // device object is also passed on as JSON.
                    val pid = BonjourUtils.getInstance().onLineDevice.pidpt ?: ""
                    val sn: String = BonjourUtils.getInstance().onLineDevice.printerSNOrSerialNumber
                    val entranceJson = GsonUtils.toJson(BonjourUtils.getInstance().onLineDevice)
                    SmartRecommendationListActivity.setBundleValue(
                        arrayListOf(),
                        pid,
                        sn,
                        entranceJson,
                        entranceMethod
                    )
                }
            it.extras.putAll(replacedRougeMap)
        }
    }

    /**
     * Without a device, the add-printer dialog is shown. Otherwise the box type is loaded for the
     * device pid. A TM box continues at once. A voice printer continues only if its remote device
     * data parses and reports a manager, and otherwise the tip dialog is shown. For any other type
     * the route neither continues nor shows a dialog.
     */
    private fun onProcessStudyBoxContinue(
        routeItem: PTRouteItem,
        callback: PTInterceptorCallback
    ) {
        if (BonjourUtils.getInstance().isHasDevice) {
            contract.commonContract.loadStudyBox(BonjourUtils.getInstance().onLineDevice.pidptValue) { data: BoxBean ->
                if (BoxBean.isTMBox(data.type)) {
                    onContinueCallback(routeItem, callback)
                }
                if (BoxBean.isVoicePrinter(data.type)) {
                    var isManager = false
                    val remoteDeviceData: String? =
                        BonjourUtils.getInstance().onLineDevice.remoteDeviceData
                    // Null remote data, or data that parses to null, leaves `isManager` false and
                    // so leads to the cannot-use tip.
                    if (remoteDeviceData != null) {
                        val type = object : TypeToken<RemoteDevice>() {}.type
                        val remoteDevice: RemoteDevice? = gson.fromJson(remoteDeviceData, type)
                        remoteDevice?.let {
                            isManager = it.isManager()
                        }
                    }
                    if (isManager) {
                        onContinueCallback(routeItem, callback)
                    } else {
                        contract.commonContract.showStudyBoxCannotUseTipDialog()
                    }
                }
            }
        } else {
            contract.commonContract.showAddPrinterDialog()
        }
    }

    fun onProcessPictureSplicingPreviewContinue(
        routeItem: PTRouteItem,
        callback: PTInterceptorCallback
    ) {
        // Allows up to 9 images. The route continues only after the selector returns its list,
        // which is stored as `key_image_crop_bean_list`.
        contract.pictureContract.launchPictureSelector(true, 9) { data ->
            routeItem.extras.putParcelableArrayList(
                "key_image_crop_bean_list",
                ArrayList<ImageCropBean>(data)
            )
            onContinueCallback(routeItem, callback)
        }
    }

    fun onProcessDocumentContinue(routeItem: PTRouteItem, callback: PTInterceptorCallback) {
        if (routeItem.path == "pt://com.zaltalor.mobile/localDocumentPrint") {
            // The picker's chosen index is converted to Int and stored as `key_document_type`
            // before the route continues.
            contract.documentContract.showDocumentPickerDialog { index ->
                routeItem.extras.putInt("key_document_type", index.toInt())
                onContinueCallback(routeItem, callback)
            }
        } else if (routeItem.path == "pt://com.zaltalor.mobile/a3PaperCutting") {
            // A3 cutting shows its upload-type dialog, and this route item is not continued.
            contract.documentContract.showA3CuttingUploadTypeDialog()
        } else {
            contract.commonContract.showAppVersionUpgradeDialog()
        }
    }

    private fun onProcessInvoicePrintContinue(
        routeItem: PTRouteItem,
        callback: PTInterceptorCallback
    ) {
        // The config is loaded, then the invoice dialog is shown, then the selector opens. The
        // preview page is opened through a new `PTRouter.build` navigation tagged with the invoice
        // source. The incoming route item and callback are not used.
        contract.documentContract.loadDocumentPrintConfig { model ->
            contract.documentContract.showInvoicePrintDialog(model) {
                // The limit is 50 minus the images already held by the preview page. For example,
                // 12 held gives 38. With 50 or more held, the zero or negative value is passed as
                // it is.
                val selectMaxSize = 50 - PicturePrintPreviewActivity.picturePrintImageEntityList.size
                contract.pictureContract.launchPictureSelector(false, selectMaxSize) {
                    val entranceValue = PicturePrintPreviewActivity.setBundleValue(ArrayList<ImageCropBean>(it))
                    PTRouter.build("pt://com.zaltalor.mobile/picturePrintPreview")
                        .withString(
                            "keyFrom",
                            AppPageInfo.INVOICE_PRINT_BUTTON.value
                        )
                        .withExtras(entranceValue)
                        .navigation()
                }
            }
        }
    }

    private fun onProcessPicturePrintContinue(
        routeItem: PTRouteItem,
        callback: PTInterceptorCallback
    ) {
        // Option 0 opens the selector with the same 50-image limit and then the preview page. Any
        // other option opens the mini-program instead. The original route is not continued in
        // either case.
        contract.pictureContract.showPicturePickerDialog { it ->
            if (it.toInt() == 0) {
                val selectMaxSize = 50 - PicturePrintPreviewActivity.picturePrintImageEntityList.size
                contract.pictureContract.launchPictureSelector(true, selectMaxSize) {
                    val entranceValue = PicturePrintPreviewActivity.setBundleValue(ArrayList<ImageCropBean>(it))
                    PTRouter
                        .build("pt://com.zaltalor.mobile/picturePrintPreview")
                        .withString(
                            "keyFrom",
                            AppPageInfo.PICTURE_PRINT_PREVIEW_ACTIVITY.value
                        )
                        .withExtras(entranceValue)
                        .navigation()
                }
            } else {
                contract.commonContract.navigateToWeChatMiniProgram()
            }
        }
    }

    private fun onProcessPrinterScanContinue(
        routeItem: PTRouteItem,
        callback: PTInterceptorCallback
    ) {
        // Without scan capability only a toast is shown, and the route stops there.
        if (contract.commonContract.isPrinterHaveScanningCapabilities) {
            onContinueCallback(routeItem, callback)
        } else {
            contract.commonContract.showToast(R.string.PT_Scan_NotSupport_Alert_Tips)
        }
    }

    private fun onProcessBuryingPoint(routeItem: PTRouteItem) {
        // Missing `sourceCode`, `subSourceCode` or `extra` values become empty strings.
        val source = routeItem.extras.getString("sourceCode") ?: ""
        val subSource = routeItem.extras.getString("subSourceCode") ?: ""
        val extra = routeItem.extras.getString("extra") ?: ""
        // The extra is attached only if it is non-empty and passes `GsonTools.isValid`. If
        // `JSONObject` still rejects it, the event is sent without the extra, so every processed
        // route is logged once.
        if (extra.isNotEmpty() && GsonTools.isValid(extra)){
            try{
                BuryingPointBusiness.commonClickVisit(source, subSource, JSONObject(extra))
            } catch (exception: Exception){
                BuryingPointBusiness.commonClickVisit(source, subSource)
            }
        } else {
            BuryingPointBusiness.commonClickVisit(source, subSource)
        }
    }

    private fun onContinueCallback(routeItem: PTRouteItem, callback: PTInterceptorCallback) {
        // The order matters here. The path's extras handler edits the item before `onContinue`,
        // and `printFilesFrom` is set from `FunctionMapping.filesFromMap` for this path.
        mRouterItemHandlerMap[routeItem.path]?.invoke(routeItem)
        AppPersistent.get().printFilesFrom = FunctionMapping.filesFromMap[routeItem.path]
        callback.onContinue(routeItem)
    }

    private fun onProcessContinue(routeItem: PTRouteItem, callback: PTInterceptorCallback) {
        if (routeItem.path == "pt://com.zaltalor.mobile/zaltalorMall") {
            contract.commonContract.navigateToZaltalorMall()
        } else if (routeItem.path == "pt://com.zaltalor.mobile/materialRecommend") {
            // Without an online device, material recommendation goes to the mall instead of the
            // recommendation page.
            if (BonjourUtils.getInstance().isNotHasDevice) {
                contract.commonContract.navigateToZaltalorMall()
            } else {
                onContinueCallback(routeItem, callback)
            }
        } else if (routeItem.path == "pt://com.zaltalor.mobile/studyBox") {
            onProcessStudyBoxContinue(routeItem, callback)
        } else if (routeItem.path == "pt://com.zaltalor.mobile/pictureSplicingPreview") {
            onProcessPictureSplicingPreviewContinue(routeItem, callback)
        } else if (routeItem.path == "pt://com.zaltalor.mobile/localDocumentPrint" || routeItem.path == "pt://com.zaltalor.mobile/a3PaperCutting") {
            onProcessDocumentContinue(routeItem, callback)
        } else if (routeItem.path == "pt://com.zaltalor.mobile/invoicePrint") {
            onProcessInvoicePrintContinue(routeItem, callback)
        } else if (routeItem.path == "pt://com.zaltalor.mobile/picturePrint") {
            onProcessPicturePrintContinue(routeItem, callback)
        } else if (routeItem.path == "pt://com.zaltalor.mobile/printerScan") {
            onProcessPrinterScanContinue(routeItem, callback)
        } else if (routeItem.path == "pt://com.zaltalor.mobile/addDocument"){
            // The path is rewritten before continuing, so the `aiMyDocument` extras handler and
            // file-source entry apply, and the router continues to that page.
            routeItem.path = "pt://com.zaltalor.mobile/aiMyDocument"
            onContinueCallback(routeItem, callback)
        } else {
            onContinueCallback(routeItem, callback)
        }
    }

    private fun onProcessAgreement(routeItem: PTRouteItem, callback: PTInterceptorCallback) {
        // The key is `"key_agreement_"` plus the code. A null code gives `"key_agreement_null"`
        // through Kotlin string templates.
        val agreementCode = "key_agreement_${routeItem.agreementCode()}"
        val agreementStatus = if (FunctionModel.isAiToolBox(routeItem.agreementCode() ?: "")) {
            // For AI toolbox codes, a legacy shared toolbox flag is moved onto this code's key and
            // then removed, so the move happens at most once.
            if (SPUtils.getInstance().getBoolean("key_toolbox_agreement")) {
                SPUtils.getInstance().put(agreementCode, true)
                SPUtils.getInstance().remove("key_toolbox_agreement")
            }
            SPUtils.getInstance().getBoolean(agreementCode)
        } else {
            SPUtils.getInstance().getBoolean(agreementCode)
        }
        if (agreementStatus) {
            onProcessContinue(routeItem, callback)
        } else {
            // A null code is sent as an empty string. The key that is marked accepted is built
            // from the code the loader returns, so later visits skip the loader only if that code
            // matches this route's code.
            contract.aiContract.loadUserAgreement(routeItem.agreementCode() ?: "") {
                val agreementCodeResponse = "key_agreement_$it"
                SPUtils.getInstance().put(agreementCodeResponse, true)
                onProcessContinue(routeItem, callback)
            }
        }
    }

    override fun process(routeItem: PTRouteItem, callback: PTInterceptorCallback) {
        onProcessBuryingPoint(routeItem)
        // The checks run in this order: device, then login, then agreement. A failed check shows a
        // dialog and never calls the callback, while the click event above has already been sent.
        if (routeItem.needDevice() && BonjourUtils.getInstance().isNotHasDevice){
            contract.commonContract.showAddPrinterDialog()
        } else if (routeItem.needLogin() && !GlobalSource.isLogin()){
            contract.commonContract.showLoginDialog()
        } else if (routeItem.needAgreement()) {
            onProcessAgreement(routeItem, callback)
        } else {
            onProcessContinue(routeItem, callback)
        }
    }

    override fun replace(routeItem: PTRouteItem): PTRouteItem {
        // An unregistered path returns the same item, and so does a handler that finds no
        // replacement.
        return if (mRouterItemReplaceHandlerMap.containsKey(routeItem.path)) {
            mRouterItemReplaceHandlerMap[routeItem.path]?.invoke(routeItem) ?: routeItem
        } else {
            routeItem
        }
    }

    companion object {
        const val JSON = "json"
    }
}
