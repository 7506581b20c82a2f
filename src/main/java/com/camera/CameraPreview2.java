/*
 * Shows a Camera preview in a SurfaceView locked to the 16:9 ratio, and enlarges the view past its
 * measured size so the picture fills it at the camera's aspect ratio. surfaceCreated does all the
 * work in one pass: it picks a 16:9 preview size for the view, scales the layout by 1.2 along the
 * matching ratio and offsets it, and sets the last 16:9 picture size, JPEG output and rotation. It
 * then attaches the holder and starts the preview. surfaceDestroyed stops the preview and releases
 * the camera, so the camera cannot be used after the surface goes away.
 */
package com.camera;

import android.app.Activity;
import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Build;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.util.SortedSet;

/**
 * 注意：将此CameraPreview添加到 FrameLayout中的，否则无法自动 根据 相机分辨率的尺寸来大小自适应
 */
public class CameraPreview2 extends SurfaceView implements SurfaceHolder.Callback {

    private Context context;
    private Camera mCamera;
    private SurfaceHolder mHolder;
    private boolean isPreview;//是否开启预览

    private final SizeMap mPreviewSizes = new SizeMap();//存放处理过的 相机设备原始 支持的 预览分辨率（满足后 ，供手机根据屏幕参数选取接近的）
    private final SizeMap mPictureSizes = new SizeMap();//存放处理过的 相机设备原始 支持的 拍照分辨率

    private int mDisplayOrientation;//获取手机的 方向
    /**
     * Set to 16:9 in the constructor and never changed; preview and picture sizes are both
     * filtered by it, and no other ratio is tried.
     */
    private AspectRatio mAspectRatio;//预览与拍照使用的比例

    /**
     * Hold half the aspect-ratio difference computed in surfaceCreated, not pixels, and not the
     * offsets actually applied to the view.
     */
    public float translationX = 0.0f;
    public float translationY = 0.0f;

