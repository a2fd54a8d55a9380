/*
 * Defines the contract for recording a named analytics event with JSON properties.
 */
package com.norlaria.analytics.api

import org.json.JSONObject

interface AnalyticsEvent {
    fun logEvent(nameEvent: String, jsonObject: JSONObject)

}
