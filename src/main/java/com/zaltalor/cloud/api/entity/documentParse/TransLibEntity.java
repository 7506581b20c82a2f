/*
 * Describes one converter entry: an id, a converter id, its feature set and how many are
 * available. It can be passed between Android components as a Parcelable. The Parcel constructor
 * and writeToParcel must handle the fields in the same order (id, transLib, feature,
 * availableCount), or values land in the wrong fields.
 */
package com.zaltalor.cloud.api.entity.documentParse;

import android.os.Parcel;
import android.os.Parcelable;

public class TransLibEntity implements Parcelable {

    private String id;
    private String transLib;//转换器 id
    private TransLibFeature feature;
    private int availableCount; //可用个数

    protected TransLibEntity(Parcel in) {
        id = in.readString();
        transLib = in.readString();
        // Uses TransLibFeature's class loader so the nested Parcelable can be rebuilt; a null
        // feature written by writeParcelable reads back as null.
        feature = in.readParcelable(TransLibFeature.class.getClassLoader());
        availableCount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(transLib);
        dest.writeParcelable(feature, flags);
        dest.writeInt(availableCount);
    }

    /**
     * Android looks up this static field by name to recreate instances from a Parcel.
     */
    public static final Creator<TransLibEntity> CREATOR = new Creator<TransLibEntity>() {
        @Override
        public TransLibEntity createFromParcel(Parcel in) {
            return new TransLibEntity(in);
        }

        @Override
        public TransLibEntity[] newArray(int size) {
            return new TransLibEntity[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTransLib() {
        return transLib;
    }

    public void setTransLib(String transLib) {
        this.transLib = transLib;
    }

    public TransLibFeature getFeature() {
        return feature;
    }

    public void setFeature(TransLibFeature feature) {
        this.feature = feature;
    }

    public int getAvailableCount() {
        return availableCount;
    }

    public void setAvailableCount(int availableCount) {
        this.availableCount = availableCount;
    }

    @Override
    public String toString() {
        return "TransLibEntity{" +
                "id='" + id + '\'' +
                ", transLib='" + transLib + '\'' +
                ", feature=" + feature +
                ", availableCount=" + availableCount +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
