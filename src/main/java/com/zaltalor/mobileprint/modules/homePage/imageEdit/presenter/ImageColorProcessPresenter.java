/*
 * Runs background removal and preview scaling for the colour-processing step and reports the
 * results to an ImageColorProcessInterface view. Both view models come from the
 * ViewModelStoreOwner passed in, so they are shared with any other component that uses the same
 * owner. Removal results travel as a (success, result) pair through a SingleImageEditViewModel
 * LiveData that the constructor observes and forwards to removeImageBgResult.
 * doRemoveImageBackground works off the main thread, keeps the last result in a field, and reuses
 * it when the output file already exists at the same path. The deprecated dealShowCropImage scales
 * a bitmap on an I/O thread and passes it, or a failure, to showCropBitmapDealResult.
 */
package com.zaltalor.mobileprint.modules.homePage.imageEdit.presenter;

import android.graphics.Bitmap;
import android.util.Log;
import android.util.Pair;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import bitmapUtils.BitmapUtils;

import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.bean.ImageCropBean;
import com.zaltalor.mobileprint.modules.homePage.imageCrop.config.ImageCropStoragePathConfig;
import com.zaltalor.mobileprint.modules.homePage.imageCrop.viewModel.ImageFilterViewModel;
import com.zaltalor.mobileprint.modules.homePage.imageEdit.entity.ImageFilterProcessResult;
import com.zaltalor.mobileprint.modules.homePage.imageEdit.viewInterface.ImageColorProcessInterface;
import com.zaltalor.mobileprint.modules.homePage.imageEdit.viewModel.SingleImageEditViewModel;
import com.zaltalor.mvp.base.MvpBasePresenter;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import ixteMex.subscriber.SimpleSubscriber;

import utils.ResString;

public class ImageColorProcessPresenter extends MvpBasePresenter<ImageColorProcessInterface> {

    private final String TAG = "ImageColorProcessPresenter";


    /**
     * Protected, so subclasses can reach the filter view model; doRemoveImageBackground calls its
     * doImageFilter with type 1.
     */
    protected final ImageFilterViewModel imageAlgorithmViewModel;
    private final SingleImageEditViewModel singleImageEditViewModel;

    /**
     * 图片 算法结果
     */
    private ImageFilterProcessResult imageFilterProcessResult;

    /**
     * Observation starts in the constructor, so LiveData ignores it when the owner is already
     * destroyed. A value the LiveData still holds is delivered once the owner becomes active.
     */
    public ImageColorProcessPresenter(LifecycleOwner lifecycleOwner, ViewModelStoreOwner viewModelStoreOwner) {
        super(lifecycleOwner);
        singleImageEditViewModel = new ViewModelProvider(viewModelStoreOwner).get(SingleImageEditViewModel.class);
        imageAlgorithmViewModel = new ViewModelProvider(viewModelStoreOwner).get(ImageFilterViewModel.class);
        initViewModelLiveData(lifecycleOwner);
    }

    /**
     * local function : 初始化当前 ViewModelEvent 事件监听
     */
    private void initViewModelLiveData(LifecycleOwner lifecycleOwner) {
        // 去背景后回调
        singleImageEditViewModel.getImageFilterProcessResultLiveData().observe(lifecycleOwner, imageFilterProcessResultPair -> {
            Log.i(TAG, "RemoveImageBgResultLiveData: 接收到 去背景 结果： " + imageFilterProcessResultPair);
            // first is the success flag and second is the result, which is null when posted from
            // onError; getView() is read on every event.
            getView().removeImageBgResult(imageFilterProcessResultPair.first, imageFilterProcessResultPair.second);
        });
    }


