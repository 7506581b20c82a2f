/*
 * Lets the user check, crop, rotate and reorder the photos captured for homework correction before
 * they are sent on to HomeworkAICorrectionActivity. The capture mode and photo list arrive in the
 * intent and are stored in HomeworkImageEditViewModel, whose list also feeds
 * MultiImageEditViewModel. A MultiImageCropViewFragment shows the pages in a ViewPager2. Lifecycle
 * and page-change callbacks keep the page number and the crop-type button in step with the page on
 * screen. Toolbar buttons forward their actions to that fragment, and the sort screen's result
 * rewrites the shared list in place. Closing the screen asks for confirmation only once something
 * was edited.
 */
package com.zaltalor.mobileprint.ai.homeworkCorrection.editimages.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.FragmentUtils
import com.zaltalor.baselib.widget.PageNumberIndicatorView
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.ai.homeworkCorrection.aicorrection.activity.HomeworkAICorrectionActivity
import com.zaltalor.mobileprint.ai.homeworkCorrection.editimages.viewmodel.HomeworkImageEditViewModel
import com.zaltalor.mobileprint.ai.homeworkCorrection.enums.CaptureModeEnum
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.bean.ImageCropBean
import com.zaltalor.mobileprint.databinding.ActivityHomeworkImageEditBinding
import com.zaltalor.mobileprint.modules.homePage.imageCrop.fragment.MultiImageCropViewFragment
import com.zaltalor.mobileprint.modules.homePage.imageEdit.viewModel.MultiImageEditViewModel
import com.zaltalor.mobileprint.modules.homePage.printerScan.activity.scanPreview.FileSortActivity
import com.zaltalor.mvp.presenter.EmptyPresenter
import com.zaltalor.mvp.viewinterface.EmptyInterface
import dialog.CustomDialog
import dialog.DialogType
import dialog.OnDialogClickListener
import utils.CommonUtils
import utils.IntentUtils
import utils.ResString

class HomeworkImageEditActivity : AppBaseActivity<EmptyInterface, EmptyPresenter, ActivityHomeworkImageEditBinding>() {

    /**
     * Set from the intent in getIntentExtras and forwarded by name in handleImageEditResult, which
     * unwraps it with !!, so it must be set before any crop result arrives.
     */
    private var mCurrentCaptureMode: CaptureModeEnum? = null

    /** 多图裁剪页面，按钮模式 0=全选；1=识别边缘 */
    private var mMultiOperationButtonMode = BOX_ALL_AREAS

    private lateinit var multiImageCropViewFragment: MultiImageCropViewFragment
    /**
     * Page the fragment opens on; nothing in this class changes it from 0.
     */
    private var startIndex = 0
    private val mHomeworkImageEditViewModel: HomeworkImageEditViewModel by viewModels()
    private val mMultiImageEditViewModel: MultiImageEditViewModel by viewModels()

    /**
     *  该值指示用户是否手动切换了图片的“裁剪类型”或旋转了图片，关闭页面时据此决定是否弹出确认框
     */
    private var isUserEdited = false


    companion object {
        const val BOX_ALL_AREAS = 0
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter(this)
    }

    override fun getStatusBarColorRes(): Int {
        return R.color.transparent
    }

    override fun getNavigationBarColorRes(): Int {
        return R.color.black
    }

