/*
 * Gives a screen's function module its shared actions: checking the questionnaire, opening the
 * mall and the WeChat mini program, loading the study box, and starting printer setup. onCreate
 * starts the questionnaire request and registers observers on two UnPeekLiveData fields, and
 * onDestroy removes them. Network results are fetched on the io scheduler and delivered on the
 * main thread. Each successful result is posted to its LiveData, and the matching observer then
 * acts on it. Every public action needs mActivity; when it is null, only an error is logged.
 */
package com.zaltalor.mobileprint.function.contract

import android.content.Context

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.example.model_common.permission.PermissionRequestWrap
import com.google.gson.JsonObject
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.zaltalor.api.entity.ResultBean
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.BaseFlowableSubscriber
import com.zaltalor.cloud.api.bean.BoxBean
import com.zaltalor.cloud.api.bean.JDSkipData
import com.zaltalor.cloud.persistent.ZaltalorCloudSPUtils
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.modules.homePage.certificate.widget.LoadingProgressDialog
import com.zaltalor.mobileprint.modules.homePage.picture.PicturePrintPreviewActivity
import com.zaltalor.mobileprint.modules.homePage.question.viewModel.QuestionViewModel
import com.zaltalor.mobileprint.modules.homePage.searchDevice.BAPSearchDeviceActivity
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.model.SmartRecommendationListModel
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.utils.JDJumpUtils
import com.zaltalor.mobileprint.modules.homePage.wifiSearch.WifiSearchActivity
import com.zaltalor.mobileprint.modules.myHome.studybox.model.StudyBoxModel
import com.zaltalor.weixin.api.WxApiManager

import com.blankj.utilcode.util.SPUtils

import dialog.CommonDialogs
import dialog.CustomDialog
import dialog.DialogData
import dialog.DialogType
import dialog.OnDialogClickListener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.net.URLEncoder

import lld.BonjourUtils
import lld.SearchDeviceUtils

import sharepresenter.SharedPreferencesUtils

import utils.IntentUtils
import utils.ResString
import utils.SystemFunctionSwitchCheckUtils

/**
 * Builds on FunctionModelBaseContract, which supplies mActivity, createDialogBuilder and
 * removeObserverLiveData, and implements the actions of IFunctionModelCommonContract.
 */
open class FunctionModelCommonContract(context: Context?,viewModelStoreOwner: ViewModelStoreOwner):FunctionModelBaseContract(context,viewModelStoreOwner),IFunctionModelCommonContract {
    /**
     * Holds the callback from the latest loadStudyBox call. The study box observer invokes it, so
     * a second call before the first result arrives replaces the first caller's callback.
     */
    private var mStudyBoxBeanCallback: ((BoxBean) -> Unit)? = null

    /**
     * 京东跳转参数
     */
    private val mJDSkipDataLiveData = UnPeekLiveData<JDSkipData>()

    /**
     * Registers the observer that opens the mall link. It must run before navigateToZaltalorMall
     * posts a value, which onCreate takes care of.
     */
    private fun observerJDSkipDataLiveData(lifecycleOwner: LifecycleOwner) {
        mActivity?.let {activity->
            mJDSkipDataLiveData.observe(lifecycleOwner,{ jdSkipData->
                if (null != jdSkipData) {
                    // A missing skipUrl or skipType is passed on as an empty string rather than
                    // skipping the jump.
                    JDJumpUtils(activity).jumpJDUrl(jdSkipData.skipUrl?:"",jdSkipData.skipType?:"")
                }
            })
        }?:let {
            PtLogUtils.e("Activity context \u4e0d\u53ef\u7528")
        }
    }

    /**
     * Registering and removing both depend on mActivity, so a null activity at destroy time leaves
     * the observer in place and only logs.
     */
    private fun removeJDSkipDataLiveData(lifecycleOwner: LifecycleOwner) {
        mActivity?.let {
            removeObserverLiveData(mJDSkipDataLiveData, lifecycleOwner)
        }?:let {
            PtLogUtils.e("Activity context \u4e0d\u53ef\u7528")
        }
    }

    /**
     * Resolved lazily from the store owner passed to the constructor. The first access in onCreate
     * fixes which QuestionViewModel instance every questionnaire getter reads.
     */
    private val mQuestionViewModel: QuestionViewModel by lazy { ViewModelProvider(viewModelStoreOwner).get(
        QuestionViewModel::class.java) }

