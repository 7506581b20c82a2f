/*
 * Runs a camera screen for photographing a test paper, or picking album images, and hands the
 * result to the crop or edit screens. Setup opens the camera, stacks a preview and a focus
 * overlay, and starts a background loop that ticks every 2 seconds to drive centre auto focus.
 * Flags shared between touch handling, the tick loop and capture (isFoucing, isTakePhoto,
 * isPreview, isStopping) decide when focus may run. Capture decodes, rotates, clips and downsizes
 * the JPEG, then writes it on an IO thread before opening the crop screen. onStop releases the
 * camera and onResume rebuilds it.
 */
package com.zaltalor.mobileprint.modules.content.testpaper;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import bitmapUtils.BitmapUtils;

import evsazo.BuryingPointBusiness;

import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.camera.CameraPreview;
import com.camera.OverCameraView;
import com.camera.utils.spring.AnimSpring;
import com.example.model_common.LogUtil;
import com.example.model_common.permission.PermissionRequestWrap;
import com.zaltalor.baselib.utils.PtLogUtils;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.base.BaseMvpActivity;
import com.zaltalor.mobileprint.bean.ImageCropBean;
import com.zaltalor.mobileprint.databinding.ActivityTestPaperRetrofitBinding;
import com.zaltalor.mobileprint.modules.content.testpaper.presenter.PhoneScanPresenter;
import com.zaltalor.mobileprint.modules.content.testpaper.view.IPhoneScanView;
import com.zaltalor.mobileprint.modules.homePage.pictureSelector.builder.PictureSelectorBuilder;
import com.zaltalor.mobileprint.modules.homePage.pictureSelector.listener.OnResultCallbackListener;

import fileUtils.FileUtil;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

import persistent.AppPersistent;

import ixteMex.subscriber.SimpleSubscriber;

import utils.IntentUtils;
import utils.ResString;

public class TestPaperRetrofitActivity extends BaseMvpActivity<PhoneScanPresenter, ActivityTestPaperRetrofitBinding> implements IPhoneScanView, View.OnClickListener {

    private LinearLayout mPhotoLayout;
    private LinearLayout mConfirmLayout;
    private FrameLayout mPreviewLayout;
    private Camera mCamera;
    private ImageView mFlashButton;
    /**
     * Main-thread handler for the focus timeouts and delayed focus runnables; onStop clears
     * everything queued on it.
     */
    private Handler mHandler = new Handler();
    /**
     * Holds only the most recently posted focus runnable, from a touch or a tick, so onAutoFocus
     * can cancel just that one.
     */
    private Runnable mRunnable;
    /**
     * The working photo, shared by capture, the rotate button and the shutter save path; each step
     * replaces it with a new bitmap.
     */
    Bitmap bitmap;
    ImageView imgShow;
    private boolean isNoTip = false;
    private OverCameraView mOverCameraView;
    /**
     * True while a focus request is pending; touches are ignored until the focus callback or a
     * timeout clears it.
     */
    private boolean isFoucing;
    /**
     * Set when a capture starts and cleared by cancleSavePhoto; it blocks a second shutter press
     * and stops focus from touching the camera mid-capture.
     */
    private boolean isTakePhoto;


