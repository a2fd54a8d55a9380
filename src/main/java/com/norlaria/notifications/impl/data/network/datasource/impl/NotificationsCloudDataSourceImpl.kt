/*
 * Calls NotificationsApi for the social and app notification feeds and wraps each response in
 * ResponseResult.Success, or a thrown ResultException in ResponseResult.Error carrying its
 * resultError. All four methods share one failure path: log the code and message, and on an
 * unauthorized error clear the stored session through networkCommand's sessionRepository before
 * returning the error. Only ResultException is caught, so any other exception passes on to the
 * caller.
 */
package com.norlaria.notifications.impl.data.network.datasource.impl

import android.util.Log
import com.norlaria.network.api.result.ResponseResult
import com.norlaria.network.api.result.ResultError
import com.norlaria.network.api.result.ResultException
import com.norlaria.network.api.util.NetworkCommand
import com.norlaria.notifications.impl.data.network.api.NotificationsApi
import com.norlaria.notifications.impl.data.network.datasource.NotificationsCloudDataSource
import com.norlaria.notifications.impl.data.response.MKTNotificationsPaginationResponse
import com.norlaria.notifications.impl.data.response.OldNotificationsPaginationResponse

internal class NotificationsCloudDataSourceImpl(
  private val networkCommand: NetworkCommand,
  private val notificationsApi: NotificationsApi
) : NotificationsCloudDataSource {
  /**
   * A decoded response becomes Success; the catch below handles only failures raised as
   * ResultException.
   */
  override suspend fun getNotifications(): ResponseResult<OldNotificationsPaginationResponse> {
    return try {
      val result = notificationsApi.getNotifications()
      ResponseResult.Success(result)
    } catch (e: ResultException) {
      Log.d(null, "${e.code}: ${e.message}")
      // On an unauthorized error the stored user, token authorization and role are removed, in
      // that order, and the error is still returned afterwards rather than retried.
      if (e.resultError is ResultError.UnauthorizedUserError) {
        // run makes networkCommand the receiver, so sessionRepository here is its property.
        networkCommand.run {
          sessionRepository.deleteUser()
          sessionRepository.revokeTokenAuth()
          sessionRepository.deleteRole()
        }
      }
      ResponseResult.Error(e.resultError)
    }
  }

  override suspend fun getMoreNotifications(nextOffSet: Int?): ResponseResult<OldNotificationsPaginationResponse> {
    return try {
      // nextOffSet is passed through unchanged, and null sends the request with no offset.
      val result = notificationsApi.getMoreNotifications(nextOffSet)
      ResponseResult.Success(result)
    } catch (e: ResultException) {
      Log.d(null, "${e.code}: ${e.message}")
      if (e.resultError is ResultError.UnauthorizedUserError) {
        networkCommand.run {
          sessionRepository.deleteUser()
          sessionRepository.revokeTokenAuth()
          sessionRepository.deleteRole()
        }
      }
      ResponseResult.Error(e.resultError)
    }
  }

  override suspend fun getNotificationsMKT(): ResponseResult<MKTNotificationsPaginationResponse> {
    return try {
      // type keeps its default, so the app feed is requested with type=android.
      val result = notificationsApi.getNotificationsMKT()
      ResponseResult.Success(result)
    } catch (e: ResultException) {
      Log.d(null, "${e.code}: ${e.message}")
      if (e.resultError is ResultError.UnauthorizedUserError) {
        networkCommand.run {
          sessionRepository.deleteUser()
          sessionRepository.revokeTokenAuth()
          sessionRepository.deleteRole()
        }
      }
      ResponseResult.Error(e.resultError)
    }
  }

  override suspend fun getMoreNotificationsMKT(nextOffSet: Int?): ResponseResult<MKTNotificationsPaginationResponse> {
    return try {
      // The named argument sets only the offset and keeps type at its default of android.
      val result = notificationsApi.getMoreNotificationsMKT(offset = nextOffSet)
      ResponseResult.Success(result)
    } catch (e: ResultException) {
      Log.d(null, "${e.code}: ${e.message}")
      if (e.resultError is ResultError.UnauthorizedUserError) {
        networkCommand.run {
          sessionRepository.deleteUser()
          sessionRepository.revokeTokenAuth()
          sessionRepository.deleteRole()
        }
      }
      ResponseResult.Error(e.resultError)
    }
  }
}
