/*
 * Function object that maps any item, including null, to null.
 */
package com.norlaria.auth.impl.ui.screens

/** Default content type: `null` for every item. */
internal object AuthContentItemKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
