/*
 * Sorts an optional expiry date into one of five parcelable variants by comparing it with the
 * current clock. Each variant carries a background drawable, a text color resource and a label.
 * The companion factory checks the cases in a fixed order: no date, a past date, 30 or more days,
 * more than one whole day, and otherwise hours.
 */
package com.norlaria.courses.impl.viewmodel.model

import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.norlaria.base.R
import kotlinx.parcelize.Parcelize
import java.util.Date
import java.util.concurrent.TimeUnit

sealed class EnrollmentExpirationType : Parcelable {
    companion object {
        fun getTypeByDateExpired(dateExpires: Date?): EnrollmentExpirationType {
            // A null date is treated as having no expiry.
            if (dateExpires == null) return Undefined(R.drawable.bg_date_default, R.color.colorTextDateDefault, "Para siempre")

            val currentDate = Date()
            if (dateExpires.time < currentDate.time) return Expired(R.drawable.bg_date_expired, R.color.colorSalmon, "Vencido")

            val diffTime = dateExpires.time - currentDate.time

            // toDays truncates, so 45.5 days gives 45, and any gap under 48 hours gives 0 or 1.
            val days = TimeUnit.MILLISECONDS.toDays(diffTime)
            if (days >= 30) return RemainingDays(R.drawable.bg_date_default, R.color.colorTextDateDefault, "$days DÍAS")
            // Reached only for 2 to 29 whole days; 10 days gives "10 DÍAS".
            if (days > 1) return LessThan30Days(R.drawable.bg_date_close_to_expired, R.color.colorTextDateCloseToExpired, "$days DÍAS")

            // Covers gaps under two days, truncated to whole hours; 36.7 hours gives "36 HORAS".
            val hours = TimeUnit.MILLISECONDS.toHours(diffTime)
            return LessThan24Hours(R.drawable.bg_date_expired, R.color.colorTextDateExpiresToday, "$hours HORAS")
        }
    }
    /**
     * Every variant has the same three fields, so only the subtype tells callers which case
     * applies.
     */
    @Parcelize
    data class Expired (
        @DrawableRes
        val bgColorRes: Int,
        @ColorRes
        val colorText: Int,
        val text: String
    ) : EnrollmentExpirationType()

    @Parcelize
    data class LessThan24Hours (
        @DrawableRes
        val bgColorRes: Int,
        @ColorRes
        val colorText: Int,
        val text: String
    ) : EnrollmentExpirationType()

    @Parcelize
    data class LessThan30Days (
        @DrawableRes
        val bgColorRes: Int,
        @ColorRes
        val colorText: Int,
        val text: String
    ) : EnrollmentExpirationType()

    @Parcelize
    data class RemainingDays (
        @DrawableRes
        val bgColorRes: Int,
        @ColorRes
        val colorText: Int,
        val text: String
    ) : EnrollmentExpirationType()

    /**
     * Built only from a null expiry date.
     */
    @Parcelize
    data class Undefined (
        @DrawableRes
        val bgColorRes: Int,
        @ColorRes
        val colorText: Int,
        val text: String
    ) : EnrollmentExpirationType()
}
