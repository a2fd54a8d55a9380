/*
 * Represents a lesson with an id, a name and a length in seconds, parceled as a long, a string and
 * an int and read back in that order.
 */
package com.norlaria.checkout.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class Lesson(
    val id: Long,
    val name: String,
    val seconds: Int,
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id); dest.writeString(name); dest.writeInt(seconds)
    }
    class Creator : Parcelable.Creator<Lesson> {
        /**
         * CourseModule's Creator calls this once for each nested lesson, so this layout must stay
         * in step with writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) = Lesson(parcel.readLong(), parcel.readString()!!, parcel.readInt())
        override fun newArray(size: Int) = arrayOfNulls<Lesson>(size)
    }
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Lesson> = Creator()
    }
}
