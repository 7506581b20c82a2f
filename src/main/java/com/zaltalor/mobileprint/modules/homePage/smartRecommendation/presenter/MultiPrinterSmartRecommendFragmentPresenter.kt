/*
 * Fetches recommendation, consumables, device and skip-link data through the models and publishes
 * each result to its own LiveData for the fragment to observe. Every request subscribes on the IO
 * scheduler and delivers on the main thread, which setting LiveData.value requires. Most results
 * are posted as a Pair whose first value tells success from failure; failures post placeholders
 * such as empty lists, empty skip data or null. Several success branches post nothing when the
 * data is null or the code is not 200, so observers get no update in those cases. Each call is
 * independent, and repeated calls simply overwrite the latest value.
 */
package com.zaltalor.mobileprint.modules.homePage.smartRecommendation.presenter

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zaltalor.api.entity.ResultBean
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.BaseFlowableSubscriber
import com.zaltalor.cloud.api.bean.ConsumablesData
import com.zaltalor.cloud.api.bean.ConsumablesDataForSN
import com.zaltalor.cloud.api.bean.JDSkipData
import com.zaltalor.cloud.api.bean.MessageMaterialDetailRecordsData
import com.zaltalor.cloud.api.bean.RemoteDevice
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.bean.MaterialsInfo
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.model.SmartRecommendationListModel
import com.zaltalor.mvp.base.MvpBasePresenter
import com.zaltalor.mvp.viewinterface.EmptyInterface

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import model.RemotePrintModel

