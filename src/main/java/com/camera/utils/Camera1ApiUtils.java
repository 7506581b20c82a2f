/*
 * Wraps the legacy android.hardware.Camera API behind the CameraUtils contract. openCamera finds
 * the front and back camera ids, opens one, and applies the display orientation and flash mode.
 * The caller then attaches a SurfaceTexture or SurfaceHolder and starts preview. Preview and
 * frame-callback states are written back through setCameraUtilPreviewState and
 * setCameraUtilDataState, and startCameraPreview and autoFocus read them to decide what to do.
 * destroyCamera releases the device and resets flash to off, and it runs before any other camera
 * is opened.
 */
package com.camera.utils;

import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Each public method checks mCamera first, so calls made while no camera is open do nothing or
 * return false or null.
 */
public class Camera1ApiUtils extends CameraUtils {

    /**
     * Both ids stay -1 until searchCameraIdInfo finds a camera with that facing; -1 makes
     * openCamera(int) refuse that direction.
     */
    int frontCameraId = -1;//前置摄像头CameraId
    int backCameraId = -1;//后置摄像头CameraId

    /**
     * Null whenever no camera is open; set by openCameraByCameraId and cleared by destroyCamera.
     */
    private Camera mCamera;

    /**
     * Allocated lazily by getPreviewBuffer and reused for every addCallbackBuffer call until
     * resetCallbackBuffer sets it back to null.
     */
    private byte[] frameBuffer;//预览帧缓冲区
    //定义当前闪光灯切换的模式 默认关闭模式
    private int currentFlashMode = 0;//0-关闭   1-开启   2-自动   3-手电筒
    //预览启动失败后是否正在重新打开摄像头重试
    private boolean isRetryingPreview = false;

    @Override
    public void initCamera() {
    }

