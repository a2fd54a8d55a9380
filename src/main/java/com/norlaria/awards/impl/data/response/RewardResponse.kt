/*
 * A lottery reward with its winners and, for ranked rewards, the ranking label and medal.
 */
package com.norlaria.awards.impl.data.response

import com.google.gson.annotations.SerializedName
import com.norlaria.profile.impl.data.entities.responses.MedalResponse

/**
 * A reward as Gson decodes it. winners is declared non-null, but Gson does not enforce that, so it
 * is null when the key is absent. image, ranking and medal are nullable and need checks before
 * use.
 */
data class RewardResponse(
    @SerializedName(value = "id")
    val id: Int,

    @SerializedName(value = "name")
    val name: String,

    @SerializedName(value = "description")
    val description: String,

    @SerializedName(value = "image")
    val image: String?,

    @SerializedName(value = "quantity")
    val quantity: Int,

    @SerializedName(value = "position")
    val position: Int,

    @SerializedName(value = "winners")
    val winners: List<RewardWinnerResponse>,

    @SerializedName(value = "ranking")
    val ranking: String?,

    @SerializedName(value = "medal")
    val medal: MedalResponse?
)

/**
 * One winner of a reward: the record's id, the winning user, and the date as the raw string the
 * server sends, with no parsing here.
 */
data class RewardWinnerResponse(
    @SerializedName(value = "id")
    val id: Int,

    @SerializedName(value = "user")
    val user: RewardWinnerUserResponse,

    @SerializedName(value = "date")
    val date: String
)

/**
 * The winner's public profile: first and last name are declared non-null, while username and
 * profile image may be null.
 */
data class RewardWinnerUserResponse(
    @SerializedName(value = "first_name")
    val firstName: String,

    @SerializedName(value = "last_name")
    val lastName: String,

    @SerializedName(value = "username")
    val username: String?,

    @SerializedName(value = "image_profile")
    val imageProfile: String?
)
