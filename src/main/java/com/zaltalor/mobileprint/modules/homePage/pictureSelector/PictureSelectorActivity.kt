/*
 * Shows the device's images in a grid, lets the user pick some, and returns the picked file paths
 * through the result callback in a config held by PictureSelectorLiveDataSingleton. initView must
 * find that config, or the page opens MainActivity and closes itself. Images load only after the
 * grid has been laid out and the read permission is granted. getAllImageResult then rebuilds
 * beanList and copies it into the singleton's currentImageDirList for the preview page. The
 * complete button and the preview page's LiveData both confirm through doPictureSelectorConfirm,
 * which checks that every file exists and may route through presenter format conversion before
 * returnSelectResultAndFinish.
 */
package com.zaltalor.mobileprint.modules.homePage.pictureSelector

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import evsazo.BuryingPointBusiness
import evsazo.BuryingPointHelper
import com.blankj.utilcode.util.SPUtils
import com.example.model_common.permission.PermissionRequestWrap
import com.example.model_common.permission.VersionUtil
import com.zaltalor.baselib.utils.PtToastUtils
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.base.StartJumpActivity
import com.zaltalor.mobileprint.bean.ImageCropBean
import com.zaltalor.mobileprint.databinding.ActivityPictureSelectorBinding
import com.zaltalor.mobileprint.main.MainActivity
import com.zaltalor.mobileprint.modules.homePage.picture.PictureSettingVm
import com.zaltalor.mobileprint.modules.homePage.picture.bean.SingleImageModel
import com.zaltalor.mobileprint.modules.homePage.pictureSelector.adapter.GridViewAdapterV2
import com.zaltalor.mobileprint.modules.homePage.pictureSelector.builder.PictureSelectorConfig
import com.zaltalor.mobileprint.modules.homePage.pictureSelector.liveData.PictureSelectorLiveDataSingleton
import com.zaltalor.mobileprint.modules.homePage.pictureSelector.presenter.PictureSelectorPresenter
import com.zaltalor.mobileprint.modules.homePage.pictureSelector.viewInterface.PictureSelectorViewInterface
import com.zaltalor.mobileprint.modules.homePage.takeCamera.activity.MultiTakeCameraActivity
import java.io.File
import org.json.JSONObject
import utils.AntiShake
import utils.CommonUtils
import utils.ResString

/**
 * @Description: 相册-图片选择器页面 Activity
 */
