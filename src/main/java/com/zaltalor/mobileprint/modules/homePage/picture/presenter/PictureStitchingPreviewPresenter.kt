/*
 * Backs the picture-stitching preview page. It keeps a list of at most nine image beans and drops
 * files whose extension the app does not support. When the edge recognition cannot read a format
 * but it can be converted, or when a file is HEIF, it converts every picture to a cached JPEG on
 * an IO thread, then appends the list and posts it for a refresh. It also keeps the filter item
 * list and the current selection. It runs a filter for one image on a computation thread with a
 * 30-second timeout and sends the outcome through the shared BaseImageEditViewModel. The entry
 * point for new pictures is checkNeedFormatConversionPhoto, which ends by calling
 * addPhotoFilePathListToPage.
 */
package com.zaltalor.mobileprint.modules.homePage.picture.presenter

import android.util.Log
import android.util.Pair

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import bitmapUtils.BitmapUtils

import evsazo.BuryingPointBusiness

import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.StringUtils
import com.kunminx.architecture.domain.message.MutableResult
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.bean.ImageCropBean
import com.zaltalor.mobileprint.modules.homePage.imageCrop.config.ImageCropStoragePathConfig
import com.zaltalor.mobileprint.modules.homePage.imageCrop.viewModel.ImageFilterViewModel
import com.zaltalor.mobileprint.modules.homePage.imageEdit.entity.ImageFilterEntity
import com.zaltalor.mobileprint.modules.homePage.imageEdit.entity.ImageFilterProcessResult
import com.zaltalor.mobileprint.modules.homePage.imageEdit.viewModel.BaseImageEditViewModel
import com.zaltalor.mobileprint.modules.homePage.picture.view.PictureSplicingPreviewInterface
import com.zaltalor.mvp.base.MvpBasePresenter

import fileUtils.FileUtil

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.concurrent.TimeUnit

import utils.ConstantCode
import utils.ImageFileUtils
import utils.ResString

