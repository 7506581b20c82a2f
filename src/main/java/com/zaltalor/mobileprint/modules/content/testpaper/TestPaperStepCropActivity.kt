/*
 * Runs a single-image crop step for a test paper. getIntentExtras reads one ImageCropBean from the
 * launch Intent and stores it, as a one-item list, in a SingleImageEditViewModel that the
 * fragments of a ViewPager2 also use. The ViewModel's LiveData events drive what happens next. A
 * successful crop opens TestPaperEditActivity with the cropped file. A return event goes back to
 * page 0, and a finish event returns the bean with RESULT_OK. Back presses first let the
 * colour-process page step back, then ask before cancelling.
 */
package com.zaltalor.mobileprint.modules.content.testpaper

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.bean.ImageCropBean
import com.zaltalor.mobileprint.databinding.ActivityStepCropActivityBinding
import com.zaltalor.mobileprint.modules.homePage.imageEdit.adapter.CropFragmentStateAdapter
import com.zaltalor.mobileprint.modules.homePage.imageEdit.viewModel.SingleImageEditViewModel
import com.zaltalor.mvp.presenter.EmptyPresenter
import com.zaltalor.mvp.viewinterface.EmptyInterface

import dialog.DialogData

import java.io.File

import utils.IntentUtils
import utils.ResString

/**
 * Only displays content, so it uses the empty presenter and view interface.
 */
class TestPaperStepCropActivity :AppBaseActivity<EmptyInterface, EmptyPresenter, ActivityStepCropActivityBinding>(),EmptyInterface {

    // 启动 Intent 传递过来的标题 键名 ：“key_tittle”
    private var mTitle:String? = null
    private lateinit var mCropFragmentStateAdapter: CropFragmentStateAdapter
    private lateinit var mSingleImageEditViewModel: SingleImageEditViewModel

    companion object {
        // 启动 Activity Intent 传递过来的 键名
        const val KEY_IMAGE_CROP_BEAN = "key_image_crop_bean"
        const val KEY_TITTLE = "key_tittle"

        /**
         * Builds the extras that getIntentExtras reads back, so both must use the same two keys.
         */
        fun setBundleValue(bean: ImageCropBean, tittle:String):Bundle{
            val bundle = Bundle()
            bundle.putParcelable(KEY_IMAGE_CROP_BEAN,bean)
            bundle.putString(KEY_TITTLE, tittle)
            return bundle
        }
    }

    /**
     * Reads mSingleImageEditViewModel, so initViewModel must have assigned it first, or the
     * lateinit access throws.
     */
    override fun getIntentExtras(intent: Intent?) {
        mTitle  = intent?.getStringExtra(KEY_TITTLE)

        val bean = intent?.getParcelableExtra<ImageCropBean>(KEY_IMAGE_CROP_BEAN)
        if (bean != null){
            PtLogUtils.i(TAG, "getIntentExtras: 传入的Bean为 = $bean")
            // Strips any colour-process settings the caller's bean carries, so this crop session
            // starts without them.
            if (bean.checkExistColorProcessInfo()){
                PtLogUtils.i(TAG, "getIntentExtras: 传入的 Bean 存在 色彩处理相关信息，执行重置")
                bean.clearColorProcessInfo()
            }
            // 将bean传递的数据，放入一个list集合中
            val cropList = ArrayList<ImageCropBean>()
            cropList.add(bean)
            mSingleImageEditViewModel.imageCropBeanList = cropList
            PtLogUtils.i(TAG, "getIntentExtras: 从liveData 获取到的 数据 = ${mSingleImageEditViewModel.getSingleImageCropBean()}")
        }else{
            // With no bean there is nothing to crop, so the page shows a message and closes
            // itself.
            showMsg("加载图片异常")
            finish()
        }

    }

