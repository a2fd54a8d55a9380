/*
 * Shows a user's achievements as a list, a loading indicator, or an empty state with a call to
 * action. AchievementsScreen reads the achievements and loading streams from
 * AchievementsViewModel. Each time the host lifecycle resumes, it asks the model to fetch
 * achievements for userId. While loading is true a loader replaces the content. Otherwise
 * AchievementsContentScreen draws one ItemAchievement per result, or an empty state whose button
 * hands control back through onClickKnowMore.
 */
package com.norlaria.profile.impl.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import org.koin.androidx.compose.getViewModel
import com.norlaria.base.R
import com.norlaria.base.ui.white
import com.norlaria.base.ui.components.NorlariaButton
import com.norlaria.base.ui.components.NorlariaLoader
import com.norlaria.base.ui.components.NorlariaTheme
import com.norlaria.profile.impl.ui.components.ItemAchievement
import com.norlaria.profile.impl.viewmodel.AchievementsViewModel
import com.norlaria.profile.impl.viewmodel.model.AchievementsPaginated

/**
 * The model defaults to one resolved through Koin's getViewModel, so callers normally pass only
 * userId and the callback.
 */
@Composable
public fun AchievementsScreen(
    model: AchievementsViewModel = getViewModel(),
    userId: Long,
    onClickKnowMore: () -> Unit
) {
    // collectAsState keeps the latest value as Compose state, so each new emission recomposes and
    // re-chooses between loader and content.
    val achievements by model.achievementsCompose.collectAsState()
    val loading by model.loading.collectAsState()
    val lifecycleOwner = LocalLifecycleOwner.current
    // Reload the achievements every time the screen is resumed
    DisposableEffect(lifecycleOwner) {
        // The first fetch also comes from here, because adding an observer to an already-resumed
        // lifecycle replays ON_RESUME to it; no other call in this screen loads data.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                model.getAchievementsCompose(userId)
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer when the owner changes or the screen leaves composition stops
        // later resumes from fetching for a screen no longer shown.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    if (loading) {
        NorlariaLoader(20.dp)
    } else AchievementsContentScreen(achievements, onClickKnowMore)
}

@Composable
public fun AchievementsContentScreen(
    achievements: AchievementsPaginated?,
    onClickKnowMore: () -> Unit
) {
    // A null paginated object, null results and an empty list all lead to the empty state; only a
    // list with at least one entry builds the LazyColumn.
    if (achievements?.results.isNullOrEmpty().not())
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(white)
                .padding(horizontal = 8.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) { items(achievements?.results ?: emptyList()) { ItemAchievement(achievement = it) } }
    else Column(
        Modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_medal_top_20),
            contentDescription = null,
            modifier = Modifier.size(74.dp)
        )
        Text(
            text = "Aún no has logrado acumular ninguna medalla en Norlaria. Entérate aquí como ganar medallas y premios todas las semanas.",
            Modifier.padding(top = 8.dp),
            style = MaterialTheme.typography.subtitle2,
            textAlign = TextAlign.Center
        )
        // The button only forwards the click to the caller's onClickKnowMore.
        NorlariaButton(modifier = Modifier.padding(top = 25.dp), text = "Conocer más") {
            onClickKnowMore()
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun AchievementsScreenPreview() {
    NorlariaTheme {

    }
}
