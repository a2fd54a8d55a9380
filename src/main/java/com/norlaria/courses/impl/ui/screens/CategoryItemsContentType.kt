/*
 * Index-based content type lookup that applies contentType to items[p1], so the index must lie
 * within the list.
 */
package com.norlaria.courses.impl.ui.screens

import com.norlaria.courses.impl.viewmodel.model.CategoryModel

private class CategoryItemsContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<CategoryModel>
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        return contentType(items[p1])
    }
}
