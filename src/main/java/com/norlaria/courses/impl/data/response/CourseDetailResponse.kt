/*
 * Holds a course-detail JSON body as Gson reads it, with one property per key. Nested objects such
 * as prices, teacher, category, kind, current lesson, enrollment, modules, main project and course
 * exam map into their own response classes.
 */
package com.norlaria.courses.impl.data.response

import com.google.gson.annotations.SerializedName

data class CourseDetailResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("slug") val slug: String,
    @SerializedName("prices") val prices: PricesResponse?,
    @SerializedName("apply_upgrade") val applyUpgrade: Boolean,
    @SerializedName("about") val about: String,
    @SerializedName("level") val level: String,
    @SerializedName("teacher") val teacher: TeacherResponse,
    @SerializedName("is_new") val isNew: Boolean,
    @SerializedName("image") val image: String? = "",
    @SerializedName("duration") val duration: String,
    @SerializedName("category") val category: CategoryResponse,
    @SerializedName("release_date") val releaseDate: String?,
    @SerializedName("rating") val rating: String,
    @SerializedName("video_code") val videoCode: String?,
    @SerializedName("ads_image") val adsImage: String?,
    @SerializedName("is_free") val isFree: Boolean,
    @SerializedName("is_freemium") val isFreemium: Boolean,
    @SerializedName("is_free_with_deadline") val isFreeWithDeadline: Boolean,
    @SerializedName("img_banner_desktop") val imgBannerDesktop: String?,
    @SerializedName("img_banner_mobile") val imgBannerMobile: String?,
    @SerializedName("video_banner") val videoBanner: String?,
    @SerializedName("seo_description") val seoDescription: String?,
    @SerializedName("seo_title") val seoTitle: String?,
    @SerializedName("seo_image") val seoImage: String?,
    @SerializedName("kind") val kind: KindResponse,
    @SerializedName("pre_requisites") val preRequisites: String,
    @SerializedName("to_whom") val toWhom: String,
    @SerializedName("what_to_acomplish") val whatToAcomplish: String,
    @SerializedName("current_lesson") val currentLesson: CurrentLessonResponse,
    @SerializedName("enrollment") val enrollment: EnrollmentCourseResponse?,
    @SerializedName("students") val students: Int,
    @SerializedName("certificate_image") val certificateImage: String?,
    @SerializedName("available") val available: String,
    @SerializedName("modules") val modules: List<ModuleResponse>,
    @SerializedName("main_project") val mainProject: MainProjectResponse?,
    @SerializedName("certificate_exam") val certificateExam: String,
    @SerializedName("master") val master: Boolean,
    @SerializedName("free_with_deadline_period_limit") val freeWithDeadlinePeriodLimit: Int,
    @SerializedName("available_project") val availableProject: Boolean,
    @SerializedName("available_exam") val availableExam: Boolean,
    @SerializedName("certification") val certification: String,
    @SerializedName("certificate_project") val certificateProject: String,
    @SerializedName("course_exam") val courseExam: CourseExamResponse
)
