/*
 * Drives the search screens under Robolectric against the AppTestSupport harness, which holds the
 * test server and session. Each test builds an activity, enters a query, waits with app.waitUntil
 * for the asynchronous results, then checks the intent the screen started or what the server store
 * recorded. setUp signs the test user in before each test and tearDown stops the harness. firstRow
 * forces a layout so that list rows exist to tap. started takes start intents off the
 * application's queue one at a time, so each tap that opens a screen needs exactly one matching
 * call.
 */
package com.norlaria.search

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.norlaria.AppTestSupport
import com.norlaria.base.R
import com.norlaria.base.ui.loader.FeatureActivityLoader
import com.norlaria.search.impl.ui.activities.SearchActivity
import com.norlaria.search.impl.ui.activities.SearchCloudCourseActivity
import com.norlaria.search.impl.ui.activities.SearchCourseActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** SEARCH-1 to SEARCH-3 through the search screens, as NorlariaApplication wires them, and the backend's search stand-in (user Ana). */
@RunWith(RobolectricTestRunner::class)
class SearchJobsTest {
    /**
     * An empty rule launches nothing itself. It only sees the Compose screen that the cloud course
     * test opens through ActivityScenario.
     */
    @get:Rule val compose = createEmptyComposeRule()
    /**
     * A new harness is built in setUp for every test, so no server or session state carries over
     * between tests.
     */
    private lateinit var app: AppTestSupport
    /**
     * This getter reads the application context again on each use instead of caching it.
     */
    private val application get() = ApplicationProvider.getApplicationContext<Application>()

    @Before fun setUp() {
        app = AppTestSupport()
        // The sign-in happens before any activity in a test is built, so every screen is created
        // with a user already in the session.
        app.signInAna()
    }

    /**
     * Stops the harness after each test, whether the test passed or failed.
     */
    @After fun tearDown() = app.stop()

    /** The first row of the list [id] once it holds [count] rows. */
    private fun Activity.firstRow(id: Int, count: Int): View {
        // The wait ends only when the adapter count equals count exactly. A list that settles with
        // more or fewer rows keeps the wait going.
        app.waitUntil { findViewById<RecyclerView>(id)?.adapter?.itemCount == count }
        val list = findViewById<RecyclerView>(id)
        // RecyclerView binds no view holders until it is measured and laid out. An exact 1080×1920
        // pass makes it bind the rows that fit, so position 0 has a holder to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // The !! fails the test if row 0 was not bound after layout.
        return list.findViewHolderForAdapterPosition(0)!!.itemView
    }

    /**
     * nextStartedActivity returns the oldest recorded start and removes it from the queue. Two
     * taps therefore need two calls, made in the same order as the taps.
     */
    private fun started(): Intent = shadowOf(application).nextStartedActivity

    @Test fun searchFindsVideosCoursesAndUsersFollowsAndKeepsHistory() {
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val tabs = search.findViewById<TabLayout>(R.id.tabLayout)
        // Sets the text and fires the IME search action directly on the field, with no keyboard
        // involved.
        fun submit(text: String) = search.findViewById<TextInputLayout>(R.id.inputLayoutSearch).editText!!.run {
            setText(text); onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        }

        // SEARCH-1: "python" finds video 1 (tab Videos) and course 101 (tab Cursos)
        submit("python")
        // Three tabs are expected. Going by this test's own steps, index 0 holds videos, 1 holds
        // courses and 2 holds users.
        app.waitUntil { tabs.visibility == View.VISIBLE && tabs.tabCount == 3 }
        search.firstRow(R.id.rvVideos, 1).performClick()
        started().let {
            assertEquals("com.norlaria.video.impl.ui.activities.NanoVideoListDetailActivity", it.component!!.className)
            // The default of false means a missing FROM_SEARCH_KEY extra fails this assertion,
            // just as an explicit false would.
            assertTrue(it.getBooleanExtra("FROM_SEARCH_KEY", false))
        }
        // Tab 1 is selected first so that the courses list is on screen before firstRow looks for
        // it by id.
        tabs.getTabAt(1)!!.select()
        search.firstRow(R.id.courses_recycler_view, 1).performClick()
        assertEquals("python-desde-cero", started().getStringExtra("EXTRA_PRODUCT_SLUG"))

        // "bruno" finds Bruno (tab Usuarios); following him reaches the backend
        submit("bruno")
        // The tabs already number 3 from the "python" search, so tabCount alone would pass at
        // once. Waiting for exactly one video row makes the test wait for the new results.
        app.waitUntil { tabs.tabCount == 3 && search.findViewById<RecyclerView>(R.id.rvVideos)?.adapter?.itemCount == 1 }
        tabs.getTabAt(2)!!.select()
        search.firstRow(R.id.rvUsers, 1).findViewById<View>(R.id.ibFollowUser).performClick()
        // The follow counts as saved once user 1's relations object maps key "2" to "F". The ?.
        // lets the check keep polling while the key is still absent.
        app.waitUntil { app.server.store().byId("users", 1).getAsJsonObject("relations").get("2")?.asString == "F" }

        // the history keeps both searches, newest first; tapping one searches it again
        val again = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        // Two rows are expected, one per search. Row 0 must be "bruno", the later query, because
        // the newest entry comes first.
        val history = again.firstRow(R.id.rvSearchHistory, 2)
        assertEquals("bruno", history.findViewById<TextView>(R.id.tvHistorySearch).text.toString())
        history.performClick()
        // A history tap has worked once the results pager becomes visible again.
        app.waitUntil { again.findViewById<View>(R.id.vpSearchResults).visibility == View.VISIBLE }
    }

