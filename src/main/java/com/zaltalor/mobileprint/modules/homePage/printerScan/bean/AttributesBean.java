package com.zaltalor.mobileprint.modules.homePage.printerScan.bean;

/**
 * One choice of a scan setting: its label (null when the value has no label) and the raw value
 * handed back to the scan screen.
 */
public class AttributesBean {
    private final String name;
    private final String value;

    public AttributesBean(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
