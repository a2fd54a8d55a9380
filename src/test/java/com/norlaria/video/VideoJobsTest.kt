/*
 * Robolectric tests that open the video screens with the same Intent extras their callers pass,
 * then check both the views and the rows left in the in-process server's store. Before each test,
 * setUp builds a fresh AppTestSupport, pauses the Choreographer, signs the user in and saves the
 * student role. After each test, tearDown stops that object. The private helpers all work through
 * it: click runs app.idle after each click, launch drives an activity to the visible state, sheet
 * finds a bottom sheet's view by fragment tag, and row forces a RecyclerView layout so a holder
 * exists to read. Results that come later are passed as conditions to app.waitUntil instead of
 * being read once.
 */
package com.norlaria.video

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.norlaria.AppTestSupport
import com.norlaria.restored
import com.norlaria.base.R
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.norlaria.profile.impl.ui.activities.MainProfileActivity
import com.norlaria.video.impl.ui.activities.NanoVideoDetailActivity
import com.norlaria.video.impl.ui.activities.NanoVideoListDetailActivity
import com.norlaria.video.impl.ui.activities.UploadVideoActivity
import com.norlaria.video.impl.ui.dialogs.OptionsVideoBottomSheetDialog
import com.norlaria.video.impl.ui.dialogs.SelectAdvertisingCourseBottomSheetDialog
import com.norlaria.video.impl.ui.dialogs.SelectAdvertisingSpecializationBottomSheetDialog
import com.norlaria.video.impl.ui.dialogs.VideoCategoriesBottomSheetDialog
import kotlinx.coroutines.runBlocking
import com.norlaria.video.impl.ui.activities.NewWebViewActivity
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

/** VIDEO-1 to VIDEO-5: the video screens as their callers open them, against the backend stand-in (user Ana). */
@RunWith(RobolectricTestRunner::class)
class VideoJobsTest {
    /**
     * Assigned in setUp before each test and stopped in tearDown. Being lateinit, reading it
     * before setUp throws UninitializedPropertyAccessException.
     */
    private lateinit var app: AppTestSupport
    private val application get() = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A getter, not a stored value: each use calls app.server.store() again, so it follows
     * whichever app instance setUp created.
     */
    private val store get() = app.server.store()

    @Before fun setUp() {
        app = AppTestSupport()
        // frames only as time passes: an endless animation on screen (a loading spinner) would otherwise never let the looper idle
        ShadowChoreographer.setPaused(true)
        app.signInAna()
        // runBlocking waits until saveRole completes, so the role is already stored when the first
        // activity is launched.
        runBlocking { app.session.saveRole("student") }
    }

    /**
     * setup() takes the activity through create, start, postCreate, resume and visible, so its
     * views exist and are attached when the test reads them.
     */
    private fun <A : Activity> launch(type: Class<A>, intent: Intent): A = Robolectric.buildActivity(type, intent).setup().get()

    @After fun tearDown() = app.stop()

    /**
     * Idles right after the click so work the click posts runs before the next statement. The
     * Boolean from performClick is returned unchanged.
     */
    private fun View.click(id: Int) = findViewById<View>(id).performClick().also { app.idle() }
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Null when no fragment carries the tag or its view does not exist yet, which lets waitUntil
     * poll for a sheet to appear.
     */
    private fun <A : AppCompatActivity> A.sheet(tag: String) =
        (supportFragmentManager.findFragmentByTag(tag) as Fragment?)?.view

