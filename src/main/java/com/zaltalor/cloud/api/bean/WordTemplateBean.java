/*
 * Holds one word-template choice: a name, an id, an icon resource id and a checked flag, all given
 * to the constructor and changeable through setters.
 */
package com.zaltalor.cloud.api.bean;

public class WordTemplateBean {
    private String templateName; //name of the word template
    private String templateId;   //id of the template
    private int templateIconResId; //resource id of the template icon
    private boolean isChecked; //whether the template is checked

    /**
     * Arguments are taken in the order name, id, icon resource id, checked; the first two are both
     * Strings, so swapping them still compiles.
     */
    public WordTemplateBean(String templateName, String templateId, int templateIconResId, boolean isChecked) {
        this.templateName = templateName;
        this.templateId = templateId;
        this.templateIconResId = templateIconResId;
        this.isChecked = isChecked;
    }

    public int getTemplateIconResId() {
        return templateIconResId;
    }

    public void setTemplateIconResId(int templateIconResId) {
        this.templateIconResId = templateIconResId;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Changes only this instance; the bean does not clear the flag on other templates.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }
}
