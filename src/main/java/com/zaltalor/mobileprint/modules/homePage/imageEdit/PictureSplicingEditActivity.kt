/*
 * Hosts a SingleImageCropViewFragment so the user can crop one image and send the cropped bean
 * back to the caller. The ImageCropBean is read from the launch intent, its rotation, mirroring
 * and filter are reset, and it is handed to the presenter's view model as a one-element list. The
 * two mode buttons switch the fragment between full image and edge recognition, and the Complete
 * button asks the presenter to crop. The activity closes with RESULT_OK only when the view model's
 * crop-result LiveData fires. Leaving after any edit, meaning a mode button or a moved crop
 * rectangle, first asks for confirmation.
 */
package com.zaltalor.mobileprint.modules.homePage.imageEdit

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat

import evsazo.BuryingPointBusiness

import com.blankj.utilcode.util.FragmentUtils
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.bean.ImageCropBean
import com.zaltalor.mobileprint.databinding.ActivityPictureSplicingEditBinding
import com.zaltalor.mobileprint.modules.homePage.imageCrop.fragment.SingleImageCropViewFragment
import com.zaltalor.mobileprint.modules.homePage.imageCrop.viewInterface.base.BaseImageCropViewInterface
import com.zaltalor.mobileprint.modules.homePage.imageEdit.presenter.PictureSplicingEditPresenter
import com.zaltalor.mobileprint.widget.ImageCropView

import dialog.CustomDialog
import dialog.DialogType
import dialog.OnDialogClickListener

import utils.ResString

