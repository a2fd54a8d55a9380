/*
 * Page indexes of the student pager, in the order of MainActivity's fragment list.
 */
package com.norlaria.app.impl.ui.activities

enum class PagesAllUser(val id: Int) {
    COMMUNITY(0),
    COURSES(1),
    RANKING(2),
    TRIVIA(3),
    FULL_PASS(4),
    MENU(5),
}
