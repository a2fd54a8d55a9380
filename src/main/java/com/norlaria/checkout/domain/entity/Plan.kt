/*
 * Describes one purchasable plan: display text, an optional Price and billing details such as
 * type, duration and tier; only subtitle and benefits can be reassigned after creation.
 */
package com.norlaria.checkout.domain.entity

import android.os.Parcelable
import com.norlaria.base.ui.extensions.EMPTY
import com.norlaria.base.ui.extensions.ZERO
import com.norlaria.base.ui.utils.BillingProductType
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property, so price depends on Price also being Parcelable.
 */
@Parcelize
data class Plan(
    val id: String = "",
    val name: String,
    var subtitle: String = "",
    var benefits: List<String> = listOf(),
    val price: Price? = null,
    val recommended: Boolean = false,
    val promo: Boolean = false,
    val type: String = BillingProductType.Subscription.value,
    val duration: Int = Int.ZERO,
    val welcomePoints: Int = Int.ZERO,
    val pointsMultiplier: Int = Int.ZERO,
    val tier: Int = Int.ZERO,
    val expireDate: String = String.EMPTY,
    val hasSubscription: Boolean = false,
    val isRent: Boolean = true,
    val freeMessage: String,
    val peopleCoverage: Int,
) : Parcelable
