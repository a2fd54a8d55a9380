/*
 * Holds seven text fields about a teacher as a Parcelable record, and the Parcel constructor reads
 * them back in the order writeToParcel writes them.
 */
package com.norlaria.courses.impl.viewmodel.model

import android.os.Parcel
import android.os.Parcelable

data class TeacherModel(
    val firstName: String,
    val lastName: String,
    val thumbnail: String,
    val charge: String,
    val company: String,
    val imgBannerMobile: String,
    val bio: String
) : Parcelable {
    /**
     * Every field is non-null, so each readString result is asserted with !!. Reading a parcel
     * that writeToParcel did not produce can throw here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * Adding or moving a field needs the same change in the constructor above, because fields are
     * matched by position only.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(thumbnail)
        parcel.writeString(charge)
        parcel.writeString(company)
        parcel.writeString(imgBannerMobile)
        parcel.writeString(bio)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TeacherModel> = object : Parcelable.Creator<TeacherModel> {
            override fun createFromParcel(parcel: Parcel): TeacherModel {
                return TeacherModel(parcel)
            }

            override fun newArray(size: Int): Array<TeacherModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
