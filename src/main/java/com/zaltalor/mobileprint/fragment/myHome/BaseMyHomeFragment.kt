/*
 * Holds the shared click routing for the personal-center list: launcherMyHomeItem maps an entry's
 * pos value to an activity, a dialog or a jump helper, and concrete fragments call it from their
 * item click listeners. Several branches read global state at click time: the saved box type in
 * SPUtils, the login flag in GlobalSource and the online device from BonjourUtils. Pos 0 is not
 * handled here; subclasses open webUrlShopping for it themselves. Any pos without a branch falls
 * through to the empty else and does nothing.
 */
package com.zaltalor.mobileprint.fragment.myHome

import androidx.viewbinding.ViewBinding
import evsazo.BuryingPointBusiness
import com.blankj.utilcode.util.SPUtils
import com.example.model_common.BuildConfigUtil
import com.example.model_common.GlobalSource
import com.google.gson.reflect.TypeToken
import com.zaltalor.baselib.gson
import com.zaltalor.cloud.api.bean.BoxBean
import com.zaltalor.cloud.api.bean.RemoteDevice
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.StartJumpActivity
import com.zaltalor.mobileprint.fragment.homePage.bean.HomePageEntity
import com.zaltalor.mobileprint.main.MainActivity
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.bean.SkipSourceEnum
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.utils.JDJumpUtils
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.utils.SmartRecommendUtils
import com.zaltalor.mobileprint.modules.myHome.aboutZaltalor.AboutZaltalorActivity
import com.zaltalor.mobileprint.modules.myHome.commonProblem.CommonProblemActivity
import com.zaltalor.mobileprint.modules.myHome.consumable.ConnectPrinterActivity
import com.zaltalor.mobileprint.modules.myHome.history.HistoryActivity
import com.zaltalor.mobileprint.modules.myHome.serviceSupport.OemServiceSupportActivity
import com.zaltalor.mobileprint.modules.myHome.serviceSupport.ServiceSupportActivity
import com.zaltalor.mobileprint.modules.myHome.serviceSupport.ServiceSupportInternationalActivity
import com.zaltalor.mobileprint.modules.myHome.setting.SettingActivity
import com.zaltalor.mvp.base.MvpBaseInterface
import com.zaltalor.mvp.base.MvpBasePresenter
import dialog.DialogData
import lld.BonjourUtils
import mvp.CommonAppBaseFragment
import utils.IntentUtils
import utils.ResString
import utils.SysLocaleUtils

