/*
 * Item key function that ignores its argument and always returns null.
 */
package com.norlaria.trivia.impl.ui.screen

internal object TriviaResultsItemKeyNull : Function1<Any?, Nothing?> {
    override operator fun invoke(item: Any?): Nothing? = null
}
