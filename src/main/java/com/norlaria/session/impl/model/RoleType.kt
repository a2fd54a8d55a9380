/*
 * Lists the two roles a session user can hold: student or teacher.
 */
package com.norlaria.session.impl.model

enum class RoleType {
    student,
    teacher
}
