/*
 * Renders a trivia's rewards as rows of a lazy list. An instance is passed where a LazyListScope
 * builder lambda is expected, and invoking it adds one item per reward. Each row picks an icon
 * from the reward's name text, shows the name in grey bold, and ends with a dot separator unless
 * it is the last reward.
 */
package com.norlaria.trivia.impl.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norlaria.base.ui.grey
import com.norlaria.base.ui.components.NorlariaDot
import com.norlaria.trivia.R
import com.norlaria.trivia.impl.model.TriviaRewardType
import com.norlaria.trivia.impl.viewmodel.model.Trivia

internal class ItemCardTriviaRewardItems(private val trivia: Trivia) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        val listRewards = trivia.rewards
        // This adds one item per reward with no key or content type, so items are tracked only by
        // position. An empty rewards list adds nothing.
        lazyListScope.items(
            count = listRewards.size,
            key = null,
            contentType = { _ -> null },
            itemContent = { index ->
                val reward = listRewards[index]
                Row(
                    horizontalArrangement = Arrangement.spacedBy(3.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The "$" check runs first, so "$10 y medalla" is CASH. "Medalla de oro"
                    // matches case-insensitively as MEDAL. Any other name yields an empty string,
                    // so typeReward is typed only as Any.
                    val typeReward = reward.name.let {
                        if (it.contains("$")) {
                            TriviaRewardType.CASH
                        } else if (it.lowercase().contains("medalla")) {
                            TriviaRewardType.MEDAL
                        } else {
                            ""
                        }
                    }
                    Image(
                        painter = painterResource(
                            id = if (typeReward == TriviaRewardType.CASH) {
                                R.drawable.ic_cash
                            } else if (typeReward == TriviaRewardType.MEDAL) {
                                R.drawable.ic_medal
                            } else {
                                // Names matching neither type also get the medal icon.
                                R.drawable.ic_medal
                            },
                        ),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                    )
                    Text(
                        text = reward.name,
                        color = grey,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.caption,
                    )
                    // Separator between rewards, omitted after the last one
                    if (reward != trivia.rewards.last()) {
                        // The check compares by equality, so an earlier reward equal to the last
                        // one also gets no dot.
                        NorlariaDot()
                    }
                }
            },
        )
    }
}
