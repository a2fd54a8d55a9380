/*
 * Draws one row of a lazy category list from an index. The row shows the category name on the left
 * and a right-arrow icon on the right. Tapping anywhere on the row runs CategoryDetailClick for
 * that item. The list and context are captured at construction, so the index has to be valid for
 * that same list.
 */
package com.norlaria.courses.impl.ui.screens

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.norlaria.base.R
import com.norlaria.base.ui.white
import com.norlaria.courses.impl.viewmodel.model.CategoryModel

private class CategoryItemContent(
    private val items: List<CategoryModel>, private val context: Context
) {
    @Suppress("NonskippableComposable")
    @Composable
    private operator fun LazyItemScope.invoke(index: Int) {
        // An out-of-range index throws from List.get.
        val model = items[index]
        Row(
            modifier = Modifier.clickable(onClick = CategoryDetailClick(context, model)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically) {
            // weight(1F) makes the name take all width left after the arrow, which pushes the icon
            // to the row's end.
            Text(
                text = model.name,
                modifier = Modifier
                    .weight(1F)
                    .padding(horizontal = 20.dp, vertical = 16.dp),
                color = white,
                fontWeight = FontWeight.Normal,
                style = MaterialTheme.typography.h4)
            // The arrow is decorative; a null contentDescription keeps it out of accessibility
            // reading.
            Image(
                painter = painterResource(id = R.drawable.ic_arrow_right),
                contentDescription = null,
                modifier = Modifier.padding(end = 20.dp))
        }
    }
}