abstract class BaseMyHomeFragment<V : MvpBaseInterface, P : MvpBasePresenter<V>, VB : ViewBinding>
    : CommonAppBaseFragment<V, P, VB>() {

    /**
     * Shop page opened in an external browser by subclasses when the entry with pos 0 is clicked.
     */
    val webUrlShopping: String =
        "https://shop.m.jd.com/mshop/SearchList?venderId=1000106848&vendorId=1000106848&shopId=1000106848&shopCategoryId=16687947&sceneval=2&jxsid=16404175997321446570&ptag=138526.6.7"

    /**
     * 跳转我的Tab的item
     */
    fun launcherMyHomeItem(item: HomePageEntity) {
        // Routing keys on item.pos alone; item.url and item.skipType are read only for pos 10.
        // Most branches pass the nullable context or activity, while pos 10 and 11 call
        // requireActivity, which throws if the fragment is not attached.
        when (item.pos) {
            1 -> {
                val spUtils = SPUtils.getInstance()
                // The box type saved under support_study_box_type defaults to 0 when nothing is
                // stored; a type that is neither a TM box nor a voice printer makes pos 1 do
                // nothing.
                val supportStudyBoxType = spUtils.getInt(
                    "support_study_box_type",
                    0
                )
                if (BoxBean.isTMBox(supportStudyBoxType)) { //TM学习盒
                    if (GlobalSource.isLogin()) {
                        StartJumpActivity.StudyBoxActivity(
                            activity,
                            null,
                            null,
                            null
                        )
                    } else {
                        DialogData.showToLoginDialog2(
                            activity
                        )
                    }
                } else if (BoxBean.isVoicePrinter(supportStudyBoxType)) { //语音打印机器
                    if (GlobalSource.isLogin()) {
                        // For a voice printer the study box opens only for a manager: hasManger
                        // stays false unless an online device exists, it carries remoteDeviceData,
                        // and that JSON parses into a RemoteDevice whose isManager() returns true.
                        var hasManger = false
                        val streamDevice = BonjourUtils.getInstance().onLineDevice
                        if (streamDevice != null) {
                            val remoteDeviceData = streamDevice.remoteDeviceData
                            if (remoteDeviceData != null) {
                                val remoteDevice: RemoteDevice? =
                                    gson.fromJson(
                                        remoteDeviceData,
                                        object : TypeToken<RemoteDevice?>() {}.type
                                    )
                                if (remoteDevice != null) {
                                    hasManger = remoteDevice.isManager()
                                }
                            }
                        }

                        if (hasManger) {
                            StartJumpActivity.StudyBoxActivity(
                                activity,
                                null,
                                null,
                                null
                            )
                        } else {
                            // Non-managers, including users with no device online, get a
                            // single-button notice instead of the study box.
                            DialogData.showDialogWithSingleButton(
                                activity,
                                ResString.getString(R.string.PT_Main_AddDevice_Tips),
                                ResString.getString(R.string.study_box_only_support_manager),
                                ResString.getString(R.string.PT_Know_Btn),
                                true,
                                null
                            )
                        }
                    } else
                        DialogData.showToLoginDialog2(
                            activity
                        )
                }
            }
            2 -> {
                IntentUtils.launchTargetActivity(context, HistoryActivity::class.java)
            }
            3 -> {
                IntentUtils.launchTargetActivity(context, CommonProblemActivity::class.java)
            }
            4 -> {
                // The OEM check comes first, so an OEM build opens the OEM support page even on a
                // simplified-Chinese device; otherwise simplified Chinese gets
                // ServiceSupportActivity and every other locale the international page.
                if (BuildConfigUtil.isOem()) {
                    IntentUtils.launchTargetActivity(context, OemServiceSupportActivity::class.java)
                } else if (SysLocaleUtils.isLocaleCNSimplifiedChinese(context)) {
                    IntentUtils.launchTargetActivity(context, ServiceSupportActivity::class.java)
                } else {
                    IntentUtils.launchTargetActivity(
                        context,
                        ServiceSupportInternationalActivity::class.java
                    )
                }
            }
            5 -> { // 连接打印机
                IntentUtils.launchTargetActivity(context, ConnectPrinterActivity::class.java)
            }
            6 -> {
                //“关于奔图”页面访问
                BuryingPointBusiness.commonPageVisit(
                    "ABOUT",
                    "USER_CENTER",
                    null
                )
                IntentUtils.launchTargetActivity(context, AboutZaltalorActivity::class.java)
            }
            7 -> {
                IntentUtils.launchTargetActivity(context, SettingActivity::class.java)
            }
            10 -> {
                //素材专区通用UT埋点
                BuryingPointBusiness.commonClickVisit(
                    "USER_CENTER",
                    "MATERIAL_ZONE"
                )
                // The cast requires the host activity to be a MainActivity and throws
                // ClassCastException under any other host.
                val jdJumpUtils = JDJumpUtils(requireActivity() as MainActivity)
                jdJumpUtils.jumpJDUrl(item.url, item.skipType)
            }
            11 -> {
                // The online device may be null when none is connected; it is passed on unchanged,
                // and the click is logged only after the jump has been started.
                val streamDevice = BonjourUtils.getInstance().onLineDevice
                SmartRecommendUtils.jumpSmartRecommendList(
                    streamDevice,
                    SkipSourceEnum.ZALTALOR_MY_HOME_ENVIRONMENTAL_CONCEPT.value,
                    requireActivity()
                )
                //素材专区通用UT埋点
                BuryingPointBusiness.commonClickVisit(
                    "USER_CENTER",
                    "MATERIAL_ZONE",
                    null
                )
            }
            else -> {}
        }
    }

}
