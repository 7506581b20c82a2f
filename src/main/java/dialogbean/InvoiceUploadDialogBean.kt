/*
 * Carries a drawable resource id and a display name as a Parcelable value. CREATOR rebuilds it
 * through the Parcel constructor, which reads the fields in the same order that writeToParcel
 * writes them.
 */
package dialogbean

import android.os.Parcel
import android.os.Parcelable

data class InvoiceUploadDialogBean(val drawableId: Int, val name: String) : Parcelable {
    constructor(parcel: Parcel) : this(
         parcel.readInt(),
         parcel.readString().orEmpty()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(drawableId)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InvoiceUploadDialogBean> {
        override fun createFromParcel(parcel: Parcel): InvoiceUploadDialogBean {
            return InvoiceUploadDialogBean(parcel)
        }

        override fun newArray(size: Int): Array<InvoiceUploadDialogBean?> {
            return arrayOfNulls(size)
        }
    }

}
