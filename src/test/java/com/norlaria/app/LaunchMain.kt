/*
 * Starts the app on the host JVM with no device: main runs the Launcher test through JUnitCore, so
 * that RobolectricTestRunner sets up its sandbox with the app's manifest and resources. launch
 * builds the first intent from system properties, sets up the activity, then runs the main looper
 * for 5 s. It saves a PNG of the window, prints the visible texts, and moves on to the next
 * activity that was started. It stops after 4 screens, or sooner when nothing new is started;
 * main's exit code reports whether the run threw.
 */
package com.norlaria.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * The host's part of starting the app (README): boots Robolectric with the app's manifest and resources,
 * starts -Dlaunch.activity (the launcher by default) with -Dlaunch.extras (key=value, key:int=1, key:long=1,
 * key:bool=true; comma separated), runs the main looper, and follows the activities it starts.
 * Each screen is saved as a PNG and its texts are printed.
 */
object LaunchMain {
    /**
     * JUnitCore is needed because Robolectric shadows only work inside its runner. Failure traces
     * are printed before the exit code is set, 0 for success and 1 for failure.
     */
    @JvmStatic fun main(args: Array<String>) {
        val r = JUnitCore().run(Launcher::class.java)
        r.failures.forEach { println(it.trace) }
        println("launch: ${if (r.wasSuccessful()) "OK" else "FAILED"}")
        System.exit(if (r.wasSuccessful()) 0 else 1)
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class Launcher {
    @Test fun launch() {
        com.norlaria.keystore.AndroidKeyStoreStandIn.install()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // the user allows notifications when the launcher asks
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        // Each comma-separated entry without '=' is dropped. With limit 2, a value keeps any later
        // '=' signs. For example, n:int=3,flag:bool=true,q=a=b gives Int 3 under n, true under
        // flag and "a=b" under q. An unknown suffix such as a:x=1 goes to the else branch under
        // the whole key a:x. A bad number makes toInt throw, which fails the run.
        var intent: Intent? = Intent(app, Class.forName(System.getProperty("launch.activity")!!)).apply {
            System.getProperty("launch.extras").orEmpty().split(',').filter { '=' in it }.forEach {
                val (key, value) = it.split('=', limit = 2)
                when (key.substringAfter(':', "")) {
                    "int" -> putExtra(key.substringBefore(':'), value.toInt())
                    "long" -> putExtra(key.substringBefore(':'), value.toLong())
                    "bool" -> putExtra(key.substringBefore(':'), value.toBoolean())
                    else -> putExtra(key, value)
                }
            }
        }
        // Screen 0 writes to this path. Later screens insert -1, -2 and so on before .png, so
        // target/screen.png becomes target/screen-1.png.
        val png = System.getProperty("launch.png", "target/screen.png")
        var screen = 0
        // At most four screens, 0 to 3. The chain also ends when nothing was started.
        while (intent != null && screen < 4) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(cls, intent).setup().get()
            // 20 × 250 ms gives 5 s of main-looper time, so posted work and delayed UI can settle
            // before the capture.
            repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250)) }
            val out = File(if (screen == 0) png else png.replace(".png", "-$screen.png"))
            savePng(activity.window.decorView, out)
            println("screen $screen: ${activity.javaClass.name} -> ${out.path}")
            println("texts: " + texts(activity.window.decorView).joinToString(" | "))
            // The application's started activities are checked before the activity's own, and the
            // first one found is followed.
            intent = shadowOf(app).nextStartedActivity ?: shadowOf(activity).nextStartedActivity
            screen++
        }
    }

    /**
     * A hidden view contributes nothing, and neither do its children. Texts are collected
     * depth-first in child order, with Compose roots read through their semantics tree.
     */
    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
        v is ViewRootForTest -> composeTexts(v.semanticsOwner.unmergedRootSemanticsNode)
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The unmerged tree keeps each node's own text, so merged parents do not repeat their
     * children's strings.
     */
    private fun composeTexts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.children.flatMap { composeTexts(it) }

    private fun savePng(root: View, out: File) {
        // The 1080×1920 fallback applies only when the view has not been laid out. The configured
        // w411dp-h891dp-xhdpi screen is 822×1782 px at xhdpi's factor of 2.
        val w = root.width.takeIf { it > 0 } ?: 1080; val h = root.height.takeIf { it > 0 } ?: 1920
        val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        out.parentFile?.mkdirs()
        // PNG is lossless, so the quality of 100 has no effect.
        FileOutputStream(out).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
