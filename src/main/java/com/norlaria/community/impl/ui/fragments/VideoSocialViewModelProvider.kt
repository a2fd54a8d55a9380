/*
 * Resolves VideoSocialViewModel through Koin on demand: each invoke calls getViewModel on the
 * stored component with the qualifier, the owner supplier and the optional parameters supplier.
 */
package com.norlaria.community.impl.ui.fragments

import android.content.ComponentCallbacks
import androidx.fragment.app.Fragment

import com.norlaria.video.impl.viewmodel.VideoSocialViewModel


import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class VideoSocialViewModelProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val owner: Function0<ViewModelOwner>,
    private val parameters: (Function0<ParametersHolder>)?
) : Function0<VideoSocialViewModel> {

    /**
     * The owner function, such as a SocialViewModelOwner, is handed to getViewModel rather than
     * called here, and a null parameters supplier is passed on as null.
     */
    override fun invoke(): VideoSocialViewModel =
        (callbacks as Fragment).getViewModel(qualifier, owner, parameters)
}
