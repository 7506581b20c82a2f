/*
 * Shows the users a device is shared with: a header block with the signed-in user's nickname and
 * avatar, and below it a list that the presenter fills for the device sn and pid taken from the
 * launching intent. initData sends mDeviceSn and mDevicePid as they stand, so getIntentExtras must
 * have filled them first, or the request goes out with "" and 0. The results refill recordsList,
 * which the adapter was built over. Tapping a row's child view opens a confirm dialog whose
 * positive button asks the presenter to unbind that user. unBindShareDevice then drops the row and
 * restyles the header and list backgrounds by whether any rows remain.
 */
package com.zaltalor.mobileprint.modules.homePage.wifiSearch

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import bitmapUtils.BitmapUtils

import com.blankj.utilcode.util.CollectionUtils
import com.blankj.utilcode.util.SizeUtils
import com.example.model_common.AppToast
import com.example.model_common.GlobalSource
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.cloud.api.bean.ShareDeviceBean
import com.zaltalor.cloud.api.bean.UserBeanItem
import com.zaltalor.cloud.api.bean.UserBeanList
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.databinding.ActivityUserManageBinding
import com.zaltalor.mobileprint.modules.homePage.wifiSearch.adapter.UserManageAdapter
import com.zaltalor.mobileprint.modules.homePage.wifiSearch.presenter.UserManagePresenter
import com.zaltalor.mobileprint.modules.homePage.wifiSearch.view.IUserManageView

import dialog.CustomDialog
import dialog.DialogType
import dialog.OnDialogClickListener

import mvp.CommonAppBaseActivity

import utils.ResString
import utils.UiUtils

