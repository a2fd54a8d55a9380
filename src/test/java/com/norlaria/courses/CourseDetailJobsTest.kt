package com.norlaria.courses

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.res.Configuration
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStandIn
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.norlaria.AppTestSupport
import com.norlaria.base.ui.utils.formatDateAgo
import com.norlaria.checkout.impl.ui.activities.PurchaseSuccessActivity
import com.norlaria.checkout.payThroughPlay
import com.norlaria.courses.impl.ui.activities.CourseDetailActivity
import com.norlaria.courses.impl.ui.activities.ExamActivity
import com.norlaria.courses.impl.ui.activities.SpecializationDetailActivity
import com.norlaria.courses.impl.viewmodel.AboutThisCourseViewModel
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** COURSE-6..14: the specialization detail, the course player with its five tabs and the exam, as student Ana against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class CourseDetailJobsTest {
    private lateinit var app: AppTestSupport
    private val store get() = app.server.store()
    private val ctx get() = ApplicationProvider.getApplicationContext<Application>()

    @Before fun setUp() { app = AppTestSupport(); app.signInAna() }
    @After fun tearDown() { BillingClientStandIn.reset(); app.stop() }

    @Test fun specializationDetailListsItsCoursesAndPlaysOne() {
        val s = ActivityScenario.launch<Activity>(Intent(ctx, SpecializationDetailActivity::class.java)
            .putExtra("SLUG_SPECIALIZATION_EXTRA", "analista-de-datos"))
        until { s.on { it.text("Analista de datos") != null && it.text("Excel para negocios") != null } }
        s.on { it.row("Python desde cero").findViewById<View>(R.id.btnPlayCourse).performClick() }
        assertEquals(101L, started { it.component?.className == CourseDetailActivity::class.java.name }.getLongExtra("ID_COURSE_EXTRA", 0))
    }

    @Test fun playerQueuesLessonsAndReportsTheirCompletion() {
        // Ana's current lesson (10122) as a Vimeo lesson, which counts as watched once opened
        val bucles = store.byId("courses", 101).getAsJsonArray("modules")[1].asJsonObject.getAsJsonArray("lessons")[1].asJsonObject
        bucles.remove("bunny_vid"); bucles.addProperty("video_vid", "76979874"); bucles.addProperty("video_player", "V")
        val s = course(101)
        // COURSE-7: the course and its current lesson; completing it POSTs the lesson status and the content tab follows
        until { s.on { it.text("Python desde cero") != null && it.text("MÓDULO 2: CÁPSULA 2") != null } }
        until { store.byId("enrollments", 1).getAsJsonArray("completed_lessons").any { it.asLong == 10122L } }
        until { s.on { it.text("4/4 cápsulas completadas") != null } }
        // previous lesson: a Bunny lesson, played by ExoPlayer
        s.on { it.findViewById<View>(R.id.ibBackLesson).performClick() }
        until { s.on { it.text("MÓDULO 2: CÁPSULA 1") != null } }
        s.on { assertEquals(View.VISIBLE, it.findViewById<View>(R.id.playerView).visibility) }
        // COURSE-8: a module opens to its lessons; tapping one plays it
        s.on { it.fragmentView("f0").findViewById<View>(R.id.ivShowAndHideCapsules).performClick() }
        until { s.on { it.window.decorView.text("Instalación 5 min", exact = false) != null } }
        s.on { it.click("Instalación 5 min") }
        until { s.on { it.text("MÓDULO 1: CÁPSULA 1") != null } }
    }

    @Test fun commentsAreReadPostedAndReplied() {
        val s = course(101)
        tab(s, 1)
        until { s.on { it.text("¿Qué versión de Python usamos?") != null } }
        // its age: a date once past a week ("Hace instantes" for the one sent below)
        assertEquals("02-01-2025", age(s, "¿Qué versión de Python usamos?"))
        // a reply (POST comments/1/) joins the comment's replies; the next text is a comment of its own again
        s.on { it.row("¿Qué versión de Python usamos?").findViewById<View>(R.id.tvReply).performClick() }
        send(s, "Gracias, era la 3.12")
        until { comment("Gracias, era la 3.12")?.get("parent")?.asLong == 1L && s.on { it.text("Ver 2 respuestas") != null } }
        send(s, "¿Hay ejercicios?")
        until { comment("¿Hay ejercicios?")?.has("parent") == false && s.on { it.text("¿Hay ejercicios?") != null } }
        until { age(s, "¿Hay ejercicios?") == "Hace instantes" }
        // a seven-digit fraction is a part of a second: 2 h 1 min ago reads "2h" whatever it holds
        val at = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).format(Date(System.currentTimeMillis() - 7_260_000))
        assertEquals("2h", "$at.9999999".formatDateAgo())
    }

    @Test fun aboutTabShowsTheDetailTestimonialsAndRelatedCourses() {
        // COURSE-10: Finanzas personales (no upgrade offer, sold through Play) is related too
        store.byId("courses", 101).getAsJsonArray("related").add(105)
        val s = course(101)
        tab(s, 2)
        until { s.on { it.text("Dictado por: Carla Ruiz") != null && it.text("Buen curso.") != null && it.text("Excel para negocios") != null } }
        // COURSE-10: its price looks course_105 up in Play, whose sheet closes unpaid: nothing is sent
        s.on { it.findViewById<RecyclerView>(R.id.rv_about_this_course_detail_related_courses).scrollToPosition(2) }
        until { s.on { it.text("Finanzas personales") != null } }
        // the session is read on each tap: signed out since the tab opened, the price asks her to log in
        app.session.deleteUser()
        s.on { it.row("Finanzas personales").findViewById<View>(R.id.buttonPrice).performClick() }
        started { it.component?.className == "com.norlaria.auth.impl.ui.AuthActivity" }
        app.signInAna()
        s.on { it.row("Finanzas personales").findViewById<View>(R.id.buttonPrice).performClick() }
        app.idle()
        val about = s.on { ViewModelProvider(it.supportFragmentManager.findFragmentByTag("f2")!!)[AboutThisCourseViewModel::class.java] }
        assertEquals(setOf("course_105"), about.productWithProductDetails.value?.keys)
        assertTrue(store.rows("purchases").isEmpty())
        // paid: POST payments/buy/google-play/ enrolls her, and the confirmation follows
        s.on { payThroughPlay(about, "course_105", BillingClient.ProductType.INAPP) }
        until { generateSequence { shadowOf(ctx).nextStartedActivity }.any { it.component?.className == PurchaseSuccessActivity::class.java.name } }
        assertNotNull(store.first("enrollments") { it.get("user").asLong == 1L && it.get("course")?.asLong == 105L })
    }

    @Test fun testimonialsFetchTheirNextPageAtTheEnd() {
        // twelve reviews are two pages of 10: the seeded two come last, after a loading row, once the list is scrolled to its end
        repeat(10) { store.insert("reviews", JsonObject().apply { addProperty("course", 101); addProperty("user", 2); addProperty("comment", "Reseña $it") }) }
        val s = course(101)
        tab(s, 2)
        until { s.on { it.text("Reseña 9") != null } }
        val list = s.on { it.findViewById<RecyclerView>(R.id.rv_about_this_course_detail_testimonials) }
        assertEquals(11, list.adapter!!.itemCount)
        s.on { list.scrollToPosition(10) }
        until { list.adapter!!.itemCount == 12 }
        s.on { list.scrollToPosition(11) }
        until { s.on { it.text("Muy claro, ideal para empezar.") != null } }
    }

    @Test fun examStartedFromTheCourseIsPassedAndIssuesTheCertificate() {
        val s = course(101)
        // COURSE-13: the exam is available, so the course offers it on top
        until { s.on { it.text("¡Estás a un paso de certificarte!") != null } }
        s.on { it.findViewById<View>(R.id.btn_snackbar_course).performClick() }
        assertEquals(60, startedExam().getIntExtra("SCORE_MINIMUM", 0))
        // COURSE-11: the Examen tab states the rule and its attempts and starts the exam
        tab(s, 3)
        until { s.on { it.text("Tienes 3 intentos") != null } }
        s.on { it.findViewById<View>(R.id.btnStartAssessment).performClick() }
        // COURSE-12: PUT exam/take/, each choice POSTed, then save and detail: the result sheet
        val exam = ActivityScenario.launch<ExamActivity>(startedExam())
        until { exam.on { it.text("¿Qué función imprime en pantalla?") != null } }
        exam.on { a -> listOf(50111, 50123, 50131).forEach { a.findViewById<View>(it).performClick() } }
        until { exam.on { it.text("3 de 3") != null } }
        exam.on { it.findViewById<View>(R.id.btn_finish_exam).performClick() }
        until { exam.on { it.sheet("YouPassedBottomSheetDialog")?.text("¡Aprobaste!") != null } }
        val viewer = store.byId("enrollments", 1).getAsJsonObject("certificate").get("viewer").asString
        exam.on { it.sheet("YouPassedBottomSheetDialog")!!.findViewById<View>(R.id.action_button).performClick() }
        assertEquals(viewer, started { it.action == Intent.ACTION_VIEW }.dataString)
    }

    @Test fun examSheetsForABlockedExamAndUnansweredQuestions() {
        // Ana has watched none of course 102: the server refuses the exam
        val blocked = exam(102)
        until { blocked.on { it.sheet("ErrorTakeExamBottomSheetDialog")?.text("Aún no puedes dar el examen") != null } }
        blocked.on { it.sheet("ErrorTakeExamBottomSheetDialog")!!.findViewById<View>(R.id.materialButton).performClick() }
        app.idle(1)
        assertEquals(Activity.RESULT_OK, blocked.result.resultCode)
        assertTrue(blocked.result.resultData.getStringExtra("NewMessage")!!.startsWith("El examen de este curso"))
        // one wrong answer of three: the unanswered sheet, then the failed result with a retake
        val exam = exam(101)
        until { exam.on { it.text("¿Qué función imprime en pantalla?") != null } }
        exam.on { it.findViewById<View>(50112).performClick(); it.findViewById<View>(R.id.btn_finish_exam).performClick() }
        until { exam.on { it.sheet("UnansweredQuestionsBottomSheetDialog") != null } }
        exam.on { it.sheet("UnansweredQuestionsBottomSheetDialog")!!.findViewById<View>(R.id.continue_button).performClick() }
        until { exam.on { a -> a.sheets().any { it.text("Volver a dar examen") != null } } }
        assertEquals(false, store.rows("exam_attempts").single().get("approved").asBoolean)
    }

    @Test fun examSheetsOpenWhileTheScreenIsRecreatedAreClosed() {
        // COURSE-12 recreated (a change of language or theme; a rotation keeps the screen) while a sheet is open: the restored sheet, without its texts and callbacks, is closed
        val blocked = exam(102)
        until { blocked.on { it.sheet("ErrorTakeExamBottomSheetDialog") != null } }
        blocked.recreate()
        // the exam is asked for again, and its refusal shows a sheet with its texts
        until { blocked.on { it.sheet("ErrorTakeExamBottomSheetDialog")?.text("Aún no puedes dar el examen") != null } }
        assertTrue(blocked.on { it.sheets() }.all { it.text("Aún no puedes dar el examen") != null })
        val exam = exam(101)
        val loaded = { until { exam.on { it.text("¿Qué función imprime en pantalla?") != null } } }
        loaded()
        exam.on { it.findViewById<View>(R.id.btn_finish_exam).performClick() }
        until { exam.on { it.sheet("UnansweredQuestionsBottomSheetDialog") != null } }
        exam.recreate()
        loaded()
        assertNull(exam.on { it.supportFragmentManager.findFragmentByTag("UnansweredQuestionsBottomSheetDialog") })
        exam.on { it.findViewById<View>(R.id.btn_finish_exam).performClick() }
        until { exam.on { it.sheet("UnansweredQuestionsBottomSheetDialog") != null } }
        exam.on { it.sheet("UnansweredQuestionsBottomSheetDialog")!!.findViewById<View>(R.id.continue_button).performClick() }
        until { exam.on { it.sheet("YouPassedBottomSheetDialog") != null } }
        exam.recreate()
        loaded()
        assertNull(exam.on { it.supportFragmentManager.findFragmentByTag("YouPassedBottomSheetDialog") })
    }

    @Test fun examTurnedToLandscapeKeepsItsAnswers() {
        // COURSE-12 with the device turned mid-exam: the same screen, not a rebuilt one asking for the exam again, goes on with its answer
        val c = Robolectric.buildActivity(ExamActivity::class.java, Intent(ctx, ExamActivity::class.java)
            .putExtra("COURSE_ID", 101L).putExtra("COURSE_NAME", "Curso").putExtra("SCORE_MINIMUM", 60)).setup()
        val exam = c.get()
        until { exam.text("¿Qué función imprime en pantalla?") != null }
        exam.findViewById<View>(50111).performClick()
        until { exam.text("1 de 3") != null }
        c.configurationChange(Configuration(exam.resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE })
        app.idle()
        assertSame(exam, c.get())
        assertEquals("1 de 3", exam.findViewById<TextView>(R.id.tv_answered_count).text.toString())
    }

    @Test fun downloadsTabOpensALessonsMaterial() {
        val s = course(101)
        tab(s, 4)
        until { s.on { it.fragmentView("f4").text("Módulo 1") != null } }
        s.on { it.fragmentView("f4").findViewById<View>(R.id.ivShowAndHideCapsules).performClick() }
        until { s.on { it.fragmentView("f4").findViewById<View>(R.id.ibDownloadCapsule) != null } }
        s.on { it.fragmentView("f4").findViewById<View>(R.id.ibDownloadCapsule).performClick() }
        assertEquals("https://cdn.norlaria.test/f/variables.pdf", started { it.action == Intent.ACTION_VIEW }.dataString)
    }

    @Test fun recreatedPagesKeepTheirCourse() {
        // a rotation or process death rebuilds the shown page from saved state: it still asks for and shows course 101
        val s = course(101)
        // the content page is rebuilt without its lesson callback: a tapped lesson still plays
        until { s.on { it.text("MÓDULO 2: CÁPSULA 2") != null } }
        s.recreate()
        until { s.on { it.text("MÓDULO 2: CÁPSULA 2") != null } }
        s.on { it.fragmentView("f0").findViewById<View>(R.id.ivShowAndHideCapsules).performClick() }
        until { s.on { it.window.decorView.text("Instalación 5 min", exact = false) != null } }
        s.on { it.click("Instalación 5 min") }
        until { s.on { it.text("MÓDULO 1: CÁPSULA 1") != null } }
        for ((i, text) in listOf(1 to "¿Qué versión de Python usamos?", 2 to "Dictado por: Carla Ruiz", 3 to "Tienes 3 intentos")) {
            tab(s, i)
            until { s.on { it.text(text) != null } }
            s.recreate()
            until { s.on { it.text(text) != null } }
        }
        s.on { it.findViewById<View>(R.id.btnStartAssessment).performClick() }
        assertEquals(101L, startedExam().getLongExtra("COURSE_ID", 0))
        tab(s, 4)
        until { s.on { it.fragmentView("f4").text("Módulo 1") != null } }
        s.recreate()
        until { s.on { it.fragmentView("f4").text("Módulo 1") != null } }
    }

    /** Opened the way NavigationActivity.goToCourseDetailActiviy does. */
    private fun course(id: Long) = ActivityScenario.launch<FragmentActivity>(Intent()
        .setClassName(ctx, CourseDetailActivity::class.java.name).putExtra("ID_COURSE_EXTRA", id))

    /** Opened the way ExamActivity.start does. */
    private fun exam(id: Long) = ActivityScenario.launchActivityForResult<ExamActivity>(Intent(ctx, ExamActivity::class.java)
        .putExtra("COURSE_ID", id).putExtra("COURSE_NAME", "Curso").putExtra("SCORE_MINIMUM", 60))

    private fun startedExam() = started { it.component?.className == ExamActivity::class.java.name }

    private fun tab(s: ActivityScenario<FragmentActivity>, i: Int) {
        until { s.on { it.findViewById<TabLayout>(R.id.tabLayout).tabCount == 5 } }
        s.on { it.findViewById<TabLayout>(R.id.tabLayout).getTabAt(i)!!.select() }
    }

    private fun send(s: ActivityScenario<FragmentActivity>, text: String) = s.on {
        it.findViewById<EditText>(R.id.etComment).setText(text)
        it.findViewById<View>(R.id.ibSendMessage).performClick()
    }

    private fun age(s: ActivityScenario<FragmentActivity>, text: String) = s.on { it.row(text).findViewById<TextView>(R.id.tvTime).text.toString() }

    private fun comment(text: String): JsonObject? = store.first("course_comments") { it.get("text")?.asString == text }

    private fun until(ok: () -> Boolean) {
        repeat(200) {
            if (ok()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        throw AssertionError("condition not met")
    }

    private fun started(match: (Intent) -> Boolean): Intent {
        while (true) {
            val i = shadowOf(ctx).nextStartedActivity ?: throw AssertionError("not started")
            if (match(i)) return i
        }
    }

    private fun <A : Activity, T> ActivityScenario<A>.on(f: (A) -> T): T {
        var r: T? = null
        onActivity { r = f(it) }
        @Suppress("UNCHECKED_CAST") return r as T
    }

    private fun View.find(p: (View) -> Boolean): View? =
        if (p(this)) this else (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.find(p) }

    private fun View.text(t: String, exact: Boolean = true) =
        find { v -> (v as? TextView)?.text?.toString()?.let { if (exact) it == t else it.endsWith(t) } == true }
    private fun Activity.text(t: String) = window.decorView.text(t)

    /** The list row (RecyclerView child) showing [t]. */
    private fun Activity.row(t: String) = generateSequence(text(t)!!) { it.parent as? View }.first { it.parent is RecyclerView }

    private fun Activity.click(t: String) =
        generateSequence(window.decorView.text(t, exact = false)!!) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

    private fun FragmentActivity.fragmentView(tag: String) = supportFragmentManager.findFragmentByTag(tag)!!.requireView()

    private fun FragmentActivity.sheets(): List<View> = supportFragmentManager.fragments
        .flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<DialogFragment>().mapNotNull { it.view }

    private fun FragmentActivity.sheet(tag: String) =
        (supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.view
}
