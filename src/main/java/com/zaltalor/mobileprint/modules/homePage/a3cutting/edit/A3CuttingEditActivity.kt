/*
 * Lets the user adjust the crop region of an A3 image and returns the edited CutEditBean to the
 * caller. The bean comes from the launch intent. Camera sources get one pair of mode buttons and
 * file sources get another, and taps are forwarded to the crop view, which reports back through
 * the ImageCropViewEventChangeListener callbacks below. Two flags record whether a function button
 * was pressed or the crop frame was dragged by the user. They decide whether Complete just closes
 * and whether Back asks for confirmation. On Complete, the crop view's state is copied into the
 * bean, run through three presenter steps on the IO dispatcher, and returned with RESULT_OK.
 */
package com.zaltalor.mobileprint.modules.homePage.a3cutting.edit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.util.Size
import android.view.LayoutInflater
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope

import evsazo.BuryingPointBusiness

import com.zaltalor.baselib.clickThrottleFirst
import com.zaltalor.baselib.getIntentExtrasExt
import com.zaltalor.baselib.gone
import com.zaltalor.baselib.toastShort
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.baselib.utils.PtToastUtils
import com.zaltalor.baselib.visible
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.bean.ClonePoint
import com.zaltalor.mobileprint.databinding.ActivityA3CuttingEditBinding
import com.zaltalor.mobileprint.modules.homePage.a3cutting.CropEditBackDialog
import com.zaltalor.mobileprint.modules.homePage.a3cutting.bean.CutEditBean
import com.zaltalor.mobileprint.modules.homePage.a3cutting.constant.A3SourceTypeEnum
import com.zaltalor.mobileprint.modules.homePage.a3cutting.cropview.A3ImageCropType
import com.zaltalor.mobileprint.modules.homePage.a3cutting.cropview.ImageCropViewEventChangeListener
import com.zaltalor.mvp.viewinterface.EmptyInterface

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

import org.json.JSONObject

