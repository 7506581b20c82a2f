/*
 * Detects image types and damage from file contents rather than from names. A bounds-only decode
 * with BitmapFactory decides whether a file is corrupted. Fixed header bytes decide whether it is
 * HEIF, BMP or one of several common formats. The detected format is compared with the path suffix
 * to spot a renamed file. Every method is static, opens and closes its own stream, and shares only
 * the constant tables.
 */
package utils;

import android.graphics.BitmapFactory;
import android.util.Log;

import com.zaltalor.baselib.utils.PtLogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

public class ImageFileUtils {

    private static final String TAG = "ImageFileUtils";

    // 图片格式常量
    private static final String IMAGE_FORMAT_JPEG = "JPEG";
    private static final String IMAGE_FORMAT_PNG = "PNG";
    private static final String IMAGE_FORMAT_GIF = "GIF";
    private static final String IMAGE_FORMAT_BMP = "BMP";
    private static final String IMAGE_FORMAT_WEBP = "WebP";

    private static final String IMAGE_FORMAT_UNKNOWN = "Unknown";
    private static final String IMAGE_FORMAT_JPG = "JPG";

    /**
     * Brands are matched exactly and case-sensitively against the four characters at bytes 8 to
     * 11.
     */
    private static final List<String> HEIF_BRANDS =
            Arrays.asList("heic", "heix", "hevc", "hevx", "heim", "heis", "hevm", "hevs", "mif1", "msf1");

    /**
     * 判断传入的图片路径所指图片是否损坏  true 图片损坏  false 图片未损坏
     *
     * @param imagePath 传入的图片路径
     * @return 返回值
     */
    public static boolean isImageCorrupted(String imagePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true; // 只解码边界信息
        try {
            // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight and
            // allocates no pixels; a missing or undecodable file leaves both at -1.
            BitmapFactory.decodeFile(imagePath, options);

            if (options.outWidth == -1 || options.outHeight == -1) {
                // 图片无效或损坏
                return true;
            } else {
                // 图片有效
                return false;
            }
        } catch (Exception e) {
            // 解码过程中发生异常，图片可能损坏
            return true;
        }
    }

    /**
     * 判断传入的图片路径所指图片是否损坏  true 图片未损坏  false 图片损坏
     *
     * @param imagePath 传入的图片路径
     * @return 返回值
     */
    public static boolean isNotImageCorrupted(String imagePath) {
        return !isImageCorrupted(imagePath);
    }

    // heic / heif：根据文件头判断
    public static boolean isHeif(String archFilePath) {
        // The first 12 bytes are read: a HEIF file starts with an "ftyp" box at byte 4 whose brand
        // (bytes 8 to 11) is one of HEIF_BRANDS. A file shorter than that does not count.
        File f = new File(archFilePath);
        boolean result = false;
        InputStream fileInputStream = null;
        // The buffer is declared outside the try so the closing log can still print its first
        // byte.
        byte[] buffer = new byte[12];
        try {
            fileInputStream = new FileInputStream(f);
            fileInputStream.read(buffer, 0, 12);
            // ISO-8859-1 maps each byte to exactly one char, so string offsets equal byte offsets:
            // chars 0 to 3 are bytes 4 to 7, and substring(4) is bytes 8 to 11.
            String box = new String(buffer, 4, 8, StandardCharsets.ISO_8859_1);
            if (box.startsWith("ftyp") && HEIF_BRANDS.contains(box.substring(4))) {
                result = true;
            }

        } catch (FileNotFoundException e) {
            // 记录错误信息
            PtLogUtils.i(TAG, "FileNotFoundException");
            // The open failed, so there is no stream to close.
            return false;
        } catch (IOException e) {
            PtLogUtils.i(TAG, "IOException");
            try {
                // This branch runs only after a successful open, because FileNotFoundException is
                // caught first, so the stream is non-null here.
                fileInputStream.close();
            } catch (IOException ex) {
                PtLogUtils.i(TAG, "IOException");
            }
            return false;
        }
        try {
            // Only the first header byte is logged in hex, for example "ff" for a file starting
            // with 0xFF.
            PtLogUtils.i(TAG, "传入的图片路径为 " + archFilePath + " 的图片的真实格式类型为： " + Integer.toHexString(buffer[0] & 0xFF));
            fileInputStream.close();
        } catch (FileNotFoundException e) {
            PtLogUtils.i(TAG, "FileNotFoundException");
        } catch (IOException e) {
            PtLogUtils.i(TAG, "IOException");
        }
        return result;
    }

