package com.zaltalor.mobileprint.modules.homePage.imageCrop.fragment

import android.os.Bundle
import android.util.Log
import android.util.Pair
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.FileUtils
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseFragment
import com.zaltalor.mobileprint.bean.ClonePoint
import com.zaltalor.mobileprint.bean.ImageCropBean
import com.zaltalor.mobileprint.databinding.FragmentSingleImageCropViewBinding
import com.zaltalor.mobileprint.modules.homePage.imageCrop.config.ImageCropStoragePathConfig
import com.zaltalor.mobileprint.modules.homePage.imageCrop.presenter.SingleImageCropViewPresenter
import com.zaltalor.mobileprint.modules.homePage.imageCrop.viewInterface.SingleImageCropViewViewInterface
import com.zaltalor.mobileprint.widget.ImageCropView
import utils.ResString

/**
 * 单张图片 图片裁剪 Fragment
 *
 * 一个独立的Fragment，本身可以独立执行多种操作，比如 图片裁剪、图片旋转、图片镜像等等..
 *
 */
class SingleImageCropViewFragment : AppBaseFragment<SingleImageCropViewViewInterface, SingleImageCropViewPresenter, FragmentSingleImageCropViewBinding>(), SingleImageCropViewViewInterface {

    /**
     * 图片裁剪 目标图片实体数据 在List的Index
     */
    private var beanIndex = 0

    /**
     * ImageCropView控件 裁剪框最后一个点位 可移动的 X方向 位置范围 是否限制为 单张图片的宽度 以内
     */
    private var mIsLimitPointLength = false

    /**
     * 是否为本Fragment初始化后 第一次 裁剪View控件 完成初始化的 标记
     */
    private var isFirstInitFinish = true

    /**
     * 图片裁剪框布局 的背景颜色 在Resource中的 ID
     */
    var cropViewColorResId = R.color.black

