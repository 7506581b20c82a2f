/*
 * Shows the front and back photos of an ID card side by side, lets the user retake or rechoose
 * each side, and passes the two final image paths to the presenter for copying or sharing.
 * initData takes each side's path from the intent extras or from the shared job path list and
 * stores it in frontBean or backBean. When the crop feature is on, it runs edge recognition and
 * tilt correction on a computation thread and writes each result to a fixed file; otherwise it
 * keeps the original paths. loadImage then draws both beans. onNewIntent and the reselect fields
 * narrow the next initData pass to the one side that changed, and type records which side a take
 * or select request is for until getImgPath answers.
 */
package com.zaltalor.mobileprint.modules.homePage.certificate.activity.copyPreview

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Point
import android.util.Log
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zaltalor.lib_smart_cropper.SmartCropper
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.BaseMvpActivity
import com.zaltalor.mobileprint.base.StartJumpActivity
import com.zaltalor.mobileprint.bean.ClonePoint
import com.zaltalor.mobileprint.bean.ImageCropBean
import com.zaltalor.mobileprint.databinding.ActivityCopypreviewBinding
import com.zaltalor.mobileprint.modules.homePage.certificate.activity.copyPreview.presenter.CopyPreviewPresenter
import com.zaltalor.mobileprint.modules.homePage.certificate.activity.copyPreview.view.ICopyPreviewView
import com.zaltalor.mobileprint.modules.homePage.imageEdit.SingleImageCropActivity
import dialog.LoadingDialog
import fileUtils.FileUtil
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileInputStream
import ixteMex.params.CommonVariables
import ixteMex.subscriber.SimpleSubscriber
import sharepresenter.ShareCommon
import utils.ResString

