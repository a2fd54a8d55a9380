/*
 * Alert shown by the course player when the server refuses a lesson status update (success false):
 * the lesson's progress was not saved. Either button closes it.
 */
package com.norlaria.courses.impl.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.norlaria.courses.R

class CapsuleAlertDialogFragment : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.capsule_alert_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.button_close)?.setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.button_dismiss)?.setOnClickListener { dismiss() }
    }
}
