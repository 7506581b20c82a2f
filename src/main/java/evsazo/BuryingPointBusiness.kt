/*
 * Turns user actions across the app into analytics events. Each method fixes a source (a page or
 * module), a subSource (a button or sub-page) and an optional JSONObject of extras, then hands
 * them to BuryingPointHelper as a click, view or custom event, or as a timer start or end. Timers
 * are keyed by a source string, so each start call needs a later end call with the same key, for
 * example enterContentModule and exitContentModule. setContentModuleBp also writes a print origin
 * into AppPersistent before it reports the click. The common* methods log their arguments and drop
 * any event whose source is empty.
 */
package evsazo

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.api.bean.DepthBean
import org.json.JSONObject
import persistent.AppPersistent

/**
 * 统计点位业务类
 */
object BuryingPointBusiness {
    /**
     * Used as the log tag. simpleName returns a nullable String, so TAG is typed String?.
     */
    val TAG = BuryingPointBusiness::class.simpleName

    /**
     * 内容模块的栏目
     */
    @JvmStatic
    fun setContentModuleBp(depthBean: DepthBean) {
        // Each known content code stores a print origin in AppPersistent and then reports a click
        // with that same name. For example, code "004" stores "SPELLING_EXERCISE" and sends a
        // click with source CONTENT_TEMP and subSource SPELLING_EXERCISE.
        when (depthBean.code) {
            "003" -> {
                // The origin is written before the click is reported, so AppPersistent already
                // holds it by the time the event goes out.
                AppPersistent.get().setPrintFilesFrom("COPYBOOK_EXERCISE")
                //临摹&字帖练习
                contentModuleClickBp("COPYBOOK_EXERCISE")
            }

            "004" -> {
                //汉字听写
                AppPersistent.get().setPrintFilesFrom("SPELLING_EXERCISE")
                contentModuleClickBp("SPELLING_EXERCISE")
            }

            "005" -> {
                //口算练习
                AppPersistent.get().setPrintFilesFrom("ORAL_EXERCISE")
                contentModuleClickBp("ORAL_EXERCISE")
            }


            "006" -> {
                //试卷练习
                AppPersistent.get().setPrintFilesFrom("EXAMPAPER_REFURBISH")
                contentModuleClickBp("EXAMPAPER_REFURBISH")
            }

            else -> {
                // Any other code stores "UNKNOWN". It then reports through commonPageButtonClick,
                // with the bean's id turned into a string by the template and used as subSource.
                // The source there is the fixed non-empty "CONTENT_TEMP", so that method's
                // empty-source check never drops this event.
                AppPersistent.get().setPrintFilesFrom("UNKNOWN")
                commonPageButtonClick(
                    "CONTENT_TEMP",
                    "${depthBean.id}",
                    null
                )
            }
        }
    }

    /**
     * Shared by the four known content codes. Every event goes under source CONTENT_TEMP, with the
     * exercise name as subSource and no extras.
     */
    fun contentModuleClickBp(subSource: String) {
        PtLogUtils.i(TAG, "contentModuleClickBp")
        BuryingPointHelper.clickTrack(
            "CONTENT_TEMP",
            subSource,
            null
        )
    }

    /**
     * Starts the CONTENT_TEMP timer. exitContentModule must end it with the same key. This is the
     * same string that content clicks use as their source.
     */
    fun enterContentModule() {
        BuryingPointHelper.trackTimerStart("CONTENT_TEMP")
    }

    fun exitContentModule() {
        BuryingPointHelper.trackTimerEnd("CONTENT_TEMP")
    }

    /**
     * Wraps sourceFrom in an extra of the form {"from": sourceFrom}. Source and subSource come
     * from the caller and are passed through unchanged.
     */
    fun calligraphyPracticeBp(source: String, subSource: String, sourceFrom: String) {
        PtLogUtils.i(TAG, "calligraphyPracticeBp")
        val extra = JSONObject().apply {
            put("from", sourceFrom)
        }
        BuryingPointHelper.clickTrack(
            source,
            subSource,
            extra
        )
    }

