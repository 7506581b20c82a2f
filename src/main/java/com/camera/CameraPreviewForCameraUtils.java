/*
 * Sizes a camera preview surface and starts the preview through the Camera1ApiUtils instance it is
 * given. When the surface is created, it groups the camera's preview and picture sizes into 4:3
 * and 16:9 sets and picks the ratio whose best picture size wins. It then chooses a preview size
 * and widens or heightens the view, shifting it by a translation so the preview fills the view
 * centered. The resulting layout width and height are stored, and surfaceChanged stops, rebinds
 * and restarts the preview only once the surface reports those dimensions. The context must be an
 * Activity, and the parent must give this view FrameLayout.LayoutParams.
 */
package com.camera;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.os.Build;
import android.util.Log;
import android.util.Pair;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import com.camera.utils.Camera1ApiUtils;

import java.util.Iterator;
import java.util.SortedSet;

/**
 * SurfaceView that receives its own holder callbacks: surfaceCreated configures camera parameters
 * and layout, and surfaceChanged starts the preview.
 */
@SuppressWarnings("deprecation")
public class CameraPreviewForCameraUtils extends SurfaceView implements SurfaceHolder.Callback {

    private static final String TAG = CameraPreviewForCameraUtils.class.getSimpleName();

    private SurfaceHolder mHolder;

    private Context context;

    private int mDisplayOrientation; // 显示器方向

    /**
     * Stores the offset fraction ll rather than pixels; the pixel shift is ll times the measured
     * height for X or the measured width for Y. Both stay 0 when the ratios already match.
     */
    private float translationXForView = 0;
    private float translationYForView = 0;
    /**
     * Layout width and height recorded after a resize in surfaceCreated; 0 until then. A
     * non-positive value makes surfaceChanged accept any size in that dimension.
     */
    private int useWidth;
    private int useHeight;

    private final AspectRatio aspectRatio4To3 = AspectRatio.of(4, 3);
    private final AspectRatio aspectRatio16To9 = AspectRatio.of(16, 9);

    private Camera1ApiUtils camera1ApiUtils;

    /**
     * Supported sizes grouped by aspect ratio; both maps are cleared and refilled on each
     * surfaceCreated, so repeated surfaces do not pile up entries.
     */
    private final SizeMap mPreviewSizes = new SizeMap();
    private final SizeMap mPictureSizes = new SizeMap();