    override fun isEnableNavigationBarDarkIcon(): Boolean {
        return false
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityHomeworkImageEditBinding {
        return ActivityHomeworkImageEditBinding.inflate(layoutInflater)
    }


    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        binding.llToolbar.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0)
    }

    override fun getIntentExtras(intent: Intent?) {
        super.getIntentExtras(intent)
        // valueOf needs the extra to be the exact name of a CaptureModeEnum constant; any other
        // string, including the empty fallback, makes it throw IllegalArgumentException.
        val captureModeStr = intent?.getStringExtra("homework_capture_mode") ?: ""
        this.mCurrentCaptureMode = CaptureModeEnum.valueOf(captureModeStr)

        val imageBeanList = intent?.getParcelableArrayListExtra<ImageCropBean>("homework_capture_photo_list") ?: ArrayList()
        // Clearing before addAll replaces the list rather than appending to it, so running this
        // again never duplicates photos.
        mHomeworkImageEditViewModel.mCapturePhotoList.clear()
        mHomeworkImageEditViewModel.mCapturePhotoList.addAll(imageBeanList)

        // Gives the crop view model the list just filled, so initView's size checks read the
        // photos received from the intent.
        mMultiImageEditViewModel.imageCropBeanList = mHomeworkImageEditViewModel.mCapturePhotoList
    }

    override fun initView(savedInstanceState: Bundle?) {
        // With zero or one photo there is nothing to sort or page through, so the sort entry and
        // the page indicator are hidden.
        binding.llImageSort.visibility =
            if (mMultiImageEditViewModel.imageCropBeanList.size > 1) View.VISIBLE else View.GONE
        binding.pageNumberIndicatorView.visibility =
            if (mMultiImageEditViewModel.imageCropBeanList.size > 1) View.VISIBLE else View.GONE

        //  加载多图裁剪页面
        initFragment()

        // Each emission of the fragment's crop result moves on to the AI correction screen with
        // the current list.
        mMultiImageEditViewModel.imageCropResultLiveData.observe(this) {
            this.handleImageEditResult()
        }
    }

    override fun initViewClickListener() {
        super.initViewClickListener()
        //  关闭页面
        binding.llClose.setOnClickListener {
            this.finishActivity()
        }

        //  跳转到预览和排序页面
        binding.llImageSort.setOnClickListener {
            // The tap is dropped when it follows another tap too quickly, so a double tap cannot
            // launch the sort screen twice.
            if (CommonUtils.isFastDoubleClick) { //此类操作进行防抖动
                return@setOnClickListener
            }
            IntentUtils.startFileSortActivityForResult(
                this,
                "route_source_sort_file",
                mHomeworkImageEditViewModel.mCapturePhotoList,
                resultLauncher,
                FileSortActivity::class.java
            )
        }

        //  ViewPager2的导航按钮，按钮单击
        binding.pageNumberIndicatorView.setPageClickListener(object : PageNumberIndicatorView.PageNumberIndicatorViewClickListener {
            override fun onPageNumberIndicatorButtonClickListener(v: View, leftOrRight: Boolean) {
                multiImageCropViewFragment.controlViewPagerMove(leftOrRight)
            }
        })

        //  全选/边缘切换
        binding.chooseFullOrEdgeButton.setOnClickListener {
            // The flag is set before the debounce check, so even a tap that is then ignored makes
            // closing ask for confirmation.
            isUserEdited = true
            if (CommonUtils.isFastDoubleClick) { //此类操作进行防抖动
                return@setOnClickListener
            }
            //  获取当前页面的裁切类型
            val edgeRecognitionValue = multiImageCropViewFragment.getCurrentDataItem()?.cropType  // 0全图 1边缘识别

            //  根据当前Item的裁剪类型，切换为另一种裁剪类型，同时刷新按钮的显示

            if(edgeRecognitionValue == 0 || edgeRecognitionValue == 2){
                //  点击了 ”识别边缘“
                doEdgeRecognitionOrChooseFullImage(1)
            }else{
                //让当前Item的裁剪区域，变成全图
                doEdgeRecognitionOrChooseFullImage(0)
            }
        }

        //  旋转
        binding.rotateButton.setOnClickListener {
            isUserEdited = true
            if (CommonUtils.isFastDoubleClick) return@setOnClickListener
            multiImageCropViewFragment.getCurrentItemFragment().rotateImage()
        }
        //  完成
        binding.completeEdit.setOnClickListener {
            if (CommonUtils.isFastDoubleClick) return@setOnClickListener
            multiImageCropViewFragment.doImageCropMulti()
        }

    }

    /**
     * Closing by back goes through the same confirmation logic as the close button.
     */
    override fun onBaseBackPressed(): Boolean {
        this.finishActivity()
        return false
    }


    /**
     * 多图裁剪，已完成
     */
    private fun handleImageEditResult() {
        val bundle = Bundle()
        // The key names match the ones read in getIntentExtras, so the next screen receives the
        // mode and photos in the same form.
        bundle.putString("homework_capture_mode", mCurrentCaptureMode!!.name)
        bundle.putParcelableArrayList(
            "homework_capture_photo_list",
            mHomeworkImageEditViewModel.mCapturePhotoList
        )
        IntentUtils.launchTargetActivityWithBundle(this, HomeworkAICorrectionActivity::class.java, bundle)
    }

    /**
     * 执行全图或边缘识别
     */
    private fun doEdgeRecognitionOrChooseFullImage(edgeRecognitionValue: Int) {
        multiImageCropViewFragment.getCurrentDataItem()?.let { dataItem ->
            Log.i(TAG, "doEdgeRecognitionOrChooseFullImage: 本次执行的裁剪类型 = $edgeRecognitionValue | 当前数据实体 的 裁剪类型： ${dataItem.cropType}")
            // A request for the type the page already has does nothing, so the button and the
            // fragment are left untouched.
            if (edgeRecognitionValue != dataItem.cropType) {
                this.refreshCropTypeUIState(edgeRecognitionValue)
                multiImageCropViewFragment.doEdgeRecognitionOrChooseFullImage(edgeRecognitionValue)
            }
        }
    }

    private fun initFragment() {
        //  多图裁剪页面
        val restoredFragment = supportFragmentManager.findFragmentById(binding.contentLayout.id) as? MultiImageCropViewFragment
        multiImageCropViewFragment = restoredFragment ?: MultiImageCropViewFragment()
        val bundle = MultiImageCropViewFragment.setBundleValue(startIndex, true)
        if (restoredFragment == null) multiImageCropViewFragment.arguments = bundle

        supportFragmentManager.let {
            if (restoredFragment == null) FragmentUtils.add(it, multiImageCropViewFragment, binding.contentLayout.id)

            //  添加多图裁剪页面的生命周期的回调
            it.registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, true)

        }
    }

    /**
     * Runs when the fragment's view is created and on every page change, so the indicator and the
     * toggle always describe the visible page.
     */
    internal fun refreshUIState() {
        val currentIndex = multiImageCropViewFragment.getCurrentPosition()

        //  设置页码指示
        binding.pageNumberIndicatorView.setPageText(currentIndex + 1, mHomeworkImageEditViewModel.mCapturePhotoList.size)

        //  刷新全选/边缘切换按钮的图标和文字
        multiImageCropViewFragment.getCurrentDataItem()?.let {
            Log.i(TAG, "refreshUIState: 当前index = $currentIndex | 其对应的 数据实体 = $it")
            this.refreshCropTypeUIState(it.cropType)
        } ?: run {
            Log.i(TAG, "refreshUIState: 当前index = $currentIndex | 其对应的 数据实体为null，无法执行刷新")
        }
    }

    /**
     * Maps the page's crop type to the mode the button is in: -1 and 1 give 1, while 0 and 2 give
     * BOX_ALL_AREAS. Any other value leaves the mode as it was. The switch below then flips the
     * mode, so the button always offers the other action.
     */
    private fun refreshCropTypeUIState(dataModelCropTypeValue: Int) {
        when (dataModelCropTypeValue) {
            -1 -> {
                mMultiOperationButtonMode = 1
            }
            0 -> {
                mMultiOperationButtonMode = BOX_ALL_AREAS
            }

            1 -> {
                mMultiOperationButtonMode = 1
            }

            2 -> {
                mMultiOperationButtonMode = BOX_ALL_AREAS
            }

            else -> {}
        }
        switchBoxAllAreasOrEdgButtonMode()
    }

    /**
     * 切换“全选/边缘”按钮，图标和文字
     */
    private fun switchBoxAllAreasOrEdgButtonMode() {
        // Example: a page with crop type 0 gives mode 0, so this branch sets mode 1 and shows the
        // edge-recognition icon and text, which is the action a tap then performs.
        if (mMultiOperationButtonMode == BOX_ALL_AREAS) {
            mMultiOperationButtonMode = 1
            binding.chooseFullOrEdgeButton.setImage(R.drawable.selector_edge_recognition_button)
            binding.chooseFullOrEdgeButton.setText(R.string.PT_Image_Crop_EdgeRecognition_Button)
        } else {
            mMultiOperationButtonMode = BOX_ALL_AREAS
            binding.chooseFullOrEdgeButton.setImage(R.drawable.selector_choose_full_button)
            binding.chooseFullOrEdgeButton.setText(R.string.PT_Image_Crop_Full_Screen_Button)
        }
    }

    /**
     * 关闭页面的调用
     */
    private fun finishActivity() {
        // Closing without a prompt happens only when neither this screen nor the fragment reports
        // a change; the fragment tracks manual edits of the crop rectangle.
        if (!isUserEdited && !multiImageCropViewFragment.getPageCropRectIsEdited()) {
            // 用户未做任何修改，直接关闭页面
            setResult(Activity.RESULT_OK, Intent())
            finish()
            return
        }

        val title = ResString.getString(R.string.PT_Main_AddDevice_Tips)
        val message = ResString.getString(R.string.PT_Multi_Image_Crop_Page_Back_Dialog_Message)
        val buttonText = ResString.getString(R.string.PT_Confirm_Btn)
        // The dialog cannot be cancelled, and only its positive button closes the screen. Both
        // exit paths return RESULT_OK with an empty Intent.
        CustomDialog.Builder(this, DialogType.COMMON_TIP_STYLE, R.style.custom_dialog_style)
            .setCancelable(false)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButtonText(buttonText)
            .setOnPositiveButtonListener(object : OnDialogClickListener {
                override fun onClick(builder: CustomDialog.Builder, value: Any) {
                    builder.dismiss()
                    // 关闭界面
                    setResult(Activity.RESULT_OK, Intent())
                    finish()
                }
            })
            .show()
    }

    /** 多图裁剪生命周期的回调 */
    private val fragmentLifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {

        override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
            super.onFragmentViewCreated(fm, f, v, savedInstanceState)
            // The fragment's view must exist before its current page and data can be read, so the
            // first UI refresh and the registrations below wait for this callback.
            if (f is MultiImageCropViewFragment) {
                Log.i(TAG, "onFragmentViewCreated: 监听到 MultiImageCropViewFragment  正在执行 onFragmentViewCreated() 生命周期")

                //  刷新页码和全选/边缘切换按钮
                refreshUIState()

                //  添加多图裁剪页面 的 PageChange回调接口
                multiImageCropViewFragment.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        //  ViewPager2选中的 Item项发生改变时的回调
                        super.onPageSelected(position)
                        //  刷新页码和按钮状态
                        refreshUIState()
                    }
                })

                // The observer receives a pair of page index and new crop type, for example after
                // edge recognition finishes on some page.
                multiImageCropViewFragment.observerRefreshEdgeRecognitionButtonStateLiveData {
                    val index = it.first as Int
                    val cropType = it.second as Int
                    val currentPositionInMultiImageCropViewFragment = multiImageCropViewFragment.getCurrentPosition()

                    Log.i(TAG, "refreshEdgeRecognitionButtonStateLiveData: 下标index = $index 的图片 裁剪模式发生变化 = $cropType | 当前ViewPager显示的页面index = $currentPositionInMultiImageCropViewFragment")

                    // Changes on pages that are not shown are ignored here; refreshUIState picks
                    // up their type when the user pages to them.
                    if(currentPositionInMultiImageCropViewFragment == index){
                        //  只刷新当前显示页面对应的按钮状态
                        refreshCropTypeUIState(cropType)
                    }
                }

            }
        }
    }


    /**
     *  Fragment界面跳转返回结果处理
     *  预览、排序页面返回时
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            //  执行返回结果
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    // Only an OK result tagged with the sort route is handled; any other result
                    // leaves the list and pages unchanged.
                    when (result.data?.getStringExtra("keyFrom")) {
                        //  图片排序页面返回
                        "route_source_sort_file" -> {
                            val fileBeanList = result.data?.getParcelableArrayListExtra<ImageCropBean>("args_file_list")
                            // A null or empty list from the sort screen is ignored, so the
                            // previous order stays in place.
                            if (!fileBeanList.isNullOrEmpty()) {
                                for ((index, element) in fileBeanList.withIndex()) {
                                    // Each photo's index is set to its new position: the photo
                                    // sorted to the front gets index 0, and so on.
                                    element.index = index
                                }
                                mHomeworkImageEditViewModel.mCapturePhotoList.clear()
                                mHomeworkImageEditViewModel.mCapturePhotoList.addAll(fileBeanList)

                                // The page position, not the photo, is kept. If the user was on
                                // page 2, page 2 stays shown and now holds whichever photo was
                                // sorted there.
                                val currentItem = multiImageCropViewFragment.getCurrentPosition()
                                //  更新之后，重新刷新ViewPager2的内容，并且指定展示 同之前一样的 position位置
                                multiImageCropViewFragment.updateDataAndCurrentIndex(mHomeworkImageEditViewModel.mCapturePhotoList, currentItem)
                            }
                        }
                    }
                }
            }
        }
}
