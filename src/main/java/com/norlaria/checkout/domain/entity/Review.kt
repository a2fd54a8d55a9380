/*
 * Holds one student's review of a course and turns it into an Android Parcel and back. The parcel
 * constructor reads fields in the same order that writeToParcel writes them. Only studentPic may
 * be null; the other strings are asserted non-null when read.
 */
package com.norlaria.checkout.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class Review(
    val studentFirstName: String,
    val studentLastName: String,
    val studentPic: String?,
    val rating: Double,
    val comment: String,
    val courseName: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(studentFirstName)
        parcel.writeString(studentLastName)
        parcel.writeString(studentPic)
        parcel.writeDouble(rating)
        parcel.writeString(comment)
        parcel.writeString(courseName)
    }

    /**
     * The companion is named CREATOR so the class exposes the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<Review> {
        override fun createFromParcel(parcel: Parcel): Review = Review(parcel)
        override fun newArray(size: Int): Array<Review?> = arrayOfNulls(size)
    }
}
