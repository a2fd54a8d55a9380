/*
 * Fills the specialization landing list: back and share bar, header with rating and stats, what
 * the student learns, the included courses, the benefits, requisites, evaluation, certificate,
 * certifying institutions, teachers and reviews, and the purchase card when the specialization can
 * be bought. The institution list shown follows the same certifier rules as the certificate badge.
 */
package com.norlaria.landing.ui.screens

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.norlaria.base.ui.light
import com.norlaria.base.ui.purple
import com.norlaria.base.ui.salmon
import com.norlaria.base.ui.utils.FormatUtils
import com.norlaria.base.ui.utils.fromHtml
import com.norlaria.base.ui.white
import com.norlaria.checkout.domain.entity.Specialization
import com.norlaria.landing.R
import com.norlaria.landing.domain.entity.ProductAvailability
import com.norlaria.landing.domain.entity.Review
import com.norlaria.landing.ui.components.LandingCardTeacher
import com.norlaria.landing.ui.components.LandingInstitution
import com.norlaria.landing.ui.components.RatingBar

/**
 * Adds the specialization landing rows to a lazy list. Entries appear in the order the item and
 * items calls are made here. Sections with empty data add no rows, so they leave no orphan
 * heading. Of the three institution lists, only one is shown, chosen from the specialization flags
 * and isUserB2b. The benefits SnapshotStateList is separate from specialization.benefits and
 * reaches only the purchase card. Text resources are read through the passed context.
 */
