/*
 * Supplies null as the content type for every list item.
 */
package com.norlaria.landing.ui.screens

/** Default content type for lazy list items: always null. */
object NullContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
