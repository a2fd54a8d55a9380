/*
 * Shows a course's final assessment screen: when the view is set up and each time the fragment
 * resumes, it asks AssessmentViewModel for the course detail by id, and renders the result it
 * emits. The Success branch fills the description and attempt texts, and switches the start button
 * and card colors between an enabled and a disabled look. Tapping the enabled button opens
 * ExamActivity with the course id, name and minimum score. Because the observer can fire many
 * times, each branch sets every color and the button state again.
 */
package com.norlaria.courses.impl.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.graphics.drawable.DrawableCompat
import com.norlaria.base.R
import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.BaseFragment
import com.norlaria.base.ui.extensions.getColorCompat
import com.norlaria.base.ui.extensions.getDrawableCompat
import com.norlaria.base.ui.extensions.gone
import com.norlaria.base.ui.extensions.orFalse
import com.norlaria.base.ui.extensions.orZero
import com.norlaria.courses.databinding.FragmentAssessmentContentBinding
import com.norlaria.courses.impl.ui.activities.ExamActivity
import com.norlaria.courses.impl.viewmodel.AssessmentViewModel
import com.norlaria.courses.impl.viewmodel.model.CourseDetailModel
import com.norlaria.courses.impl.viewmodel.model.CourseModel
import com.norlaria.courses.impl.viewmodel.model.EnrollmentCourseModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * newInstance keeps the course in arguments, which the framework restores when it re-creates the
 * fragment; a null course makes every id read below fall back to 0.
 */
class AssessmentContentFragment : BaseFragment<FragmentAssessmentContentBinding>() {

    private val course: CourseModel? get() = arguments?.getParcelable(COURSE_KEY_EXTRA)


    /**
     * A Koin-provided view model, created lazily and scoped to this fragment.
     */
    private val viewModel by viewModel<AssessmentViewModel>()

