/*
 * Click handler for indexed list items that opens the certificate PDF externally, and does nothing
 * if the certificate or its viewer URL is null.
 */
package com.norlaria.courses.impl.ui.screens

import android.content.Context
import com.norlaria.base.ui.extensions.openPdfWithExternalViewer
import com.norlaria.courses.impl.viewmodel.model.MyCourseItem

internal class OpenCertificateItem(
    private val course: MyCourseItem,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        course.enrollment.certificate?.viewer?.let { pdfUrl ->
            context.openPdfWithExternalViewer(pdfUrl)
        }
    }
}
