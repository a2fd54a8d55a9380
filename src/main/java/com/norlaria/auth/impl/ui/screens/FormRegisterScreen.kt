/*
 * Builds the registration form screen: a full-size Scaffold whose toolbar shows the title and
 * calls onNavBack, with a white ConstraintLayout body stacking names, last names, username,
 * birthday, country, gender and phone, and a continue button at the bottom. The screen owns the
 * fields' state; the country and flag lists come from RegisterFormViewModel.getCountries.
 */
package com.norlaria.auth.impl.ui.screens

import android.app.DatePickerDialog
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.norlaria.auth.impl.viewmodel.RegisterFormViewModel
import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.components.NorlariaButton
import com.norlaria.base.ui.components.NorlariaDatePicker
import com.norlaria.base.ui.components.NorlariaDropDownMenu
import com.norlaria.base.ui.components.NorlariaInput
import com.norlaria.base.ui.components.NorlariaPhoneInput
import com.norlaria.base.ui.components.NorlariaToolbar
import com.norlaria.base.ui.dark2
import com.norlaria.base.ui.white
import org.koin.androidx.compose.getViewModel
import java.util.Calendar

/**
 * The five text fields are remembered locally, so their values reset when the screen leaves
 * composition. Only the country list comes from the view model.
 */
@Composable
fun FormRegisterScreen(
    onNavBack: () -> Unit = {},
    model: RegisterFormViewModel = getViewModel()
) {
    val context = LocalContext.current
    val nameText = remember { mutableStateOf("") }
    val lastNameText = remember { mutableStateOf("") }
    val usernameText = remember { mutableStateOf("") }
    val datePickerText = remember { mutableStateOf("") }
    val phoneText = remember { mutableStateOf("") }
    val countriesState by model.onGetCountriesObserver.observeAsState()
    // Loading, error or the null before the first emission all yield an empty list, so the country
    // menu and the phone flag list start empty and fill once the LiveData holds
    // ResultViewState.Success.
    val countries = (countriesState as? ResultViewState.Success)?.data.orEmpty()
    // Keyed on Unit, the request runs once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { model.getCountries() }
    // The picked date is written as "y-M-d", the birthday format of the registration request.
    val datePickerDialog = remember {
        // The dialog is remembered, so it opens on the date captured at first composition, even if
        // the screen stays open past midnight.
        val today = Calendar.getInstance()
        // DatePickerDialog reports zero-based months, hence month + 1: picking 5 March 2001
        // arrives as month 2 and is written as "2001-3-5", with no zero padding.
        DatePickerDialog(
            context,
            { _, year, month, day -> DatePickerTextChange(datePickerText).invoke("$year-${month + 1}-$day") },
            today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)
        )
    }
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            NorlariaToolbar(title = "Registro", titleTextColor = dark2, onClick = onNavBack)
        }
    ) { paddingValues ->
        ConstraintLayout(
            modifier = Modifier
                .background(white)
                .padding(paddingValues)
                .fillMaxSize()
        ) {
            // Eight references are taken from createRefs, one for each child laid out below.
            val (names, lastNames, username, birthday, country, gender, phone, button) = createRefs()
            // Each field after this one receives the reference of the field above it, so the form
            // stacks top to bottom, and reordering fields means changing those arguments.
            NorlariaInput(
                modifier = Modifier.constrainAs(names, TopConstraints),
                label = "Nombres",
                onValue = nameText.value,
                onValueChange = remember { NameTextChange(nameText) }
            )
            NorlariaInput(
                modifier = Modifier.constrainAs(lastNames, NamesConstraints(names)),
                label = "Apellidos",
                onValue = lastNameText.value,
                onValueChange = remember { LastNameTextChange(lastNameText) }
            )
            NorlariaInput(
                modifier = Modifier.constrainAs(username, LastNamesConstraints(lastNames)),
                label = "Nombre de usuario",
                onValue = usernameText.value,
                onValueChange = { usernameText.value = it }
            )
            NorlariaDatePicker(
                Modifier.constrainAs(birthday, UsernameConstraints(username)),
                datePickerText.value,
                remember { DatePickerTextChange(datePickerText) },
                remember { ShowDatePickerAction(datePickerDialog) }
            )
            // The country menu's constraints are written inline: 20 dp below the birthday field,
            // aligned to its edges, and stretched to its width by fillToConstraints.
            NorlariaDropDownMenu(
                Modifier.constrainAs(country) {
                    top.linkTo(birthday.bottom, 20.dp)
                    start.linkTo(birthday.start)
                    end.linkTo(birthday.end)
                    width = Dimension.fillToConstraints
                },
                "País",
                countries.map { it.name }
            )
            NorlariaDropDownMenu(
                Modifier.constrainAs(gender, CountryConstraints(country)),
                "Género",
                listOf("Masculino", "Femenino", "Prefiero no decirlo")
            )
            // The flags are mapped from the same countries list as the country names, so index i
            // in both lists refers to the same country.
            NorlariaPhoneInput(
                modifier = Modifier.constrainAs(phone, GenderConstraints(gender)),
                label = "Celular",
                keyboardType = KeyboardType.Phone,
                onValue = phoneText.value,
                onValueChange = remember { PhoneTextChange(phoneText) },
                list = countries.map { it.image }
            )
            NorlariaButton(
                modifier = Modifier.constrainAs(button, BottomConstraints),
                text = "Continuar",
                onClick = FormRegisterScreenNoOp
            )
        }
    }
}
