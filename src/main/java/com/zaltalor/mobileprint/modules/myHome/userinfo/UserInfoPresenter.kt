/*
 * Loads the current user for the user-info screen and sends a new avatar or nickname to the
 * server. It then writes the result into the local database, GlobalSource and userLiveData. An
 * avatar change takes two requests in a chain: the file upload returns a URL, and
 * updateUserProfile sends that URL. Subscriptions are collected in co and cleared in detachView.
 * Each update shows a loading dialog, which is hidden when the profile update completes or the
 * avatar upload fails.
 */
package com.zaltalor.mobileprint.modules.myHome.userinfo

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.example.model_common.GlobalSource
import com.zaltalor.api.entity.ResultBean
import com.zaltalor.baselib.utils.PtToastUtils
import com.zaltalor.cloud.BaseFlowableSubscriber
import com.zaltalor.cloud.api.bean.UserInfo
import com.zaltalor.cloud.api.entity.documentParse.UploadFileResult2
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.modules.content.model.ContentModel
import com.zaltalor.mvp.base.MvpBasePresenter
import db.PtDatabase
import db.UserInfoDao
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import java.io.File
import utils.ResString

class UserInfoPresenter(lifecycleOwner: LifecycleOwner) :
    MvpBasePresenter<IUserInfoView>(lifecycleOwner) {
    /**
     * Holds the subscriptions started here so that detachView can dispose them together.
     */
    val co = CompositeDisposable()
    val userLiveData = MutableLiveData<UserInfo>()
    private var mContentModel = ContentModel()

    fun getUserInfo() {
        // Reads the in-memory user. When it is null, nothing is posted and observers keep their
        // previous value.
        val userInfo = GlobalSource.userInfo
        if (userInfo != null) {
            userLiveData.postValue(userInfo)
        }
    }

    fun updateAvatar(path: String) {
        val avatarFile = File(path)
        // A missing file only logs and returns, before the loading dialog is shown.
        if (!avatarFile.exists()) {
            Log.e(TAG, "updateAvatar, file $path is not exists!")
            return
        }
        mView?.showLoadingDialog(
            false, false,
            ResString.getString(R.string.photo_uploading)
        )
        mContentModel.uploadAvatar(avatarFile).subscribeOn(Schedulers.io())
            .doOnSubscribe { co.add(Disposables.fromSubscription(it)) }
            .subscribe(object : BaseFlowableSubscriber<List<UploadFileResult2>>() {
                override fun onSuccess(t: ResultBean<List<UploadFileResult2>>) {
                    // Takes the URL of the first upload result, or an empty string if the data or
                    // the URL is null.
                    val avatarUrl = t.data?.get(0)?.url ?: ""
                    updateUserProfile(avatar = avatarUrl)
                }

                override fun onFailed(errcode: Int, errmsg: String?) {
                    super.onFailed(errcode, errmsg)
                    mView?.hideLoadingDialog(true)
                }

            })
    }

    fun updateNickname(nickname: String) {
        mView?.showLoadingDialog(
            false, false,
            ResString.getString(R.string.PT_Loading_Tips)
        )
        // Wrapping the nickname in Flowable.just moves the updateUserProfile call onto an io
        // thread.
        Flowable.just(nickname).subscribeOn(Schedulers.io())
            .subscribe {
                updateUserProfile(nickName = it)
            }.addTo(co)
    }

    private fun updateUserProfile(nickName: String? = null, avatar: String? = null) {
        // Only the fields passed in are copied from the response into the stored user. For
        // example, updateUserProfile(nickName = "Ann") changes the nickname and leaves the stored
        // avatar as it was. The merged user then replaces the response data.
        mContentModel.updateUserProfile(nickName, avatar, null).map {
            val userInfoDao: UserInfoDao = PtDatabase.getInstance().userInfoDao()
            val userInfo: UserInfo = userInfoDao.getUserInfo()
            if (avatar != null) {
                userInfo.avatar = it.data.avatar
            }
            if (nickName != null) {
                userInfo.nickname = it.data.nickname
            }
            // The database and GlobalSource are updated before the result reaches the main thread,
            // so a later getUserInfo sees the new values.
            userInfoDao.update(userInfo)
            GlobalSource.userInfo = userInfo
            it.data = userInfo
            it
        }.observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { co.add(Disposables.fromSubscription(it)) }
            .subscribe(object: BaseFlowableSubscriber<UserInfo>() {
                override fun onSuccess(t: ResultBean<UserInfo>) {
                    // Posts the merged user, which the activity's observer uses to redraw.
                    userLiveData.postValue(t.data)
                    PtToastUtils.showShort(getString(R.string.PT_PersonalProfile_Update_Success_Tips_Message))
                }

                override fun onComplete() {
                    // Closes the loading dialog opened by updateAvatar or updateNickname.
                    mView.hideLoadingDialog(false)
                }

            })
    }


    override fun detachView() {
        super.detachView()
        // clear disposes every tracked subscription but leaves co usable for later calls.
        co.clear()
    }

    /**
     * This is a member extension, so it is only available inside this presenter.
     */
    fun Disposable.addTo(c: CompositeDisposable) {
        c.add(this)
    }

}
