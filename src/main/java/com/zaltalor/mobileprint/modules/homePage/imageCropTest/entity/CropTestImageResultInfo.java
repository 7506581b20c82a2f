/*
 * Records the outcome of applying one filter type during a crop test: the output file path, its
 * image size and the processing time in milliseconds, plus a formatter for the timing summary
 * built by CropTestEntity.
 */
package com.zaltalor.mobileprint.modules.homePage.imageCropTest.entity;

import android.util.Size;

import com.zaltalor.mobileprint.modules.homePage.imageEdit.entity.ImageFilterEntity;

/**
 * @Description: 本次图片裁剪相关的日志，分割统计
 */
public class CropTestImageResultInfo {
    private int imageFilterType;
    private String imageFilterFilePath;
    private Size imageFilterFileImageSize;
    /**
    * @Description: 每个滤镜处理耗时
    */
    private long imageFilterTime;

    /**
     * Only the filter type is set here; path and size stay null and the time stays 0 until the
     * setters run, and CropTestEntity leaves zero times out of its summary.
     */
    public CropTestImageResultInfo (int imageFilterType) {
        super();
        this.imageFilterType = imageFilterType;
    }

    public int getImageFilterType() {
        return imageFilterType;
    }

    public void setImageFilterType(int imageFilterType) {
        this.imageFilterType = imageFilterType;
    }

    public String getImageFilterFilePath() {
        return imageFilterFilePath;
    }

    public void setImageFilterFilePath(String imageFilterFilePath) {
        this.imageFilterFilePath = imageFilterFilePath;
    }

    public Size getImageFilterFileImageSize() {
        return imageFilterFileImageSize;
    }

    public void setImageFilterFileImageSize(Size imageFilterFileImageSize) {
        this.imageFilterFileImageSize = imageFilterFileImageSize;
    }

    public long getImageFilterTime() {
        return imageFilterTime;
    }

    public void setImageFilterTime(long imageFilterTime) {
        this.imageFilterTime = imageFilterTime;
    }

    /**
     * Type -1 is labelled as plain processing rather than filter processing; both branches take
     * the display name from ImageFilterEntity.
     */
    public String toTimeString() {
        if (imageFilterType != -1) {
            return ImageFilterEntity.getImageFilterTypeName(imageFilterType) + " 滤镜处理 耗时："+imageFilterTime+ " ms";
        } else {
            return ImageFilterEntity.getImageFilterTypeName(imageFilterType) + " 处理 耗时："+imageFilterTime+ " ms";
        }
    }

    @Override
    public String toString() {
        return ImageFilterEntity.getImageFilterTypeName(imageFilterType) + " 滤镜处理" +
                ", imageFilterFilePath='" + imageFilterFilePath + '\'' +
                ", imageFilterFileImageSize='" + imageFilterFileImageSize + '\'' +
                ", 耗时："+imageFilterTime+ " ms" +
                '}';
    }
}
