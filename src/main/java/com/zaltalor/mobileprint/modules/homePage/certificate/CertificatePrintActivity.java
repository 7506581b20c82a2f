/*
 * Drives a camera screen that captures one or both sides of an identity card, saves each side as a
 * PNG in a certificate cache folder and hands the saved paths to a copy preview page. The launch
 * mode from the intent fixes which sides are shot and which extras are passed on, while
 * currentTakePhotoState moves from the front shot to the back shot within one launch. A capture
 * goes either straight to file through takePhoto2 or through takePhoto, which crops the card frame
 * out of the picture and waits for the save button before savePhoto writes it. A background loop
 * wakes about every two seconds to request centre autofocus, unless a touch focus happened
 * recently. onStop releases the camera, and onResume reopens it.
 */
package com.zaltalor.mobileprint.modules.homePage.certificate;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.Pair;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import bitmapUtils.BitmapUtils;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.camera.CameraPreview;
import com.camera.OverCameraView;
import com.camera.utils.spring.AnimSpring;
import com.example.model_common.LogUtil;
import com.example.model_common.permission.PermissionRequestWrap;
import com.zaltalor.baselib.utils.PtToastUtils;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.base.BaseMvpActivity;
import com.zaltalor.mobileprint.databinding.ActivityCertificateBinding;
import com.zaltalor.mobileprint.modules.homePage.certificate.activity.copyPreview.IdcardCopyPreviewActivity;
import com.zaltalor.mobileprint.modules.homePage.certificate.activity.seletePicture.SeletePictureActivity;
import com.zaltalor.mobileprint.modules.homePage.certificate.presenter.CertificatePresenter;
import com.zaltalor.mobileprint.modules.homePage.certificate.view.ICertificateView;

import fileUtils.FileUtil;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import ixteMex.subscriber.SimpleSubscriber;

import sharepresenter.ShareCommon;

import utils.ResString;
import utils.RotateSensorUtil;

/**
 * Implements the card view contract, the click listener for the capture, flash, save and cancel
 * buttons, and a rotation callback that turns the card frame overlay when the sensor reports a new
 * angle.
 */