    /**
     * 裁剪View 控件 的View事件变化 监听回调
     */
    private val cropViewEventChangeListener = object : ImageCropView.ImageCropViewEventChangeListener {
        // Points are saved to the bean on every change. Only a user drag switches cropType to 2
        // and notifies the preview page; programmatic updates do not.
        override fun onCropRectPointListChangeResult(pointList: List<ClonePoint>, isChangeByUser: Boolean) {
            Log.i(TAG, "onCropRectPointListChangeResult: ImageCropView控件 的图片裁剪矩形框 发生变化，本次变化是否为用户拖动导致: $isChangeByUser | 更新的坐标定位点信息为： $pointList")
            if (isChangeByUser) {
                // 矩形框位置 坐标List 发生变化的原因 为 【用户手动拖动】，裁剪类型 2 为 用户手动移动
                mPresenter.bean.cropType = 2
                mPresenter.baseImageEditViewModel.refreshEdgeRecognitionButtonStateLiveData.postValue(Pair(beanIndex, 2))
                // 实体类list刷新，发送数据 刷新 排版预览界面 的 数据
                mPresenter.baseImageEditViewModel.cropRectPointListChangeLiveData.postValue(Pair(beanIndex, true))
            }
            // 刷新 picBean 实体的 图片裁剪框坐标定位点信息
            mPresenter.bean.setPointListWithClone(pointList)
        }

        override fun onEdgePointListChangeResult(edgePointList: MutableList<ClonePoint>?) {
            Log.i(TAG, "onEdgePointListChangeResult: ImageCropView控件 的边缘识别结果坐标List 发生变化 = $edgePointList")
            // 刷新 picBean 实体的 边缘识别结果坐标List
            mPresenter.bean.setEdgeRecognitionListWithClone(edgePointList)
        }

        // Every init, first or not, ends by storing the origin, bitmap size and view size that the
        // current points are based on. initImageCropView hands these back to the view as its last*
        // values on the next load.
        override fun onInitFinish(rotate0ImageSizeByExif: Size, rotate0BitmapSize: Size, rotate0OriginPoint: ClonePoint) {
            Log.i(TAG, "onInitFinish: ImageCropView控件 初始化完成 rotate0ImageSizeByExif = $rotate0ImageSizeByExif | rotate0BitmapSize = $rotate0BitmapSize | rotate0OriginPoint = $rotate0OriginPoint 本次是否为 第一次初始化完成： $isFirstInitFinish | 当前裁剪类型: ${mPresenter.bean.cropType}")
            // 首先判断本次View初始化完成 是否为 本Fragment 相关流程的 第一次 初始化完成
            if (isFirstInitFinish) {
                // 本次 为 第一次 裁剪View初始化完成
                mPresenter.bean.setRotate0Info(rotate0ImageSizeByExif, rotate0BitmapSize, rotate0OriginPoint)
                // 首次初始化完成，需要根据保存的 裁剪类型信息，来进行对应的 裁剪相关 默认数值 图片设置:
                if (!doEdgeRecognitionOrChooseFullImage(mPresenter.bean.cropType)) {
                    // A true result means edge recognition was started and its result is still
                    // pending, so the loading dialog stays up.
                    hideLoadingDialog(true)
                }
                // Rotate0 info and the default crop for the saved cropType are applied only on the
                // first init. Later inits, such as after rotate or mirror, keep the current
                // points.
                isFirstInitFinish = false
            }
            else {
                // 本次 非 第一次 裁剪View初始化完成，仅需进行 裁剪类型按钮 样式更新
                Log.i(TAG, "onInitFinish: 本次 【非第一次】 初始化完成，只执行 图片裁剪按钮 icon样式 更新： ${mPresenter.bean.cropType}")
                // This branch hides the loading dialog shown by the rotate and mirror methods.
                // onPointListMirrorFinish does not hide it itself.
                mPresenter.baseImageEditViewModel.refreshEdgeRecognitionButtonStateLiveData.postValue(Pair(beanIndex, mPresenter.bean.cropType))
                hideLoadingDialog(true)
            }

            // 刷新 picBean 实体的 当前裁剪框坐标对应的临时 origin点位
            mPresenter.bean.setPointListBasisOriginPointWithClone(binding.imageCropView.origin)
            // 刷新 picBean 实体的 当前裁剪框坐标对应的 图片旋转、镜像 变化 后的Bitmap图片尺寸
            mPresenter.bean.pointListBasisBitmapSize = Size(binding.imageCropView.bitmapWidth, binding.imageCropView.bitmapHeight)
            // 刷新 picBean 实体的 当前裁剪框坐标对应的 ImageCropView 控件尺寸
            mPresenter.bean.pointListBasisViewSize = Size(binding.imageCropView.viewWidth, binding.imageCropView.viewHeight)
        }

        // The rotate path hides the loading dialog here as well as in onInitFinish.
        override fun onPointListRotateFinish(currentRotate: Int, lastRotate: Int) {
            Log.i(TAG, "ImageCropView控件 的图片裁剪 矩形框 坐标List的 旋转角度 流程执行完毕 当前使用的 currentRotate： $currentRotate ｜ 上一次使用的 lastRotate： $lastRotate")
            // 刷新 实体的 图片裁剪框坐标位置 旋转角度 值
            mPresenter.bean.setPointListRotate(currentRotate)
            // 隐藏 加载弹框
            hideLoadingDialog(true)
        }

        override fun onPointListMirrorFinish(currentIsHorizontalMirror: Boolean, currentIsVerticalMirror: Boolean, lastIsHorizontalMirrorType: Int, lastIsVerticalMirrorType: Int) {
            Log.i(TAG, "changePointMirror: 当前的 水平镜像翻转状态 = $currentIsHorizontalMirror | 上一次执行的 水平镜像翻转状态类型 = $lastIsHorizontalMirrorType 垂直镜像翻转状态 = $currentIsVerticalMirror | 上一次执行的 垂直镜像翻转状态类型 = $lastIsVerticalMirrorType")
            mPresenter.bean.setMirrorInfo(currentIsHorizontalMirror, currentIsVerticalMirror, lastIsHorizontalMirrorType, lastIsVerticalMirrorType)
        }

        override fun onEdgeRecognitionPointListRotateFinish(currentRotate: Int, lastRotate: Int) {
            Log.i(TAG, "ImageCropView控件 边缘识别 结果 矩形框 坐标List的 旋转角度 流程执行完毕 当前使用的 currentRotate： $currentRotate ｜ lastRotate = $lastRotate")
            // 刷新 实体的 边缘识别结果坐标位置 的旋转角度 值
            mPresenter.bean.setEdgePointListRotate(currentRotate)
        }

        // This is skipped after a successful crop so the bean keeps the values the crop was made
        // with.
        override fun onReCalculatePointListByOnSizeChanged(newPointList: List<ClonePoint>, newEdgeRecognitionPointList: List<ClonePoint>, newRotate0BitmapSize: Size, newRotate0OriginPoint: ClonePoint) {
            Log.i(TAG, "ImageCropView控件 发生尺寸变化，重新计算出 当前图片裁剪框 坐标List 和 当前旋转角度 的边缘识别 结果,此时 页面是否执行图片裁剪成功：${isImageCropSuccess} | 当前图片裁剪框 坐标List$newPointList | 边缘识别 结果为 ： $newEdgeRecognitionPointList")

            // 如果当前图片剪裁 页面 未处于 执行图片裁剪 成功 的 状态，则 将同步刷新 数据实体内的 裁剪框 坐标 信息
            if (!isImageCropSuccess) {
                // 刷新 数据实体内的 裁剪框 坐标 信息
                mPresenter.bean.setPointListWithClone(newPointList)
                // 刷新 数据实体内的 边缘识别结果 信息
                mPresenter.bean.setEdgeRecognitionListWithClone(newEdgeRecognitionPointList)
                // 更新 数据实体内的 rotate0 信息
                mPresenter.bean.setRotate0Info(mPresenter.bean.rotate0ImageSizeByExif, newRotate0BitmapSize, newRotate0OriginPoint)
                // 刷新 picBean 实体的 当前裁剪框坐标对应的临时 origin点位
                mPresenter.bean.setPointListBasisOriginPointWithClone(binding.imageCropView.origin)
                // 刷新 picBean 实体的 当前裁剪框坐标对应的 图片旋转、镜像 变化 后的Bitmap图片尺寸
                mPresenter.bean.pointListBasisBitmapSize = Size(binding.imageCropView.bitmapWidth, binding.imageCropView.bitmapHeight)
                // 刷新 picBean 实体的 当前裁剪框坐标对应的 ImageCropView 控件尺寸
                mPresenter.bean.pointListBasisViewSize = Size(binding.imageCropView.viewWidth, binding.imageCropView.viewHeight)
                Log.i(TAG, "onReCalculatePointListByOnSizeChanged: 更新 坐标List信息到实体成功---")
            }
            else {
                Log.i(TAG, "onReCalculatePointListByOnSizeChanged: 当前页面已执行图片裁剪成功，不处于交互状态，不执行实体信息刷新，当前数据实体信息 = ${mPresenter.bean}")
            }
        }
    }

