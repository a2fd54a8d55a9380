/*
 * Shows an exam result as a full-height bottom sheet, with the score, pass or fail artwork and
 * texts, an expandable list of the given answers, and an action that either opens the certificate
 * or restarts the exam. The score and the list come from the constructor's exam data, while the
 * certificate link, minimum score and attempt limits arrive later from the view model's course
 * detail request. Those late values are kept in fields that the button click handlers read. Every
 * exit path finishes the host activity and dismisses the sheet.
 */
package com.norlaria.courses.impl.ui.dialogs

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norlaria.base.R
import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.BaseActivity
import com.norlaria.base.ui.extensions.EMPTY
import com.norlaria.base.ui.extensions.bold
import com.norlaria.base.ui.extensions.color
import com.norlaria.base.ui.extensions.getColorCompat
import com.norlaria.base.ui.extensions.gone
import com.norlaria.base.ui.extensions.orZero
import com.norlaria.base.ui.extensions.visible
import com.norlaria.courses.databinding.BottomSheetYouPassedBinding
import com.norlaria.courses.impl.ui.activities.ExamActivity
import com.norlaria.courses.impl.ui.adapters.AnswersAdapter
import com.norlaria.courses.impl.viewmodel.AboutThisCourseViewModel
import com.norlaria.courses.impl.viewmodel.model.CourseDetailModel
import com.norlaria.courses.impl.viewmodel.model.ExamDetailModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The score, pass state and answer list all come from these constructor values, and courseId and
 * courseName are passed on again when the exam is retaken.
 */
