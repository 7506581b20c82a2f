/*
 * Presenter for a screen that handles front and back card images. It starts camera capture or
 * album selection for one side, sends a captured photo to a system crop tool, and draws two images
 * onto one white page that is printed, shared as an image or PDF, or saved to the album.
 * `currentPhotoPath` is shared state: `createImageFile` sets it, and `takingPictureResult`,
 * `getImgPath` and `copyImg` read it. `shareType` is set only by the popup buttons in
 * `setPopuwindow3`, and `copyImg` reads it when sharing, so a share needs a button press first.
 * `doEdgeRecognition` runs the card edge detector and clamps the corners it finds into the image
 * bounds.
 */
package com.zaltalor.mobileprint.modules.homePage.certificate.activity.copyPreview.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.util.Size;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import bitmapUtils.BitmapUtils;

import com.blankj.utilcode.util.TimeUtils;
import com.example.model_common.AppToast;
import com.example.model_common.LogUtil;
import com.zaltalor.lib_smart_cropper.SmartCropper;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.base.BasePresenter;
import com.zaltalor.mobileprint.bean.ClonePoint;
import com.zaltalor.mobileprint.modules.homePage.certificate.CertificatePrintActivity;
import com.zaltalor.mobileprint.modules.homePage.certificate.activity.copyPreview.view.ICopyPreviewView;
import com.zaltalor.mobileprint.modules.homePage.certificate.activity.seletePicture.SeletePictureActivity;

import fileUtils.FileListUtils;
import fileUtils.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import ixteMex.common.CommonFunction;

import sharepresenter.ShareManager;

import utils.IntentUtils;
import utils.ResString;

public class CopyPreviewPresenter extends BasePresenter<ICopyPreviewView> implements ICopyPreviewPresenter {

    private static final String TAG = "CopyPreviewPresenter";
    /**
     * Used for permission checks, app storage folders, starting screens, the UI thread and the
     * window dim level.
     */
    Activity activity;
    /**
     * Absolute path of the newest file from `createImageFile`; each call replaces it, so after
     * `copyImg` it names the composed page rather than the camera photo.
     */
    String currentPhotoPath;

    public CopyPreviewPresenter(Activity activity, ICopyPreviewView view) {
        this.activity = activity;
        this.mView = view;
    }

    /**
     * 拍照
     */
    public void takingPicture(int type) {
        // Without camera permission this only asks for it, with request code 3002, and returns; no
        // file is created and the capture screen does not open until the method is called again.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 3002);
        } else {
            // A failure here is only printed; the capture screen still opens and
            // `currentPhotoPath` keeps its earlier value, which may be null.
            try {
                createImageFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            CertificatePrintActivity.startMe(activity, 12, type);
        }
    }

    /**
     * 从相册选择
     */
    public void selectedPicture(int type) {
        Intent intent = new Intent(activity, SeletePictureActivity.class);
        // Only type 1 maps to "front"; any other value, such as 0 or 2, maps to "back".
        if (type == 1) {
            intent.putExtra("id_type", "front");
        } else {
            intent.putExtra("id_type", "back");
        }
        activity.startActivity(intent);
    }

