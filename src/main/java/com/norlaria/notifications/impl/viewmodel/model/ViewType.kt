/*
 * Declares one contract through which a model reports an integer view type.
 */
package com.norlaria.notifications.impl.viewmodel.model

interface ViewType {
    fun getViewType(): Int
}
