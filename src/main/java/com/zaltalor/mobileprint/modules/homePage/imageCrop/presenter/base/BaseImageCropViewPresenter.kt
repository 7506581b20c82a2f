package com.zaltalor.mobileprint.modules.homePage.imageCrop.presenter.base

import android.util.Log
import android.util.Pair
import android.util.Size
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import bitmapUtils.BitmapUtils
import com.blankj.utilcode.util.FileUtils
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.bean.ClonePoint
import com.zaltalor.mobileprint.bean.ImageCropBean
import com.zaltalor.mobileprint.modules.homePage.imageCrop.config.ImageCropStoragePathConfig
import com.zaltalor.mobileprint.modules.homePage.imageCrop.viewInterface.base.BaseImageCropViewInterface
import com.zaltalor.mobileprint.modules.homePage.imageCrop.viewModel.ImageAlgorithmViewModel
import com.zaltalor.mobileprint.modules.homePage.imageCrop.viewModel.ImageFilterViewModel
import com.zaltalor.mobileprint.modules.homePage.imageEdit.entity.ImageFilterProcessResult
import com.zaltalor.mobileprint.modules.homePage.imageEdit.viewModel.BaseImageEditViewModel
import com.zaltalor.mvp.base.MvpBasePresenter
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import ixteMex.subscriber.SimpleSubscriber
import utils.BuglyUtils
import utils.ResString
import utils.TimeCalculateUtils
import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import lanviRex.TAG

/**
 * Base presenter for the image crop screens. It runs edge recognition, cropping and filters off
 * the main thread and reports results through the shared edit ViewModel. initViewModel must run
 * before bean or any job method is used, since baseImageEditViewModel is lateinit.
 */
abstract class BaseImageCropViewPresenter<V: BaseImageCropViewInterface>(lifecycleOwner: LifecycleOwner, val viewModelStoreOwner: ViewModelStoreOwner): MvpBasePresenter<V>(lifecycleOwner) {

    companion object {
        const val USE_MODE_SINGLE_IMAGE = 0 //当前仅处理单张图片
        const val USE_MODE_MULTI_IMAGE = 1 //当前为应用于全部（多张图片）

        const val JUDGMENT_IS_NOT_NEED_CROP_RANGE = 2 //判断是否需要进行图片裁剪的 坐标偏差范围值
    }

    /**
     * 共享数据的ViewModel 界面编辑缓存 ViewModel
     */
    lateinit var baseImageEditViewModel: BaseImageEditViewModel

    /**
     * 图片算法模块的相关 ViewModel
     */
    protected val imageAlgorithmViewModel: ImageAlgorithmViewModel

    /**
     * 图片滤镜模块的相关 ViewModel
     */
    protected var imageFilterViewModel: ImageFilterViewModel

    /**
     * Both ViewModels come from viewModelStoreOwner, so every presenter built with the same owner
     * shares the same algorithm and filter instances.
     */
    init {
        imageAlgorithmViewModel = ViewModelProvider(viewModelStoreOwner).get(ImageAlgorithmViewModel::class.java)
        imageFilterViewModel = ViewModelProvider(viewModelStoreOwner).get(ImageFilterViewModel::class.java)
    }

    /**
     * 创建共享数据的ViewModel
     * @return 共享数据的ViewModel 缓存实例
     */
    protected abstract fun createImageEditViewModel(): BaseImageEditViewModel

    /**
     * 初始化ViewModel
     */
    fun initViewModel() {
        // Reading bean, or starting any job, before this assignment throws
        // UninitializedPropertyAccessException.
        baseImageEditViewModel = createImageEditViewModel()
        val cropRectPointListChangeLiveData = baseImageEditViewModel.cropRectPointListChangeLiveData
        // The observer is bound to lifecycleOwner and only ever sets the flag to true. Nothing in
        // this class resets it.
        cropRectPointListChangeLiveData.observe(lifecycleOwner) {
            //裁剪矩形框的坐标已经发生修改
            isCropRectEdited = true
        }
    }


