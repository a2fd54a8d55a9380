/*
 * Lists the three availability states of a product, each tagged with a short string id.
 */
package com.norlaria.landing.domain.entity

enum class ProductAvailability(val id: String) {
    AVAILABLE_PURCHASE("AP"),
    AVAILABLE_ENROLLMENT("AE"),
    ENROLLED("E")
}