    public CameraPreviewForCameraUtils(Context context, Camera1ApiUtils camera1ApiUtils) {
        super(context);

        this.context = context;
        this.camera1ApiUtils = camera1ApiUtils;

        mHolder = getHolder();
        mHolder.addCallback(this);

        mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        // getRotation() returns 0 to 3, so this gives 0, 90, 180 or 270 degrees; the cast throws
        // if the context is not an Activity.
        mDisplayOrientation = ((Activity) context).getWindowManager().getDefaultDisplay().getRotation() * 90;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Log.i(TAG, "surfaceCreated: 正在执行 surfaceCreated() 方法");

        // Any exception in this block is only logged, so the parameters are then not applied and
        // isPreview stays false.
        try {
            // 短暂等待后再配置相机
            Thread.sleep(50);

            //设置方向[摄像头数据旋转角度值]
            if (Build.MANUFACTURER.equals("LGE") || Build.MODEL.equals("Nexus 5X")) {
                // Two specific build identities get 270 degrees; every other device uses 90 for a
                // portrait preview.
                camera1ApiUtils.setDisplayOrientation(270);
            } else {
                camera1ApiUtils.setDisplayOrientation(90);
            }

            //获取相机参数
            Camera.Parameters mParams = camera1ApiUtils.getCameraParameters();

            mPreviewSizes.clear();
            for (Camera.Size size : mParams.getSupportedPreviewSizes()) {
                Log.i(TAG, "surfaceCreated: 设备Camera 原始支持的 预览 分辨率尺寸：" + "w = " + size.width + " | h = " + size.height);
                mPreviewSizes.add(new Size(size.width, size.height));
            }
            mPictureSizes.clear();
            for (Camera.Size size : mParams.getSupportedPictureSizes()) {
                Log.i(TAG, "surfaceCreated: 设备Camera 原始支持的 拍照 分辨率尺寸：" + "w = " + size.width + " | h = " + size.height);
                mPictureSizes.add(new Size(size.width, size.height));
            }

            SortedSet<Size> previewSizes4_3 = mPreviewSizes.sizes(aspectRatio4To3);
            SortedSet<Size> previewSizes16_9 = mPreviewSizes.sizes(aspectRatio16To9);
            SortedSet<Size> pictureSizes4_3 = mPictureSizes.sizes(aspectRatio4To3);
            SortedSet<Size> pictureSizes16_9 = mPictureSizes.sizes(aspectRatio16To9);

            // Only the picture sizes decide the ratio; the preview sizes then follow the same
            // choice, so preview and photo share one aspect ratio.
            Pair<Boolean, Size> booleanSizePair = checkBestCameraSizeRatioIsUse16To9(pictureSizes4_3, pictureSizes16_9);
            boolean isUse16To9 = booleanSizePair.first;
            Log.i(TAG, "surfaceCreated: 最终是否使用 16：9 分辨率比例 = " + isUse16To9);

            // The 4_3 variables are reused to hold whichever ratio won, so the code below works on
            // the chosen ratio.
            if (isUse16To9) {
                previewSizes4_3 = previewSizes16_9;
                pictureSizes4_3 = pictureSizes16_9;
            }

            if (previewSizes4_3 != null && previewSizes4_3.size() > 0) {
                Log.v("", "===================");

                Size previewSize = chooseOptimalSize(previewSizes4_3);

                mParams.setPreviewSize(previewSize.getWidth(), previewSize.getHeight());
                Log.v(TAG, "最终使用的 预览分辨率为： " + previewSize.toString());

                Log.w(TAG, "当前 预览控件的 MeasureWidht = " + this.getMeasuredWidth() + " | " + "MeasureHeight = " + this.getMeasuredHeight());

                // Camera sizes are treated as landscape, so the preview ratio is height over
                // width, to compare with the portrait view's width over height. The comparison
                // below is exact float equality.
                float viewRatio = (float) this.getMeasuredWidth() / this.getMeasuredHeight();
                float previewSizeRatio = (float) previewSize.getHeight() / previewSize.getWidth();
                Log.i(TAG, "surfaceCreated: 当前预览界面的 宽高比为： " + viewRatio
                        + " | 摄像头最终使用的预览分辨率的 宽高比为： " + previewSizeRatio);

                if (viewRatio != previewSizeRatio) {
                    float useTranslationX = 0;
                    float useTranslationY = 0;

                    int finalViewWidth = 0;
                    int finalViewHeight = 0;
                    // View narrower than the preview: width grows to measuredHeight *
                    // previewSizeRatio and the view shifts back by half the extra. Example: view
                    // 1080x1920 (0.5625), preview 1440x1080 (0.75) gives ll = -0.09375,
                    // translation -180 and width 1440, so 180 px spill past each side.
                    if (viewRatio < previewSizeRatio) {
                        float ll = 0;
                        // In right-to-left layout the sign of ll is flipped, so the shift goes the
                        // other way.
                        if (this.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                            ll = (previewSizeRatio - viewRatio) / 2;
                        } else {
                            ll = (viewRatio - previewSizeRatio) / 2;
                        }
                        translationXForView = ll;
                        useTranslationX = this.getMeasuredHeight() * ll;
                        finalViewWidth = (int) (this.getMeasuredHeight() * previewSizeRatio);
                        Log.w(TAG, "当前 预览界面-宽高比 【小于】 摄像头预览分辨率-宽高比，"
                                + " 最终计算得出 ll==" + ll + " ｜ useTranslationX = " + useTranslationX
                                + " ｜ finalViewWidth = " + finalViewWidth);
                        this.setTranslationX(useTranslationX);

                        // The cast throws unless the parent uses FrameLayout.LayoutParams; that
                        // exception is caught and logged above.
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.getLayoutParams();
                        layoutParams.width = finalViewWidth;
                    } else {
                        // View wider than the preview: height grows to measuredWidth *
                        // previewWidth / previewHeight and the view shifts up by half the extra.
                        // Example: view 1080x1440, preview 1920x1080 gives ll = (1.333 - 1.778) /
                        // 2 ≈ -0.222, translation -240 and height 1920.
                        float ll = ((float) this.getMeasuredHeight()/this.getMeasuredWidth() - (float) previewSize.getWidth()/previewSize.getHeight())/2;
                        translationYForView = ll;
                        useTranslationY = this.getMeasuredWidth() * ll;
                        finalViewHeight = (int) (((float) this.getMeasuredWidth() * previewSize.getWidth())/previewSize.getHeight());
                        Log.w(TAG, "当前 预览界面-宽高比 【大于】 摄像头预览分辨率-宽高比，"
                                + " 最终计算得出 ll==" + ll + " ｜ useTranslationY = " + useTranslationY
                                + " ｜ finalViewHeight = " + finalViewHeight);
                        this.setTranslationY(useTranslationY);

                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.getLayoutParams();
                        layoutParams.height = finalViewHeight;
                    }

                    // Only one dimension was changed. The other keeps its existing layout value,
                    // which may be non-positive, such as MATCH_PARENT, and then matches any size
                    // in isFinalWidthHeightMatch.
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.getLayoutParams();
                    useWidth = layoutParams.width;
                    useHeight = layoutParams.height;
                    Log.d(TAG, "lumo " + "最终使用的宽="+useWidth+" 最终使用的高="+useHeight);
                    // The new size is what later lets surfaceChanged pass its size check and start
                    // the preview.
                    this.requestLayout();
                }

                if (pictureSizes4_3 != null && pictureSizes4_3.size() > 0) {
                    // Takes the last picture size in the set's ordering.
                    Size pictureSize = pictureSizes4_3.last();
                    Log.i(TAG, "surfaceCreated: 最终使用的 拍照分辨率为： " + pictureSize.toString());
                    mParams.setPictureSize(pictureSize.getWidth(), pictureSize.getHeight());
                }
            }

            mParams.setPictureFormat(PixelFormat.JPEG);
            // Captured JPEGs are tagged with a 90-degree rotation regardless of
            // mDisplayOrientation.
            mParams.setRotation(90);
            camera1ApiUtils.setCameraParameters(mParams);
            isPreview = true;
        } catch (Exception e) {
            Log.e(TAG, "相机预览错误: " + e.getMessage());
        }
    }

