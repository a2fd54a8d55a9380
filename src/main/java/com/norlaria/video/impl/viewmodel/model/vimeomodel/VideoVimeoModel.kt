/*
 * Tops the model chain: a name plus play, whose dash holds the link.
 */
package com.norlaria.video.impl.viewmodel.model.vimeomodel

data class VideoVimeoModel(
    val name: String,
    val play: PlayVimeoModel
)