    override fun getBundleValues(bundle: Bundle) {
        // Without arguments this is not called: every field keeps its default (index 0, black
        // background, no limit) and no mode is passed to the presenter.
        bundle?.let { bundle ->
            beanIndex = bundle.getInt(KEY_IMAGE_CROP_BEAN_INDEX)
            Log.i(TAG, "getBundleValues: 获取到的 图片裁剪实体List中的元素下标Index为 = $beanIndex")
            // 获取 图片裁剪目标数据实体 在当前Fragment展示所需要区分的 模式
            val useMode = bundle.getInt(KEY_IMAGE_CROP_FRAGMENT_USE_MODE, 0)
            Log.i(TAG, "getBundleValues: 获取到的 图片裁剪控件Fragment 所搭配使用的 模式 为 = $useMode")
            // 获取 传入的 图片裁剪框布局 背景 颜色在 Resource中的 ID
            cropViewColorResId = bundle.getInt(KEY_IMAGE_CROP_VIEW_BG_COLOR_RES_ID, R.color.black)
            // 是否为 页面 设置 图片裁剪框 坐标定位点 可活动X方向 位置范围 为有限范围
            mIsLimitPointLength = bundle.getBoolean(KEY_IS_LIMIT_POINT_LENGTH)
            // 将 识别到的 模式 设置到 Fragment的 Presenter中
            mPresenter.useMode = useMode
            // 模式 1 为 在 排版预览界面 中 的 查看/更改单张图片裁剪信息 的 模式
            if (useMode == 1) {
                // 将 图片裁剪目标数据实体 的 下标 设置到 Presenter中
                if (beanIndex >= 0) {
                    // The bean index reaches the presenter only in mode 1 with a non-negative
                    // index. The TAG suffix keeps logs from several of these fragments apart.
                    mPresenter.beanIndex = beanIndex
                    // 给当前页面 TAG，加上当前的 图片Index标记，便于区分不同页面间的日志传输顺序。
                    TAG += "_$beanIndex"
                }
                else {
                    // For a negative index the presenter gets no index; only the message is shown.
                    showMsg("加载图片异常")
                }
            }
        }
    }

