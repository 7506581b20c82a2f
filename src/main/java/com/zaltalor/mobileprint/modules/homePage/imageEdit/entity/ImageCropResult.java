/*
 * Holds the outcome of one crop: whether it succeeded and where the cropped file was written. It
 * can also hold a list index and the width and height the preview view should take. It is a plain
 * mutable holder that the colour page reads from the shared view model.
 */
package com.zaltalor.mobileprint.modules.homePage.imageEdit.entity;

public class ImageCropResult {

    /**
     * A field that the chosen constructor does not set keeps its default of 0. For example, the
     * two-argument constructor leaves index, viewWidth and viewHeight at 0.
     */
    private int index;
    
    private boolean isSuccess;
    
    private String cropImagePath;
    
    /**
     * These are pixel sizes for the image view on the colour page. That page resizes its view to
     * them whenever they differ from the view's current size.
     */
    private int viewWidth;
    private int viewHeight;

    public ImageCropResult(boolean isSuccess, String cropImagePath) {
        this.isSuccess = isSuccess;
        this.cropImagePath = cropImagePath;
    }

    public ImageCropResult(int index, boolean isSuccess, String cropImagePath) {
        this.index = index;
        this.isSuccess = isSuccess;
        this.cropImagePath = cropImagePath;
    }

    public ImageCropResult(boolean isSuccess, String cropImagePath, int viewWidth, int viewHeight) {
        this.isSuccess = isSuccess;
        this.cropImagePath = cropImagePath;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public String getCropImagePath() {
        return cropImagePath;
    }

    public void setCropImagePath(String cropImagePath) {
        this.cropImagePath = cropImagePath;
    }

    public int getViewWidth() {
        return viewWidth;
    }

    public void setViewWidth(int viewWidth) {
        this.viewWidth = viewWidth;
    }

    public int getViewHeight() {
        return viewHeight;
    }

    public void setViewHeight(int viewHeight) {
        this.viewHeight = viewHeight;
    }

    @Override
    public String toString() {
        return "ImageCropResult{" + "index=" + index + ", isSuccess=" + isSuccess + ", cropImagePath='" + cropImagePath + '\'' + ", viewWidth=" + viewWidth + ", viewHeight=" + viewHeight + '}';
    }
}
