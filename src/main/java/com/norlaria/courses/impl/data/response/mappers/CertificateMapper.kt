/*
 * Wraps a certificate response into a CertificateModel built from its cid and viewer fields.
 */
package com.norlaria.courses.impl.data.response.mappers

import com.norlaria.courses.impl.data.response.CertificateResponse
import com.norlaria.courses.impl.viewmodel.model.CertificateModel

object CertificateMapper {
    /**
     * A null response yields null rather than an empty model; arguments are positional, so their
     * order must match the model's constructor.
     */
    fun transformCertificateResponseToModel(response: CertificateResponse?): CertificateModel? {
        return response?.let {
            CertificateModel(
                it.cid, it.viewer
            )
        }
    }
}
