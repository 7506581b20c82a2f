/*
 * Lists the output formats a converter offers and whether it converts page by page. It writes both
 * into a Parcel so it can travel inside TransLibEntity.
 */
package com.zaltalor.cloud.api.entity.documentParse;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TransLibFeature implements Parcelable {

    private List<String> output;
    private boolean pageByPage;

    public List<String> getOutput() {
        return output;
    }

    public void setOutput(List<String> output) {
        this.output = output;
    }

    public boolean isPageByPage() {
        return pageByPage;
    }

    public void setPageByPage(boolean pageByPage) {
        this.pageByPage = pageByPage;
    }

    @Override
    public String toString() {
        return "TransLibFeature{" +
                "output=" + output +
                ", pageByPage=" + pageByPage +
                '}';
    }

    protected TransLibFeature(Parcel in) {
        // createStringArrayList gives null when a null list was written.
        output = in.createStringArrayList();
        // The boolean travels as one byte: writeToParcel writes 1 or 0, and any non-zero byte
        // reads back as true.
        pageByPage = in.readByte() != 0;
    }

    public static final Creator<TransLibFeature> CREATOR = new Creator<TransLibFeature>() {
        @Override
        public TransLibFeature createFromParcel(Parcel in) {
            return new TransLibFeature(in);
        }

        @Override
        public TransLibFeature[] newArray(int size) {
            return new TransLibFeature[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must match the constructor's read order: the string list first, then the byte.
        dest.writeStringList(output);
        dest.writeByte((byte) (pageByPage ? 1 : 0));
    }
}
