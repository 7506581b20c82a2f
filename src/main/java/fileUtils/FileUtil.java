/*
 * Resolves, and usually creates, the app's working folders: temp, image cache, share, scan, print,
 * certificate and study folders under shared storage, the app-specific external files or cache
 * dir, or internal storage. It also copies streams and files, saves bitmaps, deletes folder trees,
 * cleans a folder by age and packs files into a zip for sharing. Many getters build a path from
 * getMainPath, getAppPrivatePath, getTempImagePath or getExternalCacheDir and call mkdirs when the
 * folder is absent, so callers can write into the result at once. The only state kept across calls
 * is a SharedPreferences timestamp per deletion key, which deletePath reads and rewrites.
 * createShareZipFile relies on checkRepeatFileName and getPureFileNameAndSuffixPair to number
 * entry names that repeat.
 */
package fileUtils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.example.model_common.LogUtil;
import com.example.model_common.file.ExternalFilesDirUtil;
import com.zaltalor.baselib.utils.PtLogUtils;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import log.PrintLogCat;

import sharepresenter.ShareCommon;

import utils.CommonApp;
import utils.ConstantCode;

/**
 * 文件工具类
 *
 * @deprecated 工具类会逐渐废弃，不要田间新的代码，需要新的方法，添加到FileUtilCompat类中，使用FileUtilCompat类替代
 */
@Deprecated(since = "工具类会逐渐废弃，不要田间新的代码，需要新的方法，添加到FileUtilCompat类中，使用FileUtilCompat类替代")
public class FileUtil {

    private static final String TAG = FileUtil.class.getSimpleName();

    /**
     * 日期格式 yyyy-MM-dd HH:mm:ss
     */
    private static final String DATE_FORMAT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * 删除路径类型：内容模板
     */
    private static final String DELETE_PATH_TYPE_CONTENT = "type_content";

    /**
     * Returns false for a null or empty path without touching the filesystem. Otherwise it reports
     * whether anything, file or folder, exists at that path.
     */
    public static boolean checkFileExist(final String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file.exists();
    }

