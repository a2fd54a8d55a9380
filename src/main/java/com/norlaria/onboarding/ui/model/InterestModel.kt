/*
 * An interest entry. Only isChecked is mutable, and it defaults to false.
 */
package com.norlaria.onboarding.ui.model

data class InterestModel(val id: Int, val name: String, val slug: String, var  isChecked: Boolean = false)
