/*
 * Hosts a full-size WebView that plays a Vimeo video in an iframe and reports player events to
 * Kotlin callbacks. loadVideo builds an HTML page whose script loads the Vimeo player API, mutes
 * the player and forwards play, pause, ended and a one-time 85% progress event through the
 * AndroidBridge JavaScript interface. Bridge.postEvent maps each event string to its nullable
 * callback. The callbacks are read only when an event arrives, so they can be set before or after
 * loading.
 */
package com.norlaria.courses.impl.ui.activities

import android.content.Context
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

class VimeoPlayerView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

	var onPlay: (() -> Unit)? = null
	var onEnded: (() -> Unit)? = null
	/**
	 * Fires at most once per loaded page, the first time the progress fraction reaches 0.85.
	 */
	var onReached85Percent: (() -> Unit)? = null
	var onPause: (() -> Unit)? = null

	private val webView = WebView(context)

	init {
		addView(webView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
		setupWebView()
	}

	private fun setupWebView() {
		webView.webViewClient = WebViewClient()
		webView.webChromeClient = WebChromeClient()
		webView.settings.javaScriptEnabled = true
		webView.settings.domStorageEnabled = true
		// LOAD_NO_CACHE makes the WebView load the page's network resources without using its
		// cache.
		webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE

		// The name must match the AndroidBridge object called by the page's post function.
		webView.addJavascriptInterface(Bridge(), "AndroidBridge")
	}

	fun loadVideo(videoUrl: String, autoplay: Boolean = true) {
		// With autoplay false the src becomes videoUrl?playsinline=1 and no play() call is
		// written; a ? is always appended, so videoUrl must carry no query string of its own.
		val playerHtml = """
        <!doctype html>
        <html>
          <head>
            <meta name="viewport" content="width=device-width, initial-scale=1.0">
            <style>
              html, body { margin:0; padding:0; height:100%; background:#000; }
              iframe { width:100%; height:100%; border:0; }
            </style>
          </head>
          <body>
            <iframe id="vimeoPlayer"
                src="$videoUrl?${if (autoplay) "autoplay=1&" else ""}playsinline=1"
                allow="autoplay; fullscreen; picture-in-picture"
                allowfullscreen>
            </iframe>
            <script src="https://player.vimeo.com/api/player.js"></script>
            <script>
              const iframe = document.getElementById('vimeoPlayer');
              const player = new Vimeo.Player(iframe);
              player.setVolume(0);
              ${if (autoplay) "player.play();" else ""}

              let thresholdSent = false;
              function post(type) { AndroidBridge.postEvent(type); }

              player.on('play',  () => post('play'));
              player.on('pause', () => post('pause'));
              player.on('ended', () => post('ended'));
              player.on('timeupdate', (data) => {
                  if (!thresholdSent && data.percent >= 0.85) {
                      thresholdSent = true;
                      post('reached85');
                  }
              });
            </script>
          </body>
        </html>
        """.trimIndent()

		// With a null base URL the page is loaded from this string, and the player script is
		// fetched from its absolute address.
		webView.loadDataWithBaseURL(null, playerHtml, "text/html", "UTF-8", null)
	}

	// Receives player events posted from the page's script
	inner class Bridge {
		/**
		 * Without this annotation the method is not exposed to the page's script.
		 */
		@JavascriptInterface
		fun postEvent(event: String) {
			// Unrecognised event strings are ignored; the callbacks run on the WebView's bridge
			// thread, not the main thread.
			when (event) {
				"play" -> onPlay?.invoke()
				"ended" -> onEnded?.invoke()
				"reached85" -> onReached85Percent?.invoke()
				"pause" -> onPause?.invoke()
			}
		}
	}
}
