/*
 * Holds a project summary with id, title, description and image text, and lets Android move it
 * between components through a Parcel using the Creator exposed as CREATOR.
 */
package com.norlaria.checkout.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class MainProject(
    val id: Long,
    val title: String,
    val description: String,
    val image: String,
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id); dest.writeString(title); dest.writeString(description); dest.writeString(image)
    }
    class Creator : Parcelable.Creator<MainProject> {
        /**
         * Arguments are read in the order writeToParcel wrote them, the long id first and then the
         * three strings.
         */
        override fun createFromParcel(parcel: Parcel) = MainProject(parcel.readLong(), parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<MainProject>(size)
    }
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<MainProject> = Creator()
    }
}
