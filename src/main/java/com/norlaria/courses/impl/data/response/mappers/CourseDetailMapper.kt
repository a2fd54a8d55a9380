/*
 * Assembles the full CourseDetailModel from a course detail response. Scalar fields are copied as
 * they are. Each nested object (prices, teacher, category, kind, current lesson, enrollment,
 * modules, main project and course exam) goes to its own mapper. The mapping is a single
 * expression with no shared state, and null handling for a nested field is whatever that field's
 * mapper does.
 */
package com.norlaria.courses.impl.data.response.mappers

import com.norlaria.courses.impl.data.response.CourseDetailResponse
import com.norlaria.courses.impl.viewmodel.model.CourseDetailModel

object CourseDetailMapper {
    /**
     * image falls back to an empty string and modules to an empty list, so neither is ever null in
     * the model. The other fields keep the response's nullability or their mapper's result.
     */
    fun mapper(response: CourseDetailResponse): CourseDetailModel =
        CourseDetailModel(
            id = response.id,
            name = response.name,
            slug = response.slug,
            prices = response.prices?.let {
                // prices is mapped only when present; otherwise it is null.
                PricesMapper.transformPricesResponseToModel(it)
            },
            rent = response.prices?.let {
                // rent needs both prices and its rent entry. For example, prices with rent
                // set to null gives prices but no rent.
                it.rent?.let {
                    // The whole prices object is passed, not the rent entry bound by the inner
                    // let; the rent check only decides whether the call happens.
                    PricesMapper.transformRentPriceResponseToModel(response.prices)
                }
            },
            applyUpgrade = response.applyUpgrade,
            about = response.about,
            level = response.level,
            teacher = TeacherMapper.transformResponseToModel(response.teacher),
            isNew = response.isNew,
            image = response.image ?: "",
            duration = response.duration,
            category = CategoryMapper.transformCategoryResponseToModel(response.category),
            releaseDate = response.releaseDate,
            rating = response.rating,
            videoCode = response.videoCode,
            adsImage = response.adsImage,
            isFree = response.isFree,
            isFreemium = response.isFreemium,
            isFreeWithDeadline = response.isFreeWithDeadline,
            imgBannerDesktop = response.imgBannerDesktop,
            imgBannerMobile = response.imgBannerMobile,
            videoBanner = response.videoBanner,
            seoDescription = response.seoDescription,
            seoTitle = response.seoTitle,
            seoImage = response.seoImage,
            kind = KindMapper.transformKindResponseToModel(response.kind),
            preRequisites = response.preRequisites,
            toWhom = response.toWhom,
            whatToAcomplish = response.whatToAcomplish,
            currentLesson = CurrentLessonMapper.transformCurrentLessonResponseToModel(response.currentLesson),
            enrollment = EnrollmentCourseMapper.transformEnrollmentCourseResponseToModel(response.enrollment),
            students = response.students,
            certificateImage = response.certificateImage,
            available = response.available,
            modules = ModuleMapper.transformResponseToModel(response.modules)?.toList()
                ?: listOf(),
            mainProject = MainProjectMapper.transformMainProjectResponseToModel(response.mainProject),
            certificateExam = response.certificateExam,
            master = response.master,
            freeWithDeadlinePeriodLimit = response.freeWithDeadlinePeriodLimit,
            availableProject = response.availableProject,
            availableExam = response.availableExam,
            certification = response.certification,
            certificateProject = response.certificateProject,
            courseExam = CourseExamMapper.transformCourseExamResponseToModel(response.courseExam)
        )
}
