/*
 * Declares a suspending Retrofit GET that returns the list of teacher specializations.
 */
package com.norlaria.video.impl.data.network.api

import com.norlaria.video.impl.viewmodel.model.SpecializationModel
import retrofit2.http.GET

interface SpecializationsApi {
    @GET("teachers/specializations/")
    suspend fun getSpecializations(): List<SpecializationModel>
}
