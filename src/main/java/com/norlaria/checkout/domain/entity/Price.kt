/*
 * Holds a price both as ready-to-show strings and as the numeric finalPrice, with the matching
 * Google Play product id.
 */
package com.norlaria.checkout.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Price(
    val visualBeforePrice: String = "",
    val visualFinalPrice: String = "",
    val currencySign: String = "",
    val separator: String = "",
    val finalPrice: Double = 0.0,
    val googlePlayId: String = "",
) : Parcelable
