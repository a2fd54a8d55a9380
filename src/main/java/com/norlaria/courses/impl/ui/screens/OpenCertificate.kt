/*
 * Click handler that opens the course's certificate PDF in an external viewer, and does nothing
 * when the enrollment has no certificate or no viewer URL.
 */
package com.norlaria.courses.impl.ui.screens

import android.content.Context
import com.norlaria.base.ui.extensions.openPdfWithExternalViewer
import com.norlaria.courses.impl.viewmodel.model.MyCourseItem

internal class OpenCertificate(
    private val course: MyCourseItem,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        course.enrollment.certificate?.viewer?.let { pdfUrl ->
            context.openPdfWithExternalViewer(pdfUrl)
        }
    }
}
