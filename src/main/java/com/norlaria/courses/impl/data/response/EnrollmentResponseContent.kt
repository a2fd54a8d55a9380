/*
 * Holds one enrollment record that Gson reads from JSON, with each property bound to the key in
 * its @SerializedName. The course state, modules, certificate and exam are nested response types,
 * and the expiry date stays an unparsed string.
 */
package com.norlaria.courses.impl.data.response

import com.google.gson.annotations.SerializedName

/**
 * Gson does not enforce Kotlin nullability, so a missing key can still leave null in a non-null
 * property such as active or trial. The separate "active" and "is_active" keys are read into two
 * distinct flags.
 */
data class EnrollmentResponseContent(
    @SerializedName("id")
    val id: Long,
    @SerializedName("state")
    val state: CourseStatusEnumResponse,
    @SerializedName("owner")
    val owner: Boolean?,
    @SerializedName("active")
    val active: Boolean,
    @SerializedName("trial")
    val trial: Boolean,
    @SerializedName("expire_date")
    val expireDate: String?,
    @SerializedName("is_active")
    val isActive: Boolean,
    @SerializedName("modules")
    val modules: EnrollmentModulesResponse?,
    @SerializedName("certificate")
    val certificate: CertificateResponse?,
    @SerializedName("exam")
    val exam: ExamResponseContent?,
    @SerializedName("was_assigned")
    val wasAssigned: Boolean?,
    @SerializedName("exam_taken")
    val examTaken: Boolean?
)
