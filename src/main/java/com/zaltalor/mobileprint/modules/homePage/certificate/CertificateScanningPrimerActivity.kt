/*
 * Shows a live camera preview behind a horizontal list of certificate kinds and a primer view for
 * the chosen kind, then opens CertificateScanningActivity for it. onStart opens the camera and
 * attaches a new preview (asking for permission first if needed), onResume starts the preview,
 * onPause stops it and onStop releases the camera, so it is reopened on every start. initData
 * fills the shared list, and initPrimerView selects the entry whose type matches the intent's
 * "certificateType". Entries of type 6 show the group primer instead of the single one. A result
 * code of 100 from the scanning screen closes this screen as well.
 */
package com.zaltalor.mobileprint.modules.homePage.certificate

import android.hardware.Camera
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import evsazo.BuryingPointBusiness
import com.camera.CameraPreview
import com.example.model_common.ext.dp2Px
import com.example.model_common.permission.PermissionRequestWrap
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.bean.CertificateInfo
import com.zaltalor.mobileprint.databinding.ActivityCertificateScanningPrimerBinding
import com.zaltalor.mobileprint.modules.homePage.certificate.adapter.CertificateInfoAdapter
import com.zaltalor.mobileprint.modules.homePage.certificate.widget.CertificateGroupMakePrimerView
import com.zaltalor.mobileprint.modules.homePage.certificate.widget.CertificateMakePrimerView
import com.zaltalor.mvp.presenter.EmptyPresenter
import com.zaltalor.mvp.viewinterface.EmptyInterface

class CertificateScanningPrimerActivity : AppBaseActivity<EmptyInterface, EmptyPresenter, ActivityCertificateScanningPrimerBinding>() {
    /**
     * The same list instance is handed to CertificateInfoAdapter, so positions in the adapter and
     * indices here always match.
     */
    private val mCertificateInfoList: MutableList<CertificateInfo> = mutableListOf()

    private var mCertificateInfoAdapter: CertificateInfoAdapter? = null
    /**
     * Read from the intent in getIntentExtras and used only once, by initData, to choose the first
     * selection.
     */
    private var mDefaultCertificateType: Int = 1//默认的证件类型
    /**
     * Must point at the currently selected row, because the click handler clears this row's
     * selected flag before selecting the new one.
     */
    private var mDefaultCertificateInfoIndex: Int = 1//默认的证件信息索引

    private var mCameraPreview: CameraPreview? = null//相机预览
    private var mCamera: Camera? = null//相机

    private var mCertificateActivityScanningActivityResultLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Removes any earlier preview view first, so repeated onStart calls do not stack previews; the
     * new preview is bound to the current mCamera, so openCamera must run before this.
     */
    private fun initCameraPreview() {
        mCameraPreview?.let { binding.flCspCameraPreviewLayout.removeView(it) }
        mCameraPreview = CameraPreview(this, mCamera).apply {
            setHandleFocus(true)
        }
        binding.flCspCameraPreviewLayout.addView(mCameraPreview)
    }

    private fun startCameraPreview() {
        mCamera?.apply {
            startPreview()
        }
    }

    private fun openCamera() {
        // With no camera id, this opens the first back-facing camera; it yields null if the device
        // has none and throws if the camera cannot be opened.
        mCamera = Camera.open()
    }

    private fun releaseCamera() {
        //释放相机
        mCamera?.release()
        // Clearing the field makes later startPreview and stopPreview calls skip the released
        // camera through the safe calls.
        mCamera = null
    }

    private fun stopCameraPreview() {
        mCamera?.apply {
            stopPreview()
        }
    }

    override fun onStart() {
        super.onStart()

        // On the granted path the preview is not started here but in onResume. On the request
        // path, onResume has already run without permission and only logged, so the grant callback
        // starts the preview itself; a denial closes the screen.
        if (PermissionRequestWrap.cameraPermissionCheck(this)) {
            openCamera()
            initCameraPreview()
        } else {
            PermissionRequestWrap.requestPermissionForCamera(
                ctx = this,
                writeStorage = false,
                permissionDenied = {
                    finish()
                },
                permissionGranted = {
                    openCamera()
                    initCameraPreview()
                    startCameraPreview()
                })
        }
    }