    @Test fun recreatedResultsKeepTheirPagesAndTaps() {
        // SEARCH-1 with a rotation while the course matches show: the pager's pages are rebuilt, list their matches again and keep their taps
        val controller = Robolectric.buildActivity(SearchActivity::class.java).setup()
        controller.get().run {
            findViewById<TextInputLayout>(R.id.inputLayoutSearch).editText!!.run { setText("python"); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
            app.waitUntil { findViewById<TabLayout>(R.id.tabLayout).tabCount == 3 }
            findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
            // Called only so the rotation happens while the single course row is bound. The
            // returned view is not used.
            firstRow(R.id.courses_recycler_view, 1)
        }
        // recreate() destroys this activity and builds a new one from its saved state. All later
        // lookups go through the new instance.
        val search = controller.recreate().get()
        // The tab is selected again on the new instance before the rebuilt courses page is read.
        search.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        search.firstRow(R.id.courses_recycler_view, 1).performClick()
        assertEquals("python-desde-cero", started().getStringExtra("EXTRA_PRODUCT_SLUG"))
    }

    @Test fun coursesTabSearchGroupsCoursesAndSpecializations() {
        // SEARCH-2: the activity the Courses tab gets from Koin's "SEARCH_COURSES_ACTIVITY" loader
        val intent = get<FeatureActivityLoader>(FeatureActivityLoader::class.java, named("SEARCH_COURSES_ACTIVITY")).getIntent(application)
        val search = Robolectric.buildActivity(SearchCourseActivity::class.java, intent).setup().get()
        val field = search.findViewById<EditText>(R.id.etSearch)
        field.setText("p")
        // After three idle steps, a one-letter query still must not have revealed the results
        // group.
        app.idle(3)
        assertEquals(View.GONE, search.findViewById<View>(R.id.gResultsSimple).visibility)

        // No IME action is fired here. Changing the text alone is expected to start the search.
        field.setText("python")
        app.waitUntil { search.findViewById<View>(R.id.gResultsSimple).visibility == View.VISIBLE }
        // The total is part of the exact text, so a different match count for "python" fails even
        // when the rows look right.
        assertEquals("2 resultados para \"python\"", search.findViewById<TextView>(R.id.tvTotalResults).text.toString())
        search.findViewById<View>(R.id.tvSeeAll).performClick()
        val tabs = search.findViewById<TabLayout>(R.id.tabLayout)
        // The tab labels are checked in order. Index 1, "Especializaciones", is the tab selected
        // next.
        assertEquals(listOf("Todos", "Especializaciones", "Cursos"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        tabs.getTabAt(1)!!.select()
        search.firstRow(R.id.rvResultsDetailList, 1).performClick()
        started().let {
            assertEquals("com.norlaria.landing.ui.activities.SpecializationLandingComposeActivity", it.component!!.className)
            assertEquals("analista-de-datos", it.getStringExtra("EXTRA_PRODUCT_SLUG"))
        }
    }

    @Test fun myCoursesCloudSearchStartsAtThreeLetters() {
        // SEARCH-3: Main's search button on the Courses tab opens this screen
        ActivityScenario.launch(SearchCloudCourseActivity::class.java)
        // Two letters, "py", is below the threshold, so no results text may appear.
        compose.onNode(hasSetTextAction()).performTextInput("py")
        app.idle(3)
        assertTrue(compose.onAllNodesWithText("resultados", substring = true).fetchSemanticsNodes().isEmpty())

        // performTextInput appends, so the field now reads "pyt", which is three letters.
        compose.onNode(hasSetTextAction()).performTextInput("t")
        // Each poll advances the harness by one idle step, letting the delayed query run. The wait
        // gives up after 15 seconds.
        compose.waitUntil(15_000) { app.idle(1); compose.onAllNodesWithText("1 resultados").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Python desde cero").performClick()
        assertEquals("python-desde-cero", started().getStringExtra("EXTRA_PRODUCT_SLUG"))
    }
}
