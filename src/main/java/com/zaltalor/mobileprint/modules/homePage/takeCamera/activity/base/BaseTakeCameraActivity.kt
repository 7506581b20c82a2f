/*
 * Base screen for taking a photo: after the camera permission is granted it opens a
 * Camera1ApiUtils instance, builds a preview plus a same-sized focus overlay, and keeps the camera
 * refocusing through a main-thread Handler. Each focus request posts two messages, a start-focus
 * message carrying the point and a timeout message 3000 ms after it. Either the autofocus callback
 * or the timeout clears isFocusing and schedules a centered focus another 3000 ms later, so
 * focusing repeats for as long as the screen is alive. Taking a photo cancels pending focus
 * messages, flags the capture, and hands the bytes to the presenter. dealTakePhotoToBitmapResult
 * passes the bitmap to the subclass and then leaves the capture state, which restarts the focus
 * cycle.
 */
package com.zaltalor.mobileprint.modules.homePage.takeCamera.activity.base

import android.content.Intent
import android.graphics.Bitmap
import android.hardware.Camera
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.util.Pair
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.annotation.ColorRes

import com.camera.CameraFocusRectView
import com.camera.CameraPreviewForCameraUtils
import com.camera.utils.Camera1ApiUtils
import com.example.model_common.permission.PermissionRequestWrap
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseActivity
import com.zaltalor.mobileprint.databinding.ActivityBaseTakeCameraBinding
import com.zaltalor.mobileprint.modules.homePage.takeCamera.presenter.base.BaseTakeCameraPresenter
import com.zaltalor.mobileprint.modules.homePage.takeCamera.viewinterface.base.BaseTakeCameraViewInterface

/**
 * 基本相机拍照Activity
 */
abstract class BaseTakeCameraActivity<V : BaseTakeCameraViewInterface, P : BaseTakeCameraPresenter<V>?> : AppBaseActivity<V, P, ActivityBaseTakeCameraBinding>(), BaseTakeCameraViewInterface {


    /**
     * Called from the takePhoto callback on a successful capture, before the bytes go to the
     * presenter; empty here so subclasses can override it.
     */
    open fun takeCameraSuccess() {

    }

    override fun onCreateViewBinding(layoutInflater: LayoutInflater): ActivityBaseTakeCameraBinding {
        return ActivityBaseTakeCameraBinding.inflate(layoutInflater)
    }


    override fun getIntentExtras(intent: Intent?) {}

    /**
     * 状态栏使用浅色文字
     */
    override fun isStatusBarDarkText(): Boolean {
        return false
    }

    @ColorRes
    override fun getStatusBarColorRes(): Int {
        return R.color.black
    }

    @ColorRes
    override fun getNavigationBarColorRes(): Int {
        return R.color.black
    }

    override fun initTitleBarLayout() {
        super.initTitleBarLayout()
        // Only the top padding is set, from getTitleBarLayoutPaddingTop, and the horizontal and
        // bottom padding become 0.
        binding.llTitleBar.setPadding(
            0, getTitleBarLayoutPaddingTop(),
            0, 0
        )
    }

    override fun initData() {}

    override fun initView(savedInstanceState: Bundle?) {
        // In the granted branch initCamera must run before initUI, because initUI builds the
        // preview from the lateinit camera1ApiUtils. If permission is denied, neither runs and
        // mCameraInitSuccess stays false, so the lifecycle hooks skip all camera calls.
        PermissionRequestWrap.requestPermissionForCamera(
            this,
            writeStorage = true,
            scopedStorage = true,
            permissionDenied = {
                //拒绝后直接关闭当前页面
                finish()
            }, permissionGranted = {
                mCameraInitSuccess = initCamera()
                initUI()
            }
        )
    }

