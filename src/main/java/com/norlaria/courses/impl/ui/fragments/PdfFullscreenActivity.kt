/*
 * Renders every page of a local PDF, whose path arrives in the "pdf_path" intent extra, as a
 * vertical stack of images. onCreate checks the path and then the file, showing a toast and
 * finishing when either is missing. It then calls renderAllPages, which opens a read-only
 * descriptor and a PdfRenderer, draws each page to a bitmap at screen width and adds it to the
 * container. The renderer and descriptor stay open in fields until onDestroy closes them, renderer
 * first.
 */
package com.norlaria.courses.impl.ui.fragments

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.norlaria.courses.R
import java.io.File

class PdfFullscreenActivity : AppCompatActivity() {

    private var pdfRenderer: PdfRenderer? = null
    private var fileDescriptor: ParcelFileDescriptor? = null
    private lateinit var container: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pdf_fullscreen)

        container = findViewById(R.id.pdfPagesContainer)

        val path = intent.getStringExtra("pdf_path")
        if (path.isNullOrEmpty()) {
            Toast.makeText(this, "PDF not found", Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        val file = File(path)
        if (!file.exists()) {
            Toast.makeText(this, "File does not exist", Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        renderAllPages(file)
    }

    /**
     * Every page's bitmap is built in this one pass before the method returns, and each ImageView
     * keeps its own bitmap.
     */
    private fun renderAllPages(file: File) {
        fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        pdfRenderer = PdfRenderer(fileDescriptor!!)

        val pageCount = pdfRenderer!!.pageCount
        val screenWidth = resources.displayMetrics.widthPixels

        for (i in 0 until pageCount) {
            val page = pdfRenderer!!.openPage(i)
            // Fits the page width to the screen width: a 612×792 page on a 1080-pixel screen gives
            // a scale of about 1.765 and a 1080×1397 bitmap.
            val scale = screenWidth.toFloat() / page.width
            val bitmap = Bitmap.createBitmap(
                screenWidth,
                (page.height * scale).toInt(),
                Bitmap.Config.ARGB_8888
            )
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            // PdfRenderer allows only one open page at a time, so each page must be closed before
            // the next openPage call.
            page.close()

            val imageView = android.widget.ImageView(this).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                setImageBitmap(bitmap)
                adjustViewBounds = true
                scaleType = android.widget.ImageView.ScaleType.FIT_CENTER
            }

            container.addView(imageView)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        pdfRenderer?.close()
        fileDescriptor?.close()
    }
}
