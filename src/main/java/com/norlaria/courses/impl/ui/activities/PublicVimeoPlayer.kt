/*
 * Extends WebView to play a Vimeo player URL. It turns on JavaScript, DOM storage and playback
 * without a user gesture, and installs default clients. It then loads a small black HTML page that
 * shows the URL in a full-size iframe and controls it through the Vimeo Player JavaScript API.
 */
package com.norlaria.courses.impl.ui.activities

import android.annotation.SuppressLint
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

@SuppressLint("SetJavaScriptEnabled")
@Suppress("DEPRECATION")
fun WebView.loadVimeoPlayer(
  playerUrl: String,
  autoplay: Boolean = true,
) {
  this.settings.apply {
    javaScriptEnabled = true
    domStorageEnabled = true
    // Without this, the play() call in the page script would wait for a user tap.
    mediaPlaybackRequiresUserGesture = false
  }

  this.webChromeClient = WebChromeClient()
  this.webViewClient = WebViewClient()

  // Escaped so the URL cannot break out of the src attribute
  val safePlayerUrl = playerUrl
    .replace("&", "&amp;")
    .replace("\"", "&quot;")
    .replace("<", "&lt;")
    .replace(">", "&gt;")

  // With autoplay, the script mutes the player and then starts it; otherwise it only creates the
  // player object and leaves playback to the user.
  val html = """
        <!doctype html>
        <html>
          <head>
            <meta name="viewport" content="width=device-width, initial-scale=1.0, maximum-scale=1.0">
            <style>
              html,body { margin:0; padding:0; height:100%; background:#000; }
              iframe { width:100%; height:100%; border:0; }
            </style>
          </head>
          <body>
            <iframe id="vimeoPlayer"
              src="$safePlayerUrl"
              allow="autoplay; fullscreen; picture-in-picture"
              allowfullscreen>
            </iframe>

            <script src="https://player.vimeo.com/api/player.js"></script>
            <script>
              (function() {
                const player = new Vimeo.Player(document.getElementById('vimeoPlayer'));
                ${if (autoplay) "player.setVolume(0); player.play();" else ""}
              })();
            </script>
          </body>
        </html>
    """.trimIndent()

  // The base URL gives the loaded page the player domain as its origin instead of an opaque data
  // origin. The null last argument leaves no history URL.
  loadDataWithBaseURL(
      "https://player.vimeo.com",
      html,
      "text/html",
      "UTF-8",
      null,
  )
}
