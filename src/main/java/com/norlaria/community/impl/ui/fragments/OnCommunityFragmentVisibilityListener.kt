/*
 * Lets a host react to the community screen's visibility and navigation requests.
 */
package com.norlaria.community.impl.ui.fragments

interface OnCommunityFragmentVisibilityListener {
    fun onCommunityFragmentVisible()
    fun onCommunityFragmentHidden()
    fun goToTrivia()
    fun goToAwardsPage()
}
