/*
 * Holds the environment values of a setup log as plain get/set pairs, plus one helper that turns a
 * printer's Bonjour service name into its model name. Nothing is checked or derived on set, so
 * each field stays null, or false for the P2P flag, until a caller fills it.
 */
package com.zaltalor.picture.model_log.entity.environment;

/**
 * Where a setup log was made: app, user, phone and the printer being set up.
 */
public class EnvironmentInfo {
    private String app_version;
    private String bugly_id;
    private String user_id;
    private String mobile_os_version;
    private String mobile_model;
    private String model_series;
    private String printer_ap;
    private boolean printer_is_connect_to_P2P;

    /**
     * A printer's Bonjour name is its model name, optionally followed by an instance suffix in
     * parentheses (as in "M7100DW Series (3A2B1C)"); the model name is returned.
     */
    public String parseBonjourNameToPrintName(String bonjourName) {
        // A null name gives null back, so callers do not need to test it first.
        if (bonjourName == null) {
            return null;
        }
        // lastIndexOf picks the final " (", so "A (b) (c)" gives "A (b)" and only one trailing
        // group is removed.
        int suffix = bonjourName.lastIndexOf(" (");
        // Both conditions are needed: suffix > 0 keeps a name that starts with " (" whole, and the
        // ")" check leaves "Printer (x) lab" untouched because it does not end with a parenthesis.
        if (suffix > 0 && bonjourName.endsWith(")")) {
            // For "Office Series (12)" the cut is at index 13, giving "Office Series"; trim drops
            // any spaces left before the parenthesis.
            return bonjourName.substring(0, suffix).trim();
        }
        // A name without a suffix is returned with outer spaces removed and nothing else changed.
        return bonjourName.trim();
    }

    public String getApp_version() {
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public String getBugly_id() {
        return bugly_id;
    }

    public void setBugly_id(String bugly_id) {
        this.bugly_id = bugly_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getMobile_os_version() {
        return mobile_os_version;
    }

    public void setMobile_os_version(String mobile_os_version) {
        this.mobile_os_version = mobile_os_version;
    }

    public String getMobile_model() {
        return mobile_model;
    }

    public void setMobile_model(String mobile_model) {
        this.mobile_model = mobile_model;
    }

    public String getModel_series() {
        return model_series;
    }

    public void setModel_series(String model_series) {
        this.model_series = model_series;
    }

    public String getPrinter_ap() {
        return printer_ap;
    }

    public void setPrinter_ap(String printer_ap) {
        this.printer_ap = printer_ap;
    }

    public boolean isPrinter_is_connect_to_P2P() {
        return printer_is_connect_to_P2P;
    }

    public void setPrinter_is_connect_to_P2P(boolean printer_is_connect_to_P2P) {
        this.printer_is_connect_to_P2P = printer_is_connect_to_P2P;
    }
}
