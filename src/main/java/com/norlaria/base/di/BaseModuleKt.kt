/*
 * Koin module that provides app-wide singletons: a Coil ImageLoader able to decode SVG images and
 * a default Gson instance.
 */
package com.norlaria.base.di

import coil.ImageLoader
import coil.decode.SvgDecoder

import com.google.gson.Gson

import org.koin.core.module.Module
import org.koin.dsl.module

val baseModule: Module = module {

    single {
        ImageLoader.Builder(context = get())
            .components {
                add(SvgDecoder.Factory())
            }
            .build()
    }

    single {
        Gson()
    }
}
