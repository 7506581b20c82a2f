// Stand-in for the image-edit library's FileUtil (the check the app calls).
package com.xinlan.imageeditlibrary.editimage.utils;

import java.io.File;

public final class FileUtil {

    private FileUtil() {
    }

    /** Whether path names an existing file; null or empty means no. */
    public static boolean checkFileExist(String path) {
        return path != null && !path.isEmpty() && new File(path).exists();
    }
}