    private fun RecyclerView.row(position: Int): View {
        // measure(0, 0) passes MeasureSpec.UNSPECIFIED with size 0 on both axes, then layout gives
        // a 1080 by 1920 frame. Only positions laid out inside that frame get a holder; any other
        // position makes the !! throw.
        measure(0, 0); layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Filters the store's rows afresh on each call, so a waitUntil condition built on it sees the
     * latest rows every time it is evaluated.
     */
    private fun comments(video: Long) = store.rows("video_comments").filter { it.get("video").asLong == video }

    @Test fun singleVideoOpensItsCommentsWhichPostReplyLikeEditAndDelete() {
        // VIDEO-3 as the notifications screen opens it: the video by id, with its comments
        val intent = Intent(application, NanoVideoDetailActivity::class.java)
            .putExtra(NanoVideoDetailActivity.VIDEO_ID_KEY, 1).putExtra(NanoVideoDetailActivity.SHOW_COMMENTS_KEY, true)
        val screen = launch(NanoVideoDetailActivity::class.java, intent)
        // With SHOW_COMMENTS_KEY set, the sheet is expected to open without a tap. The wait ends
        // once a fragment tagged CommentsBottomSheet has a view.
        app.waitUntil { screen.sheet("CommentsBottomSheet") != null }
        assertEquals("Tip de Python: list comprehensions", screen.window.decorView.text(R.id.tvDescriptionAndTags))

        // VIDEO-1: the first page, newest first (Bruno's, then Ana's)
        val sheet = screen.sheet("CommentsBottomSheet")!!
        val list = sheet.findViewById<RecyclerView>(R.id.rvComments)
        // Calls row anew on each use, re-laying out the list, so every read sees the adapter's
        // current contents and not a holder captured earlier.
        val row = { i: Int -> list.row(i) }
        // Both comments must be bound before the two rows below are read. An earlier read could
        // hit a position with no holder.
        app.waitUntil { list.adapter!!.itemCount == 2 }
        assertEquals(listOf("No lo sabía", "¡Muy útil!"), (0..1).map { row(it).text(R.id.tvComment) })
        assertEquals(listOf("09-01-2025 - ", "09-01-2025 - "), (0..1).map { row(it).text(R.id.tvTimeAgo) })

        // post
        sheet.findViewById<TextView>(R.id.etComment).text = "Gran explicación"
        sheet.click(R.id.ibSendMessage)
        // The write is confirmed in the store first, as text plus author 1. Only then is the list
        // polled until the new comment reaches position 0.
        app.waitUntil { comments(1).any { it.get("text").asString == "Gran explicación" && it.get("user").asLong == 1L } }
        app.waitUntil { row(0).text(R.id.tvComment) == "Gran explicación" }
        assertEquals("Hace instantes - ", row(0).text(R.id.tvTimeAgo))

        // like Bruno's comment, reply to it
        row(1).click(R.id.ibLike)
        app.waitUntil { store.byId("video_comments", 2).getAsJsonArray("likes").any { it.asLong == 1L } }
        // Tapping reply before sending makes the next send a reply, so the stored row must carry
        // parent 2, the liked comment's id. Rows with no parent field give null through ?. instead
        // of throwing.
        row(1).click(R.id.tvReply)
        sheet.findViewById<TextView>(R.id.etComment).text = "Yo tampoco"
        sheet.click(R.id.ibSendMessage)
        app.waitUntil { comments(1).any { it.get("text").asString == "Yo tampoco" && it.get("parent")?.asLong == 2L } }

        // edit, then delete, Ana's own comment through its long-press options
        val own = {
            (0 until list.adapter!!.itemCount).map { row(it) }.first { it.text(R.id.tvComment) == "¡Muy útil!" || it.text(R.id.tvComment) == "¡Muy útil! (editado)" } }
        // own() scans every adapter position by text and accepts the text both before and after
        // the edit, because the earlier post and reply have shifted that comment's position.
        own().findViewById<View>(R.id.comment_container).performLongClick()
        // The long press opens a dialog. Its edit button turns the next send into an update of
        // store row 1 instead of a new comment.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnEdit).performClick()
        app.idle()
        sheet.findViewById<TextView>(R.id.etComment).text = "¡Muy útil! (editado)"
        sheet.click(R.id.ibSendMessage)
        app.waitUntil { store.byId("video_comments", 1).get("text").asString == "¡Muy útil! (editado)" }
        own().findViewById<View>(R.id.comment_container).performLongClick()
        // Same dialog, delete button. Success means store row 1 is gone, so byId returns null.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnDelete).performClick()
        app.waitUntil { store.byId("video_comments", 1) == null }

        // VIDEO-1 with a further page (the stand-in pages 5 comments): the count is comments and replies, not the loader row
        repeat(20) { store.insert("video_comments", JsonObject().apply { addProperty("video", 1); addProperty("user", 2); addProperty("text", "Otro $it"); add("likes", JsonArray()) }) }
        // The 20 extra rows go straight into the store, not through the UI, so a freshly launched
        // screen is needed to load them. The same intent still opens the comments sheet.
        val paged = launch(NanoVideoDetailActivity::class.java, intent)
        app.waitUntil { (paged.sheet("CommentsBottomSheet")?.findViewById<RecyclerView>(R.id.rvComments)?.adapter?.itemCount ?: 0) > 0 }
        app.idle()
        // Worked case: if the adapter holds 6 rows, one of them the loader, the header must read
        // "5 comentarios".
        val more = paged.sheet("CommentsBottomSheet")!!
        // the newest 20 have no replies and more remain, so the last row is the loader
        assertEquals("${more.findViewById<RecyclerView>(R.id.rvComments).adapter!!.itemCount - 1} comentarios", more.text(R.id.tvNumComments))
    }

    @Test fun sheetsOpenWhileTheirScreenIsRecreatedAreClosed() {
        // VIDEO-1 with a rotation while the comments sheet is open: restored without its video and callbacks, it is closed
        val screen = Robolectric.buildActivity(NanoVideoDetailActivity::class.java,
            Intent(application, NanoVideoDetailActivity::class.java).putExtra(NanoVideoDetailActivity.VIDEO_ID_KEY, 1)).setup()
        // screen is the ActivityController, not the activity, so restored() can be called on it
        // below; get() returns its current activity.
        app.waitUntil { screen.get().window.decorView.text(R.id.tvDescriptionAndTags) == "Tip de Python: list comprehensions" }
        // This intent has no SHOW_COMMENTS_KEY, so the sheet is opened with the comment button and
        // must exist once the click's idle returns.
        screen.get().window.decorView.click(R.id.ibComment)
        assertTrue(screen.get().sheet("CommentsBottomSheet") != null)
        val again = screen.restored()
        app.idle()
        // Any CommentsBottomSheet still attached to the recreated activity fails the test.
        assertNull(again.supportFragmentManager.findFragmentByTag("CommentsBottomSheet"))
        // the upload screen (FEED-6) with its categories and advertising sheets, likewise
        val upload = Robolectric.buildActivity(UploadVideoActivity::class.java,
            Intent(application, UploadVideoActivity::class.java).setData(Uri.parse("file:///sdcard/clip.mp4"))).setup()
        // The categories sheet comes from its button, while the two advertising sheets come from
        // calling the activity's methods directly, giving the three sheets counted before the
        // restore.
        upload.get().window.decorView.click(R.id.btnCategories)
        upload.get().createBottomSheetCourseDialog()
        upload.get().createBottomSheetSpecializationDialog()
        app.idle()
        val sheets = { f: Fragment -> f is VideoCategoriesBottomSheetDialog || f is SelectAdvertisingCourseBottomSheetDialog || f is SelectAdvertisingSpecializationBottomSheetDialog }
        assertEquals(3, upload.get().supportFragmentManager.fragments.count(sheets))
        val uploadAgain = upload.restored()
        app.idle()
        assertTrue(uploadAgain.supportFragmentManager.fragments.none(sheets))
    }

    @Test fun ownVideoHasNoFollowButton() {
        // VIDEO-3 on Ana's own video 2
        val screen = launch(NanoVideoDetailActivity::class.java,
            Intent(application, NanoVideoDetailActivity::class.java).putExtra(NanoVideoDetailActivity.VIDEO_ID_KEY, 2))
        // Waiting on the description ensures the video has loaded before the follow button's
        // visibility is read.
        app.waitUntil { screen.window.decorView.text(R.id.tvDescriptionAndTags) == "Mi primer proyecto" }
        app.idle()
        assertEquals(View.GONE, screen.findViewById<View>(R.id.ibFollowUser).visibility)
    }

    @Test fun newsPageLoadsItsUrlOrFetchesTheVideoById() {
        // VIDEO-5 with the extras the home feed passes
        val withUrl = Intent(application, NewWebViewActivity::class.java)
            .putExtra("id", 1).putExtra("description", "Novedades").putExtra("url", "https://norlaria.test/news/1")
        val page = launch(NewWebViewActivity::class.java, withUrl)
        // With a url extra, ShadowWebView's lastLoadedUrl is checked at once, with no wait, since
        // no fetch should precede the load.
        assertEquals("https://norlaria.test/news/1", shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        // without a url the video is fetched by id and its own url is loaded
        val byId = Intent(application, NewWebViewActivity::class.java).putExtra("id", 1).putExtra("url", "")
        val page2 = launch(NewWebViewActivity::class.java, byId)
        app.waitUntil { shadowOf(page2.findViewById<WebView>(R.id.webView)).lastLoadedUrl == "https://norlaria.test/social/video/1" }
        assertEquals("Tip de Python: list comprehensions", page2.window.decorView.text(R.id.descriptionTextView))
    }

    @Test fun profilePostsOpenTheListPagerWhoseOptionsSheetReportsAVideo() {
        // VIDEO-4 as a profile opens it: Carla's posts tab (the feed's author link opens her profile)
        val profile = launch(MainProfileActivity::class.java, Intent(application, MainProfileActivity::class.java)
            .putExtra("idUser", 3L).putExtra("isOtherProfile", true).putExtra("isCloseIcon", false))
        val root = profile.window.decorView
        app.waitUntil { root.findViewById<TabLayout>(R.id.tabLayout)?.tabCount == 2 }
        // Index 1 is the second tab. Passing false skips the smooth-scroll animation.
        root.findViewById<ViewPager2>(R.id.vpProfile).setCurrentItem(1, false)
        app.waitUntil { (root.findViewById<RecyclerView>(R.id.rvPublication)?.adapter?.itemCount ?: 0) > 0 }
        root.findViewById<RecyclerView>(R.id.rvPublication).row(0).performClick()
        // Under Robolectric a started activity is only recorded, not run. nextStartedActivity
        // takes the Intent the row click sent, and launch opens it by hand.
        val pager = launch(NanoVideoListDetailActivity::class.java, shadowOf(application).nextStartedActivity)
        val list = pager.findViewById<RecyclerView>(R.id.nano_video_detail_recycler_view)
        app.waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals("Tip de Python: list comprehensions", list.row(0).text(R.id.tvDescriptionAndTags))

        // VIDEO-2: options, report: social/report/options/ then POST social/report/
        list.row(0).click(R.id.ibOptions)
        // single() fails unless exactly one options sheet is attached, and requireView throws if
        // that sheet has no view yet.
        val sheet = pager.supportFragmentManager.fragments.filterIsInstance<OptionsVideoBottomSheetDialog>().single().requireView()
        sheet.click(R.id.tvReport)
        val reasons = sheet.findViewById<RecyclerView>(R.id.rvOptionsToReport)
        app.waitUntil { reasons.adapter?.itemCount == 3 }
        // Position 1 is the second of the three reasons. The stored report must carry option 2 for
        // it, with video 1 and user 1.
        reasons.row(1).performClick()
        sheet.click(R.id.btnSendReport)
        app.waitUntil { store.rows("reports").any { it.get("video").asLong == 1L && it.get("option").asLong == 2L && it.get("user").asLong == 1L } }
    }
}