class PictureSelectorActivity :
    AppBaseActivity<PictureSelectorViewInterface, PictureSelectorPresenter, ActivityPictureSelectorBinding>(),
    PictureSelectorViewInterface {
    /**
     * Created in initGridView; other callers use ?. so nothing runs on it before then.
     */
    var adapter: GridViewAdapterV2? = null

    // 记录当前选中的图片目录位置。默认：0，代表序号为0的最近项目
    private var currentSelectPictureDirPosition: Int = 0

    // 是否通过图片预览完成按钮触发确认
    private var isFinishByPicturePreview: Boolean = false

    private var mIsNeedRecognizeEdge: Boolean = false
    /**
     * Assigned only in initView and only when the singleton holds a config; the click, popup,
     * result and back handlers all read it, so they assume initView got past its early return.
     */
    lateinit var pictureSelectorConfig: PictureSelectorConfig

    // 本地磁盘读取到的图片集合，Adapter 展示的数据源
    val beanList = ArrayList<SingleImageModel>()

    // 图片目录类型的弹层pop
    private val mAlbumTypePopupWindow: AlbumTypePopupWindow by lazy { AlbumTypePopupWindow(this) }

    /**
     * Scoped to this activity; imagePermission observes its cameraPermission LiveData to reload
     * images after the Android 14 settings dialog.
     */
    private val mPictureSettingVm: PictureSettingVm by lazy {
        ViewModelProvider(this)[PictureSettingVm::class.java]
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityPictureSelectorBinding {
        return ActivityPictureSelectorBinding.inflate(layoutInflater)
    }

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        binding.titleLayout.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0)
    }

    // 是否需要识别页面开关
    private var mCheckRecognizeEdge = true

    override fun initView(savedInstanceState: Bundle?) {
        initTitle(ResString.getString(this, R.string.PT_Print_ImageSelect_Title))
        val tempConfig = PictureSelectorLiveDataSingleton.pictureSelectorConfig
        // With no shared config the page cannot build its grid, so it goes to MainActivity and
        // finishes; the return keeps initGridView from reading the unassigned lateinit config.
        if (tempConfig == null) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
            return
        }
        pictureSelectorConfig = tempConfig
        initGridView()

        // 是否需要识别四边
        val needRecognizeEdge = pictureSelectorConfig.isNeedRecognizeEdge
        binding.llRecognizedEdge.visibility = if (needRecognizeEdge) View.VISIBLE else View.GONE
        if (needRecognizeEdge) {
            // The saved choice overrides the default true only when edge recognition is enabled.
            // When it is disabled, the flag is forced false and saved, so a later page with
            // recognition enabled starts unchecked.
            mCheckRecognizeEdge = SPUtils.getInstance().getBoolean(
                "key_picture_selector_is_check_recognized_edge", mCheckRecognizeEdge
            )
            renderCheckRecognizeEdge()
        } else {
            mCheckRecognizeEdge = false
            SPUtils.getInstance().put("key_picture_selector_is_check_recognized_edge", mCheckRecognizeEdge)
        }
    }

    override fun initData() {
        // post delays the permission check and image loading until the grid view has been attached
        // and laid out.
        binding.contentGridView.post {
            Log.i(TAG, "initData: GridView 图片选择器展示控件 初始化成功，开始获取手机内的图片文件数据")
            imagePermission()
        }
    }

    private fun initGridView() {
        // The adapter gets beanList itself, so getAllImageResult refills that same list and calls
        // notifyDataSetChanged instead of passing a new one.
        adapter = GridViewAdapterV2(this, beanList, binding.bottomButtonLayout, binding.contentGridView, pictureSelectorConfig)
        adapter!!.setAdapterEventListener(object : GridViewAdapterV2.AdapterEventListener {
            override fun onTakePhotoItemClick() {
                // A true result from AntiShake.check within the 1500 ms window drops the repeated
                // tap.
                if (AntiShake.check("onTakePhotoItemClick", 1500)) {
                    return
                }
                // The camera opens through the result launcher so that its return can trigger a
                // reload that includes the new photos.
                PermissionRequestWrap.requestPermissionForCamera(this@PictureSelectorActivity, true, true,
                    permissionGranted = {
                        mMultiTakeCameraActivityResultLauncher.launch(
                            Intent(this@PictureSelectorActivity, MultiTakeCameraActivity::class.java)
                        )
                    })
            }

            override fun onAdapterItemClick(position: Int) {
                if (AntiShake.check("PictureSelectorActivity_onAdapterItemClick")) {
                    return
                }
                Log.e(TAG, "position===$position" + "  ----pictureSelectorConfig.isNeedTakeCamera===" + pictureSelectorConfig.isNeedTakeCamera)
                // With the camera cell enabled, grid position 0 is the take-photo placeholder, and
                // currentImageDirList leaves it out. For example, tapping grid position 3 opens
                // preview index 2; without the camera cell the index is passed unchanged.
                if (pictureSelectorConfig.isNeedTakeCamera) {
                    StartJumpActivity.PicturePreviewActivity(
                        this@PictureSelectorActivity,
                        PicturePreviewActivity.setBundleValue(position - 1)
                    )
                } else {
                    StartJumpActivity.PicturePreviewActivity(
                        this@PictureSelectorActivity,
                        PicturePreviewActivity.setBundleValue(position)
                    )
                }
            }
        })
        binding.contentGridView.setAdapter(adapter)
    }

    override fun initViewModel() {
        super.initViewModel()

        // 监听 图片预览页面的 完成按钮事件的 LiveData
        PictureSelectorLiveDataSingleton.picturePreviewFinishConfirmLiveData.observe(this) {
            Log.i(TAG, "picturePreviewFinishConfirmLiveData: 接收到 LiveData 数据变化，图片选择器-预览页面 完成按钮 已执行")
            // 通知外部图片选择结果并且关界面
            isFinishByPicturePreview = true
            // The path list sent by the preview page is used only if the singleton's picked array
            // is empty.
            doPictureSelectorConfirm(it)
        }
    }

    override fun initViewClickListener() {
        super.initViewClickListener()
        // 最近项目选择弹出按钮 的点击事件
        binding.pictureDirDropSelectorLayout.setOnClickListener {
            openPictureDirDropPopupWindow()
        }
        // 底部按钮 的点击事件
        binding.completeButton.setOnClickListener {
            // Taps on the complete button within 3000 ms of the last one, keyed by its view id,
            // are ignored.
            if (AntiShake.check(binding.completeButton.id, 3000)) {
                return@setOnClickListener
            }
            doPictureSelectorConfirm()
        }
        binding.llRecognizedEdge.setOnClickListener {
            if (CommonUtils.isFastDoubleClick) {
                return@setOnClickListener
            }
            // Flips the choice, reports the new state as isSelect to tracking, then redraws;
            // renderCheckRecognizeEdge also saves it.
            mCheckRecognizeEdge = !mCheckRecognizeEdge
            val jsonObject = JSONObject()
            jsonObject.put("isSelect", mCheckRecognizeEdge)
            BuryingPointBusiness.commonPageButtonClick(
                "PICTURE_SELECTOR", "EDGE_RECOGNITION",
                jsonObject
            )
            renderCheckRecognizeEdge()
        }
    }

    private fun renderCheckRecognizeEdge() {
        // Saving on every render means the checkbox state carries over to the next time this page
        // opens.
        SPUtils.getInstance().put("key_picture_selector_is_check_recognized_edge", mCheckRecognizeEdge)
        binding.ivCheck.setImageResource(
            if (mCheckRecognizeEdge) R.drawable.svg_phone_scan_checked else R.drawable.svg_uncheck_gray
        )
    }

    /**
     * 确定 并 结束界面。退出时返回已选图片路径的单或多张数据
     *
     * @param selectedData 预览页面传回的已选图片路径，仅在已选图片数组为空时使用
     */
    private fun doPictureSelectorConfirm(selectedData: ArrayList<String>? = null) {
        // Paths picked in the grid take priority; the preview page's list is only a fallback.
        var retArray = PictureSelectorLiveDataSingleton.getPickedStateSelectImageFilePathArray()
        if (retArray.isEmpty() && selectedData != null) {
            retArray = selectedData.toTypedArray()
        }
        // 检查图片是否存在
        for (filePath in retArray) {
            // One missing file aborts the whole confirm with a toast and returns nothing. An empty
            // array skips the loop and goes on to be returned as an empty result.
            if (!File(filePath).exists()) {
                PtToastUtils.showShort(ResString.getString(R.string.picture_not_exist))
                return
            }
        }
        // With conversion on, the result is not returned here; it comes back through
        // conversionPhotoFileFinish with the converted paths.
        if (pictureSelectorConfig.isNeedFormatConversion) {
            checkNeedFormatConversionPhoto(retArray)
        } else {
            returnSelectResultAndFinish(retArray)
        }
    }

    /**
     * 最后返回 成员变量：接收实现此界面的Activity 的监听器 & 关界面
     */
    private fun returnSelectResultAndFinish(selectImageFilePathArray: Array<String>) {
        BuryingPointHelper.clickTrack(
            if (isFinishByPicturePreview) "PICTURE_SELECTOR_PREVIEW" else "PICTURE_SELECTOR",
            "FINISH"
        )
        // 通知外部图片选择结果
        pictureSelectorConfig.resultCallbackListener?.onResult(selectImageFilePathArray)
        // The listener is notified before any finish, and the page stays open unless the config
        // asks to close it.
        if (pictureSelectorConfig.isFinishPageAfterConfirm) {
            super.finish()
        }
    }

    /**
     * 校验是否需要转换图片格式
     */
    private fun checkNeedFormatConversionPhoto(selectImageFilePathArray: Array<String>) {
        mPresenter?.checkNeedFormatConversionPhoto(selectImageFilePathArray)
    }

    /** 图片格式转换完成，回调 */
    override fun conversionPhotoFileFinish(conversionFileList: Array<String>) {
        // Both the progress and loading dialogs are closed around delivering the converted paths.
        hideProgressDialog()
        returnSelectResultAndFinish(conversionFileList)
        hideLoadingDialog(true)
    }

    /**
     * 弹层-打开文件夹目录 -> popupWindow start
     */
    private fun openPictureDirDropPopupWindow() {
        // 拿到数据源
        val popList = mPresenter!!.imageDirectories

        val rootView: View = binding.pictureDirDropSelectorLayout
        // The first lambda runs on dismiss and hides the mask and resets the arrow; the second
        // runs on selection.
        mAlbumTypePopupWindow.openPictureDirDropPopupWindow(popList, rootView, {
            binding.popupWindowMaskLayerLayout.visibility = View.GONE
            binding.pictureDirDropIconImageView.isSelected = false
        }, { position, dirItem ->
            if (position != currentSelectPictureDirPosition) {
                // Entry 0 is the recent-projects entry showing all images, while other entries
                // filter by directory path. Picking the entry already shown does nothing.
                if (position == 0) {
                    getAllImageResult(mPresenter.getAllImagesList())
                    binding.pictureDirDropTextView.text = getString(R.string.PT_RecentProjects_Btn)
                } else {
                    getAllImageResult(mPresenter.getPictureListByParentDirPath(dirItem.directoryPath))
                    binding.pictureDirDropTextView.text = dirItem.directoryName
                }
                currentSelectPictureDirPosition = position
            }
        })

        // Set after opening the popup and undone by the dismiss lambda above.
        binding.pictureDirDropIconImageView.isSelected = true
        binding.popupWindowMaskLayerLayout.visibility = View.VISIBLE
    }

    override fun getAllImageResult(imageItemList: ArrayList<SingleImageModel>?) {
        // A null list is ignored and the grid keeps its current contents.
        if (imageItemList == null) return
        Log.i(TAG, "getPictureList: 返回的图片List 数量 = " + imageItemList.size)
        beanList.clear()

        if (pictureSelectorConfig.isNeedTakeCamera) {
            // An empty model at index 0 stands for the take-photo cell, which is why item clicks
            // subtract one.
            beanList.add(0, SingleImageModel())
        }
        beanList.addAll(imageItemList)
        Log.i(TAG, "getPictureList: 添加完 图片List到数据源后，beanList 数量 = " + beanList.size)
        if (pictureSelectorConfig.isNeedTakeCamera) {
            // The shared copy leaves out the placeholder. For example, 5 images give beanList size
            // 6 and subList(1, 6) copies 5; with no images only the placeholder remains, so an
            // empty list is stored.
            if (beanList.size > 1) {
                PictureSelectorLiveDataSingleton.currentImageDirList = ArrayList(beanList.subList(1, beanList.lastIndex + 1))
            } else {
                PictureSelectorLiveDataSingleton.currentImageDirList = ArrayList()
            }
        } else {
            PictureSelectorLiveDataSingleton.currentImageDirList = ArrayList(beanList)

        }
        adapter?.notifyDataSetChanged()
    }


    /**
     * 处理已选择照片列表，转换为ImageCropBean列表
     * @param selectImagePathList 所有被选择的图片Path路径集合
     */
    private fun dealSelectPhotoListToImageCropBeanList(selectImagePathList: MutableList<String>): java.util.ArrayList<ImageCropBean> {
        // Pairs each path with its list index. For example, ["a", "b"] becomes (0, "a") and (1,
        // "b").
        val imageCropBeanList: java.util.ArrayList<ImageCropBean> = java.util.ArrayList(selectImagePathList.size)
        for (i in 0 until selectImagePathList.size) {
            val imageCropBean = ImageCropBean(i, selectImagePathList[i])
            imageCropBeanList.add(imageCropBean)
        }
        return imageCropBeanList
    }

    override fun doOnToolbarBackClick(v: View?) {
        // The cancel callback fires before the base class handles the toolbar back tap.
        pictureSelectorConfig.resultCallbackListener?.onCancel()
        super.doOnToolbarBackClick(v)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        // For system back, the base handling runs first and the cancel callback after it.
        pictureSelectorConfig.resultCallbackListener?.onCancel()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.i(TAG, "onActivityResult: 接收到回调，resuleCode = $resultCode | requestCode = $requestCode")
    }

    override fun getIntentExtras(intent: Intent?) {
    }

    // 相机的跳转页面返回值监听
    private val mMultiTakeCameraActivityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult? ->
        if (pictureSelectorConfig.isNeedTakeCamera) {
            // The launcher is created in a property initializer so it is registered before the
            // activity starts, as registerForActivityResult requires. The result itself is
            // ignored; images reload only when the camera cell is enabled.
            Log.i(
                TAG,
                "接收到 相机拍照页的 页面返回回调,通知刷新数据，此时图片选择器中的选中照片数量 = " + PictureSelectorLiveDataSingleton.getSelectImageListSize()
            )
            // 重新获取图片，刷新列表
            refreshGetAllImages()
        }
    }


    /**
     * 检查图片相关权限是否申请，具体逻辑文档查看 PermissionRequestWrap.imagePermissionCheckRequest
     */
    private fun imagePermission() {
        // The settings entry is refreshed both before the request and again after permissions are
        // granted.
        PermissionRequestWrap.updateAndroid14Setting(this, binding.llSetting)
        PermissionRequestWrap.imagePermissionCheckRequest(
            this,
            deniedDialogCancel = {
                finish()
            },
            permissionGranted = { permissions, allGranted ->
                if (allGranted || permissions.contains("android.permission.READ_EXTERNAL_STORAGE")) {
                    // Images load when every permission is granted or when READ_EXTERNAL_STORAGE
                    // is among the granted ones; any other partial grant leaves the grid empty.
                    refreshGetAllImages()
                }
                PermissionRequestWrap.updateAndroid14Setting(this@PictureSelectorActivity, binding.llSetting)
            },
        )
        // Android 14 及以上且未获得图片读取权限时，提供设置入口
        if (VersionUtil.overAndroid14() && !PermissionRequestWrap.imageReadPermissionCheck(this)) {
            // Wired only on Android 14 and above, and only when image read permission was missing
            // at the moment of this check.
            binding.tvSetting.setOnClickListener {
                PictureSettingDialogFragment().show(supportFragmentManager)
            }
            // Each emission reloads all images and resets the dropdown label to recent projects.
            mPictureSettingVm.cameraPermission.observe(this) {
                refreshGetAllImages()
                binding.pictureDirDropTextView.setText(R.string.PT_RecentProjects_Btn)
                PermissionRequestWrap.updateAndroid14Setting(this@PictureSelectorActivity, binding.llSetting)
            }
        }
    }

    /**
     * The presenter's data is cleared before the new fetch, so the next result starts from empty.
     */
    private fun refreshGetAllImages() {
        // 清除图片列表
        mPresenter.clearPictureSelectorData()
        // 重新获取图片
        mPresenter?.getAllImages(true)
    }

    override fun createPresenter(): PictureSelectorPresenter {
        return PictureSelectorPresenter(this, this)
    }

    override fun isDebugLifeCycle(): Boolean {
        return true
    }

}
