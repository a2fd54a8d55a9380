/*
 * Carries one price as plain strings, pairing base currency and amounts with a parallel visual
 * set.
 */
package com.norlaria.courses.impl.viewmodel.model

/**
 * Only the store ids may be null; every other field is required.
 */
data class PricesModel(
        val price: String,
        val discount: String,
        val finalPrice: String,
        val currency: String,
        val separator: String,
        val currencySymbol: String,
        val priceType: String,
        val visualCurrency: String,
        val visualCurrencySymbol: String,
        val visualPrice: String,
        val visualDiscount: String,
        val visualFinalPrice: String,
        val appStoreId: String?,
        val googlePlayId: String?)
