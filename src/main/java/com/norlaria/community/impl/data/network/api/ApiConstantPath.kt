/*
 * Shared prefix for the feed and advertising endpoint paths.
 */
package com.norlaria.community.impl.data.network.api

object ApiConstantPath {
    const val PATH = "social"
}
