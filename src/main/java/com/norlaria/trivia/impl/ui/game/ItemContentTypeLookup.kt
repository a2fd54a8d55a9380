/*
 * Maps a position to the content type of the item stored there.
 */
package com.norlaria.trivia.impl.ui.game

class ItemContentTypeLookup(
    private val contentType: (Any) -> Any, private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any {
        return contentType(items[index])
    }

}
