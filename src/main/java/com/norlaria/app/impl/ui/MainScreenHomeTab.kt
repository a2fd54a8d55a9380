/*
 * Lists the home screen's bottom-navigation tabs, each pairing a string resource for its title
 * with a drawable for its icon. The declaration order fixes each constant's ordinal and the order
 * in which values() returns them.
 */
package com.norlaria.app.impl.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.norlaria.app.R

enum class MainScreenHomeTab(
    @StringRes val title: Int,
    @DrawableRes val icon: Int,
) {
    NANOS(R.string.bottom_navigation_home_community, R.drawable.ic_community),
    COURSES(R.string.bottom_navigation_home_courses, R.drawable.ic_courses),
    RANKING(R.string.bottom_navigation_home_ranking, R.drawable.ic_rank),
    TRIVIA(R.string.bottom_navigation_home_trivia, R.drawable.ic_raffle),
    FULL_PASS(R.string.bottom_navigation_home_full_pass, R.drawable.ic_full_pass),
    MENU(R.string.bottom_navigation_home_menu, R.drawable.ic_menu),
}
