/*
 * Lets the user change their nickname: the name is checked, sent to the profile update call away
 * from the main thread, then copied into the stored user record and the global user copy before
 * the view is told on the main thread. A loading dialog is shown before the request and hidden
 * when the stream completes. All subscriptions go into one composite that is cleared when the view
 * detaches.
 */
package com.zaltalor.mobileprint.modules.myHome.nickname

import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.StringUtils
import com.example.model_common.AppToast
import com.example.model_common.GlobalSource
import com.zaltalor.api.entity.ResultBean
import com.zaltalor.baselib.utils.PtToastUtils
import com.zaltalor.cloud.BaseFlowableSubscriber
import com.zaltalor.cloud.api.bean.UserInfo
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.modules.content.model.ContentModel
import com.zaltalor.mvp.base.MvpBasePresenter
import db.PtDatabase
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import utils.ResString

class UpdateNicknamePresenter(lifecycleOwner: LifecycleOwner) :
    MvpBasePresenter<IUpdateNicknameView>(lifecycleOwner) {
    private var mContentModel = ContentModel()
    private val co = CompositeDisposable()
    fun updateNickname(nickname: String) {
        // A blank or whitespace-only name such as "  " stops here with a toast, so no dialog is
        // shown and no request is sent; an accepted name is passed on untrimmed.
        if (nickname.trim().isEmpty()) {
            AppToast.showToast(StringUtils.getString(R.string.PT_PersonalProfile_NickName_Null_Tips_Message))
            return
        }
        mView?.showLoadingDialog(
            false,
            false,
            ResString.getString(R.string.PT_Loading_Tips)
        )
        // Switches to the io scheduler so the update request starts off the caller's thread.
        Flowable.just(nickname)
            .subscribeOn(Schedulers.io())
            .subscribe {
                updateUserProfile(nickName = it)
            }.addTo(co)
    }

    private fun updateUserProfile(avatar: String? = null, nickName: String? = null) {
        // The map step runs on the request's thread, not the main thread. Only fields whose
        // argument is non-null are copied from the response, so a nickname update leaves the
        // stored avatar untouched.
        mContentModel.updateUserProfile(nickName, avatar, null)
            .map {
                val db = PtDatabase.getInstance().userInfoDao()
                val userInfo = db.getUserInfo()
                if (avatar != null) {
                    userInfo.avatar = it.data.avatar
                }
                if (nickName != null) {
                    userInfo.nickname = it.data.nickname
                }
                db.update(userInfo)
                GlobalSource.userInfo = userInfo
                // Swaps the response data for the merged stored record, so onSuccess reads the
                // saved values.
                it.data = userInfo
                it
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { co.add(Disposables.fromSubscription(it)) }
            .subscribe(object : BaseFlowableSubscriber<UserInfo>() {
                override fun onSuccess(t: ResultBean<UserInfo>) {
                    mView?.onUpdateNickname(t.data.nickname)
                    PtToastUtils.showShort(
                        getString(R.string.PT_PersonalProfile_Update_Success_Tips_Message)
                    )
                }

                override fun onComplete() {
                    mView.hideLoadingDialog(false)
                }
            })
    }

    override fun detachView() {

        super.detachView()
        // clear disposes the tracked work but leaves the composite usable for later additions.
        co.clear()
    }

    private fun Disposable.addTo(c: CompositeDisposable) {
        c.add(this)
    }

}
