/*
 * Shows a full-height, non-draggable bottom sheet that loads courses through CoursesViewModel and
 * lists them as a radio group. onViewCreated subscribes to getCourses and then starts the load.
 * observerCourses toggles the loader, fills radioButtonsList, builds the radio buttons and wires
 * the search field. radioButtonsList is the shared state: it is written on Success and read in
 * onDismiss and onCancel to turn the checked radio button back into a course and its index for the
 * itemSelected callback.
 */
package com.norlaria.video.impl.ui.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norlaria.base.R
import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.BaseActivity
import com.norlaria.base.ui.extensions.gone
import com.norlaria.base.ui.extensions.orZero
import com.norlaria.base.ui.extensions.visible
import com.norlaria.video.databinding.BottomSheetSelectAdvertisingCourseBinding
import com.norlaria.video.impl.viewmodel.CoursesViewModel
import com.norlaria.video.impl.viewmodel.model.CourseModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * A null itemSelectedPosition is treated as 0 through orZero when the initial check is made.
 */
class SelectAdvertisingCourseBottomSheetDialog(
    private val title: String = "",
    private val itemSelectedPosition: Int? = null,
    private val itemSelected: (CourseModel, Int) -> Unit = { _, _ -> }

) : BottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetSelectAdvertisingCourseBinding

    private val viewModel: CoursesViewModel by viewModel()

    /**
     * Stays empty until a Success arrives, so closing the sheet before the courses load never
     * calls itemSelected.
     */
    private var radioButtonsList: List<CourseModel> = emptyList()

    private var selectionReported = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored by the system without the constructor's values and callbacks: close it.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.NorlariaTheme).apply {
            // Show the sheet expanded at full height and keep it from being dragged
            setOnShowListener {
                val bottomSheet = (it as BottomSheetDialog)
                    .findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                bottomSheet?.let {
                    BottomSheetBehavior.from(it).apply {
                        isDraggable = false
                        // The height is set to MATCH_PARENT before the state becomes
                        // STATE_EXPANDED, so the sheet opens at full screen height rather than at
                        // the peek height.
                        setupFullHeight(it)
                        state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetSelectAdvertisingCourseBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.titleTextView.text = title

        binding.closeImageView.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // The observer is attached before getCourses() is called, so the Loading, Success or Error
        // emissions from that call reach observerCourses.
        viewModel.getCourses.observe(this) {
            observerCourses(it)
        }

        viewModel.getCourses()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Compares each course id with the checked radio button id. For course ids [7, 9, 12] and
        // checked id 9, index is 1 and itemSelected receives the course with id 9 and 1. When
        // nothing matches, index is -1 and the callback is skipped.
        val index = radioButtonsList.indexOfFirst { it.id == binding.radioGroup.getCheckedRadioButtonId() }
        if (index != -1 && !selectionReported) {
            selectionReported = true
            itemSelected(radioButtonsList[index], index)
        }
        dismissAllowingStateLoss()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Uses the same id lookup as onDismiss, so a checked course is also reported when the
        // sheet is cancelled.
        val index = radioButtonsList.indexOfFirst { it.id == binding.radioGroup.getCheckedRadioButtonId() }
        if (index != -1 && !selectionReported) {
            selectionReported = true
            itemSelected(radioButtonsList[index], index)
        }
        dismissAllowingStateLoss()
    }

    private fun observerCourses(result: ResultViewState<List<CourseModel>>) { when (result) {
        is ResultViewState.Loading -> {
            when (result.show) {
                true -> {
                    binding.advertisingProgressLoader.visible()
                }

                else -> {
                    binding.advertisingProgressLoader.gone()
                }
            }
        }

        is ResultViewState.Success -> {
            radioButtonsList = result.data
            // With 20 courses the search field is shown, and with 19 it stays hidden.
            if (radioButtonsList.size >= CONT_SHOW_SEARCH) {
                binding.searchTextInputLayout.visible()
            }
            if (radioButtonsList.isNotEmpty()) {
                // Each course becomes an (id, name, isChecked) triple. The course at
                // itemSelectedPosition, or at index 0 when it is null, supplies the id to
                // pre-check, so the position must fall inside the list.
                binding.radioGroup.makeList(radioButtonsList.map { Triple(it.id, it.name, it.isChecked) }
                    .toMutableList(), radioButtonsList[itemSelectedPosition.orZero()].id)

                binding.searchTextInputLayout.editText?.addTextChangedListener(object : TextWatcher {

                    override fun beforeTextChanged(p: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                        // Filter after more than two characters; restore the full list when cleared
                        val value = text.toString().trim()
                        // "abc" triggers findRadioButton, while "ab" neither filters nor restores,
                        // so the current list stays as it is.
                        if (value.length > 2) {
                            binding.radioGroup.findRadioButton(value)
                        }
                        // An empty or all-whitespace query restores the full list through
                        // retrievePrincipal.
                        if(value.isEmpty()) {
                            binding.radioGroup.retrievePrincipal()
                        }
                    }

                    override fun afterTextChanged(s: Editable?) {
                    }
                })
            }
        }

        is ResultViewState.Error -> {
            (activity as BaseActivity<*>).showErrorDialog(result.resultError)
        }
    } }

    private fun setupFullHeight(bottomSheet: View) {
        bottomSheet.apply {
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            // Reassigning layoutParams to itself makes the view apply the changed height, because
            // editing the height field alone does not request a new layout.
            layoutParams = layoutParams
        }
    }

    companion object {

        /**
         * Minimum number of courses needed before the search field is shown.
         */
        const val CONT_SHOW_SEARCH = 20

        /**
         * Unlike the constructor, this factory takes a non-null position.
         */
        fun newInstance(
            title: String,
            itemsSelectedPosition: Int,
            itemSelected: (CourseModel, Int) -> Unit
        ) = SelectAdvertisingCourseBottomSheetDialog(title, itemsSelectedPosition, itemSelected)
    }
}
