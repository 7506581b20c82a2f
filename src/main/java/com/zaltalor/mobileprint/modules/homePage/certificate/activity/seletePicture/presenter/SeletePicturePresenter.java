/*
 * Drives an image picker screen: it scans the device media store on a background thread, groups
 * the found pictures by parent folder, and feeds the full list and per-folder lists to the view
 * through a handler. Folders where the app itself writes temporary images are left out of the
 * scan. A popup lists the folders, with index 0 standing for all images, and switches the view's
 * list when one is tapped. Before chosen images are handed on, they are checked against extension
 * and real-format lists and a 7000-pixel side limit, and converted or downscaled copies are
 * written to a temp cache on an io thread.
 */
package com.zaltalor.mobileprint.modules.homePage.certificate.activity.seletePicture.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import bitmapUtils.BitmapUtils;

import com.blankj.utilcode.util.FileUtils;
import com.example.model_common.file.FileExtensions;
import com.example.model_common.file.FileFormatDetector;
import com.example.model_common.permission.PermissionRequestWrap;
import com.zaltalor.baselib.utils.PtLogUtils;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.base.BasePresenter;
import com.zaltalor.mobileprint.modules.homePage.certificate.activity.crop.CropActivity;
import com.zaltalor.mobileprint.modules.homePage.certificate.activity.seletePicture.adapter.GridViewAdapter;
import com.zaltalor.mobileprint.modules.homePage.certificate.activity.seletePicture.view.ISeletePictureView;
import com.zaltalor.mobileprint.modules.homePage.picture.adapter.PopShowAdapter;
import com.zaltalor.mobileprint.modules.homePage.picture.bean.ImageDirectoryModel;
import com.zaltalor.mobileprint.modules.homePage.picture.bean.SingleImageDirectories;
import com.zaltalor.mobileprint.modules.homePage.picture.bean.SingleImageModel;
import com.zaltalor.mobileprint.modules.homePage.picture.model.PictureModel;

import fileUtils.FileUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.collections.ArraysKt;
import kotlin.io.FilesKt;

import ixteMex.params.CommonVariables;

import utils.ConstantCode;
import utils.ResString;

import widget.CommonAlertDialog;

/**
 * Scan results live in two shared lists that the scan thread fills and the handler and popup read,
 * so getAllImages must finish a scan before the popup has any folders to show.
 */
public class SeletePicturePresenter extends BasePresenter<ISeletePictureView> implements ISeletePicturePresenter {
    private static final String TAG = SeletePicturePresenter.class.getSimpleName();
    /**
     * Message codes handled by mAlbumHandler: REFRESH carries a snapshot list in obj, while FINISH
     * and the two alert codes carry no payload.
     */
    private final static int MSG_IMAGE_SCAN_REFRESH = 0;

    //回调Handler
    private final static int MSG_IMAGE_SCAN_FINISH = 1;
    /*图片太大*/
    private static final int IMAGE_TOO_LARGE_MSG = 2;
    /*图片不存在*/
    private static final int IMAGE_NOTEXIST_MSG = 3;
    public static final int CODE_FOR_PIC_BIG = 1;
    public static final int CODE_FOR_PIC_BIG_PREVIEW = 2;
    public static final int CODE_FOR_TAKE_PIC = 3;
    public static final String EXTRA_NUMS = "extra_nums";
    public static final int CODE_FOR_WRITE_PERMISSION = 100;
    /** 最大支持图片大小为 7K * 7K */
    private static final int MAX_SUPPORT_IMAGE_SIZE = 7 * 1000;

    /**
     * Used for the content resolver, popup inflation, starting the crop screen, permission
     * requests and alert dialogs.
     */
    Activity activity;
    /*图片的父目录列表*/
    private List<SingleImageDirectories> imageDirectories;
    /*所有图片信息*/
    private ArrayList<SingleImageModel> allImages;
    /**
     * 不采集图片的文件夹列表
     */
    private List<String> filterDirList = new ArrayList<>();

    PictureModel model;
    private long lastPicTime = 0;
    /**
     * Index into imageDirectories of the folder currently shown; 0 is the all-images entry
     * inserted after each scan, and every scan resets it to 0.
     */
    private int currentPosition = 0;//选中的目录位置


