/*
 * One gender option of the registration and account forms: the id sent to the server ("M", "F",
 * "U", "N") and the label shown. Spinner adapters show toString, so it gives the label.
 */
package com.norlaria.auth.impl.viewmodel.model

data class GenderModel(val id: String, val value: String) {
    override fun toString(): String = value
}
