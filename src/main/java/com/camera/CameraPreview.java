/*
 * Shows a Camera preview in a SurfaceView and resizes the view so the picture keeps the camera's
 * aspect ratio. When the surface is created, the supported preview and picture sizes are split
 * into 4:3 and 16:9 groups, and the group holding the picture size with the highest
 * getSumOfResolution wins. A preview size from that group is then picked against the view's size,
 * and the view's layout params and translation are changed so one side grows and the view stays
 * centered. The preview is started only in surfaceChanged, and only once the reported surface size
 * matches the width and height recorded after that resize. The camera comes in through the
 * constructor and is stopped here but never released.
 */
package com.camera;

import android.app.Activity;
import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Build;
import android.util.Log;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import java.util.SortedSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 注意：将此CameraPreview添加到 FrameLayout中的，否则无法自动 根据 相机分辨率的尺寸来大小自适应
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    private static final String TAG = "CameraPreview";
    private Context context;
    private Camera mCamera;
    private SurfaceHolder mHolder;
    private boolean isPreview;//是否开启预览
    private final SizeMap mPreviewSizes = new SizeMap();//存放处理过的 相机设备原始 支持的 预览分辨率（满足后 ，供手机根据屏幕参数选取接近的）
    private final SizeMap mPictureSizes = new SizeMap();//存放处理过的 相机设备原始 支持的 拍照分辨率
    /**
     * Only chooseOptimalSize reads this; a value of 90 or 270 swaps the desired width and height
     * there.
     */
    private int mDisplayOrientation;//获取手机的 方向
    private boolean mHandleFocus = false;//是否响应手指点击事件 自动对焦

    /**
     * Built once in the constructor and used as the keys for both SizeMaps.
     */
    private AspectRatio aspectRatio4To3, aspectRatio16To9;

    /**
     * Set in surfaceCreated to half the difference of the two aspect ratios, not to pixels; the
     * pixel shift applied to the view is this value times the measured height. It stays 0 when no
     * horizontal change is made.
     */
    public float translationX = 0.0f;
    /**
     * Same kind of ratio value as translationX, used when the height is changed; the applied pixel
     * shift is this value times the measured width.
     */
    public float translationY = 0.0f;
    /**
     * Layout width and height read back after the resize in surfaceCreated. surfaceChanged
     * restarts the preview only for a surface of this size. They stay 0 when no resize happens,
     * and any value of 0 or below matches every size.
     */
    private int useWidth;
    private int useHeight;

    /**
     * The context must be an Activity, because it is cast to read the display rotation; any other
     * Context makes this throw ClassCastException. The camera must already be open, since every
     * callback uses it.
     */
    public CameraPreview(Context context, Camera camera) {
        super(context);
        this.context = context;
        mCamera = camera;
        mHolder = getHolder();
        mHolder.addCallback(this); // 添加 SurfaceHolder 的回调
        mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS); // 设置 surfaceView 不缓存,但已废弃
        // Stored in degrees (getRotation times 90) and later passed to isLandscape.
        mDisplayOrientation = ((Activity) context).getWindowManager().getDefaultDisplay().getRotation() * 90; // 获取手机的 方向

        aspectRatio4To3 = AspectRatio.of(4, 3);
        aspectRatio16To9 = AspectRatio.of(16, 9);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Log.i(TAG, "surfaceCreated: 正在执行 surfaceCreated() 方法");
        try {
            // Blocks the calling thread for 50 ms before the camera is configured; an interrupt
            // jumps to the catch below and skips all configuration.
            Thread.sleep(50);

            // Devices matching either check get 270 instead of 90 for the portrait preview.
            if (Build.MANUFACTURER.equals("LGE") || Build.MODEL.equals("Nexus 5X")) {

                // 竖屏显示
                mCamera.setDisplayOrientation(270);

            } else {

                // 竖屏显示
                mCamera.setDisplayOrientation(90);
            }

            // Changes below go into this copy and reach the camera only through setParameters at
            // the end, so an exception before then leaves the camera's parameters as they were.
            Camera.Parameters params = mCamera.getParameters();

            // Cleared first so that a repeated surfaceCreated does not mix in sizes from an
            // earlier run.
            mPreviewSizes.clear();
            for (Camera.Size size : params.getSupportedPreviewSizes()) {
                Log.i(TAG, "surfaceCreated: 设备Camera 原始支持的 预览 分辨率尺寸：" + "w = " + size.width + " | h = " + size.height);
                mPreviewSizes.add(new Size(size.width, size.height));
            }
            mPictureSizes.clear();
            for (Camera.Size size : params.getSupportedPictureSizes()) {
                Log.i(TAG, "surfaceCreated: 设备Camera 原始支持的 拍照 分辨率尺寸：" + "w = " + size.width + " | h = " + size.height);
                mPictureSizes.add(new Size(size.width, size.height));
            }

            // Sizes matching neither ratio are dropped here; chooseOptimalSize and last() below
            // depend on each set's order.
            SortedSet<Size> ratio43PreviewSizes = mPreviewSizes.sizes(aspectRatio4To3);
            SortedSet<Size> ratio169PreviewSizes = mPreviewSizes.sizes(aspectRatio16To9);
            SortedSet<Size> ratio43PictureSizes = mPictureSizes.sizes(aspectRatio4To3);
            SortedSet<Size> ratio169PictureSizes = mPictureSizes.sizes(aspectRatio16To9);

            // The ratio is decided by picture sizes, not preview sizes, so the chosen preview
            // group can still be empty.
            boolean is169 = checkBestCameraSizeRatioIsUse16To9(ratio43PictureSizes, ratio169PictureSizes).first;
            // 是否最终选择16：9 的分辨率
            Log.i(TAG, "surfaceCreated: 最终是否使用 16：9 分辨率比例 = " + is169);
            SortedSet<Size> previewSizes = null;
            SortedSet<Size> pictureSizes = null;
            if (is169) {
                previewSizes = ratio169PreviewSizes;
                pictureSizes = ratio169PictureSizes;
            } else {
                previewSizes = ratio43PreviewSizes;
                pictureSizes = ratio43PictureSizes;
            }


            // With no preview size in the chosen ratio, neither the preview size nor the picture
            // size is set, and only format and rotation change below.
            if (previewSizes != null && previewSizes.size() > 0) {

                Log.v("", "===================");
                Size size = chooseOptimalSize(previewSizes);
                params.setPreviewSize(size.getWidth(), size.getHeight());
                Log.v(TAG, "最终使用的 预览分辨率为： " + size.toString());

                // 获取 预览控件 的宽高
                Log.w(TAG, "当前 预览控件的 MeasureWidht = " + this.getMeasuredWidth() + " | MeasureHeight = " + this.getMeasuredHeight());
                // 控件宽高比 （可能宽比高大，可能高比宽大）
                float viewRatio = ((float) this.getMeasuredWidth()) / this.getMeasuredHeight(); //    Widht  /   Height
                // Height over width of the camera size is compared with width over height of the
                // view, which pairs them up for a preview rotated by 90 or 270 as set above.
                float previewRatio = (float) size.getHeight() / size.getWidth();//   Height / Width
                Log.i(TAG, "surfaceCreated: 当前预览界面的 宽高比为： " + viewRatio + " | 摄像头最终使用的预览分辨率的 宽高比为： " + previewRatio);
                // Exact float comparison: any difference triggers a resize. On equality, useWidth
                // and useHeight stay 0, so surfaceChanged accepts any size.
                if (viewRatio != previewRatio) {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.getLayoutParams();
                    // The view is too narrow: its width becomes measuredHeight × previewRatio and
                    // it shifts by half the growth. Example: a 1080×2340 view with a 1920×1080
                    // preview gives viewRatio 0.4615 and previewRatio 0.5625, so the width is 2340
                    // × 0.5625 = 1316. Left to right, ll = −0.0505 and the shift is 2340 × −0.0505
                    // ≈ −118, which is (1080 − 1316) / 2.
                    if (viewRatio < previewRatio) {
                        /*
                           当前 预览界面-宽高比 【小于】 摄像头预览分辨率-宽高比
                           将 预览界面的 宽 增 使用 摄像头预览分辨率的 宽高比

                           缺点：当 预览控件 尺寸 太大的时候，该方法会导致 超出屏幕不可见区域
                         */
                        float ll;
                        int layoutDirection = getResources().getConfiguration().getLayoutDirection();
                        // Right-to-left layouts flip the sign, so the offset has the same size in
                        // the other direction.
                        if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                            // 从右往左排列
                            ll = (previewRatio - viewRatio) / 2;
                        } else {
                            // 从左往右排列
                            ll = (viewRatio - previewRatio) / 2;
                        }
                        translationX = ll;
                        float useTranslationX = this.getMeasuredHeight() * ll;
                        int finalViewWidth = (int) (this.getMeasuredHeight() * previewRatio);

                        Log.w(TAG, "当前 预览界面-宽高比 【小于】 摄像头预览分辨率-宽高比， 最终计算得出 ll==" + ll + " ｜ useTranslationX = " + useTranslationX + " ｜ finalViewWidth = " + finalViewWidth);
                        // 手动通过 坐标偏移，使 预览画面 达到允许的 相对屏幕 居中效果
                        setTranslationX(useTranslationX);
                        layoutParams.width = finalViewWidth;
                    } else {
                        /*
                           当前 预览界面-宽高比 【大于】 摄像头预览分辨率-宽高比
                           将 预览界面的 高 增 使用 摄像头预览分辨率的 宽高比

                           缺点：当 预览控件 尺寸 太大的时候，该方法会导致 超出屏幕不可见区域
                        */
                        float ryNew = ((((float) this.getMeasuredHeight()) / this.getMeasuredWidth() - ((float) size.getWidth()) / size.getHeight()) / 2);
                        translationY = ryNew;

                        float useTranslationY = this.getMeasuredWidth() * ryNew;
                        int finalViewHeight = (int) ((float) this.getMeasuredWidth() * size.getWidth() / size.getHeight());

                        Log.w(TAG, "当前 预览界面-宽高比 【大于】 摄像头预览分辨率-宽高比， 最终计算得出 ll==" + ryNew + " ｜ useTranslationY = " + useTranslationY + " ｜ finalViewHeight = " + finalViewHeight);
                        setTranslationY(useTranslationY);
                        layoutParams.height = finalViewHeight;

                    }

                    // Both values are read back, so the side left unchanged keeps whatever the
                    // params held; a negative value such as MATCH_PARENT counts as matching any
                    // size in isFinalWidthHeightMatch.
                    FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) this.getLayoutParams();
                    useWidth = layoutParams2.width;
                    useHeight = layoutParams2.height;
                    Log.d(TAG, "ziwa 最终使用的宽=" + useWidth + " 最终使用的高=" + useHeight);
                    // The new layout resizes the surface, which reaches surfaceChanged with the
                    // new size; the preview is started there.
                    requestLayout();
                }

                if (pictureSizes != null && pictureSizes.size() > 0) {

                    // Takes the final element in the set's order, the opposite end from where
                    // chooseOptimalSize starts looking.
                    Size pictureSize = pictureSizes.last();
                    Log.i(TAG, "surfaceCreated: 最终使用的 拍照分辨率为： " + pictureSize.toString());
                    params.setPictureSize(pictureSize.getWidth(), pictureSize.getHeight());
                }
            }

            params.setPictureFormat(ImageFormat.JPEG); // 设置照片的输出格式：jpg
            //竖屏镜头旋转90
            params.setRotation(90);// 保存图像时旋转90度

            // Camera.setParameters throws on an unsupported value; the catch only logs it, and
            // isPreview then stays false.
            mCamera.setParameters(params);

            // Set only after every step above succeeded; surfaceDestroyed stops the preview only
            // when this is true.
            isPreview = true;
        } catch (Exception e) {
            Log.e(TAG, "相机预览错误: " + e.getMessage());
        }

    }

    /**
     * 检查最合适的相机分辨率比例（比较 4：3 和 16：9 两组比例）；
     * <p>
     * 全盘遍历两组分辨率，选择总像素最大的分辨率
     *
     * @param ratio43SortedSets  4:3  分辨率列表
     * @param ratio169SortedSets 16:9 分辨率列表
     * @return 是否使用 16:9，以及满足条件的最终 总像素最高的 分辨率
     */
    private Pair<Boolean, Size> checkBestCameraSizeRatioIsUse16To9(SortedSet<Size> ratio43SortedSets, SortedSet<Size> ratio169SortedSets) {

        // On null input the pair is (true, null); the caller reads only the first value, so it
        // then takes the 16:9 groups.
        if (ratio43SortedSets == null || ratio169SortedSets == null) {

            Log.i(TAG, "checkBestCameraSizeRatioIsUse16To9: 传入的分辨率列表List为null，无法执行筛选");
            return new Pair<>(true, null);
        }

        // Both loops share finalSumOfResolution, so a 16:9 size wins only when it is strictly
        // above the best 4:3 value, and ties keep 4:3. With both sets empty the result is (false,
        // a 0×0 size).
        boolean isUse169 = false;
        Size bestSize = new Size(0, 0);
        long finalSumOfResolution = 0;
        for (Size size1 : ratio43SortedSets) {

            Log.i(TAG, "checkBestCameraSizeRatio: 获取到符合4：3 比例的 摄像头预览分辨率有： " + size1.toString());
            long sumOfResolution1 = size1.getSumOfResolution();
            if (sumOfResolution1 > finalSumOfResolution) {
                bestSize = size1;
                finalSumOfResolution = sumOfResolution1;
            }
        }
        Log.i(TAG, "checkBestCameraSizeRatio: 4:3 分辨率 遍历结束，寻找到的最佳分辨率为： " + bestSize.toString());
        for (Size size2 : ratio169SortedSets) {

            Log.i(TAG, "checkBestCameraSizeRatio: 获取到符合16：9 比例的 摄像头预览分辨率有： " + size2.toString());
            long sumOfResolution2 = size2.getSumOfResolution();
            if (sumOfResolution2 > finalSumOfResolution) {
                bestSize = size2;
                isUse169 = true;
                finalSumOfResolution = sumOfResolution2;
            }
        }
        Log.i(TAG, "checkBestCameraSizeRatio: 分辨率 全部 遍历结束，寻找到的最佳分辨率为： " + bestSize.toString() + " ｜是否使用16：9 分辨率 = " + isUse169);

        return new Pair<>(isUse169, bestSize);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        Log.i(TAG, "surfaceChanged: 正在执行 surfaceChanged() 方法 ｜ width = " + width + " height = " + height);
        // The preview is started only from here, not in surfaceCreated, so a surface whose size
        // never matches never gets a preview.
        if (holder.getSurface() == null || !isFinalWidthHeightMatch(width, height)) {
            // 控件大小 和 最终设置的大小不一致的时候，不重新发起预览
            return;
        }
        // stop preview before making changes
        if (mCamera != null) {

            try {
                // Stop, reattach this view's holder and start again, so the preview runs with the
                // parameters set in surfaceCreated; failures are only logged.
                mCamera.stopPreview();

                mCamera.setPreviewDisplay(mHolder);
                mCamera.startPreview();
                Log.i(TAG, "surfaceChanged: 发起摄像头预览----");
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "surfaceChanged: CameraPreview 控件发生大小变化，重新发起预览 异常： " + e.getMessage());
            }
        }
    }

    /**
     * 传入的宽高 与 最终使用的宽高一致（或尚未设置最终宽高）时返回 true
     */
    private boolean isFinalWidthHeightMatch(int width, int height) {

        // Example: with useWidth 1316 and useHeight −1, a width of 1316 matches at any height, and
        // a width of 1080 does not.
        return (useWidth > 0 && width == useWidth || useWidth <= 0)
                && (useHeight > 0 && height == useHeight || useHeight <= 0);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) { // 当SurfaceView销毁以前调用

        Log.i(TAG, "surfaceDestroyed: 正在执行 surfaceDestroyed() 方法");
        if (mCamera != null) {
            // Nothing is done when surfaceCreated failed before isPreview was set. The camera
            // stays open either way.
            if (isPreview) {
                try {
                    // Removes this callback from both the passed holder and the stored one, so
                    // later surface events no longer reach this view.
                    holder.removeCallback(this);
                    mCamera.setPreviewCallback(null);
                    mHolder.removeCallback(this);
                    mCamera.setPreviewDisplay(null); // 停止捕获显示
                    mCamera.stopPreview(); // 停止预览
                } catch (Exception ignored) {
                }
            }
        }

    }

    /**
     * 设置是否在手指按下时自动对焦
     */
    public void setHandleFocus(boolean mHandleFocus) {
        this.mHandleFocus = mHandleFocus;
    }

    /**
     * 手指按下时，若开启了点击对焦，则触发对焦
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (mHandleFocus) {
                // A tap ignores the focus result through a callback that returns null. The event
                // still goes to super, so normal touch handling runs.
                handleFocus((b) -> null);
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 外部调用点击 触发 聚焦  回调参数：是否 聚焦成功
     */
    public void handleFocus(Function1<Boolean, Unit> callback) {
        try {
            // Cancels any pending focus so repeated taps start a fresh cycle. If either call
            // throws, the callback receives false.
            mCamera.cancelAutoFocus();
            // The camera calls this later with the autofocus result, and it forwards that result
            // unchanged.
            mCamera.autoFocus((success, camera) -> {
                callback.invoke(success);
            });
        } catch (Exception e) {
            // 对焦异常时忽略
            callback.invoke(false);
        }
    }

    private AspectRatio getDeviceAspectRatio(Activity currentContext) {
        // 根据 DecorView 的高、宽生成比例
        int width = currentContext.getWindow().getDecorView().getWidth();
        int height = currentContext.getWindow().getDecorView().getHeight();

        // Height is passed first, so a portrait window gives a tall-over-wide ratio; both values
        // are 0 before the decor view is laid out.
        return AspectRatio.of(height, width);


    }

    /**
     * <p/>
     * 选择最佳相机分辨率方法
     */
    @SuppressWarnings("SuspiciousNameCombination")
    private Size chooseOptimalSize(SortedSet<Size> choices) {
        int desiredWidth;
        int desiredHeight;
        final int surfaceWidth = getWidth();
        final int surfaceHeight = getHeight();
        // Example: rotation 0 and a 1080×1920 view ask for a width of at least 1080 and a height
        // of at least 1920; at rotation 90 the two are swapped.
        if (isLandscape(mDisplayOrientation)) {
            desiredWidth = surfaceHeight;
            desiredHeight = surfaceWidth;
        } else {
            desiredWidth = surfaceWidth;
            desiredHeight = surfaceHeight;
        }

        Size result = null;
        // Returns the first size in set order that covers both desired sides, or else the last one
        // visited, and null for an empty set. Before layout, getWidth and getHeight are 0, so the
        // first size is taken.
        for (Size size : choices) { // Iterate from small to large
            if (desiredWidth <= size.getWidth() && desiredHeight <= size.getHeight()) {
                return size;
            }
            result = size;
        }
        return result;
    }

    private boolean isLandscape(int orientationDegrees) {
        return (orientationDegrees == 90 ||
                orientationDegrees == 270);
    }

}
