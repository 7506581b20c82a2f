/*
 * Static helpers for the print, scan and fax flows: they read image sizes and decode scaled
 * bitmaps, build PDFs from image paths, convert an image to a temporary JPEG, parse device QR-code
 * text into the shared CommonVariables fields, and test capability bits in a hex string.
 * getImageBitmap asks getInSampleSizeFromPrint for a scale factor, and that factor depends on the
 * screen size already stored in CommonVariables. Most methods log through PtLogUtils, with a
 * prefix from getClassNameAndMethodNameAndLineNumberInfo that names the calling frame and the
 * current time. The class holds no state of its own; decodeQRcode writes its results into
 * CommonVariables rather than returning them.
 */
package ixteMex.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import bitmapUtils.BitmapUtils;

import com.zaltalor.baselib.utils.PtLogUtils;

import fileUtils.FileUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.http.util.EncodingUtils;

import ixteMex.params.CommonVariables;

import utils.PdfUtil;

/**
 * 描述:打印/扫描/传真相关的一些公用方法
 *
 */
public class CommonFunction {
    /**
     * Log tag shared by every PtLogUtils and Log call in this class.
     */
    private static String TAG = "CommonFunction";

    public static final int CLOUD_PRINT_FLAG = 4;
    public static final int CLOUD_PRINT_FLAG_IS_OPEN_CLOUD_PRINT = 3;
    public static final int CLOUD_PRINT_FLAG_IS_SUPPORT_ZALTALOR_CLOUD_PRINT = 4;

    /**
     * @return 日志前缀:调用者的类名、方法名、行号和当前时间
     */
    public static String getClassNameAndMethodNameAndLineNumberInfo() {
        // The new Throwable's stack has this method at index 0, so index 1 is whoever called it.
        // Each call builds a full stack trace and a new date formatter, so every log line pays
        // that cost.
        Throwable t = new Throwable();
        StackTraceElement[] elements = t.getStackTrace();
        String callingClass = "log_pt_ui===>[" +
                elements[1].getClassName() + "][" + elements[1].getMethodName() + "][" + elements[1].getLineNumber() + "]["
                + getCurrentDateTime() + "]--->";
        return callingClass;
    }

