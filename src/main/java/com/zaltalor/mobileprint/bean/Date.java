/*
 * Keeps a watermark's year, month and day as plain ints with no range checks; a new Date holds 0
 * in each. Parceling writes the fields in the order year, month, day, and the Parcel constructor
 * reads them back in that same order.
 */
package com.zaltalor.mobileprint.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The year, month and day printed in a watermark.
 */
public class Date implements Parcelable {
    private int year;
    private int month;
    private int day;

    public Date() {
    }

    /**
     * The reads must mirror writeToParcel field for field. A field added to only one side shifts
     * every value after it.
     */
    protected Date(Parcel in) {
        year = in.readInt();
        month = in.readInt();
        day = in.readInt();
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(year);
        dest.writeInt(month);
        dest.writeInt(day);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel readers find CREATOR by this exact public static field name.
     */
    public static final Creator<Date> CREATOR = new Creator<Date>() {
        @Override
        public Date createFromParcel(Parcel in) {
            return new Date(in);
        }

        @Override
        public Date[] newArray(int size) {
            return new Date[size];
        }
    };
}
