/*
 * Carries the video screen's navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle. Both directions use the same three keys, and the login flag is stored under
 * User_isLogged_Key rather than its property name, so every key string must change together. When
 * a key is absent, reading falls back to the constructor defaults, so a missing argument gives an
 * id of -1 and two false flags.
 */
package com.norlaria.video.impl.ui.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class VideoFragmentArgs(
    val idVideo: Long = -1L,
    val isDetail: Boolean = false,
    val UserIsLoggedKey: Boolean = false
) : NavArgs {
    @Suppress("CanBeVal", "MemberVisibilityCanBePrivate")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("idVideo", this.idVideo)
        result.putBoolean("isDetail", this.isDetail)
        // This key differs from the property name, and fromBundle and fromSavedStateHandle read
        // this same key.
        result.putBoolean("User_isLogged_Key", this.UserIsLoggedKey)
        return result
    }

    @Suppress("CanBeVal", "MemberVisibilityCanBePrivate")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("idVideo", this.idVideo)
        result.set("isDetail", this.isDetail)
        result.set("User_isLogged_Key", this.UserIsLoggedKey)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VideoFragmentArgs {
            // The class loader is set before any read so the bundle unparcels its contents with
            // this class's loader.
            bundle.setClassLoader(VideoFragmentArgs::class.java.classLoader)
            val __idVideo : Long
            // An absent key keeps -1, the same as the constructor default, so a Bundle holding
            // only isDetail=true gives VideoFragmentArgs(-1, true, false).
            if (bundle.containsKey("idVideo")) {
                __idVideo = bundle.getLong("idVideo")
            } else {
                __idVideo = -1L
            }
            val __isDetail : Boolean
            if (bundle.containsKey("isDetail")) {
                __isDetail = bundle.getBoolean("isDetail")
            } else {
                __isDetail = false
            }
            val __UserIsLoggedKey : Boolean
            if (bundle.containsKey("User_isLogged_Key")) {
                __UserIsLoggedKey = bundle.getBoolean("User_isLogged_Key")
            } else {
                __UserIsLoggedKey = false
            }
            return VideoFragmentArgs(__idVideo, __isDetail, __UserIsLoggedKey)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VideoFragmentArgs {
            val __idVideo : Long?
            if (savedStateHandle.contains("idVideo")) {
                // Unlike fromBundle, a key that is present but holds null is rejected with
                // IllegalArgumentException instead of falling back to the default.
                __idVideo = savedStateHandle["idVideo"]
                if (__idVideo == null) {
                    throw IllegalArgumentException("Argument \"idVideo\" of type long does not support null values")
                }
            } else {
                __idVideo = -1L
            }
            val __isDetail : Boolean?
            if (savedStateHandle.contains("isDetail")) {
                __isDetail = savedStateHandle["isDetail"]
                if (__isDetail == null) {
                    throw IllegalArgumentException("Argument \"isDetail\" of type boolean does not support null values")
                }
            } else {
                __isDetail = false
            }
            val __UserIsLoggedKey : Boolean?
            if (savedStateHandle.contains("User_isLogged_Key")) {
                __UserIsLoggedKey = savedStateHandle["User_isLogged_Key"]
                if (__UserIsLoggedKey == null) {
                    throw IllegalArgumentException("Argument \"User_isLogged_Key\" of type boolean does not support null values")
                }
            } else {
                __UserIsLoggedKey = false
            }
            return VideoFragmentArgs(__idVideo, __isDetail, __UserIsLoggedKey)
        }
    }
}
