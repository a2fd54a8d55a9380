/*
 * Callback that opens the supplied Android DatePickerDialog each time it is invoked.
 */
package com.norlaria.auth.impl.ui.screens

import android.app.DatePickerDialog

internal class ShowDatePickerAction(private val datePickerDialog: DatePickerDialog) : () -> Unit {
    override fun invoke() {
        datePickerDialog.show()
    }
}
