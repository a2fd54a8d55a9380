/*
 * Carries an enrollment's module progress: a fixed total, plus a completed count and a progress
 * value that can be changed later, parcelled as two ints and then a double. EnrollmentModel writes
 * and reads these fields inline after its own presence flag, so the order in writeToParcel and
 * createFromParcel must match.
 */
package com.norlaria.courses.impl.viewmodel.model

import android.os.Parcel
import android.os.Parcelable

data class EnrollmentModulesModel(
    val total: Int,
    var completed :Int,
    var progress :Double
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<EnrollmentModulesModel> {
        override fun createFromParcel(parcel: Parcel): EnrollmentModulesModel {
            return EnrollmentModulesModel(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<EnrollmentModulesModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(total)
        parcel.writeInt(completed)
        parcel.writeDouble(progress)
    }

}
