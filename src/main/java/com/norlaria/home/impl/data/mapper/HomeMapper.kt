/*
 * Turns the raw CMS home page into the domain Home. Each section's data is read by the section's
 * type: header, course, news or trivia. A section of another type, or one whose data lacks its
 * payload, gets null data, which the adapter shows as an empty row. Missing texts become empty
 * strings and missing numbers zero.
 */
package com.norlaria.home.impl.data.mapper

import com.norlaria.home.impl.core.model.Course
import com.norlaria.home.impl.core.model.Enrollment
import com.norlaria.home.impl.core.model.Home
import com.norlaria.home.impl.core.model.Section
import com.norlaria.home.impl.core.model.SectionData
import com.norlaria.home.impl.core.model.Trivia
import com.norlaria.home.impl.core.model.User
import com.norlaria.home.impl.core.model.Video
import com.norlaria.home.impl.data.raw.HomeResponseRaw
import com.norlaria.home.impl.data.raw.SectionRaw

/**
 * Stateless object, so its functions can be called from any thread without setup.
 */
object HomeMapper {

    /**
     * A null response maps to a Home with id 0 and no sections. Sections keep the order of the raw
     * list.
     */
    fun mapToDomain(raw: HomeResponseRaw?): Home =
        Home(
            id = raw?.id ?: 0,
            sections = raw?.sections.orEmpty().map { mapSection(it) }
        )

    /**
     * Passes the whole raw section to mapData, because that function needs the type and also falls
     * back to the section's own points and title.
     */
    private fun mapSection(raw: SectionRaw): Section =
        Section(
            id = raw.id ?: 0,
            points = raw.points ?: 0,
            type = raw.type.orEmpty(),
            title = raw.title.orEmpty(),
            data = mapData(raw)
        )

    /**
     * Matches raw.type exactly and case-sensitively; a null type goes to the else branch. Unlike
     * the other types, a header section always gets HeaderData, even when its data or user is
     * missing; only the user inside it is then null.
     */
    private fun mapData(raw: SectionRaw): SectionData? {
        val data = raw.data
        return when (raw.type) {
            "header" -> SectionData.HeaderData(
                user = data?.user?.let {
                    // Built only when a user object is present; its missing texts become empty
                    // strings.
                    User(
                        username = it.username.orEmpty(),
                        firstName = it.firstName.orEmpty(),
                        lastName = it.lastName.orEmpty(),
                        image = it.image.orEmpty()
                    )
                }
            )

            "course" -> data?.course?.let {
                // data is known non-null here because course was read from it. points and title
                // prefer the data's own values over the section's. Example: data.points null and
                // raw.points 20 gives 20, and both null gives 0. enrollment stays null when absent
                // instead of being given default values.
                SectionData.CourseData(
                    course = Course(
                        id = it.id ?: 0,
                        name = it.name.orEmpty(),
                        rating = it.rating ?: 0.0,
                        students = it.students ?: 0,
                        image = it.image.orEmpty(),
                        redirectUrl = it.redirectUrl.orEmpty(),
                        enrollment = it.enrollment?.let { enrollment ->
                            Enrollment(
                                isFree = enrollment.isFree ?: false,
                                progress = (enrollment.progress ?: 0.0).toFloat(),
                                state = enrollment.state.orEmpty()
                            )
                        }
                    ),
                    points = data.points ?: raw.points ?: 0,
                    title = data.title ?: raw.title.orEmpty()
                )
            }

            "news" -> data?.videos?.let { videos ->
                SectionData.NewsData(
                    videos = videos.map {
                        // An empty videos list still gives NewsData with no videos; only a null
                        // videos field gives null data.
                        Video(
                            id = it.id ?: 0,
                            description = it.description.orEmpty(),
                            thumbnailUrl = it.thumbnailUrl.orEmpty(),
                            videoUrl = it.videoUrl.orEmpty(),
                            url = it.url.orEmpty(),
                            isNew = it.isNew ?: false
                        )
                    },
                    points = data.points ?: raw.points ?: 0,
                    title = data.title ?: raw.title.orEmpty()
                )
            }

            "trivia" -> data?.trivia?.let {
                // startDatetime is kept as the raw string without parsing. A missing amEnrolled
                // becomes false, and a missing enrolled count becomes 0.
                SectionData.TriviaData(
                    trivia = Trivia(
                        id = it.id ?: 0,
                        name = it.name.orEmpty(),
                        enrolled = it.enrolled ?: 0,
                        amEnrolled = it.amEnrolled ?: false,
                        startDatetime = it.startDatetime.orEmpty()
                    ),
                    points = data.points ?: raw.points ?: 0,
                    title = data.title ?: raw.title.orEmpty()
                )
            }

            else -> null
        }
    }
}
