package com.zaltalor.mobileprint.modules.homePage.picture.model;

import java.io.File;
import java.util.ArrayList;

/**
 * 选中图片的处理：记下选中的路径中是否有文件已不存在
 */
public class PictureModel implements IPictureModel {

    private boolean imageFileExists = true;

    /**
     * Returns the picked paths in their order; a path whose file is gone is kept in the list but
     * makes imageFileExists false.
     */
    public ArrayList<String> getHandleImagePath(ArrayList<String> pickList) {
        ArrayList<String> handleImagePath = new ArrayList<>();
        imageFileExists = true;
        if (pickList == null) {
            return handleImagePath;
        }
        for (String path : pickList) {
            if (path == null || !new File(path).exists()) {
                imageFileExists = false;
            }
            handleImagePath.add(path);
        }
        return handleImagePath;
    }

    public boolean imageFileExists() {
        return imageFileExists;
    }
}
