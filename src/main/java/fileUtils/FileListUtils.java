package fileUtils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.text.TextUtils;

/**
 * Keeps the system's media index in step with the app's picture files.
 */
public class FileListUtils {

    /**
     * Asks the media scanner to index the file at path, so it shows in the album.
     */
    public static void ablumUpdate(Context context, String path) {
        if (context == null || TextUtils.isEmpty(path)) {
            return;
        }
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