//图片拼接预览页 Presenter
class PictureStitchingPreviewPresenter(
    lifecycleOwner: LifecycleOwner?,
    viewModelStoreOwner: ViewModelStoreOwner
) :
    MvpBasePresenter<PictureSplicingPreviewInterface>(lifecycleOwner) {

    /**
     * Comes from the same ViewModelStoreOwner as baseImageEditViewModel, so ViewModelProvider
     * returns the instance that other users of that owner share. doImageFilter uses it to run the
     * filter and to get the mode names for the logs.
     */
    private var imageFilterViewModel: ImageFilterViewModel
    /**
     * Shared result channel: doImageFilter posts each filter outcome into its
     * imageFilterProcessResultLiveData, including failures and timeouts.
     */
    var baseImageEditViewModel: BaseImageEditViewModel

    /**
     * Kotlin runs init blocks and property initializers in the order they are written, so
     * photoFilePathList is not yet set while this block runs. createImageFilterItemList only
     * assigns lateinit properties, so its values survive.
     */
    init {
        //初始化图片滤镜页面的Item数据
        createImageFilterItemList()

        // ViewModelProvider.get returns the existing instance for this owner if there is one, so
        // pages that share the owner see the same LiveData.
        baseImageEditViewModel =
            ViewModelProvider(viewModelStoreOwner).get(BaseImageEditViewModel::class.java)

        //初始化 图片滤镜ViewModel
        imageFilterViewModel =
            ViewModelProvider(viewModelStoreOwner).get(ImageFilterViewModel::class.java)
    }

    //保存图片拼接预览 所使用的图片Bean数据列表
    var photoFilePathList = arrayListOf<ImageCropBean>()

    //通知页面刷新图片Bean数据列表
    var refreshPhotoFilePathListLiveData = MutableResult<List<ImageCropBean>>()

    //向页面添加图片拼接 所使用的图片Bean数据列表
    fun addPhotoFilePathListToPage(photoList: ArrayList<ImageCropBean>) {
        // The nine-picture cap is applied only when the list is empty. On later adds the beans are
        // appended as given, and callers are expected to limit the count with
        // getAllowAddImageCount first.
        if (!checkPhotoFilePathListHasData()) {
            Log.i(TAG, "addPhotoFilePathListToPage: 不存在数据，为首次添加图片进入该页面: ${photoList.size}")

            //逻辑：需保证 最多只能添加9张
            if (photoList.size <= 9) {
                // On the first add the beans keep the index values they already carry.
                photoFilePathList.addAll(photoList)
            } else {
                // Keeps only the first nine beans, so 12 incoming pictures become 9, and the page
                // gets the max-count message with 9 filled in.
                photoFilePathList.addAll(photoList.subList(0, 9))
                getView().showMsg(String.format(ResString.getString(R.string.PT_Photo_Print_Max_PHOTO_Info_Msg), 9))
            }
        } else {
            // The list is not empty here, so last() cannot throw.
            Log.i(TAG, "addPhotoFilePathListToPage: 页面已存在数据，为二次添加图片进入该页面: ${photoList.size}")

            //以原有集合最后一个数据的 index 为基准进行扩充
            var nextIndex = photoFilePathList.last().index + 1
            // New beans are renumbered to continue after the last one. If the last index is 4 and
            // two pictures arrive, they get 5 and 6.
            for (imageCropBean in photoList) {
                imageCropBean.index = nextIndex

                photoFilePathList.add(imageCropBean)

                nextIndex++
            }
        }

        //通知页面刷新列表
        refreshPhotoFilePathListLiveData.postValue(photoFilePathList)
    }

    //删除Item项
    fun deleteItem(position: Int) {
        // An out-of-range position removes nothing, but the refresh below is still posted.
        if (position < photoFilePathList.size) {
            //获得当前点击删除项所保存的索引值
            val removeItem = photoFilePathList.removeAt(position)
            // index is an ordering value stored on the bean and is separate from the list
            // position, so it is read before the renumbering below.
            val removeItemIndex = removeItem.index

            //遍历该图片删除项之后的Item数组，进行index重新排序
            val endPosition = photoFilePathList.lastIndex
            // When the removed item was last, position is now greater than lastIndex and the loop
            // is skipped.
            if (position <= endPosition) {
                for (i in position..endPosition) {
                    val imageCropBean = photoFilePathList[i]
                    // Only beans that sat after the removed one are decremented, which keeps the
                    // indices gap-free. With indices [0,1,2,3], removing position 1 leaves
                    // [0,2,3], and this loop makes it [0,1,2].
                    if (imageCropBean.index > removeItemIndex) {
                        imageCropBean.index--
                    }
                }
            }
        }

        //通知页面刷新列表
        refreshPhotoFilePathListLiveData.postValue(photoFilePathList)
    }

    //检查是否可添加图片
    fun checkCanAddImage(): Boolean {
        // The limit is nine pictures in total, the same value addPhotoFilePathListToPage uses.
        return photoFilePathList.size < 9
    }

    //获得当前允许添加的图片数
    fun getAllowAddImageCount(): Int {
        // With six pictures already present this returns 3.
        return 9 - photoFilePathList.size
    }

    //检查当前是否已有图片数据
    private fun checkPhotoFilePathListHasData(): Boolean {
        return photoFilePathList.size > 0
    }

    //检查所传入的图片是否需要进行 格式转换 就更新进度条弹窗：
    //    - 逻辑：检查是否存在【不支持边缘识别，但支持格式转换】的图片，存在则需要更新进度条弹窗
    private fun checkNeedConversionPhotoByShowProgressDialog(imageCropBeanList: ArrayList<ImageCropBean>): Boolean {
        // Returns true at the first bean that needs conversion, and false for an empty list. The
        // extension test needs the file to exist, but the HEIF test runs on the path either way.
        for (imageCropBean in imageCropBeanList) {
            val file = File(imageCropBean.path)
            if (file.exists()) {
                //检查其 后缀名称
                val suffixName = FileUtils.getFileExtension(file.name)

                //检查其后缀名称 是否在 【App 支持 转换的 图片格式范围以内，但边缘识别不支持的 图片格式范围】 以内
                if (ConstantCode.FileExtensionString.notSupportEdgeRecognitionButCanConvertExtensions.any { formatExtension ->
                        suffixName.equals(formatExtension, true)
                    }) {
                    return true
                }
            }

            //检查是否为 Heif 格式的图片
            if (ImageFileUtils.isHeif(imageCropBean.path)) {
                return true
            }
        }
        return false
    }

    //用于检查所传入的图片路径的后缀格式 是否在 APP 支持的 图片格式 范围以内，并移除不支持的图片
    //-1:所有图片格式不受支持 / 0:部分图片格式受支持 / 1:所有图片格式都受支持
    private fun checkPhotoListIsExistNotSupportImageFormat(imageCropBeanList: ArrayList<ImageCropBean>): Int {
        //保存 判断为不支持的 文件对象 list
        val notSupportedFileList = arrayListOf<ImageCropBean>()

        //记录 校验结果
        var resultCode = 1

        // Filters the caller's list in place, so after this call the list passed to
        // checkNeedFormatConversionPhoto holds only supported beans.
        Log.i(TAG, "checkPhotoListIsExistNotSupportImageFormat: 循环前 = List数量 = ${imageCropBeanList.size}")

        //遍历 所传入 的图片路径，并检查其后缀是否在 APP支持 的图片格式范围以内，
        //逻辑： 检查图片路径 后缀格式 是否存在【不支持】的情况
        for (imageCropBean in imageCropBeanList) {
            //检查其 后缀名称
            val suffixName = FileUtils.getFileExtension(imageCropBean.path)

            Log.i(
                TAG,
                "checkPhotoListIsExistNotSupportImageFormat: 当前Bean= ${imageCropBean.path}"
            )

            //遍历 APP 不支持的所有图片后缀名
            for (extension in ConstantCode.FileExtensionString.appNotSupportImageExtensions) {
                Log.i(
                    TAG,
                    "checkPhotoListIsExistNotSupportImageFormat: suffixName = $suffixName | extension = $extension ｜ 此时List数量 = ${imageCropBeanList.size}"
                )
                // Extensions are compared case-insensitively, so "PNG" and "png" are treated
                // alike. The inner loop stops at the first match, so a bean is collected once.
                if (suffixName.equals(extension, true)) {
                    //将该图片 Bean添加到 不支持的 fileList 集合中
                    notSupportedFileList.add(imageCropBean)

                    Log.i(
                        TAG,
                        "checkPhotoListIsExistNotSupportImageFormat: 判定不支持，进行移除 extension = $extension"
                    )
                    //跳出当前循环
                    break
                }
            }
        }

        //移除掉所有不支持的图片
        notSupportedFileList.forEach {
            // Removal waits until after the loop because removing from imageCropBeanList while
            // iterating it would throw a ConcurrentModificationException.
            imageCropBeanList.remove(it)
        }

        // Example: for three beans with two unsupported, the result is 0. If all three are
        // unsupported, the list is emptied and the result is -1. An empty input has nothing
        // unsupported and returns 1.
        if (notSupportedFileList.size != 0) {
            if (imageCropBeanList.size == 0) {
                resultCode = -1
            } else {
                resultCode = 0
            }
        } else {
            //图片路径的后缀格式 全部 受支持
            resultCode = 1
        }

        //返回 校验结果
        return resultCode
    }

    //检查所传入的图片List集合中的图片是否需要重新进行格式转换
    fun checkNeedFormatConversionPhoto(photoList: ArrayList<ImageCropBean>) {
        //检查所传入图片路径的后缀名称是否在APP所支持的图片范围内
        val appImageFormatSupportCode = checkPhotoListIsExistNotSupportImageFormat(photoList)

        // From here on, photoList is the already-filtered list.
        Log.i(
            TAG,
            "checkNeedFormatConversionPhoto: 检查所传入 图片路径 的后缀格式 是否在 APP所 不支持的 图片格式范围以内 结果 = ${appImageFormatSupportCode}"
        )

        //-1:所有图片格式不受支持 / 0:部分图片格式受支持 / 1:所有图片格式都受支持
        if (appImageFormatSupportCode != -1) {
            //使用 被APP所支持的 图片List集合 继续处理

            //检查所传入路径的图片 是否需要更新进度条弹窗
            val needConversionPhotoByShowProgressDialog =
                checkNeedConversionPhotoByShowProgressDialog(photoList)

            // The conversion dialog is needed if even one remaining picture needs conversion. In
            // that case every picture goes through doFormatConversionImage, which returns
            // supported paths unchanged.
            Log.i(
                TAG,
                "checkNeedFormatConversionPhoto: 本次是否需要展示 图片格式转换进度条 = ${needConversionPhotoByShowProgressDialog}"
            )

            // In the conversion branch the list is added asynchronously. The partial-support
            // dialog below is therefore shown right away, before the conversion finishes.
            if (needConversionPhotoByShowProgressDialog) {
                //对所有的图片进行格式转换处理
                Observable.just(photoList)
                    //进行格式转换 将非常规图片格式进行转换
                    .map {
                        // The loading text counts progress as the current picture number over the
                        // total, for example 2 of 5. Each bean's path is replaced in place by the
                        // converted path, or by the original path when conversion is skipped or
                        // fails.
                        for (i in photoList.indices) {
                            //显示加载中弹窗
                            getView().showLoadingDialog(
                                false,
                                true,
                                "加载中(${i + 1}/${photoList.size})请稍后"
                            )

                            //获得当前图片的原图路径
                            val originImageCropBeanPath = photoList[i].path

                            //对当前图片进行格式转换（如边缘识别不支持该格式）
                            photoList[i].path = doFormatConversionImage(originImageCropBeanPath)
                        }

                        // Emits the same list instance that was changed in place. The subscriber
                        // reads photoList through the closure rather than the emitted value.
                        photoList
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        //隐藏加载中弹窗
                        getView().hideLoadingDialog(false)
                        //向页面添加拼接图片路径 list
                        addPhotoFilePathListToPage(photoList)
                    }
            } else {
                //向页面添加拼接图片路径 list
                addPhotoFilePathListToPage(photoList)
            }

            //0:部分图片格式受支持
            if (appImageFormatSupportCode == 0) {
                //所有图片路径的后缀格式 中 存在【不支持】的情况，但也存在支持的情况
                //弹窗提示 部分图片 不为APP所支持的图片格式，将继续进行拼接操作
                getView().showIKnowDialog(
                    ResString.getString(R.string.PT_Photo_Print_Section_Image_Format_Not_Support_Info_Msg),
                    false
                )
            }
        } else {
            //所有图片路径的后缀格式 均不在APP所支持的范围以内
            //弹窗提示 全部图片 均不为APP所支持的图片格式，请重新选择
            getView().showIKnowDialog(
                ResString.getString(R.string.PT_Photo_Print_All_Image_Format_Not_Support_Info_Msg),
                true
            )
        }
    }

    //对所传入的图片路径进行格式转换
    private fun doFormatConversionImage(filePath: String): String {
        // Returns a cached JPEG path only when the file exists, its format needs conversion, and
        // decoding and saving succeed. In every other case it returns filePath unchanged, so
        // callers can always use the result.
        val file = File(filePath)

        // The output name is the base name plus "_" plus the MD5 of the absolute path. Same-named
        // files in different folders get separate outputs, and converting the same file again
        // reuses the earlier result.
        if (file.exists()) {
            //检查其 后缀名称
            val suffixName = FileUtils.getFileExtension(file.name)

            //获得不带后缀的文件名称
            val fileNameNoExtension = FileUtils.getFileNameNoExtension(file.name)

            // 检查文件后缀名称 是否为 Heic 或者 Heif 后缀名 或者 在 支持 转换的 图片格式范围以内，但边缘识别不支持的 图片格式范围
            if (
                ConstantCode.FileExtensionString.notSupportEdgeRecognitionButCanConvertExtensions.any { formatExtension ->
                    suffixName.equals(formatExtension, true)
                } || ImageFileUtils.isHeif(filePath)
            ) {
                //定义保存【格式转换】后的图片路径
                val tempImageFormatConversionPath =
                    FileUtil.getTempImageFormatConversionPath(
                        fileNameNoExtension + "_" + EncryptUtils.encryptMD5ToString(file.absolutePath)
                    )

                //当前 【格式转换】后的图片路径还未存在
                if (!File(tempImageFormatConversionPath).exists()) {
                    //获得当前【待格式转换】图片的 Exif信息 中的 旋转角度
                    val imageOrientationByExif =
                        BitmapUtils.getImageOrientationByExif(filePath)

                    Log.i(
                        TAG,
                        "doFormatConversionImage: 当前图片（${fileNameNoExtension}） 的后缀格式为 $suffixName 格式， Exif旋转角度 = $imageOrientationByExif,边缘识别算法不支持该格式，需要先进行格式转换"
                    )

                    //获得图片路径所对应的 Bitmap对象
                    val bitmap = BitmapUtils.getBitmapFromPath(filePath)

                    // A bitmap that fails to decode falls through to returning the original path.
                    if (bitmap != null) {
                        //依据 Exif旋转角度 获得旋转后的 Bitmap对象
                        val pngBitmap = if (imageOrientationByExif != 0) {
                            BitmapUtils.rotationBitmap(
                                bitmap,
                                imageOrientationByExif
                            )
                        } else {
                            bitmap
                        }

                        //将转换后的图片 保存到 格式转换的临时路径下
                        val isConversionSuccess = BitmapUtils.saveBitmapToJpegFile(
                            pngBitmap,
                            tempImageFormatConversionPath,
                            100
                        )

                        Log.i(
                            TAG,
                            "doFormatConversionImage: 当前图片（${fileNameNoExtension}） 的后缀格式为 $suffixName 格式，格式转换为 png 格式 是否成功 $isConversionSuccess"
                        )

                        //如果转换成功，则将格式转换转换后的图片路径 返回
                        if (isConversionSuccess) {
                            return tempImageFormatConversionPath
                        }
                    }

                    // Reached when decoding or saving failed, so the caller keeps the unconverted
                    // file.
                    return filePath
                } else {
                    Log.i(TAG, "doFormatConversionImage: 当前图片 $filePath 已进行过格式转换，直接返回缓存图片路径")

                    //已存在则直接返回 转换后的 图片路径
                    return tempImageFormatConversionPath
                }
            } else {
                Log.i(
                    TAG,
                    "doFormatConversionImage: 当前图片 $filePath 格式在 边缘识别支持范围以内，不需要进行格式转换"
                )
                return filePath
            }
        } else {
            return filePath
        }
    }

    //保存图片滤镜页面的Item数据
    lateinit var imageFilterItemList: ArrayList<ImageFilterEntity>
        /**
         * Set only by createImageFilterItemList. Callers change the selection through
         * setImageFilterSelect.
         */
        private set

    //当前选中的图片滤镜项
    lateinit var currentSelectImageFilter: ImageFilterEntity
        private set

    //创建图片滤镜页面的Item数据
    private fun createImageFilterItemList(): ArrayList<ImageFilterEntity> {

        // Rebuilt from scratch with five entries. Only the first entry, the original-color one, is
        // built with the extra true argument, and it also becomes currentSelectImageFilter.
        imageFilterItemList = arrayListOf()

        imageFilterItemList.add(
            ImageFilterEntity(
                0,
                0,
                StringUtils.getString(R.string.PT_Image_Crop_Original_Color_Button),
                R.mipmap.bg_filter_original_button, true
            )
        )
        imageFilterItemList.add(
            ImageFilterEntity(
                1,
                1,
                StringUtils.getString(R.string.PT_Multi_Image_Crop_Page_Filter_Type_Enhance_And_Sharpen),
                R.mipmap.bg_filter_enhance_and_sharpen_button
            )
        )
        imageFilterItemList.add(
            ImageFilterEntity(
                2,
                3,
                StringUtils.getString(R.string.PT_Multi_Image_Crop_Page_Filter_Type_Black_And_White),
                R.mipmap.bg_filter_black_white_button
            )
        )
        imageFilterItemList.add(
            ImageFilterEntity(
                3,
                4,
                StringUtils.getString(R.string.PT_Multi_Image_Crop_Page_Filter_Type_Eco),
                R.mipmap.bg_filter_eco_button
            )
        )
        imageFilterItemList.add(
            ImageFilterEntity(
                4,
                2,
                StringUtils.getString(R.string.PT_Multi_Image_Crop_Page_Filter_Type_Gray_Scale),
                R.mipmap.bg_filter_gray_scale_button
            )
        )

        //默认选中项：原图
        currentSelectImageFilter = imageFilterItemList[0]

        // init ignores this return value and relies on the two properties assigned above.
        return imageFilterItemList
    }

    //设置选择图片滤镜
    fun setImageFilterSelect(curFilterMode: Int) {
        //遍历所有的图片滤镜项，保存当前选中的图片滤镜项
        for (imageFilterEntity in imageFilterItemList) {
            // Compares against type, not the list position. If no entry matches, every item is
            // deselected but currentSelectImageFilter keeps its previous value.
            if (imageFilterEntity.type == curFilterMode) {
                //将当前图片滤镜项设置为选中状态
                imageFilterEntity.isSelect = true

                //保存当前选中的图片滤镜项
                currentSelectImageFilter = imageFilterEntity
            } else {
                //将其他图片滤镜项设置为未选中状态
                imageFilterEntity.isSelect = false
            }
        }
    }

    //对图片路径所对应的图片进行滤镜处理
    fun doImageFilter(
        curFilterMode: Int,
        imageCropFilePath: String,
    ) {
        // Observable.create is lazy, so this body runs on a computation thread only when
        // subscribed below. The result path depends on both the image path and the mode, so each
        // image-and-mode pair is processed at most once while its file exists.
        var doImageFilterObservable =
            Observable.create(ObservableOnSubscribe<ImageFilterProcessResult> {
                //滤镜结果保存路径
                val targetImageFilterCropPath =
                    ImageCropStoragePathConfig.getImageFilterPath(
                        imageCropFilePath,
                        curFilterMode
                    )

                //滤镜处理结果实体类
                val imageFilterProcessResult =
                    ImageFilterProcessResult(
                        true,
                        targetImageFilterCropPath,
                        curFilterMode,
                    )

                //如果当前图片校正路径所对应的滤镜图片结果还不存在，则进行滤镜相关算法处理
                if (!FileUtils.isFileExists(targetImageFilterCropPath)) {
                    //显示加载中弹窗
                    getView().showLoadingDialog(
                        false,
                        true,
                        ResString.getString(R.string.PT_IMAGE_DEAL_DIALOG_TIP_SHORT)
                    )

                    //处理图片滤镜
                    val isDoImageFilterSuccess = imageFilterViewModel.doImageFilter(
                        curFilterMode,
                        imageCropFilePath,
                        targetImageFilterCropPath
                    )

                    // Only in this branch does the success flag depend on the filter call. A
                    // cached result keeps the initial true.
                    PtLogUtils.i(
                        TAG,
                        "doImageFilter: 当前图片文件(${imageCropFilePath})【不存在】 ${
                            imageFilterViewModel.getTypeName(
                                curFilterMode
                            )
                        } 模式的 结果图片，本次滤镜处理结果为： $isDoImageFilterSuccess"
                    )

                    //更新当前的结果
                    imageFilterProcessResult.isSuccess = isDoImageFilterSuccess
                } else {
                    // On a cache hit no loading dialog is shown, but onComplete below still calls
                    // hideLoadingDialog.
                    PtLogUtils.i(
                        TAG,
                        "doImageFilter: 当前图片文件(${imageCropFilePath})【已存在】 ${
                            imageFilterViewModel.getTypeName(
                                curFilterMode
                            )
                        } 模式的 结果图片，不再重复执行: $targetImageFilterCropPath"
                    )
                }

                // Both branches emit the same object. Success or failure travels in isSuccess, so
                // subscribers must check that flag rather than count on an error.
                if (imageFilterProcessResult.isSuccess) {
                    //告知 处理成功
                    it.onNext(imageFilterProcessResult)
                } else {
                    //告知 处理失败
                    it.onNext(imageFilterProcessResult)
                }
                // Completing after the single emission triggers the onComplete handler, which
                // hides the loading dialog.
                it.onComplete()
            })

        //订阅图片滤镜处理事件
        doImageFilterObservable.timeout(30, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Runs on the main thread after observeOn. It posts Pair(isSuccess, result), so
                // observers get the outcome and the output path together.
                PtLogUtils.i(
                    TAG,
                    "doImageFilter: ${it.isSuccess}"
                )

                baseImageEditViewModel.imageFilterProcessResultLiveData.postValue(
                    Pair(
                        it.isSuccess,
                        it
                    )
                )
            }, {
                // Also reached when the 30-second timeout fires. The Pair carries null as its
                // second value, so observers must handle a missing result.
                PtLogUtils.i(
                    TAG,
                    "doImageFilter: 去背景执行异常： ${it.message}"
                )

                //防止异常导致的程序卡死，进行强制隐藏加载中弹窗
                baseImageEditViewModel.imageFilterProcessResultLiveData.postValue(
                    Pair(
                        false,
                        null
                    )
                )

                // After an error onComplete is not called, so the dialog has to be hidden here as
                // well.
                getView().hideLoadingDialog(false)
            }, {
                // Hides the dialog after a normal result, whether or not processing actually ran.
                getView().hideLoadingDialog(false)
            })
    }

    //制作与图片滤镜模式相关的 埋点上报
    fun doImageFilterBuryingPoint(
        curFilterMode: Int
    ) {
        //图片拼接预览页的图片处理方式：【ORIGINAL 原图/SHARPENING 增强锐化/BLACK_WHITE 黑白化/ECO Eco模式/GRAY_SCALE 灰度化/DEBACKGROUND 去背景
        var imageModifyWay = when (curFilterMode) {
            //图片滤镜类型：【0:原图/1:锐化/2:灰度化/3:黑白化/4:eco/5:去背景
            1 -> {
                "SHARPENING"
            }
            // In this mapping 2 is gray scale and 3 is black and white, so the mode number is not
            // the item's position in imageFilterItemList.
            2 -> {
                "GRAY_SCALE"
            }
            3 -> {
                "BLACK_WHITE"
            }
            4 -> {
                "ECO"
            }
            5 -> {
                "DEBACKGROUND"
            }

            // Mode 0 and any unknown mode, for example 7, are both reported as ORIGINAL.
            0 -> {
                "ORIGINAL"
            }
            else -> {
                "ORIGINAL"
            }
        }

        //BuryingPoint 图片拼接场景-进行图片滤镜处理
        BuryingPointBusiness.clickPrintStitchingBp(imageModifyWay)
    }
}
