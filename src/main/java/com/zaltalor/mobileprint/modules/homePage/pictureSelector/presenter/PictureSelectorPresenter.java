/*
 * Scans the device's MediaStore images on a background thread and keeps only supported,
 * uncorrupted files with a positive size that lie outside the app's own working folders. It groups
 * them by parent folder and puts a recent-items entry first, then sends interim and final lists to
 * the view through a Handler. allImages and imageDirectories are shared between the scan, the
 * Handler and the public getters; each scan clears and refills them in place. It also prepares
 * chosen photos for printing: it converts some formats to JPEG and shrinks images larger than
 * MAX_SUPPORT_IMAGE_SIZE. result() writes a single path into the global print job lists and opens
 * the print screen.
 */
package com.zaltalor.mobileprint.modules.homePage.pictureSelector.presenter;

import android.app.Activity;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.lifecycle.LifecycleOwner;

import bitmapUtils.BitmapUtils;

import com.blankj.utilcode.util.ThreadUtils;
import com.example.model_common.file.FileExtensions;
import com.example.model_common.file.FileFormatDetector;
import com.zaltalor.baselib.utils.PtLogUtils;
import com.zaltalor.mobileprint.R;
import com.zaltalor.mobileprint.base.StartJumpActivity;
import com.zaltalor.mobileprint.modules.homePage.picture.bean.ImageDirectoryModel;
import com.zaltalor.mobileprint.modules.homePage.picture.bean.SingleImageDirectories;
import com.zaltalor.mobileprint.modules.homePage.picture.bean.SingleImageModel;
import com.zaltalor.mobileprint.modules.homePage.picture.model.PictureModel;
import com.zaltalor.mobileprint.modules.homePage.pictureSelector.liveData.PictureSelectorLiveDataSingleton;
import com.zaltalor.mobileprint.modules.homePage.pictureSelector.viewInterface.PictureSelectorViewInterface;
import com.zaltalor.mvp.base.MvpBasePresenter;

import fileUtils.FileListUtils;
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
 * Keeps one Activity for the ContentResolver, dialogs, strings and navigation; all results reach
 * the UI through getView().
 */
public class PictureSelectorPresenter extends MvpBasePresenter<PictureSelectorViewInterface> {
    private static final String TAG = PictureSelectorPresenter.class.getSimpleName();

    public static final int CODE_FOR_PIC_BIG = 0x1;
    public static final int CODE_FOR_PIC_BIG_PREVIEW = 0x2;

    public static final String EXTRA_NUMS = "extra_nums";
    public static final int CODE_FOR_TAKE_PIC = 0x3;
    public static final int CODE_FOR_WRITE_PERMISSION = 100;

    /**
     * Must be set before createFilterList runs, because the certificate photo cache path is built
     * from it.
     */
    Activity activity;
    PictureModel model;
    /**
     * 添加手机文件时，提示用户文件过大文件不支持
     */
    private static final int IMAGE_TOO_LARGE_MSG = 0x2;
    /**
     * 添加手机文件时，提示用户文件不存在
     */
    private static final int IMAGE_NOTEXIST_MSG = 0x3;

    /**
     * 该标志表明: 图片搜索任务已完成
     */
    private static final int MSG_IMAGE_SCAN_FINISH = 0x1;

    /**
     * 该标志表明: 图片搜索任务需要执行 刷新 回调
     */
    private static final int MSG_IMAGE_SCAN_REFRESH = 0;

    /**
     * 图片选择器中的图片目前支持的最大尺寸
     */
    private static final int MAX_SUPPORT_IMAGE_SIZE = 7000;
    /**
     * Holds folder prefixes with no trailing separator, so they line up with File.getParent(),
     * which never ends in one.
     */
    private List<String> filterDirList = new ArrayList<>();

