/*
 * Holds one course's full detail as a single immutable value, bundling nested teacher, category,
 * module, lesson, enrollment and exam models with plain text and flag fields.
 */
package com.norlaria.courses.impl.viewmodel.model

/**
 * As a data class, its equals, hashCode, copy and componentN functions cover every constructor
 * property in declared order, so reordering them shifts destructuring positions. Nullable
 * properties such as prices, rent, enrollment and mainProject may be absent and need null checks,
 * while every non-null property must be supplied at construction.
 */
data class CourseDetailModel(
    val id: Long,
    val name: String,
    val slug: String,
    val prices: PricesModel?,
    val rent: PricesModel?,
    val applyUpgrade: Boolean,
    val about: String,
    val level: String,
    val teacher: TeacherModel,
    val isNew: Boolean,
    val image: String,
    val duration: String,
    val category: CategoryModel,
    val releaseDate: String?,
    val rating: String,
    val videoCode: String?,
    val adsImage: String?,
    val isFree: Boolean,
    val isFreemium: Boolean,
    val isFreeWithDeadline: Boolean,
    val imgBannerDesktop: String?,
    val imgBannerMobile: String?,
    val videoBanner: String?,
    val seoDescription: String?,
    val seoTitle: String?,
    val seoImage: String?,
    val kind: KindModel,
    val preRequisites: String,
    val toWhom: String,
    val whatToAcomplish: String,
    val currentLesson: CurrentLessonModel,
    val enrollment: EnrollmentCourseModel?,
    val students: Int,
    val certificateImage: String?,
    val available: String,
    val modules: List<ModuleModel>,
    val mainProject: MainProjectModel?,
    val certificateExam: String,
    val master: Boolean,
    val freeWithDeadlinePeriodLimit: Int,
    val availableProject: Boolean,
    val availableExam: Boolean,
    val certification: String,
    val certificateProject: String,
    val courseExam: CourseExamModel
)
