/*
 * Holds one picture queued for printing: its path, a hightPath, rotation in degrees, a selection
 * flag, a level number, pixel dimensions and an orientation flag. A new instance starts selected,
 * with rotation, level, width and height at zero. All members are plain get/set pairs except
 * rotation, whose getter folds stored values of 360 or more back below 360 when read.
 */
package com.zaltalor.mobileprint.modules.homePage.picture.bean;

/**
 * 需要打印的图片bean类
 */

public class PrintJobBean {

    private String path;
    private String hightPath;
    private int rotate = 0;
    /**
     * Defaults to true, so a newly built job counts as selected until cleared.
     */
    private boolean select = true;
    private int membershipResourceLevel = 0;
    private int width = 0;
    private int height = 0;

    /**
     * Boxed Boolean, so the setter accepts null and the getter can then return null.
     */
    private Boolean isChangeInitOrientation = false;

    public PrintJobBean() {

    }

    public PrintJobBean(String path) {
        this.path = path;

    }

    public String getHightPath() {
        return hightPath;
    }

    public void setHightPath(String hightPath) {
        this.hightPath = hightPath;
    }


    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getRotate() {
        // Normalises in place, so reading changes the stored field; for example 450 becomes 90 and
        // 720 becomes 0. Negative values pass through unchanged.
        if(rotate >= 360) rotate = rotate%360;
        return rotate;
    }

    /**
     * Stores the value as given; wrapping into range happens only when getRotate is called.
     */
    public void setRotate(int rotate) {
        this.rotate = rotate;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getMembershipResourceLevel() {
        return membershipResourceLevel;
    }

    public void setMembershipResourceLevel(int membershipResourceLevel) {
        this.membershipResourceLevel = membershipResourceLevel;
    }


    public Boolean getChangeInitOrientation() {
        return isChangeInitOrientation;
    }

    public void setChangeInitOrientation(Boolean changeInitOrientation) {
        isChangeInitOrientation = changeInitOrientation;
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

    @Override
    public String toString() {
        // Reads the raw rotate field rather than getRotate, so an unwrapped value such as 450
        // prints as is; the orientation flag appears under the label isRawPortraitClick.
        return "PrintJobBean{" +
                "path='" + path + '\'' +
                ", hightPath='" + hightPath + '\'' +
                ", rotate=" + rotate +
                ", select=" + select +
                ", membershipResourceLevel=" + membershipResourceLevel +
                ", width=" + width +
                ", height=" + height +
                ", isRawPortraitClick=" + isChangeInitOrientation +
                '}';
    }
}
