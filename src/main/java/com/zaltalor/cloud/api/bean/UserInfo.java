/*
 * A plain mutable bean with a getter and setter for each field. Its only logic is the membership
 * check: isVip compares membershipEndTime with the device clock, and isNotVip returns its
 * opposite.
 */
package com.zaltalor.cloud.api.bean;

/**
 * The signed-in user's profile as the user_info table keeps it (one row). Times are epoch
 * milliseconds; endTime is the membership end as the server wrote it.
 */
public class UserInfo {

    private String id;

    private String username;

    private String nickname;

    private String avatar;

    private String mobile;

    private String email;

    /**
     * Kept as the text the server sent. isVip never reads it, so changing it leaves the membership
     * result as it was.
     */
    private String endTime;

    private long createTime;

    private long updateTime;

    private long membershipStartTime;

    /**
     * Epoch milliseconds, and the only input to isVip. At its default of 0 the user counts as a
     * non-member, because any current time is larger.
     */
    private long membershipEndTime;

    private int userRank;

    private int onlineNum;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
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

    public long getMembershipStartTime() {
        return membershipStartTime;
    }

    public void setMembershipStartTime(long membershipStartTime) {
        this.membershipStartTime = membershipStartTime;
    }

    public long getMembershipEndTime() {
        return membershipEndTime;
    }

    public void setMembershipEndTime(long membershipEndTime) {
        this.membershipEndTime = membershipEndTime;
    }

    public int getUserRank() {
        return userRank;
    }

    public void setUserRank(int userRank) {
        this.userRank = userRank;
    }

    public int getOnlineNum() {
        return onlineNum;
    }

    public void setOnlineNum(int onlineNum) {
        this.onlineNum = onlineNum;
    }

    /**
     * A member is one whose membership has not ended yet.
     */
    public boolean isVip() {
        // The comparison is strict, so at the exact millisecond of the end the user is already not
        // a member. With an end of 1000, a clock of 999 gives true and a clock of 1000 gives
        // false. The result follows the device clock, so a wrong system time moves it.
        return membershipEndTime > System.currentTimeMillis();
    }

    /**
     * Reads the clock anew on every call, so two calls made right at the end time can give
     * different answers.
     */
    public boolean isNotVip() {
        return !isVip();
    }

}
