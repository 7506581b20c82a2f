/*
 * Shows the photos passed in as ImageCropBean items as a collage preview whose layout depends on
 * how many photos there are and which template the user picks. Lets the user select one cell to
 * rotate, mirror, filter or crop it, and saves the whole preview as a bitmap to send to printing.
 * The intent list goes to the presenter, and each change to the presenter's
 * refreshPhotoFilePathListLiveData resets the template row and re-inflates the preview. Each cell
 * is a PicturePrintPreview bound to its index in presenter.photoFilePathList. mSelectPosition and
 * mSelectView point at the selected cell, while static flags on PicturePrintPreview are shared by
 * every cell.
 */
package com.zaltalor.mobileprint.modules.homePage.picture

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import evsazo.BuryingPointBusiness
import evsazo.BuryingPointHelper
import com.blankj.utilcode.util.CollectionUtils
import com.zaltalor.baselib.toJson
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.bean.ImageCropBean
import com.zaltalor.mobileprint.databinding.ActivityPictureStitchingPreviewBinding
import com.zaltalor.mobileprint.modules.homePage.imageEdit.PictureSplicingEditActivity
import com.zaltalor.mobileprint.modules.homePage.imageEdit.entity.ImageFilterEntity
import com.zaltalor.mobileprint.modules.homePage.picture.adapter.PictureFilterAdapter
import com.zaltalor.mobileprint.modules.homePage.picture.adapter.PuzzleTemplateAdapter
import com.zaltalor.mobileprint.modules.homePage.picture.model.PuzzleTemplateData
import com.zaltalor.mobileprint.modules.homePage.picture.presenter.PictureStitchingPreviewPresenter
import com.zaltalor.mobileprint.modules.homePage.picture.view.OnMyItemClickListener
import com.zaltalor.mobileprint.modules.homePage.picture.view.PicturePrintPreviewChangeListener
import com.zaltalor.mobileprint.modules.homePage.picture.view.PictureSplicingPreviewInterface
import com.zaltalor.mobileprint.modules.homePage.pictureSelector.builder.PictureSelectorBuilder
import com.zaltalor.mobileprint.modules.homePage.pictureSelector.listener.OnResultCallbackListener
import com.zaltalor.mobileprint.widget.PicturePrintPreview
import dialog.CustomDialog
import dialog.DialogData
import dialog.DialogType
import dialog.OnDialogClickListener
import ixteMex.common.CommonUtil
import utils.IntentUtils
import utils.ResString
import utils.SavePicUtils

/**
 * Acts as the presenter's view interface and as the single click listener for every button, so
 * each click is routed through onClick.
 */