    public PictureSelectorPresenter(LifecycleOwner lifecycleOwner, Activity activity) {
        super(lifecycleOwner);
        // The activity is assigned before createFilterList below, which reads it.
        this.activity = activity;

        allImages = new ArrayList<>();
        imageDirectories = new ArrayList<>();
        model = new PictureModel();

        // The filter list is built once here, so any later change to these folders is not picked
        // up.
        createFilterList();
    }

    /**
     * Excludes the app's temp, crop and certificate photo folders from the gallery;
     * getFormatConversionPath also writes into the temp image folder, so converted copies stay out
     * of the scan.
     */
    private void createFilterList() {
        addDirToFilterDirList(FileUtil.getTempPath());
        addDirToFilterDirList(FileUtil.getTempImagePath());
        addDirToFilterDirList(FileUtil.getMultiCropTestPath());
        addDirToFilterDirList(FileUtil.getTakeCertificatePhotoCachePath(activity)); //证件照裁剪图片保存路径
    }

    /**
     * 将黑名单文件夹地址添加到过滤列表中
     *
     * @param path
     */
    private void addDirToFilterDirList(String path) {
        // Strips one trailing separator, so "/x/tmp/" is stored as "/x/tmp"; path must not be
        // null.
        if (path.endsWith(File.separator)) {
            path = path.substring(0, path.length() - 1);
            filterDirList.add(path);
        } else {
            filterDirList.add(path);
        }
    }

