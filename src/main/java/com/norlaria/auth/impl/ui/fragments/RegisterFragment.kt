/*
 * Drives the first registration screen, where the user enters an email and password. A register
 * tap sends both fields to the view model for format checking. A valid result then triggers the
 * pre-register request, and its Loading, Error or Success states drive the host activity's loader,
 * an error dialog or a login prompt. On success the screen fetches a push token, sends it with a
 * per-install device id, and moves on to the registration form. The view also builds a
 * legal-consent label with a bold phrase and two tappable links.
 */
package com.norlaria.auth.impl.ui.fragments

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.google.firebase.messaging.FirebaseMessaging
import com.norlaria.auth.R
import com.norlaria.auth.databinding.FragmentRegisterBinding
import com.norlaria.auth.impl.viewmodel.PreRegisterViewModel
import com.norlaria.auth.impl.viewmodel.stateUi.EmailPasswordValidatorState
import com.norlaria.base.data.ResultViewState
import com.norlaria.base.ui.BaseActivity
import com.norlaria.base.ui.BaseFragment
import com.norlaria.base.ui.SpanUtils
import com.norlaria.base.ui.extensions.visible
import com.norlaria.network.api.result.ResultError
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.UUID

class RegisterFragment : BaseFragment<FragmentRegisterBinding>() {

    /**
     * Lazy, so the preferences are read only on first use. The id is created once per installation
     * and reused afterwards: a stored value is returned as is, and only a missing value triggers a
     * new random UUID, which is persisted asynchronously with apply().
     */
    private val deviceId: String by lazy {
        val sharedPreferences =
            requireContext().getSharedPreferences("MyAppPreferences", Context.MODE_PRIVATE)
        sharedPreferences.getString("installation_id", null)
            ?: UUID.randomUUID().toString().also {
                sharedPreferences.edit().putString("installation_id", it).apply()
            }
    }

    private val viewModel: PreRegisterViewModel by viewModel()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentRegisterBinding {
        return FragmentRegisterBinding.inflate(inflater, container, false)
    }

    override fun setupObservers() {
        // Both observers are bound to the view lifecycle, so callbacks stop when the view is
        // destroyed and are re-registered when it is recreated.
        viewModel.onPreRegisterViewStateObserver.observe(viewLifecycleOwner, ::observer)

        viewModel.validatorEmailPasswordStateObserver.observe(
            viewLifecycleOwner,
            ::observerValidator
        )
    }

    override fun setupView() {
        initToolbar()
        binding.btnRegister.setOnClickListener {
            val email = binding.tilEmail.editText?.text.toString()
            val password = binding.tilCreatePassword.editText?.text.toString()
            // Validation is asynchronous. The result comes back through
            // validatorEmailPasswordStateObserver into observerValidator, which decides whether to
            // start the request.
            viewModel.validateFormat(email, password)
        }

        binding.btnLogin.setOnClickListener {
            findNavController().navigate(R.id.action_Register_to_Login)
        }

        setSpannableTextForTreatment()
    }

    private fun initToolbar() {
        val appBar = binding.appBar
        appBar.topAppBar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
        appBar.topAppBar.title = getString(R.string.register_title)
        // The step number 1 is formatted into the string resource's placeholder.
        appBar.tvStep.text = getString(R.string.register_title_step, 1)
        appBar.pbRegister.progress = 33
    }

    /**
     * Only emailCorrect gates the request here. The fields are read again at emit time, so the
     * values sent are whatever the inputs hold when validation reports back.
     */
    private fun observerValidator(viewState: EmailPasswordValidatorState) {
        with(binding) {
            if (viewState.emailCorrect) {
                // The error is cleared before the request so a stale message from an earlier
                // failed attempt does not remain.
                tilEmail.isErrorEnabled = false
                tilEmail.error = null
                val email = tilEmail.editText?.text.toString()
                val password = tilCreatePassword.editText?.text.toString()
                viewModel.preRegister(email, password)
                return
            }

            tilEmail.error = viewState.emailErrorMsg
            tilEmail.isErrorEnabled = true
        }
    }

