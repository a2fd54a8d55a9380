/*
 * A category with a priority. Only isChecked is mutable, and it starts false.
 */
package com.norlaria.onboarding.ui.model

data class CategoryModel(val id: Int, val name: String, val slug: String, val priority: Int, var isChecked: Boolean = false)
