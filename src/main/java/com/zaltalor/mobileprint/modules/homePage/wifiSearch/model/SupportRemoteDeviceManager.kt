/*
 * Fetches from the cloud which printer products support remote printing, along with several
 * app-wide limits and flags, and stores them. obtainSupportRemoteDeviceList runs the request on an
 * IO scheduler and handles the result on the main thread. A successful response is passed to
 * helpers that write SharedPreferences, a singleton used by smart recommendation, and the
 * bound-printer table. The latest version and product list are also kept in memory.
 */
package com.zaltalor.mobileprint.modules.homePage.wifiSearch.model

import bean.PrintBonjour
import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.Utils
import com.zaltalor.api.entity.ResultBean
import com.zaltalor.baselib.runOnIoThread
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.BaseFlowableSubscriber
import com.zaltalor.cloud.api.bean.ProductDTO
import com.zaltalor.cloud.api.bean.ProductDTOList
import com.zaltalor.cloud.api.bean.ThresholdData
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.SmartRecommendationDeviceInfoSingleton
import constant.SpWrap
import db.PtDatabase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import model.RemotePrintModel
import sharepresenter.SharedPreferencesUtils

object SupportRemoteDeviceManager {
    private const val TAG = "SupportRemoteDeviceManager"
    /**
     * Stays null until a response with data arrives. The version comparison below reads the stored
     * preference value, not this property.
     */
    var proVersion: String? = null

    var proList: List<ProductDTO>? = null
    fun obtainSupportRemoteDeviceList() {
        PtLogUtils.i(TAG, "getSupportRemoteDeviceList")
        RemotePrintModel().getSupportRemoteDeviceList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<ProductDTOList>(false) {
                override fun onSuccess(t: ResultBean<ProductDTOList>) {
                    val data = t.data
                    // A successful response without data leaves all stored and in-memory values
                    // unchanged.
                    if (data == null) {
                        PtLogUtils.i(TAG, "getSupportRemoteDeviceList， response code = 200, but data is null!")
                        return
                    }
                    // The list is persisted before proVersion is assigned.
                    savaSupportRemoteDevice(data.productDTOList, data.version)
                    proVersion = data.version
                    proList = data.productDTOList
                    SpWrap.putMultiMaxSize(data.mergePageMax)
                    SpWrap.putCloudTransMaxSize(data.convertFileSize)
                    saveSmartRecommendThresholds(data.thresholds)
                    // A missing flag is stored as false.
                    saveEnableJDMiniProgram(data.enableJDMiniProgram?:false)
                }

                // Only logs, so all previously saved values remain in place.
                override fun onFailed(code: Int, message: String?) {
                    super.onFailed(code, message)
                    PtLogUtils.e(TAG, "getSupportRemoteDeviceList onFailed, message =$message")
                }
            })
    }

    /**
     * An empty list returns before anything is written, keeping any previous list and version.
     */
    private fun savaSupportRemoteDevice(productDTOList: List<ProductDTO>, version: String) {
        PtLogUtils.i(TAG, "savaSupportRemoteDevice")
        if (CollectionUtils.isEmpty(productDTOList)) {
            PtLogUtils.i(TAG, "savaSupportRemoteDevice productDTOList is empty")
            return
        }
        //将productDTOList 存储为List<Integer>
        val supportRemoteList = productDTOList.filter { it.pid != 0 }.map { it.pid }
        PtLogUtils.i(TAG, "supportRemoteList : $supportRemoteList")

        //保存列表到本地
        if (!SharedPreferencesUtils.contains(Utils.getApp().applicationContext, "supportRemoteList")) {
            SharedPreferencesUtils.putBean(Utils.getApp().applicationContext, "supportRemoteList", supportRemoteList)
            //更新本地的所有打印机是否支持远程的字段
            updateAllDeviceRemoteSupport(supportRemoteList)
        }else{
            // 判断版本如果发现了版本更新，修改版本
            val proVersion = SharedPreferencesUtils.getParam(Utils.getApp().applicationContext,
                "supportRemoteVersion", "")
            // proVersion here is the local value read from preferences, which hides the object's
            // property of the same name.
            if(version!=proVersion){
                SharedPreferencesUtils.setParam(Utils.getApp().applicationContext,
                    "supportRemoteVersion", version)
                SharedPreferencesUtils.putBean(Utils.getApp().applicationContext, "supportRemoteList", supportRemoteList)
                //更新本地的所有打印机是否支持远程的字段
                updateAllDeviceRemoteSupport(supportRemoteList)
            }
        }
    }

    /**
     * Marks matching bound printers as supporting remote printing. Only true is ever written, so
     * printers whose pid is not in the list keep whatever flag they already had.
     */
    private fun updateAllDeviceRemoteSupport(supportRemoteList: List<Int?>) {
        PtLogUtils.i(TAG, "updateAllDeviceRemoteSupport")
        runOnIoThread {
            val bindPrinterDao = PtDatabase.getInstance().bindPrinterDao()
            val bindPrinterList: List<PrintBonjour> = bindPrinterDao.getBindPrinterList()
            if (CollectionUtils.isEmpty(bindPrinterList)) {
                PtLogUtils.i(TAG, "savaSupportRemoteDevice bindPrinterList is empty")
                return@runOnIoThread
            }
            for (bindPrinter in bindPrinterList) {
                if (supportRemoteList.contains(bindPrinter.pidptValue)) {
                    //修改数据库
                    bindPrinterDao.updateSingRemoteDeviceSupport(bindPrinter.pidptValue, true)
                }
            }
        }
    }

    /**
     * An empty list leaves both the singleton and the stored thresholds as they were. The
     * singleton gets its own mutable copy, while the preferences receive the list as passed in.
     */
    private fun saveSmartRecommendThresholds(thresholds: List<ThresholdData>) {
        if (CollectionUtils.isEmpty(thresholds)) {
            PtLogUtils.i(TAG, "savaSmartRecommendation thresholds is empty")
            return
        }
        //存入SmartRecommendationDeviceInfoSingleton
        SmartRecommendationDeviceInfoSingleton.instance().mThresholdList = thresholds.toMutableList()
        //保存列表到本地
        SharedPreferencesUtils.putBean(Utils.getApp().applicationContext,
            "smart_recommendation_thresholds", thresholds)
    }

    private fun saveEnableJDMiniProgram(enableJDMiniProgram: Boolean) {
        SharedPreferencesUtils.setParam(Utils.getApp().applicationContext,
            "key_enable_jump_jd_mini_program", enableJDMiniProgram )
    }
}
