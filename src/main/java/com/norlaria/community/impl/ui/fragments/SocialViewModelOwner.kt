/*
 * Produces a Koin ViewModelOwner on demand from the given component, for use as the owner argument
 * of a getViewModel call.
 */
package com.norlaria.community.impl.ui.fragments

import android.content.ComponentCallbacks

import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner


import org.koin.androidx.viewmodel.ViewModelOwner

class SocialViewModelOwner(private val callbacks: ComponentCallbacks) : Function0<ViewModelOwner> {
    /**
     * The hard cast throws ClassCastException unless callbacks is a ViewModelStoreOwner; the safe
     * cast passes null when it is not a SavedStateRegistryOwner.
     */
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(
        callbacks as ViewModelStoreOwner,
        callbacks as? SavedStateRegistryOwner
    )
}
