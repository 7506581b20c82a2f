/*
 * Turns raw camera capture bytes into a rotated, clipped Bitmap, and saves Bitmaps into a named
 * system album folder while keeping an ordered record of each saved photo. Subclasses bind it to a
 * view type V. Both public operations run their work inside a Flowable on the io scheduler and
 * hand results back on the main thread through view callbacks. The saved-photo list and the
 * running index are shared between background saves and getPhotoPathList, and the list's monitor
 * guards them.
 */
package com.zaltalor.mobileprint.modules.homePage.takeCamera.presenter.base

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.util.Pair

import androidx.lifecycle.LifecycleOwner

import bitmapUtils.BitmapUtils

import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.TimeUtils
import com.zaltalor.entity.printJob.FilePathEntity
import com.zaltalor.mobileprint.modules.homePage.takeCamera.viewinterface.base.BaseTakeCameraViewInterface
import com.zaltalor.mvp.base.MvpBasePresenter

import fileUtils.FileUtil

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

import utils.PadDeviceUtils

/**
 * Describe: 相机界面的P层的基类...
 */
abstract class BaseTakeCameraPresenter<V : BaseTakeCameraViewInterface>(
    lifecycleOwner: LifecycleOwner,
    protected var mContext: Context
) : MvpBasePresenter<V>(lifecycleOwner) {


    //所有照片的存储对象列表
    private val takePhotoPathList = ArrayList<FilePathEntity>()

    //当前拍照照片的下标
    protected var currentPhotoIndex = 1

    //是否为平板设备
    private var isTableDevice: Boolean = PadDeviceUtils.isTabletDevice(mContext)

    /**
     * 将拍照的Bitmap保存到系统相册
     * @param bitmap bitmap
     */
    @SuppressLint("CheckResult")
    fun saveTakePhotoBitmapToSystemAlbum(bitmap: Bitmap) {
        // Emits one path string: the saved file's path on success, or an empty string when saving
        // fails, which the subscriber treats as failure. Since only one item is sent,
        // BackpressureStrategy.ERROR never has to act on an overflow.
        Flowable
            .create({ emitter: FlowableEmitter<String> ->

                try {
                    if (bitmap != null) {

                        val saveFilePair = createSaveTakePhotoFile()
                        val saveFile = saveFilePair.first
                        val saveFileName = saveFilePair.second

                        //将Bitmap保存到系统相册
                        val file = ImageUtils.save2Album(
                            bitmap, ZALTALOR_SYSTEM_ALBUM_DIR_NAME,
                            Bitmap.CompressFormat.JPEG, true
                        )
                        // A save counts only when save2Album returned a File and that path exists
                        // on disk; otherwise the empty-string failure branch runs.
                        if (file != null && FileUtil.checkFileExist(file.path)) {

                            Log.i(TAG, "saveTakePhotoBitmapToFile: 保存图片到系统相册成功 = ${file.path}")
                            // The index is read and incremented under the same lock as the list
                            // add, so each entry gets a distinct, rising index; for example, the
                            // first save records index 1 and leaves currentPhotoIndex at 2.
                            synchronized(takePhotoPathList) {
                                takePhotoPathList.add(
                                    FilePathEntity(
                                        currentPhotoIndex, file.path, file.name
                                    )
                                )
                                currentPhotoIndex++
                            }

                            emitter.onNext(file.path)
                        } else {
                            Log.i(TAG, "saveTakePhotoBitmapToFile: 保存图片到系统相册失败")
                            emitter.onNext("")
                        }
                    } else {
                        Log.i(TAG, "saveTakePhotoBitmapToFile: 传入的Bitmap为 null")
                        emitter.onNext("")
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.e(
                        TAG,
                        "saveTakePhotoBitmapToFile : 拍照下标为 $currentPhotoIndex 的图片 出现异常: ${e.message}"
                    )
                    // Any exception ends the stream with an error, which the subscriber reports as
                    // a failure with an empty path; after a terminal onError, the onComplete that
                    // follows has no effect.
                    emitter.onError(e)
                }

                // Completing right after the single item ends the stream and releases the
                // subscription.
                emitter.onComplete()

            }, BackpressureStrategy.ERROR)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // An empty path means failure. The third argument is the list size after this
                    // save, that is, how many photos have been recorded so far.
                    if (!TextUtils.isEmpty(it)) {
                        view.saveTakePhotoBitmapToFileResult(
                            true, it, takePhotoPathList.size
                        )
                    } else {
                        view.saveTakePhotoBitmapToFileResult(
                            false, it, takePhotoPathList.size
                        )
                    }
                }, {
                    view.saveTakePhotoBitmapToFileResult(
                        false, "", takePhotoPathList.size
                    )
                }
            )
    }

    /**
     * 处理拍照返回的Data
     * @param data byte[] 拍照的图片数据
     * @param viewTranslationX Float 预览视图的translationX
     * @param viewTranslationY Float 预览视图的translationY
     * @param isInMultiWindowMode Boolean 是否处于多窗口模式
     */
    @SuppressLint("CheckResult")
    fun dealTakePhotoDataToBitmap(
        data: ByteArray,
        viewTranslationX: Float,
        viewTranslationY: Float,
        isInMultiWindowMode: Boolean
    ) {

        // Decoding and rotating the JPEG data run on the io thread. One Pair is emitted: true with
        // the processed Bitmap, or false with null when decoding fails.
        Flowable
            .create({ emitter: FlowableEmitter<Pair<Boolean, Bitmap?>> ->

                Log.i(TAG, "dealTakePhotoDataToBitmap: 开始执行 -----")

                //原始未经过处理的照片Bitmap
                var resultBitmap = BitmapFactory.decodeByteArray(
                    data, 0, data.size
                )
                // decodeByteArray returns null for data it cannot decode, which leads to the false
                // result in the else branch.
                if (resultBitmap != null) {

                    //照片Bitmap的宽、高 (对于常见手机设备的宽高处理)
                    val bitmapWidth = resultBitmap.width
                    val bitmapHeight = resultBitmap.height

                    //非平板设备不视为多窗口模式
                    val isMultiWindow = isTableDevice && isInMultiWindowMode

                    Log.v(
                        TAG,
                        "dealTakePhotoResult: 本次拍摄的照片的 width = $bitmapWidth height = $bitmapHeight | 是否为平板设备 = $isTableDevice | 是否处于多窗口模式 = $isMultiWindow"
                    )

                    //如果照片的Bitmap 宽度大于高度, 且非多窗口模式, 则将Bitmap进行旋转90度的处理...
                    if ((bitmapWidth > bitmapHeight) && !isMultiWindow) {
                        // Example: a 4000x3000 capture becomes 3000x4000 here. A wider-than-tall
                        // image is left unturned only on a tablet in multi-window mode, because
                        // isMultiWindow can be true only when isTableDevice is true.
                        resultBitmap = BitmapUtils.rotaingImageView(90, resultBitmap)
                    }

                    //LGE 设备及 Nexus 5X 需要做180度旋转...
                    if ((Build.MANUFACTURER == "LGE") || (Build.MODEL == "Nexus 5X")) {
                        // Applied on top of any 90-degree turn above, and decided only by the
                        // running device's manufacturer and model strings.
                        resultBitmap = BitmapUtils.rotaingImageView(180, resultBitmap)
                    }

                    //摄像头朝向类型为0时, 需要将照片进行180度翻转处理...
                    if (view.getCamera1ApiUtilsInstance().cameraFacingType == 0) {
                        // The facing type is read from the view's camera helper while this work
                        // runs on the io thread; type 0 gets an extra 180-degree turn with the
                        // true flag.
                        resultBitmap = BitmapUtils.rotaingImageView(180, true, resultBitmap)
                    }

                    // Clipping comes last, so its sizes are computed from the dimensions of the
                    // already rotated Bitmap.
                    resultBitmap = clipPhotoBitmap(
                        resultBitmap, viewTranslationX, viewTranslationY
                    )

                    emitter.onNext(Pair(true, resultBitmap))
                } else {
                    Log.i(TAG, "dealTakePhotoDataToBitmap: 拍照byte[]数据 转换为Bitmap失败")
                    emitter.onNext(Pair(false, null))
                }

                emitter.onComplete()
            }, BackpressureStrategy.ERROR)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view.dealTakePhotoToBitmapResult(it.first, it.second)
            }, {
                // Any error during decoding or processing is reported as a failed result with no
                // Bitmap.
                view.dealTakePhotoToBitmapResult(false, null)
            })
    }

    /**
     * 获取所有拍照生成的照片的地址的集合
     */
    fun getPhotoPathList(): ArrayList<String> {
        // Copies the paths under the lock, so callers get a snapshot in save order that later
        // saves do not change; with no saves it returns an empty list.
        synchronized(takePhotoPathList) {
            val photoPathList = ArrayList<String>(takePhotoPathList.size)
            for (item in takePhotoPathList) {
                photoPathList.add(item.path)
            }
            return photoPathList
        }
    }

    /**
     * 对照片的Bitmap进行预览位移的裁剪操作
     * @param bitmap Bitmap
     * @param viewTranslationX Float
     * @param viewTranslationY Float
     * @return Bitmap
     */
    private fun clipPhotoBitmap(
        bitmap: Bitmap,
        viewTranslationX: Float,
        viewTranslationY: Float
    ): Bitmap {

        //修订后的裁剪Bitmap的宽、高
        val clipWidth = (bitmap.width + 2 * (bitmap.height * viewTranslationX)).toInt()
        // Example: for a 3000x4000 Bitmap with translationX -0.05 and translationY 0, clipWidth =
        // 3000 + 2*(4000*-0.05) = 2600 and clipHeight = 4000, with toInt truncating toward zero.
        // The X shift is scaled by the height and the Y shift by the width.
        val clipHeight = (bitmap.height + 2 * (bitmap.width * viewTranslationY)).toInt()

        Log.w(
            TAG,
            "clipPhotoBitmap:  最终拍摄出的图片Bitmap Width = ${bitmap.width} | height = ${bitmap.height}"
        )
        Log.w(
            TAG, "clipPhotoBitmap: preview.translationX = $viewTranslationX " +
                    "| preview.translationY = $viewTranslationY"
        )
        Log.w(TAG, "clipPhotoBitmap: clipWidth = $clipWidth | clipHeight = $clipHeight")

        // The computed sizes go to BitmapUtils.clipBitmap, and the Bitmap it returns becomes this
        // method's result.
        return BitmapUtils.clipBitmap(bitmap, clipWidth, clipHeight)
    }

    /**
     * 创建一个保存到系统相册的拍照文件
     * @return Pair<File, String> 照片文件 和 文件名 (带时间戳)
     */
    protected fun createSaveTakePhotoFile(): Pair<File, String> {

        //照片命名: pic_2022-04-24_19-55-35
        val saveFileName = "pic_${TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd_HH-mm-ss"))}"

        //本次拍照生成的文件
        val saveFile = File(
            FileUtil.getTakeCameraSaveToSystemFilePath(mContext),
            "${saveFileName}.jpeg"
        )

        // The File is only a path object and is not created on disk here. Names have one-second
        // resolution, so two calls within the same second yield the same name.
        return Pair<File, String>(saveFile, saveFileName)
    }

    companion object {
        /**
         * Folder name passed to ImageUtils.save2Album for every photo saved by
         * saveTakePhotoBitmapToSystemAlbum.
         */
        const val ZALTALOR_SYSTEM_ALBUM_DIR_NAME = "Zaltalor_Album"
    }
}