    // 拍照添加
    public void takingPictureResult() {
        // Returns quietly if no photo file was ever made or the file is gone, for example when the
        // capture was cancelled before anything was written.
        if (TextUtils.isEmpty(currentPhotoPath)) {
            return;
        }
        File f = new File(currentPhotoPath);
        if (!f.exists()) {
            return;
        }
        LogUtil.v("=========takingPictureResult========");
        //相册刷新
        try {
            // Album refresh errors are swallowed so the crop step still starts.
            FileListUtils.ablumUpdate(activity, currentPhotoPath);
        } catch (Exception e) {
        }
        // The same content URI is both the crop input and `EXTRA_OUTPUT`, so the cropped image
        // overwrites the photo file in place.
        Uri contentUri = FileProvider.getUriForFile(activity, ShareManager.pageName, new File(currentPhotoPath));
        Intent cropIntent = new Intent("com.android.camera.action.CROP");//裁剪动作
        //给所有uri的权限
        cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        cropIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        cropIntent.setDataAndType(contentUri, "image/*");
        cropIntent.putExtra("crop", "true");
        cropIntent.putExtra("scale", true);
        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        cropIntent.putExtra("return-data", false);//是否将数据保留在Bitmap中返回
        cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        cropIntent.putExtra("noFaceDetection", true);
        // The chooser wraps `cropIntent`, so read and write access is granted to every package
        // that can handle the crop action, whichever one the user picks.
        List<ResolveInfo> resInfoList = activity.getPackageManager()
                .queryIntentActivities(cropIntent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            activity.grantUriPermission(packageName, contentUri,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                            | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // The result comes back under request code 3002, the same code used for the camera
        // permission request.
        activity.startActivityForResult(Intent.createChooser(cropIntent, "选择裁剪工具"), 3002);
    }

    /**
     * Passes the current path, possibly null, to the view; does nothing once the view is gone.
     */
    public void getImgPath() {
        if (mView != null) {
            mView.getImgPath(currentPhotoPath);
        }
    }

    /**
     * `createTempFile` adds random characters between the prefix and ".jpg", giving names like
     * `JPG_<yyyyMMdd_HHmmss>_<random>.jpg`, so two calls in the same second still get different
     * files.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        String imageFileName = "JPG_" + timeStamp + "_";
        File storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * 在白色背景的新图片上，将两张图片上下排列居中绘制
     *
     * @param bitmap1 上方图片
     * @param bitmap2 下方图片
     */
    private Bitmap newBitmap(Bitmap bitmap1, Bitmap bitmap2) {
        // Page width is twice the wider input plus 180 px, and height is 1.4 times that: inputs
        // 500 and 400 wide give a width of 500*2+180 = 1180 and a height of (int)(1180*1.4) =
        // 1652.
        int maxWidth = Math.max(bitmap1.getWidth(), bitmap2.getWidth()) * 2 + 20 * 9;
        Log.w("idcard_ceshi", "width:" + maxWidth);
        int maxHeight = (int) (maxWidth * 1.4);

        int[] colors = new int[maxWidth * maxHeight];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = Color.WHITE;
        }

        // A bitmap built from a pixel array is immutable, so it is copied as mutable before the
        // `Canvas` can draw on it.
        Bitmap bitmap = Bitmap.createBitmap(colors, maxWidth, maxHeight,
                Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, true);

        Canvas cv = new Canvas(bitmap);

        Paint paint = new Paint();
        paint.setColor(activity.getResources().getColor(R.color.white));
        // The top image is centred on the point (width/2, height/4); with the 1180×1652 page and a
        // 500×300 image it starts at x = 590-250 = 340 and y = 413-150 = 263.
        cv.drawBitmap(bitmap1, (maxWidth / 2) - (bitmap1.getWidth() / 2), (maxHeight / 4) - (bitmap1.getHeight() / 2), paint);

        // The bottom image is centred three quarters down the page, at y = 826+413 = 1239 for the
        // 1652 px page.
        cv.drawBitmap(bitmap2, (maxWidth / 2) - (bitmap2.getWidth() / 2), (maxHeight / 2) + (maxHeight / 4) - (bitmap2.getHeight() / 2), paint);

        return bitmap;
    }

    /**
     * Runs on a new background thread: it decodes both paths, composes the page, and writes it as
     * a quality-100 JPEG to a fresh file that becomes `currentPhotoPath`. Any exception is caught
     * and logged, and the view gets no callback on failure.
     */
    public void copyImg(String path1, String path2, boolean isShare) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Log.i(TAG, "copyImg: 传入的 正面图片路径 = " + path1 + " | 背面图片路径 = " + path2);
                    Bitmap bitmap1 = BitmapUtils.compressBitmapFormPath(path1, 500, 500);
                    Bitmap bitmap2 = BitmapUtils.compressBitmapFormPath(path2, 500, 500);
                    Bitmap bitmap = newBitmap(bitmap1, bitmap2);
                    createImageFile();
                    Log.i(TAG, "copyImg: 当前 currentPhotoPath = " + currentPhotoPath);
                    FileOutputStream stream = new FileOutputStream(currentPhotoPath);//保存在新创建的图像文件中
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);//压缩成jpg格式，质量100
                    if (!isShare) {
                        // In print mode the print screen gets the two original paths, not the
                        // composed file, and the view's `copy` runs on the UI thread after the
                        // forward call.
                        activity.runOnUiThread(() -> {
                            ArrayList<String> files = new ArrayList<>();
                            files.add(path1);
                            files.add(path2);
                            IntentUtils.INSTANCE.printActivityForward(activity, files, null, false, "2", false, 0, null, null, null, false, null, null, null);
                            if (mView != null) {
                                mView.copy();
                            }
                        });
                    }
                    stream.close();//写完后记得关闭
                    if (!isShare) {
                        return;
                    }
                    // `shareType` is read on this background thread; the empty starting value, or
                    // any unknown value, reaches `default`, and nothing is shared.
                    switch (shareType) {
                        case "Picture":
                            try {
                                // The share call sends the composed JPEG itself.
                                FileUtil.createShareIDFile(activity, currentPhotoPath);
                                ShareManager.getInstance().shareFiles(activity, new String[]{currentPhotoPath});
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            break;
                        case "PDF":
                            try {
                                String shareIdPdfFile = FileUtil.createShareIDFile(activity, "");
                                Log.w("ceshi", "分享路径：" + shareIdPdfFile);
                                CommonFunction.toPDF(new String[]{"file://" + currentPhotoPath}, shareIdPdfFile);
                                ShareManager.getInstance().shareFiles(activity, new String[]{shareIdPdfFile});
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        case "InsertAlbum":
                            //将bmp保存到相册中
                            String name = "JPG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US)
                                    .format(new Date());
                            // Saves the in-memory bitmap through `MediaStore` with a timestamp
                            // title, apart from the JPEG file written above.
                            MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, name, "");
                            //提示保存成功
                            Message msg = Message.obtain();
                            msg.what = 1;
                            msg.obj = "JPG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
                            // The toast cannot be shown from this worker thread, so the success
                            // message goes through `handler`.
                            handler.sendMessage(msg);

                            //广播通知更新相册
                            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,
                                    Uri.parse("file://" + Environment.getExternalStorageDirectory())));
                            break;
                            default:
                                break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.v(e.toString() + "=========");
                }
            }
        }).start();
    }


    /**
     * The no-argument `Handler` binds to the looper of the thread that builds the presenter, so
     * the presenter must be created on the main thread for the toast to run there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // The shown path is the public Pictures folder plus the name carried in `msg.obj`
                // and ".jpg".
                AppToast.showToast(ResString.getString(R.string.PT_Scan_SaveSuccess_Title) + " : " + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/" + msg.obj.toString() + ".jpg");
            }
        }
    };
    /**
     * Output chosen in the share popup: "Picture", "PDF" or "InsertAlbum"; starts empty.
     */
    private String shareType = "";

    /**
     * 弹出窗口设定
     */
    public void setPopuwindow3(View view, ClickEvent clickEvent) {
        // Shows a bottom share sheet and dims the activity window to alpha 0.5 while it is open.
        View canvas = activity.getLayoutInflater().inflate(R.layout.popuwindow_share, null);
        PopupWindow imgPopuwindowPvc = new PopupWindow(canvas,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // `Color.alpha(128)` takes the top byte of 128, which is 0, so the background is fully
        // transparent; a non-null background lets outside touches dismiss the popup.
        imgPopuwindowPvc.setBackgroundDrawable(new ColorDrawable(Color.alpha(128)));

        // Focus lets the popup take key events, so Back closes it instead of the activity.
        imgPopuwindowPvc.setFocusable(true);// 这个很重要
        imgPopuwindowPvc.setOutsideTouchable(true);
        imgPopuwindowPvc.update();
        imgPopuwindowPvc.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        //设置背景半透明
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.5f;
        activity.getWindow().setAttributes(lp);
        TextView queding = (TextView) canvas.findViewById(R.id.tv_ShareWithPictures);
        TextView quxiao = (TextView) canvas.findViewById(R.id.tv_ShareWithPDF);
        TextView save_album = (TextView) canvas.findViewById(R.id.tv_SaveToAlbum);
        TextView tv_Cancel = (TextView) canvas.findViewById(R.id.tv_Cancel);

        // Each action button sets `shareType` before calling `clickEvent`, so the callback already
        // sees the chosen output, and then dismisses the popup.
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareType = "Picture";
                clickEvent.onClick();
                imgPopuwindowPvc.dismiss();
            }
        });
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareType = "PDF";
                clickEvent.onClick();
                imgPopuwindowPvc.dismiss();
            }
        });
        save_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareType = "InsertAlbum";
                clickEvent.onClick();
                imgPopuwindowPvc.dismiss();
            }
        });
        tv_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses; `shareType` keeps whatever the last choice was.
                imgPopuwindowPvc.dismiss();
            }
        });
        // Every dismiss path (action button, Cancel, outside touch, Back) comes through here and
        // restores the window to full opacity.
        imgPopuwindowPvc.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1f;
                activity.getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * Callback the popup runs after an output is picked.
     */
    public interface ClickEvent {
        void onClick();
    }


    /**
     * 边缘识别
     */
    public List<ClonePoint> doEdgeRecognition(String imgFilePath) {
        // Reads the image's original size from EXIF, runs card edge detection with a timestamped
        // log file, clamps the corners, and returns four points. It returns null on any exception,
        // including a result with fewer than four points.
        try {
            // 图片原始尺寸
            Size viewSize = BitmapUtils.getBitmapSizeByExif(imgFilePath);
            String logFilePath = FileUtil.getImageAlgorithmLogPath() + "id_detect_"
                    + TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd_HH-mm-ss")) + "_log.txt";
            Log.i(TAG, "doEdgeRecognition: 即将执行 【身份证模式】 边缘识别，传入的 imagePath = " + imgFilePath + " ｜ detectLogPath = " + logFilePath);
            // 执行识别
            int[][] pointArray = SmartCropper.DetectIDCardEdge(activity, imgFilePath, logFilePath);
            Log.i(TAG, "doEdgeRecognition: 执行【身份证模式】边缘识别 成功，结果 pointArray = " + Arrays.toString(pointArray));
            // 根据范围修正点坐标
            checkPoint(pointArray, viewSize);
            // 返回
            List<ClonePoint> result = new ArrayList<>(4);
            result.add(new ClonePoint(pointArray[0][0], pointArray[0][1]));
            result.add(new ClonePoint(pointArray[1][0], pointArray[1][1]));
            result.add(new ClonePoint(pointArray[3][0], pointArray[3][1]));
            result.add(new ClonePoint(pointArray[2][0], pointArray[2][1]));
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "doEdgeRecognition: 边缘识别 执行异常：" + e.getMessage());
        }
        return null;
    }

    /**
     * 校正点的坐标范围
     */
    private void checkPoint(int[][] pointArray, Size viewSize) {
        // Clamps each two-value point in place into 0..width-1 and 0..height-1; with width 1000, x
        // = 1005 becomes 999 and x = -3 becomes 0. Points of any other length are left untouched.
        for (int[] point : pointArray) {
            if (point.length == 2) {
                if (point[0] < 0) {
                    point[0] = 0;
                } else if (point[0] >= viewSize.getWidth()) {
                    point[0] = viewSize.getWidth() - 1;
                }
                if (point[1] < 0) {
                    point[1] = 0;
                } else if (point[1] >= viewSize.getHeight()) {
                    point[1] = viewSize.getHeight() - 1;
                }
            }
        }
    }
}
