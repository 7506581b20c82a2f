/*
 * Runs a one-image crop screen: the launching intent carries one ImageCropBean, and may also carry
 * an ID-card orientation and a title. getIntentExtras stores the bean as a one-element list in the
 * presenter's view model. initView adds SingleImageCropViewFragment, which supplies the
 * ImageCropView the presenter works on. The edge button asks the fragment to switch between full
 * image (type 0) and edge recognition (type 1), and a LiveData reports the resulting type so the
 * button label follows it. Confirm asks the presenter to crop; when the result LiveData fires, the
 * presenter's bean goes back with RESULT_OK, while both back paths return it with RESULT_CANCELED.
 */
package com.zaltalor.mobileprint.modules.homePage.imageEdit

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.FragmentUtils
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.bean.ImageCropBean
import com.zaltalor.mobileprint.databinding.ActivitySingleImageCropBinding
import com.zaltalor.mobileprint.modules.homePage.imageCrop.fragment.SingleImageCropViewFragment
import com.zaltalor.mobileprint.modules.homePage.imageEdit.presenter.ImageCropAndRotatePresenter
import com.zaltalor.mobileprint.modules.homePage.imageEdit.viewInterface.ImageCropAndRotateViewInterface
import com.zaltalor.mobileprint.widget.ImageCropView
import utils.ResString

/**
 * @Function: 单图片裁剪界面 通过 intent传递 imageCropBean bean对象进行启动
 */