    /**
     * 作业宝box缓存
     */
    private val mStudyBoxBeanLiveData = UnPeekLiveData<BoxBean>()
    /**
     * Handles each BoxBean result from loadStudyBox. It updates the cached study box preferences
     * and then hands the bean to the stored callback.
     */
    private fun observerStudyBoxBeanLiveData(lifecycleOwner: LifecycleOwner) {
        mActivity?.let { activity ->
            mStudyBoxBeanLiveData.observe(lifecycleOwner,{ boxBean ->
                boxBean?.let {
                    // When no printer is online, the pid key is not written, but the type and the
                    // bean below are still saved.
                    val onLineDevice = BonjourUtils.getInstance().onLineDevice
                    //缓存作业宝box
                    if (it.isWorkBox){
                        //记录支持作业宝盒子的打印机的pid
                        onLineDevice?.let { device ->
                            SPUtils.getInstance()
                                .put("support_study_box_pid",device.pidptValue.toString())
                        }
                        // The type is written on every work-box result, so a later result
                        // overwrites the earlier value.
                        SPUtils.getInstance()
                            .put("support_study_box_type",it.type)
                        // The whole bean is saved under study_box_category_list with the activity
                        // as context.
                        SharedPreferencesUtils.putBean(activity,
                            "study_box_category_list",boxBean)
                    }else{
                        // Only the pid and type keys are cleared here. The bean saved under
                        // study_box_category_list is left as it is.
                        SPUtils.getInstance().remove("support_study_box_pid")
                        SPUtils.getInstance().remove("support_study_box_type")
                    }
                    // The callback runs for both work-box and non-work-box results. It does not
                    // run for null data or for failed requests.
                    mStudyBoxBeanCallback?.invoke(it)
                }
            })
        } ?: let {
            PtLogUtils.e("Activity context \u4e0d\u53ef\u7528")
        }
    }

    private fun removeStudyBoxBeanLiveData(lifecycleOwner: LifecycleOwner) {
        mActivity?.let {
            removeObserverLiveData(mStudyBoxBeanLiveData, lifecycleOwner)
        } ?: let {
            PtLogUtils.e("Activity context \u4e0d\u53ef\u7528")
        }
    }

    /**
     * Calls super first, then starts the questionnaire request, then binds both observers to the
     * same owner that onDestroy later uses to remove them.
     */
    override fun onCreate(source: LifecycleOwner) {
        super.onCreate(source)
        loadQuestionnaireData()
        observerJDSkipDataLiveData(source)
        observerStudyBoxBeanLiveData(source)
    }

    /**
     * Observers are removed before super.onDestroy so they are detached while the base contract is
     * still intact.
     */
    override fun onDestroy(source: LifecycleOwner) {
        removeJDSkipDataLiveData(source)
        removeStudyBoxBeanLiveData(source)
        super.onDestroy(source)
    }

    private fun loadQuestionnaireData() {
        mQuestionViewModel.getQuestionnaire()
    }

    /**
     * 免费问卷是否填写
     */
    override val isQuestionnaireCommited: Boolean get() {
        // Returns false while no questionnaire data has been loaded yet.
        val questionNaireData = mQuestionViewModel.getQuestionData()?:return false
        return questionNaireData.isCommit()
    }

    /**
     * 问卷id
     */
    override val questionnaireId: String get() = try {
        // A null id throws from the !! and is caught, so callers get an empty string instead of an
        // exception.
        mQuestionViewModel.getQuestionId()!!
    }catch (exception:Exception){
        ""
    }

    /**
     * 问卷地址
     */
    override val questionnaireUrl: String get() = try {
        // If either the data or its questionUrl is null, the result is an empty string.
        mQuestionViewModel.getQuestionData()!!.questionUrl!!
    }catch (exception:Exception){
        ""
    }

    /**
     * 弹窗问添加打印机
     */
    override fun showAddPrinterDialog() {
        // The dialog can be cancelled. Only the positive button dismisses it and starts the
        // permission and search flow for the same activity.
        mActivity?.let { activity ->
            createDialogBuilder(activity, DialogType.COMMON_TIP_STYLE)
                .setCancelable(true)
                .setTitle(activity.getString(R.string.PT_Main_AddDevice_Tips))
                .setMessage(activity.getString(R.string.tip_printer_not_connected))
                .setPositiveButtonText(activity.getString(R.string.PT_StartAdd_Btn))
                .setOnPositiveButtonListener(object : OnDialogClickListener {
                    override fun onClick(dialog: CustomDialog.Builder, any: Any) {
                        dialog.dismiss()
                        requestPermissionAndJumpIxteMex(activity)
                    }
                }).show()
        } ?: let {
            PtLogUtils.e("Activity context \u4e0d\u53ef\u7528")
        }
    }

