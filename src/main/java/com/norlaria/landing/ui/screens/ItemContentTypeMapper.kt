/*
 * Returns contentType of the item at an index; an index outside items throws on list access.
 */
package com.norlaria.landing.ui.screens

/** Maps an item index to the content type of the item at that position. */
class ItemContentTypeMapper(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