class PictureSplicingPreviewActivity :
    AppBaseActivity<PictureSplicingPreviewInterface, PictureStitchingPreviewPresenter, ActivityPictureStitchingPreviewBinding>(),
    PictureSplicingPreviewInterface, View.OnClickListener {

    companion object {
        /**
         * setBundleValue writes under this key and getIntentExtras reads it, so the two must stay
         * the same string.
         */
        const val KEY_IMAGE_CROP_BEAN_LIST = "key_image_crop_bean_list"

        /**
         * 当前触摸的预览View位置，初始为-1
         */
        var sTouchViewPosition = -1

        /**
         * Callers build the start extras here, and the list travels as a parcelable array list.
         */
        fun setBundleValue(imageCropBeanList: ArrayList<ImageCropBean>): Bundle {
            val bundle = Bundle()
            bundle.putParcelableArrayList(KEY_IMAGE_CROP_BEAN_LIST, imageCropBeanList)
            return bundle
        }
    }

    /**
     * 记录当前是否单选模式
     */
    private var mIsSingleSelectMode = false

    /**
     * 图片滤镜Adapter
     */
    private lateinit var mPictureFilterAdapter: PictureFilterAdapter

    /**
     * 预览图模板Adapter
     */
    private lateinit var mPuzzleTemplateAdapter: PuzzleTemplateAdapter

    /**
     * 记录当前选中单选模式下的具体哪个位置
     */
    private var mSelectPosition: Int = 0

    /**
     * 记录当前选中的预览图模板布局位置
     */
    private var mSelectTemplatePosition: Int = 0

    /**
     * 记录当前选中单选模式下的具体的View
     */
    private var mSelectView: PicturePrintPreview? = null

    /**
     * 图片滤镜状态缓存
     * Map<Int ,List<ImageFilterEntity>>
     *
     * key = 选中的是哪个预览图位置 ；
     * value = 图片滤镜数据list
     */
    private var mPictureFilterMap: MutableMap<Int, List<ImageFilterEntity>> = LinkedHashMap()

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityPictureStitchingPreviewBinding {
        return ActivityPictureStitchingPreviewBinding.inflate(layoutInflater)
    }

    /**
     * 获取Intent传递过来的参数
     */
    override fun getIntentExtras(intent: Intent?) {
        // With a null intent nothing is parsed, but the template map below is still fetched.
        intent?.also {
            val imageCropBeanList: ArrayList<ImageCropBean>? = it.getParcelableArrayListExtra(
                KEY_IMAGE_CROP_BEAN_LIST
            )
            // A null or empty list is only logged. The non-null assertion below relies on
            // isNotEmpty having already rejected null.
            if (CollectionUtils.isNotEmpty(imageCropBeanList)) {
                PtLogUtils.i(TAG, "getIntentExtras: 页面传入的预览图片文件路径List = $imageCropBeanList")

                mPresenter.checkNeedFormatConversionPhoto(imageCropBeanList!!)
            } else {
                PtLogUtils.i(TAG, "imageCropBeanList is empty")
            }
        }
        // Runs whatever the intent held, and its return value is discarded.
        PuzzleTemplateData.getSelectPuzzleTemplateMap()

    }

    override fun createPresenter(): PictureStitchingPreviewPresenter {
        // Passes this activity for both constructor arguments.
        return PictureStitchingPreviewPresenter(this, this)
    }

    override fun initViewModel() {
        super.initViewModel()
        // 图片list改变监听
        mPresenter.refreshPhotoFilePathListLiveData.observe(this) {
            PtLogUtils.i(TAG, "initViewModel: 图片数据List发生变化 ： ${it.size}")
            mSelectTemplatePosition = 0
            mPuzzleTemplateAdapter.setSelectedPosition(0)
            mPuzzleTemplateAdapter.setNewData(PuzzleTemplateData.getPuzzleTemplateImage(it.size))
            // Uses the default template index 0, and with an empty list it opens the picture
            // selector instead of drawing.
            changePreviewTemplate()
            refreshAddPictureBtnText()
        }
        // 接收图片滤镜处理结果
        mPresenter.baseImageEditViewModel.imageFilterProcessResultLiveData.observe(this) {
            PtLogUtils.i(TAG, "imageFilterProcessResultLiveData: 接收到 图像滤镜处理 结果： $it")
            if (it.first && mSelectPosition >= 0) {
                val colorImagePath = it.second.colorImagePath
                //更新 ImageCropBean finalEffectPath
                val selectImageCropBean = getSelectImageCropBean()
                // Storing the path on the bean lets later redraws of this cell show the filtered
                // image.
                selectImageCropBean.finalEffectPath = colorImagePath
                refreshSelectView(selectImageCropBean)
            }
        }
    }

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        // Only the top padding is set, taken from getTitleBarLayoutPaddingTop, and the other sides
        // are zeroed.
        binding.includeTitle.titleLayout.setPadding(
            0,
            getTitleBarLayoutPaddingTop(),
            0,
            0
        )
    }

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitle(ResString.getString(R.string.PT_Copy_PrintPreview_Title))
        // The static flags outlive any one activity, so they are reset before templates are
        // inflated: borders on and no stale selected view.
        initStaticVariable()

        refreshAddPictureBtnText()
        // The first template list uses the current photo count, which the LiveData observer later
        // replaces.
        initPuzzleTemplateRecycleView()
        initPhotoFilterRecyclerView()
    }

    /**
     * 初始化整个页面的静态变量
     */
    private fun initStaticVariable() {
        PicturePrintPreview.sIsHasBorders = true
        PicturePrintPreview.sLastSelectView = null
    }

    /**
     * 初始化预览图模板RecyclerView
     */
    private fun initPuzzleTemplateRecycleView() {

        //配置Adapter以及set数据
        mPuzzleTemplateAdapter = PuzzleTemplateAdapter(
            R.layout.item_puzzle_template,
            PuzzleTemplateData.getPuzzleTemplateImage(mPresenter.photoFilePathList.size)
        )

        //配置布局方向
        binding.rvPuzzleTemplate.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL, false
        )

        //配置Adapter
        mPuzzleTemplateAdapter.bindToRecyclerView(binding.rvPuzzleTemplate)

        //监听事件
        mPuzzleTemplateAdapter.setCustomOnItemClickListener(object : OnMyItemClickListener {
            // The chosen index is kept so the border toggle re-renders the same template. The
            // loading dialog is hidden 100 ms later on the main looper, however long the inflate
            // took.
            override fun onItemClick(position: Int) {
                showLoadingDialog(ResString.getString(R.string.PT_Print_Loading_Tips))
                mSelectTemplatePosition = position
                changePreviewTemplate(position)
                Handler(Looper.getMainLooper()).postDelayed({
                    hideLoadingDialog(false)
                }, 100)
            }
        })
    }


    /**
     *  初始化图片滤镜RecyclerView
     */
    private fun initPhotoFilterRecyclerView() {

        //配置Adapter以及set数据
        mPictureFilterAdapter = PictureFilterAdapter(mPresenter.imageFilterItemList)

        //配置布局方向
        binding.rvPhotoFilter.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL, false
        )
        binding.rvPhotoFilter.adapter = mPictureFilterAdapter

        //监听事件
        mPictureFilterAdapter.setOnItemClickListener { adapter, view, position ->
            val imageFilterEntity: ImageFilterEntity = adapter.getItem(position) as ImageFilterEntity
            //本次点击的图片滤镜类型
            PtLogUtils.i(
                TAG,
                "initPhotoFilterRecyclerView: 本次点击的图片滤镜类型 = ${imageFilterEntity.typeName}"
            )
            // The previous filter index is read before the presenter changes the selection, so
            // both the old and the new rows can be redrawn.
            val lastSelectPosition: Int = mPresenter.currentSelectImageFilter.index
            mPresenter.doImageFilterBuryingPoint(imageFilterEntity.type)
            doImageFilter(imageFilterEntity.type)
            mPresenter.setImageFilterSelect(imageFilterEntity.type)
            // Clicking the already selected filter reapplies it but skips the row refresh.
            if (lastSelectPosition != position) {
                adapter.notifyItemChanged(position)
                adapter.notifyItemChanged(lastSelectPosition)
            }
            //刷新滤镜缓存结果
            mPictureFilterMap[mSelectPosition] = mPresenter.imageFilterItemList
        }
    }

    /**
     * 准备对该预览图进行图片滤镜处理
     */
    private fun doImageFilter(filterType: Int) {
        // The filter reads getPictureSplicingFinPath and stores the type on the bean at once,
        // before the result comes back through imageFilterProcessResultLiveData.
        PtLogUtils.i(TAG, "doImageFilter filterType: $filterType")
        // Needs mSelectPosition to be a valid index in the photo list.
        val imageCropBean: ImageCropBean = getSelectImageCropBean()
        val path: String = imageCropBean.getPictureSplicingFinPath()
        mPresenter.doImageFilter(filterType, path)
        imageCropBean.imageFilterType = filterType
    }

    /**
     * 处理onNewIntent逻辑
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return the new intent, and the new list is then
        // handed to the presenter again.
        setIntent(intent)
        getIntentExtras(intent)
    }

    /**
     * 点击事件监听
     */
    override fun initViewClickListener() {
        // The border icon and its label share one toggle branch in onClick.
        super.initViewClickListener()
        binding.addPhotoButton.setOnClickListener(this)
        binding.goPrintButton.setOnClickListener(this)

        binding.ivBordered.setOnClickListener(this)
        binding.tvBordered.setOnClickListener(this)

        binding.includeCropRotation.itbPhotoRotate.setOnClickListener(this)
        binding.includeCropRotation.itbPhotoHorizontalMirror.setOnClickListener(this)
        binding.includeCropRotation.itbPhotoVerticalMirror.setOnClickListener(this)
        binding.includeCropRotation.itbPhotoCropCorrection.setOnClickListener(this)
        binding.includeCropRotation.itbPhotoReturnSuperior.setOnClickListener(this)

    }

    /**
     * 初始化预览图并设置选中及删除监听
     */
    private fun setOriginalImageBitmap(picturePrintPreview: PicturePrintPreview) {
        //获取当前View的索引位置
        val currentPosition: Int = picturePrintPreview.getCurrentPosition()
        // Each cell starts unselected, receives the whole list and draws the bean at its own
        // index. A template with more cells than photos would index past the list, which is why
        // layouts are picked by photo count.
        picturePrintPreview.setRedSelectFrame(View.GONE)

        picturePrintPreview.setImageCropBeanList(mPresenter.photoFilePathList)
        picturePrintPreview.setImageBitmap(mPresenter.photoFilePathList[currentPosition], true)

        picturePrintPreview.setPicturePrintPreviewChangeListener(
            object : PicturePrintPreviewChangeListener {

                //设置选中View点击事件
                override fun onSelectRedFrameChange(view: PicturePrintPreview, position: Int, lastSelectView: PicturePrintPreview?, touchEventType: Int) {
                    // Type 0 always selects, and type 1 selects only in single-select mode. Type 2
                    // shows or hides the stored selected view's frame according to the mode, and
                    // any other type hides the touched view's frame.
                    PtLogUtils.i(TAG, "onSelectRedFrameChange position: $position touchEventType: $touchEventType mIsSingleSelectMode: $mIsSingleSelectMode")
                    //类型0，或单选模式下的类型1：选中当前预览图
                    if (touchEventType == 0 || (touchEventType == 1 && mIsSingleSelectMode)) {
                        mSelectPosition = position
                        mSelectView = view
                        view.setRedSelectFrame(View.VISIBLE)
                        // Hiding the previous frame keeps at most one red frame visible.
                        if (lastSelectView != null && lastSelectView != view) {
                            lastSelectView.setRedSelectFrame(View.GONE)
                        }
                        // Entering the mode reloads the filter row to match this cell's bean.
                        enterSingleSelectMode()
                    } else if (touchEventType == 2) {
                        if (mIsSingleSelectMode) {
                            mSelectView?.setRedSelectFrame(View.VISIBLE)
                        } else {
                            mSelectView?.setRedSelectFrame(View.GONE)
                        }
                    } else {
                        view.setRedSelectFrame(View.GONE)
                    }
                }

                //删除当前预览图数据
                override fun onDeleteData(position: Int) {
                    PtLogUtils.i(TAG, "onDeleteData position: $position")
                    // The presenter removes the item, and leaving single-select mode clears
                    // mSelectPosition so the deleted index is not reused.
                    mPresenter.deleteItem(position)
                    exitSingleSelectMode()
                }
            })
    }

    /**
     * 点击事件
     */
    override fun onClick(view: View) {
        if (view == binding.addPhotoButton) {
            BuryingPointBusiness.clickPrintStitchingBp("ADD")
            addPreviewPhoto()
        } else if (view == binding.goPrintButton) {
            //点击去打印
            BuryingPointBusiness.clickPrintStitchingBp("GO_TO_PRINT")

            // 生成预览图
            setAllDeleteIconVisible(View.GONE)
            // The delete icons are hidden before the preview group is drawn into a bitmap so they
            // do not appear in the print. They are restored after the saved path is handed to the
            // print page.
            val rlPrintPreview: RelativeLayout = binding.rlPreviewTemplate
            val bitmap = SavePicUtils.createBitmapByShowViewGroup(rlPrintPreview)
            val savePath = SavePicUtils.saveBitmap(bitmap)
            IntentUtils.printActivityForward(this, arrayListOf(savePath))
            setAllDeleteIconVisible(View.VISIBLE)
        } else if (view == binding.ivBordered
            || view == binding.tvBordered
        ) {
            showLoadingDialog(ResString.getString(R.string.PT_Print_Loading_Tips))
            // The current label decides the direction: while it reads "with border" the preview
            // switches to none and drops its padding, otherwise the 3 dp padding is restored.
            if (ResString.getString(R.string.PT_Splicling_With_Border).equals(
                    binding.tvBordered.text.toString()
                )
            ) {
                binding.ivBordered.setImageResource(R.mipmap.icon_no_bordered)
                binding.tvBordered.text = ResString.getString(R.string.PT_Splicling_No_Border)
                binding.rlPreviewTemplate.setPadding(0, 0, 0, 0)
                PicturePrintPreview.sIsHasBorders = false
            } else {
                binding.ivBordered.setImageResource(R.mipmap.icon_bordered)
                binding.tvBordered.text = ResString.getString(R.string.PT_Splicling_With_Border)
                PicturePrintPreview.sIsHasBorders = true
                // dip2px converts 3 dp to pixels, for example 6 px at density 2.
                val padding = CommonUtil.dip2px(this, 3.0F)
                binding.rlPreviewTemplate.setPadding(padding, padding, padding, padding)
            }
            // The current template is re-inflated so new cells are built after sIsHasBorders
            // changes.
            changePreviewTemplate(mSelectTemplatePosition)
            Handler(Looper.getMainLooper()).postDelayed({
                hideLoadingDialog(false)
            }, 100)
        } else if (view == binding.includeCropRotation.itbPhotoRotate) {
            //点击旋转90度
            BuryingPointBusiness.clickPrintStitchingBp("ROTATE_90")
            // Acts only on mSelectView and does nothing when no cell has been selected.
            rotate90()
        } else if (view == binding.includeCropRotation.itbPhotoHorizontalMirror) {
            //水平镜像旋转
            BuryingPointBusiness.clickPrintStitchingBp("HORIZONTAL_MIRROR")
            // The mirror flag is toggled on the bean, and the selected cell is then redrawn from
            // that bean.
            val imageCropBean: ImageCropBean = getSelectImageCropBean()
            imageCropBean.isHorizontalMirror = !imageCropBean.isHorizontalMirror
            refreshSelectView(imageCropBean)
        } else if (view == binding.includeCropRotation.itbPhotoVerticalMirror) {
            //垂直镜像旋转
            BuryingPointBusiness.clickPrintStitchingBp("VERTICAL_MIRROR")
            val imageCropBean: ImageCropBean = getSelectImageCropBean()
            imageCropBean.isVerticalMirror = !imageCropBean.isVerticalMirror
            refreshSelectView(imageCropBean)
        } else if (view == binding.includeCropRotation.itbPhotoCropCorrection) {
            //点击裁剪校正效果处理
            BuryingPointBusiness.clickPrintStitchingBp("CROP_CORRECT")
            val intent = Intent(this, PictureSplicingEditActivity::class.java)
            // The selected bean goes to the crop page with FLAG_ACTIVITY_MULTIPLE_TASK, and
            // mPictureSplicingEditResultLauncher handles the result.
            intent.putExtras(PictureSplicingEditActivity.setBundleValue(getSelectImageCropBean()))
            intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
            mPictureSplicingEditResultLauncher.launch(intent)
        } else if (view == binding.includeCropRotation.itbPhotoReturnSuperior) {
            //点击返回上级
            exitSingleSelectMode()
        }
    }


    /**
     * 裁剪校正页面返回结果处理
     */
    private val mPictureSplicingEditResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val intent: Intent? = result.data
        // Registered as a property initializer, so registration happens while the activity is
        // constructed, as registerForActivityResult requires before STARTED. The bean is read
        // under the literal key "key_image_crop_bean", and a null result is only logged.
        val croppedImageCropBean: ImageCropBean? =
            intent?.getParcelableExtra("key_image_crop_bean")
        croppedImageCropBean?.let {
            PtLogUtils.i(
                TAG,
                "mPictureSplicingEditResultLauncher croppedImageCropBean: ${
                    it.toJson()
                }"
            )

            //记录下旋转、镜像以及滤镜状态
            it.rotate = getSelectImageCropBean().rotate
            // Rotation, mirror and filter are copied from the current bean onto the returned one,
            // because replacing the list entry would otherwise lose them.
            it.isHorizontalMirror = getSelectImageCropBean().isHorizontalMirror
            it.isVerticalMirror = getSelectImageCropBean().isVerticalMirror
            it.imageFilterType = getSelectImageCropBean().imageFilterType

            // 更新 ImageCropBean
            mPresenter.photoFilePathList[mSelectPosition] = it

            // Read again after the replacement, so this is the cropped bean.
            val imageCropBean: ImageCropBean = getSelectImageCropBean()
            // CENTER_CROP undoes the MATRIX scale type that rotate90 sets.
            mSelectView?.setScaleType(ImageView.ScaleType.CENTER_CROP)
            // A cropType of 0 filters the original path, and any other value filters finPath. The
            // filtered image then reaches the cell through the filter-result observer.
            if (imageCropBean.cropType == 0) {
                mPresenter.doImageFilter(
                    imageCropBean.imageFilterType,
                    imageCropBean.path
                )
            } else {
                mPresenter.doImageFilter(
                    imageCropBean.imageFilterType,
                    imageCropBean.finPath
                )
            }

        } ?: run {
            PtLogUtils.e(TAG, "mPictureSplicingEditResultLauncher: 返回的数据为null")
        }
    }


    /**
     * 处理预览图点击加号逻辑
     */
    private fun addPreviewPhoto() {
        PtLogUtils.v(TAG, "addPreviewPhoto")
        // The selector opens only while the presenter allows more images, and it caps the
        // selection at the remaining allowance. Cancelling here keeps the page open.
        if (mPresenter.checkCanAddImage()) {
            BuryingPointHelper.clickTrack("PICTURE_PRINT_PREVIEW", "ADD")

            PictureSelectorBuilder.create(this as AppCompatActivity)
                .setPhotoSelectorMode(0)
                .setMaxSelectCount(mPresenter.getAllowAddImageCount())
                .startActivity(object : OnResultCallbackListener {
                    override fun onResult(photoFilePathArray: Array<String>) {
                        mPresenter.addPhotoFilePathListToPage(
                            ImageCropBean.Conversion.photoFilePathArrayToImageCropBeanList(
                                photoFilePathArray
                            )
                        )
                    }

                    override fun onCancel() {}
                })
        } else {
            PtLogUtils.i(TAG, "图片已展示最大数量，无法继续添加")
        }
    }

    /**
     * 进入单选模式
     */
    private fun enterSingleSelectMode() {
        // Swaps the group panel for the single-cell panel, then syncs the filter row to the bean's
        // stored filter type and scrolls to it.
        mIsSingleSelectMode = true
        binding.llSingleSelectPhoto.visibility = View.VISIBLE
        binding.llAllSelectPhoto.visibility = View.GONE

        val imageCropBean: ImageCropBean = getSelectImageCropBean()
        mPresenter.setImageFilterSelect(imageCropBean.imageFilterType)
        mPictureFilterAdapter.setNewData(mPresenter.imageFilterItemList)
        binding.rvPhotoFilter.smoothScrollToPosition(mPresenter.currentSelectImageFilter.index)
    }

    private fun getSelectImageCropBean(): ImageCropBean {
        // Throws if mSelectPosition is -1 or past the end, for example after exitSingleSelectMode
        // or a delete.
        return mPresenter.photoFilePathList[mSelectPosition]
    }

    /**
     * 退出单选模式
     */
    private fun exitSingleSelectMode() {
        // -1 means nothing is selected, which the filter-result observer checks. mSelectView keeps
        // its reference but its frame is hidden.
        mIsSingleSelectMode = false
        binding.llSingleSelectPhoto.visibility = View.GONE
        binding.llAllSelectPhoto.visibility = View.VISIBLE
        mSelectPosition = -1
        mSelectView?.setRedSelectFrame(View.GONE)
    }

    /**
     * 更新 SelectView
     */
    private fun refreshSelectView(imageCropBean: ImageCropBean) {
        // Redraws only the selected cell, using the bean's current path and flags.
        mSelectView?.setImageBitmap(imageCropBean, false)
    }

    /**
     * 旋转90度
     */
    private fun rotate90() {
        // An ImageView applies its image matrix only with the MATRIX scale type, so this is set
        // before the rotation angle.
        mSelectView?.setScaleType(ImageView.ScaleType.MATRIX)
        mSelectView?.setRotateAngle(90F)
    }

    /**
     * 水平镜像效果处理
     */
    private fun setHorMirrorEffect(imageCropBean: ImageCropBean) {
        // Passes true to setMirror, while setVerMirrorEffect passes false.
        mSelectView?.setMirror(imageCropBean, true)
    }

    /**
     * 垂直镜像效果处理
     */
    private fun setVerMirrorEffect(imageCropBean: ImageCropBean) {
        mSelectView?.setMirror(imageCropBean, false)
    }

    /**
     * 设置按钮文字
     */
    private fun refreshAddPictureBtnText() {

        // Formats the current count and a fixed "9" into the label, for example "4" and "9" for
        // four photos. The button is enabled only while the presenter allows adding more.
        binding.addPhotoButton.text =
            String.format(
                getString(R.string.PT_Photo_Print_Add_Photo_Button),
                "" + mPresenter.photoFilePathList.size,
                "9"
            )

        binding.addPhotoButton.isEnabled = mPresenter.checkCanAddImage()
    }

    /**
     * 点击返回
     */
    override fun doOnToolbarBackClick(v: View?) {
        // Both the toolbar back button and the system back show the same confirm dialog.
        doOnBackPage()
    }

    /**
     * 处理返回逻辑
     */
    override fun onBackPressed() {
        doOnBackPage()
    }

    /**
     * 执行返回
     */
    private fun doOnBackPage() {
        // The dialog cannot be cancelled, and the page finishes only on the positive button.
        CustomDialog.Builder(
            this,
            DialogType.COMMON_TIP_STYLE,
            R.style.custom_dialog_style
        )
            .setTitle(ResString.getString(R.string.PT_Main_AddDevice_Tips))
            .setMessage(ResString.getString(R.string.PT_Operate_Cancel_Secondary_Confirm_Dialog_Message))
            .setCancelable(false)
            .setOnPositiveButtonListener(object : OnDialogClickListener {
                override fun onClick(dialog: CustomDialog.Builder, id: Any) {
                    dialog.dismiss()
                    this@PictureSplicingPreviewActivity.finish()
                }
            }).show()
    }

    /**
     * 显示[我知道了]弹框
     */
    override fun showIKnowDialog(message: String, isFinishActivity: Boolean) {
        DialogData.showTishiKazhi(
            this,
            ResString.getString(R.string.PT_Main_AddDevice_Tips),
            message,
            ResString.getString(R.string.PT_Know_Btn),
            object : DialogData.DialogClick {
                override fun successful() {
                    // The activity closes only when isFinishActivity is true, and cancel does
                    // nothing.
                    if (isFinishActivity) {
                        this@PictureSplicingPreviewActivity.finish()
                    }
                }

                override fun cancel() {}

            })
    }

    /**
     * 启动PictureSelectorActivity
     */
    private fun launchPictureSelectorActivity() {
        // Reached when the photo list is empty. Cancelling here finishes the activity, since there
        // is nothing to preview.
        PictureSelectorBuilder.create(this as AppCompatActivity)
            .setPhotoSelectorMode(0)
            .setMaxSelectCount(mPresenter.getAllowAddImageCount())
            .startActivity(object : OnResultCallbackListener {
                override fun onResult(photoFilePathArray: Array<String>) {
                    PtLogUtils.i(TAG, "onResult: 完成选择 ${photoFilePathArray.size}")
                    mPresenter.addPhotoFilePathListToPage(
                        ImageCropBean.Conversion.photoFilePathArrayToImageCropBeanList(
                            photoFilePathArray
                        )
                    )
                }

                override fun onCancel() {
                    PtLogUtils.i(TAG, "onCancel: 取消选择")
                    finish()
                }
            })
    }

    override fun onResume() {
        super.onResume()
        // Starts the timer on each resume, and onPause ends it, so every visible period is timed
        // separately.
        BuryingPointHelper.trackTimerStart("PICTURE_SPLICE_PRINT")
    }

    override fun onPause() {
        super.onPause()
        BuryingPointHelper.trackTimerEnd("PICTURE_SPLICE_PRINT")
    }

    /**
     * 根据图片数量 切换预览图模板
     */
    private fun changePreviewTemplate(selectTemplatePosition: Int = 0) {
        // With no photos, the selector opens and the method returns without clearing the old
        // views. Counts 1 to 9 pick a layout family, and the template index picks the layout
        // within it.
        val photoFilePathListSize: Int = mPresenter.photoFilePathList.size
        if (photoFilePathListSize == 0) {
            launchPictureSelectorActivity()
            return
        }
        // Old views are removed first so only one cl_preview_template exists, which
        // setAllDeleteIconVisible finds by id.
        binding.rlPreviewTemplate.removeAllViews()
        val inflate: Int = when (photoFilePathListSize) {
            1 -> R.layout.layout_one_preview_template
            2 -> getTwoPreviewTemplate(selectTemplatePosition)
            3 -> getThreePreviewTemplate(selectTemplatePosition)
            4 -> getFourPreviewTemplate(selectTemplatePosition)
            5 -> getFivePreviewTemplate(selectTemplatePosition)
            6 -> getSixPreviewTemplate(selectTemplatePosition)
            7 -> getSevenPreviewTemplate(selectTemplatePosition)
            8 -> getEightPreviewTemplate(selectTemplatePosition)
            9 -> getNinePreviewTemplate(selectTemplatePosition)
            else -> {
                -1
            }
        }
        val previewTemplate = View.inflate(this, inflate, null)
        val clPreviewTemplate: ConstraintLayout = previewTemplate.findViewById(R.id.cl_preview_template)
        val childCount: Int = clPreviewTemplate.childCount
        // Every child of cl_preview_template is cast to PicturePrintPreview, so a layout holding
        // any other child type would throw here.
        for (i in 0 until childCount) {
            val picturePrintPreview = clPreviewTemplate.getChildAt(i) as PicturePrintPreview
            setOriginalImageBitmap(picturePrintPreview)
        }
        binding.rlPreviewTemplate.addView(
            previewTemplate,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    private fun getTwoPreviewTemplate(selectTemplatePosition: Int): Int {
        // Index 0 gives template one, and every other index gives template two.
        return when (selectTemplatePosition) {
            0 -> {
                R.layout.layout_two_preview_template_one
            }
            1 -> {
                R.layout.layout_two_preview_template_two
            }
            else -> {
                R.layout.layout_two_preview_template_two
            }
        }
    }

    private fun getThreePreviewTemplate(selectTemplatePosition: Int): Int {
        // Indexes 0 to 2 map to templates one to three, and any higher index, for example 5, gives
        // template four.
        return when (selectTemplatePosition) {
            0 -> {
                R.layout.layout_three_preview_template_one
            }
            1 -> {
                R.layout.layout_three_preview_template_two
            }
            2 -> {
                R.layout.layout_three_preview_template_three
            }
            else -> {
                R.layout.layout_three_preview_template_four
            }
        }
    }

    private fun getFourPreviewTemplate(selectTemplatePosition: Int): Int {
        // Indexes 0 to 3 map to templates one to four, and any index from 4 up gives template
        // five.
        return when (selectTemplatePosition) {
            0 -> {
                R.layout.layout_four_preview_template_one
            }
            1 -> {
                R.layout.layout_four_preview_template_two
            }
            2 -> {
                R.layout.layout_four_preview_template_three
            }
            3 -> {
                R.layout.layout_four_preview_template_four
            }
            else -> {
                R.layout.layout_four_preview_template_five
            }
        }
    }

    private fun getFivePreviewTemplate(selectTemplatePosition: Int): Int {
        // Indexes 0 to 4 map to templates one to five, and any index from 5 up gives template six.
        return when (selectTemplatePosition) {
            0 -> {
                R.layout.layout_five_preview_template_one
            }
            1 -> {
                R.layout.layout_five_preview_template_two
            }
            2 -> {
                R.layout.layout_five_preview_template_three
            }
            3 -> {
                R.layout.layout_five_preview_template_four
            }
            4 -> {
                R.layout.layout_five_preview_template_five
            }
            else -> {
                R.layout.layout_five_preview_template_six
            }
        }
    }

    private fun getSixPreviewTemplate(selectTemplatePosition: Int): Int {
        // Indexes 0 to 4 map to templates one to five, and any index from 5 up gives template six.
        return when (selectTemplatePosition) {
            0 -> {
                R.layout.layout_six_preview_template_one
            }
            1 -> {
                R.layout.layout_six_preview_template_two
            }
            2 -> {
                R.layout.layout_six_preview_template_three
            }
            3 -> {
                R.layout.layout_six_preview_template_four
            }
            4 -> {
                R.layout.layout_six_preview_template_five
            }
            else -> {
                R.layout.layout_six_preview_template_six
            }
        }
    }

    private fun getSevenPreviewTemplate(selectTemplatePosition: Int): Int {
        // Indexes 0 to 4 map to templates one to five, and any index from 5 up gives template six.
        return when (selectTemplatePosition) {
            0 -> {
                R.layout.layout_seven_preview_template_one
            }
            1 -> {
                R.layout.layout_seven_preview_template_two
            }
            2 -> {
                R.layout.layout_seven_preview_template_three
            }
            3 -> {
                R.layout.layout_seven_preview_template_four
            }
            4 -> {
                R.layout.layout_seven_preview_template_five
            }
            else -> {
                R.layout.layout_seven_preview_template_six
            }
        }
    }

    private fun getEightPreviewTemplate(selectTemplatePosition: Int): Int {
        // Indexes 0 to 4 map to templates one to five, and any index from 5 up gives template six.
        return when (selectTemplatePosition) {
            0 -> {
                R.layout.layout_eight_preview_template_one
            }
            1 -> {
                R.layout.layout_eight_preview_template_two
            }
            2 -> {
                R.layout.layout_eight_preview_template_three
            }
            3 -> {
                R.layout.layout_eight_preview_template_four
            }
            4 -> {
                R.layout.layout_eight_preview_template_five
            }
            else -> {
                R.layout.layout_eight_preview_template_six
            }
        }
    }

    private fun getNinePreviewTemplate(selectTemplatePosition: Int): Int {
        // Indexes 0 to 4 map to templates one to five, and any index from 5 up gives template six.
        return when (selectTemplatePosition) {
            0 -> {
                R.layout.layout_nine_preview_template_one
            }
            1 -> {
                R.layout.layout_nine_preview_template_two
            }
            2 -> {
                R.layout.layout_nine_preview_template_three
            }
            3 -> {
                R.layout.layout_nine_preview_template_four
            }
            4 -> {
                R.layout.layout_nine_preview_template_five
            }
            else -> {
                R.layout.layout_nine_preview_template_six
            }
        }
    }

    /**
     * 设置预览图叉号是否可见
     */
    private fun setAllDeleteIconVisible(visible: Int) {
        // findViewById returns the first match, which is correct only because
        // changePreviewTemplate keeps a single inflated template.
        val clPreviewTemplate: ConstraintLayout = findViewById(R.id.cl_preview_template)
        val childCount: Int = clPreviewTemplate.childCount
        for (i in 0 until childCount) {
            val picturePrintPreview = clPreviewTemplate.getChildAt(i) as PicturePrintPreview
            picturePrintPreview.setDeleteIconVisible(visible)
        }
    }

    override fun isDebugLifeCycle(): Boolean {
        // Always returns true to the base class.
        return true
    }
}
