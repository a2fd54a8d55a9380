package com.norlaria.courses

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.text.AnnotatedString
import androidx.core.view.children
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.norlaria.AppTestSupport
import com.norlaria.composeRoots
import com.norlaria.app.impl.ui.activities.MainActivity
import com.norlaria.courses.impl.ui.activities.SearchCategoriesDetailActivity
import com.norlaria.courses.impl.ui.activities.SpecializationDetailActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * COURSE-1..6, COURSE-15 and SEARCH-2 (its search field): the Courses tab of MainActivity, the catalogue and the list screens, against the backend stand-in.
 * Its screens show endless loading spinners, so the Compose rule's finders (which wait for Compose to idle) are not used:
 * the rule's clock is moved on, and the semantics nodes are read and their actions run directly.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class CoursesJobsTest {
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var app: AppTestSupport
    private lateinit var main: MainActivity
    private val ctx get() = ApplicationProvider.getApplicationContext<Application>()

    @Before fun setUp() { app = AppTestSupport() }
    @After fun tearDown() = app.stop()

    @Test fun myContentListsMyCoursesAndSpecializations() {
        app.signInAna()
        openCoursesTab()
        // COURSE-1, COURSE-2: signed in it opens on "Mi contenido" with Ana's enrollments (101 last viewed, 102) from the dashboard, the last viewed one under "Continuar viendo"
        until { seen("2 cursos en total") && seen("Continuar viendo") && seen("Excel para negocios") }
        tap("Empezar")
        started("com.norlaria.courses.impl.ui.activities.CourseDetailActivity").let { assertEquals(102L, it.getLongExtra("ID_COURSE_EXTRA", 0)) }
        // COURSE-3: the specializations page lists her specialization and opens its detail by slug
        tap("Especializaciones")
        until { seen("1 especializaciones en total") && !seen("Excel para negocios") }
        tap("Empezar")
        assertEquals("analista-de-datos", started(SpecializationDetailActivity::class.java.name).getStringExtra("SLUG_SPECIALIZATION_EXTRA"))
    }

    @Test fun myCoursesSearchAndExpiredFilterNarrowTheListAndEmptyLeadsToSearch() {
        app.signInAna()
        openCoursesTab()
        until { seen("2 cursos en total") && seen("Continuar viendo") }
        // the search text goes to the backend as name= after the 300 ms debounce ("Continuar viendo" keeps showing course 101)
        nodes(merged = true).first { SemanticsActions.SetText in it.config && "Buscar cursos" in it.texts() }
            .config[SemanticsActions.SetText].action!!(AnnotatedString("excel"))
        until { seen("1 cursos en total") && seen("Excel para negocios") }
        // the "Ver cursos vencidos" checkbox asks for expired=true: none of Ana's is, so the empty state offers the catalogue
        nodes().first { SemanticsProperties.ToggleableState in it.config }.config[SemanticsActions.OnClick].action!!()
        until { seen("0 cursos en total") && seen("Empieza aquí") }
        tap("Empieza aquí")
        until { seen("Busquedas recomendadas") }
    }

    @Test fun guestBrowsesTheCatalogueAndFreeCoursesAndIsSentToLogInForMyContent() {
        openCoursesTab()
        // COURSE-1: a guest lands on "Buscar cursos"; "Mi contenido" asks to log in
        until { seen("Busquedas recomendadas") }
        tap("Mi contenido")
        started("com.norlaria.auth.impl.ui.AuthActivity")
        // COURSE-4: the course categories (b2b included) open the course search on the tapped category
        tap("Cursos", near = "Cursos gratis")
        until { seen("Explorar cursos") && seen("Empresas") }
        tap("Tecnología")
        assertEquals("Tecnología", started("com.norlaria.search.impl.ui.activities.SearchCourseActivity").getStringExtra("category"))
        // COURSE-5: back to the rows (the header's search icon), "Cursos gratis" opens the list of free courses; a course opens its landing
        tap(null, near = "Explorar cursos")
        until { seen("Cursos gratis") }
        tap("Cursos gratis")
        lateinit var free: Activity
        ActivityScenario.launch<Activity>(started(SearchCategoriesDetailActivity::class.java.name)).onActivity { free = it }
        until { free.text("Python desde cero") != null }
        free.click("Python desde cero")
        assertEquals("python-desde-cero", started("com.norlaria.landing.ui.activities.CourseLandingActivity").getStringExtra("EXTRA_PRODUCT_SLUG"))
        assertEquals(null, free.text("Excel para negocios"))
    }

    @Test fun searchFieldOpensTheCourseSearch() {
        openCoursesTab()
        until { seen("Busquedas recomendadas") }
        // the pager settles on the page (a touch on a moving pager stops it instead)
        repeat(10) { compose.mainClock.advanceTimeBy(100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        // SEARCH-2: on "Buscar cursos" a finger's tap on the search field opens the course search
        touch("Cursos, temas, profesores")
        started("com.norlaria.search.impl.ui.activities.SearchCourseActivity")
    }

    /** COURSE-1: MainActivity, then the bottom bar's Courses tab. */
    private fun openCoursesTab() {
        ActivityScenario.launch(MainActivity::class.java).onActivity { main = it }
        until { seen("Comunidad") }
        tap("Cursos", near = "Ranking")
    }

    /** The semantics nodes of MainActivity's Compose roots. */
    private fun nodes(merged: Boolean = false): List<SemanticsNode> = main.window.decorView.composeRoots().flatMap { it.semanticsOwner.getAllSemanticsNodes(merged) }

    /** Puts a finger down and up on the middle of the text [t], through the touch events of its Compose view. */
    private fun touch(t: String) {
        val root = main.window.decorView.composeRoots().first { r -> r.semanticsOwner.getAllSemanticsNodes(false).any { it.texts() == listOf(t) } }
        val at = root.semanticsOwner.getAllSemanticsNodes(false).first { it.texts() == listOf(t) }.boundsInRoot.center
        val down = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { root.view.dispatchTouchEvent(MotionEvent.obtain(down, down, it, at.x, at.y, 0)) }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

    private fun seen(text: String) = nodes().any { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }

    /** Taps the nearest clickable around the text [t] (or a clickable without text, for null), one beside a node showing just [near] if given. */
    private fun tap(t: String?, near: String? = null) {
        nodes().filter { n -> if (t == null) SemanticsActions.OnClick in n.config && n.texts().isEmpty() else n.texts() == listOf(t) }
            .mapNotNull { n -> generateSequence(n) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config } }
            .first { c -> near == null || c.parent!!.children.any { it.texts() == listOf(near) } }
            .config[SemanticsActions.OnClick].action!!()
    }

    private fun until(ok: () -> Boolean) {
        repeat(200) {
            if (ok()) return
            compose.mainClock.advanceTimeBy(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        throw AssertionError("condition not met; shown: " + nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() })
    }

    /** The next activity the app started (skipping others), by class name. */
    private fun started(className: String): Intent {
        val shadow = shadowOf(ctx)
        while (true) {
            val i = shadow.nextStartedActivity ?: throw AssertionError("$className not started")
            if (i.component?.className == className) return i
        }
    }

    private fun View.find(p: (View) -> Boolean): View? =
        if (p(this)) this else (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.find(p) }

    private fun Activity.text(t: String) = window.decorView.find { (it as? TextView)?.text?.toString() == t }

    /** Taps the clickable view nearest to the one showing [t] (in a list row, the row's card). */
    private fun Activity.click(t: String) =
        generateSequence(text(t)!!) { it.parent as? View }.firstNotNullOf { a -> a.find { it.hasOnClickListeners() } }.performClick()
}
