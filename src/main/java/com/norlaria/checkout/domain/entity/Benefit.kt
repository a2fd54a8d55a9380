/*
 * Carries one checkout benefit as a value that Android can pass between components, flattened into
 * a Parcel and rebuilt by its Creator.
 */
package com.norlaria.checkout.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class Benefit(
    val title: String,
    val description: String,
    val icon: String,
    val optional: Boolean,
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The field order must match createFromParcel exactly, and optional travels as the int 1
        // or 0.
        dest.writeString(title); dest.writeString(description); dest.writeString(icon); dest.writeInt(if (optional) 1 else 0)
    }
    class Creator : Parcelable.Creator<Benefit> {
        override fun createFromParcel(parcel: Parcel) = Benefit(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0)
        override fun newArray(size: Int) = arrayOfNulls<Benefit>(size)
    }
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Benefit> = Creator()
    }
}
