/*
 * Hosts a paging crop view for a list of ImageCropBean items, where the user switches crop mode,
 * rotates or mirrors a page, picks a filter or applies one filter to every page, then hands the
 * edited list back as the activity result. getIntentExtras fills a local list and the presenter's
 * view-model list, and both are edited together later. Setup that needs the paging fragment waits
 * for a fragment lifecycle callback; that callback registers page-change and crop-type observers,
 * which keep the buttons, the filter list and the page indicator in step with the visible page.
 * Filter and crop results come back through view-model LiveData observed here. The crop result
 * ends editing through handleImageEditResult; for a certificate-preview caller, that method copies
 * files, writes paths into the CertificateInfo and adds corners on an IO thread before finishing.
 */
package com.zaltalor.mobileprint.modules.homePage.imageEdit

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import bitmapUtils.BitmapUtils
import evsazo.BuryingPointBusiness
import evsazo.BuryingPointHelper
import com.blankj.utilcode.util.FragmentUtils
import com.example.model_common.AppToast
import com.google.android.material.tabs.TabLayout
import com.zaltalor.baselib.utils.PtToastUtils
import com.zaltalor.baselib.widget.PageNumberIndicatorView
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.bean.CertificateInfo
import com.zaltalor.mobileprint.bean.ImageCropBean
import com.zaltalor.mobileprint.bean.Picture
import com.zaltalor.mobileprint.databinding.ActivityMultiImageEditBinding
import com.zaltalor.mobileprint.modules.homePage.certificate.CertificateScanningActivity
import com.zaltalor.mobileprint.modules.homePage.certificate.widget.LoadingProgressDialog
import com.zaltalor.mobileprint.modules.homePage.imageCrop.config.ImageCropStoragePathConfig
import com.zaltalor.mobileprint.modules.homePage.imageCrop.fragment.MultiImageCropViewFragment
import com.zaltalor.mobileprint.modules.homePage.imageEdit.adapter.ImageFilterAdapter
import com.zaltalor.mobileprint.modules.homePage.imageEdit.entity.ImageCropResult
import com.zaltalor.mobileprint.modules.homePage.imageEdit.entity.ImageFilterEntity
import com.zaltalor.mobileprint.modules.homePage.imageEdit.entity.ImageFilterProcessResult
import com.zaltalor.mobileprint.modules.homePage.imageEdit.presenter.MultiImageEditPresenter
import com.zaltalor.mobileprint.modules.homePage.imageEdit.viewInterface.MultiImageEditViewInterface
import com.zaltalor.mobileprint.widget.TextViewTabView
import dialog.DialogData
import dialog.LoadingDialog
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import lanviRex.disableLongClickShowToast
import log.PrintLogCat
import utils.CommonUtils
import utils.ResString

/**
 * Serves as both the base activity's view and the view interface, and createPresenter passes this
 * same instance as both presenter constructor arguments.
 */
