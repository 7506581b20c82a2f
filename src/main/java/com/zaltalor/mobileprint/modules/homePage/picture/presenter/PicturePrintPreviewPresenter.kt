/*
 * Keeps the host activity's picturePrintImageEntityList in step with image crop beans that come
 * from local picks or from URL downloads, and lays each image out on a white A4 page that is saved
 * as a JPEG for printing. Every list operation reads the host afresh through view.hostActivity(),
 * so calls made with no host attached change nothing. Bean index fields are kept consecutive:
 * appends continue from the last bean's index plus one, and a delete shifts the later beans down
 * by one. Downloading, rendering and format conversion run on the RxJava io scheduler, while
 * entity updates and callbacks run on the main thread. Before images are used, beans with
 * unsupported extensions are removed in place, and convertible or HEIF files are turned into
 * cached JPEGs.
 */
package com.zaltalor.mobileprint.modules.homePage.picture.presenter

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.Log
import android.util.Size

import androidx.lifecycle.LifecycleOwner

import bitmapUtils.BitmapUtils

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.StringUtils
import com.kunminx.architecture.domain.message.MutableResult
import com.zaltalor.api.download.DownloadUtils
import com.zaltalor.api.interceptor.NoNetworkException
import com.zaltalor.baselib.utils.PtLogUtils
import com.zaltalor.lldHttp.constant.PageSize
import com.zaltalor.lldHttp.constant.PrinterSettings
import com.zaltalor.mobileprint.R
import com.zaltalor.mobileprint.base.AppBaseFragment
import com.zaltalor.mobileprint.bean.ImageCropBean
import com.zaltalor.mobileprint.modules.homePage.picture.PicturePrintPreviewActivity
import com.zaltalor.mobileprint.modules.homePage.picture.entity.PicturePrintImageEntity
import com.zaltalor.mobileprint.modules.homePage.picture.view.PicturePrintPreviewViewInterface
import com.zaltalor.mvp.base.MvpBasePresenter

import fileUtils.FileUtil

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.net.UnknownHostException

import utils.ConstantCode
import utils.ImageFileUtils
import utils.TimeUtils

/**
 * Takes the lifecycle owner both for the base presenter and as a public property; the view it
 * talks to supplies the host activity whose entity list most methods read and change.
 */
