/*
 * Describes one award winner; awardDeliveryDate defaults to String.EMPTY when the caller omits it.
 */
package com.norlaria.awards.impl.viewmodel.model

import com.norlaria.base.ui.extensions.EMPTY

data class WinnerAwardModel(
    val userId: Int,
    val userFullName: String,
    val nickName: String,
    val userPhotoProfile: String,
    val awardDeliveryDate: String = String.EMPTY
)
