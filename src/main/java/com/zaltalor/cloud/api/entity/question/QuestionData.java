/*
 * Holds one questionnaire record: its ids, URL, area type, image URLs, per-platform version codes,
 * display window, prompt period and the user's commit and display state. All fields are plain
 * mutable values with getters and setters, and no method validates or cross-checks them. Times
 * come in two forms: startTime, endTime and createTime are strings while commitTime, lastShowTime
 * and updateTime are longs. The two AREA_TYPE constants hold the values named in the areaType
 * comment, and isCommit() turns the integer commit flag into a boolean.
 */
package com.zaltalor.cloud.api.entity.question;

/**
 * 问题查询接口模型对象
 */
public class QuestionData {
    /**
     * 选择境内用户
     */
    public static final String AREA_TYPE_CHINA = "china";
    /**
     * 选择境外用户
     */
    public static final String AREA_TYPE_FOREIGN = "foreign";
    // 唯一id
    private int id;
    // 问卷Id
    private String questionId;
    // 问卷 url 地址
    private String questionUrl;
    // 地区类型: foreign境外 china境内
    private String areaType;
    /**
     * Kept and printed as a free string; no code here reads or restricts its value.
     */
    private String questionPlanType;
    //弹窗图标
    private String popupImageUrl;
    //banner图标
    private String bannerImageUrl;

    /**
     * Both version codes are strings, so any ordering of them is left to the caller; no numeric
     * comparison happens here.
     */
    private String iosVersionCode;
    private String androidVersionCode;
    // 开始时间
    private String startTime;
    // 结束时间
    private String endTime;
    // 拦截天数：忽略后弹窗周期。
    private int promptPeriod;
    // 拦截标识
    private String interceptSign;
    //创建时间
    private String createTime;

    /**
     * Integer flag rather than boolean; only the value 1 counts as committed through isCommit().
     */
    private int isCommit;
    // 反馈时间
    private long commitTime;
    //最后一次显示时间
    private long lastShowTime;
    //更新时间
    private long updateTime;

    public String getBannerImageUrl() {
        return bannerImageUrl;
    }

    public void setBannerImageUrl(String bannerImageUrl) {
        this.bannerImageUrl = bannerImageUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getQuestionUrl() {
        return questionUrl;
    }

    public void setQuestionUrl(String questionUrl) {
        this.questionUrl = questionUrl;
    }

    public String getAreaType() {
        return areaType;
    }

    /**
     * Any string is accepted; nothing checks it against AREA_TYPE_CHINA or AREA_TYPE_FOREIGN.
     */
    public void setAreaType(String areaType) {
        this.areaType = areaType;
    }

    public String getQuestionPlanType() {
        return questionPlanType;
    }

    public void setQuestionPlanType(String questionPlanType) {
        this.questionPlanType = questionPlanType;
    }

    public String getPopupImageUrl() {
        return popupImageUrl;
    }

    public void setPopupImageUrl(String popupImageUrl) {
        this.popupImageUrl = popupImageUrl;
    }

    public int getPromptPeriod() {
        return promptPeriod;
    }

    /**
     * Stored as given with no range check, so zero or negative values pass through.
     */
    public void setPromptPeriod(int promptPeriod) {
        this.promptPeriod = promptPeriod;
    }

    public String getIosVersionCode() {
        return iosVersionCode;
    }

    public void setIosVersionCode(String iosVersionCode) {
        this.iosVersionCode = iosVersionCode;
    }

    public String getAndroidVersionCode() {
        return androidVersionCode;
    }

    public void setAndroidVersionCode(String androidVersionCode) {
        this.androidVersionCode = androidVersionCode;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getInterceptSign() {
        return interceptSign;
    }

    public void setInterceptSign(String interceptSign) {
        this.interceptSign = interceptSign;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    /**
     * A long, unlike createTime, so converting between the two time forms is up to the caller.
     */
    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Returns the raw flag as set, e.g. 2, while isCommit() would report false for that same
     * value.
     */
    public int getIsCommit() {
        return isCommit;
    }

    /**
     * Derived view of the integer flag: returns true only when it equals 1, so 0, 2 or -1 all give
     * false.
     */
    public boolean isCommit() {
        return isCommit == 1;
    }

    public void setIsCommit(int isCommit) {
        this.isCommit = isCommit;
    }

    public long getCommitTime() {
        return commitTime;
    }

    public void setCommitTime(long commitTime) {
        this.commitTime = commitTime;
    }

    public long getLastShowTime() {
        return lastShowTime;
    }

    public void setLastShowTime(long lastShowTime) {
        this.lastShowTime = lastShowTime;
    }

    @Override
    public String toString() {
        // Lists every field except bannerImageUrl and updateTime; strings are quoted and show null
        // when unset.
        return "QuestionData{" +
                "id=" + id +
                ", questionId='" + questionId + '\'' +
                ", questionUrl='" + questionUrl + '\'' +
                ", areaType='" + areaType + '\'' +
                ", questionPlanType='" + questionPlanType + '\'' +
                ", popupImageUrl='" + popupImageUrl + '\'' +
                ", iosVersionCode='" + iosVersionCode + '\'' +
                ", androidVersionCode='" + androidVersionCode + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", promptPeriod=" + promptPeriod +
                ", interceptSign='" + interceptSign + '\'' +
                ", createTime='" + createTime + '\'' +
                ", isCommit=" + isCommit +
                ", commitTime=" + commitTime +
                ", lastShowTime=" + lastShowTime +
                '}';
    }
}
