/*
 * Packs total, completed and progress into a Parcel as two ints and a double, and the constructor
 * reads them back in that same order.
 */
package com.norlaria.courses.impl.viewmodel.model

import android.os.Parcel
import android.os.Parcelable

data class CoursesProgressModel(
        val total: Int,
        val completed: Int,
        val progress: Double
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readDouble()
    )

    /**
     * No null flags are needed because every field is a primitive, so the order alone keeps writer
     * and reader aligned.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(total)
        parcel.writeInt(completed)
        parcel.writeDouble(progress)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CoursesProgressModel> {
            override fun createFromParcel(parcel: Parcel) = CoursesProgressModel(parcel)

            override fun newArray(size: Int) = arrayOfNulls<CoursesProgressModel>(size)
        }
    }
}
