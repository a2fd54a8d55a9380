/*
 * Maps a list index to the key of the course at that index; an out-of-range index throws.
 */
package com.norlaria.courses.impl.ui.screens

import com.norlaria.courses.impl.viewmodel.model.MyCourseItem

internal class ItemKeyAt(
    private val key: (MyCourseItem) -> Any,
    private val items: List<MyCourseItem>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