    /**
     * 描述:根据图片路径,返回图片压缩的倍数
     *
     * @param imagePath_IN 图片的路径
     * @return int类型的值为图片要进行压缩的倍数
     */
    public static int getInSampleSizeFromPrint(String imagePath_IN) {
        try {
            PtLogUtils.v(TAG, getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter.....");
            if (imagePath_IN == null || imagePath_IN == "") {
                PtLogUtils.v(TAG, getClassNameAndMethodNameAndLineNumberInfo() + "传入的图片路径 为空.");
                PtLogUtils.v(TAG, getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit.....");
                return -1;
            }
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath_IN, opts);
            int width = opts.outWidth; //获取图片的宽
            int height = opts.outHeight; //获取图片的高
            // Width times height over 1024 twice gives the pixel count in millions; it is only
            // logged.
            float img_size_M = (float) width * height / 1024f / 1024f; //将图片的宽高相乘除以1024除以1024进行除法运算换算成M
            // Integer division truncates. An image of 4000x3000 on a 1080x1920 screen gives wRatio
            // 3 and hRatio 1, so the factor is 3. If the bounds decode fails, outWidth and
            // outHeight are -1, both ratios become 0, and the result is 1.
            int wRatio = width / CommonVariables.currentScreenSizeWidth; //获取图片的宽和当前设备的宽的缩放比
            int hRatio = height / CommonVariables.currentScreenSizeHeight; //获取图片的高和当前设备的高的缩放比
            int inSampleSize = 1; //默认没有进行宽和高的比例时不用进行压缩，将压缩因子设为1
            // When both ratios are equal and above 1, this branch wins and the next one is
            // skipped, because it needs hRatio to be strictly larger.
            if (wRatio >= hRatio && wRatio > 1) { //如果宽比大于等于高比，同时大于1，将宽比设置为压缩因子
                inSampleSize = wRatio;
            }
            if (hRatio > wRatio && hRatio > 1) { //如果高比大于宽比，同时大于1，将高比设置为压缩因子
                inSampleSize = hRatio;
            }
            PtLogUtils.v(TAG, getClassNameAndMethodNameAndLineNumberInfo() + "图片路径:" + imagePath_IN + "，图片转Bitmap的数据大小:" + img_size_M + "M" + "，图片宽:" + width + "，图片高:" + height + "，设备宽:" + CommonVariables.currentScreenSizeWidth + ", 设备高:" + CommonVariables.currentScreenSizeHeight
                    + "，宽比例:" + wRatio + "，高比例:" + hRatio + "，最终缩放倍数:" + inSampleSize);
            PtLogUtils.v(TAG, getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit.....");
            return inSampleSize; //返回压缩的倍数
        } catch (Exception e) {
            PtLogUtils.v(TAG, getClassNameAndMethodNameAndLineNumberInfo() + "(catch)Exit...");
            e.printStackTrace();
        }
        return 1;
    }

    /**
     * 描述:根据图片路径获取Bitmap对象
     *
     * @param imagePath_IN 图片路径
     * @return bitmap对象
     */
    public static Bitmap getImageBitmap(String imagePath_IN) {
        long startTime = System.currentTimeMillis();
        PtLogUtils.v(TAG, getClassNameAndMethodNameAndLineNumberInfo() + "getImageBitmap处理前时间:" + startTime);
        try {
            PtLogUtils.v(TAG, getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Enter...");
            if (imagePath_IN == null || imagePath_IN == "") {
                PtLogUtils.v(TAG, getClassNameAndMethodNameAndLineNumberInfo() + "传入的图片路径 为空.");
                PtLogUtils.v(TAG, getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit.....");
                return null;
            }
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // This is a full pixel decode, unlike the bounds-only pass inside
            // getInSampleSizeFromPrint. That means the file is opened twice per call.
            opts.inJustDecodeBounds = false;
            opts.inPurgeable = true;
            opts.inInputShareable = true;
            // RGB_565 stores two bytes per pixel and no alpha, which halves memory compared with
            // the default four-byte format.
            opts.inPreferredConfig = Bitmap.Config.RGB_565;
            // The empty-path check above returns before this line, so the -1 that
            // getInSampleSizeFromPrint gives for an empty path never reaches the decoder.
            opts.inSampleSize = getInSampleSizeFromPrint(imagePath_IN); //获取图片压缩倍数
            Bitmap bm = BitmapFactory.decodeFile(imagePath_IN, opts); //根据压缩的倍数，解码获取Bitmap
            PtLogUtils.v(TAG, getClassNameAndMethodNameAndLineNumberInfo() + "图片路径:" + imagePath_IN + ", 图片以:" + opts.inSampleSize + " 的倍数进行缩放解码获取Bitmap数据, 获取的Bitmap数据为:" + bm);
            PtLogUtils.v(TAG, getClassNameAndMethodNameAndLineNumberInfo() + "(正常)Exit.....");
            long endTime = System.currentTimeMillis();
            PtLogUtils.v(TAG, getClassNameAndMethodNameAndLineNumberInfo() + "getImageBitmap处理后时间:" + endTime);
            PtLogUtils.v(TAG, getClassNameAndMethodNameAndLineNumberInfo() + "getImageBitmap处理耗时:" + (endTime - startTime));
            return bm;
        } catch (Exception e) {
            PtLogUtils.v(TAG, getClassNameAndMethodNameAndLineNumberInfo() + "(catch)Exit...");
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 描述:获取扫描/传真/打印作业的原始宽高,BitmapFactory读取失败时按BMP文件头解析
     *
     * @param printScanFaxJobPath 扫描/传真/打印作业
     */
    public static int[] getWidthHeightForPrintScanFaxJob(String printScanFaxJobPath) {
        try {
            PtLogUtils.v(TAG, getClassNameAndMethodNameAndLineNumberInfo() + "Begin...");
            PtLogUtils.v(TAG, getClassNameAndMethodNameAndLineNumberInfo() + "打印/扫描/传真原始作业路径(printScanFaxJobPath):" + printScanFaxJobPath);
            BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(printScanFaxJobPath, opt);
            PtLogUtils.v(TAG, getClassNameAndMethodNameAndLineNumberInfo() + "获取打印/扫描/传真原始作业宽高为(widthHeight):" + opt.outWidth + ", " + opt.outHeight);
            // BitmapFactory reports -1 for both sides when it cannot read the file's header. Only
            // then does the method fall back to parsing the header by hand.
            if (opt.outWidth != -1 && opt.outHeight != -1) {
                PtLogUtils.v(TAG, getClassNameAndMethodNameAndLineNumberInfo() + "获取打印/扫描/传真原始作业宽高为(widthHeight):" + opt.outWidth + ", " + opt.outHeight);
                PtLogUtils.v(TAG, getClassNameAndMethodNameAndLineNumberInfo() + "(正常)End...");
                return new int[]{opt.outWidth, opt.outHeight};
            }
            PtLogUtils.v(TAG, getClassNameAndMethodNameAndLineNumberInfo() + "opt.outWidth==-1 || opt.outHeight==-1，使用BitmapFactory读取宽高失败,使用读取内容获取宽高流程");
            FileInputStream fis = new FileInputStream(printScanFaxJobPath);
            new ByteArrayOutputStream();
            // 54 bytes covers the BMP file header plus the info header. Any bytes left unread stay
            // zero, so a short file yields width or height 0 and the method returns null.
            byte[] buffer = new byte[54];
            fis.read(buffer);
            fis.close();
            // ISO-8859-1 maps each byte to one char from 0 to 255, so every "%02x" below prints
            // exactly two hex digits.
            String header = EncodingUtils.getString(buffer, "ISO-8859-1");
            // 小端序读取文件头中偏移18~21(宽)和22~25(高)的字节
            String width16 = String.format("%02x%02x%02x%02x", (int) header.charAt(21), (int) header.charAt(20), (int) header.charAt(19), (int) header.charAt(18));
            String height16 = String.format("%02x%02x%02x%02x", (int) header.charAt(25), (int) header.charAt(24), (int) header.charAt(23), (int) header.charAt(22));
            // Example: bytes 0x40, 0x06, 0x00, 0x00 at offsets 18 to 21 become "00000640", which
            // gives width 1600. A value above 7fffffff makes parseInt throw, and the catch then
            // returns null.
            int width = Integer.parseInt(width16, 16);
            int height = Integer.parseInt(height16, 16);
            PtLogUtils.v(TAG, getClassNameAndMethodNameAndLineNumberInfo() + "获取打印/扫描/传真原始作业宽高为(widthHeight):" + width + ", " + height);
            if (width <= 0 || height <= 0) {
                PtLogUtils.v(TAG, getClassNameAndMethodNameAndLineNumberInfo() + "获取打印/扫描/传真原始作业宽高失败");
                return null;
            }
            return new int[]{width, height};
        } catch (Exception e) {
            PtLogUtils.v(TAG, getClassNameAndMethodNameAndLineNumberInfo() + "(catch)End...");
            e.printStackTrace();
            return null;
        }
    }

    public static String getCurrentDateTime() {
        try {
            Locale locale = Locale.getDefault();
            Date curDate = new Date(System.currentTimeMillis());// 获取当前时间

            // A new formatter is built on each call and uses the default locale. The result is
            // appended to every log prefix.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale);
            String time = formatter.format(curDate);

            return time;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Copies the array into a list in the same order and delegates to the two-argument form.
     */
    public static void toPDF(String[] pics, String targetPDF) throws Exception {
        List<String> picList = new ArrayList<>(pics.length);
        for (int i = 0; i < pics.length; i++) {
            picList.add(pics[i]);
        }
        toPDF(picList, targetPDF);
    }

    public static void toPDF(List<String> pics, String targetPDF) throws Exception {
        // Fixes the paper to "A4" and the margin to 0; the five-argument overload lets the caller
        // choose both, plus cutting.
        PdfUtil.createPdf(pics, targetPDF, "A4", 0);
    }

    public static void toPDF(List<String> pics, String targetPDF, String paper, int margin, boolean isNeedCut) throws Exception {
        PdfUtil.createPdf(pics, targetPDF, paper, margin, isNeedCut);
    }

    /**
     * @param path 原始路径
     * @return 转换后的图片路径,转换失败时返回原始路径
     * @description 转换heif格式
     */
    public static String getHeif(String path) throws Exception {
        // 获取原图
        Log.w(TAG, "toPDF, image is Heif, convert to png! path:" + path);
        // Decoding to a Bitmap first means any format BitmapUtils can read is re-encoded below,
        // not only HEIF.
        Bitmap bitmap = BitmapUtils.getBitmapFromPath(path);
        // 原图获取失败则报异常
        if (bitmap == null) {
            throw new Exception("toPDF, get bitmap fail!");
        }
        Log.w(TAG, "toPDF, get bitmap success!");
        // The temp file name is fixed, so each call overwrites the previous conversion. A caller
        // must use the returned file before converting another image.
        String tmpFilePath = FileUtil.getTempImagePath() + "tmpConvertPic.jpeg";
        boolean saveSuccess = BitmapUtils.saveBitmapToJpegFile(bitmap, tmpFilePath, 100);
        Log.w(TAG, "toPDF, save bitmap finish");
        // The bitmap is only needed for the save, so it is released whether the save succeeded or
        // not.
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        if (saveSuccess) {
            Log.w(TAG, "toPDF, convert to png success!");
            return tmpFilePath;
        }
        Log.e(TAG, "toPDF, convert to png fail!");
        // A failed save is not an error here. The caller gets the original path back, while a
        // failed decode throws instead.
        return path;
    }

    public static void decodeQRcode(Context context, String resultStr, String resultMode) {
        // Modes "3" and "4" run the same parsing, and any other mode leaves CommonVariables
        // untouched. Only the text after the first '?' is parsed; with no '?', indexOf gives -1
        // and the whole string is used.
        switch (resultMode) {
            case "3":
                String dataStr1 = resultStr.substring(resultStr.indexOf("?") + 1);
                Log.i("QRCodeResult    ", dataStr1);
                String[] keyValue1 = dataStr1.split("&");
                // With only one key-value pair, SSID and password are cleared first so values from
                // an earlier scan cannot linger. With more pairs, fields whose keys are absent
                // keep their old values.
                if (keyValue1.length == 1) {
                    CommonVariables.qRCodeWifiSSID = "";
                    CommonVariables.qRCodeWifiPassword = "";
                }
                for (int k = 0; k < keyValue1.length; k++) {
                    Log.i("QRCodeResult    ", "keyValue1[" + k + "] :" + keyValue1[k]);
                }
                for (int i = 0; i < keyValue1.length; i++) {
                    // The limit of 2 splits only at the first '=', so a Base64 password ending in
                    // "==" stays whole. Keys other than PD, FW, SN, SSID and PW are ignored.
                    String[] parameterList = keyValue1[i].split("=", 2);
                    for (int j = 0; j < parameterList.length; j++) {
                        Log.i("QRCodeResult    ", "KV[" + j + "] :" + parameterList[j]);
                    }
                    if (parameterList[0].equals("PD")) {
                        CommonVariables.qRCodeModel = parameterList[1];
                    } else if (parameterList[0].equals("FW")) {
                        CommonVariables.qRCodeFW = parameterList[1];
                    } else if (parameterList[0].equals("SN")) {
                        CommonVariables.qRCodeSN = parameterList[1];
                    } else if (parameterList[0].equals("SSID")) {
                        try {
                            // The SSID is URL-decoded, so "My%20Net" is stored as "My Net". A
                            // decoding failure is only printed and leaves the previous SSID in
                            // place.
                            CommonVariables.qRCodeWifiSSID = URLDecoder.decode(parameterList[1], "utf-8");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (parameterList[0].equals("PW")) {
                        if (parameterList.length == 1) {
                            CommonVariables.qRCodeWifiPassword = "";
                        } else {
                            // The PW value is Base64-decoded and turned into a String with the
                            // platform default charset. "PW" with no '=' gives an empty password.
                            CommonVariables.qRCodeWifiPassword = new String(Base64.decode(parameterList[1], Base64.DEFAULT));
                        }
                    }
                }
                break;
            case "4":
                String dataStr2 = resultStr.substring(resultStr.indexOf("?") + 1);
                Log.i("QRCodeResult    ", dataStr2);
                String[] keyValue2 = dataStr2.split("&");
                if (keyValue2.length == 1) {
                    CommonVariables.qRCodeWifiSSID = "";
                    CommonVariables.qRCodeWifiPassword = "";
                }
                for (int k = 0; k < keyValue2.length; k++) {
                    Log.i("QRCodeResult    ", "keyValue2[" + k + "] :" + keyValue2[k]);
                }
                for (int i = 0; i < keyValue2.length; i++) {
                    String[] parameterList = keyValue2[i].split("=", 2);
                    for (int j = 0; j < parameterList.length; j++) {
                        Log.i("QRCodeResult    ", "KV[" + j + "] :" + parameterList[j]);
                    }
                    if (parameterList[0].equals("PD")) {
                        CommonVariables.qRCodeModel = parameterList[1];
                    } else if (parameterList[0].equals("FW")) {
                        CommonVariables.qRCodeFW = parameterList[1];
                    } else if (parameterList[0].equals("SN")) {
                        CommonVariables.qRCodeSN = parameterList[1];
                    } else if (parameterList[0].equals("SSID")) {
                        try {
                            CommonVariables.qRCodeWifiSSID = URLDecoder.decode(parameterList[1], "utf-8");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (parameterList[0].equals("PW")) {
                        if (parameterList.length == 1) {
                            CommonVariables.qRCodeWifiPassword = "";
                        } else {
                            CommonVariables.qRCodeWifiPassword = new String(Base64.decode(parameterList[1], Base64.DEFAULT));
                        }
                    }
                }
                break;
        }
    }

    //判断字符串是否由数字组成
    public static boolean isNumeric(String str) {
        // Walks from the last char toward the first. Reaching index -1 means every char passed, so
        // an empty string returns true. Character.isDigit also accepts non-ASCII Unicode digits.
        int i = str.length();

        do {
            --i;
            if (i < 0) {
                return true;
            }
        } while (Character.isDigit(str.charAt(i)));

        return false;
    }

    /**
     * 将字符串开头和结尾的pattern去掉
     */
    public static String subStartAndEnd(String str, String pattern) {
        // Null or empty input is returned unchanged. Each end loses at most one copy: with pattern
        // "/", "/a/b/" becomes "a/b", and "//" becomes "".
        if (!TextUtils.isEmpty(str)) {
            if (str.startsWith(pattern)) {
                // replaceFirst reads pattern as a regular expression, while startsWith above
                // compares it as literal text.
                str = str.replaceFirst(pattern, "");
            }
            if (str.endsWith(pattern)) {
                // Removes exactly one trailing occurrence of pattern.
                str = str.substring(0, str.length() - pattern.length());
            }
        }
        return str;
    }

    /**
     * @description deviceCap 第flag位(从前往后)的数字转成4位二进制后,第capability位(从高到低)是否为1
     */
    public static Boolean deviceCapCapability(String deviceCap, int flag, int capability) {
        Log.e(TAG, "deviceCapCapability: " + deviceCap);
        // After lowercasing and removing "0x", flag counts hex digits from the left starting at 1.
        // Example: "0x1A" with flag 2 selects 'a'.
        deviceCap = deviceCap.toLowerCase().replace("0x", "");
        // A flag past the last digit means the device reports no such field, so the answer is
        // false rather than an exception.
        if (deviceCap.length() < flag) {
            return false;
        }
        char[] devCapNumbers = deviceCap.toCharArray();
        try {
            // The char is parsed as a hex digit, so only 0 to 9 and a to f parse. Any other char
            // goes to the catch and gives false.
            int hex_int = Integer.parseInt(String.valueOf(devCapNumbers[flag - 1]), 16);
            // toBinaryString drops leading zeros, so the loop pads to four bits. Digit '3' gives
            // "11", which becomes "0011", so capability 1 reads the high bit.
            StringBuilder hex_int_binary = new StringBuilder(Integer.toBinaryString(hex_int));
            while (4 - hex_int_binary.length() > 0) {
                hex_int_binary.insert(0, "0");
            }
            // After padding the string is at least four bits long, and a hex digit is never more
            // than four, so any capability above 4 returns false.
            if (hex_int_binary.length() < capability) {
                return false;
            }
            // Example: 'a' is 10, binary "1010"; capability 1 and 3 return true, while capability
            // 2 and 4 return false.
            return String.valueOf(hex_int_binary.toString().toCharArray()[capability - 1]).equals("1") ? true : false;
        } catch (NumberFormatException e) {
        }
        return false;
    }

    /**
     * 文件是否大于128M
     */
    public static boolean checkFileSize(String filePath) {
        File file = new File(filePath);
        // 134217728 is 128 x 1024 x 1024. A file of exactly that size is not counted as too large,
        // and a missing file returns false.
        return file.exists() && file.length() > 134217728L;
    }

}