    /**
     * Every branch casts the host activity to BaseActivity, so this fragment must be hosted by one
     * or the cast throws. Each terminal state hides the loader before acting.
     */
    private fun observer(resultViewState: ResultViewState<Unit>) {
        when (resultViewState) {
            is ResultViewState.Error -> {
                (activity as BaseActivity<*>).loader(false)
                // A used email reveals the cvLogin card instead of a dialog. Any other error type
                // goes to the activity's generic error dialog.
                if (resultViewState.resultError == ResultError.BusinessError("EMAIL_EXIST")) {
                    binding.cvLogin.visible()
                } else {
                    (activity as BaseActivity<*>).showErrorDialog(resultViewState.resultError)
                }
            }

            is ResultViewState.Loading -> (activity as BaseActivity<*>).loader(resultViewState.show)

            is ResultViewState.Success -> {
                (activity as BaseActivity<*>).loader(false)
                registerDevice()
                // Navigation runs right after the token request is started, without waiting for
                // it, so device registration completes in the background.
                findNavController().navigate(R.id.go_form_register)
            }
        }
    }

    private fun registerDevice() {
        // The token arrives asynchronously. A failed task is logged and registration is skipped. A
        // null or empty token is also skipped silently, so no device call is made in either case.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.w("FCM_TOKEN", "Error al obtener el token.", task.exception)
                return@addOnCompleteListener
            }
            val token = task.result
            Log.d("FCM_TOKEN", "Token received")
            if (!token.isNullOrEmpty()) {
                viewModel.registerDevice(token, deviceId, "android")
            }
        }
    }

    /**
     * Span for the terms link. updateDrawState gives it the primary color and an underline so it
     * looks like a link, and a tap opens URL_TERMS in whatever app handles ACTION_VIEW.
     */
    private val clickTermsAndCondition: ClickableSpan = object : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            ds.color = ContextCompat.getColor(requireContext(), com.norlaria.base.R.color.colorPrimary)
            ds.isUnderlineText = true
        }

        override fun onClick(view: View) {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(URL_TERMS)
            )
            startActivity(intent)
        }
    }

    /**
     * Same styling as the terms span, but a tap opens URL_TREATMENT_DATA.
     */
    private val clickTreatmentData: ClickableSpan = object : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            ds.color = ContextCompat.getColor(requireContext(), com.norlaria.base.R.color.colorPrimary)
            ds.isUnderlineText = true
        }

        override fun onClick(view: View) {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(URL_TREATMENT_DATA)
            )
            startActivity(intent)
        }
    }

    private fun setSpannableTextForTreatment() {
        val createAccountLabel = getString(R.string.register_label_create_account_terms_and_personal_data)
        // Offsets are found by searching for each literal phrase inside the localized label. For
        // example, if the phrase starts at index 10, its 12 characters give the span 10 to 22. The
        // phrases must appear verbatim in the resource text, because indexOf returns -1 when a
        // phrase is missing.
        val createAccountStart = createAccountLabel.indexOf("Crear cuenta")
        val createAccountEnd = createAccountStart + "Crear cuenta".length

        val termsStart = createAccountLabel.indexOf("Términos y condiciones")
        val termsEnd = termsStart + "Términos y condiciones".length

        val personalDataStart = createAccountLabel.indexOf("Tratamiento adicional de datos personales")
        val personalDataEnd = personalDataStart + "Tratamiento adicional de datos personales".length

        val spannableText = SpannableStringBuilder().apply {
            append(createAccountLabel)
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of a span from
            // inheriting its style or click handling.
            SpanUtils.applySpan(
                this,
                StyleSpan(Typeface.BOLD),
                createAccountStart,
                createAccountEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            SpanUtils.applySpan(
                this,
                clickTermsAndCondition,
                termsStart,
                termsEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            SpanUtils.applySpan(
                this,
                clickTreatmentData,
                personalDataStart,
                personalDataEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        binding.tvTreatmentData.text = spannableText
        // Without LinkMovementMethod the TextView does not forward taps to the ClickableSpans, so
        // the links would render but do nothing.
        binding.tvTreatmentData.movementMethod = LinkMovementMethod.getInstance()
    }

    companion object {
        private const val URL_TERMS = "https://company.example/terminos-y-condiciones"
        private const val URL_TREATMENT_DATA = "https://company.example/tratamiento-datos-personales"
    }
}
