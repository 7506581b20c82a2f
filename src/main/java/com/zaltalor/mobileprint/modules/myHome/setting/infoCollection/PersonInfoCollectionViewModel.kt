/*
 * Loads the rows for collected personal information, one category at a time, and publishes them
 * through one shared LiveData. Three loaders run a request from PersonInfoCollectionModel on the
 * io scheduler and come back on the main thread. Each turns the non-null fields of the response
 * into rows by setting each field's title to a string resource id. The contacts loader instead
 * builds one row from local fax history. Every loader overwrites the same mUserBasicInfo value, so
 * when calls overlap the last one to finish wins, and a failure posts null rather than an empty
 * list.
 */
package com.zaltalor.mobileprint.modules.myHome.setting.infoCollection

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zaltalor.api.entity.ResultBean
import com.zaltalor.cloud.BaseFlowableSubscriber
import com.zaltalor.cloud.api.bean.UserInfoCollectionBean
import com.zaltalor.cloud.api.bean.UserInfoCollectionResponse
import com.zaltalor.mobileprint.R

import db.FaxDao
import db.FaxHistory

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Calendar

import utils.ResString

class PersonInfoCollectionViewModel : ViewModel() {

    /**
     * Source of the three network requests; it is created with the ViewModel and not reassigned
     * here.
     */
    private var mPersonInfoCollection: PersonInfoCollectionModel = PersonInfoCollectionModel()

    /**
     * Shared output of all four loaders. On success it holds a list of rows, which is empty if no
     * field came back; on any failure it holds null. Observers cannot tell which loader produced a
     * value.
     */
    val mUserBasicInfo = MutableLiveData<List<UserInfoCollectionBean>>()
    // 获取用户基础信息
    fun infoCollectForUser() {
        // The request runs on the io scheduler and results are delivered on the main thread, which
        // is why the callbacks can set the LiveData value directly.
        mPersonInfoCollection.infoCollectForUser().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<UserInfoCollectionResponse>() {
                override fun onSuccess(user: ResultBean<UserInfoCollectionResponse>) {
                    val bean = mutableListOf<UserInfoCollectionBean>()
                    // Present fields are added in a fixed order: nickname, avatar, mobile, openid,
                    // iosUserID. Null fields are skipped, so a response with only mobile and
                    // openid yields two rows. The title is written into the response's own bean
                    // object.
                    user.data.nickname?.apply {
                        title = R.string.user_nick_name
                        bean.add(this)
                    }
                    user.data.avatar?.apply {
                        title = R.string.user_head_sculpture
                        bean.add(this)
                    }
                    user.data.mobile?.apply {
                        title = R.string.phone_number
                        bean.add(this)
                    }
                    user.data.openid?.apply {
                        title = R.string.wx_open_id
                        bean.add(this)
                    }
                    user.data.iosUserID?.apply {
                        title = R.string.ios_user_id
                        bean.add(this)
                    }
                    mUserBasicInfo.value = bean

                }

                // The base handling runs first, then the list is set to null so observers see the
                // failure instead of keeping stale rows.
                override fun onFailed(error: Int, message: String?) {
                    super.onFailed(error, message)
                    mUserBasicInfo.value = null
                }
            })
    }
    // 获取用户订单和地区信息
    fun infoCollectForApply() {
        mPersonInfoCollection.infoCollectForApply().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<UserInfoCollectionResponse>() {
                override fun onSuccess(t: ResultBean<UserInfoCollectionResponse>) {
                    val apply = mutableListOf<UserInfoCollectionBean>()
                    // The order row comes before the region row, and either one is dropped when
                    // null.
                    t.data.order?.apply {
                        title = R.string.person_info_collect_order_info
                        apply.add(this)
                    }
                    t.data.region?.apply {
                        title = R.string.person_info_collect_region_info
                        apply.add(this)
                    }
                    mUserBasicInfo.value = apply
                }

                // Same failure handling as the user loader: the value becomes null.
                override fun onFailed(error: Int, message: String?) {
                    super.onFailed(error, message)
                    mUserBasicInfo.value = null
                }
            })
    }
    // 获取用户电话簿信息
    fun infoCollectForContacts() {
        FaxDao.getHistorySingle(1)
            .subscribe(object : SingleObserver<List<FaxHistory>> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onSuccess(list: List<FaxHistory>) {
                    // The cutoff is one year before now, taken as epoch milliseconds from the
                    // Calendar. A history entry counts when its updateTime is at or after the
                    // cutoff.
                    val calendar: Calendar = Calendar.getInstance()
                    calendar.add(Calendar.YEAR, -1)
                    val time = calendar.time.time
                    var receivedFaxCount = 0
                    if (list.isNotEmpty()) {
                        list.forEach {
                            if (it.updateTime >= time) {
                                receivedFaxCount++
                            }
                        }
                    }
                    val bean = mutableListOf<UserInfoCollectionBean>()
                    // This loader always produces exactly one row. Any entry within the last year
                    // switches both content and situation to their "got" strings; otherwise both
                    // use the "un_get" strings. All the texts are resolved through ResString.
                    val item = UserInfoCollectionBean(
                        title = R.string.person_info_collect_contract_info,
                        content = ResString.getString(
                            if (receivedFaxCount > 0) R.string.person_info_contact_content_got
                            else R.string.person_info_contact_content_un_get
                        ),
                        objective = ResString.getString(R.string.person_info_contact_objective),
                        scene = ResString.getString(R.string.person_info_contact_scene),
                        situation = ResString.getString(
                            if (receivedFaxCount > 0) R.string.person_info_contact_situation_got
                            else R.string.person_info_contact_situation_un_get
                        ),
                    )
                    item?.apply {
                        bean.add(this)
                    }
                    mUserBasicInfo.value = bean

                }

                // Any error from the history query also posts null.
                override fun onError(e: Throwable) {
                    mUserBasicInfo.value = null
                }
            })
    }
    // 获取用户设备信息
    fun infoCollectForDevice() {
        // This loader produces at most one row, the device model, so a response without a device
        // gives an empty list, not null.
        mPersonInfoCollection.infoCollectForDevice().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseFlowableSubscriber<UserInfoCollectionResponse>() {
                override fun onSuccess(t: ResultBean<UserInfoCollectionResponse>) {
                    val bean = mutableListOf<UserInfoCollectionBean>()
                    t.data.device?.apply {
                        title = R.string.person_info_collect_device_model
                        bean.add(this)
                    }
                    mUserBasicInfo.value = bean
                }

                override fun onFailed(error: Int, message: String?) {
                    super.onFailed(error, message)
                    mUserBasicInfo.value = null
                }
            })
    }
}
