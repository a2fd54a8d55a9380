/*
 * Pairs an optional description with an optional file string and makes the pair Parcelable so it
 * can be passed between Android components.
 */
package com.norlaria.courses.impl.viewmodel.model

import android.os.Parcel
import android.os.Parcelable

data class Files(
    val description: String?,
    val file: String?
) : Parcelable {
    /**
     * Reads the two strings in the same order writeToParcel writes them, and the CREATOR builds
     * through this constructor. Null values come back as null because writeString and readString
     * both carry null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(file)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Files> {
        override fun createFromParcel(parcel: Parcel): Files {
            return Files(parcel)
        }

        override fun newArray(size: Int): Array<Files?> {
            return arrayOfNulls(size)
        }
    }
}