    override fun getNavigationBarColorRes(): Int {
        return R.color.cyan_4D4D4D
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater) =
        ActivityStepCropActivityBinding.inflate(layoutInflater)

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        binding.stepTitleBar.titleLayout.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitle(mTitle)
        initViewPager2()
    }

    override fun initData() {

    }

    override fun initViewModel() {
        mSingleImageEditViewModel = ViewModelProvider(this)[SingleImageEditViewModel::class.java]
        // 图片裁剪结果监听
        mSingleImageEditViewModel.imageCropResultLiveData
            .observe(this) { imageCropResult ->
                val cropResult = imageCropResult[0]
                PtLogUtils.i(TAG, "initViewModel ImageCropResultLiveData: 图片裁剪执行结果： $cropResult")
                // A failed crop does nothing, so the user stays on the current page.
                if (!cropResult.isSuccess) return@observe
                    // Passes a single-entry map from the cropped path to its File under
                    // "selectMap". For example, a result path p gives the map {p: File(p)}.
                    val fileMap = LinkedHashMap<String, File>()
                    val file = File(cropResult.cropImagePath)
                    fileMap[cropResult.cropImagePath] = file
                    val bundle = Bundle()
                    bundle.putSerializable("selectMap",fileMap)
                    IntentUtils.launchTargetActivityWithBundle(this,TestPaperEditActivity::class.java, bundle)
                    // Closes this page after launching the editor, so back from the editor skips
                    // the crop step.
                    finish()
            }

        // 返回上一级的通知监听
        mSingleImageEditViewModel.returnPreviousEventLiveData
            .observe(this) {
                val cropLayoutFragment = mCropFragmentStateAdapter.getImageCropAndRotateFragment()
                // Clears the crop-success flag only when the crop view fragment exists, then shows
                // page 0 again.
                if (cropLayoutFragment?.isImageCropViewFragmentExist == true) {
                    cropLayoutFragment.getImageCropViewFragment()?.isImageCropSuccess = false
                }
                binding.contentViewPager.setCurrentItem(0)
                PtLogUtils.i(TAG, "--------initViewModel: 开始 返回上一页Fragment---------")
            }

        // 页面结束通知监听
        mSingleImageEditViewModel.pageDoFinishEventLiveData
            .observe(this) {
                // Hands the current bean back to the caller as a successful result.
                val intent = Intent()
                intent.putExtra("bean", mSingleImageEditViewModel.getSingleImageCropBean())
                setResult(RESULT_OK, intent)
                finish()
            }

    }

    private fun initViewPager2() {
        mCropFragmentStateAdapter =
        CropFragmentStateAdapter(this)

        binding.apply {
            // 设置 viewPager 的 adapter
            contentViewPager.adapter = mCropFragmentStateAdapter
            // 禁止 fragment 滑动
            contentViewPager.isUserInputEnabled = false
            // 注册页面切换回调
            contentViewPager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
            })

        }
    }

    // 头部Toolbar布局——点击事件
    override fun doOnToolbarBackClick(v: View?) {
        doOnBackPage()
    }

    // 系统返回键点击回调
    override fun onBaseBackPressed(): Boolean {
        doOnBackPage()
        return false
    }

    /**
     * 在该页面执行 返回上一步操作
     */
    private fun doOnBackPage(){
        // 判断是否是在 调色fragment
        if (binding.contentViewPager.currentItem == 1){
            val colorProcessFragment = mCropFragmentStateAdapter.getImageColorProcessFragment()
            if (colorProcessFragment != null) {
                colorProcessFragment.doReturnPreviousStep()
                return
            }
        }
        // 弹窗确认是否放弃裁剪
        DialogData.showDialogTitleWithTwoButton(this,
            ResString.getString(R.string.PT_Main_AddDevice_Tips),
            ResString.getString(R.string.PT_Image_Crop_Cancel_Dialog_Tip),
            ResString.getString(R.string.PT_Confirm_Btn),
            ResString.getString(R.string.PT_Cancel_Btn),
            object : DialogData.DialogClick{
                // Confirming gives up the crop and returns the bean with RESULT_CANCELED.
                override fun successful() {
                    val intent = Intent()
                    intent.putExtra("bean", mSingleImageEditViewModel.getSingleImageCropBean())
                    setResult(RESULT_CANCELED, intent)
                    finish()
                }

                // Declining just leaves the user on the current page.
                override fun cancel() {
                }
            })
    }

    override fun createPresenter() = EmptyPresenter(this)

}
