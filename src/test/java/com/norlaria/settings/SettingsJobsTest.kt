/*
 * Drives the settings, account and feedback screens under Robolectric against the AppTestSupport
 * harness with the test user signed in. Each test builds an activity, edits fields or taps rows,
 * then waits for the server store or the session to show the change. ana reads user 1 from the
 * store on every use, so assertions see the values as they are after each save. row forces a
 * layout before reading a holder but does not wait. Callers must already know the adapter holds
 * the row.
 */
package com.norlaria.settings

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Checkable
import android.widget.CheckBox
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.norlaria.AppTestSupport
import com.norlaria.settings.impl.ui.activities.AdminAccountActivity
import com.norlaria.settings.impl.ui.activities.FeedbackActivity
import com.norlaria.settings.impl.ui.activities.SettingsActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** SET-1 to SET-5 through the settings screens, as NorlariaApplication wires them, and the backend stand-in (user Ana). */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    private lateinit var app: AppTestSupport
    /**
     * This is a getter, not a cached row, so each access fetches user 1 again.
     */
    private val ana get() = app.server.store().byId("users", 1)

    @Before fun setUp() {
        app = AppTestSupport()
        app.signInAna()
    }

    @After fun tearDown() = app.stop()

    /**
     * Measures and lays the list out at 1080×1920 so RecyclerView binds holders. Without that,
     * findViewHolderForAdapterPosition returns null and the !! fails.
     */
    private fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test fun settingsListOpensTheAccountAndSavesInterests() {
        // The preferences are written into the session before the activity is built, so the
        // interests screen opens with 1 and 2 already saved.
        runBlocking { app.session.saveUser(app.session.getUser()!!.copy(idPreferences = listOf(1, 2))) }
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvSettings)
        // Three rows are expected. Row 1 opens the account screen and row 2 opens the interests
        // list.
        assertEquals(3, list.adapter!!.itemCount)

        // SET-1: "Administrar cuenta" opens the account screen
        list.row(1).performClick()
        assertEquals(AdminAccountActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // SET-4: the saved interests (1, 2) come checked; adding "Diseño" (3) and saving reaches the backend
        list.row(2).performClick()
        // The interests list appears inside the same activity and fills asynchronously, so the
        // test waits for its three categories.
        app.waitUntil { activity.findViewById<RecyclerView>(R.id.rvCategories)?.adapter?.itemCount == 3 }
        val categories = activity.findViewById<RecyclerView>(R.id.rvCategories)
        // The check view is cast to Checkable to read its state. Row 0 is expected to be checked.
        assertTrue((categories.row(0).findViewById<TextView>(R.id.cbInterest) as Checkable).isChecked)
        categories.row(2).performClick()
        activity.findViewById<View>(R.id.btnSave).performClick()
        // Saving returns to the settings list, and the reappearance of rvSettings marks that
        // return.
        app.waitUntil { activity.findViewById<View>(R.id.rvSettings) != null }
        // The server stores the preferences as a comma-joined string, while the session keeps them
        // as a list of ints.
        assertEquals("1,2,3", ana.get("id_preferences").asString)
        assertEquals(listOf(1, 2, 3), app.session.getUser()!!.idPreferences)
    }

    @Test fun passwordFieldsAreCheckedInOrderThenTheChangeReachesTheBackend() {
        val activity = Robolectric.buildActivity(AdminAccountActivity::class.java).setup().get()
        val fields = listOf(R.id.tilPassword, R.id.tilNewPassword, R.id.tilNewPasswordConfirm).map { activity.findViewById<TextInputLayout>(it) }
        // zip pairs each field with one text, so passing fewer texts leaves the remaining fields
        // untouched. Each result entry is the field's error text, or null when its error is
        // disabled.
        fun confirm(vararg texts: String): List<String?> {
            fields.zip(texts).forEach { (f, t) -> f.editText!!.setText(t) }
            activity.findViewById<View>(R.id.btnConfirm).performClick()
            app.idle()
            return fields.map { if (it.isErrorEnabled) it.error?.toString() else null }
        }
        // SET-2: each empty field, then a mismatch, flags only that field with its own message
        assertEquals(listOf("Ingresa tu contraseña actual", null, null), confirm("", "Nueva2025", "Nueva2025"))
        // A single space counts as empty, so a blank-only new password is flagged.
        assertEquals(listOf(null, "Ingresa tu nueva contraseña", null), confirm("Secret123!", " ", "Nueva2025"))
        assertEquals(listOf(null, null, "Confirma tu nueva contraseña"), confirm("Secret123!", "Nueva2025", ""))
        assertEquals(listOf(null, null, "Las contraseñas no coinciden"), confirm("Secret123!", "Nueva2025", "Otra2025"))
        // None of the four rejected attempts may reach the server, so the stored password is still
        // the original.
        assertEquals("Secret123!", ana.get("password").asString)

        confirm("Secret123!", "Nueva2025", "Nueva2025")
        // The cvLogin view becoming visible marks the accepted change.
        app.waitUntil { activity.findViewById<View>(R.id.cvLogin).visibility == View.VISIBLE }
        assertEquals("Nueva2025", ana.get("password").asString)
        // After the change succeeds, the current-password field is cleared.
        assertEquals("", fields[0].editText!!.text.toString())
    }

    @Test fun phoneAndGenderAreSavedKeepingThePreselectedCountry() {
        val activity = Robolectric.buildActivity(AdminAccountActivity::class.java).setup().get()
        val country = activity.findViewById<AutoCompleteTextView>(R.id.autoCompleteTextViewCountry)
        val gender = activity.findViewById<AutoCompleteTextView>(R.id.autoCompleteTextViewGenders)
        // SET-3: Ana's country (PE), gender (F) and phone come preselected from the session user
        app.waitUntil { country.text.isNotEmpty() }
        assertEquals("Femenino", gender.text.toString())
        assertEquals("987654321", activity.findViewById<TextInputLayout>(R.id.tilCellphone).editText!!.text.toString())

        activity.findViewById<TextInputLayout>(R.id.tilCellphone).editText!!.setText("912345678")
        val genders = ListView(activity).apply { adapter = gender.adapter }
        // onItemClick needs a parent AdapterView, so a throwaway ListView holding the gender
        // adapter is passed. Position 0 is expected to be "Masculino".
        gender.onItemClickListener.onItemClick(genders, null, 0, 0) // "Masculino" tapped in the dropdown
        activity.findViewById<View>(R.id.btnSave).performClick()
        // The session is polled because the save is asynchronous. The server fields are checked
        // only after the session shows "M".
        app.waitUntil { app.session.getUser()!!.genderId == "M" }
        assertEquals("M", ana.get("gender").asString)
        // The country was never touched, so it must still be the preselected PE.
        assertEquals("PE", ana.get("country").asString)
        // Only the suffix is checked: the country code, a space, and the new number.
        assertTrue(ana.get("phone_number").asString.endsWith("51 912345678"))
    }

    @Test fun feedbackIsSentAndTheFormCleared() {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        // The test idles first so the screen finishes its startup work before the fields are
        // filled.
        app.idle()
        activity.findViewById<TextView>(R.id.etFeedback).text = "El video se detiene"
        activity.findViewById<CheckBox>(R.id.cbTester).isChecked = true
        activity.findViewById<View>(R.id.btnSendFeedback).performClick()
        // SET-5: POST support/problem/, then the success panel over an empty form
        val panel = activity.findViewById<View>(R.id.layout_success_feedback)
        app.waitUntil { panel.visibility == View.VISIBLE }
        // The last row of "problems" is taken as the report this test just sent.
        val problem = app.server.store().rows("problems").last()
        assertEquals("El video se detiene", problem.get("description").asString)
        assertTrue(problem.get("tester").asBoolean)
        // The form is reset after sending: the text is emptied and the tester box is unchecked.
        assertEquals("", activity.findViewById<TextView>(R.id.etFeedback).text.toString())
        assertFalse(activity.findViewById<CheckBox>(R.id.cbTester).isChecked)
    }
}
