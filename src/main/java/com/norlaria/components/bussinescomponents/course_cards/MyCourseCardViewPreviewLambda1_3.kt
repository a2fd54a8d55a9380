/*
 * No-op zero-argument callback: invoking it returns Unit and changes nothing.
 */
package com.norlaria.components.bussinescomponents.course_cards

/**
 * Empty action used by the course card preview.
 */
internal class MyCourseCardViewPreviewLambda1_3 : Function0<Unit> {
    override fun invoke() {
    }
}