class PicturePrintPreviewPresenter(val lifecycleOwner: LifecycleOwner) :
    MvpBasePresenter<PicturePrintPreviewViewInterface>(lifecycleOwner) {
    
    companion object {
        
        /**
         * Volatile so that a presenter published inside the synchronized block is seen fully built
         * by getInstance calls on other threads.
         */
        @Volatile
        private var instance: PicturePrintPreviewPresenter? = null
        
        /**
         * Double-checked lazy creation: the first caller's lifecycle owner is kept, and later
         * calls return that same presenter whatever owner they pass.
         */
        fun getInstance(lifecycleOwner: LifecycleOwner): PicturePrintPreviewPresenter {
            return instance ?: synchronized(this) {
                instance ?: PicturePrintPreviewPresenter(lifecycleOwner).also { instance = it }
            }
        }
    }
    
    /**
     * Holds the subscription of the latest downloadPictures run so cancelDownloadPictures can
     * dispose it; each new run overwrites it.
     */
    var mDownloadDisposable: Disposable? = null
    /**
     * Paths that downloadPictures has saved; its size is the success count handed to the download
     * callbacks, and isNotDownloaded searches it.
     */
    val mDownloadSuccessFilePathList = mutableListOf<String>()
    
    /**
     * Receives the whole host entity list from postPictureFileListToPage and addFilePathToPage;
     * postValue lets those calls come from any thread.
     */
    var refreshPhotoFilePathListLiveData = MutableResult<List<PicturePrintImageEntity>>()
    
    /**
     * private 私有更新图片实体类列表
     *
     * @param imageCropBeanList 图像裁剪 Bean 列表
     */
    private fun addPicturePrintImageEntityList(imageCropBeanList: ArrayList<ImageCropBean>) {
        // When the view has no host activity the beans are dropped and nothing is added.
        val mHostActivity = view.hostActivity()
        mHostActivity?.apply {
            imageCropBeanList.forEach {
                // Each bean is wrapped as it is, so it keeps whatever index value the caller gave
                // it.
                picturePrintImageEntityList.add(
                    PicturePrintImageEntity(
                        imageCropBean = it
                    )
                )
            }
        }
    }
    
    /**
     * 私有的添加图片打印实体列表
     *
     * @param imageCropBean 图像裁剪 Bean
     */
    private fun addPicturePrintImageEntityList(imageCropBean: ImageCropBean) {
        val mHostActivity = view.hostActivity()
        mHostActivity?.apply {
            picturePrintImageEntityList.add(
                PicturePrintImageEntity(
                    imageCropBean = imageCropBean
                )
            )
        }
    }
    
    /**
     * 更新图片打印实体列表
     *
     * @param imageCropBean 图像裁剪 Bean
     */
    fun updatePicturePrintImageEntityList(imageCropBean: ImageCropBean) {
        val mHostActivity = view.hostActivity()
        mHostActivity?.apply {
            // Matches by the bean's index field, not by list position; only the first match is
            // replaced, and an index with no match leaves the list unchanged.
            picturePrintImageEntityList
                .filter {
                    it.imageCropBean.index == imageCropBean.index
                }
                .apply {
                    if (isNotEmpty()) {
                        first().imageCropBean = imageCropBean
                    }
                }
        }
    }
    
    /**
     * 更新图片打印实体列表
     *
     * @param imageCropBeanList 要裁剪Bean的图片列表
     */
    fun updatePicturePrintImageEntityList(imageCropBeanList: ArrayList<ImageCropBean>) {
        // Each bean is looked up on its own, so beans whose index is not in the list are skipped.
        imageCropBeanList.forEach {
            updatePicturePrintImageEntityList(it)
        }
    }
    
    /**
     * 在给定索引处删除图片打印实体
     *
     * @param index 索引
     */
    fun removePicturePrintImageEntityAt(index: Int) {
        val mHostActivity = view.hostActivity()
        mHostActivity?.apply {
            picturePrintImageEntityList?.removeAt(index)
        }
    }
    
    /**
     * 获取图像裁剪Bean列表
     */
    fun getImageCropBeanList(): ArrayList<ImageCropBean> {
        // A fresh list in entity order; it stays empty when there is no host activity.
        val imageCropBeanList = ArrayList<ImageCropBean>()
        val mHostActivity = view.hostActivity()
        mHostActivity?.apply {
            picturePrintImageEntityList?.forEach {
                imageCropBeanList.add(it.imageCropBean)
            }
        }
        return imageCropBeanList
    }
    
    /**
     * private 私有在 A4纸上渲染图像
     *
     * @param pageSize 尺寸页
     * @param imageBitmap 图像位图
     * @param left 左侧坐标
     * @param top 顶部坐标
     * @return [Bitmap]
     */
    private fun renderImageOnAFourPaper(
        pageSize: PageSize,
        imageBitmap: Bitmap,
        left: Float,
        top: Float,
    ): Bitmap {
        // 创建纸张大小的bitmap
        val bitmap: Bitmap = Bitmap.createBitmap(
            pageSize.width, pageSize.height,
            Bitmap.Config.ARGB_8888
        )
        // The canvas draws into the page bitmap, so any part of the image placed at a negative
        // left or top, or past the page edge, is cut off at the bitmap bounds.
        val paint = Paint()
        // 画布对象
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE) // 背景颜色
        // 创建一个画面
        canvas.drawBitmap(bitmap, 0f, 0f, paint)
        // 把纸绘制成bitmap白色图片放在顶部绘上图片
        canvas.drawBitmap(imageBitmap, left, top, paint)
        // 释放原图
        imageBitmap.recycle()
        // The input image has been recycled by now, so callers must not touch the bitmap they
        // passed in; only the returned page bitmap is still usable.
        return bitmap
    }
    
    /**
     * 私有的获取打印图像路径列表
     */
    private fun getPrintImagePathList(): ArrayList<String> {
        // Gathers each entity's finPath in list order; these are the unrendered source paths that
        // renderingPrintImages hands back beside the rendered ones.
        val printImagePathList = ArrayList<String>()
        val mHostActivity = view.hostActivity()
        mHostActivity?.apply {
            picturePrintImageEntityList?.forEach {
                printImagePathList.add(it.imageCropBean.finPath)
            }
        }
        return printImagePathList
    }
    
    /**
     * 获取渲染打印图像路径列表
     */
    private fun getRenderingPrintImagePathList(): ArrayList<String> {
        // Entities whose renderingPath is still null are skipped, so this list can be shorter than
        // the one from getPrintImagePathList.
        val renderingPrintImagePathList = ArrayList<String>()
        val mHostActivity = view.hostActivity()
        mHostActivity?.apply {
            picturePrintImageEntityList?.forEach {
                it.renderingPath?.apply {
                    renderingPrintImagePathList.add(this)
                }
            }
        }
        return renderingPrintImagePathList
    }
    
    /**
     * A4尺寸下渲染图片 在拿到图片 缩放，旋转，裁剪后— 对照A4旋转合成渲染
     */
    fun renderingPrintImages(doOnFinished: (renderingPrintImagePathList: ArrayList<String>, printImagePathList: ArrayList<String>) -> Unit) {
        // Nothing happens without a host; an empty entity list emits nothing, so doOnFinished is
        // never called.
        view.hostActivity()?.apply {
            // The page is fixed to A4 for every render; its width and height drive both the fit
            // scale and the size of the output bitmap.
            val pageSize: PageSize = PageSize.getPageSize(PrinterSettings.MediaSize.A4_210_297)
            // Each item carries its list position so the result can be written back to the same
            // entity and the last item can be spotted.
            Flowable.fromIterable(picturePrintImageEntityList.withIndex())
                .subscribeOn(Schedulers.io())
                .map { indexedImageEntity ->
                    var renderingImageFilePath = indexedImageEntity.value.imageCropBean.finPath
                    // An image that is vertical and has a cScaleType of 7f skips the whole
                    // rendering block and keeps its finPath as its renderingPath.
                    val isVerticalImage = BitmapUtils.isVerticalImage(renderingImageFilePath) // 原图是否为竖版图片
                    // 提前排除全景照片的情况
                    if (!(indexedImageEntity.value.cScaleType == 7f && isVerticalImage)) {
                        // The rotate value only chooses how the fit scale is worked out below; the
                        // bitmap itself is turned only by its EXIF orientation.
                        val imageRotate = indexedImageEntity.value.imageCropBean.rotate
                        // 读取本地File获得Bitmap对象
                        val natureBitmap: Bitmap =
                            BitmapUtils.rotateBitmap(
                                BitmapFactory.decodeFile(renderingImageFilePath),
                                BitmapUtils.getOrientationByExif(
                                    renderingImageFilePath
                                )
                            )
                        // 宽高适配A4纸张 横纵比计算
                        val imageWidth: Int = natureBitmap.width
                        val imageHeight: Int = natureBitmap.height
                        
                        // Worked example with a page 1000 wide and 1400 tall and an upright image
                        // of 2000×1000: widthScale is 0.5 and heightScale is 1.4, so the unrotated
                        // fit is 0.5.
                        val widthScale: Float = pageSize.width.toFloat() / imageWidth
                        val heightScale = pageSize.height.toFloat() / imageHeight
                        val fitScaleLevel: Float
                        var scaleLevel: Float = widthScale.coerceAtMost(heightScale)
                        
                        // With rotate 90 in that example the sides swap: 1000/1000 gives 1 and
                        // 1400/2000 gives 0.7, so fitScaleLevel is 0.7; rotate 0 or 180 gives 0.5.
                        fitScaleLevel = when (imageRotate) {
                            0, 180 -> {
                                // 初次渲染图片-适宜缩放值，按照A4竖先初次计算适宜缩放值
                                widthScale.coerceAtMost(heightScale)
                            }
                            else -> {
                                // 旋转过则需要重新计算 适宜缩放值
                                val fitWidthScale = pageSize.width.toFloat() / imageHeight
                                val fitHeightScale = pageSize.height.toFloat() / imageWidth
                                fitWidthScale.coerceAtMost(fitHeightScale)
                            }
                        }
                        
                        // 已设置缩放比例时，按适宜缩放值乘以缩放比例计算
                        if (indexedImageEntity.value.scaleRatio != -999999f) {
                            // Taken only when scaleRatio differs from -999999f: a ratio of 1.2
                            // times the rotated fit of 0.7 gives 0.84; otherwise scaleLevel keeps
                            // the unrotated fit of 0.5, even when rotate is 90.
                            scaleLevel = fitScaleLevel * indexedImageEntity.value.scaleRatio
                        }
                        // 缩放之后应该的 图片渲染后宽高
                        val renderImageWidth: Float = imageWidth * scaleLevel
                        // Continuing the example, a scaleLevel of 0.84 gives a rendered size of
                        // 1680×840.
                        val renderImageHeight: Float = imageHeight * scaleLevel
                        Log.i(
                            TAG,
                            "PicturePrint imageScale fitScaleLevel $fitScaleLevel scaleLevel $scaleLevel"
                        )
                        
                        // 初次渲染图片-居中，按照A4纸张中心点先初步计算左上角
                        if (indexedImageEntity.value.cScaleType == 7f) {
                            // 全景参数重置，中心点改变
                            indexedImageEntity.value.centerXRatio = 0.5f
                            // With a cScaleType of 7f the centre ratios are overwritten on the
                            // entity itself, so the stored centre also stays at the page middle
                            // for later runs.
                            indexedImageEntity.value.centerYRatio = 0.5f
                        }
                        // The centre is a fraction of the page: a centerXRatio of 0.5 on a page
                        // 1000 wide puts it at 500.
                        val imageCenterX: Float =
                            pageSize.width * indexedImageEntity.value.centerXRatio
                        val imageCenterY: Float =
                            pageSize.height * indexedImageEntity.value.centerYRatio
                        
                        // Left and top are the centre minus half the rendered size; in the example
                        // 500 − 840 gives −340 and 700 − 420 gives 280, so the image overhangs
                        // both sides of the page and is clipped.
                        val imageLeft: Float = imageCenterX - renderImageWidth / 2
                        val imageTop: Float = imageCenterY - renderImageHeight / 2
                        Log.i(TAG, "PicturePrint ImageLeft $imageLeft ImageTop $imageTop")
                        
                        // 压缩图片
                        val scaleBitmap =
                            BitmapUtils.scale(
                                natureBitmap,
                                renderImageWidth,
                                renderImageHeight,
                                true
                            )!!
                        
                        // A4 图像保存
                        val a4ImageBitmap: Bitmap =
                            renderImageOnAFourPaper(
                                pageSize = pageSize,
                                imageBitmap = scaleBitmap,
                                left = imageLeft,
                                top = imageTop
                            ) // 初次渲染
                        
                        // 渲染后的保存图片地址
                        renderingImageFilePath = FileUtil.getPicturePrintTempPath(
                            "${indexedImageEntity.index}_${TimeUtils.timeString}"
                        )
                        // Each run writes a new file named from the list position and the current
                        // time, so earlier renders are not overwritten.
                        BitmapUtils.saveBitmapToJpegFile(
                            b = a4ImageBitmap,
                            filePath = renderingImageFilePath,
                            quality = 100
                        )
                        // The page bitmap is freed once its JPEG is written; the scaled bitmap was
                        // already recycled inside renderImageOnAFourPaper.
                        a4ImageBitmap.recycle()
                    }
                    // Set on the io thread here, then copied again on the main thread in the
                    // subscriber.
                    indexedImageEntity.value.renderingPath = renderingImageFilePath
                    indexedImageEntity
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { value ->
                    picturePrintImageEntityList[value.index].renderingPath =
                        value.value.renderingPath
                    // Map keeps the source order, so the item with the last list position arrives
                    // last and triggers doOnFinished once, with both path lists.
                    if (value.index == picturePrintImageEntityList.size - 1) {
                        doOnFinished(getRenderingPrintImagePathList(), getPrintImagePathList())
                    }
                }.isDisposed
        }
    }
    
    /**
     * Removes the entity at list position index and renumbers the beans after it so their index
     * fields stay consecutive; a position at or past the list size does nothing.
     */
    fun deletePhotoFilePathListFromPage(index: Int) {
        val mHostActivity: PicturePrintPreviewActivity? = view.hostActivity()
        mHostActivity?.apply {
            if (index < picturePrintImageEntityList.size) {
                val deletedPicturePrintImageEntity: PicturePrintImageEntity =
                    picturePrintImageEntityList[index]
                // Kept before removal because the renumbering compares each bean with the removed
                // bean's index, not with the list position.
                val deletedOriginalIndex: Int =
                    deletedPicturePrintImageEntity.imageCropBean.index // 保存原始index值 即原X号图片被删除了
                picturePrintImageEntityList.remove(deletedPicturePrintImageEntity)
                PtLogUtils.i(
                    TAG,
                    "deletePhotoFilePathListFromPage position $index ${picturePrintImageEntityList.size}"
                )
                // The view hears of the removal before the renumbering, so its positions already
                // match the shortened list.
                view.removePicture(index)
                picturePrintImageEntityList.apply {
                    // Example: bean indexes 0,1,2,3 with position 1 deleted leave 0,2,3; the loop
                    // starts at position 1, turns them into 0,1,2 and calls updatePicture for
                    // positions 1 and 2.
                    for (i in index..this.lastIndex) {
                        val picturePrintImageEntity = picturePrintImageEntityList[i]
                        if (picturePrintImageEntity.imageCropBean.index > deletedOriginalIndex) {
                            picturePrintImageEntity.imageCropBean.index--
                            view.updatePicture(i)
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Appends the beans and posts the whole entity list; an empty photoList or a missing host
     * posts nothing.
     */
    fun postPictureFileListToPage(photoList: ArrayList<ImageCropBean>) {
        if (photoList.isNotEmpty()) {
            val mHostActivity: PicturePrintPreviewActivity? = view.hostActivity()
            mHostActivity?.apply {
                if (picturePrintImageEntityList.isNotEmpty()) {
                    // New beans are renumbered to follow the last entity's index: with a last
                    // index of 4, three new beans get 5, 6 and 7.
                    val currentIndex = picturePrintImageEntityList.last().imageCropBean.index + 1
                    photoList.forEachIndexed { index, imageCropBean ->
                        imageCropBean.index = index + currentIndex
                        addPicturePrintImageEntityList(imageCropBean = imageCropBean)
                    }
                } else {
                    // For an empty entity list the beans are added with the index values they
                    // already carry.
                    addPicturePrintImageEntityList(imageCropBeanList = photoList)
                }
                refreshPhotoFilePathListLiveData.postValue(picturePrintImageEntityList)
            }
        }
    }
    
    /**
     * Unlike postPictureFileListToPage, this tells the view about each added item and then calls
     * doOnFinished instead of posting to the live data; doOnFinished is skipped for an empty list
     * or when there is no host.
     */
    fun addPictureFileListToPage(
        photoList: ArrayList<ImageCropBean>,
        doOnFinished: () -> Unit,
    ) {
        if (photoList.isNotEmpty()) {
            val mHostActivity: PicturePrintPreviewActivity? = view.hostActivity()
            mHostActivity?.apply {
                if (picturePrintImageEntityList.isNotEmpty()) {
                    //  Index值应该设定连续
                    val currentIndex = picturePrintImageEntityList.last().imageCropBean.index + 1
                    photoList.forEachIndexed { index, imageCropBean ->
                        imageCropBean.index = index + currentIndex
                        addPicturePrintImageEntityList(imageCropBean = imageCropBean)
                        // The position given to the view is the new bean index, which equals the
                        // list position only while the indexes run from 0 without gaps.
                        view.addPicture(position = imageCropBean.index)
                    }
                } else {
                    photoList.forEachIndexed { index, imageCropBean ->
                        addPicturePrintImageEntityList(imageCropBean = imageCropBean)
                        // Here the loop position is used, and the bean's own index is left as
                        // given.
                        view.addPicture(position = index)
                    }
                }
                doOnFinished()
            }
        }
    }
    
    /**
     * Same appending and renumbering as postPictureFileListToPage, but it posts the entity list
     * even when photoList is empty.
     */
    fun addFilePathToPage(photoList: ArrayList<ImageCropBean>) {
        val mHostActivity: PicturePrintPreviewActivity? = view.hostActivity()
        mHostActivity?.apply {
            if (picturePrintImageEntityList.isNotEmpty()) {
                // Index值设定连续
                val currentIndex = picturePrintImageEntityList.last().imageCropBean.index + 1
                photoList.forEachIndexed { index, imageCropBean ->
                    imageCropBean.index = index + currentIndex
                    addPicturePrintImageEntityList(imageCropBean = imageCropBean)
                }
            } else {
                addPicturePrintImageEntityList(imageCropBeanList = photoList)
            }
            refreshPhotoFilePathListLiveData.postValue(picturePrintImageEntityList)
        }
    }
    
    /**
     * private 私有 文件转 图Crop bean
     *
     * @param file 文件
     * @return [ImageCropBean]
     */
    private fun fileToImageCropBean(file: File): ImageCropBean {
        // Only the path is taken from the file; the caller sets the bean's index.
        return ImageCropBean(file.path)
    }
    
    /**
     * private 私有下载图片添加到图片列表
     *
     * @param filePath 文件路径
     */
    private fun addDownloadPictureToImageEntityList(filePath: String) {
        val mHostActivity: PicturePrintPreviewActivity? = view.hostActivity()
        mHostActivity?.apply {
            val imageCropBean = fileToImageCropBean(File(filePath))
            // Both branches give the current list size, so a download is numbered by where it
            // lands in the list rather than by the last bean's index.
            imageCropBean.index =
                if (picturePrintImageEntityList.isEmpty()) 0 else picturePrintImageEntityList.lastIndex + 1
            addPicturePrintImageEntityList(imageCropBean)
        }
    }
    
    /**
     * 私有检查图片是否未下载
     *
     * @param filePath 文件路径
     * @return [Boolean]
     */
    private fun isNotDownloaded(filePath: String): Boolean {
        // A linear scan of the success list, comparing paths by string equality.
        return !mDownloadSuccessFilePathList.any { it == filePath }
    }
    
    /**
     * 横向图片逆时针旋转 90°
     *
     * @param index Index
     * @param filePath 文件路径
     * @return [String]
     */
    fun rotateImageAntiClockwise90(index: Int, filePath: String): String {
        // Only the dimensions are read here; the full bitmap is decoded only when the image turns
        // out to be landscape.
        val imageSize: Size = BitmapUtils.getBitmapSize(filePath)
        // Width greater than height: a 4000×3000 image is turned to 3000×4000 and saved as a new
        // JPEG; square and portrait images return the input path unchanged.
        if (imageSize.width > imageSize.height) {
            val rotationBitmap = BitmapUtils.rotationBitmap(
                bitmap = BitmapFactory.decodeFile(filePath),
                rotation = -90 // 逆时针
            )
            // The copy is named from the index and the current time, so the downloaded file stays
            // at its own path.
            val correctManualSavePath = FileUtil.getPicturePrintTempPath(
                "${index}_${TimeUtils.timeString}"
            )
            BitmapUtils.saveBitmapToJpegFile(
                b = rotationBitmap,
                filePath = correctManualSavePath,
                quality = 100
            )
            return correctManualSavePath!!
        }
        return filePath
    }
    
    /**
     * 下载图片并保存检查是否损坏，下载图片过程中回调下载成功数量，失败数量，完成数量
     *
     * @param pictureUrls 图片地址列表
     * @param doOnSuccess 成功回调 下载一个成功回调一次
     * @param doOnFailed 下载失败回调
     * @param doOnFinished 下载完成回调，下载后点击取消也会回调
     */
    fun downloadPictures(
        pictureUrls: Array<String>,
        doOnSuccess: (index: Int) -> Unit,
        doOnFailed: (successCount: Int, failedCount: Int) -> Unit,
        doOnFinished: (successCount: Int, failedCount: Int, totalCount: Int) -> Unit,
    ) {
        // Each inner step runs on the io thread set by subscribeOn below, and the emitted
        // IndexedValue keeps the URL's position so doOnSuccess can report which URL finished.
        mDownloadDisposable =
            Flowable.fromIterable(pictureUrls.withIndex())
                .flatMap { pictureUrlIndexedValue ->
                    Flowable.fromCallable {
                        // The temp name comes from the URL position and the current time; when
                        // that path is already in the success list, it is reused without
                        // downloading again.
                        val tempDownloadPath = FileUtil.getPicturePrintTempPath(
                            "${pictureUrlIndexedValue.index}_${TimeUtils.timeString}"
                        )
                        val tempDownloadFile = File(tempDownloadPath)
                        if (isNotDownloaded(tempDownloadPath!!)) {
                            // 保存本地
                            DownloadUtils.get().execute(pictureUrlIndexedValue.value, tempDownloadFile)
                            // A corrupted file becomes an IllegalArgumentException, so the handler
                            // below shows the unsupported-format message and skips this URL
                            // instead of ending the run.
                            if (ImageFileUtils.isImageCorrupted(tempDownloadPath)) {
                                throw IllegalArgumentException("Image corrupted")
                            }
                            // mDownloadSuccessFilePathList records the rotated copy's path when a
                            // landscape image was turned. The emitted value is that same path,
                            // so the entity list receives the rotated copy as well.
                            val correctManualSavePath = rotateImageAntiClockwise90(
                                pictureUrlIndexedValue.index, tempDownloadPath
                            )
                            mDownloadSuccessFilePathList.add(correctManualSavePath)
                            IndexedValue(pictureUrlIndexedValue.index, correctManualSavePath)
                        } else {
                            mDownloadSuccessFilePathList.add(tempDownloadPath)
                            IndexedValue(pictureUrlIndexedValue.index, tempDownloadPath)
                        }
                    }.onErrorResumeNext { e: Throwable ->
                        if (e is NoNetworkException || e is UnknownHostException) {
                            // 网络异常
                            Flowable.error(e)
                        } else if (e is IllegalArgumentException) {
                            // 图片损坏
                            view.showMsg(R.string.PT_UnsupportFormat_Tips)
                            // An empty stream drops only this URL, and the others keep going; it
                            // counts as failed because it never joins the success list. Network
                            // errors, by contrast, are passed on and end the whole run through the
                            // error callback.
                            Flowable.empty()
                        } else {
                            // Any other error is dropped the same way, but with no message.
                            Flowable.empty()
                        }
                    }
                }
                .doOnCancel {
                    // Disposing the run reports the counts so far: with 5 URLs and 2 saved,
                    // doOnFinished gets 2, 3 and 5.
                    doOnFinished(
                        mDownloadSuccessFilePathList.size,
                        pictureUrls.size - mDownloadSuccessFilePathList.size,
                        pictureUrls.size
                    )
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ pairValue ->
                    val successFilePath = pairValue.value
                    // The host's entity list grows on the main thread, one downloaded image at a
                    // time.
                    addDownloadPictureToImageEntityList(successFilePath)
                    doOnSuccess(pairValue.index)
                }, {
                    // 异常停止了整个函数，需要考虑网络异常情况，不在继续执行
                    doOnFailed(
                        mDownloadSuccessFilePathList.size,
                        pictureUrls.size - mDownloadSuccessFilePathList.size
                    )
                }, {
                    // Normal completion reports the same counts; in RxJava onError and onComplete
                    // exclude each other, so a network error calls doOnFailed and never reaches
                    // doOnFinished.
                    doOnFinished(
                        mDownloadSuccessFilePathList.size,
                        pictureUrls.size - mDownloadSuccessFilePathList.size,
                        pictureUrls.size
                    )
                })
    }
    
    /**
     * 取消下载图片
     */
    fun cancelDownloadPictures() {
        // Covers a run that has already finished or been cancelled; when no run has started the
        // field is null, and neither step does anything.
        if (mDownloadDisposable?.isDisposed == true) {
            return
        }
        mDownloadDisposable?.dispose()
    }
    
    /**
     * 检查可以添加图片
     *
     * @return [Boolean]
     */
    fun checkCanAddImage(): Boolean {
        // With no host the count is taken as 0, so adding is allowed.
        return (view.hostActivity()?.picturePrintImageEntityList?.size ?: 0) < 50
    }
    
    /**
     * 获取允许添加图像计数
     *
     * @return [Int]
     */
    fun getAllowAddImageCount(): Int {
        // Example: 47 entities leave room for 3; with no host the full 50 is returned.
        return 50 - (view.hostActivity()?.picturePrintImageEntityList?.size ?: 0)
    }
    
    /**
     * 获取微信允许添加图像计数
     *
     * @return [Int]
     */
    fun getWeChatAllowAddImageCount(): Int {
        // Returns the remaining count from getAllowAddImageCount, capped at 50.
        return if (getAllowAddImageCount() <= 50) getAllowAddImageCount() else 50
    }
    
    /**
     * Clears the held view reference for any view that is not an AppBaseFragment; a fragment view
     * stays referenced after detach.
     */
    override fun detachView() {
        // 如果是Fragment则传过来的是Activity-不能ClearCache
        if (mViewRef?.get() !is AppBaseFragment<*, *, *>) {
            mViewRef?.clear()
        }
    }
    
    /**
     * 校验本次是否需要显示圆形ProgressDialog-照片格式转换
     * @param imageCropBeanList 所有用户选择的照片
     */
    private fun checkNeedConversionPhotoByShowProgressDialog(imageCropBeanList: ArrayList<ImageCropBean>): Boolean {
        // Stops at the first bean that needs conversion, so one convertible file is enough; an
        // empty list returns false.
        var needConversionIsShowProgress = false
        val suffixNameIntArray = ConstantCode.FileExtensionString.notSupportEdgeRecognitionButCanConvertExtensions
        // 先检查是否需要格式转换，但是由于HEIF/HEIC 格式转换较慢，所以需要额外展示进度条
        val iterator = imageCropBeanList.iterator()
        while (iterator.hasNext()) {
            val imageCropBean = iterator.next()
            val originImageFile = File((imageCropBean.path))
            // The extension check runs only for files that exist, while the HEIF check below runs
            // for every path.
            if (originImageFile.exists()) {
                val suffixName = FileUtils.getFileExtension(originImageFile.name)
                val ignoreCaseEquals = suffixNameIntArray.any {
                    suffixName.equals(it, true)
                }
                if (ignoreCaseEquals) {
                    needConversionIsShowProgress =
                        true
                    break
                }
            }
            if (ImageFileUtils.isHeif(imageCropBean.path)) {
                needConversionIsShowProgress = true
                break
            }
        }
        return needConversionIsShowProgress
    }
    
    // 检测并移除不支持格式的图片：1 全部支持，0 部分不支持，-1 全部不支持
    private fun checkPhotoListIsExistNotSupportImageFormat(imageCropBeanList: ArrayList<ImageCropBean>): Int {
        // Matches are gathered first and removed after the loop, since removing from
        // imageCropBeanList while iterating it would throw ConcurrentModificationException.
        val removeImageCropBeanList: ArrayList<ImageCropBean> = arrayListOf<ImageCropBean>()
        var isExistNotSupportImageFormat = false
        Log.i(
            TAG,
            "checkPhotoListIsExistNotSupportImageFormat: 循环前 = List数量 = ${imageCropBeanList.size}"
        )
        // 循环将不支持格式的图片移除
        for (imageCropBean in imageCropBeanList) {
            val suffixName: String = FileUtils.getFileExtension(imageCropBean.path)
            Log.i(
                TAG,
                "checkPhotoListIsExistNotSupportImageFormat: 当前Bean= ${imageCropBean.path}"
            )
            
            // 检查后缀格式是否在可支持范围内
            val extensions = ConstantCode.FileExtensionString.appNotSupportImageExtensions
            for (extension in extensions) {
                Log.i(
                    TAG,
                    "checkPhotoListIsExistNotSupportImageFormat: " +
                            "suffixName = $suffixName | extension = $extension ｜ 此时List数量 = ${imageCropBeanList.size}"
                )
                // Extensions compare case-insensitively, so JPG and jpg match the same entry; the
                // inner loop stops at the first match.
                if (suffixName.equals(extension, ignoreCase = true)) {
                    removeImageCropBeanList.add(imageCropBean)
                    isExistNotSupportImageFormat = true
                    Log.i(
                        TAG,
                        "checkPhotoListIsExistNotSupportImageFormat: 判定不支持，进行移除 extension = $extension"
                    )
                    break
                }
            }
        }
        // 判定不支持的移除
        removeImageCropBeanList.forEach {
            // The caller's list is changed in place, so checkNeedFormatConversionPhoto goes on to
            // work with the filtered list.
            imageCropBeanList.remove(it)
        }
        // Example: three beans with one unsupported give 0, three unsupported give -1, and an
        // empty list gives 1.
        return if (isExistNotSupportImageFormat) {
            if (imageCropBeanList.size == 0) {
                -1
            } else {
                0
            }
        } else {
            1
        }
    }
    
    // 检查图片格式，全部不支持时弹窗提示；否则按需进行格式转换
    fun checkNeedFormatConversionPhoto(photoList: ArrayList<ImageCropBean>) {
        // 检查图片路径的后缀格式 是否在APP所不支持的图片格式范围以内
        val checkPhotoListIsExistNotSupportImageFormat: Int =
            checkPhotoListIsExistNotSupportImageFormat(photoList)
        Log.i(
            TAG,
            "checkNeedFormatConversionPhoto: 检查所传入 图片路径 的后缀格式 是否在 APP" +
                    "所 不支持的 图片格式范围以内" +
                    " 结果 = $checkPhotoListIsExistNotSupportImageFormat"
        )
        // Any result other than -1 means some beans are left, or the list was empty, so conversion
        // and the partial warning are considered.
        if (checkPhotoListIsExistNotSupportImageFormat != -1) {
            // 首先检查是否需要格式转换，需要则展示进度条
            val needConversionIsShowProgress: Boolean = checkNeedConversionPhotoByShowProgressDialog(photoList)
            Log.i(
                TAG,
                "checkNeedFormatConversionPhoto: " +
                        "本次是否需要展示 图片格式转换进度条 = $needConversionIsShowProgress"
            )
            if (needConversionIsShowProgress) {
                // Conversion runs on the io scheduler and writes each converted path back into its
                // bean, so this method returns before any path changes, and the partial-format
                // dialog below can appear while conversion is still running.
                Observable.just(photoList)
                    .map {
                        // Every remaining bean goes through doFormatConversionImage, which returns
                        // the same path for files that need no conversion; the loading text counts
                        // from 1, so the second of five items shows 2/5.
                        for (i in photoList.indices) {
                            view.showLoadingDialog(
                                false, true, "加载中(${i + 1}/${photoList.size})请稍后"
                            )
                            val imageCropBean = photoList[i]
                            imageCropBean.path = doFormatConversionImage(imageCropBean.path)
                        }
                        photoList
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        view.hideLoadingDialog(false)
                    }
            }
            if (checkPhotoListIsExistNotSupportImageFormat == 0) {
                // 存在不支持的格式
                view.showIKnowDialog(
                    StringUtils.getString(R.string.PT_Photo_Print_Section_Image_Format_Not_Support_Info_Msg),
                    false
                )
            }
            // Returning here keeps the all-unsupported dialog below for the -1 result only.
            return
        }
        // 全部格式不支持，传入重置标志
        view.showIKnowDialog(
            StringUtils.getString(R.string.PT_Photo_Print_All_Image_Format_Not_Support_Info_Msg),
            true
        )
    }
    
    /**
     * Converted JPEGs are cached under the source name without its extension plus a hash of its
     * path. An existing cached file is returned without converting again.
     */
    private fun doFormatConversionImage(filePath: String): String {
        var resultFilePath = filePath
        val srcImageFile = File(resultFilePath)
        if (srcImageFile.exists()) {
            var suffixName: String = FileUtils.getFileExtension(srcImageFile.name)
            val fileNameNoExtension: String = FileUtils.getFileNameNoExtension(srcImageFile.name)
            // 先判断边缘识别算法是否支持本格式，如果支持则完全可以使用本格式；
            // 如果不支持且可以转换—转换为jpg（转换时保留exif旋转角度）
            val containFormat =
                ConstantCode.FileExtensionString.notSupportEdgeRecognitionButCanConvertExtensions.any {
                    suffixName.equals(it, true)
                }
            // HEIF content or a convertible extension triggers conversion; any other existing file
            // keeps its original path.
            if (ImageFileUtils.isHeif(resultFilePath) || containFormat) {
                // 存缓存文件夹
                resultFilePath =
                    FileUtil.getTempImageFormatConversionPath(
                        fileNameNoExtension + "_" + Integer.toHexString(srcImageFile.absolutePath.hashCode())
                    )
                // Example: /a/IMG_1.heic maps to IMG_1_ plus the hex of its absolute path's
                // hashCode, so the same source path always maps to the same cache entry.
                val resultFile = File(resultFilePath)
                if (!resultFile.exists()) {
                    // 保证bitmap绘制时为正向合适，保留读取本地图片
                    val imageOrientationByExif = BitmapUtils.getImageOrientationByExif(filePath)
                    Log.i(
                        TAG,
                        "doFormatConversionImage: " +
                                "当前图片（$fileNameNoExtension）" +
                                " 的后缀格式为 $suffixName 格式，" +
                                "" +
                                " Exif旋转角度 = $imageOrientationByExif" +
                                ",边缘识别算法不支持该格式，" +
                                "需要先进行格式转换"
                    )
                    val bitmapFromPath = BitmapUtils.getBitmapFromPath(filePath)
                    if (bitmapFromPath != null) {
                        // 如果读取文件时存在Exif不等于0的旋转角度，则先旋转Bitmap
                        var convertBitmap: Bitmap = bitmapFromPath
                        // The pixels are turned by the EXIF angle before saving, so the converted
                        // copy already has them upright.
                        if (imageOrientationByExif != 0) {
                            convertBitmap = BitmapUtils.rotationBitmap(
                                bitmapFromPath, imageOrientationByExif
                            )
                        }
                        val isSaveBitmapJpegSuccess =
                            BitmapUtils.saveBitmapToJpegFile(
                                b = convertBitmap,
                                filePath = resultFilePath,
                                quality = 100
                            )
                        
                        Log.i(
                            TAG,
                            "doFormatConversionImage: " +
                                    "当前图片（$fileNameNoExtension）" +
                                    " 的后缀格式为 $suffixName 格式，" +
                                    "格式转换为 png 格式 " +
                                    "是否成功 $isSaveBitmapJpegSuccess"
                        )
                        // A failed save, like a failed decode, falls through and returns the
                        // original path.
                        if (isSaveBitmapJpegSuccess) {
                            return resultFilePath
                        }
                    }
                } else {
                    Log.i(
                        TAG,
                        "doFormatConversionImage: 当前图片 $filePath " +
                                "已进行过格式转换，直接返回缓存图片路径"
                    )
                    return resultFilePath
                }
            } else {
                Log.i(
                    TAG,
                    "doFormatConversionImage: 当前图片 $filePath " +
                            "格式在 边缘识别支持范围以内，不需要进行格式转换"
                )
                return resultFilePath
            }
        }
        // Also reached when the source file does not exist, so in that case the caller gets the
        // input path back.
        return filePath
    }
    
    fun transformPhotoFilePathArrayToEntityList(photoFilePathArray: Array<String>) {
    
    }
}
