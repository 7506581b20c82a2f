/*
 * Pairs a textbook version code with its display name; both are set at construction and can be
 * replaced through setters.
 */
package com.zaltalor.cloud.api.bean;

public class TextbookVersionBean {
    private String textbookVersionCode;
    private String textbookVersionName;


    /**
     * Neither argument is checked, so a null code or name is stored as given.
     */
    public TextbookVersionBean(String textbookVersionCode, String textbookVersionName) {
        this.textbookVersionCode = textbookVersionCode;
        this.textbookVersionName = textbookVersionName;
    }

    public String getTextbookVersionCode() {
        return textbookVersionCode;
    }

    public void setTextbookVersionCode(String textbookVersionCode) {
        this.textbookVersionCode = textbookVersionCode;
    }

    public String getTextbookVersionName() {
        return textbookVersionName;
    }

    public void setTextbookVersionName(String textbookVersionName) {
        this.textbookVersionName = textbookVersionName;
    }
}