class MultiPrinterSmartRecommendFragmentPresenter(lifecycleOwner: LifecycleOwner) :
    MvpBasePresenter<EmptyInterface>(lifecycleOwner) {

    /**
     * Both models are created on first use, so constructing the presenter makes no model until a
     * request runs.
     */
    private val mSmartRecommendationListModel: SmartRecommendationListModel by lazy { SmartRecommendationListModel() }
    private val mRemotePrintModel: RemotePrintModel by lazy { RemotePrintModel() }

    /**
     * Each private mutable LiveData is exposed through a read-only LiveData; the lazy delegate
     * returns the same instance, so observers see every value posted here.
     */
    private val _mMaterialsLiveData =
        MutableLiveData<Pair<Boolean, List<ConsumablesData>>>()
    val mMaterialsLiveData: LiveData<Pair<Boolean, List<ConsumablesData>>> by lazy { _mMaterialsLiveData }
    /**
     * Although this holder is lazy, the eager assignment below forces it to be created when the
     * presenter is constructed.
     */
    private val _mMaterialsAllLiveData by lazy {
        MutableLiveData<Pair<Boolean, ConsumablesDataForSN>>()
    }
    val mMaterialsAllLiveData: LiveData<Pair<Boolean, ConsumablesDataForSN>> = _mMaterialsAllLiveData
    private val _mMessageMaterialsLiveData =
        MutableLiveData<Pair<Boolean, MessageMaterialDetailRecordsData>>()
    val mMessageMaterialsLiveData: LiveData<Pair<Boolean, MessageMaterialDetailRecordsData>>
        by lazy { _mMessageMaterialsLiveData }
    private val _mRemoteDeviceDetail =
        MutableLiveData<RemoteDevice?>()
    val mRemoteDeviceDetail: LiveData<RemoteDevice?> by lazy { _mRemoteDeviceDetail }
    private val _mJDMallSkipUrl =
        MutableLiveData<JDSkipData>()
    val mJDMallSkipUrl: LiveData<JDSkipData> by lazy { _mJDMallSkipUrl }
    private val _mMaterialsBySaleName =
        MutableLiveData<Pair<Boolean, List<ConsumablesData>>>()
    val mMaterialsBySaleName: LiveData<Pair<Boolean, List<ConsumablesData>>> by lazy { _mMaterialsBySaleName }
    private val _mSaleNameLiveData = MutableLiveData<List<String>>()
    val mSaleNameLiveData: LiveData<List<String>> by lazy { _mSaleNameLiveData }


    fun getRecommendationMaterials(pid: String, sn: String, materials: ArrayList<MaterialsInfo>) {
        mSmartRecommendationListModel.getRecommendationMaterials(pid, sn, materials)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<List<ConsumablesData>>() {
                // A success response with null data posts nothing, so observers keep their
                // previous value.
                override fun onSuccess(t: ResultBean<List<ConsumablesData>>) {
                    t.data?.also {
                        _mMaterialsLiveData.value = true to it
                    }
                }

                // A failure posts false with an empty list, letting observers tell a failed
                // request from an empty result.
                override fun onFailed(code: Int, message: String?) {
                    _mMaterialsLiveData.value = false to emptyList()
                }
            })
    }

    fun getJDMallSkipUrl(
        partId: String,
        pid: String,
        sn: String,
        saleName: String?,
        skipSource: String
    ) {
        mSmartRecommendationListModel.getJDMallSkipUrl(partId, pid, sn, saleName, skipSource)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<JDSkipData>() {
                override fun onSuccess(t: ResultBean<JDSkipData>) {
                    t.data?.also {
                        _mJDMallSkipUrl.value = it
                    }
                }

                // A failure posts skip data built from three empty strings rather than null, so
                // observers must check its fields to detect failure.
                override fun onFailed(code: Int, message: String?) {
                    _mJDMallSkipUrl.value = JDSkipData("","","")
                }
            })
    }

    fun getMaterialDetailRecords(businessId: String) {
        mSmartRecommendationListModel.getMaterialDetailRecords(businessId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<MessageMaterialDetailRecordsData>() {
                override fun onSuccess(t: ResultBean<MessageMaterialDetailRecordsData>) {
                    // A value is posted only when the result reports success and carries data; any
                    // other success response leaves the LiveData unchanged.
                    if (t.isSuccess) {
                        t.data?.also {
                            _mMessageMaterialsLiveData.value = true to it
                        }
                    }

                }

                override fun onFailed(code: Int, message: String?) {
                    // A failure posts false with empty records and a null second field.
                    _mMessageMaterialsLiveData.value =
                        false to MessageMaterialDetailRecordsData(emptyList(), null)
                }
            })
    }

    fun getBindDeviceDetail(sn: String?, pid: Int) {
        PtLogUtils.i(TAG, "getBindDeviceDetail")
        // A null sn is sent as an empty string.
        mRemotePrintModel.bindDeviceDetail(sn ?: "", pid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<RemoteDevice>(false) {
                override fun onSuccess(t: ResultBean<RemoteDevice>) {
                    PtLogUtils.i(TAG, "getBindDeviceDetail onSuccess")
                    // The data is posted as received, so a success without data also gives
                    // observers null.
                    _mRemoteDeviceDetail.value = t.data
                }

                override fun onFailed(code: Int, message: String?) {
                    PtLogUtils.e(TAG, "getBindDeviceDetail onFailed, message =$message code:$code")
                    // Codes 1204 and 1205 end in the same null as every other failure code, so
                    // observers see a failed lookup just as they see a success without data.
                    if ((1204 == code) || (1205 == code)) {
                        _mRemoteDeviceDetail.value =
                            null
                    } else {
                        _mRemoteDeviceDetail.value = null
                    }
                }
            })
    }

    fun getAllMaterialsNew(pid: String, sn: String) {
        mSmartRecommendationListModel.getAllMaterialsNew(pid, sn)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<ConsumablesDataForSN>(false) {
                override fun onSuccess(t: ResultBean<ConsumablesDataForSN>) {
                    // Only a response code of 200 posts a value; any other code leaves the
                    // LiveData unchanged.
                    if (t.code == 200) {
                        _mMaterialsAllLiveData.value =
                            true to t.data
                    }
                }

                override fun onFailed(code: Int, message: String?) {
                    // A failure posts false with an empty consumables list and a false flag.
                    _mMaterialsAllLiveData.value =
                        false to ConsumablesDataForSN(emptyList(), false)
                }
            })
    }

    fun getMaterialsBySaleName(
        sn: String,
        saleName: String
    ) {
        mSmartRecommendationListModel.getMaterialsBySaleName(sn, saleName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<List<ConsumablesData>>(false) {
                override fun onSuccess(t: ResultBean<List<ConsumablesData>>) {
                    // The same code-200 rule as getAllMaterialsNew applies: other codes post
                    // nothing.
                    if (t.code == 200) {
                        _mMaterialsBySaleName.value =
                            true to t.data
                    }
                }

                override fun onFailed(code: Int, message: String?) {
                    // A failure posts false with an empty list.
                    _mMaterialsBySaleName.value =
                        false to emptyList()
                }
            })
    }

    fun getSaleNameByBaseName(baseName: String){
        mSmartRecommendationListModel.getSaleNameByBaseName(baseName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<List<String>>(false) {
                override fun onSuccess(t: ResultBean<List<String>>) {
                        // The data is posted without checking the response code, unlike the
                        // material requests, so it may be null.
                        _mSaleNameLiveData.value   = t.data
                }
                override fun onFailed(code: Int, message: String?) {
                    // A failure posts an empty list, so observers cannot tell it apart from a name
                    // lookup that found nothing.
                    _mSaleNameLiveData.value   = emptyList()
                }
            })
    }
}
