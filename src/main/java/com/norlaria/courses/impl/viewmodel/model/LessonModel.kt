/*
 * Holds one lesson's data and makes it Parcelable so it can travel through an Android Parcel. The
 * secondary constructor and writeToParcel mirror each other field by field, including a
 * size-prefixed list of files. CREATOR sends reading to that constructor. Two helpers build
 * display labels from the zero-based position and the duration in seconds.
 */
package com.norlaria.courses.impl.viewmodel.model

import android.content.Context
import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import com.norlaria.base.R
import java.util.ArrayList
import java.util.concurrent.TimeUnit

data class LessonModel(
    val id: Long,
    val name: String,
    val slug: String,
    val description: String,
    val video_vid: String?,
    val bunny_vid: String?,
    val video_player: String?,
    val file: String?,
    var scorm_file: String?,
    val seconds: Double,
    val current: Boolean,
    val position: Int,
    var completed: Boolean,
    val public: Boolean,
    val files: List<Files>,
    val bunny_cdn_hostname: String?,
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them, so a change on one side must be
     * mirrored on the other or every later field reads the wrong bytes. Because name, slug and
     * description use !!, a null read there throws.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readLong(),
        name = parcel.readString()!!,
        slug = parcel.readString()!!,
        description = parcel.readString()!!,
        video_vid = parcel.readString(),
        bunny_vid = parcel.readString(),
        video_player = parcel.readString(),
        file = parcel.readString(),
        scorm_file = parcel.readString(),
        seconds = parcel.readDouble(),
        current = parcel.readInt() != 0,
        position = parcel.readInt(),
        completed = parcel.readInt() != 0,
        public = parcel.readInt() != 0,
        files = ArrayList<Files>().apply {
            // The count written before the elements bounds this loop. Files.CREATOR rebuilds each
            // element from the same parcel and consumes its bytes before bunny_cdn_hostname is
            // read.
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(Files.CREATOR.createFromParcel(parcel))
            }
        },
        bunny_cdn_hostname = parcel.readString()
    )

    /**
     * Example: position 0, name "Intro" and seconds 150.0 give "Cápsula 1 - Intro 2 min", with
     * "Cápsula 1 - " bold and "2 min" in the ColorMidVar color.
     */
    fun getNameForView(context: Context): SpannableString {
        val capsuleName = "Cápsula ${position + 1} - "
        // Conversion truncates: 150.0 becomes 150 seconds and then 2 minutes, so anything under 60
        // seconds shows 0 min.
        val minutes = "${TimeUnit.SECONDS.toMinutes(seconds.toLong())} min"
        val spannedText = SpannableString(capsuleName + this.name + " $minutes")
        spannedText.setSpan(StyleSpan(Typeface.BOLD), 0, capsuleName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The color span starts at the total length minus the length of the minutes text, so it
        // always covers only that trailing text, however long the name is.
        spannedText.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.ColorMidVar)), spannedText.length - minutes.length, spannedText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannedText
    }

    /**
     * Gives the same label as the view prefix but without the trailing dash, so position 2 gives
     * "Cápsula 3".
     */
    fun getNameCapsule(): String {
        return "Cápsula ${position + 1}"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(slug)
        parcel.writeString(description)
        parcel.writeString(video_vid)
        parcel.writeString(bunny_vid)
        parcel.writeString(video_player)
        parcel.writeString(file)
        parcel.writeString(scorm_file)
        parcel.writeDouble(seconds)
        // Booleans are stored as 1 or 0, and the constructor reads any nonzero value back as true.
        parcel.writeInt(if (current) 1 else 0)
        parcel.writeInt(position)
        parcel.writeInt(if (completed) 1 else 0)
        parcel.writeInt(if (public) 1 else 0)
        // The size goes before the elements so the reading constructor knows how many to rebuild.
        parcel.writeInt(files.size)
        files.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(bunny_cdn_hostname)
    }

    companion object CREATOR : Parcelable.Creator<LessonModel> {
        override fun createFromParcel(parcel: Parcel): LessonModel {
            return LessonModel(parcel)
        }

        override fun newArray(size: Int): Array<LessonModel?> {
            return arrayOfNulls(size)
        }
    }
}
