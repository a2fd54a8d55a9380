/*
 * Lets the signed-in user change their password and edit country, phone and gender. Each view
 * model stream gets its own observer: the user record, the country list, the password validation
 * result and the profile save result. The user's country and gender ids are kept in fields, and
 * the country-list success handler reads them to preselect both dropdowns. That preselection
 * therefore happens only if the user was delivered before the countries succeeded. Picking a
 * country in the dropdown also moves the locked calling-code spinner, and Save reads that spinner
 * together with the ids the user picked.
 */
package com.norlaria.settings.impl.ui.activities

import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import androidx.appcompat.widget.Toolbar
import coil.ImageLoader
import com.norlaria.auth.impl.ui.adapters.CountrySpinnerAdapter
import com.norlaria.auth.impl.viewmodel.model.GenderModel
import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.BaseActivity
import com.norlaria.base.ui.adapters.BaseSpinnerAdapter
import com.norlaria.base.ui.model.CountryModel
import com.norlaria.session.impl.repository.entities.UserEntity
import com.norlaria.settings.databinding.AdminAccountActivityBinding
import com.norlaria.settings.impl.viewmodel.AdminAccountViewModel
import com.norlaria.settings.impl.viewmodel.model.PasswordValidatorState
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class AdminAccountActivity :
    BaseActivity<AdminAccountActivityBinding>(AdminAccountActivityBinding::inflate) {

    /**
     * Coil loader injected by Koin and handed only to the calling-code adapter.
     */
    private val imageLoaderCoil: ImageLoader by inject()

    /**
     * Lazy, so it is built on first use in initSpinners, once the activity context is ready.
     */
    private val countryPhoneSpinnerAdapter: CountrySpinnerAdapter by lazy {
        CountrySpinnerAdapter(
            context = this,
            imageLoaderCoil = imageLoaderCoil
        )
    }

    private val genderSpinnerAdapter: BaseSpinnerAdapter<GenderModel> by lazy {
        BaseSpinnerAdapter(this, mutableListOf())
    }

    private val countrySpinnerAdapter: BaseSpinnerAdapter<CountryModel> by lazy {
        BaseSpinnerAdapter(this, mutableListOf())
    }

    private val viewModel: AdminAccountViewModel by viewModel()
    /**
     * Alpha-2 code of the country to save: the session user's, until the user taps another one in
     * the dropdown.
     */
    private var countryCode: String = ""
    /**
     * Id of the gender to save, such as "F": the session user's, until the user taps another one.
     */
    private var gender: String = ""
    /**
     * Values copied from the user record, read only by observerCountries to preselect the
     * dropdowns.
     */
    private var countryAlphaCode2: String? = null
    private var genderId: String? = null

    override fun setupObservers() {
        viewModel.onGetCountriesObserver.observe(this, ::observerCountries)
        viewModel.onUpdatePasswordObserver.observe(this, ::observerUpdatePassword)
        viewModel.onUpdateCountryPhoneAndGender.observe(this, this::observer)
        viewModel.onGetUserObserver.observe(this, ::observerGetUser)
        // Called after every observer is registered, so the user emission reaches observerGetUser.
        viewModel.getUser()
    }

    override fun setupView() {
        with(binding) {
            initToolbar()
            initSpinners()
            // Sends current, new and confirmation text in that order; the outcome returns through
            // observerUpdatePassword.
            btnConfirm.setOnClickListener {
                viewModel.updatePassword(
                    tilPassword.editText?.text.toString(),
                    tilNewPassword.editText?.text.toString(),
                    tilNewPasswordConfirm.editText?.text.toString()
                )
            }
            // Hides the success card that validatePasswords shows after an update.
            ivClose.setOnClickListener { cvLogin.visibility = View.GONE }
            btnSave.setOnClickListener {
                val countryCode: String = this@AdminAccountActivity.countryCode
                // The calling code comes from the locked spinner, whose selection only follows the
                // country dropdown or preselection.
                val phoneCode: String = (spCountry.selectedItem as? CountryModel)?.callingCode
                    ?: return@setOnClickListener
                val phone: String = tilCellphone.editText?.text.toString()
                val gender: String = this@AdminAccountActivity.gender
                viewModel.updateCountryPhoneAndGender(countryCode, phoneCode, phone, gender)
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Routes the toolbar Up arrow through the back dispatcher, then returns the superclass
        // result.
        onBackPressedDispatcher.onBackPressed()
        return super.onSupportNavigateUp()
    }

    private fun initToolbar() {
        setSupportActionBar(findViewById<Toolbar>(com.norlaria.base.R.id.topAppBar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(com.norlaria.settings.R.string.admin_account_title)
    }

    private fun initSpinners() {
        with(binding) {
            countryPhoneSpinnerAdapter.setDropDownViewResource(com.norlaria.base.R.layout.sp_dropdown_image_country)
            // Disabled and not clickable, so its selection changes only through code in the
            // country listener and in observerCountries.
            spCountry.isEnabled = false
            spCountry.isClickable = false
            spCountry.adapter = countryPhoneSpinnerAdapter
            autoCompleteTextViewCountry.setOnClickListener {
                autoCompleteTextViewCountry.showDropDown()
            }

            (tilCountry.editText as AutoCompleteTextView).setAdapter(countrySpinnerAdapter)
            (tilCountry.editText as AutoCompleteTextView).onItemClickListener =
                AdapterView.OnItemClickListener { parent, _, position, _ ->
                    val country = parent.getItemAtPosition(position) as CountryModel
                    countryCode = country.alphaCode2
                    // Both adapters get the same list in observerCountries, so the picked country
                    // is looked up in the phone adapter to keep the calling code in step.
                    spCountry.setSelection(countryPhoneSpinnerAdapter.getPosition(country))
                }

            autoCompleteTextViewGenders.setOnClickListener {
                autoCompleteTextViewGenders.showDropDown()
            }
            (tilGender.editText as AutoCompleteTextView).setAdapter(genderSpinnerAdapter)
            (tilGender.editText as AutoCompleteTextView).onItemClickListener =
                AdapterView.OnItemClickListener { parent, _, position, _ ->
                    val selectedGender = parent.getItemAtPosition(position) as GenderModel
                    gender = selectedGender.id
                }

            // Genders are filled here and not from the network, so they are already present when
            // observerCountries preselects.
            genderSpinnerAdapter.addItems(getGenders())
        }
    }

    fun observerGetUser(userEntity: UserEntity?) {
        userEntity?.also {
            countryAlphaCode2 = it.countryAlpha2Code
            genderId = it.genderId
            countryCode = it.countryAlpha2Code.orEmpty()
            gender = it.genderId.orEmpty()
            // The phone is stored as "code number" with a space; everything after the first space
            // goes into the field. For example, "+51 987654321" shows "987654321", and
            // "+1 555 1234" shows "555 1234".
            val phoneArray = it.phoneNumber.split(" ", limit = 2)
            if (it.phoneNumber.isNotBlank() && phoneArray.size > 1) {
                binding.tilCellphone.editText?.setText(phoneArray[1])
            }
        }
    }

    /**
     * Handles loading, success and error for the country list; on success it fills both country
     * adapters and applies any stored preselection.
     */
    fun observerCountries(countries: ResultViewState<List<CountryModel>>) {
        with(binding) {
            when (countries) {
                is ResultViewState.Loading -> loader(countries.show)
                is ResultViewState.Success -> {
                    loader(false)
                    countryPhoneSpinnerAdapter.addItems(countries.data)
                    countrySpinnerAdapter.addItems(countries.data)

                    // Preselection needs the user record first; without it, the dropdown and
                    // spinner keep their defaults.
                    if (countryAlphaCode2 != null) {
                        val countrySelected = countrySpinnerAdapter.list
                            .firstOrNull { country -> country.alphaCode2 == countryAlphaCode2 }
                        val index = countrySpinnerAdapter.getPosition(countrySelected)
                        val countryPhoneSelected = countryPhoneSpinnerAdapter.getItems()
                            .firstOrNull { country -> country.alphaCode2 == countryAlphaCode2 }
                        val indexCountryPhone =
                            countryPhoneSpinnerAdapter.getPosition(countryPhoneSelected)
                        (tilCountry.editText as AutoCompleteTextView).setText(
                            countrySpinnerAdapter.getItem(index)?.name,
                            false
                        )
                        // Moves the calling-code spinner to match the country now shown as text.
                        spCountry.setSelection(indexCountryPhone)
                    }

                    // Runs only when a non-blank gender id came from the user record.
                    if (genderId != null && ! genderId.isNullOrBlank()) {
                        val genderSelected = genderSpinnerAdapter.list
                            .firstOrNull { gender -> gender.id == genderId }
                        val index = genderSpinnerAdapter.getPosition(genderSelected)
                        (tilGender.editText as AutoCompleteTextView).setText(
                            genderSpinnerAdapter.getItem(index)?.value,
                            false
                        )
                    }
                }

                is ResultViewState.Error -> {
                    loader(false)
                    showErrorDialog(countries.resultError)
                }
            }
        }
    }

    /**
     * Fixed ids M, F, U and N; the id of the chosen entry is what Save sends as gender.
     */
    private fun getGenders(): List<GenderModel> {
        return listOf(
            GenderModel("M", "Masculino"),
            GenderModel("F", "Femenino"),
            GenderModel("U", "Prefiero no decirlo"),
            GenderModel("N", "No binario")
        )
    }

    fun observerUpdatePassword(updatePassword: ResultViewState<PasswordValidatorState>) {
        when (updatePassword) {
            is ResultViewState.Loading -> {
                loader(updatePassword.show)
            }

            is ResultViewState.Success -> {
                loader(false)
                validatePasswords(updatePassword.data)
            }

            is ResultViewState.Error -> {
                loader(false)
                showErrorDialog(updatePassword.resultError)
            }
        }
    }

    /**
     * The message text is set on all three fields every time; isErrorEnabled decides whether each
     * one shows, so valid fields hide their message.
     */
    private fun validatePasswords(resultValidatorState: PasswordValidatorState) {
        with(binding) {
            tilPassword.error = getString(resultValidatorState.messageOldPassword)
            tilPassword.isErrorEnabled = !resultValidatorState.isValidOldPassword

            tilNewPassword.error = getString(resultValidatorState.messageNewPassword)
            tilNewPassword.isErrorEnabled = !resultValidatorState.isValidNewPassword

            tilNewPasswordConfirm.error =
                getString(resultValidatorState.messageNewConfirmPassword)
            tilNewPasswordConfirm.isErrorEnabled =
                !resultValidatorState.isValidNewConfirmPassword

            // The success card is shown only when the server applied the change.
            cvLogin.visibility = if (resultValidatorState.wasUpdated) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // After a successful update, the three inputs are emptied and lose focus, so the old
            // values do not stay on screen.
            if (resultValidatorState.wasUpdated) {
                tilPassword.editText?.setText("")
                tilNewPassword.editText?.setText("")
                tilNewPasswordConfirm.editText?.setText("")

                tilPassword.clearFocus()
                tilNewPassword.clearFocus()
                tilNewPasswordConfirm.clearFocus()
            }
        }
    }

    /**
     * Result of the country, phone and gender save; success only hides the loader and logs, with
     * no other screen change.
     */
    fun observer(observer: ResultViewState<Unit>) {
        when (observer) {
            is ResultViewState.Loading -> loader(observer.show)
            is ResultViewState.Success -> {
                loader(false)
                Log.d("AdminAccountActivity", " observer updateUser")
            }

            is ResultViewState.Error -> {
                loader(false)
                showErrorDialog(observer.resultError)
            }
        }
    }
}
