/*
 * Option key lambda that ignores its argument and always returns null.
 */
package com.norlaria.courses.impl.ui.screens

private object SearchOptionsNullKey : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}
