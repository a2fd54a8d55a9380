/*
 * Nests one DashVimeoModel, which links VideoVimeoModel to its link URI.
 */
package com.norlaria.video.impl.viewmodel.model.vimeomodel

data class PlayVimeoModel(
    val dash: DashVimeoModel
)
