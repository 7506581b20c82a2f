/*
 * Derives a MIME type string from a file path's extension. It tries the platform's file-name map
 * first, then a fixed table of macro-enabled document types, then treats known source, log and
 * markup extensions as plain text. Only when all of these fail and the path names an existing file
 * does it fall back to a coarse type from FileExtensionGroup. getFileExtension supplies the
 * extension for every step and returns an empty string when there is none.
 */
package mimetype;

import java.io.File;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.HashMap;

public final class MimeUtils {

    /**
     * Macro-enabled document types keyed by lowercase extension, consulted only after the
     * file-name map returns null.
     */
    public static HashMap<String, String> macroMimeTypes = new HashMap<>();

    static {
        macroMimeTypes.put("docm", "application/vnd.ms-word.document.macroEnabled.12");
        macroMimeTypes.put("dotm", "application/vnd.ms-word.template.macroEnabled.12");
        macroMimeTypes.put("xlsm", "application/vnd.ms-excel.sheet.macroEnabled.12");
        macroMimeTypes.put("xltm", "application/vnd.ms-excel.template.macroEnabled.12");
        macroMimeTypes.put("xlam", "application/vnd.ms-excel.addin.macroEnabled.12");
        macroMimeTypes.put("xlsb", "application/vnd.ms-excel.sheet.binary.macroEnabled.12");
        macroMimeTypes.put("ppam", "application/vnd.ms-powerpoint.addin.macroEnabled.12");
        macroMimeTypes.put("pptm", "application/vnd.ms-powerpoint.presentation.macroEnabled.12");
        macroMimeTypes.put("potm", "application/vnd.ms-powerpoint.template.macroEnabled.12");
        macroMimeTypes.put("ppsm", "application/vnd.ms-powerpoint.slideshow.macroEnabled.12");
    }

    public static final String[] textExtensions = new String[]{"log", "lrc", "c", "cpp", "h", "asm", "s", "java", "asp", "bat", "bas", "prg", "cmd"};
    public static final String[] webExtensions = new String[]{"xml", "htm", "html", "mht", "mhtm", "mhtml"};

    public static String getMimeType(String filePath) {

        if (filePath == null) {
            return null;
        }
        // The aliases dps/dpt, wps/wpt and et/ett are rewritten to ppt, doc and xls so that the
        // lookups below find the matching type.
        String extension = getFileExtension(filePath).toLowerCase();
        if ("dps".equals(extension) || "dpt".equals(extension)) {
            extension = "ppt";
        } else if ("wps".equals(extension) || "wpt".equals(extension)) {
            extension = "doc";
        } else if ("et".equals(extension) || "ett".equals(extension)) {
            extension = "xls";
        }

        // The map resolves by file name, so it is queried with a synthetic name; for report.xlsm
        // it looks up Share.xlsm.
        String tempName = "Share." + extension;
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String mimeType = fileNameMap.getContentTypeFor(tempName);
        if (mimeType == null) {
            mimeType = macroMimeTypes.get(extension);
        }
        if (mimeType == null) {
            // The extension is read again from the path so that the text lists below match the
            // original suffix rather than a rewritten alias.
            extension = getFileExtension(filePath).toLowerCase();
            boolean isTxtFile = false;
            for (String ext : textExtensions) {
                if (ext.equals(extension)) {
                    isTxtFile = true;
                    break;
                }
            }

            if (!isTxtFile) {
                for (String ext : webExtensions) {
                    if (ext.equals(extension)) {
                        isTxtFile = true;
                        break;
                    }
                }
            }

            // Text and markup sources reuse whatever type the map gives for a .txt name, for
            // example a.log when the map has no entry of its own for log.
            if (isTxtFile) {
                mimeType = fileNameMap.getContentTypeFor("Share.txt");
            }
        }
        if (mimeType == null) {

            // This fallback applies only to a path that exists on the local filesystem; otherwise
            // null is returned.
            File file = new File(filePath);
            if (file.exists()) {
                // 获取扩展名
                extension = getFileExtension(file.getName()).toLowerCase();

                if (extension.equals("pdf")) {
                    return "application/pdf";
                } else if (FileExtensionGroup.audio.extensions.contains(extension)) {
                    return "audio/*";
                } else if (FileExtensionGroup.video.extensions.contains(extension)) {
                    return "video/*";
                } else if (FileExtensionGroup.image.extensions.contains(extension)) {
                    return "image/*";
                } else if (FileExtensionGroup.archive.extensions.contains(extension)) {
                    return "application/" + extension;
                }
                return null;
            }
            return null;
        }
        return mimeType;
    }

    public static String getFileExtension(String path) {
        String extension;
        // A dot before the last separator belongs to a directory name: for /dir.v2/readme the dot
        // at 4 comes before the separator at 7, giving an empty extension.
        int dotI = path.lastIndexOf('.');
        if (dotI < path.lastIndexOf(File.separator)) {
            extension = "";
        } else {
            int length = path.length();
            // No dot, or a trailing dot as in name., yields an empty string; otherwise the text
            // after the last dot is returned, so a.tar.gz gives gz.
            if (dotI != -1 && dotI != length - 1) {
                extension = path.substring(dotI + 1, length);
            } else {
                extension = "";
            }
        }
        return extension;
    }
}
