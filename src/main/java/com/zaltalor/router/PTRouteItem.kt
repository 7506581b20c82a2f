/*
 * Holds one route entry (path, class name, action, description and an extras Bundle) and passes it
 * through Android Parcels. The Parcel constructor reads the fields in the same order that
 * writeToParcel writes them, so both must change together. CREATOR rebuilds instances from a
 * parcel.
 */
package com.zaltalor.router

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

class PTRouteItem : Parcelable {
     var path: String = ""
        public get() = field
            public set(value) {
                field = value
            }

     var className: String = ""
        public get() = field
            public set(value) {
                field = value
            }

     var action: String = ""
        public get() = field
            public set(value) {
                field = value
            }

     var description: String = ""
        public get() = field
            public set(value) {
                field = value
            }

     /**
      * Callers cannot assign a new Bundle but can still add entries to this one.
      */
     var extras: Bundle = Bundle()
        private set

    constructor(parcel: Parcel) {
        // A null string read from the parcel becomes "".
        path = parcel.readString() ?: ""
        className = parcel.readString() ?: ""
        action = parcel.readString() ?: ""
        description = parcel.readString() ?: ""
        // Uses this class's loader to unmarshal the bundle's values, and an absent bundle becomes
        // an empty one.
        extras = parcel.readBundle(PTRouteItem::class.java.classLoader) ?: Bundle()
    }

    /**
     * Here extras stays as a new empty Bundle.
     */
    constructor(path: String, className: String, action: String, description: String) {
        this.path = path
        this.className = className
        this.action = action
        this.description = description
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeString(className)
        parcel.writeString(action)
        parcel.writeString(description)
        parcel.writeBundle(extras)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PTRouteItem> {
        override fun createFromParcel(parcel: Parcel): PTRouteItem {
            return PTRouteItem(parcel)
        }

        override fun newArray(size: Int): Array<PTRouteItem?> {
            return arrayOfNulls(size)
        }
    }
}
