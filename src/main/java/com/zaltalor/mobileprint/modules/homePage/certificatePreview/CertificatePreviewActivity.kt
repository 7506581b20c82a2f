/*
 * Shows the pages of a scanned certificate in a ViewPager2 and lets the user add a text watermark,
 * rescan an empty slot, edit page images, export the pictures or print them. A CertificateInfo
 * arrives from the launch intent or from one of two result launchers, and
 * setUpCertificationInfoToBoxList turns it into mCertificateBoxList. The adapter shows that list
 * and is told of changes through notify calls. mEditWatermarkMode switches the screen between
 * preview and watermark editing through setViewByMode; a saved watermark is rendered once into a
 * bitmap and set on every box. The box list, the mode and the watermark survive recreation through
 * onSaveInstanceState and initView.
 */
package com.zaltalor.mobileprint.modules.homePage.certificatePreview

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.SizeUtils
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.baselib.widget.PageNumberIndicatorView
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.bean.CertificateBox
import com.zaltalor.mobileprint.bean.CertificateInfo
import com.zaltalor.mobileprint.bean.ImageCropBean
import com.zaltalor.mobileprint.bean.Picture
import com.zaltalor.mobileprint.bean.WaterMark
import com.zaltalor.mobileprint.databinding.ActivityCertificatePreviewBinding
import com.zaltalor.mobileprint.modules.homePage.certificate.CertificateScanningActivity
import com.zaltalor.mobileprint.modules.homePage.certificatePreview.export.FilesExportDialogFragment
import com.zaltalor.mobileprint.modules.homePage.certificatePreview.widget.WatermarkEditPanView
import com.zaltalor.mobileprint.modules.homePage.imageEdit.MultiImageEditActivity
import com.zaltalor.mobileprint.widget.watermark.WatermarkView
import dialog.DialogData
import lanviRex.covertToBitmap
import utils.ResString

/**
 * 证件扫描预览界面
 */
