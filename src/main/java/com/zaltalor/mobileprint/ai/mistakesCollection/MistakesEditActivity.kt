/*
 * Lets the user crop and rotate one image, sends the cropped file to MistakesCollectionVm for note
 * erasing, and shows the returned result in a dialog. The image arrives as an ImageCropBean extra.
 * An image given by URL is first downloaded to a temp JPEG on the IO dispatcher and given corner
 * points from saved relative coordinates. A local image goes straight to the presenter's view
 * model. Both paths end in initFragment, which must run before anything touches the crop fragment.
 * Confirming starts the presenter crop, the crop result LiveData starts the upload, and the
 * refurbish result LiveData closes the loading dialog.
 */
package com.zaltalor.mobileprint.ai.mistakesCollection

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import bitmapUtils.BitmapUtils
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.SPUtils
import com.example.model_common.file.FileUtilCompat
import com.google.gson.reflect.TypeToken
import com.zaltalor.api.download.DownloadUtils
import com.zaltalor.api.interceptor.NoNetworkException
import com.zaltalor.baselib.getGson
import com.zaltalor.baselib.toastShort
import com.zaltalor.baselib.utils.CommonUtils
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.ai.mistakesCollection.constant.MistakesFilePath
import com.zaltalor.mobileprint.ai.mistakesCollection.dialog.RefurbishDialogFragment
import com.zaltalor.mobileprint.ai.mistakesCollection.viewModel.MistakesCollectionVm
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.bean.ClonePoint
import com.zaltalor.mobileprint.bean.ImageCropBean
import com.zaltalor.mobileprint.databinding.ActivityMistakesEditBinding
import com.zaltalor.mobileprint.modules.homePage.imageCrop.fragment.SingleImageCropViewFragment
import com.zaltalor.mobileprint.modules.homePage.imageEdit.entity.ImageFilterEntity
import com.zaltalor.mobileprint.modules.homePage.imageEdit.presenter.ImageCropAndRotatePresenter
import com.zaltalor.mobileprint.modules.homePage.imageEdit.viewInterface.ImageCropAndRotateViewInterface
import com.zaltalor.mobileprint.widget.ImageCropView
import dialog.DialogData
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import utils.ResString

/**
 * 消除笔记编辑页面
 */
