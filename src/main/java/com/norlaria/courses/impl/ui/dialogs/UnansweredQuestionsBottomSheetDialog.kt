/*
 * Shows a full-height bottom sheet that cannot be dragged, warning that some exam questions are
 * unanswered, and lets the user go back or submit anyway. Continuing starts a two-step chain on
 * the shared ExamViewModel: saveExam runs first, and only when it succeeds is examDetail requested
 * for the same course and exam. When the detail arrives, this sheet dismisses itself and opens
 * YouPassedBottomSheetDialog with the result. An error at either step is shown through the hosting
 * BaseActivity, and the chain stops there.
 */
package com.norlaria.courses.impl.ui.dialogs

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.JsonObject
import com.norlaria.base.R
import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.BaseActivity
import com.norlaria.base.ui.extensions.EMPTY
import com.norlaria.base.ui.extensions.bold
import com.norlaria.courses.databinding.BottomSheetUnansweredQuestionsBinding
import com.norlaria.courses.impl.viewmodel.ExamViewModel
import com.norlaria.courses.impl.viewmodel.model.ExamDetailModel

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The ids drive both view-model requests, scoreMinimum fills the subtitle, and courseName with
 * questionsSize are handed on to the follow-up dialog.
 */
class UnansweredQuestionsBottomSheetDialog(
    private val courseId: Long = 0,
    private val courseName: String = String.EMPTY,
    private val examId: Long = 0,
    private val questionsSize: Int = 0,
    private val scoreMinimum: Int = 0
) : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    private lateinit var binding : BottomSheetUnansweredQuestionsBinding
    private val examViewModel: ExamViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored by the system without the constructor's values and callbacks: close it.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), R.style.NorlariaTheme)
        // Sizing and expanding wait until the dialog is shown; if the sheet view is not found,
        // nothing is changed.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)

                // Desactiva el drag
                behavior.isDraggable = false

                // Height is set to MATCH_PARENT before the state is set to expanded, so the
                // expanded sheet fills the screen.
                setupFullHeight(it)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetUnansweredQuestionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are tied to viewLifecycleOwner, so results stop arriving once this view is
        // destroyed.
        examViewModel.saveExam.observe(viewLifecycleOwner) {
            handleSaveExam(it)
        }
        examViewModel.examDetail.observe(viewLifecycleOwner) {
            handleExamDetail(it)
        }
        binding.closeImageView.setOnClickListener {
            dismiss()
        }
        // With scoreMinimum = 70, the text reads "el 70% de las preguntas correctas".
        val subtitleString = "Parece que dejaste algunas respuestas sin responder. Recuerda que para aprobar necesitas el $scoreMinimum% de las preguntas correctas ¿Deseas volver y responderlas o continuar y enviar tus respuestas actuales?"
        // The text to bold must match a piece of subtitleString exactly, so a change to one needs
        // the same change to the other.
        binding.subtitleTextView.text = SpannableString(subtitleString).bold("$scoreMinimum% de las preguntas correctas")
        binding.continueButton.setOnClickListener {
            // This only starts the save; the sheet stays open until handleExamDetail gets a
            // Success.
            examViewModel.saveExam(courseId, examId)
        }
        binding.returnButton.setOnClickListener {
            dismiss()
        }
    }

    private fun handleSaveExam(result: ResultViewState<JsonObject>) {
        when(result) {
            is ResultViewState.Success -> {
                // A successful save leads straight to the detail request; Error shows a dialog
                // only when the activity is a BaseActivity, and any other state is ignored.
                examViewModel.examDetail(courseId, examId)
            }
            is ResultViewState.Error -> {
                (activity as? BaseActivity<*>)?.showErrorDialog(result.resultError)
            }
            else -> Unit
        }
    }

    private fun handleExamDetail(result: ResultViewState<ExamDetailModel>) {
        when(result) {
            is ResultViewState.Success -> {
                val examData = result.data
                dismiss()
                // The fetched exam detail travels with the constructor's courseName and
                // questionsSize.
                val youPassedDialog = YouPassedBottomSheetDialog(courseId, courseName, examData, questionsSize)
                youPassedDialog.show(parentFragmentManager, "YouPassedBottomSheetDialog")
            }
            is ResultViewState.Error -> {
                (activity as? BaseActivity<*>)?.showErrorDialog(result.resultError)
            }
            else -> Unit
        }
    }

    /**
     * Assigning the layout params back to the view makes it pick up the new height.
     */
    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    companion object {
        /**
         * Factory method to create a new instance of UnansweredQuestionsBottomSheetDialog
         * @param courseId The course ID
         * @param courseName The course name
         * @param examId The exam ID
         * @param questionsSize The number of questions
         * @param scoreMinimum The minimum score required to pass
         * @return New instance of UnansweredQuestionsBottomSheetDialog
         */
        fun newInstance(
            courseId: Long,
            courseName: String,
            examId: Long,
            questionsSize: Int,
            scoreMinimum: Int
        ): UnansweredQuestionsBottomSheetDialog {
            // Passes the arguments to the constructor unchanged.
            return UnansweredQuestionsBottomSheetDialog(
                courseId,
                courseName,
                examId,
                questionsSize,
                scoreMinimum
            )
        }
    }
}