    // 判断是否是BMP格式（通过检查文件头）
    public static boolean isBmp(String imagePath) {
        File f = new File(imagePath);
        InputStream fileInputStream = null;
        byte[] buffer = new byte[2]; // BMP header identifier is 2 bytes

        try {
            fileInputStream = new FileInputStream(f);
            int bytesRead = fileInputStream.read(buffer);
            // A file of zero or one byte ends here, and the finally block still closes the stream.
            if (bytesRead != 2) {
                return false; // Not a valid BMP
            }
            fileInputStream.close();

            // BMP 文件头以 0x42 0x4D 开头
            return buffer[0] == 0x42 && buffer[1] == 0x4D; // 'B' and 'M'
        } catch (FileNotFoundException e) {
            PtLogUtils.i(TAG, "FileNotFoundException");
        } catch (IOException e) {
            PtLogUtils.i(TAG, "IOException");
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    PtLogUtils.i(TAG, "IOException");
                }
            }
        }
        // Reached only after an open or read error has been logged.
        return false;
    }

    // 获取图片格式
    public static String getImageFormat(File file) {
        String format = IMAGE_FORMAT_UNKNOWN;
        // Try-with-resources closes the stream; on an IOException the trace is printed and the
        // result stays Unknown.
        try (FileInputStream fis = new FileInputStream(file)) {
            byte[] bytes = new byte[10];
            // Only one read is made; -1 means an empty file, which stays Unknown.
            if (fis.read(bytes) != -1) {
                format = getImageFormatFromHeader(bytes);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return format;
    }

    // 从文件头识别图片格式
    private static String getImageFormatFromHeader(byte[] bytes) {
        // Tests run in order and the first match wins; the PNG and WebP tests read up to index 7,
        // so callers must pass at least 8 bytes, which the 10-byte buffer in getImageFormat
        // satisfies.
        if (bytes[0] == (byte) 0xFF && bytes[1] == (byte) 0xD8 && bytes[2] == (byte) 0xFF) {
            return IMAGE_FORMAT_JPEG;
        } else if (bytes[0] == (byte) 0x89 && bytes[1] == (byte) 0x50 && bytes[2] == (byte) 0x4E && bytes[3] == (byte) 0x47 &&
                bytes[4] == (byte) 0x0D && bytes[5] == (byte) 0x0A && bytes[6] == (byte) 0x1A && bytes[7] == (byte) 0x0A) {
            return IMAGE_FORMAT_PNG;
        } else if (bytes[0] == (byte) 0x47 && bytes[1] == (byte) 0x49 && bytes[2] == (byte) 0x46 && bytes[3] == (byte) 0x38) {
            return IMAGE_FORMAT_GIF;
        } else if (bytes[0] == (byte) 0x52 && bytes[1] == (byte) 0x49 && bytes[2] == (byte) 0x46 && bytes[3] == (byte) 0x46 &&
                bytes[4] == (byte) 0x57 && bytes[5] == (byte) 0x45 && bytes[6] == (byte) 0x42 && bytes[7] == (byte) 0x50) {
            return IMAGE_FORMAT_WEBP;
        } else if (bytes[0] == (byte) 0x42 && bytes[1] == (byte) 0x4D) {
            return IMAGE_FORMAT_BMP;
        }
        return IMAGE_FORMAT_UNKNOWN;
    }

    public static boolean isManualModifyImageFormat(String filePaht) {
        // 根据路径创建文件对象
        File file = new File(filePaht);
        // 使用 ImageFileUtils 获取图片格式
        String imageFormat = ImageFileUtils.getImageFormat(file).toLowerCase();
        Log.w(TAG, "图片格式：imageFormat = " + imageFormat);


        // Content with no recognised header is never reported as renamed.
        if (imageFormat.equals(IMAGE_FORMAT_UNKNOWN.toLowerCase())) {
            return false;
        }
        // 检查文件后缀是否与内容格式匹配
        String filePath = file.getAbsolutePath().toLowerCase();
        // 处理 "JPG" 后缀特例
        String imageFulFormat = filePath.endsWith(IMAGE_FORMAT_JPG.toLowerCase()) ? IMAGE_FORMAT_JPEG.toLowerCase() : filePath;


        // 检查文件后缀是否与内容格式匹配  如果不相等 说明是修改了后缀的文件
        if (!imageFulFormat.endsWith(imageFormat)) {
            return true; // 说明后缀名改变了
        }

        return false; // 说明是正常的文件
    }
}
