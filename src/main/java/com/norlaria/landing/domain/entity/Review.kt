/*
 * Holds one student review of a course and makes it Parcelable by hand so it can be passed between
 * Android components. writeToParcel writes the six fields in declaration order, and the secondary
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package com.norlaria.landing.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class Review(
        val studentFirstName: String,
        val studentLastName: String,
        val studentPic: String?,
        val rating: Double,
        val comment: String,
        val courseName: String,
) : Parcelable {

    /**
     * Reads must follow writeToParcel's order exactly. Only studentPic may be null; the other
     * strings are non-null when written, so the !! checks hold.
     */
    constructor(parcel: Parcel): this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readDouble(),
            parcel.readString()!!,
            parcel.readString()!!,
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(studentFirstName)
        parcel.writeString(studentLastName)
        parcel.writeString(studentPic)
        parcel.writeDouble(rating)
        parcel.writeString(comment)
        parcel.writeString(courseName)
    }

    companion object CREATOR : Parcelable.Creator<Review> {
        override fun createFromParcel(parcel: Parcel): Review {
            return Review(parcel)
        }

        override fun newArray(size: Int): Array<Review?> {
            return arrayOfNulls(size)
        }
    }
}
