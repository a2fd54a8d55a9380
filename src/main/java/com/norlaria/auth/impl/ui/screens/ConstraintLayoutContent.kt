/*
 * Builds the registration form inside a ConstraintLayout: an email field, a password field with a
 * visibility toggle, a legal notice with two tappable phrases, and a create-account button. The
 * class is the layout's content function, invoked with a Composer. It reads three MutableState
 * holders from the caller, so edits and the visibility flag drive recomposition. Each call resets
 * the scope, creates four references and chains the constraints in the order email, password,
 * legal text, then button. The helper hash is sampled before the reset and compared at the end,
 * and onHelpersChanged runs only when the constraint helpers changed.
 */
package com.norlaria.auth.impl.ui.screens

import android.content.Context
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composer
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
import com.norlaria.base.ui.Dark
import com.norlaria.base.ui.NorlariaFont
import com.norlaria.base.ui.PrimaryMain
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
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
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
            with(scope) { Modifier.constrainAs(emailRef, emailConstraints) },
            "Correo", 0L, 0L, KeyboardType.Email, null, null, null, false,
            emailText.value,
            remember { emailChanged(emailText) }, composer, 24624, 6, 492
        )

        // The password constraints are remembered against emailRef, so they are rebuilt only when
        // the email reference changes. The visible state shows plain text, and otherwise the
        // characters are masked.
        NorlariaInput(
            with(scope) { Modifier.constrainAs(passwordRef, remember(key1 = emailRef, block = { passwordConstraints(emailRef) })) },
            "Crear contraseña", 0L, 0L, KeyboardType.Password,
            if (passwordVisible.value) VisualTransformation.None else PasswordVisualTransformation(), null,
            passwordIcon(passwordVisible), false,
            passText.value,
            remember { passwordChanged(passText) }, composer, 12607536, 6, 332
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
            SpanStyle(fontWeight = FontWeight.Bold, fontFamily = NorlariaFont),
            createAccountStart,
            createAccountStart + 12
        )
        builder.addStyle(
            SpanStyle(color = PrimaryMain, fontWeight = FontWeight.Bold, fontFamily = NorlariaFont, textDecoration = TextDecoration.Underline),
            termsStart,
            termsEnd
        )
        builder.addStyle(
            SpanStyle(color = PrimaryMain, fontWeight = FontWeight.Bold, fontFamily = NorlariaFont, textDecoration = TextDecoration.Underline),
            dataTreatmentStart,
            dataTreatmentEnd
        )
        val annotatedText: AnnotatedString = builder.toAnnotatedString()

        // The notice is placed relative to passwordRef, with constraints remembered against that
        // reference. Taps go to linkClick with both link phrases.
        ClickableText(
            text = annotatedText,
            modifier = with(scope) { Modifier.constrainAs(legalTextRef, remember(key1 = passwordRef, block = { linkConstraints(passwordRef) })) },
            style = TextStyle(
                color = Dark,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = NorlariaFont,
                textAlign = TextAlign.Center
            ),
            onClick = linkClick(annotatedText, "Términos y condiciones", context, "Tratamiento adicional de datos personales"),
            composer = composer,
        )

        // Reading both state values here recomposes the form on every edit, so the button gets
        // true only once the email and the password both pass their checks.
        val isFormValid: Boolean = isValidEmail(emailText.value) && isValidPassword(passText.value)
        // The click handler is remembered against navigateTo, so a new navigation callback
        // replaces it instead of leaving a stale one.
        NorlariaButton(
            with(scope) { Modifier.constrainAs(buttonRef, buttonConstraints) },
            "Crear cuenta",
            0L,
            0L,
            isFormValid,
            null, null,
            null, null,
            remember(key1 = navigateTo, block = { createAccountClick(navigateTo) }),
            composer,
            48,
            NorlariaButton.`$stable`,
            492
        )

        if (scope.helpersHashCode != helpersHashCode) {
            onHelpersChanged.invoke()
        }
    }
}
