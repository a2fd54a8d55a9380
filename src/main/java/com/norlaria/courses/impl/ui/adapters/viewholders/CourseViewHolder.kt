/*
 * Binds one course row of a RecyclerView: teacher name and round photo, course name, an expiration
 * badge, a certificate icon and module progress, and sends taps on the play button back to the
 * caller through onClickWatch. bindView stores the model in the button's tag and registers the
 * holder itself as the click listener, so onClick gets the model back from the tag rather than
 * from a field, and bindView must run before any tap. The progress views are only
 * written when the enrollment supplies those values, so when they are null a recycled row keeps
 * what an earlier binding left there.
 */
package com.norlaria.courses.impl.ui.adapters.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.transform.CircleCropTransformation
import com.norlaria.base.R
import com.norlaria.base.ui.extensions.getColorCompat
import com.norlaria.courses.databinding.ItemCourseSpecializationBinding
import com.norlaria.courses.impl.viewmodel.model.CourseModel
import com.norlaria.courses.impl.viewmodel.model.EnrollmentExpirationType
import com.norlaria.courses.impl.viewmodel.model.EnrollmentModulesModel

class CourseViewHolder(
    private val binding: ItemCourseSpecializationBinding,
    private val onClickWatch: (CourseModel) -> Unit
) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
    private val context = binding.root.context

    /**
     * The cast only succeeds for a view whose tag bindView set to a CourseModel, which is
     * btnPlayCourse.
     */
    override fun onClick(view: View) = onClickWatch(view.tag as CourseModel)

    fun bindView(model: CourseModel) = with(binding) {
        // Kotlin string templates render a null teacher or null name part as the word null, so a
        // missing teacher shows as "null null".
        tvFullNameTeacher.text = "${model.teacher?.firstName} ${model.teacher?.lastName}"
        tvNameCourse.text = model.name
        btnPlayCourse.isEnabled = true
        tvDateTimeExpired.visibility = if (model.enrollment?.expirationType == null) View.GONE else View.VISIBLE
        model.enrollment?.expirationType?.let { setDateTimeExpiredView(it) }
        btnPlayCourse.tag = model
        btnPlayCourse.setOnClickListener(this@CourseViewHolder)
        // The off icon is used both when there is no enrollment and when the enrollment has no
        // certificate.
        ivCertificate.setImageResource(if (model.enrollment?.certificate == null) R.drawable.ic_certificate_off else R.drawable.ic_certificate_on)
        model.enrollment?.modules?.let { setProgressCourse(it) }
        // The safe call turns a missing teacher into null, so isNullOrBlank also sends that case
        // to the placeholder.
        if (model.teacher?.imgBannerMobile.isNullOrBlank()) {
            ivTeacherPhoto.load(R.drawable.ic_placeholder)
        } else {
            ivTeacherPhoto.load(model.teacher?.imgBannerMobile) {
                transformations(CircleCropTransformation())
                placeholder(R.drawable.ic_placeholder)
            }
        }
    }

    /**
     * The button is re-enabled first because holders are recycled, and a row last bound to Expired
     * would otherwise stay disabled.
     */
    private fun setDateTimeExpiredView(enrollmentExpirationType: EnrollmentExpirationType) {
        binding.btnPlayCourse.isEnabled = true
        // Because this when is used as an expression it must cover every case of the type. Only
        // Expired differs: apply disables the button and still returns the same Triple.
        val (textExpired, backgroundDrawable,textColor) = when (enrollmentExpirationType) {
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
        // textColor is a color resource id, resolved through the holder's context.
        binding.tvDateTimeExpired.setTextColor(context.getColorCompat(textColor))
    }

    /**
     * Completion is decided by the counts, not by progress: equal counts show the completed label
     * and hide the percentage and bar, so a total of 0 with 0 completed also counts as done.
     * Otherwise, for a progress of 40 the text gets "40%" as its format argument and the bar is
     * set to 40.
     */
    private fun setProgressCourse(enrollmentModulesModel: EnrollmentModulesModel) {
        val progress = enrollmentModulesModel.progress
        if (enrollmentModulesModel.total == enrollmentModulesModel.completed) {
            binding.tvProgressCompleted.visibility = View.VISIBLE
            binding.tvProgressCourse.visibility = View.GONE
            binding.pbCourse.visibility = View.GONE
        } else {
            binding.tvProgressCompleted.visibility = View.GONE
            binding.tvProgressCourse.visibility = View.VISIBLE
            binding.pbCourse.visibility = View.VISIBLE
            binding.tvProgressCourse.text =
                itemView.resources.getString(
                    com.norlaria.courses.R.string.courses_percent_avance,
                    "$progress%"
                )
            // toInt drops any fractional part of progress before it reaches the bar.
            binding.pbCourse.progress = progress.toInt()
        }
    }
}
