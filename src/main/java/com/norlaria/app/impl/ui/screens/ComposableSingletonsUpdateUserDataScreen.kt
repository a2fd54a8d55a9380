/*
 * Holds the preview content for the update-user-data form. lambda1 renders UpdateUserDataContent
 * with a sample user, the username-taken state, loading on and a callback that does nothing.
 * lambda2 wraps lambda1 in a Material Surface. Keeping both as fields of one object reuses the
 * same lambda instances.
 */
package com.norlaria.app.impl.ui.screens

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

import com.norlaria.session.impl.repository.entities.UserEntity

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsUpdateUserDataScreen {
    // Preview content filled with sample user data
    @JvmField
    val lambda1: @Composable () -> Unit = {
        UpdateUserDataContent(
            entity = UserEntity(
                1,
                "Test Name",
                "Test LastName",
                "testusername",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                false,
                emptyList<String>(),
                emptyList<Int>(),
                emptyList<String>(),
                emptyList<Int>(),
                false,
                null,
            ),
            usernameExists = true,
            loading = true,
            onClickSave = { _: String, _: String, _: String -> }
        )
    }

    /**
     * lambda2 reads lambda1, which is initialised first because it is declared earlier in the
     * object.
     */
    @JvmField
    val lambda2: @Composable () -> Unit = {
        Surface(content = lambda1)
    }
}
