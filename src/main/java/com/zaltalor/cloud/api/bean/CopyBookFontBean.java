/*
 * Holds one copybook font choice: a display name, an identifier, an icon resource id and a
 * selected flag, all given to the constructor and changeable through setters. The class does not
 * keep selection exclusive across instances.
 */
package com.zaltalor.cloud.api.bean;

public class CopyBookFontBean {
    private String fontName; //name of the copybook font
    private String fontId;   //id of the font
    private int fontIconResId; //resource id of the font icon
    private boolean isSelected; //whether the font is selected

    public CopyBookFontBean(String fontName, String fontId, int fontIconResId, boolean isSelected) {
        this.fontName = fontName;
        this.fontId = fontId;
        this.fontIconResId = fontIconResId;
        this.isSelected = isSelected;
    }

    public String getFontName() {
        return fontName;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public String getFontId() {
        return fontId;
    }

    public void setFontId(String fontId) {
        this.fontId = fontId;
    }

    public int getFontIconResId() {
        return fontIconResId;
    }

    public void setFontIconResId(int fontIconResId) {
        this.fontIconResId = fontIconResId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Changes only this instance; other font beans keep their own flag, so clearing a previous
     * selection is a separate step.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
