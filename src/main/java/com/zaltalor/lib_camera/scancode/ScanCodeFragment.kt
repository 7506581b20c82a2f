/*
 * Hosts the scan view and a child CameraFragment that feeds camera frames to a ScanCodeAnalyser.
 * Setup waits until the scan view has been laid out. It then passes the view's size and window
 * rect to the analyser and routes decoded text to the result callback on the main thread. The
 * camera is configured to use the view's size as its resolution, and the fragment is attached in
 * its container. Finally the inflated callback is given the window rect, so it must be registered
 * before that posted setup runs.
 */
package com.zaltalor.lib_camera.scancode

import android.graphics.RectF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.zaltalor.lib_camera.analysers.ScanCodeAnalyser
import com.zaltalor.lib_camera.camera.CameraFragment
import com.zaltalor.lib_camera.databinding.FragmentScanCodeBinding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 二维码扫描页面组件
 */
class ScanCodeFragment : Fragment() {

    companion object {
        /**
         * Also used as the tag of the child camera fragment transaction.
         */
        const val TAG = "ScanCodeLoginFragment"    // 组件TAG
    }

    // viewBinding
    private lateinit var mBinding: FragmentScanCodeBinding

    // 扫码组件视口创建完成后的回调
    private var mScanCodeInflatedCallback: ((qrScanCodeFrameRectF: RectF) -> Unit)? = null

    // 二维码扫码结果回调
    internal var mScanCodeResultCallback: ((result: String) -> Unit)? = null

    // 相机组件
    private val mCameraFragment: CameraFragment by lazy {
        // Created once on first use; the same instance is configured and attached in initView and
        // used by switchScanCodeAnalyser.
        CameraFragment()
    }

    // 二维码扫码图像分析器
    private val mScanCodeAnalyser: ScanCodeAnalyser by lazy {
        // Created on first access with the host activity as its context, so that first access
        // needs the fragment to be attached.
        ScanCodeAnalyser(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 初始化viewBinding
        mBinding = FragmentScanCodeBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 初始化View
        initView()
    }

    /**
     * 初始化组件
     */
    private fun initView() {
        // Posted so that it runs after layout, when the view's width, height and window rect are
        // real values and not zero.
        mBinding.qrScanCodeView.post {
            // 扫码视口组件宽度
            val qrScanCodeViewWidth = mBinding.qrScanCodeView.width
            // 扫码视口组件高度
            val qrScanCodeViewHeight = mBinding.qrScanCodeView.height
            // 扫码组件视口大小
            val qrScanCodeFrameRectF = mBinding.qrScanCodeView.getScanFrameRect()
            // 设置扫码分析器的分析所需数据
            mScanCodeAnalyser.setQrScanCodeInfo(
                qrScanCodeViewWidth = qrScanCodeViewWidth,
                qrScanCodeViewHeight = qrScanCodeViewHeight,
                qrScanCodeViewFrameRectF = qrScanCodeFrameRectF
            )
            // 设置二维码分析回调
            mScanCodeAnalyser.mAnalyserResultCallback = {decodeQrCodeResult ->
                // 调用分析结果回调
                CoroutineScope(Dispatchers.Main).launch {
                    // Analyser results are re-dispatched to the main thread. The result callback
                    // is read at delivery time, so one set later still takes effect.
                    mScanCodeResultCallback?.invoke(decodeQrCodeResult)
                }
            }
            // 组件参数设置
            val arguments = Bundle()
            // 是否显示相机聚焦指示
            arguments.putBoolean("is_show_camera_focus_view", false)
            // 是否使用自定义分辨率
            arguments.putBoolean("is_use_custom_resolution", true)
            // 自定义分辨率宽
            arguments.putInt("custom_resolution_width", qrScanCodeViewWidth)
            // 自定义分辨率高
            arguments.putInt("custom_resolution_height", qrScanCodeViewHeight)
            // The arguments are assigned before the fragment is added by the transaction below.
            mCameraFragment.arguments = arguments
            // 设置扫码图像分析器
            mCameraFragment.setImageAnalyser(mScanCodeAnalyser)
            // 开启相机图像分析者模式
            mCameraFragment.enableImageAnalysis(true)
            // 使用扫码模式
            mCameraFragment.switchImageAnalyser(true)
            // The camera fragment replaces whatever is in the container. The inflated callback
            // then receives the same window rect that was given to the analyser.
            childFragmentManager.beginTransaction()
                .replace(
                    /* containerViewId = */mBinding.flCameraContainer.id,
                    /* fragment = */mCameraFragment,
                    /* tag = */ TAG
                )
                .commit()
            // 调用组件初始化结束回调
            mScanCodeInflatedCallback?.invoke(qrScanCodeFrameRectF)
        }
    }

    /**
     * 切换使用 扫码分析器
     *
     * @param isUseScanCodeAnalyser 是否使用扫码分析器
     */
    fun switchScanCodeAnalyser(isUseScanCodeAnalyser: Boolean) {
        // Delegates straight to the camera fragment's switchImageAnalyser.
        mCameraFragment.switchImageAnalyser(isUseScanCodeAnalyser)
    }

    /**
     * 设置二维码扫码结果回调
     *
     * @param scanCodeResultCallback 二维码扫码结果回调
     */
    fun setOnScanCodeResultCallback(scanCodeResultCallback: ((result: String) -> Unit)) {
        // Takes effect for any result delivered after this call, since the analyser callback reads
        // this field each time.
        mScanCodeResultCallback = scanCodeResultCallback
    }

    /**
     * 设置二维码扫码组件初始化完成后的回调
     *
     * @param scanCodeInflatedCallback 二维码扫码组件加载完成后的回调
     */
    fun setOnScanCodeInflatedCallback(scanCodeInflatedCallback: (qrScanCodeFrameRectF: RectF) -> Unit) {
        // Must be set before initView's posted block runs; a callback set afterwards is never
        // invoked.
        mScanCodeInflatedCallback = scanCodeInflatedCallback
    }
}
