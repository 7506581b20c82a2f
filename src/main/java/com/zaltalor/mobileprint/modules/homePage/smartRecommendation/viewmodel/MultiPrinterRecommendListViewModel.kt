/*
 * Keeps per-index sale names and urge flags for a list of printer recommendations, and fetches
 * sale names and device-name checks from SmartRecommendationListModel, publishing the results
 * through LiveData. Each request runs on the IO scheduler and delivers its result on the main
 * thread, which is why the subscribers set LiveData values directly. A failed request still
 * publishes a value (an empty list, or a failure pair), so observers get an answer either way.
 */
package com.zaltalor.mobileprint.modules.homePage.smartRecommendation.viewmodel

import android.util.SparseArray
import android.util.SparseBooleanArray
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zaltalor.api.entity.ResultBean
import com.zaltalor.cloud.BaseFlowableSubscriber
import com.zaltalor.mobileprint.modules.homePage.smartRecommendation.model.SmartRecommendationListModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MultiPrinterRecommendListViewModel : ViewModel() {
    private val mIsUrgeMap: SparseBooleanArray = SparseBooleanArray()
    private val mSaleNameMap: SparseArray<String> = SparseArray()

    private val mSaleNameMutableLiveData = MutableLiveData<List<String>>()
    /**
     * The lazy delegate only exposes the same mutable instance under its read-only type, so
     * observers see every value posted to it.
     */
    val mSaleNameLiveData: LiveData<List<String>> by lazy { mSaleNameMutableLiveData }

    private val mCheckDeviceNameMutableLiveData = MutableLiveData<Pair<Boolean, Boolean>>()
    /**
     * First element says whether the request succeeded, second is the server's answer; a failure
     * arrives as (false, false), so check the first before trusting the second.
     */
    val mCheckDeviceNameLiveData: LiveData<Pair<Boolean, Boolean>> by lazy { mCheckDeviceNameMutableLiveData }

    private val mSmartRecommendationListModel: SmartRecommendationListModel by lazy {
        SmartRecommendationListModel()
    }

    fun saveSaleNameForIndex(index: Int, saleName: String) {
        mSaleNameMap.put(index, saleName)
    }

    fun getSaleNameForIndex(index: Int): String? {
        // Returns null for an index that was never saved.
        return mSaleNameMap.get(index, null)
    }
    fun saveIsUrgeMap(index: Int, isUrge: Boolean) {
        mIsUrgeMap.put(index, isUrge)
    }

    fun getIsUrgeForIndex(index: Int): Boolean {
        // An index that was never saved reads as true, not false.
        return mIsUrgeMap.get(index, true)
    }


    fun getSaleNameByBaseName(baseName: String) {
        mSmartRecommendationListModel.getSaleNameByBaseName(baseName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<List<String>>(true) {
                override fun onSuccess(t: ResultBean<List<String>>) {
                    // Assigning value directly is only valid on the main thread, which observeOn
                    // above guarantees.
                    mSaleNameMutableLiveData.value = t.data
                }

                override fun onFailed(code: Int, message: String?) {
                    mSaleNameMutableLiveData.value = emptyList()
                }
            })
    }

    fun checkDeviceName(saleName: String, baseName: String?) {
        mSmartRecommendationListModel.checkDeviceName(saleName, baseName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<Boolean>() {
                override fun onSuccess(t: ResultBean<Boolean>) {
                    mCheckDeviceNameMutableLiveData.value = Pair(true, t.data)
                }

                override fun onFailed(code: Int, message: String?) {
                    // The base failure handling runs first here, while getSaleNameByBaseName skips
                    // it and only publishes an empty list.
                    super.onFailed(code, message)
                    mCheckDeviceNameMutableLiveData.value = Pair(false, false)
                }
            })
    }

}
