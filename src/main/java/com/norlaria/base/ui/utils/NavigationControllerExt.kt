/*
 * These extensions call navigate only when the current destination matches, and do nothing
 * otherwise.
 */
package com.norlaria.base.ui.utils

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDirections

fun NavController.safeNavigate(direction: NavDirections) {
    // The call is skipped when there is no current destination, or when that destination has no
    // action with this id.
    currentDestination?.getAction(direction.actionId)?.run {
        navigate(direction)
    }
}

fun NavController.safeNavigate(currentDestinationId: Int, id: Int, args: Bundle? = null) {
    currentDestination?.run {
        if (currentDestinationId == this.id) {
            navigate(id, args)
        }
    }
}
