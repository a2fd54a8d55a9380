/*
 * Looks up items[index] and returns key's result; out-of-range indexes throw.
 */
package com.norlaria.auth.impl.ui.screens

public class AuthContentItemKeyAt(private val key: (Any?) -> Any?, private val items: List<Any>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
