/*
 * Models one course in the user's enrolled-course list and carries it between Android components
 * as a Parcelable. The companion's fromResponse builds it from a CourseResponse. Each nested type
 * writes its fields to the Parcel in a fixed order, and its Parcel constructor reads them back in
 * that same order. A nullable nested object is preceded by an int flag, 1 when present and 0 when
 * null. The read order and the write order must always change together, or every later field will
 * be read from the wrong bytes. The trailing properties and generateTags work out display values
 * from enrollment, expireDate and certificateExam.
 */
package com.norlaria.courses.impl.viewmodel.model

import android.os.Parcel
import android.os.Parcelable
import com.norlaria.base.ui.utils.daysUntil
import com.norlaria.base.ui.utils.formatToDateTimeZone
import com.norlaria.base.ui.utils.formatToDateTimeZoneV2
import com.norlaria.base.ui.utils.stringDateAppFormat
import com.norlaria.components.bussinescomponents.course_tags.MyCourseTagType
import com.norlaria.courses.impl.data.response.CourseResponse
import com.norlaria.courses.impl.data.response.mappers.StateMapper
import java.util.Date

/**
 * When built by fromResponse, prices, category, kind, mainProject and projectCourse are never
 * assigned, so they keep their null defaults and are written to the Parcel as a 0 flag.
 */
