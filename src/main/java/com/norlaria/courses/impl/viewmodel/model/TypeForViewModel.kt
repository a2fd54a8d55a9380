/*
 * Pairs a HeaderStateEnum with a count that defaults to zero, and writes both into a Parcel as the
 * enum's name followed by an int.
 */
package com.norlaria.courses.impl.viewmodel.model

import android.os.Parcel
import android.os.Parcelable

data class TypeForViewModel(
    val headerStateEnum: HeaderStateEnum,
    val count: Int = 0
) : Parcelable {
    /**
     * valueOf throws IllegalArgumentException if the stored name matches no HeaderStateEnum
     * constant, so renaming a constant breaks reading parcels written before the rename.
     */
    constructor(parcel: Parcel) : this(
        HeaderStateEnum.valueOf(parcel.readString()!!),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headerStateEnum.name)
        parcel.writeInt(count)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TypeForViewModel> = object : Parcelable.Creator<TypeForViewModel> {
            override fun createFromParcel(parcel: Parcel): TypeForViewModel {
                return TypeForViewModel(parcel)
            }

            override fun newArray(size: Int): Array<TypeForViewModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
