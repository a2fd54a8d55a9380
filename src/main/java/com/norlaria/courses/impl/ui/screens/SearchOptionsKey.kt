/*
 * Index key for search options: applies key to items[p1]; invalid indexes throw.
 */
package com.norlaria.courses.impl.ui.screens

private class SearchOptionsKey(
    private val key: (Any?) -> Any?,
    private val items: List<Pair<String, Int>>
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        return key(items[p1])
    }
}
