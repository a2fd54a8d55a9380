/*
 * Defines how social and app notification pages are fetched, returning each outcome as a
 * ResponseResult rather than a raw response. First-page calls take no argument, while follow-up
 * calls take the next offset, which may be null.
 */
package com.norlaria.notifications.impl.data.network.datasource

import com.norlaria.network.api.result.ResponseResult
import com.norlaria.notifications.impl.data.response.MKTNotificationsPaginationResponse
import com.norlaria.notifications.impl.data.response.OldNotificationsPaginationResponse

internal interface NotificationsCloudDataSource {

  suspend fun getNotifications(): ResponseResult<OldNotificationsPaginationResponse>

  suspend fun getMoreNotifications(nextOffSet:Int?): ResponseResult<OldNotificationsPaginationResponse>

  suspend fun getNotificationsMKT(): ResponseResult<MKTNotificationsPaginationResponse>

  suspend fun getMoreNotificationsMKT(nextOffSet:Int?): ResponseResult<MKTNotificationsPaginationResponse>


}
