/*
 * A course category used as a professional skill is the settings module's InterestResponse; this
 * name points at it.
 */
package com.norlaria.onboarding.data.response

typealias InterestResponse = com.norlaria.settings.impl.data.network.response.InterestResponse
