/*
 * Exposes one compile-time string constant naming a shared API path segment.
 */
package com.norlaria.video.impl.data.network.api

object ApiConstantPath {
    const val PATH = "social"
}
