/*
 * Lets the user paint over a certificate photo with a brush, in one of a set of swatch colors,
 * then saves the painted image as a JPEG and returns it to the caller. The intent extras supply
 * the size model, the photo entity and an optional swatch list. The selected swatch is tracked in
 * three places that setUpCheckedPaintColor keeps in step: the adapter rows, mPaintColor and the
 * shared mDoodleColor. The DoodleView is built from the EXIF-rotated image at finPath, and its
 * callbacks set up the brush and turn the undo controls back on. The finish button calls save(),
 * whose onSaved callback writes the file off the main thread and sets the activity result.
 */
package com.zaltalor.mobileprint.ai.certificate

import utils.OnItemClickListener
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import bitmapUtils.BitmapUtils
import cn.hzw.doodle.DoodleColor
import cn.hzw.doodle.DoodleOnTouchGestureListener
import cn.hzw.doodle.DoodlePen
import cn.hzw.doodle.DoodleShape
import cn.hzw.doodle.DoodleTouchDetector
import cn.hzw.doodle.DoodleView
import cn.hzw.doodle.IDoodleListener
import cn.hzw.doodle.core.IDoodle
import cn.hzw.doodle.core.IDoodleItem
import cn.hzw.doodle.core.IDoodleSelectableItem
import com.zaltalor.baselib.IntentCompat
import com.zaltalor.baselib.clickThrottleFirst
import com.zaltalor.baselib.toastShort
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.baselib.utils.SizeUtils
import com.zaltalor.baselib.utils.VibrationUtils
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.ai.certificate.adapter.AiCertificatePhotoColorItemDecoration
import com.zaltalor.mobileprint.ai.certificate.adapter.AiCertificatePhotoPaintColorAdapter
import com.zaltalor.mobileprint.ai.certificate.model.AiCertificatePhotoPaintColorModel
import com.zaltalor.mobileprint.ai.certificate.model.AiCertificatePhotoSizeModel
import com.zaltalor.mobileprint.ai.certificate.viewmodel.AiCertificatePhotoViewModel
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.bean.ImageCropBean
import com.zaltalor.mobileprint.databinding.ActivityAiCertificatePhotoEraseBinding
import com.zaltalor.mobileprint.modules.homePage.picture.entity.PicturePrintImageEntity
import com.zaltalor.mobileprint.widget.ColorCheckedView
import com.zaltalor.mobileprint.widget.PaintWidthIndicatorView
import com.zaltalor.mvp.presenter.EmptyPresenter
import com.zaltalor.mvp.viewinterface.EmptyInterface
import dialog.CustomDialog
import dialog.DialogType
import dialog.OnDialogClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class AiCertificatePhotoEraseActivity
    : AppBaseActivity<EmptyInterface?, EmptyPresenter, ActivityAiCertificatePhotoEraseBinding>(),
    EmptyInterface {
    // Assigned only in initDoodleView, so every use goes through ?. and a missing view counts as
    // zero drawn items.
    private var mDoodleView: DoodleView? = null
    // Resolved color value of the selected swatch, not a resource id. It also tints the width
    // preview circle.
    private var mPaintColor = 0
    // Index into mPaintColors of the checked swatch. It starts at 0, which setUpCheckedPaintColor
    // treats as the previously checked row when it switches.
    private var mPaintColorPosition = 0

    private var mPicturePrintImageEntity: PicturePrintImageEntity? = null
    private var mSizeModel: AiCertificatePhotoSizeModel? = null
    // Used here only to obtain the output file for the saved JPEG.
    private val mViewMode: AiCertificatePhotoViewModel by lazy {
        ViewModelProvider(
            this
        )[AiCertificatePhotoViewModel::class.java]
    }
    // Wraps the same mPaintColors instance that setPaintColorList fills. In-place checked and
    // style changes show up after notifyItemChanged.
    private val mPaintColorAdapter by lazy {
        AiCertificatePhotoPaintColorAdapter(
            mPaintColors
        )
    }
    // Each model's color is a color resource id, resolved later with ContextCompat.getColor.
    private val mPaintColors: MutableList<AiCertificatePhotoPaintColorModel> = mutableListOf()

    // Maximum brush width in dp. The indicator progress is multiplied by it, so a progress of 0.5
    // gives an 18 dp brush.
    private val mMaxPaintSize = 36

    override fun getStatusBarColorRes(): Int {
        return R.color.black
    }

    override fun getNavigationBarColorRes(): Int {
        return R.color.color_222226
    }

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        // Only the top padding is set, from the base class value. The other sides are zeroed.
        binding.clCpeToolBar
            .setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0)
    }

    override fun getIntentExtras(intent: Intent?) {
        super.getIntentExtras(intent)
        // Missing extras leave these fields null. mSizeModel must be read before
        // setPaintColorList, which falls back to its background colors.
        mSizeModel =
            IntentCompat.getParcelableExtra(
                intent,
                "KEY_CERTIFICATE_PHOTO_SIZE_MODEL",
                AiCertificatePhotoSizeModel::class.java
            )
        mPicturePrintImageEntity =
            IntentCompat.getParcelableExtra(
                intent,
                "KEY_CERTIFICATE_PHOTO_MODEL",
                PicturePrintImageEntity::class.java
            )
        val paintColorModelList =
            IntentCompat.getParcelableArrayListExtra(
                intent,
                "KEY_CERTIFICATE_PAINT_COLOR_MODEL",
                AiCertificatePhotoPaintColorModel::class.java
            )
        // A missing list is treated as empty, which builds the swatches from mSizeModel instead.
        setPaintColorList(paintColorModelList ?: emptyList())
    }

    override fun createPresenter(): EmptyPresenter {
        return EmptyPresenter(this)
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityAiCertificatePhotoEraseBinding {
        return ActivityAiCertificatePhotoEraseBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initDoodleView()
        initPaintColorsView()
        initPaintWidthIndicatorView()
    }

    override fun doOnToolbarBackClick(v: View?) {
        onBaseBackPressed()
    }

    override fun initViewClickListener() {
        super.initViewClickListener()
        binding.rlCpeStartNavigationLayout
            .clickThrottleFirst {
                onBaseBackPressed()
            }
        binding.acbCpeFinishEdit
            .clickThrottleFirst {
                // With nothing drawn, the activity closes without setting a result. Otherwise
                // save() reports through onSaved, which leads to savePhotoFinishEdited.
                if ((mDoodleView?.itemCount ?: 0) == 0) {
                    finish()
                    return@clickThrottleFirst
                }
                mDoodleView?.save()
            }
        // Removes the latest stroke. Once none remain, undo and restore-all are dimmed to 0.4 and
        // made unclickable, until onAddDoodleItem enables them again.
        binding.aivCpeUndo.clickThrottleFirst {
            mDoodleView?.undo()
            if ((mDoodleView?.itemCount ?: 0) == 0) {
                binding.aivCpeUndo.isClickable = false
                binding.aivCpeUndo.alpha = 0.4f
                binding.acbCpeRestoreAll.isClickable = false
                binding.acbCpeRestoreAll.alpha = 0.4f
            }
        }
        binding.acbCpeRestoreAll
            .clickThrottleFirst {
                // Undoing the full item count removes every stroke in one call, leaving the
                // original photo.
                mDoodleView?.undo(mDoodleView?.itemCount ?: 0)
                if ((mDoodleView?.itemCount ?: 0) == 0) {
                    binding.aivCpeUndo.isClickable = false
                    binding.aivCpeUndo.alpha = 0.4f
                    binding.acbCpeRestoreAll.isClickable = false
                    binding.acbCpeRestoreAll.alpha = 0.4f
                }
            }
    }

    private fun initDoodleView() {
        val imageCropBean: ImageCropBean? = mPicturePrintImageEntity?.imageCropBean
        val finPath: String? = imageCropBean?.finPath
        // Rotates the decoded file by its EXIF orientation, so strokes line up with the image as
        // it is displayed.
        val bitmap = BitmapUtils.rotateBitmap(
            BitmapFactory.decodeFile(finPath),
            BitmapUtils.getOrientationByExif(finPath)
        )
        mDoodleView = DoodleView(
            this, bitmap, true, object : IDoodleListener {
                override fun onSaved(doodle: IDoodle?, doodleBitmap: Bitmap?, callback: Runnable?) {
                    PtLogUtils.i("DoodleView", " width " + doodleBitmap?.width + " ")
                    savePhotoFinishEdited(doodleBitmap)
                }

                // Sets the brush pen, freehand shape and color once the view is ready. The color
                // goes through the shared mDoodleColor, so later swatch changes mutate the same
                // instance. Edit mode is turned off.
                override fun onReady(doodle: IDoodle?) {
                    mDoodleView?.pen = DoodlePen.BRUSH
                    mDoodleColor.color = mPaintColor
                    mDoodleView?.setColor(mDoodleColor)
                    mDoodleView?.shape = DoodleShape.HAND_WRITE
                    mDoodleView?.isEditMode = false
                }

                // Any new stroke re-enables both undo and restore-all.
                override fun onAddDoodleItem(doodleItem: IDoodleItem?) {
                    binding.aivCpeUndo.isClickable = true
                    binding.aivCpeUndo.alpha = 1.0f
                    binding.acbCpeRestoreAll.isClickable = true
                    binding.acbCpeRestoreAll.alpha = 1.0f
                }
            }
        )
        // mTouchGestureListener is lazy and is first read here, after mDoodleView has been
        // assigned. Touching it earlier would capture a null view.
        val doodleTouchDetector = DoodleTouchDetector(applicationContext, mTouchGestureListener)
        mDoodleView?.defaultTouchDetector = doodleTouchDetector
        mDoodleView?.enableZoomer(false)
        // The canvas fills the container.
        binding.flCpeDoodleContainer.addView(mDoodleView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private val mTouchGestureListener: DoodleOnTouchGestureListener by lazy {
        DoodleOnTouchGestureListener(
            mDoodleView,
            object : DoodleOnTouchGestureListener.ISelectionListener {
                // Selection events are ignored.
                override fun onSelectedItem(
                    doodle: IDoodle?, selectableItem: IDoodleSelectableItem?,
                    selected: Boolean
                ) {
                }

                // Restores only the alpha of the two buttons; their clickability is set in
                // onAddDoodleItem.
                override fun onCreateSelectableItem(doodle: IDoodle?, x: Float, y: Float) {
                    binding.aivCpeUndo.alpha = 1.0f
                    binding.acbCpeRestoreAll.alpha = 1.0f
                }
            })
    }
    // A single instance shared with the DoodleView. It starts as white, and onReady and
    // setUpCheckedPaintColor overwrite its color.
    private val mDoodleColor: DoodleColor by lazy {
        DoodleColor(
            resources
                .getColor(R.color.white, theme)
        )
    }

    // With no list given, one model is made per size-model background color, and the first is
    // checked. Otherwise any DISABLED entries are dropped. For example, [A disabled, B, C checked]
    // becomes [B, C], and the checked swatch is index 1.
    private fun setPaintColorList(paintColorModelList: List<AiCertificatePhotoPaintColorModel>) {
        if (paintColorModelList.isEmpty()) {
            val backgroundColors =
                mSizeModel?.backgroundColors
            backgroundColors?.forEachIndexed { index, it ->
                var paintColorModel: AiCertificatePhotoPaintColorModel? = null
                if (index == 0) {
                    paintColorModel = AiCertificatePhotoPaintColorModel(
                        it,
                        true,
                        ColorCheckedView.Style.CHECKED
                    )
                } else {
                    paintColorModel = AiCertificatePhotoPaintColorModel(it, false)
                }
                mPaintColors.add(paintColorModel)
            }
        } else {
            mPaintColors.addAll(paintColorModelList
                .filter { it.style !== ColorCheckedView.Style.DISABLED })
        }
        // With no swatches, nothing is selected and mPaintColor stays 0.
        if (mPaintColors.isEmpty()) return
        if (mPaintColors
                .none { it.checked }
        ) {
            // If none is checked, the first entry is checked. setUpCheckedPaintColor(0) then
            // matches mPaintColorPosition, so it only resolves the color.
            mPaintColors.first().checked = true
            mPaintColors.first().style =
                ColorCheckedView.Style.CHECKED
            setUpCheckedPaintColor(0)
            return
        }
        // If several entries are checked, the first one wins.
        val index: Int = mPaintColors.indexOfFirst { it.checked }
        setUpCheckedPaintColor(index)
    }

    // When the position differs, the old row is unchecked, the new row is checked, both rows are
    // redrawn and the index is updated. Going from 0 to 2 redraws rows 0 and 2 and sets
    // mPaintColorPosition to 2. The same position only re-resolves the color.
    private fun setUpCheckedPaintColor(position: Int) {
        val paintColorModel = mPaintColors[position]
        if (position != mPaintColorPosition) {
            mPaintColors[mPaintColorPosition].checked = false
            mPaintColors[mPaintColorPosition].style =
                ColorCheckedView.Style.NORMAL
            mPaintColorAdapter.notifyItemChanged(mPaintColorPosition)
            mPaintColors[position].checked = true
            mPaintColors[position].style = ColorCheckedView.Style.CHECKED
            mPaintColorAdapter.notifyItemChanged(position)
            mPaintColorPosition = position
        }
        // The model's color is a resource id. Writing into mDoodleColor changes the instance that
        // onReady passed to setColor.
        mPaintColor = ContextCompat.getColor(this, paintColorModel.color)
        mDoodleColor.color = mPaintColor
    }

    private fun initPaintColorsView() {
        binding.rvCpePaintColors.adapter = mPaintColorAdapter
        binding.rvCpePaintColors
            .addItemDecoration(
                AiCertificatePhotoColorItemDecoration(
                    resources.getDimensionPixelSize(R.dimen.dp_16),
                    resources.getDimensionPixelSize(R.dimen.dp_8),
                    resources.getDimensionPixelSize(R.dimen.dp_16)
                )
            )
        // Tapping a swatch selects it through the same path used at setup.
        mPaintColorAdapter.onItemClickListener = OnItemClickListener { position ->
            setUpCheckedPaintColor(position)
        }
    }

    private fun initPaintWidthIndicatorView() {
        binding.vCpePaintWidth
            .onIndicatorChangeListener = (object :
                PaintWidthIndicatorView.OnIndicatorChangeListener() {
                override fun onIndicatorChanged(
                    indicatorSize: Float,
                    indicatorProgress: Float,
                    action: Int,
                    indicatorPoint: Boolean
                ) {
                    super.onIndicatorChanged(
                        indicatorSize,
                        indicatorProgress,
                        action, indicatorPoint
                    )
                    val context = binding.vCpePaintWidth.context
                    // Gives haptic feedback when the indicator reports a marked point.
                    if (indicatorPoint) {
                        VibrationUtils.getInstances(context)
                            .triggerHapticFeedback()
                    }
                    PtLogUtils.i(
                        TAG, " indicatorProgress " +
                                indicatorProgress
                    )
                    // Scales the progress to dp, with a floor of 1 dp. A progress of 0.25 gives 9
                    // dp, and 0 is raised to 1 dp. The label shows the whole dp value, while the
                    // DoodleView gets the pixel size.
                    val rawProgress = (mMaxPaintSize *
                            indicatorProgress).coerceAtLeast(1f)
                    val size =
                        SizeUtils.dpToPixel(context, rawProgress)
                    binding.atvCpePaintWidth.text = "${rawProgress.toInt()}"
                    mDoodleView?.setSize(size)
                    // The preview circle shows while the finger is down or moving. It is sized to
                    // the view's zoomed paint size, or to the pixel size when there is no view.
                    // Any other action hides it.
                    if (action == MotionEvent.ACTION_DOWN ||
                        action == MotionEvent.ACTION_MOVE
                    ) {
                        binding.ccvCpePaintWidth.setColor(mPaintColor)
                        binding.ccvCpePaintWidth.visibility =
                            View.VISIBLE
                        binding.ccvCpePaintWidth.updateLayoutParams<ConstraintLayout.LayoutParams> {
                            this.width =
                                (mDoodleView
                                    ?.getZoomedPaintSize()
                                    ?: size)
                                    .toInt()
                            this.height =
                                (mDoodleView
                                    ?.getZoomedPaintSize()
                                    ?: size)
                                    .toInt()
                        }
                    } else {
                        binding.ccvCpePaintWidth.visibility =
                            View.INVISIBLE
                    }
                }
            })
    }

    // Runs on the main thread, tied to the activity lifecycle, with a loading dialog shown. The
    // flow body runs on IO: it gets the target file, writes the bitmap as JPEG at quality 100 and
    // emits the file.
    private fun savePhotoFinishEdited(doodleBitmap: Bitmap?) {
        lifecycleScope
            .launch(
                context = Dispatchers.Main
            ) {
                showLoadingDialog(getString(R.string.PT_Wait_Save))
                flow {
                    val file = mViewMode
                        .getCertificatePhotoPath()
                    BitmapUtils
                        .saveBitmapToJpegFile(
                            doodleBitmap,
                            file, 100, true
                        )
                    emit(file)
                }.flowOn(Dispatchers.IO)
                    .catch {
                        hideLoadingDialog(true)
                        getString(
                            R.string.toast_file_handle_exception
                        ).toastShort()
                    }
                    .collect { it ->
                        hideLoadingDialog(true)
                        // Stores the saved file as the entity's final effect path and returns the
                        // entity to the caller with RESULT_OK.
                        mPicturePrintImageEntity?.imageCropBean?.finalEffectPath = it
                        val intent = Intent()
                        intent.putExtra(
                            "KEY_CERTIFICATE_PHOTO_MODEL",
                            mPicturePrintImageEntity
                        )
                        setResult(RESULT_OK, intent)
                        finish()
                    }
            }
    }

    override fun onBaseBackPressed(): Boolean {
        // With nothing drawn, the activity closes at once; otherwise the user is asked to confirm.
        // Both branches return false.
        if ((mDoodleView?.itemCount ?: 0) == 0) {
            finish()
        } else {
            showGiveUpDialog()
        }
        return false
    }

    private fun showGiveUpDialog() {
        CustomDialog.Builder(
            this, DialogType.COMMON_TIP_STYLE, R.style.custom_dialog_style
        )
            .setTitle(getString(R.string.PT_Main_AddDevice_Tips))
            .setMessage(
                getString(
                    R.string.pt_back_give_up_edited_photo_tips
                )
            )
            .setOnPositiveButtonListener(object :
                OnDialogClickListener {
                // Confirming discards the strokes and closes the activity. No negative listener is
                // set here.
                override fun onClick(dialog: CustomDialog.Builder, any: Any) {
                    finish()
                    dialog.dismiss()
                }
            })
            .show()
    }

    override fun isEnableNavigationBarDarkIcon(): Boolean {
        return true
    }

    override fun isStatusBarDarkText(): Boolean {
        return false
    }
}
