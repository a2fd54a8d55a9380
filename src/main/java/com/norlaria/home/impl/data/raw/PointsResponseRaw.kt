/*
 * Gson model of a named points configuration that holds a list of SectionRulesDataRaw sections.
 */
package com.norlaria.home.impl.data.raw

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * id is a non-null Int, yet Gson stores 0 when its key is missing; serializing also requires each
 * section to be Serializable.
 */
data class PointsResponseRaw(
    @SerializedName("id")
    val id: Int,

    @SerializedName("app")
    val app: String?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("active")
    val active: Boolean?,

    @SerializedName("position")
    val position: Int?,

    @SerializedName("sections")
    val sections: List<SectionRulesDataRaw>?,
) : Serializable
