/*
 * Draws one trivia answer option in a greyed-out, non-interactive style: a full-width rounded card
 * with a faded background holding the option's text in the disabled colour. Only the option's text
 * is read, so its student votes, total and percentage never change what appears. A preview renders
 * a sample option inside the app theme.
 */
package com.norlaria.trivia.impl.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norlaria.base.ui.colorMidDisabled
import com.norlaria.base.ui.colorMidDisabled40
import com.norlaria.base.ui.components.NorlariaTheme
import com.norlaria.trivia.impl.viewmodel.model.StudentVote
import com.norlaria.trivia.impl.viewmodel.model.Trivia

@Composable
internal fun ItemDisabledAnswer(
    option: Trivia.Option,
) {
    // The background is drawn with a 16dp rounded shape across the full width, so the card always
    // spans its parent.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = colorMidDisabled40,
                shape = RoundedCornerShape(16.dp)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Padding sits on the inner row rather than the box, so the background reaches the card
        // edges while the text is inset 20dp sideways and 17dp vertically.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 17.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = option.text,
                color = colorMidDisabled,
                style = MaterialTheme.typography.h3
            )
        }
    }
}

@Preview
@Composable
private fun PreviewItemDisabledAnswer() {
    NorlariaTheme {
        // The sample's students, total and percentage only satisfy the Option constructor; the
        // rendered item shows just the text.
        ItemDisabledAnswer(
            option = Trivia.Option(
                text = "Rock en inglés",
                students = listOf(
                    StudentVote(
                        id = "id 1",
                        avatarId = 5,
                        nick = "Student 1",
                        rankingPosition = 1
                    ),
                    StudentVote(
                        id = "id 2",
                        avatarId = 4,
                        nick = "Student 2",
                        rankingPosition = 2
                    ),
                    StudentVote(
                        id = "id 3",
                        avatarId = 3,
                        nick = "Student 3",
                        rankingPosition = 3
                    )
                ),
                studentsTotal = 12,
                votePercentage = 0.6
            )
        )
    }
}
