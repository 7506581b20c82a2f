/*
 * Room entity for one row of fax_history that can also be passed between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel move the same seven fields in the same
 * order. The name and phone getters turn null or empty values into "", and that is also the value
 * the DAO binds when saving.
 */
package db;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "fax_history")
public class FaxHistory implements Parcelable {



    /**
     * Left at 0 for a new record. The insert statement turns 0 into NULL so the database assigns
     * the key.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "fax_id")
    private int id;
    @ColumnInfo(name = "fax_name")
    private String faxName;


    @ColumnInfo(name = "fax_phone")
    private String faxPhone;

    @ColumnInfo(name = "fax_company")
    private String faxCompany;

    @ColumnInfo(name = "fax_address")
    private String faxAddress;
    /**
     * Despite the deprecation marker, this field is still stored, read and parceled like any
     * other.
     */
    @Deprecated(since = "废弃变量")
    @ColumnInfo(name = "fax_type")
    private int faxType;
    @ColumnInfo(name = "update_time")
    private long updateTime;//保存最后一次更新时间

    public FaxHistory() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: int, four strings, int, long.
     * Changing one side alone shifts every later value.
     */
    public FaxHistory(Parcel in) {
        id = in.readInt();
        faxName = in.readString();
        faxPhone = in.readString();
        faxCompany = in.readString();
        faxAddress = in.readString();
        faxType = in.readInt();
        updateTime = in.readLong();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns "" for a null or empty name, so callers never see null here. getFaxCompany and
     * getFaxAddress have no such guard.
     */
    public String getFaxName() {
        if (TextUtils.isEmpty(faxName)) {
            return "";
        } else {
            return faxName;
        }
    }

    public void setFaxName(String faxName) {
        this.faxName = faxName;
    }

    public String getFaxPhone() {
        if (TextUtils.isEmpty(faxPhone)) {
            return "";
        } else {
            return faxPhone;
        }
    }

    public void setFaxPhone(String faxPhone) {
        this.faxPhone = faxPhone;
    }

    public int getFaxType() {
        return faxType;
    }

    public void setFaxType(int faxType) {
        this.faxType = faxType;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getFaxCompany() {
        return faxCompany;
    }

    public void setFaxCompany(String faxCompany) {
        this.faxCompany = faxCompany;
    }

    public String getFaxAddress() {
        return faxAddress;
    }

    public void setFaxAddress(String faxAddress) {
        this.faxAddress = faxAddress;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(faxName);
        dest.writeString(faxPhone);
        dest.writeString(faxCompany);
        dest.writeString(faxAddress);
        dest.writeInt(faxType);
        dest.writeLong(updateTime);
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild FaxHistory objects and
     * arrays from a Parcel.
     */
    public static final Creator<FaxHistory> CREATOR = new Creator<FaxHistory>() {
        @Override
        public FaxHistory createFromParcel(Parcel in) {
            return new FaxHistory(in);
        }

        @Override
        public FaxHistory[] newArray(int size) {
            return new FaxHistory[size];
        }
    };
}
