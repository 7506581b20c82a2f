/*
 * Holds startup options as plain fields with no checks. The fields are a boxed port, a primitive
 * remote_access flag, two directory strings, an authorization string, two boxed flags and an
 * httpLog with log settings.
 */
package com.zaltalor.lldHttp.entity.common;

public class LLDHttpServerInitConfig {
    /**
     * Boxed, so it stays null until setPort runs. Unboxing a null getPort result into an int
     * throws NullPointerException.
     */
    private Integer port;
    /**
     * Primitive, so it defaults to false. getRemote_access and isRemote_access both return this
     * same field.
     */
    private boolean remote_access;

    /**
     * working_directory and working_dir are separate fields with separate accessors, so setting
     * one leaves the other unchanged.
     */
    private String working_directory;
    private String authorization;

    public void setPort(Integer port) {
        this.port = port;
    }

    public Integer getPort() {
        return port;
    }

    public void setRemote_access(boolean remote_access) {
        this.remote_access = remote_access;
    }

    public boolean getRemote_access() {
        return remote_access;
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }

    public String getAuthorization() {
        return authorization;
    }

    public void setWorking_directory(String working_directory) {
        this.working_directory = working_directory;
    }

    public String getWorking_directory() {
        return working_directory;
    }


    private String working_dir;
    /**
     * Boxed Boolean, so null means unset; remote_access, being primitive, can never be null.
     */
    private Boolean only_accessible_locally;
    private Boolean console;
    /**
     * Holds the console flag and file settings together as one httpLog object.
     */
    private httpLog log;

    public String getWorking_dir() {
        return working_dir;
    }

    public httpLog getLog() {
        return log;
    }

    public void setLog(httpLog log) {
        this.log = log;
    }

    public Boolean getOnly_accessible_locally() {
        return only_accessible_locally;
    }


    public void setWorking_dir(String working_dir) {
        this.working_dir = working_dir;
    }

    public void setOnly_accessible_locally(Boolean only_accessible_locally) {
        this.only_accessible_locally = only_accessible_locally;
    }

    public Boolean getConsole() {
        return console;
    }

    public void setConsole(Boolean console) {
        this.console = console;
    }

    public boolean isRemote_access() {
        return this.remote_access;
    }

    /**
     * Labelled LLDInitConfig and prints only working_dir, port and only_accessible_locally.
     * authorization, log and the other fields are not shown.
     */
    @Override
    public String toString() {
        return "LLDInitConfig{" +
                "working_dir='" + working_dir + '\'' +
                ", port=" + port +
                ", only_accessible_locally=" + only_accessible_locally +
                '}';
    }
}
