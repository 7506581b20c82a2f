/*
 * Groups a result string and a model name with the SLPAttributeList of per-device attributes. The
 * list is held by reference, so changes made through getSlp_attribute_list show up in this result.
 * It stays null until set.
 */
package com.zaltalor.lldHttp.entity.device.net;

public class SLPResult {
    private String result;
    private String model_name;
    private SLPAttributeList slp_attribute_list;

    public void setResult(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }

    public void setModel_name(String model_name) {
        this.model_name = model_name;
    }

    public String getModel_name() {
        return model_name;
    }

    public void setSlp_attribute_list(SLPAttributeList slp_attribute_list) {
        this.slp_attribute_list = slp_attribute_list;
    }

    public SLPAttributeList getSlp_attribute_list() {
        return slp_attribute_list;
    }
}