    override fun setContentViewId(): Int {
        return R.layout.fragment_single_image_crop_view
    }

    override fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSingleImageCropViewBinding =
        FragmentSingleImageCropViewBinding.inflate(inflater)

    override fun initView(view: View, savedInstanceState: Bundle?) {
        mPresenter.initViewModel()
        // 设置 图片裁剪操作是否执行成功 的标记为 false
        isImageCropSuccess = false
        // The assignment just above goes through the setter, which touches binding, so it can only
        // run once the view exists. It turns size-change handling in the view back on before the
        // image is loaded.
        initImageCropView()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
        super.onMultiWindowModeChanged(isInMultiWindowMode)
        Log.e(TAG, "onMultiWindowModeChanged: 当前Fragment 是否进入 多窗口模式：$isInMultiWindowMode")
    }

    override fun createPresenter() = SingleImageCropViewPresenter(this, mActivity)

    override fun isDebugLifeCycle() = true

    override fun getImageCropView(): ImageCropView = binding.imageCropView

    /**
     * 当前Fragment中的 图片裁剪 操作是否 执行成功
     */
    var isImageCropSuccess = false
        set(value) {
            // 设置 ImageCropView 的 布局尺寸变化 监听 是否生效
            binding.imageCropView.setNeedDealOnSizeChanged(!value)
            // The declared initial value does not go through this setter, so binding is not
            // touched while the fragment is built. While the flag is true the view skips
            // size-change handling, and onReCalculatePointListByOnSizeChanged leaves the bean
            // unchanged.
            field = value
        }

    /**
     * 获取当前Fragment 所管理的 单张图片 的 最新裁剪信息 Bean
     */
    fun getBean(): ImageCropBean = mPresenter.bean

    /**
     * 初始化 ImageCropView 控件
     */
    private fun initImageCropView() {
        // State is pushed into the view in a fixed order. The last* basis values go before
        // updatePoints so the stored points can be matched to the new size. The listener is set
        // before setImageAndInit, which must come last so onInitFinish sees the full state.
        if (mPresenter.bean != null) {
            Log.i(TAG, "initImageCropView: 当前 数据实体 = ${mPresenter.bean}")
            // 设置图片裁剪框布局 背景颜色
            binding.imageCropView.setViewBgColorResId(cropViewColorResId)
            // 设置 图片裁剪框坐标定位点 可活动X方向 位置范围 是否为有限范围
            binding.imageCropView.setLimitPointLength(mIsLimitPointLength)

            // 刷新 ImageCropView 当前裁剪框坐标对应的 对比 origin点位
            binding.imageCropView.lastOrigin = mPresenter.bean.pointListBasisOriginPoint
            // 刷新 ImageCropView 当前裁剪框坐标对应的 图片旋转、镜像 变化 后的Bitmap图片尺寸
            binding.imageCropView.lastBitmapSize = mPresenter.bean.pointListBasisBitmapSize
            // 刷新 ImageCropView 当前裁剪框坐标对应的 当前ImageCropView 控件尺寸
            binding.imageCropView.lastImageCropViewSize = mPresenter.bean.pointListBasisViewSize

            // 刷新 ImageCropView 当前裁剪框坐标List
            binding.imageCropView.updatePoints(mPresenter.bean.pointList, false)
            // 初始化 ImageCropView 边缘识别结果 的 坐标 信息
            binding.imageCropView.updateEdgeRecognitionPointList(mPresenter.bean.edgeRecognitionList)

            // 设置 ImageCropView 控件的 View事件变化 监听回调
            binding.imageCropView.setImageCropViewEventChangeListener(cropViewEventChangeListener)

            // 刷新 ImageCropView 当前裁剪框坐标位置 的 旋转角度 值
            binding.imageCropView.setPointListRotate(mPresenter.bean.pointListRotate)
            // 刷新 ImageCropView 的 rotate0 信息（仅在 数据实体内的 rotate0 信息 有效时）
            if (mPresenter.bean.checkRotate0InfoEffective()) {
                // When stored rotate0 info is not effective, the view works it out itself, and the
                // first onInitFinish saves it into the bean.
                binding.imageCropView.setRotate0Info(mPresenter.bean.rotate0ImageSizeByExif, mPresenter.bean.rotate0BitmapSize, mPresenter.bean.rotate0OriginPoint)
            }
            else {
                Log.i(TAG, "initImageCropView: 当前数据实体 的rotate0 信息 无效，不执行更新")
            }
            // 刷新 ImageCropView 图片旋转角度
            binding.imageCropView.setRotate(mPresenter.bean.rotate)
            // 刷新 ImageCropView 边缘识别结果 的 旋转角度 值
            binding.imageCropView.setEdgePointListRotate(mPresenter.bean.edgePointListRotate)

            // 刷新 ImageCropView 图片镜像翻转信息到 View控件
            binding.imageCropView.setMirrorInfo(mPresenter.bean.isHorizontalMirror, mPresenter.bean.isVerticalMirror, mPresenter.bean.lastIsHorizontalMirrorType, mPresenter.bean.lastIsVerticalMirrorType)
            // 优先使用 滤镜处理后的 图片，不存在时 使用 原图
            val filterPath = ImageCropStoragePathConfig.getImageFilterPath(mPresenter.bean.path, mPresenter.bean.imageFilterType)
            // The filtered file for the saved imageFilterType is used only if it exists on disk;
            // otherwise the original path is loaded.
            if (FileUtils.isFileExists(filterPath)) {
                binding.imageCropView.setImageAndInit(filterPath)
            }
            else {
                binding.imageCropView.setImageAndInit(mPresenter.bean.path)
            }
        }
    }

