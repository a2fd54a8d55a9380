/*
 * The Facebook account read from a Graph "me" request: its id and name, with the access token of
 * the login that produced it.
 */
package com.norlaria.auth.impl.data.request

data class FacebookUser(
    val id: String,
    val name: String,
    val token: String,
)
