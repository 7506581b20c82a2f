/*
 * Carries the three string values needed to create a personalized copybook: the full content, its
 * content type and the font.
 */
package com.zaltalor.cloud.api.bean;

public class CreateCopyBookRequestBean {
    private String content; //完整的内容
    private String copybook_type; //个性化字帖的内容类型
    private String font; //个性化字帖的字体


    /**
     * Arguments are taken in the order content, type, font; all three are Strings, so swapping two
     * still compiles.
     */
    public CreateCopyBookRequestBean(String content, String copybook_type, String font) {
        this.content = content;
        this.copybook_type = copybook_type;
        this.font = font;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCopybook_type() {
        return copybook_type;
    }

    public void setCopybook_type(String copybook_type) {
        this.copybook_type = copybook_type;
    }

    public String getFont() {
        return font;
    }

    public void setFont(String font) {
        this.font = font;
    }

}
