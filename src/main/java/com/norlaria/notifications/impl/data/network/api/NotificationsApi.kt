/*
 * Declares the Retrofit GET endpoints for two notification feeds, social and app, each with a
 * first-page call and an offset-based follow-up call returning pagination responses.
 */
package com.norlaria.notifications.impl.data.network.api

import com.norlaria.notifications.impl.data.response.MKTNotificationsPaginationResponse
import com.norlaria.notifications.impl.data.response.OldNotificationsPaginationResponse
import retrofit2.http.GET
import retrofit2.http.Query

internal interface NotificationsApi {

  @GET("notifications/social/")
  suspend fun getNotifications(): OldNotificationsPaginationResponse


  /**
   * A null offset leaves the query parameter out of the request, so it then matches the first-page
   * call.
   */
  @GET("notifications/social/")
  suspend fun getMoreNotifications(@Query("offset") offset: Int?) : OldNotificationsPaginationResponse



  @GET("notifications/app/")
  suspend fun getNotificationsMKT(@Query("type") type: String = "android"): MKTNotificationsPaginationResponse

  @GET("notifications/app/")
  suspend fun getMoreNotificationsMKT(@Query("type") type: String = "android", @Query("offset") offset: Int?): MKTNotificationsPaginationResponse

}
