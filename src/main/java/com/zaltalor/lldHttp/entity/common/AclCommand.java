/*
 * Carries one command made of a timeout, a header (prefix, id and header data) and a data payload.
 * The no-argument constructor keeps the defaults of 20 and 172 and leaves the other fields null.
 * The five-argument constructor overwrites every field, boxing its int arguments.
 */
package com.zaltalor.lldHttp.entity.common;

public class AclCommand {
    /**
     * This default holds only for the no-argument constructor; the other constructor replaces it.
     */
    private Integer timeout = 20;
    private Integer header_prefix = 172;
    /**
     * Has no default, so getHeader_id returns null on a no-argument instance until setHeader_id
     * runs.
     */
    private Integer header_id;
    /**
     * header_data and data have getters but no setters, so only the five-argument constructor can
     * fill them.
     */
    private String header_data;
    private String data;

    public AclCommand() {
    }

    public AclCommand(int timeout, int header_prefix, int header_id, String header_data, String data) {
        this.timeout = timeout;
        this.header_prefix = header_prefix;
        this.header_id = header_id;
        this.header_data = header_data;
        this.data = data;
    }

    public Integer getTimeout() {
        return timeout;
    }

    public void setTimeout(Integer timeout) {
        this.timeout = timeout;
    }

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

    public String getHeader_data() {
        return header_data;
    }

    public String getData() {
        return data;
    }

    /**
     * Prints timeout and the three header fields, each quoted; data is not included.
     */
    @Override
    public String toString() {
        return "AclCommand{" +
                "timeout='" + timeout + '\'' +
                ", header_prefix='" + header_prefix + '\'' +
                ", header_id='" + header_id + '\'' +
                ", header_data='" + header_data + '\'' +
                '}';
    }
}
