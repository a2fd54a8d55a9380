/*
 * Key function returning null for any argument, giving items no key.
 */
package com.norlaria.trivia.impl.ui.game

class NullItemKey : (Any?) -> Nothing? {
    override fun invoke(index: Any?): Nothing? {
        return null
    }
}
