/*
 * A compound view that downloads a PDF from a URL into the cache directory and shows it one page
 * at a time, with next and previous buttons and a button that opens the same file in
 * PdfFullscreenActivity. loadPdfFromUrl downloads the file and opens the descriptor and renderer
 * on a background thread. It then posts back to the UI thread to hide the loader and show page 0.
 * showPage keeps one open page in currentPage and updates currentIndex and the button states.
 * Until a renderer exists, the buttons do nothing. onDetachedFromWindow closes the page, then the
 * renderer, then the descriptor.
 */
package com.norlaria.courses.impl.ui.fragments

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.norlaria.courses.R
import java.io.File
import java.net.URL
import java.util.concurrent.Executors
import kotlin.io.use

class PdfViewerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var pdfRenderer: PdfRenderer? = null
    private var currentPage: PdfRenderer.Page? = null
    private var fileDescriptor: ParcelFileDescriptor? = null
    private var currentIndex = 0
    private var pdfFile: File? = null  // <-- guardamos el archivo temporal

    private val loader: ProgressBar
    private val btnNext: ImageButton
    private val btnPrevious: ImageButton
    private val btnFullscreen: ImageButton
    private val imageView: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.pdf_viewer_view, this, true)

        loader = findViewById(R.id.pdfLoader)
        btnNext = findViewById(R.id.btnNext)
        btnPrevious = findViewById(R.id.btnPrevious)
        btnFullscreen = findViewById(R.id.btnFullscreen)
        val container = findViewById<LinearLayout>(R.id.pdfPagesContainer)

        // A single ImageView is reused for every page; showPage only swaps its bitmap.
        imageView = ImageView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            scaleType = ImageView.ScaleType.FIT_CENTER
            adjustViewBounds = true
        }
        container.addView(imageView)

        // showPage drops indices outside the document, so these clicks can never move past the
        // first or last page.
        btnNext.setOnClickListener { showPage(currentIndex + 1) }
        btnPrevious.setOnClickListener { showPage(currentIndex - 1) }
        btnFullscreen.setOnClickListener { openFullscreen() }
    }

    fun loadPdfFromUrl(url: String) {
        loader.visibility = View.VISIBLE

        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            try {
                val input = URL(url).openStream()
                val bytes = input.use { it.readBytes() }
                // The timestamp in the name gives each load a file name of its own.
                val tempFile = File(context.cacheDir, "temp_${System.currentTimeMillis()}.pdf")
                tempFile.outputStream().use { it.write(bytes) }

                // The posted block below replaces the previous document and shows the first page,
                // on the UI thread.
                val descriptor = ParcelFileDescriptor.open(tempFile, ParcelFileDescriptor.MODE_READ_ONLY)
                val renderer = PdfRenderer(descriptor)

                post {
                    currentPage?.close()
                    currentPage = null
                    pdfRenderer?.close()
                    fileDescriptor?.close()
                    pdfFile = tempFile
                    fileDescriptor = descriptor
                    pdfRenderer = renderer
                    loader.visibility = View.GONE
                    showPage(0)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // On any failure in the download, file write or renderer setup, the loader is
                // hidden and no page is shown.
                post { loader.visibility = View.GONE }
            }
        }
        executor.shutdown()
    }

    private fun showPage(index: Int) {
        val renderer = pdfRenderer ?: return
        if (index < 0 || index >= renderer.pageCount) return

        // The previous page is closed before the new one is opened, because PdfRenderer allows
        // only one open page.
        currentPage?.close()
        currentPage = renderer.openPage(index)

        currentPage?.let { page ->
            val screenWidth = resources.displayMetrics.widthPixels
            // Uses the same width fit as the fullscreen activity: a 595×842 page on a 720-pixel
            // screen gives a scale of about 1.21 and a 720×1018 bitmap.
            val scale = screenWidth.toFloat() / page.width
            val bitmap = Bitmap.createBitmap(
                screenWidth,
                (page.height * scale).toInt(),
                Bitmap.Config.ARGB_8888
            )
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            imageView.setImageBitmap(bitmap)

            currentIndex = index
            // With a one-page document both buttons end up disabled. On page 0 of 5, only Next is
            // enabled.
            btnPrevious.isEnabled = currentIndex > 0
            btnNext.isEnabled = currentIndex < renderer.pageCount - 1
        }
    }

    /**
     * Does nothing until a download has set pdfFile. The activity reads the absolute path from the
     * "pdf_path" extra.
     */
    private fun openFullscreen() {
        pdfFile?.let { file ->
            val intent = Intent(context, PdfFullscreenActivity::class.java)
            intent.putExtra("pdf_path", file.absolutePath)
            context.startActivity(intent)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        currentPage?.close()
        pdfRenderer?.close()
        fileDescriptor?.close()
        currentPage = null
        pdfRenderer = null
        fileDescriptor = null
    }
}
