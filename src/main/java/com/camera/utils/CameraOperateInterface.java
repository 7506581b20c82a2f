package com.camera.utils;

import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;

/**
 * Camera lifecycle contract: open a camera, set and attach a SurfaceHolder or SurfaceTexture,
 * start preview, then stop and destroy. Attaching does nothing until both a camera and the
 * matching surface are present.
 */
public interface CameraOperateInterface {
    /**
     * 初始化相机
     */
    void initCamera();

    /**
     * 打开前后摄像头
     *
     * @param cameraType 摄像头方向类型
     * @return 是否打开成功
     */
    boolean openCamera(int cameraType);

    /**
     * 打开默认摄像头
     *
     * @return 是否打开成功
     */
    boolean openCamera();

    /**
     * 注销相机
     *
     * @param clearSurfaces 是否清理 SurfaceTexture  和  SurfaceHolder 对象的 强引用
     */
    void destroyCamera(boolean clearSurfaces);

    /**
     * 声明 CameraUtils类 切换前后摄像头接口
     */
    boolean switchCamera();

    /**
     * SurfaceTexture Attach 相机接口
     */
    void attachCameraForSurfaceTexture();

    /**
     * SurfaceHolder Attach 相机接口
     */
    void attachCameraForSurfaceHolder();

    /**
     * 声明 CameraUtils类 启动相机预览接口
     */
    void startCameraPreview();

    /**
     * 停止相机预览接口
     */
    void stopCameraPreview();

    /**
     * 调整相机预览角度接口
     *
     * @param displayOrientation 预览角度
     */
    void setDisplayOrientation(int displayOrientation);

    /**
     * 动态设置当前 Surface 所持有的 Holder 对象
     */
    void setSurfaceHolder(SurfaceHolder surfaceHolder);

    /**
     * 动态设置当前 Surface 所持有的 SurfaceTexture 对象
     *
     * @param surfaceTexture 预览使用的 SurfaceTexture
     */
    void setSurfaceTexture(SurfaceTexture surfaceTexture);
}