    /**
     * local function : 执行去背景
     *
     * @param inputImagePath : 需要转换的图片文件，完整路径
     */
    public void doRemoveImageBackground(String inputImagePath) {
        Flowable
                .create((FlowableOnSubscribe<ImageFilterProcessResult>) emitter -> {
                    try {
                        // 去背景后的路径
                        String removeBgPath = ImageCropStoragePathConfig.INSTANCE.getImageFilterPath(inputImagePath, 1);
                        Log.i(TAG, "doRemoveImageBackground: 开始执行去背景流程-------- ｜ 用于存储去背景结果的图片路径为：" + removeBgPath);
                        File file = new File(removeBgPath);
                        if (!file.exists()) {
                            // 显示 Dialog : 正在加载中 ...
                            getView().showLoadingDialog(false,true, ResString.getString(R.string.PT_Image_Crop_Create_Image_Dialog_Tip));
                            // 执行 算法 去背景
                            boolean isSuccess = imageAlgorithmViewModel.doImageFilter(1, inputImagePath, removeBgPath, true);
                            Log.i(TAG, "doRemoveImageBackground: 去背景 流程 是否生成图片 是否成功： " + isSuccess);
                            // The failed output is deleted so that a later call does not take it
                            // for a cached result; the IOException is caught below and sent to
                            // onError.
                            if (!isSuccess) {
                                file.delete();
                                throw new IOException("remove background failed: " + inputImagePath);
                            }
                            // Margin whitening is applied to the output path only after a fresh
                            // successful filter run; cached files are not whitened again.
                            long start = System.currentTimeMillis();
                            // 抹白 算法
                            BitmapUtils.fillImageMarginToWhite(removeBgPath);
                            Log.i(TAG, "doRemoveImageBackground: 抹白处理耗时： " + (System.currentTimeMillis() - start));
                            imageFilterProcessResult = new ImageFilterProcessResult(true, removeBgPath, 1);
                        } else {
                            Log.i(TAG, "doRemoveImageBackground: 去背景 流程: 本地已存在该去背景图片缓存，不再重复执行 : " + file.getPath());
                            // The field is replaced only when it is null or holds a different
                            // colour image path. For example, a second call for the same input
                            // reuses the earlier object, while a new input gets a new result.
                            if (imageFilterProcessResult == null) {
                                imageFilterProcessResult = new ImageFilterProcessResult(true, removeBgPath, 1);
                            } else {
                                if (!imageFilterProcessResult.getColorImagePath().equals(removeBgPath)) {
                                    imageFilterProcessResult = new ImageFilterProcessResult(true, removeBgPath, 1);
                                } else {
                                    Log.i(TAG, "doRemoveImageBackground: 当前去背景 图片 与 imageColorProcessResult 中的为同x一张图片，沿用旧结果");
                                }
                            }
                        }
                        // Both the fresh and the cached branch end here, so the subscriber sees
                        // one onNext and then onComplete.
                        emitter.onNext(imageFilterProcessResult);
                        emitter.onComplete();
                    } catch (Exception e) {
                        // Any exception, including the IOException above or the TimeoutException
                        // after 30 seconds, reaches onError, which closes the dialog and posts
                        // (false, null).
                        emitter.onError(e);
                    }
                }, BackpressureStrategy.ERROR)
                .timeout(30, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<ImageFilterProcessResult>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNext(ImageFilterProcessResult imageFilterProcessResult) {
                        // postValue delivers the pair to the observer set up in initViewModelLiveData; the
                        // dialog is closed separately in onComplete.
                        singleImageEditViewModel.getImageFilterProcessResultLiveData().postValue(new Pair<>(true, imageFilterProcessResult));
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // 关闭 Loading Dialog 弹窗
                        getView().hideLoadingDialog(false);
                        singleImageEditViewModel.getImageFilterProcessResultLiveData().postValue(new Pair<>(false, null));
                    }

                    @Override
                    public void onComplete() {
                        // hideLoadingDialog runs on success even after a cached run that never
                        // showed the dialog.
                        super.onComplete();
                        // 关闭 Loading Dialog 弹窗
                        getView().hideLoadingDialog(false);
                    }
                });
    }


    /**
     * local function : 压缩图片并处理裁剪图片显示操作
     *
     * @param imagePath    : 需要转换的图片文件完整路径
     * @param imageWidth   : 图片宽 PX
     * @param imageHeight  : 图片高 PX
     */
    @Deprecated
    public void dealShowCropImage(String imagePath, int imageWidth, int imageHeight) {
        // A null bitmap from transformBitmap becomes an error carrying a plain Exception, so the
        // view gets one call: true with the bitmap, or false with null.
        Single.create((SingleOnSubscribe<Bitmap>) singleEmitter -> {
                    Bitmap bitmap = transformBitmap(imagePath, imageWidth, imageHeight);
                    if (null != bitmap) {
                        singleEmitter.onSuccess(bitmap);
                    } else {
                        singleEmitter.onError(new Exception());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Bitmap>() {
                    // The Disposable is not kept, so this work cannot be cancelled from here and
                    // runs to its end.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        getView().showCropBitmapDealResult(true, bitmap, imagePath);
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().showCropBitmapDealResult(false, null, imagePath);
                    }
                });
    }

    /**
     * function : 对 需要 展示的 Bitmap 图片进行 压缩 操作
     *
     * @param transformImagePath : 裁剪后的图片路径
     * @param viewWidth          : 控件宽度
     * @param viewHeight         : 控件高度
     * @return :
     */
    public Bitmap transformBitmap(String transformImagePath, int viewWidth, int viewHeight) {
        // Returns null when the file cannot be decoded (compressBitmapFormPath then gives null), so
        // callers must check the result.
        try {
            Bitmap compressBitmap = BitmapUtils.compressBitmapFormPath(transformImagePath, viewWidth, viewHeight);
            Log.i(TAG, "transformBitmap: 最终压缩后的Bitmap 宽度： " + compressBitmap.getWidth() + " | 高度： " + compressBitmap.getHeight());
            return compressBitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * This is the instance obtained in the constructor, shared with every component that uses the
     * same ViewModelStoreOwner.
     */
    public SingleImageEditViewModel getSingleImageEditViewModel() {
        return singleImageEditViewModel;
    }

    /**
     * A shortcut to the crop bean in the shared view model, so changes made through it are seen by
     * every holder of that view model.
     */
    public ImageCropBean getSingleImageCropBean() {
        return getSingleImageEditViewModel().getSingleImageCropBean();
    }
}
