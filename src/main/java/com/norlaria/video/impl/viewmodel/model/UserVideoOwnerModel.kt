/*
 * Holds a video owner's profile and follow state, and is Serializable so it can travel serialized.
 */
package com.norlaria.video.impl.viewmodel.model

import java.io.Serializable

data class UserVideoOwnerModel(
    var id: Long,
    val firstName: String,
    val lastName: String,
    var username: String?,
    var imageProfile: String?,
    var alreadyFollow: Boolean,
) : Serializable
