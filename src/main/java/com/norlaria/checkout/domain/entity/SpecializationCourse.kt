/*
 * Holds one course entry of a specialization and writes it to a Parcel in the order id, name,
 * description, learningProject. Only learningProject may be null; the constructor asserts the
 * other strings non-null.
 */
package com.norlaria.checkout.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class SpecializationCourse(
    val id: Int = -1,
    val name: String = "",
    val description: String = "",
    val learningProject: String? = ""
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(learningProject)
    }

    /**
     * Specialization calls createFromParcel once for each course counted in its parcel, so each
     * call must consume exactly this class's four fields.
     */
    companion object CREATOR : Parcelable.Creator<SpecializationCourse> {
        override fun createFromParcel(parcel: Parcel): SpecializationCourse = SpecializationCourse(parcel)
        override fun newArray(size: Int): Array<SpecializationCourse?> = arrayOfNulls(size)
    }
}
