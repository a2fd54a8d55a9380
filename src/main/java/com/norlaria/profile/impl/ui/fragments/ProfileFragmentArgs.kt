/*
 * Holds the three required arguments of the profile screen and moves them into and out of a Bundle
 * or a SavedStateHandle. Both directions use the same keys: idUser, isOtherProfile and
 * isCloseIcon. A value written by toBundle or toSavedStateHandle therefore reads back through the
 * matching from method as an equal instance. Reading never falls back to defaults, because any
 * absent key throws IllegalArgumentException, so callers must always supply all three.
 */
package com.norlaria.profile.impl.ui.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ProfileFragmentArgs(
    val idUser: Long,
    val isOtherProfile: Boolean,
    val isCloseIcon: Boolean
) : NavArgs {

    /**
     * Each value is stored with the putter for its Kotlin type, so getLong and getBoolean in
     * fromBundle read it back unchanged.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("idUser", this.idUser)
        result.putBoolean("isOtherProfile", this.isOtherProfile)
        result.putBoolean("isCloseIcon", this.isCloseIcon)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("idUser", this.idUser)
        result.set("isOtherProfile", this.isOtherProfile)
        result.set("isCloseIcon", this.isCloseIcon)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileFragmentArgs {
            // The class loader is set before any read, so the bundle is unparcelled with this
            // class's loader.
            bundle.classLoader = ProfileFragmentArgs::class.java.classLoader
            val __idUser : Long
            // containsKey is checked first because getLong returns 0 for an absent key, which
            // would look the same as a real id of 0. The same holds for getBoolean, which returns
            // false.
            if (bundle.containsKey("idUser")) {
                __idUser = bundle.getLong("idUser")
            } else {
                throw IllegalArgumentException("Required argument \"idUser\" is missing and does not have an android:defaultValue")
            }
            val __isOtherProfile : Boolean
            if (bundle.containsKey("isOtherProfile")) {
                __isOtherProfile = bundle.getBoolean("isOtherProfile")
            } else {
                throw IllegalArgumentException("Required argument \"isOtherProfile\" is missing and does not have an android:defaultValue")
            }
            val __isCloseIcon : Boolean
            if (bundle.containsKey("isCloseIcon")) {
                __isCloseIcon = bundle.getBoolean("isCloseIcon")
            } else {
                throw IllegalArgumentException("Required argument \"isCloseIcon\" is missing and does not have an android:defaultValue")
            }
            return ProfileFragmentArgs(__idUser, __isOtherProfile, __isCloseIcon)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProfileFragmentArgs {
            // Values are read as nullable because a SavedStateHandle can hold null under a key
            // that is present. Both that case and a missing key throw, so a constructed instance
            // always has all three values.
            val __idUser : Long?
            if (savedStateHandle.contains("idUser")) {
                __idUser = savedStateHandle["idUser"]
                if (__idUser == null) {
                    throw IllegalArgumentException("Argument \"idUser\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"idUser\" is missing and does not have an android:defaultValue")
            }
            val __isOtherProfile : Boolean?
            if (savedStateHandle.contains("isOtherProfile")) {
                __isOtherProfile = savedStateHandle["isOtherProfile"]
                if (__isOtherProfile == null) {
                    throw IllegalArgumentException("Argument \"isOtherProfile\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isOtherProfile\" is missing and does not have an android:defaultValue")
            }
            val __isCloseIcon : Boolean?
            if (savedStateHandle.contains("isCloseIcon")) {
                __isCloseIcon = savedStateHandle["isCloseIcon"]
                if (__isCloseIcon == null) {
                    throw IllegalArgumentException("Argument \"isCloseIcon\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isCloseIcon\" is missing and does not have an android:defaultValue")
            }
            return ProfileFragmentArgs(__idUser, __isOtherProfile, __isCloseIcon)
        }
    }
}