class MultiImageEditActivity :
    AppBaseActivity<MultiImageEditViewInterface, MultiImageEditPresenter, ActivityMultiImageEditBinding>(),
    MultiImageEditViewInterface {

    /**
     * Assigned in initFragment during initView; observers, click handlers and the lifecycle
     * callback all dereference it, so none of them may run before initView.
     */
    private lateinit var multiImageCropViewFragment: MultiImageCropViewFragment

    /**
     * Read from the intent. When true, the apply-all button shows on the filter tab even without
     * certificate info, and apply-all calls the fragment's parallel variant.
     */
    private var mIsEnableApplyToAll: Boolean = false

    /**
     * Page shown first and, after a rescan, the page whose bean is reset. It indexes both bean
     * lists and the certificate picture lists, so it must be within their sizes.
     */
    private var startIndex: Int = 0

    /**
     * Local list from the intent, handed to the view model in getIntentExtras.
     * updateImageCropBeanList writes the same fields to both lists, so they agree whether or not
     * they are one instance.
     */
    private var imageCropBeanList: ArrayList<ImageCropBean>? = null

    // 用户是否执行过功能按钮
    private var isUserEdited: Boolean = false

    /**
     * Caller tag. A null tag shows the separate full and edge buttons. Any tag, even an empty one,
     * shows the single toggle button. A tag containing CertificatePreview takes the
     * corner-processing result path, and other non-empty tags are echoed back in the result.
     */
    private var mFrom: String? = null
    /**
     * Certificate data from the caller or from a rescan. For type 5 or 6, each page maps to the
     * first picture of the sub-entry at that index; for other types, it maps to pictures at the
     * page index.
     */
    private var mCertificateInfo: CertificateInfo? = null

    // 0：全选   |   1：边缘识别
    private var mMultiOperationButtonMode: Int = BOX_ALL_AREAS

    /**
     * Registered in initView; the retake button launches CertificateScanningActivity through it,
     * and the result is handled there.
     */
    private var certificateScanningActivityResultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Filter last clicked, or the current page's filter set by refreshUIState; the apply-all
     * button does nothing while this is null.
     */
    private var mImageFilterEntity: ImageFilterEntity? = null

    private var mCount = 0

    /**
     * Built in initRecyclerView over the presenter's imageFilterItemList. refreshUIState notifies
     * it, so the code relies on initRecyclerView running before the fragment's view is created.
     */
    private lateinit var imageFilterAdapter: ImageFilterAdapter

    /**
     * Throttle flag shared by the rotate and mirror buttons: it is cleared when a click is
     * accepted and restored one second later by handler.
     */
    private var isClickable: Boolean = true
    /**
     * Bound to the main looper, so the throttle reset runs on the UI thread, the same thread that
     * reads the flag.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        // Adds the base class's computed top padding to the title container and leaves the sides
        // and bottom at zero.
        binding.rlTitleBarAndContainer.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0)
    }

    override fun getIntentExtras(intent: Intent?) {
        // The Elvis fallback makes a null intent yield false, even though the default argument is
        // the field's current value.
        mIsEnableApplyToAll = intent?.getBooleanExtra("key_is_enable_apply_to_all", mIsEnableApplyToAll) ?: false
        startIndex = intent?.getIntExtra(KEY_IMAGE_CROP_BEAN_LIST_START_INDEX, 0) ?: 0
        mFrom = intent?.getStringExtra("keyFrom")
        mCertificateInfo = intent?.getParcelableExtra("keyCertificateInfo")
        imageCropBeanList = intent?.getParcelableArrayListExtra(KEY_IMAGE_CROP_BEAN_LIST)
        // A missing or empty list shows a toast and finishes. The return keeps the !! below from
        // ever seeing null.
        if (imageCropBeanList.isNullOrEmpty()) {
            PtToastUtils.showShort("传入的图片异常，请稍后尝试")
            finish()
            return
        }
        // The view model needs this list before initRecyclerView indexes it at startIndex and
        // before the fragment shows pages.
        mPresenter.multiImageEditViewModel.imageCropBeanList = imageCropBeanList!!
    }

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        // registerForActivityResult must run before the activity is STARTED, so the launcher is
        // registered first. The fragment is added before the buttons and filter list are set up,
        // but its view, and so the page callbacks, arrive later through
        // fragmentLifecycleCallbacks.
        registerActivityResultLauncher()
        initFragment()
        initTabLayout()
        initOperationButtons()
        initRecyclerView()

        // 创建对话框
        val dialog =
            LoadingDialog(false, ResString.getString(R.string.PT_APPLYING))
        // 观察应用滤镜到所有的通用liveData
        val applyToAllLiveData: MutableLiveData<Pair<Boolean, ArrayList<ImageFilterProcessResult>>> =
            mPresenter.multiImageEditViewModel.applyToAllLiveData
        // A pair whose first flag is true means apply-all is running and shows the dialog.
        // Otherwise the pair holds per-page results: each result refreshes its page by index with
        // its colour image path, then the dialog hides and a toast shows. getItemFragment
        // returning null skips that page.
        applyToAllLiveData.observe(this) { result ->
            PrintLogCat.log("测试应用中", "状态：$result")
            // Comparing with true treats a null flag in the Pair as finished, not running.
            if (result.first == true) {
                // 执行中状态
                dialog.show(supportFragmentManager, TAG)
            } else {
                // 执行完成
                val list =
                    result.second as ArrayList<ImageFilterProcessResult>
                for (r in list) {
                    multiImageCropViewFragment.getItemFragment(r.index)
                        ?.refreshImageCropViewImage(r.colorImagePath)
                }
                dialog.dismiss()
                AppToast.showToast(ResString.getString(R.string.Pt_AppliedToAllPage_Tip))
            }
        }
    }

    /**
     * Only filter results whose first flag is true refresh a page, and the page is chosen by the
     * result's own index, which need not be the visible page. Results with a false flag are
     * ignored.
     */
    override fun initViewModel() {
        super.initViewModel()
        val imageFilterProcessResultLiveData: MutableLiveData<Pair<Boolean, ImageFilterProcessResult>> =
            mPresenter.multiImageEditViewModel.imageFilterProcessResultLiveData
        imageFilterProcessResultLiveData.observe(this) { result ->
            Log.i(TAG, "imageFilterProcessResultLiveData: 收到 图像滤镜处理 结果： $result")
            if (result.first) {
                val imageFilterProcessResult = result.second as ImageFilterProcessResult
                multiImageCropViewFragment.getItemFragment(imageFilterProcessResult.index)
                    ?.refreshImageCropViewImage(imageFilterProcessResult.colorImagePath)
            }
        }

        val imageCropResultLiveData: MutableLiveData<ArrayList<ImageCropResult>> =
            mPresenter.multiImageEditViewModel.imageCropResultLiveData
        // The emitted list is not read. Any emission ends editing, and what is returned comes from
        // the view-model beans.
        imageCropResultLiveData.observe(this) {
            handleImageEditResult()
        }
    }

    /**
     * Three outcomes. A null or empty mFrom returns the list and certificate info immediately. A
     * CertificatePreview tag with certificate info first runs a per-page file step on an IO
     * thread. Any other tag returns the list, the certificate info and the tag itself. Every
     * finishing path sets RESULT_OK.
     */
    private fun handleImageEditResult() {
        if (mFrom.isNullOrEmpty()) {
            intent.putExtra(
                KEY_IMAGE_CROP_BEAN_LIST,
                mPresenter.multiImageEditViewModel.imageCropBeanList
            )
            intent.putExtra("keyCertificateInfo", mCertificateInfo)
            setResult(RESULT_OK, intent)
            finish()
        } else {
            // This is a substring test, so any tag containing CertificatePreview takes this
            // branch.
            if (mFrom?.contains("CertificatePreview") == true) {
                // The dialog stays up until the success or error callback hides it.
                LoadingProgressDialog.showDialog(
                    this,
                    false,
                    "",
                    getString(R.string.PT_Loading_Tips)
                )
                if (mCertificateInfo != null) {
                    // The loop runs on Schedulers.io and the callbacks run on the main thread, so
                    // file copies and corner drawing stay off the UI thread while putExtra,
                    // setResult and finish stay on it.
                    Single.create<ArrayList<ImageCropBean>> { emitter ->
                        mPresenter.multiImageEditViewModel.imageCropBeanList.forEachIndexed { index, imageCropBean ->
                            val finalEffectPath = imageCropBean.finalEffectPath!!
                            var path = finalEffectPath
                            // 不在应用目录下的图片先复制到临时目录
                            if (!path.contains(packageName)) {
                                path = ImageCropStoragePathConfig.getCropPath(index, finalEffectPath)
                                ImageCropStoragePathConfig.copyImageToTempImageDir(
                                    finalEffectPath, path
                                )
                            }
                            imageCropBean.finalEffectPath = path
                            var maskRadiusResId: Int
                            // Types 5 and 6 store the edited and source paths in the first picture
                            // of the sub-entry at this index. The corner radius comes from that
                            // sub-entry's first mask, and any null along that chain gives 0.
                            if (mCertificateInfo!!.type == 5 || mCertificateInfo!!.type == 6) {
                                mCertificateInfo!!.subCertificateInfoList?.let { subCertificateInfoList ->
                                    subCertificateInfoList[index]?.pictures?.first()
                                        ?.editedPath = imageCropBean.finalEffectPath
                                }
                                mCertificateInfo!!.subCertificateInfoList?.let { subCertificateInfoList ->
                                    subCertificateInfoList[index]?.pictures?.first()
                                        ?.path = imageCropBean.path
                                }

                                val subCertificateInfoList =
                                    mCertificateInfo!!.subCertificateInfoList
                                val subCertificateInfo = subCertificateInfoList?.get(index)
                                val cameraClipMasks = subCertificateInfo?.cameraClipMasks
                                val cameraClipMask = cameraClipMasks?.firstOrNull()
                                maskRadiusResId =
                                    if (subCertificateInfoList != null && subCertificateInfo != null && cameraClipMasks != null && cameraClipMask != null) cameraClipMask.maskRadiusResId else 0


                            } else {
                                // Other types index pictures directly. The mask is the one at the
                                // same index when it exists, otherwise the first mask. For
                                // example, three pages with one mask all use mask 0's radius, and
                                // no masks at all gives 0.
                                mCertificateInfo!!.pictures?.get(index)
                                    ?.editedPath = imageCropBean.finalEffectPath
                                mCertificateInfo!!.pictures?.get(index)?.path = imageCropBean.path
                                val cameraClipMasks = mCertificateInfo?.cameraClipMasks
                                if (index < (cameraClipMasks?.size ?: 0)) {
                                    val cameraClipMask = cameraClipMasks?.get(index)
                                    maskRadiusResId = cameraClipMask?.maskRadiusResId ?: 0
                                } else {
                                    val cameraClipMask = cameraClipMasks?.firstOrNull()
                                    maskRadiusResId = cameraClipMask?.maskRadiusResId ?: 0
                                }

                            }
                            // Receives the rewritten path, so for copied images it works on the
                            // copy in app storage.
                            BitmapUtils.addPictureCorner(
                                this,
                                imageCropBean.finalEffectPath,
                                maskRadiusResId
                            )
                        }
                        // Emits the view-model list; the success callback ignores the emitted
                        // value and rereads the view model.
                        emitter.onSuccess(
                            mPresenter.multiImageEditViewModel.imageCropBeanList
                        )
                    }.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe({ list ->
                            LoadingProgressDialog.hideDialog()
                            intent.putExtra(
                                KEY_IMAGE_CROP_BEAN_LIST,
                                mPresenter.multiImageEditViewModel.imageCropBeanList
                            )
                            intent.putExtra("keyCertificateInfo", mCertificateInfo)
                            setResult(RESULT_OK, intent)
                            finish()
                        }, { e ->
                            LoadingProgressDialog.hideDialog()
                            // On failure the dialog hides and the activity stays open with no
                            // result set.
                            Log.e(TAG, "handleImageEditResult: 图片处理失败", e)
                        }).isDisposed
                }
            } else {
                intent.putExtra(
                    KEY_IMAGE_CROP_BEAN_LIST,
                    mPresenter.multiImageEditViewModel.imageCropBeanList
                )
                intent.putExtra("keyCertificateInfo", mCertificateInfo)
                // Only this branch echoes the caller tag back in the result.
                intent.putExtra("keyFrom", mFrom)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    /**
     * Registered recursively in initFragment, and only MultiImageCropViewFragment triggers setup.
     * The setup runs on every view creation of that fragment, so the page callback and crop-type
     * observer are registered again each time.
     */
    private val fragmentLifecycleCallbacks: FragmentManager.FragmentLifecycleCallbacks =
        object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(
                fm: FragmentManager,
                f: Fragment,
                v: View,
                savedInstanceState: Bundle?
            ) {
                super.onFragmentViewCreated(fm, f, v, savedInstanceState)
                if (f is MultiImageCropViewFragment) {
                    Log.i(
                        TAG,
                        "onFragmentViewCreated: 监听到 MultiImageCropViewFragment  正在执行 onFragmentViewCreated() 生命周期"
                    )
                    // Syncs the indicator, buttons and filter selection to the starting page once
                    // the fragment has a view.
                    refreshUIState()
                    multiImageCropViewFragment.registerOnPageChangeCallback(object :
                        ViewPager2.OnPageChangeCallback() {
                        override fun onPageSelected(position: Int) {
                            super.onPageSelected(position)
                            refreshUIState()
                        }
                    })
                    // The pair holds a page index and that page's new crop type. The buttons only
                    // ever reflect the visible page, so changes on other pages are logged and
                    // dropped.
                    multiImageCropViewFragment.observerRefreshEdgeRecognitionButtonStateLiveData { it ->
                        val index = it.first as Int
                        val cropType = it.second as Int
                        val currPageIndex =
                            multiImageCropViewFragment.getCurrentPosition()
                        Log.i(
                            TAG,
                            "refreshEdgeRecognitionButtonStateLiveData: 下标index = $index" +
                                    " 的图片 裁剪模式发生变化 = $cropType | 当前ViewPager显示的页面index = $currPageIndex"
                        )
                        // MARK：如果更改 裁剪模式的图片 正好是当前显示的页面，则刷新对应Tab按钮的状态
                        if (currPageIndex == index) {
                            refreshCropTypeUIState(cropType)
                        }
                    }
                }
            }
        }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the callbacks registered in initFragment.
        supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks)
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityMultiImageEditBinding {
        return ActivityMultiImageEditBinding.inflate(layoutInflater)
    }

    override fun getNavigationBarColorRes(): Int =
        R.color.black

    override fun getStatusBarColorRes(): Int =
        R.color.black

    /**
     * false requests light status bar icons to suit the black bar colour.
     */
    override fun isStatusBarDarkText(): Boolean =
        false

    override fun createPresenter(): MultiImageEditPresenter {
        return MultiImageEditPresenter(this, this)
    }

    override fun setPageBuryingPointSource(): String =
        "PICTURE_EDIT"
    override fun isOpenTimerBuryingPoint(): Boolean =
        true

    private fun initFragment() {
        // The fragment receives only startIndex and the load-all-pages flag as arguments;
        // isLoadAllPages comes from the launching intent and defaults to false.
        multiImageCropViewFragment = MultiImageCropViewFragment()
        val isLoadAllPages =
            intent.getBooleanExtra(
                KEY_VIEW_PAGER_OFF_SCREEN_PAGE_LIMIT_TYPE,
                false
            )
        multiImageCropViewFragment.arguments =
            MultiImageCropViewFragment.setBundleValue(startIndex, isLoadAllPages)
        // fragmentManager
        val fragmentManager = this.supportFragmentManager
        // The callbacks are registered after add with recursive set to true, so nested fragments
        // are reported too; the type check in the callback filters those out.
        FragmentUtils.add(
            fragmentManager,
            multiImageCropViewFragment,
            R.id.content_layout
        )
        // 监听 Fragment
        fragmentManager.registerFragmentLifecycleCallbacks(
            fragmentLifecycleCallbacks,
            true
        )
    }

    /**
     * Finds the certificate source path for page startIndex and pairs it with whether it equals
     * the local bean's path. For types 5 and 6 the path is the first picture of the sub-entry;
     * otherwise it is pictures at startIndex. The nested lets amount to one null-safe lookup.
     */
    private fun comparePicture(cInfo: CertificateInfo): android.util.Pair<Boolean, String> {
        var sInfoPath: String? = null
        sInfoPath = if (cInfo.type == 5 || cInfo.type == 6) {
            cInfo.subCertificateInfoList?.let { subCertificateInfoList ->
                if (subCertificateInfoList[startIndex] != null) {
                    cInfo.subCertificateInfoList?.let { subCertificateInfoList ->
                        if (subCertificateInfoList[startIndex].pictures != null) {
                            cInfo.subCertificateInfoList?.let { subCertificateInfoList ->
                                if (subCertificateInfoList[startIndex].pictures?.first() != null) {
                                    cInfo.subCertificateInfoList?.let { subCertificateInfoList ->
                                        subCertificateInfoList[startIndex].pictures?.first()?.path
                                    }
                                } else {
                                    null
                                }
                            }
                        } else {
                            null
                        }
                    }
                } else {
                    null
                }
            }
        } else {
            cInfo.pictures?.let { pictures -> if (pictures[startIndex] != null) pictures[startIndex].path else null }
        }
        val iCropBean = imageCropBeanList?.let { imageCropBeanList -> imageCropBeanList[startIndex]?.path }

        // Kotlin == compares string contents. For example, /a.jpg against /a.jpg gives true, a
        // path against null gives false, and null against null gives true.
        val isTheSame = sInfoPath == iCropBean
        return android.util.Pair<Boolean, String>(isTheSame, sInfoPath)
    }

    private fun updateImageCropBeanList(cInfo: CertificateInfo) {

        // Called after a rescan, once startIndex has been moved to the rescanned page.
        val result = comparePicture(cInfo)

        // 判断逻辑：
        // 1、路径相同：只清空滤镜类型
        // 2、路径不同：更换图片路径，并清空其他裁剪属性

        if (result.first) {
            // 1、图片路径相同，清空滤镜类型
            imageCropBeanList?.let {
                // With matching paths, the crop geometry is kept and only the filter goes back to
                // 0, in both lists.
                it[startIndex]?.imageFilterType = 0
            }
            mPresenter.multiImageEditViewModel.imageCropBeanList[startIndex].imageFilterType = 0
            return
        }

        // 2、路径比对不同
        imageCropBeanList?.let { imageCropBeanList ->
            imageCropBeanList[startIndex]?.setOriginalEdgeRecognitionListWithClone(
                cInfo.let { cInfo ->
                    if (cInfo.type == 5 || cInfo.type == 6) {
                        cInfo.subCertificateInfoList?.let { subCertificateInfoList ->
                            if (subCertificateInfoList[startIndex] != null) {
                                cInfo.subCertificateInfoList?.let { subCertificateInfoList ->
                                    if (subCertificateInfoList[startIndex].pictures != null) {
                                        cInfo.subCertificateInfoList?.let { subCertificateInfoList ->
                                            if (subCertificateInfoList[startIndex].pictures!!.first() != null) {
                                                cInfo.subCertificateInfoList?.let { subCertificateInfoList ->
                                                    subCertificateInfoList[startIndex].pictures!!.first().edgeRecognitionList
                                                }
                                            } else {
                                                null
                                            }
                                        }
                                    } else {
                                        null
                                    }
                                }
                            } else {
                                null
                            }
                        }
                    } else {
                        cInfo.pictures?.get(startIndex)?.edgeRecognitionList
                    }
                }
            )
        }

        // The bean takes the new source path, then rotations, filter and point lists are reset, so
        // crop state from the old image is not applied to the new one.
        imageCropBeanList?.let { imageCropBeanList ->
            imageCropBeanList[startIndex]?.path = result.second
        }
        imageCropBeanList?.let { imageCropBeanList ->
            imageCropBeanList[startIndex]?.rotate = 0
        }
        imageCropBeanList?.let { imageCropBeanList ->
            imageCropBeanList[startIndex]?.edgePointListRotate = 0
        }
        imageCropBeanList?.let { imageCropBeanList ->
            imageCropBeanList[startIndex]?.pointListRotate = 0
        }
        imageCropBeanList?.let { imageCropBeanList ->
            imageCropBeanList[startIndex]?.imageFilterType = 0
        }
        // Crop type 1 makes refreshCropTypeUIState select the edge recognition button for this
        // page.
        imageCropBeanList?.let { imageCropBeanList ->
            imageCropBeanList[startIndex]?.cropType = 1
        }
        imageCropBeanList?.let { imageCropBeanList ->
            imageCropBeanList[startIndex]?.edgeRecognitionList?.clear()
        }
        imageCropBeanList?.let { imageCropBeanList ->
            imageCropBeanList[startIndex]?.pointList?.clear()
        }
        imageCropBeanList?.let { imageCropBeanList ->
            imageCropBeanList[startIndex]?.lastCropPointList?.clear()
        }
        // The view-model bean copies its path and original edge list from the local bean, so the
        // local resets must come first. When both lists are one instance, these writes repeat the
        // ones above.
        mPresenter.multiImageEditViewModel.imageCropBeanList[startIndex].path =
            imageCropBeanList?.let { imageCropBeanList -> if (imageCropBeanList[startIndex] != null) imageCropBeanList[startIndex].path else null }
        mPresenter.multiImageEditViewModel.imageCropBeanList[startIndex].rotate = 0
        mPresenter.multiImageEditViewModel.imageCropBeanList[startIndex].edgePointListRotate = 0
        mPresenter.multiImageEditViewModel.imageCropBeanList[startIndex].pointListRotate = 0
        mPresenter.multiImageEditViewModel.imageCropBeanList[startIndex].imageFilterType = 0
        mPresenter.multiImageEditViewModel.imageCropBeanList[startIndex].cropType = 1
        mPresenter.multiImageEditViewModel.imageCropBeanList[startIndex].edgeRecognitionList?.clear()
        mPresenter.multiImageEditViewModel.imageCropBeanList[startIndex].pointList?.clear()
        mPresenter.multiImageEditViewModel.imageCropBeanList[startIndex].lastCropPointList?.clear()
        mPresenter.multiImageEditViewModel.imageCropBeanList[startIndex].setOriginalEdgeRecognitionListWithClone(
            imageCropBeanList?.let { imageCropBeanList -> if (imageCropBeanList[startIndex] != null) imageCropBeanList[startIndex].originalEdgeRecognitionList else null })
    }

    private fun registerActivityResultLauncher() {
        // On RESULT_OK, the returned certificate info replaces the old one and startIndex moves to
        // the returned page index, which is 0 when absent. With certificate info present, the page
        // bean is reset, the fragment gets the view-model list and index, the buttons resync and
        // the page counts as edited, so back asks for confirmation. A cancelled result changes
        // nothing.
        certificateScanningActivityResultLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                if (result.resultCode == RESULT_OK) {
                    val certificateInfo = result.data?.getParcelableExtra<CertificateInfo>("keyCertificateInfo")
                    // If a result has no certificate info, this clears mCertificateInfo and still
                    // moves startIndex, but skips the reset below.
                    mCertificateInfo = certificateInfo
                    val index = result.data?.getIntExtra("keyPictureIndex", 0) ?: 0
                    startIndex = index
                    mCertificateInfo?.let { cInfo ->
                        // 执行从重新扫描页面图片 更新 imageCropBeanList操作
                        updateImageCropBeanList(cInfo)
                        // 刷新回显效果
                        // 比较一下拍照证图片和屏幕显示即可
                        val relResult = comparePicture(cInfo)

                        if (relResult.first) {
                            multiImageCropViewFragment.getItemFragment(startIndex)
                                ?.refreshImageCropViewImage(relResult.second)
                        }

                        multiImageCropViewFragment.updateDataAndCurrentIndex(
                            mPresenter.multiImageEditViewModel.imageCropBeanList, index
                        )
                        refreshUIState()

                        isUserEdited = true
                    }
                }
            }
    }

    // 初始化功能按钮的显隐状态
    private fun initOperationButtons() {
        // Certificate flows show retake in place of the two mirror buttons; otherwise the mirror
        // buttons show and retake is hidden.
        if (mCertificateInfo == null) {
            hideRetakeAndReplaceButton()
            showFlipButton()
        } else {
            showRetakeAndReplaceButton()
            hideFlipButton()
        }

        // A null caller tag shows the separate choose-full and edge buttons. Any tag shows the
        // single toggle button instead.
        if (mFrom == null) {
            hideMultiOperationButton()
            showChooseFullAndEdgButton()
        } else {
            hideChooseFullAndEdgButton()
            showMultiOperationButton()
        }
    }

    private fun initTabLayout() {
        // Both tabs share one custom layout, and a selection is identified by its label text, so
        // the two string resources must differ. The crop tab starts red and bold.
        binding.functionTabLayout.disableLongClickShowToast()
        val cropRotateTab = binding.functionTabLayout.newTab()
        val filterTab = binding.functionTabLayout.newTab()
        cropRotateTab.setCustomView(R.layout.multi_image_tab_text_view_layout)
        filterTab.setCustomView(R.layout.multi_image_tab_text_view_layout)

        var tvTabTextViewCrop = cropRotateTab.customView?.findViewById<TextViewTabView>(R.id.tv_tab_text_view)
        cropRotateTab.customView?.context?.let {
            tvTabTextViewCrop?.setText(R.string.PT_Multi_Image_Crop_Page_Function_Tab_Type_Crop_And_Rotate)
            tvTabTextViewCrop?.setTextColor(ContextCompat.getColor(it, R.color.color_FC6551))

        }
        tvTabTextViewCrop?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        tvTabTextViewCrop?.setRequestLayout(false)
        var tvTabTextViewFilter = filterTab.customView?.findViewById<TextViewTabView>(R.id.tv_tab_text_view)
        tvTabTextViewFilter?.setText(R.string.PT_Multi_Image_Crop_Page_Function_Tab_Type_Filter)
        filterTab.customView?.findViewById<TextViewTabView>(R.id.tv_tab_text_view)?.setRequestLayout(false)
        binding.functionTabLayout.addTab(cropRotateTab)
        binding.functionTabLayout.addTab(filterTab)

        binding.functionTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Matches by label text. The crop tab shows the crop panel and always hides
                // apply-all, and each branch swaps the red-bold and white-normal styling between
                // the two tabs.
                when (tab?.customView?.findViewById<TextViewTabView>(R.id.tv_tab_text_view)?.text) {
                    getString(R.string.PT_Multi_Image_Crop_Page_Function_Tab_Type_Crop_And_Rotate) -> {
                        binding.cropAndRotateFunctionLayout.visibility = View.VISIBLE
                        binding.filterFunctionRecyclerView.visibility = View.GONE

                        hideApplyAllButton()

                        // 选中颜色
                        cropRotateTab.customView?.context?.let {
                            cropRotateTab.customView?.findViewById<TextViewTabView>(R.id.tv_tab_text_view)?.setTextColor(ContextCompat.getColor(it, R.color.color_FC6551))
                            cropRotateTab.customView?.findViewById<TextViewTabView>(R.id.tv_tab_text_view)?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                        }
                        // 白色
                        filterTab.customView?.context?.let {
                            filterTab.customView?.findViewById<TextViewTabView>(R.id.tv_tab_text_view)?.setTextColor(ContextCompat.getColor(it, R.color.white))
                            filterTab.customView?.findViewById<TextViewTabView>(R.id.tv_tab_text_view)?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                        }
                    }

                    getString(R.string.PT_Multi_Image_Crop_Page_Function_Tab_Type_Filter) -> {
                        // 白色
                        cropRotateTab.customView?.context?.let {
                            cropRotateTab.customView?.findViewById<TextViewTabView>(R.id.tv_tab_text_view)?.setTextColor(ContextCompat.getColor(it, R.color.white))
                            cropRotateTab.customView?.findViewById<TextViewTabView>(R.id.tv_tab_text_view)?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                        }
                        // 选中颜色
                        filterTab.customView?.context?.let {
                            filterTab.customView?.findViewById<TextViewTabView>(R.id.tv_tab_text_view)?.setTextColor(ContextCompat.getColor(it, R.color.color_FC6551))
                            filterTab.customView?.findViewById<TextViewTabView>(R.id.tv_tab_text_view)?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                        }

                        binding.cropAndRotateFunctionLayout.visibility = View.GONE
                        binding.filterFunctionRecyclerView.visibility = View.VISIBLE
                        // Apply-all is hidden only when there is no certificate info and
                        // apply-to-all is off.
                        if (mCertificateInfo == null && !mIsEnableApplyToAll) {
                            hideApplyAllButton()
                        } else {
                            showApplyAllButton()
                        }
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    private fun initRecyclerView() {
        // Selects the starting page's filter in the presenter before the adapter is built over the
        // presenter's item list, so the first draw already marks it.
        val defFilterType = mPresenter.multiImageEditViewModel.imageCropBeanList[startIndex].imageFilterType
        mPresenter.setImageFilterSelect(defFilterType)
        imageFilterAdapter = ImageFilterAdapter(mPresenter.imageFilterItemList)
        binding.filterFunctionRecyclerView.layoutManager =
            LinearLayoutManager(
                this,
                LinearLayoutManager.HORIZONTAL, false
            )
        binding.filterFunctionRecyclerView.adapter = imageFilterAdapter
        // A click marks the page edited, records the choice, applies the filter to the visible
        // page through the fragment and moves the presenter selection. Only two rows are then
        // redrawn.
        imageFilterAdapter.setOnItemClickListener { adapter, view, position ->
            isUserEdited = true
            mImageFilterEntity = adapter.getItem(position) as ImageFilterEntity
            // Read before setImageFilterSelect changes the selection, so the old row can still be
            // redrawn.
            val previousSelectFilterIndex = mPresenter.currentSelectImageFilter.index
            Log.i(
                TAG,
                "initRecyclerView: 本次点击的图片滤镜类型 = ${mImageFilterEntity?.typeName} | ${mPresenter.currentSelectImageFilter.typeName}"
            )

            mImageFilterEntity?.let { imageFilterEntity: ImageFilterEntity ->
                mPresenter.doImageFilterBuryingPoint(imageFilterEntity.type)
                multiImageCropViewFragment.doImageFilter(imageFilterEntity.type)
                mPresenter.setImageFilterSelect(imageFilterEntity.type)
            }
            // For example, moving from row 0 to row 2 redraws rows 2 and 0; clicking the selected
            // row redraws it twice.
            adapter.notifyItemChanged(position)
            adapter.notifyItemChanged(previousSelectFilterIndex)
        }
    }

    override fun initViewClickListener() {
        super.initViewClickListener()

        binding.retakeAndReplaceButton.setOnClickListener { view ->
            certificateScanningActivityResultLauncher?.let { activityResultLauncher ->
                val intent = Intent(this, CertificateScanningActivity::class.java)
                intent.putExtra("keyCertificateInfo", mCertificateInfo)
                // The scanner receives the certificate info, the visible page index and page model
                // 103, and the result comes back through
                // certificateScanningActivityResultLauncher.
                intent.putExtra(
                    "keyPictureIndex",
                    multiImageCropViewFragment.getCurrentPosition()
                )
                intent.putExtra(
                    "keyPageModel",
                    103
                )
                activityResultLauncher.launch(intent)
            }
        }

        binding.multiOperationButton.setOnClickListener { view ->
            isUserEdited = true
            // The toggle runs the mode it currently shows: BOX_ALL_AREAS requests the full image,
            // and any other mode requests edge recognition. Each action is tracked under the
            // PICTURE_EDIT tag.
            when (mMultiOperationButtonMode) {
                BOX_ALL_AREAS -> {
                    BuryingPointHelper.clickTrack(
                        "PICTURE_EDIT",
                        "CHOOSE_FULL"
                    )
                    doEdgeRecognitionOrChooseFullImage(BOX_ALL_AREAS)
                }

                else -> {
                    BuryingPointHelper.clickTrack(
                        "PICTURE_EDIT",
                        "EDGE_RECOGNITION"
                    )
                    doEdgeRecognitionOrChooseFullImage(EDG_RECOGNITION)
                }
            }
        }
        binding.chooseFullButton.setOnClickListener { view ->
            isUserEdited = true
            BuryingPointHelper.clickTrack(
                "PICTURE_EDIT",
                "CHOOSE_FULL"
            )
            doEdgeRecognitionOrChooseFullImage(BOX_ALL_AREAS)
        }
        binding.edgeRecognitionButton.setOnClickListener { view ->
            isUserEdited = true
            BuryingPointHelper.clickTrack(
                "PICTURE_EDIT",
                "EDGE_RECOGNITION"
            )
            doEdgeRecognitionOrChooseFullImage(EDG_RECOGNITION)
        }
        binding.applyAllButton.setOnClickListener { view ->
            if (!CommonUtils.isFastDoubleClick) {
                BuryingPointBusiness.commonPageButtonClick(
                    "PICTURE_EDIT",
                    "ALL_USE", null
                )

                mImageFilterEntity?.let { imageFilterEntity: ImageFilterEntity ->
                    if (mIsEnableApplyToAll) {
                        multiImageCropViewFragment.doAllImageFilterParallel(imageFilterEntity.type)
                    } else {
                        multiImageCropViewFragment.doAllImageFilter(imageFilterEntity.type)
                    }
                }
            }
        }
        // 防止连续快速点击旋转/镜像按钮
        val listener = View.OnClickListener {
            if (isClickable) {
                isClickable = false
                when (it.id) {
                    R.id.rotate_button -> {
                        isUserEdited = true
                        BuryingPointHelper.clickTrack(
                            "PICTURE_EDIT",
                            "ROTATE_90"
                        )
                        multiImageCropViewFragment.getCurrentItemFragment()
                            .rotateImage()
                    }

                    R.id.horizontal_mirror_flip_button -> {
                        isUserEdited = true
                        BuryingPointHelper.clickTrack(
                            "PICTURE_EDIT",
                            "HORIZONTAL_MIRROR"
                        )
                        multiImageCropViewFragment.getCurrentItemFragment()
                            .doHorizontalMirror()
                    }

                    R.id.vertical_mirror_flip_button -> {
                        isUserEdited = true
                        BuryingPointHelper.clickTrack(
                            "PICTURE_EDIT",
                            "VERTICAL_MIRROR"
                        )
                        multiImageCropViewFragment.getCurrentItemFragment()
                            .doVerticalMirror()
                    }
                }
                // Re-enables clicks after 1000 ms whether or not the fragment has finished the
                // operation.
                handler.postDelayed({ isClickable = true }, 1000)
            } else {
                showMsg(getString(R.string.PT_IMAGE_DEAL_CLICK_TOO_FAST_TOAST_TIP_SHORT))
            }
        }
        binding.rotateButton.setOnClickListener(listener)
        binding.horizontalMirrorFlipButton.setOnClickListener(listener)
        binding.verticalMirrorFlipButton.setOnClickListener(listener)

        binding.pageNumberIndicatorView.setPageClickListener(object :
            PageNumberIndicatorView.PageNumberIndicatorViewClickListener {
            override fun onPageNumberIndicatorButtonClickListener(view: View, isLeft: Boolean) {
                // isLeft tells the fragment which way to move its pager; the page text then
                // updates through the page-change callback.
                multiImageCropViewFragment.controlViewPagerMove(isLeft)
            }
        })

        binding.completeButton.setOnClickListener { view ->
            BuryingPointHelper.clickTrack("PICTURE_EDIT", "FINISH")
            // Asks the fragment to crop every page. The activity finishes only when
            // imageCropResultLiveData emits and handleImageEditResult runs.
            multiImageCropViewFragment.doImageCropMulti()
        }
    }

    /**
     * Does nothing when there is no current bean or the bean already has the requested type.
     * Otherwise it sets both buttons, lets refreshCropTypeUIState reapply the selection and flip
     * the toggle, and finally hands the type to the fragment.
     */
    fun doEdgeRecognitionOrChooseFullImage(cropType: Int) {
        val currDataItem = multiImageCropViewFragment.getCurrentDataItem()
        currDataItem?.let { iCropBean ->
            Log.i(
                TAG,
                "doEdgeRecognitionOrChooseFullImage: 本次执行的裁剪类型 = $cropType | " +
                        "当前数据实体 的 裁剪类型：${iCropBean.cropType}"
            )
            if (cropType != iCropBean.cropType) {
                binding.chooseFullButton.isSelected = cropType == BOX_ALL_AREAS
                binding.edgeRecognitionButton.isSelected = cropType != BOX_ALL_AREAS

                refreshCropTypeUIState(cropType)
                multiImageCropViewFragment.doEdgeRecognitionOrChooseFullImage(cropType)
            }
        }
    }

    internal fun refreshUIState() {
        val currPageIndex = multiImageCropViewFragment.getCurrentPosition()
        // The indicator is one-based. For example, index 2 of 5 pages shows 3 of 5.
        binding.pageNumberIndicatorView.setPageText(
            (currPageIndex + 1),
            mPresenter.multiImageEditViewModel.imageCropBeanList.size
        )

        val currDataItem = multiImageCropViewFragment.getCurrentDataItem()
        if (currDataItem != null) {
            Log.i(
                TAG, "refreshUIState: " +
                        "当前index = $currPageIndex | 其对应的 数据实体 = $currDataItem"
            )

            refreshCropTypeUIState(currDataItem.cropType)

            // 根据数据实体中的数据，改变已选中的滤镜模式Index
            val mImageFilterType = currDataItem.imageFilterType

            Log.i(
                TAG, "refreshUIState: " +
                        "当前页面数据实体的滤镜模式 = " + mImageFilterType + " | " +
                        "当前Adapter中选中的滤镜模式 = ${mPresenter.currentSelectImageFilter.type}"
            )
            // Syncing mImageFilterEntity here makes apply-all use the visible page's filter rather
            // than the last one clicked on another page.
            mPresenter.setImageFilterSelect(mImageFilterType)
            mImageFilterEntity = mPresenter.currentSelectImageFilter
            // The whole list is redrawn because the previously selected row is not tracked at this
            // point.
            imageFilterAdapter.notifyDataSetChanged()
        } else {
            Log.i(
                TAG, "refreshUIState: " +
                        "当前index = $currPageIndex | 其对应的 数据实体为null，无法执行刷新"
            )
        }
    }

    /**
     * Maps a crop type to button selection and toggle mode. -1 selects choose-full with mode
     * EDG_RECOGNITION; 0 selects choose-full with BOX_ALL_AREAS; 1 selects edge with
     * EDG_RECOGNITION; 2 selects neither with BOX_ALL_AREAS. Any other value selects choose-full
     * and keeps the mode.
     */
    private fun refreshCropTypeUIState(cropType: Int) {
        var chooseFullButtonSelected = false
        var edgeRecognitionButtonSelected = false
        when (cropType) {
            -1 -> {
                mMultiOperationButtonMode = EDG_RECOGNITION
                chooseFullButtonSelected = true
            }
            0 -> {
                mMultiOperationButtonMode = BOX_ALL_AREAS
                chooseFullButtonSelected = true
            }
            1 -> {
                mMultiOperationButtonMode = EDG_RECOGNITION
                edgeRecognitionButtonSelected = true
            }
            2 -> {
                mMultiOperationButtonMode = BOX_ALL_AREAS
            }
            else -> {
                chooseFullButtonSelected = true
            }
        }
        binding.chooseFullButton.isSelected = chooseFullButtonSelected
        binding.edgeRecognitionButton.isSelected = edgeRecognitionButtonSelected
        // Flipping leaves the toggle offering the other mode. For example, type 0 sets
        // BOX_ALL_AREAS, the flip makes it EDG_RECOGNITION and the button shows edge recognition.
        // Type 2 selects nothing, so the mode is forced to edge recognition.
        switchBoxAllAreasOrEdgButtonMode(chooseFullButtonSelected || edgeRecognitionButtonSelected)

    }

    override fun doOnToolbarBackClick(view: View?) {
        doOnBackPage()
    }

    override fun onBaseBackPressed(): Boolean {
        doOnBackPage()
        return false
    }

    /**
     * Finishes at once only if no function button was used and no crop box was dragged. Otherwise
     * a two-button dialog appears: confirm finishes and cancel stays. Neither path sets a result
     * here.
     */
    private fun doOnBackPage() {
        Log.i(
            TAG,
            "doOnBackPage: 是否执行过页面功能按钮 = $isUserEdited | 是否拖动过裁剪框 = ${multiImageCropViewFragment.getPageCropRectIsEdited()}"
        )
        if (!isUserEdited && !multiImageCropViewFragment.getPageCropRectIsEdited()) {
            finish()
            return
        }

        DialogData.showDialogWithTwoButton(
            this, getString(R.string.PT_Main_AddDevice_Tips),
            getString(R.string.PT_Multi_Image_Crop_Page_Back_Dialog_Message),
            getString(R.string.PT_Cancel_Btn),
            getString(R.string.PT_Confirm_Btn),
            object : DialogData.DialogClick {
                override fun successful() {
                    finish()
                }

                override fun cancel() {

                }

            })
    }

    /**
     * Writes each bean's finPath as the edited path of the certificate picture with the same
     * index, using the first picture of each sub-entry for types 5 and 6.
     */
    private fun updateCertificateInfo(imageCropBeanList: ArrayList<ImageCropBean>) {
        mCertificateInfo?.let { cInfo ->
            imageCropBeanList.forEachIndexed { index, iCropBean ->
                if (cInfo.type == 5 || cInfo.type == 6) {
                    cInfo.subCertificateInfoList?.let { subCertificateInfoList ->
                        subCertificateInfoList[index]?.pictures?.first()?.editedPath =
                            iCropBean.finPath
                    }
                } else {
                    cInfo.pictures?.get(index)?.editedPath = iCropBean.finPath
                }
            }
        }
    }

    /**
     * Gathers one picture per page, the first picture of each sub-entry for types 5 and 6, and
     * builds a bean for each from its index, path and 1.
     */
    private fun setUpImageCropBeanList() {
        var sInfoPictures: ArrayList<Picture>? = null
        mCertificateInfo?.let { cInfo ->
            sInfoPictures = if (cInfo.type == 5 || cInfo.type == 6) {
                val arrayList = arrayListOf<Picture>()
                cInfo.subCertificateInfoList?.forEach {
                    it.pictures?.let { pictures ->
                        arrayList.add(pictures.first())
                    }
                }
                arrayList
            } else {
                cInfo.pictures
            }

            val tempImageCropBeanList = ArrayList<ImageCropBean>()
            sInfoPictures?.forEachIndexed { index, picture ->
                val iCropBean = ImageCropBean(index, picture.path, 1)
                tempImageCropBeanList.add(iCropBean)
            }

        }
    }

    /**
     * When a crop button is selected, the mode flips and the toggle shows the icon and label of
     * the new mode. With nothing selected, the mode is forced to edge recognition.
     */
    private fun switchBoxAllAreasOrEdgButtonMode(isEnableMultiBoxOperationButton: Boolean) {
        if (isEnableMultiBoxOperationButton) {
            if (mMultiOperationButtonMode == BOX_ALL_AREAS) {
                mMultiOperationButtonMode = EDG_RECOGNITION
                binding.multiOperationButton.setImage(R.drawable.selector_edge_recognition_button)
                binding.multiOperationButton.setText(R.string.PT_Image_Crop_EdgeRecognition_Button)
            } else {
                mMultiOperationButtonMode = BOX_ALL_AREAS
                binding.multiOperationButton.setImage(R.drawable.selector_choose_full_button)
                binding.multiOperationButton.setText(R.string.PT_Image_Crop_Full_Screen_Button)
            }
        } else {
            mMultiOperationButtonMode = EDG_RECOGNITION
            binding.multiOperationButton.setImage(R.drawable.selector_edge_recognition_button)
            binding.multiOperationButton.setText(R.string.PT_Image_Crop_EdgeRecognition_Button)
        }
    }

    private fun showMultiOperationButton() {
        binding.multiOperationButton.visibility = View.VISIBLE
    }

    private fun hideMultiOperationButton() {
        binding.multiOperationButton.visibility = View.GONE
    }

    private fun showChooseFullAndEdgButton() {
        binding.chooseFullButton.visibility = View.VISIBLE
        binding.edgeRecognitionButton.visibility = View.VISIBLE
    }

    private fun hideChooseFullAndEdgButton() {
        binding.chooseFullButton.visibility = View.GONE
        binding.edgeRecognitionButton.visibility = View.GONE
    }

    private fun showRetakeAndReplaceButton() {
        binding.retakeAndReplaceButton.visibility = View.VISIBLE
    }

    private fun hideRetakeAndReplaceButton() {
        binding.retakeAndReplaceButton.visibility = View.GONE
    }

    private fun showFlipButton() {
        binding.horizontalMirrorFlipButton.visibility = View.VISIBLE
        binding.verticalMirrorFlipButton.visibility = View.VISIBLE
    }

    private fun hideFlipButton() {
        binding.horizontalMirrorFlipButton.visibility = View.GONE
        binding.verticalMirrorFlipButton.visibility = View.GONE
    }

    /**
     * Called from the filter tab only, and only with certificate info or apply-to-all enabled.
     */
    private fun showApplyAllButton() {
        binding.applyAllButton.visibility = View.VISIBLE
    }

    private fun hideApplyAllButton() {
        binding.applyAllButton.visibility = View.GONE
    }

    companion object {
        /**
         * Toggle modes. doEdgeRecognitionOrChooseFullImage compares them directly with a bean's
         * cropType, so 0 and 1 also serve as crop types.
         */
        const val BOX_ALL_AREAS: Int = 0
        const val EDG_RECOGNITION: Int = 1
        const val KEY_IMAGE_CROP_BEAN_LIST = "key_image_crop_bean_list"
        const val KEY_IMAGE_CROP_BEAN_LIST_START_INDEX = "key_image_crop_bean_list_start_index"
        const val KEY_VIEW_PAGER_OFF_SCREEN_PAGE_LIMIT_TYPE =
            "key_multi_crop_view_off_screen_page_limit_type"

        /**
         * Builds a bundle with the list and start index under the same keys that getIntentExtras
         * reads, so it can fill the extras of the intent that launches this activity.
         */
        fun setBundleValue(
            beanList: ArrayList<ImageCropBean>,
            startIndex: Int
        ): Bundle {
            val args = Bundle()
            args.putParcelableArrayList(KEY_IMAGE_CROP_BEAN_LIST, beanList)
            args.putInt(KEY_IMAGE_CROP_BEAN_LIST_START_INDEX, startIndex)
            return args
        }

        fun setBundleValue(
            beanList: ArrayList<ImageCropBean>,
            startIndex: Int,
            isLoadAllPages: Boolean
        ): Bundle {
            val args = Bundle()
            args.putParcelableArrayList(KEY_IMAGE_CROP_BEAN_LIST, beanList)
            args.putInt(KEY_IMAGE_CROP_BEAN_LIST_START_INDEX, startIndex)
            // Adds the load-all-pages flag under the key that initFragment reads from the intent
            // and passes on to the fragment.
            args.putBoolean(KEY_VIEW_PAGER_OFF_SCREEN_PAGE_LIMIT_TYPE, isLoadAllPages)
            return args
        }
    }

}