class A3CuttingEditActivity :
    AppBaseActivity<EmptyInterface, A3CuttingEditPresenter, ActivityA3CuttingEditBinding>(),
    ImageCropViewEventChangeListener {

    /**
     * Created on first use, which only happens in doOnBackPage when there are edits to lose.
     */
    private val mBackDialog: CropEditBackDialog by lazy { CropEditBackDialog() }

    /**
     * Enabled from the start, so the system back action always goes through doOnBackPage instead
     * of finishing directly. It is registered in addObserverAndClick.
     */
    private val onBackPressedCallback: OnBackPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                doOnBackPage()
            }
        }
    }

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        // Only the top padding is set; left, right and bottom are zero.
        binding.llTitleBar.setPadding(
            0,
            getTitleBarLayoutPaddingTop(),
            0,
            0
        )
    }

    override fun createPresenter(): A3CuttingEditPresenter {
        return A3CuttingEditPresenter(this, this)
    }

    override fun getStatusBarColorRes(): Int {
        return R.color.black
    }

    override fun getNavigationBarColorRes(): Int {
        return R.color.black
    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityA3CuttingEditBinding {
        return ActivityA3CuttingEditBinding.inflate(layoutInflater)
    }

    companion object {
        const val CUT_EDIT_BEAN = "cut_edit_bean"

        /**
         * Only builds the Intent; the caller starts it. On success the edited bean comes back
         * under CUT_EDIT_BEAN with RESULT_OK.
         */
        fun forward(ctx: Activity, bean: CutEditBean): Intent {
            return Intent(ctx, A3CuttingEditActivity::class.java).apply {
                putExtra(CUT_EDIT_BEAN, bean)
            }
        }
    }

    /**
     * Null if the intent or its extra is missing. Its fields are changed in place by the buttons,
     * onTouchMove and the Complete pipeline.
     */
    private var mEditBean: CutEditBean? = null
    /**
     * Set by any function button, including rotate, and never reset to false.
     */
    private var mIsUserEdited = false
    /**
     * Set only when the crop view reports a change made by the user, and never reset to false.
     */
    private var mCropRectEdited = false

    override fun getIntentExtras(intent: Intent?) {
        intent?.let {
            mEditBean = it.getIntentExtrasExt(CUT_EDIT_BEAN, CutEditBean::class.java)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        if (mEditBean == null) {
            finish()
        }

        BuryingPointBusiness.viewA3CutEdit()

        initBtnView()
    }

    override fun initData() {
        addObserverAndClick()

        // The listener is attached before the image is initialised, so callbacks raised during
        // initialisation reach this activity.
        binding.cropImageView.setImageAndInit(mEditBean)
    }

    private fun initBtnView() {
        // Camera images get the edge/full toggle pair plus the spacer view. Other sources get the
        // AI/center pair, where colour marks the active mode.
        if (mEditBean?.sourceType == A3SourceTypeEnum.TAKE_CAMERA.type) {
            //相机图片
            binding.btnAiCut.gone()
            binding.btnCenterCut.gone()
            binding.viewSpace.visible()
            updateImageBtnStatus()
        } else {
            binding.btnEdgeRecognition.gone()
            binding.btnChooseFull.gone()
            binding.viewSpace.gone()
            updateFileBtnStatus()
        }
    }

    //相机放开图片只支持：边缘识别或使用全部图片
    //更新按钮的状态
    private fun updateImageBtnStatus() {
        // With edge recognition active, only Choose Full is shown, and the reverse holds for full.
        // Manual move leaves both buttons as they were.
        val cropType = mEditBean?.editCropType

        if (cropType != null && cropType == A3ImageCropType.CROP_TYPE_EDG_RECOGNITION.type) {
            binding.btnChooseFull.visible()
            binding.btnEdgeRecognition.gone()
        } else if (cropType != null && cropType == A3ImageCropType.CROP_TYPE_CHOOSE_FULL.type) {
            binding.btnChooseFull.gone()
            binding.btnEdgeRecognition.visible()
        } else if (cropType != null && cropType == A3ImageCropType.CROP_TYPE_MANUAL_MOVE.type) {

        }
    }

    //更新按钮的状态
    private fun updateFileBtnStatus() {
        val cropType = mEditBean?.editCropType

        // color_FC6551 marks the active mode. After a manual move, both buttons are white, so
        // neither looks selected.
        if (cropType != null && cropType == A3ImageCropType.CROP_TYPE_EDG_RECOGNITION.type) {
            binding.btnAiCut.setViewColor(R.color.color_FC6551)
            binding.btnCenterCut.setViewColor(R.color.white)
        } else if (cropType != null && cropType == A3ImageCropType.CROP_TYPE_CHOOSE_FULL.type) {
            binding.btnAiCut.setViewColor(R.color.white)
            binding.btnCenterCut.setViewColor(R.color.color_FC6551)
        } else if (cropType != null && cropType == A3ImageCropType.CROP_TYPE_MANUAL_MOVE.type) {
            binding.btnAiCut.setViewColor(R.color.white)
            binding.btnCenterCut.setViewColor(R.color.white)
        }
    }

    private fun addObserverAndClick() {
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        binding.cropImageView.setImageCropViewEventChangeListener(this)

        // Not throttled like the other buttons; clickCheckViewState is the only guard. The loading
        // dialog shown here is not hidden in this handler.
        binding.btnRotate.setOnClickListener {
            clickCheckViewState {
                BuryingPointBusiness.clickA3CutEdit("ROTATE_90", getExtraFileType())
                showLoadingDialog(getString(R.string.PT_IMAGE_DEAL_DIALOG_TIP_SHORT))
                mIsUserEdited = true
                binding.cropImageView.rotate90Degree()
                binding.cropImageView.initBitmap()
            }
        }

        binding.btnEdgeRecognition.clickThrottleFirst {
            // Returns before clickCheckViewState, so tapping the already active mode does not
            // clear the crop view's process-finished flag.
            if (mEditBean?.editCropType == A3ImageCropType.CROP_TYPE_EDG_RECOGNITION.type) return@clickThrottleFirst

            clickCheckViewState {
                mIsUserEdited = true
                binding.btnEdgeRecognition.visibility = View.GONE
                binding.btnChooseFull.visibility = View.VISIBLE
                mEditBean?.editCropType = A3ImageCropType.CROP_TYPE_EDG_RECOGNITION.type
                binding.cropImageView.showEdgeRect()
                hideLoadingDialog(true)
            }
        }

        binding.btnChooseFull.clickThrottleFirst {
            if (mEditBean?.editCropType == A3ImageCropType.CROP_TYPE_CHOOSE_FULL.type) return@clickThrottleFirst

            clickCheckViewState {
                mIsUserEdited = true
                binding.btnChooseFull.visibility = View.GONE
                binding.btnEdgeRecognition.visibility = View.VISIBLE
                mEditBean?.editCropType = A3ImageCropType.CROP_TYPE_CHOOSE_FULL.type
                binding.cropImageView.showFullRect()
                hideLoadingDialog(true)
            }
        }

        // AI cut and center cut set the same crop types as the camera buttons (edge recognition
        // and choose full). Only the way they are shown differs.
        binding.btnAiCut.clickThrottleFirst {
            if (mEditBean?.editCropType == A3ImageCropType.CROP_TYPE_EDG_RECOGNITION.type) return@clickThrottleFirst

            clickCheckViewState {
                mIsUserEdited = true
                mEditBean?.editCropType = A3ImageCropType.CROP_TYPE_EDG_RECOGNITION.type
                binding.cropImageView.showEdgeRect()
                updateFileBtnStatus()
                hideLoadingDialog(true)
            }
        }

        binding.btnCenterCut.clickThrottleFirst {
            if (mEditBean?.editCropType == A3ImageCropType.CROP_TYPE_CHOOSE_FULL.type) return@clickThrottleFirst

            clickCheckViewState {
                BuryingPointBusiness.clickA3CutEdit("CENTER", getExtraFileType())
                mIsUserEdited = true
                mEditBean?.editCropType = A3ImageCropType.CROP_TYPE_CHOOSE_FULL.type
                binding.cropImageView.showFullRect()
                updateFileBtnStatus()
                hideLoadingDialog(true)
            }
        }

        binding.btnComplete.clickThrottleFirst {
            // Fast path: if nothing was edited and both paths are non-empty, the activity closes
            // without a result. Example: opening and tapping Complete at once returns nothing to
            // the caller. If either path is empty, the pipeline runs even with no edits.
            if (!mIsUserEdited && !mCropRectEdited
                && !mEditBean?.leftPath.isNullOrEmpty() && !mEditBean?.rightPath.isNullOrEmpty()
            ) {
                finish()
                return@clickThrottleFirst
            }
            BuryingPointBusiness.clickA3CutEdit("FINISH_EDIT", getExtraFileType())
            showLoadingDialog(getString(R.string.PT_PrinterOption_Scaning_SaveFiles_Tips))
            lifecycleScope.launch {
                // The first map snapshots the crop view's points, type, origin, line orientation
                // and transform values into the same bean object. Each presenter step then
                // receives the previous step's output: rotation, then coordinate transform, then
                // cutTowImagePoints. flowOn applies to all four maps.
                flowOf(mEditBean!!)
                    .map {
                        it.editFullRectPoints = binding.cropImageView.getFullRectPointList()
                        it.editEdgeRectPoints = binding.cropImageView.getEdgeRectPointList()
                        it.editDrawRectPoints = binding.cropImageView.getDrawRectPointList()
                        it.editCropType = binding.cropImageView.getImageCropType()
                        it.originPoint = binding.cropImageView.getOriginPoint()
                        it.verticalLine = binding.cropImageView.isVerticalLine
                        it.setxP(binding.cropImageView.getTransformPointXp())
                        it.setyP(binding.cropImageView.getTransformPointYp())
                        return@map it
                    }
                    .map {
                        mPresenter.handleImagesForRotate(it, binding.cropImageView.getmRotate())
                    }
                    .map {
                        mPresenter.coordinateTransform(it)
                    }
                    .map {
                        mPresenter.cutTowImagePoints(it)
                    }
                    .flowOn(Dispatchers.IO)
                    .catch { e ->
                        PtToastUtils.showShort(e.message)
                        // On any failure, the message is toasted and the activity finishes without
                        // setting a result.
                        hideLoadingDialog(true)
                        finish()
                    }
                    .collectLatest {
                        // The result extra is mEditBean, which the first map filled in place; the
                        // value emitted by the last map is not used here. The incoming intent is
                        // reused as the result data.
                        intent.putExtra(CUT_EDIT_BEAN, mEditBean)
                        setResult(RESULT_OK, intent)
                        hideLoadingDialog(true)
                        finish()
                    }
            }
        }
    }

    private fun clickCheckViewState(nextAction: () -> Unit) {
        // Clears the crop view's flag before running the action. A second tap before the crop view
        // sets it true again gets the too-fast toast instead.
        if (binding.cropImageView.isProcessFinish) {
            binding.cropImageView.setProcessFinish(false)
            nextAction()
        } else {
            toastShort(R.string.PT_IMAGE_DEAL_CLICK_TOO_FAST_TOAST_TIP_SHORT)
        }
    }

    /**
     * Analytics payload: "from" is "image" for camera sources and "file" for everything else,
     * including a null bean.
     */
    private fun getExtraFileType(): JSONObject {
        return JSONObject().apply {
            if (mEditBean?.sourceType == A3SourceTypeEnum.TAKE_CAMERA.type) {
                put("from", "image")
            } else {
                put("from", "file")
            }
        }
    }

    override fun doOnToolbarBackClick(v: View?) {
        doOnBackPage()
    }

    override fun onStart() {
        super.onStart()
        // Paired with the call in onStop to measure time on this screen.
        BuryingPointBusiness.timeDurationA3Edit(true, getExtraFileType())
    }

    override fun onStop() {
        super.onStop()
        BuryingPointBusiness.timeDurationA3Edit(false, getExtraFileType())
    }

    override fun isStatusBarDarkText(): Boolean {
        return false
    }

    private fun doOnBackPage() {
        PtLogUtils.i(
            TAG,
            "doOnBackPage: 是否执行过页面功能按钮 = $mIsUserEdited | 是否拖动过裁剪框 = $mCropRectEdited"
        )
        // A confirmation dialog is shown only when either edit flag is set; otherwise the activity
        // closes at once.
        if (mIsUserEdited || mCropRectEdited) {
            mBackDialog.backDialog(this)
        } else {
            finish()
        }
    }

    override fun onTouchMove() {
        Log.i(TAG, "onTouchMove: ")
        // Dragging switches the mode to manual move. For camera sources, updateImageBtnStatus
        // changes nothing in that case; for file sources, both buttons turn white. This does not
        // mark the crop as edited; onCropRectPointListChangeResult does that.
        mEditBean?.editCropType = A3ImageCropType.CROP_TYPE_MANUAL_MOVE.type

        if (mEditBean?.sourceType == A3SourceTypeEnum.TAKE_CAMERA.type) {
            //相机
            updateImageBtnStatus()
        } else {
            updateFileBtnStatus()
        }
    }

    override fun onCropRectPointListChangeResult(
        pointList: List<ClonePoint>, isChangeByUser: Boolean
    ) {
        // Changes reported with isChangeByUser false leave the flag unchanged.
        if (isChangeByUser) mCropRectEdited = true
        PtLogUtils.i(TAG, "onCropRectPointListChangeResult: ")
    }

    override fun onEdgePointListChangeResult(edgePointList: List<ClonePoint>?) {
        PtLogUtils.i(TAG, "onEdgePointListChangeResult: ")
        // Hides the loading dialog once edge points are delivered. Because it runs in
        // lifecycleScope, it is cancelled if the activity is destroyed first.
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                hideLoadingDialog(true)
            }
        }
    }

    override fun onInitFinish(
        rotate0ImageSizeByExif: Size, rotate0BitmapSize: Size, rotate0OriginPoint: ClonePoint
    ) {
        // Only logs; the reported sizes and origin are not used here.
        PtLogUtils.i(TAG, "onInitFinish: ")
    }
}
