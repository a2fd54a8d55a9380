/*
 * Keeps two composable lambdas as singleton values. The first renders PublicationsContentScreen
 * with a one-item publication list and an empty load-more callback, and the second shows it inside
 * a default Surface.
 */
package com.norlaria.profile.impl.ui.screens

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import com.norlaria.video.impl.viewmodel.model.ListNorlariaVideoModel
import com.norlaria.video.impl.viewmodel.model.NorlariaVideoModel

object PublicationsScreenComposables {
    /**
     * The single default NorlariaVideoModel gives the list exactly one entry. The load-more callback
     * ignores its three arguments, so no further items are ever added.
     */
    val publicationsContentScreenLambda1: @Composable () -> Unit = {
        PublicationsContentScreen(
            publications = ListNorlariaVideoModel(0, null, null, listOf(NorlariaVideoModel())),
            isLoadingTop = false,
            onLoadMorePreload = { _, _, _ ->

            }
        )
    }

    val publicationsContentScreenLambda2: @Composable () -> Unit = {
        Surface(
            content = publicationsContentScreenLambda1
        )
    }
}