class IdcardCopyPreviewActivity : BaseMvpActivity<CopyPreviewPresenter?, ActivityCopypreviewBinding?>(),
    ICopyPreviewView {

    /**
     * Guards the global layout listener: that listener fires on every layout pass, but the image
     * sizes are set only on the first.
     */
    var isInit = false
    /**
     * Side being taken or selected: 1 is front, 2 is back. getImgPath reads it, and with 0 it
     * ignores the returned path.
     */
    var type = 0
    /**
     * Fixed output file for the cropped front image, the same path initData assigns as
     * frontBean.finalEffectPath. Each crop overwrites it, and initView deletes it.
     */
    var frontDiscernmentStr = Utils.getApp().filesDir.absolutePath + "/frontDiscernmentStr.png"
    var backDiscernmentStr = Utils.getApp().filesDir.absolutePath + "/backDiscernmentStr.png"

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        binding!!.includeTitle.titleLayout.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0)
    }

    /**
     * Holds the front photo's source path, crop output path and edge recognition result. It is
     * replaced by a clone when the crop editor returns.
     */
    var frontBean = ImageCropBean()
    var backBean = ImageCropBean()

    /**
     * 重新选择照片状态，由入口重复进入本界面时，可能因照片状态变化，需要重新进行边缘识别与裁剪 的 类型
     */
    private var reSelectPhotoType: Int = RESELECT_PHOTO_TYPE_BY_NONE

    /**
     * 重新选择照片状态，由入口重复进入本界面时，可能因照片状态变化，需要重新进行边缘识别与裁剪 时，对应的 被重新选择的 照片的方向
     */
    private var reSelectPhotoOrientation: Int = 1

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityCopypreviewBinding {
        return ActivityCopypreviewBinding.inflate(
            layoutInflater
        )
    }

    override fun initView() {
        initTitleNoImg(ResString.getString(this, R.string.PT_Copy_PrintPreview_Title))

        // Removes crop files left from an earlier visit before any new crop writes to the same
        // fixed names.
        File(frontDiscernmentStr).delete()
        File(backDiscernmentStr).delete()

        binding!!.clLayout.viewTreeObserver.addOnGlobalLayoutListener {
            if (!isInit) {
                isInit = true
                // Each image gets 61.7% of the container width, and its height keeps a 593:386
                // ratio. Example: a 1000 px container gives a width of 617 and a height of 617 *
                // 386 / 593 = 401 after integer division.
                val width = (binding!!.clLayout.width * 0.617f).toInt()
                binding!!.img1.layoutParams.width = width
                binding!!.img1.layoutParams.height = width * 386 / 593
                binding!!.img1.requestLayout()
                binding!!.img2.layoutParams.width = width
                binding!!.img2.layoutParams.height = width * 386 / 593
                binding!!.img2.requestLayout()
            }
        }

        findViewById<ImageView>(R.id.back).setOnClickListener { StartJumpActivity.MainActivity(this) }
        mPresenter = CopyPreviewPresenter(this, this)
        // When skipType equals the take-picture title, both buttons read as retake and the
        // presenter's camera path is used. Otherwise they read as choose and the picker path is
        // used.
        if (getString(R.string.PT_IDCopy_TakePicture_Title) == skipType) {
            binding!!.imgText1.setText(ResString.getString(R.string.PT_Rephotography_Btn))
            binding!!.imgText2.setText(ResString.getString(R.string.PT_Rephotography_Btn))
        } else {
            binding!!.imgText1.setText(ResString.getString(R.string.PT_ToChoose_Btn))
            binding!!.imgText2.setText(ResString.getString(R.string.PT_ToChoose_Btn))
        }

        // With the crop feature off, the edit buttons are hidden, and doOnImageEdit also returns
        // early, so image taps do nothing.
        if (!ShareCommon.IS_OPEN_ID_CARD_COPY_CROP_FUNCTION) {
            binding!!.frontEditButton.visibility = View.GONE
            binding!!.backEditButton.visibility = View.GONE
        }

        binding!!.img1.setOnClickListener {
            doOnImageEdit(true)
        }
        binding!!.frontEditButton.setOnClickListener {
            doOnImageEdit(true)
        }
        binding!!.img2.setOnClickListener {
            doOnImageEdit(false)
        }
        binding!!.backEditButton.setOnClickListener {
            doOnImageEdit(false)
        }

        binding!!.imgText1.setOnClickListener {
            // Clears any reselect state from onNewIntent before a new pick. That way a later
            // initData does not limit processing to the side that was earlier marked as
            // reselected.
            resetReSelectState()
            type = 1
            if (getString(R.string.PT_IDCopy_TakePicture_Title) == skipType) {
                mPresenter?.takingPicture(1)
            } else {
                mPresenter?.selectedPicture(1)
            }
        }
        binding!!.imgText2.setOnClickListener {
            resetReSelectState()
            type = 2
            if (getString(R.string.PT_IDCopy_TakePicture_Title) == skipType) {
                mPresenter?.takingPicture(2)
            } else {
                mPresenter?.selectedPicture(2)
            }
        }
        binding!!.copy.setOnClickListener {
            // The progress dialog opened here is closed by the copy() callback.
            showProgressDialog("", "")
            mPresenter?.copyImg(frontBean.finPath, backBean.finPath, false)
        }
        binding!!.copy.setText(ResString.getString(R.string.PT_Copy_Btn))

        binding!!.btShare.setOnClickListener {
            // The share action first opens the presenter's popup, and only its callback starts
            // copyImg with the flag set to true.
            mPresenter?.setPopuwindow3(binding!!.btShare) {
                mPresenter?.copyImg(frontBean.finPath, backBean.finPath, true)
            }
        }
    }

    /**
     * 进行图片编辑
     * @param isFront 需要编辑的图片是否为 front
     */
    fun doOnImageEdit(isFront: Boolean) {
        /**判断证件影印裁剪功能是否开启，否则后续不生效 */
        if (!ShareCommon.IS_OPEN_ID_CARD_COPY_CROP_FUNCTION) return

        // Sends the chosen side's bean, a "front"/"back" tag and the scan type to the crop editor.
        // The request code is what lets onActivityResult tell which bean to replace.
        val intent = Intent(
            this@IdcardCopyPreviewActivity,
            SingleImageCropActivity::class.java
        )
        intent.putExtras(
            SingleImageCropActivity.setBundleValue(
                if (isFront) frontBean else backBean,
                if (isFront) "front" else "back",
                ResString.getString(R.string.PT_Main_ScanType_IDCard)
            )
        )
        startActivityForResult(
            intent,
            if (isFront) REQUEST_CODE_EDIT_FRONT_IMAGE else REQUEST_CODE_EDIT_BACK_IMAGE,
        )
    }

    /**加载图片 */
    fun loadImage() {
        Log.w(TAG, "front Image 的 展示图片文件 (${frontBean.finPath}) 是否存在 :${File(frontBean.finPath).exists()}")
        Log.w(TAG, "back Image 的 展示图片文件(${backBean.finPath}) 是否存在 :${File(backBean.finPath).exists()}")

        // Both disk and memory caching are skipped. The cropped files keep fixed names and are
        // overwritten, so each load reads the file as it is now.
        Glide.with(this)
            .load(frontBean.finPath)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .centerInside()
            .into(binding!!.img1)

        Glide.with(this)
            .load(backBean.finPath)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .centerInside()
            .into(binding!!.img2)
    }

    /**
     * 当本 Activity 再次被启动时会执行
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // hasExtra is reached through a nullable intent, so the result is Boolean?, and the ==
        // true check below treats a null intent like a missing key.
        val isReSelectPhoto: Boolean? = intent?.hasExtra("key_reSelect_photo_type")
        Log.i(TAG, "onNewIntent: 检查本次 是否拥有 重新选择图片 功能 key = $isReSelectPhoto")
        if (isReSelectPhoto == true) {
            // The literal key here matches KEY_RESELECT_PHOTO_TYPE.
            reSelectPhotoType = intent.getIntExtra(
                "key_reSelect_photo_type",
                RESELECT_PHOTO_TYPE_BY_NONE
            )
            reSelectPhotoOrientation =
                intent.getIntExtra(
                    KEY_RESELECT_PHOTO_ORIENTATION_TYPE,
                    PHOTO_ORIENTATION_TYPE_FRONT
                )
            Log.i(
                TAG,
                "onNewIntent: 从Intent中 获取到 本次 重新选择图片功能 的 启动模式为： $reSelectPhotoType | 重新选择的图片朝向 = $reSelectPhotoOrientation"
            )

            // Only FRONT and BACK are handled. Any other orientation leaves both the current
            // intent and the beans unchanged, although initData still runs.
            when (reSelectPhotoOrientation) {
                PHOTO_ORIENTATION_TYPE_FRONT -> {
                    if (intent.hasExtra("front")) {
                        Log.i(TAG, "onNewIntent: 从Intent中 获取到的 frontPhotoPath = " + intent.getStringExtra("front"))

                        // The new path is copied into the activity's current intent rather than
                        // replacing it, so the other side's extra from the earlier intent stays
                        // available to initData.
                        this.intent.putExtra("front", intent.getStringExtra("front"))

                        // The bean is reset only for an actual reselection. With NONE it keeps its
                        // current state.
                        if (reSelectPhotoType != RESELECT_PHOTO_TYPE_BY_NONE){
                            frontBean.resetState()
                        }
                    }
                }
                PHOTO_ORIENTATION_TYPE_BACK -> {
                    if (intent.hasExtra("back")) {
                        Log.i(TAG, "onNewIntent: 从Intent中 获取到的 back = " + intent.getStringExtra("back")!!)

                        this.intent.putExtra("back", intent.getStringExtra("back"))

                        if (reSelectPhotoType != RESELECT_PHOTO_TYPE_BY_NONE){
                            backBean.resetState()
                        }
                    }
                }
            }
        } else {
            /**将 新的 intent 重置为当前 intent，下次 进入 onNewIntent 时，才会获取 新的 intent*/
            setIntent(intent)
        }

        // Runs in both branches and reads whichever intent is current after the steps above.
        initData()
    }

    /**
     * 检查点位数据是否在尺寸范围内，超出时限制到边界
     */
    fun checkPoint(point: Point, size: Size) {
        // Clamps the point in place to 0..width-1 and 0..height-1. Example: size 100x50 with point
        // (120, -3) becomes (99, 0).
        if (point.x < 0) {
            point.x = 0
        } else if (point.x >= size.width) {
            point.x = size.width - 1
        }
        if (point.y < 0) {
            point.y = 0
        } else if (point.y >= size.height) {
            point.y = size.height - 1
        }
    }

    override fun initData() {
        var front = ""
        var back = ""
        // An intent extra takes priority over the shared list, where index 0 is front and index 1
        // is back. If neither exists, the path stays an empty string.
        if (intent.hasExtra("front")) {
            front = intent.getStringExtra("front")!!
        } else if (CommonVariables.gPrintFaxPreviewJobPath.size > 0) {
            front = CommonVariables.gPrintFaxPreviewJobPath[0]
        }
        frontBean.setPathAndParseFileName(front)
        if (intent.hasExtra("back")) {
            back = intent.getStringExtra("back")!!
        } else if (CommonVariables.gPrintFaxPreviewJobPath.size > 1) {
            back = CommonVariables.gPrintFaxPreviewJobPath[1]
        }
        backBean.setPathAndParseFileName(back)

        Log.i(TAG, "initData: 获取到的 frontBean = $frontBean \n backBean = $backBean")

        if (ShareCommon.IS_OPEN_ID_CARD_COPY_CROP_FUNCTION) {
            /** 进行一次边缘识别 与 自动裁剪*/
            Flowable.create({
                val front: Boolean
                val back: Boolean

                // Decision table: with no reselection, both sides are processed. With a
                // reselection, only the side named by the orientation is processed, and any other
                // orientation falls back to both.
                if (reSelectPhotoType == RESELECT_PHOTO_TYPE_BY_NONE) {
                    /** 当前 未 进入 再次选择 图片 的 流程，按照 默认情况下，即为需要 分析正反面 照片 的边缘识别流程*/
                    front = true
                    back = true
                } else {
                    /** 当前 已 判定进入 再次选择 图片 的 流程，按照 已 重新选择的朝向，依据实际情况 进行边缘识别流程*/
                    when (reSelectPhotoOrientation) {
                        PHOTO_ORIENTATION_TYPE_FRONT -> {
                            front = true
                            back = false
                        }
                        PHOTO_ORIENTATION_TYPE_BACK -> {
                            front = false
                            back = true
                        }
                        else -> {
                            /** 朝向不确定时，正反面照片均执行边缘识别流程 */
                            front = true
                            back = true
                        }
                    }
                }

                Log.i(TAG, "initData: 开始执行图片裁剪流程,本次是否执行 正面照片的 边缘识别流程 = $front | 背面照片的 边缘识别流程 = $back")

                if (front) {
                    // The output path must be set before the crop, because the crop writes to
                    // finalEffectPath.
                    frontBean.finalEffectPath = Utils.getApp().filesDir.absolutePath + "/frontDiscernmentStr.png"
                    doEdgeRecognitionAndCrop(frontBean)
                }

                if (back) {
                    backBean.finalEffectPath = Utils.getApp().filesDir.absolutePath + "/backDiscernmentStr.png"
                    doEdgeRecognitionAndCrop(backBean)
                }

                // A single item is emitted only after both sides are done, and onNext then draws
                // the images on the main thread.
                it.onNext(1)
                it.onComplete()
            }, BackpressureStrategy.ERROR)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SimpleSubscriber<Int?>() {
                    // Created in onStart and not cancelable, so the user waits for the crop to
                    // finish. It is closed in onError or onComplete, and onError does not load any
                    // images.
                    var dialog: LoadingDialog? = null
                    override fun onStart() {
                        super.onStart()

                        dialog = LoadingDialog(
                            ResString.getString(R.string.PT_Image_Crop_EdgeRecognition_Dialog_Tip)
                        )
                        dialog?.isCancelable = false
                        dialog?.show(supportFragmentManager, "")
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        dialog?.dismiss()
                    }

                    override fun onNext(t: Int?) {
                        loadImage()
                    }

                    override fun onComplete() {
                        super.onComplete()
                        dialog?.dismiss()
                    }

                })
        } else {
            /** 若证件影印裁剪功能 未开启，则直接使用原图路径并加载照片，不做边缘识别与裁剪操作*/
            frontBean.finalEffectPath = frontBean.path
            backBean.finalEffectPath = backBean.path

            // Posting queues loadImage behind the pending layout work on the main thread instead
            // of drawing right away.
            binding!!.img1.post {
                loadImage()
            }
        }
    }

    /**
     * 进行图片边缘识别与裁剪
     */
    private fun doEdgeRecognitionAndCrop(bean: ImageCropBean) {
        // A bean that already holds an effective edge result is not recognized or cropped again.
        // This covers a bean returned from the editor or a side that was not reselected.
        if (!bean.checkOriginalEdgeRecognitionListEffective()) {
            // Called from the Flowable on the computation thread. A null result, including when
            // there is no presenter, skips the crop, so no output file is written and cropType
            // stays as it was.
            val edgeRecognitionList: List<ClonePoint>? = mPresenter?.doEdgeRecognition(bean.path)
            if (edgeRecognitionList != null) {
                bean.setOriginalEdgeRecognitionListWithClone(edgeRecognitionList)
                /**在针对Bean补充边缘识别结果后，设置裁剪类型*/
                bean.cropType = 1

                /**设置本次的 调试Log文件路径 */
                val correctLogPath =
                    FileUtil.getImageAlgorithmLogPath() + "id_correct_" + TimeUtils.getNowString(
                        TimeUtils.getSafeDateFormat("yyyy-MM-dd_HH-mm-ss")
                    ) + "_log.txt"
                // The crop that follows reads bean.path, uses the recognized points as an int
                // array, and writes to finalEffectPath. Each run gets its own timestamped log file
                // name.
                Log.i(
                    TAG,
                    "doEdgeRecognitionAndCrop: 本次使用的为 【身份证裁剪】 模式，即将执行 身份证自动纠偏裁，传入的 bean.path = ${bean.path} ｜ bean.finalEffectPath = ${bean.finalEffectPath} ｜ edgeResultArray = ${bean.originalEdgeRecognitionListToPointArray.contentToString()} | correctLogPath = $correctLogPath"
                )

                /**进行 证件纠偏裁剪 */
                SmartCropper.CorrectIDCardTilt(
                    this,
                    bean.path,
                    bean.finalEffectPath,
                    bean.originalEdgeRecognitionListToIntArray,
                    correctLogPath,
                )

                Log.i(TAG, "doEdgeRecognitionAndCrop: 本次使用的为 【身份证裁剪】 模式，执行身份证自动纠偏裁 完成 -----")
            }
        } else {
            Log.i(TAG, "doEdgeRecognitionAndCrop: 当前传入的 bean( ${bean.path} )已存在边缘识别结果，不重复执行")
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result code, such as a cancel, leaves the beans and the images untouched.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // The presenter handles the taken picture, and a progress dialog covers the wait.
                // Request code 3002 then hides it and asks the presenter for the path, which comes
                // back through getImgPath.
                12 -> {
                    mPresenter?.takingPictureResult()
                    showProgressDialog("", "")
                }

                3002 -> {
                    hideProgressDialog()
                    mPresenter?.getImgPath()
                }

                REQUEST_CODE_EDIT_FRONT_IMAGE -> {
                    val bean = data?.getParcelableExtra<ImageCropBean>("key_image_crop_bean")
                    Log.i(TAG, "onActivityResult: 对图片重新裁剪后 返回的 front Bean = $bean")
                    // The returned bean is cloned so the activity keeps its own copy. A missing
                    // extra makes the !! throw.
                    frontBean = bean!!.clone()
                    Log.i(TAG, "onActivityResult: 进行 clone() 后 frontBean = $frontBean")

                    loadImage()
                }

                REQUEST_CODE_EDIT_BACK_IMAGE -> {
                    val bean = data?.getParcelableExtra<ImageCropBean>("key_image_crop_bean")
                    Log.i(TAG, "onActivityResult: 对图片重新裁剪后 返回的 back Bean = $bean")
                    backBean = bean!!.clone()
                    Log.i(TAG, "onActivityResult: 进行 clone() 后 backBean = $backBean")

                    loadImage()
                }
            }
        }
    }

    /**
     * Presenter callback after copyImg, used to close the dialog opened by the copy button.
     */
    override fun copy() {
        hideProgressDialog()
    }

    /**
     * Decodes the whole file straight into the view, bypassing Glide and the crop step. The bean
     * only records the new path, and a null path throws at !!.
     */
    override fun getImgPath(path: String?) {
        if (type == 1) {
            frontBean.setPathAndParseFileName(path!!)
            val bitmapMain = FileInputStream(path).use { BitmapFactory.decodeStream(it) }
            binding!!.img1.setImageBitmap(bitmapMain)
        } else if (type == 2) {
            backBean.setPathAndParseFileName(path!!)
            val bitmapMain = FileInputStream(path).use { BitmapFactory.decodeStream(it) }
            binding!!.img2.setImageBitmap(bitmapMain)
        }
    }

    /**
     * 清空 重新选择照片状态，由入口重复进入本界面时，可能因照片状态变化，需要重新进行边缘识别与裁剪 的 类型
     */
    private fun resetReSelectState() {
        reSelectPhotoType = RESELECT_PHOTO_TYPE_BY_NONE
        // With the type also NONE, initData processes both sides no matter what the orientation
        // is.
        reSelectPhotoOrientation =PHOTO_ORIENTATION_TYPE_NONE
    }
    override fun isDebugLifeCycle(): Boolean {
        return true
    }

    companion object {
        /**
         * Shared by all instances through the companion object. initView and the pick handlers
         * compare it with the take-picture title to choose between camera and picker.
         */
        var skipType = ""

        /**
         * Request codes for the crop editor, one for each side, which onActivityResult matches to
         * decide which bean to replace.
         */
        const val REQUEST_CODE_EDIT_FRONT_IMAGE = 200
        const val REQUEST_CODE_EDIT_BACK_IMAGE = 201

        /**重新选择图片功能启动 的 方式标识key */
        const val KEY_RESELECT_PHOTO_TYPE = "key_reSelect_photo_type"

        /** 重新选择图片功能启动 时，不属于重新选择*/
        const val RESELECT_PHOTO_TYPE_BY_NONE = 0

        /**重新选择图片功能启动 时，属于 通过 相册选择器 进行重新选择*/
        const val RESELECT_PHOTO_TYPE_BY_PICTURE_SELECTOR = 1

        /**重新选择图片功能启动 时，属于 通过 相机重新拍摄图片*/
        const val RESELECT_PHOTO_TYPE_BY_TAKE_PHOTO = 2

        /**预览 正反面照片 拍摄功能流程，重新选择和重新拍摄，标识照片是否归属于 未知 照片 */
        const val PHOTO_ORIENTATION_TYPE_NONE = 0

        /**预览 正反面照片 拍摄功能流程，重新选择和重新拍摄，标识照片是否归属于 正面照片 */
        const val PHOTO_ORIENTATION_TYPE_FRONT = 1

        /**预览 正反面照片 拍摄功能流程，重新选择和重新拍摄，标识照片是否归属于 反面照片 */
        const val PHOTO_ORIENTATION_TYPE_BACK = 2

        /**重新选择图片功能启动 的 方式 中表示 正反面照片 的附加key */
        const val KEY_RESELECT_PHOTO_ORIENTATION_TYPE = "key_reSelect_photo_orientation_type"
    }
}
