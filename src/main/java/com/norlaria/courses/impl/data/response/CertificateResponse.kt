/*
 * Gson model for an enrollment's certificate: its id and the URL of its viewer.
 */
package com.norlaria.courses.impl.data.response

import com.google.gson.annotations.SerializedName

data class CertificateResponse(
    @SerializedName("cid")
    val cid: String,

    @SerializedName("viewer")
    val viewer: String
)
