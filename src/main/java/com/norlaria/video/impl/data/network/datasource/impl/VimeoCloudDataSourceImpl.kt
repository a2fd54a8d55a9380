/*
 * Requests the data of one video by its numeric identifier and returns it as a ResponseResult.
 * Failures raised as ResultException become Error, and an unauthorized error clears the session
 * first.
 */
package com.norlaria.video.impl.data.network.datasource.impl

import android.util.Log

import com.norlaria.network.api.result.ResponseResult
import com.norlaria.network.api.result.ResultError
import com.norlaria.network.api.result.ResultException
import com.norlaria.network.api.util.NetworkCommand
import com.norlaria.video.impl.data.network.api.VimeoApi
import com.norlaria.video.impl.data.network.datasource.VimeoCloudDataSource
import com.norlaria.video.impl.data.response.vimeo.VideoVimeoResponse

/**
 * Implementación de la interfaz [VimeoCloudDataSource]
 *
 * @property [networkCommand] envía los errores al usuario y finaliza su sesión
 * @property [api] consultar video
 */
class VimeoCloudDataSourceImpl(
    private val networkCommand: NetworkCommand,
    private val api: VimeoApi
) : VimeoCloudDataSource {

    override suspend fun getVideoVimeo(idVimeo: Long): ResponseResult<VideoVimeoResponse> {
        return try {
            // idVimeo goes to the API unchanged, with no check on its range here.
            ResponseResult.Success(api.getVimeoVideo(idVimeo))
        } catch (e: ResultException) {
            Log.d(null, "${e.code}: ${e.message}")

            // The session is cleared before the Error result is built, so the caller only receives
            // the error after the user, token and role are gone.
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
