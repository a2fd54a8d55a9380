/*
 * Composable lambda that shows the course's category as bold white caption text, with padding
 * around it.
 */
package com.norlaria.landing.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.norlaria.base.ui.white
import com.norlaria.checkout.domain.entity.Course

internal class CourseCategoryText(
    private val course: Course
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The category string is shown exactly as stored, with no truncation or case change, so
        // long names wrap within whatever contains this text.
        Text(
            text = course.category,
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            color = white,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.caption
        )
    }
}
