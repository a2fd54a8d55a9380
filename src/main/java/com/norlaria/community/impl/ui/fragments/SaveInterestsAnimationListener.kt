/*
 * Animation listener that acts only when an animation ends: it sets the save-interests card to
 * GONE, so the card is hidden and no longer takes up layout space.
 */
package com.norlaria.community.impl.ui.fragments

import android.view.View
import android.view.animation.Animation

import com.norlaria.community.databinding.FragmentCommunityBinding

class SaveInterestsAnimationListener(private val binding: FragmentCommunityBinding) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        binding.saveInterestsCardView.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
