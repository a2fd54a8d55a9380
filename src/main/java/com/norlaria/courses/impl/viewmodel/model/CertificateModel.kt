/*
 * Pairs a certificate's cid with its viewer string, both non-null.
 */
package com.norlaria.courses.impl.viewmodel.model

data class CertificateModel(
    val cid: String,
    val viewer: String
)
