/*
 * Gson-mapped JSON DASH entry of a Vimeo video: the manifest link.
 */
package com.norlaria.video.impl.data.response.vimeo

import com.google.gson.annotations.SerializedName

data class DashVimeoResponse(
    @SerializedName("link") val link: String?
)