    /**
     * 汉字听写的点击事件源值
     */
    fun pinYinDictationBp(source: String, subSource: String) {
        // Logs only the method name. The caller supplies both source and subSource.
        PtLogUtils.i(TAG, "pinYinDictationBp")
        BuryingPointHelper.clickTrack(
            source,
            subSource,
            null
        )
    }

    /**
     * 口算练习
     */
    fun mentalArithmeticPracticeBp(subSource: String) {
        // Source is fixed to ORAL_EXERCISE, the same string setContentModuleBp uses for code
        // "005".
        PtLogUtils.i(TAG, "mentalArithmeticPracticeBp")
        BuryingPointHelper.clickTrack(
            "ORAL_EXERCISE",
            subSource,
            null
        )
    }

    /**
     * 试卷修复
     */
    fun renovateTestPaperBp(subSource: String) {
        // Source is fixed to EXAMPAPER_REFURBISH, the same string setContentModuleBp uses for code
        // "006".
        PtLogUtils.i(TAG, "renovateTestPaperBp")
        BuryingPointHelper.clickTrack(
            "EXAMPAPER_REFURBISH",
            subSource,
            null
        )
    }

    /**
     * 打印参数设置的点击源
     */
    fun printerOptionsBp(subSource: String, extra: JSONObject? = null) {
        // The extra is logged as it is, which prints "null" when the caller leaves the default.
        PtLogUtils.i(TAG, "printerOptionsBp extra:$extra")
        BuryingPointHelper.clickTrack(
            "PRINT_SETOPTION",
            subSource,
            extra
        )
    }

    /**
     * Click on the document-print entry, reported with source MAIN and subSource DOCUMENT_PRINT.
     */
    fun clickMainDocumentPrintBp() {
        BuryingPointHelper.clickTrack(
            "MAIN",
            "DOCUMENT_PRINT",
            null
        )
    }

    /**
     * Clicks inside the document-print page. DOCUMENT_PRINT is used here as the source.
     */
    fun clickDocumentPrintBp(subSource: String) {
        BuryingPointHelper.clickTrack(
            "DOCUMENT_PRINT",
            subSource,
            null
        )
    }

    fun clickDocumentPrintThirdPartyBp(subSource: String) {
        BuryingPointHelper.clickTrack(
            "TRIPARTITE_DOCUMENT_GUIDE",
            subSource,
            null
        )
    }

    /**
     * 文件管理-删除文件/文件分享
     */
    fun clickDocumentManageDeleteShareBp(source: String, subSource: String) {
        // Both strings come from the caller, so the delete and share actions can go under
        // different sources.
        BuryingPointHelper.clickTrack(source, subSource, null)
    }

    /**
     * 进入文件打印选项设置
     */
    fun viewPrintSetOptionBp() {
        // A page view with no subSource and no extras.
        BuryingPointHelper.viewTrack(
            "PRINT_SETOPTION", null, null
        )
    }

    /**
     * 设备管理
     */
    fun clickDeviceManageBp(subSource: String) {
        BuryingPointHelper.clickTrack(
            "DEVICE_MANAGER",
            subSource,
            null
        )
    }

    /**
     * 设备详情
     */
    fun clickDeviceDetailBp(subSource: String) {
        BuryingPointHelper.clickTrack("DEVICE_DETAIL", subSource, null)
    }

    /**
     * Overload of the one-argument version. It adds a {"from": from} extra under the same
     * DEVICE_DETAIL source.
     */
    fun clickDeviceDetailBp(subSource: String, from: String) {
        val extra = JSONObject().apply {
            put("from", from)
        }
        BuryingPointHelper.clickTrack("DEVICE_DETAIL", subSource, extra)
    }

    /**
     * 设备管理和详情
     */
    fun clickDeviceManageAndDetailBp(subSource: String) {
        BuryingPointHelper.clickTrack("DEVICE_MANAGER_DETAIL", subSource, null)
    }