class SingleImageCropActivity :
    AppBaseActivity<ImageCropAndRotateViewInterface, ImageCropAndRotatePresenter, ActivitySingleImageCropBinding>(),
    ImageCropAndRotateViewInterface {
    companion object {
        private const val KEY_TITLE = "title"
        const val KEY_IMAGE_CROP_BEAN = "key_image_crop_bean"

        /**
         * Builds extras with only the bean, so the screen keeps its resource title and isIDCard
         * stays false.
         */
        fun setBundleValue(imageCropBean: ImageCropBean): Bundle {
            val bundle = Bundle()
            bundle.putParcelable(KEY_IMAGE_CROP_BEAN, imageCropBean)
            return bundle
        }

        /**
         * 自定义标题文本
         */
        fun setBundleTitleValue(imageCropBean: ImageCropBean,title:String): Bundle {
            val bundle = Bundle()
            bundle.putParcelable(KEY_IMAGE_CROP_BEAN, imageCropBean)
            bundle.putString(KEY_TITLE,title)
            return bundle
        }
        /**
         * 身份证复印 图片裁剪：证件照方向类型
         */
        private const val KEY_ID_CARD_ORIENTATION_TYPE = "key_id_card_orientation_type"

        /**
         * Including the orientation key is what puts the screen into ID-card mode, which makes
         * confirm pass 11 instead of 10 to the presenter.
         */
        fun setBundleValue(imageCropBean: ImageCropBean,idCardOrientationType: String,title:String): Bundle {
            val bundle = Bundle()
            bundle.putParcelable(KEY_IMAGE_CROP_BEAN, imageCropBean)
            bundle.putString(KEY_ID_CARD_ORIENTATION_TYPE,idCardOrientationType)
            bundle.putString(KEY_TITLE,title)
            return bundle
        }

    }

    /**
     * 图片裁剪界面标题，可由 intent 传入
     */
    private var tittleName = ResString.getString(R.string.PT_Image_Crop_Tittle)

    /**
     * Assigned only when the orientation extra is present, so it stays uninitialized for ordinary
     * crops.
     */
    private lateinit var idCardOrientationType : String

    /**
     * Chooses the mode passed to doSingleImageCrop: 11 when true, 10 when false.
     */
    private var isIDCard = false


    /**
     * Created in initFragment during initView; getImageCropView and the click handlers need it set
     * first.
     */
    lateinit var imageCropViewFragment: SingleImageCropViewFragment
        private set

    override fun getNavigationBarColorRes(): Int {
       return R.color.black
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivitySingleImageCropBinding {
       return ActivitySingleImageCropBinding.inflate(layoutInflater)
    }

    override fun getIntentExtras(intent: Intent?) {
        // The view model is initialized before any extra is read, because the bean list is stored
        // into it just below.
        mPresenter.initViewModel()
        intent?.let {
            if(it.hasExtra(KEY_IMAGE_CROP_BEAN)) {
                // The !! means a key that is present but holds null throws here.
                val bean = this.intent.getParcelableExtra<ImageCropBean>(KEY_IMAGE_CROP_BEAN)!!
                Log.w(TAG, "getIntentExtras： 传入进行图片裁剪 的bean:${bean}")
                val bottomViewBeanList = ArrayList<ImageCropBean>()
                bottomViewBeanList.add(bean)
                mPresenter.singleImageEditViewModel.imageCropBeanList = bottomViewBeanList
            }
            if(it.hasExtra(KEY_ID_CARD_ORIENTATION_TYPE)) {
                isIDCard = true
                // toString on a missing value gives the text "null" instead of throwing.
                idCardOrientationType = intent.getStringExtra(KEY_ID_CARD_ORIENTATION_TYPE).toString()
                Log.w(TAG, "getIntentExtras: 传入进行图片裁剪 为 身份证复印功能 中的 照片，证件照方向类型为： $idCardOrientationType")
            } else {
                isIDCard = false
            }
            if(this.intent.hasExtra(KEY_TITLE)) {
                tittleName = this.intent.getStringExtra(KEY_TITLE)
            }
        }

    }

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        // Only top padding comes from the base class value; left, right and bottom padding are set
        // to zero.
        binding.includeTitle.titleLayout.setPadding(0,getTitleBarLayoutPaddingTop(),0,0)
    }

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitle(tittleName)
        initFragment()
        //根据当前裁剪模式 初始化 边缘识别按钮状态
        when(mPresenter.singleImageEditViewModel.getSingleImageCropBean().getCropType()) {
            0 -> {
                //全图：当前状态为全图状态：
                changeEdgeRecognitionButtonState(true)
            }
            1, 2 -> {
                //为 边缘识别，或为手动模式,更新图片按钮状态
                changeEdgeRecognitionButtonState(false)
            }
        }

        //对 LiveData进行 监听订阅,变化 边缘识别按钮 文本样式
        mPresenter.singleImageEditViewModel.refreshEdgeRecognitionButtonStateLiveData.observe(this) {
            Log.i(TAG, "RefreshEdgeRecognitionButtonStateLiveData: 接收到 LiveData 事件回调，当前执行的 图片裁剪模式为： $it")
            //参数为 要执行的 裁剪模式
            doEdgeRecognitionOrChooseFullImage(it.second)
        }

        /**
         *对图片裁剪结果 LiveData 进行监听，直接在 Activity中返回上一界面
         */
        mPresenter.singleImageEditViewModel.imageCropResultLiveData.observe(this) {
            Log.i(TAG, "doImageCrop: 点击完成 最终跳转前的 bean = ${mPresenter.bean}")
            val intent = Intent()
            //将裁剪后的 bean 返回给上一界面
            intent.putExtra(KEY_IMAGE_CROP_BEAN,mPresenter.bean)
            setResult(RESULT_OK,intent)
            finish()
        }
    }

    private fun initFragment() {
        val bundle = SingleImageCropViewFragment.setBundleValue(0,0,R.color.image_crop_view_bg)
        imageCropViewFragment = SingleImageCropViewFragment().apply {
            arguments = bundle
        }
        // The fragment is added into content_fragment_layout, not replaced, so one instance exists
        // per creation of this activity.
        FragmentUtils.add(supportFragmentManager, imageCropViewFragment, R.id.content_fragment_layout)
    }
    override fun getImageCropView(): ImageCropView {
        return imageCropViewFragment.getImageCropView()
    }


    /**
     * Left empty because completion is handled by the imageCropResultLiveData observer in
     * initView.
     */
    override fun onDoImageCropSuccess() {

    }


    override fun doOnToolbarBackClick(v: View?) {
        doOnBackPage()
    }

    override fun initViewClickListener() {
        super.initViewClickListener()
        binding.rotateButton.setOnClickListener {
            //旋转图片 (进行常规旋转)
            imageCropViewFragment.rotateImage()
        }
        // Acts on the bean's current type: 0 requests type 1, and any other type, including 2 and
        // -1, requests type 0. The label changes later through the LiveData path, not here.
        binding.edgeRecognitionButton.setOnClickListener {
            //边缘识别 或 全图
            when(mPresenter.singleImageEditViewModel.getSingleImageCropBean().getCropType()) {
                0 -> {
                    //当前为全图,点击后执行 边缘识别
                    imageCropViewFragment.doEdgeRecognitionOrChooseFullImage(1)
                }
                else -> {
                    //当前为边缘识别模式或自定义边缘,点击后执行 全图模式
                    imageCropViewFragment.doEdgeRecognitionOrChooseFullImage(0)
                }
            }
        }
        binding.confirmButton.setOnClickListener {
            //执行图片裁剪流程，(在这里图片裁剪完成 后,直接返回上一个界面)
            mPresenter.doSingleImageCrop(if(isIDCard) 11 else 10)
        }
    }

    /**
     * 具体的 边缘识别 或 全图裁剪 实现
     */
    private fun doEdgeRecognitionOrChooseFullImage(cropType: Int ) {
        // Maps a reported crop type to the button label. Only the -1 case also writes to the bean.
        when(cropType) {
            -1 -> {
                //裁剪模式未设置：按 边缘识别 模式处理
                changeEdgeRecognitionButtonState(false)
                // An unset type (-1) is treated as edge recognition and stored as 1, so the next
                // click on the edge button requests full image.
                mPresenter.singleImageEditViewModel.getSingleImageCropBean().setCropType(1)
            }
            0 ->{
                //当前为全图模式，按钮显示为 边缘识别
                changeEdgeRecognitionButtonState(true)
            }

            1 -> {
                //当前为边缘识别模式，按钮显示为 全图
                changeEdgeRecognitionButtonState(false)
            }
            2 -> {
                // Manual mode keeps the full-image label only when the bean holds valid corner
                // points.
                if(mPresenter.singleImageEditViewModel.getSingleImageCropBean().checkPointListEffective()) {
                    changeEdgeRecognitionButtonState(false)
                } else {
                    //当前不存在 矩形框点坐标，执行 边缘识别 模式
                    Log.i(TAG, "doEdgeRecognitionOrChooseFullImage: 当前为 【用户手动移动】模式： 当前 不存在 矩形框坐标，执行边缘识别流程,更新 按钮 图标文本样式 至 边缘识别 状态")
                    // Re-entering with 1 only updates the label; the bean's stored type stays 2.
                    doEdgeRecognitionOrChooseFullImage(1)
                }

            }
            else -> {

            }
        }
    }

    /**
     * 边缘识别按钮 显示状态变更
     * @param isInEdgeState  true 标识在 全图 状态 ,false 标识在 边缘识别 状态
     */
    private fun changeEdgeRecognitionButtonState(isInEdgeState: Boolean) {
        // true shows the edge-recognition icon and text, which is the action available from full
        // image; false shows the full-image icon and text.
        if(isInEdgeState) {
            //按钮 显示为 边缘识别
            binding.edgeRecognitionIconImageView.setImageResource(R.mipmap.icon_crop_i)
            binding.edgeRecognitionTextView.text = ResString.getString(R.string.PT_Image_Crop_EdgeRecognition_Button)
        } else {
            //按钮 显示为 全图
            binding.edgeRecognitionIconImageView.setImageResource(R.mipmap.icon_crop_all)
            binding.edgeRecognitionTextView.text = ResString.getString(R.string.PT_Image_Crop_Full_Screen_Button)
        }
    }

    override fun createPresenter(): ImageCropAndRotatePresenter {
        return ImageCropAndRotatePresenter(this,this)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Routed through doOnBackPage so the system back and the toolbar back return the same
        // result.
        doOnBackPage()
    }

    private fun doOnBackPage() {
        val intent = Intent()
        //bean传递
        intent.putExtra(KEY_IMAGE_CROP_BEAN,mPresenter.bean)
        // The bean is still attached with RESULT_CANCELED, so the caller gets it back even when
        // the user leaves without confirming.
        setResult(RESULT_CANCELED,intent)
        finish()
    }

}
