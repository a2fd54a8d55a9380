/*
 * Draws a RatingBar with the fractional rating 2.1 as a standalone sample.
 */
package com.norlaria.landing.ui.components

import androidx.compose.runtime.Composable

internal val ratingBarLambda1: @Composable () -> Unit = { RatingBar(rating = 2.1) }
