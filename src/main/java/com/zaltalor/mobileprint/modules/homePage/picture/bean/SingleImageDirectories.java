/*
 * Describes one image directory: its path, display name, an ImageDirectoryModel holding its
 * images, a stored file count, and the path of its newest picture. The first three are public
 * fields that also have accessors, so direct writes and setters change the same state.
 * PopShowAdapter reads directoryName and getImages() when labelling its rows.
 */
package com.zaltalor.mobileprint.modules.homePage.picture.bean;

/**
 * 图片目录信息
 */

public class SingleImageDirectories {

    public String directoryPath;
    public ImageDirectoryModel images;
    public String directoryName;

    /**
     * Kept separately from images, and nothing here keeps the two in step; PopShowAdapter shows
     * the model's count, not this one.
     */
    private int imageFileCount;
    private String directoryNewestPicturePath;//最新图片地址

    /**
     * Leaves every reference null and the count zero until setters or field writes fill them.
     */
    public SingleImageDirectories() {

    }

    public SingleImageDirectories(String directoryPath, ImageDirectoryModel images, String directoryName, int imageFileCount, String directoryNewestPicturePath) {
        this.directoryPath = directoryPath;
        this.images = images;
        this.directoryName = directoryName;
        this.imageFileCount = imageFileCount;
        this.directoryNewestPicturePath = directoryNewestPicturePath;
    }


    public String getDirectoryName() {
        return directoryName;
    }

    public void setDirectoryName(String directoryName) {
        this.directoryName = directoryName;
    }

    /**
     * Package-private unlike the other getters, so code outside this package must read the public
     * directoryPath field instead.
     */
    String getDirectoryPath() {
        return directoryPath;
    }

    public void setDirectoryPath(String directoryPath) {
        this.directoryPath = directoryPath;
    }

    public ImageDirectoryModel getImages() {
        return images;
    }

    public void setImages(ImageDirectoryModel images) {
        this.images = images;
    }


    public int getImageFileCount() {
        return imageFileCount;
    }

    public void setImageFileCount(int imageFileCount) {
        this.imageFileCount = imageFileCount;
    }

    public String getDirectoryNewestPicturePath() {
        return directoryNewestPicturePath;
    }

    public void setDirectoryNewestPicturePath(String directoryNewestPicturePath) {
        this.directoryNewestPicturePath = directoryNewestPicturePath;
    }

    @Override
    public String toString() {
        return "SingleImageDirectories{" +
                "directoryPath='" + directoryPath + '\'' +
                ", images=" + images +
                ", directoryName='" + directoryName + '\'' +
                ", imageFileCount=" + imageFileCount +
                ", directoryNewestPicturePath='" + directoryNewestPicturePath + '\'' +
                '}';
    }
}
