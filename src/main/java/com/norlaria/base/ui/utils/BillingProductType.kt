/*
 * Maps each billing product kind to its one-letter code string.
 */
package com.norlaria.base.ui.utils

enum class BillingProductType(val value: String) {
    Course("C"),
    Specialization("Z"),
    Subscription("S")
}
