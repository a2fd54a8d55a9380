/*
 * Maps a position to key(items[position]); an out-of-range position throws.
 */
package com.norlaria.trivia.impl.ui.game

class ItemKeyLookup(private val key: (Any) -> Any, private val items: List<Any>) : (Int) -> Any {
    override fun invoke(idx: Int) = key(items[idx])
}
