/*
 * Contract for screens that can show a loading state and error dialogs.
 */
package com.norlaria.base.ui

import com.norlaria.network.api.result.ResultError

interface BaseView {
    fun loader(show: Boolean)
    fun showErrorDialog(resultError: ResultError, onClick: (()->Unit)? = null)
}