    /**
     * 对焦回调函数
     */
    private Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        // Ends the focus cycle as soon as the camera reports, whether or not focus succeeded, and
        // cancels the pending timeout that would do the same.
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            isFoucing = false;
            mOverCameraView.setFoucuing(false);
            mOverCameraView.disDrawTouchFocusRect();
            mHandler.removeCallbacks(mRunnable);
        }
    };
    /**
     * Wanted flash state: switchFlash flips it, while setFlash (before each shot) and initViewFind
     * (on open) apply it to the camera.
     */
    private boolean isFlashing;
    //当前预览的摄像机,1是前置
    private int currentCameraType = 2;
    /**
     * Created once by the first initViewFind; being non-null also tells onResume that the camera
     * was set up before.
     */
    private Flowable<Integer> flowable;
    CameraPreview preview;
    /**
     * While false the tick loop keeps waking but sends no ticks; onStop clears it and initViewFind
     * sets it again.
     */
    private boolean isPreview = false;
    /**
     * Set only by releaseCamera; the tick loop ends at its next wake-up after this becomes true.
     */
    private boolean isStopping = false;

    /**
     * Type tag for savePhoto; only this value is compared, and it means the paths are existing
     * album files.
     */
    private static final String TYPE_SAVE_PHOTO_BY_PICTURE = "picture"; //图片

    /**
     * Any type other than the album tag makes savePhoto write the current bitmap to a new file for
     * each entry in paths.
     */
    private static final String TYPE_SAVE_PHOTO_BY_TAKE_PHOTO = "take_photo"; //照相


    @Override
    protected ActivityTestPaperRetrofitBinding onCreateViewBinding(LayoutInflater layoutInflater) {
        return ActivityTestPaperRetrofitBinding.inflate(layoutInflater);
    }

    @Override
    public void initData() {
    }

    @Override
    protected int getNavigatorBarColor() {
        return R.color.black;
    }

    @Override
    protected void initTitleBarLayout() {
        super.initTitleBarLayout();
        // Pushes the title bar content down by the top padding the base class reports, so it sits
        // below the status bar on the black screen.
        binding.titleBar.titleLayout.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0);
    }

    /**
     * 上次自动点击时间
     */
    private long lastAutoTime = 0;

    @Override
    public void initView() {
        initTitle(getString(R.string.PT_Content_TestPaper_Renovation_Title));
        //页面访问埋点,区分来源页面
        if (AppPersistent.isFromMainPage) {
            // The flag is cleared right away, so only the first visit after the main page is
            // reported with the main-page source.
            AppPersistent.isFromMainPage = false;
            BuryingPointBusiness.INSTANCE.commonPageVisit("EXAMPAPER_REFURBISH", "MAIN", null);
        } else {
            BuryingPointBusiness.INSTANCE.commonPageVisit("EXAMPAPER_REFURBISH", "CONTENT_TEMP", null);
        }
        mPreviewLayout = findViewById(R.id.camera_preview_layout);
        mConfirmLayout = findViewById(R.id.ll_confirm_layout);
        mPhotoLayout = findViewById(R.id.ll_photo_layout);
        mFlashButton = findViewById(R.id.flash_button);
        imgShow = findViewById(R.id.img);
        // The sample overlay appears until the key is stored, which happens only when the user
        // confirms with the no-tip box ticked.
        if (!SPUtils.getInstance().contains("TestPaperRetrofit")) {
            findViewById(R.id.ll_demo_layout).setVisibility(View.VISIBLE);
            Glide.with(this).asGif().load(R.mipmap.test_paper_sample).into(((ImageView) findViewById(R.id.test_paper_sample)));
        }
        // Camera setup runs before the click listeners are set; the shutter click still checks
        // mCamera, because setup may wait for a permission prompt or fail.
        initViewCheckCameraPermission();
        setOnclickListener();
    }

    private void setOnclickListener() {
        findViewById(R.id.iv_close).setOnClickListener(view -> finish());
        findViewById(R.id.take_photo_button).setOnClickListener(this);
        findViewById(R.id.iv_photo).setOnClickListener(this);
        findViewById(R.id.ll_demo_layout).setOnClickListener(this);
        findViewById(R.id.tv_demo_confirm).setOnClickListener(this);
        findViewById(R.id.tv_demo_show).setOnClickListener(this);
        findViewById(R.id.tv_demo_no_tip).setOnClickListener(this);
        findViewById(R.id.tv_demo).setOnClickListener(this);
        findViewById(R.id.xuanzhuan).setOnClickListener(this);
        findViewById(R.id.save_button).setOnClickListener(this);
        findViewById(R.id.cancle_save_button).setOnClickListener(this);
        mFlashButton.setOnClickListener(this);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN starts a focus; a second touch during a pending focus is passed on
        // without refocusing.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (isFoucing) {
                return super.onTouchEvent(event);
            }
            // Marks a manual focus so the periodic centre focus stays off for the next 5 seconds.
            lastAutoTime = System.currentTimeMillis();
            float x = event.getX();
            float y = event.getY();
            isFoucing = true;
            if (mCamera != null && !isTakePhoto) {
                mOverCameraView.setTouchFoucusRect(mCamera, autoFocusCallback, x, y);
            }
            // Fallback in case the camera never calls back: after 3 seconds the focus state and
            // rectangle are cleared anyway.
            mRunnable = () -> {
                isFoucing = false;
                mOverCameraView.setFoucuing(false);
                mOverCameraView.disDrawTouchFocusRect();
            };
            mHandler.postDelayed(mRunnable, 3 * 1000);
        }
        return super.onTouchEvent(event);
    }


    /**
     * Captures a JPEG after the storage permission grant, then normalizes it in steps. Example: a
     * 4000x3000 frame is wider than tall, so it is turned 90 degrees to 3000x4000. The
     * manufacturer/model check or the front camera (type 1) adds a further 180-degree turn.
     * Clipping then uses the preview's translation, for example translationX of -0.05 gives a
     * width argument of 3000 + 4000 * -0.05 * 2 = 2600. Last, the bitmap is passed to a size
     * compression with 3000 by 3000 limits.
     */
    private void takePhoto() {
        PermissionRequestWrap.requestPermissionForWriteStorage(this,true, true, false,null, () -> {
            isTakePhoto = true;

            mCamera.takePicture(null, null, null, (data, camera) -> {
                // The preview is stopped here only when RomUtils.isGoogle() is false; savePhoto
                // stops it in the opposite case.
                if (!RomUtils.isGoogle()) {
                    mCamera.stopPreview();
                }
                bitmap = null;
                bitmap = Bytes2Bimap(data);
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                LogUtil.v(width + "====" + height);
                if (width > height) {
                    bitmap = BitmapUtils.rotaingImageView(90, bitmap);
                }
                if (Build.MANUFACTURER.equals("LGE") || Build.MODEL.equals("Nexus 5X")) {
                    bitmap = BitmapUtils.rotaingImageView(180, bitmap);
                }
                if (currentCameraType == 1) {
                    bitmap = BitmapUtils.rotaingImageView(180, bitmap);
                }
                //先变换，再裁剪
                //横向取哪一部分（偏移量）的一半由 translationX 控制
                bitmap = BitmapUtils.clipBitmap(bitmap,
                        (int) (bitmap.getWidth() + bitmap.getHeight() * preview.translationX * 2),//根据预览透视变换
                        (int) (bitmap.getHeight() + bitmap.getWidth() * preview.translationY * 2));//根据预览透视变换
                Log.i(TAG, "takePhoto, 原始 width:" + bitmap.getWidth() + ", height:" + bitmap.getHeight());

                Bitmap bit = BitmapUtils.compressBitmapBySize(bitmap, 3000, 3000, 0);
                // The clipped bitmap is recycled only after the compressed copy exists, and the
                // field then points at the copy.
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }

                bitmap = bit;
                Log.i(TAG, "takePhoto, 压缩后 width:" + bitmap.getWidth() + ", height:" + bitmap.getHeight());

                launcherStepCropActivity();
            });
            return null;
        }, (onPermissionResult) -> {
            return null;
        });
    }

    /**
     * 照相后，转入裁剪
     */

    private void launcherStepCropActivity() {
        // The JPEG is written at quality 100 on the IO thread. A write failure is logged and ends
        // the stream with an error, so no path is emitted.
        Flowable.create((FlowableOnSubscribe<String>) emitter -> {

            // A new image file is created per capture on the IO thread; its path, not the bitmap,
            // goes to the crop screen.
            File photoOutput = FileUtil.createImageFile(this);
            String path = photoOutput.getPath();

            try (FileOutputStream stream = new FileOutputStream(photoOutput)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            } catch (Exception e) {
                PtLogUtils.e(TAG, "launcherStepCropActivity: exception: " + e.getMessage());
                emitter.onError(e);
                return;
            }

            // After a successful write exactly one path is emitted. onComplete then hides the
            // progress dialog that onStart showed.
            emitter.onNext(path);

            emitter.onComplete();

        }, BackpressureStrategy.ERROR).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new SimpleSubscriber<String>() {
                    @Override
                    protected void onStart() {
                        super.onStart();

                        showProgressDialog("", "");
                    }

                    @Override
                    public void onNext(String str) {
                        ImageCropBean imageCropBean = new ImageCropBean();
                        imageCropBean.setPathAndParseFileName(str);
                        imageCropBean.setCropType(1);

                        Bundle bundle = TestPaperStepCropActivity.Companion.setBundleValue(imageCropBean, ResString.getString(TestPaperRetrofitActivity.this,
                                R.string.PT_Content_TestPaper_Renovation_Title));

                        IntentUtils.INSTANCE.launchTargetActivityWithBundle(TestPaperRetrofitActivity.this,
                                TestPaperStepCropActivity.class,
                                bundle);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);

                        hideProgressDialog();
                        cancleSavePhoto();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();

                        hideProgressDialog();
                    }
                });
    }


    /**
     * 切换闪光灯状态
     */
    private void switchFlash() {
        isFlashing = !isFlashing;
        mFlashButton.setImageResource(isFlashing ? R.mipmap.flash_open : R.mipmap.flash_close);
        AnimSpring.getInstance(mFlashButton).startRotateAnim(120, 360);
    }

    /**
     * 设置闪光灯状态
     */
    private void setFlash() {
        // Some devices reject the flash mode in setParameters; the exception becomes a toast and
        // the shot still goes ahead.
        try {
            Camera.Parameters parameters = mCamera.getParameters();
            parameters.setFlashMode(isFlashing ? Camera.Parameters.FLASH_MODE_ON : Camera.Parameters.FLASH_MODE_OFF);
            mCamera.setParameters(parameters);
        } catch (Exception e) {
            Toast.makeText(this, "该设备不支持闪光灯", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 放弃保存图片
     */
    private void cancleSavePhoto() {
        mConfirmLayout.setVisibility(View.GONE);
        mPhotoLayout.setVisibility(View.VISIBLE);
        mFlashButton.setVisibility(View.VISIBLE);
        if (mCamera != null) {
            mCamera.startPreview();
        }
        isTakePhoto = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Camera setup is repeated on resume only after a camera has been opened once and is no
        // longer held; the first setup comes from initView.
        if (flowable != null && mCamera == null) {
            initViewCheckCameraPermission();
        }
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_demo) {
            findViewById(R.id.ll_demo_layout).setVisibility(View.VISIBLE);
            Glide.with(this).asGif().load(R.mipmap.test_paper_sample).into(((ImageView) findViewById(R.id.test_paper_sample)));
        } else if (view.getId() == R.id.tv_demo_confirm) {
            findViewById(R.id.ll_demo_layout).setVisibility(View.GONE);
            if (isNoTip) {
                // Stores the key only on confirm, so ticking the box and then leaving by another
                // button does not hide the sample next time.
                SPUtils.getInstance().put("TestPaperRetrofit", 1);
            }
        } else if (view.getId() == R.id.tv_demo_show) {
            findViewById(R.id.ll_demo_layout).setVisibility(View.GONE);
            // The demo screen replaces this one; finishing here lets onStop and onDestroy release
            // the camera.
            startActivity(new Intent(this, TestPaperDemoActivity.class));
            finish();
        } else if (view.getId() == R.id.tv_demo_no_tip) {
            if (isNoTip) {
                ((ImageView) findViewById(R.id.img_demo_no_tip)).setImageResource(R.mipmap.dir_check_unselect_99a1ab);
            } else {
                ((ImageView) findViewById(R.id.img_demo_no_tip)).setImageResource(R.mipmap.dir_check_select);
            }
            isNoTip = !isNoTip;
        } else if (view.getId() == R.id.take_photo_button) {
            // A capture in progress or a camera that failed to open makes the press do nothing;
            // flash is applied just before the lock is taken.
            if (!isTakePhoto && mCamera != null) {
                setFlash();
                isTakePhoto = true;
                takePhoto();
            }
        } else if (view.getId() == R.id.flash_button) {
            switchFlash();
        } else if (view.getId() == R.id.iv_photo) {
            // Opens the picker in mode 0 without its own camera entry, allowing up to 9 images;
            // the chosen paths go to savePhoto as they are.
            PictureSelectorBuilder.Companion.create(this)
                    .setPhotoSelectorMode(0)
                    .setIsNeedTakeCamera(false)
                    .setMaxSelectCount(9)
                    .startActivity(new OnResultCallbackListener() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onResult(String[] result) {
                            savePhoto(TYPE_SAVE_PHOTO_BY_PICTURE, result, false);
                        }
                    });
        } else if (view.getId() == R.id.xuanzhuan) {
            // Turns the working bitmap by -90 degrees and shows it; each press stacks another
            // turn.
            if (bitmap != null) {
                bitmap = BitmapUtils.rotaingImageView(-90, bitmap);
                Glide.with(this).load(bitmap).into(imgShow);
            }
        } else if (view.getId() == R.id.save_button) {
            // The array only makes the save loop run once; its content is not read on this path.
            savePhoto(TYPE_SAVE_PHOTO_BY_TAKE_PHOTO, new String[]{TYPE_SAVE_PHOTO_BY_TAKE_PHOTO}, true);
        } else if (view.getId() == R.id.cancle_save_button) {
            cancleSavePhoto();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseCamera();
    }

    /**
     * Does nothing without camera permission. Otherwise it frees the camera, stops ticks and sets
     * isStopping so the tick loop returns at its next wake.
     */
    private void releaseCamera() {
        if (PermissionRequestWrap.cameraPermissionCheck(this)) {
            if (mCamera != null) {
                mCamera.release();
                mCamera = null;
            }
            isPreview = false;
            isStopping = true;
        }
    }


    /**
     * 初始化相机,INIT camera view
     */
    private void initViewCheckCameraPermission() {
        if (PermissionRequestWrap.cameraPermissionCheck(this)) {
            initViewFind();
            cancleSavePhoto();
        } else {
            PermissionRequestWrap.requestPermissionForCamera(this,false,true, true, true,() -> {
                TestPaperRetrofitActivity.this.finish();
                return null;
            }, () -> {
                initViewFind();
                cancleSavePhoto();
                return null;
            }, (onPermissionResult) -> {
                return null;
            });

        }
    }

    /**
     * Opens the default camera. If opening fails or returns null, the preview area is emptied, a
     * toast is shown and nothing else is set up. Each successful call builds a new preview and
     * overlay in place of the old ones.
     */
    public void initViewFind() {
        try {
            mCamera = Camera.open();
        } catch (Exception openError) {
            mCamera = null;
        }
        if (mCamera == null) {
            mPreviewLayout.removeAllViews();
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            isPreview = true;
            Camera.Parameters parameters = mCamera.getParameters();
            parameters.setFlashMode(isFlashing ? Camera.Parameters.FLASH_MODE_ON : Camera.Parameters.FLASH_MODE_OFF);
            mCamera.setParameters(parameters);
        } catch (Exception ignored) {
            Toast.makeText(this, "该设备不支持闪光灯", Toast.LENGTH_SHORT).show();
        }
        preview = new CameraPreview(this, mCamera);
        mOverCameraView = new OverCameraView(this);
        mOverCameraView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        mPreviewLayout.removeAllViews();
        mPreviewLayout.addView(preview);
        mPreviewLayout.addView(mOverCameraView);
        // The first setup starts the tick loop. Later setups only wake it, since a single loop
        // runs for the life of the screen.
        if (flowable == null) {
            // 每 2 秒发出一次信号，用于定时自动对焦，直到页面停止
            flowable = Flowable.create((FlowableOnSubscribe<Integer>) e -> {
                // The loop waits up to 2 seconds on the activity's monitor; notifyAll from a later
                // setup ends the wait early so ticks resume at once.
                while (true) {
                    if (isPreview) {
                        e.onNext(1);
                    }
                    synchronized (TestPaperRetrofitActivity.this) {
                        try {
                            TestPaperRetrofitActivity.this.wait(2000);
                        } catch (InterruptedException interruptedException) {
                            interruptedException.printStackTrace();
                        }
                    }
                    if (isStopping) {
                        return;
                    }
                }
            }, BackpressureStrategy.ERROR);
            flowable.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Integer>() {
                @Override
                public void onNext(Integer integer) {
                    // Each tick schedules a focus 2 seconds later. Example: a touch at 0 s sets
                    // lastAutoTime; runnables that run before 5 s only clear the focus state, and
                    // later ones focus the centre, such as (540, 960) on a 1080x1920 preview.
                    mRunnable = () -> {
                        if (mCamera != null && !isTakePhoto) {
                            if ((System.currentTimeMillis() - lastAutoTime) > 5 * 1000) {
                                if (preview.getWidth() != 0) {
                                    mOverCameraView.setTouchFoucusRect(mCamera, autoFocusCallback, (1.0f * preview.getWidth() / 2), (1.0f * preview.getHeight() / 2));
                                } else {
                                    // Before layout the preview has zero width, so the focus point
                                    // falls back to (0, 0).
                                    mOverCameraView.setTouchFoucusRect(mCamera, autoFocusCallback, 0, 0);
                                }
                            }
                        }
                        isFoucing = false;
                        mOverCameraView.setFoucuing(false);
                        mOverCameraView.disDrawTouchFocusRect();
                    };
                    mHandler.postDelayed(mRunnable, 2000);
                }
            });

        } else {
            synchronized (TestPaperRetrofitActivity.this) {
                TestPaperRetrofitActivity.this.notifyAll();
            }
        }

    }


    @Override
    protected void onStop() {
        super.onStop();
        // Frees the camera for other apps and pauses the focus ticks; onResume sets both up again.
        isPreview = false;
        // Dropping all queued runnables also removes pending focus runnables that would otherwise
        // use the camera after release.
        mHandler.removeCallbacksAndMessages(null);
        if (mCamera != null) {
            mCamera.release();
            mCamera = null;
        }
    }


    /**
     * Returns null for an empty array; otherwise BitmapFactory decodes it and itself returns null
     * for data it cannot decode.
     */
    public Bitmap Bytes2Bimap(byte[] b) {
        if (b.length != 0) {
            return BitmapFactory.decodeByteArray(b, 0, b.length);
        } else {
            return null;
        }
    }

    /**
     * Only forwards to the base class; this screen reads no result here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 保存图片
     */
    private void savePhoto(String type, String[] paths, boolean isTakePhoto) {
        //跳转转换Activity
        PermissionRequestWrap.requestPermissionForWriteStorage(this,true, true, false,null, () -> {
            // Runs after the storage permission grant; the preview is stopped here only when
            // RomUtils.isGoogle() is true.
            if (RomUtils.isGoogle()) {
                mCamera.stopPreview();
            }
            FileOutputStream stream = null;
            try {
                // The linked map keeps the pick order, and path keys collapse duplicate album
                // paths into one entry.
                Map<String, File> selectMap = new LinkedHashMap<>();
                File photoOutput = null;
                for (int i = 0; i < paths.length; i++) {
                    String path = paths[i];
                    //如果不是选择的相册图片 需要转文件
                    if (!type.equals(TYPE_SAVE_PHOTO_BY_PICTURE)) {
                        // Each shutter-path entry gets its own JPEG at quality 80, a lower quality
                        // than the 100 used by the crop path.
                        photoOutput = FileUtil.createImageFile(this);
                        stream = new FileOutputStream(photoOutput);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
                        selectMap.put(photoOutput.getPath(), photoOutput);
                    } else {
                        selectMap.put(path, new File(path));
                    }
                }
                Intent intent = new Intent(this, TestPaperEditActivity.class);
                // The map is passed as a Serializable extra, then this screen finishes so it does
                // not stay under the edit screen.
                intent.putExtra("selectMap", (Serializable) selectMap);
                startActivity(intent);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (stream != null) {
                        stream.close();
                    }
                } catch (IOException e) {
                    // Result code 1 is set only when closing the stream fails.
                    setResult(1);
                    e.printStackTrace();
                }
            }
            // The NEXT event is logged only for the shutter save path, not for album picks.
            if (isTakePhoto) {
                BuryingPointBusiness.INSTANCE.renovateTestPaperBp("NEXT");
            }
            return null;
        }, (onPermissionResult) -> {
            return null;
        });

    }


}