class YouPassedBottomSheetDialog(
    private val courseId: Long = 0,
    private val courseName: String = String.EMPTY,
    private val examDetail: ExamDetailModel = ExamDetailModel(false, emptyList(), null),
    private val totalQuestions: Int = 0
): BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView, so it may only be used from onViewCreated onward.
     */
    private lateinit var binding: BottomSheetYouPassedBinding
    /**
     * Flipped at the end of every arrow rotation, whichever direction it runs.
     */
    private var isRotated = false
    private val viewModel: AboutThisCourseViewModel by viewModel()
    /**
     * Stays empty until a successful course detail arrives for an approved exam, and the download
     * button only opens a viewer when it is not empty.
     */
    private var certificateUrl = String.EMPTY
    /**
     * Remains 0 until the course detail succeeds, so a retake started before then passes 0 as the
     * minimum score.
     */
    private var scoreMinimumVar = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored by the system without the constructor's values and callbacks: close it.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.NorlariaTheme).apply {
            // The design_bottom_sheet view exists only once the dialog is shown, so the sheet is
            // adjusted here instead of at creation.
            setOnShowListener { dialog ->
                val bottomSheetDialog = dialog as BottomSheetDialog
                val bottomSheet =
                    bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)

                if (bottomSheet != null) {
                    val behavior = BottomSheetBehavior.from(bottomSheet)
                    // With dragging off, the sheet cannot be swiped down, and it closes only
                    // through the buttons below.
                    behavior.isDraggable = false

                    // The sheet's height is set to fill its parent before the state is changed, so
                    // the expanded state covers the whole screen.
                    setupFullHeight(bottomSheet)

                    // Establecer el estado en STATE_EXPANDED para asegurarse de que el contenido sea completamente visible
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetYouPassedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is registered before the request starts, so the result always reaches
        // handleGetCourseDetail.
        viewModel.getCourseDetail.observe(viewLifecycleOwner, this::handleGetCourseDetail)
        viewModel.getCourseDetail(courseId)

        binding.toolbar.topAppBar.title = "Regresar al curso"
        // Both the back arrow and the return button finish the host activity as well as closing
        // the sheet, which leaves the exam screen too.
        binding.toolbar.topAppBar.setNavigationOnClickListener{
            (activity?.finish())
            dismiss()
        }
        binding.returnToCourseButton.setOnClickListener {
            (activity?.finish())
            dismiss()
        }


        // The share of correct answers is taken over totalQuestions, not over the list size. For
        // example, 7 correct of 10 gives 70.0, shown as 70.00%.
        val correctAnswers = examDetail.answers.filter { it.isCorrect }.size
        val resultPercentage = (correctAnswers.toDouble() / totalQuestions) * 100
        val formattedPercentage = String.format("%.2f%%", resultPercentage)

        binding.gradeResultTextView.text = "$correctAnswers de $totalQuestions preguntas correctas ($formattedPercentage)"

        // Approved results get the certificate action at once. Failed results get the retake
        // action here, and handleGetCourseDetail later adds their title, subtitle and button
        // visibility.
        if (examDetail.isApproved) {
            binding.imageView.setImageResource(com.norlaria.courses.R.drawable.ic_you_passed_degrade)
            binding.titleTextView.text = "¡Aprobaste!"
            binding.subtitleTextView.text = SpannableString("Felicitaciones por el resultado obtenido \uD83E\uDD73 \n¡Ya puedes descargar tu certificado!\nRecuerda que puedes volver a repasar lo aprendido cuando quieras.\n ")
                .bold("Felicitaciones por el resultado obtenido")
            binding.actionButton.text = "Descargar certificado"
            binding.actionButton.setOnClickListener {
                (activity?.finish())
                dismiss()
                // If the course detail has not arrived yet, the tap only closes the screens and
                // opens nothing.
                if (certificateUrl.isNotEmpty()) {
                    openPdfWithExternalViewer(certificateUrl)
                }
            }
            binding.gradeResultTextView.setTextColor(requireContext().getColorCompat(R.color.colorApproved))
        } else {
            binding.imageView.setImageResource(com.norlaria.courses.R.drawable.ic_not_passed_red)
            binding.actionButton.text = "Volver a dar examen"
            binding.actionButton.setOnClickListener {
                (activity?.finish())
                dismiss()
                // Sends the minimum score known at the moment of the tap.
                ExamActivity.start(requireContext(), courseId, courseName, scoreMinimumVar)

            }
            binding.gradeResultTextView.setTextColor(requireContext().getColorCompat(R.color.colorSalmon))
        }

        binding.arrowImageButton.setOnClickListener {
            binding.group.visible()
        }

        // The tag holds the expand state: "down" means the answer group is collapsed, and "up"
        // means it is shown.
        binding.arrowImageButton.tag = "down"

        binding.arrowImageButton.setOnClickListener {
            // Collapsing turns the arrow from 0 to 180 degrees and expanding turns it back from
            // 180 to 0. fillAfter keeps the final angle after the 300 ms run.
            if (binding.arrowImageButton.tag == "up") {
                binding.arrowImageButton.tag = "down"
                binding.group.gone()
                // Crear la animación para rotar la imagen
                val rotateAnimation = RotateAnimation(
                    0f,
                    180f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f
                ).apply {
                    duration = 300
                    fillAfter = true
                    setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation) {}
                        override fun onAnimationRepeat(animation: Animation) {}
                        override fun onAnimationEnd(animation: Animation) {
                            isRotated = !isRotated
                        }
                    })
                }

                // Aplicar la animación a la imagen
                binding.arrowImageButton.animation = rotateAnimation
            } else {
                binding.arrowImageButton.tag = "up"
                binding.group.visible()
                // Crear la animación para rotar la imagen
                val rotateAnimation = RotateAnimation(
                    180f,
                    0f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f
                ).apply {
                    duration = 300
                    fillAfter = true
                    setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation) {}
                        override fun onAnimationRepeat(animation: Animation) {}
                        override fun onAnimationEnd(animation: Animation) {
                            isRotated = !isRotated
                        }
                    })
                }

                // Aplicar la animación a la imagen
                binding.arrowImageButton.animation = rotateAnimation
            }
        }

        binding.answersRecyclerView.run {
            // Nested scrolling is turned off so the list does not run its own nested scroll inside
            // the sheet.
            isNestedScrollingEnabled = false
            val linearLayoutManager = LinearLayoutManager(context)
            layoutManager = linearLayoutManager
            clearOnScrollListeners()
            adapter = AnswersAdapter(examDetail.answers)
        }
    }

    private fun handleGetCourseDetail(viewState: ResultViewState<CourseDetailModel>) {
        when (viewState) {
            is ResultViewState.Success -> {
                // The value goes through Double before Int, so a fractional minimum such as 70.9
                // is cut down to 70.
                val scoreMinimum = viewState.data.courseExam.scoreMinimum?.toDoubleOrNull()?.toInt()
                    scoreMinimumVar = scoreMinimum.orZero()
                // The company's qtyAttempts takes priority over the exam's attemptsLeft, and the
                // exam value is used only when the first is null.
                val attemptsLeft = (viewState.data.enrollment?.company?.qtyAttempts
                    ?: viewState.data.enrollment?.exam?.attemptsLeft).orZero()
                // A missing period becomes an empty string, which getAttemptsPeriod reports as "24
                // horas".
                val period = viewState.data.enrollment?.company?.attemptPeriod ?: ""
                if (examDetail.isApproved) {
                    // For an approved exam only the certificate link is needed, because the texts
                    // were already set in onViewCreated.
                    certificateUrl = viewState.data.enrollment?.certificate?.viewer ?: ""
                } else {
                    // With attempts left, the count is shown in the error color. With 0 or fewer,
                    // the title shows the no-attempts message instead.
                    if (attemptsLeft > 0) {
                        val message =
                            SpannableString("¡Inténtalo de nuevo!\nQuedan ${attemptsLeft} intentos")
                                .color(
                                    requireContext().getColorCompat(R.color.colorErrorEditText),
                                    "Quedan $attemptsLeft intentos"
                                )
                        binding.titleTextView.text = message
                    } else {
                        val message = SpannableString("¡Inténtalo de nuevo!\nNo quedan más intentos")
                            .color(
                                requireContext().getColorCompat(R.color.colorErrorEditText),
                                "No quedan más intentos"
                            )
                        binding.titleTextView.text = message
                    }
                    // The attempt rule sentence is built twice with the same arguments, so the
                    // text given to bold matches a part of the full subtitle.
                    binding.subtitleTextView.text =
                        SpannableString("Para aprobar el examen debes responder correctamente $scoreMinimumVar% o más de las preguntas. Revisa tus resultados y prueba nuevamente. Recuerda que solo puedes dar el examen $attemptsLeft veces cada ${
                            getAttemptsPeriod(
                                period,
                            )
                        }.\n")
                            .bold("Recuerda que solo puedes dar el examen $attemptsLeft veces cada ${
                                getAttemptsPeriod(
                                    period,
                                )
                            }.")

                    // When no attempts remain, the retake button is hidden, leaving only the
                    // return actions.
                    binding.actionButton.visibility = if (attemptsLeft > 0) View.VISIBLE else View.GONE
                }
            }
            is ResultViewState.Loading -> {

            }
            is ResultViewState.Error -> {
                (activity as? BaseActivity<*>)?.showErrorDialog(viewState.resultError)
            }
        }
    }

    private fun openPdfWithExternalViewer(filePath: String) {
        // The link is given to any app that handles ACTION_VIEW for that URI. If none can, the
        // exception is printed and nothing else happens.
        val intent = Intent(Intent.ACTION_VIEW)
        val uri = Uri.parse(filePath)
        intent.data = uri

        try {
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only "W" and "M" are recognized. Any other code, including an empty one, is described as 24
     * hours.
     */
    private fun getAttemptsPeriod(attemptPeriod: String): String = when (attemptPeriod) {
        "W" -> {
            "semana"
        }
        "M" -> {
            "mes"
        }
        else -> {
            "24 horas"
        }
    }

    // Configura el BottomSheet para que ocupe toda la altura de la pantalla
    private fun setupFullHeight(bottomSheet: View) {
        // The changed params are assigned back to the view so that the new MATCH_PARENT height is
        // applied at the next layout.
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

}
