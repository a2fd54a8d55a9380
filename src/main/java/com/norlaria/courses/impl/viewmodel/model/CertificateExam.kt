/*
 * Maps one-letter exam codes to whether a certificate exam is required.
 */
package com.norlaria.courses.impl.viewmodel.model

enum class CertificateExam(val code: String) {
    MANDATORY("M"),
    OPTIONAL("O"),
    NONE("N");

    companion object {
        /**
         * Any code matching no entry, such as lowercase "m", yields NONE.
         */
        fun fromCode(code: String): CertificateExam =
            CertificateExam.entries.find { it.code == code } ?: NONE
    }
}
