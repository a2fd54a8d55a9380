/*
 * Click handler for a category row: invoking it opens SearchCategoriesDetailActivity with the
 * stored context, the category's name, a true flag and the category's slug.
 */
package com.norlaria.courses.impl.ui.screens

import android.content.Context
import com.norlaria.courses.impl.ui.activities.SearchCategoriesDetailActivity
import com.norlaria.courses.impl.viewmodel.model.CategoryModel

internal class CategoryDetailClick(
    private val context: Context,
    private val model: CategoryModel
) : () -> Unit {
    override fun invoke() {
        SearchCategoriesDetailActivity.startActivity(
            context,
            model.name,
            true,
            model.slug
        )
    }
}
