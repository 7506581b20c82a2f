/*
 * Holds one history entry (file details, timestamp, selection flag, print job outcome and resource
 * details) and lets Android pass it between components as a Parcel. The Parcel constructor and
 * writeToParcel must handle the same fields in the same order. CREATOR connects that constructor
 * to the Parcelable framework. Every field has a plain getter and setter and is otherwise
 * unchecked, so null strings and any int or long values are carried through as they are.
 */
package com.zaltalor.mobileprint.modules.myHome.history.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HistoryBean implements Parcelable {

    long time;
    String fileName;
    String type;
    String path;
    /**
     * Travels through the Parcel as one byte, written as 1 for true and 0 for false.
     */
    boolean isCheck;
    int id;
    /**
     * 打印任务结果
     */
    int printJobResult;
    /**
     * 打印任务id
     */
    long printJobId;
    /**
     * 打印任务失败消息
     */
    String printFailMsg;
    /**
     * 打印类型
     */
    String printType;
    /**
     * 权限等级
     */
    int membershipResourceLevel = 0;
    /**
     * 资源id
     */
    String resourceId;

    /**
     * 资源类型
     */
    String resourceType;


    public HistoryBean() {

    }

    /**
     * Reads the fields in exactly the sequence writeToParcel writes them: a long, three strings, a
     * byte, two ints, a long, two strings, an int and two strings. Parcel values carry no names,
     * so adding, removing or reordering a field in only one of the two methods shifts every later
     * read onto the wrong value.
     */
    protected HistoryBean(Parcel in) {
        time = in.readLong();
        fileName = in.readString();
        type = in.readString();
        path = in.readString();
        // Any nonzero byte counts as true, so the 1 written for a checked entry comes back as
        // true.
        isCheck = in.readByte() != 0;
        id = in.readInt();
        printJobResult = in.readInt();
        printJobId = in.readLong();
        printFailMsg = in.readString();
        printType = in.readString();
        membershipResourceLevel = in.readInt();
        resourceId = in.readString();
        resourceType = in.readString();
    }

    public int getPrintJobResult() {
        return printJobResult;
    }

    public void setPrintJobResult(int printJobResult) {
        this.printJobResult = printJobResult;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getPrintJobId() {
        return printJobId;
    }

    public void setPrintJobId(long printJobId) {
        this.printJobId = printJobId;
    }

    public String getPrintFailMsg() {
        return printFailMsg;
    }

    public void setPrintFailMsg(String printFailMsg) {
        this.printFailMsg = printFailMsg;
    }

    public String getPrintType() {
        return printType;
    }

    public void setPrintType(String printType) {
        this.printType = printType;
    }

    public int getMembershipResourceLevel() {
        return membershipResourceLevel;
    }

    public void setMembershipResourceLevel(int membershipResourceLevel) {
        this.membershipResourceLevel = membershipResourceLevel;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    @Override
    public int describeContents() {
        // Zero declares no special contents such as file descriptors, which fits fields that are
        // only primitives and strings.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract that the Parcel constructor reads back. Keep both lists in
        // step.
        dest.writeLong(time);
        dest.writeString(fileName);
        dest.writeString(type);
        dest.writeString(path);
        dest.writeByte((byte) (isCheck ? 1 : 0));
        dest.writeInt(id);
        dest.writeInt(printJobResult);
        dest.writeLong(printJobId);
        dest.writeString(printFailMsg);
        dest.writeString(printType);
        dest.writeInt(membershipResourceLevel);
        dest.writeString(resourceId);
        dest.writeString(resourceType);
    }

    /**
     * Android finds this static field by name when unmarshalling. createFromParcel delegates to
     * the protected Parcel constructor.
     */
    public static final Parcelable.Creator<HistoryBean> CREATOR = new Parcelable.Creator<HistoryBean>() {
        @Override
        public HistoryBean createFromParcel(Parcel in) {
            return new HistoryBean(in);
        }

        @Override
        public HistoryBean[] newArray(int size) {
            // Only allocates the typed array, with every slot null, for the framework to fill.
            return new HistoryBean[size];
        }
    };


}
