/*
 * Holds two path segment constants, "auth" and "user".
 */
package com.norlaria.auth.impl.data.network.api

object ApiConstantPath {
    const val PATH = "auth"
    const val PATH_USER = "user"
}