    /**
     * 根据传入的 最新 裁剪类型 来执行 裁剪后续流程
     *
     * @return 是否触发启动 边缘识别 流程
     */
    fun doEdgeRecognitionOrChooseFullImage(cropType: Int): Boolean {
        // cropType 0 selects the full image, 1 uses edge recognition and 2 keeps a manual crop.
        // Any other value changes nothing and returns false.
        when (cropType) {
            // 框选全图
            0 -> {
                Log.i(TAG, "doEdgeRecognitionOrChooseFullImage: 当前为 【框选全图模式】模式： 执行 框选全图 = ${mPresenter.bean}")
                // 重置 图片裁剪框坐标 为 全图
                binding.imageCropView.resetPoint(true)
                mPresenter.bean.cropType = 0
                mPresenter.baseImageEditViewModel.refreshEdgeRecognitionButtonStateLiveData.postValue(Pair(beanIndex, 0))
                binding.imageCropView.invalidate()
            }

            // 边缘识别
            1 -> {
                // Sources are tried in order: the list already adapted to the bitmap, then the raw
                // recognition list converted by the view, and only then a new recognition run.
                if (mPresenter.bean.checkEdgeRecognitionListEffective()) {
                    // 当前 有效的 边缘识别结果  相关 数据 存在, 将当前 Bitmap的边缘识别结果 设置给 ImageCropView 图片裁剪控件
                    Log.i(TAG, "doEdgeRecognitionOrChooseFullImage: 当前为 【边缘识别模式】模式：存在 经 Bitmap转换适配后的 边缘识别结果，直接将 坐标 设置给 ImageCropView ： ${mPresenter.bean.edgeRecognitionList}")
                    binding.imageCropView.updateEdgeRecognitionPointList(mPresenter.bean.edgeRecognitionList)
                    binding.imageCropView.updatePoints(mPresenter.bean.edgeRecognitionList, true)
                    binding.imageCropView.invalidate()
                }
                else {
                    if (mPresenter.bean.checkOriginalEdgeRecognitionListEffective()) {
                        // 当前 没有 边缘识别结果 相关 数据，但是 存在 原始的 边缘识别结果 数据，则将 原始的 坐标 数据 set给 ImageCropView
                        Log.i(TAG, "doEdgeRecognitionOrChooseFullImage: 当前为 【边缘识别模式】模式：存在 原始的 边缘识别结果，将 原始边缘识别结果List 设置给 ImageCropView ： ${mPresenter.bean.originalEdgeRecognitionList}")
                        binding.imageCropView.setOriginalEdgeRecognitionPointsList(mPresenter.bean.originalEdgeRecognitionList)
                        // 将 ImageCropView 计算后的 边缘识别结果 保存到 数据实体
                        mPresenter.bean.setEdgeRecognitionListWithClone(binding.imageCropView.edgeRecognitionPointList)
                        binding.imageCropView.invalidate()
                    }
                    else {
                        // 不存在 边缘识别结果 相关 数据  且 不存在 原始的 边缘识别结果 数据，发起 边缘识别 流程，等待 结果返回
                        Log.i(TAG, "doEdgeRecognitionOrChooseFullImage: 当前为 【边缘识别模式】模式： 不存在边缘识别结果，发起边缘识别")
                        // cropType is set to 1, but no button state is posted here. The method
                        // returns true so the first-init path keeps the loading dialog open.
                        mPresenter.ipsImgCorrectGetKeyPs()
                        mPresenter.bean.cropType = 1
                        return true
                    }
                }
                // Both branches that reuse an existing recognition result end here with button
                // state 1 and cropType 1.
                mPresenter.baseImageEditViewModel.refreshEdgeRecognitionButtonStateLiveData.postValue(Pair(beanIndex, 1))
                mPresenter.bean.cropType = 1
            }

            // 用户手动移动
            2 -> {
                // 如果 当前 数据实体 的 有效 用户裁剪框坐标 存在，执行--> 直接显示 最近保存的 当前 有效 用户裁剪框坐标
                if (mPresenter.bean.checkPointListEffective()) {
                    Log.i(TAG, "doEdgeRecognitionOrChooseFullImage: 当前为 【用户手动移动】模式： 直接将用户上一次保存的 手动移动后的图片裁剪框坐标 更新给 控件")
                    binding.imageCropView.updatePoints(mPresenter.bean.pointList, true)
                }
                else {
                    // 如果 当前 数据实体 的 有效 用户裁剪框坐标 不存在，执行--> 发起 边缘识别 并显示 边缘识别的结果
                    Log.i(TAG, "doEdgeRecognitionOrChooseFullImage: 当前为 【用户手动移动】模式： 当前 不存在 矩形框坐标，执行边缘识别流程")
                    // The result of this call is returned, so the method returns true when it
                    // starts a new recognition run.
                    return doEdgeRecognitionOrChooseFullImage(1)
                }
            }
        }
        return false
    }

