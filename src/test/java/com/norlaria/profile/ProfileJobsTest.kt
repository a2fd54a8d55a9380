package com.norlaria.profile

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.norlaria.AppTestSupport
import com.norlaria.base.R
import com.norlaria.base.ui.dialogs.AlertDialogFragment
import com.norlaria.profile.impl.ui.activities.MainProfileActivity
import com.norlaria.profile.impl.ui.activities.WalletActivity
import com.norlaria.restored
import com.norlaria.video.impl.viewmodel.model.NorlariaVideoModel
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.android.controller.ActivityController
import kotlinx.coroutines.runBlocking

/** PROF-1 to PROF-10: MainProfileActivity as the menu (own profile) and the feed (someone else's) open it, against the backend stand-in (user Ana). */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
    private lateinit var app: AppTestSupport
    private val application get() = ApplicationProvider.getApplicationContext<Application>()
    private val store get() = app.server.store()

    @Before fun setUp() {
        app = AppTestSupport()
        // frames only as time passes: an endless animation on screen (a loading spinner) would otherwise never let the looper idle
        ShadowChoreographer.setPaused(true)
        app.signInAna()
        runBlocking { app.session.saveRole("student") }
    }

    private val opened = mutableListOf<ActivityController<*>>()

    @After fun tearDown() = app.stop()

    private fun <A : Activity> launch(type: Class<A>, intent: Intent): A = Robolectric.buildActivity(type, intent).also { opened += it }.setup().get()

    private fun open(idUser: Long, other: Boolean): View {
        val intent = Intent(application, MainProfileActivity::class.java)
            .putExtra("idUser", idUser).putExtra("isOtherProfile", other).putExtra("isCloseIcon", !other)
        val root = launch(MainProfileActivity::class.java, intent).window.decorView
        app.waitUntil { root.text(R.id.tvNickname).length > 1 }
        return root
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun View.click(id: Int) = findViewById<View>(id).performClick().also { app.idle() }
    private fun View.tabs() = findViewById<TabLayout>(R.id.tabLayout).let { t -> (0 until t.tabCount).map { t.getTabAt(it)!!.text.toString() } }

    /** Opens the profile's options popup and picks the menu item [item] in it. */
    private fun View.menu(item: Int) {
        click(R.id.ivOptions)
        val list = shadowOf(application).latestPopupWindow.contentView as ListView
        list.performItemClick(null, (0 until list.adapter.count).first { (list.adapter.getItem(it) as MenuItem).itemId == item }, 0)
        app.idle()
    }

    private val profile get() = opened.last().get() as MainProfileActivity
    private fun View.edit(id: Int) = findViewById<TextInputLayout>(id).editText!!
    private fun RecyclerView.tapRow() { app.waitUntil { findViewHolderForAdapterPosition(0) != null }; findViewHolderForAdapterPosition(0)!!.itemView.performClick() }

    /** The texts a Compose screen shows (its semantics tree), read without a compose test rule: that one waits on Espresso, which never idles here. */
    private fun View.composeTexts(): List<String> {
        fun SemanticsNode.texts(): List<String> = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }
        return if (this is RootForTest) semanticsOwner.unmergedRootSemanticsNode.texts() else (this as? ViewGroup)?.children?.flatMap { it.composeTexts() }?.toList().orEmpty()
    }

    /** Shows page [page] of the profile pager and waits until its list [listId] has [count] rows. */
    private fun View.page(page: Int, listId: Int, count: Int): RecyclerView {
        findViewById<ViewPager2>(R.id.vpProfile).setCurrentItem(page, false)
        app.idle()
        var list: RecyclerView? = null
        app.waitUntil { list = findViewById<ViewPager2>(R.id.vpProfile).findViewWithTag<View>("f$page")?.findViewById(listId)
            ?: findViewById(listId); list?.adapter?.itemCount == count }
        return list!!
    }

    @Test fun ownProfileShowsHeaderTabsAchievementsAndCourses() {
        val root = open(1, other = false)
        // PROF-1: social/profile/1/ and points/raffle/ranking/me/
        assertEquals("Ana Torres", root.text(R.id.tvFullName))
        assertEquals("@ana.torres", root.text(R.id.tvNickname))
        app.waitUntil { root.text(R.id.tvPoints) == "120" }
        assertEquals("US$ 10.50", root.text(R.id.tvCash))
        assertEquals(listOf("Logros", "Cursos", "Publicaciones", "Favoritos"), root.tabs())
        // PROF-5: points/user/1/achievements/; PROF-6: social/user/1/courses/ (one section)
        root.page(0, R.id.rvAchievements, 2)
        root.page(1, R.id.rvSections, 1)
    }

    @Test fun otherProfilesShowTeacherCoursesAndFollow() {
        // PROF-1 and PROF-7: Carla, a teacher, shows her courses and her posts
        val carla = open(3, other = true)
        assertEquals("Carla Ruiz", carla.text(R.id.tvFullName))
        assertEquals(listOf("Cursos", "Publicaciones"), carla.tabs())
        carla.page(0, R.id.my_courses_teach_recycler_view, 1)
        // PROF-1/PROF-2: asked for as Ana, who already follows Carla (seed): the button shows it and a tap unfollows (not a second follow)
        assertEquals(R.drawable.ic_following_in_profile, shadowOf(carla.findViewById<ImageView>(R.id.ibFollowUser).drawable).createdFromResId)
        carla.click(R.id.ibFollowUser)
        app.waitUntil { store.byId("users", 1).getAsJsonObject("relations").get("3") == null }
        assertEquals("0", carla.text(R.id.tvFollowers))

        // PROF-2: follow Bruno, then unfollow
        val bruno = open(2, other = true)
        val relation = { store.byId("users", 1).getAsJsonObject("relations").get("2")?.asString }
        bruno.click(R.id.ibFollowUser)
        app.waitUntil { relation() == "F" }
        assertEquals("1", bruno.text(R.id.tvFollowers))
        bruno.click(R.id.ibFollowUser)
        app.waitUntil { relation() == null }
    }

    @Test fun ownMenuEditsProfileAndLogsOut() {
        val root = open(1, other = false)
        // PROF-3 edit -> PROF-4: fields filled from the session user
        root.menu(R.id.option_edit_profile)
        app.waitUntil { root.findViewById<View>(R.id.tilUsername) != null && root.edit(R.id.tilUsername).text.toString() == "ana.torres" }
        val username = root.findViewById<TextInputLayout>(R.id.tilUsername)
        // typed upper case is lowered; after the pause user/validate-username/ says Carla has it
        username.editText!!.setText("Carla.Ruiz")
        assertEquals("carla.ruiz", username.editText!!.text.toString())
        app.waitUntil { username.error == "Este nombre de usuario ya está en uso. Elige otro" }
        username.editText!!.setText("ana.nueva")
        root.edit(R.id.tilDescription).setText("Nueva bio")
        // photo from the gallery
        root.click(R.id.changePicture)
        val pick = shadowOf(profile).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        val png = File(application.cacheDir, "me.png").apply { outputStream().use { Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
        // save: PUT user/me/ multipart, then the session user, the alert and back to the refreshed profile
        root.click(R.id.btnSave)
        val me = { store.byId("users", 1) }
        app.waitUntil { me().get("username").asString == "ana.nueva" }
        assertEquals("Nueva bio", me().get("description").asString)
        assertTrue(me().get("image_profile").asString.contains("/media/"))
        app.waitUntil { app.session.getUser()?.username == "ana.nueva" }
        val fm = profile.supportFragmentManager
        app.waitUntil { fm.fragments.any { it is AlertDialogFragment } }
        val alert = fm.fragments.filterIsInstance<AlertDialogFragment>().single()
        assertEquals("Se guardaron sus cambios correctamente", alert.message)
        alert.requireView().findViewById<View>(R.id.btnOk).performClick()
        app.waitUntil { root.findViewById<TextView>(R.id.tvNickname)?.text.toString() == "@ana.nueva" }

        // PROF-3 log out: session cleared, MainActivity as a new task
        root.menu(R.id.option_logout)
        app.waitUntil { shadowOf(application).peekNextStartedActivity()?.component?.className == "com.norlaria.app.impl.ui.activities.MainActivity" }
        assertNull(app.session.getTokenAuth())
        assertNull(app.session.getUser())
    }

    /** Rebuilds the open profile from its saved state, as a rotation or process death does. */
    private fun recreated(): View {
        val root = opened.last().restored().window.decorView
        app.waitUntil { root.text(R.id.tvNickname).length > 1 }
        return root
    }

    @Test fun recreatedAchievementsPageKeepsItsUser() {
        // Bruno, someone else's profile, with one achievement
        store.insert("achievements", store.byId("achievements", 1).deepCopy().apply { addProperty("user", 2) })
        open(2, other = true).page(0, R.id.rvAchievements, 1)
        val root = recreated()
        assertEquals("@bruno.diaz", root.text(R.id.tvNickname))
        root.page(0, R.id.rvAchievements, 1)
    }

    @Test fun recreatedPagesKeepTheirRowsAndTaps() {
        val detail = { shadowOf(application).nextStartedActivity.extras!!.getParcelable<NorlariaVideoModel>("VIDEO_KEY")!!.description }
        // every page of Ana's own profile built, then rebuilt: courses, posts and favourites still load and open
        open(1, other = false).run { page(1, R.id.rvSections, 1); page(2, R.id.rvPublication, 1); page(3, R.id.rvFavorites, 1) }
        recreated().run {
            page(1, R.id.rvSections, 1)
            page(2, R.id.rvPublication, 1).tapRow()
            assertEquals("Mi primer proyecto", detail())
            page(3, R.id.rvFavorites, 1).tapRow()
            assertEquals("Tip de Python: list comprehensions", detail())
        }
        // Carla's teacher courses page
        open(3, other = true).page(0, R.id.my_courses_teach_recycler_view, 1)
        recreated().page(0, R.id.my_courses_teach_recycler_view, 1)
    }

    @Test fun otherMenuReportsAndBlocks() {
        val bruno = open(2, other = true)
        // PROF-3 report: a dialog, a toast, nothing sent
        bruno.menu(R.id.option_report_user)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOk).performClick()
        app.idle()
        assertEquals("Recibimos tu reporte", ShadowToast.getTextOfLatestToast())
        // PROF-3 block: social/user/action/ "B", then the notice
        bruno.menu(R.id.option_block_user)
        app.waitUntil { store.byId("users", 1).getAsJsonObject("relations").get("2")?.asString == "B" }
        app.waitUntil { ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvTitle)?.text.toString() == "Bloqueaste a @bruno.diaz" }
        // its OK leaves the blocked profile
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOk).performClick()
        app.idle()
        assertTrue(opened.last().get().isFinishing)
    }

    @Test fun ownPublicationsFavouritesAndWallet() {
        val root = open(1, other = false)
        val detail = { shadowOf(application).nextStartedActivity.extras!!.getParcelable<NorlariaVideoModel>("VIDEO_KEY")!!.description }
        // PROF-8: social/user/1/videos/, tap -> video list detail
        root.page(2, R.id.rvPublication, 1).tapRow()
        assertEquals("Mi primer proyecto", detail())
        // PROF-9: social/user/videos/favorites/
        root.page(3, R.id.rvFavorites, 1).tapRow()
        assertEquals("Tip de Python: list comprehensions", detail())
        // PROF-10: the cash chip opens the wallet: balance and wallet/me/transactions/winners/
        root.click(R.id.cvCash)
        val wallet = shadowOf(application).nextStartedActivity
        assertEquals(WalletActivity::class.java.name, wallet.component!!.className)
        val screen = launch(WalletActivity::class.java, wallet).window.decorView
        app.waitUntil { screen.composeTexts().containsAll(listOf("US$ 10.50", "Premio trivia de diciembre")) }
        // each row: the type's label, the description, the value
        assertTrue(screen.composeTexts().windowed(3).containsAll(listOf(listOf("Ganador trivia", "Premio trivia de diciembre", "US$ 15.5"),
            listOf("Retiro", "Retiro a cuenta bancaria", "US$ -5.0"))))
        // PROF-8 empty: Diego has no posts
        val diego = open(4, other = true)
        diego.page(1, R.id.rvPublication, 0)
        app.waitUntil { diego.findViewById<View>(R.id.tvEmpty)?.visibility == View.VISIBLE }
    }
}
