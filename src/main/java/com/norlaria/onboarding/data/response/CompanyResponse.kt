/*
 * The company link inside a user is the auth module's CompanyResponse; this name points at it.
 */
package com.norlaria.onboarding.data.response

typealias CompanyResponse = com.norlaria.auth.impl.data.response.CompanyResponse