    /**
     * Returns whether to use 16:9, paired with the best size found. Null input returns true with a
     * null size. A 16:9 size wins only if its getSumOfResolution is strictly greater than the best
     * 4:3 one, so ties keep 4:3. With both sets empty it returns false and a 0x0 size.
     */
    private Pair<Boolean, Size> checkBestCameraSizeRatioIsUse16To9(SortedSet<Size> pictureSize4_3, SortedSet<Size> pictureSize16_9) {
        if (pictureSize4_3 == null || pictureSize16_9 == null) {
            Log.i(TAG, "checkBestCameraSizeRatioIsUse16To9: 传入的分辨率列表List为null，无法执行筛选");
            return new Pair<>(true, null);
        }

        boolean isUse16To9 = false;
        // 记录 4：3 或 16：9 两个比例中，最大的一个分辨率所匹配的比例，作为最佳的尺寸
        Size useBestSize = new Size(0, 0);
        long maxSizeSum = 0;
        for (Size size4 : pictureSize4_3) {
            Log.i(TAG, "checkBestCameraSizeRatio: 获取到符合4：3 比例的 摄像头预览分辨率有： " + size4.toString());
            long sumOfResolution = size4.getSumOfResolution();
            if (sumOfResolution > maxSizeSum) {
                useBestSize = size4;
                maxSizeSum = sumOfResolution;
            }
        }

        Log.i(TAG, "checkBestCameraSizeRatio: 4:3 分辨率 遍历结束，寻找到的最佳分辨率为： " + useBestSize.toString());

        for (Size size16 : pictureSize16_9) {
            Log.i(TAG, "checkBestCameraSizeRatio: 获取到符合16：9 比例的 摄像头预览分辨率有： " + size16.toString());
            long sumOfResolution = size16.getSumOfResolution();
            if (sumOfResolution > maxSizeSum) {
                useBestSize = size16;
                isUse16To9 = true;
                maxSizeSum = sumOfResolution;
            }
        }

        Log.i(TAG, "checkBestCameraSizeRatio: 分辨率 全部 遍历结束，寻找到的最佳分辨率为： " + useBestSize.toString() + " ｜是否" +
                "使用16：9 分辨率 = "+ isUse16To9);
        return new Pair<>(isUse16To9, useBestSize);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Log.i(TAG, "surfaceChanged: 正在执行 surfaceChanged() 方法 ｜ width = " + width + " height = " + height);

        // A surfaceChanged that still carries the size from before the resize in surfaceCreated is
        // skipped; the preview starts only when the surface reports useWidth and useHeight.
        if (holder.getSurface() == null
                || !isFinalWidthHeightMatch(width, height)
        ) {
            return;
        }

        // 将相机停止掉
        camera1ApiUtils.stopCameraPreview();
        // 将 Holder 设置到相机当中
        camera1ApiUtils.setSurfaceHolder(holder);
        // 将相机绑定到 Holder 当中
        camera1ApiUtils.attachCameraForSurfaceHolder();
        // 相机预览
        camera1ApiUtils.startCameraPreview();

        Log.i(TAG, "surfaceChanged: 发起摄像头预览----");
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Log.i(TAG, "surfaceDestroyed: 正在执行 surfaceDestroyed() 方法");
    }