    @Override
    public boolean openCamera(int cameraFacingType) {
        // The facing is stored before the lookup, so a failed open still leaves it changed;
        // switchCamera and the preview retry read it back.
        this.cameraFacingType = cameraFacingType;
        if (searchCameraIdInfo()) {
            // Facing 1 selects the back camera and 0 the front, matching the mirroring test in
            // getFocusAreaRect.
            if (cameraFacingType == 1 && backCameraId != -1) {
                return openCameraByCameraId(backCameraId);
            } else if (cameraFacingType == 0 && frontCameraId != -1) {
                return openCameraByCameraId(frontCameraId);
            } else {
                Log.e(TAG, "openCamera: 当前设备无法打开方向类型为 = " + cameraFacingType + " 对应的摄像头");
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * 遍历查询本设备缓存 前/后摄像头 的CameraId值
     */
    private boolean searchCameraIdInfo() {
        // The ids are recomputed on every open; if several cameras share a facing, the highest
        // index wins because later matches overwrite earlier ones.
        deviceAllCameraCount = Camera.getNumberOfCameras();
        Log.i(TAG, "searchCameraIdInfo: 当前设备拥有的摄像头数量 = ： " + deviceAllCameraCount);

        Camera.CameraInfo info = new Camera.CameraInfo();
        if (deviceAllCameraCount > 0) {
            for (int i = 0; i < deviceAllCameraCount; i++) {
                Camera.getCameraInfo(i, info);
                Log.i(TAG, "searchCameraIdInfo: cameraId = " + i + " 的摄像头的方向类型为： " + info.facing);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    frontCameraId = i;
                } else if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    backCameraId = i;
                }
            }
        } else {
            // With zero cameras reported, both ids keep their previous values and openCamera
            // returns false.
            return false;
        }
        return true;
    }

    @Override
    public boolean openCamera() {
        // Passing -1 takes the Camera.open() branch, which opens the first back-facing camera as
        // documented by the platform.
        return openCameraByCameraId(-1);
    }

    private boolean openCameraByCameraId(int cameraId) {
        try {
            if (cameraId >= 0) {
                Log.i(TAG, "openCameraByCameraId: 开始打开cameraId为：" + cameraId + " 的摄像头");
                mCamera = Camera.open(cameraId);
            } else {
                Log.i(TAG, "openCameraByCameraId: 开始打开默认下标摄像头");
                mCamera = Camera.open();
            }

            // Orientation is applied right after opening because the value from
            // setDisplayOrientation may have been set while no camera was open.
            mCamera.setDisplayOrientation(displayOrientation);

            // Parameter failures are caught separately, so a camera that opens but rejects the
            // flash setting still counts as opened.
            try {
                Camera.Parameters parameters = mCamera.getParameters();
                if (parameters != null) {
                    // After destroyCamera, flashLightMode is 0, so a reopened or switched camera
                    // starts with the flash off.
                    parameters.setFlashMode(parseFlashModeToCamera1ValueString(flashLightMode));
                }
                setCameraParameters(parameters);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "openCameraByCameraId: 设置摄像头 Camera.Parameters 参数配置失败： " + e.getMessage());
            }

            Log.i(TAG, "openCameraByCameraId: 开始打开cameraId为：" + cameraId + " 的摄像头 成功");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "openCamera:  打开摄像头出现异常： " + e.getMessage());
            return false;
        }
    }

    @Override
    public boolean switchCamera() {
        // Passing false keeps the cached surfaces, but this method only opens the other camera;
        // the caller still has to attach a surface and start preview.
        destroyCamera(false);
        // Any facing other than 1, including a value never set, switches to the back camera.
        if (getCameraFacingType() == 1) {
            return openCamera(0);
        } else {
            return openCamera(1);
        }
    }

    /**
     * 获取当前 Camera 的参数
     */
    public Camera.Parameters getCameraParameters() {
        if (mCamera != null) {
            // Camera.getParameters returns a fresh copy, so changes to it only reach the device
            // through setCameraParameters or setParameters.
            return mCamera.getParameters();
        } else {
            return null;
        }
    }

    /**
     * 设置当前 Camera 的参数
     */
    public void setCameraParameters(Camera.Parameters parameters) {
        try {
            // Null parameters are ignored, which lets callers pass the result of
            // getCameraParameters without checking it.
            if (mCamera != null && parameters != null) {
                mCamera.setParameters(parameters);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "setCameraParameters: 设置相机参数异常： " + e.getMessage());
        }
    }

    @Override
    public void destroyCamera(boolean clearSurfaces) {
        try {
            if (mCamera != null) {
                // All frame callbacks and queued buffers are detached before stopPreview and
                // release, so no frame is delivered to a callback after the device is released.
                mCamera.setPreviewCallback(null);
                mCamera.setOneShotPreviewCallback(null);
                mCamera.setPreviewCallbackWithBuffer(null);
                mCamera.addCallbackBuffer(null);
                stopCameraPreview();
                // frameBuffer is not cleared here, so resetCallbackBuffer is needed when the next
                // camera uses a different preview size.
                mCamera.release();

                //释放资源后将闪光灯模式重置为默认的关闭模式
                flashLightMode = 0;
                currentFlashMode = 0;
                mCamera = null;

                if (clearSurfaces) {
                    //并再次清理缓存的  SurfaceHolder 对象   和  SurfaceTexture 对象的引用关系
                    mSurfaceTexture = null;
                    surfaceHolder = null;
                }
                Log.e(TAG, "注销摄像头成功");
            } else {
                Log.e(TAG, "mCamera对象为null   无需注销摄像头");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "注销摄像头异常： " + e.getMessage());
        }
    }

    @Override
    public void attachCameraForSurfaceTexture() {
        try {
            // Calling this before openCamera or before a texture is stored does nothing, so the
            // order is open, store the surface, attach, then start preview.
            if (mSurfaceTexture != null && mCamera != null) {
                mCamera.setPreviewTexture(mSurfaceTexture);
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.e(TAG, "attachCameraForSurfaceTexture: attach相机失败：  " + e.getMessage());
        }
    }

    @Override
    public void attachCameraForSurfaceHolder() {
        try {
            if (surfaceHolder != null && mCamera != null) {
                mCamera.setPreviewDisplay(surfaceHolder);
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.e(TAG, "attachCameraForSurfaceHolder: attach相机失败：  " + e.getMessage());
        }
    }

    @Override
    public void startCameraPreview() {
        if (mCamera != null) {
            try {
                mCamera.startPreview();
                Log.i(TAG, "startCameraPreview: 执行 startPreview() ---");
                //根据此时数据回调监听的状态  确定相机最终的预览情况
                if (getCameraUtilDataState() == 0) {
                    setCameraUtilPreviewState(2);
                } else {
                    setCameraUtilPreviewState(1);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "startCameraPreview: 执行预览出现异常： " + e.getMessage());

                //对于<应用在无法启动摄像头>   这种情况  是可以通过注销当前相机 重新打开尝试的
                if (!isRetryingPreview) {
                    isRetryingPreview = true;
                    try {
                        destroyCamera(false);
                        if (openCamera(getCameraFacingType())) {
                            if (mSurfaceTexture != null) {
                                attachCameraForSurfaceTexture();
                            } else {
                                attachCameraForSurfaceHolder();
                            }
                            startCameraPreview();
                        }
                    } finally {
                        isRetryingPreview = false;
                    }
                }
            }
        }
    }

    @Override
    public void stopCameraPreview() {
        if (mCamera != null) {
            Log.i(TAG, "stopCameraPreview: 执行 stopCameraPreview() ---");
            mCamera.stopPreview();
            // Preview state 0 makes autoFocus refuse to run until startCameraPreview sets it
            // again.
            setCameraUtilPreviewState(0);
        }
    }

    @Override
    public void setDisplayOrientation(int orientation) {
        // The base class keeps the value, so a camera opened later gets it in openCameraByCameraId
        // even when none is open now.
        super.setDisplayOrientation(orientation);
        //当前预览视图方向改变时   需要同样改变相机的预览方向
        if (mCamera != null) {
            mCamera.setDisplayOrientation(orientation);
        }
    }

    @Override
    public boolean setFlashLightMode(int flashLightMode) {
        // The inherited mode is updated even when the camera rejects it or none is open, while
        // currentFlashMode is only updated on success.
        super.setFlashLightMode(flashLightMode);

        //配置当前 Camera 支持的闪光灯操作
        try {
            // When no camera is open this is null, the try block is skipped, and the method
            // returns false at the end.
            Camera.Parameters parameters = getCameraParameters();
            if (parameters != null) {
                List<String> supportedFlashModes = parameters.getSupportedFlashModes();
                Log.i(TAG, "setFlashLightMode: 当前摄像头所支持的闪光灯模式为 = " + supportedFlashModes);

                // A null list means the camera has no flash, so the request is refused and the
                // stored currentFlashMode stays as it was.
                if (supportedFlashModes != null) {
                    //设置不同模式的闪光灯值
                    switch (flashLightMode) {
                        case 0: {
                            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                            break;
                        }
                        case 1: {
                            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
                            break;
                        }
                        case 2: {
                            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
                            break;
                        }
                        case 3: {
                            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                            break;
                        }
                    }
                    Log.i(TAG, "setFlashLightMode: 设置的闪光灯模式为 = " + flashLightMode);
                    // This calls mCamera.setParameters directly rather than setCameraParameters,
                    // so a rejected mode throws into the catch below and the method returns false.
                    mCamera.setParameters(parameters);
                    currentFlashMode = flashLightMode;
                    return true;
                } else {
                    Log.i(TAG, "setFlashLightMode: 该摄像头不支持使用闪光灯，不执行操作");
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "setFlashLightMode: 该设备不支持闪光灯： " + e.getMessage());
            return false;
        }
        return false;
    }

    /**
     * 解析当前闪光灯模式值 转换为 Camera1 对应参数标识值
     */
    public String parseFlashModeToCamera1ValueString(int flashLightMode) {
        // Values outside 0 to 3 fall through the switch and map to FLASH_MODE_OFF.
        String values = Camera.Parameters.FLASH_MODE_OFF;
        switch (flashLightMode) {
            case 0: {
                values = Camera.Parameters.FLASH_MODE_OFF;
                break;
            }
            case 1: {
                values = Camera.Parameters.FLASH_MODE_ON;
                break;
            }
            case 2: {
                values = Camera.Parameters.FLASH_MODE_AUTO;
                break;
            }
            case 3: {
                values = Camera.Parameters.FLASH_MODE_TORCH;
                break;
            }
        }
        return values;
    }

    @Override
    public void setCameraPreviewSize(int width, int height) {
        // The new size is not checked against the camera's supported preview sizes; if the camera
        // rejects it, setCameraParameters logs the error and the base value is still kept.
        super.setCameraPreviewSize(width, height);
        //当前预览尺寸发生改变时   需要同样改变相机的预览尺寸
        Camera.Parameters parameters = getCameraParameters();
        if (parameters != null) {
            parameters.setPreviewSize(width, height);
            setCameraParameters(parameters);
        }
    }

    /**
     * 设置相机预览帧数据回调接口
     *
     * @param previewCallback 传入null时停止回调
     */
    public void setPreviewCallback(Camera.PreviewCallback previewCallback) {
        if (mCamera != null) {
            // State 1 marks a continuous callback; startCameraPreview then records preview state
            // 1, which blocks autoFocus.
            if (previewCallback != null) {
                mCamera.setPreviewCallback(previewCallback);
                Log.e(TAG, "setPreviewCallback: 设置数据监听回调成功！");
                setCameraUtilDataState(1);
            } else {
                mCamera.setPreviewCallback(null);
                setCameraUtilDataState(0);
            }
        }
    }

    /**
     * 回调一次  预览帧数据
     *
     * @param previewCallback 传入null时停止回调
     */
    public void setOneShotPreviewCallback(Camera.PreviewCallback previewCallback) {
        if (mCamera != null) {
            if (previewCallback != null) {
                // Data state 3 marks a single-frame request; the platform drops the callback after
                // one frame, but this state stays 3 until it is changed here.
                mCamera.setOneShotPreviewCallback(previewCallback);
                setCameraUtilDataState(3);
            } else {
                //停止掉 直接停止掉 OneShotPreviewCallback 的监听就好
                mCamera.setOneShotPreviewCallback(null);
                setCameraUtilDataState(0);
            }
        }
    }

    /**
     * 回调预览帧数据   使用预先分配的缓冲区
     *
     * @param previewCallback 传入null时停止回调
     */
    public void setPreviewCallbackWithBuffer(Camera.PreviewCallback previewCallback) {
        if (mCamera != null) {
            if (previewCallback != null) {
                Log.e(TAG, "setPreviewCallbackWithBuffer: 设置数据监听回调成功！");
                // A buffer has to be queued before frames can be delivered; after each frame the
                // caller queues it again through addCallbackBuffer.
                mCamera.addCallbackBuffer(getPreviewBuffer());
                mCamera.setPreviewCallbackWithBuffer(previewCallback);
                setCameraUtilDataState(2);
            } else {
                mCamera.setPreviewCallback(null);
                setCameraUtilDataState(0);
            }
        }
    }

    /**
     * 获取 预览帧数据缓存的 byte[] 数组
     */
    private byte[] getPreviewBuffer() {
        // The size is computed once from the current preview size. For example, 1280x720 at NV21's
        // 12 bits per pixel gives 1280*720*12/8 = 1382400 bytes.
        if (mCamera != null && frameBuffer == null) {
            if (mCamera.getParameters() != null) {
                Log.e(TAG, "相机Camera图像分辨率的宽为：  " + mCamera.getParameters().getPreviewSize().width
                        + "   高为：   " + mCamera.getParameters().getPreviewSize().height
                        + "  NV21格式比率为：  " + ImageFormat.getBitsPerPixel(ImageFormat.NV21));
                frameBuffer = new byte[(mCamera.getParameters().getPreviewSize().width * mCamera.getParameters().getPreviewSize().height
                        * ImageFormat.getBitsPerPixel(ImageFormat.NV21)) / 8];
            } else {
                Log.e(TAG, "getPreviewBuffer: Camera的getParameters() 方法为null，无法将byte[]数组写入缓冲区");
            }
        }
        // This returns null when no camera is open and no buffer was allocated earlier, or when
        // the parameters came back null.
        return frameBuffer;
    }

    /**
     * 重新调用addCallbackBuffer方法添加缓存区
     */
    public void addCallbackBuffer() {
        // The same array is queued every time, so the caller has to finish with one frame's data
        // before queueing it again.
        if (mCamera != null && getPreviewBuffer() != null) {
            mCamera.addCallbackBuffer(getPreviewBuffer());
        }
    }

    /**
     * 当前摄像头尺寸改变时  需要置空此buffer  让缓存 byte[] 数组重新申请
     */
    public void resetCallbackBuffer() {
        // Because getPreviewBuffer only allocates while the field is null, this must be called
        // after a size change, or the old array length is reused.
        frameBuffer = null;
    }

    /**
     * 拍照
     *
     * @param shutterCallback 如果不需要播放拍摄声音  可以传入null
     * @param listener        拍照结果回调
     */
    public void takePhoto(Camera.ShutterCallback shutterCallback, Camera1ApiTakePictureCallBack listener) {
        //拍照
        if (mCamera != null) {
            if (listener != null) {
                // The flag is set before takePicture and is only cleared in this method's failure
                // path, so one picture request is active at a time.
                if (isInTakePicture()) {
                    Log.i(TAG, "takePhoto: 当前处于拍照状态中，正在等待数据回调，不重复执行拍照操作");
                } else {
                    try {
                        setInTakePicture(true);

                        //拍照前按当前闪光灯模式重新设置相机参数
                        try {
                            Camera.Parameters parameters = mCamera.getParameters();
                            if (parameters != null) {
                                // The flash is re-applied from currentFlashMode because autoFocus
                                // may have switched it off in the camera parameters.
                                parameters.setFlashMode(parseFlashModeToCamera1ValueString(currentFlashMode));
                            }
                            setCameraParameters(parameters);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e(TAG, "tavo err  openCameraByCameraId: 设置摄像头 Camera.Parameters 参数配置失败： " + e.getMessage());
                        }
                        Log.e(TAG, "tavo  设置摄像头闪光灯模式--- " + mCamera.getParameters().getFlashMode());
                        // Only the JPEG callback is supplied; raw data is not requested, and a
                        // null shutterCallback means no shutter callback is delivered.
                        mCamera.takePicture(shutterCallback, null, new Camera.PictureCallback() {
                            @Override
                            public void onPictureTaken(byte[] data, Camera camera) {
                                listener.onPictureTaken(true, data, camera);
                                Log.e(TAG, "tavo  takePhoto: 成功------");
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e(TAG, "tavo  takePhoto: 拍照执行异常: " + e.getMessage());
                        // On failure the flag is cleared and the listener gets false with null
                        // data, so the caller can try again.
                        setInTakePicture(false);
                        listener.onPictureTaken(false, null, null);
                    }
                }
            } else {
                Log.i(TAG, "takePhoto: 当前未传入callback，不执行拍照操作");
            }
        }
    }

    /**
     * 改变当前视图的对焦框范围
     *
     * @param rect              对焦时触发屏幕出现的矩形坐标框的Rect   一般从界面上获取
     * @param previewWidth      所处的预览控件的宽度
     * @param previewHeight     所处的预览控件的高度
     * @param autoFocusCallback 对焦结果回调
     * @return 是否执行了对焦操作
     */
    public boolean autoFocus(Rect rect, int previewWidth, int previewHeight, Camera.AutoFocusCallback autoFocusCallback) {
        if (mCamera != null) {
            //只有在摄像头处于 预览状态才可以执行对焦操作
            if (getCameraUtilPreviewState() == 2) {
                try {
                    Camera.Parameters parameters = getCameraParameters();
                    // If getCameraParameters returned null this throws, and the catch below turns
                    // it into false.
                    int maxNumFocusAreas = parameters.getMaxNumFocusAreas();
                    Log.i(TAG, "autoFocus: 当前相机支持的" + "  maxNumFocusAreas = " + maxNumFocusAreas);

                    //当前摄像头能支持对焦操作
                    if (maxNumFocusAreas > 0) {
                        //执行对焦时需要将闪光灯关闭
                        if (getCurrentFlashMode() != 0) {
                            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                        }

                        //对焦
                        if (rect != null) {
                            Log.i(TAG, "autoFocus: 执行对焦的 对焦框Rect = " + rect);
                            List<Camera.Area> areas = new ArrayList<>();
                            //获取当前坐标精度在 +-1000 之间的测光区域
                            Rect areaRect = getFocusAreaRect(rect, previewWidth, previewHeight);
                            Log.i(TAG, "autoFocus: 执行对焦的 测光区域Rect = " + areaRect);
                            // Weight 1000 is the top of the platform's 1 to 1000 range; one area
                            // is used for both focus and metering.
                            Camera.Area area = new Camera.Area(areaRect, 1000);
                            areas.add(area);
                            parameters.setFocusAreas(areas);
                            parameters.setMeteringAreas(areas);
                        }
                        //先取消自动对焦
                        mCamera.cancelAutoFocus();
                        //应用对焦区域及闪光灯参数
                        setCameraParameters(parameters);
                        //开始对焦操作
                        mCamera.autoFocus(autoFocusCallback);
                        return true;
                    } else {
                        //当前摄像头不支持自动对焦操作    不执行对焦操作
                        Log.i(TAG, "autoFocus: 当前摄像头" + " 使用 Camera1 API 支持的对焦区域 = 0，不支持对焦操作，不执行对焦操作");
                        return false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(TAG, "autoFocus: 执行对焦操作异常： " + e.getMessage());
                    return false;
                }
            } else {
                Log.i(TAG, "autoFocus: 当前摄像头不处于 预览状态，不执行对焦操作");
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * 通过当前屏幕  触摸对焦框的 rect 和 当前预览视图的宽高 转换为 当前摄像头需要的 测光区域
     * 这里的两个 previewWidth  previewHeight  可以动态获取当前预览视图的大小   不需要时固定值
     *
     * @param rect          触摸对焦框
     * @param previewWidth  预览控件的宽度
     * @param previewHeight 预览控件的高度
     * @return 坐标在 +-1000 之间的测光区域
     */
    private Rect getFocusAreaRect(Rect rect, int previewWidth, int previewHeight) {
        // Maps the touch rect from view pixels to the camera's -1000..1000 area space with integer
        // division, then undoes the display rotation and front-camera mirroring. For example, rect
        // (540,960,640,1060) in a 1080x1920 view gives (0,0,185,104) at orientation 0 on the back camera.
        // A zero width or height throws ArithmeticException, and autoFocus's catch turns that into
        // false.
        Log.i(TAG, "getFocusAreaRect: 正在根据传入的 触摸坐标 构建 自动对焦 矩形Rect = " + rect.toString() + " | 预览控件-宽度 = " + previewWidth + " | 预览控件-高度 = " + previewHeight);

        //获取当前坐标精度在 +-1000 之间的测光区域  换算成 +-1000 的坐标
        /**使用预览窗口的宽度、高度和触摸事件的坐标值，将触摸事件的坐标值映射到一个标准的坐标系中。*/
        int left = rect.left * 2000 / previewWidth - 1000;
        int top = rect.top * 2000 / previewHeight - 1000;
        int right = rect.right * 2000 / previewWidth - 1000;
        int bottom = rect.bottom * 2000 / previewHeight - 1000;

        //将预览视图坐标按显示方向及前置镜像换算为摄像头传感器坐标
        Matrix sensorToView = new Matrix();
        Matrix viewToSensor = new Matrix();
        sensorToView.setScale(getCameraFacingType() == 0 ? -1 : 1, 1);
        sensorToView.postRotate(displayOrientation);
        sensorToView.invert(viewToSensor);
        RectF sensorRect = new RectF(left, top, right, bottom);
        // For example, at orientation 90 on the back camera the inverse maps (x,y) to (y,-x), so
        // (0,0,185,104) becomes the bounding box (0,-185,104,0).
        viewToSensor.mapRect(sensorRect);
        // Rounding after mapRect keeps small floating-point errors from the rotation out of the
        // integer area coordinates.
        left = Math.round(sensorRect.left);
        top = Math.round(sensorRect.top);
        right = Math.round(sensorRect.right);
        bottom = Math.round(sensorRect.bottom);

        //对应值换算成 +-1000 之间   不能超出这个范围
        int newLeft = Math.max(left, -1000);
        int newTop = Math.max(top, -1000);
        int newRight = Math.min(right, 1000);
        int newBottom = Math.min(bottom, 1000);

        return new Rect(newLeft, newTop, newRight, newBottom);
    }

    /**
     * Reflects the last successfully applied flash mode, which autoFocus checks before switching
     * the flash off for focusing.
     */
    public int getCurrentFlashMode() {
        return currentFlashMode;
    }

    /**
     * Exposes the live device, so settings made through it bypass the state this class keeps.
     */
    public Camera getCamera() {
        return mCamera;
    }

    /**
     * takePhoto calls this with true and the JPEG bytes on success, or with false and two nulls
     * when starting the capture throws.
     */
    public interface Camera1ApiTakePictureCallBack {
        void onPictureTaken(boolean isTakePhotoSuccess, byte[] data, Camera camera);
    }
}
