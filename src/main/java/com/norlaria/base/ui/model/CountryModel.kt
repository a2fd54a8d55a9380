/*
 * Country entry whose toString gives the name; equality is by instance, and equal instances share
 * the hash of the name.
 */
package com.norlaria.base.ui.model

data class CountryModel(val name: String, val image: String, val alphaCode2: String, val callingCode: String) {
    override fun toString(): String {
        return this.name
    }

    override fun hashCode(): Int {
        return this.name.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return this === other
    }
}