    /**
     * createFilterList runs last because it reads activity to build the certificate photo cache
     * path.
     */
    public SeletePicturePresenter(Activity activity, ISeletePictureView mView) {
        this.activity = activity;
        this.mView = mView;
        this.allImages = new ArrayList<>();
        this.imageDirectories = new ArrayList<>();
        this.model = new PictureModel();
        createFilterList();
    }

    /**
     * Each folder registered here is excluded from the scan, so the app's own intermediate images
     * do not appear in the picker.
     */
    private void createFilterList() {
        // 临时目录
        addDirToFilterDirList(FileUtil.getTempPath());
        // 临时图片目录
        addDirToFilterDirList(FileUtil.getTempImagePath());
        // 临时目录: /tmp/
        addDirToFilterDirList(FileUtil.getMainPath() + "/tmp/");
        // 多页裁剪(测试版本) 临时操作目录
        addDirToFilterDirList(FileUtil.getMultiCropTestPath());
        //  证件照功能 - 保存拍摄的证件照到指定目录
        addDirToFilterDirList(FileUtil.getTakeCertificatePhotoCachePath(activity));
        // 打印 临时目录
        addDirToFilterDirList(FileUtil.getPrintTempPath());
    }

    /**
     * Strips one trailing separator, e.g. "/base/tmp/" becomes "/base/tmp", so the entry lines up
     * with paths from File.getParent, which carry no trailing separator.
     */
    private void addDirToFilterDirList(String filterPath) {
        if (filterPath.endsWith(File.separator)) {
            String varFinal = filterPath.substring(0, filterPath.length() - 1);
            this.filterDirList.add(varFinal);
        } else {
            this.filterDirList.add(filterPath);
        }
    }

    /**
     * Opens CropActivity with the source and destination URIs under the two extra keys shown and
     * request code 69, so the crop result comes back through the activity's onActivityResult.
     */
    public void setIntent(Uri sourceUri, Uri destinationUri) {
        Intent intent = new Intent();
        Bundle ext = new Bundle();
        ext.putParcelable("com.yalantis.ucrop.InputUri", sourceUri);
        ext.putParcelable("com.yalantis.ucrop.OutputUri", destinationUri);
        intent.putExtras(ext);

        intent.setClass(activity, CropActivity.class);
        activity.startActivityForResult(intent, 69);

    }

    public void previewShow(GridViewAdapter gridViewAdapter) {
        // Both global job lists are cleared first so a previous selection cannot leak into this
        // preview; they then receive the same handled paths.
        CommonVariables.gPrintFaxJobPath.clear();
        CommonVariables.gPrintFaxPreviewJobPath.clear();
        ArrayList<String> handleImagePath = model.getHandleImagePath(gridViewAdapter.getPicklist());
        CommonVariables.gPrintFaxPreviewJobPath.addAll(handleImagePath);
        CommonVariables.gPrintFaxJobPath.addAll(handleImagePath);
        // The missing-file alert is posted through the handler rather than shown inline, so it is
        // built on the handler's thread.
        if (!model.imageFileExists()) {
            mAlbumHandler.sendEmptyMessage(IMAGE_NOTEXIST_MSG);
        }
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Shows the folder chooser below anchoer and dims relative while it is open; the dismiss
     * listener restores relative's background and alpha. all_pic is the label that echoes the
     * chosen folder.
     */
    public void setPopuwindow(View anchoer, View relative, TextView all_pic) {
        View contentView = activity.getLayoutInflater().inflate(R.layout.pop_show_files, null);
        PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.alpha(128)));//在黑色overrly基础上设置透明度
        popupWindow.setFocusable(true);//获得焦点
        popupWindow.setOutsideTouchable(true);//外部可点击
        popupWindow.update();//刷新状态
        popupWindow.showAsDropDown(anchoer);


