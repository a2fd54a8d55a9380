/*
 * Groups business error codes as compile-time string constants.
 */
package com.norlaria.network.api.business

object CodeBusiness {
    const val EMAIL_EXISTS = "EMAIL_EXIST"

    const val INVALID_CREDENTIALS: String = "INVALID_CREDENTIALS"
}