class UserManageActivity : CommonAppBaseActivity<IUserManageView, UserManagePresenter, ActivityUserManageBinding>(), IUserManageView {
    private lateinit var mAdapter: UserManageAdapter
    /**
     * Handed to the adapter at creation and read by index in the confirm handler, so a dialog
     * position refers to this list.
     */
    private val recordsList = mutableListOf<UserBeanItem>()
    /**
     * Stays 0 when the intent has no "pid" extra.
     */
    private var mDevicePid: Int = 0
    /**
     * Stays "" when the intent has no "sn" extra.
     */
    private var mDeviceSn: String = ""
    /**
     * Kept in a field so onDestroy can dismiss a dialog still on screen.
     */
    private var mCancelUserBuilder: CustomDialog.Builder? = null
    override fun createPresenter(): UserManagePresenter {
        return UserManagePresenter(this)
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityUserManageBinding {
        return ActivityUserManageBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitle()
        initAdminView()
        initRecycleView()
    }

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        binding.includeTitle.titleLayout.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0)
    }

    private fun initTitle() {
        findViewById<View>(R.id.include_title).setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        binding.includeTitle.titleName.text = ResString.getString(R.string.remote_print_user_manager)
        binding.includeTitle.back.setOnClickListener {
            finish()
        }
    }

    private fun initAdminView() {
        // With no userInfo both values are null, so the name shows empty text and loadCircle gets
        // a null avatar.
        val userNickName = GlobalSource.userInfo?.nickname
        val userAvatar = GlobalSource.userInfo?.avatar
        binding.tvUserName.text = userNickName
        BitmapUtils.loadCircle(
                this,
                binding.ivHeadPic,
                userAvatar,
                SizeUtils.dp2px(1f),
                getColor(R.color.color_E8ECF2),
                R.mipmap.ic_head_picture_default
        )
    }

    private fun initRecycleView() {
        mAdapter = UserManageAdapter(R.layout.item_user_manage_layout, recordsList)
        binding.rvAllUser.layoutManager = LinearLayoutManager(this)
        // Any child click inside a row opens the unbind confirmation for that row's position.
        mAdapter.setOnItemChildClickListener { _, _, position ->
            showCancelUserDialog(position)
        }
        mAdapter.bindToRecyclerView(binding.rvAllUser);
        // Inflated with no parent, so it gets no layout params from the RecyclerView.
        val emptyView: View = LayoutInflater.from(this).inflate(R.layout.empty_user_manage_view, null, false)
        mAdapter.emptyView = emptyView
    }

    override fun initData() {
        mPresenter.getAllUsersList(mDeviceSn, mDevicePid)
    }

    override fun getIntentExtras(intent: Intent?) {
        mDeviceSn = intent?.getStringExtra("sn") ?: ""
        mDevicePid = intent?.getIntExtra("pid", 0) ?: 0
    }

    override fun onObtainAllUsersListResult(userBeanList: UserBeanList?, permissionTransferType: String) {
        PtLogUtils.i(TAG, "changeUserManageList userBeanList :" + userBeanList)
        binding.rvAllUser.visibility = View.VISIBLE
        // Clearing first keeps repeated results from stacking duplicates. On null or empty input
        // the adapter is not given new data; only the backgrounds change.
        recordsList.clear()
        if (userBeanList != null && CollectionUtils.isNotEmpty(userBeanList)) {
            recordsList.addAll(userBeanList)
            mAdapter.setNewData(recordsList)
        } else {
            setAdminAndUserBg()
        }
    }

    /**
     * Empty-state styling: the list stretches to full height and turns transparent, and the admin
     * block gets all four corners rounded. unBindShareDevice applies the same styling when the
     * last row goes.
     */
    private fun setAdminAndUserBg() {
        UiUtils.setHeightLayoutParams(binding.rvAllUser, ViewGroup.LayoutParams.MATCH_PARENT)
        binding.rlAdmin.background = ContextCompat.getDrawable(this, R.drawable.bg_f8f9fb_radius_8dp)
        binding.rvAllUser.background = ContextCompat.getDrawable(this, R.color.transparent)
    }

    /**
     * These view callbacks are left empty, so those results cause no change on this screen.
     */
    override fun deviceBindResult(result: Boolean, switchStatus: Boolean, t: Throwable?) {

    }

    override fun deviceUnBindResult(result: Boolean, switchStatus: Boolean) {

    }

    override fun onSpecifyNewAdminResult(isSuccess: Boolean, permissionTransferType: String) {

    }

    /**
     * The position is the one captured when the dialog opened. For example, with three users,
     * confirming row 1 removes it and leaves two rows with top-only and bottom-only rounded
     * backgrounds. Removing the last row switches to the empty-state styling instead.
     */
    override fun unBindShareDevice(unbindResult: Boolean, position: Int) {
        PtLogUtils.i(TAG, "unBindShareDevice unbindResult: $unbindResult position: $position")
        if (unbindResult) {
            AppToast.showToastNew(ResString.getString(R.string.remote_print_user_refreshed))
            // Removes from the adapter's own data and animates just that row, so no full reload is
            // needed.
            mAdapter.data.removeAt(position)
            mAdapter.notifyItemRemoved(position)
            if (CollectionUtils.isEmpty(mAdapter.data)) {
                UiUtils.setHeightLayoutParams(binding.rvAllUser, ViewGroup.LayoutParams.MATCH_PARENT)
                binding.rlAdmin.background = ContextCompat.getDrawable(this, R.drawable.bg_f8f9fb_radius_8dp)
                binding.rvAllUser.background = ContextCompat.getDrawable(this, R.color.transparent)
            } else {
                // With rows left, the header rounds only its top and the list only its bottom, so
                // the two join into one card.
                binding.rlAdmin.background = ContextCompat.getDrawable(this, R.drawable.bg_f8f9fb_radius_8dp_only_top)
                binding.rvAllUser.background = ContextCompat.getDrawable(this, R.drawable.bg_ffffff_radius_8dp_only_bottom)
            }
        } else {
            AppToast.showToastNew(ResString.getString(R.string.remote_print_user_refresh_failed))
        }
    }

    override fun updateBindDeviceNameResult(isSuccess: Boolean, productName: String) {

    }

    override fun showDiffShareDialog(shareDeviceBean: ShareDeviceBean) {

    }

    private fun showCancelUserDialog(position: Int) {
        // Non-cancelable, so only the dialog's buttons close it.
        mCancelUserBuilder = CustomDialog.Builder(this, DialogType.COMMON_TIP_STYLE, R.style.custom_dialog_style)
                .setTitle(ResString.getString(R.string.PT_Main_AddDevice_Tips))
                .setMessage(ResString.getString(R.string.remote_print_unbind_subusers))
                .setCancelable(false)
                .setOnPositiveButtonListener(object : OnDialogClickListener {
                    override fun onClick(dialog: CustomDialog.Builder, any: Any) {
                        dialog.dismiss()
                        // The user id is read from recordsList when the button is pressed. The
                        // position is passed through so the result callback can remove the same
                        // row.
                        mPresenter.unbindShareDevice(recordsList[position].id, true, position)
                    }
                })
        mCancelUserBuilder?.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy and does nothing if no dialog was ever built.
        mCancelUserBuilder?.dismiss()
    }
}
