/*
 * The onboarding user payload is the auth module's UserResponse; this name points at it.
 */
package com.norlaria.onboarding.data.response

typealias UserResponse = com.norlaria.auth.impl.data.response.UserResponse
