/*
 * Read-only result holding a description, a port and a result string. It has no setters or
 * constructor arguments, so these methods never assign the fields, and they stay null otherwise.
 */
package com.zaltalor.lldHttp.entity.common;

public class LLDHttpServerInitResult {
    private String description;
    private Integer port;
    private String result;

    public String getDescription() {
        return description;
    }

    public Integer getPort() {
        return port;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "LLDInitResult{" +
                "description='" + description + '\'' +
                ", port=" + port +
                ", result='" + result + '\'' +
                '}';
    }
}
