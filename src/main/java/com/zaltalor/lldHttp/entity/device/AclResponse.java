/*
 * Holds a response made of four integer header values and a string payload, with one getter and
 * one setter per field and no logic between them.
 */
package com.zaltalor.lldHttp.entity.device;

@SuppressWarnings("unused")
public class AclResponse {
    /**
     * The header values are Integer wrappers, so a value that was never set stays null rather than
     * 0, and unboxing it into an int throws NullPointerException.
     */
    private Integer header_prefix;
    private Integer header_id;
    private Integer header_status;
    private Integer header_data_length;
    /**
     * use to store response data.
     */
    private String data;

    public Integer getHeader_prefix() {
        return header_prefix;
    }

    public void setHeader_prefix(Integer header_prefix) {
        this.header_prefix = header_prefix;
    }

    public Integer getHeader_id() {
        return header_id;
    }

    public void setHeader_id(Integer header_id) {
        this.header_id = header_id;
    }

    public Integer getHeader_status() {
        return header_status;
    }

    public void setHeader_status(Integer header_status) {
        this.header_status = header_status;
    }

    public Integer getHeader_data_length() {
        return header_data_length;
    }

    public void setHeader_data_length(Integer header_data_length) {
        this.header_data_length = header_data_length;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