    public static String getMainPath() {
        // On API 29 and below the root is a fixed folder at the top of shared external storage.
        // From API 30 on it is the app-specific external files dir, or the internal files dir when
        // getExternalFilesDir returns null because shared storage is unavailable.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            return Environment.getExternalStorageDirectory().getPath() + "/ZALTALOR";
        } else {
            File externalFilesDir = Utils.getApp().getExternalFilesDir(null);
            if (externalFilesDir != null) {
                return externalFilesDir.getPath();
            } else {
                return Utils.getApp().getFilesDir().getPath();
            }
        }
    }

    public static File getSharePath() {
        // Unlike getMainPath, this always uses the app-specific external files dir, whatever the
        // SDK level. The result of mkdirs is only logged, and the File is returned either way.
        String path = Utils.getApp().getExternalFilesDir(null).getPath() + "/shareHistory/";
        File ret = new File(path);
        if (!ret.exists()) {
            Log.w("ceshi", "Share路径创建：" + ret.mkdirs());
        }
        return ret;
    }

    /**
     * 获取应用私有文件目录
     *
     * @return File
     */
    public static File getAppPrivatePath(){
        // This is the same root as getSharePath but without a subfolder. getScanHistoryImageDir
        // and getShareDir build on it.
        String path = Utils.getApp().getExternalFilesDir(null).getPath();
        File ret = new File(path);
        if (!ret.exists()) {
            Log.w(TAG, "Share路径创建：" + ret.mkdirs());
        }
        return ret;
    }

    /**
     * 获取临时文件路径
     */
    public static String getTempPath() {
        // The returned path ends with a separator, so callers append a bare name. saveFile does
        // this: "a.pdf" becomes getMainPath() + "/temp/a.pdf".
        String path = getMainPath() + File.separator + "temp" + File.separator;
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
            Log.w("ceshi", "temp路径创建：");
        }
        return path;
    }

    /**
     * 打印临时文件路径
     */
    public static String getPrintTempPath() {
        // This is a separate "tmp/domSdk" tree under the same root, not the "temp" folder from
        // getTempPath. It also ends with a separator.
        String path = getMainPath() + File.separator + "tmp" + File.separator + "domSdk" + File.separator;
        File file = new File(path);
        if (!file.exists()) {
            Log.w("ceshi", "temp路径创建：" + file.mkdirs());
        }
        return path;
    }

    /**
     * 临时图片存放目录
     */
    public static String getTempImagePath() {
        // It ends with a separator and is the parent of several caches: certificateCache,
        // LinkPrintModule, RemotePrintModule, format-conversion targets and smart-colour files.
        String path = getMainPath() + File.separator + "tempImage" + File.separator;
        File file = new File(path);
        if (!file.exists()) {
            Log.w("ceshi", "tempImage路径创建：" + file.mkdirs());
        }
        return path;
    }

    /**
     * 清理temp文件夹中的缓存数据图片 - 根据传入参数,来决定 是否删除 tempImage子文件夹
     *
     * @param isNotDeleteSunDir - 本次是否 不删除子文件夹
     */
    public static void clearTempImagePathNotSunDir(boolean isNotDeleteSunDir) {
        // With isNotDeleteSunDir true, only plain files directly inside tempImage are removed and
        // every subfolder stays. With false, delete is tried on every entry, but File.delete
        // removes only empty folders, so a subfolder that still holds files survives. Nothing
        // recurses.
        try {
            long startTime = System.currentTimeMillis();
            Log.i(TAG, "clearTempPathNotSunDir: 开始执行,本次是否 不删除子文件夹 = " + isNotDeleteSunDir);
            File tempImageDir = new File(getTempImagePath());
            // If the path is missing or is not a folder, it is created instead of cleared, so the
            // next call starts from an empty folder.
            if (!tempImageDir.exists() || !tempImageDir.isDirectory()) {
                tempImageDir.mkdirs();
            } else {
                File[] files = tempImageDir.listFiles();
                if (files != null && files.length > 0) {
                    for (File qFile : files) {
                        if (isNotDeleteSunDir) {
                            if (qFile.isFile()) {
                                qFile.delete();
                            }
                        } else {
                            qFile.delete();
                        }
                    }
                }
            }
            long endTime = System.currentTimeMillis();
            long time = endTime - startTime;
            Log.i(TAG, "clearTempPathNotSunDir: 完成执行: 耗时 = " + time);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "clearTempPathNotSunDir: 清除 temp文件夹中的 缓存数据图片 异常： " + e.getMessage());
        }
    }

    /**
     * 临时图片存放目录, 创建一个给格式转换使用的预存地址
     *
     * @param originImgFileNameNotSuffix 原图片的 倒数第二个 "/" 斜杠后部分, 且不包含文件格式后缀的名称
     */
    public static String getTempImageFormatConversionPath(String originImgFileNameNotSuffix) {
        // Only a name is built here; no file is created. For example, "scan_01" gives
        // getTempImagePath() + "scan_01.jpeg". The folder exists because getTempImagePath creates
        // it.
        return getTempImagePath() + originImgFileNameNotSuffix + ".jpeg";
    }

    /**
     * 证件拍照模块 据获取 - 拍照功能的 拍照后 临时文件存放路径
     *
     * @param context 证件拍照模块页面.context
     * @return 拍照功能的 拍照后 临时文件存放路径
     */
    public static String getTakeCertificatePhotoCachePath(Context context) {
        // Result: tempImage + "certificateCache/", with a trailing separator. mkdirs is tried when
        // the folder is absent and its result is only logged.
        String path = getTempImagePath() + "certificateCache" + File.separator;
        File file = new File(path);
        if (!file.exists()) {
            Log.w(TAG, "getTakeCertificatePhotoCachePath : 路径创建：" + file.mkdirs());
        }
        return path;
    }

    /**
     * 证件拍照模块 - 清除拍照功能的 拍照后 临时文件存放路径中, 先前的图片文件们
     *
     * @param context 证件拍照模块页面.context
     */
    public static void clearTakeCertificatePhotoCachePath(Context context) {
        // Only entries directly inside certificateCache are deleted. A subfolder is removed only
        // if it is already empty. The else branch runs only when the folder could not be made by
        // the getter above.
        File sourceFile = new File(FileUtil.getTakeCertificatePhotoCachePath(context));
        if (sourceFile.exists() && sourceFile.isDirectory()) {
            File[] files = sourceFile.listFiles();
            for (File file : files) {
                file.delete();
            }
        } else {
            sourceFile.mkdirs();
        }
    }

    /**
     * 混合算法编辑模块的测试路径
     */
    public static String getMultiCropTestPath() {
        // Result: a "multiCropTest" folder under getMainPath, ending with a separator. The outcome
        // of mkdirs is only logged.
        String path = getMainPath() + File.separator + "multiCropTest" + File.separator;
        File file = new File(path);
        if (!file.exists()) {
            Log.w("ceshi", "MultiCropTest 路径创建："+ file.mkdirs());
        }
        return path;
    }

    /**
     * Image库的算法Log存放路径
     */
    public static String getImageAlgorithmLogPath() {
        // Result: an "ImageAlgorithmLog" folder under getMainPath, ending with a separator. It
        // follows the same creation rule as the other getMainPath folders.
        String path = getMainPath() + File.separator + "ImageAlgorithmLog" + File.separator;
        File file = new File(path);
        if (!file.exists()) {
            Log.w("ceshi", "ImageAlgorithmLog 路径创建："+ file.mkdirs());
        }
        return path;
    }

    /**
     * 云端转换图片临时缓存目录路径
     */
    public static String getCloudTransformCachePath() {
        // This is rooted at the app-specific external files dir at every SDK level, not at
        // getMainPath. The path ends with a separator.
        String path = Utils.getApp().getExternalFilesDir(null).getPath() + File.separator + "cloudTransform" + File.separator;
        File file = new File(path);
        if (!file.exists()) {
            Log.w("ceshi", "CloudTransformCachePath 路径创建："+ file.mkdirs());
        }
        return path;
    }

    /**
     * 拍照功能 - 拍照后存入系统相册路径
     */
    public static String getTakeCameraSaveToSystemFilePath(Context mContext) {
        // This uses the Pictures dir of app-specific storage plus a fixed subfolder, ending with a
        // separator. FileUtils.createOrExistsDir creates the folder when needed.
        String path = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath() + File.separator + "Zaltalor" + File.separator;
        FileUtils.createOrExistsDir(path);
        return path;
    }

    /**
     * 将输入流保存到临时文件目录
     *
     * @param inputStream 输入流,生成文件
     * @param fileName 文件名
     */
    public static void saveFile(InputStream inputStream, String fileName) {
        // The stream is written into the temp folder under fileName, replacing any file with that
        // name. For example, "a.pdf" becomes getTempPath() + "a.pdf".
        saveFileByPath(inputStream, getTempPath() + fileName);
    }

    /**
     * Overload resolution picks the FileInputStream version of saveFileByPath here. The copying
     * rules are the same and only the logging differs.
     */
    public static void saveFile(FileInputStream inputStream, String fileName) {
        saveFileByPath(inputStream, getTempPath() + fileName);
    }

    /**
     * @param inputStream 输入流,生成文件
     * @param savePath    保存文件的目标路径
     */
    public static void saveFileByPath(FileInputStream inputStream, String savePath) {
        PtLogUtils.i(TAG, "saveFileByPath, 保存路径：" + savePath);
        // The parent folder is everything up to and including the last '/'. ".../temp/a.pdf" gives
        // ".../temp/". An existing file at savePath is overwritten and the caller's stream is
        // always closed. On failure the error is printed and the partial file is removed.
        File dir = new File(savePath.substring(0, savePath.lastIndexOf("/") + 1));
        // The result of mkdirs is only logged. If the folder still cannot be made,
        // FileOutputStream throws, and the catch below handles it like any other write failure.
        if (!dir.exists()) {

            PtLogUtils.e(TAG, "saveFileByPath,临时文件路径创建：" + dir.mkdirs());
        }
        File file = new File(savePath);
        PtLogUtils.v(TAG, "saveFileByPath=" + savePath);
        // Taking the caller's stream into try-with-resources means it is closed on every path.
        // Callers must not read from it afterwards.
        try (FileInputStream in = inputStream;
             FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            byte[] bytes = new byte[1024];
            int temp;
            // Data is copied in 1024-byte chunks. Only the count returned by read is written, so
            // the last short chunk is not padded.
            while ((temp = in.read(bytes)) != -1) {
                fileOutputStream.write(bytes, 0, temp);
            }
        } catch (Exception e) {
            e.printStackTrace();
            file.delete();
        }
    }

    public static void saveFileByPath(InputStream inputStream, String savePath) {
        Log.w("ceshi", "saveFileByPath 保存路径：" + savePath);
        // Same rules as the FileInputStream overload: the parent is cut at the last '/', an
        // existing file is overwritten, and on failure the error is logged and the partial file
        // is removed.
        File dir = new File(savePath.substring(0, savePath.lastIndexOf("/") + 1));
        if (!dir.exists()) {
            Log.w("ceshi", "临时文件路径创建：" + dir.mkdirs());
        }
        File file = new File(savePath);
        LogUtil.v("saveFileByPath=" + savePath);
        // As in the other overload, the caller's stream is closed here whether or not the copy
        // succeeds.
        try (InputStream in = inputStream;
             FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            byte[] bytes = new byte[1024];
            int temp;
            while ((temp = in.read(bytes)) != -1) {
                fileOutputStream.write(bytes, 0, temp);
            }
        } catch (Exception e) {
            // The failure is logged only as text through LogUtil, with no stack trace, and the
            // method returns normally.
            LogUtil.v("saveFileByPathException=" + e.toString());
            file.delete();
        }
    }


    /**
     * Writes the bitmap to filePath and replaces existing content. The parent folder must already
     * exist; if it does not, createNewFile throws an IOException, which is printed and swallowed.
     */
    public static void saveBitmap(Bitmap bmp, String filePath) {
        try {
            File appDir = new File(filePath);
            if (!appDir.exists()) {
                appDir.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(filePath);
            // The format is always JPEG at quality 100, whatever extension filePath carries.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * For a folder it empties each subfolder recursively, deletes every child and keeps the folder
     * itself. It returns true no matter how individual deletes went. For a plain file, or a path
     * that does not exist, it returns the result of File.delete. Example: /x holding a.txt and
     * sub/b.txt leaves only an empty /x and returns true.
     */
    public static boolean clearPath(String path) {
        File file = new File(path);
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            for (File file1 : files) {
                if (file1.isDirectory()) {
                    clearPath(file1.getPath());
                }
                file1.delete();
            }
            return true;
        } else {
            return file.delete();
        }
    }

    /**
     * 存放截图等图片的目录
     */
    public static String getScanHistoryImageDir() {
        // Returns the absolute path of a "scanHistory" folder under getAppPrivatePath, without a
        // trailing separator, so callers must add File.separator.
        String classCatalogueName = getAppPrivatePath().getAbsolutePath() + File.separator + "scanHistory" + File.separator;
        File classFileCatalogue = new File(classCatalogueName);
        if (!classFileCatalogue.exists()) {
            classFileCatalogue.mkdirs();
        }
        return classFileCatalogue.getAbsolutePath();
    }

    /**
     * An empty name falls back to "JPG_" + yyyyMMdd_HHmmss + "_", with no extension. Two calls in
     * the same second therefore resolve to the same file. An existing file is reused as it is, and
     * a new one is created empty.
     */
    public static String createScanHistoryImageFile(String fileName) throws IOException {
        if (TextUtils.isEmpty(fileName)) {
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
            fileName = "JPG_" + timeStamp + "_";
        }
        String classCatalogueName = getScanHistoryImageDir();
        File classFileCatalogue = new File(classCatalogueName);
        if (!classFileCatalogue.exists()) {
            classFileCatalogue.mkdirs();
        }

        File image = new File(classCatalogueName + File.separator + fileName);
        if (!image.exists()) {
            image.createNewFile();

        }
        return image.getAbsolutePath();
    }

    /**
     * MD5 is joined straight to fileName with no separator. It must therefore be "" or end with
     * "/". For example, "abc/" with "x.pdf" gives shareHistory/abc/x.pdf, and "" gives
     * shareHistory/x.pdf. An existing file is returned untouched, not truncated.
     */
    public static String createShareFile(Activity context, String fileName, String MD5) throws IOException {
        String classCatalogueName = context.getExternalFilesDir("").getAbsolutePath() + "/shareHistory/" + MD5;
        File classFileCatalogue = new File(classCatalogueName);
        if (!classFileCatalogue.exists()) {
            classFileCatalogue.mkdirs();
        }
        File image = new File(classCatalogueName + fileName);
        if (!image.exists()) {
            image.createNewFile();
        }
        return image.getAbsolutePath();
    }

    /**
     * 创建生成分享pdf路径
     *
     * @param IDPath  当分享ID证时,如果有ID证文档,则直接把该文档复制到 当前tempShareIDPath文件夹中 ,没有再进行生成
     */
    public static String createShareIDFile(Activity context, String IDPath) throws IOException {
        // The folder is "tempShareIDPath" under the app-specific external files dir. A copied ID
        // file keeps its own name and overwrites a file with the same name already there.
        String classCatalogueName = context.getExternalFilesDir("").getAbsolutePath() + "/tempShareIDPath/";
        File classFileCatalogue = new File(classCatalogueName);
        if (!classFileCatalogue.exists()) {
            classFileCatalogue.mkdirs();
        }
        // A non-empty IDPath is copied into the folder and "" is returned, which tells the caller
        // nothing needs generating. If the copy fails, a pdf path is built as below.
        if (!TextUtils.isEmpty(IDPath)) {
            File idFile = new File(IDPath);
            //拷贝文件
            if (FileUtil.copyFile(IDPath, classCatalogueName + idFile.getName())) {
                return "";
            }
        }

        // Fallback: a path of the form tempShareIDPath/ID_yyyyMMdd_HHmmss.pdf is returned. The
        // file itself is not created, so the caller is expected to generate it there.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        String fileName = "ID_" + timeStamp + "." + "pdf";
        return classCatalogueName + fileName;
    }

    /**
     * 将Uri对应的文件内容 保存到 分享目录中
     *
     * @param context 上下文
     * @param Path    用于确定文件名及父目录名的路径
     * @param newUri  要读取的文件Uri
     */
    public static Pair<String, String> saveFileByUri(Activity context, String Path, Uri newUri) {
        // The target name comes from Path: the last segment is the file name, and the segment
        // before it becomes a subfolder of shareHistory unless it is "shareHistory" itself. So
        // "/a/b/report.pdf" saves to shareHistory/b/report.pdf, while "/x/shareHistory/report.pdf"
        // saves to shareHistory/report.pdf. The pair holds the saved path, or "" on failure, plus
        // an error message that is filled only for FileNotFoundException.
        LogUtil.v("==========" + Path);
        String fileName = Path;
        String[] split = Path.split("/");
        if (split.length > 0) {
            fileName = split[split.length - 1];
        }
        try {
            String path = "";
            if (split.length > 1) {
                String fileParentName = split[split.length - 2];
                if (!"shareHistory".equals(fileParentName)) {
                    path = fileParentName + "/";
                }
            }
            String myPath = createShareFile(context, fileName, path);
            // The Uri is opened read-only. saveFileByPath finishes copying and closes its
            // FileInputStream wrapper before try-with-resources closes the ParcelFileDescriptor. A
            // Uri that cannot be opened throws FileNotFoundException, which is caught below.
            try (ParcelFileDescriptor parcelFileDescriptor = context.getContentResolver().openFileDescriptor(newUri, "r")) {
                FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
                FileInputStream inputStream = new FileInputStream(fileDescriptor);
                saveFileByPath(inputStream, myPath);
            }
            // saveFileByPath removes the target file when copying fails.
            if (!new File(myPath).exists()) {
                return new Pair<>("", "");
            }
            return new Pair<>(myPath, "");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.i(TAG, "saveFileByUri: 将Uri 路径保存至 指定位置 异常： 找不到所传入Uri路径 文件 " + e.getMessage());
            return new Pair<>("", e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            Log.i(TAG, "saveFileByUri: 将Uri 路径保存至 指定位置 异常： " + e.getMessage());
            return new Pair<>("", "");
        }
    }

    /**
     * Sizes are shown only in B or KB, never larger units. Integer division truncates, so 1023
     * bytes gives "1023 B" and 1536 bytes gives "1 KB". A missing file gives "0B", with no space.
     */
    public static String getSize(File imgFile) {
        if (!imgFile.exists()) {
            return "0B";
        }
        long leng = imgFile.length();
        if (leng < 1024) {
            return leng + " B";
        } else {
            return leng / 1024 + " KB";
        }
    }

    /**
     * 创建拍照生成的文件
     *
     * @param activity 上下文
     * @return 文件
     * @throws IOException 异常
     */
    public static File createImageFile(Activity activity) throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        // File.createTempFile adds a unique number between the prefix and ".jpg" and creates the
        // empty file, so calls in the same second do not collide. If the Pictures dir resolves to
        // null, the system temp dir is used instead.
        String imageFileName = ShareCommon.fileTypeScan + "_" + timeStamp + "_";
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)    /* directory */
        );
        return image;
    }

    /**
     * 复制单个文件
     *
     * @param oldPath$Name String 原文件路径 如：c:/fqf.txt
     * @param newPath$Name String 复制后路径 如：f:/fqf.txt
     * @return boolean
     */
    public static boolean copyFile(String oldPath$Name, String newPath$Name) {
        // Returns false without opening the target when the source is missing, is not a regular
        // file, or cannot be read. Otherwise the target is created or overwritten. Its parent
        // folder must exist, or FileOutputStream throws and the method returns false.
        try {
            File oldFile = new File(oldPath$Name);
            if (!oldFile.exists()) {
                Log.e("--Method--", "copyFile:  oldFile not exist.");
                return false;
            } else if (!oldFile.isFile()) {
                Log.e("--Method--", "copyFile:  oldFile not file.");
                return false;
            } else if (!oldFile.canRead()) {
                Log.e("--Method--", "copyFile:  oldFile cannot read.");
                return false;
            }

            try (FileInputStream fileInputStream = new FileInputStream(oldPath$Name);    //读入原文件
                 FileOutputStream fileOutputStream = new FileOutputStream(newPath$Name)) {
                byte[] buffer = new byte[1024];
                int byteRead;
                while ((byteRead = fileInputStream.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, 0, byteRead);
                }
                fileOutputStream.flush();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * On mounted external storage the path lies under the app-specific external files dir;
     * otherwise it is the internal files dir. The folder is not created here. The result always
     * ends with "/", so callers can append a name directly.
     */
    public static String getDataPath() {
        String dir;
        if (isExistSDcard()) {
            dir = CommonApp.app.getExternalFilesDir("").getAbsolutePath() + "/ZALTALOR" + "//albumCache";
        } else {
            dir = CommonApp.app.getFilesDir().getPath();
        }
        if (!dir.endsWith("/")) {
            dir = dir + "/";
        }
        return dir;
    }

    /**
     * @return true：存在            false：卸载
     */
    public static boolean isExistSDcard() {
        // Only MEDIA_MOUNTED counts as present. A read-only mount or any other state returns
        // false.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else
            return false;
    }

    /**
     * 创建拍照生成的文件
     *
     * @return 文件路径, 创建失败时返回空字符串
     */
    public static String createImageFile() {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        // This works like the Activity overload, but uses a "JPG_" prefix and CommonApp.app. It
        // returns "" instead of throwing when the file cannot be created.
        String imageFileName = "JPG_" + timeStamp + "_";
        File image = null;
        try {
            image = File.createTempFile(
                    imageFileName,  /* prefix */
                    ".jpg",         /* suffix */
                    CommonApp.app.getExternalFilesDir(Environment.DIRECTORY_PICTURES)    /* directory */
            );
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        String mCurrentPhotoPath = image.getAbsolutePath();
        return mCurrentPhotoPath;
    }

    /**
     * 内容模块相关路径
     */
    public static File getContentPath() {
        // The "contentModule" folder is returned even if mkdirs fails. The folder is also shared
        // with getCanPointPath and is cleared on age by deleteContentPath.
        String path = Utils.getApp().getExternalFilesDir(null).getPath() + "/contentModule/";
        File file = new File(path);
        if (!file.exists()) {
            Log.w("ceshi", "内容模版路径创建：" + file.mkdirs());
        }
        return file;
    }

    /**
     * 手机连接打印模块 - 获取文档打印存放路径
     */
    public static File getLinkPrintPath() {
        File file = null;
        // getTempImagePath already ends with a separator, so the subfolder is appended directly,
        // giving tempImage/LinkPrintModule/.
        String path = FileUtil.getTempImagePath() + "LinkPrintModule/";
        file = new File(path);
        if (!file.exists()) {
            Log.w(TAG, "getLinkPrintPath 内容模板路径创建：" + file.mkdirs());
        }
        return file;
    }

    /**
     * 远程打印模块 - 获取文档打印存放路径
     */
    public static File getRemotePrintPath() {
        // The leading "/" produces a doubled separator after tempImage. java.io.File collapses it
        // when the File is built, so the folder is tempImage/RemotePrintModule.
        String path = FileUtil.getTempImagePath() + "/RemotePrintModule/";
        File file = new File(path);
        if (!file.exists()) {
            Log.w(TAG, "getRemotePrintPath 文档打印存放路径：" + file.mkdirs());
        }
        return file;
    }

    public static void deleteContentPath() {
        File path = getContentPath();
        // Empties the content folder once its recorded age reaches 7 days.
        // DELETE_PATH_TYPE_CONTENT is the preferences key that tracks the timestamp.
        deletePath(path, 7, DELETE_PATH_TYPE_CONTENT);
    }

    /**
     * 超过一定时间自动删除文件夹中的文件
     *
     * @param deletePath   要清理的文件夹
     * @param limitTime    保留天数
     * @param deleteSpType SP中记录创建/更新时间的key
     */
    public static void deletePath(File deletePath, int limitTime, String deleteSpType) {
        // Age is measured from the timestamp stored under deleteSpType; with no stored value it is
        // measured from the folder's lastModified time. When the age in days reaches limitTime,
        // clearPath empties the folder, keeps the folder itself, and stores now as the new
        // timestamp. A negative age, meaning a reference time in the future, also just stores now.
        // While no key exists and the limit is not reached, nothing is stored, so lastModified
        // stays the reference.
        try {
            //进入界面时间
            Date startDate = new Date(System.currentTimeMillis());
            String startTime = TimeUtils.millis2String(startDate.getTime(), TimeUtils.getSafeDateFormat(DATE_FORMAT_PATTERN));
            PrintLogCat.w(TAG, "当前DeleteType：" + deleteSpType);
            //文件夹最后编辑时间
            Date deleteDate;
            deleteDate = new Date(deletePath.lastModified());
            String fileTime;
            if (SPUtils.getInstance().contains(deleteSpType)) {
                fileTime = SPUtils.getInstance().getString(deleteSpType);
                deleteDate = TimeUtils.string2Date(fileTime);
            } else {
                fileTime = TimeUtils.millis2String(startDate.getTime(), TimeUtils.getSafeDateFormat(DATE_FORMAT_PATTERN));
                PrintLogCat.w(TAG, "获取文件夹时间：" + fileTime);
            }
            // Milliseconds become whole seconds and then whole days, and integer division drops
            // the remainder. With limitTime 7, 8 days and 3 hours gives 702000 seconds, which is 8
            // days, so the folder is cleared. 6 days and 23 hours gives 6, so it is kept.
            long between = (startDate.getTime() - deleteDate.getTime()) / 1000;// 除以1000是为了转换成秒
            long access = between / (24 * 3600);//天数
            PrintLogCat.w(TAG, "创建/更新时间：" + fileTime + " ////  当前时间：" + startTime + " ////" + "相差时间：" + access + "天");
            if (limitTime <= access) {
                PrintLogCat.w(TAG, "超过" + limitTime + "天,自动删除文件夹");
                clearPath(deletePath.getPath());
                SPUtils.getInstance().put(deleteSpType, startTime);
            }
            if (access < 0) {
                PrintLogCat.w(TAG, "创建/更新时间有异，刷新");
                SPUtils.getInstance().put(deleteSpType, startTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns the same contentModule folder as getContentPath, so both callers share one folder
     * and its 7-day cleanup.
     */
    public static File getCanPointPath() {
        return getContentPath();
    }

    /**
     * 删除某个文件/文件夹下的所有文件
     *
     * @param filePath       要删除的文件或文件夹路径
     * @param deleteThisPath 是否删除目录
     */
    public static void deleteFolderFile(String filePath, boolean deleteThisPath) {
        Log.v(TAG, "deleteFolderFile filePath :" + filePath);
        // Everything under filePath is deleted; the flag decides only whether filePath itself goes.
        // A folder is removed only once it is empty, so a file that fails to delete
        // keeps all its parent folders.
        if (!TextUtils.isEmpty(filePath)) {
            try {
                File file = new File(filePath);
                if (file.isDirectory()) {//如果下面还有文件
                    File fileList[] = file.listFiles();
                    // If listFiles returns null, for example for an unreadable folder,
                    // requireNonNull throws. The catch below logs it and this level stops without
                    // deleting.
                    for (int i = 0; i < Objects.requireNonNull(fileList).length; i++) {
                        deleteFolderFile(fileList[i].getAbsolutePath(), true);
                    }
                }
                if (deleteThisPath) {
                    if (!file.isDirectory()) {//如果是文件删除
                        boolean isDeleteFileSuccess = file.delete();
                        Log.i(TAG, "deleteFolderFile isDeleteFileSuccess :" + isDeleteFileSuccess);
                    } else {
                        // The folder is listed again after its children were processed, so it is
                        // removed only if every child really went.
                        if (Objects.requireNonNull(file.listFiles()).length == 0) {//如果文件夹为空时才删除
                            boolean isDeleteDirectorySuccess = file.delete();
                            Log.i(TAG, "deleteFolderFile isDeleteDirectorySuccess :" + isDeleteDirectorySuccess);
                        }
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "deleteFolderFile e =" + e.getMessage());
            }
        }
    }

    /**
     * 获取缓存应用目录
     */
    public static String getExternalCacheDir() {
        // This is the app-specific external cache dir. It is the base for picture/temp, studyBox,
        // certificate, tempPdf and createFileInCacheDir paths.
        return Utils.getApp().getExternalCacheDir().getPath();
    }

    /**
     * 打印临时图片存放路径-图片处理模块
     *
     * @param executeName 执行名称
     */
    public static String getPicturePrintTempPath(String executeName) {
        // Makes sure picture/temp exists under the external cache, deletes any old
        // executeName.jpeg and creates a fresh empty file. It returns that path, or "" when the
        // folder or the file cannot be created. For example, "job1" gives
        // cache/picture/temp/job1.jpeg.
        boolean isPathCreateResult, isCreatePictureResult;
        String pictureDirectoryPath = getExternalCacheDir() + File.separator + "picture" + File.separator + "temp";
        File pictureDirectoryFile = new File(pictureDirectoryPath);
        isPathCreateResult = pictureDirectoryFile.exists();
        if (!isPathCreateResult) isPathCreateResult = pictureDirectoryFile.mkdirs();
        if (isPathCreateResult) {
            String picturePath = pictureDirectoryPath + File.separator + executeName + ".jpeg";
            File pictureFile = new File(picturePath);
            if (pictureFile.exists()) pictureFile.delete();
            try {
                isCreatePictureResult = pictureFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                return "";
            }
            return isCreatePictureResult ? picturePath : "";
        } else {
            return "";
        }
    }

    /**
     * 学习机 存放文件的File
     */
    public static String getStudyBoxCacheDir() {
        // Returns a "studyBox" folder under the external cache, without a trailing separator.
        // getStudyBoxShareFilePath therefore adds File.separator itself.
        String studyBoxPath = getExternalCacheDir() + File.separator + "studyBox";
        File classFileCatalogue = new File(studyBoxPath);
        if (!classFileCatalogue.exists()) {
            classFileCatalogue.mkdirs();
        }
        return studyBoxPath;
    }

    /**
     * 获取学习机文件路径
     *
     * @param fileName 图片/pdf的名字
     * @return 文件路径
     */
    public static String getStudyBoxShareFilePath(String fileName) {
        return getStudyBoxCacheDir() + File.separator + fileName;
    }

    /**
     * 分享监听页面 临时文件保存地址
     */
    public static String getShareDir() {
        // Concatenating the File uses its path string. The result is the absolute path of a
        // "share" folder under getAppPrivatePath, without a trailing separator.
        File classFileCatalogue = new File(getAppPrivatePath() + File.separator + "share");
        if (!classFileCatalogue.exists()) {
            classFileCatalogue.mkdirs();
        }
        return classFileCatalogue.getAbsolutePath();
    }

    /**
     * 获取 分享进链接分享的 与名字相结合的 pdf文件路径
     *
     * @param fileName 文件名称
     */
    public static String getSharePDFPath(String fileName) {
        // Only builds share/<fileName>.pdf; no file is created.
        return getShareDir() + File.separator + fileName + ".pdf";
    }

    /**
     * 获取 分享进链接分享的 与名字相结合的 ZIP 压缩包 文件路径
     *
     * @param zipFileName zip压缩包文件名
     * @return ZIP 压缩包 文件名与路径
     */
    public static String getShareZipPath(String zipFileName) {
        // Only builds share/<zipFileName>.zip. createShareZipFile writes to exactly this path.
        return getShareDir() + File.separator + zipFileName + ".zip";
    }

    /**
     * 创建 分享进链接 Zip压缩包 文件
     *
     * @param srcFileListPath 要压缩的文件路径列表
     * @param zipFileName     zip压缩包文件名
     * @return zip压缩包文件路径
     */
    public static String createShareZipFile(List<String> srcFileListPath, String zipFileName) throws Exception {
        // Creates or truncates the zip at getShareZipPath. Paths that do not exist are skipped
        // silently. Each remaining file becomes one top-level entry named after its file name
        // only, so folder structure is flattened. I/O errors propagate to the caller after the zip
        // stream is closed in the finally block.
        String outZipPath = getShareZipPath(zipFileName);
        File file = new File(outZipPath);
        ZipOutputStream zipOutputStream = new ZipOutputStream(Files.newOutputStream(file.toPath()));
        File tempFile = null;
        Map<String, Integer> fileListNameCountMap = new HashMap<>();
        try {
            for (String srcFilePath : srcFileListPath) {
                // 创建一个文件对象
                tempFile = new File(srcFilePath);
                // 检查文件是否存在
                if (tempFile.exists()) {
                    // 创建文件输入流
                    FileInputStream fis = new FileInputStream(tempFile);
                    String fileName = tempFile.getName();
                    // Numbering applies only when the name repeats across the whole input list.
                    // Each name's counter starts at 0, so the first copy keeps its plain name. For
                    // example, three "p.jpg" paths give "p.jpg", "p(1).jpg" and "p(2).jpg".
                    if (checkRepeatFileName(srcFileListPath, fileName)) {
                        if (!fileListNameCountMap.containsKey(fileName)) {
                            fileListNameCountMap.put(fileName, 0);
                        } else {
                            Integer polMapValue = fileListNameCountMap.get(fileName);
                            if (polMapValue != null) fileListNameCountMap.put(fileName, (polMapValue + 1));
                        }
                        // A count above 0 means this name already went into the zip. "(n)" is then
                        // inserted before the extension, so "p.jpg" with count 2 becomes
                        // "p(2).jpg".
                        if (fileListNameCountMap.get(fileName) != null && fileListNameCountMap.get(fileName) > 0) {
                            //重复的文件名称
                            Integer oldRepeatNum = fileListNameCountMap.get(fileName);
                            //重复的文件名字的纯名字, 不带后缀名的名称信息
                            Pair<String, String> fileNamePair = getPureFileNameAndSuffixPair(fileName);
                            String pureFileName = fileNamePair.first;
                            String fileNameSuffix = fileNamePair.second;
                            fileName = pureFileName + "(" + oldRepeatNum + ")" + fileNameSuffix;
                        }
                    }
                    // 创建ZIP条目
                    ZipEntry zipEntry = new ZipEntry(fileName);
                    try {
                        zipOutputStream.putNextEntry(zipEntry);
                        // 创建缓冲区
                        byte[] buffer = new byte[1024];
                        int len;
                        // 将文件数据读入缓冲区，并写入压缩文件中
                        while ((len = fis.read(buffer)) > 0) {
                            zipOutputStream.write(buffer, 0, len);
                        }
                        // 关闭当前文件条目
                        zipOutputStream.closeEntry();
                    } finally {
                        // 关闭文件输入流
                        fis.close();
                    }
                }
            }
        } finally {
            // 关闭ZIP输出流
            zipOutputStream.close();
        }
        String zipFilePath = file.getAbsolutePath();
        return zipFilePath;
    }

    /**
     * 判断文件名字 是否在 所选列表中 存在重复
     *
     * @param srcFileListPath 所选文件路径列表
     * @param originFileName  要检查的文件名
     * @return 是否重复
     */
    private static Boolean checkRepeatFileName(List<String> srcFileListPath, String originFileName) {
        // Counts the list entries whose path string ends with originFileName, including paths that
        // do not exist. This is a plain suffix match, so "/a/xp.jpg" also counts toward "p.jpg".
        // It returns true only when the count exceeds 1.
        Map<String, Integer> fileListNameCountMap = new HashMap<>();
        int nameRepeatCount = 0;
        for (int index = 0; index < srcFileListPath.size(); index++) {
            String selectedPath = srcFileListPath.get(index);
            if (selectedPath.endsWith(originFileName)) nameRepeatCount = nameRepeatCount + 1;
        }
        return nameRepeatCount > 1;
    }

    /**
     * 重复的文件名字的纯名字, 不带后缀名的名称信息
     *
     * @param originFileName 带后缀名的文件名
     * @return 纯名字与后缀名
     */
    public static Pair<String, String> getPureFileNameAndSuffixPair(String originFileName) {
        // Splits at the last dot, and the suffix keeps the dot. "a.b.jpg" gives ("a.b", ".jpg"),
        // "README" gives ("README", ""), and ".png" gives ("", ".png").
        String pureFileName;
        String fileNameSuffix;
        int pointIndex;
        pointIndex = originFileName.lastIndexOf(".");
        // 没有后缀名时整个作为纯名字
        if (pointIndex < 0) {
            return new Pair<>(originFileName, "");
        }
        pureFileName = originFileName.substring(0, pointIndex);
        fileNameSuffix = originFileName.substring(pointIndex);
        return new Pair<>(pureFileName, fileNameSuffix);
    }

    /**
     * 获取证件照合成图的缓存目录
     */
    public static String getCertificatePictureMergedCacheDir() {
        // Returns the absolute path of certificate/pictureMerged under the external cache,
        // creating it first when absent.
        File classFileCatalogue = new File(getExternalCacheDir() + File.separator + "certificate" + File.separator + "pictureMerged");
        if (!classFileCatalogue.exists()) {
            classFileCatalogue.mkdirs();
        }
        return classFileCatalogue.getAbsolutePath();
    }

    /**
     * 获取证件照合成图的存储地址
     *
     * @param executeTime 执行时间
     */
    public static String getCertificatePictureMergedPath(String executeTime) {
        // Only builds the merged image path as pictureMerged/<executeTime>.png; no file is
        // created.
        return getCertificatePictureMergedCacheDir() + File.separator + executeTime + ".png";
    }

    /**
     * 获取水印的缓存地址
     */
    public static String getCertificateWatermarkCacheDir(){
        // Returns the absolute path of certificate/watermark under the external cache, next to
        // pictureMerged, creating it when absent.
        File watermarkFile = new File(getExternalCacheDir() + File.separator + "certificate" + File.separator + "watermark");
        if (!watermarkFile.exists()) {
            watermarkFile.mkdirs();
        }
        return watermarkFile.getAbsolutePath();
    }

    /**
     * 检查字符串是否可能是文件路径
     *
     * @param inputPath 要检查的字符串
     */
    public static boolean isPossiblyFilePath(String inputPath) {
        // The test is only whether the string contains "/". "a/b" returns true, while "file.txt"
        // and null return false.
        if (inputPath == null || inputPath.isEmpty()) return false;
        if (inputPath.contains("/")) return true;
        return false;
    }

    /**
     * 智能着色 算法处理前 图片缓存目录
     *
     * @param originalFileNameWithoutSuffix 源文件名(不带后缀名)
     */
    public static String getSmartColorCacheDir(String originalFileNameWithoutSuffix) {
        // Returns a file path, not a folder: tempImage + name + "_coloring" + the JPEG extension
        // constant. Any existing file at that path is deleted so the caller writes a fresh one.
        String tempImagePath = FileUtil.getTempImagePath();
        String cacheFileName = originalFileNameWithoutSuffix + "_coloring" + ConstantCode.FileExtensionString.jpegExtension;
        String finalPath = tempImagePath + cacheFileName;
        File smartColorCacheFile = new File(finalPath);
        if (smartColorCacheFile.exists()) smartColorCacheFile.delete();
        return finalPath;
    }

    /**
     * 在Context.getExternalCacheDir()创建指定文件夹、指定文件名的file
     */
    public static String createFileInCacheDir(String directory, String fileName) {
        // 获取缓存目录下的指定文件夹
        String directoryPath = getExternalCacheDir() + File.separator + directory;
        // 创建文件夹（如果不存在）
        File directoryFile = new File(directoryPath);
        if (!directoryFile.exists()) {
            directoryFile.mkdirs();
        }

        // Only the folder is created; the file is not. The absolute path is returned. For example,
        // ("pdf", "a.pdf") gives cache/pdf/a.pdf.
        String filePath = directoryPath + File.separator + fileName;
        File file = new File(filePath);
        return file.getAbsolutePath();

    }

    /**
     * 在getTempImagePath()创建指定文件夹、指定文件名的file
     */
    public static String createFileInTempImageDir(String directory, String fileName) {
        // 获取缓存目录下的指定文件夹
        String directoryPath = getTempImagePath() + File.separator + directory;
        // 创建文件夹（如果不存在）
        File directoryFile = new File(directoryPath);
        // getTempImagePath already ends with a separator, so the extra separator doubles it. File
        // collapses this in getAbsolutePath.
        if (!directoryFile.exists()) {
            directoryFile.mkdirs();
        }

        // As in createFileInCacheDir, only the folder is created here. The returned absolute path
        // points to a file that does not exist yet.
        String filePath = directoryPath + File.separator + fileName;
        File file = new File(filePath);
        return file.getAbsolutePath();

    }

    /**
     * 创建扫描文件,用于页面扫描完的文件
     *
     * @param module 模块目录名
     */
    public static File createScanFile(String module) {
        // Create an image file name
        String modulePath = getScanFileDirPath(module);
        // getScanFileDirPath has already created the module folder. This check only repeats mkdirs
        // if the folder is still missing.
        File classFileCatalogue = new File(modulePath);
        if (!classFileCatalogue.exists()) {
            classFileCatalogue.mkdirs();
        }
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_" + System.currentTimeMillis();
        File image = null;
        try {
            // createTempFile adds a unique number before ".jpg" and creates the empty file in the
            // module folder. The millisecond stamp in the prefix further separates names. An
            // IOException is rethrown unchecked.
            image = File.createTempFile(imageFileName, ".jpg", classFileCatalogue);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return image;
    }

    public static String getScanFileDirPath(String module) {
        // The module folder sits directly under ExternalFilesDirUtil's main path. The returned
        // absolute path has no trailing separator, because File drops it.
        String modulePath = ExternalFilesDirUtil.INSTANCE.getExternalFilesMainPath() + File.separator + module + File.separator;
        File classFileCatalogue = new File(modulePath);
        if (!classFileCatalogue.exists()) {
            classFileCatalogue.mkdirs();
        }
        return classFileCatalogue.getAbsolutePath();
    }

    /**
     * 获取 临时pdf 文件夹地址 主要位于 Context.getExternalCacheDir() 路径下的 tempPdf文件夹
     * @return 临时pdf文件夹
     */
    public static String getTempPdfDir() {
        // Returns the absolute path of "tempPdf" under the external cache, without a trailing
        // separator, creating the folder first if needed.
        File classFileCatalogue = new File(getExternalCacheDir() + File.separator + "tempPdf" + File.separator);
        if (!classFileCatalogue.exists()) {
            classFileCatalogue.mkdirs();
        }
        return classFileCatalogue.getAbsolutePath();
    }

    /**
     * 兼容海外版本历史记录路径
     */
    public static String getCompatibleHistoryPath(){
        // A "compatibleHistory" folder under getMainPath, so its location depends on the same SDK
        // switch. The returned string keeps its trailing separator.
        String path = getMainPath() + File.separator + "compatibleHistory" + File.separator;
        File file = new File(path);
        if (!file.exists()) {
            boolean mkdirs = file.mkdirs();
            Log.w(TAG, "兼容海外版本历史记录路径创建：" + mkdirs);
        }
        return path;
    }
}
