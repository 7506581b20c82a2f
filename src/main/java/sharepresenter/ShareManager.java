/*
 * Builds one share intent from a set of file paths. Each file that exists becomes a FileProvider
 * content URI, and the files' MIME types are merged into one type for the intent. A single
 * process-wide instance holds the chooser title; setShareTitle and resetShareTitle change it for
 * later calls to shareFiles.
 */
package sharepresenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;

/**
 * Hands files to other apps through the system share sheet, as content URIs of the app's
 * FileProvider.
 */
public class ShareManager {

    /** Authority of the app's FileProvider. */
    public static final String pageName = "com.zaltalor.mobileprint.fileprovider";

    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * half-built instance.
     */
    private static volatile ShareManager instance;

    /** Title of the share sheet; null leaves the system's own. */
    private String shareTitle;

    private ShareManager() {
    }

    public static ShareManager getInstance() {
        if (instance == null) {
            synchronized (ShareManager.class) {
                if (instance == null) {
                    instance = new ShareManager();
                }
            }
        }
        return instance;
    }

    public void setShareTitle(String title) {
        shareTitle = title;
    }

    public void resetShareTitle() {
        shareTitle = null;
    }

    /**
     * Opens the share sheet for the existing files among paths; one file is sent alone, several
     * together. Nothing happens when none exists.
     */
    public void shareFiles(Context context, String[] paths) {
        if (context == null || paths == null) {
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        String mime = null;
        // Null paths and files that do not exist are skipped, so the shared set can be smaller
        // than paths.
        for (String path : paths) {
            if (path == null) {
                continue;
            }
            File file = new File(path);
            if (!file.exists()) {
                continue;
            }
            uris.add(FileProvider.getUriForFile(context, pageName, file));
            String type = mimeOf(path);
            if (mime == null) {
                mime = type;
            } else if (!mime.equals(type)) {
                mime = "*/*";
            }
        }
        if (uris.isEmpty()) {
            return;
        }
        Intent intent;
        // One file goes as a single stream extra and several go as a list; the receiving side
        // reads the two forms differently.
        if (uris.size() == 1) {
            intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
        } else {
            intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        }
        intent.setType(mime);
        // Grants the receiving app read access to the content URIs the intent carries.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, shareTitle);
        // A non-Activity context such as the Application can start the chooser only in a new task.
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    private static String mimeOf(String path) {
        int dot = path.lastIndexOf('.');
        String ext = dot >= 0 ? path.substring(dot + 1).toLowerCase() : "";
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        return type != null ? type : "*/*";
    }
}
