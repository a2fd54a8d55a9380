/*
 * Describes one lesson as a playback entry within a module, with mutable flags for its current and
 * watched state, and turns its Vimeo reference into a player embed URI. Equality and hashing are
 * overridden, so they do not compare all fields.
 */
package com.norlaria.courses.impl.viewmodel.model

import android.net.Uri
import androidx.core.net.toUri

data class PlayLessonOfModuleModel(
    val index:Int,
    val videoVid:Long,
    val bunnyVid:String?,
    val videoPlayer:String,
    val moduleAndCapsule:String,
    val idLesson:Long,
    val idModule:Long,
    var isCurrent: Boolean,
    var wasWatched:Boolean,
    val pdfFile:String?,
    val urlVimeo:String?,
){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PlayLessonOfModuleModel

        if (
            idModule == other.idModule &&
            idLesson == other.idLesson &&
            index==other.index
        ) return true

        return false
    }

    override fun hashCode(): Int {
        return idLesson.hashCode() + idModule.hashCode()
    }

    // Normalizes a bare id or a vimeo.com link into a player.vimeo.com embed URI
    fun toVimeoPlayerUri(): Uri? {
        val raw = urlVimeo.orEmpty().trim()

        if (raw.isNotEmpty() && !raw.contains("http", ignoreCase = true) && raw.all(Char::isDigit)) {
            return "https://player.vimeo.com/video/$raw".toUri()
        }

        if (raw.contains("player.vimeo.com/video/")) {
            return raw.toUri()
        }

        // Input that does not match a vimeo.com link with a numeric id yields null.
        val match = VIMEO_URL_REGEX.find(raw) ?: return null
        val videoId = match.groupValues[1]
        // An "h" query parameter takes precedence over the hash in the path
        val hash = runCatching { raw.toUri() }.getOrNull()?.getQueryParameter("h")
            ?: match.groupValues.getOrNull(2)?.takeIf { it.isNotBlank() }
        // For vimeo.com/12345/abc this gives "?h=abc"; with no hash, no query is added.
        val query = hash?.takeIf { it.isNotBlank() }?.let { "?h=$it" }.orEmpty()

        return "https://player.vimeo.com/video/$videoId$query".toUri()
    }

    private companion object {
        /**
         * Group 1 captures the numeric video id, and the optional group 2 captures the
         * alphanumeric segment after it.
         */
        val VIMEO_URL_REGEX = Regex("""https?://(?:www\.)?vimeo\.com/(?:video/)?(\d+)(?:/([A-Za-z0-9]+))?""")
    }
}
