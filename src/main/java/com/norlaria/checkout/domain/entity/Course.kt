/*
 * Carries a course's catalog and pricing data and lets Android pass it between components as a
 * Parcelable. writeToParcel flattens every field into a Parcel in a fixed order, and
 * Creator.createFromParcel rebuilds a Course by reading that same order back. CREATOR exposes the
 * Creator to the platform. Modules, benefits, teacher and prices delegate to their own parcel
 * code, so both sides must change together whenever a field is added, removed or reordered.
 */
package com.norlaria.checkout.domain.entity

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * Only availableWithPlan lacks a default, so callers must always pass it. createFromParcel passes
 * every field by position, so constructor order is part of the parcel format.
 */
data class Course(
    val id: String = "",
    val name: String = "",
    val slug: String = "",
    val description: String = "",
    val contentSummary: String = "",
    val requisites: String = "",
    val modules: List<CourseModule> = emptyList(),
    val evalSystem: String = "",
    val teacher: Teacher? = null,
    val price: Price? = null,
    val rent: Price? = null,
    val rating: Double = 0.0,
    val studentsCount: Int = 0,
    val category: String = "",
    val libraryCategoryId: Long = 0,
    val targetAudience: String = "",
    val promoDurationSeconds: Int = 0,
    val duration: String = "",
    val availability: String = "",
    val bannerUrl: String = "",
    val videoCodeTrailer: String = "",
    val bunnyTrailer: String = "",
    val applyUpgrade: Boolean = false,
    val isFree: Boolean = false,
    val isFreemium: Boolean = false,
    val isFreeWithDeadline: Boolean = false,
    val releaseDate: String = "",
    val premiereDate: String = "",
    val certificateImage: String = "",
    val benefits: List<Benefit> = emptyList(),
    val categories: List<String> = emptyList(),
    val availableWithPlan: Boolean,
    ) : Parcelable {
    /**
     * Rent counts as available only when a rent price exists and has a googlePlayId. A null rent
     * and a null or empty id give false.
     */
    fun isRentAvailable(): Boolean {
        return !rent?.googlePlayId.isNullOrEmpty()
    }

    /**
     * A Parcel stores values without field names, so adding a write here without the matching read
     * shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(slug)
        parcel.writeString(description)
        parcel.writeString(contentSummary)
        parcel.writeString(requisites)
        // The count goes first so the reader knows how many module records follow. For example, 3
        // is followed by three records, while an empty list writes just 0.
        parcel.writeInt(modules.size)
        modules.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(evalSystem)
        // A 0/1 marker precedes each nullable object. A 0 means null and nothing follows; a 1
        // means the object's own fields follow.
        if (teacher == null) parcel.writeInt(0) else {
            parcel.writeInt(1); teacher.writeToParcel(parcel, flags)
        }
        if (price == null) parcel.writeInt(0) else {
            parcel.writeInt(1); price.writeToParcel(parcel, flags)
        }
        if (rent == null) parcel.writeInt(0) else {
            parcel.writeInt(1); rent.writeToParcel(parcel, flags)
        }
        parcel.writeDouble(rating)
        parcel.writeInt(studentsCount)
        parcel.writeString(category)
        parcel.writeLong(libraryCategoryId)
        parcel.writeString(targetAudience)
        parcel.writeInt(promoDurationSeconds)
        parcel.writeString(duration)
        parcel.writeString(availability)
        parcel.writeString(bannerUrl)
        parcel.writeString(videoCodeTrailer)
        parcel.writeString(bunnyTrailer)
        // Booleans are written as 1 or 0 and read back as != 0.
        parcel.writeInt(if (applyUpgrade) 1 else 0)
        parcel.writeInt(if (isFree) 1 else 0)
        parcel.writeInt(if (isFreemium) 1 else 0)
        parcel.writeInt(if (isFreeWithDeadline) 1 else 0)
        parcel.writeString(releaseDate)
        parcel.writeString(premiereDate)
        parcel.writeString(certificateImage)
        parcel.writeInt(benefits.size)
        benefits.forEach { it.writeToParcel(parcel, flags) }
        // writeStringList stores the list length itself, so no separate count is written here.
        parcel.writeStringList(categories)
        parcel.writeInt(if (availableWithPlan) 1 else 0)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<Course> {
        // Reads the fields in the same order as writeToParcel writes them.
        override fun createFromParcel(parcel: Parcel): Course = Course(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            mutableListOf<CourseModule>().apply {
                // The loop reads exactly as many records as the count written before them.
                repeat(parcel.readInt()) { add(CourseModule.CREATOR.createFromParcel(parcel)) }
            },
            parcel.readString()!!,
            if (parcel.readInt() != 0) Teacher.CREATOR.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) parcelableCreator<Price>().createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) parcelableCreator<Price>().createFromParcel(parcel) else null,
            parcel.readDouble(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            mutableListOf<Benefit>().apply {
                repeat(parcel.readInt()) { add(Benefit.CREATOR.createFromParcel(parcel)) }
            },
            parcel.createStringArrayList()!!,
            parcel.readInt() != 0
        )

        /**
         * The array's slots start out null.
         */
        override fun newArray(size: Int): Array<Course?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Course> = Creator()
    }
}