    /**
     * 共享设备弹框
     */
    fun clickDeviceShareBp(subSource: String) {
        BuryingPointHelper.clickTrack("SHARE_DEVICE_ALERTVIEW", subSource, null)
    }

    /**
     * 进入设备管理
     */
    fun viewDeviceManageBp() {
        // A page view with no subSource and no extras.
        BuryingPointHelper.viewTrack(
            "DEVICE_MANAGER", null, null
        )
    }

    /**
     * 进入设备详情
     */
    fun viewDeviceDetailBp() {
        BuryingPointHelper.viewTrack("DEVICE_DETAIL", null, null)
    }


    /**
     * 进入打印面板
     */
    @JvmStatic
    fun viewPrintPreviewBp(subSource: String) {
        // Same source as viewPrintSetOptionBp, but this view carries a subSource. @JvmStatic lets
        // Java code call it without going through INSTANCE.
        BuryingPointHelper.viewTrack("PRINT_SETOPTION", subSource, null)
    }

    /**
     * 打印面板的点击事件
     */
    fun clickPrintPreviewBp(subSource: String) {
        BuryingPointHelper.clickTrack("PRINT_SETOPTION", subSource, null)
    }

    /**
     * 打印结果点位
     */
    fun printStatusBp(source: String, subSource: String, extra: JSONObject? = null) {
        // Sent as a custom event rather than a click or view. The caller chooses the source and
        // subSource.
        BuryingPointHelper.customTrack(
            source,
            subSource, extra
        )
    }

    fun compactAndDrumNumBp(source: String, subSource: String, extra: JSONObject?) {
        // Works like printStatusBp, except that extra has no default and must be passed, even if
        // it is null.
        BuryingPointHelper.customTrack(
            source, subSource, extra
        )
    }

    fun indexPageVisit(source: String) {
        // A view with only a source.
        BuryingPointHelper.viewTrack(source, null, null)
    }

    fun docPrintPageVisit(source: String, subSource: String) {
        // docPrintPageVisit and webPrintSubPageVisit both forward source and subSource to
        // viewTrack without extras.
        BuryingPointHelper.viewTrack(source, subSource, null)
    }

    fun webPrintSubPageVisit(source: String, subSource: String) {
        BuryingPointHelper.viewTrack(source, subSource, null)
    }

    /**
     * 页面按钮点击事件
     */
    fun commonPageButtonClick(@Source source: String, @SubSource subSource: String, extra: JSONObject? = null) {
        // Logging happens before the empty check, so dropped events still show up in the log. Gson
        // serializes the JSONObject for the log message only.
        PtLogUtils.i("commonClickVisit_页面曝光", "当前页面----$source     点击事件-------$subSource")
        if (extra == null) {
            PtLogUtils.i("commonClickVisit_点击触发", "无附加参数")
        } else {
            PtLogUtils.i("commonClickVisit_点击触发", "附加参数extra----${GsonUtils.toJson(extra)}")
        }
        // Blankj's StringUtils.isEmpty is true only for null or zero length. Since source is a
        // non-null String, only "" is dropped, and a string of spaces still gets through.
        if (StringUtils.isEmpty(source)) {
            PtLogUtils.i("commonClickVisit_点击触发", "source为空")
            return
        }
        BuryingPointHelper.clickTrack(source, subSource, extra)
    }

    /**
     * 进入会员订阅页面
     */
    fun goToSubscribeMembership(source: String, subSource: String, from: String) {
        val extra = JSONObject().apply {
            put("from", from)
        }
        BuryingPointHelper.clickTrack(
            source,
            subSource, extra
        )
    }

    /**
     * 进入会员订阅页面
     */
    fun goToSubscribeMembership(source: String, subSource: String) {
        // Calls the two-argument clickTrack overload, so BuryingPointHelper's defaults fill in the
        // extras.
        BuryingPointHelper.clickTrack(
            source,
            subSource
        )
    }