    override fun onResume() {
        super.onResume()
        if (PermissionRequestWrap.cameraPermissionCheck(this)) {
            startCameraPreview()
        } else {
            PtLogUtils.i(TAG, "相机权限被拒绝")
        }
    }

    override fun onPause() {
        super.onPause()
        stopCameraPreview()
    }

    override fun onStop() {
        super.onStop()
        releaseCamera()
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter(this)
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityCertificateScanningPrimerBinding {
        return ActivityCertificateScanningPrimerBinding.inflate(layoutInflater)
    }

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        // The top padding comes from the base class title bar, and the bottom gets a fixed 16 dp.
        val padding = 16.dp2Px();
        binding.toolbar.setPadding(0, getTitleBarLayoutPaddingTop(), 0, padding);
    }

    override fun getStatusBarColorRes(): Int {
        return R.color.black
    }

    override fun getNavigationBarColorRes(): Int {
        return R.color.black
    }

    override fun isStatusBarDarkText(): Boolean {
        return false
    }

    /**
     * INVISIBLE rather than GONE keeps both primer views' space in the layout while one is swapped
     * for the other.
     */
    private fun displayPrimerView(certificateInfo: CertificateInfo) {
        with(binding) {
            cmpCspCertificatePrimerView.setCertificateInfo(certificateInfo)
            cmpCspCertificateGroupPrimerView.visibility = View.INVISIBLE
            cmpCspCertificatePrimerView.visibility = View.VISIBLE
        }
    }

    private fun displayGroupPrimerView() {
        with(binding) {
            cmpCspCertificateGroupPrimerView.visibility = View.VISIBLE
            cmpCspCertificatePrimerView.visibility = View.INVISIBLE
        }
    }

    /**
     * Needs at least two entries, since index 1 is the fallback. return@forEachIndexed only ends
     * the current iteration, so every entry of the wanted type is marked selected and the index
     * ends on the last match. If nothing matches, no row is marked, yet the primer for entry 1 is
     * shown.
     */
    private fun initPrimerView(certificateType: Int) {
        mDefaultCertificateInfoIndex = 1
        mCertificateInfoList.forEachIndexed { index, certificateInfo ->
            if (certificateType == certificateInfo.type) {
                mDefaultCertificateInfoIndex = index
                certificateInfo.selected = true
                return@forEachIndexed
            }
        }
        if (mCertificateInfoList[mDefaultCertificateInfoIndex].type == 6) {
            displayGroupPrimerView()
        } else {
            displayPrimerView(mCertificateInfoList[mDefaultCertificateInfoIndex])
        }
        // Only the final index is refreshed in the list.
        mCertificateInfoAdapter?.notifyItemChanged(mDefaultCertificateInfoIndex)
    }

    private fun initCertificateInfoAdapter() {
        with(binding) {
            rvCspCertificateType.layoutManager = LinearLayoutManager(this@CertificateScanningPrimerActivity, LinearLayoutManager.HORIZONTAL, false)
            mCertificateInfoAdapter = CertificateInfoAdapter(mCertificateInfoList).apply {
                // Example: with row 1 selected, tapping row 4 clears and redraws row 1, marks and
                // redraws row 4, and stores 4. Tapping the selected row clears it and then sets it
                // again, so it stays selected.
                setOnItemClickListener { adapter, _, position ->
                    mCertificateInfoList[mDefaultCertificateInfoIndex].selected = false
                    adapter.notifyItemChanged(mDefaultCertificateInfoIndex)
                    mCertificateInfoList[position].selected = true
                    adapter.notifyItemChanged(position)
                    mDefaultCertificateInfoIndex = position

                    // 类型 6 为多组证件，显示组合引导页
                    if (mCertificateInfoList[position].type == 6) {
                        displayGroupPrimerView()
                    } else {
                        displayPrimerView(mCertificateInfoList[position])
                    }
                }
            }
            mCertificateInfoAdapter?.bindToRecyclerView(rvCspCertificateType)
        }
    }

