/*
 * Builds the rows of a lazy list from a list of pairs, each row showing an icon, a title and a
 * trailing arrow, and passes a tapped pair to SearchOptionClick. The class is itself a function
 * over LazyListScope, so an instance can be given to a lazy list as its content block. The two
 * MutableState values, the view model and the context are held only to be passed on with each
 * click.
 */
package com.norlaria.courses.impl.ui.screens

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.norlaria.base.R
import com.norlaria.base.ui.colorMid10
import com.norlaria.base.ui.white
import com.norlaria.courses.impl.viewmodel.SearchCoursesViewModel

/**
 * The MutableState objects are the caller's own instances, not copies, so any write made through
 * them is seen by the caller.
 */
internal class SearchCoursesLazyContent(
    private val showCategoriesResult: MutableState<Boolean>,
    private val showCategoriesListResult: MutableState<String>,
    private val viewModel: SearchCoursesViewModel,
    private val context: Context
) : (LazyListScope) -> Unit {

    /**
     * Runs whenever the lazy list builds its content. items creates one entry per element of list,
     * and each entry is composed only once it scrolls into view.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        with(lazyListScope) {
            // One row per category: the title and its icon resource
            items(list) { pair ->
                Row(
                    modifier = Modifier.clickable(onClick = SearchOptionClick(pair, showCategoriesResult, showCategoriesListResult, viewModel, context)),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ){
                    Spacer(modifier = Modifier.width(20.dp))
                    // pair.second must be a drawable resource id. With ContentScale.Inside the
                    // icon is shrunk if needed but never enlarged, and it sits centred in the 40
                    // dp tinted box.
                    Image(
                        painter = painterResource(pair.second),
                        contentDescription = null,
                        modifier = Modifier
                            .size(40.dp)
                            .background(colorMid10, RoundedCornerShape(4.dp)),
                        contentScale = ContentScale.Inside,
                    )
                    // weight(1f) gives the title all the width left over after the spacer, icon
                    // and arrow. This keeps the arrow at the right edge, and long titles wrap
                    // instead of pushing it off the row.
                    Text(
                        text = pair.first,
                        modifier = Modifier
                            .weight(1f)
                            .padding(horizontal = 10.dp, vertical = 16.dp),
                        color = white,
                        style = MaterialTheme.typography.h3
                    )
                    // Because it follows the weighted title, the arrow is laid out at the row's
                    // end. Its 20 dp end padding mirrors the leading spacer.
                    Image(
                        painter = painterResource(R.drawable.ic_arrow_right),
                        contentDescription = null,
                        modifier = Modifier.padding(end = 20.dp)
                    )
                }
            }
        }
    }
}