    /**
     * 开启计时
     */
    fun enterSubscribeMembership() {
        // Starts the PAY_STATUS timer. exitSubscribeMembership ends it with the same key.
        BuryingPointHelper.trackTimerStart(
            "PAY_STATUS"
        )
    }

    /**
     * 结束计时
     */
    fun exitSubscribeMembership() {
        BuryingPointHelper.trackTimerEnd(
            "PAY_STATUS"
        )
    }

    /**
     * 会员订阅页面-我的订单
     */
    fun goToMyOrder() {
        BuryingPointHelper.clickTrack(
            "MEMBERSHIP_CENTER",
            "MY_ORDER"
        )
    }

    /**
     * 进入订单支付页面
     */
    fun viewOrderPay() {
        PtLogUtils.i(TAG, "enterOrderPay")
        BuryingPointHelper.viewTrack(
            "ORDER_PAY"
        )
    }

    /**
     * 订单支付-点击去支付
     */
    fun orderPayGoToPay() {
        PtLogUtils.i(TAG, "orderPayGoToPay")
        BuryingPointHelper.clickTrack(
            "ORDER_PAY",
            "GO_TO_PAY"
        )
    }


    /*******************************自定义方法区域*******************************/

    /**
     * 个人中心各入口的点击
     */
    fun personalCenterBp(pos: Int) {
        PtLogUtils.i(TAG, "personalCenterBp pos:$pos")
        // Maps the entry position to a subSource. For example, pos 3 gives "FAQ". A pos of 0, 10
        // or any other value outside 1 to 9 gives "". There is no empty check here, so that event
        // is still sent with an empty subSource.
        val subSource = when (pos) {
            1 -> "HOME_BOX"
            2 -> "HISTORY"
            3 -> "FAQ"
            4 -> "SERVICE_AND_SUPPORT"
            5 -> "DIRECT_PRINT"
            6 -> "ABOUT"
            7 -> "SETTINGS"
            8 -> "FEEDBACK"
            9 -> "PRODUCT_SUGGESTIONS"
            else -> ""
        }
        BuryingPointHelper.clickTrack(
            "USER_CENTER",
            subSource, null
        )
    }

    fun viewPersonalCenter() {
        PtLogUtils.i(TAG, "enterPersonalCenter")
        // Single-argument viewTrack. subSource and extras come from BuryingPointHelper's defaults.
        BuryingPointHelper.viewTrack("USER_CENTER")
    }

    /**
     * 文件打印页面的预览打印
     */
    fun filePreviewPrint(subSource: String) {
        // Two-argument clickTrack, so the extras default applies.
        BuryingPointHelper.clickTrack("FILE_PREVIEW", subSource)
    }

    fun personalCenterClickTrack(subSource: String) {
        BuryingPointHelper.clickTrack("USER_CENTER", subSource, null)
    }

    fun frequentlyAskedQuestionsBp(question: String) {
        PtLogUtils.i(TAG, "frequentlyAskedQuestionsBp")
        // The question text goes into the extras under the key "question". The subSource is always
        // FAQ_LIST.
        val extras = JSONObject().apply {
            put("question", question)
        }
        BuryingPointHelper.clickTrack(
            "USER_FAQ",
            "FAQ_LIST", extras
        )
    }

    /**
     * 设备详情里的打印机连接的点位上报
     */
    fun printerConnectionMethodBp(subSource: String, extra: JSONObject? = null) {
        // The extra is logged only when it is non-null. The event is then sent as a custom event
        // under NETWORK_SET in either case.
        extra?.apply {
            PtLogUtils.i(TAG, "printerConnectionMethodBp--${GsonUtils.toJson(this)}")
        }
        BuryingPointHelper.customTrack("NETWORK_SET", subSource, extra)
    }