class CertificatePreviewActivity : AppBaseActivity<ICertificatePreviewView, CertificatePreviewPresenter, ActivityCertificatePreviewBinding>(),
    ICertificatePreviewView {
    /**
     * Crop state handed to the multi-image editor; it is seeded from the certificate pictures and
     * replaced by the list the editor returns, so crops carry over between edit sessions.
     */
    private var mImageCropBeanList: ArrayList<ImageCropBean> = arrayListOf()
    /**
     * Current watermark settings; null until the first add or a restore, and cleared rather than
     * nulled when the watermark is removed.
     */
    var mWaterMark: WaterMark? = null
    /**
     * True while the watermark overlay and edit panel are shown; setViewByMode and doBack branch
     * on it and it is saved across recreation.
     */
    var mEditWatermarkMode: Boolean = false
    /**
     * Latest certificate data, replaced by every successful scanning or editing result before the
     * box list is rebuilt.
     */
    private var mCertificateInfo: CertificateInfo? = null
    /**
     * Same array as mCertificateInfo.types; its first entry picks the prompt dialog and the
     * watermark rotation, gravity and position.
     */
    private var mCertificateType: IntArray? = null
    var mCertificateBoxAdapter: CertificateBoxAdapter? = null
    /**
     * One box per page; the activity only mutates this list and never reassigns it, then notifies
     * the adapter.
     */
    var mCertificateBoxList: ArrayList<CertificateBox> = arrayListOf()
    companion object {
        // Bundle keys for the state written in onSaveInstanceState and read back in initView.
        private const val WATERMARK = "watermark"
        private const val CERTIFICATE_BOX_LIST = "certificate_box_list"
        private const val EDIT_WATERMARK_MODE = "edit_watermark_mode"
    }
    /**
     * Both launchers are registered during view setup, because the AndroidX result API rejects
     * registration once the activity has started.
     */
    private var mCertificateScanningActivityResultLauncher: ActivityResultLauncher<Intent>? = null
    private var mMultiImageEditActivityResultLauncher: ActivityResultLauncher<Intent>? = null

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityCertificatePreviewBinding {
        return ActivityCertificatePreviewBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): CertificatePreviewPresenter {
        return CertificatePreviewPresenter(this, this)
    }
    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        binding.includeTitle.titleLayout.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0)
    }

    override fun initData() {

    }

    /**
     * The same "keyCertificateInfo" extra is also read from both launcher results and sent to both
     * child activities.
     */
    override fun getIntentExtras(intent: Intent?) {
        mCertificateInfo =
            intent?.getParcelableExtra("keyCertificateInfo")
    }

    /**
     * Restore comes first so that setUpCertificationInfoToBoxList finds a box list of the matching
     * size and updates it in place, which keeps the restored watermark bitmaps.
     * setUpCertificationInfoToBoxList must run before initBox, because initBox dereferences
     * mCertificateType.
     */
    override fun initView(savedInstanceState: Bundle?) {
        val cacheWatermark = savedInstanceState?.getParcelable<WaterMark>(WATERMARK)
        val cacheBoxList = savedInstanceState?.getParcelableArrayList<CertificateBox>(CERTIFICATE_BOX_LIST)
        val cacheEditWatermarkMode =  savedInstanceState?.getBoolean(EDIT_WATERMARK_MODE, false) ?: false
        if (!cacheBoxList.isNullOrEmpty()) {
            mCertificateBoxList.clear()
            mCertificateBoxList.addAll(cacheBoxList)
        }
        mWaterMark = cacheWatermark
        // The edit mode is restored only when the saved watermark has non-blank content; otherwise
        // it stays false and the button keeps its add state.
        if (mWaterMark != null && mWaterMark!!.content.isNotBlank()) {
            mEditWatermarkMode = cacheEditWatermarkMode
            binding.tvAddWatermark.apply {
                text = getString(R.string.watermark_clear)
                setTextColor(getColor(R.color.main_text_color))
                setBackgroundResource(R.drawable.bg_f5f5f5_radius_8)
            }
            // This runs before mCertificateType is set. On the first draw the container has no
            // item views, so drawWatermark posts the addItemView call, and the getWatermark*
            // lookups run only after initView has finished.
            drawWatermark(mWaterMark!!.content, mWaterMark!!.dateChecked, mWaterMark!!.date!!.year, mWaterMark!!.date!!.month, mWaterMark!!.date!!.day)
        }

        registerMultiImageEditActivityResultLauncher()
        registerActivityResultLauncher()
        setUpCertificationInfoToBoxList()
        initBox()
        setPageNumberIndicatorViewShow()
        refreshPageNumberIndicatorView()
        setViewByMode()
    }

    override fun initViewClickListener() {
        super.initViewClickListener()
        binding.pageNumberIndicatorView.setPageClickListener(object:
            PageNumberIndicatorView.PageNumberIndicatorViewClickListener {
            override fun onPageNumberIndicatorButtonClickListener(v: View, leftOrRight: Boolean) {
                controlViewPagerMove(leftOrRight)
            }
        })
        binding.includeTitle.ivPrompt.setOnClickListener {
            // The prompt dialog is chosen by the first certificate type only.
            CertificatePromptDialogFragment.newInstance(mCertificateType!![0]).show(supportFragmentManager, "CertificatePromptDialogFragment")
        }
        binding.includeTitle.ivExport.setOnClickListener {
            mPresenter.getAllPictures(mCertificateBoxList)
        }
        binding.tvAddWatermark.setOnClickListener {
            // The button's displayed text is the state here: the add text sends the click to add
            // mode, and any other text (the clear text set after a save or restore) sends it to
            // the clear confirmation.
            if (binding.tvAddWatermark.text.toString() == getString(R.string.certificate_scanning_add_watermark)) {
                mEditWatermarkMode = true
                setViewByMode()
                if (mWaterMark == null) {
                    mWaterMark = WaterMark()
                }
                // A new edit starts with the date line switched on.
                mWaterMark?.dateChecked = true
                showEditWatermarkContentDialog()
            } else {
                DialogData.showDialogWithTwoButton(this@CertificatePreviewActivity, ResString.getString(R.string.PT_Main_AddDevice_Tips), ResString.getString(R.string.watermark_sure_clear), ResString.getString(R.string.PT_Cancel_Btn), ResString.getString(
                    R.string.PT_Confirm_Btn), object : DialogData.DialogClick {
                    override fun successful() {
                        // Removes the bitmap from every page but leaves mWaterMark allocated with
                        // cleared content, so the next add reuses it.
                        mCertificateBoxList.forEach {
                            it.waterMark = null
                        }
                        mCertificateBoxAdapter?.notifyDataSetChanged()
                        mWaterMark?.clear()
                        binding.tvAddWatermark.apply {
                            text = getString(R.string.certificate_scanning_add_watermark)
                            setTextColor(getColor(R.color.app_main_color))
                            setBackgroundResource(R.drawable.bg_ffe7e7_radius_8dp)
                        }
                    }

                    override fun cancel() {
                    }
                })
            }
        }
        binding.tvGoPrint.setOnClickListener {
            //去打印
            mPresenter.toPrint(mCertificateBoxList, true)
        }
        binding.watermarkEditPan.setListener(object : WatermarkEditPanView.WatermarkEditListener {
            override fun onColorChanged(color: Int) {
                mWaterMark?.color = color
                binding.watermarkContainer.subtitlesEditViews.forEach { subtitlesEdit ->
                    subtitlesEdit.setColor(color)
                }
            }

            override fun onTransparencyChanged(transparency: Int) {
                mWaterMark?.transparency = transparency
                // Transparency is treated as a percentage, so 40 becomes an alpha of 0.4F and 100
                // becomes 1.0F.
                val alpha: Float = transparency / 100F
                binding.watermarkContainer.subtitlesEditViews.forEach { subtitlesEdit ->
                    subtitlesEdit.setTransparency(alpha)
                }
            }

            override fun onEditText() {
                showEditWatermarkContentDialog()
            }

            override fun onClearWatermark() {
                DialogData.showDialogWithTwoButton(this@CertificatePreviewActivity, ResString.getString(R.string.PT_Main_AddDevice_Tips), ResString.getString(R.string.watermark_sure_clear), ResString.getString(R.string.PT_Cancel_Btn), ResString.getString(
                    R.string.PT_Confirm_Btn), object : DialogData.DialogClick {
                    override fun successful() {
                        // Discards the unsaved overlay and leaves edit mode; the pages keep
                        // whatever bitmap was saved earlier.
                        mWaterMark?.clear()
                        mEditWatermarkMode = false
                        setViewByMode()
                        binding.watermarkContainer.clearItemView()
                        binding.tvAddWatermark.apply {
                            text = getString(R.string.certificate_scanning_add_watermark)
                            setTextColor(getColor(R.color.app_main_color))
                            setBackgroundResource(R.drawable.bg_ffe7e7_radius_8dp)
                        }
                    }

                    override fun cancel() {
                    }
                })
            }

            override fun onSaveWatermark() {
                // The overlay is rendered to a bitmap before clearItemView runs further down;
                // reversing that order would capture an empty container. The single Bitmap
                // instance is assigned to every box.
                val watermarkBitmap = binding.watermarkContainer.covertToBitmap()
                mCertificateBoxList.forEach {
                    it.waterMark = watermarkBitmap
                }
                mCertificateBoxAdapter?.notifyDataSetChanged()
                // Switching the text to the clear string makes the next tap on this button take
                // the clear branch.
                binding.tvAddWatermark.apply {
                    text = getString(R.string.watermark_clear)
                    setTextColor(getColor(R.color.main_text_color))
                    setBackgroundResource(R.drawable.bg_f5f5f5_radius_8)
                }
                mEditWatermarkMode = false
                setViewByMode()
                binding.watermarkContainer.clearItemView()
            }
        })
    }

    override fun doOnToolbarBackClick(v: View?) {
        doBack()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is consumed (true) so the activity never closes without the confirmation in
        // doBack.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            doBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelableArrayList(CERTIFICATE_BOX_LIST, mCertificateBoxList)
        outState.putBoolean(EDIT_WATERMARK_MODE, mEditWatermarkMode)
        outState.putParcelable(WATERMARK, mWaterMark)
    }

    override fun getAllPicturesSuccess(pictureList: ArrayList<String>) {
        FilesExportDialogFragment.instance(pictureList).show(supportFragmentManager, "FilesExportDialogFragment")
    }

    /**
     * In edit mode, confirming only discards the overlay and returns to the preview. Otherwise,
     * confirming finishes through the base class's finish overload with RESULT_OK; cancelling does
     * nothing in either case.
     */
    private fun doBack() {
        if (mEditWatermarkMode) {
            //从水印编辑模式返回
            DialogData.showDialogWithTwoButton(this@CertificatePreviewActivity, ResString.getString(R.string.PT_Main_AddDevice_Tips), ResString.getString(R.string.watermark_sure_back), ResString.getString(R.string.PT_Cancel_Btn), ResString.getString(
                R.string.PT_Confirm_Btn), object : DialogData.DialogClick {
                override fun successful() {
                    mWaterMark?.clear()
                    mEditWatermarkMode = false
                    setViewByMode()
                    binding.watermarkContainer.clearItemView()
                }

                override fun cancel() {
                }
            })
        } else {
            //从证件预览页返回
            DialogData.showDialogWithTwoButton(this@CertificatePreviewActivity, ResString.getString(R.string.PT_Main_AddDevice_Tips), ResString.getString(R.string.certificate_scanning_back), ResString.getString(R.string.PT_Cancel_Btn), ResString.getString(
                R.string.PT_Confirm_Btn), object : DialogData.DialogClick {
                override fun successful() {
                    finish(RESULT_OK)
                }

                override fun cancel() {
                }
            })
        }
    }

    private fun registerActivityResultLauncher() {
        // Only a RESULT_OK with a certificate extra rebuilds the pages. A result without that
        // extra sets mCertificateInfo to null and skips the rebuild.
        mCertificateScanningActivityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                val resultIntent = result.data
                mCertificateInfo =
                    resultIntent?.getParcelableExtra("keyCertificateInfo")
                if (mCertificateInfo != null) {
                    setUpCertificationInfoToBoxList()
                }
            }
        }
    }

    private fun goToCertificateScanningActivity(pictureIndex: Int) {
        if (mCertificateScanningActivityResultLauncher != null) {
            // pictureIndex is 0 or 1 depending on which empty slot was tapped, and the current
            // info is sent along so the scanner can fill in that slot.
            val intent = Intent(this@CertificatePreviewActivity, CertificateScanningActivity::class.java).apply {
                putExtra("keyCertificateInfo", mCertificateInfo)
                    .putExtra("keyPictureIndex", pictureIndex)
                    .putExtra("keyPageModel", 103)
            }
            mCertificateScanningActivityResultLauncher!!.launch(intent)
        }
    }

    private fun initTitle() {
        // Builds the title from one or two type codes joined by "+"; for example, types [1, 2]
        // give the ID-card title + "+" + the household-register title. Any other count sets no
        // title, and a count of zero is only logged.
        val size = mCertificateType?.size ?: 0
        if (size == 0) {
            PtLogUtils.e(TAG, "证件扫描-证件预览-未获取到证件类型")
        } else if (size == 1) {
            initTitle(getCertificateTitle(mCertificateInfo!!.types!![0]))
        } else if (size == 2) {
            initTitle("${getCertificateTitle(mCertificateInfo!!.types!![0])}+${getCertificateTitle(mCertificateInfo!!.types!![1])}")
        }
    }

    private fun initBox() {
        // The adapter gets the same list instance, so later in-place updates only need a notify
        // call.
        mCertificateBoxAdapter = CertificateBoxAdapter(mCertificateType!!, mCertificateBoxList)
        binding.vpBox.adapter = mCertificateBoxAdapter
        // Swiping pages updates the "current/total" indicator.
        binding.vpBox.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                refreshPageNumberIndicatorView()
            }
        })

        // The two empty-photo slots open the scanner for picture 0 or 1, and the edit control
        // opens the image editor at the tapped page position.
        mCertificateBoxAdapter?.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.fl_photo_empty_first -> {
                    goToCertificateScanningActivity(0)
                }
                R.id.fl_photo_empty_second -> {
                    goToCertificateScanningActivity(1)
                }
                R.id.rv_edit -> {
                    goToMultiImageEditActivity(position)
                }
            }
        }
        mCertificateBoxAdapter?.notifyItemRangeChanged(0, mCertificateBoxList.size)
    }

    private fun setPageNumberIndicatorViewShow() {
        // The indicator is hidden when there is a single page or none.
        binding.pageNumberIndicatorView.setVisibility(if (mCertificateBoxList.size > 1) View.VISIBLE else View.GONE)
    }

    /**
     * Rebuilds page data from mCertificateInfo. When the box list already has the matching size,
     * boxes are updated in place, which keeps watermarks and restored state. Otherwise type 0
     * rebuilds the list from scratch and the other types add their one page.
     */
    private fun setUpCertificationInfoToBoxList() {
        if (mCertificateInfo == null) {
            PtLogUtils.e(TAG, "证件扫描-证件预览-未传递证件信息")
            // The activity finishes and the method returns at once, so none of the list setup
            // below runs.
            finish()
            return
        }
        mCertificateType = mCertificateInfo!!.types
        // A first type of 0 gives one page per picture. With three pictures and an empty list,
        // three boxes are created, each with the info's pictureCount. With a list that already has
        // three boxes, box i gets picture i and a pictureCount of 1.
        if (mCertificateType!![0] == 0) {
            //将其他证件，平铺到页卡列表中，辨别标志为主证件的信息
            mCertificateInfo?.pictures?.let {
                if (mCertificateBoxList.size == it.size) {
                    mCertificateBoxList.forEachIndexed { index, box ->
                        box.pictureCount = 1
                        box.pictureList = arrayListOf(mCertificateInfo!!.pictures!![index])
                    }
                } else {
                    mCertificateBoxList.clear()
                    mCertificateInfo?.pictures?.let { pictureList ->
                        pictureList.forEach {
                            mCertificateBoxList.add(CertificateBox(mCertificateInfo!!.pictureCount, arrayListOf(it)))
                        }
                    }
                }
            }
        } else if (mCertificateType!!.size == 1) {
            // An existing single box is updated in place and shares the info's picture list; with
            // any other box count, a new box holding a copy of the pictures is appended.
            if (mCertificateBoxList.size == 1) {
                //主证件，单证件，更新证件数量，更新证件图片列表
                mCertificateBoxList[0].pictureCount = mCertificateInfo!!.pictureCount
                mCertificateBoxList[0].pictureList = mCertificateInfo!!.pictures!!
            } else {
                val certificatePhotoList = arrayListOf<Picture>()
                certificatePhotoList.addAll(mCertificateInfo!!.pictures!!)
                mCertificateBoxList.add(CertificateBox(mCertificateInfo!!.pictureCount, certificatePhotoList))
            }
        } else if (mCertificateType!!.size == 2) {
            if (mCertificateBoxList.size == 1) {
                //主证件，双证件，更新证件数量和证件图片列表
                //获取总计的证件图片数量，并更新
                val certificatePhotoList = arrayListOf<Picture>()
                // The pictures of all sub-certificates are joined in order, and a null picture
                // list counts as empty. For example, sub-certificates with 1 and 2 pictures give
                // one box with 3 pictures.
                mCertificateInfo!!.subCertificateInfoList!!.forEach {
                    certificatePhotoList.addAll(it.pictures ?: emptyList())
                }
                mCertificateBoxList[0].apply {
                    pictureCount = mCertificateInfo!!.pictureCount
                    pictureList = certificatePhotoList
                }
            } else {
                val certificatePhotoList = arrayListOf<Picture>()
                mCertificateInfo!!.subCertificateInfoList!!.forEach {
                    certificatePhotoList.addAll(it.pictures ?: emptyList())
                }
                mCertificateBoxList.add(CertificateBox(mCertificateInfo!!.pictureCount, certificatePhotoList))
            }
        }
        // Before initBox has run, the adapter is null, so this call is skipped on the first setup.
        mCertificateBoxAdapter?.notifyDataSetChanged()
        setPageNumberIndicatorViewShow()
        refreshPageNumberIndicatorView()
    }

    private fun registerMultiImageEditActivityResultLauncher() {
        mMultiImageEditActivityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                val imageCropList: ArrayList<ImageCropBean>? =
                    result.data?.getParcelableArrayListExtra("key_image_crop_bean_list")
                if (imageCropList != null) {
                    // When the editor returns no crop list, the previous one is kept.
                    mImageCropBeanList = imageCropList
                }
                mCertificateInfo =
                    result.data?.getParcelableExtra("keyCertificateInfo")
                // Runs even when the result has no certificate extra; in that case
                // setUpCertificationInfoToBoxList sees null and finishes the activity.
                setUpCertificationInfoToBoxList()
            }
        }
    }

    /**
     * 将证件照片，转成图像裁减的图片对象列表
     */
    private fun coverCertificateInfoToImageCropBeanList(cInfo: CertificateInfo): ArrayList<ImageCropBean> {
        var picturesList: ArrayList<Picture>? = cInfo.pictures
        // For type 5 or 6, the editor gets the first picture of each non-empty sub-certificate
        // instead of the main picture list.
        if (cInfo.type == 5 || cInfo.type == 6) {
            //主证件图片，换成副证件图片
            val editList = arrayListOf<Picture>()
            cInfo.subCertificateInfoList?.forEach {
                it.pictures?.let {
                    if (it.isNotEmpty()) {
                        editList.add(it.first())
                    }
                }
            }
            picturesList = editList
        }
        if (!picturesList.isNullOrEmpty()) {
            // The crop list is built only on the first call. Later calls append only indices past
            // its end. For example, 2 existing crops and 3 pictures add one bean for index 2 and
            // leave the first two, including their edits, untouched.
            if (mImageCropBeanList.isEmpty()) {
                picturesList.forEachIndexed { index, picture ->
                    val imageCrop = ImageCropBean(index, picture.path, picture.editedPath, 1,
                        picture.edgeRecognitionList)
                    mImageCropBeanList.add(imageCrop)
                }
            } else {
                picturesList.forEachIndexed { index, picture ->
                    //列表中元素大于裁减列表中的元素，将其添加进去
                    //图片列表，加强原图，编辑原图，边缘识别坐标
                    if (index >= mImageCropBeanList.size) {
                        val imageCrop = ImageCropBean(index, picture.path, picture.editedPath, 1,
                            picture.edgeRecognitionList)
                        mImageCropBeanList.add(imageCrop)
                    }
                }
            }
        }
        // Returns the member list itself; callers can read mImageCropBeanList directly, as
        // goToMultiImageEditActivity does.
        return mImageCropBeanList
    }

    private fun goToMultiImageEditActivity(pictureIndex: Int) {
        //将证件照片，转成图像裁减页面的照片列表
        mCertificateInfo?.let {
            // Fills mImageCropBeanList, which is sent below together with the page index to open.
            coverCertificateInfoToImageCropBeanList(it)
        }
        if (mMultiImageEditActivityResultLauncher != null) {
            val intent = Intent(this@CertificatePreviewActivity, MultiImageEditActivity::class.java).apply {
                putExtra("keyFrom", this@CertificatePreviewActivity::class.simpleName)
                    .putExtra("keyCertificateInfo", mCertificateInfo)
                    .putExtras(MultiImageEditActivity.setBundleValue(mImageCropBeanList, pictureIndex))
            }
            mMultiImageEditActivityResultLauncher!!.launch(intent)
        }
    }

    private fun getCertificateTitle(type: Int): String {
        // Codes with no branch here, such as 5 or 6, give an empty string, so types [1, 5] produce
        // a title of the ID-card text followed by "+". Codes 10 and 11 share one title.
        return when (type) {
            0 -> {
                getString(R.string.certificate_scanning_only_single_page)
            }
            1 -> {
                getString(R.string.certificate_scanning_id_card)
            }
            2 -> {
                getString(R.string.certificate_scanning_household_register)
            }
            3 -> {
                getString(R.string.certificate_scanning_bank_card)
            }
            4 -> {
                getString(R.string.certificate_scanning_social_security_card)
            }
            7 -> {
                getString(R.string.certificate_scanning_passport)
            }
            8 -> {
                getString(R.string.certificate_scanning_driving_license)
            }
            9 -> {
                getString(R.string.certificate_scanning_travel_permit)
            }
            10, 11 -> {
                getString(R.string.certificate_scanning_business_license)
            }
            else -> {
                val message = "未知证件：$type"
                ""
            }
        }
    }

    private fun controlViewPagerMove(leftOrRight: Boolean) {
        var currentItem = binding.vpBox.currentItem
        // true steps back one page but not below 0. false steps forward one page, so from index 1
        // of 3 pages it goes to 2. An index outside 0..size-1 is replaced by the list size.
        if (leftOrRight) {
            if(currentItem > 0) --currentItem else currentItem = 0
        } else {
            if (currentItem < 0 || currentItem >= mCertificateBoxList.size) currentItem = mCertificateBoxList.size else ++currentItem
        }
        // The jump is not animated; the page callback registered in initBox then refreshes the
        // indicator.
        binding.vpBox.setCurrentItem(currentItem, false)
    }

    /**
     * 适配器的模式，不同模式下 item 会有所不同
     */
    fun setViewByMode() {
        // Edit mode hides export, prompt and the bottom bar; INVISIBLE keeps the bottom bar's
        // space, so the layout does not shift. It also shows the overlay, the edit panel and the
        // finger tip, and uses the add-watermark text as the title.
        if (mEditWatermarkMode) {
            binding.includeTitle.apply {
                ivExport.visibility = View.GONE
                ivPrompt.visibility = View.GONE
            }
            binding.llBottom.visibility = View.INVISIBLE
            binding.watermarkContainer.visibility = View.VISIBLE
            binding.watermarkEditPan.visibility = View.VISIBLE
            binding.tvWatermarkFingerTip.visibility = View.VISIBLE
            initTitle(getString(R.string.certificate_scanning_add_watermark))
        } else {
            binding.includeTitle.apply {
                ivExport.visibility = View.VISIBLE
                ivPrompt.visibility = View.VISIBLE
            }
            binding.llBottom.visibility = View.VISIBLE
            binding.watermarkContainer.visibility = View.GONE
            binding.watermarkEditPan.visibility = View.GONE
            binding.tvWatermarkFingerTip.visibility = View.INVISIBLE
            // Leaving edit mode rebuilds the title from the certificate types.
            initTitle()
        }
        //通知子项适配器，改变Item的显示
        mCertificateBoxAdapter?.notify(mEditWatermarkMode)
    }

    /**
     * 刷新页码
     */
    private fun refreshPageNumberIndicatorView() {
        // The page number is shown 1-based: item 0 of 3 pages is shown as 1 of 3.
        binding.pageNumberIndicatorView.setPageText(binding.vpBox.currentItem +1, mCertificateBoxList.size)
    }

    private fun showEditWatermarkContentDialog() {
        // Requires mWaterMark and its date to be non-null, so callers create or restore the
        // watermark first; the dialog opens prefilled with the current values.
        DialogData.showEditWatermarkContentDialog(this@CertificatePreviewActivity, mWaterMark!!.content, mWaterMark!!.dateChecked, mWaterMark!!.date!!.year, mWaterMark!!.date!!.month, mWaterMark!!.date!!.day, object : DialogData.WatermarkClick {
            override fun successful(content: String, inputDateSwitch: Boolean, year: Int, month: Int, day: Int) {
                // Confirming stores the entered values and redraws the overlay at once; nothing is
                // put on the pages until onSaveWatermark.
                mWaterMark?.content = content
                mWaterMark?.dateChecked = inputDateSwitch
                mWaterMark?.date?.setYear(year)
                mWaterMark?.date?.setMonth(month)
                mWaterMark?.date?.setDay(day)
                drawWatermark(content, inputDateSwitch, year, month, day)
            }

            override fun cancel() {
                // Cancelling while the content is still blank, as on a first add, leaves edit mode
                // completely; cancelling a re-edit of existing text keeps the overlay.
                if (mWaterMark!!.content.trim().isEmpty()) {
                    mWaterMark?.clear()
                    mEditWatermarkMode = false
                    setViewByMode()
                    binding.watermarkContainer.clearItemView()
                }
            }
        })
    }

    private fun drawWatermark(content: String, inputDateSwitch: Boolean, year: Int, month: Int, day: Int) {
        val stringBuilder = StringBuilder()
        // The text is built from three parts: the prefix string with the content appended, a
        // newline and the second fixed line. With the date switch on, a third line is formatted
        // from year, month and day.
        stringBuilder.append("${getString(R.string.watermark_only_use)}$content\n" +
                getString(R.string.watermark_copying_again_is_invalid))
        if (inputDateSwitch) {
            stringBuilder.append("\n" + String.format(getString(R.string.watermark_input_date), year, month, day))
        }
        if (binding.watermarkContainer.subtitlesEditViews.isEmpty()) {
            //首次添加view 之前，确保容器已经完成布局
            binding.watermarkContainer.post {
                binding.watermarkContainer.addItemView(
                    stringBuilder.toString(), getWatermarkGravity(), getWatermarkPosition(), getWatermarkRotation(),
                    mWaterMark!!.color, mWaterMark!!.transparency / 100F,
                    object : WatermarkView.OnContentClickListener {
                        override fun onClick(container: WatermarkView, textView: TextView) {
                        }
                    })
            }
        } else {
            //重新编辑
            binding.watermarkContainer.subtitlesEditViews[0].setContent(stringBuilder.toString())
        }

    }

    private fun getWatermarkRotation(): Int {
        // Gives the rotation passed to addItemView: 0 for a first type of 11, 90 for 10 and 30 for
        // every other type.
        return if (mCertificateType!![0] == 11) {
            0
        } else if (mCertificateType!![0] == 10) {
            90
        } else {
            30
        }
    }

    private fun getWatermarkGravity(): Int {
        // Code 11 anchors the overlay top-end, code 10 bottom-end and every other type end only.
        return if (mCertificateType!![0] == 11) {
            Gravity.TOP or Gravity.END
        } else if (mCertificateType!![0] == 10) {
            Gravity.BOTTOM or Gravity.END
        } else {
            Gravity.END
        }
    }

    fun getWatermarkPosition(): Array<Int> {
        // The offsets are converted from dp with the device density; at density 3, 8dp gives 24px,
        // so code 11 gets (24, 48).
        return if (mCertificateType!![0] == 11) {
            arrayOf(SizeUtils.dp2px(8F), SizeUtils.dp2px(16F))
        } else if (mCertificateType!![0] == 10) {
            arrayOf(SizeUtils.dp2px(16F), SizeUtils.dp2px(8F))
        } else {
            val position = binding.vpBox.currentItem
            // Other types take the first two entries of the current page's certificateFirst size
            // data, falling back to (0, 0) when that data is missing.
            val certificatePositionInfo = mCertificateBoxList[position].mergedPictureSize?.certificateFirst
            if (certificatePositionInfo == null) {
                arrayOf(0, 0)
            } else {
                arrayOf(certificatePositionInfo[0], certificatePositionInfo[1])
            }
        }
    }
}
