/*
 * Holds the options passed with one print call, and the no-argument constructor gives every field
 * a default, so a caller only sets what differs. Five string options are filled from constants
 * nested in PrinterSettings via toString, while media_source and document_name get literals.
 * Setters store values as given with no range or content checks. toString lists every field for
 * logging.
 */
package com.zaltalor.lldHttp.entity.print;

import com.zaltalor.lldHttp.constant.PrinterSettings;

/**
 * 打印任务设置
 * 作用：这个类主要作用就是当调用打印接口的时候，传递给打印接口的参数
 */
public class PrintJobSetting {
    private boolean collate;  //是否分类（且可以输出为1,2,3,1,2,3。而非1,1,2,2,3,3）
    private int copies;//复印份数
    /**
     * Unlike the other fields it has no inline note; it defaults to 0 and is stored as given.
     */
    private int compression;
    private String sides;//输出逻辑打印面
    private String media_source; //出纸盒
    private String color_mode; //颜色模式
    private String media_size;//纸张尺寸
    private String media_type;//纸张类型
    private String density;//浓度
    private String document_name;//文档名称
    private boolean crop_by_margin;//是否自动裁剪边空

    /**
     * Uses the get prefix while crop_by_margin uses is; both read their boolean field directly.
     */
    public boolean getCollate() {
        return collate;
    }

    public void setCollate(boolean collate) {
        this.collate = collate;
    }

    public int getCopies() {
        return copies;
    }

    /**
     * No check here, so zero or negative copies are stored unchanged.
     */
    public void setCopies(int copies) {
        this.copies = copies;
    }

    public String getSides() {
        return sides;
    }

    public void setSides(String sides) {
        this.sides = sides;
    }

    public String getMedia_source() {
        return media_source;
    }

    public void setMedia_source(String media_source) {
        this.media_source = media_source;
    }

    public String getColor_mode() {
        return color_mode;
    }

    public void setColor_mode(String color_mode) {
        this.color_mode = color_mode;
    }

    public String getMedia_size() {
        return media_size;
    }

    public void setMedia_size(String media_size) {
        this.media_size = media_size;
    }

    public String getMedia_type() {
        return media_type;
    }

    public void setMedia_type(String media_type) {
        this.media_type = media_type;
    }

    public String getDensity() {
        return density;
    }

    public void setDensity(String density) {
        this.density = density;
    }

    public int getCompression() {
        return compression;
    }

    public void setCompression(int compression) {
        this.compression = compression;
    }

    public boolean isCrop_by_margin() {
        return crop_by_margin;
    }

    public void setCrop_by_margin(boolean crop_by_margin) {
        this.crop_by_margin = crop_by_margin;
    }

    public String getDocument_name() {
        return document_name;
    }

    public void setDocument_name(String document_name) {
        this.document_name = document_name;
    }

    /**
     * Defaults: collate true, one copy, compression 0, sides ONE_SIDED, media_source "auto", color
     * MONOCHROME, size A4_210_297, type PAPER_PLAIN_1, density DEFAULT, empty document name and no
     * margin cropping.
     */
    public PrintJobSetting() {
        this.collate = true;
        this.copies = 1;
        this.compression = 0;
        // The stored value is whatever text toString returns for the constant, not the constant
        // itself, so later comparisons must be made against strings.
        this.sides = PrinterSettings.PrintSides.ONE_SIDED.toString();
        // One of only two string defaults written as literals rather than taken from
        // PrinterSettings; document_name is the other.
        this.media_source = "auto";
        this.color_mode = PrinterSettings.PrintColorMode.MONOCHROME.toString();
        this.media_size = PrinterSettings.MediaSize.A4_210_297.toString();
        this.media_type = PrinterSettings.MediaType.PAPER_PLAIN_1.toString();
        this.density = PrinterSettings.PrintDensity.DEFAULT.toString();
        this.document_name = "";
        this.crop_by_margin = false;
    }

    @Override
    public String toString() {
        // Booleans are quoted like strings but copies and compression are not; a default instance
        // starts PrintJobSetting{collate='true', copies=1, compression=0, and ends
        // crop_by_margin='false'}.
        return "PrintJobSetting{" +
                "collate='" + collate + '\'' +
                ", copies=" + copies +
                ", compression=" + compression +
                ", sides='" + sides + '\'' +
                ", media_source='" + media_source + '\'' +
                ", color_mode='" + color_mode + '\'' +
                ", media_size='" + media_size + '\'' +
                ", media_type='" + media_type + '\'' +
                ", density='" + density + '\'' +
                ", document_name='" + document_name + '\'' +
                ", crop_by_margin='" + crop_by_margin + '\'' +
                '}';
    }
}
