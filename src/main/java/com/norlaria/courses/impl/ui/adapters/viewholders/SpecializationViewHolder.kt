/*
 * Binds one specialization row: name, expiration badge, certificate icon and a completed/total
 * course count with a progress bar, and sends play-button taps to onClickWatch. As with courses,
 * bindView puts the model in the button's tag and onClick reads it back. The binding is attached
 * to an itemView that was already inflated. Unlike the course row, the count and bar are always
 * written, with fallbacks when the progress model is null.
 */
package com.norlaria.courses.impl.ui.adapters.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norlaria.base.R
import com.norlaria.base.ui.extensions.getColorCompat
import com.norlaria.courses.databinding.ItemSpecializationBinding
import com.norlaria.courses.impl.viewmodel.model.EnrollmentExpirationType
import com.norlaria.courses.impl.viewmodel.model.SpecializationModel

class SpecializationViewHolder(
    itemView: View,
    private val onClickWatch: (SpecializationModel) -> Unit
) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
    /**
     * bind does not inflate anything; it looks up this layout's views inside itemView, so itemView
     * must have been inflated from that layout.
     */
    private val binding = ItemSpecializationBinding.bind(itemView)
    private val context = itemView.context

    /**
     * Relies on bindView having tagged the button with a SpecializationModel before any tap.
     */
    override fun onClick(view: View) {
        val specialization = view.tag as SpecializationModel
        onClickWatch(specialization)
    }

    fun bindView(specializationModel: SpecializationModel) = with(binding) {
        // enrollment is read without a safe call, so only its expiration type is optional. When
        // that is null, the badge text is cleared and the button is enabled.
        btnPlayCourse.isEnabled = true
        tvDateTimeExpired.text = null
        specializationModel.enrollment.expirationType?.let { setDateTimeExpiredView(it) }
        btnPlayCourse.tag = specializationModel
        btnPlayCourse.setOnClickListener(this@SpecializationViewHolder)
        ivCertificate.setImageResource(if (specializationModel.enrollment.certificate == null) R.drawable.ic_certificate_off else R.drawable.ic_certificate_on)
        tvNameSpecialization.text = specializationModel.name
        // With 3 of 5 courses done the format argument is "3/5". A null coursesProgressModel gives
        // "null/null".
        tvProgressCourse.text =
            itemView.resources.getString(
                com.norlaria.courses.R.string.specialization_total_courses_and_completed,
                "${specializationModel.coursesProgressModel?.completed}/${specializationModel.coursesProgressModel?.total}"
            )
        // A missing progress model or progress value leaves the bar at 0.
        pbCourse.progress = specializationModel.coursesProgressModel?.progress?.toInt() ?: 0
    }

    private fun setDateTimeExpiredView(enrollmentExpirationType: EnrollmentExpirationType) {
        // Reset because holders are recycled, so a row last bound to Expired would otherwise keep
        // a disabled button.
        binding.btnPlayCourse.isEnabled = true
        // Exhaustive when: each case supplies its own text, background and color resource, and
        // only Expired also disables the button.
        val (textExpired, backgroundDrawable, textColor) = when (enrollmentExpirationType) {
            is EnrollmentExpirationType.Undefined -> Triple(
                enrollmentExpirationType.text,
                enrollmentExpirationType.bgColorRes,
                enrollmentExpirationType.colorText
            )

            is EnrollmentExpirationType.Expired -> Triple(
                enrollmentExpirationType.text,
                enrollmentExpirationType.bgColorRes,
                enrollmentExpirationType.colorText
            ).apply { binding.btnPlayCourse.isEnabled = false }

            is EnrollmentExpirationType.RemainingDays -> Triple(
                enrollmentExpirationType.text,
                enrollmentExpirationType.bgColorRes,
                enrollmentExpirationType.colorText
            )

            is EnrollmentExpirationType.LessThan30Days -> Triple(
                enrollmentExpirationType.text,
                enrollmentExpirationType.bgColorRes,
                enrollmentExpirationType.colorText
            )

            is EnrollmentExpirationType.LessThan24Hours -> Triple(
                enrollmentExpirationType.text,
                enrollmentExpirationType.bgColorRes,
                enrollmentExpirationType.colorText
            )
        }
        binding.tvDateTimeExpired.text = textExpired
        binding.tvDateTimeExpired.setBackgroundResource(backgroundDrawable)
        binding.tvDateTimeExpired.setTextColor(context.getColorCompat(textColor))
    }
}
