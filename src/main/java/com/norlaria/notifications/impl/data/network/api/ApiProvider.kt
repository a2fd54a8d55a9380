/*
 * Builds the NotificationsApi implementation from an already configured Retrofit instance.
 */
package com.norlaria.notifications.impl.data.network.api

import retrofit2.Retrofit

internal object ApiProvider {

  fun provideNotificationsApi(retrofit: Retrofit): NotificationsApi =
    retrofit.create(NotificationsApi::class.java)

}
