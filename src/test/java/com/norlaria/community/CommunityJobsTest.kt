package com.norlaria.community

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.norlaria.AppTestSupport
import com.norlaria.restored
import com.norlaria.app.impl.ui.activities.MainActivity
import com.norlaria.base.R
import com.norlaria.base.ui.dialogs.AlertDialogFragment
import com.norlaria.community.impl.ui.adapters.VideoAdapter
import com.norlaria.community.impl.ui.dialogs.UploadVideoChooserBottomSheetDialog
import com.norlaria.community.impl.ui.dialogs.UploadVideoInstructionsBottomSheetDialog
import com.norlaria.community.impl.ui.fragments.CommunityFragment
import com.norlaria.video.impl.ui.activities.NanoVideoDetailActivity
import com.norlaria.video.impl.ui.activities.UploadVideoActivity
import com.norlaria.video.impl.ui.dialogs.OptionsVideoBottomSheetDialog
import com.norlaria.video.impl.ui.dialogs.VideoCategoriesBottomSheetDialog
import com.norlaria.video.impl.ui.fragments.CommentsBottomSheet
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer

/** FEED-1 to FEED-6: the community feed the home tab of MainActivity opens ("other videos"), against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CommunityJobsTest {
    private lateinit var app: AppTestSupport
    private val application get() = ApplicationProvider.getApplicationContext<Application>()
    private val store get() = app.server.store()

    @Before fun setUp() {
        app = AppTestSupport()
        // frames only as time passes: an endless animation on screen (a loading spinner) would otherwise never let the looper idle
        ShadowChoreographer.setPaused(true)
    }

    private fun <A : Activity> launch(type: Class<A>, intent: Intent): A = Robolectric.buildActivity(type, intent).setup().get()
    private lateinit var mainController: ActivityController<MainActivity>

    @After fun tearDown() = app.stop()

    /** Ana as a login leaves her: user, token and role. */
    private fun signInAna() {
        app.signInAna()
        runBlocking { app.session.saveRole("student") }
    }

    private fun started() = shadowOf(application).nextStartedActivity?.component?.className

    /** MainActivity, home tab, "other videos" link: the feed fragment with its first page bound. */
    private fun openFeed(intent: Intent = Intent(application, MainActivity::class.java)): CommunityFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { mainController = it }.get()
        app.waitUntil {
            val home = main.findViewById<RecyclerView>(R.id.recycler_view_home)
            (0 until (home?.adapter?.itemCount ?: 0)).any { home.scrollToPosition(it); app.idle(1); main.findViewById<View>(R.id.text_other_videos) != null }
        }
        main.findViewById<View>(R.id.text_other_videos).performClick()
        app.idle()
        val feed = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<CommunityFragment>().single()
        app.waitUntil { feed.list.adapter!!.itemCount > 0 && feed.list.findViewHolderForAdapterPosition(0) != null }
        return feed
    }

    /** A silent 6 s MP3 (MPEG-1 layer III, 32 kbit/s, 32 kHz, mono; frames with an empty payload), so the player has a length to time. */
    private fun silentClip() = Uri.fromFile(File(application.cacheDir, "clip.mp3").apply {
        writeBytes(ByteArray(144 * 167) { byteArrayOf(-1, -5, 0x18, -64).getOrElse(it % 144) { 0 } })
    })

    private inline fun <reified T : Fragment> Fragment.sheet() = childFragmentManager.fragments.filterIsInstance<T>().single().requireView()
    private fun RecyclerView.row(position: Int): View {
        measure(0, 0); layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private val Fragment.list get() = requireView().findViewById<RecyclerView>(R.id.community_recycler_view)
    private val Fragment.adapter get() = list.adapter as VideoAdapter
    private fun Fragment.row(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView
    private fun View.click(id: Int) = findViewById<View>(id).performClick().also { app.idle() }
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test fun feedShowsAnaWhatSheMaySeeAndRowActionsReachTheServer() {
        signInAna()
        val feed = openFeed()
        // FEED-1: social/user/feed/wip/take3/ (Carla's friends-only video is there, Bruno's private one and the ad are not)
        assertEquals(listOf(1, 2, 3, 4), feed.adapter.videoList.map { it.id })
        assertEquals("120", feed.requireView().text(R.id.tvPoints))
        // FEED-1: the first row starts playing by itself
        assertTrue((feed.list.findViewHolderForAdapterPosition(0) as VideoAdapter.VideoViewHolder).exoPlayer!!.playWhenReady)

        // FEED-2 on video 1 (Carla's; Ana liked it, favours it and follows Carla)
        val video = { store.byId("videos", 1) }
        val row = feed.row(0)
        row.click(R.id.ibLike)
        app.waitUntil { video().getAsJsonArray("likes").none { it.asLong == 1L } }
        assertEquals("1", row.text(R.id.tvLikes))
        row.click(R.id.ibLike)
        app.waitUntil { video().getAsJsonArray("likes").any { it.asLong == 1L } }
        app.waitUntil { feed.requireView().text(R.id.tvPoints) == "121" }

        row.click(R.id.ibFavorite)
        app.waitUntil { video().getAsJsonArray("favorites").isEmpty }
        row.click(R.id.ibFollowUser)
        app.waitUntil { !store.byId("users", 1).getAsJsonObject("relations").has("3") }
        row.click(R.id.ibShare)
        app.waitUntil { video().get("shares").asInt == 5 }
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(application).nextStartedActivity.action)

        row.click(R.id.tvUsername)
        val profile = shadowOf(feed.requireActivity()).nextStartedActivity
        assertEquals("com.norlaria.profile.impl.ui.activities.MainProfileActivity", profile.component!!.className)
        assertEquals(3L, profile.getLongExtra("idUser", -1))

        row.click(R.id.ibComment)
        assertNotNull(feed.childFragmentManager.findFragmentByTag("CommentsBottomSheet"))
    }

    @Test fun ownVideoHasNoFollowButton() {
        signInAna()
        val feed = openFeed()
        // FEED-1: Ana's own video 2 (second row) shows no follow button
        feed.list.scrollToPosition(1)
        app.idle()
        assertEquals(View.GONE, feed.row(1).findViewById<View>(R.id.ibFollowUser).visibility)
    }

    @Test fun guestSeesPublicVideosIsSentToAuthForActionsAndReportsWatchingByDevice() {
        store.byId("videos", 2).addProperty("hls", silentClip().toString())
        val feed = openFeed()
        assertEquals(listOf(1, 2, 3), feed.adapter.videoList.map { it.id })
        for (action in listOf(R.id.ibLike, R.id.ibComment, R.id.ibFollowUser)) {
            feed.row(0).click(action)
            assertEquals("com.norlaria.auth.impl.ui.AuthActivity", started())
        }
        // FEED-3 for a guest: the next video plays to its end, POST social/videos/devices-progress/ with the installation id
        feed.list.scrollBy(0, feed.list.height)
        app.waitUntil { store.rows("video_progress").any { it.get("video").asLong == 2L && it.get("device_id")?.isJsonNull == false } }
    }

    @Test fun pushedVideoIsShownFirst() {
        signInAna()
        // FEED-5: a push tap opens MainActivity with the video id; the next feed load puts that video on the current page
        val feed = openFeed(Intent(application, MainActivity::class.java).putExtra("video_id", "3"))
        app.waitUntil { feed.adapter.videoList.size == 5 }
        assertEquals(3, feed.adapter.videoList[0].id)
    }

    @Test fun watchingAVideoToItsEndEarnsPoints() {
        signInAna()
        store.byId("videos", 2).addProperty("hls", silentClip().toString())
        val feed = openFeed()
        // FEED-3: swiped to, the next video plays; once <= 3 s remain the row reports it seen (POST social/video/2/progress/)
        // and the header adds the points
        feed.list.scrollBy(0, feed.list.height)
        app.waitUntil { store.rows("video_progress").any { it.get("video").asLong == 2L && it.get("completed").asBoolean } }
        app.waitUntil { feed.requireView().text(R.id.tvPoints) == "125" }
    }

    @Test fun withoutSubscriptionAnAdIsSplicedInAndRoutesByItsType() {
        signInAna()
        store.byId("users", 1).getAsJsonObject("subscription").addProperty("active", false)
        store.byId("videos", 6).apply { addProperty("ads_type", "U"); addProperty("ads_value", "https://norlaria.test/promo") }
        val feed = openFeed()
        // FEED-4: the first page change is the ad slot (social/user/advertising/: start 3), the ad comes next
        feed.list.scrollBy(0, feed.list.height)
        app.idle()
        assertEquals(listOf(1, 2, 6, 3, 4), feed.adapter.videoList.map { it.id })
        feed.list.scrollBy(0, feed.list.height)
        app.idle()
        val ad = feed.list.row(2)
        assertEquals("excel-ad", ad.text(R.id.btnAdvertising))
        ad.click(R.id.btnAdvertising)
        val web = shadowOf(application).nextStartedActivity
        assertEquals("com.norlaria.video.impl.ui.activities.NewWebViewActivity", web.component!!.className)
        assertEquals("https://norlaria.test/promo", web.getStringExtra("url"))
    }

    @Test fun feedSheetsOpenWhileMainIsRecreatedAreClosed() {
        signInAna()
        val feed = openFeed()
        // FEED-6's instructions and FEED-2's options and comments open during a rotation: restored without their values and callbacks, they are closed
        feed.requireView().click(R.id.ibAddVideo)
        feed.row(0).click(R.id.ibOptions)
        feed.row(0).click(R.id.ibComment)
        val sheet = { f: Fragment -> f is UploadVideoInstructionsBottomSheetDialog || f is OptionsVideoBottomSheetDialog || f is CommentsBottomSheet }
        assertEquals(3, feed.childFragmentManager.fragments.count(sheet))
        val main = mainController.restored()
        app.idle()
        val all = generateSequence(main.supportFragmentManager.fragments) { level ->
            level.flatMap { it.childFragmentManager.fragments }.ifEmpty { null } }.flatten().toList()
        assertTrue(all.any { it is CommunityFragment })
        assertTrue(all.none(sheet))
    }

    @Test fun uploadInstructionsOpenAnExampleVideoThatRemoteConfigNames() {
        signInAna()
        val feed = openFeed()
        // FEED-6: add, instructions, "see an example": one of the videos Remote Config's ids_example_upload_video names (1,2,3)
        feed.requireView().click(R.id.ibAddVideo)
        feed.sheet<UploadVideoInstructionsBottomSheetDialog>().click(R.id.see_example_button)
        val example = shadowOf(feed.requireActivity()).nextStartedActivity
        val id = example.getIntExtra(NanoVideoDetailActivity.VIDEO_ID_KEY, 0)
        assertTrue(id in 1..3)
        val screen = launch(NanoVideoDetailActivity::class.java, example)
        app.waitUntil { screen.window.decorView.text(R.id.tvDescriptionAndTags) == store.byId("videos", id.toLong()).get("description").asString }
    }

    @Test fun uploadStartsFromTheFeedAndItsScreenChecksTheForm() {
        signInAna()
        val feed = openFeed()
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // FEED-6: add, instructions, gallery pick, then the upload screen with the picked video
        feed.requireView().click(R.id.ibAddVideo)
        feed.sheet<UploadVideoInstructionsBottomSheetDialog>().click(R.id.upload_notice_button)
        feed.sheet<UploadVideoChooserBottomSheetDialog>().click(R.id.ivGallery)
        val main = shadowOf(feed.requireActivity())
        val pick = main.nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        main.receiveResult(pick, Activity.RESULT_OK, Intent().setData(silentClip()))
        val toUpload = main.nextStartedActivity
        assertEquals(silentClip(), toUpload.data)
        val upload = launch(UploadVideoActivity::class.java, toUpload)
        val root = upload.window.decorView
        // no description, then no category: nothing is sent
        val alert = { upload.supportFragmentManager.fragments.filterIsInstance<AlertDialogFragment>().last().message }
        root.click(R.id.btnPublish)
        assertEquals("Escribe una descripción para tu video.", alert())
        root.findViewById<TextView>(R.id.etDescription).text = "Mi clip"
        root.click(R.id.btnPublish)
        assertEquals("Elige al menos una categoría.", alert())
        // categories of social/category/list/, by priority; the one picked becomes a chip
        root.click(R.id.btnCategories)
        val categories = upload.supportFragmentManager.fragments.filterIsInstance<VideoCategoriesBottomSheetDialog>().single().requireView()
        val options = categories.findViewById<RecyclerView>(R.id.rvCategories)
        app.waitUntil { options.adapter?.itemCount == 3 }
        options.row(0).performClick()
        categories.click(R.id.btnSave)
        assertEquals("Educación", (root.findViewById<ViewGroup>(R.id.chgpCategories).getChildAt(0) as TextView).text.toString())
    }
}