internal fun LazyListScope.specializationItems(
    specialization: Specialization,
    reviews: List<Review>,
    isUserB2b: Boolean,
    onBack: () -> Unit,
    onShare: () -> Unit,
    context: Context,
    institutions: SnapshotStateList<Institution>,
    norlariaAndSiuInstitutions: SnapshotStateList<Institution>,
    siuOnlyInstitutions: SnapshotStateList<Institution>,
    onCart: () -> Unit,
    benefits: SnapshotStateList<String>,
) {
    // The first row holds the back and share buttons at opposite ends, and only calls the two
    // lambdas.
    item {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = onBack) { SpecializationBackIcon() }
            IconButton(onClick = onShare) { SpecializationShareIcon() }
        }
    }
    // One item holds the whole header (banner, tag, name, rating, stats and description), so it
    // scrolls as a single entry.
    item {
        Column(
            modifier = Modifier.padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The banner is loaded from the logoBanner URL and cropped to fill the width. It has
            // no content description, so accessibility services treat it as decorative.
            AsyncImage(
                model = specialization.logoBanner,
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.Crop
            )
            Card(shape = RoundedCornerShape(2.dp), backgroundColor = salmon, elevation = 0.dp, content = specializationScreenLambda10)
            Text(
                text = specialization.name,
                color = white,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.h1
            )
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The star bar and the numeric rating both come from the same
                // specialization.rating value.
                RatingBar(rating = specialization.rating)
                Text(text = specialization.rating.toString(), color = white, style = MaterialTheme.typography.body2)
                Text(text = "${specialization.studentsCount} estudiantes", color = light, style = MaterialTheme.typography.body2)
            }
            // Courses count and total duration, which arrives in minutes.
            Text(
                text = context.getString(R.string.courses_count, specialization.totalCourses) + " · " +
                    FormatUtils.formatHoursMinutesText(specialization.totalDurationMin, context),
                color = light,
                style = MaterialTheme.typography.body2
            )
            // The description is HTML and is flattened to a String for Text.
            Text(
                text = specialization.description.fromHtml().toString(),
                color = white,
                style = MaterialTheme.typography.body1
            )
        }
    }
    // The heading and the learning rows are both added only when learningSummary is non-empty.
    if (specialization.learningSummary.isNotEmpty()) {
        item {
            Text(
                modifier = Modifier.padding(horizontal = 20.dp).padding(top = 24.dp, bottom = 8.dp),
                text = context.getString(R.string.what_will_you_learn),
                style = MaterialTheme.typography.h2,
                fontWeight = FontWeight.Bold,
                color = white
            )
        }
        // Each learning string becomes its own lazy entry with a check icon, rather than one big
        // item.
        items(specialization.learningSummary) { learning ->
            Row(
                modifier = Modifier.padding(horizontal = 20.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Image(painter = painterResource(com.norlaria.base.R.drawable.ic_check_rounded), contentDescription = null)
                Text(text = learning, color = white, style = MaterialTheme.typography.body1)
            }
        }
    }
    item(content = specializationScreenLambda14)
    // Each course becomes its own lazy entry. This is a lighter inline layout, not
    // LandingCardCourse, and it shows the description in the light colour.
    items(specialization.courses) { course ->
        Column(
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Text(text = course.name, color = white, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.h3)
            Text(text = course.description.fromHtml().toString(), color = light, style = MaterialTheme.typography.body1)
            // Only courses with a learning project show it.
            course.learningProject?.takeIf { it.isNotEmpty() }?.let {
                Text(text = it.fromHtml().toString(), color = white, style = MaterialTheme.typography.body2)
            }
        }
    }
    item(content = specializationScreenLambda15)
    // The heading, the benefit rows and the closing item are all skipped together when the
    // specialization has no benefits.
    if (specialization.benefits.isNotEmpty()) {
        item(content = specializationScreenLambda11)
        items(specialization.benefits) { benefit ->
            Row(
                modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The benefit icon is loaded from a URL at a fixed 40dp size.
                AsyncImage(model = benefit.icon, contentDescription = null, modifier = Modifier.size(40.dp))
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    // Only benefits marked optional get the small purple tag card above their
                    // title.
                    if (benefit.optional) {
                        Card(shape = RoundedCornerShape(2.dp), backgroundColor = purple, elevation = 0.dp, content = specializationScreenLambda12)
                    }
                    Text(text = benefit.title, color = white, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.h3)
                    Text(text = benefit.description, color = white, style = MaterialTheme.typography.body1)
                }
            }
        }
        item(content = specializationScreenLambda13)
    }
    // Requisites, a header and the certificate column always follow. The certificate receives
    // isUserB2b so that it can choose the same certifier branch as the list below.
    item { SpecializationScreenRequisitesItem(specialization) }
    item { SpecializationHeaderItem() }
    item { CertificateColumnItem(specialization, isUserB2b) }
    // Same precedence as the certificate badge: three universities, then SIU and Norlaria for a
    // specialization that is neither co-created nor B2B, otherwise SIU alone.
    val certifiers = when {
        // extraCertifier is checked first, so it wins even for a B2B user or a co-created
        // specialization.
        specialization.extraCertifier -> institutions
        // For example, coCreated = false with isUserB2b = false picks Norlaria and SIU. Either
        // flag set to true falls through to SIU alone.
        specialization.coCreated.not() && isUserB2b.not() -> norlariaAndSiuInstitutions
        else -> siuOnlyInstitutions
    }
    item {
        Column(
            modifier = Modifier.padding(horizontal = 20.dp).padding(bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Text(
                text = context.getString(R.string.about_institutions),
                style = MaterialTheme.typography.h2,
                fontWeight = FontWeight.Bold,
                color = white
            )
            // certifiers is chosen when this function runs, but the list's contents are read
            // inside the item. Because it is a SnapshotStateList, institutions added later
            // recompose the item without rebuilding the list.
            certifiers.forEach { LandingInstitution(it) }
        }
    }
    // The teachers heading and their row are added only when there is at least one teacher.
    if (specialization.teachers.isNotEmpty()) {
        item(content = specializationScreenLambda2)
        item {
            // The teacher cards scroll horizontally inside a single vertical-list entry, with 20dp
            // end padding so the first card lines up with the other sections.
            LazyRow(
                contentPadding = PaddingValues(horizontal = 20.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                items(specialization.teachers) { LandingCardTeacher(it) }
            }
        }
    }
    // The testimonials section is skipped entirely when the reviews list is empty.
    if (reviews.isNotEmpty()) {
        item {
            Text(
                modifier = Modifier.padding(horizontal = 20.dp).padding(top = 24.dp, bottom = 8.dp),
                text = context.getString(R.string.testimonials),
                style = MaterialTheme.typography.h2,
                fontWeight = FontWeight.Bold,
                color = white
            )
        }
        item {
            LazyRow(
                contentPadding = PaddingValues(horizontal = 20.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                ReviewsRowContent(reviews)
            }
        }
    }
    // availability is compared with the id of AVAILABLE_PURCHASE, so any other availability value
    // hides the purchase card.
    if (specialization.availability == ProductAvailability.AVAILABLE_PURCHASE.id) {
        // The purchase card receives the cart callback and the separate benefits string list, and
        // it is the last entry in the list.
        item { SpecializationScreenBenefitsItem(specialization, onCart, benefits) }
    }
}
