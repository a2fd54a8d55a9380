/*
 * Loads the list of specializations from the remote service and turns failures into a
 * ResponseResult.Error rather than throwing. A ResultException is logged with its code and
 * message. If it carries UnauthorizedUserError, the user, auth token and role held by the session
 * repository are removed, so later calls do not reuse a rejected session.
 */
package com.norlaria.video.impl.data.network.datasource.impl

import android.util.Log

import com.norlaria.network.api.result.ResponseResult
import com.norlaria.network.api.result.ResultError
import com.norlaria.network.api.result.ResultException
import com.norlaria.network.api.util.NetworkCommand
import com.norlaria.video.impl.data.network.api.SpecializationsApi
import com.norlaria.video.impl.data.network.datasource.SpecializationsCloudDataStore
import com.norlaria.video.impl.viewmodel.model.SpecializationModel

/**
 * Implementación de la interfaz [SpecializationsCloudDataStore]
 *
 * @property [networkCommand] envía los errores al usuario y finaliza su sesión
 * @property [specializationsApi] servicio para el consumo de las especializaciones
 */
class SpecializationsCloudDataStoreImpl(
    private val networkCommand: NetworkCommand,
    private val specializationsApi: SpecializationsApi
) : SpecializationsCloudDataStore {

    override suspend fun getSpecializations(): ResponseResult<List<SpecializationModel>> {
        return try {
            ResponseResult.Success(specializationsApi.getSpecializations())
        } catch (e: ResultException) {
            Log.d(null, "${e.code}: ${e.message}")

            // Other error kinds leave the session intact and are only passed back to the caller
            // inside Error.
            if (e.resultError is ResultError.UnauthorizedUserError) {
                with(networkCommand.sessionRepository) {
                    deleteUser()
                    revokeTokenAuth()
                    deleteRole()
                }
            }
            ResponseResult.Error(e.resultError)
        }
    }
}
