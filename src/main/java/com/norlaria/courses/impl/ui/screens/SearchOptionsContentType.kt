/*
 * Index content type for search options: applies contentType to items[p1]; invalid indexes throw.
 */
package com.norlaria.courses.impl.ui.screens

private class SearchOptionsContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Pair<String, Int>>
) : (Int) -> Any? {
    override fun invoke(p1: Int): Any? {
        return contentType(items[p1])
    }
}
