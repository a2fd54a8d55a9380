/*
 * Registers the landing feature's dependencies with Koin. The chain starts with a Retrofit-built
 * API, wrapped by a network data source, then a repository, then the detail, review and enrollment
 * use cases; all of these are singletons. The four landing view models are factories that receive
 * those shared use cases. Dependencies such as the session and onboard repositories,
 * networkCommand, validatePurchaseUseCase, getHasSubscription and vimeoRepository are not declared
 * here, so another loaded Koin module must provide them or resolution fails at get().
 */
package com.norlaria.landing.di

import com.norlaria.landing.data.datasource.network.LandingNetworkDataSource
import com.norlaria.landing.data.datasource.network.api.LandingApi
import com.norlaria.landing.data.repository.LandingRepositoryImpl
import com.norlaria.landing.domain.repository.LandingRepository
import com.norlaria.landing.domain.usecase.EnrollCourseUseCase
import com.norlaria.landing.domain.usecase.EnrollSpecializationUseCase
import com.norlaria.landing.domain.usecase.GetCourseDetailUseCase
import com.norlaria.landing.domain.usecase.GetCourseReviewsUseCase
import com.norlaria.landing.domain.usecase.GetSpecializationDetailUseCase
import com.norlaria.landing.domain.usecase.GetSpecializationReviewsUseCase
import com.norlaria.landing.ui.viewmodels.CourseLandingComposeViewModel
import com.norlaria.landing.ui.viewmodels.CourseLandingViewModel
import com.norlaria.landing.ui.viewmodels.SpecializationLandingComposeViewModel
import com.norlaria.landing.ui.viewmodels.SpecializationLandingViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

val landingModule = module {
    // The named qualifier selects the Retrofit registered as "authOptional"; an unqualified
    // get<Retrofit>() would not match a qualified definition.
    single { get<Retrofit>(named("authOptional")).create(LandingApi::class.java) }
    single { LandingNetworkDataSource(networkCommand = get(), landingApi = get()) }
    // The explicit type binds the implementation under the LandingRepository interface, which is
    // the type the use cases' get() calls ask for.
    single<LandingRepository> { LandingRepositoryImpl(landingNetworkDataSource = get()) }
    single {
        GetSpecializationDetailUseCase(
            landingRepository = get(),
            sessionRepository = get(),
            onboardRepository = get()
        )
    }
    // Each get() infers its type from the constructor parameter it fills, so with named arguments
    // the order here does not matter.
    single { GetSpecializationReviewsUseCase(landingRepository = get(), onboardRepository = get(), sessionRepository = get()) }
    single {
        GetCourseDetailUseCase(
            landingRepository = get(),
            sessionRepository = get(),
            onboardRepository = get(),
        )
    }
    single { GetCourseReviewsUseCase(landingRepository = get(), onboardRepository = get(), sessionRepository = get()) }
    single { EnrollSpecializationUseCase(landingRepository = get()) }
    single { EnrollCourseUseCase(landingRepository = get()) }
    // Factory builds a new view model on every request. androidContext() requires Koin to have
    // been started with an Android context and throws otherwise.
    factory {
        SpecializationLandingViewModel(
            context = androidContext(),
            getSpecializationDetailUseCase = get(),
            getSpecializationReviewsUseCase = get(),
            enrollSpecializationUseCase = get(),
            validatePurchaseUseCase = get(),
            getHasSubscription = get(),
            sessionRepository = get()
        )
    }

    factory {
        CourseLandingViewModel(
            context = androidContext(),
            getCourseReviewsUseCase = get(),
            getCourseDetailUseCase = get(),
            enrollCourseUseCase = get(),
            sessionRepository = get(),
            validatePurchaseUseCase = get(),
            vimeoRepository = get(),
            getHasSubscription = get()
        )
    }

    factory {
        CourseLandingComposeViewModel(
            context = androidContext(),
            getCourseDetailUseCase = get(),
            vimeoRepository = get(),
            validatePurchaseUseCase = get(),
            enrollCourseUseCase = get(),
            sessionRepository = get()
        )
    }
    // Unlike the other view models, this one also resolves getUser.
    factory {
        SpecializationLandingComposeViewModel(
            context = androidContext(),
            getSpecializationDetailUseCase = get(),
            getSpecializationReviewsUseCase = get(),
            enrollSpecializationUseCase = get(),
            getHasSubscription = get(),
            sessionRepository = get(),
            validatePurchaseUseCase = get(),
            getUserUseCase = get(),
        )
    }
}
