/*
 * Sends each logged event to Mixpanel, passing the name and the JSON properties to the injected
 * client unchanged.
 */
package com.norlaria.analytics.impl.mixpanel

import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.norlaria.analytics.api.AnalyticsEvent
import org.json.JSONObject

class AnalyticsEventImpl(private val mixPanel: MixpanelAPI) : AnalyticsEvent {
    override fun logEvent(nameEvent: String, jsonObject: JSONObject) {
        mixPanel.track(nameEvent, jsonObject)
    }
}
