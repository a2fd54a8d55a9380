/*
 * Collects the second registration step (names, username, birth date, country, phone, gender,
 * language) and hands it to RegisterFormViewModel, then reacts to its LiveData. setupObservers
 * wires three streams: username availability, country list loading and the final submission
 * result. setupView installs the input rules, starts the country fetch and binds the submit
 * button. Username availability is debounced: every edit cancels the pending job and starts a new
 * one, so only a pause of DELAY ms reaches viewModel.validateUsername. Plain fields hold the
 * choices made in dropdowns and dialogs until submit reads them.
 */
package com.norlaria.auth.impl.ui.fragments

import android.app.DatePickerDialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.DatePicker
import androidx.core.content.ContextCompat
import androidx.core.content.res.getColorOrThrow
import androidx.core.content.res.getDrawableOrThrow
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import coil.ImageLoader
import com.google.android.material.textfield.TextInputLayout
import com.norlaria.auth.R
import com.norlaria.auth.databinding.FragmentFormRegisterBinding
import com.norlaria.auth.impl.ui.adapters.CountrySpinnerAdapter
import com.norlaria.auth.impl.ui.dialogs.SelectLanguageBottomSheetDialog
import com.norlaria.auth.impl.viewmodel.RegisterFormViewModel
import com.norlaria.auth.impl.viewmodel.model.GenderModel
import com.norlaria.auth.impl.viewmodel.stateUi.OnboardRegisterValidationState
import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.BaseActivity
import com.norlaria.base.ui.BaseFragment
import com.norlaria.base.ui.adapters.BaseSpinnerAdapter
import com.norlaria.base.ui.dialogs.DatePickerDialogFragment
import com.norlaria.base.ui.model.CountryModel
import com.norlaria.onboarding.ui.ProfessionalSkillsActivity
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class FormRegisterFragment : BaseFragment<FragmentFormRegisterBinding>() {
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentFormRegisterBinding {
        return FragmentFormRegisterBinding.inflate(inflater, container, false)
    }

    private val viewModel by viewModel<RegisterFormViewModel>()
    /**
     * Starts as the current time and only changes when a date is picked, so it is not proof the
     * user chose a date on its own.
     */
    private var dateSelectedPicker: Calendar = Calendar.getInstance()
    /**
     * The pending debounced availability check; replaced on each edit and cancelled by the second
     * text watcher.
     */
    private var usernameCoroutine: Job? = null

    /**
     * Empty until a country is picked from tilCountry; the same holds for gender.
     */
    private var countryCode = ""
    private var gender = ""
    /**
     * Debounce window in milliseconds before the typed username is sent for checking.
     */
    private var DELAY: Long = 2000

    private var languageValueSelected: String = ""

    private lateinit var progressDrawableUserName: Drawable
    /**
     * Ordinal of the last chosen language, passed back to the language sheet so it opens with that
     * entry preselected.
     */
    private var languageIdSelected = 0

    private val onDatePickerListenerSelected = object : DatePickerDialog.OnDateSetListener {
        override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
            // month is zero-based from DatePicker, so month 0 is shown as 1, giving day/month/year
            // such as "5/1/…".
            binding.tilBornDate.editText?.setText("$day/${month + 1}/$year")
            this@FormRegisterFragment.view?.clearFocus()
            updatDatePickerLastSeleceted(year, month, day)
        }

    }

    /**
     * Lazy so the dialog is built once and keeps its state between openings.
     */
    private val datePickerDialog: DatePickerDialogFragment by lazy {
        DatePickerDialogFragment.newInstance(
            onDatePickerListenerSelected
        ) { this@FormRegisterFragment.view?.clearFocus() }
    }

    private val countrySpinnerAdapter: BaseSpinnerAdapter<CountryModel> by lazy {
        BaseSpinnerAdapter<CountryModel>(
            requireActivity(),
            mutableListOf()
        )
    }

    private val genderSpinnerAdapter: BaseSpinnerAdapter<GenderModel> by lazy {
        BaseSpinnerAdapter<GenderModel>(
            requireActivity(),
            mutableListOf()
        )
    }
    private val imageLoaderCoil: ImageLoader by inject()
    /**
     * Lazy because requireActivity() is only valid once the fragment is attached.
     */
    private val countryPhoneSpinnerAdapter: CountrySpinnerAdapter by lazy {
        CountrySpinnerAdapter(requireActivity(), imageLoaderCoil = imageLoaderCoil)
    }

    /**
     * Uses viewLifecycleOwner so updates stop when the view is destroyed but the fragment
     * survives.
     */
    override fun setupObservers() {
        viewModel.validateUsername.observe(viewLifecycleOwner) {
            observerValidateUsername(it)
        }
        viewModel.onGetCountriesObserver.observe(viewLifecycleOwner) {
            observer(it)
        }
        viewModel.onBoardRegister.observe(viewLifecycleOwner) {
            observerOnboard(it)
        }
    }

    override fun setupView() {
        initToolbar()
        initSpinners()
        // Starts the fetch whose result fills both country adapters in observer.
        viewModel.getCountries()

        // Forces the username input to lowercase
        binding.tilUserName.editText?.filters = arrayOf<InputFilter>(
            object : InputFilter.AllCaps() {
                override fun filter(
                    source: CharSequence,
                    start: Int,
                    end: Int,
                    dest: Spanned,
                    dstart: Int,
                    dend: Int
                ): CharSequence {
                    return source.toString().lowercase(Locale.getDefault())
                }
            })

        binding.tilUserName.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            private var insertStart = 0
            private var insertCount = 0
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                insertStart = start
                insertCount = count
            }
            override fun afterTextChanged(s: Editable?) {
                val username = s.toString()
                val length = username.length
                // An empty field skips the pattern check but still schedules a check for the empty
                // string.
                if (length > 0) {
                    // Up to 24 of a-z, digits, '.', '_' or '-'; no leading separator, no doubled '.' or '_'
                    val valid = "^(?=.{0,24}$)(?![_.-])(?!.*[_.]{2})[a-z\\d._-]+\$".toRegex()
                    // Example: typing "ab__" breaks the doubled-separator rule, so the last '_' is
                    // removed and the field holds "ab_", which matches.
                    if (!valid.matches(username)) {
                        // Removing the characters just inserted fires this watcher again with the
                        // previous text, which is then checked in turn.
                        if (insertCount > 0) s?.delete(insertStart, insertStart + insertCount)
                        return
                    }
                }
                // Checks availability once typing has paused for DELAY ms
                usernameCoroutine = lifecycleScope.launch {
                    // If the user edits within this delay, onTextChanged in the next watcher
                    // cancels this job before it calls the view model.
                    delay(DELAY)
                    viewModel.validateUsername(username)
                }
            }
        })

        // onTextChanged runs before afterTextChanged, so the old job is cancelled here before the
        // first watcher launches the new one.
        binding.tilUserName.editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Clears any old check or spinner icon so a stale result is not shown for new
                // text.
                binding.tilUserName.endIconDrawable = null
                usernameCoroutine?.let { if (usernameCoroutine != null) it.cancel() }
            }
            override fun afterTextChanged(s: Editable?) { }
        })

        // Custom mode lets the observer swap the end icon between spinner and check mark.
        binding.tilUserName.endIconMode = TextInputLayout.END_ICON_CUSTOM
        binding.tilBornDate.setEndIconOnClickListener{
            showDatePickerDialog(true)
        }
        binding.tilBornDate.editText?.setOnClickListener{
            showDatePickerDialog(true)
        }
        // The sheet's callback stores both the ordinal for preselection and the value sent on
        // submit, and shows the language's display text.
        binding.autoCompleteTextViewLanguage.setOnClickListener {
           val fragment = SelectLanguageBottomSheetDialog.newInstance(languageIdSelected){ languageSelected ->
               languageIdSelected = languageSelected.ordinal
               languageValueSelected = languageSelected.value
               binding.autoCompleteTextViewLanguage.setText(languageSelected.language)
            }
            fragment.show(requireActivity().supportFragmentManager, fragment.tag)
        }
        binding.btnRegisterStep2.setOnClickListener {
           val name = binding.tilNames.editText?.text.toString()
           val lastName = binding.tilLastName.editText?.text.toString()
           val username = binding.tilUserName.editText?.text.toString()
           val dateBorn = binding.tilBornDate.editText?.text.toString()
           // The flag tells the view model whether a date was entered; the calendar alone always
           // holds some date.
           val dateBornCalendar = dateBorn.isNotBlank() to  dateSelectedPicker
           // spCountry follows the tilCountry choice, so the calling code comes from the country
           // picked there; it is empty when the countries failed to load.
           val country = binding.spCountry.selectedItem as? CountryModel
           val callingCoode = country?.callingCode.orEmpty()
           val cellPhone = binding.tilCellphone.editText?.text.toString()
           // countryCode and gender come from the dropdown handlers and stay empty if nothing was
           // picked.
           viewModel.registerComplete(
               name,
               lastName,
                username,
               dateBornCalendar,
               countryCode,
               gender,
               callingCoode,
               cellPhone,
               languageValueSelected
           )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    private fun getProgressBarDrawable(context: Context): Drawable {
        val typedValue = TypedValue()
        // With resolveRefs false, data holds the style resource itself, which the next call reads
        // attributes from.
        context.theme.resolveAttribute(
            android.R.attr.progressBarStyleSmall,
            typedValue,
            false
        )
        val ta = context.obtainStyledAttributes(
            typedValue.data,
            intArrayOf(android.R.attr.indeterminateDrawable)
        )
        // Throws if the small progress bar style defines no indeterminate drawable; recycle
        // follows because the typed array must be released.
        val drawableResId = ta.getDrawableOrThrow(0)
        ta.recycle()
        return drawableResId
    }

    /**
     * Reads colorPrimary from the context theme and throws if the theme does not set it.
     */
    private fun fetchPrimaryColor(context: Context): Int {
        val ta = context.obtainStyledAttributes(
            intArrayOf(
                android.R.attr.colorPrimary
            )
        )
        val primaryColor = ta.getColorOrThrow(0)
        ta.recycle()
        return primaryColor
    }

    private fun initToolbar() {
        binding.appBar.apply {
            topAppBar.setNavigationOnClickListener {
                findNavController().popBackStack()
            }
            topAppBar.title = getString(R.string.register_title)
            tvStep.text = getString(R.string.register_title_step, 2)
            // Progress 66 matches this being step 2 of the registration flow.
            pbRegister.progress = 66
        }
    }

    private fun initSpinners() {
        countryPhoneSpinnerAdapter.setDropDownViewResource(com.norlaria.base.R.layout.sp_dropdown_image_country)
        binding.apply {
            // Disabled so the phone-code spinner can only change through the country chosen in
            // tilCountry.
            spCountry.isEnabled = false
            spCountry.isClickable = false
            spCountry.adapter = countryPhoneSpinnerAdapter

            autoCompleteTextViewCountry.setOnClickListener {
                autoCompleteTextViewCountry.showDropDown()
            }

            (tilCountry.editText as AutoCompleteTextView).setAdapter(countrySpinnerAdapter)
            (tilCountry.editText as AutoCompleteTextView).setOnItemClickListener { parent, _, position, _ ->
                val country = parent.getItemAtPosition(position) as CountryModel
                countryCode = country.alphaCode2
                // getPosition finds the same model because both adapters are filled from the same
                // list in observer.
                spCountry.setSelection(countryPhoneSpinnerAdapter.getPosition(country))
            }

            autoCompleteTextViewGenders.setOnClickListener {
                autoCompleteTextViewGenders.showDropDown()
            }

            (tilGender.editText as AutoCompleteTextView).setAdapter(genderSpinnerAdapter)
            (tilGender.editText as AutoCompleteTextView).setOnItemClickListener { parent, _, position, _ ->
                val gender = parent.getItemAtPosition(position) as GenderModel
                // Stores the id ("M", "F" or "U") rather than the shown text.
                this@FormRegisterFragment.gender = gender.id
            }

            genderSpinnerAdapter.addItems(getGenders())
        }
    }


    /**
     * When show is true but the dialog is already added, the else branch runs and dismisses it, so
     * a repeated tap closes it.
     */
    private fun showDatePickerDialog(show: Boolean) {
        if (show && !datePickerDialog.isAdded) {
            datePickerDialog.show(
                childFragmentManager,
                "datePicker"
            )
        } else {
            // dismissAllowingStateLoss avoids an exception if state has already been saved.
            datePickerDialog.dismissAllowingStateLoss()
        }
    }

    /**
     * Saves the picked date and hands it to the dialog so the next opening starts on that date.
     */
    private fun updatDatePickerLastSeleceted(year: Int, month: Int, day: Int) {
        dateSelectedPicker.run {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month)
            set(Calendar.DAY_OF_MONTH, day)
        }
        // The same calendar instance is later read on submit.
        datePickerDialog.updateDateInit(dateSelectedPicker)
    }

    /**
     * Loading drives the activity's loader; Success and Error both hide it before filling adapters
     * or showing the error dialog.
     */
    private fun observer(resultViewState: ResultViewState<List<CountryModel>>) {
        when (resultViewState) {

            is ResultViewState.Loading -> {
                (activity as BaseActivity<*>).loader(resultViewState.show)
            }

            is ResultViewState.Success -> {
                (activity as BaseActivity<*>).loader(false)
                // Both adapters get the same items, which the country selection handler relies on.
                countryPhoneSpinnerAdapter.addItems(resultViewState.data)
                countrySpinnerAdapter.addItems(resultViewState.data)
            }

            is ResultViewState.Error -> {
                (activity as BaseActivity<*>).loader(false)
                (activity as BaseActivity<*>).showErrorDialog(resultViewState.resultError)
            }
        }
    }

    private fun observerOnboard(resultViewState: OnboardRegisterValidationState) {
        // message is a string resource id, resolved here for the alert; without an error the flow
        // moves on to ProfessionalSkillsActivity.
        if (resultViewState.hasError) {
            (activity as BaseActivity<*>).alertMessage(getString(resultViewState.message))
        } else {
            ProfessionalSkillsActivity.startActivity(requireContext(), resultViewState.onboardModel)
        }
    }

    /**
     * Loading(true) clears any error and shows a spinning progress icon; Loading(false) only stops
     * its animation, leaving the icon until Success or Error.
     */
    private fun observerValidateUsername(result: ResultViewState<Unit>) =
        when (result) {
            is ResultViewState.Loading -> {
                if (result.show){
                    binding.tilUserName.isErrorEnabled = false
                    binding.tilUserName.error = null
                    progressDrawableUserName =  getProgressBarDrawable(requireContext())
                    // A single empty state set matches every view state, so the primary color
                    // applies regardless of focus or press.
                    val endIconColor = ColorStateList(
                        arrayOf(intArrayOf()),
                        intArrayOf(fetchPrimaryColor(requireContext()))
                    )
                    binding.tilUserName.run {
                        setEndIconTintList(endIconColor)
                        // The drawable is tinted directly as well as through the end icon tint
                        // list.
                        progressDrawableUserName.setTintList(endIconColor)
                        (progressDrawableUserName as? Animatable)?.start()
                        endIconDrawable = progressDrawableUserName
                    }
                }else{
                    (progressDrawableUserName as? Animatable)?.stop()
                }

            }
            is ResultViewState.Success -> {
                binding.tilUserName.isErrorEnabled = false
                binding.tilUserName.error = null
                // A check mark replaces the spinner to show the name is free.
                binding.tilUserName.endIconDrawable =
                    ContextCompat.getDrawable(requireContext(), com.norlaria.base.R.drawable.ic_check)
            }
            is ResultViewState.Error -> {
                // Only the error text is set; the end icon is left as it was.
                binding.tilUserName.isErrorEnabled = true
                binding.tilUserName.error = "Este nombre de usuario ya está en uso. Elige otro"
            }
        }

    /**
     * Fixed list; each id is what gender holds and what registerComplete receives.
     */
    private fun getGenders(): List<GenderModel> {
        return listOf(
            GenderModel(id = "M", value = "Masculino"),
            GenderModel(id = "F", value = "Femenino"),
            GenderModel(id = "U", value = "Prefiero no decirlo")
        )
    }
}