    /**
     * A loading dialog that cannot be cancelled covers the request. It is hidden on both success
     * and error, so it is never left showing.
     */
    override fun navigateToZaltalorMall() {
        mActivity?.let { activity ->
            LoadingProgressDialog.showDialog(activity,false,this::class.simpleName,activity.getString(
                R.string.PT_Loading_Tips))
            // The request is sent with an empty argument. The subscription runs on the io
            // scheduler, and results arrive on the main thread, where LiveData values can be set
            // directly.
            SmartRecommendationListModel().getJDMallSkipUrl("").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: BaseFlowableSubscriber<JDSkipData>() {
                    override fun onSuccess(t:ResultBean<JDSkipData>) {
                        LoadingProgressDialog.hideDialog()
                        // When the response is not a success, the dialog is hidden and nothing
                        // else happens.
                        if (t.isSuccess) {
                            // The mall jump itself is done by the observer registered in
                            // observerJDSkipDataLiveData, not here.
                            mJDSkipDataLiveData.value = t.data
                        }
                    }
                    override fun onError(t:Throwable) {
                        LoadingProgressDialog.hideDialog()
                    }
                })
        } ?: let {
            PtLogUtils.e("Activity context \u4e0d\u53ef\u7528")
        }
    }

    /**
     * 显示作业宝仅管理员可用dialog
     */
    override fun showStudyBoxCannotUseTipDialog(){
        // Shows a cancelable dialog with one button. Its listener is null, so pressing the button
        // only closes it.
        mActivity?.let {
            DialogData.showDialogWithSingleButton(it,ResString.getString(R.string.PT_Main_AddDevice_Tips),ResString.getString(R.string.study_box_only_support_manager),ResString.getString(R.string.PT_Know_Btn),true,null)
        } ?: let {
            PtLogUtils.e("Activity context \u4e0d\u53ef\u7528")
        }
    }

    /**
     * 加载打印机能识别的作业宝box
     * @param pid pt协议打印机的pid
     */
    override fun loadStudyBox(pid:Int,studyBoxBeanCallback:(BoxBean)->Unit){
        mActivity?.let {
            // The callback is stored before the request starts so the observer can reach it when
            // the result arrives.
            mStudyBoxBeanCallback = studyBoxBeanCallback
            StudyBoxModel().getBox(pid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object:BaseFlowableSubscriber<BoxBean>(false){
                // Failures are handled only by the base subscriber. The stored callback is not
                // invoked.
                override fun onFailed(code:Int,message:String?) {
                    super.onFailed(code,message)
                }
                override fun onSuccess(t:ResultBean<BoxBean>) {
                    // A null data field is posted too, and the observer ignores it.
                    mStudyBoxBeanLiveData.value = t.data
                }
            })
        } ?: let {
            PtLogUtils.e("Activity context \u4e0d\u53ef\u7528")
        }
    }

    override fun navigateToWeChatMiniProgram() {
        mActivity?.let {
            // When the preference flag is set, the user confirms in a dialog first. Otherwise the
            // jump happens at once.
            if (ZaltalorCloudSPUtils.isNoJumpToWechatMiniProgram()){
                showJumpingToWechatDialog()
            }else{
                jumpToZaltaLorMiniProgram()
            }
        } ?: let {
            PtLogUtils.e("Activity context \u4e0d\u53ef\u7528")
        }
    }

    /**
     * 打印机是否具备扫描功能
     */
    override val isPrinterHaveScanningCapabilities: Boolean get() {
        // True as soon as the online printer reports any scan capability object.
        return BonjourUtils.getInstance().onLineDevice.printerDeviceCapability.scan_capability != null
    }

    /**
     * The dialog cannot be cancelled. Any click dismisses it, and only the positive button leads
     * on to the jump.
     */
    private fun showJumpingToWechatDialog() {
        mActivity?.let { mActivity ->
            CustomDialog.Builder(
                mActivity,
                DialogType.JUMPING_TO_WECHAT_STYLE,
                R.style.custom_dialog_style
            )
                .setCancelable(false)
                .setOnClickListener(object : OnDialogClickListener {
                    override fun onClick(builder: CustomDialog.Builder, o: Any) {
                        builder.dismiss()
                        // Click payloads that are not Int view ids are ignored after the dismiss.
                        when (o) {
                            is Int -> {
                                when (o) {
                                    R.id.atv_dj_wcp_dialog_positive_button -> {
                                        jumpToZaltaLorMiniProgram()
                                    }
                                }
                            }
                        }
                    }
                }).show()
        }
    }

    private fun getPicturePrintAllowAddImageCount():Int{
        // Counts how many more images the picture print list can take. For example, 12 images
        // already listed gives 38.
        return 50 - PicturePrintPreviewActivity.picturePrintImageEntityList.size
    }

    /**
     * 跳转到小程序
     */
    private fun jumpToZaltaLorMiniProgram() {
        // Clears the flag first, so later calls to navigateToWeChatMiniProgram jump directly
        // without the dialog. This happens even if WeChat is not installed.
        mActivity?.let { mActivity ->
            ZaltalorCloudSPUtils.setNoJumpToWechatMiniProgram(false)
            // Without WeChat installed, the user is offered a download dialog instead.
            if (WxApiManager.get(mActivity).isWXAppInstalled) {
                // sn, pidpt and usb_MDL are added only when a printer is online. count and path
                // are always present.
                val printerSNJA = JsonObject().apply {
                    BonjourUtils.getInstance().onLineDevice?.let { printer->
                        addProperty("sn",printer.printerSN)
                        addProperty("pidpt",printer.pidpt)
                        addProperty("usb_MDL",printer.printName)
                    }
                    val allowAddImageCount = getPicturePrintAllowAddImageCount()
                    // Caps the value at 50. For example, 50 minus 12 gives 38, which is sent
                    // unchanged.
                    addProperty("count", if (allowAddImageCount>50) 50 else allowAddImageCount)
                    addProperty("path","chatPicture")
                }
                // URLEncoder turns spaces into "+", and the replace turns them back into spaces.
                // For example, a printer name "A B" is encoded as "A+B" and then becomes "A B",
                // while a literal plus stays encoded as %2B.
                WxApiManager.get(mActivity).sendReqRelease("pagesDocPrint/pages/appImgPages/index?deviceInfo=${
                    URLEncoder.encode(
                        printerSNJA.toString(),
                        "UTF-8"
                    ).replace("\\+".toRegex()," ")}",null,5)
            }else{
                CommonDialogs.showDownloadApplicationDialog(mActivity)
            }
        }
    }

    /**
     * When Bonjour has already found printers, the user goes to WifiSearchActivity. Otherwise the
     * search cache is cleared and BAPSearchDeviceActivity opens.
     */
    private fun requestPermissionAndJumpIxteMex(activity: FragmentActivity?){
        activity?.let {
            // The search only starts once the permission is granted and checkCanIxteMex
            // returns true. The location service is not requested here.
            PermissionRequestWrap.requestPermissionToIxteMex(activity,
                permissionGranted={
                    if (SystemFunctionSwitchCheckUtils.checkCanIxteMex(activity,true,null,null)){
                        if (BonjourUtils.getInstance().bonjourMap.isNotEmpty()){
                            // A printer with connectModel 4 first needs confirmation in a
                            // two-button dialog. Cancel does nothing, and confirm opens the same
                            // screen as the direct path.
                            if (BonjourUtils.getInstance().onLineDevice?.connectModel == 4){
                                DialogData.showDialogWithTwoButton(activity,activity.getString(R.string.PT_Main_AddDevice_Tips), ResString.getString(R.string.otg_disconnected),ResString.getString(R.string.PT_Cancel_Btn),ResString.getString(R.string.PT_Confirm_Btn),object:DialogData.DialogClick{
                                    override fun successful() {
                                        IntentUtils.launchTargetActivity(activity,WifiSearchActivity::class.java)
                                    }
                                    override fun cancel() {

                                    }
                                })
                            }else{
                                IntentUtils.launchTargetActivity(activity,WifiSearchActivity::class.java)
                            }
                        }else{
                            // 清空打印机的数据缓存
                            SearchDeviceUtils.getInstance().clean()
                            // The same connectModel 4 check applies on the BAP search path after
                            // the cache has been cleared.
                            if (BonjourUtils.getInstance().onLineDevice?.connectModel == 4){
                                DialogData.showDialogWithTwoButton(activity,activity.getString(R.string.PT_Main_AddDevice_Tips), ResString.getString(R.string.otg_disconnected),ResString.getString(R.string.PT_Cancel_Btn),ResString.getString(R.string.PT_Confirm_Btn),object:DialogData.DialogClick{
                                    override fun successful() {
                                        IntentUtils.launchBAPSearchDeviceActivity(activity,BAPSearchDeviceActivity::class.java,false)
                                    }

                                    override fun cancel() {

                                    }
                                })
                            }else{
                                // false is passed through unchanged to
                                // launchBAPSearchDeviceActivity, the same as in the confirmed
                                // branch above.
                                IntentUtils.launchBAPSearchDeviceActivity(activity, BAPSearchDeviceActivity::class.java,false)
                            }
                        }
                    }
                })
        }
    }
}
