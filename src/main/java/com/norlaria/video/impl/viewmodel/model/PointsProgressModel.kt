/*
 * Pairs a registered flag with an integer points total.
 */
package com.norlaria.video.impl.viewmodel.model

data class PointsProgressModel(
    val registered: Boolean,
    val points: Int
)
