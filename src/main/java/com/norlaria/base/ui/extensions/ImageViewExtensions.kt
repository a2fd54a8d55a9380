/*
 * Loads remote images into an ImageView with Coil: each helper builds an ImageRequest targeting
 * the view and enqueues it, so the image is set asynchronously after the call returns. load and
 * loadCircle use the context's shared loader.
 */
package com.norlaria.base.ui.extensions

import android.widget.ImageView
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.imageLoader
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation

fun ImageView.load(url: String) {
    val imageLoader = context.imageLoader
    val request: ImageRequest = ImageRequest.Builder(context)
        .data(url)
        .target(this)
        .build()
    imageLoader.enqueue(request)
}

fun ImageView.loadCircle(url: String) {
    val imageLoader = context.imageLoader
    val request: ImageRequest = ImageRequest.Builder(context)
        .data(url)
        .target(this)
        .transformations(CircleCropTransformation()) // Aplicar la transformación circular
        .build()
    imageLoader.enqueue(request)
}

/**
 * Builds a fresh ImageLoader with the SVG decoder on every call, so it keeps its own caches apart
 * from the shared loader.
 */
fun ImageView.loadSvgFromUrl(svgUrl: String) {
    val imageLoader = ImageLoader.Builder(context)
        .components(
            ComponentRegistry.Builder()
                .add(SvgDecoder.Factory())
                .build()
        )
        .build()

    val request = ImageRequest.Builder(context)
        .data(svgUrl)
        .target(this)
        .build()

    imageLoader.enqueue(request)
}
