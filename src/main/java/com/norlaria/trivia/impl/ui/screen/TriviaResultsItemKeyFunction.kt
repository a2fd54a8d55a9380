/*
 * Applies key to items[index], turning an item key function into an index-based lookup.
 */
package com.norlaria.trivia.impl.ui.screen

internal class TriviaResultsItemKeyFunction(
    val key: Function1<Any?, Any?>,
    val items: List<Any?>,
) : Function1<Int, Any?> {
    override operator fun invoke(index: Int): Any? = key(items[index])
}
