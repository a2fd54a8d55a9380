/*
 * Turns an item key function into an index key by applying it to items[p1]; an out-of-range index
 * throws.
 */
package com.norlaria.courses.impl.ui.screens

import com.norlaria.courses.impl.viewmodel.model.CategoryModel

private class CategoryItemsKey(
    private val key: (Any?) -> Any?,
    private val items: List<CategoryModel>
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        return key(items[p1])
    }
}
