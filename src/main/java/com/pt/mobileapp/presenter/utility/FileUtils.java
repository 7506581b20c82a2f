package com.pt.mobileapp.presenter.utility;

import android.content.Context;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import com.pt.mobileapp.bean.commonbean.CommonVariables;

import java.io.File;

/**
 * File places of the app: the removable storage, and new files for edited images.
 */
public class FileUtils {

    /**
     * The root of a mounted removable storage (an SD card), or null when there is none.
     */
    public static String getExtendedMemoryPath(Context context) {
        StorageManager storageManager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        if (storageManager == null) {
            return null;
        }
        for (StorageVolume volume : storageManager.getStorageVolumes()) {
            File directory = volume.getDirectory();
            if (volume.isRemovable() && directory != null
                    && Environment.MEDIA_MOUNTED.equals(volume.getState())) {
                return directory.getAbsolutePath();
            }
        }
        return null;
    }

    /**
     * A new file in the app's temporary folder for an edited image, named by the current time.
     */
    public static File genEditFile() {
        File folder = new File(CommonVariables.gSystemPath + "/AURORA/Temp");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return new File(folder, "edit_" + System.currentTimeMillis() + ".jpg");
    }
}
