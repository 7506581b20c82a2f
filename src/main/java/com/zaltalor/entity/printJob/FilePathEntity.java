/*
 * Describes one file in a print job: its position in the job, its full path, its name, and that
 * name split into a base name and an extension. It also holds a rotation angle and a validity
 * flag. Both public constructors split the name through parseSuffixInfo. Parcelable support writes
 * and reads all seven fields in one fixed order, so the object can be passed between Android
 * components.
 */
package com.zaltalor.entity.printJob;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * <p>
 * 包含文件全路径等信息,配合打印任务使用
 * </p>
 */
public class FilePathEntity implements Parcelable {

    /**
     * This is the item's position in the job list; PrintFaxJobFilePathSingleLivData lowers it when
     * an earlier item is removed.
     */
    protected int index;

    protected String path;

    protected String fileName;

    /**
     * This field and suffixName are worked out from fileName and are not given by the caller.
     */
    protected String fileNameNotSuffix;

    protected String suffixName;

    /**
     * 文件旋转角度
     */
    protected int rotate;

    /**
     * bean是否有效
     */
    protected boolean isEffective = true;

    /**
     * The rotation stays 0 here, and the base name and extension are filled in from fileName
     * before the constructor returns.
     */
    public FilePathEntity(int index, String path, String fileName) {
        this.index = index;
        this.path = path;
        this.fileName = fileName;
        this.isEffective = true;
        parseSuffixInfo(fileName);
    }

    public FilePathEntity(int index, String path, String fileName, int rotate) {
        this(index, path, fileName);
        this.rotate = rotate;
    }

    /**
     * The fields must be read in exactly the order writeToParcel writes them, or each value lands
     * in the wrong field.
     */
    protected FilePathEntity(Parcel in) {
        index = in.readInt();
        path = in.readString();
        fileName = in.readString();
        fileNameNotSuffix = in.readString();
        suffixName = in.readString();
        rotate = in.readInt();
        isEffective = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.index);
        dest.writeString(this.path);
        dest.writeString(this.fileName);
        dest.writeString(this.fileNameNotSuffix);
        dest.writeString(this.suffixName);
        dest.writeInt(this.rotate);
        // A Parcel here is written one field at a time, so the boolean is stored as a byte, 1 or
        // 0, and turned back into a boolean on reading.
        dest.writeByte((byte) (this.isEffective ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this CREATOR to rebuild FilePathEntity objects and arrays from a Parcel.
     */
    public static final Creator<FilePathEntity> CREATOR = new Creator<FilePathEntity>() {
        @Override
        public FilePathEntity createFromParcel(Parcel in) {
            return new FilePathEntity(in);
        }

        @Override
        public FilePathEntity[] newArray(int size) {
            return new FilePathEntity[size];
        }
    };

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * This only replaces the name; call parseSuffixInfo to bring the base name and extension up to
     * date.
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileNameNotSuffix() {
        return fileNameNotSuffix;
    }

    public void setFileNameNotSuffix(String fileNameNotSuffix) {
        this.fileNameNotSuffix = fileNameNotSuffix;
    }

    public String getSuffixName() {
        return suffixName;
    }

    public void setSuffixName(String suffixName) {
        this.suffixName = suffixName;
    }

    public int getRotate() {
        return rotate;
    }

    public void setRotate(int rotate) {
        this.rotate = rotate;
    }

    public boolean isEffective() {
        return isEffective;
    }

    public void setEffective(boolean effective) {
        isEffective = effective;
    }

    /**
     * Both parts come from the same last dot in the name, so the extension and the base name
     * always describe the same split.
     */
    public void parseSuffixInfo(String fileName) {
        this.setSuffixName(getSuffixName(fileName));
        this.setFileNameNotSuffix(getFileNameNoSuffix(fileName));
    }

    private String getSuffixName(String fileName) {
        if (!TextUtils.isEmpty(fileName)) {
            int index = fileName.lastIndexOf(".");
            // For example, "report.pdf" has its last dot at 6 and gives "pdf". "archive." ends in
            // a dot and gives "", and a name with no dot also gives "".
            if (index > -1 && index < fileName.length() - 1) {
                return fileName.substring(index + 1);
            }
        }
        return "";
    }

    private String getFileNameNoSuffix(String fileName) {
        if (!TextUtils.isEmpty(fileName)) {
            int index = fileName.lastIndexOf(".");
            if (index > -1 && index < fileName.length()) {
                // For example, "report.pdf" gives "report" and "archive." gives "archive". A name
                // starting with its only dot, such as ".cfg", gives "".
                return fileName.substring(0, index);
            }
        }
        // A null or empty name, or one without a dot, comes back unchanged.
        return fileName;
    }

    /**
     * This shorter form leaves out the base name, rotation and validity flag.
     */
    public String toFileBaseString() {
        return "FilePathEntity{" +
                "index=" + index +
                ", path='" + path + '\'' +
                ", fileName='" + fileName + '\'' +
                ", suffixName='" + suffixName + '\'' +
                '}';
    }

    @Override
    public String toString() {
        return "FilePathEntity{" +
                "index=" + index +
                ", path='" + path + '\'' +
                ", fileName='" + fileName + '\'' +
                ", fileNameNotSuffix='" + fileNameNotSuffix + '\'' +
                ", suffixName='" + suffixName + '\'' +
                ", rotate=" + rotate +
                ", isSelect=" + isEffective +
                '}';
    }
}
