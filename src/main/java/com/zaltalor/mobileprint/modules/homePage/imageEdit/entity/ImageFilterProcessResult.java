/*
 * Holds the outcome of one image filter pass: a success flag, the path of the produced image, an
 * integer process type, a classification code and an optional index. Constructors that take no
 * classification store -777. getDeBackgroundClassificationName turns the classification into a
 * Chinese label only when the process type is 1.
 */
package com.zaltalor.mobileprint.modules.homePage.imageEdit.entity;

public class ImageFilterProcessResult {
    
    private int index;
    
    private boolean isSuccess;
    
    private String colorImagePath;
    
    private int colorProcessType;
    
    private int colorProcessClassification;

    /**
     * The classification is fixed at -777 here, so getDeBackgroundClassificationName falls through
     * to its default label.
     */
    public ImageFilterProcessResult(int index, boolean isSuccess, String colorImagePath, int colorProcessType) {
        this.index = index;
        this.isSuccess = isSuccess;
        this.colorImagePath = colorImagePath;
        this.colorProcessType = colorProcessType;
        this.colorProcessClassification = -777;
    }

    /**
     * index keeps Java's default of 0, so callers that need a position must call setIndex.
     */
    public ImageFilterProcessResult(boolean isSuccess, String colorImagePath, int colorProcessType) {
        this.isSuccess = isSuccess;
        this.colorImagePath = colorImagePath;
        this.colorProcessType = colorProcessType;
        this.colorProcessClassification = -777;
    }

    /**
     * This is the only constructor that records a real classification, and index again stays 0.
     */
    public ImageFilterProcessResult(boolean isSuccess, String colorImagePath, int colorProcessType, int colorProcessClassification) {
        this.isSuccess = isSuccess;
        this.colorImagePath = colorImagePath;
        this.colorProcessType = colorProcessType;
        this.colorProcessClassification = colorProcessClassification;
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

    public String getColorImagePath() {
        return colorImagePath;
    }

    public void setColorImagePath(String colorImagePath) {
        this.colorImagePath = colorImagePath;
    }

    public int getColorProcessType() {
        return colorProcessType;
    }

    public void setColorProcessType(int colorProcessType) {
        this.colorProcessType = colorProcessType;
    }

    public int getColorProcessClassification() {
        return colorProcessClassification;
    }

    public void setColorProcessClassification(int colorProcessClassification) {
        this.colorProcessClassification = colorProcessClassification;
    }

    public String getDeBackgroundClassificationName(){
        // Any process type other than 1 returns the unknown-mode label whatever the classification
        // is. For example, type 1 with classification 6 gives the ID-card label, while type 2 with
        // 6 gives unknown mode.
        if (colorProcessType == 1){
            switch (getColorProcessClassification() ){
                case 6 :
                    return "身份证";
                case 3 :
                    return "票据";
                case 5 :
                    return "纯文本";
                case 0 :
                    return "卡片";
                case 1 :
                    return "图文";
                case 2 :
                    return "图表";
                case 4 :
                    return "纯图片";
                // This covers -777 and any code outside 0 to 6.
                default:
                    return "未知" ;
            }
        }else{
            return "未知模式" ;
        }
    }

    @Override
    public String toString() {
        // Every field except index is printed.
        return "ImageColorProcessResult{isSuccess=" + isSuccess + ", colorImagePath='" + colorImagePath + '\'' + ", colorProcessType=" + colorProcessType + ", colorProcessClassification=" + colorProcessClassification + '}';
    }
}
