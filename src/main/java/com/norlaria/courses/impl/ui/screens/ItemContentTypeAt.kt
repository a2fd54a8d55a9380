/*
 * Maps a list index to the content type of the course at that index; the index must be within
 * items.
 */
package com.norlaria.courses.impl.ui.screens

import com.norlaria.courses.impl.viewmodel.model.MyCourseItem

internal class ItemContentTypeAt(
    private val contentType: (item: MyCourseItem) -> Any?,
    private val items: List<MyCourseItem>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
