/*
 * Plain holder for one image with two kinds of data: file facts set once when the image is added
 * (ImageDirectoryModel.addImage fills path, date, id, size, width and height) and selection state
 * (isPicked, selectIndex, inPreview) that changes as the user picks. resetState returns only the
 * selection part to its defaults and leaves the file facts as they were. The public fields and
 * their getters and setters reach the same values, so a write through either is seen by both.
 */
package com.zaltalor.mobileprint.modules.homePage.picture.bean;

import androidx.annotation.NonNull;

/**
 * 单张图片信息
 * Equality is identity: a scan makes new objects, so lists are matched by path where the
 * selection must survive a rescan.
 */
public class SingleImageModel {

    /**
     * Written and read directly as well as through the getters.
     */
    public String path;
    public long size;
    public long date;
    public long id;
    public boolean isPicked;
    public boolean inPreview;

    /**
     * Zero after resetState; it changes only through setSelectIndex.
     */
    private int selectIndex;
    private int width;
    private int height;
    /**
     * ImageDirectoryModel.addImage does not set it, so it stays null unless a caller calls
     * setParentPath, and toString then prints 'null'.
     */
    private String parentPath;

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public boolean isPicked() {
        return isPicked;
    }

    public void setPicked(boolean picked) {
        isPicked = picked;
    }

    public boolean isInPreview() {
        return inPreview;
    }

    public void setInPreview(boolean inPreview) {
        this.inPreview = inPreview;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getParentPath() {
        return parentPath;
    }

    public void setParentPath(String parentPath) {
        this.parentPath = parentPath;
    }

    /**
     * 清除选中状态：不再选中、无选中序号、不在预览中
     */
    public void resetState() {
        isPicked = false;
        selectIndex = 0;
        inPreview = false;
    }

    @NonNull
    @Override
    public String toString() {
        return "SingleImageModel{path='" + path + "', size=" + size + ", date=" + date + ", id=" + id
                + ", isPicked=" + isPicked + ", inPreview=" + inPreview + ", selectIndex=" + selectIndex
                + ", width=" + width + ", height=" + height + ", parentPath='" + parentPath + "'}";
    }
}
