/*
 * Holds string keys for the network layer: keys for base URLs and access tokens, and keys naming
 * client variants such as noAuth, auth and authOptional.
 */
package com.norlaria.network.api.util

object NetworkConstant {
    const val API_BASE_URL_REST = "apiBaseUrlRest"
    const val API_BASE_URL_VIMEO_REST = "apiBaseUrlVimeoRest"
    const val API_ACCESS_TOKEN_VIMEO_REST = "accessTokenVimeo"
    const val API_SEARCH_URL = "apiBaseUrlSearchRest"
    const val API_ACCESS_TOKEN_SEARCH_REST = "accessTokenSearch"
    const val API_NO_AUTH = "noAuth"
    const val API_AUTH = "auth"
    const val API_VIMEO = "vimeo"
    const val API_SEARCH = "search"
    const val API_AUTH_SEARCH = "authSearch"
    const val API_AUTH_OPTIONAL = "authOptional"

}
