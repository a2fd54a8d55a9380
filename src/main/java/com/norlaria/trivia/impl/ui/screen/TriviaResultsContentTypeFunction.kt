/*
 * Applies contentType to items[index], turning a per-item content type into an index-based lookup.
 */
package com.norlaria.trivia.impl.ui.screen

internal class TriviaResultsContentTypeFunction(
    val contentType: Function1<Any?, Any?>,
    val items: List<Any?>,
) : Function1<Int, Any?> {
    override operator fun invoke(index: Int): Any? = contentType(items[index])
}
