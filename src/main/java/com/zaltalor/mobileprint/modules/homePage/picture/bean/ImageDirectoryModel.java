package com.zaltalor.mobileprint.modules.homePage.picture.bean;

import java.util.ArrayList;

/**
 * 一个目录中的图片
 */
public class ImageDirectoryModel {

    public ArrayList<SingleImageModel> images = new ArrayList<>();

    /**
     * Adds one image of the directory; the file name is the last part of the path and is not kept.
     */
    public void addImage(String path, String fileName, long date, long id, int width, int height, long size) {
        SingleImageModel image = new SingleImageModel();
        image.path = path;
        image.date = date;
        image.id = id;
        image.size = size;
        image.setWidth(width);
        image.setHeight(height);
        images.add(image);
    }

    public ArrayList<SingleImageModel> getImages() {
        return images;
    }

    public int getImageCounts() {
        return images.size();
    }

    /**
     * Flips the picked state of this directory's image with the given path, if it holds one.
     */
    public void toggleSetImage(String path) {
        for (SingleImageModel image : images) {
            if (image.path != null && image.path.equals(path)) {
                image.isPicked = !image.isPicked;
            }
        }
    }
}
