/*
 * Supplies the analytics bindings to Koin: one shared MixpanelAPI client, and a fresh
 * AnalyticsEventImpl wrapping that client for each request.
 */
package com.norlaria.analytics.di

import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.norlaria.analytics.api.AnalyticsEvent
import com.norlaria.analytics.impl.mixpanel.AnalyticsEventImpl
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val analyticsModule = module {
    // The client is built on first lookup rather than at Koin startup, so nothing touches the SDK
    // until an AnalyticsEvent is first resolved.
    single<MixpanelAPI>(createdAtStart = false) {
        //TODO SACAR TOKEN A CONFIG
        MixpanelAPI.getInstance(
            androidContext(), "YOUR_MIXPANEL_TOKEN", true
        )
    }
    factory<AnalyticsEvent> { AnalyticsEventImpl(get()) }
}
