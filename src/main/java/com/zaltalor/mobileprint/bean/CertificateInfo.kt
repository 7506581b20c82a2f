/*
 * Bundles one certificate option as a Parcelable so it can travel between Android components: its
 * label, thumbnail and image references, orientation and type codes, camera clip masks, pictures,
 * and nested sub-certificates of the same type. The Parcel constructor and writeToParcel must
 * handle the fields in the same order, and the nested lists are rebuilt through each element
 * type's CREATOR. equals and hashCode are written out by hand so that the IntArray field counts by
 * its contents, and the two methods stay consistent with each other.
 */
package com.zaltalor.mobileprint.bean

import android.os.Parcel
import android.os.Parcelable

data class CertificateInfo(
    val label: String?,
    val thumbResId: Int = 0,
    val thumbUrl: String? = "",
    val aFourImageResId: Int = 0,
    val description: String?,
    val orientation: Int = 1,
    val type: Int = 0,
    var types: IntArray?,
    val cameraClipMasks: ArrayList<CameraClipMask>? = ArrayList(),
    val pictureCount: Int = 0,
    val pictures: ArrayList<Picture>? = ArrayList(),
    val subCertificateInfoList: ArrayList<CertificateInfo>? = ArrayList(),
    var selected: Boolean = false
) : Parcelable {
    /**
     * Each read takes the next value in the stream, so changing the order on only one side shifts
     * every later field. Default values in the primary constructor do not apply here: a null that
     * was written comes back as null. subCertificateInfoList is rebuilt recursively through
     * CertificateInfo's own CREATOR.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.createIntArray(),
        parcel.createTypedArrayList(CameraClipMask),
        parcel.readInt(),
        parcel.createTypedArrayList(Picture),
        parcel.createTypedArrayList(CertificateInfo),
        parcel.readByte() != 0.toByte()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeInt(thumbResId)
        parcel.writeString(thumbUrl)
        parcel.writeInt(aFourImageResId)
        parcel.writeString(description)
        parcel.writeInt(orientation)
        parcel.writeInt(type)
        // A null array or list is written as a marker, so createIntArray or createTypedArrayList
        // gives back null on read.
        parcel.writeIntArray(types)
        parcel.writeTypedList(cameraClipMasks)
        parcel.writeInt(pictureCount)
        parcel.writeTypedList(pictures)
        parcel.writeTypedList(subCertificateInfoList)
        // The Boolean is stored as a byte 1 or 0; on read, any nonzero byte counts as true.
        parcel.writeByte(if (selected) 1 else 0)
    }

    /**
     * 0 means the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // types is compared by content rather than by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CertificateInfo

        if (label != other.label) return false
        if (thumbResId != other.thumbResId) return false
        if (thumbUrl != other.thumbUrl) return false
        if (aFourImageResId != other.aFourImageResId) return false
        if (description != other.description) return false
        if (orientation != other.orientation) return false
        if (type != other.type) return false
        // The var property is copied into a local so it can be smart-cast after the null check.
        val types = this.types
        if (types != null) {
            val otherTypes = other.types ?: return false
            if (!types.contentEquals(otherTypes)) return false
        } else if (other.types != null) return false
        if (cameraClipMasks != other.cameraClipMasks) return false
        if (pictureCount != other.pictureCount) return false
        if (pictures != other.pictures) return false
        if (subCertificateInfoList != other.subCertificateInfoList) return false
        return selected == other.selected
    }

    override fun hashCode(): Int {
        var result = label?.hashCode() ?: 0
        result = 31 * result + thumbResId
        result = 31 * result + (thumbUrl?.hashCode() ?: 0)
        result = 31 * result + aFourImageResId
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + orientation
        result = 31 * result + type
        // contentHashCode pairs with the contentEquals in equals, so instances whose arrays hold
        // the same values hash the same.
        result = 31 * result + (types?.contentHashCode() ?: 0)
        // Lists hash by their elements, so this depends on the element types' own hashCode.
        result = 31 * result + (cameraClipMasks?.hashCode() ?: 0)
        result = 31 * result + pictureCount
        result = 31 * result + (pictures?.hashCode() ?: 0)
        result = 31 * result + (subCertificateInfoList?.hashCode() ?: 0)
        result = 31 * result + selected.hashCode()
        return result
    }

    /**
     * Android looks up a static CREATOR to rebuild the object, and the Parcel constructor also
     * passes this object to createTypedArrayList.
     */
    companion object CREATOR : Parcelable.Creator<CertificateInfo> {
        override fun createFromParcel(parcel: Parcel): CertificateInfo {
            return CertificateInfo(parcel)
        }

        override fun newArray(size: Int): Array<CertificateInfo?> {
            return arrayOfNulls(size)
        }
    }

}
