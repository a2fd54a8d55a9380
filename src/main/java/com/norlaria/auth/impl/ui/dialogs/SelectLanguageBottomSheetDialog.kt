/*
 * Shows a bottom sheet that lists every VideoLanguage as a radio button, and sends the chosen
 * entry back through the languageSelected callback when the sheet closes. Each button's id is its
 * enum ordinal, so the checked id maps straight back to a VideoLanguage, and languageIdSelected is
 * expected in that same ordinal space. The binding is created in onCreateView and filled in
 * onViewCreated, and the close callbacks read it afterwards.
 */
package com.norlaria.auth.impl.ui.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norlaria.auth.databinding.BottomSheetSelectLanguageBinding

class SelectLanguageBottomSheetDialog(
    private val languageIdSelected: Int = 0,
    private val languageSelected: (VideoLanguage) -> Unit = {}
) : BottomSheetDialogFragment() {

    private lateinit var binding: BottomSheetSelectLanguageBinding

    private var languageReported = false

    companion object {
        fun newInstance(languageIdSelected: Int, languageSelected: (VideoLanguage) -> Unit): SelectLanguageBottomSheetDialog {
            return SelectLanguageBottomSheetDialog(
                languageIdSelected = languageIdSelected,
                languageSelected = languageSelected
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored by the system without the constructor's values and callbacks: close it.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BottomSheetSelectLanguageBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        languageReported = false

        binding.closeImageView.setOnClickListener { this.dismissAllowingStateLoss() }

        // Ids are ordinals in declaration order, so English gets id 1, and a checked id of 1
        // resolves back to English when the sheet closes.
        VideoLanguage.values().forEach { language ->
            binding.radioGroup.addRadioButton(id = language.ordinal, label = language.language, checked = false)
        }

        // languageIdSelected is compared against these ordinal ids, so 0 selects Spanish and 2
        // selects SpanishAndEnglish.
        binding.radioGroup.checkSimpleRadioForDefault(id = languageIdSelected)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Finds the enum entry whose ordinal equals the checked button id, and first throws
        // NoSuchElementException when no ordinal matches.
        val option = VideoLanguage.values().first { it.ordinal == binding.radioGroup.getCheckedRadioButtonId() }
        if (!languageReported) languageSelected.invoke(option)
        languageReported = true
        this.dismissAllowingStateLoss()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Uses the same ordinal lookup as onDismiss, so a cancelled sheet also reports the
        // currently checked language.
        val option = VideoLanguage.values().first { it.ordinal == binding.radioGroup.getCheckedRadioButtonId() }
        if (!languageReported) languageSelected.invoke(option)
        languageReported = true
        this.dismissAllowingStateLoss()
    }
}
