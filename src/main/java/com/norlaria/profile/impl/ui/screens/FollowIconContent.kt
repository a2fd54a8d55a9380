/*
 * Shows a follow icon for a profile and sends its tap either to a follow action or to an
 * authentication screen. The Pair's first value chooses the drawable and its second value chooses
 * the tap path. The launcher and context are used only for the authentication path.
 */
package com.norlaria.profile.impl.ui.screens

import android.content.Context
import android.content.Intent

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.painterResource

import com.norlaria.base.R
import com.norlaria.base.ui.extensions.orFalse
import com.norlaria.base.ui.navigator.NavigationActivity
import com.norlaria.profile.impl.viewmodel.model.ProfileModel

import kotlin.Pair

internal class FollowIconContent(
    private val profile: Pair<ProfileModel, Boolean>?,
    private val onFollowUser: () -> Unit,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val context: Context
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        Image(
            painter = painterResource(
                if (profile?.first?.alreadyFollow.orFalse()) R.drawable.ic_following_in_profile else R.drawable.ic_follow_blue
            ),
            contentDescription = null,
            // Clickable without ripple indication
            modifier = Modifier.composed {
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {
                        if (profile?.second==true)
                            onFollowUser()
                        else
                            launcher.launch(
                                NavigationActivity.getAuthActivityIntent(context)
                            )
                    }
                )
            }
        )
    }
}
