/*
 * Content-type function that returns null for every item it is given.
 */
package com.norlaria.courses.impl.ui.screens

internal object NoContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
