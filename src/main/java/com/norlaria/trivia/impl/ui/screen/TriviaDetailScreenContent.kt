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
            val tip = fromHtml(tipHtml)
            NorlariaTipsToWin(
                tip = tip.toString()
            )
        }

        if (listTips.isEmpty()) { // fall back to plain strings when the text is not an HTML list
            val listStringTips = getListOfStrings(trivia.tips)
            items(listStringTips) { tipHtml ->
                val tip = fromHtml(tipHtml)
                NorlariaTipsToWin(
                    tip = tip.toString()
                )
            }
        }

        item {
            TriviaDetailAlgo()
        }

        item {
            TriviaDetailSection(
                trivia = trivia
            )
        }

        item {
            TriviaDetailSections()
        }

        val listRules = parseHTMLToList(trivia.rules)

        // The title and the description are both built from the same converted rule text, so
        // fromHtml runs twice for each rule.
        items(listRules) { ruleHtml ->
            NorlariaRulesToWin(
                title = getSubstringUpToTwoPoints(fromHtml(ruleHtml).toString()),
                description = fromHtml(ruleHtml).toString()
            )
        }

        if (listRules.isEmpty()) { // fall back to plain strings when the text is not an HTML list
            val listStringRules = getListOfStrings(trivia.rules)
            items(listStringRules) { ruleHtml ->
                NorlariaRulesToWin(
                    title = getSubstringUpToTwoPoints(fromHtml(ruleHtml).toString()),
                    description = fromHtml(ruleHtml).toString()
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