    /**
     * 入参指定的 滤镜类型 来进行 图片滤镜 相关 设置
     */
    fun doImageFilter(filterType: Int) {
        // 滤镜类型 0 为 原图
        if (filterType == 0) {
            // Filter 0 shows the original file directly. Any other type is handed to the presenter
            // together with the bean's index.
            refreshImageCropViewImage(mPresenter.bean.path)
        }
        else {
            mPresenter.doImageFilter(filterType, mPresenter.bean.index, mPresenter.bean.path)
        }
        // The type is saved even before a filtered file exists. initImageCropView falls back to
        // the original path while that file is missing.
        mPresenter.bean.imageFilterType = filterType
    }

    /**
     * ImageCropView控件 图片+布局 的 旋转处理
     */
    fun rotateImage() {
        showLoadingDialog(false, false, ResString.getString(R.string.PT_IMAGE_DEAL_DIALOG_TIP_SHORT))
        // The bean is updated first and is the source of truth. The view then gets the rotation
        // and both mirror flags from it before initBitmap rebuilds the bitmap.
        mPresenter.bean.rotate90CWAuto()
        binding.imageCropView.setRotate(mPresenter.bean.rotate)
        binding.imageCropView.setHorizontalMirror(mPresenter.bean.isHorizontalMirror)
        binding.imageCropView.setVerticalMirror(mPresenter.bean.isVerticalMirror)
        binding.imageCropView.initBitmap()
    }

    /**
     * ImageCropView控件 图片+布局 的 水平翻转 处理
     */
    fun doHorizontalMirror() {
        showLoadingDialog(false, false, ResString.getString(R.string.PT_IMAGE_DEAL_DIALOG_TIP_SHORT))
        // The bean toggles first, then the view reads the new flag from it. onInitFinish hides the
        // loading dialog afterwards.
        mPresenter.bean.doHorizontalMirror()
        binding.imageCropView.setHorizontalMirror(mPresenter.bean.isHorizontalMirror)
        binding.imageCropView.initBitmap()
    }

