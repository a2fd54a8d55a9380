/*
 * Teacher profile text made Parcelable by hand: six strings are written in a fixed order, and the
 * companion CREATOR reads them back in that same order.
 */
package com.norlaria.checkout.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class Teacher(
    val firstName: String = "",
    val lastName: String = "",
    val bio: String = "",
    val picture: String = "",
    val company: String = "",
    val position: String = ""
): Parcelable {

    /**
     * The order of these writes must match the order of the reads in createFromParcel, because the
     * parcel stores no field names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(bio)
        parcel.writeString(picture)
        parcel.writeString(company)
        parcel.writeString(position)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Teacher> {
        override fun createFromParcel(parcel: Parcel): Teacher {
            // Each readString is asserted non-null with !!, so a parcel holding fewer than six
            // strings, or a null one, throws here.
            return Teacher(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<Teacher?> {
            return arrayOfNulls(size)
        }
    }
}