    companion object {
        private const val COURSE_KEY_EXTRA = "COURSE_KEY_EXTRA"

        fun newInstance(course: CourseModel?) =
            AssessmentContentFragment().apply { arguments = Bundle().apply { putParcelable(COURSE_KEY_EXTRA, course) } }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAssessmentContentBinding {
        // Passes false so the view is not attached to the container here; the fragment host
        // attaches it.
        return FragmentAssessmentContentBinding.inflate(inflater, container, false)
    }

    override fun setupObservers() {
        // Observing with viewLifecycleOwner ties the subscription to the view, so no callback
        // reaches a destroyed binding.
        viewModel.getCourseDetail.observe(viewLifecycleOwner) { handleGetCourseDetail(it) }
    }

    override fun setupView() {
        // The first load; a null course or id requests id 0.
        viewModel.getCourseDetail(course?.id.orZero())
    }

    override fun onResume() {
        super.onResume()
        // Loads again on every resume, for example after returning from ExamActivity, so the
        // attempts and the enabled state reflect the latest enrollment.
        viewModel.getCourseDetail(course?.id.orZero())
    }

    private fun handleGetCourseDetail(courseDetail: ResultViewState<CourseDetailModel>) {
        when (courseDetail) {
            is ResultViewState.Error -> {
                Toast.makeText(
                    requireContext(),
                    "No se pudo cargar la evaluación. Inténtalo de nuevo.",
                    Toast.LENGTH_SHORT
                ).show()
            }
            is ResultViewState.Loading -> {
                courseDetail.show
            }
            is ResultViewState.Success -> {
                val data = courseDetail.data
                val exam = data.courseExam
                // Goes through Double and then truncates to Int, so a minimum of 70.9 is shown as
                // 70; a minimum that is not a number counts as none.
                val scoreMin = exam.scoreMinimum?.toDoubleOrNull()?.toInt()

                binding.tvDescriptionAssessment.text =
                    "Responde ${exam.qtyQuestions} preguntas para comprobar tu aprendizaje y obtener tu certificado.\n" +
                            "Aprueba con el ${scoreMin.orZero()}% de respuestas correctas.\n" +
                            leftAttempts(data.enrollment)

                // With a company on the enrollment, the line shows the company's attempt quota;
                // otherwise it shows the attempts left on the enrollment's exam.
                if (data.enrollment?.company != null){
                    binding.tvAttempts.text="Tienes ${data.enrollment.company.qtyAttempts} intentos"
                }else{
                    binding.tvAttempts.text="Tienes ${data.enrollment?.exam?.attemptsLeft} intentos"
                }

                // A non-empty certificate viewer hides the whole exam card, whichever branch below
                // runs.
                if (data.enrollment?.certificate?.viewer.isNullOrEmpty().not().orFalse()) {
                    binding.cardViewExam.gone()
                }

                // Both conditions must hold, and a null attemptsLeft counts as 0, so an available
                // exam with no attempts record stays disabled.
                if (data.availableExam && data.enrollment?.exam?.attemptsLeft.orZero() > 0) {
                    //Enable
                    binding.cardViewExam.setStrokeColor(
                        requireContext().getColorCompat(R.color.colorMidDisable)
                    )
                    binding.btnStartAssessment.isEnabled = true
                    // The listener is only set in this branch; in the disabled branch the button's
                    // isEnabled = false blocks clicks instead.
                    binding.btnStartAssessment.setOnClickListener {
                        // The minimum score is derived the same way as scoreMin above, with a null
                        // value defaulting to 0.
                        ExamActivity.start(
                            requireContext(),
                            course?.id.orZero(),
                            course?.name.orEmpty(),
                            data.courseExam.scoreMinimum?.toDoubleOrNull()?.toInt().orZero()
                        )
                    }
                    binding.cardViewAttempts.setCardBackgroundColor(
                        requireContext().getColorCompat(R.color.salmon20)
                    )
                    binding.cardViewAttempts.setStrokeColor(
                        requireContext().getColorCompat(R.color.colorSalmon)
                    )

                    binding.tvAttempts.setTextColor(
                        requireContext().getColorCompat(R.color.white)
                    )
                    // A new drawable is loaded on each emission, and the !! throws if the resource
                    // cannot be resolved.
                    val drawable =
                        requireContext().getDrawableCompat(com.norlaria.courses.R.drawable.ic_attempts)!!
                    DrawableCompat.setTint(
                        drawable,
                        requireContext().getColorCompat(R.color.colorSalmon)
                    )
                    // The icon goes to the start side, at its intrinsic size, so it follows layout
                    // direction.
                    binding.tvAttempts.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        drawable,
                        null,
                        null,
                        null
                    )

                    binding.tvTitleAssessment.setTextColor(
                        requireContext().getColorCompat(R.color.white)
                    )
                    binding.tvDescriptionAssessment.setTextColor(
                        requireContext().getColorCompat(R.color.white)
                    )
                } else {
                    //Disable
                    binding.cardViewExam.setStrokeColor(
                        requireContext().getColorCompat(R.color.colorMidDisable)
                    )
                    // Everything below sets the disabled colors and mirrors the enabled branch
                    // setting for setting, so a screen that was enabled on an earlier emission is
                    // fully reset.
                    binding.btnStartAssessment.isEnabled = false
                    binding.cardViewAttempts.setCardBackgroundColor(
                        requireContext().getColorCompat(R.color.gray20)
                    )
                    binding.cardViewAttempts.setStrokeColor(
                        requireContext().getColorCompat(R.color.colorMidDisable)
                    )

                    binding.tvAttempts.setTextColor(
                        requireContext().getColorCompat(R.color.colorMidDisable)
                    )
                    val drawable = requireContext().getDrawableCompat(com.norlaria.courses.R.drawable.ic_attempts)!!
                    DrawableCompat.setTint(
                        drawable,
                        requireContext().getColorCompat(R.color.colorMidDisable)
                    )
                    binding.tvAttempts.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        drawable,
                        null,
                        null,
                        null
                    )

                    binding.tvTitleAssessment.setTextColor(
                        requireContext().getColorCompat(R.color.colorMidDisable)
                    )
                    binding.tvDescriptionAssessment.setTextColor(
                        requireContext().getColorCompat(R.color.colorMidDisable)
                    )
                }
            }
        }
    }

    // Builds the attempts message from the company's attempt period (D, W or M)
    private fun leftAttempts(enrollment: EnrollmentCourseModel?): String {
        // Any other period, including a null enrollment or company, returns the fixed message
        // about 3 attempts every 24 hours.
        return when (enrollment?.company?.attemptPeriod) {
            "D" -> "Tienes hasta ${enrollment.company.qtyAttempts} intentos cada día."
            "W" -> "Tienes hasta ${enrollment.company.qtyAttempts} intentos cada semana."
            "M" -> "Tienes hasta ${enrollment.company.qtyAttempts} intentos cada mes."
            else-> "Tienes hasta 3 intentos cada 24 horas."
        }
    }
}
