/*
 * Moves a lesson's IDs, name and video fields through a Parcel, with writeToParcel and the
 * constructor using the same field order.
 */
package com.norlaria.courses.impl.viewmodel.model

import android.os.Parcel
import android.os.Parcelable

data class CurrentLessonModel(
        val idLesson: Long,
        val name: String,
        val idModule: Long,
        val videoVid: String?,
        val videoPlayer: String,
        val bunnyVid: String?
) : Parcelable {
    /**
     * name and videoPlayer are non-null and read with !!, while videoVid and bunnyVid may be null
     * and need no flag because Parcel strings carry their own null marker.
     */
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(idLesson)
        parcel.writeString(name)
        parcel.writeLong(idModule)
        parcel.writeString(videoVid)
        parcel.writeString(videoPlayer)
        parcel.writeString(bunnyVid)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CurrentLessonModel> {
            override fun createFromParcel(parcel: Parcel) = CurrentLessonModel(parcel)

            override fun newArray(size: Int) = arrayOfNulls<CurrentLessonModel>(size)
        }
    }
}
