/*
 * Handles a tap on an ad in the video feed: the action is always recorded first, then the ad type
 * picks a course or specialization landing page, a web view, or an in-app redirection.
 */
package com.norlaria.community.impl.ui.fragments

import android.content.Intent

import com.norlaria.base.ui.navigator.NavigationActivity
import com.norlaria.video.impl.ui.activities.NewWebViewActivity

internal class AdActionHandler(
    private val fragment: CommunityFragment
): Function4<Int, String, String, String, Unit> {
    override fun invoke(adId: Int, adsType: String, adsValue: String, adsKey: String) {
        fragment.videoViewModel.registerEventToAdAction(adId)
        // An ad type that matches none of the four values only records the event.
        if (adsType == AdsType.Course.value) {
            NavigationActivity.goToLandingCourse(
                fragment.requireContext(),
                adsValue
            )
        } else if (adsType == AdsType.Specialization.value) {
            NavigationActivity.goToLandingSpecialization(
                fragment.requireContext(),
                adsValue
            )
        } else if (adsType == AdsType.URL.value) {
            val intent = Intent(
                fragment.requireContext(),
                NewWebViewActivity::class.java
            )
            // The web view receives the ad value as its URL under the url extra.
            intent.putExtra("url", adsValue)
            fragment.startActivity(intent)
        } else if (adsType == AdsType.Redirection.value) {
            // For redirections the ad value names the target, and an unset fragment callback or an
            // unmatched value leaves the screen unchanged.
            if (adsValue == AdsKeyRedirection.Ranking.value) {
                fragment.onClickGoToRanking?.invoke()
            } else if (adsValue == AdsKeyRedirection.FullPass.value) {
                fragment.onClickGoToFullPass?.invoke()
            }else if(adsValue == AdsKeyRedirection.Profile.value) {
                fragment.onClickGoToProfileUser?.invoke(adsKey.toLong())
            }
        }
    }
}
