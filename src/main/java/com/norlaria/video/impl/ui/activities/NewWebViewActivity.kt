/*
 * Shows a web page with a description and title taken from the launching intent, or fetches a
 * video by id through WebViewViewModel when no url is given. onCreate binds the views, reads the
 * extras and then observes the view model's video LiveData. On success it fills the description
 * and loads the video's url, on error it shows a message, and on loading it toggles the progress
 * bar.
 */
package com.norlaria.video.impl.ui.activities

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.norlaria.base.data.ResultViewState
import com.norlaria.video.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class NewWebViewActivity : AppCompatActivity() {
    private val viewModel: WebViewViewModel by viewModel()

    private lateinit var toolbar: Toolbar
    private lateinit var webView: WebView
    private lateinit var progressBar: ProgressBar
    private lateinit var descriptionTextView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)

        toolbar = findViewById<Toolbar>(R.id.toolbar)!!
        webView = findViewById<WebView>(R.id.webView)!!
        progressBar = findViewById<ProgressBar>(R.id.progressBar)!!
        descriptionTextView = findViewById<TextView>(R.id.descriptionTextView)!!

        // Recibir datos del intent
        val videoId = intent.getIntExtra("id", -1).toLong()
        val url = intent.getStringExtra("url")
        val description = intent.getStringExtra("description")

        description?.let { descriptionTextView.text = it }
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            title = intent.getStringExtra("title") ?: "Detalle"
            setDisplayHomeAsUpEnabled(true)
        }
        toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

        // A direct url takes priority over the id, so no fetch happens when both are present. With
        // neither, the page stays blank and only the intent description is shown.
        if (!url.isNullOrEmpty()) {
            loadWebPage(url)
        } else if (videoId != -1L) {
            viewModel.getVideoById(videoId)
        }

        // Observing after the fetch has started still works, because LiveData gives a newly active
        // observer its latest value.
        viewModel.video.observe(this) { result ->
            when (result) {
                is ResultViewState.Success -> {
                    val video = result.data
                    // A null payload or a null url leaves the current text and page unchanged.
                    video?.let {
                        descriptionTextView.text = it.description
                        it.url?.let { videoUrl ->
                            loadWebPage(videoUrl)
                        }
                    }
                }
                is ResultViewState.Error -> {
                    descriptionTextView.text = "Error al cargar noticia"
                    progressBar.visibility = View.GONE
                }
                is ResultViewState.Loading -> {
                    // The view model emits Loading(false) after every result, so this branch also
                    // runs after Success or Error.
                    progressBar.visibility = if (result.show) View.VISIBLE else View.GONE
                }
            }
        }
    }

    private fun loadWebPage(url: String) {
        // The settings and client are set again on every call, so a later load replaces the
        // earlier client.
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                progressBar.visibility = View.GONE
            }
        }
        webView.loadUrl(url)
        // The bar is shown once the load is queued and is hidden again in onPageFinished.
        progressBar.visibility = View.VISIBLE
    }
}