    protected open fun initUI() {
        // Clearing the container first keeps repeated calls, such as after a camera switch, from
        // stacking old previews and focus overlays.
        binding.cameraPreviewLayout.removeAllViews()
        cameraPreview = CameraPreviewForCameraUtils(this, camera1ApiUtils)
        binding.cameraPreviewLayout.addView(cameraPreview)
        // Runs after the preview is laid out, so width and height are measured; read earlier they
        // would be 0.
        cameraPreview.post {
            Log.i(TAG, "initUI: CameraPreview 初始化完毕,其 width = ${cameraPreview.width} | height = ${cameraPreview.height}")
            //根据 CameraPreview 的宽高 创建 CameraFocusRectView 并放于布局中
            mCameraFocusRectView = CameraFocusRectView(this).apply {
                //使其保持和 CameraPreview 尺寸一样
                layoutParams = FrameLayout.LayoutParams(cameraPreview.width, cameraPreview.height)
                // Copies the preview's size and translation so touch coordinates on the overlay
                // match positions on the preview.
                translationX = cameraPreview.translationX
                translationY = cameraPreview.translationY
            }
            binding.cameraPreviewLayout.addView(mCameraFocusRectView)

            //dispatchTouchEvent 在 ViewGroup 中是用于处理 Touch 事件的是否要下发给子 View 的事件，而 OnTouchListener 则实在 View 中用于处理 Touch 事件
            //当触摸事件发生时，首先会被 dispatchTouchEvent 方法进行处理，如果没有把事件拦截的话，则事件被下发给 ChildView 的 OnTouchListener
            mCameraFocusRectView.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN && !isFocusing) {
                    // Only ACTION_DOWN while no focus is running starts a touch focus, with a
                    // drawn rect and no delay.
                    postCameraFocusEvent(event.x, event.y, true, 0)
                }
                // Returning true consumes every touch event on the overlay, including those
                // ignored above.
                true
            }
            // Starts the first focus cycle at the preview center with no delay.
            postCameraFocusInViewCenter(0)
        }
    }

    override fun initViewClickListener() {
        super.initViewClickListener()
        binding.takePhotoButton.setOnClickListener { takePhoto() }
        binding.switchCameraButton.setOnClickListener {
            // Switching is refused while a capture is running, since the camera in use would
            // change under takePhoto.
            if (!isInTakePhoto) {
                removeCameraFocusEvent()
                //切换摄像头时重置对焦状态
                isFocusing = false
                // initUI and the flash button update below run whether or not the switch
                // succeeded; only the delayed refocus depends on it.
                val isSwitchSuccess = camera1ApiUtils.switchCamera()
                //重新初始化 CameraPreviewLayout 显示
                initUI()
                //设置 闪光灯开关按钮 的点选状态
                binding.flashLightButton.setSelected(camera1ApiUtils.getFlashLightMode() != 0)
                //交换摄像头成功后延迟进行对焦
                if (isSwitchSuccess) {
                    postCameraFocusInViewCenter(1000)
                }
            } else {
                PtLogUtils.v(
                    TAG,
                    "当前处于拍照流程，不允许执行 摄像头切换"
                )
            }
        }
        binding.flashLightButton.setOnClickListener {
            // The button's selected state is treated as the flash state, with mode 1 meaning on
            // and mode 0 off. It is only set to on when setFlashLightMode reports success.
            if (!binding.flashLightButton.isSelected) {
                //闪光灯未开启时尝试开启，摄像头不支持时进行提示
                if (camera1ApiUtils.setFlashLightMode(1)) {
                    binding.flashLightButton.isSelected = true
                } else {
                    showMsg("当前摄像头不支持使用闪光灯")
                }
            } else {
                camera1ApiUtils.setFlashLightMode(0)
                binding.flashLightButton.isSelected = false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Preview start, stop and destroy are all guarded by mCameraInitSuccess, so nothing
        // touches the camera if opening failed.
        if (mCameraInitSuccess) camera1ApiUtils.startCameraPreview()
    }

    override fun onStop() {
        super.onStop()
        if (mCameraInitSuccess) camera1ApiUtils.stopCameraPreview()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping every pending message stops focus and timeout handlers from using the overlay
        // or the released camera after destroy.
        mHandler.removeCallbacksAndMessages(null)
        if (mCameraInitSuccess) camera1ApiUtils.destroyCamera(true)
    }

    /**
     * 系统中不存在该方法时，视为非多窗口模式
     */
    override fun isInMultiWindowMode(): Boolean {
        // Where the platform lacks this method, NoSuchMethodError is caught and false is returned.
        // The value is forwarded to the presenter when converting a photo.
        return try {
            super.isInMultiWindowMode()
        } catch (ignored: NoSuchMethodError) {
            false
        }

    }

    /**
     * 是否正在进行对焦（该值只在调用[autoFocus]时 设置为true,其余对焦唤起方法不设置任何值）
     */
    private var isFocusing = false

    /**
     * 是否正在执行拍照流程 标志位
     */
    private var isInTakePhoto = false

    /**
     * 相机是否初始化成功
     */
    private var mCameraInitSuccess = false


    /**
     * 自动对焦回调的handle，用于在相机对焦后处理对对焦框的绘制及取消
     */
    private val autoFocusCallback = Camera.AutoFocusCallback { success: Boolean, _: Camera? ->
        Log.i(TAG, "autoFocusCallback: 相机对焦执行结果： $success")
        // Reapplies the current flash mode after each focus. Then the state is reset, the pending
        // timeout is removed, and the next centered focus is posted 3000 ms later.
        camera1ApiUtils.setFlashLightMode(camera1ApiUtils.getCurrentFlashMode())
        //重置标志位
        isFocusing = false
        //对焦结束的回调中，重置为 非对焦状态
        mCameraFocusRectView.setInFocusing(false)
        mCameraFocusRectView.disDrawTouchFocusRect()
        //对焦已结束，移除超时事件
        removeCameraFocusEvent()
        //对焦结束后，发布延迟3秒后 在CameraPreView中心位置处对焦的对焦事件
        postCameraFocusInViewCenter(DELAY_AUTO_CAMERA_FOCUS_TIME)
    }

    /**
     * 在一定延迟毫秒数后让摄像机位于 CameraPreView 中心区域处执行对焦，
     * CameraPreView 尺寸未知时以 (0,0) 作为对焦中心点
     */
    private fun postCameraFocusInViewCenter(delayTime: Long) {
        // Example: a 1080x1920 preview focuses at (540.0, 960.0). Before layout the size is 0, so
        // the point falls back to (0,0).
        if (cameraPreview.width != 0 && cameraPreview.height != 0) {
            postCameraFocusEvent(
                (cameraPreview.width * 1.0f) / 2,
                (cameraPreview.height * 1.0f) / 2,
                false,
                delayTime
            )
        } else {
            postCameraFocusEvent(0f, 0f, false, delayTime)
        }
    }

    /**
     * 发布指定 对焦中心点 的延迟对焦 任务,并会在 [delayTime] + [DELAY_AUTO_CAMERA_FOCUS_TIME]
     * 之后执行对焦超时事件（对焦回调中会将超时事件移除）
     *
     * @param isNeedDrawFocusRect 是否需要绘制对焦框,只有触摸中心点时才需要传入true
     * @param delayTime handler延时发送绘制框事件
     */
    private fun postCameraFocusEvent(centerX: Float, centerY: Float, isNeedDrawFocusRect: Boolean, delayTime: Long) {
        //判断当前是否已处于对焦中
        if (!isFocusing) {
            // Requests made while isFocusing is true are dropped. Example with delayTime 1000:
            // focus starts at 1000 ms and the timeout fires at 4000 ms unless the autofocus
            // callback removes it first.
            Log.i(
                TAG, "postCameraFocusEvent: 发布 对焦中心点为($centerX,$centerY)，延时 = $delayTime ms " +
                        "的对焦任务"
            )
            //移除正在执行的俩个对焦任务（如果有的话）,因为每次都需要重新创建
            removeCameraFocusEvent()
            //绘制对焦框(在主线程中执行到此 msg 时，将会重新进行绘制)
            mHandler.sendMessageDelayed(
                mHandler.obtainMessage(
                    MSG_START_CAMERA_FOCUS,
                    if (isNeedDrawFocusRect) 1 else 0,
                    0,
                    Pair(centerX, centerY)
                ),
                delayTime
            )
            //发送定时超时后发送 重置状态 的消息（额外延时 DELAY_AUTO_CAMERA_FOCUS_TIME ms）,保证功能可用
            mHandler.sendEmptyMessageDelayed(MSG_DISMISS_CAMERA_FOCUS_TIMEOUT, delayTime + DELAY_AUTO_CAMERA_FOCUS_TIME)
        } else {
            Log.i(TAG, "postCameraFocusEvent: 当前已处于 相机对焦 状态，不重复执行 对焦中心点为($centerX,$centerY)，延时 = $delayTime ms 的对焦任务")
        }
    }

    /**
     * 简单封装 从Handler中移除目前存在的 对焦任务 和 对焦超时任务
     */
    private fun removeCameraFocusEvent() {
        // removeMessages works by message code, so every pending focus and timeout message is
        // cleared, not only the most recent ones.
        mHandler.removeMessages(MSG_START_CAMERA_FOCUS)
        mHandler.removeMessages(MSG_DISMISS_CAMERA_FOCUS_TIMEOUT)
        Log.i(
            TAG,
            "removeCameraFocusEvent: 移除Handler中目前存在的 对焦操作 任务 和 对焦超时任务"
        )
    }

    /**
     * 提供当前的 Camera1ApiUtils 实例
     */
    override fun getCamera1ApiUtilsInstance(): Camera1ApiUtils {
        return camera1ApiUtils
    }

    /**
     * 开放给子类对 拍照后 的Bitmap 进行后续的处理
     */
    override fun dealTakePhotoToBitmapResult(isSuccess: Boolean, takePhotoBitmap: Bitmap?) {
        Log.i(
            TAG,
            "dealTakePhotoToBitmapResult:" +
                    " 拍照byte[]数据 转换为Bitmap 处理结果 = $isSuccess | 当前isInTakePhoto = $isInTakePhoto"
        )
        // On success the subclass receives the bitmap, which is asserted non-null. On failure the
        // preview is restarted so the user can retry.
        if (isSuccess) {
            doOnTakePhotoDealBitmapResult(takePhotoBitmap!!)
        } else {
            showMsg(getString(R.string.PT_Take_Photo_Failure_Info))
            camera1ApiUtils.startCameraPreview()
        }
        //退出拍照流程状态
        quitTakePhotoState()
    }

    /**
     * 拍照流程的动作总结完毕后，退出状态，允许重复拍照并重新开启延迟对焦事件
     */
    private fun quitTakePhotoState() {
        //退出拍照流程状态,设置1秒的预览时间后再开启对焦事件
        postCameraFocusInViewCenter(1000)
        // Two flags are reset: takePhoto checks camera1ApiUtils.isInTakePicture, while the switch
        // button checks isInTakePhoto. The focus cycle resumes after a 1000 ms preview delay.
        isInTakePhoto = false
        camera1ApiUtils.setInTakePicture(false)
        Log.i(
            TAG,
            "quitTakePhotoState: 改变标志位，退出拍照状态"
        )
    }

    /**
     * 子类进行对 拍照成功 路由跳转等实现
     */
    protected fun doOnTakePhotoSuccess() {

    }

    /**
     * 子类进行对 转换后的Bitmap 路由跳转等实现
     */
    protected abstract fun doOnTakePhotoDealBitmapResult(takePhotoBitmap: Bitmap)

    /**
     * 拍照
     */
    fun takePhoto() {
        // The guard uses the utility's capture flag, so a second tap during a capture only logs.
        if (!camera1ApiUtils.isInTakePicture()) {
            //执行进入拍照流程前时移除 旧摄像头 的 对焦 任务和 对焦超时 任务
            removeCameraFocusEvent()
            // Pending focus messages are removed and isFocusing is cleared before the capture, so
            // no new focus starts while the picture is taken.
            isFocusing = false
            isInTakePhoto = true
            Log.i(
                TAG,
                "takePhoto: 开始执行相机拍照流程，改变标志位"
            )
            //拍照期间禁止再次点击拍照按钮
            btnTakePhotoClickable(false)
            // Start time used only to log how long the capture took.
            val startTakePhotoSecond = System.currentTimeMillis()
            camera1ApiUtils.takePhoto(
                null
            ) { isSuccess: Boolean, bytes: ByteArray?, _: Camera? ->
                if (isSuccess) {
                    takeCameraSuccess()
                    Log.i(
                        TAG, "takePhoto: 执行相机拍照成功，接收到拍照数据回调，拍照耗时${System.currentTimeMillis() - startTakePhotoSecond} " +
                                "ms"
                    )
                    // The presenter converts the JPEG bytes using the preview's translation
                    // offsets and the multi-window flag. dealTakePhotoToBitmapResult is this
                    // view's method for receiving such a result.
                    mPresenter!!.dealTakePhotoDataToBitmap(
                        bytes!!,
                        cameraPreview.translationXForView,
                        cameraPreview.translationYForView,
                        this.isInMultiWindowMode
                    )
                } else {
                    Log.i(
                        TAG, "takePhoto: 执行相机拍照失败"
                    )
                    //退出拍照流程状态
                    quitTakePhotoState()
                    // On the failure path the capture state is left right away, because no bitmap
                    // result will follow.
                    hideLoadingDialog(true)
                }
            }
        } else {
            Log.i(
                TAG,
                "takePhoto: 当前已进入拍照流程，不重复执行"
            )
        }
    }

    private fun initCamera(): Boolean {
        // A new utility instance is created on each call, and flash is set to off before the
        // camera opens.
        camera1ApiUtils = Camera1ApiUtils()
        //默认关闭闪光灯
        camera1ApiUtils.setFlashLightMode(0)
        val isInitSuccess = camera1ApiUtils.openCamera()
        // On failure the activity finishes, and the returned false keeps onResume, onStop and
        // onDestroy from calling into the camera.
        if (!isInitSuccess) {
            showMsg(getString(R.string.PT_Open_Camera_Failure_Info))
            finish()
        }
        return isInitSuccess
    }


    //region 基本UI实例

    lateinit var cameraPreview: CameraPreviewForCameraUtils

    /**
     * These three fields are assigned in initCamera and initUI after the permission is granted;
     * reading them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mCameraFocusRectView: CameraFocusRectView

    lateinit var camera1ApiUtils: Camera1ApiUtils

//endregion

    //region 对焦框对焦操作处理Handler
    private val mHandler: Handler = Handler(Looper.myLooper()!!) { msg: Message ->
        when (msg.what) {
            MSG_START_CAMERA_FOCUS -> {
                // The cast relies on postCameraFocusEvent being the only sender of this message
                // code, which always attaches a Pair of Floats.
                val centerPoint = msg.obj as Pair<Float, Float>
                val centerPointX = centerPoint.first
                val centerPointY = centerPoint.second
                val isDrawTouchFocusRect = (msg.arg1 == 1)
                Log.i(
                    TAG, "正在执行: MSG_START_CAMERA_FOCUS 事件 ," +
                            "本次执行的对焦中心坐标为 ($centerPointX,$centerPointY) " +
                            "| 是否需要绘制对焦框 = $isDrawTouchFocusRect "
                )
                val touchRect = mCameraFocusRectView.createFocusRectAndDraw(centerPointX, centerPointY, isDrawTouchFocusRect)
                // The rect from the overlay is passed to autoFocus together with the preview size.
                // Only a true result marks focusing; otherwise the pending timeout message later
                // resets the overlay and reschedules.
                if (camera1ApiUtils.autoFocus(
                        touchRect, cameraPreview.width,
                        cameraPreview.height, autoFocusCallback
                    )
                ) {
                    isFocusing = true
                } else {
                    Log.i(
                        TAG, "MSG_START_CAMERA_FOCUS： 当前摄像头不支持对焦，移除超时事件"
                    )
                }
            }

            MSG_DISMISS_CAMERA_FOCUS_TIMEOUT -> {
                Log.i(TAG, "正在执行: MSG_DISMISS_CAMERA_FOCUS_TIMEOUT 事件 ---")
                // Reached when no autofocus callback arrives within 3000 ms. It does the same
                // reset as the callback, so focusing never stays stuck.
                isFocusing = false
                mCameraFocusRectView.setInFocusing(false)
                mCameraFocusRectView.disDrawTouchFocusRect()
                //超时后直接重置延迟对焦事件
                postCameraFocusInViewCenter(DELAY_AUTO_CAMERA_FOCUS_TIME)
            }
            else -> {}
        }
        // Returning false lets the Handler's own handleMessage also run after this callback.
        false
    }
    //endregion

    companion object {
        //region CameraFocusRectView 对焦框对焦操作Handler
        private const val MSG_START_CAMERA_FOCUS = 1
        /**
         * Both message codes are used with removeMessages, so they must stay distinct from any
         * other codes sent through mHandler.
         */
        private const val MSG_DISMISS_CAMERA_FOCUS_TIMEOUT = 2
        ///endregion

        /**
         * 相机默认对焦超时事件，也是对焦结束后再次对焦的延迟时间
         */
        private const val DELAY_AUTO_CAMERA_FOCUS_TIME: Long = 3000
    }
}