data class MyCourseItem(
    val id: Long,
    val name: String,
    val slug: String? = null,
    val image: String? = null,
    val duration: String? = null,
    val premiereDate: Date? = null,
    val teacher: Teacher,
    val enrollment: Enrollment,
    val prices: Price? = null,
    val category: Category? = null,
    val kind: Kind? = null,
    val currentLesson: Lesson? = null,
    val mainProject: Project? = null,
    val projectCourse: ProjectCourse? = null,
    val certificateExam: CertificateExam
): Parcelable {

    data class ProjectCourse(val title: String, val status: String? = null, val fileURL: String? = null, val feedback: String? = null): Parcelable {
        /**
         * Reads the strings in the order writeToParcel writes them; title is asserted non-null
         * because the non-null property is always written as a real string.
         */
        constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString(), parcel.readString(), parcel.readString())

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(status)
            parcel.writeString(fileURL)
            parcel.writeString(feedback)
        }

        override fun describeContents(): Int = 0

        /**
         * A companion object named CREATOR is exposed as a static CREATOR field on the class,
         * which is how the Android framework finds the creator for each nested type.
         */
        companion object CREATOR: Parcelable.Creator<ProjectCourse> {
            override fun createFromParcel(parcel: Parcel): ProjectCourse = ProjectCourse(parcel)
            override fun newArray(size: Int): Array<ProjectCourse?> = arrayOfNulls(size)
        }
    }

    data class Project(val title: String, val description: String? = null, val instructionsURL: String? = null): Parcelable {
        constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString(), parcel.readString())

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(description)
            parcel.writeString(instructionsURL)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR: Parcelable.Creator<Project> {
            override fun createFromParcel(parcel: Parcel): Project = Project(parcel)
            override fun newArray(size: Int): Array<Project?> = arrayOfNulls(size)
        }
    }

    data class Lesson(val id: Long, val name: String, val bunnyVid: String? = null, val videoPlayer: String? = null): Parcelable {
        /**
         * The long id comes first to match writeLong in writeToParcel; reading a string first
         * would shift every later field.
         */
        constructor(parcel: Parcel) : this(parcel.readLong(), parcel.readString()!!, parcel.readString(), parcel.readString())

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(id)
            parcel.writeString(name)
            parcel.writeString(bunnyVid)
            parcel.writeString(videoPlayer)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR: Parcelable.Creator<Lesson> {
            override fun createFromParcel(parcel: Parcel): Lesson = Lesson(parcel)
            override fun newArray(size: Int): Array<Lesson?> = arrayOfNulls(size)
        }
    }

    data class Kind(val id: Int, val name: String, val slug: String): Parcelable {
        /**
         * Kind and Category share the same int, string, string layout, and both strings are
         * required non-null.
         */
        constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readString()!!, parcel.readString()!!)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(name)
            parcel.writeString(slug)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR: Parcelable.Creator<Kind> {
            override fun createFromParcel(parcel: Parcel): Kind = Kind(parcel)
            override fun newArray(size: Int): Array<Kind?> = arrayOfNulls(size)
        }
    }

    data class Category(val id: Int, val name: String, val slug: String): Parcelable {
        constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readString()!!, parcel.readString()!!)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(name)
            parcel.writeString(slug)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR: Parcelable.Creator<Category> {
            override fun createFromParcel(parcel: Parcel): Category = Category(parcel)
            override fun newArray(size: Int): Array<Category?> = arrayOfNulls(size)
        }
    }

    data class Price(val original: String, val final: String, val discount: String, val currency: String): Parcelable {
        /**
         * All four price strings are non-null, so this layout has no presence flags; a null
         * written here would fail at the !! on read.
         */
        constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(original)
            parcel.writeString(final)
            parcel.writeString(discount)
            parcel.writeString(currency)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR: Parcelable.Creator<Price> {
            override fun createFromParcel(parcel: Parcel): Price = Price(parcel)
            override fun newArray(size: Int): Array<Price?> = arrayOfNulls(size)
        }
    }

    data class Enrollment(
        val state: StateEnum,
        val isActive: Boolean,
        val progress: Double,
        val expireDate: Date? = null,
        val exam: Exam? = null,
        val own: Boolean,
        val wasAssigned: Boolean,
        val certificate: Certificate? = null,
        val examTaken: Boolean,
    ): Parcelable {
        /**
         * state travels as the enum constant's name, so valueOf throws if the stored name no
         * longer matches a StateEnum constant. Booleans travel as ints (non-zero means true). Exam
         * and certificate are read only when their preceding flag is non-zero.
         */
        constructor(parcel: Parcel) : this(
            StateEnum.valueOf(parcel.readString()!!),
            parcel.readInt() != 0,
            parcel.readDouble(),
            parcel.readSerializable() as Date?,
            if (parcel.readInt() != 0) Exam.createFromParcel(parcel) else null,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            if (parcel.readInt() != 0) Certificate.createFromParcel(parcel) else null,
            parcel.readInt() != 0
        )

        /**
         * Progress is compared with a threshold of 100.0, so 99.9 gives false and 100.0 or more
         * gives true.
         */
        val isComplete: Boolean
            get() = progress >= 100.0

        /**
         * Field order here must mirror the Parcel constructor above. Nested Exam and Certificate
         * bodies are written inline after their flag, not as separate parcelables.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(state.name)
            parcel.writeInt(if (isActive) 1 else 0)
            parcel.writeDouble(progress)
            parcel.writeSerializable(expireDate)
            // Writing 0 alone for a null exam lets the reader skip Exam.createFromParcel and stay
            // aligned with the next field.
            if (exam == null) { parcel.writeInt(0) }
            else { parcel.writeInt(1); exam.writeToParcel(parcel, flags) }
            parcel.writeInt(if (own) 1 else 0)
            parcel.writeInt(if (wasAssigned) 1 else 0)
            if (certificate == null) { parcel.writeInt(0) }
            else { parcel.writeInt(1); certificate.writeToParcel(parcel, flags) }
            parcel.writeInt(if (examTaken) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR: Parcelable.Creator<Enrollment> {
            override fun createFromParcel(parcel: Parcel): Enrollment = Enrollment(parcel)
            override fun newArray(size: Int): Array<Enrollment?> = arrayOfNulls(size)
        }
    }

    data class Exam(
        val approved: Boolean,
        val inProgress: Boolean,
        val attemptsLeft: Int,
        val nextAttempt: Int
    ): Parcelable {
        /**
         * Reads two ints that become booleans, then attemptsLeft and nextAttempt, in the order
         * writeToParcel writes them.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt(), parcel.readInt()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (approved) 1 else 0)
            parcel.writeInt(if (inProgress) 1 else 0)
            parcel.writeInt(attemptsLeft)
            parcel.writeInt(nextAttempt)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR: Parcelable.Creator<Exam> {
            override fun createFromParcel(parcel: Parcel): Exam = Exam(parcel)
            override fun newArray(size: Int): Array<Exam?> = arrayOfNulls(size)
        }
    }

    data class Certificate(
        val cid: String? = null,
        val viewer: String? = null,
    ): Parcelable {
        /**
         * Both fields are nullable, so they are read without assertions and a null written here
         * comes back as null.
         */
        constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(cid)
            parcel.writeString(viewer)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR: Parcelable.Creator<Certificate> {
            override fun createFromParcel(parcel: Parcel): Certificate = Certificate(parcel)
            override fun newArray(size: Int): Array<Certificate?> = arrayOfNulls(size)
        }
    }

    data class Teacher(val fullName: String, val thumbnail: String? = null): Parcelable {
        /**
         * fullName is asserted non-null on read; thumbnail may come back null.
         */
        constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString())

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(fullName)
            parcel.writeString(thumbnail)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Teacher> {
            override fun createFromParcel(parcel: Parcel): Teacher = Teacher(parcel)
            override fun newArray(size: Int): Array<Teacher?> = arrayOfNulls(size)
        }
    }

    /**
     * Teacher and Enrollment are non-null, so they are read directly with no flag. Every optional
     * nested object after them is guarded by its int flag. certificateExam is restored from its
     * stored name through valueOf, so a renamed constant would make older parcels fail.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as Date?,
        Teacher.createFromParcel(parcel),
        Enrollment.createFromParcel(parcel),
        if (parcel.readInt() != 0) Price.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) Category.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) Kind.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) Lesson.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) Project.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) ProjectCourse.createFromParcel(parcel) else null,
        CertificateExam.valueOf(parcel.readString()!!)
    )

    /**
     * Must stay in the exact order of the Parcel constructor: id, name, slug, image, duration,
     * premiereDate, teacher, enrollment, then the flagged optionals, then certificateExam.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id); parcel.writeString(name); parcel.writeString(slug)
        parcel.writeString(image); parcel.writeString(duration); parcel.writeSerializable(premiereDate)
        teacher.writeToParcel(parcel, flags); enrollment.writeToParcel(parcel, flags)
        // Each optional writes 1 followed by its own fields, or just 0, which matches the
        // readInt() != 0 checks on the read side.
        if (prices == null) { parcel.writeInt(0) } else { parcel.writeInt(1); prices.writeToParcel(parcel, flags) }
        if (category == null) { parcel.writeInt(0) } else { parcel.writeInt(1); category.writeToParcel(parcel, flags) }
        if (kind == null) { parcel.writeInt(0) } else { parcel.writeInt(1); kind.writeToParcel(parcel, flags) }
        if (currentLesson == null) { parcel.writeInt(0) } else { parcel.writeInt(1); currentLesson.writeToParcel(parcel, flags) }
        if (mainProject == null) { parcel.writeInt(0) } else { parcel.writeInt(1); mainProject.writeToParcel(parcel, flags) }
        if (projectCourse == null) { parcel.writeInt(0) } else { parcel.writeInt(1); projectCourse.writeToParcel(parcel, flags) }
        // Stored by constant name, which the Parcel constructor turns back into the constant with
        // valueOf.
        parcel.writeString(certificateExam.name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyCourseItem> = object : Parcelable.Creator<MyCourseItem> {
            override fun createFromParcel(parcel: Parcel): MyCourseItem = MyCourseItem(parcel)
            override fun newArray(size: Int): Array<MyCourseItem?> = arrayOfNulls(size)
        }

        /**
         * Maps a network response into the UI model. The teacher name is first name, a space, then
         * last name. Progress falls back to 0.0 when modules is null. Missing owner, wasAssigned
         * and examTaken become false. The two dates are parsed by different helpers:
         * formatToDateTimeZone for premiereDate and formatToDateTimeZoneV2 for expireDate. A
         * missing videoPlayer becomes "V", and a missing certificateExam code is passed to
         * fromCode as "M". The !! after each null check re-reads a property of another class,
         * which the compiler cannot smart-cast.
         */
        fun fromResponse(item: CourseResponse): MyCourseItem {
            return MyCourseItem(
                id = item.id, name = item.name, slug = item.slug, image = item.image, duration = item.duration,
                premiereDate = if (item.premiereDate != null) item.premiereDate!!.formatToDateTimeZone() else null,
                teacher = Teacher(item.teacher.firstName + " " + item.teacher.lastName, item.teacher.thumbnail),
                enrollment = Enrollment(
                    state = StateMapper.transformResponseToModel(item.enrollment.state),
                    isActive = item.enrollment.isActive, progress = item.enrollment.modules?.progress ?: 0.0,
                    expireDate = if (item.enrollment.expireDate != null) item.enrollment.expireDate!!.formatToDateTimeZoneV2() else null,
                    exam = if (item.enrollment.exam != null) { Exam(approved = item.enrollment.exam!!.approved, inProgress = item.enrollment.exam!!.inProgress,
                        attemptsLeft = item.enrollment.exam!!.attemptsLeft, nextAttempt = item.enrollment.exam!!.nextAttempt) } else null,
                    own = item.enrollment.owner ?: false, wasAssigned = item.enrollment.wasAssigned ?: false,
                    certificate = if (item.enrollment.certificate != null) { Certificate(cid = item.enrollment.certificate!!.cid, viewer = item.enrollment.certificate!!.viewer) } else null,
                    examTaken = item.enrollment.examTaken ?: false
                ),
                currentLesson = if (item.currentLesson != null) { Lesson(id = item.currentLesson!!.id, name = item.currentLesson!!.name,
                    bunnyVid = item.currentLesson!!.bunnyVid, videoPlayer = item.currentLesson!!.videoPlayer ?: "V") } else null,
                certificateExam = CertificateExam.fromCode(item.certificateExam ?: "M")
            )
        }

        /**
         * Maps each response in order; an empty list gives an empty list.
         */
        fun fromResponse(items: List<CourseResponse>): List<MyCourseItem> = items.map { item -> fromResponse(item) }
    }

    /**
     * Outside B2B the result is always just Norlaria. In B2B the own and wasAssigned flags pick the
     * tags: both true gives Norlaria and Assigned, only own gives Own, only wasAssigned gives
     * Assigned, and neither gives Norlaria.
     */
    fun generateTags(isB2B: Boolean): List<MyCourseTagType> {
        return if (isB2B) {
            // The case where both flags are true must be tested first; otherwise the own branch
            // would match it and drop the Assigned tag.
            if (enrollment.own && enrollment.wasAssigned) listOf(MyCourseTagType.Norlaria, MyCourseTagType.Assigned)
            else if (enrollment.own) listOf(MyCourseTagType.Own)
            else if (enrollment.wasAssigned) listOf(MyCourseTagType.Assigned)
            else listOf(MyCourseTagType.Norlaria)
        } else { listOf(MyCourseTagType.Norlaria) }

    }

    /**
     * Compares expireDate with the current time on every read. A null expireDate means no end
     * date, so the course counts as not expired.
     */
    val isExpired: Boolean
        get() = enrollment.expireDate?.before(Date()) ?: false

    /**
     * Gives three outcomes: an empty string once expired, "Para siempre" when there is no
     * expireDate, and otherwise "Quedan N días", where N comes from daysUntil with now as the
     * start and the expiry as the end.
     */
    val daysLeftDescription: String
        get() = if (isExpired) "" else enrollment.expireDate?.let { "Quedan ${Date().daysUntil(it)} días" } ?: "Para siempre"

    /**
     * Empty when there is no expiry date; otherwise the date is formatted by stringDateAppFormat.
     */
    val deadLineDate: String
        get() = enrollment.expireDate?.let { it.stringDateAppFormat() } ?: ""

    val pendingExam: Boolean
        get() {
            // True only when an exam exists, no certificate has been issued, certificateExam is
            // not NONE, the exam is not approved and attempts remain. For example, approved false
            // with attemptsLeft 2 gives true, but attemptsLeft 0 or any certificate gives false.
            return if (enrollment.exam == null) { false }
            else if (enrollment.certificate != null) { false }
            else if (certificateExam == CertificateExam.NONE) { false }
            else { !enrollment.exam.approved && enrollment.exam.attemptsLeft > 0 }
        }

}
