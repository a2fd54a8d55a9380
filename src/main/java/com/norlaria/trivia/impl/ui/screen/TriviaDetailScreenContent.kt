/*
 * Builds the trivia detail screen as a single scrolling lazy list with a header, tips, fixed
 * sections, rules, a footer and a bottom area, in that order. The tips and the rules each come
 * from a text field of Trivia. That text is first split with parseHTMLToList, and getListOfStrings
 * is used only when that split yields nothing, so each block draws from one source. Every entry
 * passes through fromHtml before it is shown as plain text. The caller owns the scroll position
 * through the LazyListState it passes in.
 */
package com.norlaria.trivia.impl.ui.screen

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.norlaria.base.ui.secondaryDark
import com.norlaria.trivia.impl.ui.components.ItemCardTriviaAward
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norlaria.base.ui.utils.fromHtml
import com.norlaria.trivia.impl.ui.components.NorlariaRulesToWin
import com.norlaria.trivia.impl.ui.components.NorlariaTipsToWin
import com.norlaria.trivia.impl.viewmodel.model.Trivia

@Composable
internal fun TriviaDetailScreenContent(
    innerPadding: PaddingValues,
    lazyListState: LazyListState,
    trivia: Trivia,
    time: Long,
    context: Context,
    paddingValues: PaddingValues
) {
    // innerPadding pads the whole list, while paddingValues goes only to the bottom item.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues = innerPadding),
        state = lazyListState,
    ) {
        item {
            TriviaDetailHeader(
                triviaTime = time,
                trivia = trivia
            )
        }

        // This runs inside the LazyColumn builder, so it parses the text again each time the
        // content lambda runs.
        val listTips = parseHTMLToList(trivia.tips)

        items(listTips) { tipHtml ->
            val tip = tipHtml.fromHtml()
            NorlariaTipsToWin(
                tip = tip.toString()
            )
        }

        if (listTips.isEmpty()) { // fall back to plain strings when the text is not an HTML list
            val listStringTips = getListOfStrings(trivia.tips)
            items(listStringTips) { tipHtml ->
                val tip = tipHtml.fromHtml()
                NorlariaTipsToWin(
                    tip = tip.toString()
                )
            }
        }

        item {
            TriviaDetailTipsSpacer()
        }

        item {
            TriviaDetailRewards(
                trivia = trivia
            )
        }

        item {
            TriviaDetailRulesHeading()
        }

        val listRules = parseHTMLToList(trivia.rules)

        // The bold label is the rule text up to its colon and the rest follows it, both built
        // from the same converted rule text.
        items(listRules) { ruleHtml ->
            NorlariaRulesToWin(
                label = getSubstringUpToTwoPoints(ruleHtml.fromHtml().toString()),
                text = ruleHtml.fromHtml().toString()
                    .removePrefix(getSubstringUpToTwoPoints(ruleHtml.fromHtml().toString()))
            )
        }

        if (listRules.isEmpty()) { // fall back to plain strings when the text is not an HTML list
            val listStringRules = getListOfStrings(trivia.rules)
            items(listStringRules) { ruleHtml ->
                NorlariaRulesToWin(
                    label = getSubstringUpToTwoPoints(ruleHtml.fromHtml().toString()),
                    text = ruleHtml.fromHtml().toString()
                        .removePrefix(getSubstringUpToTwoPoints(ruleHtml.fromHtml().toString()))
                )
            }
        }

        // The footer is the only item that receives the Android context.
        item {
            TriviaDetailFooter(
                context = context
            )
        }

        item {
            TriviaDetailBottom(
                paddingValues = paddingValues
            )
        }
    }
}

/**
 * The trivia's description, then the heading of the tips that follow it; the time is not shown
 * here.
 */
@Composable
private fun TriviaDetailHeader(triviaTime: Long, trivia: Trivia) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(
            text = trivia.description.fromHtml().toString(),
            style = MaterialTheme.typography.body2
        )
        Text(
            text = "Consejos para ganar",
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.subtitle1
        )
    }
}

/**
 * Space between the tips and the rewards.
 */
@Composable
private fun TriviaDetailTipsSpacer() {
    Spacer(modifier = Modifier.height(16.dp))
}

/**
 * The rewards of the trivia, one card each, in a row that scrolls sideways.
 */
@Composable
private fun TriviaDetailRewards(trivia: Trivia) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(
            text = "Premios",
            modifier = Modifier.padding(horizontal = 20.dp),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.subtitle1
        )
        LazyRow(
            contentPadding = PaddingValues(horizontal = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            items(trivia.rewards) { reward ->
                ItemCardTriviaAward(reward)
            }
        }
    }
}

/**
 * Heading of the rules that follow it.
 */
@Composable
private fun TriviaDetailRulesHeading() {
    Text(
        text = "Reglas para ganar",
        modifier = Modifier.padding(start = 20.dp, end = 20.dp, top = 24.dp, bottom = 12.dp),
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.subtitle1
    )
}

/**
 * Link to the terms and conditions, opened in the browser.
 */
@Composable
private fun TriviaDetailFooter(context: Context) {
    Text(
        text = "Ver términos y condiciones",
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 24.dp)
            .clickable {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(URL_TERMS)))
            },
        color = secondaryDark,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.body2.copy(textDecoration = TextDecoration.Underline)
    )
}

/**
 * Room at the end of the list, so its last lines clear the bottom bar.
 */
@Composable
private fun TriviaDetailBottom(paddingValues: PaddingValues) {
    Spacer(modifier = Modifier.padding(paddingValues))
}

private const val URL_TERMS = "https://ejemplia.example/terminos-y-condiciones.pdf"