    private fun goToCertificateScanningActivity(certificateInfo: CertificateInfo) {
        // Does nothing until initView has registered the launcher. The cast to Parcelable throws
        // at runtime unless CertificateInfo implements it.
        mCertificateActivityScanningActivityResultLauncher?.apply {
            val intent = Intent(this@CertificateScanningPrimerActivity, CertificateScanningActivity::class.java).apply {
                putExtra("keyCertificateInfo", certificateInfo as Parcelable)
            }
            launch(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        BuryingPointBusiness.commonPageVisit("CER_PREVIEW", "COPY_SCAN", null)
        initCertificateInfoAdapter()

        // Registered in initView, which runs before the activity is started, as
        // registerForActivityResult requires. Any result code other than 100 leaves this screen
        // open.
        mCertificateActivityScanningActivityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == 100) {
                finish()
            }
        }
    }

    /**
     * 重置证件信息列表的选中状态
     */
    private fun resetCertificateInfoListSelected() {
        mCertificateInfoList.forEachIndexed { index, certificateInfo ->
            certificateInfo.selected = false
        }
        mCertificateInfoAdapter?.notifyItemRangeChanged(0, mCertificateInfoList.size)
    }

    override fun initViewClickListener() {
        super.initViewClickListener()
        with(binding) {
            rlCspStartNavigationLayout.setOnClickListener {
                doOnToolbarBackClick(it)
            }

            cmpCspCertificatePrimerView.mCertificateMakePrimerClickListener = object : CertificateMakePrimerView.CertificateMakePrimerClickListener {
                override fun onClick(certificateInfo: CertificateInfo?) {
                    // A null entry from the primer view is ignored.
                    goToCertificateScanningActivity(certificateInfo ?: return)
                }
            }

            cmpCspCertificateGroupPrimerView.mCertificateGroupMakePrimerClickListener = object :
                CertificateGroupMakePrimerView.CertificateGroupMakePrimerClickListener {
                // Builds the types array in the order the group view supplies. For example, two
                // chosen entries give an array of their two type values in that order. It stores
                // these on the first type 6 entry of the master list and launches with it. With no
                // type 6 entry, nothing happens.
                override fun onClick(certificateInfoList: MutableList<CertificateInfo>) {
                    val groupCertificateInfoList = mCertificateInfoList.filter {
                        it.type == 6
                    }
                    val types = IntArray(certificateInfoList.size)
                    certificateInfoList.forEachIndexed { index, certificateInfo ->
                        types[index] = certificateInfo.type
                    }

                    if (groupCertificateInfoList.isNotEmpty()) {
                        groupCertificateInfoList.first().apply {
                            this.types = types
                            // If subCertificateInfoList is null, the clear and addAll are skipped
                            // and only types is updated.
                            subCertificateInfoList?.clear()
                            subCertificateInfoList?.addAll(certificateInfoList)
                            goToCertificateScanningActivity(this)
                        }
                    }
                }
            }
        }
    }

    private fun setUpCertificateInfoList(certificateInfoList: List<CertificateInfo>) {
        // Appends to whatever the list already holds, so a second call would duplicate every
        // entry.
        mCertificateInfoList.addAll(certificateInfoList)
        mCertificateInfoAdapter?.notifyItemRangeChanged(0, mCertificateInfoList.size)
    }

    override fun initData() {
        val context = this
        // This order sets the indices, so the fallback index 1 is the second entry, from
        // createIdCardCertificateInfo.
        CertificateFactory().apply {
            setUpCertificateInfoList(
                listOf(
                    createOnlySingleCertificateInfo(context),  //单面
                    createIdCardCertificateInfo(context),  //身份证
                    createHouseholdRegisterCertificateInfo(context),  //户口本
                    createBankCardCertificateInfo(context),  //银行卡
                    createSocialSecurityCardCertificateInfo(context),  //社会保障卡
                    createIdAndBankCertificateInfo(context), //身份证+银行卡
                    createMoreGroupCertificateInfo(context), // 多组证件
                    createPassportCertificateInfo(context),// 护照
                    createDrivingLicenseCertificateInfo(context), // 驾驶证
                    createTravelPermitCertificateInfo(context), // 通行证
                    createBusinessLicenseCertificateInfo(context, 0), // 营业执照
                    createBusinessLicenseCertificateInfo(context, 1)  // 营业执照
                )
            )
            // Runs only after the list is filled, because initPrimerView indexes into it.
            initPrimerView(mDefaultCertificateType)
        }
    }

    override fun getIntentExtras(intent: Intent?) {
        // A null intent or a missing extra both give type 1.
        mDefaultCertificateType =
            intent?.getIntExtra(
                "certificateType",
                1
            ) ?: 1
    }
}
