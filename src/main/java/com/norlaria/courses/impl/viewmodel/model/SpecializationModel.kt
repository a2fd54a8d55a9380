/*
 * Holds one specialization as a Parcelable record and derives display data from its enrollment:
 * completion, expiry checks, a deadline string, a days-left label and its tags. Every date helper
 * starts from enrollment.expireDate, parses it with parseToDate and compares it with the current
 * time from Date(), so repeated calls can give different answers as time passes. The Parcel
 * constructor and writeToParcel must handle fields, nested models included, in exactly the same
 * order, or every field after a mismatch is read wrongly.
 */
package com.norlaria.courses.impl.viewmodel.model

import android.os.Parcel
import android.os.Parcelable
import com.norlaria.base.ui.extensions.orFalse
import com.norlaria.base.ui.utils.daysUntil
import com.norlaria.base.ui.utils.parseToDate
import com.norlaria.components.bussinescomponents.course_tags.MyCourseTagType
import com.norlaria.courses.impl.viewmodel.usecase.formatToAppDate
import java.util.Date

data class SpecializationModel(
    val id: Long,
    val name: String,
    val image: String,
    val slug: String,
    val enrollment: EnrollmentModel,
    val courses: List<CourseModel>? = null,
    val typeForViewModel: TypeForViewModel? = null,
    val coursesProgressModel: CoursesProgressModel? = null,
    val own: Boolean,
    val wasAssigned: Boolean
) : Parcelable {
    /**
     * Indica si la especilidad está completada
     * */
    fun isComplete() = enrollment.modules?.let { it.completed == it.total }.orFalse()

    /**
     * Indica si quedan menos de 28 días para que expire el curso
     * */
    fun isNearToExpired(): Boolean {
        // Any null along the way falls through to the elvis and gives false: no expireDate, a date
        // that parseToDate cannot turn into a Date, or a null day count.
        enrollment.expireDate?.parseToDate()?.let {
            // The threshold is strict, so a count of 27 gives true and 28 gives false.
            Date().daysUntil(it)?.let { daysUtil ->
                if (daysUtil < 28) return true
                return false
            }
        } ?: return false
    }

    /**
     * Gives an empty string both when there is no expire date and when it cannot be parsed, so
     * callers cannot tell these cases apart.
     */
    fun getDeadLineDate(): String {
        return enrollment.expireDate?.parseToDate()?.formatToAppDate() ?: ""
    }

    /**
     * Muestra cuantos días quedan para que expire el curso
     * */
    fun getDaysLeftDescription(): String {

        enrollment.expireDate?.let {

            // The Date() fallback is used only when expireDate is set but does not parse, and then
            // the count runs from now to now.
            val daysUtil: Long? = Date().daysUntil(enrollment.expireDate?.parseToDate() ?: Date())

            // A null count follows the same rule as a missing date: empty text once expired,
            // otherwise the open-ended label.
            daysUtil?.let { days ->
                return "Quedan $days días"
            } ?: return if (isExpired()) "" else "Para siempre"
        } ?: kotlin.run { return if (isExpired()) "" else "Para siempre" }
    }

    /**
     * Indica si el curso ha expirado
     * */
    fun isExpired(): Boolean {
        enrollment.expireDate?.parseToDate()?.let { date ->
            return date.before(Date())
        } ?: return false
    }

    /**
     * Genera los tags para las especialidades
     * */
    fun generateTags(isB2B: Boolean): List<MyCourseTagType> =
        if (isB2B) {
            // TODO: Esta lógica no cubre el caso de tres tipos de tag al mismo tiempo. [Tipo, Propio y Asignado]
            when {
                (own && wasAssigned) -> {
                    // When both flags are set, two tags are produced, Own first; this branch must
                    // stay first, because the own branch below would otherwise match.
                    listOf(
                        MyCourseTagType.Own,
                        MyCourseTagType.Assigned
                    )
                }
                own -> listOf(MyCourseTagType.Own)
                wasAssigned -> listOf(
                    MyCourseTagType.Assigned
                )
                else -> listOf(
                    MyCourseTagType.Norlaria
                )
            }
        } else {
            // Outside B2B the flags are ignored and only the default tag is shown.
            listOf(MyCourseTagType.Norlaria)
        }

    // Nullable values are preceded by a 0/1 presence marker
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        EnrollmentModel.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { CourseModel.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else TypeForViewModel.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else CoursesProgressModel.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    /**
     * For example, two courses write the marker 1, then the size 2, then each course's record,
     * matching the constructor's reads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(image)
        parcel.writeString(slug)
        enrollment.writeToParcel(parcel, flags)
        if (courses == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(courses.size)
            for (course in courses) {
                course.writeToParcel(parcel, flags)
            }
        }
        if (typeForViewModel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            typeForViewModel.writeToParcel(parcel, flags)
        }
        if (coursesProgressModel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            coursesProgressModel.writeToParcel(parcel, flags)
        }
        // Booleans are written as 1 or 0 and read back with != 0.
        parcel.writeInt(if (own) 1 else 0)
        parcel.writeInt(if (wasAssigned) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpecializationModel> = object : Parcelable.Creator<SpecializationModel> {
            override fun createFromParcel(parcel: Parcel): SpecializationModel = SpecializationModel(parcel)
            override fun newArray(size: Int): Array<SpecializationModel?> = arrayOfNulls(size)
        }
    }
}
