/*
 * A mutable holder of the token fields with a getter and setter for each. It does no checking, so
 * whatever the answer or the table supplies, nulls included, passes through unchanged.
 */
package com.zaltalor.cloud.api.bean;

/**
 * The signed-in user's token, as the cloud API answers it and as the user_token table keeps it
 * (one row, keyed by the user id).
 */
public class UserToken {

    private String id;

    private String access_token;

    private String refresh_token;

    private String token_type;

    /**
     * An int with no unit stated in this class. Nothing here adds it to createTime or compares it
     * with the clock, so this bean computes no expiry.
     */
    private int expires_in;

    /**
     * The class never sets createTime or updateTime itself; they change only through their
     * setters.
     */
    private long createTime;

    private long updateTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public String getToken_type() {
        return token_type;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    public int getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(int expires_in) {
        this.expires_in = expires_in;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }


}