    /**
     * ImageCropView控件 图片+布局 的 垂直翻转 处理
     */
    fun doVerticalMirror() {
        showLoadingDialog(false, false, ResString.getString(R.string.PT_IMAGE_DEAL_DIALOG_TIP_SHORT))
        mPresenter.bean.doVerticalMirror()
        binding.imageCropView.setVerticalMirror(mPresenter.bean.isVerticalMirror)
        binding.imageCropView.initBitmap()
    }

    /**
     * 刷新 ImageCropView 控件 显示的 图片 内容
     */
    fun refreshImageCropViewImage(imagePath: String) {
        binding.imageCropView.refreshImage(imagePath)
    }

    /**
     * Once the crop succeeds, the bean is frozen: later layout changes no longer rescale or
     * overwrite its point lists.
     */
    override fun onDoImageCropSuccess() {
        Log.i(TAG, "onDoImageCropSuccess: 图片裁剪成功，即将跳转至 下一页面")
        // 设置 ImageCropView 的 布局尺寸变化 监听 停止生效
        binding.imageCropView.setNeedDealOnSizeChanged(false)
        // 设置 图片裁剪操作是否执行成功 的标记为 true
        isImageCropSuccess = true
    }

    companion object {
        /**
         * 图片Index key
         */
        const val KEY_IMAGE_CROP_BEAN_INDEX = "key_image_crop_bean_index"

        /**
         * 单张图片裁剪 实体 的 Fragment 所管理的模式
         */
        const val KEY_IMAGE_CROP_FRAGMENT_USE_MODE = "key_image_crop_fragment_use_mode"

        /**
         * 图片裁剪框布局 的背景颜色 在Resource中的 ID
         */
        const val KEY_IMAGE_CROP_VIEW_BG_COLOR_RES_ID = "key_image_crop_view_bg_color_res_id"

        /**
         * ImageCropView控件 裁剪框最后一个点位 可移动的 X方向 位置范围 是否限制为 单张图片的宽度 以内
         */
        const val KEY_IS_LIMIT_POINT_LENGTH = "key_is_limit_point_length"

        /**
         * 本Fragment 实例 在 页面中布局 中 的 用法，只传递实体List中元素下标 + 默认其他可传入的值
         */
        fun setBundleValue(beanIndex: Int): Bundle {
            // Defaults to mode 1, black background and no limit on the last point's X range.
            return setBundleValue(1, beanIndex, R.color.black)
        }

        /**
         * 本Fragment 实例 在 页面中布局 中 的 用法，传递实体List中元素下标 + ImageCropView布局 背景 Resource Id信息
         */
        fun setBundleValue(beanIndex: Int, bgColorResId: Int): Bundle {
            return setBundleValue(1, beanIndex, bgColorResId)
        }

        /**
         * 统一处理传入的 值，返回有效的 bundle 值 传入Fragment供 Fragment参数读取
         */
        fun setBundleValue(useMode: Int, beanIndex: Int, bgColorResId: Int, isLimitPointLength: Boolean = false): Bundle {
            // These keys are the ones getBundleValues reads. Mode 1 is the only mode that passes
            // the bean index on to the presenter.
            val data = Bundle()
            // 当前 图片 在 实体List中的 下标值
            data.putInt(KEY_IMAGE_CROP_BEAN_INDEX, beanIndex)
            // 将本Fragment 使用的 模式 加入
            data.putInt(KEY_IMAGE_CROP_FRAGMENT_USE_MODE, useMode)
            // 将传入的 图片裁剪框布局 背景颜色 在Resource中的 ID 加入
            data.putInt(KEY_IMAGE_CROP_VIEW_BG_COLOR_RES_ID, bgColorResId)
            // 将传入的 ImageCropView控件 裁剪框最后一个点位 可移动的 X方向 位置范围 是否限制为 单张图片的宽度 以内
            data.putBoolean(KEY_IS_LIMIT_POINT_LENGTH, isLimitPointLength)
            return data
        }
    }
}
