/*
 * Renders a course's certification section as one lazy-list item: an optional evaluation block, a
 * certificate heading, the certificate image and a closing note. Every choice comes from the held
 * Course. These are whether evalSystem is empty, what isPreSale returns for premiereDate, and the
 * slug. The image loads asynchronously from certificateImage.
 */
package com.norlaria.landing.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.norlaria.base.R
import com.norlaria.base.ui.light30
import com.norlaria.base.ui.white
import com.norlaria.base.ui.utils.isPreSale
import com.norlaria.checkout.domain.entity.Course

/**
 * Content is an extension on LazyItemScope, so it can only be called inside a lazy list item.
 */
class CourseCertificateInfo(private val course: Course) {
    @Composable
    fun LazyItemScope.Content() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Divider(
                Modifier.padding(top = 20.dp),
                color = light30,
            )
            // Both the evaluation heading and its body are skipped when evalSystem is empty. The
            // certificate heading then follows the divider directly.
            if (course.evalSystem.isNotEmpty()) {
                Text(
                    text = "Sistema de evaluación",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, top = 20.dp, bottom = 16.dp),
                    color = white,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.h2,
                )
                // The course's own evalSystem text appears only while isPreSale is true for
                // premiereDate. Otherwise fixed exam text replaces it, so evalSystem then only
                // decides whether the block shows.
                Text(
                    text = if (course.premiereDate.isPreSale()) {
                        course.evalSystem
                    } else {
                        "Al terminar el curso habrá un pequeño examen, que deberás aprobar para que te emitamos un certificado firmado por nosotros (sin ningún costo adicional), con un código único con el cual cualquier institución/persona podrá validar la autenticidad de tu certificado y tus conocimientos."
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp),
                    color = white,
                    style = MaterialTheme.typography.body1
                )
            }
            Text(
                text = "Certifícate e impulsa tu carrera",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 24.dp, bottom = 16.dp),
                color = white,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.h2,
            )
            // The same bundled drawable serves as placeholder and error image, so a slow or failed
            // load still shows a certificate. contentDescription is null, so accessibility
            // services skip the image.
            AsyncImage(
                model = course.certificateImage,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                placeholder = painterResource(R.drawable.course_certificate),
                error = painterResource(R.drawable.course_certificate),
                contentScale = ContentScale.Crop,
            )
            // This uses the same exact slug match as the content header to pick a talk-specific
            // note. Other courses get the standard pass-the-course note, and the 40dp bottom
            // padding spaces this item from the next one.
            Text(
                text = if(course.slug == "dejate-de-huevadas") "Al terminar de visualizar el mastertalk recibirás el certificado por parte Carlos Pérez y Norlaria." else "Al aprobar el curso recibirás el certificado a nombre de Norlaria.",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .padding(top = 8.dp, bottom = 40.dp),
                color = white,
                style = MaterialTheme.typography.body1
            )
        }
    }
}