    /**
     * The context must be an Activity, because it is cast to read the display rotation, which is
     * stored times 90.
     */
    public CameraPreview2(Context context, Camera camera) {
        super(context);
        this.context = context;
        mCamera = camera;
        mHolder = getHolder();
        mHolder.addCallback(this); // 添加 SurfaceHolder 的回调
        mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS); // 设置 surfaceView 不缓存,但已废弃
        mDisplayOrientation = ((Activity) context).getWindowManager().getDefaultDisplay().getRotation() * 90; // 获取手机的 方向
        mAspectRatio = AspectRatio.of(16, 9);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        try {
            // Blocks the calling thread for 50 ms; an interrupt skips to the catch, and no preview
            // starts.
            Thread.sleep(50);

            if (Build.MANUFACTURER.equals("LGE") || Build.MODEL.equals("Nexus 5X")) {

                // 竖屏显示
                mCamera.setDisplayOrientation(270);

            } else {

                // 竖屏显示
                mCamera.setDisplayOrientation(90);
            }

            Camera.Parameters params = mCamera.getParameters();

            mPreviewSizes.clear();
            for (Camera.Size size : params.getSupportedPreviewSizes()) {
                mPreviewSizes.add(new Size(size.width, size.height));
            }
            mPictureSizes.clear();
            for (Camera.Size size : params.getSupportedPictureSizes()) {
                mPictureSizes.add(new Size(size.width, size.height));
            }

            // Empty when the camera reports no 16:9 preview size. Then preview and picture sizes
            // keep their defaults, but the preview still starts below.
            SortedSet<Size> previewSizes = mPreviewSizes.sizes(mAspectRatio);

            for (int i = 0; i < mPreviewSizes.getmRatios().size(); i++) {

            }

            Log.v("", "============222222=======");
            if (previewSizes != null && previewSizes.size() > 0) {

                Log.v("", "===================");
                Size size = chooseOptimalSize(previewSizes);
                params.setPreviewSize(size.getWidth(), size.getHeight());
                Log.v("======", size.getWidth() + "=====" + size.getHeight());
                Log.w("ceshi", "onMeasure_widht:"+this.getMeasuredWidth() );
                Log.w("ceshi", "onMeasure_height:"+this.getMeasuredHeight() );

                // 对 SurfaceView 大小赋值；
                float ratio = (float)this.getMeasuredWidth() / this.getMeasuredHeight();
                float previewRatio = (float) size.getHeight() / size.getWidth() ;// 计算 预览比例
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.getLayoutParams();
                // Exact float comparison; the view is resized only when the ratios differ.
                if (ratio != previewRatio) {
                    // The view is too narrow: its height becomes 1.2 × the measured height, its
                    // width follows the preview ratio, and it shifts left by half the extra width
                    // and up by a twentieth of the measured height. Example: 1080×2340 with
                    // 1920×1080 gives 1579×2808, shifted −249.75 in x and −117 in y.
                    if(ratio < previewRatio){
                        Log.w("ceshi", "效果1");
                        translationX = (ratio - previewRatio) / 2;

                        int layoutWidth = (int)(this.getMeasuredHeight() * 1.2f  * size.getHeight() / size.getWidth() );
                        int layoutHeight = (int)(this.getMeasuredHeight() * 1.2f);
                        float left = (this.getMeasuredHeight() * 1.2f * size.getHeight() / size.getWidth() - this.getMeasuredWidth()) / 2 ;
                        float rightLeft = this.getMeasuredHeight() * 1.0f / 20;

                        setTranslationX(-left);
                        setTranslationY(-rightLeft);
                        layoutParams.width = layoutWidth;
                        layoutParams.height = layoutHeight;

                    }else {
                        // The view is too wide: its width becomes 1.2 × the measured width, its
                        // height follows the preview ratio, and it shifts up by half the extra
                        // height and left by a twentieth of the measured width. Example: 1080×1440
                        // with 1920×1080 gives 1296×2304, shifted −54 in x and −432 in y.
                        Log.w("ceshi", "效果2");
                        translationY = ((float) this.getMeasuredHeight() / this.getMeasuredWidth() - (float) size.getWidth() / size.getHeight()) / 2;

                        int layoutWidth = (int)(this.getMeasuredWidth() * 1.2f);
                        int layoutHeight = (int)(this.getMeasuredWidth() * 1.2f  * size.getWidth() / size.getHeight());
                        float left = (this.getMeasuredWidth() * 1.2f * size.getWidth() / size.getHeight() - this.getMeasuredHeight()) / 2 ;
                        float rightLeft = this.getMeasuredWidth() * 1.0f / 20;

                        setTranslationX(-rightLeft);
                        setTranslationY(-left);
                        layoutParams.width = layoutWidth;
                        layoutParams.height = layoutHeight;
                    }
                    // surfaceChanged does nothing, so the surface resize this causes does not
                    // restart the preview.
                    requestLayout();
                }

                // The picture size is set only when a 16:9 preview size exists, and it is the last
                // entry of the 16:9 picture set in set order.
                SortedSet<Size> pictureSizes = mPictureSizes.sizes(mAspectRatio);
                if (pictureSizes != null && pictureSizes.size() > 0) {

                    Size size_p = pictureSizes.last();
                    params.setPictureSize(size_p.getWidth(), size_p.getHeight());
                }

            }

            params.setPictureFormat(ImageFormat.JPEG); // 设置照片的输出格式：jpg
            //竖屏镜头旋转90
            params.setRotation(90);// 保存图像时旋转90度

            // Throws on an unsupported value, which the catch only logs; the preview is then never
            // started.
            mCamera.setParameters(params);

            // 在这里我们指定摄像头捕获的画面显示的位置
            mCamera.setPreviewDisplay(holder);
            // 启动摄像头预览
            mCamera.startPreview();
            // isPreview is only set once the preview has started, so surfaceDestroyed stops the
            // preview only if it was started.
            isPreview = true;
        } catch (Exception e) {
            Log.e("CameraPreview", "相机预览错误: " + e.getMessage());
        }

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Stops the preview only if it was started, but releases the camera whenever one is held,
        // so the Camera passed to the constructor is unusable afterwards. Errors are ignored.
        if (mCamera != null) {
            try {
                if (isPreview) {
                    mCamera.stopPreview(); // 停止预览
                }
                mCamera.release(); // 释放摄像头
            } catch (Exception ignored) {
            }
        }

    }

    private AspectRatio getDeviceAspectRatio(Activity currentContext) {
        // 根据 DecorView 的高、宽生成比例
        int width = currentContext.getWindow().getDecorView().getWidth();
        int height = currentContext.getWindow().getDecorView().getHeight();

        // Height is passed first, giving a tall-over-wide ratio in portrait; both values are 0
        // before the decor view is laid out.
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
        // A display rotation of 90 or 270 swaps the desired width and height.
        if (isLandscape(mDisplayOrientation)) {
            desiredWidth = surfaceHeight;
            desiredHeight = surfaceWidth;
        } else {
            desiredWidth = surfaceWidth;
            desiredHeight = surfaceHeight;
        }
        Size result = null;
        // Returns the first size in set order that covers both desired sides, or else the last one
        // visited, and null for an empty set.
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