    /**
     * 设备管理内点位上报
     */
    fun equipmentManagementBp(source: String, subSource: String, status: Int = -1001) {
        PtLogUtils.i(TAG, "equipmentManagementBp status:$status")
        var extra: JSONObject? = null
        // -1001 means no status was given, and then no extra is built. Any other value, including
        // 0 or a negative number, is sent as {"status": value}.
        if (status != -1001) {
            extra = JSONObject().apply {
                put("status", status)
            }
        }
        // Only the PRINTER_DETAILS source is reported as a click. Every other source goes out as a
        // custom event. For example, ("DEVICE_MANAGER", "X") with the default status sends a
        // custom event with null extras.
        if ("PRINTER_DETAILS" == source) {
            //设备详情页点击事件
            BuryingPointHelper.clickTrack(
                source,
                subSource, extra
            )
        } else {
            BuryingPointHelper.customTrack(
                source,
                subSource, extra
            )
        }
    }

    fun webViewTrack(source: String, actionType: String, subSource: String?, extra: JSONObject? = null) {
        // Routes through commonCustomTrack, so web-view events get its logging and empty-source
        // check. There actionType is only written to the log.
        commonCustomTrack(source, actionType, subSource, extra)
    }

    /**
     * 图片打印首页的高级拼图
     */
    fun clickPrintStitchingBp(subSource: String) {

        BuryingPointHelper.clickTrack("PICTURE_SPLICE_PRINT", subSource, null)
    }

    /**
     * 图片打印首页的开始拼图和开始打印
     */
    fun clickPrintStitchingAndPrint(source: String) {

        // The caller's value becomes the source, and subSource is always an empty string.
        BuryingPointHelper.clickTrack(source, "", null)
    }

    /**
     * 图片编辑页
     */
    fun clickPictureEditBp(subSource: String) {

        // Source is fixed to PICTURE_EDIT, with no extras.
        BuryingPointHelper.clickTrack("PICTURE_EDIT", subSource, null)
    }

    /**
     * 语音打印-以及按钮
     * @param subSource 按钮id
     */
    fun clickVoicePrintBp(subSource: String) {

        // Plain overload with no extras.
        BuryingPointHelper.clickTrack("VOICE_PRINT", subSource, null)
    }

    /**
     * 语音打印-以及按钮
     * @param subSource 按钮id
     */
    fun clickVoicePrintBp(subSource: String, categoryCode: String, categoryName: String) {
        // Overload that adds the category code and name as extras under the same VOICE_PRINT
        // source.
        val extras = JSONObject().apply {
            put("categoryCode", categoryCode)
            put("categoryName", categoryName)
        }
        BuryingPointHelper.clickTrack("VOICE_PRINT", subSource, extras)
    }

    /**
     * 语音打印-以及按钮
     * @param subSource 按钮id
     */
    fun clickVoicePrintBp(subSource: String, type: Int) {
        // Overload that adds an integer type as the only extra.
        val extras = JSONObject().apply {
            put("type", type)
        }
        BuryingPointHelper.clickTrack("VOICE_PRINT", subSource, extras)
    }

    /**
     * 语音打印-页面曝光
     */
    fun viewVoicePrintBp() {

        // Here subSource is passed as an empty string, not null as in most other views in this
        // object.
        BuryingPointHelper.viewTrack("VOICE_PRINT", "", null)
    }

    /**
     * 消息中心页面点击事件
     */
    fun clickMessageCenterBp(subSource: String) {

        // Source is fixed to MESSAGE_CENTER, with no extras.
        BuryingPointHelper.clickTrack("MESSAGE_CENTER", subSource, null)
    }

    /**
     * 消息中心页面曝光
     */
    fun viewMessageCenterBp() {

        // Passes an empty string as subSource, not null.
        BuryingPointHelper.viewTrack("MESSAGE_CENTER", "", null)
    }

    /**
     * 系统消息
     */
    fun clickSystemMessageCenterBp() {

        // Passes null as the second argument to clickTrack.
        BuryingPointHelper.clickTrack("SYSTEM_MESSAGE_CENTER", null)
    }