    /**
     * Height is passed before width, so the ratio describes the decor view in portrait terms.
     */
    private AspectRatio getDeviceAspectRatio(Activity activity) {
        return AspectRatio.of(activity.getWindow().getDecorView().getHeight(),
                activity.getWindow().getDecorView().getWidth());
    }

    /**
     * 使用 "适配算法" 得到相机预览的最佳分辨率
     * @param sizes：摄像头硬件支持的【分辨率】 列表
     * @return 返回最佳的预览分辨率 size
     */
    private Size chooseOptimalSize(SortedSet<Size> sizes) {
        // If no size fits, the loop leaves bestSize at the last element in the set's order. An
        // empty set returns null, which the caller avoids by checking the size first.
        Size bestSize = null;// 没有适配宽高的size，就选列表中的最后一个分辨率
        int screenWidth = getWidth();// 竖屏 => 宽
        int screenHeight = getHeight();// 竖屏 => 高

        // For a 90 or 270 rotation the view's width and height are swapped before comparing them
        // with camera sizes.
        if (isLandscape(mDisplayOrientation)) { //横屏修正
            int tmp = screenWidth;
            screenWidth = screenHeight;
            screenHeight = tmp;
        }

        // 选取第一个宽和高都不小于预览控件的相机分辨率
        Iterator<Size> iterator = sizes.iterator();
        // Example: screen 1280x720 after any swap, with sizes 640x480 then 1280x960 in set order,
        // gives 1280x960, the first where both sides fit.
        while (iterator.hasNext()) {
            bestSize = iterator.next();
            if (screenWidth <= bestSize.getWidth() && screenHeight <= bestSize.getHeight()) {
                break;
            }
        }

        return bestSize;
    }

    public float getTranslationXForView() {
        return translationXForView;
    }

    public float getTranslationYForView() {
        return translationYForView;
    }

    /**
     * 检查传入的 大小 是否 与最终要设置的一致
     */
    private boolean isFinalWidthHeightMatch(int width, int height) {
        boolean isRightWidth = true;
        boolean isRightHeight = true;
        // A non-positive stored value means that dimension was not resized, so any size passes.
        // Example: useWidth 1440 with width 1080 returns false.
        if (useWidth > 0 && width != useWidth) {
            isRightWidth = false;
        }
        if (useHeight > 0 && height != useHeight) {
            isRightHeight = false;
        }

        return isRightWidth && isRightHeight;
    }

    /**
     * 判断传入的角度是否为横屏角度
     */
    private boolean isLandscape(int orientationDegrees) {
        return (orientationDegrees == 90 || orientationDegrees == 270);
    }

    /**
     * Set true only at the end of surfaceCreated, after the parameters were applied without an
     * exception.
     */
    private boolean isPreview = false;

}