public class CertificatePrintActivity extends BaseMvpActivity<CertificatePresenter,ActivityCertificateBinding>
        implements ICertificateView, View.OnClickListener, RotateSensorUtil.RotateCallBack {
    /**
     * Log tag shared by every Log call in this activity.
     */
    private static final String TAG = CertificatePrintActivity.class.getSimpleName() + "_ceshi";

    private OverCameraView mOverCameraView;
    /**
     * 退出保存照片按钮
     */
    private ImageView mCancleButton;
    /**
     * 保存按钮
     */
    private ImageView mSaveButton;
    /**
     * 退出拍照预览按钮
     */
    private ImageView mCancleSaveButton;
    /**
     * 拍照按钮
     */
    private ImageView mPhotoButton;
    /** 护照入境章图片 */
    private ImageView mPassportEntryAndExitImage;
    /**
     * 闪光灯按钮
     */
    private ImageView mFlashButton;
    /**
     * 预览view
     */
    private CameraPreview preview;

    /**
     * 拍照预览布局
     */
    private RelativeLayout mConfirmLayout;
    private FrameLayout mPreviewLayout;
    /**
     * 拍照布局
     */
    private RelativeLayout mPhotoLayout;
    ImageView showImage;
    ImageView img_idCard_preview;
    RelativeLayout rl_idCard_preview;
    ConstraintLayout relative3;
    LinearLayout linear4;
    /**
     * 拍的照片
     */
    private byte[] imageData;
    /**
     * 保存拍的照片路径
     */
    public static String currentPhotoPath;
    private Camera mCamera;
    private Bitmap bitmap;
    private Handler mHandler = new Handler();
    /**
     * 粘贴证件照布局
     * */
    ConstraintLayout cl_idCard;
    /** 人头头像 */
    ImageView mPortraitImgView;
    /** 国徽图案 */
    ImageView mNationalEmblemImgView;
    TextView PT_Copy_AlignPeople_Tips;

    /**
     * 当前是否正在拍照
     */
    private boolean isTakePhoto;

    /**
     * True while the preview should run; the autofocus loop emits ticks only while this is set.
     */
    private boolean isPreview = false;
    /**
     * Set in onDestroy; the autofocus loop thread exits the next time it wakes.
     */
    private boolean isStopping = false;
    /**
     * Time of the last touch focus; the periodic autofocus skips its request until 5000 ms have
     * passed since this value.
     */
    private long lastAutoTime = 0;
    /**
     * Holds the side being shot now; initData overwrites this default with the launch mode, and
     * the first-launch flow later changes it to TAKE_ID_NEGATIVE_TYPE.
     */
    private int currentTakePhotoState = TAKE_ID_POSITIVE_TYPE;
    public static final int TAKE_ID_POSITIVE_TYPE_FIRST = 0; // 首次启动的 拍摄逻辑， 即分别执行 正 + 反面拍摄 2 步操作
    public static final int TAKE_ID_POSITIVE_TYPE = 1;
    public static final int TAKE_ID_NEGATIVE_TYPE = 2;

    /**
     * Only a successful save sets these; the front path is used for every state other than
     * TAKE_ID_NEGATIVE_TYPE.
     */
    private String frontPhotoPath, backPhotoPath; // 拍摄证件照片的正 + 反面 图片路径
    private ArrayList<String> photoPathList = new ArrayList<>();

    /**
     * Created once by the first resetTakePhoto; later resets only wake its loop.
     */
    private Flowable<Integer> flowable;
    /**
     * Intent extra key that carries the launch mode; startMe writes it and initData reads it.
     */
    public static String ParamTakePhotoType = "ParamTakePhotoType";
    /** 页面启动模式， 0：由首页启动  1：单独重新拍摄 证件照 正面  2：单独重新拍摄 证件照 背面 */
    private int takePhotoMode;

    /**
     * Main-thread handler that receives the save result from the background thread in savePhoto;
     * the path sent as msg.obj is not read here, since the paths are already stored in fields.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // After a front shot in first-launch mode it switches to the back side on this page;
            // in all other states it opens the preview page.
            if (msg.what == MSG_TAKE_PHOTO_CONFIRM) {
                hideProgressDialog();
                // 通用证件拍照， 先拍摄 正面，再拍摄 反面， 执行逻辑 为 正面 保持位置 不变，切换提示文案， 拍摄 反面照
                if (currentTakePhotoState == TAKE_ID_POSITIVE_TYPE_FIRST) {
                    Log.i(TAG, "handleMessage: 当前 currentTakePhotoState 为 TAKE_ID_POSITIVE_TYPE_FIRST，执行 证件照 背面 拍摄");
                    currentTakePhotoState = TAKE_ID_NEGATIVE_TYPE;
                    resetTakePhoto();
                }
                else {
                    Log.i(TAG, "handleMessage: 当前 currentTakePhotoState 不为 TAKE_ID_POSITIVE_TYPE_FIRST | = " + currentTakePhotoState);
                    takePhotoFinishBeforeStartJump();
                }
            }

            return false;
        }
    });

    /**
     * Starts the page for a result, with type being one of the three TAKE_ID constants that
     * initData reads back.
     */
    public static void startMe(Activity mainActivity, int activityResult, int type) {
        Intent intent = new Intent(mainActivity, CertificatePrintActivity.class);
        intent.putExtra(ParamTakePhotoType, type);
        mainActivity.startActivityForResult(intent, activityResult);
    }

    @Override
    protected ActivityCertificateBinding onCreateViewBinding(LayoutInflater inflater) {
        return ActivityCertificateBinding.inflate(inflater);
    }

    @Override
    public void initData() {
        initTitle(ResString.getString(R.string.PT_Main_ScanType_IDCard));

        Intent intent = getIntent();
        if (intent != null) {
            // With no extra the mode is TAKE_ID_POSITIVE_TYPE, so the page retakes only the front.
            takePhotoMode = intent.getIntExtra(ParamTakePhotoType, TAKE_ID_POSITIVE_TYPE);
            currentTakePhotoState = takePhotoMode;
            Log.e(TAG, "initData: 本次启动 证件照 拍照页面 的 启动模式为: " + takePhotoMode);

            // 如果是新扫描流程， 先清空 旧的 证件照
            if (takePhotoMode == TAKE_ID_POSITIVE_TYPE_FIRST) {
                FileUtil.clearTakeCertificatePhotoCachePath(CertificatePrintActivity.this);
            }
        }
    }


    /**
     * The cancel button opens the card type selection page, and the other four buttons drive the
     * capture and save flow in onClick.
     */
    private void setOnclickListener() {
        mCancleButton.setOnClickListener(this);
        mCancleSaveButton.setOnClickListener(this);
        mFlashButton.setOnClickListener(this);
        mPhotoButton.setOnClickListener(this);
        mSaveButton.setOnClickListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch starts a focus request only when no focus is pending; the 3000 ms runnable
        // clears the focus state if the camera never calls back.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Log.w(TAG, "onTouchEvent");
            if (! isFoucing) {
                // Stamping this time keeps the periodic autofocus from moving focus back to the
                // centre for 5000 ms after a touch.
                lastAutoTime = System.currentTimeMillis();
                final float x = event.getX();
                final float y = event.getY();
                isFoucing = true;
                // No focus request while a picture is being taken or after onStop has released the
                // camera; the timeout is still posted.
                if (mCamera != null && !isTakePhoto) {
                    mOverCameraView.setTouchFoucusRect(mCamera, autoFocusCallback, x, y);
                }
                // mRunnable is shared with the periodic autofocus, so autoFocusCallback removes
                // whichever of the two runnables was stored last.
                mRunnable = () -> {
                    isFoucing = false;
                    mOverCameraView.setFoucuing(false);
                    mOverCameraView.disDrawTouchFocusRect();
                };
                mHandler.postDelayed(mRunnable, 3000);
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 执行拍照
     */
    private void takePhoto() {
        // Setting this first blocks a second capture from the button and stops the autofocus
        // requests until cancleSavePhoto or resetTakePhoto clears it.
        isTakePhoto = true;

        showLoadingDialog(ResString.getString(R.string.PT_Image_Crop_Create_Image_Dialog_Tip),
                true);

        final long nowTime = System.currentTimeMillis();
        Log.i(TAG, "takePhoto: 开始执行拍照---");
        // Uses the four-argument takePicture, so the lambda receives the compressed JPEG bytes;
        // the crop, the rotation and the layout switch all run in this callback.
        mCamera.takePicture(null, null, null, (data, cameraX) -> {
            Log.i(TAG, "takePhoto: 执行拍照 完成，回调耗时: " + (System.currentTimeMillis() - nowTime) + " ms");
            mPhotoLayout.setVisibility(View.GONE);
            mConfirmLayout.setVisibility(View.VISIBLE);

            // imageData keeps the raw bytes, while bitmap is replaced by each rotation and by the
            // crop below; savePhoto writes this final bitmap.
            imageData = data;
            bitmap = Bytes2Bimap(data);

            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            LogUtil.v(bitmapWidth + "====" + bitmapHeight);

            //因为图片会放生旋转，因此要对图片进行旋转到和手机在一个方向上
            if (bitmapWidth > bitmapHeight) {
                bitmap = BitmapUtils.rotaingImageView(90, bitmap);
            }

            // One manufacturer and model match needs an extra 180 degree turn for the image to
            // come out upright.
            if (android.os.Build.MANUFACTURER.equals("LGE") || android.os.Build.MODEL.equals("Nexus 5X")) {
                bitmap = BitmapUtils.rotaingImageView(180, bitmap);
            }
            LogUtil.v(
                    cl_idCard.getTop() + "========" + cl_idCard.getLeft());//坐标是以控件左上角为原点，因此不需要再计算
            Log.w(TAG,
                    cl_idCard.getTop() + "========" + cl_idCard.getLeft());//坐标是以控件左上角为原点，因此不需要再计算
            try {
                img_idCard_preview.setImageBitmap(bitmap);
                // The card frame's rotation comes from rotateCallBack's animation; 0 or 180 keeps
                // the frame upright, 90 or 270 lays it sideways and takes the else branch.
                int rotation = (int) cl_idCard.getRotation();
                Log.w(TAG, "windowWidth" + windowWidth);
                Log.w(TAG, "preview.getWidth" + preview.getWidth());
                Log.w(TAG, "preview.getHeight" + preview.getHeight());
                Log.w(TAG, "preview.translationX" + preview.translationX);
                Log.w(TAG, "preview.translationY" + preview.translationY);
                Log.w(TAG, "bitmap.getWidth" + bitmap.getWidth());
                Log.w(TAG, "bitmap.getHeight" + bitmap.getHeight());
                Log.w(TAG, "cl_idCard.getRotation" + cl_idCard.getRotation());

                Log.w(TAG, "cl_idCard.getWidth()" + cl_idCard.getWidth());
                Log.w(TAG, "cl_idCard.getHeight()" + cl_idCard.getHeight());
                Log.w(TAG, "cl_idCard.getLeft()" + cl_idCard.getLeft());
                Log.w(TAG, "cl_idCard.getTop()" + cl_idCard.getTop());
                int x, y, bwi, bhei;
                int cleft = cl_idCard.getLeft();
                // The top edge is moved down 4 dp so the crop starts inside the frame border.
                int ctop = cl_idCard.getTop() + ConvertUtils.dp2px(4);
                if (rotation % 180 == 0) {
                    // Width and height each lose 8 dp so the crop stays inside the drawn frame
                    // border.
                    int ConvertUtilsDp2Px = ConvertUtils.dp2px(8);
                    Log.e(TAG, "takePhoto: "+ConvertUtilsDp2Px);
                    Log.e(TAG, "takePhoto: "+cleft);
                    Log.e(TAG, "takePhoto: "+ctop);
                    bwi = cl_idCard.getWidth() - ConvertUtilsDp2Px;
                    bhei = cl_idCard.getHeight() - ConvertUtilsDp2Px;
                    // Screen offsets become bitmap offsets by the ratio of bitmap to screen size.
                    // Example: cleft 100, bitmap width 3000 and windowWidth 1080 give 300000 /
                    // 1080 = 277 after integer division, before the preview translation offset is
                    // taken away.
                    x = cleft * bitmap.getWidth() / windowWidth - (int) (bitmap.getHeight()
                            * preview.translationX);
                    y = ctop * bitmap.getHeight() / preview.getHeight() - (int) (bitmap.getWidth() * preview.translationY);
                } else {

                    // A sideways frame is cropped around its centre on screen; the centre is half
                    // the window width across and the frame's middle down.
                    int centerx = windowWidth / 2;
                    int centery = cl_idCard.getTop() + cl_idCard.getHeight() / 2;

                    // Height and width swap because the frame is turned a quarter turn. Example:
                    // an 800x500 frame gives bwi 500 and bhei 800, so with centerx 540 the left
                    // edge on screen is 540 - 250 = 290.
                    bwi = cl_idCard.getHeight();
                    bhei = cl_idCard.getWidth();

                    x = (centerx - bwi / 2) * bitmap.getWidth() / windowWidth - (int) (bitmap.getHeight()
                            * preview.translationX);
                    y = (centery - bhei / 2) * bitmap.getHeight() / preview.getHeight() - (int) (bitmap.getWidth() * preview.translationY);
                }
                // The crop size is scaled from preview size to bitmap size. Example: bwi 800,
                // bitmap width 3000 and preview width 1080 give 2222. x + fbwi must stay within
                // the bitmap, or createBitmap throws and the catch below goes back to the camera.
                int fbwi = bwi * bitmap.getWidth() / preview.getWidth();
                int fbhei = bhei * bitmap.getHeight() / preview.getHeight();
                Log.w(TAG, "x:" + x + ",y:" + y);
                Log.w(TAG, "bwi:" + fbwi + ",bhei:" + fbhei);
                LogUtil.v(x + "===" + y + "===" + fbwi + "====" + fbhei);
                // createBitmap throws if x or y is negative or if the area runs past the bitmap;
                // the catch then returns to the camera without showing a result.
                bitmap = Bitmap.createBitmap(bitmap, x, y, fbwi, fbhei);

                LogUtil.v(bitmap.getWidth() + "====" + bitmap.getHeight());

                // Hides the capture guides and shows the cropped result panel, where the save and
                // cancel buttons act on this bitmap.
                relative3.setVisibility(View.GONE);
                PT_Copy_AlignPeople_Tips.setVisibility(View.GONE);
                rl_idCard_preview.setVisibility(View.VISIBLE);

                if (rotation % 180 != 0) { // [90, 270]
                    // Adding 180 then taking the remainder maps 90 to 270 and 270 to 90 before the
                    // crop is turned.
                    rotation+= 180;
                    bitmap = BitmapUtils.rotationBitmap(bitmap, rotation % 360);
                }
                showImage.setImageBitmap(bitmap);
                hideLoadingDialog(true);
            } catch (Exception e) {
                LogUtil.v(e.toString());
                hideLoadingDialog(true);
                cancleSavePhoto();
            }
        });
    }


    private static final int MSG_TAKE_PHOTO_CONFIRM = 0x01;

    /**
     * 拍摄照片后，旋转并保存照片到文件
     */
    private void takePhoto2() {
        // Same guard as in takePhoto; it is cleared again only when the first-launch front shot
        // finishes, or by resetTakePhoto.
        isTakePhoto = true;

        showLoadingDialog(ResString.getString(R.string.pt_save_image_to_file_dialog_tip));

        // Unlike takePhoto, nothing is cropped or confirmed here: the full picture is rotated and
        // saved at once.
        mCamera.takePicture(null, null, null, (data, cameraX) -> {

            // Outside Google ROMs the preview is halted here, and it restarts in onNext for the
            // front shot or on a later reset.
            if (! RomUtils.isGoogle()) {
                mCamera.stopPreview();
            }

            imageData = data;
            bitmap = Bytes2Bimap(data);

            // Rotation and the file write run on the io scheduler, and the subscriber gets the
            // path on the main thread.
            Flowable.create(new FlowableOnSubscribe<String>() {
                @Override
                public void subscribe(FlowableEmitter<String> emitter) throws Exception {

                    //因为图片会发生旋转，因此要对图片进行旋转到和手机在一个方向上
                    if (bitmap.getWidth() > bitmap.getHeight()) {
                        bitmap = BitmapUtils.rotaingImageView(90, bitmap);
                    }

                    if (Build.MANUFACTURER.equals("LGE") || android.os.Build.MODEL.equals("Nexus 5X")) {
                        bitmap = BitmapUtils.rotaingImageView(180, bitmap);
                    }

                    Pair<Boolean, String> resultPair = saveTakePhotoBitmapToFile();
                    // Only a successful save emits; on failure the stream neither emits nor
                    // completes.
                    if (resultPair.first) {
                        emitter.onNext(resultPair.second);
                        emitter.onComplete();
                    }
                }
            }, BackpressureStrategy.ERROR).subscribeOn(Schedulers.io()).observeOn(
                    AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<String>() {
                @Override
                protected void onStart() {
                    super.onStart();
                }

                @Override
                public void onNext(String path) {
                    hideLoadingDialog(true);
                    
                    // Only in first-launch mode after the front shot does the page stay open: it
                    // restarts the preview, shows the emblem guide and switches to the back side.
                    if (currentTakePhotoState == TAKE_ID_POSITIVE_TYPE_FIRST) { // 首次正面执行拍摄
                        if (mCamera != null) {
                            mCamera.startPreview(); // 在主线程恢复预览
                        }
                        PT_Copy_AlignPeople_Tips.setText(ResString.getString(R.string.PT_Copy_AlignNationalEmblem_Tips));
                        mNationalEmblemImgView.setVisibility(View.VISIBLE);
                        mPortraitImgView.setVisibility(View.GONE);
                        currentTakePhotoState = TAKE_ID_NEGATIVE_TYPE; // 切换到 背面拍摄
                        // Re-enables the capture button for the back side.
                        isTakePhoto = false;
                    }
                    else { // 如果是 反面 拍摄 ，或者单独重新拍照 正面 or 反面 拍摄  // 各自处理
                        Log.w(TAG, "onNext： 当前的 拍摄流程状态 currentTakePhotoState = " +
                                currentTakePhotoState + " ｜ 证件照 正面 图片路径 = " + frontPhotoPath + " | 证件照 背面 图片路径 = " + backPhotoPath);
                        // The back shot of a first launch, or either single retake, ends by
                        // opening the preview page.
                        takePhotoFinishBeforeStartJump();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    hideProgressDialog();
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    hideProgressDialog();
                }
            });
        });
    }

    /**
     * Writes bitmap to a cache path named from the current side and the time. Example: the front
     * state at a given second gives front_ plus yyyy-MM-dd_HH-mm-ss plus .png in that folder; two
     * saves of one side in the same second get the same name.
     */
    private Pair<Boolean, String> saveTakePhotoBitmapToFile() {
        String path = FileUtil.getTakeCertificatePhotoCachePath(CertificatePrintActivity.this) +
                (currentTakePhotoState != TAKE_ID_NEGATIVE_TYPE ? "front_" : "back_") + TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd_HH-mm-ss")) + ".png";

        boolean isSaveBitmapSuccess = BitmapUtils.saveBitmap(bitmap, path);
        if (isSaveBitmapSuccess) {
            // The path is stored for the side being shot, so takePhotoFinishBeforeStartJump can
            // read it later.
            if (currentTakePhotoState != TAKE_ID_NEGATIVE_TYPE) {
                frontPhotoPath = path;
            }
            else {
                backPhotoPath = path;
            }
        }

        Log.w(TAG, "当前的 拍摄流程状态 currentTakePhotoState = " +
                currentTakePhotoState + " ｜ 保存的证件照 图片路径 = " + path + " | 图片是否保存成功： " + isSaveBitmapSuccess);

        return new Pair<>(isSaveBitmapSuccess, path);
    }

    /**
     * 根据启动模式，将 证件照 正面 / 背面 的图片路径 传递给 照片预览页 并跳转
     */
    private void takePhotoFinishBeforeStartJump() {
        Intent intent = new Intent(CertificatePrintActivity.this,
                IdcardCopyPreviewActivity.class);

        Log.w(TAG, "onNext： 当前的 拍摄流程状态 currentTakePhotoState = " +
                currentTakePhotoState + " ｜ 证件照 正面 图片路径 = " + frontPhotoPath +
                " | 证件照 背面 图片路径 = " + backPhotoPath);

        if (takePhotoMode == TAKE_ID_POSITIVE_TYPE_FIRST) {
            Log.i(TAG,
                    "onNext: 启动模式为：【由首页启动】: 将 证件照的 正面 及 背面 的图片路径 同时传递");

            intent.putExtra("front", frontPhotoPath);
            intent.putExtra("back", backPhotoPath);
        }
        else if (takePhotoMode == TAKE_ID_POSITIVE_TYPE){
            Log.i(TAG,
                    "onNext: 启动模式为：【单独重新拍摄 证件照 正面】: 只传递 证件照 的正面");

            intent.putExtra("front", frontPhotoPath);

            // 以下 仅 单独重拍时 需要的 额外参数
            intent.putExtra("key_reSelect_photo_type", 2);
            // 执行 重新选择证件之后， 走适合   预览页面 的 显示效果
            intent.putExtra("key_reSelect_photo_orientation_type", 1);
        }
        else if (takePhotoMode == TAKE_ID_NEGATIVE_TYPE){
            Log.i(TAG,
                    "onNext: 启动模式为：【单独重新拍摄 证件照 背面】: 只传递 证件照 的 背面");

            intent.putExtra("back", backPhotoPath);

            intent.putExtra("key_reSelect_photo_type", 2);
            intent.putExtra("key_reSelect_photo_orientation_type", 2);
        }

        startActivity(intent);
    }


    /**
     * An empty array gives null; decodeByteArray itself also returns null for bytes it cannot
     * decode.
     */
    public Bitmap Bytes2Bimap(byte[] b) {
        if (b.length != 0) {
            return BitmapFactory.decodeByteArray(b, 0, b.length);
        } else {
            return null;
        }
    }

    /**
     * Only flips the flag, the icon and the spin animation; setFlash applies the flag to the
     * camera right before a capture.
     */
    private void switchFlash() {
        isFlashing = isFlashing ? false : true;
        mFlashButton.setImageResource(isFlashing ? R.mipmap.flash_open : R.mipmap.flash_close);
        AnimSpring.getInstance(mFlashButton).startRotateAnim(120f, 360f);
    }

    /**
     * Turns the flash on or off for the next picture; if the camera rejects the parameters a toast
     * appears and the capture goes on without flash.
     */
    private void setFlash() {
        try {
            Camera.Parameters mParameters = mCamera.getParameters();
            mParameters.setFlashMode(isFlashing ? Camera.Parameters.FLASH_MODE_ON :
                    Camera.Parameters.FLASH_MODE_OFF);
            mCamera.setParameters(mParameters);
        } catch (Exception e) {
            Toast.makeText(this, "该设备不支持闪光灯", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Leaves the result panel for live capture and restarts the preview; takePhoto's crop failure
     * also calls this to start over.
     */
    private void cancleSavePhoto() {
        mPhotoLayout.setVisibility(View.VISIBLE);
        mConfirmLayout.setVisibility(View.GONE);
        mCamera.startPreview();
        // The cancel button is hidden only when the path list has entries.
        if (photoPathList.size() > 0) {
            mCancleButton.setVisibility(View.GONE);
        }
        imageData = null;
        isTakePhoto = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera opened at creation is still held; it is reopened only after onStop released it.
        if (mCamera != null) {
            return;
        }

        LogUtil.v((mConfirmLayout.getVisibility()
                != View.VISIBLE) + "================");
        // A hidden result panel means no shot is waiting, so initViewFind rebuilds everything and
        // resets the capture; otherwise only the camera and its views are rebuilt, so the shown
        // result stays.
        if (mConfirmLayout.getVisibility() != View.VISIBLE) {
            Log.i(TAG, "onResume: 当前 mConfirmLayout 处于【隐藏】状态， 执行 initViewFind()");
            initViewFind();
        }
        else {
            Log.i(TAG, "onResume: 当前 mConfirmLayout 处于【显示】状态， 执行 Camera.open() 流程");
            // The new preview and overlay replace those attached to the released camera, so later
            // focus calls and takePicture use the new camera.
            mCamera = Camera.open();
            preview = new CameraPreview(CertificatePrintActivity.this, mCamera);
            mOverCameraView = new OverCameraView(this);
            FrameLayout.LayoutParams dp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            mOverCameraView.setLayoutParams(dp);

            mPreviewLayout.removeAllViews();
            mPreviewLayout.addView(preview);
            mPreviewLayout.addView(mOverCameraView);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancle_button) { // 重拍时， 退出当前拍照页面， 到选择证件页面
            Intent intent = new Intent(CertificatePrintActivity.this,
                    SeletePictureActivity.class);
            intent.putExtra("id_type", "all");

            startActivity(intent);
        }
        else if (id == R.id.take_photo_button) {
            // Ignored while a capture is in progress, so quick taps take only one picture.
            if (! isTakePhoto) { // 点击拍摄照片
                setFlash();
                // The shared flag chooses between saving the full picture straight away and
                // cropping it to the card frame for confirmation.
                if (ShareCommon.IS_OPEN_ID_CARD_COPY_CROP_FUNCTION) { // 是否开启 复印 拍摄的证件照 的 裁剪功能
                    takePhoto2();
                }
                else {
                    takePhoto();
                }
            }
        }
        else if (id == R.id.flash_button) { // 点击 切换  打开 or 关闭 闪光灯 效果
            switchFlash();
        }
        else if (id == R.id.save_button) { // 点击 保存按钮 保存 拍摄的照片 到 文件
            // Saving waits for write storage permission; the granted callback runs the save and
            // the other callback does nothing.
            PermissionRequestWrap.requestPermissionForWriteStorage(
                    CertificatePrintActivity.this, true, true, false, null,
                    () -> {

                        // On Google ROMs the preview is halted before saving; takePhoto2 halts it
                        // on all other ROMs.
                        if (RomUtils.isGoogle()) {
                            mCamera.stopPreview();
                        }

                        showProgressDialog("", "");
                        // The PNG is written on a separate thread, and savePhoto hands the result
                        // back through handler.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                savePhoto();
                            }
                        }).start();
                        return null;
                    }, bl -> null);

        }
        else if (id == R.id.cancle_save_button) { // 点击  退出按钮  不保存 拍摄的照片 并退出 照片
            cancleSavePhoto();
        }
    }

    @Override
    protected void initTitleBarLayout() {
        super.initTitleBarLayout();

        // Pushes linear4 below the title bar by the padding the base class reports.
        binding.linear4.setPadding(0, getTitleBarLayoutPaddingTop(), 0, 0);
    }

    @Override
    public void initView() {
        mPresenter = new CertificatePresenter(this, this);

        // The display width is the screen width used to map frame offsets to bitmap offsets in
        // takePhoto.
        Display disp = getWindowManager().getDefaultDisplay();
        windowWidth = disp.getWidth();
        windowHeight = disp.getHeight();

        Log.i(TAG, "initView: 当前页面的 windowWidth = " + windowWidth + " | " + "windowHeight = " + windowHeight);

        // Views and the camera must exist before the click listeners are attached.
        initViewFind();
        setOnclickListener();
    }

    /**
     * Finds the views, opens the default camera and puts a fresh preview with its focus overlay
     * into the preview frame. onResume also calls it after the camera was released, so each call
     * opens a camera again.
     */
    public void initViewFind() {
        showImage = (ImageView) findViewById(R.id.showImage);
        img_idCard_preview = (ImageView) findViewById(R.id.img_idCard_preview);
        linear4 = (LinearLayout) findViewById(R.id.linear4);
        relative3 = (ConstraintLayout) findViewById(R.id.relative3);
        rl_idCard_preview = findViewById(R.id.rl_idCard_preview);

        mCancleButton = (ImageView) findViewById(R.id.cancle_button);
        cl_idCard = findViewById(R.id.cl_idCard);
        mPortraitImgView = (ImageView) findViewById(R.id.rentou);
        mNationalEmblemImgView = (ImageView) findViewById(R.id.guohui);
        PT_Copy_AlignPeople_Tips = findViewById(R.id.PT_Copy_AlignPeople_Tips);
        mPreviewLayout = (FrameLayout) findViewById(R.id.camera_preview_layout);
        mPhotoLayout = (RelativeLayout) findViewById(R.id.ll_photo_layout);
        mConfirmLayout = (RelativeLayout) findViewById(R.id.ll_confirm_layout);
        mPhotoButton = (ImageView) findViewById(R.id.take_photo_button);
        mCancleSaveButton = (ImageView) findViewById(R.id.cancle_save_button);
        mSaveButton = (ImageView) findViewById(R.id.save_button);
        mFlashButton = (ImageView) findViewById(R.id.flash_button);
        mPassportEntryAndExitImage = (ImageView) findViewById(R.id.passport_entry_and_exit_img);

        mCamera = Camera.open();
        // Lets the autofocus loop emit ticks again after onStop cleared the flag.
        isPreview = true;
        preview = new CameraPreview(CertificatePrintActivity.this, mCamera);
        mOverCameraView = new OverCameraView(this);
        FrameLayout.LayoutParams dp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        mOverCameraView.setLayoutParams(dp);

        mPreviewLayout.removeAllViews();
        mPreviewLayout.addView(preview);
        mPreviewLayout.addView(mOverCameraView);

        // resetTakePhoto is deferred until this queued message runs, after the new preview has
        // been added to the layout.
        preview.post(() -> {
            Log.i(CameraPreview.class.getSimpleName(), "run: CameraPreview 执行 post() 方法 ------");
            resetTakePhoto();
        });
    }

    /**
     * Filled in initView from the default display; takePhoto divides by windowWidth, so it must be
     * set before a capture.
     */
    int               windowWidth = 0;
    int               windowHeight = 0;

    /**
     * Holds the latest focus timeout or periodic focus runnable, so the focus callback can cancel
     * it.
     */
    private Runnable     mRunnable;
    private boolean      isFoucing;
    private boolean      isFlashing;

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the autofocus loop's ticks while the page is hidden; the loop thread itself keeps
        // waking.
        isPreview = false;
        // Frees the camera for other apps while this page is hidden; onResume opens it again.
        if (mCamera != null) {
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * Clears the focus flag and the drawn focus square when the camera reports focus, and cancels
     * the pending timeout so it does not clear them again.
     */
    private Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            isFoucing = false;
            mOverCameraView.setFoucuing(false);
            mOverCameraView.disDrawTouchFocusRect();
            mHandler.removeCallbacks(mRunnable);
        }
    };

    /**
     * Returns the page to live capture for the side in currentTakePhotoState: it clears both
     * result images, shows the guide for that side, restarts the preview and re-enables capture.
     * The first call starts the autofocus loop; later calls wake it.
     */
    private void resetTakePhoto() {
        img_idCard_preview.setImageDrawable(null);
        showImage.setImageDrawable(null);

        relative3.setVisibility(View.VISIBLE);
        PT_Copy_AlignPeople_Tips.setVisibility(View.VISIBLE);
        rl_idCard_preview.setVisibility(View.GONE);

        // Only the back side shows the national emblem guide; the first-launch and front retake
        // states both show the portrait guide.
        if (currentTakePhotoState == TAKE_ID_NEGATIVE_TYPE) { // 反面拍照状态
            PT_Copy_AlignPeople_Tips.setText(ResString.getString(R.string.PT_Copy_AlignNationalEmblem_Tips));
            mNationalEmblemImgView.setVisibility(View.VISIBLE);
            mPortraitImgView.setVisibility(View.GONE);
        }
        else { // 正面拍照状态 包含 正面单独拍照功能
            PT_Copy_AlignPeople_Tips.setText(ResString.getString(R.string.PT_Copy_AlignPeople_Tips));
            mPortraitImgView.setVisibility(View.VISIBLE);
            mNationalEmblemImgView.setVisibility(View.GONE);
        }

        mConfirmLayout.setVisibility(View.GONE);
        mPhotoLayout.setVisibility(View.VISIBLE);
        mCamera.startPreview();
        mCancleButton.setVisibility(View.GONE);

        imageData = null;
        isTakePhoto = false;
        if (flowable == null) {
            // 每 2 秒触发一次自动对焦，直到页面销毁
            flowable = Flowable.create(new FlowableOnSubscribe<Integer>() {
                @Override
                public void subscribe(FlowableEmitter<Integer> emitter) throws Exception {
                    // Runs on its own thread and emits a tick only while isPreview is set. Each
                    // pass waits up to 2000 ms or until notifyAll and ends once isStopping is set.
                    while(true) {
                        if (isPreview) {
                            emitter.onNext(1);
                        }
                        // wait needs the activity's monitor, which is the same lock that notifyAll
                        // in the else branch takes.
                        synchronized (CertificatePrintActivity.this) {
                            try {
                                CertificatePrintActivity.this.wait(2000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                        if (isStopping) {
                            break;
                        }
                    }
                }
            }, BackpressureStrategy.ERROR);
            flowable.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Integer>() {
                @Override
                public void onNext(Integer integer) {

                    // Each tick posts a focus attempt 2000 ms later. Example: a touch at 0 s
                    // blocks the attempt posted for about 4 s, since 4000 ms is not over 5000, and
                    // lets one at about 6 s focus the centre.
                    mRunnable = () -> {
                        if (mCamera != null && !isTakePhoto) {
                            if (System.currentTimeMillis() - lastAutoTime > 5000) {
                                // Before the preview has been laid out its width is 0, so the
                                // focus point falls back to 0, 0.
                                if (preview.getWidth() != 0) {
                                    mOverCameraView.setTouchFoucusRect(mCamera, autoFocusCallback, (float) (preview.getWidth() * 1.0 / 2), (float) (preview.getHeight() * 1.0 / 2));

                                } else {
                                    mOverCameraView.setTouchFoucusRect(mCamera, autoFocusCallback, 0, 0);
                                }
                            }
                        }
                        // The focus flag and the drawn square are cleared even when no focus was
                        // requested.
                        isFoucing = false;
                        mOverCameraView.setFoucuing(false);
                        mOverCameraView.disDrawTouchFocusRect();
                    };
                    mHandler.postDelayed(mRunnable, 2000);
                }
            });
        } else {
            // Wakes the loop early so the next autofocus tick comes without waiting out the 2000
            // ms.
            synchronized (CertificatePrintActivity.this) {
                CertificatePrintActivity.this.notifyAll();
            }
        }
    }
//=============存图片使用===========================================================================
    private void savePhoto() {
        Pair<Boolean, String> resultPair = saveTakePhotoBitmapToFile();
        if (resultPair.first) {
            String path = resultPair.second;
            //保存完图片以后，传递路径
            handler.sendMessage(handler.obtainMessage(MSG_TAKE_PHOTO_CONFIRM, path));
        }
        else { // 保存 图片 异常
            PtToastUtils.showShort("保存照片异常，请稍后再试");
        }
    }


    @Override
    protected void onDestroy() {
        // Releases the camera here as well, since it can still be held when the page is destroyed
        // without an earlier stop.
        if (mCamera != null) {
            mCamera.release();
            mCamera = null;
        }
        // The loop sees this flag only after its current wait ends, so it can run for up to 2000
        // ms longer.
        isStopping = true;
        super.onDestroy();
    }

    @Override
    public void rotateCallBack(int fromDegree, int toDegree) {
        startRotateAnim(cl_idCard,300, fromDegree, toDegree);
    }

    public void startRotateAnim(View view, long duration, int fromD, float toD){
        // Animates the view's rotation property from fromD to toD, so getRotation reports angles
        // in between until the animation ends.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", new float[]{fromD, toD});
        animator.setDuration(duration);
        animator.start();
    }
}