    //1、页面曝光
    fun commonPageVisit(@Source source: String, @SubSource subSource: String? = null, extra: JSONObject? = null) {
        // The log labels subSource as the previous page. The empty-source check below runs only
        // after the log lines, so a dropped view is still logged.
        PtLogUtils.i("commonPageVisit_页面曝光", "当前页面----$source     上一页面-------$subSource")
        if (extra == null) {
            PtLogUtils.i("commonPageVisit_页面曝光", "无附加参数")
        } else {
            PtLogUtils.i("commonPageVisit_页面曝光", "附加参数extra----${GsonUtils.toJson(extra)}")
        }
        // Only "" is dropped, because source cannot be null.
        if (StringUtils.isEmpty(source)) {
            PtLogUtils.i("commonPageVisit_页面曝光", "source为空")
            return
        }
        BuryingPointHelper.viewTrack(source, subSource, extra)
    }

    //2、点击事件曝光
    fun commonClickVisit(@Source source: String, @SubSource subSource: String, extra: JSONObject? = null) {
        // Behaves like commonPageButtonClick and differs only in its log tags: log, then drop an
        // empty source, then report the click.
        PtLogUtils.i("commonClickVisit_页面曝光", "当前页面----$source     点击事件-------$subSource")
        if (extra == null) {
            PtLogUtils.i("commonClickVisit_点击曝光", "无附加参数")
        } else {
            PtLogUtils.i("commonClickVisit_点击曝光", "附加参数extra----${GsonUtils.toJson(extra)}")
        }
        if (StringUtils.isEmpty(source)) {
            PtLogUtils.i("commonClickVisit_点击曝光", "source为空")
            return
        }
        BuryingPointHelper.clickTrack(source, subSource, extra)
    }

    //3、开始计时
    fun commonPageTimerStart(@Source source: String) {
        // Logs the key, then drops it if it is empty, so no timer is ever started under "".
        PtLogUtils.i("commonPageTimerStart_计时开始曝光", "当前页面----$source")
        if (StringUtils.isEmpty(source)) {
            PtLogUtils.i("commonPageTimerStart_计时开始曝光", "source为空")
            return
        }
        BuryingPointHelper.trackTimerStart(source)
    }

    //4、结束计时
    fun commonPageTimerEnd(@Source source: String) {
        // To close a timer, pass exactly the key given to commonPageTimerStart.
        PtLogUtils.i("commonPageTimerEnd_计时结束曝光", "当前页面----$source")
        if (StringUtils.isEmpty(source)) {
            PtLogUtils.i("commonPageTimerEnd_计时结束曝光", "source为空")
            return
        }
        BuryingPointHelper.trackTimerEnd(source)
    }

    //5、自定义曝光
    fun commonCustomTrack(
        @Source source: String, actionType: String, @SubSource subSource: String? = null,
        extra: JSONObject? = null
    ) {
        PtLogUtils.i("commonCustomTrack_自定义曝光", "当前页面----$source")
        PtLogUtils.i("commonCustomTrack_自定义曝光", "当前页面----$actionType")
        // An empty source is logged and dropped here, before subSource and extra are logged.
        if (StringUtils.isEmpty(source)) {
            PtLogUtils.i("commonCustomTrack_计时结束曝光", "source为空")
            return
        }
        PtLogUtils.i("commonCustomTrack_事件曝光", "source事件----$source     subSource事件-------$subSource")
        if (extra == null) {
            PtLogUtils.i("commonCustomTrack_曝光", "无附加参数")
        } else {
            PtLogUtils.i("commonCustomTrack_曝光", "附加参数extra----${GsonUtils.toJson(extra)}")
        }
        if (StringUtils.isEmpty(source)) {
            PtLogUtils.i("commonCustomTrack_曝光", "source为空")
            return
        }
        // actionType is not forwarded. Only source, subSource and extra reach customTrack.
        BuryingPointHelper.customTrack(source, subSource, extra)
    }

    /******A3裁剪流程埋点 start *****/
    /**
     * A3裁剪：登录
     */
    fun viewA3Login() {
        // One-argument view, so subSource and extras use BuryingPointHelper's defaults.
        BuryingPointHelper.viewTrack("A3_LOGIN")
    }

