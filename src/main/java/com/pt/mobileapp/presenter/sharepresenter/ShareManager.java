/*
 * Collects the chosen scan file paths from the shared CommonVariables.scanImageFileChoosePath
 * list, optionally dropping PDFs. Each path becomes a content URI through the app's FileProvider
 * authority "<package>.fileprovider", and the URIs go into a send intent shown through the system
 * chooser. The single-file methods send only the first matching path; the multi-file methods put
 * every matching path into one ACTION_SEND_MULTIPLE intent. Nothing is started when no path
 * matches, and the receiving app is given read permission on the URIs.
 */
package com.pt.mobileapp.presenter.sharepresenter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.pt.mobileapp.bean.commonbean.CommonVariables;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Shares the chosen scan files (CommonVariables.scanImageFileChoosePath) with other apps through
 * the system chooser.
 */
public class ShareManager {

    private static ShareManager sInstance;

    public static synchronized ShareManager getInstance() {
        if (sInstance == null) {
            sInstance = new ShareManager();
        }
        return sInstance;
    }

    /** the one chosen PDF file */
    public void shareSinglePDF(Activity activity) {
        // Takes the first path in the chosen list; with several chosen, the rest are not sent.
        List<String> paths = chosenPaths(false);
        if (!paths.isEmpty()) {
            shareOne(activity, paths.get(0), "application/pdf");
        }
    }

    /** the one chosen image (a chosen PDF is left out) */
    public void shareSingleImage(Activity activity) {
        List<String> paths = chosenPaths(true);
        if (!paths.isEmpty()) {
            shareOne(activity, paths.get(0), "image/*");
        }
    }

    /** all chosen images (chosen PDFs are left out) */
    public void shareImages(Activity activity) {
        shareMany(activity, chosenPaths(true), "image/*");
    }

    /** all chosen files */
    public void shareFiles(Activity activity) {
        shareMany(activity, chosenPaths(false), "*/*");
    }

    private static List<String> chosenPaths(boolean imagesOnly) {
        List<String> paths = new ArrayList<String>();
        if (CommonVariables.scanImageFileChoosePath != null) {
            for (String path : CommonVariables.scanImageFileChoosePath) {
                // The check ignores case: with ["a.jpg", "b.PDF"], imagesOnly gives ["a.jpg"], and
                // otherwise both paths are kept in their order.
                if (!imagesOnly || !path.toLowerCase().endsWith(".pdf")) {
                    paths.add(path);
                }
            }
        }
        return paths;
    }

    private static Uri uriOf(Activity activity, String path) {
        // The authority has to match a provider declared by the app; getUriForFile throws
        // IllegalArgumentException for a file outside that provider's configured roots.
        return FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(path));
    }

    private static void shareOne(Activity activity, String path, String type) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type);
        intent.putExtra(Intent.EXTRA_STREAM, uriOf(activity, path));
        // Without this flag the chosen app could not open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // A null title leaves the chooser with its default title.
        activity.startActivity(Intent.createChooser(intent, null));
    }

    private static void shareMany(Activity activity, List<String> paths, String type) {
        if (paths.isEmpty()) {
            return;
        }
        ArrayList<Uri> uris = new ArrayList<Uri>();
        for (String path : paths) {
            uris.add(uriOf(activity, path));
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType(type);
        // With ACTION_SEND_MULTIPLE, EXTRA_STREAM carries an ArrayList of Uri instead of a single
        // Uri.
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
