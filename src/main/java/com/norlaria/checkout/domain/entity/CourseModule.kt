/*
 * Describes a course module and its lessons, and carries it through a Parcel. The scalar fields go
 * first, then a lesson count, then each lesson written by Lesson's own writer, so the reader can
 * rebuild the list in one pass.
 */
package com.norlaria.checkout.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class CourseModule(
    val id: String = "",
    val name: String = "",
    val description: String = "",
    val totalLessons: Int = 0,
    val totalDurationSeconds: Int = 0,
    val lessons: List<Lesson> = emptyList(),
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id); dest.writeString(name); dest.writeString(description)
        // totalLessons is stored as given and is never checked against lessons.size.
        dest.writeInt(totalLessons); dest.writeInt(totalDurationSeconds)
        // The count comes before the lessons so the reader knows how many records follow; for
        // example, 3 lessons write 3 and then three id, name and seconds groups.
        dest.writeInt(lessons.size)
        for (l in lessons) l.writeToParcel(dest, flags)
    }
    class Creator : Parcelable.Creator<CourseModule> {
        override fun createFromParcel(parcel: Parcel): CourseModule {
            val id = parcel.readString()!!; val name = parcel.readString()!!; val desc = parcel.readString()!!
            val tl = parcel.readInt(); val td = parcel.readInt(); val count = parcel.readInt()
            val lessons = ArrayList<Lesson>(count)
            // Each call advances the shared parcel position, so the Lesson layouts must sit back
            // to back with nothing between them.
            for (i in 0 until count) lessons.add(Lesson.CREATOR.createFromParcel(parcel))
            return CourseModule(id, name, desc, tl, td, lessons)
        }
        override fun newArray(size: Int) = arrayOfNulls<CourseModule>(size)
    }
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CourseModule> = Creator()
    }
}
