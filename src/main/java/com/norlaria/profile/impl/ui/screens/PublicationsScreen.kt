/*
 * Shows a user's published videos as a three-column grid of ItemPublication tiles. PublicationsScreen
 * reads the videos and loading streams from VideosPublicationViewModel and asks for the first page
 * once for userId. A tapped tile opens the video list viewer with the loaded videos, the tapped one
 * and its position, as the profile fragment does.
 */
package com.norlaria.profile.impl.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import com.norlaria.base.ui.components.NorlariaLoader
import com.norlaria.base.ui.navigator.NavigationActivity
import com.norlaria.profile.impl.ui.components.ItemPublication
import com.norlaria.profile.impl.viewmodel.VideosPublicationViewModel
import com.norlaria.video.impl.viewmodel.model.ListNorlariaVideoModel
import com.norlaria.video.impl.viewmodel.model.NorlariaVideoModel
import org.koin.androidx.compose.getViewModel

/**
 * isCreator is the login flag the profile screen holds next to the profile, and is handed to the
 * video viewer as such; isOtherProfile tells the viewer whether the videos are the user's own.
 */
@Composable
fun PublicationsScreen(
    model: VideosPublicationViewModel = getViewModel(),
    userId: Long,
    isOtherProfile: Boolean,
    isCreator: Boolean
) {
    val publications by model.videos.collectAsState()
    val loading by model.loading.collectAsState()
    val context = LocalContext.current

    LaunchedEffect(userId) {
        model.getVideosByIdUserCompose(userId, null)
    }

    PublicationsContentScreen(
        publications = publications,
        isLoadingTop = loading,
        onLoadMorePreload = { list, video, position ->
            NavigationActivity.goToNanoVideoListDetail(
                context,
                bundleOf(
                    "VIDEO_LIST_KEY" to list,
                    "VIDEO_KEY" to video,
                    "VIDEO_POSITION_KEY" to position,
                    "IS_LOGGED_KEY" to isCreator,
                    "IS_MY_PROFILE_KEY" to isOtherProfile.not()
                )
            )
        }
    )
}

/**
 * While isLoadingTop is true a loader takes the place of the grid. onLoadMorePreload receives the
 * whole loaded list, the tapped video and its index, so the viewer opens with the list preloaded.
 */
@Composable
fun PublicationsContentScreen(
    publications: ListNorlariaVideoModel?,
    isLoadingTop: Boolean,
    onLoadMorePreload: (List<NorlariaVideoModel>, NorlariaVideoModel, Int) -> Unit
) {
    if (isLoadingTop) {
        NorlariaLoader(20.dp)
    } else {
        val videos = publications?.results.orEmpty()
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier
                .fillMaxSize()
                .padding(4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            itemsIndexed(videos) { index, video ->
                ItemPublication(video) { onLoadMorePreload(videos, video, index) }
            }
        }
    }
}
