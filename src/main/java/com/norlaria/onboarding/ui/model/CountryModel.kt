/*
 * A country's id and code, with its display, payment currency and symbol.
 */
package com.norlaria.onboarding.ui.model

data class CountryModel(val id: Int, val code: String, val currency: String, val payment_currency: String , val symbol: String)