class MistakesEditActivity :
    AppBaseActivity<ImageCropAndRotateViewInterface, ImageCropAndRotatePresenter, ActivityMistakesEditBinding>(),
    ImageCropAndRotateViewInterface, View.OnClickListener {

    /**
     * 共用的裁剪视图
     */
    private lateinit var mSingleImageCropViewFragment: SingleImageCropViewFragment

    /**
     * Scoped to this activity, so the upload and its result LiveData survive configuration
     * changes.
     */
    private val mMistakesCollectionViewModel by viewModels<MistakesCollectionVm>()

    override fun getNavigationBarColorRes(): Int {
        return R.color.black
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityMistakesEditBinding {
        return ActivityMistakesEditBinding.inflate(layoutInflater)
    }

    override fun getStatusBarColorRes(): Int {
        return R.color.black
    }

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        // Only the top padding is set, using the base class value, so the title row sits below the
        // status bar.
        binding.includeCropCorrectionTitle.titleLayout.setPadding(
            0, getTitleBarLayoutPaddingTop(), 0, 0
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        val white = ContextCompat.getColor(this, R.color.white)
        binding.includeCropCorrectionTitle.titleName.setTextColor(white)
        binding.includeCropCorrectionTitle.back.setImageResource(R.drawable.svg_cross)
    }

    override fun createPresenter(): ImageCropAndRotatePresenter {
        return ImageCropAndRotatePresenter(this, this)
    }


    /**
     * Hands the presenter the fragment's crop view; this throws on the lateinit field if called
     * before initFragment has run.
     */
    override fun getImageCropView(): ImageCropView {
        return mSingleImageCropViewFragment.getImageCropView()
    }

    override fun getIntentExtras(intent: Intent?) {
        // The bean extra is required: if it is absent, the cast fails and the activity crashes.
        val key = intent?.getParcelableExtra<ImageCropBean>(KEY_IMAGE_CROP_BEAN) as ImageCropBean
        val isUrl = intent?.getBooleanExtra(KEY_IS_URL, false) ?: false
        // 重置图片滤镜类型
        key.setImageFilterType(ImageFilterEntity.IMAGE_FILTER_TYPE_ORIGINAL)
        // The presenter works on a list, so the single bean is wrapped in a one-item list before
        // either path.
        ArrayList<ImageCropBean>().also {
            it.add(key)
            if (isUrl) {
                handleWechatPic(it)
            } else {
                // A local path needs no download, so the list is set and the fragment is added at
                // once.
                mPresenter.singleImageEditViewModel.imageCropBeanList = it
                initFragment()
            }
        }
    }

    override fun initViewModel() {
        mPresenter.initViewModel()
        mPresenter.singleImageEditViewModel
            .refreshEdgeRecognitionButtonStateLiveData
            .observe(this) {
                PtLogUtils.i(TAG, "RefreshEdgeRecognitionButtonStateLiveData: 接收到 LiveData 事件回调，当前执行的 图片裁剪模式为： $it")
            }

        // 监听在预覽界面完成裁剪时接收到的的预览视图修改完成的数据
        mPresenter.singleImageEditViewModel.imageCropResultLiveData
            .observe(this) {
                PtLogUtils.i(TAG, "initViewModel: cropImagePath: $it")
                // 图片裁剪完毕后, 执行消除笔记&美化
                val cropResultPath = it[0].getCropImagePath()
                val originFile = File(cropResultPath)
                // The upload runs only when the cropped file exists on disk.
                if (originFile.exists()) {
                    mMistakesCollectionViewModel.uploadFileByPath(originFile)
                }
            }

        // Each refurbish result closes the erasing dialog; a null or empty result shows nothing
        // more.
        mMistakesCollectionViewModel.mRefurbishResultData.observe(this) {
            hideLoadingDialog(false)
            if (!it.isNullOrEmpty()) {
                RefurbishDialogFragment.newInstance(it)
                    .show(supportFragmentManager, this::class.simpleName)
            }
        }
    }

    /**
     * Creates the shared crop fragment and adds it to content_layout; it is called only after
     * imageCropBeanList is set, since the fragment shows that list.
     */
    private fun initFragment() {
        mSingleImageCropViewFragment = SingleImageCropViewFragment().apply {
            this.arguments = SingleImageCropViewFragment.setBundleValue(
                0,
                0,
                R.color.black,
                true
            )
        }
        FragmentUtils.add(
            supportFragmentManager,
            mSingleImageCropViewFragment,
            R.id.content_layout
        )
    }

    companion object {
        const val KEY_IMAGE_CROP_BEAN = "key_image_crop_bean"
        private const val KEY_IS_URL = "KEY_IS_URL"

        /**
         * Callers build this activity's extras with this, so the keys match what getIntentExtras
         * reads; isUrl defaults to a local path.
         */
        fun setBundleValue(
            imageCropBean: ImageCropBean,
            isUrl: Boolean = false
        ): Bundle {
            val bundle = Bundle()
            bundle.putParcelable(KEY_IMAGE_CROP_BEAN, imageCropBean)
            bundle.putBoolean(KEY_IS_URL, isUrl)
            return bundle
        }
    }

    override fun initViewClickListener() {
        super.initViewClickListener()
        binding.includeRetakeRotate.tvRetake.setOnClickListener(this)
        binding.includeRetakeRotate.tvRotate.setOnClickListener(this)
        binding.includeRetakeRotate.ivConfirm.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Repeated taps within the fast-click window are ignored, so the crop and upload start
        // only once.
        if (CommonUtils.isFastDoubleClick) {
            return
        }
        if (v == binding.includeRetakeRotate.tvRetake) {
            finish()
        } else if (v == binding.includeRetakeRotate.tvRotate) {
            mSingleImageCropViewFragment.rotateImage()
        } else if (v == binding.includeRetakeRotate.ivConfirm) {

            showLoadingDialog(
                false,
                false,
                ResString.getString(R.string.pt_mistakes_erasing_notes)
            )
            // The result does not come back here: it arrives through imageCropResultLiveData,
            // which then starts the upload.
            mPresenter.doSingleImageCrop(10, true)
        }
    }

    override fun onDoImageCropSuccess() {}

    override fun isStatusBarDarkText(): Boolean {
        return false
    }

    /**
     * Downloads each URL image to a temp file and then opens the crop fragment on the main thread.
     */
    private fun handleWechatPic(sourceFile: ArrayList<ImageCropBean>) {
        if (sourceFile.isEmpty()) {
            return
        }

        lifecycleScope.launch {
            sourceFile.asFlow().map {
                // The temp name comes from the URL, so the same URL always maps to the same temp
                // file.
                val localFileName = FileUtilCompat.urlToMd5(it.getPath())
                val tempFilePath =
                    MistakesFilePath.createMistakesTempFilePathJPEG(localFileName)
                DownloadUtils.get().execute(it.getPath(), File(tempFilePath))
                // The path is replaced only after a successful download, so a retry after a
                // failure still downloads from the original URL.
                it.setPath(tempFilePath)
                return@map it
            }.flowOn(Dispatchers.IO).catch {
                hideLoadingDialog(false)
                checkNetworkError(it) {
                    // Retrying calls this method again on the same list, which starts a new
                    // download and shows the loading dialog again.
                    handleWechatPic(sourceFile)
                }
            }.collect {
                hideLoadingDialog(false)
                val imagePath = it.getPath()
                val locationOnScreen = getLocationOnScreen(imagePath)
                // Seeds the crop corners from the saved coordinates, scaled to this image's pixel
                // size.
                it.setOriginalEdgeRecognitionListWithClone(locationOnScreen)
                mPresenter.singleImageEditViewModel.imageCropBeanList = arrayListOf(it)
                initFragment()
            }
        }

        // The dialog is shown after launch is called; it is hidden in collect on success or in
        // catch on failure.
        showLoadingDialog(ResString.getString(R.string.PT_Image_Loading))

    }

    /**
     * 将保存的相对坐标换算为图片上的像素坐标
     */
    private fun getLocationOnScreen(imagePath: String): ArrayList<ClonePoint> {
        // The preference is asserted non-null; its JSON holds the corner points as fractions of
        // the image width and height.
        val miniProgramMistakesCoordinate =
            SPUtils.getInstance().getString("mini_program_mistakes_coordinate")!!
        val quadList = getGson().fromJson<List<Pair<Float, Float>>>(
            miniProgramMistakesCoordinate,
            object : TypeToken<List<Pair<Float, Float>>>() {}.type
        )
        // Scales by the EXIF-based size rather than the raw decoded size.
        val sizeOut = BitmapUtils.getBitmapSizeByExif(imagePath)
        val sizeOutWidth = sizeOut.width
        val sizeOutHeight = sizeOut.height
        val clonePointList = ArrayList<ClonePoint>()
        // If parsing yields null, the result is an empty list.
        quadList?.let {
            for (quad in it) {
                val first = quad.first
                val second = quad.second
                // Each fraction is multiplied by the image size and truncated: with a 4000x3000
                // image, the pair (0.25, 0.5) gives the point (1000, 1500).
                val cloneX = (sizeOutWidth * first).toInt()
                val cloneY = (sizeOutHeight * second).toInt()
                clonePointList.add(ClonePoint(cloneX, cloneY))
            }
        }
        return clonePointList
    }

    /**
     * Only a NoNetworkException offers a retry. The retry button reruns reTryAction, and cancel
     * closes the page.
     */
    private fun checkNetworkError(error: Throwable, reTryAction: () -> Unit) {
        if (error is NoNetworkException) {
            DialogData.showDialogWithTwoButton(
                this@MistakesEditActivity,
                getString(R.string.PT_Main_AddDevice_Tips),
                ResString.getString(R.string.file_fix_net_error),
                ResString.getString(R.string.PT_Cancel_Btn),
                ResString.getString(R.string.PT_Retry_Btn),
                object : DialogData.DialogClick {
                    override fun successful() {
                        reTryAction()
                    }

                    override fun cancel() {
                        finish()
                    }
                })
        } else {
            // Any other error is logged, shown to the user as an unsupported-format toast, and the
            // page closes.
            PtLogUtils.i(TAG, "checkNetworkError: error message = ${error.message}")
            R.string.PT_UnsupportFormat_Tips.toastShort()
            finish()
        }
    }

    override fun doOnToolbarBackClick(v: View?) {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels an upload still running in the view model when the page is destroyed.
        mMistakesCollectionViewModel.cancelUploadFile()
    }
}
