/*
 * Implementers return an Int code telling which kind of view they need.
 */
package com.norlaria.awards.impl.viewmodel.model

interface ViewType {
    fun getViewType(): Int
}
