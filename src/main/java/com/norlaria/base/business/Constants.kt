/*
 * Shared string codes for country, currency, token type and price type, plus keys for navigation
 * arguments.
 */
package com.norlaria.base.business

object Constants {
    const val COUNTRY_PE = "PE"
    const val CURRENCY_PEN = "PEN"
    const val CURRENCY_USD = "USD"
    const val TOKEN_TYPE_SUBS = "SUBSCRIPTION"
    const val TOKEN_TYPE_DEFAULT = "CHARGE"
    const val PRICE_TYPE_DEFAULT = "S"
    const val ARG_SHOWED_NANO_FOR_FIRST_TIME = "goToMyContent"
    const val ARG_GO_TO_MY_CONTENT = "goToMyContent"
}
