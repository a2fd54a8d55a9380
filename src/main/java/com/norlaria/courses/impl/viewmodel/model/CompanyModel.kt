/*
 * Company attempt quota: qtyAttempts allowed per attemptPeriod, also held as attemptPeriodSeg.
 */
package com.norlaria.courses.impl.viewmodel.model

data class CompanyModel(
    val attemptPeriod: String,
    val attemptPeriodSeg: Long,
    val id: Long,
    val name: String,
    val qtyAttempts: Int
)
