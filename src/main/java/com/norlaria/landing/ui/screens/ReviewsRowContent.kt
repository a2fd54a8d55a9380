/*
 * Adds review testimonials to a lazy list, one item per review in list order, each drawn by
 * LandingTestimonial. An empty list adds nothing.
 */
package com.norlaria.landing.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import com.norlaria.landing.domain.entity.Review
import com.norlaria.landing.ui.components.LandingTestimonial

/**
 * Emits one testimonial item per review.
 *
 * @param reviews Reviews to show.
 */
@Suppress("ktlint:standard:function-naming")
internal fun LazyListScope.ReviewsRowContent(reviews: List<Review>) {
    items(
        count = reviews.size,
    ) { index ->
        LandingTestimonial(reviews[index])
    }
}
