/*
 * Describes a specialization with its courses, teachers, reviews, price and flags, and carries it
 * between Android components as a Parcel. writeToParcel and the parcel constructor mirror each
 * other field by field. A nullable nested object is written behind a 0/1 marker, and a list of
 * parcelables is written behind its item count. The defaults let a placeholder instance be built
 * with id "-1" and empty content.
 */
package com.norlaria.checkout.domain.entity

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

class Specialization(
    val id: String = "-1",
    val name: String = "",
    val slug: String = "",
    val mainProject: MainProject? = null,
    val logoBanner: String? = "",
    val totalCourses: Int = 0,
    val totalDurationMin: Int = 0,
    val description: String = "",
    val learningSummary: List<String> = listOf(),
    val requisites: String = "",
    val benefits: List<Benefit> = listOf(),
    val courses: List<SpecializationCourse> = listOf(),
    val evalSystem: String = "",
    val certificateImage: String = "",
    val certificateText: String = "",
    val partnerLogo: String? = "",
    val partnerAbout: String? = "",
    val teachers: List<Teacher> = listOf(),
    var reviews: List<Review> = listOf(),
    val price: Price? = Price(),
    val rating: Double = 0.0,
    val studentsCount: Int = 0,
    val promoDurationSeconds: Int = 0,
    val availability: String = "",
    val applyUpgrade: Boolean = false,
    val coCreated: Boolean = false,
    val extraCertifier: Boolean = false
) : Parcelable {
    /**
     * Every read must follow the exact order of writeToParcel, because a missing or reordered read
     * shifts all later fields. A marker of 0 gives a null MainProject or Price, and a nonzero
     * marker makes it read the object that follows. Strings read with !! throw
     * NullPointerException if the parcel holds null at that position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt().takeIf { it != 0 }?.let { MainProject.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        parcel.readString()!!,
        MutableList(parcel.readInt()) { Benefit.CREATOR.createFromParcel(parcel) },
        MutableList(parcel.readInt()) { SpecializationCourse.CREATOR.createFromParcel(parcel) },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        MutableList(parcel.readInt()) { Teacher.CREATOR.createFromParcel(parcel) },
        MutableList(parcel.readInt()) { Review.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { parcelableCreator<Price>().createFromParcel(parcel) },
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(slug)
        // Writes 1 and then the project's own fields, or writes only 0 when the project is absent,
        // so the reader knows whether to build an object.
        if (mainProject == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            mainProject.writeToParcel(parcel, flags)
        }
        parcel.writeString(logoBanner)
        parcel.writeInt(totalCourses)
        parcel.writeInt(totalDurationMin)
        parcel.writeString(description)
        // Pairs with createStringArrayList on the read side.
        parcel.writeStringList(learningSummary)
        parcel.writeString(requisites)
        // The count comes first so that the reader's MutableList(size) consumes the right number
        // of items. For example, two benefits write 2 and then both benefits' fields back to back.
        // An empty list writes just 0.
        parcel.writeInt(benefits.size)
        benefits.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(courses.size)
        courses.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(evalSystem)
        parcel.writeString(certificateImage)
        parcel.writeString(certificateText)
        parcel.writeString(partnerLogo)
        parcel.writeString(partnerAbout)
        parcel.writeInt(teachers.size)
        teachers.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(reviews.size)
        reviews.forEach { it.writeToParcel(parcel, flags) }
        // The default is Price(), but a caller can pass null, so the same 0/1 marker scheme as
        // mainProject applies.
        if (price == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            price.writeToParcel(parcel, flags)
        }
        parcel.writeDouble(rating)
        parcel.writeInt(studentsCount)
        parcel.writeInt(promoDurationSeconds)
        parcel.writeString(availability)
        // Booleans are sent as ints, 1 or 0, and the reader turns any nonzero value into true.
        parcel.writeInt(if (applyUpgrade) 1 else 0)
        parcel.writeInt(if (coCreated) 1 else 0)
        parcel.writeInt(if (extraCertifier) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Specialization> = object : Parcelable.Creator<Specialization> {
            override fun createFromParcel(parcel: Parcel): Specialization = Specialization(parcel)
            override fun newArray(size: Int): Array<Specialization?> = arrayOfNulls(size)
        }
    }
}
