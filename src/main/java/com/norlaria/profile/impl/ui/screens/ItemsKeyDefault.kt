/*
 * Key selector that maps every item to null, whatever the input.
 */
package com.norlaria.profile.impl.ui.screens

internal object ItemsKeyDefault : (Any?) -> Any? {

    override fun invoke(item: Any?): Any? = null
}
