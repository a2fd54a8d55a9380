/*
 * Builds the registration form inside a ConstraintLayout: an email field, a password field with a
 * visibility toggle, a legal notice with two tappable phrases, and a create-account button. The
 * class is the layout's content: its composable invoke runs in the ConstraintLayout content. It
 * reads three MutableState holders from the caller, so edits and the visibility flag drive
 * recomposition. Each call resets the scope, creates four references and chains the constraints
 * in the order email, password, legal text, then button. The helper hash is sampled before the
 * reset and compared at the end, and onHelpersChanged runs only when the constraint helpers
 * changed.
 */
// helpersHashCode is @PublishedApi internal in constraintlayout-compose.
@file:Suppress("INVISIBLE_REFERENCE")

package com.norlaria.auth.impl.ui.screens

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.norlaria.auth.impl.ui.ScreensAuth
import com.norlaria.base.ui.dark
import com.norlaria.base.ui.norlariaFont
import com.norlaria.base.ui.primaryMain
import com.norlaria.base.ui.components.NorlariaButton
import com.norlaria.base.ui.components.NorlariaInput
import com.norlaria.base.ui.utils.isValidEmail
import com.norlaria.base.ui.utils.isValidPassword

internal class ConstraintLayoutContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val navigateTo: (String) -> Unit,
    private val emailText: MutableState<String>,
    private val passwordVisible: MutableState<Boolean>,
    private val passText: MutableState<String>,
    private val context: Context
) {

    @Composable
    operator fun invoke() {
        // This must be read before reset(), so that comparing it at the end shows whether
        // re-declaring the children changed the constraint helpers in this pass.
        val helpersHashCode: Int = scope.helpersHashCode
        scope.reset()
        // The four references come out in destructuring order, so the fourth one is the button; a
        // new child needs another component taken here.
        val references = scope.createRefs()
        val emailRef: ConstrainedLayoutReference = references.component1()
        val passwordRef: ConstrainedLayoutReference = references.component2()
        val legalTextRef: ConstrainedLayoutReference = references.component3()
        val buttonRef: ConstrainedLayoutReference = references.component4()

        NorlariaInput(
            modifier = with(scope) { Modifier.constrainAs(emailRef, TopConstraints) },
            label = "Correo", keyboardType = KeyboardType.Email,
            onValue = emailText.value,
            onValueChange = remember { EmailTextChange(emailText) }
        )

        // The password constraints are remembered against emailRef, so they are rebuilt only when
        // the email reference changes. The visible state shows plain text, and otherwise the
        // characters are masked.
        NorlariaInput(
            modifier = with(scope) { Modifier.constrainAs(passwordRef, remember(key1 = emailRef, calculation = { EmailBelowConstraints(emailRef) })) },
            label = "Crear contraseña", keyboardType = KeyboardType.Password,
            visualTransformation = if (passwordVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
            trailingIcon = { PasswordVisibilityButton(passwordVisible).invoke() },
            onValue = passText.value,
            onValueChange = remember { PasswordTextChange(passText) }
        )

        // The offsets are computed on this string but applied to the text appended below. The
        // escapes equal í and é, so the two strings must stay identical or the spans land on the
        // wrong characters. Each phrase must occur in the text, because indexOf returns -1 when a
        // phrase is missing.
        val prefix: String = "Al hacer clic en Crear cuenta, indicas que le\u00edste y reconoces los T\u00e9rminos y condiciones y Tratamiento adicional de datos personales de Ejemplia."
        val createAccountStart: Int = prefix.indexOf("Crear cuenta", ignoreCase = true)
        val termsStart: Int = prefix.indexOf("Términos y condiciones", ignoreCase = true)
        // "Términos y condiciones" is 22 characters long, so the link span ends 22 past its start.
        val termsEnd: Int = "Términos y condiciones".length + termsStart
        val dataTreatmentStart: Int = prefix.indexOf("Tratamiento adicional de datos personales", ignoreCase = true)
        val dataTreatmentEnd: Int = "Tratamiento adicional de datos personales".length + dataTreatmentStart

        val builder: AnnotatedString.Builder = AnnotatedString.Builder()
        builder.append("Al hacer clic en Crear cuenta, indicas que leíste y reconoces los Términos y condiciones y Tratamiento adicional de datos personales de Ejemplia.")
        // Las anotaciones "Clickable" marcan los enlaces que resuelve linkClick
        builder.addStringAnnotation("Clickable", "Términos y condiciones", termsStart, termsEnd)
        builder.addStringAnnotation("Clickable", "Tratamiento adicional de datos personales", dataTreatmentStart, dataTreatmentEnd)
        // 12 is the length of "Crear cuenta", which starts at offset 17, so characters 17 up to 29
        // are bold.
        builder.addStyle(
            SpanStyle(fontWeight = FontWeight.Bold, fontFamily = norlariaFont),
            createAccountStart,
            createAccountStart + 12
        )
        builder.addStyle(
            SpanStyle(color = primaryMain, fontWeight = FontWeight.Bold, fontFamily = norlariaFont, textDecoration = TextDecoration.Underline),
            termsStart,
            termsEnd
        )
        builder.addStyle(
            SpanStyle(color = primaryMain, fontWeight = FontWeight.Bold, fontFamily = norlariaFont, textDecoration = TextDecoration.Underline),
            dataTreatmentStart,
            dataTreatmentEnd
        )
        val annotatedText: AnnotatedString = builder.toAnnotatedString()

        // The notice is placed relative to passwordRef, with constraints remembered against that
        // reference. Taps go to linkClick with both link phrases.
        ClickableText(
            text = annotatedText,
            modifier = with(scope) { Modifier.constrainAs(legalTextRef, remember(key1 = passwordRef, calculation = { BelowPasswordConstraints(passwordRef) })) },
            style = TextStyle(
                color = dark,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = norlariaFont,
                textAlign = TextAlign.Center
            ),
            onClick = linkClick(annotatedText, "Términos y condiciones", context, "Tratamiento adicional de datos personales"),
        )

        // Reading both state values here recomposes the form on every edit, so the button gets
        // true only once the email and the password both pass their checks.
        val isFormValid: Boolean = emailText.value.isValidEmail() && passText.value.isValidPassword()
        // The click handler is remembered against navigateTo, so a new navigation callback
        // replaces it instead of leaving a stale one.
        NorlariaButton(
            modifier = with(scope) { Modifier.constrainAs(buttonRef, BottomConstraints) },
            text = "Crear cuenta",
            enabled = isFormValid,
            onClick = remember(key1 = navigateTo, calculation = { createAccountClick(navigateTo) })
        )

        if (scope.helpersHashCode != helpersHashCode) {
            onHelpersChanged.invoke()
        }
    }
}

/**
 * Opens in the browser the page of the legal phrase tapped in text: urlTerms for terms and
 * urlTreatmentData for dataTreatment. A tap elsewhere does nothing.
 */
private fun linkClick(text: AnnotatedString, terms: String, context: Context, dataTreatment: String): (Int) -> Unit = { offset ->
    when (text.getStringAnnotations("Clickable", offset, offset).firstOrNull()?.item) {
        terms -> urlTerms
        dataTreatment -> urlTreatmentData
        else -> null
    }?.let { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
}

/**
 * Creating the account leads on to the registration form.
 */
private fun createAccountClick(navigateTo: (String) -> Unit): () -> Unit = { navigateTo(ScreensAuth.FormRegister.route) }