class PictureSplicingEditActivity :
    AppBaseActivity<BaseImageCropViewInterface, PictureSplicingEditPresenter, ActivityPictureSplicingEditBinding>(),
    BaseImageCropViewInterface {

    /**
     * Set by either mode button. Together with the presenter's isCropRectEdited, it decides
     * whether Complete or back may simply finish without cropping or asking.
     */
    private var mIsUserEdited : Boolean = false
    /**
     * Created in initFragment, which initView calls. It is lateinit, so getImageCropView throws
     * UninitializedPropertyAccessException if it is reached before then.
     */
    private lateinit var mSingleImageCropViewFragment: SingleImageCropViewFragment

    override fun getNavigationBarColorRes(): Int {
        return R.color.black
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityPictureSplicingEditBinding {
        return ActivityPictureSplicingEditBinding.inflate(layoutInflater)
    }

    override fun getStatusBarColorRes(): Int {
        return R.color.black
    }

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        // Pads the combined title bar and container from the top by the base class's title bar
        // padding.
        binding.rlTitleBarAndContainer.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0)
    }
    override fun initView(savedInstanceState: Bundle?) {
        val title = getString(R.string.PT_Splicling_Crop_Correction)
        initTitle(title)
        initFragment()
    }

    override fun isStatusBarDarkText(): Boolean {
        return false
    }

    override fun initData() {
    }

    override fun createPresenter(): PictureSplicingEditPresenter {
        return PictureSplicingEditPresenter(this, this)
    }

    override fun getImageCropView(): ImageCropView {
        // Exposes the hosted fragment's crop view through the base crop interface.
        return mSingleImageCropViewFragment.getImageCropView()
    }

    override fun initTitle(tittle: String) {
        super.initTitle(tittle)
        //修改当前页面 Title Bar 字体为白色和关闭图标的样式
        val color = ContextCompat.getColor(this, R.color.white)
        binding.includeCropCorrectionTitle.titleName.setTextColor(color)
        binding.includeCropCorrectionTitle.back.setImageResource(R.drawable.svg_cross)
    }

    override fun getIntentExtras(intent: Intent?) {
        // Reads getIntent(), not the intent parameter. The !! throws a NullPointerException if no
        // bean was stored under KEY_IMAGE_CROP_BEAN, as setBundleValue does.
        val cropBean: ImageCropBean = getIntent().getParcelableExtra(KEY_IMAGE_CROP_BEAN)!!
        PtLogUtils.i(TAG, "getIntentExtras： 传入进行图片裁剪 的bean:$cropBean")
        // 初始化 其他编辑过的数据为未编辑态
        cropBean.rotate = 0
        cropBean.isHorizontalMirror = false
        cropBean.isVerticalMirror = false
        cropBean.imageFilterType = 0

        // The view model works on a list, and this screen always supplies exactly one bean.
        val imageCropBeanList = ArrayList<ImageCropBean>()
        imageCropBeanList.add(cropBean)
        mPresenter.mSingleImageEditViewModel.imageCropBeanList = imageCropBeanList
    }

    override fun initViewModel() {
        mPresenter.initViewModel()

        // 监听 当前页面 单张图片编辑的 LiveData 的 数据回调
        mPresenter.mSingleImageEditViewModel.refreshEdgeRecognitionButtonStateLiveData.observe(
            this
        ) { resultPair ->
            PtLogUtils.i(TAG, "RefreshEdgeRecognitionButtonStateLiveData: 接收到 LiveData 事件回调，当前执行的 图片裁剪模式为： $resultPair")
            // Only the pair's second element, the crop type, drives which button is selected; the
            // first element is only logged.
            doEdgeRecognitionOrChooseFullImage(resultPair.second)
        }


        // 监听 图片裁剪编辑的 LiveData 的 数据回调
        mPresenter.mSingleImageEditViewModel.imageCropResultLiveData
            .observe(this) {
                // The emitted value itself is unused. Any emission returns the presenter's current
                // bean and closes the screen.
                PtLogUtils.i(TAG, "mPresenter.bean :" + mPresenter.bean)
                val intentResult = Intent()
                // The cast throws a ClassCastException if the presenter's bean is not Parcelable.
                intentResult.putExtra(KEY_IMAGE_CROP_BEAN, mPresenter.bean as Parcelable)
                setResult(RESULT_OK, intentResult)
                finish()
            }

    }

    private fun initFragment() {
        mSingleImageCropViewFragment = SingleImageCropViewFragment()
        mSingleImageCropViewFragment.arguments = SingleImageCropViewFragment.setBundleValue(0, 0, R.color.black)
        FragmentUtils.add(supportFragmentManager, mSingleImageCropViewFragment, R.id.content_layout)
    }


    override fun initViewClickListener() {
        super.initViewClickListener()

        // 点击裁剪全图按钮
        binding.chooseFullButton.setOnClickListener {
            BuryingPointBusiness.clickPictureEditBp("CHOOSE_FULL")
            mIsUserEdited = true
            // 0 means full image for the fragment. The button selection is set here directly and
            // does not wait for the LiveData callback.
            mSingleImageCropViewFragment.doEdgeRecognitionOrChooseFullImage(0)
            binding.chooseFullButton.isSelected = true
            binding.edgeRecognitionButton.isSelected = false
        }

        // 点击执行边缘识别按钮
        binding.edgeRecognitionButton.setOnClickListener {
            BuryingPointBusiness.clickPictureEditBp("EDGE_RECOGNITION")
            mIsUserEdited = true
            // 1 means edge recognition for the fragment.
            mSingleImageCropViewFragment.doEdgeRecognitionOrChooseFullImage(1)
            binding.chooseFullButton.isSelected = false
            binding.edgeRecognitionButton.isSelected = true
        }

        // 点击完成裁剪按钮
        binding.completeButton.setOnClickListener {
            BuryingPointBusiness.clickPictureEditBp("FINISH")
            // 点击执行了 完成按钮，但没有执行过 页面上的任何功能（边缘识别、裁剪全图按钮），也没有拖动过裁剪框时，直接关闭当前页面。
            if (!mIsUserEdited && !mPresenter.isCropRectEdited) {
                finish()
                return@setOnClickListener
            }
            // Only starts the crop. The activity closes later in the imageCropResultLiveData
            // observer, not here.
            mPresenter.doSingleImageCrop(10)
        }
    }


    /**
     * 执行边缘识别或裁剪全图功能
     *
     * @param cropType 0 为裁剪全图，1 为边缘识别，其他值为初始化状态
     */
    private fun doEdgeRecognitionOrChooseFullImage(cropType: Int) {
        PtLogUtils.i(TAG, "doEdgeRecognitionOrChooseFullImage: 本次执行的裁剪类型 = $cropType")
        // 本次执行的是 裁剪全图
        if (0 == cropType) {
            binding.chooseFullButton.isSelected = true
            binding.edgeRecognitionButton.isSelected = false
            return
        }

        // 本次执行的是 边缘识别 功能
        if (1 == cropType) {
            binding.chooseFullButton.isSelected = false
            binding.edgeRecognitionButton.isSelected = true
            return
        }

        // 本次执行的是 初始化状态：裁剪全图 和 边缘识别 按钮都未选中
        binding.chooseFullButton.isSelected = false
        binding.edgeRecognitionButton.isSelected = false
    }



    // 点击 Title Bar 中的关闭按钮，触发判断是否关闭当前页面的方法
    override fun doOnToolbarBackClick(v: View?) {
        // The toolbar close and the system back both go through doOnBackPage, so edits trigger the
        // same confirmation.
        doOnBackPage()
    }

    override fun onBackPressed() {
        // super is not called, so back never closes the page except through doOnBackPage.
        doOnBackPage()
    }


    /**
     * 页面关闭逻辑：
     * 1. 未做过任何操作，直接关闭
     * 2. 有做过编辑操作（功能按钮或拖动裁剪框），提示用户是否放弃编辑，若用户确定放弃编辑，直接关闭页面
     */
    private fun doOnBackPage() {
        // 判断是否做过编辑操作，如果都未操作过，直接关闭当前页面
        PtLogUtils.i(TAG, "doOnBackPage: 是否执行过页面功能按钮 = $mIsUserEdited | 是否拖动过裁剪框 = ${mPresenter.isCropRectEdited}")
        // This is the same condition as on Complete: with no button press and no drag, the page
        // closes with no result and no dialog.
        if (!mIsUserEdited && !mPresenter.isCropRectEdited) {
            finish()
            return
        }

        // 做过编辑操作时，弹窗提示用户
        val tipsDialog = CustomDialog.Builder(this, DialogType.COMMON_TIP_STYLE, R.style.custom_dialog_style)
        // setCancelable(false) keeps the dialog open on back or an outside tap, so only its
        // buttons can close it.
        tipsDialog.setTitle(ResString.getString(R.string.PT_Main_AddDevice_Tips))
            .setMessage(ResString.getString(R.string.PT_Multi_Image_Crop_Page_Back_Dialog_Message))
            .setCancelable(false)
            .setOnPositiveButtonListener(object : OnDialogClickListener {
                override fun onClick(dialog: CustomDialog.Builder, id: Any) {
                    dialog.dismiss()
                    // Confirming discards the edits: the page finishes without calling setResult.
                    finish()
                }
            }).show()
    }

    companion object {
        const val KEY_IMAGE_CROP_BEAN = "key_image_crop_bean"

        /**
         * Builds the launch extras. getIntentExtras reads the bean from this key, and the same key
         * carries the cropped bean back in the result intent.
         */
        fun setBundleValue(imageCropBean: ImageCropBean): Bundle {
            return Bundle().apply {
                putParcelable(KEY_IMAGE_CROP_BEAN, imageCropBean)
            }
        }
    }

}
