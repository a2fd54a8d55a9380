/*
 * Parcelable tally of how many responses one answer option received.
 */
package com.norlaria.trivia.impl.viewmodel.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NTQuestionResult(
    val option: String,
    val numberResponses: Int
) : Parcelable
