/*
 * Drives AuthActivity under Robolectric through social and email login, registration with its
 * profile form, the skills step of onboarding and password recovery, checking both the views and
 * the rows the test server keeps. Each test builds a fresh AppTestSupport in setUp and stops it in
 * tearDown. Helpers tap a view and then idle the app so posted work runs before the next check.
 * Waits poll app.waitUntil on server rows or views. Each screen is reached by view ids on the
 * activity, because its fragments swap inside the auth nav host.
 */
package com.norlaria.auth

import android.app.Activity
import android.app.Application
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.FirebaseStandIn
import com.norlaria.AppTestSupport
import com.norlaria.auth.impl.ui.AuthActivity
import com.norlaria.auth.impl.ui.dialogs.SelectLanguageBottomSheetDialog
import com.norlaria.base.ui.dialogs.AlertDialogFragment
import com.norlaria.base.ui.dialogs.DatePickerDialogFragment
import com.norlaria.onboarding.ui.ProfessionalSkillsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** AUTH-1..AUTH-8 and ONB-1 through AuthActivity's screens, authModule / onboardModule and the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AuthJobsTest {
    /**
     * A new instance is built before each test and stopped after it; session, server and idling
     * all go through it.
     */
    private lateinit var app: AppTestSupport
    private val application get() = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A getter, so each read goes through whatever app the current test built.
     */
    private val store get() = app.server.store()

    @Before fun setUp() { app = AppTestSupport() }

    @After fun tearDown() = app.stop()

    private fun auth(): ActivityController<AuthActivity> = Robolectric.buildActivity(AuthActivity::class.java).setup()

    /**
     * Idling after the click lets the handlers' posted work and navigation finish before the
     * caller looks for the next screen's views.
     */
    private fun Activity.tap(id: Int) { findViewById<View>(id).performClick(); app.idle() }
    /**
     * Sets the text without idling; the !! fails if the layout has no inner EditText.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<TextInputLayout>(id).editText!!.setText(text)
    private fun Activity.input(id: Int) = findViewById<TextInputLayout>(id)
    /**
     * Message of the most recently added AlertDialogFragment, or null when none is attached, so
     * tests wait on a non-null value as "an alert appeared".
     */
    private fun FragmentActivity.alert() =
        supportFragmentManager.fragments.filterIsInstance<AlertDialogFragment>().lastOrNull()?.message
    /**
     * The current nav destination; dialogs it opens, such as the date picker, live in its
     * childFragmentManager, not the activity's.
     */
    private fun AuthActivity.screen() =
        supportFragmentManager.findFragmentById(R.id.nav_host_auth_fragment)!!.childFragmentManager.primaryNavigationFragment!!
    /**
     * Each call consumes the recorded start, so two calls return two different starts, and it is
     * null once none are left.
     */
    private fun started() = shadowOf(application).nextStartedActivity
    /**
     * Rows of the devices table whose user field equals the given id.
     */
    private fun devicesOf(user: Long) = store.where("devices") { it.get("user").asLong == user }

    /** Picks an entry of a dropdown the way a tap on its list does. */
    private fun AutoCompleteTextView.pick(match: (Any) -> Boolean) {
        // Throws if no adapter item matches, which fails the test instead of picking the wrong
        // entry.
        val position = (0 until adapter.count).first { match(adapter.getItem(it)) }
        // Calls the listener directly with a throwaway ListView carrying the same adapter, so a
        // listener that reads the item from the parent gets the chosen entry; the view is null and
        // the id 0.
        onItemClickListener.onItemClick(ListView(context).also { it.adapter = adapter }, null, position, 0)
    }

    @Test fun facebookLoginOpensMainAndRegistersTheDevice() {
        val activity = auth().get()
        // AUTH-2: the Facebook stand-in hands back fb-ana-1; POST auth/login/facebook/ signs Ana in
        activity.tap(R.id.btnFbLogin)
        // Waits on the device row, since device registration comes after the sign-in and is the
        // last server call of this flow.
        app.waitUntil { devicesOf(1).isNotEmpty() }
        assertEquals("tok-ana-1", app.session.getTokenAuth())
        assertEquals("ana.torres", app.session.getUser()!!.username)
        // AUTH-4: POST devices/ with this installation's FCM token
        assertEquals("android", devicesOf(1).single().get("type").asString)
        // The first recorded start after login must be the main screen.
        assertEquals("com.norlaria.app.impl.ui.activities.MainActivity", started().component!!.className)
        // AUTH-1: the close button leaves the auth screens
        activity.tap(R.id.ivClose)
        assertTrue(activity.isFinishing)
    }

    @Test fun emailLoginReturnsLoginSuccess() {
        val activity = auth().get()
        // The first tap only switches to the login form; the second, after typing, submits it.
        activity.tap(R.id.btnLogin)
        activity.type(R.id.tilEmail, "ana@norlaria.test")
        activity.type(R.id.tilPassword, "Secret123!")
        activity.tap(R.id.btnLogin)
        // AUTH-3: POST auth/request_token/, PUT user/me/, then (AUTH-4) POST devices/, then RESULT_OK to the caller
        app.waitUntil { activity.isFinishing }
        assertEquals("tok-ana-1", app.session.getTokenAuth())
        // Exactly one device row: the login registered this installation once.
        assertEquals(1, devicesOf(1).size)
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertTrue(result.resultIntent.getBooleanExtra("LOGIN_SUCCESS", false))
    }

    @Test fun badEmailWrongPasswordAndUsedEmailAreRejected() {
        val activity = auth().get()
        // Opens the login form; the next tap submits it with both fields empty.
        activity.tap(R.id.btnLogin)
        // empty fields: the email fails its format check and nothing is sent
        activity.tap(R.id.btnLogin)
        assertEquals("Email no válido", activity.input(R.id.tilEmail).error)
        // a wrong password is a 401, shown as invalid credentials
        activity.type(R.id.tilEmail, "ana@norlaria.test")
        activity.type(R.id.tilPassword, "wrong")
        activity.tap(R.id.btnLogin)
        app.waitUntil { activity.alert() != null }
        assertEquals(activity.getString(com.norlaria.base.R.string.msg_invalid_credentials), activity.alert())
        // A failed login leaves no token in the session.
        assertNull(app.session.getTokenAuth())

        // AUTH-5: registering an email already used shows the "account exists" card, which leads to login
        val register = auth().get()
        register.tap(R.id.btnRegister)
        register.type(R.id.tilEmail, "ana@norlaria.test")
        register.type(R.id.tilCreatePassword, "Otra123!")
        register.tap(R.id.btnRegister)
        app.waitUntil { register.findViewById<View>(R.id.cvLogin).visibility == View.VISIBLE }
        // The users table still has four rows, so the duplicate email created no account.
        assertEquals(4, store.rows("users").size)
        // The card's login button must open the login form, whose forgot-password button proves
        // the switch.
        register.tap(R.id.btnLogin)
        assertNotNull(register.findViewById<View>(R.id.btnForgotPassword))
    }

    @Test fun registerProfileAndSkillsOnboardANewUser() {
        val activity = auth().get()
        // AUTH-5: POST user/create/ signs the new user in and registers the device (AUTH-4)
        activity.tap(R.id.btnRegister)
        activity.type(R.id.tilEmail, "eva@norlaria.test")
        activity.type(R.id.tilCreatePassword, "Eva12345")
        activity.tap(R.id.btnRegister)
        // The step-2 button appears only once the profile form has replaced registration.
        app.waitUntil { activity.findViewById<View>(R.id.btnRegisterStep2) != null }
        val eva = store.first("users") { it.get("email").asString == "eva@norlaria.test" }
        // The session holds the very token the server stored for the new user row.
        assertEquals(app.session.getTokenAuth(), eva.get("token").asString)
        app.waitUntil { devicesOf(eva.get("id").asLong).isNotEmpty() }

        // AUTH-6: the first empty field is named; a taken username is flagged after the 2 s pause
        activity.tap(R.id.btnRegisterStep2)
        app.waitUntil { activity.alert() != null }
        assertEquals(activity.getString(R.string.error_name_empty), activity.alert())
        activity.type(R.id.tilNames, "Eva")
        activity.type(R.id.tilLastName, "Soto")
        activity.type(R.id.tilUserName, "ana.torres")
        // The username check runs after a pause, so the app is idled before waiting for the field
        // error.
        app.idle(3)
        app.waitUntil { activity.input(R.id.tilUserName).error != null }
        activity.type(R.id.tilUserName, "eva.soto")
        app.idle(3)
        app.waitUntil { activity.input(R.id.tilUserName).error == null }
        activity.input(R.id.tilBornDate).editText!!.performClick()
        app.idle()
        // The picker is the single DialogFragment of the current screen; the cast fails if another
        // dialog is open there.
        val picker = activity.screen().childFragmentManager.fragments.filterIsInstance<DialogFragment>().single().dialog as DatePickerDialog
        // DatePicker months count from 0, so 6 is July, and the birthday is later expected as
        // "1998-7-9", without zero padding.
        picker.updateDate(1998, 6, 9)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        activity.findViewById<AutoCompleteTextView>(R.id.autoCompleteTextViewCountry).pick { it.toString().contains("Per") }
        activity.findViewById<AutoCompleteTextView>(R.id.autoCompleteTextViewGenders).pick { it.toString() == "Femenino" }
        activity.type(R.id.tilCellphone, "912345678")
        // The language sheet is closed with no pick; the profile later still expects language
        // "es".
        activity.tap(R.id.autoCompleteTextViewLanguage)
        activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last().dialog!!
            .findViewById<View>(R.id.close_image_view).performClick()
        app.idle()
        activity.tap(R.id.btnRegisterStep2)
        // Read after submit: the only start left is the skills screen.
        val skillsIntent = started()
        assertEquals(ProfessionalSkillsActivity::class.java.name, skillsIntent.component!!.className)

        // ONB-1: GET courses/categories/lite/, two skills, POST user/onboard/ with the whole profile
        val skills = Robolectric.buildActivity(ProfessionalSkillsActivity::class.java, skillsIntent).setup().get()
        val list = skills.findViewById<RecyclerView>(com.norlaria.onboarding.R.id.rvProfessionalSkills)
        // Waits until the category list has bound all three rows.
        app.waitUntil { list.childCount == 3 }
        // Labels are matched exactly against each row's checkbox text; first throws if a label is
        // missing.
        listOf("TECNOLOGÍA", "DISEÑO").forEach { name ->
            (0 until list.childCount).map { list.getChildAt(it) }
                .first { it.findViewById<TextView>(com.norlaria.onboarding.R.id.cbInterest).text == name }.performClick()
        }
        skills.tap(com.norlaria.onboarding.R.id.btnContinue)
        app.waitUntil { eva.get("onboard").asBoolean }
        // peek does not consume the start, so started() below still returns it.
        app.waitUntil { shadowOf(application).peekNextStartedActivity() != null }
        assertEquals("com.norlaria.app.impl.ui.activities.MainActivity", started().component!!.className)
        // The key is the assertion message, so a failure names the field that differs.
        mapOf("first_name" to "Eva", "last_name" to "Soto", "username" to "eva.soto", "birthday" to "1998-7-9",
            "country" to "PE", "gender" to "F", "phone_number" to "51 912345678", "language" to "es",
            "categories" to "tecnologia,diseno").forEach { (k, v) -> assertEquals(k, v, eva.get(k).asString) }
        // Each chosen category's slug becomes a messaging topic, and no other topic is subscribed.
        assertEquals(setOf("tecnologia", "diseno"), FirebaseStandIn.messagingTopics())
        assertTrue(app.session.getUser()!!.onboard!!)
    }

    /**
     * The screen is recreated through the controller, so get() afterwards returns the new activity
     * instance.
     */
    @Test fun profileFormPickersOpenWhileTheScreenIsRecreatedAreClosed() {
        val controller = auth()
        val activity = controller.get()
        activity.tap(R.id.btnRegister)
        activity.type(R.id.tilEmail, "eva@norlaria.test")
        activity.type(R.id.tilCreatePassword, "Eva12345")
        activity.tap(R.id.btnRegister)
        app.waitUntil { activity.findViewById<View>(R.id.btnRegisterStep2) != null }
        // AUTH-6: the date picker and the language sheet open during a rotation; restored without their callbacks, both are closed
        activity.input(R.id.tilBornDate).editText!!.performClick()
        activity.tap(R.id.autoCompleteTextViewLanguage)
        controller.recreate()
        app.idle()
        val again = controller.get()
        // The sheet is looked up in the activity's manager, the picker in the restored screen's
        // child manager, where each was opened.
        assertTrue(again.supportFragmentManager.fragments.none { it is SelectLanguageBottomSheetDialog })
        assertTrue(again.screen().childFragmentManager.fragments.none { it is DatePickerDialogFragment })
    }

    @Test fun recoveryEmailThenItsLinkSetsANewPassword() {
        val controller = auth()
        val activity = controller.get()
        activity.tap(R.id.btnLogin)
        // From the login form, opens the recovery form that sends the email.
        activity.tap(R.id.btnForgotPassword)
        // AUTH-7: a bad email is stopped on the form; a good one is sent and the wait screen names it
        activity.type(R.id.tilEmail, "ana@")
        activity.tap(R.id.btnSendEmailRecoveryPassword)
        assertEquals(activity.getString(R.string.recovery_password_email_invalid_format), activity.input(R.id.tilEmail).error)
        activity.type(R.id.tilEmail, "ana@norlaria.test")
        activity.tap(R.id.btnSendEmailRecoveryPassword)
        app.waitUntil { activity.findViewById<TextView>(R.id.tvWaitingMessageLink) != null }
        assertTrue(activity.findViewById<TextView>(R.id.tvWaitingMessageLink).text.contains("ana@norlaria.test"))
        // Exactly one reset row exists; its token goes into the link path below.
        val token = store.rows("password_resets").single().get("token").asString

        // AUTH-8: the e-mail link (a link AuthActivity takes) reaches the waiting activity; the new password goes to request_change_password/change/
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://norlaria.test/reset-password/$token")).addCategory(Intent.CATEGORY_BROWSABLE)
        // The manifest must route this link to exactly one activity, AuthActivity.
        assertEquals(AuthActivity::class.java.name, application.packageManager.queryIntentActivities(link, 0).single().activityInfo.name)
        // Delivered to the running activity as a new intent, which moves it to the new-password
        // screen.
        controller.newIntent(link)
        app.idle()
        activity.tap(R.id.btnUpdatePassword)
        // Submitting with an empty field sets this error on the new-password input.
        assertEquals("Ingrese una contraseña", activity.input(R.id.tilNewPassword).error)
        activity.type(R.id.tilNewPassword, "Nueva123!")
        activity.type(R.id.tilConfirmPassword, "Nueva123!")
        activity.tap(R.id.btnUpdatePassword)
        // The forgot-password button only exists on the login form, so its return means the change
        // went through.
        app.waitUntil { activity.findViewById<View>(R.id.btnForgotPassword) != null }
        // The seeded user's row now holds the new password.
        assertEquals("Nueva123!", store.byId("users", 1).get("password").asString)
        // back on the login screen with the e-mail filled in
        app.waitUntil { activity.input(R.id.tilEmail).editText!!.text.toString() == "ana@norlaria.test" }
    }
}
