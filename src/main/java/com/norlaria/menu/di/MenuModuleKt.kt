/*
 * Koin module for the menu feature: one shared GetUserUseCase built from the profile and session
 * repositories, and a new MenuViewModel per request that uses it with logout and session
 * dependencies.
 */
package com.norlaria.menu.di

import com.norlaria.auth.impl.viewmodel.usecase.LogoutUseCase
import com.norlaria.menu.impl.viewmodel.viewmodel.MenuViewModel
import com.norlaria.profile.impl.data.repository.ProfileRepository
import com.norlaria.profile.impl.viewmodel.usecase.GetUserUseCase
import com.norlaria.session.impl.repository.SessionRepository
import org.koin.dsl.module

val menuModule = module {
    // single means every injection receives this same GetUserUseCase instance.
    single {
        GetUserUseCase(
            profileRepository = get<ProfileRepository>(),
            sessionRepository = get<SessionRepository>()
        )
    }

    // factory builds a new MenuViewModel on every resolution, so instances share no view-model
    // state.
    factory {
        MenuViewModel(
            getUserUseCase = get<GetUserUseCase>(),
            logoutUseCase = get<LogoutUseCase>(),
            sessionRepository = get<SessionRepository>(),
        )
    }
}
