/*
 * Holds one course module with its lessons and a flag for whether they are shown, and moves it
 * across Android Parcel boundaries. The parcel constructor must read fields in the same order that
 * writeToParcel writes them: id, the three strings, the lesson count followed by each lesson, then
 * the flag stored as 1 or 0. A change to one side needs the same change to the other.
 */
package com.norlaria.courses.impl.viewmodel.model

import android.os.Parcel
import android.os.Parcelable

data class ModuleModel(
    val id: Long,
    val name: String,
    val objective: String,
    val slug: String,
    val lessons: MutableList<LessonModel>,
    var showLessons: Boolean = false
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        mutableListOf<LessonModel>().apply {
            // Reads the count that writeToParcel wrote, then that many lessons in order, so a
            // count of zero leaves the list empty.
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(LessonModel.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt() != 0
    )

    fun getNameModule(position: Int): String {
        // Position is zero-based, so position 0 with name "Intro" gives "Módulo 1: Intro".
        return "Módulo ${position+1}: $name"
    }
    fun getNumberModule(position: Int): String {
        return "Módulo ${position+1}"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(objective)
        parcel.writeString(slug)
        parcel.writeInt(lessons.size)
        lessons.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(if (showLessons) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ModuleModel> {
        override fun createFromParcel(parcel: Parcel): ModuleModel {
            return ModuleModel(parcel)
        }

        override fun newArray(size: Int): Array<ModuleModel?> {
            return arrayOfNulls(size)
        }
    }
}
