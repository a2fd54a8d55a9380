/*
 * Applies key to the item at an index; an index outside items throws.
 */
package com.norlaria.landing.ui.screens

/** Maps an item index to the key of the item at that position. */
class ItemKeyMapper(private val key: (Any?) -> Any, private val items: List<Any?>) :
    (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
