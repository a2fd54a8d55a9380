/*
 * Shows one onboarding image. newInstance stores a drawable resource id in the arguments bundle
 * under the "image" key. setupView reads that id back into the image field and passes it to
 * ivOnboarding.
 */
package com.norlaria.onboarding.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.norlaria.base.ui.BaseFragment
import com.norlaria.base.ui.extensions.getDrawableCompat
import com.norlaria.onboarding.databinding.FragmentOnboardingBinding

class OnboardFragment : BaseFragment<FragmentOnboardingBinding>() {
    var image: Int = 0

    companion object {
        /**
         * The id travels in the arguments bundle, so a recreated fragment gets it back instead of
         * the plain field's default.
         */
        fun newInstance(image: Int): OnboardFragment {
            val bundle = Bundle()
            bundle.putInt("image", image)
            val fragment = OnboardFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentOnboardingBinding =
        FragmentOnboardingBinding.inflate(inflater, container, false)

    override fun setupView() {
        with(binding) {
            // With no arguments, image becomes 0 and is still passed to getDrawableCompat.
            image = arguments?.getInt("image") ?: 0
            ivOnboarding.setImageDrawable(requireContext().getDrawableCompat(image))
        }
    }
}
