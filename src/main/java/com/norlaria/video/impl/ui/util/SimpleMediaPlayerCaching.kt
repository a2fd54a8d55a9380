/*
 * Holds one process-wide video cache in a video_cache folder under the app cache directory, and
 * evicts least recently used data once maxCacheSizeBytes is exceeded.
 */
package com.norlaria.video.impl.ui.util

import android.content.Context
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File

object SimpleMediaPlayerCaching {

    /**
     * Reading this before newInstance throws UninitializedPropertyAccessException.
     */
    lateinit var videoCache: Cache
        private set

    fun newInstance(context: Context,maxCacheSizeBytes: Long) {

        val cacheDir = File(context.cacheDir, "video_cache")
        val cacheEvictor = LeastRecentlyUsedCacheEvictor(maxCacheSizeBytes)// Tamaño máximo del caché
        // SimpleCache locks its folder, so a second call in the same process throws.
        videoCache = SimpleCache(cacheDir, cacheEvictor)
    }
}
