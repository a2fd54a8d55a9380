/*
 * Describes one country; JSON keys must match these property names exactly.
 */
package com.norlaria.auth.impl.data.response

data class CountryResponse(
    val flag: String,
    val name: String,
    val alpha2Code: String,
    val alpha3Code: String,
    val callingCodes: String
)
