/*
 * Adapts the results body to a content slot that receives PaddingValues. It reads the trivia id
 * and winner count from State on each composition, and its winners action opens a modal bottom
 * sheet from the given scope.
 */
package com.norlaria.trivia.impl.ui.screen

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.norlaria.base.ui.extensions.orZero
import com.norlaria.trivia.impl.viewmodel.model.Trivia
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class TriviaResultsBodyContent(
    val currentTrivia: MutableState<Trivia?>,
    val numberWinners: State<Int?>,
    val scope: CoroutineScope,
    val sheetState: ModalBottomSheetState
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(it: PaddingValues) {
        // The first parameter keeps its default value
        return TriviaResultsBody(
            triviaId = currentTrivia.value?.id.orZero(),
            paddingValues = it,
            winners = numberWinners.value.orZero(),
            showWinners = {
                scope.launch {
                    sheetState.show()
                }
            }
        )
    }
}
