/*
 * Wraps a nullable Uri as the DASH link nested under PlayVimeoModel.
 */
package com.norlaria.video.impl.viewmodel.model.vimeomodel

import android.net.Uri

data class DashVimeoModel(
    val linkUri: Uri?
)