    /**
     * 用于判断 当前裁剪模块中的矩形框坐标 是否在 此前 手动修改过
     */
    var isCropRectEdited: Boolean = false

    /**
     * 使用模式
     * 0(USE_MODE_SINGLE_IMAGE)：仅针对“当前单张图片”处理
     * 1(USE_MODE_MULTI_IMAGE)：将当前图片应用于“全部图片”
     */
    var useMode: Int = 0

    /**
     * 用于暂存当前处理的下标
     *
     * 在非单张图片模式下（useMode: 非0），用于获取对应下标的图片裁减对象
     */
    var beanIndex: Int = 0

    /**
     * 获取当前正在处理的图片裁减对象Bean
     * @return 当前正在处理的图片裁减对象
     */
    val bean: ImageCropBean
        get() = if (useMode == USE_MODE_SINGLE_IMAGE) baseImageEditViewModel.getSingleImageCropBean() else baseImageEditViewModel.getImageCropBeanByIndex(beanIndex)

    /**
     * 时间计算工具
     */
    var timeCal = TimeCalculateUtils()

    /**
     * 执行边缘识别，并将边缘识别结果，设置到 ImageCropView中渲染显示
     */
    fun ipsImgCorrectGetKeyPs() {
        //首先显示Loading View， 执行耗时Loading动作
        view.showLoadingDialog(false,false, ResString.getString(R.string.PT_Image_Crop_EdgeRecognition_Dialog_Tip))
        //然后，使用 RxJava + RxAndroid 配合 MVVM框架（ImageAlgorithmViewModel） + 边缘识别功能，用于 异步执行边缘识别作业
        Flowable
            .create<List<ClonePoint>>({
                // bean is resolved from useMode and beanIndex on the computation thread and again
                // in onNext. Both fields must stay unchanged until the flow ends, or the result
                // lands on a different bean.
                try {
                    //调用边缘识别算法
                    val path = bean.path //本次边缘识别原图地址
                    val edgeRecognitionResultList = imageAlgorithmViewModel
                        .doImageEdgeRecognition(0, path)
                    // Exactly one list is emitted before completion, so BackpressureStrategy.ERROR
                    // cannot trigger. If the 10 s timeout fires first, the subscriber gets a
                    // TimeoutException in onError.
                    it.onNext(edgeRecognitionResultList)
                    it.onComplete()
                } catch (e: Exception) {
                    it.onError(e)
                }
            }, BackpressureStrategy.ERROR)
            .timeout(10, TimeUnit.SECONDS)//使用 timeout 限定 本次边缘识别操作的最大超时时间，超时则进入 onError
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SimpleSubscriber<List<ClonePoint>>() {

                // The same loading dialog shown before the flow was built is requested again here.
                override fun onStart() {
                    super.onStart()
                    //显示Loading 等待界面，提示用户本次作业的执行的是 “图片边缘识别”流程
                    view.showLoadingDialog(false,false, ResString.getString(R.string.PT_Image_Crop_EdgeRecognition_Dialog_Tip))
                }

                override fun onNext(pointList: List<ClonePoint>) {
                    //当成功获取到 边缘识别结果 时，调用 ImageCropView 的 "setOriginalEdgeRecognitionPointsList" 接口，将 此次边缘识别结果 设置到 ImageCropView 中用于绘制
                    bean.setOriginalEdgeRecognitionListWithClone(pointList)
                    // The converted list is read only after this assignment, so the
                    // edgeRecognitionPointList read below reflects this recognition result.
                    view.getImageCropView().setOriginalEdgeRecognitionPointsList(pointList)
                    //通过 getEdgeRecognitionPointList 接口 获取到 ImageCropView 转换后的 图片裁减坐标
                    val newEdgeRecognitionPointList = view.getImageCropView().edgeRecognitionPointList
                    Log.i(TAG, "onNext: 边缘识别结束，此时ImageCropView 转换 边缘识别 结果 = $newEdgeRecognitionPointList")
                    //当 边缘识别 坐标生效后，更新实体类中的 边缘识别裁减坐标 数据
                    if (null != newEdgeRecognitionPointList) bean.setEdgeRecognitionListWithClone(newEdgeRecognitionPointList)
                    else Log.i(TAG, "onNext: 边缘识别结束，此时ImageCropView 转换 边缘识别 结果 为null，无法更新到实体中")
                    //同时，刷新 ImageCropView 显示
                    view.getImageCropView().invalidate()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    Log.e(TAG, "onError: 边缘识别流程执行失败：异常类型为:  ${e::class.java} | 异常信息 = ${e.message}")
                    //此异常日志会上报到 Bugly 平台中
                    BuglyUtils.postCustomException(baseImageEditViewModel.getApplication(), 238394,"边缘识别流程执行超时: ${e.message}")
                    //隐藏 Loading窗口，结束 本次边缘识别流程相关的Loading动画
                    view.hideLoadingDialog(false)
                    //边缘识别按钮 状态发生变动，显示为 边缘识别失败 状态
                    baseImageEditViewModel.refreshEdgeRecognitionButtonStateLiveData.postValue(Pair(beanIndex, -1))
                }

                // Both terminal paths hide the dialog: onError does it itself, and success does it
                // here.
                override fun onComplete() {
                    super.onComplete()
                    //隐藏 Loading窗口，结束 本次边缘识别流程相关的Loading动画
                    view!!.hideLoadingDialog(false)
                }
            })
    }

    /**
     * 根据图片Exif尺寸，创建框选全图时的裁剪坐标（左上、右上、右下、左下）
     */
    @Throws(IOException::class)
    private fun initCropPointList(path: String): ArrayList<ClonePoint> {
        // The size comes from the Exif data of bean.path. The corners are ordered top-left,
        // top-right, bottom-right, bottom-left. For example, 4000x3000 gives (0,0), (4000,0),
        // (4000,3000), (0,3000).
        val bitmapSizeByExif: Size = BitmapUtils.getBitmapSizeByExif(bean.path)
        val width = bitmapSizeByExif.width
        val height = bitmapSizeByExif.height
        val list = ArrayList<ClonePoint>()
        list.add(ClonePoint(0, 0))
        list.add(ClonePoint(width, 0))
        list.add(ClonePoint(width, height))
        list.add(ClonePoint(0, height))
        return list
    }

    /**
     * 根据当前进行裁减的 裁减图片与裁剪矩形框坐标数据 进行裁减作业
     * @param imagePath 当前正在裁剪的当前图片地址
     * @param dstCropPath 当前执行裁剪功能的原图 对应的 输出路径（用于执行 裁剪作业 时，由算法能力将裁剪结果保存至静态图片缓存地址）
     * @param cropType 裁减模式
     * @param cropRectByExifSizePointList 根据图片Exif值的图片裁剪矩形框坐标 集合数据（顺序为 左上角、右上角、右下角、左下角），当 cropType = 1（边缘识别模式）时，当前参数需要为 边缘识别的合法结果，否则可能会裁减异常
     * @return 需要裁剪时返回 dstCropPath；裁减模式为 框选全图 时返回原图地址 imagePath
     */
    fun doImageCrop(imagePath: String, dstCropPath: String, cropType: Int, cropRectByExifSizePointList: ArrayList<ClonePoint>, type: Int): String {
        //裁剪模式不是 框选全图，即 裁剪模式 为 图片边缘识别、自定义裁剪矩形 模式
        if (cropType == 1 || cropType == 2) {
            // For crop types 1 and 2 the method returns dstCropPath when the crop succeeds, and
            // the original imagePath otherwise.
            Log.i(TAG, "doImageCrop: 本次图片使用的为 $cropType 模式，【需要】进行裁剪，执行裁剪的 矩形框坐标 = $cropRectByExifSizePointList")
            //调用对应算法，对当前需要进行处理的图片进行裁剪操作
            val isDoCropSuccess: Boolean = imageAlgorithmViewModel
                .doImageCroppingAndCorrection(
                    type,
                    imagePath, dstCropPath,
                    cropRectByExifSizePointList
                )
            Log.i(TAG, "doImageCrop: 本次图片(${imagePath})裁剪是否成功： $isDoCropSuccess")
            return if (isDoCropSuccess) dstCropPath else imagePath
        } else {
            // Any cropType other than 1 or 2, including 0, falls through to the original image.
            Log.w(TAG, "doImageCrop: 本次图片使用的为框选全图模式，【不需要】进行裁剪，最终使用的图片路径为： $imagePath")
            return imagePath
        }
    }

    /**
     * 根据当前裁减矩型框坐标 获取当前使用的裁减模式
     * @param currentRectIsMatchFullPoint 当前裁减矩阵框的坐标是否与 框选全图 时保存 的裁减矩阵框坐标 完全一致
     * @param currentRectIsMatchEdgeRecognition 当前裁减矩阵框的坐标是否与 图片边缘识别 时保存 的裁减矩阵框坐标 完全一致
     * @return 当前图片使用的裁减模式： 0 框选全图、1 边缘识别、2 自定义
     */
    protected fun getCurrentCropTypeByRectPointList(currentRectIsMatchFullPoint: Boolean, currentRectIsMatchEdgeRecognition: Boolean): Int {
        Log.i(TAG, "getCurrentCropTypeByRectPointList: 当前的 图片裁剪 矩形框 的坐标 是否 与 【边缘识别】 时的坐标【完全一致】： $currentRectIsMatchEdgeRecognition | 是否 与 【框选全图】 时的坐标【完全一致】： $currentRectIsMatchFullPoint")
        // The full-image check comes first, so when both flags are true the mode is 0.
        return when {
            //当前裁减矩阵框的坐标与 框选全图时保存 的裁减矩阵框坐标一致，使用的图片裁减模式为 框选全图模式
            currentRectIsMatchFullPoint -> 0
            //当前裁减矩阵框的坐标与 图片边缘识别时保存 的裁减矩阵框坐标一致，使用的图片裁减模式为 边缘识别模式
            currentRectIsMatchEdgeRecognition -> 1
            //其余情况，代表使用 自定义 图片裁减模式 进行裁减作业
            else -> 2
        }
    }

    /**
     * 判断当前裁剪框的坐标是否与 目标裁剪框坐标一致
     *
     * 若当前 裁剪框 坐标 与 目标的裁剪框坐标（正常情况下 为 边缘识别 或者 框选全图，因为当前裁剪框的坐标是 判断是否修改过后的坐标值）
     * @param currentPointList 当前图片的裁剪框 坐标列表
     * @param lastPointList 目标图片的裁剪框 坐标列表
     * @return 返回true：当前 图片裁剪 坐标与 【目标】图片裁剪 坐标 四个点的误差均在 JUDGMENT_IS_NOT_NEED_CROP_RANGE 像素范围内；返回 false：不在该范围内，即坐标发生变动
     */
    protected fun checkCurrentCropRectIsMatchLastCropRectPointList(currentPointList: ArrayList<ClonePoint>, lastPointList: ArrayList<ClonePoint>): Boolean {
        Log.i(TAG, "checkCurrentCropRectIsMatchLastCropRectPointList: 即将判断 本次 执行裁剪时的 图片裁剪框 是否 与 上次一致，本次 执行裁剪时的 图片裁剪框坐标 =  $currentPointList | 上一次 执行裁剪时的 图片裁剪框坐标 = $lastPointList")
        // Points are compared by index, so both lists must hold four corners in the same order.
        // Any other size counts as changed.
        return if (currentPointList.size == 4 && lastPointList.size == 4) {
            val cp1 = currentPointList[0]
            val cp2 = currentPointList[1]
            val cp3 = currentPointList[2]
            val cp4 = currentPointList[3]
            val lp1 = lastPointList[0]
            val lp2 = lastPointList[1]
            val lp3 = lastPointList[2]
            val lp4 = lastPointList[3]
            (isSamePointInRange(cp1, lp1, JUDGMENT_IS_NOT_NEED_CROP_RANGE)
                    && isSamePointInRange(cp2, lp2, JUDGMENT_IS_NOT_NEED_CROP_RANGE)
                    && isSamePointInRange(cp3, lp3, JUDGMENT_IS_NOT_NEED_CROP_RANGE)
                    && isSamePointInRange(cp4, lp4, JUDGMENT_IS_NOT_NEED_CROP_RANGE))
        } else {
            Log.i(TAG, "checkCurrentCropRectIsMatchLastCropRectPointList: 即将判断 本次 执行裁剪时的 图片裁剪框 是否 与 上次一致，本次 执行裁剪时的 图片裁剪框坐标List为null | 上一次 执行裁剪时的 图片裁剪框坐标List为null")
            //只有两个裁剪框的 列表 size = 4，才允许判断裁剪框是否一致
            false
        }
    }

    /**
     * 判断两个点的偏差是否在 指定的区间范围内
     * @param p1 第一个点
     * @param p2 第二个点
     * @param range 偏差范围值
     * @return 返回true: 在范围内，即 p1-p2 的 x/y 偏差值 均在 range 像素范围内
     */
    private fun isSamePointInRange(p1: ClonePoint, p2: ClonePoint, range: Int) = (abs(p1.x - p2.x) <= range && abs(p1.y - p2.y) <= range)

    /**
     * 执行图片滤镜作业
     */
    fun doImageFilter(filterType: Int, imageIndex: Int, imagePath: String) {
        // The filter path depends only on imagePath and filterType. It acts as a cache key: if the
        // file already exists, the filter is not run again and the result keeps success = true.
        val imageFilterObservable = Observable
            .create<ImageFilterProcessResult> {
                //根据 滤镜类型，计算得到经 滤镜执行后的结果图片地址
                val imageFilterPath = ImageCropStoragePathConfig.getImageFilterPath(imagePath, filterType)
                //创建滤镜结果类，用于在ViewModel通知 执行结果时，LiveData 的观察者能够感知，让界面控制器能够正确进行滤镜结束后的刷新界面作业
                val imageFilterProcessResult = ImageFilterProcessResult(imageIndex, true, imageFilterPath, filterType)
                //判断滤镜结果图片文件 是否 不存在，如果不存在，则需要执行 滤镜作业
                if (!FileUtils.isFileExists(imageFilterPath)) {
                    //显示 Loading 动画
                    view.showLoadingDialog(false, true, ResString.getString(R.string.PT_IMAGE_DEAL_DIALOG_TIP_SHORT))
                    //ImageFilterViewModel 处理 滤镜图片 操作，使用 滤镜类型 【filterType】 与 原始图片路径【imagePath】 进行 图片滤镜作业
                    val doImageFilterResult = imageFilterViewModel.doImageFilter(filterType, imagePath, imageFilterPath)
                    // This runs on the computation thread. The 120 s timeout bounds the whole
                    // emission, including the filter call.
                    Log.i(TAG, "doImageFilter: 当前图片文件(${imagePath})【不存在】 ${imageFilterViewModel.getTypeName(filterType)} 模式的 结果图片，本次滤镜处理结果为： $doImageFilterResult")
                    //记录滤镜处理结果
                    imageFilterProcessResult.setSuccess(doImageFilterResult)
                } else {
                    Log.i(TAG, "doImageFilter: 当前图片文件(${imagePath})【已存在】 ${imageFilterViewModel.getTypeName(filterType)} 模式的 结果图片，不再重复执行: $imageFilterPath")
                }
                if (imageFilterProcessResult.isSuccess) it.onNext(imageFilterProcessResult)
                else it.onNext(imageFilterProcessResult)
                it.onComplete()
            }
            .timeout(120, TimeUnit.SECONDS)//使用 timeout 限定 本次图片滤镜操作的最大超时时间，超时则进入 onError
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())//在主线程接收处理结果
        imageFilterObservable.subscribe({
            //将当前滤镜处理结果信息，以 是否成功、滤镜处理结果 传到 ViewModel容器
            baseImageEditViewModel.apply {
                // The first value of the pair mirrors result.isSuccess, so observers can branch
                // without unpacking the result.
                imageFilterProcessResultLiveData.postValue(Pair(it.isSuccess, it))
            }
        }, {
            Log.i(TAG, "doImageFilter: 去背景执行异常： ${it.message}")
            //发生异常的情况下，通知 ViewModel 本次滤镜处理失败
            baseImageEditViewModel.imageFilterProcessResultLiveData.postValue(Pair(false, null))

            //隐藏 Loading 弹窗
            view.hideLoadingDialog(false)
        }, {
            view.hideLoadingDialog(false)
        })
    }

    /**
     * 执行滤镜作业处理作业
     * @param beanList 所有非空的界面实体列表
     * @param filterType 本次滤镜作业的 滤镜模式
     */
    fun doImageFilterParallel(beanList: ArrayList<ImageCropBean>, filterType: Int) {
        //将 所有图片实体 进行滤镜作业
        val processResultList = ArrayList<ImageFilterProcessResult>(beanList.size)

        //设置 全部应用 作业 是否执行中 的状态
        baseImageEditViewModel.applyToAllLiveData.postValue(Pair(true, processResultList))

        //使用 RxJava 将 滤镜作业 进行并行处理
        val rxJavaAddStructure = Flowable
            .fromIterable(beanList)//将数据集合输入到 rxjava管道流中
            .parallel()//将管道流转化为 复数管道
            .runOn(Schedulers.computation())//对所有的 复数管道，使用 computation 线程进行同时处理
            .map(object : Function<ImageCropBean, ImageFilterProcessResult> {
                // indexOf uses equals, so if two beans are equal, both get the index of the first
                // match.
                override fun apply(bean: ImageCropBean): ImageFilterProcessResult {
                    //获取当前正在处理的图片实体 在列表中的下标
                    val position = beanList.indexOf(bean)

                    //本次 正在处理 滤镜 的 图片路径
                    val currentImagePath = bean.path

                    //设置 正在进行滤镜处理的 图片实体 的滤镜处理类型
                    bean.imageFilterType = filterType
                    //获取当前 滤镜处理结果 的缓存路径
                    val imageFilterPath = ImageCropStoragePathConfig.getImageFilterPath(currentImagePath!!, filterType)

                    //处理结果
                    val result = ImageFilterProcessResult(position, true, imageFilterPath, filterType)
                    //判断滤镜结果图片文件 是否 不存在，如果不存在，则需要执行 滤镜作业
                    if (!FileUtils.isFileExists(imageFilterPath)) {
                        //imageFilterViewModel 处理 滤镜图片 操作，使用 滤镜类型 【filterType】 与 图片路径 【currentImagePath】 进行 图片滤镜作业
                        val doImageFilterResult = imageFilterViewModel.doImageFilter(filterType, currentImagePath, imageFilterPath)
                        Log.i(TAG, "doImageFilter: 当前图片文件(${currentImagePath})【不存在】 ${imageFilterViewModel.getTypeName(filterType)} 模式的 结果图片，本次滤镜处理结果为： $doImageFilterResult")
                        //记录滤镜处理结果
                        result.setSuccess(doImageFilterResult)
                    } else {
                        Log.i(TAG, "doImageFilter: 当前图片文件(${currentImagePath})【已存在】 ${imageFilterViewModel.getTypeName(filterType)} 模式的 结果图片，不再重复执行: $imageFilterPath")
                    }
                    // Results come back in finishing order, not list order. Consumers must use the
                    // position stored in each result.
                    return result
                }
            })

            //将并行计算作业中的数据进行同步化处理，让每次计算完的数据，进行一次一次的处理
            .sequential()
            .observeOn(AndroidSchedulers.mainThread())//在主线程接收处理结果

        //针对 处理结果执行功能
        rxJavaAddStructure
            .subscribe({
                //添加 滤镜处理结果 进集合
                processResultList.add(it)
            }, {
                //发生异常时，通知 全部应用 作业结束
                baseImageEditViewModel.applyToAllLiveData.postValue(Pair(false, processResultList))
            }, {
                //所有滤镜作业处理结束，通知 全部应用 作业结束
                baseImageEditViewModel.applyToAllLiveData.postValue(Pair(false, processResultList))
            })
    }
}
