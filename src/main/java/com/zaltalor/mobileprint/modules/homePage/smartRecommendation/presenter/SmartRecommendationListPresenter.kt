/*
 * Runs the recommendation screen's network lookups: recommended consumables, marketplace links,
 * message material records, bound-device detail, all consumables for a device, materials by sale
 * name and sale names by base name. Each call subscribes to a model Flowable on the io scheduler
 * and handles the result on the Android main thread, where it writes a private MutableLiveData
 * that observers read through a read-only LiveData. Every lookup except the device detail shows
 * the view's loading dialog before subscribing and hides it in both success and failure callbacks.
 * Most failure paths post a placeholder, often paired with false, so observers can tell a failure
 * from a missing update.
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
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.bean.MaterialsInfo
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.model.SmartRecommendationListModel
import com.zaltalor.mvp.base.MvpBasePresenter
import com.zaltalor.mvp.viewinterface.EmptyInterface

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import model.RemotePrintModel

import utils.ResString

/**
 * The view type is EmptyInterface, and the only view calls made here are showLoadingDialog and
 * hideLoadingDialog.
 */
class SmartRecommendationListPresenter(lifecycleOwner: LifecycleOwner) :
    MvpBasePresenter<EmptyInterface>(lifecycleOwner) {

    /**
     * Both models are built lazily, so the first request of each kind creates its model.
     */
    private val mSmartRecommendationListModel by lazy {
        SmartRecommendationListModel()
    }

    private val mRemotePrintModel by lazy {
        RemotePrintModel()
    }

    /**
     * The first element of the pair is true for a successful response with data and false for a
     * failed request. On failure the second element is an empty list.
     */
    private val _mMaterialsLiveData = MutableLiveData<Pair<Boolean, List<ConsumablesData>>>()

    /**
     * The lazy delegate only hands back the same MutableLiveData instance, typed read-only.
     */
    val mMaterialsLiveData: LiveData<Pair<Boolean, List<ConsumablesData>>> by lazy {
        _mMaterialsLiveData
    }

    /**
     * The public field below is initialized eagerly from this lazy value, so this MutableLiveData
     * is created as soon as the presenter is constructed.
     */
    private val _mMaterialsAllLiveData by lazy {
        MutableLiveData<Pair<Boolean, ConsumablesDataForSN>>()
    }

    val mMaterialsAllLiveData: LiveData<Pair<Boolean, ConsumablesDataForSN>> = _mMaterialsAllLiveData


    /**
     * On failure the pair carries false and a record object built from an empty list and null.
     */
    private val _mMessageMaterialsLiveData = MutableLiveData<Pair<Boolean, MessageMaterialDetailRecordsData>>()

    val mMessageMaterialsLiveData: LiveData<Pair<Boolean, MessageMaterialDetailRecordsData>> by lazy {
        _mMessageMaterialsLiveData
    }

    /**
     * Receives null on every failure code, and may also receive null on success when the response
     * has no data.
     */
    private val _mRemoteDeviceDetail = MutableLiveData<RemoteDevice>()

    val mRemoteDeviceDetail: LiveData<RemoteDevice> by lazy { _mRemoteDeviceDetail }

    /**
     * On failure this receives a JDSkipData built from empty strings rather than keeping its
     * previous value.
     */
    private val _mJDMallSkipUrl = MutableLiveData<JDSkipData>()

    val mJDMallSkipUrl: LiveData<JDSkipData> by lazy { _mJDMallSkipUrl }

    /**
     * Same pair convention as the recommended materials: true with a list on code 200, and false
     * with an empty list on failure.
     */
    private val _mMaterialsBySaleName = MutableLiveData<Pair<Boolean, List<ConsumablesData>>>()

    val mMaterialsBySaleName: LiveData<Pair<Boolean, List<ConsumablesData>>> by lazy {
        _mMaterialsBySaleName
    }

    /**
     * Carries no success flag. Both a failure and a response with null data show up as an empty
     * list.
     */
    private val _mSaleNameLiveData = MutableLiveData<List<String>>()

    val mSaleNameLiveData: LiveData<List<String>> by lazy { _mSaleNameLiveData }

    fun getRecommendationMaterials(pid: String, sn: String, materials: ArrayList<MaterialsInfo>){
        this.mView.showLoadingDialog(false, false, ResString.getString(R.string.PT_JumpToJD_Loading_Tips))
        this.mSmartRecommendationListModel.getRecommendationMaterials(pid, sn, materials)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<List<ConsumablesData>>() {
                override fun onSuccess(t: ResultBean<List<ConsumablesData>>) {
                    this@SmartRecommendationListPresenter.view.hideLoadingDialog(false)
                    // The cast to a nullable list lets a null response body skip the post below.
                    // In that case observers get no new value, but the dialog is still hidden.
                    val list = t.data as List<ConsumablesData>?
                    list?.let {
                        this@SmartRecommendationListPresenter._mMaterialsLiveData.value = true to list
                    }
                }

                override fun onFailed(code: Int, message: String?) {
                    this@SmartRecommendationListPresenter.view.hideLoadingDialog(false)
                    this@SmartRecommendationListPresenter._mMaterialsLiveData.value = false to listOf()
                }
            })
    }

    /**
     * saleName may be null and is passed through to the model as is.
     */
    fun getJDMallSkipUrl(
        partId: String,
        pid: String,
        sn: String,
        saleName: String?,
        skipSource: String
    ){
        this.mView.showLoadingDialog(false, false, ResString.getString(R.string.PT_JumpToJD_Loading_Tips))
        this.mSmartRecommendationListModel.getJDMallSkipUrl(partId, pid, sn, saleName, skipSource)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<JDSkipData>() {
                override fun onSuccess(t: ResultBean<JDSkipData>) {
                    this@SmartRecommendationListPresenter.view.hideLoadingDialog(false)
                    // A successful response with null data posts nothing. Only a failure posts the
                    // empty placeholder.
                    t.data?.let {
                        this@SmartRecommendationListPresenter._mJDMallSkipUrl.value = it
                    }
                }

                override fun onFailed(code: Int, message: String?) {
                    this@SmartRecommendationListPresenter.view.hideLoadingDialog(false)
                    this@SmartRecommendationListPresenter._mJDMallSkipUrl.value = JDSkipData("", "", "")
                }
            })
    }

    fun getMaterialDetailRecords(businessId: String){
        this.mView.showLoadingDialog(false, false, ResString.getString(R.string.PT_JumpToJD_Loading_Tips))
        this.mSmartRecommendationListModel.getMaterialDetailRecords(businessId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<MessageMaterialDetailRecordsData>() {
                override fun onSuccess(t: ResultBean<MessageMaterialDetailRecordsData>) {
                    this@SmartRecommendationListPresenter.view.hideLoadingDialog(false)
                    // A value is posted only when isSuccess holds and data is non-null. Otherwise
                    // onSuccess only hides the dialog.
                    if (t.isSuccess) {
                        t.data?.let {
                            this@SmartRecommendationListPresenter._mMessageMaterialsLiveData.value = true to it
                        }
                    }
                }

                override fun onFailed(code: Int, message: String?) {
                    this@SmartRecommendationListPresenter.view.hideLoadingDialog(false)
                    this@SmartRecommendationListPresenter._mMessageMaterialsLiveData.value = false to MessageMaterialDetailRecordsData(
                        listOf(), null)
                }
            })
    }

    /**
     * 获取打印机详细信息
     */
    fun getBindDeviceDetail(sn: String?, pid: Int){
        // Unlike the other lookups, this one logs instead of showing a loading dialog. A null sn
        // is sent as an empty string.
        PtLogUtils.i(TAG, "getBindDeviceDetail")
        this.mRemotePrintModel.bindDeviceDetail(sn ?: "", pid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<RemoteDevice>(false) {
                override fun onSuccess(t: ResultBean<RemoteDevice>) {
                    PtLogUtils.i(this@SmartRecommendationListPresenter.TAG, "getBindDeviceDetail onSuccess")
                    // t.data is posted without a null check, so a success with no body looks the
                    // same to observers as a failure.
                    this@SmartRecommendationListPresenter._mRemoteDeviceDetail.value = t.data
                }

                override fun onFailed(code: Int, message: String?) {
                    PtLogUtils.e(this@SmartRecommendationListPresenter.TAG, "getBindDeviceDetail onFailed, message =$message code:$code")
                    // Codes 1204 and 1205 take an early return, but both branches post null.
                    // Observers therefore see the same value for any failure code.
                    if (1204 == code || 1205 == code) {
                        this@SmartRecommendationListPresenter._mRemoteDeviceDetail.value = null
                        return
                    }
                    this@SmartRecommendationListPresenter._mRemoteDeviceDetail.value = null
                }
            })
    }

    fun getAllMaterialsNew(pid: String, sn: String){
        this.mView.showLoadingDialog(false, false, ResString.getString(R.string.PT_JumpToJD_Loading_Tips))
        this.mSmartRecommendationListModel.getAllMaterialsNew(pid, sn)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<ConsumablesDataForSN>(false) {
                override fun onSuccess(t: ResultBean<ConsumablesDataForSN>){
                    this@SmartRecommendationListPresenter.view.hideLoadingDialog(false)
                    // Only response code 200 posts, and it posts true even if t.data is null. Any
                    // other code posts nothing.
                    if (200 == t.code) {
                        this@SmartRecommendationListPresenter._mMaterialsAllLiveData.value = true to t.data
                    }
                }

                override fun onFailed(code: Int, message: String?) {
                    this@SmartRecommendationListPresenter.view.hideLoadingDialog(false)
                    // Failure posts false with a ConsumablesDataForSN built from an empty list and
                    // false.
                    this@SmartRecommendationListPresenter.
                    _mMaterialsAllLiveData.value = false to ConsumablesDataForSN(listOf(), false)
                }
            })
    }

    fun getMaterialsBySaleName(sn: String, saleName: String){
        this.mView.showLoadingDialog(false, false, ResString.getString(R.string.PT_JumpToJD_Loading_Tips))
        this.mSmartRecommendationListModel.getMaterialsBySaleName(sn, saleName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<List<ConsumablesData>>(false) {
                override fun onSuccess(t: ResultBean<List<ConsumablesData>>) {
                    this@SmartRecommendationListPresenter.view.hideLoadingDialog(false)
                    if (t.code == 200) {
                        // let is called without a safe call, so the block always runs. The elvis
                        // inside replaces a null body with an empty list, so code 200 always posts
                        // true with a non-null list.
                        t.data.let {
                            this@SmartRecommendationListPresenter._mMaterialsBySaleName.value = true to ((it as List<ConsumablesData>?) ?: listOf())
                        }
                    }
                }

                override fun onFailed(code: Int, message: String?) {
                    this@SmartRecommendationListPresenter.view.hideLoadingDialog(false)
                    this@SmartRecommendationListPresenter._mMaterialsBySaleName.value = false to listOf()
                }
            })
    }

    fun getSaleNameByBaseName(baseName: String){
        this.mView.showLoadingDialog(false, false, ResString.getString(R.string.PT_JumpToJD_Loading_Tips))
        this.mSmartRecommendationListModel.getSaleNameByBaseName(baseName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<List<String>>(false) {
                override fun onSuccess(t: ResultBean<List<String>>) {
                    this@SmartRecommendationListPresenter.view.hideLoadingDialog(false)
                    // The response code is not checked here: any successful callback posts its
                    // data, or an empty list when data is null.
                    this@SmartRecommendationListPresenter._mSaleNameLiveData.value = (t.data as List<String>?) ?: listOf()
                }

                override fun onFailed(code: Int, message: String?) {
                    this@SmartRecommendationListPresenter.view.hideLoadingDialog(false)
                    // Failure posts an empty list as well, the same value a null body produces on
                    // success.
                    this@SmartRecommendationListPresenter._mSaleNameLiveData.value = listOf()
                }
            })
    }


}
