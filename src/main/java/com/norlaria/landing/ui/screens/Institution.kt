/*
 * Holds an institution's integer brand value together with its text description.
 */
package com.norlaria.landing.ui.screens

data class Institution(val brand: Int, val description: String)
