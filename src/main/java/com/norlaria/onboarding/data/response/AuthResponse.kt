/*
 * The onboarding sign-in reply is the auth module's AuthResponse; this name points at it.
 */
package com.norlaria.onboarding.data.response

typealias AuthResponse = com.norlaria.auth.impl.data.response.AuthResponse
