/*
 * Hosts a full-size WebView that loads a hosted video player page and passes the page's JavaScript
 * event strings back to Kotlin. loadVideo stores the lesson and module ids and then loads the
 * page. The page calls onBunnyEvent on the registered bridge, which turns the string into a
 * BunnyVideoEvent, pairs it with the stored ids and hands it to onEvent. destroyPlayer must be the
 * last call, because the lazy WebView is never rebuilt after it is destroyed.
 */
package com.norlaria.courses.impl.ui.fragments

import android.content.Context
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import com.norlaria.courses.impl.viewmodel.model.BunnyPlayerEventPayload
import com.norlaria.courses.impl.viewmodel.model.BunnyVideoEvent

class BunnyVideoPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The WebView is created on first access, which happens in init, so each view holds exactly
     * one instance.
     */
    private val webView: WebView by lazy {
        WebView(context).apply {
            // Basic settings
            settings.javaScriptEnabled = true
            // Lets the page start playback without a tap inside the WebView.
            settings.mediaPlaybackRequiresUserGesture = false
            settings.domStorageEnabled = true
            settings.allowFileAccess = true

            // Hide scrollbars
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false

            // Set chrome client
            webChromeClient = WebChromeClient()

            // Set web view client
            webViewClient = WebViewClient()

            // Add JavaScript interface
            addJavascriptInterface(JsBridge(), "AndroidInterface")
        }
    }

    init {
        addView(
            webView,
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        )
    }

    var onEvent: ((BunnyPlayerEventPayload) -> Unit)? = null
    var idLesson: Long? = null
    var idModule: Long? = null

    /**
     * The ids are set before the page loads, so events from the new page carry them; libraryId and
     * videoId become the last two path segments.
     */
    fun loadVideo(libraryId: Long, videoId: String, idLesson: Long, idModule: Long) {
        val url = "https://courses.example/webviews/bunny-player/$libraryId/$videoId"
        this.idLesson = idLesson
        this.idModule = idModule
        webView.loadUrl(url)
    }

    /**
     * Blanks the page, removes the bridge, detaches the WebView from this layout and then destroys
     * it; loadVideo must not be called afterwards.
     */
    fun destroyPlayer() {
        webView.loadUrl("about:blank")
        webView.removeJavascriptInterface("AndroidInterface")
        removeView(webView)
        webView.destroy()
    }

    inner class JsBridge {
        @JavascriptInterface
        fun onBunnyEvent(message: String) {
            // JavaScript interface methods run on a WebView background thread, so onEvent
            // listeners are called off the main thread.
            val event = parseEvent(message)
            val bunnyPlayerEventPayload = BunnyPlayerEventPayload(
                event, idLesson, idModule
            )
            onEvent?.invoke(bunnyPlayerEventPayload)
        }

        private fun parseEvent(message: String): BunnyVideoEvent = when {
            message == "ready" -> BunnyVideoEvent.Ready
            message == "play" -> BunnyVideoEvent.Play
            message == "pause" -> BunnyVideoEvent.Pause
            message == "ended" -> BunnyVideoEvent.Ended
            // For example, "timeupdate:12.5" gives Progress(12.5), a non-numeric suffix gives
            // Progress(0.0), and any other string becomes Unknown with the raw text.
            message.startsWith("timeupdate:") -> {
                val seconds = message.removePrefix("timeupdate:").toDoubleOrNull() ?: 0.0
                BunnyVideoEvent.Progress(seconds)
            }
            else -> BunnyVideoEvent.Unknown(message)
        }
    }
}
