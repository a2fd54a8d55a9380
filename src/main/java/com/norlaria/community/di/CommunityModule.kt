/*
 * Koin module that wires the community feed and the video comment and option screens. Two Retrofit
 * instances, chosen by the "auth" and "noAuth" qualifiers, become API objects, then a cloud data
 * source, a repository, use cases and finally view models. Every non-viewModel binding is a
 * factory, so each resolution builds a fresh instance.
 */
package com.norlaria.community.di

import android.content.Context
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.norlaria.community.impl.data.network.api.ApiProvider
import com.norlaria.community.impl.data.network.api.SocialApi
import com.norlaria.community.impl.data.network.api.SocialUnAthorizedApi
import com.norlaria.community.impl.data.network.datasource.SocialCloudDataSource
import com.norlaria.community.impl.data.network.datasource.impl.SocialCloudDataSourceImpl
import com.norlaria.community.impl.data.repository.SocialRepository
import com.norlaria.community.impl.data.repository.impl.SocialRepositoryImpl
import com.norlaria.community.impl.viewmodel.FeedCommunityViewModel
import com.norlaria.community.impl.viewmodel.usecase.FeedCommunityUseCase
import com.norlaria.network.api.util.NetworkCommand
import com.norlaria.profile.impl.viewmodel.usecase.GetUserUseCase
import com.norlaria.video.impl.viewmodel.CommentVideoViewModel
import com.norlaria.video.impl.viewmodel.OptionsVideoViewModel
import com.norlaria.video.impl.viewmodel.usecase.CommentVideoUseCase
import com.norlaria.video.impl.viewmodel.usecase.OptionsVideoUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

val communityModule = module {

    viewModel {
        FeedCommunityViewModel(get<GetUserUseCase>(), get<FeedCommunityUseCase>())
    }

    viewModel {
        CommentVideoViewModel(get<CommentVideoUseCase>())
    }

    viewModel {
        OptionsVideoViewModel(get<OptionsVideoUseCase>())
    }

    factory {
        // Each resolution builds a new player, which its caller must release. The scaling mode
        // fills the surface and crops overflow instead of letterboxing.
        ExoPlayer.Builder(get<Context>()).build().apply {
            videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
        }
    }

    factory {
        // Koin keys this factory by the inferred return type of the provider call, and the
        // qualifier picks which Retrofit instance builds it.
        ApiProvider.provideApi(get<Retrofit>(named("auth")))
    }
    factory {
        ApiProvider.provideUnAuthorizedApi(get<Retrofit>(named("noAuth")))
    }
    // Bound to the interface type, so consumers request SocialCloudDataSource and never see the
    // implementation.
    factory<SocialCloudDataSource> {
        SocialCloudDataSourceImpl(
            get<NetworkCommand>(),
            get<SocialApi>(),
            get<SocialUnAthorizedApi>()
        )
    }
    factory<SocialRepository> {
        // first constructor parameter keeps its default value
        SocialRepositoryImpl(
            socialCloudDataSource = get<SocialCloudDataSource>()
        )
    }

    factory{
        // Each untyped get() is resolved from the matching constructor parameter's type, so every
        // one of those types needs a definition in the graph.
        FeedCommunityUseCase(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }

    factory{
        CommentVideoUseCase(
            get(),
            get()
        )
    }

    factory{
        OptionsVideoUseCase(get())
    }
}
