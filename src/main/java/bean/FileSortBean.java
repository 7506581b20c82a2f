/*
 * Holds one file path and carries it between screens as a Parcelable, writing and reading that
 * single string.
 */
package bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One file in the sort screen, passed between screens as a Parcelable.
 */
public class FileSortBean implements Parcelable {

    private String filePath;

    public FileSortBean(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Reads the path from the position where writeToParcel wrote it; any added field must be
     * written and read in the same order.
     */
    protected FileSortBean(Parcel in) {
        filePath = in.readString();
    }

    public String getFilePath() {
        return filePath;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(filePath);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcelable contract requires CREATOR to rebuild instances; newArray returns an array of
     * nulls.
     */
    public static final Creator<FileSortBean> CREATOR = new Creator<FileSortBean>() {
        @Override
        public FileSortBean createFromParcel(Parcel in) {
            return new FileSortBean(in);
        }

        @Override
        public FileSortBean[] newArray(int size) {
            return new FileSortBean[size];
        }
    };
}
