/*
 * Holds one sale's pricing as Gson reads it from JSON, each field bound to its snake_case key by
 * SerializedName. All amounts arrive as strings, and a second set of visual currency, price,
 * discount and final price fields sits beside the base set.
 */
package com.norlaria.courses.impl.data.response

import com.google.gson.annotations.SerializedName

/**
 * Only the two store ids are nullable, so a sale may carry neither, one or both.
 */
data class SaleResponse (
    @SerializedName("price")
    val price: String,
    @SerializedName("discount")
    val discount: String,
    @SerializedName("final_price")
    val finalPrice: String,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("separator")
    val separator: String,
    @SerializedName("currency_symbol")
    val currencySymbol: String,
    @SerializedName("price_type")
    val priceType: String,
    @SerializedName("visual_currency")
    val visualCurrency: String,
    @SerializedName("visual_currency_symbol")
    val visualCurrencySymbol: String,
    @SerializedName("visual_price")
    val visualPrice: String,
    @SerializedName("visual_discount")
    val visualDiscount: String,
    @SerializedName("visual_final_price")
    val visualFinalPrice: String,
    @SerializedName("app_store_id")
    val appStoreId: String?,
    @SerializedName("google_play_id")
    val googlePlayId: String?,
)
