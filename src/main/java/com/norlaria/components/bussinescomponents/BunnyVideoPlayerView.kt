/*
 * Hosts a WebView that loads a remote video player page and turns the page's JavaScript messages
 * into typed Kotlin events. loadVideo stores the lesson and module ids and then loads the page.
 * Each message from the page's script reaches the bridge, is parsed, is tagged with the ids held
 * at that moment and is passed to onEvent. destroyPlayer blanks the page, detaches the bridge and
 * destroys the WebView.
 */
package com.norlaria.components.bussinescomponents

import android.content.Context
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

class BunnyVideoPlayerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * WebView calls JavaScript interface methods on its own background thread, so this listener
     * runs off the main thread and must switch threads before touching UI.
     */
    var onEvent : ((BunnyPlayerEventPayload) -> Unit)? = null
    var idLesson: Long? = null
    var idModule: Long? = null

    /**
     * Although the WebView is lazy, init adds it to the layout, so it is created when this view is
     * constructed.
     */
    private val webView: WebView by lazy {
        WebView(context).apply {
            settings.apply {
                javaScriptEnabled = true
                mediaPlaybackRequiresUserGesture = false
                domStorageEnabled = true
                allowFileAccess = false
                allowContentAccess = false
            }
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false

            @Suppress("DEPRECATION")
            settings.allowUniversalAccessFromFileURLs = false
            @Suppress("DEPRECATION")
            settings.allowFileAccessFromFileURLs = false

            // Setting a WebViewClient keeps navigation inside this WebView instead of handing
            // links to another app.
            webChromeClient = WebChromeClient()
            webViewClient = WebViewClient()

            // ==== Puente JS que recibe los eventos del reproductor ====
            addJavascriptInterface(JsBridge(), "AndroidInterface")
        }
    }

    init {
        // Ocupa toda el área
        addView(
            webView, LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
            )
        )
    }


    /**
     * Carga la página del reproductor Bunny para el video indicado.
     * @param libraryId el id de la librería Bunny (en la URL)
     * @param videoId el id del video Bunny
     */
    fun loadVideo(
        libraryId: Long, videoId: String, idLesson: Long, idModule: Long
    ) {
        val url = "https://player.example/webviews/bunny-player/$libraryId/$videoId"
        // The ids are stored before the page loads, so the first events from the new page already
        // carry them.
        this@BunnyVideoPlayerView.idLesson = idLesson
        this@BunnyVideoPlayerView.idModule = idModule

        webView.loadUrl(url)
    }

    /** Detiene la carga y destruye el WebView */
    fun destroyPlayer() {
        // Primero detén media
        webView.loadUrl("about:blank")
        webView.removeJavascriptInterface("AndroidInterface")
        removeView(webView)
        webView.destroy()
    }

    // ==========================
    //  JS BRIDGE (Kotlin)
    // ==========================
    inner class JsBridge {
        @JavascriptInterface
        fun onBunnyEvent(message: String) {
            val ev = parseEvent(message)
            val payload = BunnyPlayerEventPayload(
                ev, idLesson = idLesson, idModule = idModule
            )
            onEvent?.invoke(payload)
        }

        /**
         * Only exact, case-sensitive matches give the fixed events. Any other text that lacks the
         * timeupdate prefix becomes Unknown with the raw message.
         */
        private fun parseEvent(msg: String): BunnyVideoEvent = when {
            msg == "ready" -> BunnyVideoEvent.Ready
            msg == "play" -> BunnyVideoEvent.Play
            msg == "pause" -> BunnyVideoEvent.Pause
            msg == "ended" -> BunnyVideoEvent.Ended
            msg.startsWith("timeupdate:") -> {
                // For example, "timeupdate:12.5" gives Progress(12.5). A suffix that is not a
                // number gives Progress(0.0), not Unknown.
                val seconds = msg.removePrefix("timeupdate:").toDoubleOrNull() ?: 0.0
                BunnyVideoEvent.Progress(seconds)
            }
            else -> BunnyVideoEvent.Unknown(msg)
        }
    }
}
