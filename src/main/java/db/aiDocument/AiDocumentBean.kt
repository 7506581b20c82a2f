/*
 * Room entity for rows of the ai_document table, which can also be written to a Parcel and read
 * back from one. The Parcel constructor reads the fields in the same order that writeToParcel
 * writes them, and CREATOR rebuilds instances from a Parcel through that constructor.
 */
package db.aiDocument

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ai_document")
data class AiDocumentBean(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    var title: String = "",
    var filePath: String = "",
    var content: String = "",
    @ColumnInfo(name = "file_create_time")
    var fileCreateTime: Long = 0,
    var enableStyle: Boolean = false,
    var enableSave: Boolean = false
) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes, so changing one side alone shifts every
     * later field; a null string comes back as "".
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readLong(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(title)
        parcel.writeString(filePath)
        parcel.writeString(content)
        parcel.writeLong(fileCreateTime)
        // Each boolean goes out as one byte, 1 or 0, and the reader treats any non-zero byte as
        // true.
        parcel.writeByte(if (enableStyle) 1 else 0)
        parcel.writeByte(if (enableSave) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AiDocumentBean> {
        override fun createFromParcel(parcel: Parcel): AiDocumentBean {
            return AiDocumentBean(parcel)
        }

        override fun newArray(size: Int): Array<AiDocumentBean?> {
            return arrayOfNulls(size)
        }
    }
}