    /**
     * Only a non-empty path to an existing file is used. Both global job lists are replaced by
     * this one path before the print screen opens.
     */
    public void result(String path) {
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            CommonVariables.gPrintFaxPreviewJobPath.clear();
            CommonVariables.gPrintFaxPreviewJobPath.add(path);
            CommonVariables.gPrintFaxJobPath.clear();
            CommonVariables.gPrintFaxJobPath.add(path);
            try {
                // A failure of the album update is ignored, so the print screen still opens.
                FileListUtils.ablumUpdate(activity, path);
            } catch (Exception e) {
            }
            StartJumpActivity.forwardPrintActivity(activity, new String[]{path});
        }
    }


    public Activity getActivity() {
        return activity;
    }

    private ArrayList<SingleImageModel> allImages;

    private List<SingleImageDirectories> imageDirectories;

    /**
     * Returns a new list holding the same directory entries, so callers can reorder or trim it
     * without touching the scan's list.
     */
    public List<SingleImageDirectories> getImageDirectories() {
        List<SingleImageDirectories> cachePictureDirectory = new ArrayList<>();
        if (null != imageDirectories && imageDirectories.size() > 0) {
            for (int i = 0; i < imageDirectories.size(); i++) {
                cachePictureDirectory.add(imageDirectories.get(i));
            }
        }

        return cachePictureDirectory;
    }

    /**
     * Compares parent paths with case-sensitive equals, while directory entries are matched
     * ignoring case in getModelFromKey.
     */
    public ArrayList<SingleImageModel> getPictureListByParentDirPath(String parentDirPath) {
        ArrayList<SingleImageModel> cachePictureList = new ArrayList<>();
        if (null == allImages || null == imageDirectories)
            return cachePictureList;

        for (int i = 0; i < allImages.size(); i++) {
            SingleImageModel item = allImages.get(i);
            if (item.getParentPath().equals(parentDirPath)) {
                cachePictureList.add(item);
            }
        }

        return cachePictureList;
    }


    /**
     * Returns the live list, not a copy; the next scan or clearPictureSelectorData empties and
     * refills the list this reference points to.
     */
    public ArrayList<SingleImageModel> getAllImagesList() {
        return allImages;
    }

    /**
     * 清理图片选择器中的缓存数据
     */
    public void clearPictureSelectorData() {
        // Clears in place, so references handed out earlier become empty as well.
        allImages.clear();
        imageDirectories.clear();

        Log.i(TAG, "clearPictureSelectorData: 清除 图片选择器 中的 缓存数据");
    }

    /**
     * Returns at once; results arrive later through mAlbumHandler, not through a return value.
     */
    public void getAllImages(boolean isNeedRefreshSelectImageInfo){
        getAllImageByThread(isNeedRefreshSelectImageInfo);
    }

    /**
     * 此处是一个单独的线程
     *
     * @param isNeedRefreshSelectImageInfo 是否需要刷新当前 所有图片中 选中图片的数据信息
     */
    private void getAllImageByThread(boolean isNeedRefreshSelectImageInfo) {
        // Runs the scan on the ThreadUtils IO pool; onSuccess is left empty because the scan
        // delivers its results through the Handler.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                long startTime = System.currentTimeMillis();
                getAllImage(isNeedRefreshSelectImageInfo);
                long duration = (System.currentTimeMillis() - startTime);
                PtLogUtils.i(TAG, " getAllImage duration " + duration);
                return true;
            }

            @Override
            public void onSuccess(Boolean result) {

            }
        });
    }

    /**
     * Because of the date_modified descending order, allImages ends up newest first, and
     * addOrUpdateIndex0SingleImageDirectories relies on that when it takes allImages.get(0) as the
     * newest picture.
     */
    private void getAllImage(boolean isNeedRefreshSelectImageInfo) {
        //时间倒序排序
        Cursor mCursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, "date_modified desc");
        if (mCursor != null) {
            //图片计数发送
            int imageSendCount = 0;
            // The scan runs on an IO thread; refresh messages carry a copy of allImages, so the
            // handler never reads the list while it is filled. Both lists are cleared and refilled
            // in place, so any earlier reference to them sees the new contents.
            currentPosition = 0;

            // Both lists are emptied before reading, so every scan rebuilds them from scratch
            // instead of adding to them.
            imageDirectories.clear();
            allImages.clear();

            long timeFlag = System.currentTimeMillis();
            //读取图片
            while (mCursor.moveToNext()) {
                SingleImageModel images = new SingleImageModel();
                images.path = mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DATA));
                images.size = mCursor.getLong(mCursor.getColumnIndex(MediaStore.Images.Media.SIZE));
                images.setWidth(mCursor.getInt(mCursor.getColumnIndex(MediaStore.Images.Media.WIDTH)));
                images.setHeight(mCursor.getInt(mCursor.getColumnIndex(MediaStore.Images.Media.HEIGHT)));
                try {
                    // Long.parseLong throws NumberFormatException for null as well as for bad
                    // text, so either case falls back to the current time in seconds, the same
                    // unit MediaStore uses.
                    images.date = Long.parseLong(mCursor.getString(mCursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED)));
                } catch (NumberFormatException e) {
                    images.date = System.currentTimeMillis() / 1000;
                }

                try {
                    // An id that cannot be parsed becomes 0.
                    images.id = Long.parseLong(mCursor.getString(mCursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)));
                } catch (NumberFormatException e) {
                    images.id = 0;
                }

                String imagePath = images.path;
                if (TextUtils.isEmpty(imagePath))
                    continue;

                // The support check inspects the file for corruption, so each row that reaches it
                // costs file I/O on this thread.
                if (!checkImageFileIsSupport(imagePath))
                    continue;

                // The size comes from the MediaStore row, not from the file system; a size of 0 or
                // less is treated as a missing file.
                long imageSize = images.size;
                File fileItem = new File(imagePath);
                if (imageSize > 0) {
                    String parentPath = fileItem.getParent();
                    // Rows inside a filtered folder are dropped before any directory entry is
                    // created for them.
                    if (checkImageFileIsInFilterDir(imagePath, parentPath)) {
                        continue;
                    }

                    // The directory entry is created or extended first; the model gets its parent
                    // path afterwards.
                    putImageToParentDirectories(parentPath, imagePath, new File(parentPath).getName(), fileItem.getName(), images.date, images.id, images.getWidth(), images.getHeight(), images.getSize());
                    images.setParentPath(parentPath);

                    if (isNeedRefreshSelectImageInfo) { //是否需要同步 选中图片的状态
                        // When syncing is requested, an image already in the selected list is
                        // replaced by that selected instance, so its selection state and identity
                        // carry over into the new list.
                        Pair<Boolean, SingleImageModel> checkItemIsInSelectImageResult = PictureSelectorLiveDataSingleton.INSTANCE.checkItemIsInSelectImageList(images);
                        boolean checkResult = checkItemIsInSelectImageResult.first;
                        if (checkResult) {
                            SingleImageModel selectImageItem = checkItemIsInSelectImageResult.second;
                            Log.i(TAG, "getAllImage: 本次搜索需要同步选中图片状态信息，当前图片数据实体 存在于选中列表中，直接使用选中列表中的Item = " + selectImageItem.toString());
                            images = selectImageItem;
                        }
                    }

                    allImages.add(images);

                    // The interval is 100 until the first send and 5000 after it. For example,
                    // sends happen at 100, 5000 and 10000 images; a size of 200 sends nothing
                    // because imageSendCount is already 1.
                    int sendCountFlag = 5000;
                    if (0 == imageSendCount) {
                        sendCountFlag = 100;
                    }

                    //首次搜索到 100 张、之后每新搜索到 5000 张 图片 则 执行一次 发送
                    if (allImages.size() != 0 && allImages.size() % sendCountFlag == 0) {
                        Log.i(TAG, "getAllImage1: 发送 IMAGE_SCAN_DOWN_MSG 消息，此时搜索出的图片数量 = " + allImages.size() + " ｜ 发送计数 = " + imageSendCount + " ｜ 每新搜索到 " + sendCountFlag + " 张图片时执行一次发送");

                        //通知 获取的图片数量
                        mAlbumHandler.obtainMessage(MSG_IMAGE_SCAN_REFRESH, new ArrayList<>(allImages)).sendToTarget();
                        // Counts the sends so that only the very first one uses the 100 interval.
                        imageSendCount++;
                    }
                } else {
                    Log.i(TAG, "getAllImage1: 待添加的图片文件File(" + fileItem.getPath() + ")大小为0，判定为 文件不存在，不执行添加流程");
                }
            }

            // getCount includes the rows that were skipped, so it can be larger than
            // allImages.size().
            Log.i(TAG, "getAllImage1: 搜索手机设备的图片文件完毕,总共搜索出: " + mCursor.getCount() + " 张图片，总耗时： " + (System.currentTimeMillis() - timeFlag));

            //将最近项目 这个 这个加入前面
            addOrUpdateIndex0SingleImageDirectories();

            //通知 获取的图片数量
            mAlbumHandler.sendEmptyMessage(MSG_IMAGE_SCAN_FINISH);

            mCursor.close();
        }
    }

    /**
     * Takes no action and is not called from anywhere in this class.
     */
    private void setPathDir(String parentPath, String imagePath) {
    }

    /**
     * Adds the image to its directory entry, creating the entry the first time the directory is seen.
     */
    private void putImageToParentDirectories(String directoryPath, String imagePath, String directoryName,
                                             String fileName, long date, long id, int width, int height, long size) {
        // Matching ignores case, so folders whose paths differ only in case share one entry, which
        // keeps the name and path seen first.
        ImageDirectoryModel directory = getModelFromKey(directoryPath);
        if (directory == null) {
            directory = new ImageDirectoryModel();
            SingleImageDirectories imageDirectory = new SingleImageDirectories();
            imageDirectory.images = directory;
            imageDirectory.directoryName = directoryName;
            imageDirectory.directoryPath = directoryPath;
            imageDirectories.add(imageDirectory);
        }
        directory.addImage(imagePath, fileName, date, id, width, height, size);
    }

    /**
     * Does a linear search over the folder entries, so each image costs time in proportion to the
     * number of folders found so far.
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
     * 固定开头为 0 位置的 Item 显示 最近项目
     */
    private void addOrUpdateIndex0SingleImageDirectories() {
        boolean needUpdatePathList = true;
        if (null != imageDirectories) {
            if (imageDirectories.size() > 0) {
                SingleImageDirectories indexZeroDirectory = imageDirectories.get(0);
                if (null != indexZeroDirectory) {
                    if (indexZeroDirectory.directoryName.equals(INDEX_0_RECENT_PROJECT_DIR_NAME)) {
                        needUpdatePathList = false;
                    } else {
                        needUpdatePathList = true;
                    }
                } else {
                    needUpdatePathList = true;
                }
            } else {
                needUpdatePathList = true;
            }
        }

        Log.i(TAG, "addIndex0SingleImageDirectories: 本次是否需要执行 最近项目 文件夹 创建流程 = " + needUpdatePathList);

        if (needUpdatePathList) {
            // With no images, the entry gets a count of 0 and an empty newest path.
            SingleImageDirectories indexZeroData = new SingleImageDirectories("", null, INDEX_0_RECENT_PROJECT_DIR_NAME, 0, "");
            if (null != allImages && allImages.size() > 0) {
                // The count covers every image found, and allImages.get(0) is the newest one
                // because of the cursor's sort order.
                indexZeroData = new SingleImageDirectories("", null, INDEX_0_RECENT_PROJECT_DIR_NAME, allImages.size(), allImages.get(0).getPath());
            }
            // Inserting at 0 shifts every real folder one place down.
            imageDirectories.add(0, indexZeroData);
        } else {
            SingleImageDirectories indexZeroData = imageDirectories.get(0);
            // Reads allImages.get(0), so this branch needs at least one image.
            indexZeroData.setImageFileCount(allImages.size());
            indexZeroData.setDirectoryNewestPicturePath(allImages.get(0).getPath());
        }
    }

    /**
     * 此处文件扩展名 只考虑 图片后缀，因为此处是 选择图片文件
     */
    private boolean checkImageFileIsSupport(String imagePath) {
        String fileExtension = "";
        // The dot test looks at the whole path, but the extension below comes only from the file
        // name, so a dot in a folder name alone still passes this test.
        if (imagePath.trim().lastIndexOf(".") != -1) {

            // A file with a dot that is judged corrupted is rejected before its extension is
            // looked at.
            if (FileFormatDetector.INSTANCE.isImageCorrupted(imagePath)) {
                return false;
            }

            File file = new File(imagePath);
            fileExtension = FilesKt.getExtension(file);
        } else {
            PtLogUtils.v(TAG, "checkImageFileIsSupport: 传入的 " + imagePath + " 没有后缀名格式，不支持该图片进行展示");
            return false;
        }

        // The extension is lowercased before the lookup, so "JPG" and "jpg" are treated the same.
        boolean isImageFileTypeSupport = ArraysKt.contains(FileExtensions.INSTANCE.getSUPPORT_IMAGE_EXTENSIONS(), (fileExtension.toLowerCase(Locale.getDefault())));
        return isImageFileTypeSupport;
    }

    private static final String INDEX_0_RECENT_PROJECT_DIR_NAME = "最近项目";

    /**
     * 判定图片所在的文件夹是否位于过滤列表中
     *
     * @param imagePath
     * @param parentPath
     * @return
     */
    private boolean checkImageFileIsInFilterDir(String imagePath, String parentPath) {
        // Returns true at the first filter prefix that the parent path contains; for example,
        // "/x/tmp/sub" matches "/x/tmp". An empty filter list gives false.
        boolean isFitScreenItem = false;

        for (String filterItemPath : filterDirList) {
            boolean itemFlag = false;
            if (parentPath.contains(filterItemPath) || parentPath.startsWith(filterItemPath)) {
                itemFlag = true;
            }

            if (itemFlag) {
                isFitScreenItem = true;
                break;
            } else {
                isFitScreenItem = false;
            }
        }

        return isFitScreenItem;
    }

    /**
     * 提示图片读取结果
     */
    private Handler mAlbumHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_IMAGE_SCAN_REFRESH:
                    // A refresh carries a snapshot copy, so the scan can keep adding to allImages
                    // while the view reads this one.
                    ArrayList<SingleImageModel> refreshImages = (ArrayList<SingleImageModel>) msg.obj;
                    Log.i(TAG, "IMAGE_SCAN_DOWN_MSG: 接收到 事件，通知刷新 图片适配器，此时搜索到的图片数量为： " + refreshImages.size());
                    // 通知Activity更新图片列表
                    getView().getAllImageResult(refreshImages);
                    break;
                case MSG_IMAGE_SCAN_FINISH:
                    // Refresh messages still queued are dropped, so none is delivered after the
                    // final result. Refresh messages pass a snapshot; this one passes the full list.
                    mAlbumHandler.removeMessages(MSG_IMAGE_SCAN_REFRESH);

                    // 通知Activity更新图片列表
                    Log.i(TAG, "MSG_IMAGE_SCAN_FINISH: 接收到 图片搜索 完成 事件，通知刷新 图片适配器，此时搜索到的图片数量为： " + allImages.size());
                    // The final delivery passes the live list, which the next scan will clear and
                    // refill.
                    getView().getAllImageResult(allImages);
                    break;
                // Shows a tips dialog saying the image cannot be loaded, built from activity
                // strings.
                case IMAGE_TOO_LARGE_MSG:
                    new CommonAlertDialog.Builder(activity)
                            .setTitle(ResString.getString(activity, R.string.PT_Main_AddDevice_Tips))
                            .setMessage(ResString.getString(activity, R.string.PT_Print_ImageUnableToLoad_Tips))
                            .build().show();
                    break;
                case IMAGE_NOTEXIST_MSG:
                    // The dialog cannot be cancelled, so the user must press the confirm button,
                    // which only dismisses it.
                    new CommonAlertDialog.Builder(activity)
                            .setTitle(ResString.getString(activity, R.string.PT_Main_AddDevice_Tips))
                            .setMessage(ResString.getString(activity, R.string.PT_Print_ImageNotExist_Tips))
                            .setCancelable(false).setPositiveButton(ResString.getString(activity, R.string.PT_Confirm_Btn), new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).build().show();
                    break;
                default:
                    break;
            }
            // Returning false lets the Handler's own handleMessage also run after this callback.
            return false;
        }

    });

    private long lastPicTime = 0;

    private int currentPosition = 0;

    public void checkNeedFormatConversionPhoto(String photoPath) {
        checkNeedFormatConversionPhoto(new String[]{photoPath});
    }

    /**
     * The conversion runs on the IO scheduler and the result is delivered on the main thread. If
     * any exception is thrown, the view receives an empty array instead.
     */
    public void checkNeedFormatConversionPhoto(String[] photoPath) {
        Observable.just(photoPath).map(new Function<String[], String[]>() {
            @Override
            public String[] apply(String[] strings) throws Exception {
                List resList = new ArrayList();
                for (int i = 0; i < photoPath.length; i++) {
                    // Updates the progress text with the current position and the total; for
                    // example, the second of five files shows "2" and "5".
                    getView().showLoadingDialog(false, true, getActivity().getString(R.string.PT_Loading_Dialog_Progress_Text, (i + 1) + "", photoPath.length + ""));

                    String convertResult = doFormatConversionImage(photoPath[i]);
                    // Failed files are dropped, so the result can be shorter than the input and
                    // its indexes may not match the input paths.
                    if (convertResult.isEmpty()) {
                        //失败了
                        PtLogUtils.i(TAG, "图片文件处理异常");

                    } else {
                        resList.add(convertResult);
                    }
                }
                return (String[]) resList.toArray(new String[0]);
            }


        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String[]>() {
                    @Override
                    public void accept(String[] path) throws Exception {
                        getView().conversionPhotoFileFinish(path);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e(TAG, "checkNeedFormatConversionPhoto: 图片文件处理异常", throwable);
                        getView().conversionPhotoFileFinish(new String[0]);
                    }
                });
    }

    /**
     * 主要作用：
     * 1 检测图片文件的格式，如果不支持边缘识别，则将其转换为 Jpg 2 检测图片文件的尺寸，如果超出限制，则将图片 尺寸缩小至 7000像素以内
     * 此方法耗时，建议 放到 后台
     *
     * @param imagePath 图片文件的源path
     * @return 处理过后的 图片文件的目标path
     */
    private String doFormatConversionImage(String imagePath) {
        File imageFile = new File(imagePath);
        String targetImagePath = "";
        if (imageFile.exists()) {
            String fileNameAndSuffix = imageFile.getName();
            String fileSuffix = getSuffixName(fileNameAndSuffix);
            String fileNameWithoutSuffix = getFileNameNoSuffix(fileNameAndSuffix);

            boolean needConversion = false;

            //默认某些格式不支持边缘识别，但是 是可以转换的 ，需再次判断
            for (String supportConversionImageFormatButStLowEdgeRecognition : ConstantCode.FileExtensionString.notSupportEdgeRecognitionButCanConvertExtensions) {
                if (fileSuffix.equalsIgnoreCase(supportConversionImageFormatButStLowEdgeRecognition)) {
                    needConversion = true;
                    break;
                }
            }

            // Detecting the format from the file's content catches a convertible format whose
            // suffix does not show it.
            String format = FileFormatDetector.INSTANCE.detectImageFormat(new File(imagePath));
            if (format != null && ArraysKt.contains(FileExtensions.INSTANCE.getCONVERTIBLE_IMAGE_EXTENSIONS(), (format.toLowerCase(Locale.getDefault())))) {
                needConversion = true;
            }

            //判断返回的图片文件 分辨率是否在 7000像素以内
            boolean isInResolutionLimit = checkPhotoIsInResolutionLimit(imagePath);

            // The target is always <temp image dir><name without suffix>_<source path hash>.jpeg. If
            // a file already exists there, it is returned as is, without reconverting the source.
            String targetImageFormatConversionFilePath = getFormatConversionPath(fileNameWithoutSuffix + "_" + Integer.toHexString(imageFile.getAbsolutePath().hashCode()));
            File targetImageFormatConversionFileJpg = new File(targetImageFormatConversionFilePath);
            // An existing target is reused without checking whether the source has changed since
            // it was made.
            if (!targetImageFormatConversionFileJpg.exists()) {
                //需要转换
                if (needConversion) {
                    boolean isConversionSuccess = BitmapUtils.conversionImageFileToJpegFile(imagePath, targetImageFormatConversionFilePath);
                    if (isConversionSuccess) {

                        //进一步检测 是否需要压缩
                        if (!isInResolutionLimit) {
                            // Compresses the new JPEG in place, using the same path as source and
                            // target, down to the 7000 pixel limit.
                            isConversionSuccess = BitmapUtils.compressBitmapFormPathAndSaveToJpegFile(targetImageFormatConversionFilePath, targetImageFormatConversionFilePath, MAX_SUPPORT_IMAGE_SIZE, MAX_SUPPORT_IMAGE_SIZE);
                            if (!isConversionSuccess) {
                                return "";
                            }
                        }

                    } else {
                        // A failed conversion returns "", so the caller drops this file.
                        return "";
                    }


                    targetImagePath = targetImageFormatConversionFilePath;
                } else {
                    //无需转换
                    if (isInResolutionLimit) {
                        //如果原文件 就在限制尺寸内，则直接返回原路径
                        targetImagePath = imagePath;
                    } else {
                        // A large file in a supported format is shrunk into a JPEG at the target
                        // path, and the original is left untouched.
                        boolean isConversionSuccess = BitmapUtils.compressBitmapFormPathAndSaveToJpegFile(imagePath, targetImageFormatConversionFilePath, MAX_SUPPORT_IMAGE_SIZE, MAX_SUPPORT_IMAGE_SIZE);
                        if (isConversionSuccess) {
                            targetImagePath = targetImageFormatConversionFilePath;
                        } else {
                            return "";
                        }
                    }

                }
            } else {
                targetImagePath = targetImageFormatConversionFilePath;
            }
        }

        return targetImagePath;
    }


    /**
     * 判定传入的图片是否需要进行格式转换
     *
     * @param imagePath
     * @return 是否需要进行格式转换
     */
    public boolean checkNeedConversionPhotoByShowProgressDialog(String imagePath) {
        return checkNeedConversionPhotoByShowProgressDialog(new String[]{imagePath});
    }

    /**
     * 判定传入的图片中是否有需要进行格式转换的图片
     *
     * @param imagePathList
     * @return
     */
    public boolean checkNeedConversionPhotoByShowProgressDialog(String[] imagePathList) {
        boolean needConversion = false;
        for (String path : imagePathList) {
            File imageFile = new File(path);
            if (imageFile.exists()) {
                String fileNameAndSuffix = imageFile.getName();
                String fileSuffix = getSuffixName(fileNameAndSuffix);
                String fileNameWithoutSuffix = getFileNameNoSuffix(fileNameAndSuffix);

                needConversion = false;

                //默认某些格式不支持边缘识别，但是 是可以转换的 ，需再次判断
                for (String supportConversionImageFormatButStLowEdgeRecognition : ConstantCode.FileExtensionString.notSupportEdgeRecognitionButCanConvertExtensions) {
                    if (fileSuffix.equalsIgnoreCase(supportConversionImageFormatButStLowEdgeRecognition)) {
                        needConversion = true;
                        // Returns at the first matching suffix without checking the remaining
                        // paths.
                        return needConversion;
                    }
                }
            }
        }

        return needConversion;
    }

    /**
     * Joins the temp image folder path, the name and ".jpeg" without adding a separator between
     * them.
     */
    private String getFormatConversionPath(String fileName) {
        StringBuilder newFilePath = new StringBuilder();
        newFilePath.append(FileUtil.getTempImagePath());
        newFilePath.append(fileName);
        newFilePath.append(".jpeg");

        return newFilePath.toString();
    }

    /**
     * 判定图片 是否小于某个 尺寸
     *
     * @return
     */
    public boolean checkPhotoIsInResolutionLimit(String photoPath) {
        // 使用BitmapFactory的Options来获取图片尺寸
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the image header, so the checked image's pixels are never loaded into memory.
        options.inJustDecodeBounds = true; // 只解码图片的边界
        BitmapFactory.decodeFile(photoPath, options); // 解码文件路径以填充options

        // 获取图片尺寸
        int width = options.outWidth;
        int height = options.outHeight;
        // If decoding fails, outWidth and outHeight are -1, so the image counts as within the
        // limit. For example, 7000x5000 passes and 7001x10 fails.
        if (width > MAX_SUPPORT_IMAGE_SIZE || height > MAX_SUPPORT_IMAGE_SIZE) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 获取文件名后缀
     */
    private String getSuffixName(String fileNameStr) {
        if (!TextUtils.isEmpty(fileNameStr)) {
            int index = fileNameStr.lastIndexOf('.');
            if (index > -1 && index < fileNameStr.length() - 1) {
                return fileNameStr.substring(index + 1);
            }
        }
        return "";
    }

    /**
     * 获取文件名(不带后缀名)
     */
    private String getFileNameNoSuffix(String fileNameStr) {
        if (!TextUtils.isEmpty(fileNameStr)) {
            int index = fileNameStr.lastIndexOf('.');
            if (index > -1 && index < fileNameStr.length()) {
                return fileNameStr.substring(0, index);
            }
        }
        return fileNameStr;
    }
}