        ListView listView = contentView.findViewById(R.id.listView);
        // The adapter gets the folder list, whose entry 0 is the all-images placeholder, plus the
        // total image count.
        PopShowAdapter adapter = new PopShowAdapter(imageDirectories, allImages.size());
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mView != null) {
                    // Tapping the folder already shown only closes the popup, so the list is not
                    // reloaded for nothing.
                    if (currentPosition == position) {
                        popupWindow.dismiss();
                        return;
                    }
                    currentPosition = position;
                    // Entry 0 maps to the full allImages list, not to the placeholder's own empty
                    // group.
                    if (position == 0) {
                        all_pic.setText(ResString.getString(activity, R.string.PT_Print_AllPic_Tips));
                        mView.getPictureList(allImages);
                    } else {
                        all_pic.setText(imageDirectories.get(position).directoryName);
                        mView.getPictureList(imageDirectories.get(position).images.getImages());
                    }
                }
                popupWindow.dismiss();
            }
        });
        relative.setBackgroundResource(R.color.black);
        relative.setAlpha(0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                relative.setBackgroundResource(R.color.transparent);
                relative.setAlpha(1);
            }
        });
    }

    /**
     * Storage access is requested first; only the success callback starts the scan, and a denial
     * just logs and leaves the lists as they were.
     */
    public void getAllImages() {
        PermissionRequestWrap.requestPermissionForWriteStorage(
                this.getActivity(),
                true, true, true,
                null,
                () -> {
                    Log.i(TAG, "onSuccess: 当前APP拥有 访问外置存储-图片 的 读取权限，开始执行 图片搜索遍历流程---");
                    startGetImageThread();
                    return null;
                },
                (permissions) -> {
                    Log.e(TAG, "onSuccess: 当前APP 【没有】 访问外置存储-图片 的 读取权限");
                    return null;
                }
        );
    }

    private void startGetImageThread() {
        if (mView != null) {
            // The loading dialog is shown before the thread starts and is hidden by the handler
            // when FINISH arrives.
            mView.showLoadingDialog(ResString.getString(R.string.PT_Loading_Tips));
        }
        new Thread(new Runnable() {

            @Override
            public void run() {

                //查询媒体数据库
                Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null,
                        MediaStore.MediaColumns.DATE_MODIFIED + " desc");
                // The query sorts by modification date descending, so allImages is newest first
                // and folders are created in the order of their newest picture. With a null cursor
                // nothing below runs and the lists stay untouched.
                if (cursor != null) {
                    // The lists are cleared in place because the same list objects are handed to
                    // the view and the popup adapter.
                    currentPosition = 0;
                    //重新开始读取，清空原来的数据
                    imageDirectories.clear();
                    allImages.clear();

                    // Counts the refresh messages sent so far; it selects the threshold used
                    // below.
                    int loadCount = 0;
                    long test_start_time = System.currentTimeMillis();
                    //遍历相册取得图片数据
                    while (cursor.moveToNext()) {
                        SingleImageModel imageEntry = new SingleImageModel();
                        imageEntry.path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));//图片的路径 (图片在sdcard上的完整路径)
                        imageEntry.size = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns.SIZE));
                        int width = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.WIDTH));
                        int height = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.HEIGHT));
                        imageEntry.setWidth(width);
                        imageEntry.setHeight(height);

                        try {
                            // DATE_MODIFIED is in seconds, so the fallback divides the current
                            // millisecond time by 1000 to keep the same unit; a null string also
                            // throws NumberFormatException and lands here.
                            imageEntry.date = Long.parseLong(cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED)));
                        } catch (NumberFormatException e) {
                            imageEntry.date = System.currentTimeMillis() / 1000;
                        }

                        try {
                            // getColumnIndexOrThrow fails fast if the id column is missing, while
                            // an unparsable id becomes 0.
                            imageEntry.id = Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)));
                        } catch (NumberFormatException e) {
                            imageEntry.id = 0L;
                        }

                        // An entry is kept only with a non-empty path, a supported and non-corrupt
                        // image file, a positive byte size, and a parent folder outside the filter
                        // list.
                        if (!TextUtils.isEmpty(imageEntry.path) && checkImageFileIsSupport(imageEntry.path)) {
                            String finalPath = imageEntry.path;
                            final File file = new File(imageEntry.path);
                            if (imageEntry.size > 0) {
                                final String parentPath = file.getParent();
                                if (!checkImageFileIsInFilterDir(finalPath, parentPath)) {
                                    String parentDirectoyName = new File(parentPath).getName();
                                    // Adds the image to its folder group as well as to the flat
                                    // allImages list, so each kept image appears in both.
                                    putImageToParentDirectories(parentPath, finalPath, parentDirectoyName, file.getName(), imageEntry.date, imageEntry.id,
                                            imageEntry.getWidth(), imageEntry.getHeight(),
                                            imageEntry.getSize()
                                    );
                                    imageEntry.setParentPath(parentPath);
                                    allImages.add(imageEntry);
                                    int delaySend;

                                    // 首次达到 100 张时刷新一次，之后每 5000 张刷新一次
                                    if (loadCount == 0) {
                                        delaySend = 100;
                                    } else {
                                        delaySend = 5000;
                                    }
                                    // With loadCount 0 the first refresh fires when allImages
                                    // reaches 100; after that loadCount is at least 1, so
                                    // refreshes come at 5000, 10000 and so on, keeping handler
                                    // traffic low on large galleries.
                                    if (allImages.size() != 0 && allImages.size() % delaySend == 0) {
                                        Log.i(TAG, "startGetImageThread: 发送 MSG_IMAGE_SCAN_REFRESH 消息，此时搜索出的图片数量 = " + allImages.size() + " ｜" +
                                                " 发送计数 = " + loadCount + " ｜ 每新搜索到 " + delaySend + " 张图片时执行一次发送");
                                        //通知更新
                                        mAlbumHandler.obtainMessage(MSG_IMAGE_SCAN_REFRESH, new ArrayList<>(allImages)).sendToTarget();
                                        // Each refresh posts a new ArrayList copy, so the view
                                        // gets a fixed snapshot while this thread keeps appending
                                        // to allImages.
                                        loadCount++;
                                    }
                                }
                            }
                        }
                    }

                    // The logged total is the cursor row count, which includes the rows skipped by
                    // the filters above.
                    Log.i(TAG, "getAllImage1: 搜索手机设备的图片文件完毕,总共搜索出: " + cursor.getCount() + " 张图片，总耗时： " + (System.currentTimeMillis() - test_start_time));
                    // The empty placeholder at index 0 is the all-images entry that the popup maps
                    // to allImages; it is inserted after the loop, once every real folder has been
                    // grouped.
                    imageDirectories.add(0, new SingleImageDirectories()); // Add the "All Images"
                    //通知图片搜索完成
                    mAlbumHandler.sendEmptyMessage(MSG_IMAGE_SCAN_FINISH);
                    // The cursor is closed after FINISH is posted; the handler only reads the
                    // lists, not the cursor.
                    cursor.close();
                }
            }
        }).start();
    }

    /**
     * Looks up the group for directoryPath and creates and appends one the first time a folder is
     * seen, so each folder appears once in imageDirectories.
     */
    private void putImageToParentDirectories(String directoryPath, String imagePath, String directoryName,
                                             String fileName,
                                             long date, long id,
                                             int width,
                                             int height,
                                             long size
                                             ) {
        ImageDirectoryModel directory = getModelFromKey(directoryPath);
        if (directory == null) {
            directory = new ImageDirectoryModel();
            SingleImageDirectories imageDirectory = new SingleImageDirectories();
            imageDirectory.images = directory;
            imageDirectory.directoryName = directoryName;
            imageDirectory.directoryPath = directoryPath;
            imageDirectories.add(imageDirectory); // Put the directory
        }
        directory.addImage(imagePath, fileName, date, id,
                width,
                height,
                size);
    }

    /**
     * Linear, case-insensitive match on the folder path; null means the folder has no group yet.
     * The cost per image grows with the number of folders found.
     */
    private ImageDirectoryModel getModelFromKey(String key) {
        for (SingleImageDirectories dirEntry : imageDirectories) {
            if (dirEntry.directoryPath.equalsIgnoreCase(key)) {
                return dirEntry.images;
            }
        }
        return null;
    }

    /**
     * Needs a dot somewhere in the path, a file the detector does not report as corrupted, and a
     * lower-cased extension in the supported list; anything else is rejected.
     */
    private boolean checkImageFileIsSupport(String filePath) {
        if (filePath.trim().lastIndexOf(".") != -1) {
            // init a file object with the file path string
            File imageFile = new File(filePath);
            // using FileFormatDetector util class to detect the image file type
            if (FileFormatDetector.INSTANCE.isImageCorrupted(filePath)) {
                return false;
            }
            final String fileExtension = FilesKt.getExtension(imageFile);
            // For example "DSC.JPG" yields "JPG", which is lower-cased to "jpg" before the lookup.
            return ArraysKt.contains(FileExtensions.INSTANCE.getSUPPORT_IMAGE_EXTENSIONS(), fileExtension.toLowerCase(Locale.getDefault()));
        } else {
            PtLogUtils.v(TAG, "checkImageFileIsSupport: 传入的 " + filePath + " 没有后缀名格式，不支持该图片进行展示");
        }
        return false;
    }

    /**
     * A parent path that contains any filter entry as a substring excludes the image, so
     * subfolders of a filtered folder are excluded too.
     */
    private boolean checkImageFileIsInFilterDir(String imageFilePath, String imageFileParentPath) {
        boolean result = false;
        for (String dir : this.filterDirList) {
            if (imageFileParentPath.contains(dir) || imageFileParentPath.startsWith(dir)) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Single-path form of the array overload below; the result reaches the view as a one-element
     * or empty array.
     */
    @SuppressLint("CheckResult")
    public void checkNeedFormatConversionPhoto(String origionFilePath) {
        checkNeedFormatConversionPhoto(new String[]{origionFilePath});
    }

    // 此处判断的目的是 判断是否需要 格式转换 或 压缩 图片分辨率
    @SuppressLint("CheckResult")
    public void checkNeedFormatConversionPhoto(String[] origionFilePaths) {
        // The paths are processed on an io thread and the surviving results are delivered to the
        // view on the main thread.
        Observable.just(origionFilePaths)
                .map(new Function<String[], String[]>() {
                    @Override
                    public String[] apply(String[] filePaths) throws Exception {
                        List<String> paramPrintPath = new ArrayList<>();
                        for (String origionFilePath : filePaths) {
                            String convertResultPath = doFormatConversionImage(origionFilePath);
                            // An empty result marks a missing file or a failed step; such paths
                            // are dropped, so the array the view receives can be shorter than the
                            // input, or empty.
                            if (convertResultPath.isEmpty()) {
                                PtLogUtils.i(TAG, "图片文件处理异常");
                            } else {
                                paramPrintPath.add(convertResultPath);
                            }
                        }
                        return paramPrintPath.toArray(new String[0]);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String[]>() {
                    @Override
                    public void accept(String[] strings) throws Exception {
                        mView.conversionPhotoFileFinish(strings);
                    }
                });
    }

    /**
     * Returns the path to use next: the original path when it needs neither conversion nor
     * downscaling, the cache path after converting and/or downscaling, or "" when the file is
     * missing or a step fails.
     */
    private String doFormatConversionImage(String origionFilePath) {
        File origionFile = new File(origionFilePath);
        if (!origionFile.exists()) {
            return "";
        }
        // 本次处理 识别原文件的扩展名
        final String exclusiveFileExtension = FileUtils.getFileExtension(origionFile);
        final String justFileName = FileUtils.getFileNameNoExtension(origionFile);

        boolean needImageConversion = false, needCompressImageResolution = false;

        // 首先读取 原文件 是否包含在处理白名单列表
        String[] notSupportEdgeRecognitionButCanConvertExtensions =
                ConstantCode.FileExtensionString.notSupportEdgeRecognitionButCanConvertExtensions;
        // The name extension decides conversion first; the real content format checked below can
        // switch it on but never off.
        for (String value : notSupportEdgeRecognitionButCanConvertExtensions) {
            if (exclusiveFileExtension.equalsIgnoreCase(value)) {
                needImageConversion = true;
                break;
            }
        }

        // Reads the actual image format from the file content, so a file whose extension does not
        // match its content is still judged by what it really is.
        String realImageExtension = FileFormatDetector.INSTANCE.detectImageFormat(new File(origionFilePath));

        boolean isInExtensionNeedConversionList =
                realImageExtension != null &&
                        ArraysKt.contains(FileExtensions.INSTANCE.getCONVERTIBLE_IMAGE_EXTENSIONS(), realImageExtension.toLowerCase(Locale.getDefault()));
        // 真实图片格式 在可转换列表中时，同样需要进行格式转换
        if (isInExtensionNeedConversionList) {
            needImageConversion = isInExtensionNeedConversionList;
        }
        // Downscaling is needed when either side exceeds MAX_SUPPORT_IMAGE_SIZE.
        needCompressImageResolution = !checkPhotoIsInResolutionLimit(origionFilePath);

        Log.i(TAG, "doFormatConversionImage: " +
                "当前图片(" + origionFilePath + ") 是否需要进行格式转换 = " + needImageConversion +
                " | 是否需要进行分辨率压缩 = " + needCompressImageResolution);

        // 获取转换后的缓存图片路径
        String oldPath = getFormatConversionPath(justFileName + "_" + Integer.toHexString(origionFilePath.hashCode()));

        // The cache name is the base name plus the hex hash of the full original path, e.g.
        // "photo_<hex>.png", so files named photo in different folders get different entries. If
        // that file already exists it is returned at once and no step is redone.
        File convertFile = new File(oldPath);
        if (!convertFile.exists()) {
            if (needImageConversion) {
                // 对原文件进行格式转码
                boolean convertResult = BitmapUtils.conversionImageFileToJpegFile(origionFilePath, oldPath);
                if (!convertResult) {
                    return "";
                }
                // Converted and within the limit: the converted copy is the result.
                if (!needCompressImageResolution) {
                    return oldPath;
                }
                // Downscaling runs in place on the converted copy, capping each side at
                // MAX_SUPPORT_IMAGE_SIZE.
                boolean compressResult = BitmapUtils.compressBitmapFormPathAndSaveToJpegFile(
                        oldPath, oldPath,
                        MAX_SUPPORT_IMAGE_SIZE,
                        MAX_SUPPORT_IMAGE_SIZE
                );
                if (!compressResult) {
                    return "";
                }
            } else {
                // 不需要进行 格式转换， 直接进行 分辨率大小 处理
                if (needCompressImageResolution) {
                    // Downscale only: the original is read and the smaller copy is written to the
                    // cache path, leaving the original file untouched.
                    boolean compressResult = BitmapUtils.compressBitmapFormPathAndSaveToJpegFile(
                            origionFilePath, oldPath,
                            MAX_SUPPORT_IMAGE_SIZE,
                            MAX_SUPPORT_IMAGE_SIZE
                    );
                    if (!compressResult) {
                        return "";
                    }
                } else {
                    // 代表不需要 进行 图片格式转换 && 分辨率重新处理，直接返回 原图片路径 即可
                    return origionFilePath;
                }
            }
        }
        return oldPath;
    }


    /**
     * Single-path form of the array check below.
     */
    public boolean checkNeedConversionPhotoByShowProgressDialog(String imagePath) {
        return checkNeedConversionPhotoByShowProgressDialog(new String[]{imagePath});
    }

    /**
     * Quick test of whether conversion will do real work, e.g. so a caller can decide to show a
     * progress dialog. Returns true at the first existing file whose name extension is in the
     * convertible list or whose size is over the limit; missing files are skipped and an empty
     * array gives false. Unlike doFormatConversionImage, it does not inspect the real content
     * format.
     */
    public boolean checkNeedConversionPhotoByShowProgressDialog(String[] imagePaths) {
        for (String singleImagePath : imagePaths) {
            File singleImageFile = new File(singleImagePath);
            if (singleImageFile.exists()) {
                // 本次处理 识别原文件的扩展名
                final String exclusiveFileExtension = FileUtils.getFileExtension(singleImageFile);
                String[] notSupportEdgeRecognitionButCanConvertExtensions =
                        ConstantCode.FileExtensionString.notSupportEdgeRecognitionButCanConvertExtensions;
                // 检查 是否 命中 不支持图片的后缀名列表
                for (String value : notSupportEdgeRecognitionButCanConvertExtensions) {
                    if (exclusiveFileExtension.equalsIgnoreCase(value)) {
                        return true;
                    }
                }
                /*
                 * 判断解析 图片分辨率是否在 程序处理限制范围内
                 */
                if (!this.checkPhotoIsInResolutionLimit(singleImagePath)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Reads the pixel size and allows at most MAX_SUPPORT_IMAGE_SIZE (7000) on each side:
     * 7000x7000 passes, while 8000x3000 fails because its width is over the limit.
     */
    public boolean checkPhotoIsInResolutionLimit(String imagePath) {
        Size imageSize = BitmapUtils.getBitmapSize(imagePath);
        if (imageSize.getWidth() > MAX_SUPPORT_IMAGE_SIZE ||
                imageSize.getHeight() > MAX_SUPPORT_IMAGE_SIZE
        ) {
            Log.i(TAG, "checkNeedReSizePhoto: " +
                    "当前选中图片（" + imagePath + ") 的分辨率超过最大支持尺寸，width = " +
                    imageSize.getWidth() + " | height = " + imageSize.getHeight());
            return false;
        }
        return true;
    }

    /**
     * Cache files go to the temp image folder, which is also in the scan filter list, so cached
     * copies never show up in the picker.
     */
    private String getFormatConversionPath(String prefixFileName) {
        return FileUtil.getTempImagePath() + prefixFileName + ".png";
    }

    /**
     * Handler(Callback) binds to the looper of the thread that constructs the presenter; the scan
     * thread and previewShow post here so that view updates and dialogs run on that thread.
     * Returning false lets the Handler's own handleMessage run too, which does nothing by default.
     */
    private Handler mAlbumHandler = new Handler(new Handler.Callback() {
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                //正在扫描
                case MSG_IMAGE_SCAN_REFRESH:
                    // msg.obj is the snapshot copy sent by the scan thread, not the live allImages
                    // list.
                    Log.i(TAG, "MSG_IMAGE_SCAN_REFRESH: 接收到 事件，通知刷新 图片适配器，此时搜索到的图片数量为： " + allImages.size());
                    if (mView != null)
                        mView.getPictureList((ArrayList<SingleImageModel>) msg.obj);
                    break;
                case MSG_IMAGE_SCAN_FINISH://所有相册加载完毕，设置starlist
                    // Drops any MSG_IMAGE_SCAN_REFRESH still queued, so a late refresh cannot
                    // arrive after the final list has been delivered.
                    mAlbumHandler.removeMessages(MSG_IMAGE_SCAN_REFRESH);
                    Log.i(TAG, "MSG_IMAGE_SCAN_FINISH: 接收到 图片搜索 完成 事件，通知刷新 图片适配器，此时搜索到的图片数量为： " + allImages.size());
                    if (mView != null) {
                        // The final delivery passes the live allImages list itself, now complete,
                        // and then closes the loading dialog opened when the scan began.
                        mView.getPictureList(allImages);
                        mView.hideLoadingDialog(false);
                    }
                    break;
                // Shows an informational alert that the image cannot be loaded; it can be
                // dismissed like any cancelable dialog.
                case IMAGE_TOO_LARGE_MSG:
                    new CommonAlertDialog.Builder(activity)
                            .setTitle(ResString.getString(activity, R.string.PT_Main_AddDevice_Tips))
                            .setMessage(ResString.getString(activity, R.string.PT_Print_ImageUnableToLoad_Tips))
                            .build().show();
                    break;
                // Not cancelable, so the user must press the confirm button to close it.
                case IMAGE_NOTEXIST_MSG:
                    new CommonAlertDialog.Builder(activity)
                            .setTitle(ResString.getString(activity, R.string.PT_Main_AddDevice_Tips))
                            .setMessage(ResString.getString(activity, R.string.PT_Print_ImageNotExist_Tips))
                            .setCancelable(false)
                            .setPositiveButton(ResString.getString(activity, R.string.PT_Confirm_Btn),
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            dialog.dismiss();
                                        }
                                    }).build().show();
                    break;
                default:
                    break;
            }
            return false;
        }
    });

}
