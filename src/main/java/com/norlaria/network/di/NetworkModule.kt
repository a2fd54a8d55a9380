/*
 * Registers the network layer in Koin, where each Retrofit client is a lazily built singleton
 * chosen by its qualifier and made from a qualified base URL string and an OkHttpFactory. That
 * factory receives all five interceptors. The qualified base URLs, the access tokens and the
 * session repository must be resolvable in the same Koin graph, or resolution fails when a client
 * is first requested.
 */
package com.norlaria.network.di

import com.norlaria.network.api.util.NetworkCommand
import com.norlaria.network.impl.okhttp.AuthorizationInterceptor
import com.norlaria.network.impl.okhttp.AuthorizationOptionalInterceptor
import com.norlaria.network.impl.okhttp.AuthorizationSearchInterceptor
import com.norlaria.network.impl.okhttp.AuthorizationVimeoInterceptor
import com.norlaria.network.impl.okhttp.HandleErrorInterceptor
import com.norlaria.network.impl.okhttp.OkHttpFactory
import com.norlaria.network.impl.provider.RetrofitProvider
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

val networkModule = module {
    // Consumers must inject with this exact qualifier string, since an unqualified Retrofit
    // request matches none of these definitions.
    single(named("noAuth")) {
        RetrofitProvider.providerRetrofitNoAuth(
            baseUrl = get(named("apiBaseUrlRest")),
            okHttpFactory = get()
        )
    }

    single(named("auth")) {
        RetrofitProvider.providerRetrofitAuth(
            baseUrl = get(named("apiBaseUrlRest")),
            okHttpFactory = get()
        )
    }

    single(named("authOptional")) {
        RetrofitProvider.providerRetrofitAuthOptional(
            baseUrl = get(named("apiBaseUrlRest")),
            okHttpFactory = get()
        )
    }

    single(named("vimeo")) {
        RetrofitProvider.providerRetrofitVimeo(
            baseUrl = get(named("apiBaseUrlVimeoRest")),
            okHttpFactory = get()
        )
    }

    single(named("search")) {
        RetrofitProvider.providerRetrofitSearch(
            baseUrl = get(named("apiBaseUrlSearchRest")),
            okHttpFactory = get()
        )
    }

    // This uses the same provider and base URL as the auth client, but Koin keeps it as a separate
    // instance.
    single(named("authSearch")) {
        RetrofitProvider.providerRetrofitAuth(
            baseUrl = get(named("apiBaseUrlRest")),
            okHttpFactory = get()
        )
    }

    factory {
        HandleErrorInterceptor()
    }

    factory {
        AuthorizationInterceptor(sessionRepository = get())
    }

    factory {
        AuthorizationOptionalInterceptor(sessionRepository = get())
    }

    factory {
        AuthorizationVimeoInterceptor(token = get(named("accessTokenVimeo")))
    }

    factory {
        AuthorizationSearchInterceptor(token = get(named("accessTokenSearch")))
    }

    // Because this is a factory, each Retrofit singleton that resolves it gets its own
    // OkHttpFactory and fresh interceptor instances.
    factory {
        OkHttpFactory(
            context = androidContext(),
            handleErrorInterceptor = get(),
            authorizationInterceptor = get(),
            vimeoInterceptor = get(),
            searchInterceptor = get(),
            authorizationOptionalInterceptor = get()
        )
    }

    // One NetworkCommand is shared app-wide, built over the same session repository that the auth
    // interceptors read.
    single {
        NetworkCommand(sessionRepository = get())
    }
}
