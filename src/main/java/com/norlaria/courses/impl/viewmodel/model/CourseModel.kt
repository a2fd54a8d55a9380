/*
 * Moves a course and its optional enrollment, teacher, type, current lesson, modules and category
 * across an Android Parcel by writing fields in a fixed sequence and reading them back in that
 * same sequence. writeToParcel and the Parcel constructor must stay exact mirrors: adding,
 * removing or reordering a field in one without the other shifts every later read. CREATOR hands
 * the constructor to the platform, and the nested Category follows the same scheme for its
 * optional library ID.
 */
package com.norlaria.courses.impl.viewmodel.model

import android.os.Parcel
import android.os.Parcelable

data class CourseModel(
        val id: Long = 0,
        val name: String,
        val rating: String,
        val enrollment: EnrollmentModel? = null,
        val teacher: TeacherModel? = null,
        val typeForViewModel: TypeForViewModel? = null,
        val currentLesson: CurrentLessonModel? = null,
        val modules: List<ModuleModel>? = null,
        val premiereDate: String?,
        val category: Category?
) : Parcelable {
    // Nullable parcelables are preceded by an int flag: 0 means null, 1 means a value follows.
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else EnrollmentModel.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else TeacherModel.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else TypeForViewModel.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else CurrentLessonModel.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else mutableListOf<ModuleModel>().apply {
                // After the presence flag comes a count, then that many entries; two modules write
                // 1, 2, then two entries, while an empty list writes 1, 0 and comes back empty
                // rather than null.
                val size = parcel.readInt()
                for (i in 0 until size)
                    add(ModuleModel.CREATOR.createFromParcel(parcel))
            },
            parcel.readString(),
            if (parcel.readInt() == 0) null else Category.CREATOR.createFromParcel(parcel)
    )

    /**
     * Every field is written in the order the constructor reads it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(rating)
        if (enrollment == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // Nested models write their fields straight into this parcel with no type header, so
            // the reader must use the matching CREATOR.createFromParcel rather than
            // readParcelable.
            enrollment.writeToParcel(parcel, flags)
        }
        if (teacher == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            teacher.writeToParcel(parcel, flags)
        }
        if (typeForViewModel == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            typeForViewModel.writeToParcel(parcel, flags)
        }
        if (currentLesson == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            currentLesson.writeToParcel(parcel, flags)
        }
        if (modules == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(modules.size)
            modules.forEach { it.writeToParcel(parcel, flags) }
        }
        // No presence flag is written here because a Parcel string carries its own null marker, so
        // readString returns null for a null premiereDate.
        parcel.writeString(premiereDate)
        if (category == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            category.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CourseModel> {
            override fun createFromParcel(parcel: Parcel) = CourseModel(parcel)

            override fun newArray(size: Int) = arrayOfNulls<CourseModel>(size)
        }
    }

    data class Category(
            val id: Int,
            val name: String,
            val bunnyLibraryID: Long?,
            val bunnyCdnHostname: String?
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
                parcel.readInt(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(name)
            if (bunnyLibraryID == null)
                parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeLong(bunnyLibraryID)
            }
            parcel.writeString(bunnyCdnHostname)
        }

        override fun describeContents() = 0

        /**
         * The companion object is itself named CREATOR, so it serves as the static creator without
         * a separate property.
         */
        companion object CREATOR : Parcelable.Creator<Category> {
            override fun createFromParcel(parcel: Parcel) = Category(parcel)

            override fun newArray(size: Int) = arrayOfNulls<Category>(size)
        }
    }
}
