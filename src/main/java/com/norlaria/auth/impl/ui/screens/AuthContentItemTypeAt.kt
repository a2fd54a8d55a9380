/*
 * Resolves a lazy-list index to contentType applied to items[index]; out-of-range indexes throw.
 */
package com.norlaria.auth.impl.ui.screens

public class AuthContentItemTypeAt(private val contentType: (Any?) -> Any?, private val items: List<Any>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
