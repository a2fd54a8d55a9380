/*
 * Holds one enrollment's id, state and optional expiry date, module progress, certificate and
 * expiration type, and makes it Parcelable so Android can pass it between components.
 * writeToParcel and createFromParcel must handle the fields in the same order: id, state name,
 * expiry date, a presence flag with the module fields, certificate, then expiration type.
 */
package com.norlaria.courses.impl.viewmodel.model

import android.os.Parcel
import android.os.Parcelable

data class EnrollmentModel(
    val id: Long,
    val state: StateEnum,
    val expireDate: String? = null,
    val modules: EnrollmentModulesModel? = null,
    val certificate: String? = null,
    val expirationType: EnrollmentExpirationType? = null,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<EnrollmentModel> {
        override fun createFromParcel(parcel: Parcel): EnrollmentModel {
            return EnrollmentModel(
                parcel.readLong(),
                StateEnum.valueOf(parcel.readString()!!),
                parcel.readString(),
                // a leading 0 marks absent modules
                if (parcel.readInt() == 0) null else EnrollmentModulesModel.createFromParcel(parcel),
                parcel.readString(),
                parcel.readParcelable(EnrollmentModel::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<EnrollmentModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        // The enum is written by its name so that createFromParcel can rebuild it with valueOf,
        // which throws if the name read is not a StateEnum constant.
        parcel.writeString(state.name)
        parcel.writeString(expireDate)
        // The module fields are written inline with no null marker of their own, so this 0/1 flag
        // is how createFromParcel tells absent modules from present ones.
        if (modules == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            modules.writeToParcel(parcel, flags)
        }
        parcel.writeString(certificate)
        parcel.writeParcelable(expirationType, flags)
    }
}