    /**
     * A3裁剪：切割预览
     */
    fun viewA3CutPreview(@SubSource subSource: String? = null, extra: JSONObject? = null) {
        // subSource and extra default to null and are passed on as they are.
        BuryingPointHelper.viewTrack("A3_CUTTING_PREVIEW", subSource, extra)
    }

    /**
     * A3裁剪：切割预览
     */
    fun clickA3CutPreview(@SubSource subSource: String? = null, extra: JSONObject? = null) {
        // Same source as viewA3CutPreview, sent as a click.
        BuryingPointHelper.clickTrack("A3_CUTTING_PREVIEW", subSource, extra)
    }

    /**
     * A3裁剪：等待弹窗
     */
    fun timeDurationA3AwaitingDialog(start: Boolean) {
        // true starts the A3_AWAIT_DIALOG timer and false ends it. Callers must pair a true call
        // with a false call.
        if (start) {
            BuryingPointHelper.trackTimerStart("A3_AWAIT_DIALOG")
        } else {
            BuryingPointHelper.trackTimerEnd("A3_AWAIT_DIALOG")
        }
    }

    /**
     * A3裁剪：手动切割编辑
     */
    fun viewA3CutEdit() {
        // MANUAL_CUTTING is shared by this view, the click below and the timer in
        // timeDurationA3Edit.
        BuryingPointHelper.viewTrack("MANUAL_CUTTING")
    }

    /**
     * A3裁剪：手动切割编辑
     */
    fun clickA3CutEdit(@SubSource subSource: String? = null, extra: JSONObject? = null) {
        // Both parameters default to null and are passed through unchanged.
        BuryingPointHelper.clickTrack("MANUAL_CUTTING", subSource, extra)
    }

    /**
     * A3裁剪：手动切割编辑
     */
    fun timeDurationA3Edit(start: Boolean, extra: JSONObject? = null) {
        // true starts the MANUAL_CUTTING timer and false ends it.
        if (start) {
            BuryingPointHelper.trackTimerStart("MANUAL_CUTTING")
        } else {
            BuryingPointHelper.trackTimerEnd("MANUAL_CUTTING")
        }
    }
    /******A3裁剪流程埋点 end *****/

    /**
     * 打印预览
     */
    fun viewPicturePrintPreview(from: String) {
        // The origin goes into extras as {"from": from}, with no subSource.
        val extra = JSONObject().apply {
            put("from", from)
        }
        BuryingPointHelper.viewTrack(
            "PICTURE_PRINT_PREVIEW",
            null, extra
        )
    }

    /**
     * 打印预览的点击事件
     */
    fun clickPicturePrintPreview(@SubSource subSource: String, from: String = "") {
        // The extra is always built. With the default, it becomes {"from": ""} rather than being
        // left out.
        val extra = JSONObject().apply {
            put("from", from)
        }
        BuryingPointHelper.clickTrack(
            "PICTURE_PRINT_PREVIEW",
            subSource, extra
        )
    }


    fun clickInvoicePrint(@SubSource subSource: String) {
        // Two-argument clickTrack, so BuryingPointHelper's default extras apply.
        BuryingPointHelper.clickTrack("INVOCE_PRINT", subSource)
    }

    /**
     *AI报告反馈
     *
     * @param detail 反馈文字内容
     */
    fun clickAiFeedbackReport(@Source source: String, reasons: String, detail: String) {
        // The extra holds a fixed support value of 2 plus the caller's reasons and detail.
        // subSource is always AI_FEEDBACK.
        val extra = JSONObject().apply {
            put("support", 2)
            put("reasons", reasons)
            put("detail", detail)
        }
        BuryingPointHelper.clickTrack(
            source, "AI_FEEDBACK", extra
        )
    }

    /**
     * 进入练习和考试页面
     */
    fun enterSyncPracticeOrExam() {

    }

    /**
     * 退出练习和考试页面
     */
    fun exitSyncPracticeOrExam() {

    }
}
